/*
 * Binds the tag-item layout, a LinearLayout root holding two required TextViews, so callers reach
 * tagName and title without their own lookups. Inflation and binding follow the same path as the
 * other bindings: inflate, then bind, then the private constructor.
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

public final class ViewGoodsTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private ViewGoodsTagItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tagName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.tagName = tagName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the item itself is returned; passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_goods_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsTagItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewGoodsTagItemBinding((LinearLayout) rootView, tagName, title);
    }
    // Only reached by a break. If tag_name is missing, the title lookup never runs, so the message
    // names tag_name even when title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
