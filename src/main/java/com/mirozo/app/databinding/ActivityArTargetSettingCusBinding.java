/*
 * Gives typed references to the views of the activity_ar_target_setting_cus layout, among them
 * several RadioGroups with their RadioButtons and two RoundEditTextView fields. An inflate method
 * inflates the layout and passes the root to bind, or callers call bind on a tree they already
 * have. bind finds each required child by ID in a fixed order and builds the object through the
 * private constructor only when none is missing, so no public field of a returned binding is null.
 * The binding keeps no state beyond these final references into one view tree.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.switchButton.SwitchButton;

/**
 * The references never change after construction, so each inflation of the layout needs its own
 * binding.
 */
public final class ActivityArTargetSettingCusBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot. bind casts it to RelativeLayout, so a root of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the app's RoundEditTextView. bind throws ClassCastException if the view under this ID
   * is of another class, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public final RoundEditTextView bulletNumEdit;

  @NonNull
  public final RadioButton customRadio;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final LinearLayout distanceLayout;

  /**
   * The groups and the buttons are stored as separate fields. The binding does not record which
   * button sits in which group; only the layout fixes that.
   */
  @NonNull
  public final RadioGroup distanceRadio;

  @NonNull
  public final RadioButton fiveRadio;

  @NonNull
  public final LinearLayout gunTypeLayout;

  @NonNull
  public final RadioGroup gunTypeRadio;

  @NonNull
  public final SwitchButton iSwitchBtn;

  @NonNull
  public final LinearLayout iSwitchLayout;

  @NonNull
  public final ImageView joinTarget;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final ImageView nextTarget;

  @NonNull
  public final TextView noteText;

  /**
   * The same object as rootView. bind takes it from the root and does not look it up by ID.
   */
  @NonNull
  public final RelativeLayout outLayout;

  @NonNull
  public final RadioButton pistolRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rifleRadio;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final FrameLayout startDialogLayout;

  @NonNull
  public final RadioButton tenRadio;

  @NonNull
  public final RoundEditTextView timeEdit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. The constructor
   * checks nothing and only stores what it receives.
   */
  private ActivityArTargetSettingCusBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbarLayout, @NonNull ImageView back,
      @NonNull RoundEditTextView bulletNumEdit, @NonNull RadioButton customRadio,
      @NonNull RadioButton defaultRadio, @NonNull LinearLayout distanceLayout,
      @NonNull RadioGroup distanceRadio, @NonNull RadioButton fiveRadio,
      @NonNull LinearLayout gunTypeLayout, @NonNull RadioGroup gunTypeRadio,
      @NonNull SwitchButton iSwitchBtn, @NonNull LinearLayout iSwitchLayout,
      @NonNull ImageView joinTarget, @NonNull LinearLayout middleLayout,
      @NonNull ImageView nextTarget, @NonNull TextView noteText, @NonNull RelativeLayout outLayout,
      @NonNull RadioButton pistolRadio, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rifleRadio, @NonNull LinearLayout ruleLayout, @NonNull TextView ruleText,
      @NonNull ImageView settingBtn, @NonNull FrameLayout startDialogLayout,
      @NonNull RadioButton tenRadio, @NonNull RoundEditTextView timeEdit, @NonNull TextView tips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.back = back;
    this.bulletNumEdit = bulletNumEdit;
    this.customRadio = customRadio;
    this.defaultRadio = defaultRadio;
    this.distanceLayout = distanceLayout;
    this.distanceRadio = distanceRadio;
    this.fiveRadio = fiveRadio;
    this.gunTypeLayout = gunTypeLayout;
    this.gunTypeRadio = gunTypeRadio;
    this.iSwitchBtn = iSwitchBtn;
    this.iSwitchLayout = iSwitchLayout;
    this.joinTarget = joinTarget;
    this.middleLayout = middleLayout;
    this.nextTarget = nextTarget;
    this.noteText = noteText;
    this.outLayout = outLayout;
    this.pistolRadio = pistolRadio;
    this.radioGroup = radioGroup;
    this.rifleRadio = rifleRadio;
    this.ruleLayout = ruleLayout;
    this.ruleText = ruleText;
    this.settingBtn = settingBtn;
    this.startDialogLayout = startDialogLayout;
    this.tenRadio = tenRadio;
    this.timeEdit = timeEdit;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view passed to bind, and so the same object as outLayout.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetSettingCusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and it is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetSettingCusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent is passed only so the root's layout params
    // can be built from it, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_ar_target_setting_cus, parent, false);
    // Requires a non-null parent when attachToParent is true. Otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent, so if a view is missing the exception
    // comes with the root already attached.
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws NullPointerException for the first required ID
   * that has no view. It never returns a binding with some fields unset.
   */
  @NonNull
  public static ActivityArTargetSettingCusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up. A null result breaks out of this block
    // with id still naming the failed view, which the code after the block reports. For example,
    // if both custom_radio and tips are absent, the break occurs at custom_radio, and only that ID
    // appears in the message.
    missingId: {
      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bullet_num_edit;
      // A view of another class under this ID gives ClassCastException from the implicit cast
      // here. It does not give the missing-view error.
      RoundEditTextView bulletNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (bulletNumEdit == null) {
        break missingId;
      }

      id = R.id.custom_radio;
      RadioButton customRadio = ViewBindings.findChildViewById(rootView, id);
      if (customRadio == null) {
        break missingId;
      }

      id = R.id.default_radio;
      RadioButton defaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadio == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      LinearLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distance_radio;
      RadioGroup distanceRadio = ViewBindings.findChildViewById(rootView, id);
      if (distanceRadio == null) {
        break missingId;
      }

      id = R.id.five_radio;
      RadioButton fiveRadio = ViewBindings.findChildViewById(rootView, id);
      if (fiveRadio == null) {
        break missingId;
      }

      id = R.id.gun_type_layout;
      LinearLayout gunTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gunTypeLayout == null) {
        break missingId;
      }

      id = R.id.gun_type_radio;
      RadioGroup gunTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (gunTypeRadio == null) {
        break missingId;
      }

      id = R.id.i_switch_btn;
      SwitchButton iSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (iSwitchBtn == null) {
        break missingId;
      }

      id = R.id.i_switch_layout;
      LinearLayout iSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (iSwitchLayout == null) {
        break missingId;
      }

      id = R.id.join_target;
      ImageView joinTarget = ViewBindings.findChildViewById(rootView, id);
      if (joinTarget == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.next_target;
      ImageView nextTarget = ViewBindings.findChildViewById(rootView, id);
      if (nextTarget == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // This field is not looked up: it is the root, so it cannot be missing, and id still holds
      // note_text.
      RelativeLayout outLayout = (RelativeLayout) rootView;

      id = R.id.pistol_radio;
      RadioButton pistolRadio = ViewBindings.findChildViewById(rootView, id);
      if (pistolRadio == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rifle_radio;
      RadioButton rifleRadio = ViewBindings.findChildViewById(rootView, id);
      if (rifleRadio == null) {
        break missingId;
      }

      id = R.id.rule_layout;
      LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.start_dialog_layout;
      FrameLayout startDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDialogLayout == null) {
        break missingId;
      }

      id = R.id.ten_radio;
      RadioButton tenRadio = ViewBindings.findChildViewById(rootView, id);
      if (tenRadio == null) {
        break missingId;
      }

      id = R.id.time_edit;
      RoundEditTextView timeEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeEdit == null) {
        break missingId;
      }

      // tips is looked up before title, so if both are missing, tips is the one reported.
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here, so the first argument and outLayout refer to one object.
      return new ActivityArTargetSettingCusBinding((RelativeLayout) rootView, actionbarLayout, back,
          bulletNumEdit, customRadio, defaultRadio, distanceLayout, distanceRadio, fiveRadio,
          gunTypeLayout, gunTypeRadio, iSwitchBtn, iSwitchLayout, joinTarget, middleLayout,
          nextTarget, noteText, outLayout, pistolRadio, radioGroup, rifleRadio, ruleLayout, ruleText,
          settingBtn, startDialogLayout, tenRadio, timeEdit, tips, title);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, although nothing was dereferenced, so
    // code that handles failures from bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
