/*
 * Wraps the inflated activity_all_team layout so its back image, action bar, title and two city
 * text views are reached through final fields instead of repeated lookups. Callers get an instance
 * from inflate, which inflates the layout and hands the result to bind, or they call bind directly
 * on a view that is already inflated. bind finds each child by id and passes them all to the
 * private constructor. The fields are set once and never change, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Only bind creates instances, since the constructor is private; a missing child stops
 * construction with an exception instead of leaving a null field.
 */
public final class ActivityAllTeamBinding implements ViewBinding {

    /**
     * rootview
     */
    @NonNull
    private final RelativeLayout rootView;


    /**
     * This is the back image in the action bar. Like every public field here, it is never null,
     * because bind refuses to build a binding without it.
     */
    @NonNull
    public final ImageView actionbarBack;

    /**
     * action bar layout
     */
    @NonNull
    public final LinearLayout actionbarLayout;

    /**
     * action bar title
     */
    @NonNull
    public final TextView actionbarTitle;
    /**
     * city change btn
     */
    @NonNull
    public final TextView cityChangeBtn;
    /**
     * city now
     */
    @NonNull
    public final TextView cityNow;

    /**
     * Takes the views that bind has already found, with rootView already cast to RelativeLayout;
     * it checks nothing itself.
     */
    private ActivityAllTeamBinding(@NonNull RelativeLayout rootView,

                                   @NonNull ImageView actionbarBack,
                                   @NonNull LinearLayout actionbarLayout,
                                   @NonNull TextView actionbarTitle,
                                   @NonNull TextView cityChangeBtn,
                                   @NonNull TextView cityNow

    ) {
        this.rootView = rootView;
        this.actionbarBack = actionbarBack;
        this.actionbarLayout = actionbarLayout;
        this.actionbarTitle = actionbarTitle;
        this.cityChangeBtn = cityChangeBtn;
        this.cityNow = cityNow;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'activity_all_team' from the given android.view.LayoutInflater.
     *
     * @return A new instance of the binding class.
     */
    @NonNull
    public static ActivityAllTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'activity_all_team' from the given android.view.LayoutInflater.
     *
     * @param attachToParent Whether the new views should be attached to the given parent.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static ActivityAllTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // the parent; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_all_team, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so parent must then be non-null or
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view to a new instance of {@link ActivityAllTeamBinding}
     *
     * @param rootView The existing view for the given layout
     * @return A new instance of the binding class
     */
    @NonNull
    public static ActivityAllTeamBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a failed check it still names the
        // view that was not found.
        int id;

        id = R.id.actionbar_back;
        ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
        // Each nested check goes one level deeper only when the previous view was found; the first
        // missing view drops straight to the throw.
        if (actionbarBack != null) {

            id = R.id.actionbar_layout;
            LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionbarLayout != null) {
                id = R.id.actionbar_title;
                TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
                if (actionbarTitle != null) {

                    id = R.id.city_change_btn;
                    TextView cityChangeBtn = ViewBindings.findChildViewById(rootView, id);
                    if (cityChangeBtn != null) {

                        id = R.id.city_now;
                        TextView cityNow = ViewBindings.findChildViewById(rootView, id);
                        if (cityNow != null) {
                            // The cast needs the layout root to be a RelativeLayout; any other
                            // root type throws ClassCastException here.
                            return new ActivityAllTeamBinding((RelativeLayout) rootView,
                                    actionbarBack,
                                    actionbarLayout,
                                    actionbarTitle,

                                    cityChangeBtn,
                                    cityNow

                            );
                        }
                    }

                }
            }
        }
        // Example: if city_now is absent, id still holds R.id.city_now, and the message ends with
        // its full resource name, of the form package:id/city_now.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
