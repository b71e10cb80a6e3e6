/*
 * Binds the activity_apply_referee layout: an action bar with a Button, back image and title, one
 * RecyclerView, one ImageView and six EditText fields, all held as final fields. inflate creates
 * the view tree and passes it to bind. bind finds the twelve children by id, with one nested check
 * per view, and builds the binding only when all of them are present. The private constructor
 * assigns each field once, so text typed into the EditTexts is read through these same references
 * for as long as the view tree lives.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * 申请裁判界面
 */
public final class ActivityApplyRefereeBinding implements ViewBinding {

    /**
     * rootview
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * action bar apply
     */
    @NonNull
    public final Button actionbarApply;
    /**
     * action bar back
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
     * recycler
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * referee address
     */
    @NonNull
    public final EditText refereeAddress;
    /**
     * referee city
     */
    @NonNull
    public final EditText refereeCity;


    /**
     * If the view with R.id.referee_img is not an ImageView, the typed assignment in bind throws
     * ClassCastException instead of yielding null.
     */
    @NonNull
    public final ImageView refereeImg;

    /**
     * Looked up after refereeImg and before refereeName. Like every other field it is required, so
     * the layout must contain referee_introduction.
     */
    @NonNull
    public final EditText refereeIntroduction;

    /**
     * referee name
     */
    @NonNull
    public final EditText refereeName;
    /**
     * referee phone
     */
    @NonNull
    public final EditText refereePhone;
    /**
     * referee user
     */
    @NonNull
    public final EditText refereeUser;

    /**
     * Parameter order mirrors the call in bind. Six parameters are EditText, so swapping two would
     * compile but would connect the fields to the wrong inputs.
     */
    private ActivityApplyRefereeBinding(@NonNull LinearLayout rootView,
                                        @NonNull Button actionbarApply,
                                        @NonNull ImageView actionbarBack,
                                        @NonNull LinearLayout actionbarLayout,
                                        @NonNull TextView actionbarTitle,
                                        @NonNull RecyclerView recyclerView,

                                        @NonNull EditText refereeAddress,
                                        @NonNull EditText refereeCity,
                                        @NonNull ImageView refereeImg,
                                        @NonNull EditText refereeIntroduction,

                                        @NonNull EditText refereeName,
                                        @NonNull EditText refereePhone,
                                        @NonNull EditText refereeUser
    ) {
        this.rootView = rootView;
        this.actionbarApply = actionbarApply;
        this.actionbarBack = actionbarBack;
        this.actionbarLayout = actionbarLayout;
        this.actionbarTitle = actionbarTitle;
        this.recyclerView = recyclerView;
        this.refereeAddress = refereeAddress;
        this.refereeCity = refereeCity;
        this.refereeImg = refereeImg;
        this.refereeIntroduction = refereeIntroduction;

        this.refereeName = refereeName;
        this.refereePhone = refereePhone;
        this.refereeUser = refereeUser;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind cast and stored, which is the view to show or
        // attach.
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'activity_apply_referee' from the given android.view.LayoutInflater.
     *
     * @return A new instance of the binding class.
     */
    @NonNull
    public static ActivityApplyRefereeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'activity_apply_referee' from the given android.view.LayoutInflater.
     *
     * @param attachToParent Whether the new views should be attached to the given parent.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static ActivityApplyRefereeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params. Attaching is done separately
        // below, so the method can still return a binding for the layout root rather than for the
        // parent.
        View root = inflater.inflate(R.layout.activity_apply_referee, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view to a new instance of {@link ActivityApplyRefereeBinding}
     *
     * @param rootView The existing view for the given layout
     * @return A new instance of the binding class
     */
    @NonNull
    public static ActivityApplyRefereeBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the throw at the end reports the view whose check
        // failed.
        int id;

        // Lookups run in field order, starting with the Button. Each if nests the next, twelve
        // levels deep, and the return sits in the innermost one.
        id = R.id.actionbar_apply;
        Button actionbarApply = ViewBindings.findChildViewById(rootView, id);
        if (actionbarApply != null) {
            id = R.id.actionbar_back;
            ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
            if (actionbarBack != null) {

                id = R.id.actionbar_layout;
                LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
                if (actionbarLayout != null) {
                    id = R.id.actionbar_title;
                    TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
                    if (actionbarTitle != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {

                            id = R.id.referee_address;
                            EditText refereeAddress = ViewBindings.findChildViewById(rootView, id);
                            if (refereeAddress != null) {

                                id = R.id.referee_city;
                                EditText refereeCity = ViewBindings.findChildViewById(rootView, id);
                                if (refereeCity != null) {

                                    id = R.id.referee_img;
                                    ImageView refereeImg = ViewBindings.findChildViewById(rootView, id);
                                    if (refereeImg != null) {

                                        id = R.id.referee_introduction;
                                        EditText refereeIntroduction = ViewBindings.findChildViewById(rootView, id);
                                        if (refereeIntroduction != null) {

                                            id = R.id.referee_name;
                                            EditText refereeName = ViewBindings.findChildViewById(rootView, id);
                                            if (refereeName != null) {

                                                id = R.id.referee_phone;
                                                EditText refereePhone = ViewBindings.findChildViewById(rootView, id);
                                                if (refereePhone != null) {

                                                    // This is the innermost check; reaching its body
                                                    // means all twelve views were found.
                                                    id = R.id.referee_user;
                                                    EditText refereeUser = ViewBindings.findChildViewById(rootView, id);
                                                    if (refereeUser != null) {

                                                        // The cast needs the layout root to be a
                                                        // LinearLayout; any other type throws
                                                        // ClassCastException here.
                                                        return new ActivityApplyRefereeBinding((LinearLayout) rootView,
                                                                actionbarApply,
                                                                actionbarBack,
                                                                actionbarLayout,
                                                                actionbarTitle,
                                                                recyclerView,

                                                                refereeAddress,
                                                                refereeCity,

                                                                refereeImg,
                                                                refereeIntroduction,

                                                                refereeName,
                                                                refereePhone,
                                                                refereeUser
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls out of the nesting to this line. Example: if referee_phone is
        // missing, the ten lookups before it succeed, id is left at R.id.referee_phone,
        // referee_user is never looked up, and the message names referee_phone.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
