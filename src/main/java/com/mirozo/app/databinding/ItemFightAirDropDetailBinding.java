/*
 * Binds an air-drop detail row with a LinearLayout root, which is exposed as airDropLayout, plus
 * an ImageView and a name TextView. inflate reads item_fight_air_drop_detail and passes its root
 * to bind. bind looks up air_drop_img and then air_drop_name, and takes the layout straight from
 * the root between those lookups.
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

public final class ItemFightAirDropDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView airDropImg;

    /**
     * The same object as rootView, so layout changes made through this field apply to the whole
     * row.
     */
    @NonNull
    public final LinearLayout airDropLayout;

    @NonNull
    public final TextView airDropName;

    private ItemFightAirDropDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView airDropImg,
            @NonNull LinearLayout airDropLayout, @NonNull TextView airDropName) {
        this.rootView = rootView;
        this.airDropImg = airDropImg;
        this.airDropLayout = airDropLayout;
        this.airDropName = airDropName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFightAirDropDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFightAirDropDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the value returned is the row root, which bind then
        // searches.
        View root = inflater.inflate(R.layout.item_fight_air_drop_detail, parent, false);
        // If attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFightAirDropDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // If the image is missing, the exception names air_drop_img before the name is checked.
        // Only a missing air_drop_name can produce a message naming that view.
        missingId:
        {
            id = R.id.air_drop_img;
            ImageView airDropImg = ViewBindings.findChildViewById(rootView, id);
            if (airDropImg == null) {
                break missingId;
            }

            // Cast from the root instead of looked up, since the child search skips the root
            // itself; it needs no null check, but a root of another type throws
            // ClassCastException.
            LinearLayout airDropLayout = (LinearLayout) rootView;

            id = R.id.air_drop_name;
            TextView airDropName = ViewBindings.findChildViewById(rootView, id);
            if (airDropName == null) {
                break missingId;
            }

            // rootView and airDropLayout are passed as the same reference.
            return new ItemFightAirDropDetailBinding((LinearLayout) rootView, airDropImg, airDropLayout, airDropName);
        }
        // Reached only after a failed lookup, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
