/*
 * Binds the activity_org_list layout, whose root is a LinearLayout, to thirteen typed child
 * fields. These cover the action bar parts, a RoundFrameLayout, a RelativeLayout content area, a
 * RecyclerView and a SwipeRefreshLayout. Callers either inflate the layout through inflate, which
 * forwards the root to bind, or call bind on an existing view. bind resolves ids in declaration
 * order and throws a NullPointerException naming the first missing one. The root is also exposed
 * as rootLayout.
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

public final class ActivityOrgListBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and shared with rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final LinearLayout actionbarRight;

  /**
   * Resolved from id actionbar_right_1. This is an ImageView, distinct from actionbarRight, which
   * is a LinearLayout, and from actionbarRightImg.
   */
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

  /**
   * Unlike rootLayout, this is a real descendant resolved from id content_view, so it is a
   * different view from the root.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView: bind casts the root into this field instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * It stores references and performs no checks.
   */
  private ActivityOrgListBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull LinearLayout actionbarRight,
      @NonNull ImageView actionbarRight1, @NonNull ImageView actionbarRightImg,
      @NonNull TextView actionbarRightText, @NonNull TextView actionbarTitle,
      @NonNull ImageView bottomImg, @NonNull RoundFrameLayout contentTopBg,
      @NonNull RelativeLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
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

  @NonNull
  public static ActivityOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is handled below. This way bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_org_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent dereferences null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to the failing id, which the lines after this
    // block report. Lookups run in declaration order, so with several ids missing only the first
    // appears in the exception.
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
      LinearLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      // The resource id is actionbar_right_1, while the field name drops the underscore before the
      // digit.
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
      // Typed as RoundFrameLayout, so a view with this id of a plain FrameLayout class would throw
      // ClassCastException at this assignment.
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

      // The root is cast in the middle of the sequence. A non-LinearLayout root throws
      // ClassCastException here, before swipe_refresh_layout is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast again for the root parameter, so rootView and rootLayout hold the same
      // reference.
      return new ActivityOrgListBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarRight1, actionbarRightImg, actionbarRightText, actionbarTitle,
          bottomImg, contentTopBg, contentView, recyclerView, rootLayout, swipeRefreshLayout);
    }
    // Reached only through a break, so id always holds the missing view's id. getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
