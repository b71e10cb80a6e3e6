/*
 * Binds the `fragment_campaign_club` layout: an action bar with a title, a `MagicIndicator`, a
 * custom `TabLayout` and a `ViewPager`. `inflate` builds the view tree and hands it to `bind`,
 * which checks that all five children exist before building the binding. The root `LinearLayout`
 * is kept private and returned by `getRoot`.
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
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.magicIndicator.MagicIndicator;

public final class FragmentCampaignClubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionbarLayout;

    @NonNull
    public final TextView actionbarTitle;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Reached only from `bind`, which guarantees every reference passed here is a real view.
     */
    private FragmentCampaignClubBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionbarLayout,
            @NonNull TextView actionbarTitle, @NonNull MagicIndicator indicator, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.actionbarLayout = actionbarLayout;
        this.actionbarTitle = actionbarTitle;
        this.indicator = indicator;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCampaignClubBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not measured against any container's layout params
        // and is not added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that the returned view is this layout's root, not the parent; the
        // optional attachment is a separate step.
        View root = inflater.inflate(R.layout.fragment_campaign_club, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCampaignClubBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Views are resolved in a fixed order: action bar layout, title, indicator, tab layout,
        // then view pager. If several are missing, the exception reports the earliest one in this
        // order.
        missingId: {
            id = R.id.actionbar_layout;
            LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionbarLayout == null) {
                break missingId;
            }

            id = R.id.actionbar_title;
            TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionbarTitle == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a `LinearLayout`.
            return new FragmentCampaignClubBinding((LinearLayout) rootView, actionbarLayout, actionbarTitle, indicator,
                    tabLayout, viewPager);
        }
        // Only a failed lookup reaches this point; the message carries the resource name of the id
        // that was last assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
