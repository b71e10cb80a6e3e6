/*
 * Maps the item_goods_left layout, a LinearLayout root, onto its single tag_name TextView. inflate
 * builds the view and passes the root to bind. bind builds the binding only if tag_name is found
 * and throws otherwise.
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

public final class ItemGoodsLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagName;

  private ItemGoodsLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflater does not attach, so it
   * returns the LinearLayout root.
   */
  @NonNull
  public static ItemGoodsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup is needed, so there is no labelled block. A missing ID is reported right where
   * it is found.
   */
  @NonNull
  public static ItemGoodsLeftBinding bind(@NonNull View rootView) {
    int id = R.id.tag_name;
    TextView tagName = ViewBindings.findChildViewById(rootView, id);
    if (tagName == null) {
      // Turns the ID into its resource name so the message names tag_name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new ItemGoodsLeftBinding((LinearLayout) rootView, tagName);
  }
}
