/*
 * Binds the activity_comment_detail_new layout, exposing its action bar, the bottom comment
 * button, the content views and a RecyclerView with a SwipeRefreshLayout. Inflation and lookup
 * share the same path: inflate produces the tree and bind verifies all eight children before
 * building the instance. The root is cast to LinearLayout, and a missing child aborts bind with an
 * exception.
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

public final class ActivityCommentDetailNewBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * The layout's actionbar_layout must be a FrameLayout here; any other class fails the implicit
   * cast when bind assigns the lookup result.
   */
  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout bottomCommentBtn;

  /**
   * Uses the app's RoundFrameLayout widget, so content_top_bg must be declared with that class.
   */
  @NonNull
  public final RoundFrameLayout contentTopBg;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reached only from bind, after each view has passed its null check.
   */
  private ActivityCommentDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout bottomCommentBtn,
      @NonNull RoundFrameLayout contentTopBg, @NonNull RelativeLayout contentView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.bottomCommentBtn = bottomCommentBtn;
    this.contentTopBg = contentTopBg;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below instead of by the inflater, so bind receives this layout's
    // root and not parent.
    View root = inflater.inflate(R.layout.activity_comment_detail_new, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first absent one stops the search and is the one
   * named in the exception.
   */
  @NonNull
  public static ActivityCommentDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor and leaves id holding the id that failed.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.bottom_comment_btn;
      LinearLayout bottomCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentBtn == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws even though every child lookup
      // passed.
      return new ActivityCommentDetailNewBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, bottomCommentBtn, contentTopBg, contentView, recyclerView,
          swipeRefreshLayout);
    }
    // Example: if bottom_comment_btn is absent, the first three lookups pass, id is
    // R.id.bottom_comment_btn, and getResourceName turns it into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
