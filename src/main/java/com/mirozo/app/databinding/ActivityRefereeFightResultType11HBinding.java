/*
 * Holds typed references to the children of the activity_referee_fight_result_type11_h layout, so
 * callers need no repeated lookups. Both inflate methods build the layout from resources and pass
 * its root to bind. bind finds each required child by ID and hands them all to the private
 * constructor, and it also works on a view tree that already exists. Every field is set once in
 * the constructor and never changes afterwards. A missing child makes bind throw, so no
 * half-filled object is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityRefereeFightResultType11HBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the incoming view to LinearLayout
   * to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blueKillNum;

  @NonNull
  public final TextView blueNum;

  @NonNull
  public final ImageView btnAgain;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final LinearLayout recyclerLayout;

  /**
   * This class only finds recyclerViewA and recyclerViewB; it sets no adapter or layout manager on
   * either.
   */
  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  @NonNull
  public final TextView redKillNum;

  @NonNull
  public final TextView redNum;

  @NonNull
  public final TextView targetKillCount;

  @NonNull
  public final ImageView topBarBlueResult;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final FrameLayout topBarLeft;

  @NonNull
  public final FrameLayout topBarMiddle;

  @NonNull
  public final ImageView topBarMiddleImg;

  @NonNull
  public final ImageView topBarRedResult;

  @NonNull
  public final FrameLayout topBarRight;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityRefereeFightResultType11HBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blueKillNum, @NonNull TextView blueNum, @NonNull ImageView btnAgain,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnLayout, @NonNull ImageView btnRefresh,
      @NonNull TextView fightTime, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerViewA, @NonNull RecyclerView recyclerViewB,
      @NonNull TextView redKillNum, @NonNull TextView redNum, @NonNull TextView targetKillCount,
      @NonNull ImageView topBarBlueResult, @NonNull LinearLayout topBarLayout,
      @NonNull FrameLayout topBarLeft, @NonNull FrameLayout topBarMiddle,
      @NonNull ImageView topBarMiddleImg, @NonNull ImageView topBarRedResult,
      @NonNull FrameLayout topBarRight) {
    this.rootView = rootView;
    this.blueKillNum = blueKillNum;
    this.blueNum = blueNum;
    this.btnAgain = btnAgain;
    this.btnBack = btnBack;
    this.btnLayout = btnLayout;
    this.btnRefresh = btnRefresh;
    this.fightTime = fightTime;
    this.recyclerLayout = recyclerLayout;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.redKillNum = redKillNum;
    this.redNum = redNum;
    this.targetKillCount = targetKillCount;
    this.topBarBlueResult = topBarBlueResult;
    this.topBarLayout = topBarLayout;
    this.topBarLeft = topBarLeft;
    this.topBarMiddle = topBarMiddle;
    this.topBarMiddleImg = topBarMiddleImg;
    this.topBarRedResult = topBarRedResult;
    this.topBarRight = topBarRight;
  }

  /**
   * Returns the same root object on every call; this is the view to attach or pass to
   * setContentView to show the bound children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not resolved against any
   * container until it is attached later.
   */
  @NonNull
  public static ActivityRefereeFightResultType11HBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityRefereeFightResultType11HBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent; parent
    // is still used to build the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_referee_fight_result_type11_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the listed IDs, not only one produced by inflate; the
   * order of the lookups decides which ID is reported when several are missing.
   */
  @NonNull
  public static ActivityRefereeFightResultType11HBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Leaving this block through break is the only way to reach the throw below, and id still
    // holds the ID that failed. For example, if both fight_time and red_num are absent, fight_time
    // is checked first, so it is the one named in the message.
    missingId: {
      id = R.id.blue_kill_num;
      TextView blueKillNum = ViewBindings.findChildViewById(rootView, id);
      if (blueKillNum == null) {
        break missingId;
      }

      id = R.id.blue_num;
      TextView blueNum = ViewBindings.findChildViewById(rootView, id);
      if (blueNum == null) {
        break missingId;
      }

      id = R.id.btn_again;
      ImageView btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.fight_time;
      TextView fightTime = ViewBindings.findChildViewById(rootView, id);
      if (fightTime == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_A;
      RecyclerView recyclerViewA = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewA == null) {
        break missingId;
      }

      id = R.id.recyclerView_B;
      RecyclerView recyclerViewB = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewB == null) {
        break missingId;
      }

      id = R.id.red_kill_num;
      TextView redKillNum = ViewBindings.findChildViewById(rootView, id);
      if (redKillNum == null) {
        break missingId;
      }

      id = R.id.red_num;
      TextView redNum = ViewBindings.findChildViewById(rootView, id);
      if (redNum == null) {
        break missingId;
      }

      id = R.id.target_kill_count;
      TextView targetKillCount = ViewBindings.findChildViewById(rootView, id);
      if (targetKillCount == null) {
        break missingId;
      }

      id = R.id.top_bar_blue_result;
      ImageView topBarBlueResult = ViewBindings.findChildViewById(rootView, id);
      if (topBarBlueResult == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_left;
      FrameLayout topBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (topBarLeft == null) {
        break missingId;
      }

      id = R.id.top_bar_middle;
      FrameLayout topBarMiddle = ViewBindings.findChildViewById(rootView, id);
      if (topBarMiddle == null) {
        break missingId;
      }

      id = R.id.top_bar_middle_img;
      ImageView topBarMiddleImg = ViewBindings.findChildViewById(rootView, id);
      if (topBarMiddleImg == null) {
        break missingId;
      }

      id = R.id.top_bar_red_result;
      ImageView topBarRedResult = ViewBindings.findChildViewById(rootView, id);
      if (topBarRedResult == null) {
        break missingId;
      }

      id = R.id.top_bar_right;
      FrameLayout topBarRight = ViewBindings.findChildViewById(rootView, id);
      if (topBarRight == null) {
        break missingId;
      }

      // Reached only when all twenty children were found; the cast still throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityRefereeFightResultType11HBinding((LinearLayout) rootView, blueKillNum,
          blueNum, btnAgain, btnBack, btnLayout, btnRefresh, fightTime, recyclerLayout,
          recyclerViewA, recyclerViewB, redKillNum, redNum, targetKillCount, topBarBlueResult,
          topBarLayout, topBarLeft, topBarMiddle, topBarMiddleImg, topBarRedResult, topBarRight);
    }
    // getResourceName turns the numeric ID back into its readable resource name for the message;
    // it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
