/*
 * Holds typed references to every view the activity_ar_target_cs_annulus layout needs, so callers
 * reach them through fields instead of repeated findViewById calls. Either inflate overload
 * inflates that layout and hands the root to bind. bind looks up each required child by its R.id
 * and checks that it is present. Only when all are found does it call the private constructor,
 * which copies every reference into a final field. bind stops at the first absent ID and throws,
 * so an object of this class never exists with a null field. The root RelativeLayout is exposed
 * both through getRoot and as outsideLayout.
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
 * Implements ViewBinding, so code written against that interface can get the root through getRoot
 * without knowing the concrete fields. Fields are declared in lexicographic order of their names,
 * which is why endScore10 sits before endScore4.
 */
public final class ActivityArTargetCsAnnulusBinding implements ViewBinding {
  /**
   * Same object as outsideLayout; kept private and exposed through getRoot with the narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.bulletLayout, an ID already in camel case, so the field name matches it
   * directly. If the layout puts another view class under that ID, bind fails with a
   * ClassCastException on assignment rather than with the missing-ID exception.
   */
  @NonNull
  public final BulletLayout bulletLayout;

  @NonNull
  public final KnnAdjustView codeAdjustView;

  @NonNull
  public final FrameLayout confirmBg;

  @NonNull
  public final RoundTextView confirmBtn;

  /**
   * The four countDown fields come from the IDs count_down_text, count_down_text_layout,
   * count_down_time and count_down_time_layout; each snake-case ID becomes a camel-case field
   * name.
   */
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
   * Typed as ResultBulletLayout, a different type from bulletLayout's BulletLayout. Its ID
   * end_bulletLayout mixes snake and camel case, which the field name flattens to endBulletLayout.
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
  public final LinearLayout endLayout;

  /**
   * Declared as plain View, so only View members are reachable without a cast; line1 and line2 are
   * typed the same way.
   */
  @NonNull
  public final View endLayoutBg;

  @NonNull
  public final ImageView endOut;

  @NonNull
  public final TextView endRingAll;

  @NonNull
  public final TextView endRingAllTitle;

  /**
   * endScore4 through endScore10 are seven separate TextViews, one per number from 4 to 10, with
   * no fields for lower numbers. targetScore4 through targetScore10 repeat the same pattern under
   * target_score_ IDs.
   */
  @NonNull
  public final TextView endScore10;

  @NonNull
  public final TextView endScore4;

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

  /**
   * endScoreAll and targetScoreAll sit beside their numbered series under the end_ and target_ ID
   * prefixes, and bind requires both.
   */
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
  public final TextView endShootAll;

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
   * Not looked up by ID: bind casts the root view itself into this field, so it always refers to
   * the same object as rootView and getRoot.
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
  public final TextView targetScore4;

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

  /**
   * Last field in name order and the last ID bind checks, so a layout missing several IDs reports
   * this one only if all the others are present.
   */
  @NonNull
  public final FullScreenTextureView textureView;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate. It
   * performs no checks of its own and relies on bind to pass non-null views of the declared types.
   */
  private ActivityArTargetCsAnnulusBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull LinearLayout countDownTimeLayout,
      @NonNull TextView endAverageAll, @NonNull RoundLinearLayout endBottomLayout,
      @NonNull ResultBulletLayout endBulletLayout, @NonNull LinearLayout endCenterLayout,
      @NonNull LinearLayout endCenterLayout3, @NonNull ImageView endClose,
      @NonNull TextView endCountAll, @NonNull LinearLayout endLayout, @NonNull View endLayoutBg,
      @NonNull ImageView endOut, @NonNull TextView endRingAll, @NonNull TextView endRingAllTitle,
      @NonNull TextView endScore10, @NonNull TextView endScore4, @NonNull TextView endScore5,
      @NonNull TextView endScore6, @NonNull TextView endScore7, @NonNull TextView endScore8,
      @NonNull TextView endScore9, @NonNull TextView endScoreAll,
      @NonNull TextView endScoreAllTitle, @NonNull ShapeImageView endScoreImg,
      @NonNull TextView endScoreTime, @NonNull TextView endScoreTips, @NonNull TextView endShootAll,
      @NonNull TextView endTitle, @NonNull FrameLayout endTopBg, @NonNull ImageView flashBtn,
      @NonNull TextView gunType, @NonNull RoundTextView keepStableTip, @NonNull View line1,
      @NonNull View line2, @NonNull TextView moveText, @NonNull ImageView outBtn,
      @NonNull TextView outdoorTip, @NonNull RelativeLayout outsideLayout,
      @NonNull FrameLayout paramLayout, @NonNull TextView rePrepare, @NonNull ImageView settingBtn,
      @NonNull LinearLayout settingLayout, @NonNull ImageView shootAnimaImg,
      @NonNull TextView shootDistance, @NonNull FrameLayout shotRegion,
      @NonNull RoundLinearLayout tapeLayout, @NonNull TapeVerticalView tapeView,
      @NonNull TextView targetCountAll, @NonNull TextView targetNowShoot,
      @NonNull TextView targetPaperType, @NonNull TextView targetScore10,
      @NonNull TextView targetScore4, @NonNull TextView targetScore5,
      @NonNull TextView targetScore6, @NonNull TextView targetScore7,
      @NonNull TextView targetScore8, @NonNull TextView targetScore9,
      @NonNull TextView targetScoreAll, @NonNull TextView targetType,
      @NonNull FullScreenTextureView textureView) {
    // Plain assignments in declaration order; because every field is final, each must be set
    // exactly once here for the class to compile.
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
    this.endLayout = endLayout;
    this.endLayoutBg = endLayoutBg;
    this.endOut = endOut;
    this.endRingAll = endRingAll;
    this.endRingAllTitle = endRingAllTitle;
    this.endScore10 = endScore10;
    this.endScore4 = endScore4;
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
    this.endShootAll = endShootAll;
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
    this.targetScore4 = targetScore4;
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
   * A covariant override that narrows ViewBinding's View return type to RelativeLayout, so callers
   * need no cast to use RelativeLayout methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching. With a null parent the inflater does not turn the
   * root's layout_ attributes into LayoutParams, so they apply only once a container assigns them.
   */
  @NonNull
  public static ActivityArTargetCsAnnulusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetCsAnnulusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater build LayoutParams for the root from it. Attaching is done
    // explicitly below, so the value kept is the inflated root and not the parent that inflate
    // would otherwise return.
    View root = inflater.inflate(R.layout.activity_ar_target_cs_annulus, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true; otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws for a missing ID the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a RelativeLayout for the casts at outsideLayout and at
   * the constructor call, and it must contain every ID checked below.
   */
  @NonNull
  public static ActivityArTargetCsAnnulusBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup fails, it still holds the ID that was not
    // found, which the error path after the block needs.
    int id;
    // Labeled block used as a forward jump: any break missingId skips past the return to the error
    // path, so the return is reached only when every lookup succeeded. For example, if end_close
    // is absent, id equals R.id.end_close at the break, and the exception names that resource.
    missingId: {
      id = R.id.bulletLayout;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // The generic result is cast to the declared type on assignment.
      BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      // Every lookup repeats the same three steps: set id, find the view, break on null. The
      // checks run in the order written, so only the first absent ID is reported even when several
      // are missing.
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

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      // Looked up as plain View, matching the field type, so any view class under end_layout_bg
      // passes this check.
      id = R.id.end_layout_bg;
      View endLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutBg == null) {
        break missingId;
      }

      id = R.id.end_out;
      ImageView endOut = ViewBindings.findChildViewById(rootView, id);
      if (endOut == null) {
        break missingId;
      }

      id = R.id.end_ring_all;
      TextView endRingAll = ViewBindings.findChildViewById(rootView, id);
      if (endRingAll == null) {
        break missingId;
      }

      id = R.id.end_ring_all_title;
      TextView endRingAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (endRingAllTitle == null) {
        break missingId;
      }

      id = R.id.end_score_10;
      TextView endScore10 = ViewBindings.findChildViewById(rootView, id);
      if (endScore10 == null) {
        break missingId;
      }

      id = R.id.end_score_4;
      TextView endScore4 = ViewBindings.findChildViewById(rootView, id);
      if (endScore4 == null) {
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

      id = R.id.end_shoot_all;
      TextView endShootAll = ViewBindings.findChildViewById(rootView, id);
      if (endShootAll == null) {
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

      // The only reference not found by ID: the root is cast directly because findChildViewById
      // does not match the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining IDs are checked.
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

      // target_score_10 is checked before target_score_4, following the same name order as the
      // fields, so failures in this series are reported in that order as well.
      id = R.id.target_score_10;
      TextView targetScore10 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore10 == null) {
        break missingId;
      }

      id = R.id.target_score_4;
      TextView targetScore4 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore4 == null) {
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

      // Final lookup; once it succeeds, nothing in this block can reach the error path.
      id = R.id.textureView;
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Arguments must line up by position with the constructor's parameters. Most are TextViews,
      // so swapping two would compile and bind fields to the wrong views without any error. The
      // root is cast again here; it is the same object already held in outsideLayout.
      return new ActivityArTargetCsAnnulusBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout, countDownTime,
          countDownTimeLayout, endAverageAll, endBottomLayout, endBulletLayout, endCenterLayout,
          endCenterLayout3, endClose, endCountAll, endLayout, endLayoutBg, endOut, endRingAll,
          endRingAllTitle, endScore10, endScore4, endScore5, endScore6, endScore7, endScore8,
          endScore9, endScoreAll, endScoreAllTitle, endScoreImg, endScoreTime, endScoreTips,
          endShootAll, endTitle, endTopBg, flashBtn, gunType, keepStableTip, line1, line2, moveText,
          outBtn, outdoorTip, outsideLayout, paramLayout, rePrepare, settingBtn, settingLayout,
          shootAnimaImg, shootDistance, shotRegion, tapeLayout, tapeView, targetCountAll,
          targetNowShoot, targetPaperType, targetScore10, targetScore4, targetScore5, targetScore6,
          targetScore7, targetScore8, targetScore9, targetScoreAll, targetType, textureView);
    }
    // Reached only through a break, with id holding the ID of the failed lookup. getResourceName
    // turns that integer into the resource's full package:type/name form, so the message names the
    // view's ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers such as inflate never receive a partly bound
    // object. The message carries only the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
