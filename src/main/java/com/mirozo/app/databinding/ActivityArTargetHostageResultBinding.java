/*
 * Binds the views of the activity_ar_target_hostage_result layout to typed final fields, so an
 * activity reaches each one without repeated lookups. Callers either inflate the layout through
 * one of the inflate overloads, which always end in bind, or pass an already inflated root
 * straight to bind. bind looks up every required child by id in a fixed order and builds the
 * binding only when all of them are found. The first absent id stops the search and raises an
 * exception naming that resource. The finished object holds view references and no other state.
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
 * Every public field is final and non-null once an instance exists, because the private
 * constructor is reached only from bind after each lookup has returned a view.
 */
public final class ActivityArTargetHostageResultBinding implements ViewBinding {
  /**
   * This is the layout's outermost view. bind casts whatever root it receives to FrameLayout, so a
   * root of another class fails with ClassCastException, and only after all child lookups have
   * succeeded.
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
   * The layout must declare this custom ResultBulletLayout class at this id. findChildViewById
   * returns a generic type, so a view of another class fails with ClassCastException at the
   * assignment in bind instead of being reported as missing.
   */
  @NonNull
  public final ResultBulletLayout bulletLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout endCenterLayout;

  @NonNull
  public final TextView endMissionResult;

  @NonNull
  public final TextView endMissionType;

  @NonNull
  public final TextView endMissionTypeTitle;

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
   * This constructor only stores references. Its sole caller is bind, which passes arguments
   * already checked against null.
   */
  private ActivityArTargetHostageResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView arTargetDistance, @NonNull TextView arTargetGunType,
      @NonNull TextView arTargetMode, @NonNull TextView arTargetType, @NonNull ImageView backBtn,
      @NonNull LinearLayout btnLayout, @NonNull ResultBulletLayout bulletLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout endCenterLayout,
      @NonNull TextView endMissionResult, @NonNull TextView endMissionType,
      @NonNull TextView endMissionTypeTitle, @NonNull TextView endScoreAll,
      @NonNull LinearLayout endScoreAllLayout, @NonNull TextView endScoreAllTitle,
      @NonNull TextView endScoreTime, @NonNull ImageView refreshBtn, @NonNull ImageView resultImg,
      @NonNull LinearLayout resultMsgLayout, @NonNull TextView title, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.arTargetDistance = arTargetDistance;
    this.arTargetGunType = arTargetGunType;
    this.arTargetMode = arTargetMode;
    this.arTargetType = arTargetType;
    this.backBtn = backBtn;
    this.btnLayout = btnLayout;
    this.bulletLayout = bulletLayout;
    this.contentLayout = contentLayout;
    this.endCenterLayout = endCenterLayout;
    this.endMissionResult = endMissionResult;
    this.endMissionType = endMissionType;
    this.endMissionTypeTitle = endMissionTypeTitle;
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
    // Returns the same view that was handed to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetHostageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static ActivityArTargetHostageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root's layout parameters are generated for it, and attaching is done by hand
    // below. A caller passing true must therefore also supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_ar_target_hostage_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root, never the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetHostageResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so the code after the labelled block can
    // name the one that came back null.
    int id;
    // Any break leaves the block and skips the return, landing on the exception below. Control can
    // reach the code after the block only through a break, because the block ends in a return.
    missingId: {
      id = R.id.ar_target_distance;
      // findChildViewById searches the descendants of rootView for this id. Each lookup below
      // follows the same pattern of set id, look up, then break on null.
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

      id = R.id.end_center_layout;
      LinearLayout endCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (endCenterLayout == null) {
        break missingId;
      }

      id = R.id.end_mission_result;
      TextView endMissionResult = ViewBindings.findChildViewById(rootView, id);
      if (endMissionResult == null) {
        break missingId;
      }

      id = R.id.end_mission_type;
      TextView endMissionType = ViewBindings.findChildViewById(rootView, id);
      if (endMissionType == null) {
        break missingId;
      }

      id = R.id.end_mission_type_title;
      TextView endMissionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (endMissionTypeTitle == null) {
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

      // Reached only when all twenty-one lookups succeeded, so every argument is non-null.
      return new ActivityArTargetHostageResultBinding((FrameLayout) rootView, arTargetDistance,
          arTargetGunType, arTargetMode, arTargetType, backBtn, btnLayout, bulletLayout,
          contentLayout, endCenterLayout, endMissionResult, endMissionType, endMissionTypeTitle,
          endScoreAll, endScoreAllLayout, endScoreAllTitle, endScoreTime, refreshBtn, resultImg,
          resultMsgLayout, title, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // "com.mirozo.app:id/title" when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the bare integer, so the missing view can
    // be located in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
