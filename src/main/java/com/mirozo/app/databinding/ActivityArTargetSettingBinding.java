/*
 * Gives typed references to the views of the activity_ar_target_setting layout, so callers need no
 * ID lookups of their own. Callers get an instance from an inflate method, which inflates the
 * layout and hands the root to bind, or they call bind on a tree that is already inflated. bind
 * finds every required child by ID, and only when all of them exist does it call the private
 * constructor, so every public field of a returned object is non-null. The object has no other
 * state: its fields are final and point into the one view tree it was built from.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.switchButton.SwitchButton;

/**
 * Each instance is tied to one inflated tree, and its references never change, so a fresh
 * inflation needs a fresh binding.
 */
public final class ActivityArTargetSettingBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot. bind casts it to RelativeLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final ImageView dialogTitle;

  @NonNull
  public final ImageView distanceImg;

  @NonNull
  public final FrameLayout distanceLayout;

  @NonNull
  public final ImageView downloadPaper;

  @NonNull
  public final ImageView gunTypeImg;

  @NonNull
  public final FrameLayout gunTypeLayout;

  /**
   * Typed as the app's SwitchButton. The assignment from the generic findChildViewById carries a
   * cast, so bind throws ClassCastException if the view with this ID is of another class.
   */
  @NonNull
  public final SwitchButton iSwitchBtn;

  @NonNull
  public final LinearLayout iSwitchLayout;

  @NonNull
  public final ImageView joinTarget;

  @NonNull
  public final ImageView nextTarget;

  @NonNull
  public final TextView noteText;

  /**
   * The same object as rootView, because bind takes it from the root itself and not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout outLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final FrameLayout startDialogLayout;

  @NonNull
  public final ImageView targetSizeImg;

  @NonNull
  public final FrameLayout targetSizeLayout;

  @NonNull
  public final ImageView targetTeach;

  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final LinearLayout timeLayoutOut;

  @NonNull
  public final TextView title;

  /**
   * Private so that an instance is made only by bind, after all lookups have succeeded. The
   * constructor itself only stores its arguments and checks nothing.
   */
  private ActivityArTargetSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbarLayout, @NonNull ImageView back,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout dialogLayout,
      @NonNull ImageView dialogTitle, @NonNull ImageView distanceImg,
      @NonNull FrameLayout distanceLayout, @NonNull ImageView downloadPaper,
      @NonNull ImageView gunTypeImg, @NonNull FrameLayout gunTypeLayout,
      @NonNull SwitchButton iSwitchBtn, @NonNull LinearLayout iSwitchLayout,
      @NonNull ImageView joinTarget, @NonNull ImageView nextTarget, @NonNull TextView noteText,
      @NonNull RelativeLayout outLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout ruleLayout, @NonNull TextView ruleText, @NonNull ImageView settingBtn,
      @NonNull FrameLayout startDialogLayout, @NonNull ImageView targetSizeImg,
      @NonNull FrameLayout targetSizeLayout, @NonNull ImageView targetTeach,
      @NonNull ImageView timeImg, @NonNull FrameLayout timeLayout,
      @NonNull LinearLayout timeLayoutOut, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.dialogLayout = dialogLayout;
    this.dialogTitle = dialogTitle;
    this.distanceImg = distanceImg;
    this.distanceLayout = distanceLayout;
    this.downloadPaper = downloadPaper;
    this.gunTypeImg = gunTypeImg;
    this.gunTypeLayout = gunTypeLayout;
    this.iSwitchBtn = iSwitchBtn;
    this.iSwitchLayout = iSwitchLayout;
    this.joinTarget = joinTarget;
    this.nextTarget = nextTarget;
    this.noteText = noteText;
    this.outLayout = outLayout;
    this.recyclerView = recyclerView;
    this.ruleLayout = ruleLayout;
    this.ruleText = ruleText;
    this.settingBtn = settingBtn;
    this.startDialogLayout = startDialogLayout;
    this.targetSizeImg = targetSizeImg;
    this.targetSizeLayout = targetSizeLayout;
    this.targetTeach = targetTeach;
    this.timeImg = timeImg;
    this.timeLayout = timeLayout;
    this.timeLayoutOut = timeLayoutOut;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view that was passed to bind, which outLayout also holds.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the inflater can build
    // layout params for the root from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ar_target_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the root has been added. If bind throws, the root stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required child is present. Otherwise it throws
   * NullPointerException naming the first missing ID, and no partial binding is returned.
   */
  @NonNull
  public static ActivityArTargetSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. When a lookup returns null and the break leaves this block, id
    // still holds the ID that failed, and the code after the block uses it. For example, if both
    // back and title are absent, the break happens at back, title is never looked up, and the
    // message names back.
    missingId: {
      id = R.id.actionbar_layout;
      // A view of the wrong class under this ID raises ClassCastException here, because of the
      // implicit cast. It does not take the missing-view path.
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      FrameLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      ImageView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.distance_img;
      ImageView distanceImg = ViewBindings.findChildViewById(rootView, id);
      if (distanceImg == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      FrameLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.download_paper;
      ImageView downloadPaper = ViewBindings.findChildViewById(rootView, id);
      if (downloadPaper == null) {
        break missingId;
      }

      id = R.id.gun_type_img;
      ImageView gunTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (gunTypeImg == null) {
        break missingId;
      }

      id = R.id.gun_type_layout;
      FrameLayout gunTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gunTypeLayout == null) {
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

      // There is no lookup here, because this field is the root itself. It can never be missing,
      // and id keeps the value from the previous step.
      RelativeLayout outLayout = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.target_size_img;
      ImageView targetSizeImg = ViewBindings.findChildViewById(rootView, id);
      if (targetSizeImg == null) {
        break missingId;
      }

      id = R.id.target_size_layout;
      FrameLayout targetSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetSizeLayout == null) {
        break missingId;
      }

      id = R.id.target_teach;
      ImageView targetTeach = ViewBindings.findChildViewById(rootView, id);
      if (targetTeach == null) {
        break missingId;
      }

      id = R.id.time_img;
      ImageView timeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeImg == null) {
        break missingId;
      }

      id = R.id.time_layout;
      FrameLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_layout_out;
      LinearLayout timeLayoutOut = ViewBindings.findChildViewById(rootView, id);
      if (timeLayoutOut == null) {
        break missingId;
      }

      // title is checked last, so it is named in the error only when every earlier view was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so that argument and outLayout are the same
      // object.
      return new ActivityArTargetSettingBinding((RelativeLayout) rootView, actionbarLayout, back,
          bottomLayout, dialogLayout, dialogTitle, distanceImg, distanceLayout, downloadPaper,
          gunTypeImg, gunTypeLayout, iSwitchBtn, iSwitchLayout, joinTarget, nextTarget, noteText,
          outLayout, recyclerView, ruleLayout, ruleText, settingBtn, startDialogLayout,
          targetSizeImg, targetSizeLayout, targetTeach, timeImg, timeLayout, timeLayoutOut, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException even though nothing was dereferenced, so
    // callers that handle failures from bind must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
