/*
 * Keeps typed references to the views of the activity_cdb_result layout so callers never look them
 * up by ID again. Either inflate builds the layout and hands its root to bind, or a caller passes
 * an already inflated root to bind directly. bind resolves all seventeen child views and passes
 * them, with the root, to the private constructor. If any one is absent, bind throws instead of
 * returning a partial object, so every field of a returned instance can be used without a null
 * check.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;

/**
 * Immutable holder whose root is a LinearLayout; every reference is final and assigned once in the
 * constructor.
 */
public final class ActivityCdbResultBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout, and the one getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout contentView;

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
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutOut;

  @NonNull
  public final TextView title1;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that bind is the only way to build an instance; it does no checks of its own
   * because bind has already proved every argument non-null.
   */
  private ActivityCdbResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout contentView,
      @NonNull TextView paramContent1, @NonNull TextView paramContent2,
      @NonNull TextView paramContent3, @NonNull RecyclerView paramRecyclerView,
      @NonNull TextView paramTitle1, @NonNull TextView paramTitle2, @NonNull TextView paramTitle3,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout tabLayoutOut, @NonNull TextView title1,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.appbarLayout = appbarLayout;
    this.contentView = contentView;
    this.paramContent1 = paramContent1;
    this.paramContent2 = paramContent2;
    this.paramContent3 = paramContent3;
    this.paramRecyclerView = paramRecyclerView;
    this.paramTitle1 = paramTitle1;
    this.paramTitle2 = paramTitle2;
    this.paramTitle3 = paramTitle3;
    this.tabLayout = tabLayout;
    this.tabLayoutOut = tabLayoutOut;
    this.title1 = title1;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The view a caller attaches to the window or a parent; the other fields are all its
    // descendants.
    return rootView;
  }

  @NonNull
  public static ActivityCdbResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that parent, while false keeps
    // inflate returning the layout's own root rather than parent, which bind needs as its search
    // root.
    View root = inflater.inflate(R.layout.activity_cdb_result, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating gives the same end state as attaching during inflation,
      // but keeps root pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdbResultBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and the return inside the
    // block runs only when all seventeen lookups succeed.
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID.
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

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      CoordinatorLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_out;
      FrameLayout tabLayoutOut = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOut == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityCdbResultBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, appbarLayout, contentView, paramContent1, paramContent2, paramContent3,
          paramRecyclerView, paramTitle1, paramTitle2, paramTitle3, tabLayout, tabLayoutOut,
          title1, toolbarLayout, viewPager);
    }
    // Turns the numeric ID into its resource name, such as "com.mirozo.app:id/view_pager",
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order and stop at the first miss, so if actionbar_back and view_pager
    // are both absent, only actionbar_back is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
