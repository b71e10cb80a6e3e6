/*
 * Gives typed access to the child views of the inflated activity_ar_target_jy_result layout, whose
 * root must be a FrameLayout. Both inflate overloads create the view tree and hand its root to
 * bind, which finds every required child by ID and passes them all to the private constructor. A
 * binding exists only when every lookup succeeded, so all public fields are non-null and stay
 * fixed for the binding's lifetime. If any child is missing, bind throws instead of returning a
 * partial binding.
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

public final class ActivityArTargetJyResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed as FrameLayout because bind casts
   * the given root to that type.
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
   * Custom view type: bind only succeeds when the layout element with this ID is a
   * ResultBulletLayout.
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
  public final TextView endResultAll;

  @NonNull
  public final TextView endResultAllTitle;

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
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * child lookup returned a view.
   */
  private ActivityArTargetJyResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView arTargetDistance, @NonNull TextView arTargetGunType,
      @NonNull TextView arTargetMode, @NonNull TextView arTargetType, @NonNull ImageView backBtn,
      @NonNull LinearLayout btnLayout, @NonNull ResultBulletLayout bulletLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView endAverageAll,
      @NonNull LinearLayout endCenterLayout, @NonNull TextView endResultAll,
      @NonNull TextView endResultAllTitle, @NonNull TextView endScoreAll,
      @NonNull LinearLayout endScoreAllLayout, @NonNull TextView endScoreAllTitle,
      @NonNull TextView endScoreTime, @NonNull ImageView refreshBtn,
      @NonNull ImageView resultImg, @NonNull LinearLayout resultMsgLayout, @NonNull TextView title,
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
    this.endResultAll = endResultAll;
    this.endResultAllTitle = endResultAllTitle;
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

  /**
   * Returns the same root view that bind received, so a caller can hand it to setContentView or
   * add it to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root element have no parent to resolve
   * against, so they are not applied to the returned root.
   */
  @NonNull
  public static ActivityArTargetJyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetJyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested: inflating with
    // attachToRoot true would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.activity_ar_target_jy_result, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the binding wraps the inflated layout root, never the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetJyResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block replaces nested ifs: any break jumps past the return below to the error
    // path. At that point id still holds the ID of the failed lookup, because id is set before
    // each search. For example, if back_btn is absent, the four TextView lookups succeed, id is
    // R.id.back_btn when the break runs, and the exception names that resource.
    missingId: {
      id = R.id.ar_target_distance;
      // The lookup searches the views below rootView, and the result's type comes from the
      // variable it is assigned to. If the view found has a different class, a ClassCastException
      // is thrown here rather than the missing-view error.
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

      // Reached only when all twenty lookups succeeded. The cast requires rootView itself to be a
      // FrameLayout; any other root type throws ClassCastException, even when every child is
      // present.
      return new ActivityArTargetJyResultBinding((FrameLayout) rootView, arTargetDistance,
          arTargetGunType, arTargetMode, arTargetType, backBtn, btnLayout, bulletLayout,
          contentLayout, endAverageAll, endCenterLayout, endResultAll, endResultAllTitle,
          endScoreAll, endScoreAllLayout, endScoreAllTitle, endScoreTime, refreshBtn, resultImg,
          resultMsgLayout, title, topBar);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view.
    // The name uses the package:type/entry form of Resources.getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a binding
    // with absent views; the message names only the first missing ID found, even if later ones are
    // also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
