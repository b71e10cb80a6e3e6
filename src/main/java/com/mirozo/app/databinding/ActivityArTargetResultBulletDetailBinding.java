/*
 * Holds typed references to the views of the activity_ar_target_result_bullet_detail layout. These
 * include the action bar with its right-hand image, four ResultBulletLayout panels, the photo and
 * enlarge images, a recycler view, a tips frame, and two rounded title rows. The first title row
 * has four content TextViews and the second has three. inflate builds the view tree and hands its
 * root to bind. bind looks up each of the 24 required children by id, in declaration order, and
 * fails fast on the first absent one before the private constructor stores them.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

@SuppressWarnings("all")
public final class ActivityArTargetResultBulletDetailBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type, and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Four fields share the ResultBulletLayout type: bigBulletLayout, bulletLayout,
   * oneBigBulletLayout and oneBulletLayout. Their ids are big_bulletLayout, bullet_layout,
   * one_big_bullet_layout and one_bullet_layout. The id for bulletLayout in this layout is
   * bullet_layout, unlike the bulletLayout id used by the result screen's binding.
   */
  @NonNull
  public final ResultBulletLayout bigBulletLayout;

  @NonNull
  public final RelativeLayout bigLayout;

  @NonNull
  public final ImageView bigPhoto;

  @NonNull
  public final ResultBulletLayout bulletLayout;

  @NonNull
  public final ImageView enlargeView;

  @NonNull
  public final ResultBulletLayout oneBigBulletLayout;

  @NonNull
  public final ResultBulletLayout oneBulletLayout;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout tips;

  /**
   * Content fields are named by row and position: title1Content1 through title1Content4 belong
   * with titleLayout1, and title2Content1 through title2Content3 with titleLayout2. Index-based
   * code that walks them must use four for the first row and three for the second.
   */
  @NonNull
  public final TextView title1Content1;

  @NonNull
  public final TextView title1Content2;

  @NonNull
  public final TextView title1Content3;

  @NonNull
  public final TextView title1Content4;

  @NonNull
  public final TextView title2Content1;

  @NonNull
  public final TextView title2Content2;

  @NonNull
  public final TextView title2Content3;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RoundLinearLayout titleLayout1;

  @NonNull
  public final RoundLinearLayout titleLayout2;

  /**
   * Private, so every instance comes from bind with all 24 references already resolved. Arguments
   * are matched by position, not by name, so the parameter list and the call in bind must keep the
   * same order. The seven title content TextViews are especially easy to transpose.
   */
  private ActivityArTargetResultBulletDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull ResultBulletLayout bigBulletLayout, @NonNull RelativeLayout bigLayout,
      @NonNull ImageView bigPhoto, @NonNull ResultBulletLayout bulletLayout,
      @NonNull ImageView enlargeView, @NonNull ResultBulletLayout oneBigBulletLayout,
      @NonNull ResultBulletLayout oneBulletLayout, @NonNull ImageView photoView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout tips,
      @NonNull TextView title1Content1, @NonNull TextView title1Content2,
      @NonNull TextView title1Content3, @NonNull TextView title1Content4,
      @NonNull TextView title2Content1, @NonNull TextView title2Content2,
      @NonNull TextView title2Content3, @NonNull LinearLayout titleLayout,
      @NonNull RoundLinearLayout titleLayout1, @NonNull RoundLinearLayout titleLayout2) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.bigBulletLayout = bigBulletLayout;
    this.bigLayout = bigLayout;
    this.bigPhoto = bigPhoto;
    this.bulletLayout = bulletLayout;
    this.enlargeView = enlargeView;
    this.oneBigBulletLayout = oneBigBulletLayout;
    this.oneBulletLayout = oneBulletLayout;
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.tips = tips;
    this.title1Content1 = title1Content1;
    this.title1Content2 = title1Content2;
    this.title1Content3 = title1Content3;
    this.title1Content4 = title1Content4;
    this.title2Content1 = title2Content1;
    this.title2Content2 = title2Content2;
    this.title2Content3 = title2Content3;
    this.titleLayout = titleLayout;
    this.titleLayout1 = titleLayout1;
    this.titleLayout2 = titleLayout2;
  }

  /**
   * Returns the RelativeLayout that bind cast and stored; it is the same object passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; layout params on the root stay unset until the
   * caller adds it to a container.
   */
  @NonNull
  public static ActivityArTargetResultBulletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetResultBulletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params can be generated, and never attaches during
    // inflation. Attaching there would make inflate return parent instead of the new root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_ar_target_result_bullet_detail, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetResultBulletDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The label lets any failed lookup skip the constructor call and land on the throw. Because id
    // is overwritten just before each search, it always names the view that stopped the chain. If
    // the first 13 views resolve and tips is absent, id is R.id.tips when the block exits.
    missingId: {
      id = R.id.actionbar_back;
      // Returns null when no child of rootView carries the id, which routes control to the throw
      // through the break.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.big_bulletLayout;
      ResultBulletLayout bigBulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigBulletLayout == null) {
        break missingId;
      }

      id = R.id.big_layout;
      RelativeLayout bigLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigLayout == null) {
        break missingId;
      }

      id = R.id.big_photo;
      ImageView bigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bigPhoto == null) {
        break missingId;
      }

      id = R.id.bullet_layout;
      ResultBulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.enlarge_view;
      ImageView enlargeView = ViewBindings.findChildViewById(rootView, id);
      if (enlargeView == null) {
        break missingId;
      }

      id = R.id.one_big_bullet_layout;
      ResultBulletLayout oneBigBulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneBigBulletLayout == null) {
        break missingId;
      }

      id = R.id.one_bullet_layout;
      ResultBulletLayout oneBulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneBulletLayout == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips;
      // tips is typed as FrameLayout, so the element with id tips in the layout must be a
      // FrameLayout or a subclass. A different type fails at this assignment with
      // ClassCastException.
      FrameLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title1_content1;
      TextView title1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (title1Content1 == null) {
        break missingId;
      }

      id = R.id.title1_content2;
      TextView title1Content2 = ViewBindings.findChildViewById(rootView, id);
      if (title1Content2 == null) {
        break missingId;
      }

      id = R.id.title1_content3;
      TextView title1Content3 = ViewBindings.findChildViewById(rootView, id);
      if (title1Content3 == null) {
        break missingId;
      }

      id = R.id.title1_content4;
      TextView title1Content4 = ViewBindings.findChildViewById(rootView, id);
      if (title1Content4 == null) {
        break missingId;
      }

      id = R.id.title2_content1;
      TextView title2Content1 = ViewBindings.findChildViewById(rootView, id);
      if (title2Content1 == null) {
        break missingId;
      }

      id = R.id.title2_content2;
      TextView title2Content2 = ViewBindings.findChildViewById(rootView, id);
      if (title2Content2 == null) {
        break missingId;
      }

      id = R.id.title2_content3;
      TextView title2Content3 = ViewBindings.findChildViewById(rootView, id);
      if (title2Content3 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_1;
      // titleLayout1 and titleLayout2 are RoundLinearLayout, while titleLayout is a plain
      // LinearLayout; each is looked up and type-checked on its own.
      RoundLinearLayout titleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout1 == null) {
        break missingId;
      }

      id = R.id.title_layout_2;
      RoundLinearLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout2 == null) {
        break missingId;
      }

      // Runs only after all 24 views resolved. The cast throws ClassCastException if rootView is
      // not a RelativeLayout, even though every child was found.
      return new ActivityArTargetResultBulletDetailBinding((RelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, bigBulletLayout, bigLayout, bigPhoto,
          bulletLayout, enlargeView, oneBigBulletLayout, oneBulletLayout, photoView, recyclerView,
          tips, title1Content1, title1Content2, title1Content3, title1Content4, title2Content1,
          title2Content2, title2Content3, titleLayout, titleLayout1, titleLayout2);
    }
    // Resolves the failing id to a readable name, such as com.mirozo.app:id/tips, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException naming the missing view, so a layout that
    // lacks a required id fails when it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
