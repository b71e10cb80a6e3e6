/*
 * Binds the activity_course_detail layout, holding its action bar, the ask button, the collect,
 * question and share icon and label pairs, and a RecyclerView with a SwipeRefreshLayout. inflate
 * builds the tree and passes it to bind, which looks up thirteen children by id and reuses the
 * root itself as contentLayout. The private constructor runs only after every lookup succeeds. The
 * root must be a FrameLayout, and a missing child makes bind throw before any instance exists.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Same object as contentLayout, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarMore;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Never looked up by id; bind assigns the root view here, so contentLayout == getRoot().
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * The app's RoundTextView widget; course_ask_btn in the layout must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RoundTextView courseAskBtn;

  @NonNull
  public final ImageView courseCollectImg;

  @NonNull
  public final TextView courseCollectText;

  @NonNull
  public final ImageView courseQuestionImg;

  @NonNull
  public final TextView courseQuestionText;

  @NonNull
  public final ImageView courseShareImg;

  @NonNull
  public final TextView courseShareText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Positional parameters include several ImageView and TextView pairs of the same type, so their
   * order in the call from bind must match this list exactly; a swap still compiles.
   */
  private ActivityCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView actionbarMore, @NonNull TextView actionbarTitle,
      @NonNull FrameLayout contentLayout, @NonNull RoundTextView courseAskBtn,
      @NonNull ImageView courseCollectImg, @NonNull TextView courseCollectText,
      @NonNull ImageView courseQuestionImg, @NonNull TextView courseQuestionText,
      @NonNull ImageView courseShareImg, @NonNull TextView courseShareText,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarMore = actionbarMore;
    this.actionbarTitle = actionbarTitle;
    this.contentLayout = contentLayout;
    this.courseAskBtn = courseAskBtn;
    this.courseCollectImg = courseCollectImg;
    this.courseCollectText = courseCollectText;
    this.courseQuestionImg = courseQuestionImg;
    this.courseQuestionText = courseQuestionText;
    this.courseShareImg = courseShareImg;
    this.courseShareText = courseShareText;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container for its layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflater so the returned view is always this layout's root;
    // attaching, if requested, is done explicitly below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required child exists; otherwise throws NullPointerException
   * naming the first id that was not found.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here. id is set just before each lookup, so the error path sees the
    // id of the missing view.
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

      id = R.id.actionbar_more;
      ImageView actionbarMore = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMore == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The root itself is used because findChildViewById only searches rootView's children and
      // would never return rootView. This cast runs before the remaining lookups, so a root that
      // is not a FrameLayout throws ClassCastException here, before any later missing id could be
      // reported.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.course_ask_btn;
      RoundTextView courseAskBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseAskBtn == null) {
        break missingId;
      }

      id = R.id.course_collect_img;
      ImageView courseCollectImg = ViewBindings.findChildViewById(rootView, id);
      if (courseCollectImg == null) {
        break missingId;
      }

      id = R.id.course_collect_text;
      TextView courseCollectText = ViewBindings.findChildViewById(rootView, id);
      if (courseCollectText == null) {
        break missingId;
      }

      id = R.id.course_question_img;
      ImageView courseQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (courseQuestionImg == null) {
        break missingId;
      }

      id = R.id.course_question_text;
      TextView courseQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (courseQuestionText == null) {
        break missingId;
      }

      id = R.id.course_share_img;
      ImageView courseShareImg = ViewBindings.findChildViewById(rootView, id);
      if (courseShareImg == null) {
        break missingId;
      }

      id = R.id.course_share_text;
      TextView courseShareText = ViewBindings.findChildViewById(rootView, id);
      if (courseShareText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casts the same root again; it already passed the cast for contentLayout, so this one
      // cannot fail.
      return new ActivityCourseDetailBinding((FrameLayout) rootView, actionbarBack, actionbarLayout,
          actionbarMore, actionbarTitle, contentLayout, courseAskBtn, courseCollectImg,
          courseCollectText, courseQuestionImg, courseQuestionText, courseShareImg, courseShareText,
          recyclerView, swipeRefreshLayout);
    }
    // Example: if course_collect_img is found but course_collect_text is absent, id is
    // R.id.course_collect_text, and the message is the fixed prefix followed by that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
