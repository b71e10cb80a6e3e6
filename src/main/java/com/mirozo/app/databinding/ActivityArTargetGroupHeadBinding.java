/*
 * Turns the activity_ar_target_group_head layout into one object that holds a typed, non-null
 * reference to each of 45 named views plus the root RelativeLayout. Callers use one of the two
 * inflate overloads to build the view tree, or call bind on a tree they already have. Both paths
 * go through bind, which looks up each required ID in a fixed order and builds the object only if
 * every lookup succeeds. The first ID that is not found stops the lookups and raises a
 * NullPointerException naming that ID. Once built, the fields are final and never change, so the
 * binding always points at the views of the tree it was made from.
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
 * Holds the views of one inflated activity_ar_target_group_head tree. Instances come only from
 * bind, because the constructor is private, so every field has already passed bind's null checks.
 * Reuse the instance instead of calling findViewById again; a new instance is needed only for a
 * new tree.
 */
public final class ActivityArTargetGroupHeadBinding implements ViewBinding {
  /**
   * The root RelativeLayout. It stays private and is read through getRoot, which the ViewBinding
   * interface requires; outsideLayout points at the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is annotated NonNull because bind returns a binding only after
   * its lookup found a view. Adding an ID to the layout without adding it to bind leaves the field
   * unset. Removing a view from the layout makes bind throw instead of yielding a null field.
   */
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
  public final TextView endAverageAll;

  @NonNull
  public final ResultBulletLayout endBulletLayout;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final ImageView endClose;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * Typed as plain View, so only the methods of View are available without a cast.
   */
  @NonNull
  public final View endLayoutBg;

  @NonNull
  public final TextView endMissionResult;

  @NonNull
  public final ImageView endOut;

  @NonNull
  public final TextView endScoreAll;

  @NonNull
  public final TextView endScoreAllTitle;

  @NonNull
  public final ShapeImageView endScoreImg;

  @NonNull
  public final RelativeLayout endScoreImgLayout;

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
  public final TextView moveText;

  @NonNull
  public final ImageView outBtn;

  @NonNull
  public final TextView outdoorTip;

  /**
   * The same object as rootView, exposed publicly under its layout ID. bind does not look this one
   * up; it casts the root to RelativeLayout instead.
   */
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
  public final TextView shootAllCount;

  @NonNull
  public final ImageView shootAnimaImg;

  @NonNull
  public final TextView shootDistance;

  @NonNull
  public final TextView shootNowCount;

  @NonNull
  public final TextView shootNowRing;

  @NonNull
  public final TextView shootNowRingTitle;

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
   * Private so that bind, after checking every lookup, is the only way to build a binding. The
   * parameters follow the same alphabetical order as the fields, and each one is stored unchanged
   * in the field of the same name. Rearranging the parameters breaks the call at the end of bind
   * unless both are changed together; when two adjacent parameters share a type, the compiler will
   * not catch the mistake.
   */
  private ActivityArTargetGroupHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull TextView endAverageAll,
      @NonNull ResultBulletLayout endBulletLayout, @NonNull LinearLayout endCenterLayout,
      @NonNull ImageView endClose, @NonNull LinearLayout endLayout, @NonNull View endLayoutBg,
      @NonNull TextView endMissionResult, @NonNull ImageView endOut, @NonNull TextView endScoreAll,
      @NonNull TextView endScoreAllTitle, @NonNull ShapeImageView endScoreImg,
      @NonNull RelativeLayout endScoreImgLayout, @NonNull TextView endScoreTime,
      @NonNull TextView endTitle, @NonNull FrameLayout endTopBg, @NonNull ImageView flashBtn,
      @NonNull TextView gunType, @NonNull RoundTextView keepStableTip, @NonNull TextView moveText,
      @NonNull ImageView outBtn, @NonNull TextView outdoorTip,
      @NonNull RelativeLayout outsideLayout, @NonNull FrameLayout paramLayout,
      @NonNull TextView rePrepare, @NonNull ImageView settingBtn,
      @NonNull LinearLayout settingLayout, @NonNull TextView shootAllCount,
      @NonNull ImageView shootAnimaImg, @NonNull TextView shootDistance,
      @NonNull TextView shootNowCount, @NonNull TextView shootNowRing,
      @NonNull TextView shootNowRingTitle, @NonNull FrameLayout shotRegion,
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
    this.endAverageAll = endAverageAll;
    this.endBulletLayout = endBulletLayout;
    this.endCenterLayout = endCenterLayout;
    this.endClose = endClose;
    this.endLayout = endLayout;
    this.endLayoutBg = endLayoutBg;
    this.endMissionResult = endMissionResult;
    this.endOut = endOut;
    this.endScoreAll = endScoreAll;
    this.endScoreAllTitle = endScoreAllTitle;
    this.endScoreImg = endScoreImg;
    this.endScoreImgLayout = endScoreImgLayout;
    this.endScoreTime = endScoreTime;
    this.endTitle = endTitle;
    this.endTopBg = endTopBg;
    this.flashBtn = flashBtn;
    this.gunType = gunType;
    this.keepStableTip = keepStableTip;
    this.moveText = moveText;
    this.outBtn = outBtn;
    this.outdoorTip = outdoorTip;
    this.outsideLayout = outsideLayout;
    this.paramLayout = paramLayout;
    this.rePrepare = rePrepare;
    this.settingBtn = settingBtn;
    this.settingLayout = settingLayout;
    this.shootAllCount = shootAllCount;
    this.shootAnimaImg = shootAnimaImg;
    this.shootDistance = shootDistance;
    this.shootNowCount = shootNowCount;
    this.shootNowRing = shootNowRing;
    this.shootNowRingTitle = shootNowRingTitle;
    this.shotRegion = shotRegion;
    this.tapeLayout = tapeLayout;
    this.tapeView = tapeView;
    this.targetPaperType = targetPaperType;
    this.targetType = targetType;
    this.textureView = textureView;
  }

  /**
   * Returns the RelativeLayout the binding was built from. An activity passes it to
   * setContentView, and a parent adds it to the view hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent and attaches nothing, so the caller must add getRoot() to a
   * hierarchy. The root's layout params come from inflating without a parent view.
   */
  @NonNull
  public static ActivityArTargetGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent if asked, and binds the views. The lookups in bind
   * run after the tree is built and after it is attached, so an ID missing from the layout still
   * throws, even though the root is already in parent.
   */
  @NonNull
  public static ActivityArTargetGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. This way inflate returns the
    // layout's own root rather than parent, so bind receives the RelativeLayout it expects. parent
    // is still used to work out the layout params.
    View root = inflater.inflate(R.layout.activity_ar_target_group_head, parent, false);
    // When attachToParent is true, parent must not be null; parent.addView would throw a
    // NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required view under rootView and builds the binding. Each lookup uses
   * ViewBindings.findChildViewById, which searches only among the descendants of rootView's
   * children, not rootView itself. The IDs are checked in the order written, and the first one
   * missing ends the search.
   */
  @NonNull
  public static ActivityArTargetGroupHeadBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress. After a break it still holds the ID that failed, and
    // the error message reads it below the block.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with one break. If
    // all lookups succeed, the return at the end of the block means the code after it never runs.
    missingId: {
      // Each step sets id before its lookup so that a break leaves id naming the view that was not
      // found. For example, if confirm_btn is absent, the four earlier lookups succeed, id is set
      // to R.id.confirm_btn, the lookup returns null, and the message names confirm_btn.
      id = R.id.bulletLayout;
      BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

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

      id = R.id.end_average_all;
      TextView endAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (endAverageAll == null) {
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
      View endLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutBg == null) {
        break missingId;
      }

      id = R.id.end_mission_result;
      TextView endMissionResult = ViewBindings.findChildViewById(rootView, id);
      if (endMissionResult == null) {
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

      id = R.id.end_score_img_layout;
      RelativeLayout endScoreImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (endScoreImgLayout == null) {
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

      // The root is not searched by ID, because findChildViewById never matches rootView itself.
      // It is cast directly instead. If the root is not a RelativeLayout, the cast throws a
      // ClassCastException, not the missing-ID error, and only after all the lookups above have
      // succeeded.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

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

      id = R.id.shoot_all_count;
      TextView shootAllCount = ViewBindings.findChildViewById(rootView, id);
      if (shootAllCount == null) {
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

      id = R.id.shoot_now_count;
      TextView shootNowCount = ViewBindings.findChildViewById(rootView, id);
      if (shootNowCount == null) {
        break missingId;
      }

      id = R.id.shoot_now_ring;
      TextView shootNowRing = ViewBindings.findChildViewById(rootView, id);
      if (shootNowRing == null) {
        break missingId;
      }

      id = R.id.shoot_now_ring_title;
      TextView shootNowRingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shootNowRingTitle == null) {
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
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Every lookup succeeded, so all arguments are non-null. rootView is cast again for the
      // private root field, so rootView and outsideLayout are the same object. The argument list
      // must match the constructor's parameter order exactly.
      return new ActivityArTargetGroupHeadBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout, countDownTime,
          endAverageAll, endBulletLayout, endCenterLayout, endClose, endLayout, endLayoutBg,
          endMissionResult, endOut, endScoreAll, endScoreAllTitle, endScoreImg, endScoreImgLayout,
          endScoreTime, endTitle, endTopBg, flashBtn, gunType, keepStableTip, moveText, outBtn,
          outdoorTip, outsideLayout, paramLayout, rePrepare, settingBtn, settingLayout,
          shootAllCount, shootAnimaImg, shootDistance, shootNowCount, shootNowRing,
          shootNowRingTitle, shotRegion, tapeLayout, tapeView, targetPaperType, targetType,
          textureView);
    }
    // Reached only through a break, so id holds the first ID that could not be found.
    // getResourceName turns it into a name of the form package:id/entry, so the message shows the
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout variant without one of the required IDs fails here on every bind, not later at
    // first use. The exception type is NullPointerException, so callers that catch it catch this
    // case as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
