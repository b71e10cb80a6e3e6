/*
 * Binds the item_comment_detail_new layout to typed fields: a RoundTextView, a
 * TextViewFixTouchConsume, a Material ShapeableImageView and two text views under a LinearLayout
 * root. The inflate overloads produce the view tree and delegate to bind, which finds all five
 * children in a fixed order, starting with course_question_answer_count. The first one not found
 * stops the search and causes a NullPointerException carrying its resource name. Once built, the
 * binding keeps final references, so it always points at the same views.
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
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemCommentDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView courseQuestionAnswerCount;

  @NonNull
  public final TextViewFixTouchConsume replyContent;

  @NonNull
  public final ShapeableImageView replyImage;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final TextView replyTime;

  private ItemCommentDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView courseQuestionAnswerCount,
      @NonNull TextViewFixTouchConsume replyContent, @NonNull ShapeableImageView replyImage,
      @NonNull TextView replyName, @NonNull TextView replyTime) {
    this.rootView = rootView;
    this.courseQuestionAnswerCount = courseQuestionAnswerCount;
    this.replyContent = replyContent;
    this.replyImage = replyImage;
    this.replyName = replyName;
    this.replyTime = replyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the item root while
    // still using parent for layout params; attaching happens afterwards only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_comment_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // course_question_answer_count is checked first, so if it and any reply view are both
      // absent, the error names course_question_answer_count.
      id = R.id.course_question_answer_count;
      RoundTextView courseQuestionAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (courseQuestionAnswerCount == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextViewFixTouchConsume replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_image;
      // This id must resolve to a ShapeableImageView; the generic lookup casts on assignment, so a
      // plain ImageView under reply_image throws a ClassCastException here.
      ShapeableImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.reply_name;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different root type fails with a
      // ClassCastException after all five lookups pass.
      return new ItemCommentDetailNewBinding((LinearLayout) rootView, courseQuestionAnswerCount,
          replyContent, replyImage, replyName, replyTime);
    }
    // getResourceName converts the saved id, the one that failed last, into its readable entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
