/*
 * Binds one reply row whose root is a LinearLayout, giving typed access to its answer-count badge,
 * avatar, content, name and time views. inflate reads item_course_question_reply and passes the
 * root to bind. bind resolves the five children by id in a fixed order and throws on the first one
 * that is absent. The private constructor only stores what bind found.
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

public final class ItemCourseQuestionReplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView courseQuestionAnswerCount;

    @NonNull
    public final ShapeableImageView courseQuestionAvatar;

    /**
     * Declared as TextViewFixTouchConsume, not TextView, so callers can use that widget's own
     * members on the reply text.
     */
    @NonNull
    public final TextViewFixTouchConsume courseQuestionContent;

    @NonNull
    public final TextView courseQuestionName;

    @NonNull
    public final TextView courseQuestionTime;

    /**
     * Only bind calls this, so no field is ever null in a built binding.
     */
    private ItemCourseQuestionReplyBinding(@NonNull LinearLayout rootView,
                                           @NonNull RoundTextView courseQuestionAnswerCount,
                                           @NonNull ShapeableImageView courseQuestionAvatar,
                                           @NonNull TextViewFixTouchConsume courseQuestionContent,
                                           @NonNull TextView courseQuestionName,
                                           @NonNull TextView courseQuestionTime) {
        this.rootView = rootView;
        this.courseQuestionAnswerCount = courseQuestionAnswerCount;
        this.courseQuestionAvatar = courseQuestionAvatar;
        this.courseQuestionContent = courseQuestionContent;
        this.courseQuestionName = courseQuestionName;
        this.courseQuestionTime = courseQuestionTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseQuestionReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent without attaching, which leaves the root's XML layout params
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseQuestionReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so that the returned view is the row root. The
        // parent is used only for layout params, and attaching happens explicitly below.
        View root = inflater.inflate(R.layout.item_course_question_reply, parent, false);
        // If attachToParent is true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseQuestionReplyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The labeled block replaces nested ifs: any null lookup breaks out with id naming that
        // view. Checks follow field order, so with the name and time both missing, the message
        // names course_question_name.
        missingId:
        {
            id = R.id.course_question_answer_count;
            RoundTextView courseQuestionAnswerCount = ViewBindings.findChildViewById(rootView, id);
            if (courseQuestionAnswerCount == null) {
                break missingId;
            }

            id = R.id.course_question_avatar;
            ShapeableImageView courseQuestionAvatar = ViewBindings.findChildViewById(rootView, id);
            if (courseQuestionAvatar == null) {
                break missingId;
            }

            id = R.id.course_question_content;
            // The generic lookup casts to the target type, so a view under this id that is not a
            // TextViewFixTouchConsume throws ClassCastException rather than reaching the null
            // check.
            TextViewFixTouchConsume courseQuestionContent = ViewBindings.findChildViewById(rootView, id);
            if (courseQuestionContent == null) {
                break missingId;
            }

            id = R.id.course_question_name;
            TextView courseQuestionName = ViewBindings.findChildViewById(rootView, id);
            if (courseQuestionName == null) {
                break missingId;
            }

            id = R.id.course_question_time;
            TextView courseQuestionTime = ViewBindings.findChildViewById(rootView, id);
            if (courseQuestionTime == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new ItemCourseQuestionReplyBinding((LinearLayout) rootView, courseQuestionAnswerCount,
                    courseQuestionAvatar, courseQuestionContent, courseQuestionName, courseQuestionTime);
        }
        // Converts the failing id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
