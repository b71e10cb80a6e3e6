/*
 * Binds the layout R.layout.view_campaign_business_dialog, whose root is a RoundLinearLayout, to
 * typed fields, one per child view the dialog code uses: four image and layout pairs, a custom
 * section with two RoundEditTextView inputs, a RecyclerView and two text buttons. Both inflate
 * methods end in bind, which looks up every child by ID before it calls the private constructor. A
 * binding is therefore either complete or never created, and its final fields hold one fixed set
 * of views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewCampaignBusinessDialogBinding implements ViewBinding {
    /**
     * Kept private and read only through getRoot, which returns it as its own RoundLinearLayout
     * type rather than as a plain View.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final ImageView allCloseImg;

    @NonNull
    public final LinearLayout allCloseLayout;

    @NonNull
    public final ImageView allCustomImg;

    @NonNull
    public final LinearLayout allCustomLayout;

    @NonNull
    public final ImageView allOpenImg;

    @NonNull
    public final LinearLayout allOpenLayout;

    @NonNull
    public final ImageView allWeekImg;

    @NonNull
    public final LinearLayout allWeekLayout;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final LinearLayout customLayout;

    @NonNull
    public final RoundEditTextView customStart;

    @NonNull
    public final RoundEditTextView customStop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView sureBtn;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * found; the constructor itself checks nothing.
     */
    private ViewCampaignBusinessDialogBinding(@NonNull RoundLinearLayout rootView,
            @NonNull ImageView allCloseImg, @NonNull LinearLayout allCloseLayout,
            @NonNull ImageView allCustomImg, @NonNull LinearLayout allCustomLayout,
            @NonNull ImageView allOpenImg, @NonNull LinearLayout allOpenLayout,
            @NonNull ImageView allWeekImg, @NonNull LinearLayout allWeekLayout,
            @NonNull TextView cancelBtn, @NonNull LinearLayout customLayout,
            @NonNull RoundEditTextView customStart, @NonNull RoundEditTextView customStop,
            @NonNull RecyclerView recyclerView, @NonNull TextView sureBtn) {
        this.rootView = rootView;
        this.allCloseImg = allCloseImg;
        this.allCloseLayout = allCloseLayout;
        this.allCustomImg = allCustomImg;
        this.allCustomLayout = allCustomLayout;
        this.allOpenImg = allOpenImg;
        this.allOpenLayout = allOpenLayout;
        this.allWeekImg = allWeekImg;
        this.allWeekLayout = allWeekLayout;
        this.cancelBtn = cancelBtn;
        this.customLayout = customLayout;
        this.customStart = customStart;
        this.customStop = customStop;
        this.recyclerView = recyclerView;
        this.sureBtn = sureBtn;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container; use the three-argument form when a parent is known.
     */
    @NonNull
    public static ViewCampaignBusinessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCampaignBusinessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and then adds the view by hand, so root is the
        // inflated layout itself rather than the parent that LayoutInflater returns when it
        // attaches. The parent is still passed so that layout params are built from it.
        View root = inflater.inflate(R.layout.view_campaign_business_dialog, parent, false);
        // parent must not be null when attachToParent is true, or this call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been added, so a missing child throws with the view already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static ViewCampaignBusinessDialogBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so after a break it names exactly the view
        // that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below. The block
        // never completes normally because it ends in a return.
        missingId: {
            id = R.id.all_close_img;
            // Searches the descendants of rootView and returns null when no view has this ID. If a
            // view with the ID has a different class, the assignment throws ClassCastException
            // instead of the missing-ID error.
            ImageView allCloseImg = ViewBindings.findChildViewById(rootView, id);
            if (allCloseImg == null) {
                break missingId;
            }

            // Lookups run in field order, so when several views are missing only the first one in
            // this order is reported.
            id = R.id.all_close_layout;
            LinearLayout allCloseLayout = ViewBindings.findChildViewById(rootView, id);
            if (allCloseLayout == null) {
                break missingId;
            }

            id = R.id.all_custom_img;
            ImageView allCustomImg = ViewBindings.findChildViewById(rootView, id);
            if (allCustomImg == null) {
                break missingId;
            }

            id = R.id.all_custom_layout;
            LinearLayout allCustomLayout = ViewBindings.findChildViewById(rootView, id);
            if (allCustomLayout == null) {
                break missingId;
            }

            id = R.id.all_open_img;
            ImageView allOpenImg = ViewBindings.findChildViewById(rootView, id);
            if (allOpenImg == null) {
                break missingId;
            }

            id = R.id.all_open_layout;
            LinearLayout allOpenLayout = ViewBindings.findChildViewById(rootView, id);
            if (allOpenLayout == null) {
                break missingId;
            }

            id = R.id.all_week_img;
            ImageView allWeekImg = ViewBindings.findChildViewById(rootView, id);
            if (allWeekImg == null) {
                break missingId;
            }

            id = R.id.all_week_layout;
            LinearLayout allWeekLayout = ViewBindings.findChildViewById(rootView, id);
            if (allWeekLayout == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.custom_layout;
            LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
            if (customLayout == null) {
                break missingId;
            }

            id = R.id.custom_start;
            RoundEditTextView customStart = ViewBindings.findChildViewById(rootView, id);
            if (customStart == null) {
                break missingId;
            }

            id = R.id.custom_stop;
            RoundEditTextView customStop = ViewBindings.findChildViewById(rootView, id);
            if (customStop == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sure_btn;
            TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
            if (sureBtn == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RoundLinearLayout; any other root type
            // throws ClassCastException here, even though every child was found.
            return new ViewCampaignBusinessDialogBinding((RoundLinearLayout) rootView, allCloseImg,
                    allCloseLayout, allCustomImg, allCustomLayout, allOpenImg, allOpenLayout,
                    allWeekImg, allWeekLayout, cancelBtn, customLayout, customStart, customStop,
                    recyclerView, sureBtn);
        }
        // Turns the numeric ID into its full resource name, so a layout without sure_btn yields a
        // message ending in the package-qualified id/sure_btn name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
