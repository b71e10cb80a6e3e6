/*
 * Holds the views of one course-list row, with a FrameLayout root, so callers can fill in the
 * title and the browse, collect and comment counts and icons directly. inflate reads
 * item_course_list and delegates to bind. bind looks up seven children by id, reuses the root
 * itself as outLayout, and builds the binding only when every lookup succeeded.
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

import com.mirozo.app.R;

public final class ItemCourseListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView browse;

    @NonNull
    public final ImageView browseImg;

    @NonNull
    public final TextView collect;

    @NonNull
    public final ImageView collectImg;

    @NonNull
    public final TextView comment;

    @NonNull
    public final ImageView commentImg;

    /**
     * Not a separate child: bind assigns the root view here, so changes to outLayout act on the
     * whole row.
     */
    @NonNull
    public final FrameLayout outLayout;

    @NonNull
    public final TextView title;

    private ItemCourseListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout,
            @NonNull TextView browse, @NonNull ImageView browseImg, @NonNull TextView collect,
            @NonNull ImageView collectImg, @NonNull TextView comment, @NonNull ImageView commentImg,
            @NonNull FrameLayout outLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.browse = browse;
        this.browseImg = browseImg;
        this.collect = collect;
        this.collectImg = collectImg;
        this.comment = comment;
        this.commentImg = commentImg;
        this.outLayout = outLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not applied until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated unattached even when attachToParent is true, so the value passed on
        // to bind is the row root and not the parent.
        View root = inflater.inflate(R.layout.item_course_list, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in field order from bottom_layout to title, and the first missing id breaks
        // out with id set to that view. For example, if only collect_img and title are missing,
        // the exception names collect_img.
        missingId:
        {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.browse;
            TextView browse = ViewBindings.findChildViewById(rootView, id);
            if (browse == null) {
                break missingId;
            }

            id = R.id.browse_img;
            ImageView browseImg = ViewBindings.findChildViewById(rootView, id);
            if (browseImg == null) {
                break missingId;
            }

            id = R.id.collect;
            TextView collect = ViewBindings.findChildViewById(rootView, id);
            if (collect == null) {
                break missingId;
            }

            id = R.id.collect_img;
            ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
            if (collectImg == null) {
                break missingId;
            }

            id = R.id.comment;
            TextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.comment_img;
            ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
            if (commentImg == null) {
                break missingId;
            }

            // Taken by cast rather than lookup, because findChildViewById only searches below the
            // root and would not match the root's own id. No null check is needed since rootView
            // is non-null, but a root that is not a FrameLayout throws ClassCastException here.
            FrameLayout outLayout = (FrameLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView and outLayout are passed as the same reference.
            return new ItemCourseListBinding((FrameLayout) rootView, bottomLayout, browse, browseImg, collect,
                    collectImg, comment, commentImg, outLayout, title);
        }
        // Reached only through a break, so id always holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
