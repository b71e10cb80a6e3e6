/*
 * Wraps fragment_image_detail, a RelativeLayout holding two image views: a
 * SubsamplingScaleImageView and a PhotoView. inflate builds the tree and calls bind, which
 * requires both children. Binding fails with a NullPointerException naming whichever one is
 * missing first.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.mirozo.app.R;

public final class FragmentImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView bigImage;

  @NonNull
  public final PhotoView image;

  private FragmentImageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView bigImage, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind. Attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // big_image is checked before image. If both are missing, the error names big_image.
    missingId: {
      id = R.id.big_image;
      SubsamplingScaleImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout. Any other root type throws ClassCastException here.
      return new FragmentImageDetailBinding((RelativeLayout) rootView, bigImage, image);
    }
    // id still holds the failed lookup, so the message shows the full resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
