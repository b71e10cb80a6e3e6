/*
 * Exposes the three TextViews of the item_article_detail_bottom_new layout as typed fields under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up the comment
 * count, report and time views in that order and stops at the first missing one. A returned
 * binding therefore has all three fields set, and a failed bind throws a NullPointerException
 * naming the missing id.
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

public final class ItemArticleDetailBottomNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleCommentCount;

  @NonNull
  public final TextView articleReport;

  @NonNull
  public final TextView articleTime;

  private ItemArticleDetailBottomNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleCommentCount, @NonNull TextView articleReport,
      @NonNull TextView articleTime) {
    this.rootView = rootView;
    this.articleCommentCount = articleCommentCount;
    this.articleReport = articleReport;
    this.articleTime = articleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailBottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the layout's own root comes back. When attachToParent
    // is true, the root is attached by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_detail_bottom_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailBottomNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow declaration order, and id tracks the current one. If article_report is
      // missing, the break leaves id set to article_report, and article_time is never looked up.
      id = R.id.article_comment_count;
      TextView articleCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentCount == null) {
        break missingId;
      }

      id = R.id.article_report;
      TextView articleReport = ViewBindings.findChildViewById(rootView, id);
      if (articleReport == null) {
        break missingId;
      }

      id = R.id.article_time;
      TextView articleTime = ViewBindings.findChildViewById(rootView, id);
      if (articleTime == null) {
        break missingId;
      }

      // All three views were found by this point. The cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ItemArticleDetailBottomNewBinding((LinearLayout) rootView, articleCommentCount,
          articleReport, articleTime);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
