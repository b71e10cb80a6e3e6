/*
 * Holds typed references to the views of the activity_ar_target_result layout, so callers can
 * reach the action bar, photo panels, bullet layouts, parameter text rows and recycler views
 * without their own lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves each required child by id in a fixed order and builds the instance through
 * the private constructor. bind can also be called directly on a view already inflated from this
 * layout. Every reference is final and set once, so an instance stays tied to the one view tree it
 * was bound from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

@SuppressWarnings("all")
public final class ActivityArTargetResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * bigBulletLayout and bulletLayout share the ResultBulletLayout type but come from different
   * ids, big_bulletLayout and bulletLayout. Mixing the two up would still compile, so any change
   * must be checked against the layout ids.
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
  public final LinearLayout colorLayout;

  @NonNull
  public final RecyclerView colorRecyclerView;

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

  @NonNull
  public final RecyclerView ringRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The parameter order must match the argument order in bind exactly: many parameters
   * share a type, such as the TextViews, and a swap would compile without warning.
   */
  private ActivityArTargetResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ResultBulletLayout bigBulletLayout,
      @NonNull RelativeLayout bigLayout, @NonNull ImageView bigPhoto,
      @NonNull ResultBulletLayout bulletLayout, @NonNull LinearLayout colorLayout,
      @NonNull RecyclerView colorRecyclerView, @NonNull TextView paramContent1,
      @NonNull TextView paramContent2, @NonNull TextView paramContent3,
      @NonNull RecyclerView paramRecyclerView, @NonNull TextView paramTitle1,
      @NonNull TextView paramTitle2, @NonNull TextView paramTitle3, @NonNull ShapeImageView photo,
      @NonNull LinearLayout photoLayout, @NonNull RecyclerView ringRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.bigBulletLayout = bigBulletLayout;
    this.bigLayout = bigLayout;
    this.bigPhoto = bigPhoto;
    this.bulletLayout = bulletLayout;
    this.colorLayout = colorLayout;
    this.colorRecyclerView = colorRecyclerView;
    this.paramContent1 = paramContent1;
    this.paramContent2 = paramContent2;
    this.paramContent3 = paramContent3;
    this.paramRecyclerView = paramRecyclerView;
    this.paramTitle1 = paramTitle1;
    this.paramTitle2 = paramTitle2;
    this.paramTitle3 = paramTitle3;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.ringRecyclerView = ringRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.title1 = title1;
  }

  /**
   * Returns the same root that bind received, cast to FrameLayout once at construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is attached nowhere; the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityArTargetResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the inflated view when it attaches. A non-null parent still supplies
    // the layout params for the root.
    View root = inflater.inflate(R.layout.activity_ar_target_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before it searches, so a break out of this labeled block leaves id
    // holding the id of the view that was not found, and control falls through to the throw below.
    // For example, if actionbar_back is found but actionbar_layout is not, the second check breaks
    // and the error names actionbar_layout. A new view needs its own assign, lookup and break
    // here, plus a field and a constructor parameter.
    missingId: {
      id = R.id.actionbar_back;
      // The generic result is cast to the declared type on assignment. If a view of another class
      // carries this id, the result is a ClassCastException rather than a null that would reach
      // the check.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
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

      id = R.id.bulletLayout;
      ResultBulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.color_layout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.color_recycler_view;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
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

      id = R.id.ring_recycler_view;
      RecyclerView ringRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ringRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast requires the bound root to be a
      // FrameLayout; any other root type throws ClassCastException here, after every lookup has
      // passed.
      return new ActivityArTargetResultBinding((FrameLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, bigBulletLayout, bigLayout, bigPhoto, bulletLayout,
          colorLayout, colorRecyclerView, paramContent1, paramContent2, paramContent3,
          paramRecyclerView, paramTitle1, paramTitle2, paramTitle3, photo, photoLayout,
          ringRecyclerView, swipeRefreshLayout, title, title1);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.mirozo.app:id/actionbar_layout, which identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the error shows up at bind time, before any caller can reach a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
