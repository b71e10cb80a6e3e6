/*
 * Wraps the article detail screen's inflated layout in an object holding typed references to its
 * views, and exposes the root FrameLayout through getRoot. The inflate methods inflate the layout
 * and always pass the result to bind, which can also be called directly on an existing view. bind
 * looks up each required id under the root in a fixed order. It reuses the root itself for the
 * content layout field, then constructs the object only once every lookup has succeeded. A missing
 * id ends in an exception naming the first one that failed.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * Instances exist only after bind has succeeded, because the constructor is private.
 */
public final class ActivityArticleDetailNewBinding implements ViewBinding {
  /**
   * Is the same object as contentLayout, since bind passes the root for both parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView actionbarAttentBtn;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarMore;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RoundTextView articleCommentBtn;

  @NonNull
  public final ImageView articleCommentImg;

  @NonNull
  public final TextView articleCommentText;

  @NonNull
  public final ImageView articlePraiseImg;

  @NonNull
  public final TextView articlePraiseText;

  @NonNull
  public final ImageView articleShareImg;

  @NonNull
  public final TextView articleShareText;

  @NonNull
  public final ShapeImageView authorAvatar;

  @NonNull
  public final TextView authorNickname;

  /**
   * Unlike the other fields, this one is never found by id: it is the root FrameLayout itself.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout simpleAuthorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only assigns the fields; any null checks have already been done in bind.
   */
  private ActivityArticleDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView actionbarAttentBtn, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull ImageView actionbarMore,
      @NonNull TextView actionbarTitle, @NonNull RoundTextView articleCommentBtn,
      @NonNull ImageView articleCommentImg, @NonNull TextView articleCommentText,
      @NonNull ImageView articlePraiseImg, @NonNull TextView articlePraiseText,
      @NonNull ImageView articleShareImg, @NonNull TextView articleShareText,
      @NonNull ShapeImageView authorAvatar, @NonNull TextView authorNickname,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout simpleAuthorLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarAttentBtn = actionbarAttentBtn;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarMore = actionbarMore;
    this.actionbarTitle = actionbarTitle;
    this.articleCommentBtn = articleCommentBtn;
    this.articleCommentImg = articleCommentImg;
    this.articleCommentText = articleCommentText;
    this.articlePraiseImg = articlePraiseImg;
    this.articlePraiseText = articlePraiseText;
    this.articleShareImg = articleShareImg;
    this.articleShareText = articleShareText;
    this.authorAvatar = authorAvatar;
    this.authorNickname = authorNickname;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.simpleAuthorLayout = simpleAuthorLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Narrows the return type to FrameLayout and returns the same reference as contentLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root gets no layout params from a parent; the caller
   * decides where it goes.
   */
  @NonNull
  public static ActivityArticleDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only shapes the root's layout params; the
    // addView below attaches it before bind runs.
    View root = inflater.inflate(R.layout.activity_article_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every path to a binding passes through here. The returned object is fully populated; otherwise
   * the method throws.
   */
  @NonNull
  public static ActivityArticleDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.actionbar_attent_btn;
      // findChildViewById searches beneath rootView and gives null when no view has the id; each
      // null leads straight to the break.
      RoundTextView actionbarAttentBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionbarAttentBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_more;
      ImageView actionbarMore = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMore == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.article_comment_btn;
      RoundTextView articleCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentBtn == null) {
        break missingId;
      }

      id = R.id.article_comment_img;
      ImageView articleCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentImg == null) {
        break missingId;
      }

      id = R.id.article_comment_text;
      TextView articleCommentText = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentText == null) {
        break missingId;
      }

      id = R.id.article_praise_img;
      ImageView articlePraiseImg = ViewBindings.findChildViewById(rootView, id);
      if (articlePraiseImg == null) {
        break missingId;
      }

      id = R.id.article_praise_text;
      TextView articlePraiseText = ViewBindings.findChildViewById(rootView, id);
      if (articlePraiseText == null) {
        break missingId;
      }

      id = R.id.article_share_img;
      ImageView articleShareImg = ViewBindings.findChildViewById(rootView, id);
      if (articleShareImg == null) {
        break missingId;
      }

      id = R.id.article_share_text;
      TextView articleShareText = ViewBindings.findChildViewById(rootView, id);
      if (articleShareText == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      ShapeImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author_nickname;
      TextView authorNickname = ViewBindings.findChildViewById(rootView, id);
      if (authorNickname == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, and id is not updated first. A root that
      // is not a FrameLayout therefore throws ClassCastException here, before the remaining three
      // lookups run, and never produces the missing-id message.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simple_author_layout;
      LinearLayout simpleAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleAuthorLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The casted root is passed twice, once as rootView and once as contentLayout, so both
      // fields refer to the same view.
      return new ActivityArticleDetailNewBinding((FrameLayout) rootView, actionbarAttentBtn,
          actionbarBack, actionbarLayout, actionbarMore, actionbarTitle, articleCommentBtn,
          articleCommentImg, articleCommentText, articlePraiseImg, articlePraiseText,
          articleShareImg, articleShareText, authorAvatar, authorNickname, contentLayout,
          recyclerView, simpleAuthorLayout, swipeRefreshLayout);
    }
    // The message names the id that failed first. For example, if only simple_author_layout is
    // absent, recycler_view passes, id holds R.id.simple_author_layout, and the message ends in
    // "id/simple_author_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
