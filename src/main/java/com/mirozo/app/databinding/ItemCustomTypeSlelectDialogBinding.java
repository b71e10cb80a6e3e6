/*
 * Binds a type-selection row whose root is a RoundLinearLayout containing a title TextView. The
 * root is exposed twice, as getRoot and as titleBg. inflate reads item_custom_type_slelect_dialog
 * and passes its root to bind, which looks up only title.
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

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ItemCustomTypeSlelectDialogBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * The same object as rootView, so styling titleBg styles the whole row.
     */
    @NonNull
    public final RoundLinearLayout titleBg;

    private ItemCustomTypeSlelectDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView title,
            @NonNull RoundLinearLayout titleBg) {
        this.rootView = rootView;
        this.title = title;
        this.titleBg = titleBg;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomTypeSlelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomTypeSlelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so the root, not the parent, is passed to bind.
        View root = inflater.inflate(R.layout.item_custom_type_slelect_dialog, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomTypeSlelectDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // title is the only lookup that can fail, so every exception from this method names title.
        missingId:
        {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Taken from rootView by cast, because the child search would not match the root's own
            // id; a root of another type throws ClassCastException here.
            RoundLinearLayout titleBg = (RoundLinearLayout) rootView;

            return new ItemCustomTypeSlelectDialogBinding((RoundLinearLayout) rootView, title, titleBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
