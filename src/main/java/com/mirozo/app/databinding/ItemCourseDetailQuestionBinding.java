/*
 * Wraps one inflated question row and exposes its answer-count badge, avatar, content, name and
 * time views as final fields, so callers do not repeat view lookups. Both inflate overloads read
 * the item_course_detail_question layout and pass its root to bind. bind finds each child by id
 * and only then calls the private constructor, so a binding never exists with a missing view.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.ShadowLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemCourseDetailQuestionBinding implements ViewBinding {
    /**
     * Typed as ShadowLayout rather than View so that getRoot can return the concrete root type.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final RoundTextView courseQuestionAnswerCount;

    @NonNull
    public final ShapeableImageView courseQuestionAvatar;

    @NonNull
    public final TextView courseQuestionContent;

    @NonNull
    public final TextView courseQuestionName;

    @NonNull
    public final TextView courseQuestionTime;

    /**
     * Private, so every instance comes from bind and all five arguments have already passed its
     * null checks.
     */
    private ItemCourseDetailQuestionBinding(@NonNull ShadowLayout rootView,
                                            @NonNull RoundTextView courseQuestionAnswerCount,
                                            @NonNull ShapeableImageView courseQuestionAvatar,
                                            @NonNull TextView courseQuestionContent,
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
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseDetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attach; with a null parent the root's XML layout
        // params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and the parent only supplies layout params; attaching
        // through the addView below keeps root pointing at the row itself rather than at the
        // parent.
        View root = inflater.inflate(R.layout.item_course_detail_question, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseDetailQuestionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block with id still naming the missing view, which
        // skips the return and reaches the throw. Checks run in field order, so if both the avatar
        // and content are absent, the message names course_question_avatar.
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
            TextView courseQuestionContent = ViewBindings.findChildViewById(rootView, id);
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

            // The cast throws ClassCastException if bind is handed a root that is not a
            // ShadowLayout.
            return new ItemCourseDetailQuestionBinding((ShadowLayout) rootView, courseQuestionAnswerCount,
                    courseQuestionAvatar, courseQuestionContent, courseQuestionName, courseQuestionTime);
        }
        // getResourceName turns the numeric id into its package:type/name form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
