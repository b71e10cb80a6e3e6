/*
 * Binds a small layout whose only bound child is the select_item TextView, placed under a
 * LinearLayout root. The inflate overloads pass the root to bind, which fails at once if that
 * single ID is absent.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewDropSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectItem;

  private ViewDropSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectItem) {
    this.rootView = rootView;
    this.selectItem = selectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attachment happens only when the flag asks for it. A
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.view_drop_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropSelectItemBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; a failed lookup throws right away, naming
    // select_item.
    int id = R.id.select_item;
    TextView selectItem = ViewBindings.findChildViewById(rootView, id);
    if (selectItem == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewDropSelectItemBinding((LinearLayout) rootView, selectItem);
  }
}
