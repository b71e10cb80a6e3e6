/*
 * Binds the activity_referee_fight_result_type4_h layout to one object with a typed, final field
 * for each child view. inflate builds the layout and forwards its root to bind. bind resolves the
 * children one ID at a time and either returns a complete binding or throws naming the first
 * missing ID. Unlike the type11_h binding, it has a single RecyclerView and a view typed only as
 * View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityRefereeFightResultType4HBinding implements ViewBinding {
  /**
   * bind fills this through a LinearLayout cast, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allRank;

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
  public final TextView rankTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts any view
   * class under this ID.
   */
  @NonNull
  public final View recyclerImgTitle;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final FrameLayout topBarLeft;

  @NonNull
  public final FrameLayout topBarMiddle;

  @NonNull
  public final ImageView topBarMiddleImg;

  @NonNull
  public final FrameLayout topBarRight;

  /**
   * Only bind calls this constructor, so no field can hold null once construction finishes.
   */
  private ActivityRefereeFightResultType4HBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allRank, @NonNull ImageView btnAgain, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnLayout, @NonNull ImageView btnRefresh, @NonNull TextView fightTime,
      @NonNull TextView rankTitle, @NonNull View recyclerImgTitle,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topBarLayout, @NonNull FrameLayout topBarLeft,
      @NonNull FrameLayout topBarMiddle, @NonNull ImageView topBarMiddleImg,
      @NonNull FrameLayout topBarRight) {
    this.rootView = rootView;
    this.allRank = allRank;
    this.btnAgain = btnAgain;
    this.btnBack = btnBack;
    this.btnLayout = btnLayout;
    this.btnRefresh = btnRefresh;
    this.fightTime = fightTime;
    this.rankTitle = rankTitle;
    this.recyclerImgTitle = recyclerImgTitle;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.topBarLayout = topBarLayout;
    this.topBarLeft = topBarLeft;
    this.topBarMiddle = topBarMiddle;
    this.topBarMiddleImg = topBarMiddleImg;
    this.topBarRight = topBarRight;
  }

  /**
   * The root carries every field below it, so attaching it shows all the bound views at once.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityRefereeFightResultType4HBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is not annotated, but it must be non-null when attachToParent is true, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityRefereeFightResultType4HBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root; parent only
    // supplies layout params before the manual addView below.
    View root = inflater.inflate(R.layout.activity_referee_fight_result_type4_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs only after the previous one succeeded, so the first absent ID in this order
   * is the one reported.
   */
  @NonNull
  public static ActivityRefereeFightResultType4HBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id is overwritten before every lookup; a break leaves it holding the ID of the child that
    // was not found. For example, with recycler_view and top_bar_left both missing, the message
    // names recycler_view.
    missingId: {
      id = R.id.all_rank;
      TextView allRank = ViewBindings.findChildViewById(rootView, id);
      if (allRank == null) {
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

      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.recycler_img_title;
      View recyclerImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgTitle == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.top_bar_right;
      FrameLayout topBarRight = ViewBindings.findChildViewById(rootView, id);
      if (topBarRight == null) {
        break missingId;
      }

      // All fifteen children were found; the root cast can still fail if rootView is not a
      // LinearLayout.
      return new ActivityRefereeFightResultType4HBinding((LinearLayout) rootView, allRank, btnAgain,
          btnBack, btnLayout, btnRefresh, fightTime, rankTitle, recyclerImgTitle, recyclerLayout,
          recyclerView, topBarLayout, topBarLeft, topBarMiddle, topBarMiddleImg, topBarRight);
    }
    // The numeric ID is converted to its resource name so the exception message is readable; an ID
    // unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
