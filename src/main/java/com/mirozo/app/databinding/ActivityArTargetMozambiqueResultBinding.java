/*
 * Turns the result-screen layout into an object whose public final fields hold its views, so
 * callers don't have to look each one up by id. Control goes from inflate to bind to the private
 * constructor: inflate builds the view tree, bind finds each required child by id in a fixed
 * order, and the constructor stores them. bind fails fast: if any required child is missing, no
 * binding is built and an exception names the first missing id. Once built, a binding only holds
 * references and never changes them.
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
 * Instances exist only for fully resolved layouts, because the constructor is private and bind
 * reaches it only after every lookup succeeds.
 */
public final class ActivityArTargetMozambiqueResultBinding implements ViewBinding {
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
   * The layout must declare this id as a ResultBulletLayout; any other view type fails with a
   * ClassCastException at assignment in bind, not with the missing-view error.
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
  public final LinearLayout resultMsgLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Only stores references and does no checks; bind has already ensured every argument is
   * non-null.
   */
  private ActivityArTargetMozambiqueResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView arTargetDistance, @NonNull TextView arTargetGunType,
      @NonNull TextView arTargetMode, @NonNull TextView arTargetType, @NonNull ImageView backBtn,
      @NonNull LinearLayout btnLayout, @NonNull ResultBulletLayout bulletLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView endAverageAll,
      @NonNull LinearLayout endCenterLayout, @NonNull TextView endCountAll,
      @NonNull TextView endCountAllTitle, @NonNull TextView endScoreAll,
      @NonNull LinearLayout endScoreAllLayout, @NonNull TextView endScoreAllTitle,
      @NonNull TextView endScoreTime, @NonNull ImageView refreshBtn, @NonNull ImageView resultImg,
      @NonNull LinearLayout resultMsgLayout, @NonNull TextView title,
      @NonNull FrameLayout topBar) {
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
    this.resultMsgLayout = resultMsgLayout;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArTargetMozambiqueResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetMozambiqueResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root itself. If it were
    // attached here, inflate would return the parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_ar_target_mozambique_result, parent, false);
    // Precondition: attachToParent may be true only with a non-null parent, since parent.addView
    // would otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetMozambiqueResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so after a break, id holds the failing id. Lookups run
    // in a fixed order, so only the first missing view is reported. For example, if both back_btn
    // and title are absent, the search stops at back_btn and title is never checked.
    missingId: {
      id = R.id.ar_target_distance;
      // Looks only inside rootView, so views with the same id elsewhere in the window are never
      // picked up.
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

      // This id is written in camelCase, unlike the others, so renaming it in the layout must keep
      // that exact spelling.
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
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all lookups return non-null. The root is also cast here, so a layout
      // whose root is not a FrameLayout throws a ClassCastException even when every child is
      // present.
      return new ActivityArTargetMozambiqueResultBinding((FrameLayout) rootView, arTargetDistance,
          arTargetGunType, arTargetMode, arTargetType, backBtn, btnLayout, bulletLayout,
          contentLayout, endAverageAll, endCenterLayout, endCountAll, endCountAllTitle,
          endScoreAll, endScoreAllLayout, endScoreAllTitle, endScoreTime, refreshBtn, resultImg,
          resultMsgLayout, title, topBar);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a half-filled binding whose
    // @NonNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
