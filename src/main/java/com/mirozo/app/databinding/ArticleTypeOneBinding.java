/*
 * Provides typed access to the article_type_one layout: twelve descendant views under a
 * LinearLayout root. articleImg is typed as ShapeImageView, and the rest are plain ImageView or
 * TextView. inflate builds the tree and delegates to bind, and bind alone calls the private
 * constructor, only once all twelve IDs are found. A missing view aborts binding with a
 * NullPointerException naming the first absent ID in lookup order, and later views are not
 * searched.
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

public final class ArticleTypeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleAvatar;

  @NonNull
  public final TextView articleBrowse;

  @NonNull
  public final TextView articleComment;

  @NonNull
  public final TextView articleFeature;

  @NonNull
  public final ImageView articleFeatureImg;

  @NonNull
  public final ShapeImageView articleImg;

  @NonNull
  public final TextView articleNickname;

  @NonNull
  public final TextView articlePraise;

  @NonNull
  public final TextView articleTime;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleType;

  @NonNull
  public final TextView reviewState;

  /**
   * Stores the looked-up views as given; since bind checks each one for null first, every field
   * refers to a real view.
   */
  private ArticleTypeOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView articleAvatar,
      @NonNull TextView articleBrowse, @NonNull TextView articleComment,
      @NonNull TextView articleFeature, @NonNull ImageView articleFeatureImg,
      @NonNull ShapeImageView articleImg, @NonNull TextView articleNickname,
      @NonNull TextView articlePraise, @NonNull TextView articleTime,
      @NonNull TextView articleTitle, @NonNull TextView articleType,
      @NonNull TextView reviewState) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the new root has no parent and no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If it did, the inflater would return parent, and bind would try to
    // cast it to LinearLayout and search it for these IDs instead of the new root.
    View root = inflater.inflate(R.layout.article_type_one, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTypeOneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup and never after one fails, so leaving the block by
    // break carries the failed ID out. For instance, if the first eleven views exist but
    // review_state does not, the final break leaves id as R.id.review_state.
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
      // The generic lookup casts to ShapeImageView at this assignment, so a view of a different
      // class under this ID throws ClassCastException instead of breaking out.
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

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though all lookups succeeded.
      return new ArticleTypeOneBinding((LinearLayout) rootView, articleAvatar, articleBrowse,
          articleComment, articleFeature, articleFeatureImg, articleImg, articleNickname,
          articlePraise, articleTime, articleTitle, articleType, reviewState);
    }
    // getResourceName gives the ID's full resource name, so the message identifies which view ID
    // is absent rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
