/*
 * Binds the item_article_type_more layout to typed fields: a ShadowLayout root plus sixteen child
 * views found by id. Callers get an instance from one of the two inflate methods, which both end
 * in bind, or by handing an existing view to bind directly. bind tries the sixteen ids in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. The
 * object is built only if all sixteen are present, so every public field is non-null from then on.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.ShadowLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemArticleTypeMoreBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;
    @NonNull
    public final ShapeableImageView articleAvatar;
    @NonNull
    public final TextView articleBrowse;
    @NonNull
    public final TextView articleComment;
    @NonNull
    public final FrameLayout articleFeature;
    @NonNull
    public final ImageView articleFeatureImg;
    @NonNull
    public final LinearLayout articleImgs;
    @NonNull
    public final TextView articleNickname;
    @NonNull
    public final TextView articlePraise;
    @NonNull
    public final TextView articleTime;
    @NonNull
    public final TextView articleTitle;
    @NonNull
    public final RoundTextView articleType;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView browseImg;
    @NonNull
    public final ImageView commentImg;
    @NonNull
    public final ImageView praiseImg;
    @NonNull
    public final TextView reviewState;
    private ItemArticleTypeMoreBinding(@NonNull ShadowLayout rootView,
            @NonNull ShapeableImageView articleAvatar, @NonNull TextView articleBrowse,
            @NonNull TextView articleComment, @NonNull FrameLayout articleFeature,
            @NonNull ImageView articleFeatureImg, @NonNull LinearLayout articleImgs,
            @NonNull TextView articleNickname, @NonNull TextView articlePraise,
            @NonNull TextView articleTime, @NonNull TextView articleTitle,
            @NonNull RoundTextView articleType, @NonNull LinearLayout bottomLayout,
            @NonNull ImageView browseImg, @NonNull ImageView commentImg,
            @NonNull ImageView praiseImg, @NonNull TextView reviewState) {
        this.rootView = rootView;
        this.articleAvatar = articleAvatar;
        this.articleBrowse = articleBrowse;
        this.articleComment = articleComment;
        this.articleFeature = articleFeature;
        this.articleFeatureImg = articleFeatureImg;
        this.articleImgs = articleImgs;
        this.articleNickname = articleNickname;
        this.articlePraise = articlePraise;
        this.articleTime = articleTime;
        this.articleTitle = articleTitle;
        this.articleType = articleType;
        this.bottomLayout = bottomLayout;
        this.browseImg = browseImg;
        this.commentImg = commentImg;
        this.praiseImg = praiseImg;
        this.reviewState = reviewState;
    }
    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemArticleTypeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root receives no layout params from a
        // container. The three-argument form supplies one when that matters.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemArticleTypeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false in every case. A non-null parent still supplies layout
        // params for the root.
        View root = inflater.inflate(R.layout.item_article_type_more, parent, false);
        // When attachToParent is true, parent must not be null, because addView is then called on
        // it directly. Attaching here, rather than through inflate, keeps the inflated root as the
        // view handed to bind instead of the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemArticleTypeMoreBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so when a search returns null and control
        // breaks out of this block, id still holds the id that failed. findChildViewById searches
        // within the children of rootView, so an id set on rootView itself does not count. If
        // rootView is not a ViewGroup, the first lookup, article_avatar, already fails.
        missingId: {
            id = R.id.article_avatar;
            ShapeableImageView articleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (articleAvatar == null) {
                break missingId;
            }
            id = R.id.article_browse;
            TextView articleBrowse = ViewBindings.findChildViewById(rootView, id);
            if (articleBrowse == null) {
                break missingId;
            }
            id = R.id.article_comment;
            TextView articleComment = ViewBindings.findChildViewById(rootView, id);
            if (articleComment == null) {
                break missingId;
            }
            id = R.id.article_feature;
            FrameLayout articleFeature = ViewBindings.findChildViewById(rootView, id);
            if (articleFeature == null) {
                break missingId;
            }
            id = R.id.article_feature_img;
            ImageView articleFeatureImg = ViewBindings.findChildViewById(rootView, id);
            if (articleFeatureImg == null) {
                break missingId;
            }
            id = R.id.article_imgs;
            LinearLayout articleImgs = ViewBindings.findChildViewById(rootView, id);
            if (articleImgs == null) {
                break missingId;
            }
            id = R.id.article_nickname;
            TextView articleNickname = ViewBindings.findChildViewById(rootView, id);
            if (articleNickname == null) {
                break missingId;
            }
            id = R.id.article_praise;
            TextView articlePraise = ViewBindings.findChildViewById(rootView, id);
            if (articlePraise == null) {
                break missingId;
            }
            id = R.id.article_time;
            TextView articleTime = ViewBindings.findChildViewById(rootView, id);
            if (articleTime == null) {
                break missingId;
            }
            id = R.id.article_title;
            TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
            if (articleTitle == null) {
                break missingId;
            }
            id = R.id.article_type;
            // The lookup is generic and returns its result unchecked. A view of some other type
            // under article_type fails with a ClassCastException at this assignment, not with the
            // missing-id error.
            RoundTextView articleType = ViewBindings.findChildViewById(rootView, id);
            if (articleType == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.browse_img;
            ImageView browseImg = ViewBindings.findChildViewById(rootView, id);
            if (browseImg == null) {
                break missingId;
            }
            id = R.id.comment_img;
            ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
            if (commentImg == null) {
                break missingId;
            }
            id = R.id.praise_img;
            ImageView praiseImg = ViewBindings.findChildViewById(rootView, id);
            if (praiseImg == null) {
                break missingId;
            }
            id = R.id.review_state;
            TextView reviewState = ViewBindings.findChildViewById(rootView, id);
            if (reviewState == null) {
                break missingId;
            }
            // The root is cast to ShadowLayout only after every child is found. A layout whose
            // children are all present but whose root is another type fails here with a
            // ClassCastException.
            return new ItemArticleTypeMoreBinding((ShadowLayout) rootView, articleAvatar,
                    articleBrowse, articleComment, articleFeature, articleFeatureImg, articleImgs,
                    articleNickname, articlePraise, articleTime, articleTitle, articleType,
                    bottomLayout, browseImg, commentImg, praiseImg, reviewState);
        }
        // getResourceName gives the package:type/entry form. A layout lacking review_state but
        // holding the other fifteen ids therefore produces a message ending in id/review_state.
        // The exception is a NullPointerException, not an inflation error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
