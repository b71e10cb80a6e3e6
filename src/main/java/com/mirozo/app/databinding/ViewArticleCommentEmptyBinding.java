/*
 * Holds typed references to the views of the view_article_comment_empty layout: an image, a text
 * view and a RoundTextView, plus the LinearLayout root. inflate builds the tree and always ends in
 * bind, which looks up each child by id and throws a NullPointerException naming the first one it
 * cannot find.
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
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewArticleCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  /**
   * This is the same object that getRoot returns. bind assigns it by casting rootView, not by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RoundTextView goCommentText;

  private ViewArticleCommentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImg, @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull RoundTextView goCommentText) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.goCommentText = goCommentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and the addView below does the attaching.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleCommentEmptyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      // The root itself serves as emptyLayout, so it needs no lookup or null check. A root that is
      // not a LinearLayout fails here with a ClassCastException, after empty_img has been found
      // but before the remaining lookups run.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.go_comment_text;
      RoundTextView goCommentText = ViewBindings.findChildViewById(rootView, id);
      if (goCommentText == null) {
        break missingId;
      }

      return new ViewArticleCommentEmptyBinding((LinearLayout) rootView, emptyImg, emptyLayout,
          emptyText, goCommentText);
    }
    // id holds the id whose lookup failed. For example, it is R.id.empty_text when only that view
    // is absent, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
