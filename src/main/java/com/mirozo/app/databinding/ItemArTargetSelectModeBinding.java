/*
 * Binds the item_ar_target_select_mode layout: a LinearLayout root with a small title, an image
 * and a main title. Both inflate overloads build the tree and hand it to bind, which checks the
 * three children in order and throws, naming the first absent one, if any is missing.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemArTargetSelectModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is the only one here that the select-type item lacks; the other two share its ids.
   */
  @NonNull
  public final TextView littleModeTitle;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final TextView modeTitle;

  private ItemArTargetSelectModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView littleModeTitle, @NonNull ImageView modeImg, @NonNull TextView modeTitle) {
    this.rootView = rootView;
    this.littleModeTitle = littleModeTitle;
    this.modeImg = modeImg;
    this.modeTitle = modeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetSelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetSelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and addView below performs any attach, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ar_target_select_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetSelectModeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.little_mode_title;
      TextView littleModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (littleModeTitle == null) {
        break missingId;
      }

      // mode_img must be an ImageView; a view with this id of another type throws
      // ClassCastException on assignment.
      id = R.id.mode_img;
      ImageView modeImg = ViewBindings.findChildViewById(rootView, id);
      if (modeImg == null) {
        break missingId;
      }

      id = R.id.mode_title;
      TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all three children were found.
      return new ItemArTargetSelectModeBinding((LinearLayout) rootView, littleModeTitle, modeImg,
          modeTitle);
    }
    // Only little_mode_title, mode_img or mode_title can be named, whichever fails first in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
