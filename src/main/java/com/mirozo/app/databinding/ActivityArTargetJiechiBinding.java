/*
 * Gives typed access to the views of the activity_ar_target_jiechi layout, so screen code can use
 * fields instead of repeated id lookups. There are three ways in: inflate with no parent, inflate
 * with a parent, or bind on a view that already exists. Each path ends in bind, and bind is the
 * only caller of the private constructor. bind looks up every required id under the root in a
 * fixed order and stops at the first one it cannot find, throwing with that resource's name. If
 * all are found, it builds one object holding final references to every view, with nothing shared
 * or changed after that.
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
 * Instances are immutable holders: each field is assigned once in the constructor and never
 * changed afterwards, so a binding stays tied to the view tree it was built from.
 */
public final class ActivityArTargetJiechiBinding implements ViewBinding {
  /**
   * Holds the very same object as outsideLayout, because bind casts the one root view for both
   * arguments; getRoot() == outsideLayout always holds.
   */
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

  /**
   * Declared as a plain View, so the lookup accepts whatever view type the layout uses for this
   * id, and callers get only View methods without a cast.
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
  public final TextView endShootPart;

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
   * Unlike the other fields, this is not found by id lookup; bind fills it with the root view
   * itself.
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

  /**
   * The last view bind looks up; its id is written in camelCase in the resource, and the lookup
   * must use exactly that spelling.
   */
  @NonNull
  public final FullScreenTextureView textureView;

  /**
   * Private, so every instance comes from bind, which passes only non-null views; this is why no
   * field needs a null check.
   */
  private ActivityArTargetJiechiBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
      @NonNull TextView countDownTime, @NonNull ResultBulletLayout endBulletLayout,
      @NonNull LinearLayout endCenterLayout, @NonNull ImageView endClose,
      @NonNull LinearLayout endLayout, @NonNull View endLayoutBg,
      @NonNull TextView endMissionResult, @NonNull ImageView endOut, @NonNull TextView endScoreAll,
      @NonNull TextView endScoreAllTitle, @NonNull ShapeImageView endScoreImg,
      @NonNull TextView endScoreTime, @NonNull TextView endShootPart, @NonNull TextView endTitle,
      @NonNull FrameLayout endTopBg, @NonNull ImageView flashBtn, @NonNull TextView gunType,
      @NonNull TextView gunTypeName, @NonNull RoundTextView keepStableTip,
      @NonNull TextView moveText, @NonNull ImageView outBtn, @NonNull TextView outdoorTip,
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
    // The order of these assignments has no effect; each one only copies an argument into its
    // final field of the same name.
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
    this.endOut = endOut;
    this.endScoreAll = endScoreAll;
    this.endScoreAllTitle = endScoreAllTitle;
    this.endScoreImg = endScoreImg;
    this.endScoreTime = endScoreTime;
    this.endShootPart = endShootPart;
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

  /**
   * The return type narrows ViewBinding's View to RelativeLayout; this is sound because bind casts
   * the root before building the object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, or the one created by inflate; this is what an activity or
    // fragment should display.
    return rootView;
  }

  /**
   * Shortcut for building the view tree without a parent and without attaching it, for example as
   * an activity's content view.
   */
  @NonNull
  public static ActivityArTargetJiechiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater has no container to build layout params for the root
    // against, so the root's layout attributes are resolved only once it is later added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityArTargetJiechiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // is still passed so the root gets layout params suited to it, and the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ar_target_jiechi, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if bind then throws for a missing view, the root
      // has already been added to the parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so they check for the same views and fail in the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root. ViewBindings.findChildViewById searches the
   * children of rootView and their descendants, but not rootView itself, which is why the root is
   * taken by a cast instead of a lookup.
   */
  @NonNull
  public static ActivityArTargetJiechiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // The only normal way out of this block is the return at its end; reaching the statement after
    // the block means some lookup returned null.
    missingId: {
      // The lookups run in this fixed order, and the first one to fail decides the error. For
      // example, if both confirm_btn and flash_btn are absent, confirm_btn is checked first,
      // breaks out, and is the id named in the exception.
      id = R.id.bulletLayout;
      // The lookup returns an unchecked generic type, so a view that exists under this id but has
      // a different class fails with a ClassCastException at this assignment, not with the
      // missing-view exception.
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
      // Any view type passes here because the target type is View, so only the absence of
      // end_layout_bg can make this step fail.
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

      id = R.id.end_shoot_part;
      TextView endShootPart = ViewBindings.findChildViewById(rootView, id);
      if (endShootPart == null) {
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

      // The cast throws a ClassCastException if the root is not a RelativeLayout. It is reached
      // only after the earlier lookups succeed, so a missing earlier view is reported first.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

      // Lookups resume after the cast; the id variable still holds R.id.outdoor_tip until this
      // line changes it, and that does not matter because no break can happen in between.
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

      id = R.id.shot_region;
      FrameLayout shotRegion = ViewBindings.findChildViewById(rootView, id);
      if (shotRegion == null) {
        break missingId;
      }

      // tape_layout and tape_view are checked separately, and nothing here requires one to sit
      // inside the other; each only has to appear somewhere below the root.
      id = R.id.tape_layout;
      RoundLinearLayout tapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapeLayout == null) {
        break missingId;
      }

      // TapeVerticalView is a custom class, so the layout entry for this id must be of that class
      // or one of its subclasses for the assignment to succeed.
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

      id = R.id.textureView;
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many of them are
      // TextViews, so swapping two of those would still compile but would put the wrong view in
      // each field. The root is cast again here; this cannot fail, because the cast for
      // outsideLayout has already succeeded.
      return new ActivityArTargetJiechiBinding((RelativeLayout) rootView, bulletLayout,
          codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout, countDownTime,
          endBulletLayout, endCenterLayout, endClose, endLayout, endLayoutBg, endMissionResult,
          endOut, endScoreAll, endScoreAllTitle, endScoreImg, endScoreTime, endShootPart, endTitle,
          endTopBg, flashBtn, gunType, gunTypeName, keepStableTip, moveText, outBtn, outdoorTip,
          outsideLayout, paramContentLayout, paramLayout, rePrepare, settingBtn, settingLayout,
          shootAllCount, shootAllCountTips, shootAnimaImg, shootDistance, shootDistanceName,
          shotRegion, tapeLayout, tapeView, targetPaperType, targetPaperTypeName, targetType,
          targetTypeName, textureView);
    }
    // Reached only after a break, so id holds one of the R.id values assigned above.
    // getResourceName turns it into the full resource name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is missing: the caller gets either a full set of
    // non-null references or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
