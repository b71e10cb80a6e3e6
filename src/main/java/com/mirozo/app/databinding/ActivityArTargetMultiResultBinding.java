/*
 * Binds the views of the activity_ar_target_multi_result layout to typed fields, so callers can
 * reach the header texts, buttons, bullet view and score texts without repeated lookups. The
 * static inflate overloads build the view tree and pass its root to bind. bind looks up every id
 * in a fixed order and returns an immutable holder only if all of them are present. A single
 * missing view aborts the whole bind with an exception naming that view's id. The holder keeps
 * references only and adds no behaviour to the views.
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
import com.mirozo.app.artarget.view.ResultBulletLayout;

/**
 * Every field is final and set once by the private constructor, so one instance always describes
 * the single view tree it was bound from.
 */
public final class ActivityArTargetMultiResultBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout because bind casts the layout root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView arTargetDistance;

  @NonNull
  public final TextView arTargetGunType;

  @NonNull
  public final TextView arTargetMode;

  @NonNull
  public final TextView arTargetType;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout btnLayout;

  /**
   * Typed as the app's own ResultBulletLayout, so the layout must declare that class for this id
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ResultBulletLayout bulletLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView endAverageAll;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final TextView endCountAll;

  @NonNull
  public final TextView endCountAllTitle;

  @NonNull
  public final TextView endScoreAll;

  @NonNull
  public final LinearLayout endScoreAllLayout;

  @NonNull
  public final TextView endScoreAllTitle;

  @NonNull
  public final TextView endScoreTime;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final LinearLayout resultMsgLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned a non-null view.
   */
  private ActivityArTargetMultiResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView arTargetDistance, @NonNull TextView arTargetGunType,
      @NonNull TextView arTargetMode, @NonNull TextView arTargetType, @NonNull ImageView backBtn,
      @NonNull LinearLayout btnLayout, @NonNull ResultBulletLayout bulletLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView endAverageAll,
      @NonNull LinearLayout endCenterLayout, @NonNull TextView endCountAll,
      @NonNull TextView endCountAllTitle, @NonNull TextView endScoreAll,
      @NonNull LinearLayout endScoreAllLayout, @NonNull TextView endScoreAllTitle,
      @NonNull TextView endScoreTime, @NonNull ImageView refreshBtn, @NonNull ImageView resultImg,
      @NonNull RelativeLayout resultLayout, @NonNull LinearLayout resultMsgLayout,
      @NonNull TextView title, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.arTargetDistance = arTargetDistance;
    this.arTargetGunType = arTargetGunType;
    this.arTargetMode = arTargetMode;
    this.arTargetType = arTargetType;
    this.backBtn = backBtn;
    this.btnLayout = btnLayout;
    this.bulletLayout = bulletLayout;
    this.contentLayout = contentLayout;
    this.endAverageAll = endAverageAll;
    this.endCenterLayout = endCenterLayout;
    this.endCountAll = endCountAll;
    this.endCountAllTitle = endCountAllTitle;
    this.endScoreAll = endScoreAll;
    this.endScoreAllLayout = endScoreAllLayout;
    this.endScoreAllTitle = endScoreAllTitle;
    this.endScoreTime = endScoreTime;
    this.refreshBtn = refreshBtn;
    this.resultImg = resultImg;
    this.resultLayout = resultLayout;
    this.resultMsgLayout = resultMsgLayout;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that was passed to bind, which is the view an activity would hand to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetMultiResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root element's layout_ attributes against a
    // container; that suits an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetMultiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself;
    // passing true would return the parent instead, and bind would then search from the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_ar_target_multi_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetMultiResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break jumps straight past the return to the throw below, so the first missing id in
    // this order is the one reported, even if later ones are missing too.
    missingId: {
      id = R.id.ar_target_distance;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id, which drives each break below.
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

      id = R.id.ar_target_type;
      TextView arTargetType = ViewBindings.findChildViewById(rootView, id);
      if (arTargetType == null) {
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

      // The only camelCase id in this layout; the generated field name matches the other fields
      // regardless.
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

      id = R.id.result_layout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_msg_layout;
      LinearLayout resultMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultMsgLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Last lookup; after it every local here is known to be non-null, which the @NonNull fields
      // rely on.
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; it is not checked first, so
      // any other root type throws a ClassCastException here rather than the missing-view
      // exception.
      return new ActivityArTargetMultiResultBinding((FrameLayout) rootView, arTargetDistance,
          arTargetGunType, arTargetMode, arTargetType, backBtn, btnLayout, bulletLayout,
          contentLayout, endAverageAll, endCenterLayout, endCountAll, endCountAllTitle,
          endScoreAll, endScoreAllLayout, endScoreAllTitle, endScoreTime, refreshBtn, resultImg,
          resultLayout, resultMsgLayout, title, topBar);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // com.mirozo.app:id/top_bar when the top bar is absent, so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was null; nothing in this method catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
