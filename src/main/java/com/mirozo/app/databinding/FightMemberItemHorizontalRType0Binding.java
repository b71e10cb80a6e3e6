/*
 * Binds the fight_member_item_horizontal_r_type0 layout, a member row whose LinearLayout root
 * holds TextViews, ImageViews, two FrameLayouts, a ProgressBar and three ShapeImageViews. Inflate
 * creates the tree and passes its root to bind. bind resolves each view by id in field-name order,
 * builds a holder whose fields never change, and throws naming the first absent id.
 * fightMemberLayout is not looked up: it is the root itself, so it and getRoot return the same
 * object.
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
 * A view binding class for the layout {@code R.layout.fight_member_item_horizontal_r_type0}.
 * <p>
 * The {@link View} root for this binding is defined by {@link #getRoot()}.
 */
public final class FightMemberItemHorizontalRType0Binding implements ViewBinding {

  /**
   * LinearLayout root, also published as fightMemberLayout.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final TextView bleName;

  @NonNull

  public final TextView dieCount;

  /**
   * Same instance as rootView; never found by id.
   */
  @NonNull

  public final LinearLayout fightMemberLayout;

  @NonNull

  public final ImageView gun;

  @NonNull

  public final FrameLayout imageLayout;

  @NonNull

  public final FrameLayout imageUserLayout;

  @NonNull

  public final ImageView leaderImg;

  /**
   * Must be a ProgressBar at my_blood; a view of another class there throws ClassCastException in
   * bind.
   */
  @NonNull

  public final ProgressBar myBlood;

  /**
   * userImg, userImgDie and userImgOut must all be ShapeImageView in the layout, each at its own
   * id, and bind checks them in that order.
   */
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
   * Private, so only bind creates instances, after every child lookup has returned non-null.
   */
  private FightMemberItemHorizontalRType0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView bleName, @NonNull TextView dieCount,
      @NonNull LinearLayout fightMemberLayout, @NonNull ImageView gun,
      @NonNull FrameLayout imageLayout, @NonNull FrameLayout imageUserLayout,
      @NonNull ImageView leaderImg, @NonNull ProgressBar myBlood, @NonNull ShapeImageView userImg,
      @NonNull ShapeImageView userImgDie, @NonNull ShapeImageView userImgOut,
      @NonNull ImageView userLevel, @NonNull TextView userName, @NonNull ImageView userSex) {
    this.rootView = rootView;
    this.bleName = bleName;
    this.dieCount = dieCount;
    this.fightMemberLayout = fightMemberLayout;
    this.gun = gun;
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
  public static FightMemberItemHorizontalRType0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FightMemberItemHorizontalRType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root; parent only provides
    // layout params, and attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fight_member_item_horizontal_r_type0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FightMemberItemHorizontalRType0Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      // The root is cast with no lookup, so id still holds die_count here; a root that is not a
      // LinearLayout throws ClassCastException before gun and the later ids are checked.
      LinearLayout fightMemberLayout = (LinearLayout) rootView;

      id = R.id.gun;
      ImageView gun = ViewBindings.findChildViewById(rootView, id);
      if (gun == null) {
        break missingId;
      }

      // image_layout and image_user_layout are separate ids; each must resolve to a FrameLayout,
      // or the assignment throws ClassCastException.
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

      // Reached only after all thirteen lookups succeed; for example, a layout lacking only
      // user_sex leaves the block at the last check, and the message names user_sex.
      return new FightMemberItemHorizontalRType0Binding((LinearLayout) rootView, bleName, dieCount,
          fightMemberLayout, gun, imageLayout, imageUserLayout, leaderImg, myBlood, userImg,
          userImgDie, userImgOut, userLevel, userName, userSex);
    }
    // id can never be the root's, since the root step takes no lookup and never leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
