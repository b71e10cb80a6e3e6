/*
 * Wraps the question-detail layout, a LinearLayout root with an answer-count label, an avatar
 * image and name, content and time texts, as typed fields. Both inflate overloads end in bind,
 * which looks up every child by ID once, so callers read the fields instead of searching again. A
 * layout without one of these IDs fails inside bind with a NullPointerException naming the first
 * absent ID, not later when a field is used.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewCourseQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView questionAnswerCount;

  @NonNull
  public final ShapeableImageView questionAvatar;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final TextView questionTime;

  /**
   * Private, so bind is the only way to get an instance, and every field is already checked as
   * non-null by then.
   */
  private ViewCourseQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView questionAnswerCount, @NonNull ShapeableImageView questionAvatar,
      @NonNull TextView questionContent, @NonNull TextView questionName,
      @NonNull TextView questionTime) {
    this.rootView = rootView;
    this.questionAnswerCount = questionAnswerCount;
    this.questionAvatar = questionAvatar;
    this.questionContent = questionContent;
    this.questionName = questionName;
    this.questionTime = questionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes become no layout params here; whoever
    // adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can build layout params, but attachment is left to the next step.
    // If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_course_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseQuestionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed. If
    // question_avatar is absent, id equals R.id.question_avatar and the message names that
    // resource.
    missingId: {
      id = R.id.question_answer_count;
      RoundTextView questionAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerCount == null) {
        break missingId;
      }

      id = R.id.question_avatar;
      ShapeableImageView questionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (questionAvatar == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_name;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      id = R.id.question_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewCourseQuestionDetailBinding((LinearLayout) rootView, questionAnswerCount,
          questionAvatar, questionContent, questionName, questionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
