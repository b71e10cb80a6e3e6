/*
 * Binds the views of the activity_ar_target_random layout to typed, non-null fields so that
 * callers can reach each widget without calling findViewById themselves. Callers get an instance
 * in one of two ways: they call inflate to create the view tree and bind it, or they call bind on
 * a tree that is already inflated. bind looks up every required id in a fixed order. It throws as
 * soon as one is absent, so a returned binding always holds every field. The root view is stored
 * twice, as rootView and as outsideLayout. Nothing here changes the views; the binding only holds
 * references to them.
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
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;

public final class ActivityArTargetRandomBinding implements ViewBinding {
  /**
   * Is the same object as outsideLayout, because bind casts the given root to RelativeLayout and
   * passes it to both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BulletLayout is a project class, so the layout must declare a view of that class (or a
   * subclass) under this id, or bind fails with a cast error rather than the missing-view error.
   */
  @NonNull
  public final BulletLayout bulletLayout;

  /**
   * Only the reference is stored here; no adapter or layout manager is attached by this class, so
   * callers must set those before the list shows anything.
   */
  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final FrameLayout colorTipsBg;

  @NonNull
  public final TextView colorTipsText;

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
   * Typed as plain View, so any widget class declared under end_layout_bg satisfies the lookup.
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
   * Like tapeLayout and tapeView, this uses a project widget class, and the layout's declared
   * class must be assignable to it for bind to succeed.
   */
  @NonNull
  public final RoundTextView keepStableTip;

  @NonNull
  public final ImageView outBtn;

  @NonNull
  public final TextView outdoorTip;

  /**
   * Holds the root itself rather than a child found by id, so changing the root's class in the
   * layout breaks both this field and getRoot.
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

  /**
   * Looked up last in bind, so if several ids are missing, the error names an earlier one, never
   * this one.
   */
  @NonNull
  public final FullScreenTextureView textureView;

  private ActivityArTargetRandomBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull RecyclerView colorRecyclerView,
      @NonNull FrameLayout colorTipsBg, @NonNull TextView colorTipsText,
      @NonNull ImageView correctBtn, @NonNull ImageView correctImg, @NonNull TextView correctText,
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
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.colorRecyclerView = colorRecyclerView;
    this.colorTipsBg = colorTipsBg;
    this.colorTipsText = colorTipsText;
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
   * Returns the inflated or bound root. The RelativeLayout return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArTargetRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_ attributes are not resolved against any
    // container. This suits a tree handed straight to an activity's setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the null parent is dereferenced
   * directly when the root is added to it.
   */
  @NonNull
  public static ActivityArTargetRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach.
    // LayoutInflater returns the parent instead of the new view when it attaches, and bind needs
    // the new view itself as its root.
    View root = inflater.inflate(R.layout.activity_ar_target_random, parent, false);
    // The root is added manually only after inflation, so parent still supplies layout parameters
    // during inflation whether or not the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the XML lacks any required id, bind throws here, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, so it can wrap a layout that was
   * inflated elsewhere. It never returns null: either every lookup succeeds or an exception is
   * thrown.
   */
  @NonNull
  public static ActivityArTargetRandomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block allows a single exit path for all forty-odd checks. Every failed check
    // breaks out to the same error code, and success returns from inside the block.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id that failed.
      // Example: if bulletLayout and color_tips_bg are both present but color_recycler_view is
      // missing, the break at the second check leaves id equal to R.id.color_recycler_view, and
      // later views are not searched.
      id = R.id.bulletLayout;
      // The generic return type comes from the target variable. A view that exists under this id
      // but has an incompatible class causes a ClassCastException at this assignment, not the
      // missing-view exception.
      BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      // Order matters only for reporting: the first absent id in this sequence is the one named in
      // the error, even if several are absent.
      id = R.id.color_recycler_view;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.color_tips_bg;
      FrameLayout colorTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (colorTipsBg == null) {
        break missingId;
      }

      id = R.id.color_tips_text;
      TextView colorTipsText = ViewBindings.findChildViewById(rootView, id);
      if (colorTipsText == null) {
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

      // The lookup succeeds for any widget class because the variable is typed as View.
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

      // A view with this id declared as a plain TextView would not satisfy the RoundTextView
      // variable and would raise a cast error.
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

      // No lookup is done here, because outside_layout is the root. The cast throws
      // ClassCastException if the root is not a RelativeLayout, but that can only happen once all
      // the earlier ids have been found.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

      // Id-based lookups resume after the root cast; id still holds R.id.outdoor_tip until this
      // assignment, but nothing reads it in between.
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

      // RoundLinearLayout must be the declared class, or a subclass of it, for this assignment to
      // succeed.
      id = R.id.tape_layout;
      RoundLinearLayout tapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapeLayout == null) {
        break missingId;
      }

      // The tape view must be a TapeVerticalView, the last of the project widget classes checked
      // before the remaining text and texture views.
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

      // The camera-style surface is a FullScreenTextureView, so a layout that declares a plain
      // TextureView under this id fails with a cast error.
      id = R.id.textureView;
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // This return is reached only when every lookup returned non-null. The root is cast again
      // for the rootView slot and passed alongside outsideLayout, so both constructor arguments
      // are the same object.
      return new ActivityArTargetRandomBinding((RelativeLayout) rootView, bulletLayout,
          colorRecyclerView, colorTipsBg, colorTipsText, correctBtn, correctImg, correctText,
          countDownText, countDownTextLayout, countDownTime, endAverageAll, endCenterLayout,
          endClose, endCountAll, endCountAllTitle, endLayout, endLayoutBg, endOut, endScoreAll,
          endScoreAllLayout, endScoreAllTitle, endScoreTime, endTitle, endTopBg, flashBtn, gunType,
          judgeAnalyzeLayout, keepStableTip, outBtn, outdoorTip, outsideLayout, paramLayout,
          rePrepare, restartCorrect, settingBtn, settingLayout, shootAllCount, shootAnimaImg,
          shootDistance, shotRegion, startAnalyze, tapeLayout, tapeView, targetPaperType,
          targetType, textureView);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName turns
    // the integer into a readable package:type/entry string, for example one ending in
    // id/flash_btn, so the message shows the XML name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception instead of returning a partial binding, so callers never see a
    // binding with a null field. The resource name is appended with concat; if getResourceName
    // cannot resolve the id, it throws before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
