/*
 * Gives typed access to the article_detail_review_header layout: twelve descendant views,
 * including reviewMsg, under a LinearLayout root, with no attentBtn field. inflate produces the
 * view tree and always passes it to bind; bind can also wrap a tree produced elsewhere. bind
 * resolves the IDs one at a time in a fixed order. It constructs the binding only when all twelve
 * are found, and otherwise throws a NullPointerException carrying the first absent ID's resource
 * name.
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

import com.dl7.tag.TagLayout;
import com.mirozo.app.R;

public final class ArticleDetailReviewHeaderBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns the same LinearLayout on every
   * call; the cast in bind fixes its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleAvatar;

  @NonNull
  public final TextView articleBrowse;

  @NonNull
  public final TextView articleComment;

  @NonNull
  public final TextView articleNickname;

  @NonNull
  public final TextView articlePraise;

  @NonNull
  public final TextView articleTime;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final LinearLayout headerAuthorLayout;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView reviewMsg;

  @NonNull
  public final TagLayout tagLayout;

  /**
   * Private: the only caller is bind, after each argument has been checked against null, so users
   * of the fields need no null checks.
   */
  private ArticleDetailReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleAvatar, @NonNull TextView articleBrowse,
      @NonNull TextView articleComment, @NonNull TextView articleNickname,
      @NonNull TextView articlePraise, @NonNull TextView articleTime,
      @NonNull TextView articleTitle, @NonNull LinearLayout headerAuthorLayout,
      @NonNull ImageView levelImg, @NonNull TextView levelText, @NonNull TextView reviewMsg,
      @NonNull TagLayout tagLayout) {
    this.rootView = rootView;
    this.articleAvatar = articleAvatar;
    this.articleBrowse = articleBrowse;
    this.articleComment = articleComment;
    this.articleNickname = articleNickname;
    this.articlePraise = articlePraise;
    this.articleTime = articleTime;
    this.articleTitle = articleTitle;
    this.headerAuthorLayout = headerAuthorLayout;
    this.levelImg = levelImg;
    this.levelText = levelText;
    this.reviewMsg = reviewMsg;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and has to be added to a
    // container by the caller before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root rather than parent, which bind
    // needs. The parent, when given, is still used to create the root's LayoutParams before the
    // manual addView below.
    View root = inflater.inflate(R.layout.article_detail_review_header, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailReviewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only route to the throw below, and because id is assigned
    // before each lookup, it names exactly the view that failed. With the first ten views present
    // and review_msg absent, id is R.id.review_msg at the break, and the later tag_layout check is
    // never made.
    missingId: {
      id = R.id.article_avatar;
      ImageView articleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (articleAvatar == null) {
        break missingId;
      }

      id = R.id.article_browse;
      TextView articleBrowse = ViewBindings.findChildViewById(rootView, id);
      if (articleBrowse == null) {
        break missingId;
      }

      id = R.id.article_comment;
      TextView articleComment = ViewBindings.findChildViewById(rootView, id);
      if (articleComment == null) {
        break missingId;
      }

      id = R.id.article_nickname;
      TextView articleNickname = ViewBindings.findChildViewById(rootView, id);
      if (articleNickname == null) {
        break missingId;
      }

      id = R.id.article_praise;
      TextView articlePraise = ViewBindings.findChildViewById(rootView, id);
      if (articlePraise == null) {
        break missingId;
      }

      id = R.id.article_time;
      TextView articleTime = ViewBindings.findChildViewById(rootView, id);
      if (articleTime == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.header_author_layout;
      LinearLayout headerAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerAuthorLayout == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.review_msg;
      TextView reviewMsg = ViewBindings.findChildViewById(rootView, id);
      if (reviewMsg == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      // This is the last lookup; once it succeeds every local is non-null and control goes
      // straight to the return.
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new ArticleDetailReviewHeaderBinding((LinearLayout) rootView, articleAvatar,
          articleBrowse, articleComment, articleNickname, articlePraise, articleTime, articleTitle,
          headerAuthorLayout, levelImg, levelText, reviewMsg, tagLayout);
    }
    // Converts the numeric ID to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
