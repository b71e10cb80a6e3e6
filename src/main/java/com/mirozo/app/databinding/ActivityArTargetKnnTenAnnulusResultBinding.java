/*
 * Holds typed references to every view in the activity_ar_target_knn_ten_annulus_result layout, so
 * callers reach them without repeated lookups. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds each required child by ID, creates the binding
 * through the private constructor, and stops with the resource name of the first view it cannot
 * find. All fields are final and are set once, so a binding always describes exactly one inflated
 * tree. Inflating the layout again means creating a new binding. The layout's root must be a
 * FrameLayout, because bind casts it to one.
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
import com.mirozo.app.artarget.view.TenAnnulusResultBulletLayout;

/**
 * Instances come only from bind, directly or through inflate, so every public field points at a
 * view that was found in the same tree as the root.
 */
public final class ActivityArTargetKnnTenAnnulusResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so that the ViewBinding contract controls how callers
   * reach the top-level view.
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
   * Uses the app's own TenAnnulusResultBulletLayout type, so the layout must declare that exact
   * class for this ID or the lookup result will not match the field.
   */
  @NonNull
  public final TenAnnulusResultBulletLayout bulletLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView endAverageAll;

  @NonNull
  public final LinearLayout endBottomLayout;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final TextView endCountAll;

  @NonNull
  public final TextView endCountAllTitle;

  /**
   * endScore1 through endScore10 are declared in name order, so endScore10 sits right after
   * endScore1. The constructor's parameters and bind's final call follow the same order.
   */
  @NonNull
  public final TextView endScore1;

  @NonNull
  public final TextView endScore10;

  @NonNull
  public final TextView endScore2;

  @NonNull
  public final TextView endScore3;

  @NonNull
  public final TextView endScore4;

  @NonNull
  public final TextView endScore5;

  @NonNull
  public final TextView endScore6;

  @NonNull
  public final TextView endScore7;

  @NonNull
  public final TextView endScore8;

  @NonNull
  public final TextView endScore9;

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
   * Almost every parameter is a TextView, LinearLayout or ImageView, so passing two same-typed
   * arguments in swapped positions still compiles. The fields would then quietly point at the
   * wrong views, so the argument order in bind must match this list exactly.
   */
  private ActivityArTargetKnnTenAnnulusResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView arTargetDistance, @NonNull TextView arTargetGunType,
      @NonNull TextView arTargetMode, @NonNull TextView arTargetType, @NonNull ImageView backBtn,
      @NonNull LinearLayout btnLayout, @NonNull TenAnnulusResultBulletLayout bulletLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView endAverageAll,
      @NonNull LinearLayout endBottomLayout, @NonNull LinearLayout endCenterLayout,
      @NonNull TextView endCountAll, @NonNull TextView endCountAllTitle,
      @NonNull TextView endScore1, @NonNull TextView endScore10, @NonNull TextView endScore2,
      @NonNull TextView endScore3, @NonNull TextView endScore4, @NonNull TextView endScore5,
      @NonNull TextView endScore6, @NonNull TextView endScore7, @NonNull TextView endScore8,
      @NonNull TextView endScore9, @NonNull TextView endScoreAll,
      @NonNull LinearLayout endScoreAllLayout, @NonNull TextView endScoreAllTitle,
      @NonNull TextView endScoreTime, @NonNull ImageView refreshBtn, @NonNull ImageView resultImg,
      @NonNull LinearLayout resultMsgLayout, @NonNull TextView title,
      @NonNull FrameLayout topBar) {
    // No null checks are done here, because bind only reaches the constructor after every lookup
    // has returned a non-null view.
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
    this.endBottomLayout = endBottomLayout;
    this.endCenterLayout = endCenterLayout;
    this.endCountAll = endCountAll;
    this.endCountAllTitle = endCountAllTitle;
    this.endScore1 = endScore1;
    this.endScore10 = endScore10;
    this.endScore2 = endScore2;
    this.endScore3 = endScore3;
    this.endScore4 = endScore4;
    this.endScore5 = endScore5;
    this.endScore6 = endScore6;
    this.endScore7 = endScore7;
    this.endScore8 = endScore8;
    this.endScore9 = endScore9;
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
    // Returns the same FrameLayout that was passed to bind. Callers typically hand it to
    // setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetKnnTenAnnulusResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout parameters are not resolved against
    // any container. Callers must attach the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetKnnTenAnnulusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Attaching is then done by hand below, and bind always receives the inflated
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_ar_target_knn_ten_annulus_result, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetKnnTenAnnulusResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // A labeled block acts as a single exit for all lookups. A break skips the return and falls
    // through to the error path, with id still holding the ID that failed. For example, if
    // end_score_5 is absent, id equals R.id.end_score_5 at the break, and that name appears in the
    // exception.
    missingId: {
      id = R.id.ar_target_distance;
      // ViewBindings.findChildViewById searches beneath rootView for a view with this ID and
      // returns null when there is none, which triggers the break.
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

      // This ID is written in camel case, unlike its neighbours. It must match the layout's
      // android:id spelling exactly, or the lookup fails here.
      id = R.id.bulletLayout;
      TenAnnulusResultBulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.end_bottom_layout;
      LinearLayout endBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (endBottomLayout == null) {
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

      // The lookups run in a fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.end_score_1;
      TextView endScore1 = ViewBindings.findChildViewById(rootView, id);
      if (endScore1 == null) {
        break missingId;
      }

      id = R.id.end_score_10;
      TextView endScore10 = ViewBindings.findChildViewById(rootView, id);
      if (endScore10 == null) {
        break missingId;
      }

      id = R.id.end_score_2;
      TextView endScore2 = ViewBindings.findChildViewById(rootView, id);
      if (endScore2 == null) {
        break missingId;
      }

      id = R.id.end_score_3;
      TextView endScore3 = ViewBindings.findChildViewById(rootView, id);
      if (endScore3 == null) {
        break missingId;
      }

      id = R.id.end_score_4;
      TextView endScore4 = ViewBindings.findChildViewById(rootView, id);
      if (endScore4 == null) {
        break missingId;
      }

      id = R.id.end_score_5;
      TextView endScore5 = ViewBindings.findChildViewById(rootView, id);
      if (endScore5 == null) {
        break missingId;
      }

      id = R.id.end_score_6;
      TextView endScore6 = ViewBindings.findChildViewById(rootView, id);
      if (endScore6 == null) {
        break missingId;
      }

      id = R.id.end_score_7;
      TextView endScore7 = ViewBindings.findChildViewById(rootView, id);
      if (endScore7 == null) {
        break missingId;
      }

      id = R.id.end_score_8;
      TextView endScore8 = ViewBindings.findChildViewById(rootView, id);
      if (endScore8 == null) {
        break missingId;
      }

      id = R.id.end_score_9;
      TextView endScore9 = ViewBindings.findChildViewById(rootView, id);
      if (endScore9 == null) {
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

      // Any descendant with the ID title satisfies this lookup, so a nested layout that reuses
      // that ID would be matched instead of the intended view if it comes first.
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

      // The cast assumes the inflated root is a FrameLayout. If some other root type is passed in,
      // this line throws ClassCastException instead of the missing-view exception.
      return new ActivityArTargetKnnTenAnnulusResultBinding((FrameLayout) rootView, arTargetDistance,
          arTargetGunType, arTargetMode, arTargetType, backBtn, btnLayout, bulletLayout,
          contentLayout, endAverageAll, endBottomLayout, endCenterLayout, endCountAll,
          endCountAllTitle, endScore1, endScore10, endScore2, endScore3, endScore4, endScore5,
          endScore6, endScore7, endScore8, endScore9, endScoreAll, endScoreAllLayout,
          endScoreAllTitle, endScoreTime, refreshBtn, resultImg, resultMsgLayout, title, topBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable. It throws Resources.NotFoundException if the ID does not belong to the
    // available resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException whose message names the first ID that
    // failed. Callers see it at bind time rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
