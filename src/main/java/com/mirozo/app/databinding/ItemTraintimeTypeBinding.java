/*
 * Wraps the item_traintime_type layout, a LinearLayout root holding a ColorLabelView and a
 * TextView, so callers reach those children through typed fields instead of repeated lookups.
 * Either inflate overload builds the view tree and passes its root to bind, which finds each child
 * by id and builds the holder; bind can also be called alone on a view inflated elsewhere.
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
import com.mirozo.app.widget.statisticalView.ColorLabelView;

public final class ItemTraintimeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorLabelView img;

  @NonNull
  public final TextView text;

  private ItemTraintimeTypeBinding(@NonNull LinearLayout rootView, @NonNull ColorLabelView img,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.img = img;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraintimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraintimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the item's own root rather than
    // the parent; parent still lets the root's layout parameters be resolved, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_traintime_type, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraintimeTypeBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so breaking out of this block leaves it naming the first
    // child that was not found.
    missingId: {
      id = R.id.img;
      ColorLabelView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemTraintimeTypeBinding((LinearLayout) rootView, img, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
