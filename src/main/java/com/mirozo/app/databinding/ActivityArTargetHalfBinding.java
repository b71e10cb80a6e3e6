/*
 * Binds the views of the activity_ar_target_half layout to typed, final fields so callers can
 * reach each child without calling findViewById themselves. Control enters through one of the
 * inflate methods, which build the tree from R.layout.activity_ar_target_half and pass its root to
 * bind. Callers that already hold such a tree can call bind directly. bind resolves every required
 * ID beneath the root, throws on the first one it cannot find, and otherwise hands all views to
 * the private constructor in one call. The resulting object only holds references and keeps no
 * other state; every field is fixed once it is constructed.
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
 * Instances come only from bind, because the constructor is private, so every field of every
 * instance has passed bind's lookup and is non-null for the object's whole life.
 */
public final class ActivityArTargetHalfBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Both casts in bind require the layout's root
   * element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.bulletLayout. This is the first ID bind checks, so a tree without it fails
   * before any other lookup is made.
   */
  @NonNull
  public final BulletLayout bulletLayout;

  /**
   * Field names are the IDs with each underscore dropped and the next letter capitalised, so
   * code_adjust_view becomes codeAdjustView. Reverse that rule to find a field's ID in the layout.
   */
  @NonNull
  public final KnnAdjustView codeAdjustView;

  /**
   * Bound from R.id.confirm_bg as a FrameLayout. If the layout gives that ID a view of another
   * class, bind fails with a ClassCastException at this view's assignment rather than with the
   * missing-view exception.
   */
  @NonNull
  public final FrameLayout confirmBg;

  /**
   * A RoundTextView, not a plain TextView, so callers can use that class's own members without
   * casting.
   */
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

  /**
   * Declared as RoundLinearLayout, so the view under end_bottom_layout must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundLinearLayout endBottomLayout;

  /**
   * ResultBulletLayout, bound from R.id.end_bulletLayout. It is a separate ID and a separate class
   * from bulletLayout, so both views must exist in the layout.
   */
  @NonNull
  public final ResultBulletLayout endBulletLayout;

  @NonNull
  public final LinearLayout endCenterLayout;

  /**
   * The ID end_center_layout3 has no underscore before its digit, so the field keeps the digit as
   * it is. By contrast, end_score_10 becomes endScore10.
   */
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
   * Typed as plain View, so any view class under end_layout_bg satisfies the lookup, and only View
   * members are available without a cast.
   */
  @NonNull
  public final View endLayoutBg;

  @NonNull
  public final ImageView endOut;

  /**
   * Fields follow the sorted order of their ID names, so the _10 fields sort before _4 through _9
   * here and in bind's lookup sequence.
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
   * line1 and line2 are held as plain View, so any view class under those IDs is accepted.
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
   * Same object as rootView. bind assigns it by casting the root instead of looking it up, so
   * outsideLayout and getRoot() return the identical RelativeLayout.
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

  /**
   * A TapeVerticalView nested by ID under the root. Like every field, it is resolved anywhere
   * below the root, not only among its direct children.
   */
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
   * Last field in lookup order, so it is the last view bind checks before building the binding.
   */
  @NonNull
  public final FullScreenTextureView textureView;

  private ActivityArTargetHalfBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull LinearLayout countDownTimeLayout,
      @NonNull TextView endAverageAll, @NonNull RoundLinearLayout endBottomLayout,
      @NonNull ResultBulletLayout endBulletLayout, @NonNull LinearLayout endCenterLayout,
      @NonNull LinearLayout endCenterLayout3, @NonNull ImageView endClose,
      @NonNull TextView endCountAll, @NonNull TextView endCountAllTitle,
      @NonNull LinearLayout endLayout, @NonNull View endLayoutBg, @NonNull ImageView endOut,
      @NonNull TextView endScore10, @NonNull TextView endScore4, @NonNull TextView endScore5,
      @NonNull TextView endScore6, @NonNull TextView endScore7, @NonNull TextView endScore8,
      @NonNull TextView endScore9, @NonNull TextView endScoreAll, @NonNull TextView endScoreAllTitle,
      @NonNull ShapeImageView endScoreImg, @NonNull TextView endScoreTime,
      @NonNull TextView endScoreTips, @NonNull TextView endTitle, @NonNull FrameLayout endTopBg,
      @NonNull ImageView flashBtn, @NonNull TextView gunType,
      @NonNull RoundTextView keepStableTip, @NonNull View line1, @NonNull View line2,
      @NonNull TextView moveText, @NonNull ImageView outBtn, @NonNull TextView outdoorTip,
      @NonNull RelativeLayout outsideLayout, @NonNull FrameLayout paramLayout,
      @NonNull TextView rePrepare, @NonNull ImageView settingBtn, @NonNull LinearLayout settingLayout,
      @NonNull ImageView shootAnimaImg, @NonNull TextView shootDistance,
      @NonNull FrameLayout shotRegion, @NonNull RoundLinearLayout tapeLayout,
      @NonNull TapeVerticalView tapeView, @NonNull TextView targetCountAll,
      @NonNull TextView targetNowShoot, @NonNull TextView targetPaperType,
      @NonNull TextView targetScore10, @NonNull TextView targetScore4, @NonNull TextView targetScore5,
      @NonNull TextView targetScore6, @NonNull TextView targetScore7, @NonNull TextView targetScore8,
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
   * Narrows the ViewBinding return type to RelativeLayout so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root then receives no LayoutParams from a
   * container, so the caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityArTargetHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies LayoutParams for the root during inflation even when nothing
   * is attached. Precondition: parent must be non-null whenever attachToParent is true, because
   * addView is then called on it.
   */
  @NonNull
  public static ActivityArTargetHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. With true, LayoutInflater would
    // return parent instead, and bind would then search the parent's tree rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_ar_target_half, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws, the root has already been
      // added to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required ID fails at inflation time
    // rather than later, when a field is used.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's IDs, including one inflated elsewhere.
   * ViewBindings.findChildViewById searches only beneath rootView and never matches rootView
   * itself, which is why the root's own view is taken by a cast. The method either returns a
   * complete binding or throws.
   */
  @NonNull
  public static ActivityArTargetHalfBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. Falling through to the return means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was not
      // found rather than the last one that was.
      id = R.id.bulletLayout;
      // findChildViewById is generic, so the cast to BulletLayout happens at this assignment. A
      // view of a different class under this ID throws ClassCastException here instead of reaching
      // the break.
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

      // The ID mixes underscore and camel case (end_bulletLayout), and the field name follows the
      // same conversion rule, giving endBulletLayout.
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

      // Declared as View, so this lookup fails only when the ID is absent, never because of the
      // view's class.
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

      // end_score_10 is checked before end_score_4 because lookups follow the field order. If both
      // were missing, the exception would name end_score_10.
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

      // line1 and line2 are looked up separately. If both are missing, only line1 is reported,
      // because the first failure ends the block.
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

      // Not looked up but cast, since findChildViewById only inspects descendants. id is left
      // unchanged because this step cannot produce a missing view, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast in the same order as the fields, so outsideLayout's
      // position in the sequence has no effect on which ID gets reported.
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

      // The target_score_* lookups mirror the end_score_* group, one TextView per ID. Each is
      // required independently, so removing one from the layout breaks bind even when the others
      // are present.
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

      // If this final lookup succeeds, every required view has been found and control falls
      // through to the constructor call.
      id = R.id.textureView;
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Reached only when no lookup hit a break. The root is cast again for the rootView
      // parameter, so rootView and outsideLayout receive the same object.
      return new ActivityArTargetHalfBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout, countDownTime,
          countDownTimeLayout, endAverageAll, endBottomLayout, endBulletLayout, endCenterLayout,
          endCenterLayout3, endClose, endCountAll, endCountAllTitle, endLayout, endLayoutBg, endOut,
          endScore10, endScore4, endScore5, endScore6, endScore7, endScore8, endScore9, endScoreAll,
          endScoreAllTitle, endScoreImg, endScoreTime, endScoreTips, endTitle, endTopBg, flashBtn,
          gunType, keepStableTip, line1, line2, moveText, outBtn, outdoorTip, outsideLayout,
          paramLayout, rePrepare, settingBtn, settingLayout, shootAnimaImg, shootDistance,
          shotRegion, tapeLayout, tapeView, targetCountAll, targetNowShoot, targetPaperType,
          targetScore10, targetScore4, targetScore5, targetScore6, targetScore7, targetScore8,
          targetScore9, targetScoreAll, targetType, textureView);
    }
    // Reached only through a break, so id holds the first missing ID. getResourceName gives the
    // full package:type/entry form; for example, a tree lacking confirm_bg yields
    // com.mirozo.app:id/confirm_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind never yields a partly filled binding. Callers that
    // must tolerate an incomplete layout have to catch this NullPointerException themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
