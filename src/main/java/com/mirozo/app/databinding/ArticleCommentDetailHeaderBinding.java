/*
 * Binds the article_comment_detail_header layout, a LinearLayout root with a comment's avatar and
 * button images and three text views for content, time and user. The inflate overloads inflate
 * detached, optionally attach with addView, and hand the root to bind. bind looks up the five
 * views in order and builds the instance only if all exist. Otherwise it throws naming the first
 * missing id.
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

public final class ArticleCommentDetailHeaderBinding implements ViewBinding {
  /**
   * The view given to bind; a root of any type other than LinearLayout fails the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * commentAvatar and commentBtn are both ImageViews and the three comment text fields are all
   * TextViews, so ids alone keep each distinct.
   */
  @NonNull
  public final ImageView commentAvatar;

  @NonNull
  public final ImageView commentBtn;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentUser;

  /**
   * Private; reached only from bind with all five views confirmed non-null.
   */
  private ArticleCommentDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentAvatar, @NonNull ImageView commentBtn,
      @NonNull TextView commentContent, @NonNull TextView commentTime,
      @NonNull TextView commentUser) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentBtn = commentBtn;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.commentUser = commentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned unattached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; passing true would return parent, which bind
    // would then search and cast.
    View root = inflater.inflate(R.layout.article_comment_detail_header, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that has these five ids below its root, such as a view inflated by a list
   * adapter.
   */
  @NonNull
  public static ArticleCommentDetailHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null lookup breaks out of this block, skipping the return; id keeps the failing id for the
    // message.
    missingId: {
      id = R.id.comment_avatar;
      ImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      ImageView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user;
      TextView commentUser = ViewBindings.findChildViewById(rootView, id);
      if (commentUser == null) {
        break missingId;
      }

      // Argument order must follow the constructor's; swapping two same-typed views would compile
      // and bind the wrong ones.
      return new ArticleCommentDetailHeaderBinding((LinearLayout) rootView, commentAvatar,
          commentBtn, commentContent, commentTime, commentUser);
    }
    // A missing comment_time produces a message ending in ":id/comment_time", since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
