/*
 * Gives typed, final references to the views of the activity_u_target_room layout, so callers read
 * fields instead of looking each view up by id. Both inflate methods end in bind, and a caller
 * holding an already inflated tree can call bind directly. bind looks up each child id in a fixed
 * order and stops at the first one that is absent. When all are found, it passes them with the
 * root to the private constructor. The object holds nothing but these references, and the root
 * must be a RelativeLayout because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomImageView.FitImageView;

public final class ActivityUTargetRoomBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its RelativeLayout type matches the cast bind
   * applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final FitImageView bgDImg;

  @NonNull
  public final FitImageView bgImg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final FrameLayout countDownLayout;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView shotCount;

  @NonNull
  public final TextView shotTime;

  @NonNull
  public final TextView socketTip;

  @NonNull
  public final ImageView startBtn;

  @NonNull
  public final TextView status;

  @NonNull
  public final FitImageView targetImg;

  @NonNull
  public final TextView targetName;

  @NonNull
  public final LinearLayout tvLeftLayout;

  @NonNull
  public final LinearLayout tvRightLayout;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  private ActivityUTargetRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull FitImageView bgDImg, @NonNull FitImageView bgImg,
      @NonNull LinearLayout bottomLayout, @NonNull TextView clubName,
      @NonNull FrameLayout countDownLayout, @NonNull TextView countDownText,
      @NonNull ImageView exitBtn, @NonNull TextView mode, @NonNull TextView shotCount,
      @NonNull TextView shotTime, @NonNull TextView socketTip, @NonNull ImageView startBtn,
      @NonNull TextView status, @NonNull FitImageView targetImg, @NonNull TextView targetName,
      @NonNull LinearLayout tvLeftLayout, @NonNull LinearLayout tvRightLayout,
      @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.bgDImg = bgDImg;
    this.bgImg = bgImg;
    this.bottomLayout = bottomLayout;
    this.clubName = clubName;
    this.countDownLayout = countDownLayout;
    this.countDownText = countDownText;
    this.exitBtn = exitBtn;
    this.mode = mode;
    this.shotCount = shotCount;
    this.shotTime = shotTime;
    this.socketTip = socketTip;
    this.startBtn = startBtn;
    this.status = status;
    this.targetImg = targetImg;
    this.targetName = targetName;
    this.tvLeftLayout = tvLeftLayout;
    this.tvRightLayout = tvRightLayout;
    this.userImg = userImg;
    this.userName = userName;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root's XML layout params against a
   * container, and the view stays detached; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityUTargetRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to inflate only so the root's layout params are built for it; attach is
   * always false there. When attachToParent is true the view is added by hand, and parent must
   * then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityUTargetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_u_target_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child fails only after the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so after a break, id holds the one that failed.
   * Example: a tree with actionbar_back and actionbar_layout but no actionbar_title breaks on the
   * third check, and the exception names actionbar_title; later ids are never looked up.
   */
  @NonNull
  public static ActivityUTargetRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.bg_d_img;
      FitImageView bgDImg = ViewBindings.findChildViewById(rootView, id);
      if (bgDImg == null) {
        break missingId;
      }

      id = R.id.bg_img;
      FitImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      FrameLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.shot_count;
      TextView shotCount = ViewBindings.findChildViewById(rootView, id);
      if (shotCount == null) {
        break missingId;
      }

      id = R.id.shot_time;
      TextView shotTime = ViewBindings.findChildViewById(rootView, id);
      if (shotTime == null) {
        break missingId;
      }

      id = R.id.socket_tip;
      TextView socketTip = ViewBindings.findChildViewById(rootView, id);
      if (socketTip == null) {
        break missingId;
      }

      id = R.id.start_btn;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.target_img;
      FitImageView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      id = R.id.target_name;
      TextView targetName = ViewBindings.findChildViewById(rootView, id);
      if (targetName == null) {
        break missingId;
      }

      id = R.id.tv_left_layout;
      LinearLayout tvLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLayout == null) {
        break missingId;
      }

      id = R.id.tv_right_layout;
      LinearLayout tvRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLayout == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Even when every child id is found, a root of any type other than RelativeLayout throws
      // ClassCastException here.
      return new ActivityUTargetRoomBinding((RelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, bgDImg, bgImg, bottomLayout, clubName, countDownLayout,
          countDownText, exitBtn, mode, shotCount, shotTime, socketTip, startBtn, status, targetImg,
          targetName, tvLeftLayout, tvRightLayout, userImg, userName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is ever returned half filled: the only outcomes are a complete object or this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
