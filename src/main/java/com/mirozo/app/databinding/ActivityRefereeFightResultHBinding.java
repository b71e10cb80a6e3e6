/*
 * Gives typed access to the views of the referee fight result layout: number and result views for
 * a red and a blue side, a fight time, two lists, and a row of image buttons. Both inflate
 * overloads build the tree from activity_referee_fight_result_h and pass its root to bind. bind
 * looks up all eighteen children by id and hands them to the private constructor. Unlike the
 * campaign binding, recyclerLayout here is a separate child found by id, not the root. bind either
 * returns a complete instance or throws, so no field is ever null.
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

public final class ActivityRefereeFightResultHBinding implements ViewBinding {
  /**
   * Only getRoot exposes this; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView btnShare;

  @NonNull
  public final TextView fightTime;

  /**
   * A descendant of the root found by its own id, distinct from rootView.
   */
  @NonNull
  public final LinearLayout recyclerLayout;

  /**
   * recyclerViewA and recyclerViewB are separate lists, each bound from its own mixed-case id,
   * recyclerView_A and recyclerView_B.
   */
  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  @NonNull
  public final TextView redNum;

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
   * Private, so instances come only from bind after all eighteen lookups succeed; arguments are
   * stored in the order bind passes them.
   */
  private ActivityRefereeFightResultHBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blueNum, @NonNull ImageView btnAgain, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnLayout, @NonNull ImageView btnRefresh, @NonNull ImageView btnShare,
      @NonNull TextView fightTime, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerViewA, @NonNull RecyclerView recyclerViewB,
      @NonNull TextView redNum, @NonNull ImageView topBarBlueResult,
      @NonNull LinearLayout topBarLayout, @NonNull FrameLayout topBarLeft,
      @NonNull FrameLayout topBarMiddle, @NonNull ImageView topBarMiddleImg,
      @NonNull ImageView topBarRedResult, @NonNull FrameLayout topBarRight) {
    this.rootView = rootView;
    this.blueNum = blueNum;
    this.btnAgain = btnAgain;
    this.btnBack = btnBack;
    this.btnLayout = btnLayout;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.fightTime = fightTime;
    this.recyclerLayout = recyclerLayout;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.redNum = redNum;
    this.topBarBlueResult = topBarBlueResult;
    this.topBarLayout = topBarLayout;
    this.topBarLeft = topBarLeft;
    this.topBarMiddle = topBarMiddle;
    this.topBarMiddleImg = topBarMiddleImg;
    this.topBarRedResult = topBarRedResult;
    this.topBarRight = topBarRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefereeFightResultHBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefereeFightResultHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply the root's layout params. Attaching
    // happens below and needs a non-null parent whenever attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_referee_fight_result_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRefereeFightResultHBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out of this block with id naming that view; the return inside runs
    // only when all eighteen are found.
    missingId: {
      // The order is fixed, so with several views missing only the first in this sequence,
      // starting from blue_num, is reported.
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

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.red_num;
      TextView redNum = ViewBindings.findChildViewById(rootView, id);
      if (redNum == null) {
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

      // Arguments are positional and match the constructor's order; swapping two views of the same
      // type, such as btnAgain and btnBack, would compile but bind the wrong views.
      return new ActivityRefereeFightResultHBinding((LinearLayout) rootView, blueNum, btnAgain,
          btnBack, btnLayout, btnRefresh, btnShare, fightTime, recyclerLayout, recyclerViewA,
          recyclerViewB, redNum, topBarBlueResult, topBarLayout, topBarLeft, topBarMiddle,
          topBarMiddleImg, topBarRedResult, topBarRight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/entry
    // form, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
