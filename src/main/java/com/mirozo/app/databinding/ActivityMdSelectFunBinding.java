/*
 * Binds the activity_md_select_fun layout. An inflate method builds the tree, bind finds the eight
 * required descendants by id, and the private constructor stores them with the root. Three
 * image-and-container pairs, mdDevice, mdHost and mdResult, sit beside the action bar views. The
 * root is exposed twice: through getRoot and through the public rootLayout field.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityMdSelectFunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView mdDevice;

  @NonNull
  public final LinearLayout mdDeviceLayout;

  @NonNull
  public final ImageView mdHost;

  @NonNull
  public final LinearLayout mdHostLayout;

  @NonNull
  public final ImageView mdResult;

  @NonNull
  public final LinearLayout mdResultLayout;

  /**
   * Same object as rootView. It is the layout's root element, so bind obtains it by a cast rather
   * than a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityMdSelectFunBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull TextView actionbarTitle,
      @NonNull ImageView mdDevice, @NonNull LinearLayout mdDeviceLayout, @NonNull ImageView mdHost,
      @NonNull LinearLayout mdHostLayout, @NonNull ImageView mdResult,
      @NonNull LinearLayout mdResultLayout, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarTitle = actionbarTitle;
    this.mdDevice = mdDevice;
    this.mdDeviceLayout = mdDeviceLayout;
    this.mdHost = mdHost;
    this.mdHostLayout = mdHostLayout;
    this.mdResult = mdResult;
    this.mdResultLayout = mdResultLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdSelectFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params; attaching happens through addView, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityMdSelectFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_md_select_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in declaration order, stops at the first one not found under rootView,
   * and builds the binding only when none is missing.
   */
  @NonNull
  public static ActivityMdSelectFunBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it pointing at the view that was not
      // found, for the message below.
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.md_device;
      ImageView mdDevice = ViewBindings.findChildViewById(rootView, id);
      if (mdDevice == null) {
        break missingId;
      }

      id = R.id.md_device_layout;
      LinearLayout mdDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mdDeviceLayout == null) {
        break missingId;
      }

      id = R.id.md_host;
      ImageView mdHost = ViewBindings.findChildViewById(rootView, id);
      if (mdHost == null) {
        break missingId;
      }

      id = R.id.md_host_layout;
      LinearLayout mdHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (mdHostLayout == null) {
        break missingId;
      }

      id = R.id.md_result;
      ImageView mdResult = ViewBindings.findChildViewById(rootView, id);
      if (mdResult == null) {
        break missingId;
      }

      id = R.id.md_result_layout;
      LinearLayout mdResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (mdResultLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root's own id
      // could never be found that way. A root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityMdSelectFunBinding((RelativeLayout) rootView, actionbarBack,
          actionbarTitle, mdDevice, mdDeviceLayout, mdHost, mdHostLayout, mdResult, mdResultLayout,
          rootLayout);
    }
    // For example, if md_host_layout is absent, the first five lookups succeed, id holds
    // R.id.md_host_layout at the break, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
