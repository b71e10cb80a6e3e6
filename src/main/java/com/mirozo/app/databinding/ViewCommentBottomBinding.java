/*
 * Holds typed references to the views of the view_comment_bottom layout: a round text button and
 * three image views under a LinearLayout root. The inflate overloads create the view tree and pass
 * it to bind. bind looks each child up by id in a fixed order and refuses to build the binding
 * unless all four are found.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewCommentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView articleCommentBtn;

  @NonNull
  public final ImageView articleCommentImg;

  @NonNull
  public final ImageView articlePraiseBtn;

  @NonNull
  public final ImageView articleShareBtn;

  /**
   * Reachable only through bind, so every field is set once to a checked, non-null view and never
   * changes.
   */
  private ViewCommentBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView articleCommentBtn, @NonNull ImageView articleCommentImg,
      @NonNull ImageView articlePraiseBtn, @NonNull ImageView articleShareBtn) {
    this.rootView = rootView;
    this.articleCommentBtn = articleCommentBtn;
    this.articleCommentImg = articleCommentImg;
    this.articlePraiseBtn = articlePraiseBtn;
    this.articleShareBtn = articleShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so the root's layout params are resolved against
    // it, even when the root is not attached now.
    View root = inflater.inflate(R.layout.view_comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_comment_btn;
      // The found view is cast to the type of the variable it is assigned to; a view with this id
      // but another class fails here with a ClassCastException instead of taking the null path.
      RoundTextView articleCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentBtn == null) {
        break missingId;
      }

      id = R.id.article_comment_img;
      ImageView articleCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentImg == null) {
        break missingId;
      }

      id = R.id.article_praise_btn;
      ImageView articlePraiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (articlePraiseBtn == null) {
        break missingId;
      }

      id = R.id.article_share_btn;
      ImageView articleShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleShareBtn == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one; any other
      // root type throws ClassCastException.
      return new ViewCommentBottomBinding((LinearLayout) rootView, articleCommentBtn,
          articleCommentImg, articlePraiseBtn, articleShareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
