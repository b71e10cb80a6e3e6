/*
 * Gives typed, final references to the views of the activity_u_target_room_type2 layout. It
 * follows the same shape as ActivityUTargetRoomBinding, with one addition: it also requires a
 * RelativeLayout with id target_layout, checked between target_img and target_name. Both inflate
 * methods end in bind, and callers with an existing tree may call bind directly. bind either
 * returns a binding holding every view or throws naming the first id it could not find. The root
 * must be a RelativeLayout.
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

public final class ActivityUTargetRoomType2Binding implements ViewBinding {
  /**
   * The root kept for getRoot; it has the RelativeLayout type that bind casts the root to.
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

  /**
   * The only view this binding requires beyond ActivityUTargetRoomBinding. A type2 layout without
   * target_layout fails in bind even if every other id is present.
   */
  @NonNull
  public final RelativeLayout targetLayout;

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

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null. The argument order must match the call in bind, because neighbouring parameters
   * share types and a swap would still compile.
   */
  private ActivityUTargetRoomType2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull FitImageView bgDImg, @NonNull FitImageView bgImg,
      @NonNull LinearLayout bottomLayout, @NonNull TextView clubName,
      @NonNull FrameLayout countDownLayout, @NonNull TextView countDownText,
      @NonNull ImageView exitBtn, @NonNull TextView mode, @NonNull TextView shotCount,
      @NonNull TextView shotTime, @NonNull TextView socketTip, @NonNull ImageView startBtn,
      @NonNull TextView status, @NonNull FitImageView targetImg,
      @NonNull RelativeLayout targetLayout, @NonNull TextView targetName,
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
    this.targetLayout = targetLayout;
    this.targetName = targetName;
    this.tvLeftLayout = tvLeftLayout;
    this.tvRightLayout = tvRightLayout;
    this.userImg = userImg;
    this.userName = userName;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's XML layout params are ignored; the
   * caller attaches getRoot wherever it is shown.
   */
  @NonNull
  public static ActivityUTargetRoomType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only, since inflate is always called with attach false. When
   * attachToParent is true the root is added by hand, and a null parent then throws
   * NullPointerException from addView.
   */
  @NonNull
  public static ActivityUTargetRoomType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_u_target_room_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any addView, so a missing child throws with the root already sitting in
    // parent.
    return bind(root);
  }

  /**
   * Each lookup first records its id in id, so a break leaves the failing one behind. Example: if
   * target_img is found but target_layout is absent, the break happens there, and the message
   * names target_layout; target_name and the ids after it are never looked up.
   */
  @NonNull
  public static ActivityUTargetRoomType2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The last statement in the block returns, so the code after the closing brace runs only by
    // break, that is, only when a view is missing.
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

      // Its type is RelativeLayout, so a view with this id of another class would fail the
      // assignment.
      id = R.id.target_layout;
      RelativeLayout targetLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetLayout == null) {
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

      // The cast requires the root itself to be a RelativeLayout; any other root throws
      // ClassCastException here even when every child id was found.
      return new ActivityUTargetRoomType2Binding((RelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, bgDImg, bgImg, bottomLayout, clubName, countDownLayout,
          countDownText, exitBtn, mode, shotCount, shotTime, socketTip, startBtn, status, targetImg,
          targetLayout, targetName, tvLeftLayout, tvRightLayout, userImg, userName);
    }
    // Converts the failing numeric id into its package:type/name resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try; a binding is never produced with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
