/*
 * Binds the view_fight_u_device_setting_dialog layout to final fields. Its LinearLayout root
 * contains a close image, a RecyclerView, an inner LinearLayout and a SwitchButton from the app's
 * own widget package. inflate creates the root and bind resolves the children. The settingLayout
 * field is the root itself.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.switchButton.SwitchButton;

public final class ViewFightUDeviceSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout settingInsideLayout;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * findChildViewById is generic, so the result is cast to SwitchButton on assignment. A view of
   * another type under voice_switch raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SwitchButton voiceSwitch;

  private ViewFightUDeviceSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout settingInsideLayout, @NonNull LinearLayout settingLayout,
      @NonNull SwitchButton voiceSwitch) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.recyclerView = recyclerView;
    this.settingInsideLayout = settingInsideLayout;
    this.settingLayout = settingLayout;
    this.voiceSwitch = voiceSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightUDeviceSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightUDeviceSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. Attaching, when requested,
    // happens separately through addView.
    View root = inflater.inflate(R.layout.view_fight_u_device_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightUDeviceSettingDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each search, so a break leaves it naming the child that failed.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_inside_layout;
      LinearLayout settingInsideLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingInsideLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so id keeps the value of
      // setting_inside_layout and this step cannot break out.
      LinearLayout settingLayout = (LinearLayout) rootView;

      id = R.id.voice_switch;
      SwitchButton voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      return new ViewFightUDeviceSettingDialogBinding((LinearLayout) rootView, closeImg,
          recyclerView, settingInsideLayout, settingLayout, voiceSwitch);
    }
    // Builds the error text from the resource name of the last id searched for, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
