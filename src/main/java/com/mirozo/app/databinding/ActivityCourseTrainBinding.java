/*
 * Binds the views of the course train layout to typed final fields: the action bar parts, a
 * project TabLayout with its surrounding LinearLayout, and a ViewPager. inflate builds the tree
 * from R.layout.activity_course_train and forwards it to bind; bind can also be called on a tree
 * that is already inflated. bind resolves each child by id in a fixed order and either builds the
 * instance through the private constructor or throws, naming the first view it did not find.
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

public final class ActivityCourseTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * This is the project's own TabLayout class, so a view with this id of any other class fails the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutOut;

  @NonNull
  public final ViewPager viewPager;

  /**
   * actionbarBack and actionbarRight are both ImageView, so swapping them in the call from bind
   * would still compile but would bind the wrong views; the argument order has to match the
   * parameter order.
   */
  private ActivityCourseTrainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tabLayoutOut,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.tabLayout = tabLayout;
    this.tabLayoutOut = tabLayoutOut;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a container, so the root's layout params come only from where
    // the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that layout params can be built for it; attachToRoot false keeps
    // root as the layout's own top view. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_course_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTrainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means that when the block is left early, id names the first
    // absent view. For example, if the action bar views and tab_layout are present but
    // tab_layout_out is not, id ends as R.id.tab_layout_out and view_pager is never looked up.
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

      id = R.id.tab_layout;
      // findChildViewById returns a generic type, so the cast to TabLayout happens at this
      // assignment; a wrong view class here throws ClassCastException instead of the missing-view
      // exception.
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
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded, so a missing
      // child is reported before a wrong root type.
      return new ActivityCourseTrainBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, tabLayout, tabLayoutOut, viewPager);
    }
    // getResourceName maps the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
