/*
 * Binds view_banner_org_detail, whose root is a FrameLayout holding a ShapeableImageView and an
 * ImageView, exposed as bannerImage and playImg. inflate builds the tree and defers to bind. bind
 * looks up banner_image and then play_img, and returns a binding only when both exist.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;

public final class ViewBannerOrgDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final ImageView playImg;

  private ViewBannerOrgDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView bannerImage, @NonNull ImageView playImg) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.playImg = playImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerOrgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerOrgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout parameters and the
    // addView below attaches. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_banner_org_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerOrgDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // banner_image is checked first. If both views are missing, only banner_image is named,
    // because play_img is never searched.
    missingId: {
      id = R.id.banner_image;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not LinearLayout, so a root of any other type throws
      // ClassCastException here.
      return new ViewBannerOrgDetailBinding((FrameLayout) rootView, bannerImage, playImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
