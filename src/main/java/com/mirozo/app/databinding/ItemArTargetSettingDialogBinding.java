/*
 * Exposes the views of the item_ar_target_setting_dialog layout as typed fields, so callers need
 * no id lookups of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the one required child, casts the root, and throws if the child is missing.
 * After that the instance only holds the references and returns the root from getRoot.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemArTargetSettingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImg;

  /**
   * Refers to the same object as rootView, because bind passes the root cast to FrameLayout for
   * both; it is not a separate child found by id.
   */
  @NonNull
  public final FrameLayout layout_2;

  private ItemArTargetSettingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemImg, @NonNull FrameLayout frameLayout2) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.layout_2 = frameLayout2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root and not the
    // parent. A non-null parent still supplies the layout params. If attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_ar_target_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetSettingDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // No lookup is needed here; this value is the root itself, cast a second time.
      FrameLayout frameLayout2 = (FrameLayout) rootView;

      return new ItemArTargetSettingDialogBinding((FrameLayout) rootView, itemImg, frameLayout2);
    }
    // Converts the numeric id that caused the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
