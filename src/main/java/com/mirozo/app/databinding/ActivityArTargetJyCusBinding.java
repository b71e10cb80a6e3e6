/*
 * Connects one screen layout to typed Java fields, so callers can reach each view directly instead
 * of searching by ID. Either inflate method builds the view tree from
 * R.layout.activity_ar_target_jy_cus and passes its root to bind. bind looks up every required
 * child by ID and stops at the first one that is absent; if all are present, it builds an
 * immutable holder through the private constructor. The root must be a RelativeLayout, and it is
 * stored twice: as rootView and as outsideLayout. The class keeps no state beyond these final
 * references.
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
import com.mirozo.app.artarget.view.BulletLayout;
import com.mirozo.app.artarget.view.FullScreenTextureView;
import com.mirozo.app.artarget.view.MultiKnnAdjustView;
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;

/**
 * Each instance holds references into a single inflated view tree, and the fields are never
 * reassigned. Two bindings made from two bind calls on the same root will point at the same view
 * objects.
 */
public final class ActivityArTargetJyCusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BulletLayout bulletLayout;

  @NonNull
  public final MultiKnnAdjustView codeAdjustView;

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
  public final ResultBulletLayout endBulletLayout;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final ImageView endClose;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * Declared as plain View, so any view class carrying this ID in the layout satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View endLayoutBg;

  @NonNull
  public final ImageView endOut;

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
   * This is the same object as rootView, because bind casts the root into this field instead of
   * looking it up by ID.
   */
  @NonNull
  public final RelativeLayout outsideLayout;

  @NonNull
  public final FrameLayout paramLayout;

  @NonNull
  public final TextView rePrepare;

  @NonNull
  public final RecyclerView resultScoreRecycler;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final ImageView shootAnimaImg;

  @NonNull
  public final TextView shootDistance;

  @NonNull
  public final TextView shotCountAll;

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
  public final TextView targetType;

  /**
   * The last field and the last lookup in bind. A view added to the layout needs a field, a
   * constructor parameter and a lookup, all kept in the same order.
   */
  @NonNull
  public final FullScreenTextureView textureView;

  /**
   * Private, so instances come only from bind. That guarantees every field is non-null. Many
   * parameters share a type (there are eighteen TextView parameters), so swapping two of them in
   * the call from bind would still compile but would bind the wrong views.
   */
  private ActivityArTargetJyCusBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull MultiKnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull LinearLayout countDownTimeLayout,
      @NonNull TextView endAverageAll, @NonNull ResultBulletLayout endBulletLayout,
      @NonNull LinearLayout endCenterLayout, @NonNull ImageView endClose,
      @NonNull LinearLayout endLayout, @NonNull View endLayoutBg, @NonNull ImageView endOut,
      @NonNull ShapeImageView endScoreImg, @NonNull TextView endScoreTime,
      @NonNull TextView endScoreTips, @NonNull TextView endTitle, @NonNull FrameLayout endTopBg,
      @NonNull ImageView flashBtn, @NonNull TextView gunType,
      @NonNull RoundTextView keepStableTip, @NonNull TextView moveText,
      @NonNull ImageView outBtn, @NonNull TextView outdoorTip,
      @NonNull RelativeLayout outsideLayout, @NonNull FrameLayout paramLayout,
      @NonNull TextView rePrepare, @NonNull RecyclerView resultScoreRecycler,
      @NonNull ImageView settingBtn, @NonNull LinearLayout settingLayout,
      @NonNull ImageView shootAnimaImg, @NonNull TextView shootDistance,
      @NonNull TextView shotCountAll, @NonNull FrameLayout shotRegion,
      @NonNull RoundLinearLayout tapeLayout, @NonNull TapeVerticalView tapeView,
      @NonNull TextView targetCountAll, @NonNull TextView targetNowShoot,
      @NonNull TextView targetPaperType, @NonNull TextView targetType,
      @NonNull FullScreenTextureView textureView) {
    // The constructor does no null checks of its own; it relies on bind having rejected any
    // missing view before reaching the constructor.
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
    this.endBulletLayout = endBulletLayout;
    this.endCenterLayout = endCenterLayout;
    this.endClose = endClose;
    this.endLayout = endLayout;
    this.endLayoutBg = endLayoutBg;
    this.endOut = endOut;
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
    this.resultScoreRecycler = resultScoreRecycler;
    this.settingBtn = settingBtn;
    this.settingLayout = settingLayout;
    this.shootAnimaImg = shootAnimaImg;
    this.shootDistance = shootDistance;
    this.shotCountAll = shotCountAll;
    this.shotRegion = shotRegion;
    this.tapeLayout = tapeLayout;
    this.tapeView = tapeView;
    this.targetCountAll = targetCountAll;
    this.targetNowShoot = targetNowShoot;
    this.targetPaperType = targetPaperType;
    this.targetType = targetType;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance held in outsideLayout.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetJyCusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the root element's layout_ attributes and the
    // returned tree is attached nowhere. The caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetJyCusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. When LayoutInflater attaches, it returns the
    // parent instead of the inflated root, and bind must receive the layout's own root. The parent
    // is still used to build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_ar_target_jy_cus, parent, false);
    // Attaching is done by hand after inflation. Callers must pass a non-null parent when
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either returns a complete binding or throws. A partial binding is never produced.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. A root that is not a RelativeLayout fails with
   * ClassCastException when outsideLayout is assigned. A root missing any required child fails
   * with the NullPointerException at the end.
   */
  @NonNull
  public static ActivityArTargetJyCusBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message uses.
    int id;
    // Every lookup that returns null breaks out of this block and skips the return, so only a
    // complete set of views reaches the constructor. Checks run in field order and the first gap
    // wins: if both confirm_btn and end_title were absent, id would hold R.id.confirm_btn at the
    // break, and only that name would be reported.
    missingId: {
      id = R.id.bulletLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view with the right ID but a
      // different class throws ClassCastException here instead of reaching the break.
      BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.code_adjust_view;
      MultiKnnAdjustView codeAdjustView = ViewBindings.findChildViewById(rootView, id);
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
      // Because the local is typed View, this lookup cannot fail on class, only on absence.
      View endLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutBg == null) {
        break missingId;
      }

      id = R.id.end_out;
      ImageView endOut = ViewBindings.findChildViewById(rootView, id);
      if (endOut == null) {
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

      // Takes no ID lookup and no null check. Since findChildViewById does not match the root
      // itself, the root is cast directly. If the root is not a RelativeLayout, this throws before
      // the remaining lookups run.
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

      id = R.id.result_score_recycler;
      // A RecyclerView is bound like any other view; no adapter or layout manager is set on it
      // here.
      RecyclerView resultScoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultScoreRecycler == null) {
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

      id = R.id.shot_count_all;
      TextView shotCountAll = ViewBindings.findChildViewById(rootView, id);
      if (shotCountAll == null) {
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

      id = R.id.target_type;
      TextView targetType = ViewBindings.findChildViewById(rootView, id);
      if (targetType == null) {
        break missingId;
      }

      id = R.id.textureView;
      // Final required lookup. Passing this check means all forty-three looked-up views exist with
      // the expected classes.
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast repeats the one made for outsideLayout, so both
      // fields hold the same instance. The argument order must stay aligned with the constructor's
      // parameter list.
      return new ActivityArTargetJyCusBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout, countDownTime,
          countDownTimeLayout, endAverageAll, endBulletLayout, endCenterLayout, endClose, endLayout,
          endLayoutBg, endOut, endScoreImg, endScoreTime, endScoreTips, endTitle, endTopBg,
          flashBtn, gunType, keepStableTip, moveText, outBtn, outdoorTip, outsideLayout,
          paramLayout, rePrepare, resultScoreRecycler, settingBtn, settingLayout, shootAnimaImg,
          shootDistance, shotCountAll, shotRegion, tapeLayout, tapeView, targetCountAll,
          targetNowShoot, targetPaperType, targetType, textureView);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/entry
    // form, and it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly with the missing view's resource name, so a layout that drops or renames a
    // required ID is reported at bind time instead of failing later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
