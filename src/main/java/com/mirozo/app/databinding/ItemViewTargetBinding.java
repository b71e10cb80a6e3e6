/*
 * Wraps the item_view_target layout, a LinearLayout root with a target image and name, and exposes
 * them as fields. inflate produces the view tree and passes it to bind, which finds the two
 * children by id and builds the holder; bind also works on a root inflated by other means.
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

public final class ItemViewTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView targetImg;

  @NonNull
  public final LinearLayout targetLayout;

  @NonNull
  public final TextView targetName;

  private ItemViewTargetBinding(@NonNull LinearLayout rootView, @NonNull ImageView targetImg,
      @NonNull LinearLayout targetLayout, @NonNull TextView targetName) {
    this.rootView = rootView;
    this.targetImg = targetImg;
    this.targetLayout = targetLayout;
    this.targetName = targetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; the parent, if any, is used
    // only for layout parameters until the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_view_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.target_img;
      ImageView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      // targetLayout is the root object, so it is the same view getRoot() returns; no id lookup is
      // made for it.
      LinearLayout targetLayout = (LinearLayout) rootView;

      id = R.id.target_name;
      TextView targetName = ViewBindings.findChildViewById(rootView, id);
      if (targetName == null) {
        break missingId;
      }

      return new ItemViewTargetBinding((LinearLayout) rootView, targetImg, targetLayout,
          targetName);
    }
    // Only a break reaches here, with id naming the missing child, so the exception message
    // reports that child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
