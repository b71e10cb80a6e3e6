/*
 * Wraps the view_course_detail_header layout, whose LinearLayout root holds one required title
 * TextView. The inflate methods create the tree and call bind, which looks up the title and builds
 * the binding only if it exists.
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

public final class ViewCourseDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleTitle;

  private ViewCourseDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleTitle) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_course_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseDetailHeaderBinding bind(@NonNull View rootView) {
    // With a single required view the check is done inline, without a labeled block. A missing
    // article_title throws a NullPointerException whose message carries that id's resource name.
    int id = R.id.article_title;
    TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
    if (articleTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewCourseDetailHeaderBinding((LinearLayout) rootView, articleTitle);
  }
}
