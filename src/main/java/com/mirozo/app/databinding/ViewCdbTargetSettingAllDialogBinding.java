/*
 * Gives typed access to the view_cdb_target_setting_all_dialog layout. Its fields come mostly as
 * pairs of a value view and a LinearLayout named after it, for brightness, color and receive mode,
 * plus a device name, a cancel RoundTextView, and a FrameLayout with an ImageView. inflate
 * produces the tree, and bind resolves all ten children by id before the private constructor
 * stores them, so no field of a built binding is null.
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
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewCdbTargetSettingAllDialogBinding implements ViewBinding {
  /**
   * Narrowed to RoundLinearLayout in getRoot so callers get the root's own type without casting.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView brightness;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final RoundTextView cancelBtn;

  /**
   * colorImg is bound as a RoundTextView, not an ImageView; the only ImageView in this binding is
   * targetImgOut.
   */
  @NonNull
  public final RoundTextView colorImg;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView receiveMode;

  @NonNull
  public final LinearLayout receiveModeLayout;

  /**
   * The frame and the image are separate fields, so each can be shown, hidden or resized on its
   * own.
   */
  @NonNull
  public final FrameLayout targetImgLayout;

  @NonNull
  public final ImageView targetImgOut;

  /**
   * Several adjacent parameters share a type (TextView, LinearLayout, RoundTextView), so the
   * argument order in bind must match this list exactly; a swap would compile and silently cross
   * the fields.
   */
  private ViewCdbTargetSettingAllDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView brightness, @NonNull LinearLayout brightnessLayout,
      @NonNull RoundTextView cancelBtn, @NonNull RoundTextView colorImg,
      @NonNull LinearLayout colorLayout, @NonNull TextView deviceName,
      @NonNull TextView receiveMode, @NonNull LinearLayout receiveModeLayout,
      @NonNull FrameLayout targetImgLayout, @NonNull ImageView targetImgOut) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.brightnessLayout = brightnessLayout;
    this.cancelBtn = cancelBtn;
    this.colorImg = colorImg;
    this.colorLayout = colorLayout;
    this.deviceName = deviceName;
    this.receiveMode = receiveMode;
    this.receiveModeLayout = receiveModeLayout;
    this.targetImgLayout = targetImgLayout;
    this.targetImgOut = targetImgOut;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdbTargetSettingAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdbTargetSettingAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the RoundLinearLayout root; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_cdb_target_setting_all_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdbTargetSettingAllDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.brightness;
      TextView brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.brightness_layout;
      LinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      // R.id constants are shared app-wide, so the same cancel_btn id is bound as a plain TextView
      // in the count-limit dialog. Here the variable's type demands a RoundTextView, and a plain
      // TextView under this id would throw ClassCastException.
      RoundTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.color_img;
      RoundTextView colorImg = ViewBindings.findChildViewById(rootView, id);
      if (colorImg == null) {
        break missingId;
      }

      id = R.id.color_layout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.receive_mode;
      TextView receiveMode = ViewBindings.findChildViewById(rootView, id);
      if (receiveMode == null) {
        break missingId;
      }

      id = R.id.receive_mode_layout;
      LinearLayout receiveModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveModeLayout == null) {
        break missingId;
      }

      id = R.id.target_img_layout;
      FrameLayout targetImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetImgLayout == null) {
        break missingId;
      }

      id = R.id.target_img_out;
      ImageView targetImgOut = ViewBindings.findChildViewById(rootView, id);
      if (targetImgOut == null) {
        break missingId;
      }

      // The cast requires a RoundLinearLayout root, matching getRoot; another root type throws
      // ClassCastException after all children were found.
      return new ViewCdbTargetSettingAllDialogBinding((RoundLinearLayout) rootView, brightness,
          brightnessLayout, cancelBtn, colorImg, colorLayout, deviceName, receiveMode,
          receiveModeLayout, targetImgLayout, targetImgOut);
    }
    // Only a break reaches this point, with id set to the first missing child, so the message
    // names exactly one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
