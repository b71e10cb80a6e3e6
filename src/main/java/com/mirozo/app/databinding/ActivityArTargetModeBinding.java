/*
 * Builds a typed holder for the views of the activity_ar_target_mode layout, either by inflating
 * that layout or by wrapping a root inflated elsewhere. Both inflate overloads end in bind, which
 * searches below the root for four child IDs in turn and takes the root itself as a fifth view. If
 * any child is absent, bind fails with the first missing ID's resource name, so a partly filled
 * binding is never returned.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityArTargetModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView back;

  /**
   * Not found by ID: bind stores the root itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout outLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView title;

  private ActivityArTargetModeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbarLayout, @NonNull ImageView back,
      @NonNull RelativeLayout outLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView settingBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.back = back;
    this.outLayout = outLayout;
    this.recyclerView = recyclerView;
    this.settingBtn = settingBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArTargetModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false even when requested, and the root is added by hand below. This
    // means bind always gets the layout's own root rather than the parent that an attaching
    // inflate would return. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_ar_target_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Success returns from inside this block, so the code after it only runs after a break, with
    // id naming the lookup that failed.
    missingId: {
      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only once the two
      // lookups above have succeeded.
      RelativeLayout outLayout = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityArTargetModeBinding((RelativeLayout) rootView, actionbarLayout, back,
          outLayout, recyclerView, settingBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
