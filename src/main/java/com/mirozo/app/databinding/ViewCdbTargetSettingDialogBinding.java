/*
 * Inflates or wraps the view_cdb_target_setting_dialog layout and holds its RoundLinearLayout root
 * plus seventeen required child views in final fields. Control always runs through bind: both
 * inflate overloads produce a root view and pass it to bind, which looks up every view by ID and
 * only then calls the private constructor. bind can also be used on its own with a view that is
 * already inflated. Once built, an instance only holds view references and never changes, so
 * callers read the views through its fields after inflate or bind returns.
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

public final class ViewCdbTargetSettingDialogBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type so callers get
   * the RoundLinearLayout without casting.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Each public field is a required view. An instance exists only after bind has found all of
   * them, so these fields are never null even though nothing here checks them again.
   */
  @NonNull
  public final TextView brightness;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final RoundTextView cancelBtn;

  @NonNull
  public final LinearLayout changeTeamLayout;

  @NonNull
  public final TextView changeTeamText;

  @NonNull
  public final RoundTextView colorImg;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout flashLayout;

  @NonNull
  public final TextView receiveMode;

  @NonNull
  public final LinearLayout receiveModeLayout;

  @NonNull
  public final TextView role;

  @NonNull
  public final LinearLayout roleLayout;

  @NonNull
  public final TextView roleStartEnd;

  @NonNull
  public final LinearLayout roleStartEndLayout;

  @NonNull
  public final FrameLayout targetImgLayout;

  @NonNull
  public final ImageView targetImgOut;

  /**
   * Private so that bind is the only way to build an instance, which means every instance has
   * passed the lookup checks.
   */
  private ViewCdbTargetSettingDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView brightness, @NonNull LinearLayout brightnessLayout,
      @NonNull RoundTextView cancelBtn, @NonNull LinearLayout changeTeamLayout,
      @NonNull TextView changeTeamText, @NonNull RoundTextView colorImg,
      @NonNull LinearLayout colorLayout, @NonNull TextView deviceName,
      @NonNull LinearLayout flashLayout, @NonNull TextView receiveMode,
      @NonNull LinearLayout receiveModeLayout, @NonNull TextView role,
      @NonNull LinearLayout roleLayout, @NonNull TextView roleStartEnd,
      @NonNull LinearLayout roleStartEndLayout, @NonNull FrameLayout targetImgLayout,
      @NonNull ImageView targetImgOut) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.brightnessLayout = brightnessLayout;
    this.cancelBtn = cancelBtn;
    this.changeTeamLayout = changeTeamLayout;
    this.changeTeamText = changeTeamText;
    this.colorImg = colorImg;
    this.colorLayout = colorLayout;
    this.deviceName = deviceName;
    this.flashLayout = flashLayout;
    this.receiveMode = receiveMode;
    this.receiveModeLayout = receiveModeLayout;
    this.role = role;
    this.roleLayout = roleLayout;
    this.roleStartEnd = roleStartEnd;
    this.roleStartEndLayout = roleStartEndLayout;
    this.targetImgLayout = targetImgLayout;
    this.targetImgOut = targetImgOut;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdbTargetSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is measured without a container's layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdbTargetSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attach is always false
    // here. Attaching is done by hand below, so bind receives the layout's root in both cases and
    // not the parent.
    View root = inflater.inflate(R.layout.view_cdb_target_setting_dialog, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException. Callers that ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdbTargetSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first view not
    // found. Because the lookups run in this order, if both brightness and role are missing, only
    // brightness is reported.
    missingId: {
      id = R.id.brightness;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when none has this ID.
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
      RoundTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.change_team_layout;
      LinearLayout changeTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeTeamLayout == null) {
        break missingId;
      }

      id = R.id.change_team_text;
      TextView changeTeamText = ViewBindings.findChildViewById(rootView, id);
      if (changeTeamText == null) {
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

      id = R.id.flash_layout;
      LinearLayout flashLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLayout == null) {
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

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.role_layout;
      LinearLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.role_start_end;
      TextView roleStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (roleStartEnd == null) {
        break missingId;
      }

      id = R.id.role_start_end_layout;
      LinearLayout roleStartEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleStartEndLayout == null) {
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

      // The cast assumes the layout's root is a RoundLinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ViewCdbTargetSettingDialogBinding((RoundLinearLayout) rootView, brightness,
          brightnessLayout, cancelBtn, changeTeamLayout, changeTeamText, colorImg, colorLayout,
          deviceName, flashLayout, receiveMode, receiveModeLayout, role, roleLayout, roleStartEnd,
          roleStartEndLayout, targetImgLayout, targetImgOut);
    }
    // Reached only by a break. For example, if brightness and brightness_layout are found but
    // cancel_btn is absent, id is R.id.cancel_btn, and getResourceName turns it into the
    // package-qualified name ending in id/cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception, rather than returning null, keeps bind's result non-null for
    // every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
