/*
 * Gives typed access to the views of the instructor-list screen layout. Either inflate builds the
 * view tree and passes it to bind, or a caller that already holds the tree calls bind directly.
 * bind looks up each required child by id in a fixed order. Only when every lookup succeeds does
 * it build the holder, whose public final fields point into that tree. The first missing id ends
 * the search with a NullPointerException naming that id. The holder keeps references, not copies,
 * so it describes only the tree it was bound to.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

public final class ActivityInstructorListBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind passes the same cast object here and as
   * rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final LinearLayout actionbarRight;

  @NonNull
  public final ImageView actionbarRight1;

  @NonNull
  public final ImageView actionbarRightImg;

  @NonNull
  public final TextView actionbarRightText;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final RoundFrameLayout contentTopBg;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled by casting the root itself rather than by a lookup, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityInstructorListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull LinearLayout actionbarRight, @NonNull ImageView actionbarRight1,
      @NonNull ImageView actionbarRightImg, @NonNull TextView actionbarRightText,
      @NonNull TextView actionbarTitle, @NonNull ImageView bottomImg,
      @NonNull RoundFrameLayout contentTopBg, @NonNull RelativeLayout contentView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarRight1 = actionbarRight1;
    this.actionbarRightImg = actionbarRightImg;
    this.actionbarRightText = actionbarRightText;
    this.actionbarTitle = actionbarTitle;
    this.bottomImg = bottomImg;
    this.contentTopBg = contentTopBg;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no parent to build LayoutParams from, so its own layout
   * size attributes are not applied until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityInstructorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root instead of parent, which is
    // the view bind must receive. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_instructor_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; the root is
    // added only once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id, so
    // the return inside is reached only with a full set. Because the lookups run in this order,
    // when both actionbar_back and recycler_view are absent, actionbar_back is the one reported.
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById searches only below rootView and takes the first match when ids repeat.
      // Its generic result is cast on assignment, so a view with this id but another type throws
      // ClassCastException instead of breaking out.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      LinearLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_right_1;
      ImageView actionbarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight1 == null) {
        break missingId;
      }

      id = R.id.actionbar_right_img;
      ImageView actionbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightImg == null) {
        break missingId;
      }

      id = R.id.actionbar_right_text;
      TextView actionbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightText == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.bottom_img;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.content_top_bg;
      RoundFrameLayout contentTopBg = ViewBindings.findChildViewById(rootView, id);
      if (contentTopBg == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A search below the root can't return the root, so it is cast instead. A root that is not a
      // LinearLayout throws ClassCastException here, before swipe_refresh_layout is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityInstructorListBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarRight1, actionbarRightImg, actionbarRightText,
          actionbarTitle, bottomImg, contentTopBg, contentView, recyclerView, rootLayout,
          swipeRefreshLayout);
    }
    // Reached only through a break. getResourceName turns the int into a package:type/entry
    // string, so a missing recycler_view yields "Missing required view with ID:
    // <package>:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
