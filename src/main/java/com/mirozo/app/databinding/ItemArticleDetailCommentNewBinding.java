/*
 * Exposes the eight child views of the item_article_detail_comment_new layout as typed fields
 * under a LinearLayout root. These are the avatar, action button, content, reply count, time, user
 * name, a nested RecyclerView, and the rounded layout around that list. inflate creates the tree
 * and passes it to bind. bind looks up each child in turn and stops at the first missing one. The
 * binding only stores the RecyclerView; it sets neither an adapter nor a layout manager, so the
 * caller must set them before the list shows anything.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemArticleDetailCommentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView commentAvatar;

  @NonNull
  public final RoundTextView commentBtn;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentReplyNum;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentUser;

  /**
   * Found by its own id and held apart from recyclerView, so the list and its container can be
   * reached separately.
   */
  @NonNull
  public final RoundLinearLayout recyclerLayout;

  /**
   * Stored exactly as inflated; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemArticleDetailCommentNewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView commentAvatar, @NonNull RoundTextView commentBtn,
      @NonNull TextView commentContent, @NonNull TextView commentReplyNum,
      @NonNull TextView commentTime, @NonNull TextView commentUser,
      @NonNull RoundLinearLayout recyclerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentBtn = commentBtn;
    this.commentContent = commentContent;
    this.commentReplyNum = commentReplyNum;
    this.commentTime = commentTime;
    this.commentUser = commentUser;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the layout's root is returned and bound. Manual
    // attaching below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_detail_comment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailCommentNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each of the eight lookups, so the exception names the first missing
      // view. For example, if comment_time is absent, comment_time is reported after four
      // successful lookups, and comment_user, recycler_layout and recycler_view are skipped.
      id = R.id.comment_avatar;
      ShapeableImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      RoundTextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_reply_num;
      TextView commentReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyNum == null) {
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

      id = R.id.recycler_layout;
      RoundLinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This is the last lookup; passing it means every field of the new binding is non-null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemArticleDetailCommentNewBinding((LinearLayout) rootView, commentAvatar,
          commentBtn, commentContent, commentReplyNum, commentTime, commentUser, recyclerLayout,
          recyclerView);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
