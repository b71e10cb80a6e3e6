/*
 * Exposes the six children of the item_article_detail_rich_new layout as typed fields under a
 * LinearLayout root. These are a GIF view, an image view, a text view, and the video preview, play
 * icon and container. inflate creates the tree and passes it to bind. bind looks up the children
 * in order and either returns a binding with every field set or throws a NullPointerException
 * naming the first missing id. Here videoPlay and videoView are plain ImageView, while gifView and
 * imageView are DataImageView.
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
import com.sendtion.xrichtext.DataImageView;

public final class ItemArticleDetailRichNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own gif_view id, apart from imageView, so the layout must contain both views or
   * bind fails.
   */
  @NonNull
  public final DataImageView gifView;

  @NonNull
  public final DataImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Declared as ImageView, so code using this field has only the ImageView API without a further
   * cast.
   */
  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ImageView videoView;

  @NonNull
  public final RelativeLayout videoViewLayout;

  private ItemArticleDetailRichNewBinding(@NonNull LinearLayout rootView,
      @NonNull DataImageView gifView, @NonNull DataImageView imageView, @NonNull TextView textView,
      @NonNull ImageView videoPlay, @NonNull ImageView videoView,
      @NonNull RelativeLayout videoViewLayout) {
    this.rootView = rootView;
    this.gifView = gifView;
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
  public static ItemArticleDetailRichNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailRichNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so this layout's root is what gets bound. A non-null
    // parent is required when attachToParent is true, because the root is then added by hand.
    View root = inflater.inflate(R.layout.item_article_detail_rich_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailRichNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the exact view that is missing. For
      // example, if text_view is absent, the message names text_view after gif_view and image_view
      // were found, and the three video lookups never run.
      id = R.id.gif_view;
      DataImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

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
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_view;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      RelativeLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new ItemArticleDetailRichNewBinding((LinearLayout) rootView, gifView, imageView,
          textView, videoPlay, videoView, videoViewLayout);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
