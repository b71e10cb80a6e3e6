/*
 * Typed view binding for the layout resource activity_ar_target_hostage. It keeps one final,
 * non-null reference to each required child view plus the root RelativeLayout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by resource id
 * and throws if any is absent, so a constructed binding never holds a null view. The references
 * never change after construction, so one instance can be kept for the life of the inflated view
 * tree.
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
import com.mirozo.app.artarget.view.BulletLayout;
import com.mirozo.app.artarget.view.FullScreenTextureView;
import com.mirozo.app.artarget.view.KnnAdjustView;
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set exactly once there.
 */
public final class ActivityArTargetHostageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BulletLayout bulletLayout;

  @NonNull
  public final KnnAdjustView codeAdjustView;

  @NonNull
  public final FrameLayout confirmBg;

  @NonNull
  public final RoundTextView confirmBtn;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final FrameLayout countDownTextLayout;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final ResultBulletLayout endBulletLayout;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final ImageView endClose;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final View endLayoutBg;

  @NonNull
  public final TextView endMissionResult;

  @NonNull
  public final TextView endMissionType;

  @NonNull
  public final ImageView endOut;

  @NonNull
  public final TextView endScoreAll;

  @NonNull
  public final TextView endScoreAllTitle;

  @NonNull
  public final ShapeImageView endScoreImg;

  @NonNull
  public final TextView endScoreTime;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final FrameLayout endTopBg;

  @NonNull
  public final ImageView flashBtn;

  @NonNull
  public final TextView gunType;

  @NonNull
  public final RoundTextView keepStableTip;

  @NonNull
  public final TextView missionType;

  @NonNull
  public final TextView missionTypeTips;

  @NonNull
  public final TextView moveText;

  @NonNull
  public final ImageView outBtn;

  @NonNull
  public final TextView outdoorTip;

  @NonNull
  public final RelativeLayout outsideLayout;

  @NonNull
  public final FrameLayout paramLayout;

  @NonNull
  public final TextView rePrepare;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final ImageView shootAnimaImg;

  @NonNull
  public final TextView shootDistance;

  @NonNull
  public final FrameLayout shotRegion;

  @NonNull
  public final RoundLinearLayout tapeLayout;

  @NonNull
  public final TapeVerticalView tapeView;

  @NonNull
  public final TextView targetPaperType;

  @NonNull
  public final TextView targetType;

  @NonNull
  public final FullScreenTextureView textureView;

  /**
   * Stores the arguments without checking them; bind is the only caller, and it rejects a null
   * view before getting here, so the non-null contract rests on bind.
   */
  private ActivityArTargetHostageBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull ResultBulletLayout endBulletLayout,
      @NonNull LinearLayout endCenterLayout, @NonNull ImageView endClose,
      @NonNull LinearLayout endLayout, @NonNull View endLayoutBg,
      @NonNull TextView endMissionResult, @NonNull TextView endMissionType,
      @NonNull ImageView endOut, @NonNull TextView endScoreAll,
      @NonNull TextView endScoreAllTitle, @NonNull ShapeImageView endScoreImg,
      @NonNull TextView endScoreTime, @NonNull TextView endTitle,
      @NonNull FrameLayout endTopBg, @NonNull ImageView flashBtn, @NonNull TextView gunType,
      @NonNull RoundTextView keepStableTip, @NonNull TextView missionType,
      @NonNull TextView missionTypeTips, @NonNull TextView moveText, @NonNull ImageView outBtn,
      @NonNull TextView outdoorTip, @NonNull RelativeLayout outsideLayout,
      @NonNull FrameLayout paramLayout, @NonNull TextView rePrepare, @NonNull ImageView settingBtn,
      @NonNull LinearLayout settingLayout, @NonNull ImageView shootAnimaImg,
      @NonNull TextView shootDistance, @NonNull FrameLayout shotRegion,
      @NonNull RoundLinearLayout tapeLayout, @NonNull TapeVerticalView tapeView,
      @NonNull TextView targetPaperType, @NonNull TextView targetType,
      @NonNull FullScreenTextureView textureView) {
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.codeAdjustView = codeAdjustView;
    this.confirmBg = confirmBg;
    this.confirmBtn = confirmBtn;
    this.countDownText = countDownText;
    this.countDownTextLayout = countDownTextLayout;
    this.countDownTime = countDownTime;
    this.endBulletLayout = endBulletLayout;
    this.endCenterLayout = endCenterLayout;
    this.endClose = endClose;
    this.endLayout = endLayout;
    this.endLayoutBg = endLayoutBg;
    this.endMissionResult = endMissionResult;
    this.endMissionType = endMissionType;
    this.endOut = endOut;
    this.endScoreAll = endScoreAll;
    this.endScoreAllTitle = endScoreAllTitle;
    this.endScoreImg = endScoreImg;
    this.endScoreTime = endScoreTime;
    this.endTitle = endTitle;
    this.endTopBg = endTopBg;
    this.flashBtn = flashBtn;
    this.gunType = gunType;
    this.keepStableTip = keepStableTip;
    this.missionType = missionType;
    this.missionTypeTips = missionTypeTips;
    this.moveText = moveText;
    this.outBtn = outBtn;
    this.outdoorTip = outdoorTip;
    this.outsideLayout = outsideLayout;
    this.paramLayout = paramLayout;
    this.rePrepare = rePrepare;
    this.settingBtn = settingBtn;
    this.settingLayout = settingLayout;
    this.shootAnimaImg = shootAnimaImg;
    this.shootDistance = shootDistance;
    this.shotRegion = shotRegion;
    this.tapeLayout = tapeLayout;
    this.tapeView = tapeView;
    this.targetPaperType = targetPaperType;
    this.targetType = targetType;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArTargetHostageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetHostageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root. With
    // true, LayoutInflater would return the parent, and bind would then search the wrong tree and
    // cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_ar_target_hostage, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the layout root as a child of parent; the new view
      // is added before bind checks it, so a missing-view exception still leaves it attached.
      parent.addView(root);
    }
    // Lookup and validation happen only in bind, so inflate and a direct call to bind on an
    // existing view behave the same.
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetHostageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its id.
    int id;
    // A labelled block stands in for 42 nested ifs: any break jumps straight past the return to
    // the exception code. For example, if bulletLayout is found but code_adjust_view is missing,
    // id is R.id.code_adjust_view at the break, and the message names that entry.
    missingId: {
      // Lookups run in field order. When several views are missing, only the first in this order
      // is reported; the others are never reached.
      id = R.id.bulletLayout;
      BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      // Each step sets id before the lookup. Swapping the two lines would report the previous,
      // already found view as the missing one.
      id = R.id.code_adjust_view;
      KnnAdjustView codeAdjustView = ViewBindings.findChildViewById(rootView, id);
      if (codeAdjustView == null) {
        break missingId;
      }

      id = R.id.confirm_bg;
      FrameLayout confirmBg = ViewBindings.findChildViewById(rootView, id);
      if (confirmBg == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RoundTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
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

      id = R.id.count_down_time;
      TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.end_bulletLayout;
      ResultBulletLayout endBulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (endBulletLayout == null) {
        break missingId;
      }

      id = R.id.end_center_layout;
      LinearLayout endCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (endCenterLayout == null) {
        break missingId;
      }

      id = R.id.end_close;
      ImageView endClose = ViewBindings.findChildViewById(rootView, id);
      if (endClose == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.end_layout_bg;
      // Declared as a plain View, so any view type under end_layout_bg is accepted; the typed
      // lookups above and below instead rely on the generic return type of findChildViewById.
      View endLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutBg == null) {
        break missingId;
      }

      id = R.id.end_mission_result;
      TextView endMissionResult = ViewBindings.findChildViewById(rootView, id);
      if (endMissionResult == null) {
        break missingId;
      }

      id = R.id.end_mission_type;
      TextView endMissionType = ViewBindings.findChildViewById(rootView, id);
      if (endMissionType == null) {
        break missingId;
      }

      id = R.id.end_out;
      ImageView endOut = ViewBindings.findChildViewById(rootView, id);
      if (endOut == null) {
        break missingId;
      }

      id = R.id.end_score_all;
      TextView endScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (endScoreAll == null) {
        break missingId;
      }

      id = R.id.end_score_all_title;
      TextView endScoreAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (endScoreAllTitle == null) {
        break missingId;
      }

      id = R.id.end_score_img;
      ShapeImageView endScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (endScoreImg == null) {
        break missingId;
      }

      id = R.id.end_score_time;
      TextView endScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (endScoreTime == null) {
        break missingId;
      }

      id = R.id.end_title;
      TextView endTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.end_top_bg;
      FrameLayout endTopBg = ViewBindings.findChildViewById(rootView, id);
      if (endTopBg == null) {
        break missingId;
      }

      id = R.id.flash_btn;
      ImageView flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.gun_type;
      TextView gunType = ViewBindings.findChildViewById(rootView, id);
      if (gunType == null) {
        break missingId;
      }

      id = R.id.keep_stable_tip;
      RoundTextView keepStableTip = ViewBindings.findChildViewById(rootView, id);
      if (keepStableTip == null) {
        break missingId;
      }

      id = R.id.mission_type;
      TextView missionType = ViewBindings.findChildViewById(rootView, id);
      if (missionType == null) {
        break missingId;
      }

      id = R.id.mission_type_tips;
      TextView missionTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (missionTypeTips == null) {
        break missingId;
      }

      id = R.id.move_text;
      TextView moveText = ViewBindings.findChildViewById(rootView, id);
      if (moveText == null) {
        break missingId;
      }

      id = R.id.out_btn;
      ImageView outBtn = ViewBindings.findChildViewById(rootView, id);
      if (outBtn == null) {
        break missingId;
      }

      id = R.id.outdoor_tip;
      TextView outdoorTip = ViewBindings.findChildViewById(rootView, id);
      if (outdoorTip == null) {
        break missingId;
      }

      // No null check is needed here, since rootView is @NonNull; the only failure is a root that
      // is not a RelativeLayout.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

      // The lookup sequence resumes after the root cast; id still holds R.id.outdoor_tip until
      // this assignment, but no break can happen in between.
      id = R.id.param_layout;
      FrameLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.re_prepare;
      TextView rePrepare = ViewBindings.findChildViewById(rootView, id);
      if (rePrepare == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.shoot_anima_img;
      ImageView shootAnimaImg = ViewBindings.findChildViewById(rootView, id);
      if (shootAnimaImg == null) {
        break missingId;
      }

      id = R.id.shoot_distance;
      TextView shootDistance = ViewBindings.findChildViewById(rootView, id);
      if (shootDistance == null) {
        break missingId;
      }

      id = R.id.shot_region;
      FrameLayout shotRegion = ViewBindings.findChildViewById(rootView, id);
      if (shotRegion == null) {
        break missingId;
      }

      id = R.id.tape_layout;
      RoundLinearLayout tapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapeLayout == null) {
        break missingId;
      }

      id = R.id.tape_view;
      TapeVerticalView tapeView = ViewBindings.findChildViewById(rootView, id);
      if (tapeView == null) {
        break missingId;
      }

      id = R.id.target_paper_type;
      TextView targetPaperType = ViewBindings.findChildViewById(rootView, id);
      if (targetPaperType == null) {
        break missingId;
      }

      id = R.id.target_type;
      TextView targetType = ViewBindings.findChildViewById(rootView, id);
      if (targetType == null) {
        break missingId;
      }

      id = R.id.textureView;
      // Last required lookup; once it succeeds, every local passed to the constructor is known to
      // be non-null.
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Reachable only when no break fired. rootView is cast again for the rootView field, giving
      // the same object as outsideLayout.
      return new ActivityArTargetHostageBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout, countDownTime,
          endBulletLayout, endCenterLayout, endClose, endLayout, endLayoutBg, endMissionResult,
          endMissionType, endOut, endScoreAll, endScoreAllTitle, endScoreImg, endScoreTime,
          endTitle, endTopBg, flashBtn, gunType, keepStableTip, missionType, missionTypeTips,
          moveText, outBtn, outdoorTip, outsideLayout, paramLayout, rePrepare, settingBtn,
          settingLayout, shootAnimaImg, shootDistance, shotRegion, tapeLayout, tapeView,
          targetPaperType, targetType, textureView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the id name is thrown rather than returning null, so callers
    // get a binding whose fields are all present or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
