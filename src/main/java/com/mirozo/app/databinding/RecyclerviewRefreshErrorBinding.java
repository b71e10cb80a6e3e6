/*
 * Inflates or binds the recyclerview_refresh_error layout, exposing only its RelativeLayout root
 * with no child views to look up; both inflate overloads end in bind.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirozo.app.R;

public final class RecyclerviewRefreshErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RecyclerviewRefreshErrorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRefreshErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRefreshErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent may be null only when attachToParent is false, since
    // addView is called on it otherwise.
    View root = inflater.inflate(R.layout.recyclerview_refresh_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRefreshErrorBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null root fails here with the message
    // rootView; a root of any other class fails at the RelativeLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerviewRefreshErrorBinding((RelativeLayout) rootView);
  }
}
