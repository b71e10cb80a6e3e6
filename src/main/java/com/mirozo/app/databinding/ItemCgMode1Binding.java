/*
 * Binds the item_cg_mode_1 layout: a FrameLayout root with one ImageView img and five numbered
 * groups, each made of an ImageView flag, a TextView level and an ImageView star. The inflate
 * overloads inflate the layout and pass the root to bind. bind requires all sixteen children and
 * throws NullPointerException naming the first missing id. The fields only hold references;
 * nothing here sets their content.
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
 * The groups are not held in arrays: the flag, level and star views are separate fields with
 * suffixes 11 to 15, matching ids such as flag_1_1 to flag_1_5. Code that walks the groups must
 * name each field.
 */
public final class ItemCgMode1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flag11;

  @NonNull
  public final ImageView flag12;

  @NonNull
  public final ImageView flag13;

  @NonNull
  public final ImageView flag14;

  @NonNull
  public final ImageView flag15;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView level11;

  @NonNull
  public final TextView level12;

  @NonNull
  public final TextView level13;

  @NonNull
  public final TextView level14;

  @NonNull
  public final TextView level15;

  @NonNull
  public final ImageView star11;

  @NonNull
  public final ImageView star12;

  @NonNull
  public final ImageView star13;

  @NonNull
  public final ImageView star14;

  @NonNull
  public final ImageView star15;

  /**
   * Arguments follow field declaration order: five flags, then img, five levels and five stars.
   * Swapping two arguments of the same type would still compile but would store views in the wrong
   * fields.
   */
  private ItemCgMode1Binding(@NonNull FrameLayout rootView, @NonNull ImageView flag11,
      @NonNull ImageView flag12, @NonNull ImageView flag13, @NonNull ImageView flag14,
      @NonNull ImageView flag15, @NonNull ImageView img, @NonNull TextView level11,
      @NonNull TextView level12, @NonNull TextView level13, @NonNull TextView level14,
      @NonNull TextView level15, @NonNull ImageView star11, @NonNull ImageView star12,
      @NonNull ImageView star13, @NonNull ImageView star14, @NonNull ImageView star15) {
    this.rootView = rootView;
    this.flag11 = flag11;
    this.flag12 = flag12;
    this.flag13 = flag13;
    this.flag14 = flag14;
    this.flag15 = flag15;
    this.img = img;
    this.level11 = level11;
    this.level12 = level12;
    this.level13 = level13;
    this.level14 = level14;
    this.level15 = level15;
    this.star11 = star11;
    this.star12 = star12;
    this.star13 = star13;
    this.star14 = star14;
    this.star15 = star15;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCgMode1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCgMode1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that bind gets the layout root itself; when attachToParent is
    // true the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cg_mode_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCgMode1Binding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still identifies the view that failed. For
    // example, it is R.id.level_1_3 if all flags, img and the first two levels were found.
    int id;
    // Any break leaves this block and skips the constructor call, so no instance is ever built
    // with a missing view.
    missingId: {
      id = R.id.flag_1_1;
      ImageView flag11 = ViewBindings.findChildViewById(rootView, id);
      if (flag11 == null) {
        break missingId;
      }

      id = R.id.flag_1_2;
      ImageView flag12 = ViewBindings.findChildViewById(rootView, id);
      if (flag12 == null) {
        break missingId;
      }

      id = R.id.flag_1_3;
      ImageView flag13 = ViewBindings.findChildViewById(rootView, id);
      if (flag13 == null) {
        break missingId;
      }

      id = R.id.flag_1_4;
      ImageView flag14 = ViewBindings.findChildViewById(rootView, id);
      if (flag14 == null) {
        break missingId;
      }

      id = R.id.flag_1_5;
      ImageView flag15 = ViewBindings.findChildViewById(rootView, id);
      if (flag15 == null) {
        break missingId;
      }

      // img is checked between the flags and the levels, so a missing img is reported before any
      // missing level or star.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.level_1_1;
      TextView level11 = ViewBindings.findChildViewById(rootView, id);
      if (level11 == null) {
        break missingId;
      }

      id = R.id.level_1_2;
      TextView level12 = ViewBindings.findChildViewById(rootView, id);
      if (level12 == null) {
        break missingId;
      }

      id = R.id.level_1_3;
      TextView level13 = ViewBindings.findChildViewById(rootView, id);
      if (level13 == null) {
        break missingId;
      }

      id = R.id.level_1_4;
      TextView level14 = ViewBindings.findChildViewById(rootView, id);
      if (level14 == null) {
        break missingId;
      }

      id = R.id.level_1_5;
      TextView level15 = ViewBindings.findChildViewById(rootView, id);
      if (level15 == null) {
        break missingId;
      }

      id = R.id.star_1_1;
      ImageView star11 = ViewBindings.findChildViewById(rootView, id);
      if (star11 == null) {
        break missingId;
      }

      id = R.id.star_1_2;
      ImageView star12 = ViewBindings.findChildViewById(rootView, id);
      if (star12 == null) {
        break missingId;
      }

      id = R.id.star_1_3;
      ImageView star13 = ViewBindings.findChildViewById(rootView, id);
      if (star13 == null) {
        break missingId;
      }

      id = R.id.star_1_4;
      ImageView star14 = ViewBindings.findChildViewById(rootView, id);
      if (star14 == null) {
        break missingId;
      }

      id = R.id.star_1_5;
      ImageView star15 = ViewBindings.findChildViewById(rootView, id);
      if (star15 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all sixteen lookups succeed; a root of another type
      // throws ClassCastException instead of the missing-view NullPointerException.
      return new ItemCgMode1Binding((FrameLayout) rootView, flag11, flag12, flag13, flag14, flag15,
          img, level11, level12, level13, level14, level15, star11, star12, star13, star14, star15);
    }
    // Converts the numeric id to its resource name, in the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
