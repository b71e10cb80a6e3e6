/*
 * Binds the activity_cdb_gateway_cancel_match layout to typed view fields. inflate turns the
 * layout into a tree and passes the root to bind, which resolves each child by ID, throws at the
 * first one absent, and otherwise builds the binding through the private constructor. The
 * LinearLayout root is exposed both through getRoot and as rootLayout.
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

public final class ActivityCdbGatewayCancelMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  /**
   * Bound as an ImageView here, while the other bindings in this package type actionbar_right as a
   * TextView. Each binding's type follows its own layout, so the view's class in this layout must
   * stay an ImageView.
   */
  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView connectNum;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Called only from bind once every lookup has succeeded, so all arguments are non-null and
   * rootLayout is the same object as rootView.
   */
  private ActivityCdbGatewayCancelMatchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull TextView connectNum, @NonNull RelativeLayout contentView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.connectNum = connectNum;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCdbGatewayCancelMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbGatewayCancelMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching through addView afterwards means bind gets
    // the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cdb_gateway_cancel_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdbGatewayCancelMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id holding that lookup's ID; a view found with the wrong class
    // throws ClassCastException at the assignment instead.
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
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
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

      // The root is used directly since the child search never matches rootView itself.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityCdbGatewayCancelMatchBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, connectNum, contentView, recyclerView,
          rootLayout);
    }
    // getResourceName turns the failing ID into its package:type/entry name; only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
