/*
 * Gives an activity typed access to the views of the course question list layout, so it does not
 * have to look them up by hand. Callers use inflate, which builds the tree from
 * R.layout.activity_course_question_list and passes it to bind, or they call bind on a tree that
 * is already inflated. bind finds every required child by id and hands them all to the private
 * constructor, which stores each one in a final field. The instance keeps no other state. getRoot
 * returns the view the activity installs as its content.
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
import com.mirozo.app.widget.roundView.RoundFrameLayout;

public final class ActivityCourseQuestionListBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, and rootLayout below holds this same object.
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
  public final RoundFrameLayout contentTopBg;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LinearLayout courseAskBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind does not find this view by child lookup; it casts the root, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityCourseQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull RoundFrameLayout contentTopBg,
      @NonNull RelativeLayout contentView, @NonNull LinearLayout courseAskBtn,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.contentTopBg = contentTopBg;
    this.contentView = contentView;
    this.courseAskBtn = courseAskBtn;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root gets
    // them only when it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type without attaching, and the inflater returns the layout's own root rather than
    // the parent. Attaching is then done by hand, so bind always receives the inflated root. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_course_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseQuestionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first view
    // that was not found. For example, if actionbar_back through content_view are present but
    // course_ask_btn is absent, the block exits with id equal to R.id.course_ask_btn and the later
    // lookups never run.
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

      id = R.id.content_top_bg;
      RoundFrameLayout contentTopBg = ViewBindings.findChildViewById(rootView, id);
      if (contentTopBg == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.course_ask_btn;
      LinearLayout courseAskBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseAskBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root means that a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityCourseQuestionListBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, contentTopBg, contentView, courseAskBtn, recyclerView,
          rootLayout, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
