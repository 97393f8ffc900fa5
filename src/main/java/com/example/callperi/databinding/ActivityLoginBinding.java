/*
 * Turns the login layout into typed view references. inflate builds the tree from
 * R.layout.activity_login, attaches it to a parent if asked, and hands the root to bind. bind
 * looks up eight child views by id in a fixed order and passes them to the private constructor,
 * with the root cast to RelativeLayout. If any id is absent, bind throws a NullPointerException
 * naming the first one missing, so a returned binding never holds a null view.
 */
package com.example.callperi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.callperi.R;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final RelativeLayout arcBackground;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * Typed as a RadioButton, so bind expects one at R.id.loginLicence; a view of another type there
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final RadioButton loginLicence;

  @NonNull
  public final TextView membershipDays;

  @NonNull
  public final RelativeLayout userDetailsLayout;

  @NonNull
  public final ImageView weChatButton;

  /**
   * Called only from bind after every lookup succeeded, so each argument is non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountName,
      @NonNull RelativeLayout arcBackground, @NonNull ImageView avatar,
      @NonNull FrameLayout loadingOverlay, @NonNull RadioButton loginLicence,
      @NonNull TextView membershipDays, @NonNull RelativeLayout userDetailsLayout,
      @NonNull ImageView weChatButton) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.arcBackground = arcBackground;
    this.avatar = avatar;
    this.loadingOverlay = loadingOverlay;
    this.loginLicence = loginLicence;
    this.membershipDays = membershipDays;
    this.userDetailsLayout = userDetailsLayout;
    this.weChatButton = weChatButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params, and attaching
    // happens below. attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The first null lookup ends the block, so views after it are not searched and the message
    // names only that one view.
    missingId: {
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

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loginLicence;
      RadioButton loginLicence = ViewBindings.findChildViewById(rootView, id);
      if (loginLicence == null) {
        break missingId;
      }

      id = R.id.membership_days;
      TextView membershipDays = ViewBindings.findChildViewById(rootView, id);
      if (membershipDays == null) {
        break missingId;
      }

      id = R.id.user_details_layout;
      RelativeLayout userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }

      id = R.id.weChatButton;
      ImageView weChatButton = ViewBindings.findChildViewById(rootView, id);
      if (weChatButton == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, accountName, arcBackground,
          avatar, loadingOverlay, loginLicence, membershipDays, userDetailsLayout, weChatButton);
    }
    // getResourceName gives a name of the form package:id/entry; with avatar absent, the message
    // ends in ':id/avatar'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
