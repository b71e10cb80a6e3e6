/*
 * Gives typed access to the views of one horizontal fight-member row layout. `inflate` turns the
 * layout resource into a view tree. `bind` looks up each required child by id and passes the
 * references to the private constructor, and `getRoot` returns the row itself. Callers can either
 * inflate fresh views or bind a root that is already inflated, such as a recycled item view. Every
 * field is assigned once and never changes, so a binding stays tied to the single view tree it was
 * built from.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * Holds one final reference per required child view. The root stays private and is reached only
 * through `getRoot`, which returns it as a `LinearLayout`.
 */
public final class FightMemberItemHorizontalType0Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bleName;

    @NonNull
    public final TextView dieCount;

    @NonNull
    public final LinearLayout fightMemberLayout;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final FrameLayout imageUserLayout;

    @NonNull
    public final ImageView leaderImg;

    @NonNull
    public final ProgressBar myBlood;

    @NonNull
    public final ShapeImageView userImg;

    @NonNull
    public final ShapeImageView userImgDie;

    @NonNull
    public final ShapeImageView userImgOut;

    @NonNull
    public final ImageView userLevel;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userSex;

    /**
     * Private, so instances come only from `bind`, which has already checked that every view
     * exists. `fightMemberLayout` receives the same object as `rootView`, so both names point at
     * the row's top-level layout.
     */
    private FightMemberItemHorizontalType0Binding(@NonNull LinearLayout rootView, @NonNull TextView bleName,
            @NonNull TextView dieCount, @NonNull LinearLayout fightMemberLayout, @NonNull FrameLayout imageLayout,
            @NonNull FrameLayout imageUserLayout, @NonNull ImageView leaderImg, @NonNull ProgressBar myBlood,
            @NonNull ShapeImageView userImg, @NonNull ShapeImageView userImgDie, @NonNull ShapeImageView userImgOut,
            @NonNull ImageView userLevel, @NonNull TextView userName, @NonNull ImageView userSex) {
        this.rootView = rootView;
        this.bleName = bleName;
        this.dieCount = dieCount;
        this.fightMemberLayout = fightMemberLayout;
        this.imageLayout = imageLayout;
        this.imageUserLayout = imageUserLayout;
        this.leaderImg = leaderImg;
        this.myBlood = myBlood;
        this.userImg = userImg;
        this.userImgDie = userImgDie;
        this.userImgOut = userImgOut;
        this.userLevel = userLevel;
        this.userName = userName;
        this.userSex = userSex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FightMemberItemHorizontalType0Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the row is inflated without a parent's layout params and is
        // left detached from any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FightMemberItemHorizontalType0Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with `attachToRoot` set to false even when the caller wants attachment, so the
        // inflater returns the row's own root rather than the parent, and `bind` searches the
        // right tree.
        View root = inflater.inflate(R.layout.fight_member_item_horizontal_type0, parent, false);
        // When `attachToParent` is true, `parent` must be non-null because it is dereferenced
        // here. Attaching happens before `bind`, so a missing view still throws after the row is
        // already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FightMemberItemHorizontalType0Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching, so a `break` leaves `id` naming the first
        // absent view. For example, if `ble_name` is found but `die_count` is not, `id` still
        // holds `die_count` when control reaches the throw, and later views are never searched.
        missingId: {
            id = R.id.ble_name;
            TextView bleName = ViewBindings.findChildViewById(rootView, id);
            if (bleName == null) {
                break missingId;
            }

            id = R.id.die_count;
            TextView dieCount = ViewBindings.findChildViewById(rootView, id);
            if (dieCount == null) {
                break missingId;
            }

            // The root itself serves as `fightMemberLayout`, so no lookup is made for it. The cast
            // throws `ClassCastException` if the inflated root is not a `LinearLayout`.
            LinearLayout fightMemberLayout = (LinearLayout) rootView;

            id = R.id.image_layout;
            FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.image_user_layout;
            FrameLayout imageUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageUserLayout == null) {
                break missingId;
            }

            id = R.id.leader_img;
            ImageView leaderImg = ViewBindings.findChildViewById(rootView, id);
            if (leaderImg == null) {
                break missingId;
            }

            id = R.id.my_blood;
            ProgressBar myBlood = ViewBindings.findChildViewById(rootView, id);
            if (myBlood == null) {
                break missingId;
            }

            id = R.id.user_img;
            ShapeImageView userImg = ViewBindings.findChildViewById(rootView, id);
            if (userImg == null) {
                break missingId;
            }

            id = R.id.user_img_die;
            ShapeImageView userImgDie = ViewBindings.findChildViewById(rootView, id);
            if (userImgDie == null) {
                break missingId;
            }

            id = R.id.user_img_out;
            ShapeImageView userImgOut = ViewBindings.findChildViewById(rootView, id);
            if (userImgOut == null) {
                break missingId;
            }

            id = R.id.user_level;
            ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
            if (userLevel == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_sex;
            ImageView userSex = ViewBindings.findChildViewById(rootView, id);
            if (userSex == null) {
                break missingId;
            }

            return new FightMemberItemHorizontalType0Binding((LinearLayout) rootView, bleName, dieCount,
                    fightMemberLayout, imageLayout, imageUserLayout, leaderImg, myBlood, userImg, userImgDie,
                    userImgOut, userLevel, userName, userSex);
        }
        // Reached only through a `break`. `getResourceName` turns the numeric id back into its
        // resource name so the exception message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
