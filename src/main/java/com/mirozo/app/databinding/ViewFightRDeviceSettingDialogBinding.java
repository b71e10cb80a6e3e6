/*
 * Holds typed references to the views of the view_fight_r_device_setting_dialog layout, so callers
 * reach them without repeated lookups. Both inflate overloads create the root view and pass it to
 * bind, which finds every child once and builds the instance. bind can also be called directly on
 * a root that is already inflated. All fields are final, so a binding always reflects the views
 * found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewFightRDeviceSettingDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so binding a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout deviceSettingLayout;

  @NonNull
  public final TextView deviceSettingTip;

  @NonNull
  public final TextView deviceSettingTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewFightRDeviceSettingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImg, @NonNull LinearLayout deviceSettingLayout,
      @NonNull TextView deviceSettingTip, @NonNull TextView deviceSettingTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.deviceSettingLayout = deviceSettingLayout;
    this.deviceSettingTip = deviceSettingTip;
    this.deviceSettingTitle = deviceSettingTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightRDeviceSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightRDeviceSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout's
    // own root rather than the parent, which is what bind needs. A given parent still supplies
    // layout params, and the view is added by hand afterwards.
    View root = inflater.inflate(R.layout.view_fight_r_device_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightRDeviceSettingDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still holds
    // the resource that was not found. Only a full pass reaches the return.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.device_setting_layout;
      LinearLayout deviceSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingLayout == null) {
        break missingId;
      }

      id = R.id.device_setting_tip;
      TextView deviceSettingTip = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTip == null) {
        break missingId;
      }

      id = R.id.device_setting_title;
      TextView deviceSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewFightRDeviceSettingDialogBinding((FrameLayout) rootView, closeImg,
          deviceSettingLayout, deviceSettingTip, deviceSettingTitle, recyclerView);
    }
    // Converts the numeric id into its full resource name, such as the package followed by
    // id/close_img, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
