/*
 * Provides typed access to the item_cg_mode_4 row: five flag ImageViews, five level TextViews,
 * five star ImageViews and the img ImageView, for 16 lookups in all. inflate builds the view from
 * the layout and attaches it only on request, then calls bind. bind checks every id in a fixed
 * order and throws, naming the first missing id, if any lookup fails.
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
 * Every field is final and set once by the private constructor reached through bind, so a caller
 * never sees a partial binding.
 */
public final class ItemCgMode4Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout's top element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * flag41 to flag45 correspond to ids flag_4_1 to flag_4_5 and share their last digit with the
   * matching level and star fields.
   */
  @NonNull
  public final ImageView flag41;

  @NonNull
  public final ImageView flag42;

  @NonNull
  public final ImageView flag43;

  @NonNull
  public final ImageView flag44;

  @NonNull
  public final ImageView flag45;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView level41;

  @NonNull
  public final TextView level42;

  @NonNull
  public final TextView level43;

  @NonNull
  public final TextView level44;

  @NonNull
  public final TextView level45;

  @NonNull
  public final ImageView star41;

  @NonNull
  public final ImageView star42;

  @NonNull
  public final ImageView star43;

  @NonNull
  public final ImageView star44;

  @NonNull
  public final ImageView star45;

  private ItemCgMode4Binding(@NonNull FrameLayout rootView, @NonNull ImageView flag41,
      @NonNull ImageView flag42, @NonNull ImageView flag43, @NonNull ImageView flag44,
      @NonNull ImageView flag45, @NonNull ImageView img, @NonNull TextView level41,
      @NonNull TextView level42, @NonNull TextView level43, @NonNull TextView level44,
      @NonNull TextView level45, @NonNull ImageView star41, @NonNull ImageView star42,
      @NonNull ImageView star43, @NonNull ImageView star44, @NonNull ImageView star45) {
    this.rootView = rootView;
    this.flag41 = flag41;
    this.flag42 = flag42;
    this.flag43 = flag43;
    this.flag44 = flag44;
    this.flag45 = flag45;
    this.img = img;
    this.level41 = level41;
    this.level42 = level42;
    this.level43 = level43;
    this.level44 = level44;
    this.level45 = level45;
    this.star41 = star41;
    this.star42 = star42;
    this.star43 = star43;
    this.star44 = star44;
    this.star45 = star45;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCgMode4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container-specific layout params are generated and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCgMode4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is handled manually just below.
    View root = inflater.inflate(R.layout.item_cg_mode_4, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCgMode4Binding bind(@NonNull View rootView) {
    // Survives a break out of the block, so the throw below can name exactly the id that failed.
    int id;
    // Every lookup that returns null breaks here, and only a complete set reaches the return
    // inside.
    missingId: {
      id = R.id.flag_4_1;
      // Looks only beneath rootView, returning null when the id is absent from the inflated
      // layout.
      ImageView flag41 = ViewBindings.findChildViewById(rootView, id);
      if (flag41 == null) {
        break missingId;
      }

      id = R.id.flag_4_2;
      ImageView flag42 = ViewBindings.findChildViewById(rootView, id);
      if (flag42 == null) {
        break missingId;
      }

      id = R.id.flag_4_3;
      ImageView flag43 = ViewBindings.findChildViewById(rootView, id);
      if (flag43 == null) {
        break missingId;
      }

      id = R.id.flag_4_4;
      ImageView flag44 = ViewBindings.findChildViewById(rootView, id);
      if (flag44 == null) {
        break missingId;
      }

      id = R.id.flag_4_5;
      ImageView flag45 = ViewBindings.findChildViewById(rootView, id);
      if (flag45 == null) {
        break missingId;
      }

      // Checked after the five flags and before the levels. With flag_4_5 and img both missing,
      // flag_4_5 is the one reported.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.level_4_1;
      TextView level41 = ViewBindings.findChildViewById(rootView, id);
      if (level41 == null) {
        break missingId;
      }

      id = R.id.level_4_2;
      TextView level42 = ViewBindings.findChildViewById(rootView, id);
      if (level42 == null) {
        break missingId;
      }

      id = R.id.level_4_3;
      TextView level43 = ViewBindings.findChildViewById(rootView, id);
      if (level43 == null) {
        break missingId;
      }

      id = R.id.level_4_4;
      TextView level44 = ViewBindings.findChildViewById(rootView, id);
      if (level44 == null) {
        break missingId;
      }

      id = R.id.level_4_5;
      TextView level45 = ViewBindings.findChildViewById(rootView, id);
      if (level45 == null) {
        break missingId;
      }

      id = R.id.star_4_1;
      ImageView star41 = ViewBindings.findChildViewById(rootView, id);
      if (star41 == null) {
        break missingId;
      }

      id = R.id.star_4_2;
      ImageView star42 = ViewBindings.findChildViewById(rootView, id);
      if (star42 == null) {
        break missingId;
      }

      id = R.id.star_4_3;
      ImageView star43 = ViewBindings.findChildViewById(rootView, id);
      if (star43 == null) {
        break missingId;
      }

      id = R.id.star_4_4;
      ImageView star44 = ViewBindings.findChildViewById(rootView, id);
      if (star44 == null) {
        break missingId;
      }

      id = R.id.star_4_5;
      ImageView star45 = ViewBindings.findChildViewById(rootView, id);
      if (star45 == null) {
        break missingId;
      }

      // Runs only once all 16 views are present. A root of any type other than FrameLayout throws
      // ClassCastException here.
      return new ItemCgMode4Binding((FrameLayout) rootView, flag41, flag42, flag43, flag44, flag45,
          img, level41, level42, level43, level44, level45, star41, star42, star43, star44, star45);
    }
    // Expands the int id into its package:id/name form, for example naming star_4_3 when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Keeps bind's @NonNull contract by throwing rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
