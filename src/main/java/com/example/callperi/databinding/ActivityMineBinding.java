/*
 * Gives typed access to the views of R.layout.activity_mine. inflate creates the tree and hands
 * its root to bind. bind looks up sixteen children by id in a fixed order, then passes them to the
 * private constructor with the root cast to RelativeLayout. The first id not found ends the search
 * and is thrown as a NullPointerException naming it, so any binding returned holds sixteen
 * non-null views. Every field is final and assigned once in the constructor.
 */
package com.example.callperi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.callperi.R;

/**
 * Only bind constructs instances.
 */
public final class ActivityMineBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot instead of a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutApp;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final RelativeLayout arcBackground;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageButton backButton;

  /**
   * Expected to be a TextView at R.id.bubVIP; a view of another type there makes the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final TextView bubVIP;

  /**
   * Typed as plain View, so any view class at R.id.divider_line1 satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View dividerLine1;

  /**
   * As with dividerLine1, any View type at R.id.divider_line2 is accepted.
   */
  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView feedbackAndReport;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView membershipDays;

  /**
   * menuItemsLayout and menuItemsLayout2 are two separate LinearLayouts, each found by its own id.
   */
  @NonNull
  public final LinearLayout menuItemsLayout;

  @NonNull
  public final LinearLayout menuItemsLayout2;

  @NonNull
  public final TextView purchaseHistory;

  @NonNull
  public final RelativeLayout userDetailsLayout;

  /**
   * Receives seventeen views, the root plus sixteen children, all already checked non-null by
   * bind.
   */
  private ActivityMineBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutApp,
      @NonNull TextView accountName, @NonNull RelativeLayout arcBackground,
      @NonNull ImageView avatar, @NonNull ImageButton backButton, @NonNull TextView bubVIP,
      @NonNull View dividerLine1, @NonNull View dividerLine2, @NonNull TextView feedbackAndReport,
      @NonNull FrameLayout loadingOverlay, @NonNull TextView logout,
      @NonNull TextView membershipDays, @NonNull LinearLayout menuItemsLayout,
      @NonNull LinearLayout menuItemsLayout2, @NonNull TextView purchaseHistory,
      @NonNull RelativeLayout userDetailsLayout) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.accountName = accountName;
    this.arcBackground = arcBackground;
    this.avatar = avatar;
    this.backButton = backButton;
    this.bubVIP = bubVIP;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.feedbackAndReport = feedbackAndReport;
    this.loadingOverlay = loadingOverlay;
    this.logout = logout;
    this.membershipDays = membershipDays;
    this.menuItemsLayout = menuItemsLayout;
    this.menuItemsLayout2 = menuItemsLayout2;
    this.purchaseHistory = purchaseHistory;
    this.userDetailsLayout = userDetailsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView does it
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child missing from the inflated layout makes bind throw here.
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // For example, if logout is missing, the ten views before it were found, and the five after it
    // are never looked up.
    missingId: {
      id = R.id.about_app;
      TextView aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.arc_background;
      RelativeLayout arcBackground = ViewBindings.findChildViewById(rootView, id);
      if (arcBackground == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bubVIP;
      TextView bubVIP = ViewBindings.findChildViewById(rootView, id);
      if (bubVIP == null) {
        break missingId;
      }

      id = R.id.divider_line1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.divider_line2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.feedback_and_report;
      TextView feedbackAndReport = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAndReport == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.membership_days;
      TextView membershipDays = ViewBindings.findChildViewById(rootView, id);
      if (membershipDays == null) {
        break missingId;
      }

      id = R.id.menu_items_layout;
      LinearLayout menuItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsLayout == null) {
        break missingId;
      }

      id = R.id.menu_items_layout2;
      LinearLayout menuItemsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsLayout2 == null) {
        break missingId;
      }

      id = R.id.purchase_history;
      TextView purchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistory == null) {
        break missingId;
      }

      id = R.id.user_details_layout;
      RelativeLayout userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityMineBinding((RelativeLayout) rootView, aboutApp, accountName,
          arcBackground, avatar, backButton, bubVIP, dividerLine1, dividerLine2, feedbackAndReport,
          loadingOverlay, logout, membershipDays, menuItemsLayout, menuItemsLayout2,
          purchaseHistory, userDetailsLayout);
    }
    // The message uses the resource name, of the form package:id/entry, so the failing view is
    // named rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
