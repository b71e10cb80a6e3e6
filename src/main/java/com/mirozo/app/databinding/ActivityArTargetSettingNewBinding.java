/*
 * Connects the views of the activity_ar_target_setting_new layout to typed fields, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the inflate methods, which hand the new tree to bind, or passes an already inflated tree
 * straight to bind. bind resolves every required ID under the root and throws at the first one
 * that is absent. Otherwise it builds one immutable instance holding all the views. The root must
 * be a RelativeLayout, and that same object is exposed both through getRoot and through the
 * outLayout field.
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
 * Every field is final and set once in the private constructor, so an instance never changes which
 * views it points to; it holds references into one inflated tree.
 */
public final class ActivityArTargetSettingNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out by getRoot; bind casts the view it was
   * given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are never null, because bind creates an instance only after every
   * lookup has succeeded, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout accuracyDefaultLayout;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final RoundEditTextView bulletNumEdit;

  @NonNull
  public final LinearLayout cusLayout;

  @NonNull
  public final RadioButton customRadio;

  @NonNull
  public final RoundEditTextView defaultBulletNumEdit;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final RoundEditTextView defaultTimeEdit;

  @NonNull
  public final ImageView fifteenSecond;

  @NonNull
  public final ImageView fiveSecond;

  @NonNull
  public final SwitchButton iSwitchBtn;

  @NonNull
  public final LinearLayout iSwitchLayout;

  @NonNull
  public final ImageView joinTarget;

  @NonNull
  public final TextView jyDefaultLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final ImageView nextTarget;

  @NonNull
  public final TextView noteText;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind assigns the root itself
   * here rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout outLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final ImageView settingBtn1;

  @NonNull
  public final FrameLayout startDialogLayout;

  @NonNull
  public final ImageView tenSecond;

  @NonNull
  public final RoundEditTextView timeEdit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; parameters arrive in the same order as the fields are declared.
   */
  private ActivityArTargetSettingNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accuracyDefaultLayout, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView back, @NonNull ImageView back1, @NonNull RoundEditTextView bulletNumEdit,
      @NonNull LinearLayout cusLayout, @NonNull RadioButton customRadio,
      @NonNull RoundEditTextView defaultBulletNumEdit, @NonNull LinearLayout defaultLayout,
      @NonNull RadioButton defaultRadio, @NonNull RoundEditTextView defaultTimeEdit,
      @NonNull ImageView fifteenSecond, @NonNull ImageView fiveSecond,
      @NonNull SwitchButton iSwitchBtn, @NonNull LinearLayout iSwitchLayout,
      @NonNull ImageView joinTarget, @NonNull TextView jyDefaultLayout,
      @NonNull LinearLayout middleLayout, @NonNull ImageView nextTarget, @NonNull TextView noteText,
      @NonNull RelativeLayout outLayout, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout ruleLayout, @NonNull TextView ruleText, @NonNull ImageView settingBtn,
      @NonNull ImageView settingBtn1, @NonNull FrameLayout startDialogLayout,
      @NonNull ImageView tenSecond, @NonNull RoundEditTextView timeEdit, @NonNull TextView tips,
      @NonNull TextView title) {
    // Plain assignment of each argument; no view is copied, measured or changed here.
    this.rootView = rootView;
    this.accuracyDefaultLayout = accuracyDefaultLayout;
    this.actionbarLayout = actionbarLayout;
    this.back = back;
    this.back1 = back1;
    this.bulletNumEdit = bulletNumEdit;
    this.cusLayout = cusLayout;
    this.customRadio = customRadio;
    this.defaultBulletNumEdit = defaultBulletNumEdit;
    this.defaultLayout = defaultLayout;
    this.defaultRadio = defaultRadio;
    this.defaultTimeEdit = defaultTimeEdit;
    this.fifteenSecond = fifteenSecond;
    this.fiveSecond = fiveSecond;
    this.iSwitchBtn = iSwitchBtn;
    this.iSwitchLayout = iSwitchLayout;
    this.joinTarget = joinTarget;
    this.jyDefaultLayout = jyDefaultLayout;
    this.middleLayout = middleLayout;
    this.nextTarget = nextTarget;
    this.noteText = noteText;
    this.outLayout = outLayout;
    this.radioGroup = radioGroup;
    this.ruleLayout = ruleLayout;
    this.ruleText = ruleText;
    this.settingBtn = settingBtn;
    this.settingBtn1 = settingBtn1;
    this.startDialogLayout = startDialogLayout;
    this.tenSecond = tenSecond;
    this.timeEdit = timeEdit;
    this.tips = tips;
    this.title = title;
  }

  /**
   * Satisfies ViewBinding so that generic code can get the top view, for example to pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container; the result is unattached, and the caller must add it somewhere or set it as
   * content.
   */
  @NonNull
  public static ActivityArTargetSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityArTargetSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, while passing the parent still lets it build layout parameters for that
    // root. Adding the view by hand afterwards means bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_ar_target_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown only
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs; the view itself must also be a
   * RelativeLayout, or the cast further down throws a ClassCastException instead.
   */
  @NonNull
  public static ActivityArTargetSettingNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    // Every break leaves this block and skips the return, so the code after the block runs only
    // when a view is missing, with id still holding the ID that failed.
    missingId: {
      // Each step stores the ID in id before the lookup so that the error path can name it;
      // findChildViewById searches the children of rootView, so the root itself is never the
      // match.
      id = R.id.accuracy_default_layout;
      LinearLayout accuracyDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (accuracyDefaultLayout == null) {
        break missingId;
      }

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

      id = R.id.back_1;
      ImageView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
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

      id = R.id.default_bullet_num_edit;
      RoundEditTextView defaultBulletNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (defaultBulletNumEdit == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.default_radio;
      RadioButton defaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadio == null) {
        break missingId;
      }

      id = R.id.default_time_edit;
      RoundEditTextView defaultTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (defaultTimeEdit == null) {
        break missingId;
      }

      id = R.id.fifteen_second;
      ImageView fifteenSecond = ViewBindings.findChildViewById(rootView, id);
      if (fifteenSecond == null) {
        break missingId;
      }

      id = R.id.five_second;
      ImageView fiveSecond = ViewBindings.findChildViewById(rootView, id);
      if (fiveSecond == null) {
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

      id = R.id.jy_default_layout;
      TextView jyDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (jyDefaultLayout == null) {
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

      // No lookup is done for this field because it is the root itself; the cast comes after the
      // earlier lookups, so a missing view before this point is reported before a wrong root type
      // would be.
      RelativeLayout outLayout = (RelativeLayout) rootView;

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.setting_btn_1;
      ImageView settingBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn1 == null) {
        break missingId;
      }

      id = R.id.start_dialog_layout;
      FrameLayout startDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDialogLayout == null) {
        break missingId;
      }

      id = R.id.ten_second;
      ImageView tenSecond = ViewBindings.findChildViewById(rootView, id);
      if (tenSecond == null) {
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

      // Reached only when all lookups succeeded; rootView is cast again for the private root
      // field, so rootView and outLayout end up as the same object.
      return new ActivityArTargetSettingNewBinding((RelativeLayout) rootView,
          accuracyDefaultLayout, actionbarLayout, back, back1, bulletNumEdit, cusLayout,
          customRadio, defaultBulletNumEdit, defaultLayout, defaultRadio, defaultTimeEdit,
          fifteenSecond, fiveSecond, iSwitchBtn, iSwitchLayout, joinTarget, jyDefaultLayout,
          middleLayout, nextTarget, noteText, outLayout, radioGroup, ruleLayout, ruleText,
          settingBtn, settingBtn1, startDialogLayout, tenSecond, timeEdit, tips, title);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if rule_text is
    // absent, every earlier check passes, the break happens at that step, and the message ends
    // with id/rule_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a tree that lacks a view this class requires, naming the
    // first such ID in lookup order; any later missing IDs are not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
