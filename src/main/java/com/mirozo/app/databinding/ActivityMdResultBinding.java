/*
 * Binds the activity_md_result layout, whose top view is a LinearLayout holding an action bar, a
 * TabLayout and a ViewPager, to typed final fields. inflate creates the tree and passes it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind looks up each required child in a
 * fixed order and throws an exception naming the first one it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;

public final class ActivityMdResultBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot; recyclerLayout is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Not found by id: bind sets it to the root cast to LinearLayout, so it is identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutOut;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMdResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout recyclerLayout,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tabLayoutOut, @NonNull TextView title1,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.recyclerLayout = recyclerLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutOut = tabLayoutOut;
    this.title1 = title1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so root stays the layout's top view; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_md_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdResultBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, if view_pager is absent, the six lookups before it succeed, id becomes
    // R.id.view_pager, and the exception names view_pager.
    missingId: {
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

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a top view that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout recyclerLayout = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_out;
      LinearLayout tabLayoutOut = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOut == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMdResultBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, recyclerLayout, tabLayout, tabLayoutOut, title1, viewPager);
    }
    // Reached only by a break. getResourceName gives the readable name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
