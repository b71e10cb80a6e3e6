/*
 * Wraps the item_cg_mode_result layout, whose LinearLayout root is itself exposed as outLayout.
 * Because of this, bind has no child to look up and only checks and casts the root. The inflate
 * overloads build the view and hand it to bind.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirozo.app.R;

public final class ItemCgModeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout outLayout;

  private ItemCgModeResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout outLayout) {
    this.rootView = rootView;
    this.outLayout = outLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCgModeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCgModeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. The parent, if any, only supplies
    // layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.item_cg_mode_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCgModeResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // outLayout and the root are the same object. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout outLayout = (LinearLayout) rootView;

    return new ItemCgModeResultBinding((LinearLayout) rootView, outLayout);
  }
}
