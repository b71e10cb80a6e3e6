/*
 * Binds one inflated screen layout to typed references, so callers reach its views through fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated root to bind, and both paths end in bind. bind looks up
 * each required child by id, stops at the first one it cannot find, and otherwise builds the
 * object through the private constructor. The result holds the root RelativeLayout and sixty-two
 * public view fields, one of which is the root again. Nothing is shared between instances, and
 * each call to bind makes a new object over the view tree it is given.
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
 * Holds the views of one layout instance and implements ViewBinding, whose single method getRoot
 * lets generic code reach the root. Instances come only from bind, because the constructor is
 * private.
 */
public final class ActivityArTargetKnnTwoAccuracyBinding implements ViewBinding {
  /**
   * The top of the view tree that bind was given, already cast to RelativeLayout. getRoot returns
   * it, and outsideLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and non-null once the object exists, because bind refuses to
   * build the object when any of them is missing. Callers need no null checks, but every reference
   * belongs to the one tree passed to bind.
   */
  @NonNull
  public final BulletLayout bulletLayout;

  /**
   * Typed as the app's own view class, so bind also fails with ClassCastException if the layout
   * puts a view of a different class under code_adjust_view; the same holds for every field with a
   * custom type.
   */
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
  public final LinearLayout countDownTimeLayout;

  @NonNull
  public final TextView endAverageAll;

  @NonNull
  public final RoundLinearLayout endBottomLayout;

  /**
   * Looked up under end_bulletLayout, an id distinct from the one used for bulletLayout, so these
   * two fields never refer to the same view.
   */
  @NonNull
  public final ResultBulletLayout endBulletLayout;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final LinearLayout endCenterLayout3;

  @NonNull
  public final ImageView endClose;

  @NonNull
  public final TextView endCountAll;

  @NonNull
  public final TextView endCountAllTitle;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods, and bind accepts any
   * view class under this id.
   */
  @NonNull
  public final View endLayoutBg;

  @NonNull
  public final ImageView endOut;

  /**
   * The end score fields run 10, 5, 6, 7, 8, 9 because they follow name order, not number order.
   * The target score fields and the constructor parameters follow the same order.
   */
  @NonNull
  public final TextView endScore10;

  @NonNull
  public final TextView endScore5;

  @NonNull
  public final TextView endScore6;

  @NonNull
  public final TextView endScore7;

  @NonNull
  public final TextView endScore8;

  @NonNull
  public final TextView endScore9;

  @NonNull
  public final TextView endScoreAll;

  @NonNull
  public final TextView endScoreAllTitle;

  @NonNull
  public final ShapeImageView endScoreImg;

  @NonNull
  public final TextView endScoreTime;

  @NonNull
  public final TextView endScoreTips;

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

  /**
   * Plain View like endLayoutBg, so no class check applies to it or to line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView moveText;

  @NonNull
  public final ImageView outBtn;

  @NonNull
  public final TextView outdoorTip;

  /**
   * The same object as rootView. bind fills it by casting the root, not by a child lookup, so a
   * change made through one field is seen through the other.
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
  public final TextView targetCountAll;

  @NonNull
  public final TextView targetNowShoot;

  @NonNull
  public final TextView targetPaperType;

  @NonNull
  public final TextView targetScore10;

  @NonNull
  public final TextView targetScore5;

  @NonNull
  public final TextView targetScore6;

  @NonNull
  public final TextView targetScore7;

  @NonNull
  public final TextView targetScore8;

  @NonNull
  public final TextView targetScore9;

  @NonNull
  public final TextView targetScoreAll;

  @NonNull
  public final TextView targetType;

  @NonNull
  public final FullScreenTextureView textureView;

  /**
   * Only bind calls this, and only after every lookup has succeeded. It just stores the references
   * and checks nothing itself, so the argument order in bind is the only thing that puts each view
   * in its right field.
   */
  private ActivityArTargetKnnTwoAccuracyBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull LinearLayout countDownTimeLayout,
      @NonNull TextView endAverageAll, @NonNull RoundLinearLayout endBottomLayout,
      @NonNull ResultBulletLayout endBulletLayout, @NonNull LinearLayout endCenterLayout,
      @NonNull LinearLayout endCenterLayout3, @NonNull ImageView endClose,
      @NonNull TextView endCountAll, @NonNull TextView endCountAllTitle,
      @NonNull LinearLayout endLayout, @NonNull View endLayoutBg, @NonNull ImageView endOut,
      @NonNull TextView endScore10, @NonNull TextView endScore5, @NonNull TextView endScore6,
      @NonNull TextView endScore7, @NonNull TextView endScore8, @NonNull TextView endScore9,
      @NonNull TextView endScoreAll, @NonNull TextView endScoreAllTitle,
      @NonNull ShapeImageView endScoreImg, @NonNull TextView endScoreTime,
      @NonNull TextView endScoreTips, @NonNull TextView endTitle, @NonNull FrameLayout endTopBg,
      @NonNull ImageView flashBtn, @NonNull TextView gunType,
      @NonNull RoundTextView keepStableTip, @NonNull View line1, @NonNull View line2,
      @NonNull TextView moveText, @NonNull ImageView outBtn, @NonNull TextView outdoorTip,
      @NonNull RelativeLayout outsideLayout, @NonNull FrameLayout paramLayout,
      @NonNull TextView rePrepare, @NonNull ImageView settingBtn,
      @NonNull LinearLayout settingLayout, @NonNull ImageView shootAnimaImg,
      @NonNull TextView shootDistance, @NonNull FrameLayout shotRegion,
      @NonNull RoundLinearLayout tapeLayout, @NonNull TapeVerticalView tapeView,
      @NonNull TextView targetCountAll, @NonNull TextView targetNowShoot,
      @NonNull TextView targetPaperType, @NonNull TextView targetScore10,
      @NonNull TextView targetScore5, @NonNull TextView targetScore6,
      @NonNull TextView targetScore7, @NonNull TextView targetScore8,
      @NonNull TextView targetScore9, @NonNull TextView targetScoreAll,
      @NonNull TextView targetType, @NonNull FullScreenTextureView textureView) {
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.codeAdjustView = codeAdjustView;
    this.confirmBg = confirmBg;
    this.confirmBtn = confirmBtn;
    this.countDownText = countDownText;
    this.countDownTextLayout = countDownTextLayout;
    this.countDownTime = countDownTime;
    this.countDownTimeLayout = countDownTimeLayout;
    this.endAverageAll = endAverageAll;
    this.endBottomLayout = endBottomLayout;
    this.endBulletLayout = endBulletLayout;
    this.endCenterLayout = endCenterLayout;
    this.endCenterLayout3 = endCenterLayout3;
    this.endClose = endClose;
    this.endCountAll = endCountAll;
    this.endCountAllTitle = endCountAllTitle;
    this.endLayout = endLayout;
    this.endLayoutBg = endLayoutBg;
    this.endOut = endOut;
    this.endScore10 = endScore10;
    this.endScore5 = endScore5;
    this.endScore6 = endScore6;
    this.endScore7 = endScore7;
    this.endScore8 = endScore8;
    this.endScore9 = endScore9;
    this.endScoreAll = endScoreAll;
    this.endScoreAllTitle = endScoreAllTitle;
    this.endScoreImg = endScoreImg;
    this.endScoreTime = endScoreTime;
    this.endScoreTips = endScoreTips;
    this.endTitle = endTitle;
    this.endTopBg = endTopBg;
    this.flashBtn = flashBtn;
    this.gunType = gunType;
    this.keepStableTip = keepStableTip;
    this.line1 = line1;
    this.line2 = line2;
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
    this.targetCountAll = targetCountAll;
    this.targetNowShoot = targetNowShoot;
    this.targetPaperType = targetPaperType;
    this.targetScore10 = targetScore10;
    this.targetScore5 = targetScore5;
    this.targetScore6 = targetScore6;
    this.targetScore7 = targetScore7;
    this.targetScore8 = targetScore8;
    this.targetScore9 = targetScore9;
    this.targetScoreAll = targetScoreAll;
    this.targetType = targetType;
    this.textureView = textureView;
  }

  /**
   * Returns the same RelativeLayout on every call. For an object made by inflate, this is the
   * newly inflated layout root, never the parent passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a window or
   * container itself, for example with setContentView(binding.getRoot()). With no parent,
   * LayoutInflater builds no layout parameters for the root from its layout attributes.
   */
  @NonNull
  public static ActivityArTargetKnnTwoAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetKnnTwoAccuracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach
    // set, LayoutInflater returns the parent rather than the new root, and bind would then search
    // and cast the wrong view. Passing parent still lets the root's layout parameters be built for
    // that parent type.
    View root = inflater.inflate(R.layout.activity_ar_target_knn_two_accuracy, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, the addView call
    // throws NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required child is missing, the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries all the required ids, whether it came from inflate or
   * from elsewhere. The root must be a RelativeLayout, and every id below must resolve to a view
   * of the declared type; otherwise bind throws and never returns a partial object.
   */
  @NonNull
  public static ActivityArTargetKnnTwoAccuracyBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. After a break it still names the view that was not
    // found, and the message at the end reports that name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path, and only a full pass
    // reaches the return inside it. Lookups run in a fixed order and stop at the first miss. For
    // example, if both confirm_btn and tape_view are absent, the message names confirm_btn, and
    // tape_view is never searched.
    missingId: {
      id = R.id.bulletLayout;
      // findChildViewById searches the views beneath rootView for this id and returns null when
      // none matches. The result is cast to the declared local type, so a view of an unrelated
      // class under this id fails here with ClassCastException rather than with the missing-view
      // message.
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

      id = R.id.count_down_time_layout;
      LinearLayout countDownTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_average_all;
      TextView endAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (endAverageAll == null) {
        break missingId;
      }

      id = R.id.end_bottom_layout;
      RoundLinearLayout endBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (endBottomLayout == null) {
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

      id = R.id.end_center_layout3;
      LinearLayout endCenterLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (endCenterLayout3 == null) {
        break missingId;
      }

      id = R.id.end_close;
      ImageView endClose = ViewBindings.findChildViewById(rootView, id);
      if (endClose == null) {
        break missingId;
      }

      id = R.id.end_count_all;
      TextView endCountAll = ViewBindings.findChildViewById(rootView, id);
      if (endCountAll == null) {
        break missingId;
      }

      id = R.id.end_count_all_title;
      TextView endCountAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (endCountAllTitle == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.end_layout_bg;
      // Declared as plain View, so any class found under end_layout_bg is accepted and no cast can
      // fail for it; line1 and line2 below work the same way.
      View endLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutBg == null) {
        break missingId;
      }

      id = R.id.end_out;
      ImageView endOut = ViewBindings.findChildViewById(rootView, id);
      if (endOut == null) {
        break missingId;
      }

      id = R.id.end_score_10;
      TextView endScore10 = ViewBindings.findChildViewById(rootView, id);
      if (endScore10 == null) {
        break missingId;
      }

      id = R.id.end_score_5;
      TextView endScore5 = ViewBindings.findChildViewById(rootView, id);
      if (endScore5 == null) {
        break missingId;
      }

      id = R.id.end_score_6;
      TextView endScore6 = ViewBindings.findChildViewById(rootView, id);
      if (endScore6 == null) {
        break missingId;
      }

      id = R.id.end_score_7;
      TextView endScore7 = ViewBindings.findChildViewById(rootView, id);
      if (endScore7 == null) {
        break missingId;
      }

      id = R.id.end_score_8;
      TextView endScore8 = ViewBindings.findChildViewById(rootView, id);
      if (endScore8 == null) {
        break missingId;
      }

      id = R.id.end_score_9;
      TextView endScore9 = ViewBindings.findChildViewById(rootView, id);
      if (endScore9 == null) {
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

      id = R.id.end_score_tips;
      TextView endScoreTips = ViewBindings.findChildViewById(rootView, id);
      if (endScoreTips == null) {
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      // The root fills the part of outsideLayout through a cast, with no lookup and no null check.
      // A root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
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

      id = R.id.target_count_all;
      TextView targetCountAll = ViewBindings.findChildViewById(rootView, id);
      if (targetCountAll == null) {
        break missingId;
      }

      id = R.id.target_now_shoot;
      TextView targetNowShoot = ViewBindings.findChildViewById(rootView, id);
      if (targetNowShoot == null) {
        break missingId;
      }

      id = R.id.target_paper_type;
      TextView targetPaperType = ViewBindings.findChildViewById(rootView, id);
      if (targetPaperType == null) {
        break missingId;
      }

      id = R.id.target_score_10;
      TextView targetScore10 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore10 == null) {
        break missingId;
      }

      id = R.id.target_score_5;
      TextView targetScore5 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore5 == null) {
        break missingId;
      }

      id = R.id.target_score_6;
      TextView targetScore6 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore6 == null) {
        break missingId;
      }

      id = R.id.target_score_7;
      TextView targetScore7 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore7 == null) {
        break missingId;
      }

      id = R.id.target_score_8;
      TextView targetScore8 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore8 == null) {
        break missingId;
      }

      id = R.id.target_score_9;
      TextView targetScore9 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore9 == null) {
        break missingId;
      }

      id = R.id.target_score_all;
      TextView targetScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (targetScoreAll == null) {
        break missingId;
      }

      id = R.id.target_type;
      TextView targetType = ViewBindings.findChildViewById(rootView, id);
      if (targetType == null) {
        break missingId;
      }

      id = R.id.textureView;
      // The last lookup. Reaching the next statement means all sixty-one child views were found
      // with the expected classes.
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Many of them share the
      // type TextView, so swapping endScore5 and endScore6, for example, still compiles but shows
      // each score in the other's view. The root is cast again here, and this cannot fail because
      // the same cast already succeeded for outsideLayout.
      return new ActivityArTargetKnnTwoAccuracyBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout, countDownTime,
          countDownTimeLayout, endAverageAll, endBottomLayout, endBulletLayout, endCenterLayout,
          endCenterLayout3, endClose, endCountAll, endCountAllTitle, endLayout, endLayoutBg,
          endOut, endScore10, endScore5, endScore6, endScore7, endScore8, endScore9, endScoreAll,
          endScoreAllTitle, endScoreImg, endScoreTime, endScoreTips, endTitle, endTopBg, flashBtn,
          gunType, keepStableTip, line1, line2, moveText, outBtn, outdoorTip, outsideLayout,
          paramLayout, rePrepare, settingBtn, settingLayout, shootAnimaImg, shootDistance,
          shotRegion, tapeLayout, tapeView, targetCountAll, targetNowShoot, targetPaperType,
          targetScore10, targetScore5, targetScore6, targetScore7, targetScore8, targetScore9,
          targetScoreAll, targetType, textureView);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name in the
    // form package:type/entry, so a miss on confirm_btn gives a message ending in :id/confirm_btn.
    // If the id were unknown to these resources, this call would itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so any caller that gets a result can rely on
    // every field being set. A layout mismatch therefore surfaces at bind time rather than at a
    // view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
