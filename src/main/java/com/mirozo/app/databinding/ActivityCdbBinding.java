/*
 * Binds the activity_cdb layout to typed view fields. inflate builds the view tree and passes its
 * root to bind, which finds each required child by ID, stops at the first one that is absent, and
 * otherwise hands every view to the private constructor. The binding only holds references to the
 * views; it keeps no other state and changes nothing in the tree. Because bind throws on any
 * missing child, every binding it returns has all fields set. The root is a RoundRelativeLayout
 * and is exposed both through getRoot and as outsideLayout.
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
import com.mirozo.app.widget.roundView.RoundRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances come only from inflate or bind, since the constructor is private. Every field is
 * final, so a binding stays tied to the one tree it was built from.
 */
public final class ActivityCdbBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind stores the same object in outsideLayout.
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
  public final TextView bombAllCount;

  /**
   * Declared as GifImageView from pl.droidsonroids.gif, so the layout must use that class for
   * bomb_img or bind fails with a ClassCastException.
   */
  @NonNull
  public final GifImageView bombImg;

  @NonNull
  public final TextView bombShootAllCount;

  @NonNull
  public final FrameLayout bombShootNumLayout;

  @NonNull
  public final ImageView charge;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final FrameLayout countDownTextLayout;

  @NonNull
  public final TextView countTime;

  @NonNull
  public final TextView modeCount;

  @NonNull
  public final TextView modeParamChange;

  @NonNull
  public final TextView modeTime;

  @NonNull
  public final TextView onlineState;

  /**
   * Not found by ID: bind sets it to the root view itself.
   */
  @NonNull
  public final RoundRelativeLayout outsideLayout;

  @NonNull
  public final TextView playType;

  @NonNull
  public final TextView rePrepare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shootAllCount;

  @NonNull
  public final LinearLayout shootNumLayout;

  @NonNull
  public final ImageView startBtn;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null. Many
   * neighbouring parameters share a type, so a swapped argument in bind would still compile; keep
   * the call's order identical to this list.
   */
  private ActivityCdbBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull RelativeLayout actionbarLayout,
      @NonNull ImageView actionbarQuestion, @NonNull ImageView actionbarRefresh,
      @NonNull ImageView actionbarSetting, @NonNull ImageView actionbarSettingAll,
      @NonNull TextView bleState, @NonNull TextView bombAllCount, @NonNull GifImageView bombImg,
      @NonNull TextView bombShootAllCount, @NonNull FrameLayout bombShootNumLayout,
      @NonNull ImageView charge, @NonNull TextView countDownText,
      @NonNull FrameLayout countDownTextLayout, @NonNull TextView countTime,
      @NonNull TextView modeCount, @NonNull TextView modeParamChange, @NonNull TextView modeTime,
      @NonNull TextView onlineState, @NonNull RoundRelativeLayout outsideLayout,
      @NonNull TextView playType, @NonNull TextView rePrepare, @NonNull RecyclerView recyclerView,
      @NonNull TextView shootAllCount, @NonNull LinearLayout shootNumLayout,
      @NonNull ImageView startBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarQuestion = actionbarQuestion;
    this.actionbarRefresh = actionbarRefresh;
    this.actionbarSetting = actionbarSetting;
    this.actionbarSettingAll = actionbarSettingAll;
    this.bleState = bleState;
    this.bombAllCount = bombAllCount;
    this.bombImg = bombImg;
    this.bombShootAllCount = bombShootAllCount;
    this.bombShootNumLayout = bombShootNumLayout;
    this.charge = charge;
    this.countDownText = countDownText;
    this.countDownTextLayout = countDownTextLayout;
    this.countTime = countTime;
    this.modeCount = modeCount;
    this.modeParamChange = modeParamChange;
    this.modeTime = modeTime;
    this.onlineState = onlineState;
    this.outsideLayout = outsideLayout;
    this.playType = playType;
    this.rePrepare = rePrepare;
    this.recyclerView = recyclerView;
    this.shootAllCount = shootAllCount;
    this.shootNumLayout = shootNumLayout;
    this.startBtn = startBtn;
  }

  /**
   * Narrows the ViewBinding return type to RoundRelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout params from a container and
   * the caller must place it in the hierarchy itself.
   */
  @NonNull
  public static ActivityCdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityCdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root. Attaching
    // stays false here and happens through addView below, so the returned view is always the
    // layout root that bind expects, never the parent.
    View root = inflater.inflate(R.layout.activity_cdb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root must be a RoundRelativeLayout. Lookups run in field
   * order and stop at the first absent ID.
   */
  @NonNull
  public static ActivityCdbBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each successful lookup falls through to the return at the end of this block. Any null breaks
    // out to the exception below, with id still holding the failing lookup. Example: if charge and
    // start_btn were both absent, the break happens with id equal to R.id.charge, so only charge
    // is reported.
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById searches below rootView, not rootView itself, and the result is cast to
      // the declared type. A view with this ID but a different class therefore throws
      // ClassCastException instead of reaching the break.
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

      id = R.id.bomb_all_count;
      TextView bombAllCount = ViewBindings.findChildViewById(rootView, id);
      if (bombAllCount == null) {
        break missingId;
      }

      id = R.id.bomb_img;
      GifImageView bombImg = ViewBindings.findChildViewById(rootView, id);
      if (bombImg == null) {
        break missingId;
      }

      id = R.id.bomb_shoot_all_count;
      TextView bombShootAllCount = ViewBindings.findChildViewById(rootView, id);
      if (bombShootAllCount == null) {
        break missingId;
      }

      id = R.id.bomb_shoot_num_layout;
      FrameLayout bombShootNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (bombShootNumLayout == null) {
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

      // The root is used directly because the child lookup never matches the root; the cast throws
      // ClassCastException if the layout's root has another class.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shoot_all_count;
      TextView shootAllCount = ViewBindings.findChildViewById(rootView, id);
      if (shootAllCount == null) {
        break missingId;
      }

      id = R.id.shoot_num_layout;
      LinearLayout shootNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (shootNumLayout == null) {
        break missingId;
      }

      id = R.id.start_btn;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and outsideLayout are one
      // object.
      return new ActivityCdbBinding((RoundRelativeLayout) rootView, actionbarBack, actionbarLayout,
          actionbarQuestion, actionbarRefresh, actionbarSetting, actionbarSettingAll, bleState,
          bombAllCount, bombImg, bombShootAllCount, bombShootNumLayout, charge, countDownText,
          countDownTextLayout, countTime, modeCount, modeParamChange, modeTime, onlineState,
          outsideLayout, playType, rePrepare, recyclerView, shootAllCount, shootNumLayout,
          startBtn);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the first
    // missing view, for example ending in id/charge. The NullPointerException is unchecked and is
    // not caught here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
