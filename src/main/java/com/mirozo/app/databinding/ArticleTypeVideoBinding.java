/*
 * Holds direct references to the root and thirteen child views of the article_type_video layout,
 * so a caller can fill an article row without repeated lookups. Either inflate overload builds the
 * view tree from the layout and passes its root to bind. bind looks up each child by id and hands
 * them all to the private constructor, and calling bind on a tree inflated elsewhere works the
 * same way. Every field is final and set once, so an instance never changes. If any required child
 * is absent, bind throws rather than return a partial binding.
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
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * A view binding class for the layout {@code R.layout.article_type_video}.
 * <p>
 * The {@link View} root for this binding is defined by {@link #getRoot()}.
 */
public final class ArticleTypeVideoBinding implements ViewBinding {

  /**
   * The layout's outer LinearLayout, kept private and reachable only through getRoot.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final ImageView articleAvatar;

  /**
   * in-app browse
   */
  @NonNull

  public final TextView articleBrowse;

  /**
   * article comment
   */
  @NonNull

  public final TextView articleComment;

  @NonNull

  public final TextView articleFeature;

  @NonNull

  public final ImageView articleFeatureImg;

  /**
   * Must be the app's ShapeImageView at article_img; a view of another class at that id throws
   * ClassCastException when bind assigns it.
   */
  @NonNull

  public final ShapeImageView articleImg;

  @NonNull

  public final TextView articleNickname;

  /**
   * in-app like
   */
  @NonNull

  public final TextView articlePraise;

  /**
   * article create date time
   */
  @NonNull

  public final TextView articleTime;

  /**
   * an article title viewer.
   */
  @NonNull

  public final TextView articleTitle;

  @NonNull

  public final TextView articleType;

  /**
   * review state of article exam
   */
  @NonNull

  public final TextView reviewState;

  @NonNull

  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ArticleTypeVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView articleAvatar,
      @NonNull TextView articleBrowse, @NonNull TextView articleComment,
      @NonNull TextView articleFeature, @NonNull ImageView articleFeatureImg,
      @NonNull ShapeImageView articleImg, @NonNull TextView articleNickname,
      @NonNull TextView articlePraise, @NonNull TextView articleTime,
      @NonNull TextView articleTitle, @NonNull TextView articleType, @NonNull TextView reviewState,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.articleAvatar = articleAvatar;
    this.articleBrowse = articleBrowse;
    this.articleComment = articleComment;
    this.articleFeature = articleFeature;
    this.articleFeatureImg = articleFeatureImg;
    this.articleImg = articleImg;
    this.articleNickname = articleNickname;
    this.articlePraise = articlePraise;
    this.articleTime = articleTime;
    this.articleTitle = articleTitle;
    this.articleType = articleType;
    this.reviewState = reviewState;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ArticleTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent; a given parent still supplies layout params, and attaching happens separately below,
    // where a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.article_type_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any view fails here exactly as a direct
    // bind call would.
    return bind(root);
  }

  @NonNull
  public static ArticleTypeVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field-name order and stop at the first null; for example, if both
    // article_browse and textView were absent, id would still hold article_browse when the block
    // exits.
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

      id = R.id.article_feature;
      TextView articleFeature = ViewBindings.findChildViewById(rootView, id);
      if (articleFeature == null) {
        break missingId;
      }

      id = R.id.article_feature_img;
      ImageView articleFeatureImg = ViewBindings.findChildViewById(rootView, id);
      if (articleFeatureImg == null) {
        break missingId;
      }

      id = R.id.article_img;
      ShapeImageView articleImg = ViewBindings.findChildViewById(rootView, id);
      if (articleImg == null) {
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

      id = R.id.article_type;
      TextView articleType = ViewBindings.findChildViewById(rootView, id);
      if (articleType == null) {
        break missingId;
      }

      id = R.id.review_state;
      TextView reviewState = ViewBindings.findChildViewById(rootView, id);
      if (reviewState == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast assumes a LinearLayout root,
      // and any other root type throws ClassCastException here.
      return new ArticleTypeVideoBinding((LinearLayout) rootView, articleAvatar, articleBrowse,
          articleComment, articleFeature, articleFeatureImg, articleImg, articleNickname,
          articlePraise, articleTime, articleTitle, articleType, reviewState, textView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
