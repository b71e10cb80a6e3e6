/*
 * Holds typed references to the six views of the view_vip_get_by_code_result_dialog layout, whose
 * root is a RelativeLayout. Both inflate overloads end in bind, and a caller with an already
 * inflated root can call bind directly. bind resolves every child by ID once and then builds the
 * object, so a returned instance never has a null field and later code needs no further lookups.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewVipGetByCodeResultDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView openVipCenter;

  @NonNull
  public final View resultBg;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView vipName;

  /**
   * Private, so instances only come from bind, which passes a view for every field only after all
   * lookups have succeeded.
   */
  private ViewVipGetByCodeResultDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView openVipCenter, @NonNull View resultBg,
      @NonNull TextView startTime, @NonNull TextView stopTime, @NonNull TextView vipName) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.openVipCenter = openVipCenter;
    this.resultBg = resultBg;
    this.startTime = startTime;
    this.stopTime = stopTime;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipGetByCodeResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the root's layout_* attributes, so the caller
    // sets layout params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipGetByCodeResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent only
    // supplies layout params here, and attaching is done by addView below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_vip_get_by_code_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipGetByCodeResultDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first ID
    // that was not found; later IDs are not checked.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.open_vip_center;
      ImageView openVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (openVipCenter == null) {
        break missingId;
      }

      id = R.id.result_bg;
      View resultBg = ViewBindings.findChildViewById(rootView, id);
      if (resultBg == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.vip_name;
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewVipGetByCodeResultDialogBinding((RelativeLayout) rootView, closeBtn,
          openVipCenter, resultBg, startTime, stopTime, vipName);
    }
    // Example: if start_time is absent, id still holds R.id.start_time, and the message ends with
    // its full resource name, such as com.mirozo.app:id/start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
