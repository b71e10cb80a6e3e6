/*
 * Inflates or binds the view_addphoto_popwindow layout, a LinearLayout root with three required
 * LinearLayout children: photo_layout, shoot_layout and video_layout. The inflate overloads both
 * end in bind, which resolves those children in that order and constructs the binding only when
 * all three exist; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewAddphotoPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final LinearLayout shootLayout;

  @NonNull
  public final LinearLayout videoLayout;

  private ViewAddphotoPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout photoLayout, @NonNull LinearLayout shootLayout,
      @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.photoLayout = photoLayout;
    this.shootLayout = shootLayout;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddphotoPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddphotoPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_addphoto_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddphotoPopwindowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the failed one; if photo_layout is
    // missing, shoot_layout and video_layout are never checked.
    missingId: {
      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.shoot_layout;
      LinearLayout shootLayout = ViewBindings.findChildViewById(rootView, id);
      if (shootLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new ViewAddphotoPopwindowBinding((LinearLayout) rootView, photoLayout, shootLayout,
          videoLayout);
    }
    // Resource name of the failing id, used to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
