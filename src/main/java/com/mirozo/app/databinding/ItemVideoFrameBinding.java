/*
 * Binds the item_video_frame layout, whose RoundFrameLayout root contains a single ImageView.
 * inflate creates the view and forwards it to bind, which finds the image by id and builds the
 * holder; the imgLayout field and getRoot() are one and the same root object.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

public final class ItemVideoFrameBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RoundFrameLayout imgLayout;

  private ItemVideoFrameBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView img,
      @NonNull RoundFrameLayout imgLayout) {
    this.rootView = rootView;
    this.img = img;
    this.imgLayout = imgLayout;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so it returns the item root; the addView below
    // honours attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // imgLayout is not looked up; the root itself is cast, so a root of any other type throws
      // ClassCastException.
      RoundFrameLayout imgLayout = (RoundFrameLayout) rootView;

      return new ItemVideoFrameBinding((RoundFrameLayout) rootView, img, imgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
