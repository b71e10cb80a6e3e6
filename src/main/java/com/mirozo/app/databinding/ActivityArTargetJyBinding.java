/*
 * Inflates or wraps the `activity_ar_target_jy` layout and gives typed, non-null references to its
 * 45 named views plus the root. The control path is `inflate` to `bind` to the private
 * constructor. `bind` is the only place instances are created, and it either finds every required
 * view or throws before any object exists. All references are final and point into the one view
 * hierarchy they were bound from. They are never refreshed, so a newly inflated layout needs a new
 * binding rather than reuse of an old one.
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
import com.mirozo.app.artarget.view.MultiKnnAdjustView;
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;

/**
 * Implements `ViewBinding` so generic code can reach the hierarchy through `getRoot` without
 * knowing the concrete view types.
 */
public final class ActivityArTargetJyBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through `getRoot`. `bind` always stores the
   * same object here and in `outsideLayout`, so both fields name one `RelativeLayout`.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is assigned once, in the constructor, from the lookup `bind`
   * makes under the matching `R.id`. None can be null once a binding exists. Fields keep the
   * declared class, so callers need no casts.
   */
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
  public final TextView endAverageAll;

  @NonNull
  public final ResultBulletLayout endBulletLayout;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final LinearLayout endCenterLayout3;

  @NonNull
  public final ImageView endClose;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * Declared as plain `View`, so any view class placed under `end_layout_bg` satisfies the lookup.
   * Only the `View` API is available through this field.
   */
  @NonNull
  public final View endLayoutBg;

  @NonNull
  public final ImageView endOut;

  @NonNull
  public final TextView endResultAll;

  @NonNull
  public final TextView endResultAllTitle;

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

  @NonNull
  public final TextView moveText;

  @NonNull
  public final ImageView outBtn;

  @NonNull
  public final TextView outdoorTip;

  /**
   * Not found by id like its neighbours. `bind` fills it by casting the root itself, so it is the
   * same instance `getRoot` returns.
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
  public final TextView targetPaperType;

  @NonNull
  public final TextView targetType;

  @NonNull
  public final FullScreenTextureView textureView;

  /**
   * Private and free of checks: it trusts that `bind` has already proven every argument non-null
   * and of the right class. Argument order must match the field list, because every parameter of a
   * given type is interchangeable to the compiler.
   */
  private ActivityArTargetJyBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull MultiKnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull TextView endAverageAll,
      @NonNull ResultBulletLayout endBulletLayout, @NonNull LinearLayout endCenterLayout,
      @NonNull LinearLayout endCenterLayout3, @NonNull ImageView endClose,
      @NonNull LinearLayout endLayout, @NonNull View endLayoutBg, @NonNull ImageView endOut,
      @NonNull TextView endResultAll, @NonNull TextView endResultAllTitle,
      @NonNull TextView endScoreAll, @NonNull TextView endScoreAllTitle,
      @NonNull ShapeImageView endScoreImg, @NonNull TextView endScoreTime,
      @NonNull TextView endScoreTips, @NonNull TextView endTitle, @NonNull FrameLayout endTopBg,
      @NonNull ImageView flashBtn, @NonNull TextView gunType, @NonNull RoundTextView keepStableTip,
      @NonNull TextView moveText, @NonNull ImageView outBtn, @NonNull TextView outdoorTip,
      @NonNull RelativeLayout outsideLayout, @NonNull FrameLayout paramLayout,
      @NonNull TextView rePrepare, @NonNull ImageView settingBtn,
      @NonNull LinearLayout settingLayout, @NonNull ImageView shootAnimaImg,
      @NonNull TextView shootDistance, @NonNull TextView shotCountAll,
      @NonNull FrameLayout shotRegion, @NonNull RoundLinearLayout tapeLayout,
      @NonNull TapeVerticalView tapeView, @NonNull TextView targetCountAll,
      @NonNull TextView targetPaperType, @NonNull TextView targetType,
      @NonNull FullScreenTextureView textureView) {
    // Plain field assignments with no side effects. Construction cannot fail once `bind` reaches
    // it.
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
    this.endCenterLayout3 = endCenterLayout3;
    this.endClose = endClose;
    this.endLayout = endLayout;
    this.endLayoutBg = endLayoutBg;
    this.endOut = endOut;
    this.endResultAll = endResultAll;
    this.endResultAllTitle = endResultAllTitle;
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
    this.shotCountAll = shotCountAll;
    this.shotRegion = shotRegion;
    this.tapeLayout = tapeLayout;
    this.tapeView = tapeView;
    this.targetCountAll = targetCountAll;
    this.targetPaperType = targetPaperType;
    this.targetType = targetType;
    this.textureView = textureView;
  }

  /**
   * Narrows the `View` return type of `ViewBinding.getRoot` to `RelativeLayout`, which is legal as
   * a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent, the inflater cannot
   * build layout params from the root's `layout_*` attributes, so the caller must supply params
   * when adding the root to a container.
   */
  @NonNull
  public static ActivityArTargetJyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetJyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with `attachToRoot` false. With true, `LayoutInflater.inflate` would return
    // the parent instead of the new root, and `bind` would then search and cast the wrong view.
    // The parent is still passed so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.activity_ar_target_jy, parent, false);
    // Attaching by hand after inflation gives the same end state as letting the inflater attach,
    // while keeping the inflated root in hand for `bind`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view that already holds this layout, whether inflated here or set by other
   * means. Lookups run in a fixed order and stop at the first missing id, so only the earliest
   * missing view in that order is ever reported.
   */
  @NonNull
  public static ActivityArTargetJyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a `break` it still holds the id whose
    // lookup failed. The error message at the end depends on that.
    int id;
    // Labelled block used as a single early exit. Any `break missingId` skips the constructor call
    // and falls through to the exception code after the block.
    missingId: {
      // Each step writes `id` before the lookup. This write-then-check order is what lets the
      // exception name the exact view that was absent.
      id = R.id.bulletLayout;
      // `ViewBindings.findChildViewById` searches below `rootView`, never matching the root
      // itself. Its generic return type is cast at this assignment, so a view of another class
      // under this id throws `ClassCastException` rather than returning null.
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

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.end_layout_bg;
      // Assigning to `View` cannot fail a cast, so only absence is checked here.
      View endLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutBg == null) {
        break missingId;
      }

      id = R.id.end_out;
      ImageView endOut = ViewBindings.findChildViewById(rootView, id);
      if (endOut == null) {
        break missingId;
      }

      id = R.id.end_result_all;
      TextView endResultAll = ViewBindings.findChildViewById(rootView, id);
      if (endResultAll == null) {
        break missingId;
      }

      id = R.id.end_result_all_title;
      TextView endResultAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (endResultAllTitle == null) {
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

      // The root cannot be found by a lookup that skips the root, so it is cast directly. A root
      // that is not a `RelativeLayout` throws `ClassCastException` here. That happens only if none
      // of the earlier lookups broke out first.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast; the sequence follows field order, not layout order.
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

      // Last lookup. Reaching the line after its check means all 45 required views were found.
      id = R.id.textureView;
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      return new ActivityArTargetJyBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout,
          countDownTime, endAverageAll, endBulletLayout, endCenterLayout, endCenterLayout3,
          endClose, endLayout, endLayoutBg, endOut, endResultAll, endResultAllTitle,
          endScoreAll, endScoreAllTitle, endScoreImg, endScoreTime, endScoreTips, endTitle,
          endTopBg, flashBtn, gunType, keepStableTip, moveText, outBtn, outdoorTip,
          outsideLayout, paramLayout, rePrepare, settingBtn, settingLayout, shootAnimaImg,
          shootDistance, shotCountAll, shotRegion, tapeLayout, tapeView, targetCountAll,
          targetPaperType, targetType, textureView);
    }
    // Reached only through a `break`. `getResourceName` turns the integer id into a readable
    // `package:type/entry` string. For example, if `confirm_btn` were absent, `id` would hold
    // `R.id.confirm_btn` and the name would end in `id/confirm_btn`. An id unknown to these
    // resources makes `getResourceName` throw `Resources.NotFoundException` instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly at bind time instead of returning a binding with null fields. Callers never
    // need null checks on fields, but a layout variant missing any listed view crashes the screen
    // when it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
