/*
 * Builds typed access to the article_detail_header layout: nine views found beneath a LinearLayout
 * root. The avatar is typed as ShapeableImageView, and there are no comment, praise or time
 * fields. inflate creates the hierarchy and hands it to bind; bind may also be called directly on
 * a view inflated elsewhere. Either way, the private constructor runs only after every ID has been
 * found, and a missing one ends in a NullPointerException that names it.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ArticleDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView articleAvatar;

  @NonNull
  public final TextView articleBrowse;

  @NonNull
  public final TextView articleNickname;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final RoundTextView attentBtn;

  @NonNull
  public final LinearLayout headerAuthorLayout;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TagLayout tagLayout;

  /**
   * Only bind calls this, and only with nine non-null views, so the public fields are never null.
   */
  private ArticleDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView articleAvatar, @NonNull TextView articleBrowse,
      @NonNull TextView articleNickname, @NonNull TextView articleTitle,
      @NonNull RoundTextView attentBtn, @NonNull LinearLayout headerAuthorLayout,
      @NonNull ImageView levelImg, @NonNull TextView levelText, @NonNull TagLayout tagLayout) {
    this.rootView = rootView;
    this.articleAvatar = articleAvatar;
    this.articleBrowse = articleBrowse;
    this.articleNickname = articleNickname;
    this.articleTitle = articleTitle;
    this.attentBtn = attentBtn;
    this.headerAuthorLayout = headerAuthorLayout;
    this.levelImg = levelImg;
    this.levelText = levelText;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because inflating with it set would
    // return the parent instead of the layout root, and bind would then receive the parent.
    View root = inflater.inflate(R.layout.article_detail_header, parent, false);
    if (attachToParent) {
      // Adding here needs a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A labeled block stands in for nested ifs. Each failed check breaks out with id still set to
    // the ID just tried, while full success returns from inside, so the lines after the block only
    // ever run on a miss.
    missingId: {
      id = R.id.article_avatar;
      // findChildViewById is generic, so this assignment casts to ShapeableImageView; a plain
      // ImageView carrying this ID would throw ClassCastException rather than break.
      ShapeableImageView articleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (articleAvatar == null) {
        break missingId;
      }

      id = R.id.article_browse;
      TextView articleBrowse = ViewBindings.findChildViewById(rootView, id);
      if (articleBrowse == null) {
        break missingId;
      }

      id = R.id.article_nickname;
      TextView articleNickname = ViewBindings.findChildViewById(rootView, id);
      if (articleNickname == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.attent_btn;
      RoundTextView attentBtn = ViewBindings.findChildViewById(rootView, id);
      if (attentBtn == null) {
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

      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new ArticleDetailHeaderBinding((LinearLayout) rootView, articleAvatar, articleBrowse,
          articleNickname, articleTitle, attentBtn, headerAuthorLayout, levelImg, levelText,
          tagLayout);
    }
    // Resolves the failed numeric ID to its full package:type/entry resource name, so the
    // exception names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
