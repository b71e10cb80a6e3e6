/*
 * Wraps the item_article_list_header layout in an object whose final fields hold its LinearLayout
 * root and five child views, so callers reach them without their own lookups. Both inflate
 * overloads end in bind. A caller may also pass an already inflated view straight to bind. bind
 * looks up each child by id in a fixed order and either builds the object or throws on the first
 * id it cannot find, so a returned binding never has a null field.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemArticleListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView articleBrowse;
    @NonNull
    public final ShapeImageView articleImg;
    @NonNull
    public final FrameLayout articleImgLayout;
    @NonNull
    public final TextView articleTitle;
    @NonNull
    public final ImageView playImg;
    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null.
     */
    private ItemArticleListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView articleBrowse,
            @NonNull ShapeImageView articleImg, @NonNull FrameLayout articleImgLayout,
            @NonNull TextView articleTitle, @NonNull ImageView playImg) {
        this.rootView = rootView;
        this.articleBrowse = articleBrowse;
        this.articleImg = articleImg;
        this.articleImgLayout = articleImgLayout;
        this.articleTitle = articleTitle;
        this.playImg = playImg;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemArticleListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and its layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemArticleListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. The parent is still passed so
        // the root gets layout params made for it, and attaching is done by hand below. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_article_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemArticleListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup jumps straight past the return to the throw. id keeps the value set just
        // before that lookup, so the message names the first missing view: with article_browse
        // present but article_img absent, it names article_img.
        missingId: {
            id = R.id.article_browse;
            TextView articleBrowse = ViewBindings.findChildViewById(rootView, id);
            if (articleBrowse == null) {
                break missingId;
            }
            id = R.id.article_img;
            ShapeImageView articleImg = ViewBindings.findChildViewById(rootView, id);
            if (articleImg == null) {
                break missingId;
            }
            id = R.id.article_img_layout;
            FrameLayout articleImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (articleImgLayout == null) {
                break missingId;
            }
            id = R.id.article_title;
            TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
            if (articleTitle == null) {
                break missingId;
            }
            id = R.id.play_img;
            ImageView playImg = ViewBindings.findChildViewById(rootView, id);
            if (playImg == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout. Any other type fails this cast with a
            // ClassCastException, even after all five lookups have succeeded.
            return new ItemArticleListHeaderBinding((LinearLayout) rootView, articleBrowse,
                    articleImg, articleImgLayout, articleTitle, playImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
