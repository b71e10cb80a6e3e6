/*
 * Exposes the item_article_type_video layout as a ShadowLayout root and seventeen typed children,
 * including a play_video image that sits alongside the article image. The inflate methods build
 * the view tree from that layout and pass its root to bind; bind can also be called on a view
 * inflated elsewhere. bind resolves the seventeen ids in order, and the first one it cannot find
 * ends the process with an exception carrying that id's name. A binding that is returned therefore
 * has every field set.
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

public final class ItemArticleTypeVideoBinding implements ViewBinding {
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
    public final ImageView playVideo;
    @NonNull
    public final ImageView praiseImg;
    @NonNull
    public final TextView reviewState;
    /**
     * Called only by bind after seventeen successful lookups. The field values never change
     * afterwards because every field is final.
     */
    private ItemArticleTypeVideoBinding(@NonNull ShadowLayout rootView,
            @NonNull ShapeableImageView articleAvatar, @NonNull TextView articleBrowse,
            @NonNull TextView articleComment, @NonNull FrameLayout articleFeature,
            @NonNull ImageView articleFeatureImg, @NonNull ShapeImageView articleImg,
            @NonNull TextView articleNickname, @NonNull TextView articlePraise,
            @NonNull TextView articleTime, @NonNull TextView articleTitle,
            @NonNull RoundTextView articleType, @NonNull LinearLayout bottomLayout,
            @NonNull ImageView browseImg, @NonNull ImageView commentImg,
            @NonNull ImageView playVideo, @NonNull ImageView praiseImg, @NonNull TextView reviewState) {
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
        this.playVideo = playVideo;
        this.praiseImg = praiseImg;
        this.reviewState = reviewState;
    }
    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemArticleTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching. No container layout
        // params are applied to the root.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemArticleTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root itself. parent, when
        // given, is used only for the root's layout params.
        View root = inflater.inflate(R.layout.item_article_type_video, parent, false);
        // A true attachToParent needs a non-null parent. The root is added as the parent's last
        // child through addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemArticleTypeVideoBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search means a break out of this label leaves id naming the
        // failed view. Searches cover the views beneath rootView, not rootView itself, and stop at
        // the first miss.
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
            id = R.id.play_video;
            // play_video is checked fifteenth. If it is absent while the fourteen ids before it
            // are present, bind throws naming play_video, and praise_img and review_state are
            // never searched.
            ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
            if (playVideo == null) {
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
            // The root cast happens only here, after all children are found. A root of a type
            // other than ShadowLayout fails with a ClassCastException instead of a missing-id
            // message.
            return new ItemArticleTypeVideoBinding((ShadowLayout) rootView, articleAvatar,
                    articleBrowse, articleComment, articleFeature, articleFeatureImg, articleImg,
                    articleNickname, articlePraise, articleTime, articleTitle, articleType,
                    bottomLayout, browseImg, commentImg, playVideo, praiseImg, reviewState);
        }
        // The name comes from the resources of rootView in package:type/entry form, for example
        // ending in id/play_video. The failure is raised as a NullPointerException with that text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
