/*
 * Wraps fragment_home, a LinearLayout screen with an action bar (scan, search, notice icon with an
 * unread count) above a pull-to-refresh list. inflate creates the tree and delegates to bind. bind
 * finds each required child by ID, aborts on the first one missing, and returns an instance
 * holding fixed references to all of them.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to LinearLayout, so the top element
   * of fragment_home must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final RoundTextView actionbarMsgCount;

  @NonNull
  public final RelativeLayout actionbarNotice;

  @NonNull
  public final ImageView actionbarNoticeImg;

  @NonNull
  public final ImageView actionbarScan;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as RoundLinearLayout. The view under search_btn in this layout must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout searchBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionbarLayout, @NonNull RoundTextView actionbarMsgCount,
      @NonNull RelativeLayout actionbarNotice, @NonNull ImageView actionbarNoticeImg,
      @NonNull ImageView actionbarScan, @NonNull RecyclerView recyclerView,
      @NonNull RoundLinearLayout searchBtn, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.actionbarMsgCount = actionbarMsgCount;
    this.actionbarNotice = actionbarNotice;
    this.actionbarNoticeImg = actionbarNoticeImg;
    this.actionbarScan = actionbarScan;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned and handed to bind, rather than the parent. The parent only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is manual and optional. The caller decides whether the parent should own the view
    // now or later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips every remaining lookup. id is left at the ID that
    // returned null.
    missingId: {
      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_msg_count;
      RoundTextView actionbarMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMsgCount == null) {
        break missingId;
      }

      id = R.id.actionbar_notice;
      RelativeLayout actionbarNotice = ViewBindings.findChildViewById(rootView, id);
      if (actionbarNotice == null) {
        break missingId;
      }

      id = R.id.actionbar_notice_img;
      ImageView actionbarNoticeImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarNoticeImg == null) {
        break missingId;
      }

      id = R.id.actionbar_scan;
      ImageView actionbarScan = ViewBindings.findChildViewById(rootView, id);
      if (actionbarScan == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_btn;
      RoundLinearLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // This is the last required lookup. Only when it succeeds does control reach the constructor
      // call below.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. Every child reference comes from the successful
      // lookups above.
      return new FragmentHomeBinding((LinearLayout) rootView, actionbarLayout, actionbarMsgCount,
          actionbarNotice, actionbarNoticeImg, actionbarScan, recyclerView, searchBtn,
          swipeRefreshLayout);
    }
    // For example, if actionbar_scan is missing, id is R.id.actionbar_scan and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
