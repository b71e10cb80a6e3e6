/*
 * Binds a LinearLayout feedback row with content, state and time TextViews. inflate reads
 * item_feed_back and passes its root to bind. bind resolves the three children in that order and
 * throws a NullPointerException naming the first absent one; otherwise it hands all of them to the
 * private constructor.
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

import com.mirozo.app.R;

public final class ItemFeedBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView time;

    /**
     * Private, so the fields are set only after bind has confirmed all three views exist.
     */
    private ItemFeedBackBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView state,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.content = content;
        this.state = state;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so bind receives the row itself; the parent, if any, only provides
        // layout params.
        View root = inflater.inflate(R.layout.item_feed_back, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedBackBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Checks follow content, state, time, and a null result breaks out with id set to that
        // view. For example, if state and time are both missing, the exception names state.
        missingId:
        {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemFeedBackBinding((LinearLayout) rootView, content, state, time);
        }
        // Builds the readable package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
