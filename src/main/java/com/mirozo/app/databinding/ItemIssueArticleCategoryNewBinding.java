/*
 * Binds the item_issue_article_category_new layout, whose LinearLayout root holds a TagLayout and
 * a TextView. inflate builds the layout and hands its root to bind. bind finds tag_layout, then
 * title, among the root's descendants, and throws naming the first absent one.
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

import com.dl7.tag.TagLayout;
import com.mirozo.app.R;

public final class ItemIssueArticleCategoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TagLayout from the com.dl7.tag library. A view of any other type under tag_layout
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind constructs the binding, once both views are found.
   */
  private ItemIssueArticleCategoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull TagLayout tagLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueArticleCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueArticleCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. Attaching afterwards by hand
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_issue_article_category_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueArticleCategoryNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemIssueArticleCategoryNewBinding((LinearLayout) rootView, tagLayout, title);
    }
    // Example: if tag_layout is found but title is not, id holds R.id.title, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
