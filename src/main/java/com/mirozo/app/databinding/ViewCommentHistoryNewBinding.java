/*
 * Binds the view_comment_history_new layout to typed fields. Its LinearLayout root holds an
 * article block with title, text, image and play icon, and a comment block with avatar, user,
 * time, content, a parent comment and a round back button. The inflate methods produce the view
 * tree and hand it to bind, which checks thirteen child ids in a fixed order and throws for the
 * first one absent. The root is exposed twice, as the private rootView behind getRoot and as the
 * public itemBg field, so both always refer to the same LinearLayout.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ViewCommentHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final ShapeImageView articleImg;

  @NonNull
  public final RelativeLayout articleImgLayout;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ShapeableImageView commentAvatar;

  @NonNull
  public final RoundTextView commentBack;

  @NonNull
  public final TextViewFixTouchConsume commentContent;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentUser;

  /**
   * Uses the same TextViewFixTouchConsume class as commentContent, so both comment texts must be
   * that class in the layout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextViewFixTouchConsume fatherComment;

  /**
   * Same object as the private rootView; bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final ImageView playVideo;

  /**
   * Argument order must match the call at the end of bind; rootView and itemBg receive the same
   * view.
   */
  private ViewCommentHistoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContent, @NonNull ShapeImageView articleImg,
      @NonNull RelativeLayout articleImgLayout, @NonNull LinearLayout articleLayout,
      @NonNull TextView articleTitle, @NonNull ShapeableImageView commentAvatar,
      @NonNull RoundTextView commentBack, @NonNull TextViewFixTouchConsume commentContent,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentTime,
      @NonNull TextView commentUser, @NonNull TextViewFixTouchConsume fatherComment,
      @NonNull LinearLayout itemBg, @NonNull ImageView playVideo) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleImg = articleImg;
    this.articleImgLayout = articleImgLayout;
    this.articleLayout = articleLayout;
    this.articleTitle = articleTitle;
    this.commentAvatar = commentAvatar;
    this.commentBack = commentBack;
    this.commentContent = commentContent;
    this.commentLayout = commentLayout;
    this.commentTime = commentTime;
    this.commentUser = commentUser;
    this.fatherComment = fatherComment;
    this.itemBg = itemBg;
    this.playVideo = playVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params come from it; the false
    // flag leaves attaching to the addView call below.
    View root = inflater.inflate(R.layout.view_comment_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so when several views are absent the
      // exception names the earliest in this list. For example, it reports article_img rather than
      // comment_time if both are missing.
      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.article_img;
      ShapeImageView articleImg = ViewBindings.findChildViewById(rootView, id);
      if (articleImg == null) {
        break missingId;
      }

      id = R.id.article_img_layout;
      RelativeLayout articleImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleImgLayout == null) {
        break missingId;
      }

      id = R.id.article_layout;
      LinearLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.comment_avatar;
      ShapeableImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_back;
      RoundTextView commentBack = ViewBindings.findChildViewById(rootView, id);
      if (commentBack == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextViewFixTouchConsume commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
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

      id = R.id.father_comment;
      TextViewFixTouchConsume fatherComment = ViewBindings.findChildViewById(rootView, id);
      if (fatherComment == null) {
        break missingId;
      }

      // The root is used directly as itemBg: no lookup is made and id is not updated, so this step
      // can never be the reported missing view. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout itemBg = (LinearLayout) rootView;

      // id moves from father_comment to play_video here, so a missing play icon is reported by its
      // own name even though it comes after the itemBg step.
      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      // Fourteen views plus the root reach the constructor; every one has passed a null check
      // except itemBg, which is the root itself.
      return new ViewCommentHistoryNewBinding((LinearLayout) rootView, articleContent, articleImg,
          articleImgLayout, articleLayout, articleTitle, commentAvatar, commentBack, commentContent,
          commentLayout, commentTime, commentUser, fatherComment, itemBg, playVideo);
    }
    // Reached only through a break, with id holding the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
