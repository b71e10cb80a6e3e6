/*
 * Binds the views of one inflated layout to typed, non-null fields so callers reach them without
 * repeated id lookups. The inflate overloads build the tree from the layout resource, optionally
 * attach it to a parent, then pass the root to bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The root
 * must be a RelativeLayout, because bind casts it both for the root field and for outLayout. All
 * fields are final and set once by the private constructor, so one instance always reflects
 * exactly one view tree.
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
 * Every public field is guaranteed non-null once an instance exists, because the only path to
 * construction is bind, and bind throws before construction if any lookup fails.
 */
public final class ActivityArTargetSettingJyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundEditTextView bulletNumEdit;

  @NonNull
  public final LinearLayout cusLayout;

  @NonNull
  public final RadioButton customRadio;

  /**
   * Bound as a TextView, so whatever view sits at this id in the layout must be a TextView or a
   * subclass, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final TextView defaultLayout;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final LinearLayout distanceLayout;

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
   * Not found by id like the other fields; it is the root view itself, so it is always the very
   * object getRoot returns.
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
   * Private so that instances come only from bind, after all thirty lookups have succeeded; the
   * constructor does no checking of its own.
   */
  private ActivityArTargetSettingJyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbarLayout, @NonNull ImageView back,
      @NonNull RoundEditTextView bulletNumEdit, @NonNull LinearLayout cusLayout,
      @NonNull RadioButton customRadio, @NonNull TextView defaultLayout,
      @NonNull RadioButton defaultRadio, @NonNull LinearLayout distanceLayout,
      @NonNull RadioGroup distanceRadio, @NonNull RadioButton fiveRadio,
      @NonNull LinearLayout gunTypeLayout, @NonNull RadioGroup gunTypeRadio,
      @NonNull SwitchButton iSwitchBtn, @NonNull LinearLayout iSwitchLayout,
      @NonNull ImageView joinTarget, @NonNull LinearLayout middleLayout,
      @NonNull ImageView nextTarget, @NonNull TextView noteText,
      @NonNull RelativeLayout outLayout, @NonNull RadioButton pistolRadio,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rifleRadio,
      @NonNull LinearLayout ruleLayout, @NonNull TextView ruleText, @NonNull ImageView settingBtn,
      @NonNull FrameLayout startDialogLayout, @NonNull RadioButton tenRadio,
      @NonNull RoundEditTextView timeEdit, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.back = back;
    this.bulletNumEdit = bulletNumEdit;
    this.cusLayout = cusLayout;
    this.customRadio = customRadio;
    this.defaultLayout = defaultLayout;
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
    // Returns the top of the tree that bind was given, not a child, and the same object as
    // outLayout.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetSettingJyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout_ attributes on the layout's root element are not
    // applied, since LayoutInflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetSettingJyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. With true, LayoutInflater would return the
    // parent instead of the inflated view, and bind would then search from the wrong root. Passing
    // the parent still lets the root's layout params be generated for it.
    View root = inflater.inflate(R.layout.activity_ar_target_setting_jy, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated view whether or not it was attached, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Walks the tree under rootView for each required id and constructs the binding only if every
   * one is present. Otherwise it reports the first missing id. Failure is always an exception,
   * never a null return.
   */
  @NonNull
  public static ActivityArTargetSettingJyBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // id is assigned before each search so that, after a break, it still holds the id that was
    // being searched for. The code after the block relies on that.
    missingId: {
      id = R.id.actionbar_layout;
      // ViewBindings.findChildViewById searches beneath rootView and returns null rather than
      // throwing when nothing matches, which is why every lookup is followed by a null check.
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
      RoundEditTextView bulletNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (bulletNumEdit == null) {
        break missingId;
      }

      id = R.id.cus_layout;
      LinearLayout cusLayout = ViewBindings.findChildViewById(rootView, id);
      if (cusLayout == null) {
        break missingId;
      }

      id = R.id.custom_radio;
      RadioButton customRadio = ViewBindings.findChildViewById(rootView, id);
      if (customRadio == null) {
        break missingId;
      }

      id = R.id.default_layout;
      TextView defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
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

      // The root needs no lookup; it is simply cast. If the inflated root is not a RelativeLayout,
      // this throws ClassCastException rather than the missing-view exception below. Its position
      // among the lookups only follows field order.
      RelativeLayout outLayout = (RelativeLayout) rootView;

      // Lookup order decides which id gets reported. For example, if both back and title are
      // absent, the loop breaks at back, so only back is named.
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

      // Reached only when all lookups found a view. rootView is cast again here for the root
      // field, yielding the same object passed as outLayout.
      return new ActivityArTargetSettingJyBinding((RelativeLayout) rootView, actionbarLayout, back,
          bulletNumEdit, cusLayout, customRadio, defaultLayout, defaultRadio, distanceLayout,
          distanceRadio, fiveRadio, gunTypeLayout, gunTypeRadio, iSwitchBtn, iSwitchLayout,
          joinTarget, middleLayout, nextTarget, noteText, outLayout, pistolRadio, radioGroup,
          rifleRadio, ruleLayout, ruleText, settingBtn, startDialogLayout, tenRadio, timeEdit, tips,
          title);
    }
    // getResourceName turns the numeric id left by the failed step into its readable resource
    // name. For instance, if tips was missing, the name has the form package:id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required view fails immediately, instead of a
    // field being null at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
