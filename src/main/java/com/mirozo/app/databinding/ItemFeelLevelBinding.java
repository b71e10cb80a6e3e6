/*
 * Binds a level row whose root is a RoundLinearLayout exposed as hitLevelBg, plus a level TextView
 * found by id. inflate reads item_feel_level and passes its root to bind. The only check that can
 * fail in bind is the lookup of level.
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

public final class ItemFeelLevelBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final RoundLinearLayout hitLevelBg;

    @NonNull
    public final TextView level;

    private ItemFeelLevelBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundLinearLayout hitLevelBg,
            @NonNull TextView level) {
        this.rootView = rootView;
        this.hitLevelBg = hitLevelBg;
        this.level = level;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeelLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeelLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so bind always gets the row root.
        View root = inflater.inflate(R.layout.item_feel_level, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeelLevelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException before level is searched. The root is cast rather than looked up
            // because the child search does not match the root's own id.
            RoundLinearLayout hitLevelBg = (RoundLinearLayout) rootView;

            // id is set before the only break, so the throw below always has a defined id to name.
            id = R.id.level;
            TextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            return new ItemFeelLevelBinding((RoundLinearLayout) rootView, hitLevelBg, level);
        }
        // Always names level, since that is the only lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
