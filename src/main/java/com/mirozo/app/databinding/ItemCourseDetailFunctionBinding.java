/*
 * Binds the item_course_detail_function layout, a LinearLayout root with three text views and two
 * image views, to typed fields. The inflate overloads inflate the layout and pass it to bind,
 * which finds course_question_count, course_report, course_share, course_time and course_vip in
 * that order. The first absent view stops the search with a NullPointerException naming it;
 * otherwise the binding is returned with every field set.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemCourseDetailFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseQuestionCount;

  @NonNull
  public final ImageView courseReport;

  @NonNull
  public final TextView courseShare;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final ImageView courseVip;

  private ItemCourseDetailFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseQuestionCount, @NonNull ImageView courseReport,
      @NonNull TextView courseShare, @NonNull TextView courseTime, @NonNull ImageView courseVip) {
    this.rootView = rootView;
    this.courseQuestionCount = courseQuestionCount;
    this.courseReport = courseReport;
    this.courseShare = courseShare;
    this.courseTime = courseTime;
    this.courseVip = courseVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the item itself; attaching on
    // request is a separate addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_detail_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups alternate between TextView and ImageView types; because each generic result is
      // cast on assignment, a view under one of these ids that is not of the expected type fails
      // with a ClassCastException.
      id = R.id.course_question_count;
      TextView courseQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (courseQuestionCount == null) {
        break missingId;
      }

      id = R.id.course_report;
      ImageView courseReport = ViewBindings.findChildViewById(rootView, id);
      if (courseReport == null) {
        break missingId;
      }

      id = R.id.course_share;
      TextView courseShare = ViewBindings.findChildViewById(rootView, id);
      if (courseShare == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      // course_vip comes last, so, for example, if course_time and course_vip are both absent,
      // only course_time appears in the error.
      id = R.id.course_vip;
      ImageView courseVip = ViewBindings.findChildViewById(rootView, id);
      if (courseVip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ItemCourseDetailFunctionBinding((LinearLayout) rootView, courseQuestionCount,
          courseReport, courseShare, courseTime, courseVip);
    }
    // getResourceName converts the failed id into its readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
