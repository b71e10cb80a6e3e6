/*
 * Binds the activity_me_collect layout, which pairs a TabLayout with a ViewPager and a
 * FloatingActionButton under an action bar. The inflate methods build the tree and pass it to
 * bind. bind requires all eight views and only then calls the private constructor. Linking the
 * tabs to the pager and any click handling are left to the holder of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;

public final class ActivityMeCollectBinding implements ViewBinding {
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
   * The Material FloatingActionButton; like the other fields, it is non-null once the binding
   * exists.
   */
  @NonNull
  public final FloatingActionButton issueBtn;

  /**
   * The TabLayout from the app's widget package, not the Material one; the import decides which
   * class the lookup casts to.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * tabLayoutOut and tabLayout are distinct views with distinct ids, and both must exist for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout tabLayoutOut;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMeCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull FloatingActionButton issueBtn, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutOut, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.issueBtn = issueBtn;
    this.tabLayout = tabLayout;
    this.tabLayoutOut = tabLayoutOut;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityMeCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // requires; addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_me_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the eight lookups in field order; the first null sends control past the return to the
   * error path.
   */
  @NonNull
  public static ActivityMeCollectBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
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

      id = R.id.issue_btn;
      FloatingActionButton issueBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueBtn == null) {
        break missingId;
      }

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

      id = R.id.view_pager;
      // A view with this id but a different class throws a ClassCastException here rather than
      // being reported as missing.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups are non-null; the root is cast to RelativeLayout to match
      // the field type.
      return new ActivityMeCollectBinding((RelativeLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, issueBtn, tabLayout, tabLayoutOut, viewPager);
    }
    // For example, if issue_btn is absent, the four action bar lookups pass, id holds
    // R.id.issue_btn at the break, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
