/*
 * Binds the views of the activity_ar_target_multi layout to typed fields so callers can reach each
 * child without looking it up themselves. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up every required child by id and throws at the first one absent;
 * otherwise it passes them all to the private constructor. The finished object only holds
 * references and keeps no other state. Every field is final and non-null, so a caller holding an
 * instance can use any field without null checks.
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
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;

/**
 * Instances come only from bind, because the constructor is private. Every lookup has therefore
 * succeeded before an object exists.
 */
public final class ActivityArTargetMultiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract with the
   * narrower RelativeLayout return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and never reassigned. A field's
   * declared type must match the element's type in the layout, or bind fails with a
   * ClassCastException when it assigns that field.
   */
  @NonNull
  public final BulletLayout bulletLayout;

  @NonNull
  public final ImageView correctBtn;

  @NonNull
  public final ImageView correctImg;

  @NonNull
  public final TextView correctText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final FrameLayout countDownTextLayout;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final TextView endAverageAll;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final ImageView endClose;

  @NonNull
  public final TextView endCountAll;

  @NonNull
  public final TextView endCountAllTitle;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * Typed as plain View, so the matching layout element may be of any view class without breaking
   * the assignment in bind.
   */
  @NonNull
  public final View endLayoutBg;

  @NonNull
  public final ImageView endOut;

  @NonNull
  public final TextView endScoreAll;

  @NonNull
  public final LinearLayout endScoreAllLayout;

  @NonNull
  public final TextView endScoreAllTitle;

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
  public final LinearLayout judgeAnalyzeLayout;

  /**
   * RoundTextView, RoundLinearLayout, TapeVerticalView, BulletLayout and FullScreenTextureView are
   * app classes. Here they are only held by reference; nothing in this class calls into them.
   */
  @NonNull
  public final RoundTextView keepStableTip;

  @NonNull
  public final ImageView outBtn;

  @NonNull
  public final TextView outdoorTip;

  /**
   * Unlike the other children, this field is not found by id. bind fills it with the root view
   * itself, so it and rootView always refer to the same object.
   */
  @NonNull
  public final RelativeLayout outsideLayout;

  @NonNull
  public final FrameLayout paramLayout;

  @NonNull
  public final TextView rePrepare;

  @NonNull
  public final ImageView restartCorrect;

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
  public final FrameLayout shotRegion;

  @NonNull
  public final ImageView startAnalyze;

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
   * Takes every view already resolved by bind, in the same order as the field declarations.
   * Because the parameters are positional, adding or removing a view means changing this
   * signature, the assignments and the call in bind together.
   */
  private ActivityArTargetMultiBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull ImageView correctBtn,
      @NonNull ImageView correctImg, @NonNull TextView correctText,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull TextView endAverageAll,
      @NonNull LinearLayout endCenterLayout, @NonNull ImageView endClose,
      @NonNull TextView endCountAll, @NonNull TextView endCountAllTitle,
      @NonNull LinearLayout endLayout, @NonNull View endLayoutBg, @NonNull ImageView endOut,
      @NonNull TextView endScoreAll, @NonNull LinearLayout endScoreAllLayout,
      @NonNull TextView endScoreAllTitle, @NonNull TextView endScoreTime,
      @NonNull TextView endTitle, @NonNull FrameLayout endTopBg, @NonNull ImageView flashBtn,
      @NonNull TextView gunType, @NonNull LinearLayout judgeAnalyzeLayout,
      @NonNull RoundTextView keepStableTip, @NonNull ImageView outBtn,
      @NonNull TextView outdoorTip, @NonNull RelativeLayout outsideLayout,
      @NonNull FrameLayout paramLayout, @NonNull TextView rePrepare,
      @NonNull ImageView restartCorrect, @NonNull ImageView settingBtn,
      @NonNull LinearLayout settingLayout, @NonNull TextView shootAllCount,
      @NonNull ImageView shootAnimaImg, @NonNull TextView shootDistance,
      @NonNull FrameLayout shotRegion, @NonNull ImageView startAnalyze,
      @NonNull RoundLinearLayout tapeLayout, @NonNull TapeVerticalView tapeView,
      @NonNull TextView targetPaperType, @NonNull TextView targetType,
      @NonNull FullScreenTextureView textureView) {
    // Stores references only. The views stay owned by the inflated hierarchy, so this object is
    // valid only as long as that hierarchy is in use.
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.correctBtn = correctBtn;
    this.correctImg = correctImg;
    this.correctText = correctText;
    this.countDownText = countDownText;
    this.countDownTextLayout = countDownTextLayout;
    this.countDownTime = countDownTime;
    this.endAverageAll = endAverageAll;
    this.endCenterLayout = endCenterLayout;
    this.endClose = endClose;
    this.endCountAll = endCountAll;
    this.endCountAllTitle = endCountAllTitle;
    this.endLayout = endLayout;
    this.endLayoutBg = endLayoutBg;
    this.endOut = endOut;
    this.endScoreAll = endScoreAll;
    this.endScoreAllLayout = endScoreAllLayout;
    this.endScoreAllTitle = endScoreAllTitle;
    this.endScoreTime = endScoreTime;
    this.endTitle = endTitle;
    this.endTopBg = endTopBg;
    this.flashBtn = flashBtn;
    this.gunType = gunType;
    this.judgeAnalyzeLayout = judgeAnalyzeLayout;
    this.keepStableTip = keepStableTip;
    this.outBtn = outBtn;
    this.outdoorTip = outdoorTip;
    this.outsideLayout = outsideLayout;
    this.paramLayout = paramLayout;
    this.rePrepare = rePrepare;
    this.restartCorrect = restartCorrect;
    this.settingBtn = settingBtn;
    this.settingLayout = settingLayout;
    this.shootAllCount = shootAllCount;
    this.shootAnimaImg = shootAnimaImg;
    this.shootDistance = shootDistance;
    this.shotRegion = shotRegion;
    this.startAnalyze = startAnalyze;
    this.tapeLayout = tapeLayout;
    this.tapeView = tapeView;
    this.targetPaperType = targetPaperType;
    this.targetType = targetType;
    this.textureView = textureView;
  }

  /**
   * Returns the same object that bind received and that outsideLayout also points to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. LayoutInflater then ignores the layout_* attributes of the
   * layout's root element, because there is no parent to build layout params from.
   */
  @NonNull
  public static ActivityArTargetMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here means the null parent is never dereferenced by the attach step below.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException. When parent is given but attachToParent is false, parent is only used to
   * build the root's layout params and is not changed.
   */
  @NonNull
  public static ActivityArTargetMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. Attaching is
    // done by hand below, so that the value returned is the inflated root rather than the parent.
    // With attach set to true, LayoutInflater would return parent, and bind would search the wrong
    // tree and fail the RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_ar_target_multi, parent, false);
    // The view is added only after inflation has finished. The lookups in bind run on the inflated
    // root whether or not it has been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure inside bind happens after the root may already have been added to parent. A
    // caller that catches the exception is left with the view still attached.
    return bind(root);
  }

  /**
   * Can also be called directly on a view that was already inflated from this layout, for example
   * one obtained from setContentView. rootView must be a RelativeLayout whose descendants carry
   * all of the ids checked below.
   */
  @NonNull
  public static ActivityArTargetMultiBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when a lookup fails, id still holds the one that
    // was missing. This is what the error message after the block reports.
    int id;
    // A labelled block gives a single exit for every failed lookup. Falling off the block is
    // impossible because the last statement inside it returns, so reaching the code after it
    // always means some view was null.
    missingId: {
      // Lookups run in a fixed order. If several ids are absent, only the first in this order is
      // named in the exception. For example, with correct_btn and tape_view both missing, the
      // message names correct_btn.
      id = R.id.bulletLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // nothing has the id. Its generic return type means the cast to BulletLayout happens at this
      // assignment.
      BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      // The same null check and break follow every lookup. A view that should become optional
      // needs its check removed here and its @NonNull annotations dropped in the field and the
      // constructor.
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.correct_btn;
      ImageView correctBtn = ViewBindings.findChildViewById(rootView, id);
      if (correctBtn == null) {
        break missingId;
      }

      id = R.id.correct_img;
      ImageView correctImg = ViewBindings.findChildViewById(rootView, id);
      if (correctImg == null) {
        break missingId;
      }

      id = R.id.correct_text;
      TextView correctText = ViewBindings.findChildViewById(rootView, id);
      if (correctText == null) {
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
      View endLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutBg == null) {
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

      id = R.id.end_score_all_layout;
      LinearLayout endScoreAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (endScoreAllLayout == null) {
        break missingId;
      }

      id = R.id.end_score_all_title;
      TextView endScoreAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (endScoreAllTitle == null) {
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

      id = R.id.judge_analyze_layout;
      LinearLayout judgeAnalyzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (judgeAnalyzeLayout == null) {
        break missingId;
      }

      id = R.id.keep_stable_tip;
      RoundTextView keepStableTip = ViewBindings.findChildViewById(rootView, id);
      if (keepStableTip == null) {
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

      // A direct cast with no id lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException here, not the missing-id exception. By this point the views before it
      // have all been found; those after it are never reached.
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

      id = R.id.restart_correct;
      ImageView restartCorrect = ViewBindings.findChildViewById(rootView, id);
      if (restartCorrect == null) {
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

      id = R.id.shot_region;
      FrameLayout shotRegion = ViewBindings.findChildViewById(rootView, id);
      if (shotRegion == null) {
        break missingId;
      }

      id = R.id.start_analyze;
      ImageView startAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (startAnalyze == null) {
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

      // Reached only when all lookups returned non-null. The root is cast once more for the
      // private rootView field, giving the same object as outsideLayout.
      return new ActivityArTargetMultiBinding((RelativeLayout) rootView, bulletLayout, correctBtn,
          correctImg, correctText, countDownText, countDownTextLayout, countDownTime,
          endAverageAll, endCenterLayout, endClose, endCountAll, endCountAllTitle, endLayout,
          endLayoutBg, endOut, endScoreAll, endScoreAllLayout, endScoreAllTitle, endScoreTime,
          endTitle, endTopBg, flashBtn, gunType, judgeAnalyzeLayout, keepStableTip, outBtn,
          outdoorTip, outsideLayout, paramLayout, rePrepare, restartCorrect, settingBtn,
          settingLayout, shootAllCount, shootAnimaImg, shootDistance, shotRegion, startAnalyze,
          tapeLayout, tapeView, targetPaperType, targetType, textureView);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. A
    // missing correct_text, for example, yields com.mirozo.app:id/correct_text. If the id
    // itself is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the resolved name. Callers that
    // handle failures must expect this type, not a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
