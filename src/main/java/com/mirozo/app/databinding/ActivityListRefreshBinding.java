/*
 * Binds the activity_list_refresh layout: an action bar with back, title and right-side image and
 * text, and a content area holding a SwipeRefreshLayout and RecyclerView. inflate creates the
 * layout detached and passes its root to bind. bind resolves each required child by ID, so the
 * binding only exists when all are present, and throws naming the first missing one. rootLayout is
 * the root itself, cast rather than looked up.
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

public final class ActivityListRefreshBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view is also exposed publicly as rootLayout.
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
  public final ImageView actionbarRightImg;

  @NonNull
  public final TextView actionbarRightText;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RoundFrameLayout contentTopBg;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView, because bind assigns it from the cast root rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private and called only from bind after all lookups succeed, which keeps every public field
   * non-null.
   */
  private ActivityListRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull LinearLayout actionbarRight, @NonNull ImageView actionbarRightImg,
      @NonNull TextView actionbarRightText, @NonNull TextView actionbarTitle,
      @NonNull RoundFrameLayout contentTopBg, @NonNull RelativeLayout contentView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarRightImg = actionbarRightImg;
    this.actionbarRightText = actionbarRightText;
    this.actionbarTitle = actionbarTitle;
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
   * The view is not attached anywhere; the caller adds getRoot() to the screen.
   */
  @NonNull
  public static ActivityListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root, which bind must receive;
    // parent is used only through the separate addView call.
    View root = inflater.inflate(R.layout.activity_list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the given view to be a LinearLayout containing every listed ID; the first absent one,
   * in the order below, aborts with an exception.
   */
  @NonNull
  public static ActivityListRefreshBinding bind(@NonNull View rootView) {
    // Carries the ID of the current step so a break can report which view was missing.
    int id;
    missingId: {
      // Each null result breaks out of the labeled block below straight to the exception, skipping
      // every later lookup.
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

      id = R.id.actionbar_right;
      LinearLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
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

      // No lookup and no break: a non-LinearLayout root throws a ClassCastException here. id still
      // holds recycler_view until the next assignment.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Checked after the RecyclerView, so if both are missing, the error names recycler_view.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout.
      return new ActivityListRefreshBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarRightImg, actionbarRightText, actionbarTitle,
          contentTopBg, contentView, recyclerView, rootLayout, swipeRefreshLayout);
    }
    // getResourceName gives the full resource name, so a missing swipe_refresh_layout yields a
    // message ending in ":id/swipe_refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
