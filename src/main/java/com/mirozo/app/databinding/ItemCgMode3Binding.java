/*
 * Binds the item_cg_mode_3 row layout to 19 typed references: six flag ImageViews, six level
 * TextViews, six star ImageViews and the shared img ImageView. inflate creates the view tree,
 * optionally adds it to a parent, and delegates to bind. bind resolves each id in turn and stops
 * at the first one that is absent, reporting that id by name. Callers therefore always receive
 * either a complete binding or an exception.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Public fields are final and only the private constructor sets them, so a binding never changes
 * after bind returns it.
 */
public final class ItemCgMode3Binding implements ViewBinding {
  /**
   * getRoot returns this field. It is typed FrameLayout because bind casts the incoming root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * flag31 to flag36 map to ids flag_3_1 to flag_3_6. They pair by trailing digit with level31 to
   * level36 and star31 to star36.
   */
  @NonNull
  public final ImageView flag31;

  @NonNull
  public final ImageView flag32;

  @NonNull
  public final ImageView flag33;

  @NonNull
  public final ImageView flag34;

  @NonNull
  public final ImageView flag35;

  @NonNull
  public final ImageView flag36;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView level31;

  @NonNull
  public final TextView level32;

  @NonNull
  public final TextView level33;

  @NonNull
  public final TextView level34;

  @NonNull
  public final TextView level35;

  @NonNull
  public final TextView level36;

  @NonNull
  public final ImageView star31;

  @NonNull
  public final ImageView star32;

  @NonNull
  public final ImageView star33;

  @NonNull
  public final ImageView star34;

  @NonNull
  public final ImageView star35;

  @NonNull
  public final ImageView star36;

  /**
   * Plain assignment of already-validated views, in the same order bind passes them.
   */
  private ItemCgMode3Binding(@NonNull FrameLayout rootView, @NonNull ImageView flag31,
      @NonNull ImageView flag32, @NonNull ImageView flag33, @NonNull ImageView flag34,
      @NonNull ImageView flag35, @NonNull ImageView flag36, @NonNull ImageView img,
      @NonNull TextView level31, @NonNull TextView level32, @NonNull TextView level33,
      @NonNull TextView level34, @NonNull TextView level35, @NonNull TextView level36,
      @NonNull ImageView star31, @NonNull ImageView star32, @NonNull ImageView star33,
      @NonNull ImageView star34, @NonNull ImageView star35, @NonNull ImageView star36) {
    this.rootView = rootView;
    this.flag31 = flag31;
    this.flag32 = flag32;
    this.flag33 = flag33;
    this.flag34 = flag34;
    this.flag35 = flag35;
    this.flag36 = flag36;
    this.img = img;
    this.level31 = level31;
    this.level32 = level32;
    this.level33 = level33;
    this.level34 = level34;
    this.level35 = level35;
    this.level36 = level36;
    this.star31 = star31;
    this.star32 = star32;
    this.star33 = star33;
    this.star34 = star34;
    this.star35 = star35;
    this.star36 = star36;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCgMode3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCgMode3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the root is never added during inflation itself. The
    // explicit addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.item_cg_mode_3, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCgMode3Binding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break and can be named in the
    // exception.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor call and falling through
    // to the throw.
    missingId: {
      id = R.id.flag_3_1;
      // The search covers only rootView's descendants, and a null result means the layout lacks
      // that id.
      ImageView flag31 = ViewBindings.findChildViewById(rootView, id);
      if (flag31 == null) {
        break missingId;
      }

      id = R.id.flag_3_2;
      ImageView flag32 = ViewBindings.findChildViewById(rootView, id);
      if (flag32 == null) {
        break missingId;
      }

      id = R.id.flag_3_3;
      ImageView flag33 = ViewBindings.findChildViewById(rootView, id);
      if (flag33 == null) {
        break missingId;
      }

      id = R.id.flag_3_4;
      ImageView flag34 = ViewBindings.findChildViewById(rootView, id);
      if (flag34 == null) {
        break missingId;
      }

      id = R.id.flag_3_5;
      ImageView flag35 = ViewBindings.findChildViewById(rootView, id);
      if (flag35 == null) {
        break missingId;
      }

      id = R.id.flag_3_6;
      ImageView flag36 = ViewBindings.findChildViewById(rootView, id);
      if (flag36 == null) {
        break missingId;
      }

      // The same img id appears in the other mode bindings. Here it is checked after the six
      // flags, so a missing flag is reported before a missing img.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.level_3_1;
      TextView level31 = ViewBindings.findChildViewById(rootView, id);
      if (level31 == null) {
        break missingId;
      }

      id = R.id.level_3_2;
      TextView level32 = ViewBindings.findChildViewById(rootView, id);
      if (level32 == null) {
        break missingId;
      }

      id = R.id.level_3_3;
      TextView level33 = ViewBindings.findChildViewById(rootView, id);
      if (level33 == null) {
        break missingId;
      }

      id = R.id.level_3_4;
      TextView level34 = ViewBindings.findChildViewById(rootView, id);
      if (level34 == null) {
        break missingId;
      }

      id = R.id.level_3_5;
      TextView level35 = ViewBindings.findChildViewById(rootView, id);
      if (level35 == null) {
        break missingId;
      }

      id = R.id.level_3_6;
      TextView level36 = ViewBindings.findChildViewById(rootView, id);
      if (level36 == null) {
        break missingId;
      }

      id = R.id.star_3_1;
      ImageView star31 = ViewBindings.findChildViewById(rootView, id);
      if (star31 == null) {
        break missingId;
      }

      id = R.id.star_3_2;
      ImageView star32 = ViewBindings.findChildViewById(rootView, id);
      if (star32 == null) {
        break missingId;
      }

      id = R.id.star_3_3;
      ImageView star33 = ViewBindings.findChildViewById(rootView, id);
      if (star33 == null) {
        break missingId;
      }

      id = R.id.star_3_4;
      ImageView star34 = ViewBindings.findChildViewById(rootView, id);
      if (star34 == null) {
        break missingId;
      }

      id = R.id.star_3_5;
      ImageView star35 = ViewBindings.findChildViewById(rootView, id);
      if (star35 == null) {
        break missingId;
      }

      id = R.id.star_3_6;
      ImageView star36 = ViewBindings.findChildViewById(rootView, id);
      if (star36 == null) {
        break missingId;
      }

      // Reached only with all 19 views found. The root must still be a FrameLayout, or this cast
      // throws.
      return new ItemCgMode3Binding((FrameLayout) rootView, flag31, flag32, flag33, flag34, flag35,
          flag36, img, level31, level32, level33, level34, level35, level36, star31, star32, star33,
          star34, star35, star36);
    }
    // Converts the failing id to its full name, such as package:id/level_3_2, when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets every public field be marked
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
