/*
 * Wraps the me_recycler_empty layout, whose only bound view is its LinearLayout root, so the
 * binding holds nothing but that root.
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

public final class MeRecyclerEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MeRecyclerEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done after inflation, so the returned root is the layout's own
    // LinearLayout even when attachToParent is true.
    View root = inflater.inflate(R.layout.me_recycler_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRecyclerEmptyBinding bind(@NonNull View rootView) {
    // No child views are looked up, so the only checks are this null test and the cast below,
    // which throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MeRecyclerEmptyBinding((LinearLayout) rootView);
  }
}
