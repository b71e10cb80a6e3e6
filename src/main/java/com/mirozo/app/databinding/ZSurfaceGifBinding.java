/*
 * Binds z_surface_gif, a FrameLayout root holding two buttons, an image view and five
 * FrameSurfaceView children, to typed final fields. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or by calling bind on a root they already have.
 * bind looks up the eight IDs in a fixed order and stops at the first one it cannot find, so an
 * instance exists only when every field is set. Nothing here starts, stops or configures the
 * surface views; all of that is left to the caller.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.framesurfaceview.FrameSurfaceView;

public final class ZSurfaceGifBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ImageView imageView1;

  /**
   * The five surface fields share the FrameSurfaceView type, so each matching view in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final FrameSurfaceView surfaceView1;

  @NonNull
  public final FrameSurfaceView surfaceView2;

  @NonNull
  public final FrameSurfaceView surfaceView3;

  @NonNull
  public final FrameSurfaceView surfaceView4;

  @NonNull
  public final FrameSurfaceView surfaceView5;

  /**
   * Private and called only from bind; the five surface views have the same parameter type, so the
   * order in the bind call decides which field gets which view.
   */
  private ZSurfaceGifBinding(@NonNull FrameLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull ImageView imageView1, @NonNull FrameSurfaceView surfaceView1,
      @NonNull FrameSurfaceView surfaceView2, @NonNull FrameSurfaceView surfaceView3,
      @NonNull FrameSurfaceView surfaceView4, @NonNull FrameSurfaceView surfaceView5) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.imageView1 = imageView1;
    this.surfaceView1 = surfaceView1;
    this.surfaceView2 = surfaceView2;
    this.surfaceView3 = surfaceView3;
    this.surfaceView4 = surfaceView4;
    this.surfaceView5 = surfaceView5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZSurfaceGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the root are dropped until the caller
    // sets layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZSurfaceGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does it when attachToParent is true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.z_surface_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZSurfaceGifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written; on a miss, id still holds the ID just tried, and the
    // remaining IDs are not checked.
    missingId: {
      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.imageView_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.surfaceView_1;
      // The generic lookup result is cast to FrameSurfaceView on assignment; a view of another
      // class under this ID throws ClassCastException rather than the missing-view error.
      FrameSurfaceView surfaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView1 == null) {
        break missingId;
      }

      id = R.id.surfaceView_2;
      FrameSurfaceView surfaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView2 == null) {
        break missingId;
      }

      id = R.id.surfaceView_3;
      FrameSurfaceView surfaceView3 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView3 == null) {
        break missingId;
      }

      id = R.id.surfaceView_4;
      FrameSurfaceView surfaceView4 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView4 == null) {
        break missingId;
      }

      id = R.id.surfaceView_5;
      FrameSurfaceView surfaceView5 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView5 == null) {
        break missingId;
      }

      // All eight views are non-null here; the cast requires the layout root to be a FrameLayout.
      return new ZSurfaceGifBinding((FrameLayout) rootView, btn1, btn2, imageView1, surfaceView1,
          surfaceView2, surfaceView3, surfaceView4, surfaceView5);
    }
    // Example: if surfaceView_3 and surfaceView_5 are both absent, the lookups stop at
    // surfaceView_3, so only that name appears in the message, ending in id/surfaceView_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
