/*
 * Gives typed access to the views of the item_article_type_one layout: a ShadowLayout root and
 * sixteen children, including a single ShapeImageView, article_img. Instances come from bind,
 * either directly on an existing view or through the inflate overloads, which inflate the layout
 * and then hand its root to bind. bind checks the sixteen ids one after another and aborts at the
 * first absent one with an exception naming it. Because of that check, code holding a binding can
 * use every field without null tests.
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
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemArticleTypeOneBinding implements ViewBinding {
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
    public final ShapeImageView articleImg;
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
    /**
     * Reached only from bind once all children have been found, so none of the stored references
     * is null.
     */
    private ItemArticleTypeOneBinding(@NonNull ShadowLayout rootView,
            @NonNull ShapeableImageView articleAvatar, @NonNull TextView articleBrowse,
            @NonNull TextView articleComment, @NonNull FrameLayout articleFeature,
            @NonNull ImageView articleFeatureImg, @NonNull ShapeImageView articleImg,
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
        this.articleImg = articleImg;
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
    public static ItemArticleTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The root is then created without
        // container layout params.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemArticleTypeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false regardless of attachToParent. Passing parent here only lets
        // the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.item_article_type_one, parent, false);
        // If attachToParent is true and parent is null, the addView call throws. Adding the root
        // by hand keeps the return value of inflate as the layout's own root, which is what bind
        // expects.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemArticleTypeOneBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every search so that, after a break out of this label, it
        // identifies the view that was not found. Lookups run in a fixed order, so only the first
        // missing id is reported, even if several are absent.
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
            id = R.id.article_img;
            // The view under article_img must be a ShapeImageView. Another type there passes the
            // null check only to fail on this assignment with a ClassCastException.
            ShapeImageView articleImg = ViewBindings.findChildViewById(rootView, id);
            if (articleImg == null) {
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
            // This return is reached only when all sixteen lookups succeeded. The cast then also
            // requires the root to be a ShadowLayout.
            return new ItemArticleTypeOneBinding((ShadowLayout) rootView, articleAvatar,
                    articleBrowse, articleComment, articleFeature, articleFeatureImg, articleImg,
                    articleNickname, articlePraise, articleTime, articleTitle, articleType,
                    bottomLayout, browseImg, commentImg, praiseImg, reviewState);
        }
        // For a layout missing article_img but holding the five ids checked before it, id equals
        // R.id.article_img at this point. The message therefore ends in id/article_img, and the
        // later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
