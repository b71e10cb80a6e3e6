/*
 * Exposes the five children of the item_article_detail_short_new layout as typed fields under a
 * LinearLayout root. These are a text view, a play icon, a SquareLayout, a video image and the
 * video container. inflate builds the tree and passes it to bind. bind looks up each child in a
 * fixed order and stops at the first missing one. A returned binding always has every field
 * non-null.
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

import com.mirozo.app.R;
import com.mirozo.app.widget.SquareLayout;

public final class ItemArticleDetailShortNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final ImageView playVideo;

  /**
   * Typed as the app's SquareLayout, so the child with this id must be that class or a subclass.
   */
  @NonNull
  public final SquareLayout squareLayout;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final RelativeLayout videoLayout;

  private ItemArticleDetailShortNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleText, @NonNull ImageView playVideo,
      @NonNull SquareLayout squareLayout, @NonNull ImageView videoImg,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.articleText = articleText;
    this.playVideo = playVideo;
    this.squareLayout = squareLayout;
    this.videoImg = videoImg;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailShortNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailShortNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the layout's own root is returned. Attaching when
    // attachToParent is true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_article_detail_short_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailShortNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup. If squareLayout is missing, the exception names that id
      // after article_text and play_video were found, and video_img and video_layout are skipped.
      id = R.id.article_text;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      // This id is spelled squareLayout, unlike the underscored ids around it, and the code must
      // match the layout's spelling exactly for the lookup to find the view.
      id = R.id.squareLayout;
      SquareLayout squareLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLayout == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemArticleDetailShortNewBinding((LinearLayout) rootView, articleText, playVideo,
          squareLayout, videoImg, videoLayout);
    }
    // Resolves the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
