/*
 * Binds the views of the course search layout to typed final fields: a back icon, a search box
 * with its button, and a recycler list inside its container. inflate builds the tree from
 * R.layout.activity_course_search and passes it to bind; callers that already hold the inflated
 * tree call bind directly. bind searches for each required child by id, stops at the first one it
 * cannot find and reports it, and otherwise builds the instance through the private constructor.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityCourseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * This field is the root view itself, not a found child. bind sets it by casting the root, so it
   * and getRoot refer to one object.
   */
  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEdit;

  private ActivityCourseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull RelativeLayout contentView, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchBtn,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.contentView = contentView;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent-derived layout params here; they are applied only when the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can create matching layout params; attachToRoot stays
    // false so that root is the layout's own top view. The manual addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the first missing view's
    // id for the message below. For example, with the back icon and actionbar_layout present but
    // content_view absent, id ends as R.id.content_view.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // This cast runs before the recycler_view lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when later views are missing.
      LinearLayout recyclerLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      return new ActivityCourseSearchBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          contentView, recyclerLayout, recyclerView, searchBtn, searchEdit);
    }
    // The numeric id is turned back into its resource name so the exception tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
