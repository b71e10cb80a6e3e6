/*
 * Binds the permission-management screen layout to typed fields so callers reach its views without
 * repeated id lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind, which finds eight required children under a LinearLayout root and
 * stores them in a new instance. bind can also be called directly on a tree inflated elsewhere.
 * Every field is fixed once construction succeeds, and instances share no state.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityPermissionManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final LinearLayout locate;

  @NonNull
  public final LinearLayout microphone;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final LinearLayout storage;

  /**
   * Private, so instances come only from bind after every child has been found; the arguments are
   * stored unchanged and none is null.
   */
  private ActivityPermissionManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout camera, @NonNull LinearLayout locate,
      @NonNull LinearLayout microphone, @NonNull LinearLayout phone, @NonNull LinearLayout storage) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.camera = camera;
    this.locate = locate;
    this.microphone = microphone;
    this.phone = phone;
    this.storage = storage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, while the parent still lets the inflater
    // build the root's layout params from it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Because each id is assigned before its lookup, the id variable holds the first missing
    // view's id on break, and later views go unchecked: with camera and storage both absent, only
    // camera is reported.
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

      id = R.id.camera;
      LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.locate;
      LinearLayout locate = ViewBindings.findChildViewById(rootView, id);
      if (locate == null) {
        break missingId;
      }

      id = R.id.microphone;
      LinearLayout microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.storage;
      LinearLayout storage = ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // rather than the missing-view exception.
      return new ActivityPermissionManageBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, camera, locate, microphone, phone, storage);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.mirozo.app:id/camera, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
