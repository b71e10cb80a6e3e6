/*
 * Binds a settings layout: three SwitchButton toggles, two RadioGroups with four RadioButtons,
 * their row layouts and a title, all under a RelativeLayout root. inflate builds the tree and
 * delegates to bind. bind resolves sixteen children by id in alphabetical order and reuses the
 * root itself as outLayout, throwing on the first absent id, so a returned binding never has a
 * null field. Which RadioButton belongs to which RadioGroup is set by the layout, not by this
 * class.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.switchButton.SwitchButton;

public final class ViewArTargetSettingMoreBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as outLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup distanceRadio;

  @NonNull
  public final LinearLayout distanceSwitchLayout;

  @NonNull
  public final RadioButton fiveRadio;

  /**
   * SwitchButton comes from the app's widget package; this class only stores it and never reads or
   * sets its state.
   */
  @NonNull
  public final SwitchButton gunFireSwitchBtn;

  @NonNull
  public final LinearLayout gunFireSwitchLayout;

  @NonNull
  public final RadioGroup gunTypeRadio;

  @NonNull
  public final LinearLayout gunTypeSwitchLayout;

  /**
   * The root rather than a child: bind casts rootView for it, since the child lookup never returns
   * the root itself.
   */
  @NonNull
  public final RelativeLayout outLayout;

  @NonNull
  public final SwitchButton outdoorSwitchBtn;

  @NonNull
  public final LinearLayout outdoorSwitchLayout;

  @NonNull
  public final RadioButton pistolRadio;

  @NonNull
  public final RadioButton rifleRadio;

  @NonNull
  public final TextView settingDialogTitle;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final RadioButton tenRadio;

  @NonNull
  public final SwitchButton voiceSwitchBtn;

  @NonNull
  public final LinearLayout voiceSwitchLayout;

  private ViewArTargetSettingMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup distanceRadio, @NonNull LinearLayout distanceSwitchLayout,
      @NonNull RadioButton fiveRadio, @NonNull SwitchButton gunFireSwitchBtn,
      @NonNull LinearLayout gunFireSwitchLayout, @NonNull RadioGroup gunTypeRadio,
      @NonNull LinearLayout gunTypeSwitchLayout, @NonNull RelativeLayout outLayout,
      @NonNull SwitchButton outdoorSwitchBtn, @NonNull LinearLayout outdoorSwitchLayout,
      @NonNull RadioButton pistolRadio, @NonNull RadioButton rifleRadio,
      @NonNull TextView settingDialogTitle, @NonNull LinearLayout switchLayout,
      @NonNull RadioButton tenRadio, @NonNull SwitchButton voiceSwitchBtn,
      @NonNull LinearLayout voiceSwitchLayout) {
    this.rootView = rootView;
    this.distanceRadio = distanceRadio;
    this.distanceSwitchLayout = distanceSwitchLayout;
    this.fiveRadio = fiveRadio;
    this.gunFireSwitchBtn = gunFireSwitchBtn;
    this.gunFireSwitchLayout = gunFireSwitchLayout;
    this.gunTypeRadio = gunTypeRadio;
    this.gunTypeSwitchLayout = gunTypeSwitchLayout;
    this.outLayout = outLayout;
    this.outdoorSwitchBtn = outdoorSwitchBtn;
    this.outdoorSwitchLayout = outdoorSwitchLayout;
    this.pistolRadio = pistolRadio;
    this.rifleRadio = rifleRadio;
    this.settingDialogTitle = settingDialogTitle;
    this.switchLayout = switchLayout;
    this.tenRadio = tenRadio;
    this.voiceSwitchBtn = voiceSwitchBtn;
    this.voiceSwitchLayout = voiceSwitchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArTargetSettingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArTargetSettingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.view_ar_target_setting_more, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArTargetSettingMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first seven lookups run before the root is cast, so a missing distance_radio is
      // reported as a missing view even when the root is also of the wrong type.
      id = R.id.distance_radio;
      RadioGroup distanceRadio = ViewBindings.findChildViewById(rootView, id);
      if (distanceRadio == null) {
        break missingId;
      }

      id = R.id.distance_switch_layout;
      LinearLayout distanceSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceSwitchLayout == null) {
        break missingId;
      }

      id = R.id.five_radio;
      RadioButton fiveRadio = ViewBindings.findChildViewById(rootView, id);
      if (fiveRadio == null) {
        break missingId;
      }

      id = R.id.gun_fire_switch_btn;
      SwitchButton gunFireSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (gunFireSwitchBtn == null) {
        break missingId;
      }

      id = R.id.gun_fire_switch_layout;
      LinearLayout gunFireSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (gunFireSwitchLayout == null) {
        break missingId;
      }

      id = R.id.gun_type_radio;
      RadioGroup gunTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (gunTypeRadio == null) {
        break missingId;
      }

      id = R.id.gun_type_switch_layout;
      LinearLayout gunTypeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (gunTypeSwitchLayout == null) {
        break missingId;
      }

      // Placed where outLayout falls alphabetically; a root that is not a RelativeLayout throws
      // ClassCastException here, after distance_radio through gun_type_switch_layout have been
      // found but before outdoor_switch_btn is checked.
      RelativeLayout outLayout = (RelativeLayout) rootView;

      id = R.id.outdoor_switch_btn;
      SwitchButton outdoorSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (outdoorSwitchBtn == null) {
        break missingId;
      }

      id = R.id.outdoor_switch_layout;
      LinearLayout outdoorSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (outdoorSwitchLayout == null) {
        break missingId;
      }

      id = R.id.pistol_radio;
      RadioButton pistolRadio = ViewBindings.findChildViewById(rootView, id);
      if (pistolRadio == null) {
        break missingId;
      }

      id = R.id.rifle_radio;
      RadioButton rifleRadio = ViewBindings.findChildViewById(rootView, id);
      if (rifleRadio == null) {
        break missingId;
      }

      id = R.id.setting_dialog_title;
      TextView settingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingDialogTitle == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.ten_radio;
      // ten_radio and five_radio are checked far apart because of the alphabetical order; if both
      // are missing, the message names five_radio, since it comes first.
      RadioButton tenRadio = ViewBindings.findChildViewById(rootView, id);
      if (tenRadio == null) {
        break missingId;
      }

      id = R.id.voice_switch_btn;
      SwitchButton voiceSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitchBtn == null) {
        break missingId;
      }

      id = R.id.voice_switch_layout;
      LinearLayout voiceSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitchLayout == null) {
        break missingId;
      }

      // The root is cast a second time; this cannot fail because the same cast already succeeded
      // for outLayout.
      return new ViewArTargetSettingMoreBinding((RelativeLayout) rootView, distanceRadio,
          distanceSwitchLayout, fiveRadio, gunFireSwitchBtn, gunFireSwitchLayout, gunTypeRadio,
          gunTypeSwitchLayout, outLayout, outdoorSwitchBtn, outdoorSwitchLayout, pistolRadio,
          rifleRadio, settingDialogTitle, switchLayout, tenRadio, voiceSwitchBtn,
          voiceSwitchLayout);
    }
    // Reached only by a break, with id set to the last one assigned; for example, with
    // voice_switch_layout absent the message ends in com.mirozo.app:id/voice_switch_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning, so callers see the failure at bind time instead of a later
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
