/*
 * Wraps the item_ar_target_result_bullet_detail_2 layout and exposes three TextViews, one
 * ImageView and the RoundLinearLayout root under two names. Both inflate overloads hand the new
 * tree to bind, which checks the four children in order and builds the binding only when all of
 * them exist.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ItemArTargetResultBulletDetail2Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final ImageView contentImg2;

  /**
   * This refers to the same object as rootView; it is filled from the root, not found by id.
   */
  @NonNull
  public final RoundLinearLayout itemView;

  private ItemArTargetResultBulletDetail2Binding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull ImageView contentImg2, @NonNull RoundLinearLayout itemView) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.contentImg2 = contentImg2;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetResultBulletDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetResultBulletDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens in addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ar_target_result_bullet_detail_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetResultBulletDetail2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared ImageView type sets the cast. A view with
      // this id that is not an ImageView throws ClassCastException rather than the missing-view
      // error.
      id = R.id.content_img2;
      ImageView contentImg2 = ViewBindings.findChildViewById(rootView, id);
      if (contentImg2 == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a wrong root type surfaces
      // last.
      RoundLinearLayout itemView = (RoundLinearLayout) rootView;

      return new ItemArTargetResultBulletDetail2Binding((RoundLinearLayout) rootView, content1,
          content2, content3, contentImg2, itemView);
    }
    // Only content1, content2, content3 or content_img2 can be named here, whichever is missing
    // first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
