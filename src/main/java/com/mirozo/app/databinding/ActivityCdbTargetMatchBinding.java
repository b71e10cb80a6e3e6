/*
 * Keeps typed references to the views of the activity_cdb_target_match layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind, or bind is called with an
 * already inflated root. bind looks up nine child views by ID, among them two separate
 * RecyclerViews, and then takes the root itself as rootLayout. If any lookup fails it throws a
 * NullPointerException naming that view, so callers never receive a partially bound object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Every field is final, non-null and assigned once in the constructor.
 */
public final class ActivityCdbTargetMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView connectNum;

  @NonNull
  public final RecyclerView connectRecyclerView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshBtn;

  /**
   * The root view itself, the same object getRoot returns, not a nested child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private; only bind builds instances, after it has checked every view for null.
   */
  private ActivityCdbTargetMatchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull TextView connectNum, @NonNull RecyclerView connectRecyclerView,
      @NonNull RelativeLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull TextView refreshBtn, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.connectNum = connectNum;
    this.connectRecyclerView = connectRecyclerView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.refreshBtn = refreshBtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCdbTargetMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbTargetMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout's root, which bind
    // searches; parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_cdb_target_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdbTargetMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block, and id keeps the ID that failed.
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

      id = R.id.actionbar_right;
      TextView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.connect_num;
      TextView connectNum = ViewBindings.findChildViewById(rootView, id);
      if (connectNum == null) {
        break missingId;
      }

      id = R.id.connect_recycler_view;
      RecyclerView connectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (connectRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Distinct from connectRecyclerView; the two are matched by their own IDs, so swapping the
      // IDs in the layout would swap which list each field holds.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // Cast after every lookup has passed, so a missing child is reported before a wrong root
      // type, which throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootView and rootLayout are the same LinearLayout passed twice.
      return new ActivityCdbTargetMatchBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, connectNum, connectRecyclerView,
          contentView, recyclerView, refreshBtn, rootLayout);
    }
    // The ID becomes a resource name for the message; only the first missing view in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
