/*
 * Maps the activity_cdb_multi_51101 layout onto typed fields, all under a RoundRelativeLayout
 * root. These are an action bar with back, question, refresh and two setting icons, plus a left
 * and a right set each with an online-state text, a shoot count, a setting icon and a
 * RecyclerView. Countdown and timing texts, mode controls and a start button complete it. The
 * inflate overloads build the tree and pass it to bind, which can also wrap a tree built
 * elsewhere. bind resolves twenty-six child ids in a fixed order, casts the root for
 * outsideLayout, and only then calls the private constructor; any missing child aborts with an
 * exception naming it.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundRelativeLayout;

/**
 * Every instance is backed by one tree in which all twenty-six looked-up children were found, so
 * the public fields need no null checks.
 */
public final class ActivityCdbMulti51101Binding implements ViewBinding {
  /**
   * The root type is the app's RoundRelativeLayout, and getRoot exposes that type directly.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * Unlike the FrameLayout used for actionbar_layout in the other bindings here, this one is a
   * RelativeLayout. A view of another class under that id would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarQuestion;

  @NonNull
  public final ImageView actionbarRefresh;

  @NonNull
  public final ImageView actionbarSetting;

  @NonNull
  public final ImageView actionbarSettingAll;

  @NonNull
  public final TextView bleState;

  @NonNull
  public final ImageView charge;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final FrameLayout countDownTextLayout;

  @NonNull
  public final TextView countTime;

  @NonNull
  public final TextView leftOnlineState;

  @NonNull
  public final ImageView leftSetting;

  @NonNull
  public final TextView leftShootCount;

  @NonNull
  public final TextView modeCount;

  @NonNull
  public final RoundLinearLayout modeParamChange;

  @NonNull
  public final TextView modeTime;

  @NonNull
  public final TextView onlineState;

  /**
   * Holds the root itself, not a child: bind fills it from a cast of rootView, so outsideLayout,
   * rootView and getRoot() are one object.
   */
  @NonNull
  public final RoundRelativeLayout outsideLayout;

  @NonNull
  public final TextView playType;

  @NonNull
  public final TextView rePrepare;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final TextView rightOnlineState;

  @NonNull
  public final ImageView rightSetting;

  @NonNull
  public final TextView rightShootCount;

  @NonNull
  public final ImageView startBtn;

  /**
   * Private, with bind as the only caller; it passes the views in the same order as the fields are
   * declared.
   */
  private ActivityCdbMulti51101Binding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull RelativeLayout actionbarLayout,
      @NonNull ImageView actionbarQuestion, @NonNull ImageView actionbarRefresh,
      @NonNull ImageView actionbarSetting, @NonNull ImageView actionbarSettingAll,
      @NonNull TextView bleState, @NonNull ImageView charge, @NonNull TextView countDownText,
      @NonNull FrameLayout countDownTextLayout, @NonNull TextView countTime,
      @NonNull TextView leftOnlineState, @NonNull ImageView leftSetting,
      @NonNull TextView leftShootCount, @NonNull TextView modeCount,
      @NonNull RoundLinearLayout modeParamChange, @NonNull TextView modeTime,
      @NonNull TextView onlineState, @NonNull RoundRelativeLayout outsideLayout,
      @NonNull TextView playType, @NonNull TextView rePrepare, @NonNull RecyclerView recyclerLeft,
      @NonNull RecyclerView recyclerRight, @NonNull TextView rightOnlineState,
      @NonNull ImageView rightSetting, @NonNull TextView rightShootCount,
      @NonNull ImageView startBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarQuestion = actionbarQuestion;
    this.actionbarRefresh = actionbarRefresh;
    this.actionbarSetting = actionbarSetting;
    this.actionbarSettingAll = actionbarSettingAll;
    this.bleState = bleState;
    this.charge = charge;
    this.countDownText = countDownText;
    this.countDownTextLayout = countDownTextLayout;
    this.countTime = countTime;
    this.leftOnlineState = leftOnlineState;
    this.leftSetting = leftSetting;
    this.leftShootCount = leftShootCount;
    this.modeCount = modeCount;
    this.modeParamChange = modeParamChange;
    this.modeTime = modeTime;
    this.onlineState = onlineState;
    this.outsideLayout = outsideLayout;
    this.playType = playType;
    this.rePrepare = rePrepare;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.rightOnlineState = rightOnlineState;
    this.rightSetting = rightSetting;
    this.rightShootCount = rightShootCount;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so parent-dependent layout attributes of the root take effect only
   * once the caller attaches it.
   */
  @NonNull
  public static ActivityCdbMulti51101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbMulti51101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever the flag says. With true, LayoutInflater would return parent, and
    // bind would receive the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_cdb_multi_51101, parent, false);
    // When attaching, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflated trees and externally supplied trees go through the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivityCdbMulti51101Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in alphabetical id order, and the first null ends the block. For example, a tree
    // lacking both charge and start_btn is reported as missing charge, since start_btn is never
    // searched.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      // Leaves the block with id still set to R.id.actionbar_back, which the code after the block
      // turns into the exception message.
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      RelativeLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_question;
      ImageView actionbarQuestion = ViewBindings.findChildViewById(rootView, id);
      if (actionbarQuestion == null) {
        break missingId;
      }

      id = R.id.actionbar_refresh;
      ImageView actionbarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRefresh == null) {
        break missingId;
      }

      id = R.id.actionbar_setting;
      ImageView actionbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSetting == null) {
        break missingId;
      }

      id = R.id.actionbar_setting_all;
      ImageView actionbarSettingAll = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSettingAll == null) {
        break missingId;
      }

      id = R.id.ble_state;
      TextView bleState = ViewBindings.findChildViewById(rootView, id);
      if (bleState == null) {
        break missingId;
      }

      id = R.id.charge;
      ImageView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.count_down_text_layout;
      FrameLayout countDownTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextLayout == null) {
        break missingId;
      }

      id = R.id.count_time;
      TextView countTime = ViewBindings.findChildViewById(rootView, id);
      if (countTime == null) {
        break missingId;
      }

      id = R.id.left_online_state;
      TextView leftOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (leftOnlineState == null) {
        break missingId;
      }

      id = R.id.left_setting;
      ImageView leftSetting = ViewBindings.findChildViewById(rootView, id);
      if (leftSetting == null) {
        break missingId;
      }

      id = R.id.left_shoot_count;
      TextView leftShootCount = ViewBindings.findChildViewById(rootView, id);
      if (leftShootCount == null) {
        break missingId;
      }

      id = R.id.mode_count;
      TextView modeCount = ViewBindings.findChildViewById(rootView, id);
      if (modeCount == null) {
        break missingId;
      }

      id = R.id.mode_param_change;
      RoundLinearLayout modeParamChange = ViewBindings.findChildViewById(rootView, id);
      if (modeParamChange == null) {
        break missingId;
      }

      id = R.id.mode_time;
      TextView modeTime = ViewBindings.findChildViewById(rootView, id);
      if (modeTime == null) {
        break missingId;
      }

      id = R.id.online_state;
      TextView onlineState = ViewBindings.findChildViewById(rootView, id);
      if (onlineState == null) {
        break missingId;
      }

      // This cast of the root sits between the online_state and play_type lookups and needs no id
      // or null check. If the root is not a RoundRelativeLayout, ClassCastException is thrown
      // here, but only after the first eighteen lookups pass; an earlier missing child is reported
      // first.
      RoundRelativeLayout outsideLayout = (RoundRelativeLayout) rootView;

      // id is reassigned from here on, so a later failure reports play_type or one of the ids
      // after it.
      id = R.id.play_type;
      TextView playType = ViewBindings.findChildViewById(rootView, id);
      if (playType == null) {
        break missingId;
      }

      id = R.id.re_prepare;
      TextView rePrepare = ViewBindings.findChildViewById(rootView, id);
      if (rePrepare == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.right_online_state;
      TextView rightOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (rightOnlineState == null) {
        break missingId;
      }

      id = R.id.right_setting;
      ImageView rightSetting = ViewBindings.findChildViewById(rootView, id);
      if (rightSetting == null) {
        break missingId;
      }

      id = R.id.right_shoot_count;
      TextView rightShootCount = ViewBindings.findChildViewById(rootView, id);
      if (rightShootCount == null) {
        break missingId;
      }

      // Last check; once start_btn is found, every constructor argument is non-null.
      id = R.id.start_btn;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the root and once through outsideLayout,
      // both the same RoundRelativeLayout.
      return new ActivityCdbMulti51101Binding((RoundRelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarQuestion, actionbarRefresh, actionbarSetting, actionbarSettingAll,
          bleState, charge, countDownText, countDownTextLayout, countTime, leftOnlineState,
          leftSetting, leftShootCount, modeCount, modeParamChange, modeTime, onlineState,
          outsideLayout, playType, rePrepare, recyclerLeft, recyclerRight, rightOnlineState,
          rightSetting, rightShootCount, startBtn);
    }
    // Reached only by a break, where id is the last value assigned, the lookup that returned null.
    // getResourceName gives the package:type/name form, so a missing re_prepare yields a message
    // ending in id/re_prepare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
