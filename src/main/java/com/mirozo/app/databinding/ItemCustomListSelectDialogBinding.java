/*
 * Binds a LinearLayout list-dialog row holding a selection ImageView and a title TextView, likely
 * used for rows that show a chosen state. inflate reads item_custom_list_select_dialog and
 * delegates to bind. bind checks select_img before title and throws on the first one that is
 * missing.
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

public final class ItemCustomListSelectDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView selectImg;

    @NonNull
    public final TextView title;

    private ItemCustomListSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectImg,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.selectImg = selectImg;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomListSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomListSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the value handed to bind is the row root.
        View root = inflater.inflate(R.layout.item_custom_list_select_dialog, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomListSelectDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups go select_img, then title, and id keeps the current one. If both are missing,
        // the exception names select_img because its check runs first.
        missingId:
        {
            id = R.id.select_img;
            ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
            if (selectImg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ItemCustomListSelectDialogBinding((LinearLayout) rootView, selectImg, title);
        }
        // Only reached through a break, so id always names an absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
