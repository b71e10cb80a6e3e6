/*
 * Inflates or wraps the article_detail_full_header layout and keeps typed references to twelve of
 * its views plus the root LinearLayout. Both inflate overloads end in bind, which is the only
 * caller of the private constructor, so any returned binding has every view present. bind looks
 * the IDs up in a fixed order and stops at the first one that is absent. It then reports that ID's
 * resource name in a NullPointerException. The binding holds nothing but these view references.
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
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ArticleDetailFullHeaderBinding implements ViewBinding {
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
  public final RoundTextView attentBtn;

  @NonNull
  public final LinearLayout headerAuthorLayout;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TagLayout tagLayout;

  private ArticleDetailFullHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleAvatar, @NonNull TextView articleBrowse,
      @NonNull TextView articleComment, @NonNull TextView articleNickname,
      @NonNull TextView articlePraise, @NonNull TextView articleTime,
      @NonNull TextView articleTitle, @NonNull RoundTextView attentBtn,
      @NonNull LinearLayout headerAuthorLayout, @NonNull ImageView levelImg,
      @NonNull TextView levelText, @NonNull TagLayout tagLayout) {
    this.rootView = rootView;
    this.articleAvatar = articleAvatar;
    this.articleBrowse = articleBrowse;
    this.articleComment = articleComment;
    this.articleNickname = articleNickname;
    this.articlePraise = articlePraise;
    this.articleTime = articleTime;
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
  public static ArticleDetailFullHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailFullHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies LayoutParams for the
    // root, and attaching by hand below keeps root as the layout's own view, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.article_detail_full_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailFullHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Successful lookups fall through to the return inside this block, and only a break leaves it,
    // so code after the block runs only when the ID in id was not found. If article_avatar
    // resolves but article_browse does not, id still holds R.id.article_browse when the second
    // break fires, and that is the name reported.
    missingId: {
      id = R.id.article_avatar;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // of another class throws ClassCastException rather than breaking out.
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

      // The cast requires the bound root to be a LinearLayout; any other root class throws
      // ClassCastException even after every lookup has succeeded.
      return new ArticleDetailFullHeaderBinding((LinearLayout) rootView, articleAvatar,
          articleBrowse, articleComment, articleNickname, articlePraise, articleTime, articleTitle,
          attentBtn, headerAuthorLayout, levelImg, levelText, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
