/*
 * Binds the article-category layout, whose RoundLinearLayout root holds a RecyclerView and a
 * RoundTextView. inflate builds the tree from R.layout.view_issue_article_category_new, and bind
 * checks that both children are present before the private constructor stores them. A missing
 * child ends binding with an exception instead of producing null fields.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

/**
 * getRoot is typed as RoundLinearLayout rather than a plain View, so callers can use that class's
 * own methods without casting.
 */
public final class ViewIssueArticleCategoryNewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView sureBtn;

  /**
   * Only bind creates instances, after recycler_view and sure_btn have both been found.
   */
  private ViewIssueArticleCategoryNewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView sureBtn) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueArticleCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueArticleCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the RoundLinearLayout root is returned; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_issue_article_category_new, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueArticleCategoryNewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // A view with this ID that is not a RecyclerView fails with a ClassCastException at this
      // assignment, not with the missing-view exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RoundLinearLayout; a plain LinearLayout root
      // would fail here.
      return new ViewIssueArticleCategoryNewBinding((RoundLinearLayout) rootView, recyclerView,
          sureBtn);
    }
    // If recycler_view is missing, the check stops there and the message names recycler_view even
    // when sure_btn is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
