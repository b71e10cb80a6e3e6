/*
 * Turns the activity_cdb_multi layout into typed view references. inflate creates the view tree,
 * and bind looks up each required child by id and passes them all to the private constructor. The
 * resulting object exposes those views as public final fields and the root through getRoot.
 * Instances come only from bind, so callers use inflate or bind rather than a constructor. A
 * layout lacking any listed id makes bind throw instead of returning a partial binding.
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
import com.mirozo.app.widget.roundView.RoundRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds references only; every field is final and assigned once, so a binding never switches to
 * another view tree, and inflating again yields a new instance.
 */
public final class ActivityCdbMultiBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind requires it to be a RoundRelativeLayout, and getRoot
   * returns it with that type so callers need no cast.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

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
  public final GifImageView bombImg;

  @NonNull
  public final ImageView charge;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final FrameLayout countDownTextLayout;

  @NonNull
  public final TextView leftBombCount;

  @NonNull
  public final TextView leftCountTime;

  @NonNull
  public final TextView leftOnlineState;

  @NonNull
  public final ImageView leftSetting;

  @NonNull
  public final TextView leftShootCount;

  @NonNull
  public final TextView modeCount;

  @NonNull
  public final TextView modeParamChange;

  @NonNull
  public final TextView modeTime;

  @NonNull
  public final TextView onlineState;

  /**
   * The same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup, so changes made through either field act on one view.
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
  public final TextView rightBombCount;

  @NonNull
  public final TextView rightCountTime;

  @NonNull
  public final TextView rightOnlineState;

  @NonNull
  public final ImageView rightSetting;

  @NonNull
  public final TextView rightShootCount;

  @NonNull
  public final ImageView startBtn;

  /**
   * Private, so only bind can create instances, after it has checked that every view is present;
   * the arguments are stored unchanged.
   */
  private ActivityCdbMultiBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull RelativeLayout actionbarLayout,
      @NonNull ImageView actionbarQuestion, @NonNull ImageView actionbarRefresh,
      @NonNull ImageView actionbarSetting, @NonNull ImageView actionbarSettingAll,
      @NonNull TextView bleState, @NonNull GifImageView bombImg, @NonNull ImageView charge,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView leftBombCount, @NonNull TextView leftCountTime,
      @NonNull TextView leftOnlineState, @NonNull ImageView leftSetting,
      @NonNull TextView leftShootCount, @NonNull TextView modeCount,
      @NonNull TextView modeParamChange, @NonNull TextView modeTime, @NonNull TextView onlineState,
      @NonNull RoundRelativeLayout outsideLayout, @NonNull TextView playType,
      @NonNull TextView rePrepare, @NonNull RecyclerView recyclerLeft,
      @NonNull RecyclerView recyclerRight, @NonNull TextView rightBombCount,
      @NonNull TextView rightCountTime, @NonNull TextView rightOnlineState,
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
    this.bombImg = bombImg;
    this.charge = charge;
    this.countDownText = countDownText;
    this.countDownTextLayout = countDownTextLayout;
    this.leftBombCount = leftBombCount;
    this.leftCountTime = leftCountTime;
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
    this.rightBombCount = rightBombCount;
    this.rightCountTime = rightCountTime;
    this.rightOnlineState = rightOnlineState;
    this.rightSetting = rightSetting;
    this.rightShootCount = rightShootCount;
    this.startBtn = startBtn;
  }

  /**
   * Returns the stored root without re-checking anything; repeated calls give the same view.
   */
  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null and false means the three-argument form never touches a parent, so the root gets
   * no layout parameters from one and the caller must attach it.
   */
  @NonNull
  public static ActivityCdbMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build the root's layout parameters, and attachToParent decides
   * whether the root is also added. Passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCdbMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_cdb_multi, parent, false);
    // Adding after inflation places the view as attach-on inflation would, while the returned view
    // stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required view under rootView and either returns a complete binding or throws. It
   * can also wrap a tree inflated elsewhere, as long as that tree holds all these ids and its root
   * is a RoundRelativeLayout.
   */
  @NonNull
  public static ActivityCdbMultiBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label lets each failed lookup jump straight to the error path below with a single break,
    // skipping the constructor call; only a full pass reaches the return inside the block.
    missingId: {
      // id is set before each lookup so it still names the failing view after the break. For
      // example, if actionbar_back is found but actionbar_layout is not, id holds
      // R.id.actionbar_layout and the message reports that name.
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.bomb_img;
      GifImageView bombImg = ViewBindings.findChildViewById(rootView, id);
      if (bombImg == null) {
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

      id = R.id.left_bomb_count;
      TextView leftBombCount = ViewBindings.findChildViewById(rootView, id);
      if (leftBombCount == null) {
        break missingId;
      }

      id = R.id.left_count_time;
      TextView leftCountTime = ViewBindings.findChildViewById(rootView, id);
      if (leftCountTime == null) {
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
      TextView modeParamChange = ViewBindings.findChildViewById(rootView, id);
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

      // The root is taken by cast instead of an id search. If the root is some other type, this
      // throws ClassCastException here, before the remaining lookups, rather than the missing-view
      // exception.
      RoundRelativeLayout outsideLayout = (RoundRelativeLayout) rootView;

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

      id = R.id.right_bomb_count;
      TextView rightBombCount = ViewBindings.findChildViewById(rootView, id);
      if (rightBombCount == null) {
        break missingId;
      }

      id = R.id.right_count_time;
      TextView rightCountTime = ViewBindings.findChildViewById(rootView, id);
      if (rightCountTime == null) {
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

      id = R.id.start_btn;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the views passed in is null.
      return new ActivityCdbMultiBinding((RoundRelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarQuestion, actionbarRefresh, actionbarSetting,
          actionbarSettingAll, bleState, bombImg, charge, countDownText, countDownTextLayout,
          leftBombCount, leftCountTime, leftOnlineState, leftSetting, leftShootCount, modeCount,
          modeParamChange, modeTime, onlineState, outsideLayout, playType, rePrepare, recyclerLeft,
          recyclerRight, rightBombCount, rightCountTime, rightOnlineState, rightSetting,
          rightShootCount, startBtn);
    }
    // Reached only through a break; the numeric id left by the failed lookup is turned into its
    // resource name so the message says which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with a NullPointerException, so bind never returns a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
