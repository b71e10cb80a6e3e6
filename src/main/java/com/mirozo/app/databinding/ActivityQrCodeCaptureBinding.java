/*
 * Binds the twelve views of the activity_qr_code_capture layout, including a SurfaceView and the
 * ViewfinderView from the com.king.zxing library, to typed, final fields under a FrameLayout root.
 * Callers get an instance either from inflate, which inflates the layout and passes its root on,
 * or from bind on a tree they already hold. bind checks the IDs one after another and calls the
 * private constructor only once all twelve are found. A missing ID stops the checks and raises a
 * NullPointerException that names it, so a caller never receives a partly filled binding.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

import com.king.zxing.ViewfinderView;
import com.mirozo.app.R;

public final class ActivityQrCodeCaptureBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a FrameLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * In this layout actionbar_layout is typed as a FrameLayout, so code that treats the same ID as
   * a LinearLayout elsewhere cannot assign this field to a LinearLayout variable.
   */
  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView chooseListLayout;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final LinearLayout flashLayout;

  @NonNull
  public final ImageView openNfc;

  @NonNull
  public final LinearLayout openNfcLayout;

  @NonNull
  public final TextView openNfcMsg;

  /**
   * Both surfaceView and viewfinderView must be present in the layout; bind fails if either is
   * missing.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityQrCodeCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull TextView chooseListLayout, @NonNull ImageView flash, @NonNull LinearLayout flashLayout,
      @NonNull ImageView openNfc, @NonNull LinearLayout openNfcLayout, @NonNull TextView openNfcMsg,
      @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.chooseListLayout = chooseListLayout;
    this.flash = flash;
    this.flashLayout = flashLayout;
    this.openNfc = openNfc;
    this.openNfcLayout = openNfcLayout;
    this.openNfcMsg = openNfcMsg;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is what bind receives; parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_qr_code_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of this block with id left at the
    // failing ID.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      TextView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.choose_list_layout;
      TextView chooseListLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseListLayout == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.flash_layout;
      LinearLayout flashLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLayout == null) {
        break missingId;
      }

      id = R.id.open_nfc;
      ImageView openNfc = ViewBindings.findChildViewById(rootView, id);
      if (openNfc == null) {
        break missingId;
      }

      id = R.id.open_nfc_layout;
      LinearLayout openNfcLayout = ViewBindings.findChildViewById(rootView, id);
      if (openNfcLayout == null) {
        break missingId;
      }

      id = R.id.open_nfc_msg;
      TextView openNfcMsg = ViewBindings.findChildViewById(rootView, id);
      if (openNfcMsg == null) {
        break missingId;
      }

      // The IDs surfaceView and viewfinderView are camel-case in R.id, unlike the underscore IDs
      // above, and must be referenced exactly as spelled.
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; rootView must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ActivityQrCodeCaptureBinding((FrameLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, chooseListLayout, flash, flashLayout, openNfc,
          openNfcLayout, openNfcMsg, surfaceView, viewfinderView);
    }
    // Only the first missing ID is named; for example, if both flash and open_nfc are absent, the
    // lookups stop at flash and the message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
