/*
 * Binds R.layout.activity_subscription to typed fields. inflate builds the tree and passes its
 * root to bind. bind looks up twelve children by id in a fixed order and hands them to the private
 * constructor, with the root cast to RelativeLayout. The first id that cannot be found ends the
 * lookups and is reported in a NullPointerException, so any binding returned holds twelve non-null
 * views.
 */
package com.example.callperi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.callperi.R;

/**
 * Instances come only from bind.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BuyButton;

  /**
   * Field name and id differ: SubTitle is looked up at R.id.Sub_title.
   */
  @NonNull
  public final TextView SubTitle;

  @NonNull
  public final RelativeLayout arcBackground;

  /**
   * cardView1 and cardView2 are androidx CardView instances, so the layout must use that class at
   * both ids.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final RadioButton paylicence;

  @NonNull
  public final TextView paytypeName;

  /**
   * rbMonthly, rbYearly and paylicence are all RadioButtons, each found by its own id.
   */
  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbYearly;

  @NonNull
  public final LinearLayout subscriptionBottom;

  @NonNull
  public final TextView title;

  /**
   * Typed as LinearLayout here, so bind expects a LinearLayout at R.id.user_details_layout in this
   * layout.
   */
  @NonNull
  public final LinearLayout userDetailsLayout;

  /**
   * Invoked only by bind, with twelve views already checked non-null.
   */
  private ActivitySubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull Button BuyButton,
      @NonNull TextView SubTitle, @NonNull RelativeLayout arcBackground,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull RadioButton paylicence,
      @NonNull TextView paytypeName, @NonNull RadioButton rbMonthly, @NonNull RadioButton rbYearly,
      @NonNull LinearLayout subscriptionBottom, @NonNull TextView title,
      @NonNull LinearLayout userDetailsLayout) {
    this.rootView = rootView;
    this.BuyButton = BuyButton;
    this.SubTitle = SubTitle;
    this.arcBackground = arcBackground;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.paylicence = paylicence;
    this.paytypeName = paytypeName;
    this.rbMonthly = rbMonthly;
    this.rbYearly = rbYearly;
    this.subscriptionBottom = subscriptionBottom;
    this.title = title;
    this.userDetailsLayout = userDetailsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the id checks, so a layout lacking a required view fails here.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // With cardView2 missing, for example, BuyButton through cardView1 were found, and the seven
    // lookups after it are skipped.
    missingId: {
      id = R.id.BuyButton;
      Button BuyButton = ViewBindings.findChildViewById(rootView, id);
      if (BuyButton == null) {
        break missingId;
      }

      id = R.id.Sub_title;
      TextView SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle == null) {
        break missingId;
      }

      id = R.id.arc_background;
      RelativeLayout arcBackground = ViewBindings.findChildViewById(rootView, id);
      if (arcBackground == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.paylicence;
      RadioButton paylicence = ViewBindings.findChildViewById(rootView, id);
      if (paylicence == null) {
        break missingId;
      }

      id = R.id.paytype_name;
      TextView paytypeName = ViewBindings.findChildViewById(rootView, id);
      if (paytypeName == null) {
        break missingId;
      }

      id = R.id.rbMonthly;
      RadioButton rbMonthly = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthly == null) {
        break missingId;
      }

      id = R.id.rbYearly;
      RadioButton rbYearly = ViewBindings.findChildViewById(rootView, id);
      if (rbYearly == null) {
        break missingId;
      }

      id = R.id.subscriptionBottom;
      LinearLayout subscriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_details_layout;
      LinearLayout userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivitySubscriptionBinding((RelativeLayout) rootView, BuyButton, SubTitle,
          arcBackground, cardView1, cardView2, paylicence, paytypeName, rbMonthly, rbYearly,
          subscriptionBottom, title, userDetailsLayout);
    }
    // getResourceName gives the readable package:id/entry form, so the message names the view, for
    // example ending in ':id/cardView2'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
