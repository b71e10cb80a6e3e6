/*
 * Binds the fence-list screen's layout to typed view references, so callers avoid repeated
 * lookups. Callers either inflate the layout through one of the inflate methods or pass an already
 * inflated tree to bind. Both routes end in bind, which finds eight required children by ID and
 * fails on the first one that is absent. The resulting object holds only final references, so it
 * reflects the tree as it was when bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityFenceListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose LinearLayout return type relies on the cast
   * made in bind.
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
  public final RelativeLayout contentView;

  @NonNull
  public final TextView fenceBtn;

  private ActivityFenceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull LinearLayout actionbarRight,
      @NonNull ImageView actionbarRightImg, @NonNull TextView actionbarRightText,
      @NonNull TextView actionbarTitle, @NonNull RelativeLayout contentView,
      @NonNull TextView fenceBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarRightImg = actionbarRightImg;
    this.actionbarRightText = actionbarRightText;
    this.actionbarTitle = actionbarTitle;
    this.contentView = contentView;
    this.fenceBtn = fenceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent-derived layout params and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed at false, inflate returns the layout's own root rather than the
    // parent, which bind needs. The parent is still passed so the root's layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.activity_fence_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports its ID.
    int id;
    // The id variable always holds the ID of the lookup in progress, so when a break leaves the
    // block the message names exactly that view. For example, if actionbar_back is found but
    // actionbar_layout is not, id still holds R.id.actionbar_layout when the exception is built.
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

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fence_btn;
      TextView fenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (fenceBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, and this
      // happens only after all eight children were found.
      return new ActivityFenceListBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarRightImg, actionbarRightText, actionbarTitle, contentView,
          fenceBtn);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
