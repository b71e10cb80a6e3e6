/*
 * Keeps typed references to the views of the activity_ar_target_rhombus layout, so an activity can
 * reach each one without looking it up again. An instance comes from one of two paths. inflate
 * builds the view tree from the layout resource and passes its root to bind, or a caller hands an
 * existing tree to bind directly. bind looks up each required child by resource id and throws at
 * the first one that is absent. Only when every lookup succeeds does it pass the views to the
 * private constructor. Each reference is final and set once, so the binding never changes after
 * creation.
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
 * Implements ViewBinding so that generic code can get the root through getRoot. Every public field
 * is final and annotated non-null, because bind refuses to build an instance while any required
 * view is missing.
 */
public final class ActivityArTargetRhombusBinding implements ViewBinding {
  /**
   * The root of the inflated tree. The same object also ends up in outsideLayout, because bind
   * casts the root for that field instead of searching for a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first view bind looks up, so it is also the first one checked when a layout is missing
   * views.
   */
  @NonNull
  public final BulletLayout bulletLayout;

  /**
   * Field names do not always match resource ids one to one. This one comes from code_adjust_view,
   * and endBulletLayout comes from end_bulletLayout.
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
  public final ResultBulletLayout endBulletLayout;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final ImageView endClose;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * Declared as a plain View, so whatever view class carries end_layout_bg is accepted without a
   * type check.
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
  public final TextView gunTypeName;

  @NonNull
  public final RoundTextView keepStableTip;

  @NonNull
  public final TextView moveText;

  @NonNull
  public final ImageView outBtn;

  @NonNull
  public final TextView outdoorTip;

  /**
   * Not found by id: bind stores the root itself here. For any instance made by bind,
   * outsideLayout and getRoot() are therefore the same object.
   */
  @NonNull
  public final RelativeLayout outsideLayout;

  @NonNull
  public final RelativeLayout paramContentLayout;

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
  public final TextView shootAllCountTips;

  @NonNull
  public final ImageView shootAnimaImg;

  @NonNull
  public final TextView shootDistance;

  @NonNull
  public final TextView shootDistanceName;

  @NonNull
  public final FrameLayout shotRegion;

  @NonNull
  public final RoundLinearLayout tapeLayout;

  @NonNull
  public final TapeVerticalView tapeView;

  @NonNull
  public final TextView targetPaperType;

  @NonNull
  public final TextView targetPaperTypeName;

  @NonNull
  public final TextView targetType;

  @NonNull
  public final TextView targetTypeName;

  @NonNull
  public final FullScreenTextureView textureView;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check. The parameter order must match the call in bind exactly. Many parameters share
   * a type such as TextView, so swapping two of them would still compile but would wire the wrong
   * views.
   */
  private ActivityArTargetRhombusBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull TextView endAverageAll,
      @NonNull ResultBulletLayout endBulletLayout, @NonNull LinearLayout endCenterLayout,
      @NonNull ImageView endClose, @NonNull LinearLayout endLayout, @NonNull View endLayoutBg,
      @NonNull TextView endMissionResult, @NonNull ImageView endOut, @NonNull TextView endScoreAll,
      @NonNull TextView endScoreAllTitle, @NonNull ShapeImageView endScoreImg,
      @NonNull TextView endScoreTime, @NonNull TextView endTitle, @NonNull FrameLayout endTopBg,
      @NonNull ImageView flashBtn, @NonNull TextView gunType, @NonNull TextView gunTypeName,
      @NonNull RoundTextView keepStableTip, @NonNull TextView moveText,
      @NonNull ImageView outBtn, @NonNull TextView outdoorTip,
      @NonNull RelativeLayout outsideLayout, @NonNull RelativeLayout paramContentLayout,
      @NonNull FrameLayout paramLayout, @NonNull TextView rePrepare,
      @NonNull ImageView settingBtn, @NonNull LinearLayout settingLayout,
      @NonNull TextView shootAllCount, @NonNull TextView shootAllCountTips,
      @NonNull ImageView shootAnimaImg, @NonNull TextView shootDistance,
      @NonNull TextView shootDistanceName, @NonNull FrameLayout shotRegion,
      @NonNull RoundLinearLayout tapeLayout, @NonNull TapeVerticalView tapeView,
      @NonNull TextView targetPaperType, @NonNull TextView targetPaperTypeName,
      @NonNull TextView targetType, @NonNull TextView targetTypeName,
      @NonNull FullScreenTextureView textureView) {
    // Only copies references; no view is read or changed, so construction has no effect on the
    // view tree.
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
    this.endScoreTime = endScoreTime;
    this.endTitle = endTitle;
    this.endTopBg = endTopBg;
    this.flashBtn = flashBtn;
    this.gunType = gunType;
    this.gunTypeName = gunTypeName;
    this.keepStableTip = keepStableTip;
    this.moveText = moveText;
    this.outBtn = outBtn;
    this.outdoorTip = outdoorTip;
    this.outsideLayout = outsideLayout;
    this.paramContentLayout = paramContentLayout;
    this.paramLayout = paramLayout;
    this.rePrepare = rePrepare;
    this.settingBtn = settingBtn;
    this.settingLayout = settingLayout;
    this.shootAllCount = shootAllCount;
    this.shootAllCountTips = shootAllCountTips;
    this.shootAnimaImg = shootAnimaImg;
    this.shootDistance = shootDistance;
    this.shootDistanceName = shootDistanceName;
    this.shotRegion = shotRegion;
    this.tapeLayout = tapeLayout;
    this.tapeView = tapeView;
    this.targetPaperType = targetPaperType;
    this.targetPaperTypeName = targetPaperTypeName;
    this.targetType = targetType;
    this.targetTypeName = targetTypeName;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without any lookup; repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetRhombusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout parameters from. The
    // root's layout_ attributes take effect only when a caller adds the view to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetRhombusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind would then search
    // and cast the wrong view. Passing the parent still lets the root's layout parameters be
    // created.
    View root = inflater.inflate(R.layout.activity_ar_target_rhombus, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. Otherwise the next line
    // throws NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root is attached. If a required view is missing, the exception comes from
    // bind while the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetRhombusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block makes a single error path. A failed lookup breaks out with id still
    // holding the id that failed. A full success returns from inside the block, so the code after
    // it runs only on failure.
    missingId: {
      // The lookup order decides which id the error names when several are missing: only the first
      // one in this sequence is reported. For example, if both confirm_btn and flash_btn are
      // absent, the message names confirm_btn.
      id = R.id.bulletLayout;
      // ViewBindings.findChildViewById searches the root's descendants. Its generic result takes
      // the type of the declared local, so a view of the wrong class under this id fails with
      // ClassCastException instead of reaching the missing-id path.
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

      // countDownText and countDownTextLayout are looked up separately by their own ids, so each
      // must be present under its own id, whatever their nesting in the layout.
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
      // Only a null result can fail this lookup, because the local is typed View and any view
      // class matches.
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

      // gun_type and gun_type_name are separate required views; a layout that keeps only one of
      // the pair still fails here.
      id = R.id.gun_type;
      TextView gunType = ViewBindings.findChildViewById(rootView, id);
      if (gunType == null) {
        break missingId;
      }

      id = R.id.gun_type_name;
      TextView gunTypeName = ViewBindings.findChildViewById(rootView, id);
      if (gunTypeName == null) {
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

      // The root is cast with no lookup and no null check, because rootView is non-null by
      // contract. A root that is not a RelativeLayout throws ClassCastException here, not the
      // missing-id error.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

      // Lookups continue after the cast with id still set from outdoor_tip. Since the cast can
      // never break out of the block, that leftover id is never reported.
      id = R.id.param_content_layout;
      RelativeLayout paramContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramContentLayout == null) {
        break missingId;
      }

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

      id = R.id.shoot_all_count_tips;
      TextView shootAllCountTips = ViewBindings.findChildViewById(rootView, id);
      if (shootAllCountTips == null) {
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

      id = R.id.shoot_distance_name;
      TextView shootDistanceName = ViewBindings.findChildViewById(rootView, id);
      if (shootDistanceName == null) {
        break missingId;
      }

      // shot_region is required like every other view here; there is no optional view in this
      // binding.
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

      id = R.id.target_paper_type_name;
      TextView targetPaperTypeName = ViewBindings.findChildViewById(rootView, id);
      if (targetPaperTypeName == null) {
        break missingId;
      }

      id = R.id.target_type;
      TextView targetType = ViewBindings.findChildViewById(rootView, id);
      if (targetType == null) {
        break missingId;
      }

      id = R.id.target_type_name;
      TextView targetTypeName = ViewBindings.findChildViewById(rootView, id);
      if (targetTypeName == null) {
        break missingId;
      }

      // The last required lookup. Once it passes, all 47 child references plus the root are known
      // to be non-null.
      id = R.id.textureView;
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; this cast cannot fail, because the same
      // cast already succeeded for outsideLayout. Arguments follow the constructor's parameter
      // order one for one.
      return new ActivityArTargetRhombusBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout,
          countDownTime, endAverageAll, endBulletLayout, endCenterLayout, endClose, endLayout,
          endLayoutBg, endMissionResult, endOut, endScoreAll, endScoreAllTitle, endScoreImg,
          endScoreTime, endTitle, endTopBg, flashBtn, gunType, gunTypeName, keepStableTip,
          moveText, outBtn, outdoorTip, outsideLayout, paramContentLayout, paramLayout, rePrepare,
          settingBtn, settingLayout, shootAllCount, shootAllCountTips, shootAnimaImg,
          shootDistance, shootDistanceName, shotRegion, tapeLayout, tapeView, targetPaperType,
          targetPaperTypeName, targetType, targetTypeName, textureView);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a readable name such as com.mirozo.app:id/confirm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception. A caller that inflates or binds a layout lacking any
    // required id gets a NullPointerException naming that id, and no binding object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
