/*
 * Gives typed, ready-found references to every view in the activity_md_result_bullet_detail
 * layout, so callers can reach them without repeated lookups. One of the inflate methods builds
 * the view tree from that layout. bind then finds each required child by id and passes them all to
 * the private constructor, so an instance exists only after every view has been found. The root is
 * kept privately and returned by getRoot. The binding holds no other state, and its fields never
 * change after construction.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artargetMore.view.MDBulletLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ActivityMdResultBulletDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to RelativeLayout, so a root of any other class
   * fails there with a ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is set once in the constructor from a non-null lookup result, so
   * callers can use them without null checks for the life of the binding.
   */
  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Four MDBulletLayout fields are bound, each under its own id; they are distinct views even
   * though they share a class.
   */
  @NonNull
  public final MDBulletLayout bigBulletLayout;

  @NonNull
  public final RelativeLayout bigLayout;

  @NonNull
  public final ImageView bigPhoto;

  @NonNull
  public final MDBulletLayout bulletLayout;

  @NonNull
  public final MDBulletLayout oneBigBulletLayout;

  @NonNull
  public final MDBulletLayout oneBulletLayout;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout tips;

  /**
   * The title1 group has four content text views and the title2 group has three. Each is found by
   * id anywhere beneath the root, independent of the titleLayout containers, so how they are
   * nested does not affect binding.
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
  public final RoundLinearLayout titleLayout1;

  @NonNull
  public final RoundLinearLayout titleLayout2;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityMdResultBulletDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull MDBulletLayout bigBulletLayout, @NonNull RelativeLayout bigLayout,
      @NonNull ImageView bigPhoto, @NonNull MDBulletLayout bulletLayout,
      @NonNull MDBulletLayout oneBigBulletLayout, @NonNull MDBulletLayout oneBulletLayout,
      @NonNull ImageView photoView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout tips,
      @NonNull TextView title1Content1, @NonNull TextView title1Content2,
      @NonNull TextView title1Content3, @NonNull TextView title1Content4,
      @NonNull TextView title2Content1, @NonNull TextView title2Content2,
      @NonNull TextView title2Content3, @NonNull RoundLinearLayout titleLayout1,
      @NonNull RoundLinearLayout titleLayout2) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.bigBulletLayout = bigBulletLayout;
    this.bigLayout = bigLayout;
    this.bigPhoto = bigPhoto;
    this.bulletLayout = bulletLayout;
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
    this.titleLayout1 = titleLayout1;
    this.titleLayout2 = titleLayout2;
  }

  /**
   * Returns the same RelativeLayout passed to bind, typed more narrowly than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the layout's root element are not applied and
   * nothing is attached. The caller must place the returned root, for example with
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityMdResultBulletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater even when not attaching, so the root gets layout params made
   * for that parent type; attaching is then done by hand with addView. Calling with attachToParent
   * true and a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityMdResultBulletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_md_result_bullet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first absent one.
   * On success all views go to the constructor; otherwise a NullPointerException naming the
   * missing id is thrown. Binding the same root twice gives two bindings over the same views.
   */
  @NonNull
  public static ActivityMdResultBulletDetailBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error path;
    // the normal way out is the return at its end.
    missingId: {
      // Lookups search the descendants of rootView, not rootView itself. The result type is
      // inferred from the variable, so a view with the right id but a different class fails with a
      // ClassCastException rather than returning null.
      id = R.id.actionbar_back;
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

      // Setting id before each lookup keeps the error message accurate. If actionbar_title is
      // absent, the first three lookups succeed, id still holds R.id.actionbar_title when the
      // break jumps out, and that name is reported.
      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.big_bulletLayout;
      // The four bullet layouts are looked up one after another, and a missing one stops the scan
      // at its id, leaving later ids unchecked.
      MDBulletLayout bigBulletLayout = ViewBindings.findChildViewById(rootView, id);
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
      MDBulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.one_big_bullet_layout;
      MDBulletLayout oneBigBulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneBigBulletLayout == null) {
        break missingId;
      }

      id = R.id.one_bullet_layout;
      MDBulletLayout oneBulletLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title_layout_1;
      RoundLinearLayout titleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout1 == null) {
        break missingId;
      }

      id = R.id.title_layout_2;
      RoundLinearLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The argument order must match the
      // constructor's parameter order, because many neighbours share a type and a swap would still
      // compile.
      return new ActivityMdResultBulletDetailBinding((RelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, bigBulletLayout, bigLayout, bigPhoto,
          bulletLayout, oneBigBulletLayout, oneBulletLayout, photoView, recyclerView, tips,
          title1Content1, title1Content2, title1Content3, title1Content4, title2Content1,
          title2Content2, title2Content3, titleLayout1, titleLayout2);
    }
    // getResourceName turns the saved id into its full package:type/entry form for the message, so
    // the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is ever reported, even if several are missing, because the scan
    // stopped at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
