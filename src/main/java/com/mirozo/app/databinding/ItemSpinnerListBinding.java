/*
 * Binds the item_spinner_list layout, whose root is itself a single TextView with no children.
 * inflate passes the root to bind, which does no id lookups. Both fields therefore refer to the
 * same TextView, and any change made through one is seen through the other.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirozo.app.R;

public final class ItemSpinnerListBinding implements ViewBinding {
  /**
   * This is the same object as tvTintedSpinner. getRoot and the public field return one view.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTintedSpinner;

  private ItemSpinnerListBinding(@NonNull TextView rootView, @NonNull TextView tvTintedSpinner) {
    this.rootView = rootView;
    this.tvTintedSpinner = tvTintedSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerListBinding bind(@NonNull View rootView) {
    // No child lookup is made that could fail, so a null root is rejected explicitly, with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so it is cast rather than searched. A root of another type throws
    // a ClassCastException here.
    TextView tvTintedSpinner = (TextView) rootView;

    return new ItemSpinnerListBinding((TextView) rootView, tvTintedSpinner);
  }
}
