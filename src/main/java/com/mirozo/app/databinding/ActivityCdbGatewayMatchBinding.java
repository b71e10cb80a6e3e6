/*
 * Binds the activity_cdb_gateway_match layout to typed view fields. inflate builds the tree and
 * hands its root to bind, which looks up each required child by ID, throws at the first one that
 * is absent, and otherwise passes all views to the private constructor. The binding only keeps
 * these references, and its LinearLayout root is reachable through getRoot and as rootLayout.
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

public final class ActivityCdbGatewayMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  /**
   * Typed as a TextView for this layout, so actionbar_right must be a TextView or subclass here or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Called only from bind after all lookups succeed. actionbarRight and actionbarTitle are
   * adjacent TextView parameters, so swapping them in the call would compile and bind the wrong
   * views.
   */
  private ActivityCdbGatewayMatchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull RelativeLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull TextView refreshBtn, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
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
  public static ActivityCdbGatewayMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbGatewayMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater and happens through addView, so bind receives the
    // layout root, not the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cdb_gateway_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdbGatewayMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id still naming it. Example: if recycler_view and
    // refresh_btn were both absent, the break happens at recycler_view, so only that ID appears in
    // the message.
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

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // Set from rootView without a lookup because findChildViewById searches only below the root;
      // the cast requires a LinearLayout root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityCdbGatewayMatchBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, contentView, recyclerView, refreshBtn,
          rootLayout);
    }
    // getResourceName gives the package:type/entry name for the message; the exception propagates
    // unchecked to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
