/*
 * Binds the article_comment_header layout: a LinearLayout root with avatar and button images and
 * text views for a comment's content, time and user. The inflate overloads inflate detached,
 * attach with addView only on request, then pass the root to bind. bind checks the five ids in a
 * fixed order. It throws naming the first missing one and otherwise returns an instance holding
 * all five.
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

/**
 * The ids match ArticleCommentDetailHeaderBinding's, but this class binds only its own layout, so
 * an id change must be made in that layout and here.
 */
public final class ArticleCommentHeaderBinding implements ViewBinding {
  /**
   * Cast from bind's argument; the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private; bind calls it only after every lookup succeeded.
   */
  private ArticleCommentHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ArticleCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root; the requested attach happens in addView
    // below.
    View root = inflater.inflate(R.layout.article_comment_header, parent, false);
    // True with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks to after this block with id still naming the missing view.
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

      // Only reached with all five views found; a non-LinearLayout root still fails at this cast.
      return new ArticleCommentHeaderBinding((LinearLayout) rootView, commentAvatar, commentBtn,
          commentContent, commentTime, commentUser);
    }
    // If comment_avatar is missing the first lookup already breaks out, so the message ends in
    // ":id/comment_avatar" and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
