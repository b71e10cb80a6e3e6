/*
 * Binds the views of the view_praise_history_new layout, whose root is a LinearLayout, to final
 * typed fields so callers reach the article and praise views without repeated lookups. Both
 * inflate overloads end in bind, which resolves nine child ids in alphabetical order of their
 * names. It either builds an instance holding all of them or throws on the first one absent. The
 * instance keeps no other state, and the private constructor sets every field once.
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
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ViewPraiseHistoryNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout with a different
   * root type fails there with ClassCastException.
   */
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
  public final ImageView playVideo;

  @NonNull
  public final ShapeableImageView praiseAvatar;

  @NonNull
  public final TextView praiseTime;

  @NonNull
  public final TextView praiseUser;

  private ViewPraiseHistoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContent, @NonNull ShapeImageView articleImg,
      @NonNull RelativeLayout articleImgLayout, @NonNull LinearLayout articleLayout,
      @NonNull TextView articleTitle, @NonNull ImageView playVideo,
      @NonNull ShapeableImageView praiseAvatar, @NonNull TextView praiseTime,
      @NonNull TextView praiseUser) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleImg = articleImg;
    this.articleImgLayout = articleImgLayout;
    this.articleLayout = articleLayout;
    this.articleTitle = articleTitle;
    this.playVideo = playVideo;
    this.praiseAvatar = praiseAvatar;
    this.praiseTime = praiseTime;
    this.praiseUser = praiseUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is created with no container to take layout params from and
   * is never attached anywhere.
   */
  @NonNull
  public static ViewPraiseHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ViewPraiseHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater build layout params from
    // the parent while still returning the layout's own root. Attaching by hand afterwards keeps
    // bind from receiving the parent instead.
    View root = inflater.inflate(R.layout.view_praise_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written into id before its lookup, so a break always leaves id naming the view that
   * was just not found.
   */
  @NonNull
  public static ViewPraiseHistoryNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.praise_avatar;
      ShapeableImageView praiseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (praiseAvatar == null) {
        break missingId;
      }

      id = R.id.praise_time;
      TextView praiseTime = ViewBindings.findChildViewById(rootView, id);
      if (praiseTime == null) {
        break missingId;
      }

      id = R.id.praise_user;
      TextView praiseUser = ViewBindings.findChildViewById(rootView, id);
      if (praiseUser == null) {
        break missingId;
      }

      return new ViewPraiseHistoryNewBinding((LinearLayout) rootView, articleContent, articleImg,
          articleImgLayout, articleLayout, articleTitle, playVideo, praiseAvatar, praiseTime,
          praiseUser);
    }
    // Example: if article_content and article_img resolve but article_img_layout does not, id
    // still holds R.id.article_img_layout here. The message then names that entry in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
