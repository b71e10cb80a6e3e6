/*
 * Binds every required child view of the activity_ar_target_half_result layout to a typed final
 * field, so callers reach them without looking each one up again. Callers either use an inflate
 * overload, which inflates the layout and then hands the root to bind, or pass an already inflated
 * root straight to bind. bind looks up all 24 ids in a fixed order and builds the object only when
 * every one is found. Otherwise it throws with the resource name of the first id it could not
 * find, so a returned binding always has all fields set.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artarget.view.ResultBulletLayout;

/**
 * Holds the root plus one reference per required view; the constructor is private, so instances
 * come only from inflate or bind, which do the presence checks first.
 */
public final class ActivityArTargetHalfResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView arTargetDistance;

  @NonNull
  public final TextView arTargetGunType;

  @NonNull
  public final TextView arTargetMode;

  @NonNull
  public final TextView arTargetPaperType;

  @NonNull
  public final TextView arTargetTime;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout btnLayout;

  /**
   * Typed as the app's ResultBulletLayout; the generic return of findChildViewById lets bind
   * assign it without an explicit cast, so a view of another class under this id fails only at
   * runtime.
   */
  @NonNull
  public final ResultBulletLayout bulletLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final LinearLayout resultMsgLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView targetAverageAll;

  @NonNull
  public final TextView targetCountAll;

  /**
   * Each score text view has its own id and field; bind checks target_score_10 before
   * target_score_5 through 9, so the lookup order does not follow the numbers.
   */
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
  public final TextView title;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Only stores references; because bind has already rejected any null, every field is non-null
   * whenever an instance exists.
   */
  private ActivityArTargetHalfResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView arTargetDistance, @NonNull TextView arTargetGunType,
      @NonNull TextView arTargetMode, @NonNull TextView arTargetPaperType,
      @NonNull TextView arTargetTime, @NonNull ImageView backBtn,
      @NonNull LinearLayout btnLayout, @NonNull ResultBulletLayout bulletLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView refreshBtn,
      @NonNull ImageView resultImg, @NonNull LinearLayout resultMsgLayout,
      @NonNull LinearLayout scoreLayout, @NonNull TextView targetAverageAll,
      @NonNull TextView targetCountAll, @NonNull TextView targetScore10,
      @NonNull TextView targetScore5, @NonNull TextView targetScore6,
      @NonNull TextView targetScore7, @NonNull TextView targetScore8,
      @NonNull TextView targetScore9, @NonNull TextView targetScoreAll, @NonNull TextView title,
      @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.arTargetDistance = arTargetDistance;
    this.arTargetGunType = arTargetGunType;
    this.arTargetMode = arTargetMode;
    this.arTargetPaperType = arTargetPaperType;
    this.arTargetTime = arTargetTime;
    this.backBtn = backBtn;
    this.btnLayout = btnLayout;
    this.bulletLayout = bulletLayout;
    this.contentLayout = contentLayout;
    this.refreshBtn = refreshBtn;
    this.resultImg = resultImg;
    this.resultMsgLayout = resultMsgLayout;
    this.scoreLayout = scoreLayout;
    this.targetAverageAll = targetAverageAll;
    this.targetCountAll = targetCountAll;
    this.targetScore10 = targetScore10;
    this.targetScore5 = targetScore5;
    this.targetScore6 = targetScore6;
    this.targetScore7 = targetScore7;
    this.targetScore8 = targetScore8;
    this.targetScore9 = targetScore9;
    this.targetScoreAll = targetScoreAll;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Gives back the same FrameLayout that was passed to bind, the top of the bound view tree.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetHalfResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the same as calling the three-argument overload
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetHalfResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so root is the inflated layout itself;
    // inflating with attach set to true would return the parent instead, and bind would then
    // search from the wrong view.
    View root = inflater.inflate(R.layout.activity_ar_target_half_result, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, setting id before each lookup so it always names the view
   * being checked. For example, if back_btn were absent, the five text views before it are found,
   * the sixth lookup returns null, id still holds R.id.back_btn at the break, and the message ends
   * with that view's resource name.
   */
  @NonNull
  public static ActivityArTargetHalfResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ar_target_distance;
      // findChildViewById reports absence by returning null rather than throwing, which is why
      // every result is tested before moving on.
      TextView arTargetDistance = ViewBindings.findChildViewById(rootView, id);
      if (arTargetDistance == null) {
        break missingId;
      }

      id = R.id.ar_target_gun_type;
      TextView arTargetGunType = ViewBindings.findChildViewById(rootView, id);
      if (arTargetGunType == null) {
        break missingId;
      }

      id = R.id.ar_target_mode;
      TextView arTargetMode = ViewBindings.findChildViewById(rootView, id);
      if (arTargetMode == null) {
        break missingId;
      }

      id = R.id.ar_target_paper_type;
      TextView arTargetPaperType = ViewBindings.findChildViewById(rootView, id);
      if (arTargetPaperType == null) {
        break missingId;
      }

      id = R.id.ar_target_time;
      TextView arTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (arTargetTime == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.bulletLayout;
      ResultBulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_msg_layout;
      LinearLayout resultMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultMsgLayout == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.target_average_all;
      TextView targetAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (targetAverageAll == null) {
        break missingId;
      }

      id = R.id.target_count_all;
      TextView targetCountAll = ViewBindings.findChildViewById(rootView, id);
      if (targetCountAll == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // top_bar is checked last, so a layout missing only this view still performs all 23 earlier
      // lookups before failing.
      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the FrameLayout cast relies on the layout's
      // root element being a FrameLayout.
      return new ActivityArTargetHalfResultBinding((FrameLayout) rootView, arTargetDistance,
          arTargetGunType, arTargetMode, arTargetPaperType, arTargetTime, backBtn, btnLayout,
          bulletLayout, contentLayout, refreshBtn, resultImg, resultMsgLayout, scoreLayout,
          targetAverageAll, targetCountAll, targetScore10, targetScore5, targetScore6, targetScore7,
          targetScore8, targetScore9, targetScoreAll, title, topBar);
    }
    // Turns the numeric id kept at the break into its full resource name in package:type/entry
    // form, so the message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so code that catches only other exception
    // types will not intercept a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
