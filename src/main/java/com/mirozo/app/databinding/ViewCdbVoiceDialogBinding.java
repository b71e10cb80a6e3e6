/*
 * Inflates or wraps the view_cdb_voice_dialog layout and exposes its FrameLayout root, a close
 * ImageView, and three LinearLayout and TextView pairs for the gateway voice, phone voice and
 * volume rows. Both inflate overloads pass their root view to bind. bind finds all seven views or
 * throws, and only then builds the immutable holder through the private constructor.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewCdbVoiceDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as FrameLayout, so callers need no cast to use it as a frame.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout gatewayVoiceLayout;

  @NonNull
  public final TextView gatewayVoiceText;

  @NonNull
  public final LinearLayout phoneVoiceLayout;

  @NonNull
  public final TextView phoneVoiceText;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final TextView volumeText;

  private ViewCdbVoiceDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout gatewayVoiceLayout, @NonNull TextView gatewayVoiceText,
      @NonNull LinearLayout phoneVoiceLayout, @NonNull TextView phoneVoiceText,
      @NonNull LinearLayout volumeLayout, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.close = close;
    this.gatewayVoiceLayout = gatewayVoiceLayout;
    this.gatewayVoiceText = gatewayVoiceText;
    this.phoneVoiceLayout = phoneVoiceLayout;
    this.phoneVoiceText = phoneVoiceText;
    this.volumeLayout = volumeLayout;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdbVoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdbVoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done separately so
    // that bind always sees the inflated root, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_cdb_voice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdbVoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that stopped the
    // search. Close is checked first, so a layout lacking both close and volume_text reports
    // close.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gateway_voice_layout;
      LinearLayout gatewayVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gatewayVoiceLayout == null) {
        break missingId;
      }

      id = R.id.gateway_voice_text;
      TextView gatewayVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (gatewayVoiceText == null) {
        break missingId;
      }

      id = R.id.phone_voice_layout;
      LinearLayout phoneVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneVoiceLayout == null) {
        break missingId;
      }

      id = R.id.phone_voice_text;
      TextView phoneVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (phoneVoiceText == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.volume_text;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // Every lookup must succeed to reach this line. The root must also be a FrameLayout, or this
      // cast throws ClassCastException.
      return new ViewCdbVoiceDialogBinding((FrameLayout) rootView, close, gatewayVoiceLayout,
          gatewayVoiceText, phoneVoiceLayout, phoneVoiceText, volumeLayout, volumeText);
    }
    // getResourceName converts the numeric ID left in id into its package:id/name form, for
    // example ending in id/volume_text when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
