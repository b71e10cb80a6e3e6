/*
 * Binds the item_course_detail_content layout, a FrameLayout root holding two DataImageViews, a
 * RoundFrameLayout, a text view, two image views and a RelativeLayout. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the seven children in a fixed order,
 * from gif_view to video_view_layout, and stops at the first one not found, throwing with its
 * resource name. Only when all seven exist does it build the binding, whose final fields hold
 * those views for its whole life.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.sendtion.xrichtext.DataImageView;

public final class ItemCourseDetailContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DataImageView gifView;

  @NonNull
  public final DataImageView imageView;

  @NonNull
  public final RoundFrameLayout shadowLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ImageView videoView;

  @NonNull
  public final RelativeLayout videoViewLayout;

  private ItemCourseDetailContentBinding(@NonNull FrameLayout rootView,
      @NonNull DataImageView gifView, @NonNull DataImageView imageView,
      @NonNull RoundFrameLayout shadowLayout, @NonNull TextView textView,
      @NonNull ImageView videoPlay, @NonNull ImageView videoView,
      @NonNull RelativeLayout videoViewLayout) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.imageView = imageView;
    this.shadowLayout = shadowLayout;
    this.textView = textView;
    this.videoPlay = videoPlay;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the item root, so bind searches the
    // right tree; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_course_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // gif_view and image_view must both be DataImageViews; the generic lookup casts on
      // assignment, so another view class under either id throws a ClassCastException here.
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

      id = R.id.shadow_layout;
      RoundFrameLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // video_play and video_view are looked up as plain ImageViews, so any ImageView subclass
      // under those ids is accepted.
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

      // video_view_layout is checked last, so it is reported missing only when the six earlier
      // views were all found.
      id = R.id.video_view_layout;
      RelativeLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; it runs only after every lookup has succeeded.
      return new ItemCourseDetailContentBinding((FrameLayout) rootView, gifView, imageView,
          shadowLayout, textView, videoPlay, videoView, videoViewLayout);
    }
    // The stored id is the one whose lookup failed, and getResourceName gives its entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
