/*
 * Collects the required child views of the activity_ar_target_knn_bd layout into final fields, so
 * a screen can reach each one without repeated ID lookups. The inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind looks up every required child by ID
 * under that root, in a fixed order. If any one is absent it stops at the first gap and throws; if
 * all are present it hands them to the private constructor. Once built, the object only holds
 * references: no method reads or changes the views' state, and the root must be a RelativeLayout
 * because bind casts it.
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
 * Instances come only from bind, so every public field is non-null once a caller holds one; the
 * fields are final and are never reassigned after construction.
 */
public final class ActivityArTargetKnnBdBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns it, and outsideLayout
   * refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BulletLayout bulletLayout;

  /**
   * Found under the code_adjust_view ID; the field name drops the underscores, as every other
   * field here does with its ID.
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
  public final TextView endAverageAll;

  @NonNull
  public final RoundLinearLayout endBottomLayout;

  /**
   * Found under end_bulletLayout, an ID that mixes underscore and camel case; the field name is
   * simply endBulletLayout.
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
  public final TextView endCountMax;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * Typed as plain View, so whatever view class the layout puts under end_layout_bg is accepted
   * here without a class check.
   */
  @NonNull
  public final View endLayoutBg;

  @NonNull
  public final ImageView endOut;

  /**
   * The six end score fields are separate TextViews with IDs end_score_5 through end_score_10;
   * nothing here groups them, so a caller that fills them must address each one by name.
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

  @NonNull
  public final TextView moveText;

  @NonNull
  public final ImageView outBtn;

  @NonNull
  public final TextView outdoorTip;

  /**
   * Not looked up by ID: bind assigns the root itself, so this field and getRoot() return the same
   * RelativeLayout.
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
  public final ImageView testImg;

  /**
   * The last required view; bind looks it up after every other child, so it is reported as missing
   * only when all earlier lookups have succeeded.
   */
  @NonNull
  public final FullScreenTextureView textureView;

  /**
   * Private, so bind is the only caller. Many parameters share a type, for example about thirty
   * TextViews. Swapping two of them in bind's call would still compile but wire a field to the
   * wrong view, so the argument order there must match this list exactly.
   */
  private ActivityArTargetKnnBdBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull TextView endAverageAll,
      @NonNull RoundLinearLayout endBottomLayout, @NonNull ResultBulletLayout endBulletLayout,
      @NonNull LinearLayout endCenterLayout, @NonNull LinearLayout endCenterLayout3,
      @NonNull ImageView endClose, @NonNull TextView endCountAll, @NonNull TextView endCountMax,
      @NonNull LinearLayout endLayout, @NonNull View endLayoutBg, @NonNull ImageView endOut,
      @NonNull TextView endScore10, @NonNull TextView endScore5, @NonNull TextView endScore6,
      @NonNull TextView endScore7, @NonNull TextView endScore8, @NonNull TextView endScore9,
      @NonNull TextView endScoreAllTitle, @NonNull ShapeImageView endScoreImg,
      @NonNull TextView endScoreTime, @NonNull TextView endScoreTips, @NonNull TextView endTitle,
      @NonNull FrameLayout endTopBg, @NonNull ImageView flashBtn, @NonNull TextView gunType,
      @NonNull RoundTextView keepStableTip, @NonNull TextView moveText, @NonNull ImageView outBtn,
      @NonNull TextView outdoorTip, @NonNull RelativeLayout outsideLayout,
      @NonNull FrameLayout paramLayout, @NonNull TextView rePrepare, @NonNull ImageView settingBtn,
      @NonNull LinearLayout settingLayout, @NonNull TextView shootAllCount,
      @NonNull ImageView shootAnimaImg, @NonNull TextView shootDistance,
      @NonNull TextView shootNowCount, @NonNull TextView shootNowRing,
      @NonNull TextView shootNowRingTitle, @NonNull FrameLayout shotRegion,
      @NonNull RoundLinearLayout tapeLayout, @NonNull TapeVerticalView tapeView,
      @NonNull TextView targetPaperType, @NonNull TextView targetType, @NonNull ImageView testImg,
      @NonNull FullScreenTextureView textureView) {
    // Plain assignments with no null checks; the non-null guarantee rests entirely on bind having
    // rejected every null lookup before it calls here.
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.codeAdjustView = codeAdjustView;
    this.confirmBg = confirmBg;
    this.confirmBtn = confirmBtn;
    this.countDownText = countDownText;
    this.countDownTextLayout = countDownTextLayout;
    this.countDownTime = countDownTime;
    this.endAverageAll = endAverageAll;
    this.endBottomLayout = endBottomLayout;
    this.endBulletLayout = endBulletLayout;
    this.endCenterLayout = endCenterLayout;
    this.endCenterLayout3 = endCenterLayout3;
    this.endClose = endClose;
    this.endCountAll = endCountAll;
    this.endCountMax = endCountMax;
    this.endLayout = endLayout;
    this.endLayoutBg = endLayoutBg;
    this.endOut = endOut;
    this.endScore10 = endScore10;
    this.endScore5 = endScore5;
    this.endScore6 = endScore6;
    this.endScore7 = endScore7;
    this.endScore8 = endScore8;
    this.endScore9 = endScore9;
    this.endScoreAllTitle = endScoreAllTitle;
    this.endScoreImg = endScoreImg;
    this.endScoreTime = endScoreTime;
    this.endScoreTips = endScoreTips;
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
    this.testImg = testImg;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout rather than a plain View, which satisfies the
    // ViewBinding contract and lets callers use layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetKnnBdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached. With no parent,
    // LayoutInflater cannot resolve the root's layout parameters from a container; the caller is
    // expected to attach the root itself, typically as the activity content.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true, the addView
   * call below throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityArTargetKnnBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag even when attaching is wanted. With true,
    // LayoutInflater would return parent instead of the layout root, and bind would then search
    // and cast the wrong view. Passing parent still lets the root receive layout parameters suited
    // to that container.
    View root = inflater.inflate(R.layout.activity_ar_target_knn_bd, parent, false);
    if (attachToParent) {
      // Attaching happens here, before bind runs, so if bind then throws for a missing view the
      // root has already been added to parent.
      parent.addView(root);
    }
    // bind receives the layout root in both the attached and detached cases, so the resulting
    // object is the same either way.
    return bind(root);
  }

  /**
   * Each step stores the ID in id, looks it up, and breaks out of the labeled block on null. The
   * only ways out are the return at the end of the block or the exception after it.
   */
  @NonNull
  public static ActivityArTargetKnnBdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, and the error message can name it.
    int id;
    // A break from anywhere inside skips the constructor call and falls through to the throw. This
    // is the only path to the exception, and it reports just the first missing ID in lookup order.
    missingId: {
      id = R.id.bulletLayout;
      // findChildViewById searches the children of rootView and their descendants, and its generic
      // result is cast to the declared type on assignment. A view of a different class under the
      // right ID therefore fails with a ClassCastException, not with the missing-view message.
      BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared. Order does not affect the result when
      // every view exists; it only decides which ID is named when several are absent.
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

      id = R.id.end_count_max;
      TextView endCountMax = ViewBindings.findChildViewById(rootView, id);
      if (endCountMax == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      // Asking only for View means this step can fail only when the ID itself is absent, never
      // because of the view's class.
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

      // end_score_10 is looked up before end_score_5 through end_score_9, matching field order. If
      // both end_score_10 and end_score_7 were missing, the error would name end_score_10, because
      // the break happens here first.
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

      // Takes the root directly, because a child search cannot match the root view itself. A root
      // that is not a RelativeLayout throws a ClassCastException here, after the first 36 lookups
      // have already succeeded.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast. The remaining 17 IDs, param_layout through
      // textureView, complete the 53 searched views behind the 54 public fields.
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

      // Worked case: if tape_view is the only absent ID, the 49 lookups before it succeed, this
      // one returns null, id still holds the tape_view ID, and the exception names that resource.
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

      id = R.id.test_img;
      ImageView testImg = ViewBindings.findChildViewById(rootView, id);
      if (testImg == null) {
        break missingId;
      }

      // Once this succeeds, every required view is known to exist with the expected class, so the
      // constructor call below cannot receive a null.
      id = R.id.textureView;
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field. Because the earlier cast to outsideLayout
      // already succeeded, this cast cannot fail here.
      return new ActivityArTargetKnnBdBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout, countDownTime,
          endAverageAll, endBottomLayout, endBulletLayout, endCenterLayout, endCenterLayout3,
          endClose, endCountAll, endCountMax, endLayout, endLayoutBg, endOut, endScore10, endScore5,
          endScore6, endScore7, endScore8, endScore9, endScoreAllTitle, endScoreImg, endScoreTime,
          endScoreTips, endTitle, endTopBg, flashBtn, gunType, keepStableTip, moveText, outBtn,
          outdoorTip, outsideLayout, paramLayout, rePrepare, settingBtn, settingLayout,
          shootAllCount, shootAnimaImg, shootDistance, shootNowCount, shootNowRing,
          shootNowRingTitle, shotRegion, tapeLayout, tapeView, targetPaperType, targetType, testImg,
          textureView);
    }
    // Converts the failing ID into its full resource name, for example the name for tape_view, so
    // the message identifies the view by its layout name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Callers that catch it receive no
    // partial object, because construction never happens on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
