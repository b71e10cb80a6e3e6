/*
 * Binds the `fragment_cdb_result_shoot` layout: five title texts, two `RoundLinearLayout`
 * containers and a `RecyclerView` inside a root `LinearLayout`. `inflate` produces the tree and
 * `bind` collects the children, building the binding only if all eight are present. The root is
 * exposed both through `getRoot` and as the public `contentView` field, which hold the same
 * object.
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

/**
 * Field names end in digits, for example `itemTitle11` through `itemTitle15`, to match the ids
 * `item_title_1_1` through `item_title_1_5` that `bind` looks up.
 */
public final class FragmentCdbResultShootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView itemTitle11;

    @NonNull
    public final TextView itemTitle12;

    @NonNull
    public final TextView itemTitle13;

    @NonNull
    public final TextView itemTitle14;

    @NonNull
    public final TextView itemTitle15;

    @NonNull
    public final RoundLinearLayout itemTitleLayout;

    @NonNull
    public final RoundLinearLayout itemTitleLayout1;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so every instance comes from `bind` with all children already verified. `rootView`
     * and `contentView` are passed the same view.
     */
    private FragmentCdbResultShootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
            @NonNull TextView itemTitle11, @NonNull TextView itemTitle12, @NonNull TextView itemTitle13,
            @NonNull TextView itemTitle14, @NonNull TextView itemTitle15,
            @NonNull RoundLinearLayout itemTitleLayout, @NonNull RoundLinearLayout itemTitleLayout1,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.itemTitle11 = itemTitle11;
        this.itemTitle12 = itemTitle12;
        this.itemTitle13 = itemTitle13;
        this.itemTitle14 = itemTitle14;
        this.itemTitle15 = itemTitle15;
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
    public static FragmentCdbResultShootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add `getRoot()` to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCdbResultShootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so `root` is always this layout's top view and
        // can be passed straight to `bind`.
        View root = inflater.inflate(R.layout.fragment_cdb_result_shoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCdbResultShootBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // `contentView` is the root itself, so it needs no lookup and cannot be missing. The
            // cast throws `ClassCastException` if the root is not a `LinearLayout`, before any
            // child is searched.
            LinearLayout contentView = (LinearLayout) rootView;

            // Each id is stored in `id` before the search, so when a `break` jumps out, `id` names
            // the view that was not found. For example, if `item_title_1_3` is absent, the error
            // reports it, and `item_title_1_4` onward are never searched.
            id = R.id.item_title_1_1;
            TextView itemTitle11 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle11 == null) {
                break missingId;
            }

            id = R.id.item_title_1_2;
            TextView itemTitle12 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle12 == null) {
                break missingId;
            }

            id = R.id.item_title_1_3;
            TextView itemTitle13 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle13 == null) {
                break missingId;
            }

            id = R.id.item_title_1_4;
            TextView itemTitle14 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle14 == null) {
                break missingId;
            }

            id = R.id.item_title_1_5;
            TextView itemTitle15 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle15 == null) {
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

            // All eight lookups succeeded; `rootView` is cast a second time here only to fill the
            // private root field.
            return new FragmentCdbResultShootBinding((LinearLayout) rootView, contentView, itemTitle11, itemTitle12,
                    itemTitle13, itemTitle14, itemTitle15, itemTitleLayout, itemTitleLayout1, recyclerView);
        }
        // Converts the missing id into its resource name so the exception message points at the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
