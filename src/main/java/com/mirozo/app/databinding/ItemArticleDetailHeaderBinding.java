/*
 * Exposes the five children of the item_article_detail_header layout as typed fields under a
 * LinearLayout root. These are an image, a text view, two DataImageView fields for video, and the
 * RelativeLayout that holds them. inflate builds the tree and delegates to bind. bind finds each
 * child in order and throws a NullPointerException naming the first id that is missing. In this
 * layout, videoPlay and videoView are DataImageView, not plain ImageView, so code that uses them
 * must expect that type.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.sendtion.xrichtext.DataImageView;

public final class ItemArticleDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DataImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Declared as DataImageView; the lookup in bind assigns the found view to this type.
   */
  @NonNull
  public final DataImageView videoPlay;

  @NonNull
  public final DataImageView videoView;

  @NonNull
  public final RelativeLayout videoViewLayout;

  private ItemArticleDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DataImageView imageView, @NonNull TextView textView,
      @NonNull DataImageView videoPlay, @NonNull DataImageView videoView,
      @NonNull RelativeLayout videoViewLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.videoPlay = videoPlay;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the layout's own root is bound. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_article_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id changes before every lookup. If video_play is missing, the exception names video_play,
      // and video_view and video_view_layout are never looked up.
      id = R.id.image_view;
      DataImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.video_play;
      DataImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_view;
      DataImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      // This is the last required lookup; passing it means the binding can be built with all five
      // children.
      RelativeLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemArticleDetailHeaderBinding((LinearLayout) rootView, imageView, textView,
          videoPlay, videoView, videoViewLayout);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
