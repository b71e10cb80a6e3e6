/*
 * Ties the views of the view_rank_header layout to typed fields so callers can reach them without
 * lookups. Both inflate paths create the view tree and pass it to bind. bind finds each required
 * child by ID and stops at the first one that is absent; otherwise it builds an immutable holder
 * whose root is a LinearLayout. The exp, level, levelImg, userImg and userName fields come in sets
 * numbered 1 to 3, and each matches the layout ID with the same suffix (exp1 is exp_1). tips and
 * userPhotoLayout are single views.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomImageView.PP.MultiImageView;

public final class ViewRankHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to a view inside the rootView tree and is set once in the
   * constructor; the binding holds references only and does not create these views.
   */
  @NonNull
  public final TextView exp1;

  @NonNull
  public final TextView exp2;

  @NonNull
  public final TextView exp3;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final ImageView levelImg1;

  @NonNull
  public final ImageView levelImg2;

  @NonNull
  public final ImageView levelImg3;

  @NonNull
  public final TextView tips;

  /**
   * The lookup in bind assigns into MultiImageView, so a view of another class under user_img_1
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MultiImageView userImg1;

  @NonNull
  public final MultiImageView userImg2;

  @NonNull
  public final MultiImageView userImg3;

  @NonNull
  public final TextView userName1;

  @NonNull
  public final TextView userName2;

  @NonNull
  public final TextView userName3;

  @NonNull
  public final FrameLayout userPhotoLayout;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewRankHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView exp1,
      @NonNull TextView exp2, @NonNull TextView exp3, @NonNull TextView level1,
      @NonNull TextView level2, @NonNull TextView level3, @NonNull ImageView levelImg1,
      @NonNull ImageView levelImg2, @NonNull ImageView levelImg3, @NonNull TextView tips,
      @NonNull MultiImageView userImg1, @NonNull MultiImageView userImg2,
      @NonNull MultiImageView userImg3, @NonNull TextView userName1, @NonNull TextView userName2,
      @NonNull TextView userName3, @NonNull FrameLayout userPhotoLayout) {
    this.rootView = rootView;
    this.exp1 = exp1;
    this.exp2 = exp2;
    this.exp3 = exp3;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.levelImg1 = levelImg1;
    this.levelImg2 = levelImg2;
    this.levelImg3 = levelImg3;
    this.tips = tips;
    this.userImg1 = userImg1;
    this.userImg2 = userImg2;
    this.userImg3 = userImg3;
    this.userName1 = userName1;
    this.userName2 = userName2;
    this.userName3 = userName3;
    this.userPhotoLayout = userPhotoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * add getRoot() to a view itself.
   */
  @NonNull
  public static ViewRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout params suited to that container, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.view_rank_header, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, as long as it holds all
   * seventeen required IDs and its root is a LinearLayout; otherwise the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ViewRankHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error below; the lookups run in a fixed order, so only the first absent ID is
    // reported. For example, if exp_1 through level_1 exist but level_2 does not, id still holds
    // R.id.level_2 at the break.
    missingId: {
      id = R.id.exp_1;
      // findChildViewById searches the descendants of rootView but not rootView itself, and the
      // result is cast to the declared type on assignment.
      TextView exp1 = ViewBindings.findChildViewById(rootView, id);
      if (exp1 == null) {
        break missingId;
      }

      id = R.id.exp_2;
      TextView exp2 = ViewBindings.findChildViewById(rootView, id);
      if (exp2 == null) {
        break missingId;
      }

      id = R.id.exp_3;
      TextView exp3 = ViewBindings.findChildViewById(rootView, id);
      if (exp3 == null) {
        break missingId;
      }

      id = R.id.level_1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level_img_1;
      ImageView levelImg1 = ViewBindings.findChildViewById(rootView, id);
      if (levelImg1 == null) {
        break missingId;
      }

      id = R.id.level_img_2;
      ImageView levelImg2 = ViewBindings.findChildViewById(rootView, id);
      if (levelImg2 == null) {
        break missingId;
      }

      id = R.id.level_img_3;
      ImageView levelImg3 = ViewBindings.findChildViewById(rootView, id);
      if (levelImg3 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.user_img_1;
      MultiImageView userImg1 = ViewBindings.findChildViewById(rootView, id);
      if (userImg1 == null) {
        break missingId;
      }

      id = R.id.user_img_2;
      MultiImageView userImg2 = ViewBindings.findChildViewById(rootView, id);
      if (userImg2 == null) {
        break missingId;
      }

      id = R.id.user_img_3;
      MultiImageView userImg3 = ViewBindings.findChildViewById(rootView, id);
      if (userImg3 == null) {
        break missingId;
      }

      id = R.id.user_name_1;
      TextView userName1 = ViewBindings.findChildViewById(rootView, id);
      if (userName1 == null) {
        break missingId;
      }

      id = R.id.user_name_2;
      TextView userName2 = ViewBindings.findChildViewById(rootView, id);
      if (userName2 == null) {
        break missingId;
      }

      id = R.id.user_name_3;
      TextView userName3 = ViewBindings.findChildViewById(rootView, id);
      if (userName3 == null) {
        break missingId;
      }

      id = R.id.user_photo_layout;
      FrameLayout userPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ViewRankHeaderBinding((LinearLayout) rootView, exp1, exp2, exp3, level1, level2,
          level3, levelImg1, levelImg2, levelImg3, tips, userImg1, userImg2, userImg3, userName1,
          userName2, userName3, userPhotoLayout);
    }
    // getResourceName gives the package:type/entry form, so the level_2 case above yields a
    // message ending in a name of the form package:id/level_2.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
