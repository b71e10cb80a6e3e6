/*
 * Gives typed access to the item_view_select_target layout: a RelativeLayout root with a delete
 * button, a background LinearLayout, and a target image and name. Callers either inflate through
 * this class or bind a root they already have. Both paths end in bind, which looks up each child
 * by id and stops at the first one not found. targetLayout is the root, reused rather than
 * searched for.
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

public final class ItemViewSelectTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout targetBg;

  @NonNull
  public final ImageView targetImg;

  @NonNull
  public final RelativeLayout targetLayout;

  @NonNull
  public final TextView targetName;

  private ItemViewSelectTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull LinearLayout targetBg, @NonNull ImageView targetImg,
      @NonNull RelativeLayout targetLayout, @NonNull TextView targetName) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.targetBg = targetBg;
    this.targetImg = targetImg;
    this.targetLayout = targetLayout;
    this.targetName = targetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only informs the root's layout parameters, and
    // attachToParent is handled by the addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_select_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSelectTargetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id at the child
    // that was missing.
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.target_bg;
      LinearLayout targetBg = ViewBindings.findChildViewById(rootView, id);
      if (targetBg == null) {
        break missingId;
      }

      id = R.id.target_img;
      ImageView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      // The root doubles as targetLayout; if it is not a RelativeLayout this cast throws
      // ClassCastException before target_name is checked.
      RelativeLayout targetLayout = (RelativeLayout) rootView;

      id = R.id.target_name;
      TextView targetName = ViewBindings.findChildViewById(rootView, id);
      if (targetName == null) {
        break missingId;
      }

      return new ItemViewSelectTargetBinding((RelativeLayout) rootView, deleteBtn, targetBg,
          targetImg, targetLayout, targetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
