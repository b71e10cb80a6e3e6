/*
 * Binds the item_cert_select_title layout, a FrameLayout root holding a TextView title and an
 * ImageView titleBg. Both inflate overloads funnel into bind, which requires both children and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemCertSelectTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBg;

  private ItemCertSelectTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull ImageView titleBg) {
    this.rootView = rootView;
    this.title = title;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ItemCertSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cert_select_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertSelectTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is checked first, so when both children are missing only title is named in the
      // exception.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ItemCertSelectTitleBinding((FrameLayout) rootView, title, titleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
