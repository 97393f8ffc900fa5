/*
 * Maps the main screen's layout onto typed fields. inflate builds the tree from
 * R.layout.activity_main and passes its root to bind. bind resolves thirteen child views by id in
 * a fixed order and hands them to the private constructor, with the root cast to RelativeLayout.
 * The first absent id stops the lookups and is reported in a NullPointerException, so a returned
 * binding always holds all thirteen views. The fields are final, so the references never change
 * after bind.
 */
package com.example.callperi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.callperi.R;
import com.example.callperi.WaveformView;

/**
 * Built only by bind; the private constructor keeps callers from assembling one with missing
 * views.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Layout root, reachable through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two PlayerView fields, alongside imageView.
   */
  @NonNull
  public final PlayerView PlayerViewSpeak;

  @NonNull
  public final ImageButton User;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageButton endUpButton;

  /**
   * Typed as a media3 PlayerView, not an ImageView, so the view at R.id.imageView must be a
   * PlayerView or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView imageView;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final TextView loadingOverlayText;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton speakerButton;

  @NonNull
  public final ImageButton speedButton;

  @NonNull
  public final TextView subtitlesTextView;

  /**
   * WaveformView is a class from the app's own package; bind requires one at R.id.waveformView.
   */
  @NonNull
  public final WaveformView waveformView;

  /**
   * Reached only from bind, once all thirteen lookups have returned non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView PlayerViewSpeak, @NonNull ImageButton User,
      @NonNull LinearLayout buttonsLayout, @NonNull ImageButton endUpButton,
      @NonNull PlayerView imageView, @NonNull FrameLayout loadingOverlay,
      @NonNull TextView loadingOverlayText, @NonNull ImageButton recordButton,
      @NonNull ScrollView scrollView, @NonNull ImageButton speakerButton,
      @NonNull ImageButton speedButton, @NonNull TextView subtitlesTextView,
      @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.PlayerViewSpeak = PlayerViewSpeak;
    this.User = User;
    this.buttonsLayout = buttonsLayout;
    this.endUpButton = endUpButton;
    this.imageView = imageView;
    this.loadingOverlay = loadingOverlay;
    this.loadingOverlayText = loadingOverlayText;
    this.recordButton = recordButton;
    this.scrollView = scrollView;
    this.speakerButton = speakerButton;
    this.speedButton = speedButton;
    this.subtitlesTextView = subtitlesTextView;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. Attachment is done
    // once, below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind does the lookups, a layout lacking any required view fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups follow declaration order. A null result breaks out before any later id is checked,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.PlayerViewSpeak;
      PlayerView PlayerViewSpeak = ViewBindings.findChildViewById(rootView, id);
      if (PlayerViewSpeak == null) {
        break missingId;
      }

      id = R.id.User;
      ImageButton User = ViewBindings.findChildViewById(rootView, id);
      if (User == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.endUpButton;
      ImageButton endUpButton = ViewBindings.findChildViewById(rootView, id);
      if (endUpButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      PlayerView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loadingOverlayText;
      TextView loadingOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlayText == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      ImageButton speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.speedButton;
      ImageButton speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.subtitlesTextView;
      TextView subtitlesTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesTextView == null) {
        break missingId;
      }

      id = R.id.waveformView;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityMainBinding((RelativeLayout) rootView, PlayerViewSpeak, User, buttonsLayout,
          endUpButton, imageView, loadingOverlay, loadingOverlayText, recordButton, scrollView,
          speakerButton, speedButton, subtitlesTextView, waveformView);
    }
    // Resolves the numeric id to its package:id/entry name; a missing speedButton, for example,
    // yields a message ending in ':id/speedButton'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
