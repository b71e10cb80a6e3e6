/*
 * Binds the item_rank_new row under a LinearLayout root: rank, a ShapeableImageView photo with a
 * VIP image, level text and icon, name, score, and the FrameLayout userPhotoLayout. Either inflate
 * overload ends in bind, which resolves eight children in order and builds the binding only when
 * all of them exist. The first null lookup skips the rest and becomes a NullPointerException
 * naming that ID. A layout edit that drops or renames one of these views therefore fails at bind
 * time, not later when the field is used.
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

public final class ItemRankNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankNum;

  /**
   * Typed as the Material ShapeableImageView; the generic lookup casts to this type, so a
   * different view class under user_img throws ClassCastException during bind.
   */
  @NonNull
  public final ShapeableImageView userImg;

  @NonNull
  public final ImageView userImgVip;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final ImageView userLevelImg;

  @NonNull
  public final TextView userName;

  /**
   * findChildViewById searches each child's whole subtree, so this and the other bound views may
   * sit at any depth below the root.
   */
  @NonNull
  public final FrameLayout userPhotoLayout;

  @NonNull
  public final TextView userScore;

  private ItemRankNewBinding(@NonNull LinearLayout rootView, @NonNull TextView rankNum,
      @NonNull ShapeableImageView userImg, @NonNull ImageView userImgVip,
      @NonNull TextView userLevel, @NonNull ImageView userLevelImg, @NonNull TextView userName,
      @NonNull FrameLayout userPhotoLayout, @NonNull TextView userScore) {
    this.rootView = rootView;
    this.rankNum = rankNum;
    this.userImg = userImg;
    this.userImgVip = userImgVip;
    this.userLevel = userLevel;
    this.userLevelImg = userLevelImg;
    this.userName = userName;
    this.userPhotoLayout = userPhotoLayout;
    this.userScore = userScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which ID failed.
    int id;
    missingId: {
      id = R.id.rank_num;
      TextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.user_img;
      ShapeableImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // E.g. a layout without user_img_vip passes rank_num and user_img, then breaks here and
      // reports user_img_vip even if later views are also absent.
      id = R.id.user_img_vip;
      ImageView userImgVip = ViewBindings.findChildViewById(rootView, id);
      if (userImgVip == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_level_img;
      ImageView userLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (userLevelImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo_layout;
      FrameLayout userPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoLayout == null) {
        break missingId;
      }

      id = R.id.user_score;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      // All eight children exist at this point; the root cast is the only remaining way bind can
      // fail.
      return new ItemRankNewBinding((LinearLayout) rootView, rankNum, userImg, userImgVip,
          userLevel, userLevelImg, userName, userPhotoLayout, userScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
