/*
 * Wraps a row view inflated from item_cg_mode_2 and gives typed access to its 28 required
 * children: nine flag ImageViews, nine level TextViews, nine star ImageViews and one img
 * ImageView. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * every child by id in a fixed order and either returns a fully populated binding or throws naming
 * the first id it could not find. Once built, a binding is immutable: every field is final and is
 * set only by the private constructor.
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
 * Instances come only from bind, directly or through inflate, so every public field is guaranteed
 * non-null once a caller holds one.
 */
public final class ItemCgMode2Binding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the view it is given to FrameLayout, so the layout's top element
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * flag21 to flag29 map to ids flag_2_1 to flag_2_9. The trailing digit matches the same digit in
   * the level and star fields, so index 4, for example, is flag24, level24 and star24.
   */
  @NonNull
  public final ImageView flag21;

  @NonNull
  public final ImageView flag22;

  @NonNull
  public final ImageView flag23;

  @NonNull
  public final ImageView flag24;

  @NonNull
  public final ImageView flag25;

  @NonNull
  public final ImageView flag26;

  @NonNull
  public final ImageView flag27;

  @NonNull
  public final ImageView flag28;

  @NonNull
  public final ImageView flag29;

  /**
   * Uses the plain id img, with no row or column suffix. The mode 3 and mode 4 bindings also look
   * up this same id in their own layouts.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView level21;

  @NonNull
  public final TextView level22;

  @NonNull
  public final TextView level23;

  @NonNull
  public final TextView level24;

  @NonNull
  public final TextView level25;

  @NonNull
  public final TextView level26;

  @NonNull
  public final TextView level27;

  @NonNull
  public final TextView level28;

  @NonNull
  public final TextView level29;

  @NonNull
  public final ImageView star21;

  @NonNull
  public final ImageView star22;

  @NonNull
  public final ImageView star23;

  @NonNull
  public final ImageView star24;

  @NonNull
  public final ImageView star25;

  @NonNull
  public final ImageView star26;

  @NonNull
  public final ImageView star27;

  @NonNull
  public final ImageView star28;

  @NonNull
  public final ImageView star29;

  /**
   * Stores the views exactly as bind found them, with no checks of its own, because bind has
   * already rejected any null.
   */
  private ItemCgMode2Binding(@NonNull FrameLayout rootView, @NonNull ImageView flag21,
      @NonNull ImageView flag22, @NonNull ImageView flag23, @NonNull ImageView flag24,
      @NonNull ImageView flag25, @NonNull ImageView flag26, @NonNull ImageView flag27,
      @NonNull ImageView flag28, @NonNull ImageView flag29, @NonNull ImageView img,
      @NonNull TextView level21, @NonNull TextView level22, @NonNull TextView level23,
      @NonNull TextView level24, @NonNull TextView level25, @NonNull TextView level26,
      @NonNull TextView level27, @NonNull TextView level28, @NonNull TextView level29,
      @NonNull ImageView star21, @NonNull ImageView star22, @NonNull ImageView star23,
      @NonNull ImageView star24, @NonNull ImageView star25, @NonNull ImageView star26,
      @NonNull ImageView star27, @NonNull ImageView star28, @NonNull ImageView star29) {
    this.rootView = rootView;
    this.flag21 = flag21;
    this.flag22 = flag22;
    this.flag23 = flag23;
    this.flag24 = flag24;
    this.flag25 = flag25;
    this.flag26 = flag26;
    this.flag27 = flag27;
    this.flag28 = flag28;
    this.flag29 = flag29;
    this.img = img;
    this.level21 = level21;
    this.level22 = level22;
    this.level23 = level23;
    this.level24 = level24;
    this.level25 = level25;
    this.level26 = level26;
    this.level27 = level27;
    this.level28 = level28;
    this.level29 = level29;
    this.star21 = star21;
    this.star22 = star22;
    this.star23 = star23;
    this.star24 = star24;
    this.star25 = star25;
    this.star26 = star26;
    this.star27 = star27;
    this.star28 = star28;
    this.star29 = star29;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCgMode2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCgMode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that the root's layout params are built for that container. Passing false
    // keeps inflate from attaching the view itself, because attaching is decided on the next line.
    View root = inflater.inflate(R.layout.item_cg_mode_2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCgMode2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that returned null.
    int id;
    // The success path returns from inside this block. Code after the block runs only when some
    // lookup breaks out, which is why no flag or else branch is needed.
    missingId: {
      id = R.id.flag_2_1;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when no view carries the id.
      ImageView flag21 = ViewBindings.findChildViewById(rootView, id);
      if (flag21 == null) {
        break missingId;
      }

      id = R.id.flag_2_2;
      ImageView flag22 = ViewBindings.findChildViewById(rootView, id);
      if (flag22 == null) {
        break missingId;
      }

      id = R.id.flag_2_3;
      ImageView flag23 = ViewBindings.findChildViewById(rootView, id);
      if (flag23 == null) {
        break missingId;
      }

      id = R.id.flag_2_4;
      ImageView flag24 = ViewBindings.findChildViewById(rootView, id);
      if (flag24 == null) {
        break missingId;
      }

      id = R.id.flag_2_5;
      ImageView flag25 = ViewBindings.findChildViewById(rootView, id);
      if (flag25 == null) {
        break missingId;
      }

      id = R.id.flag_2_6;
      ImageView flag26 = ViewBindings.findChildViewById(rootView, id);
      if (flag26 == null) {
        break missingId;
      }

      id = R.id.flag_2_7;
      ImageView flag27 = ViewBindings.findChildViewById(rootView, id);
      if (flag27 == null) {
        break missingId;
      }

      id = R.id.flag_2_8;
      ImageView flag28 = ViewBindings.findChildViewById(rootView, id);
      if (flag28 == null) {
        break missingId;
      }

      id = R.id.flag_2_9;
      ImageView flag29 = ViewBindings.findChildViewById(rootView, id);
      if (flag29 == null) {
        break missingId;
      }

      // The lookup order of flags, then img, then levels, then stars decides which id gets
      // reported when more than one view is missing. If flag_2_3 and level_2_1 are both absent,
      // only flag_2_3 is named.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.level_2_1;
      TextView level21 = ViewBindings.findChildViewById(rootView, id);
      if (level21 == null) {
        break missingId;
      }

      id = R.id.level_2_2;
      TextView level22 = ViewBindings.findChildViewById(rootView, id);
      if (level22 == null) {
        break missingId;
      }

      id = R.id.level_2_3;
      TextView level23 = ViewBindings.findChildViewById(rootView, id);
      if (level23 == null) {
        break missingId;
      }

      id = R.id.level_2_4;
      TextView level24 = ViewBindings.findChildViewById(rootView, id);
      if (level24 == null) {
        break missingId;
      }

      id = R.id.level_2_5;
      TextView level25 = ViewBindings.findChildViewById(rootView, id);
      if (level25 == null) {
        break missingId;
      }

      id = R.id.level_2_6;
      TextView level26 = ViewBindings.findChildViewById(rootView, id);
      if (level26 == null) {
        break missingId;
      }

      id = R.id.level_2_7;
      TextView level27 = ViewBindings.findChildViewById(rootView, id);
      if (level27 == null) {
        break missingId;
      }

      id = R.id.level_2_8;
      TextView level28 = ViewBindings.findChildViewById(rootView, id);
      if (level28 == null) {
        break missingId;
      }

      id = R.id.level_2_9;
      TextView level29 = ViewBindings.findChildViewById(rootView, id);
      if (level29 == null) {
        break missingId;
      }

      id = R.id.star_2_1;
      ImageView star21 = ViewBindings.findChildViewById(rootView, id);
      if (star21 == null) {
        break missingId;
      }

      id = R.id.star_2_2;
      ImageView star22 = ViewBindings.findChildViewById(rootView, id);
      if (star22 == null) {
        break missingId;
      }

      id = R.id.star_2_3;
      ImageView star23 = ViewBindings.findChildViewById(rootView, id);
      if (star23 == null) {
        break missingId;
      }

      id = R.id.star_2_4;
      ImageView star24 = ViewBindings.findChildViewById(rootView, id);
      if (star24 == null) {
        break missingId;
      }

      id = R.id.star_2_5;
      ImageView star25 = ViewBindings.findChildViewById(rootView, id);
      if (star25 == null) {
        break missingId;
      }

      id = R.id.star_2_6;
      ImageView star26 = ViewBindings.findChildViewById(rootView, id);
      if (star26 == null) {
        break missingId;
      }

      id = R.id.star_2_7;
      ImageView star27 = ViewBindings.findChildViewById(rootView, id);
      if (star27 == null) {
        break missingId;
      }

      id = R.id.star_2_8;
      ImageView star28 = ViewBindings.findChildViewById(rootView, id);
      if (star28 == null) {
        break missingId;
      }

      id = R.id.star_2_9;
      ImageView star29 = ViewBindings.findChildViewById(rootView, id);
      if (star29 == null) {
        break missingId;
      }

      // Runs only after all 28 lookups succeed. A root that is not a FrameLayout fails here with a
      // ClassCastException rather than the missing-id error.
      return new ItemCgMode2Binding((FrameLayout) rootView, flag21, flag22, flag23, flag24, flag25,
          flag26, flag27, flag28, flag29, img, level21, level22, level23, level24, level25, level26,
          level27, level28, level29, star21, star22, star23, star24, star25, star26, star27, star28,
          star29);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name. For example,
    // a missing star_2_7 is reported by that name instead of by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, which keeps the @NonNull promise on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
