/*
 * Binds the `fragment_cdb_result_target` layout: three title texts, two `RoundLinearLayout`
 * containers and a `RecyclerView`, all under a root `LinearLayout`. `inflate` creates the tree,
 * and `bind` finds each required child before calling the private constructor. The root is
 * reachable both through `getRoot` and through the public `contentView` field, which are the same
 * view.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class FragmentCdbResultTargetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView itemTitle1;

    @NonNull
    public final TextView itemTitle2;

    @NonNull
    public final TextView itemTitle3;

    @NonNull
    public final RoundLinearLayout itemTitleLayout;

    @NonNull
    public final RoundLinearLayout itemTitleLayout1;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives only views already checked by `bind`; `contentView` and `rootView` refer to one
     * object.
     */
    private FragmentCdbResultTargetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
            @NonNull TextView itemTitle1, @NonNull TextView itemTitle2, @NonNull TextView itemTitle3,
            @NonNull RoundLinearLayout itemTitleLayout, @NonNull RoundLinearLayout itemTitleLayout1,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.itemTitle1 = itemTitle1;
        this.itemTitle2 = itemTitle2;
        this.itemTitle3 = itemTitle3;
        this.itemTitleLayout = itemTitleLayout;
        this.itemTitleLayout1 = itemTitleLayout1;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCdbResultTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCdbResultTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // `attachToRoot` stays false so the returned view is the layout's own root, which `bind`
        // then searches.
        View root = inflater.inflate(R.layout.fragment_cdb_result_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCdbResultTargetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root doubles as `contentView` without any lookup. The cast fails with
            // `ClassCastException` if the layout's top element is not a `LinearLayout`.
            LinearLayout contentView = (LinearLayout) rootView;

            // Lookups run in a fixed order, and `id` is updated before each one. The first missing
            // view ends the block with `id` still naming it; for example, a missing `item_title_2`
            // is reported even if `item_title_3` is also absent.
            id = R.id.item_title_1;
            TextView itemTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle1 == null) {
                break missingId;
            }

            id = R.id.item_title_2;
            TextView itemTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle2 == null) {
                break missingId;
            }

            id = R.id.item_title_3;
            TextView itemTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle3 == null) {
                break missingId;
            }

            id = R.id.item_title_layout;
            RoundLinearLayout itemTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleLayout == null) {
                break missingId;
            }

            id = R.id.item_title_layout_1;
            RoundLinearLayout itemTitleLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleLayout1 == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Only reached when every required child was found.
            return new FragmentCdbResultTargetBinding((LinearLayout) rootView, contentView, itemTitle1, itemTitle2,
                    itemTitle3, itemTitleLayout, itemTitleLayout1, recyclerView);
        }
        // Maps the failing id to its resource name for the exception message; the
        // `NullPointerException` signals a layout lacking a view this binding requires.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
