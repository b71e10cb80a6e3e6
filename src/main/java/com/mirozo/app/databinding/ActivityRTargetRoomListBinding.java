/*
 * Binds an inflated room-list layout with a LinearLayout root, exposing typed references to its
 * action bar, a group-creation TextView and a tip TextView. The inflate overloads create the view
 * hierarchy and pass it to bind. bind checks six children by id in a fixed order, takes the root
 * itself as recyclerLayout, and either returns an immutable binding or throws naming the first
 * absent id. Nothing here keeps state or needs a call order beyond building the binding first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityRTargetRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView createGroupBtn;

  /**
   * Set to the same object as rootView, so changes made through either reference affect the one
   * root layout.
   */
  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final TextView socketTip;

  /**
   * Arguments are positional and several share a type (three TextView, two ImageView), so swapping
   * two in the call inside bind would still compile but bind the wrong views.
   */
  private ActivityRTargetRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull TextView createGroupBtn, @NonNull LinearLayout recyclerLayout,
      @NonNull TextView socketTip) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.createGroupBtn = createGroupBtn;
    this.recyclerLayout = recyclerLayout;
    this.socketTip = socketTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRTargetRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived LayoutParams; the caller is responsible
    // for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRTargetRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that the inflater returns the layout root, which bind
    // must receive, rather than the parent.
    View root = inflater.inflate(R.layout.activity_r_target_room_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRTargetRoomListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A lookup that returns null exits this block with id holding its id, so the exception below
    // always names the first failed lookup in this order.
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

      id = R.id.create_group_btn;
      TextView createGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (createGroupBtn == null) {
        break missingId;
      }

      // This field comes from the root itself by a cast, not from a lookup, because
      // findChildViewById searches only below the root; id is left unchanged, and a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout recyclerLayout = (LinearLayout) rootView;

      id = R.id.socket_tip;
      TextView socketTip = ViewBindings.findChildViewById(rootView, id);
      if (socketTip == null) {
        break missingId;
      }

      return new ActivityRTargetRoomListBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, createGroupBtn, recyclerLayout,
          socketTip);
    }
    // If socket_tip is the only absent view, the message ends with
    // com.mirozo.app:id/socket_tip, the full resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
