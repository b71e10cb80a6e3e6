/*
 * Wraps the fragment_md_result layout, whose root is a NestedScrollView, in an object that holds
 * typed references to its views. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up ten required child views by id and passes them, with the root, to the
 * private constructor. If any child is absent, bind throws at the first missing one, so every
 * instance holds all eleven references and none is null.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artargetMore.view.MDBulletLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class FragmentMdResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MDBulletLayout bulletLayout;

  @NonNull
  public final TextView paramContent1;

  @NonNull
  public final TextView paramContent2;

  @NonNull
  public final TextView paramContent3;

  @NonNull
  public final RecyclerView paramRecyclerView;

  @NonNull
  public final TextView paramTitle1;

  @NonNull
  public final TextView paramTitle2;

  @NonNull
  public final TextView paramTitle3;

  @NonNull
  public final ShapeImageView photo;

  @NonNull
  public final LinearLayout photoLayout;

  private FragmentMdResultBinding(@NonNull NestedScrollView rootView,
      @NonNull MDBulletLayout bulletLayout, @NonNull TextView paramContent1,
      @NonNull TextView paramContent2, @NonNull TextView paramContent3,
      @NonNull RecyclerView paramRecyclerView, @NonNull TextView paramTitle1,
      @NonNull TextView paramTitle2, @NonNull TextView paramTitle3, @NonNull ShapeImageView photo,
      @NonNull LinearLayout photoLayout) {
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.paramContent1 = paramContent1;
    this.paramContent2 = paramContent2;
    this.paramContent3 = paramContent3;
    this.paramRecyclerView = paramRecyclerView;
    this.paramTitle1 = paramTitle1;
    this.paramTitle2 = paramTitle2;
    this.paramTitle3 = paramTitle3;
    this.photo = photo;
    this.photoLayout = photoLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMdResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root, because attachToRoot is
    // false here and the view is added below instead; with attachToParent true, a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_md_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMdResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id variable still holds the
    // one that failed. For example, if param_content_2 is absent, bulletLayout and paramContent1
    // are found, id is R.id.param_content_2 at the break, and the later lookups never run.
    missingId: {
      id = R.id.bulletLayout;
      // The found view is cast to the declared type in this assignment, so a view with this id but
      // another class throws a ClassCastException instead of reaching the break.
      MDBulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.param_content_1;
      TextView paramContent1 = ViewBindings.findChildViewById(rootView, id);
      if (paramContent1 == null) {
        break missingId;
      }

      id = R.id.param_content_2;
      TextView paramContent2 = ViewBindings.findChildViewById(rootView, id);
      if (paramContent2 == null) {
        break missingId;
      }

      id = R.id.param_content_3;
      TextView paramContent3 = ViewBindings.findChildViewById(rootView, id);
      if (paramContent3 == null) {
        break missingId;
      }

      id = R.id.param_recycler_view;
      RecyclerView paramRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paramRecyclerView == null) {
        break missingId;
      }

      id = R.id.param_title_1;
      TextView paramTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (paramTitle1 == null) {
        break missingId;
      }

      id = R.id.param_title_2;
      TextView paramTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (paramTitle2 == null) {
        break missingId;
      }

      id = R.id.param_title_3;
      TextView paramTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (paramTitle3 == null) {
        break missingId;
      }

      id = R.id.photo;
      ShapeImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      return new FragmentMdResultBinding((NestedScrollView) rootView, bulletLayout, paramContent1,
          paramContent2, paramContent3, paramRecyclerView, paramTitle1, paramTitle2, paramTitle3,
          photo, photoLayout);
    }
    // getResourceName turns the int id into a package:type/entry name, giving a message such as
    // "Missing required view with ID: com.mirozo.app:id/param_content_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
