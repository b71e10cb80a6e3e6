/*
 * Wraps the view tree of the view_article_category_list_header layout and holds typed references
 * to its DragFlowLayout, FlowLayout and Button, so callers need no repeated lookups. An instance
 * comes from inflate, which builds the tree from the layout and then passes it to bind, or from
 * calling bind on an existing root. The root must be a LinearLayout.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.dragFlowLayout.DragFlowLayout;
import com.mirozo.app.widget.flowLayout.FlowLayout;

public final class ViewArticleCategoryListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragFlowLayout dragFlowLayout;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final Button testBtn;

  private ViewArticleCategoryListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DragFlowLayout dragFlowLayout, @NonNull FlowLayout flow, @NonNull Button testBtn) {
    this.rootView = rootView;
    this.dragFlowLayout = dragFlowLayout;
    this.flow = flow;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleCategoryListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleCategoryListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so a given parent only supplies layout parameters and
    // the addView below does the attaching. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.view_article_category_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleCategoryListHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view. If drag_flowLayout and flow
      // were both absent, only drag_flowLayout would be named, and flow and test_btn would never
      // be searched.
      id = R.id.drag_flowLayout;
      DragFlowLayout dragFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragFlowLayout == null) {
        break missingId;
      }

      id = R.id.flow;
      FlowLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.test_btn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      return new ViewArticleCategoryListHeaderBinding((LinearLayout) rootView, dragFlowLayout, flow,
          testBtn);
    }
    // Reached only through a break, so id still holds the failed lookup's id. getResourceName
    // turns that id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
