/*
 * Binds R.layout.activity_private, which includes a WebView, to typed fields. inflate builds the
 * tree and passes its root to bind. bind finds eight children by id in a fixed order and passes
 * them to the private constructor, with the root cast to RelativeLayout. The first missing id is
 * thrown as a NullPointerException naming it, so a returned binding has no null field.
 */
package com.example.callperi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.callperi.R;

/**
 * Constructed solely through bind.
 */
public final class ActivityPrivateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Title;

  @NonNull
  public final RelativeLayout arcBackground;

  @NonNull
  public final ImageButton backButton;

  /**
   * Plain View type, so any kind of view at R.id.divider_line1 matches.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final LinearLayout menuItemsLayout2;

  @NonNull
  public final LinearLayout menuItemsLayout3;

  @NonNull
  public final RelativeLayout userDetailsLayout;

  /**
   * bind requires the view at R.id.webView to be a WebView, or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only called by bind, after all eight lookups succeeded.
   */
  private ActivityPrivateBinding(@NonNull RelativeLayout rootView, @NonNull TextView Title,
      @NonNull RelativeLayout arcBackground, @NonNull ImageButton backButton,
      @NonNull View dividerLine1, @NonNull LinearLayout menuItemsLayout2,
      @NonNull LinearLayout menuItemsLayout3, @NonNull RelativeLayout userDetailsLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.Title = Title;
    this.arcBackground = arcBackground;
    this.backButton = backButton;
    this.dividerLine1 = dividerLine1;
    this.menuItemsLayout2 = menuItemsLayout2;
    this.menuItemsLayout3 = menuItemsLayout3;
    this.userDetailsLayout = userDetailsLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens below via addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Only the first missing view is reported. A missing webView, for example, means the seven
    // earlier lookups all succeeded.
    missingId: {
      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.arc_background;
      RelativeLayout arcBackground = ViewBindings.findChildViewById(rootView, id);
      if (arcBackground == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.divider_line1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.menu_items_layout2;
      LinearLayout menuItemsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsLayout2 == null) {
        break missingId;
      }

      id = R.id.menu_items_layout3;
      LinearLayout menuItemsLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsLayout3 == null) {
        break missingId;
      }

      id = R.id.user_details_layout;
      RelativeLayout userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityPrivateBinding((RelativeLayout) rootView, Title, arcBackground,
          backButton, dividerLine1, menuItemsLayout2, menuItemsLayout3, userDetailsLayout, webView);
    }
    // The id becomes a package:id/entry name so the error names the view, for example ending in
    // ':id/webView'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
