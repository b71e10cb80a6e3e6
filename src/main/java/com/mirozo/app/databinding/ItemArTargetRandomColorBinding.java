/*
 * Inflates the item_ar_target_random_color layout and keeps its RelativeLayout root and a single
 * colorImg ImageView. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the one child and builds the instance. It throws NullPointerException naming color_img
 * if that view is absent.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemArTargetRandomColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colorImg;

  private ItemArTargetRandomColorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView colorImg) {
    this.rootView = rootView;
    this.colorImg = colorImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetRandomColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetRandomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root for bind. Attaching is done
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ar_target_random_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetRandomColorBinding bind(@NonNull View rootView) {
    // With only one child to find, a single if replaces the labeled block. id is kept in a
    // variable so the error path can report it by name.
    int id = R.id.color_img;
    ImageView colorImg = ViewBindings.findChildViewById(rootView, id);
    if (colorImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast without a check, so a root that is not a RelativeLayout throws
    // ClassCastException.
    return new ItemArTargetRandomColorBinding((RelativeLayout) rootView, colorImg
        );
  }
}
