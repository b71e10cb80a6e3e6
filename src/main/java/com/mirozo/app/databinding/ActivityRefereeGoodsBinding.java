/*
 * Binds the views of the activity_referee_goods layout to typed fields so that calling code does
 * not look them up itself. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id in a fixed order and stops at the first one that is
 * missing. The binding never changes after it is built, and every field points into the one tree
 * that was given to bind.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mirozo.app.R;

/**
 * Instances come only from bind, so a caller never sees a binding with a null field.
 */
public final class ActivityRefereeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView alreadyRemoveBtn;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView issueBtn;

  @NonNull
  public final TextView orderBtn;

  /**
   * This field is not looked up by id. It holds the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scanBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityRefereeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull TextView alreadyRemoveBtn,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView issueBtn, @NonNull TextView orderBtn, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView scanBtn,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.alreadyRemoveBtn = alreadyRemoveBtn;
    this.appbarLayout = appbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.issueBtn = issueBtn;
    this.orderBtn = orderBtn;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.scanBtn = scanBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefereeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container, and the
    // caller must attach the root, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefereeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater still use parent to build layout params, while this
    // method does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_referee_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is missing, so a layout edit that drops or renames one of
    // these views fails here, at inflate time.
    return bind(root);
  }

  @NonNull
  public static ActivityRefereeGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // failed, and the views after it are never searched. For example, if scan_btn is absent, every
    // lookup up to recycler_view succeeds, id holds R.id.scan_btn, and the exception names that
    // id.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.already_remove_btn;
      TextView alreadyRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRemoveBtn == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.issue_btn;
      TextView issueBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueBtn == null) {
        break missingId;
      }

      id = R.id.order_btn;
      TextView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so recyclerLayout can never be the missing
      // view. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout recyclerLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      TextView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityRefereeGoodsBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, alreadyRemoveBtn, appbarLayout, coordinatorLayout, issueBtn, orderBtn,
          recyclerLayout, recyclerView, scanBtn, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
