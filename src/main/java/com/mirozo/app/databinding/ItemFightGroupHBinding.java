/*
 * Binds item_fight_group_h, a LinearLayout root with eleven required children looked up by ID,
 * plus one field that is the root itself. inflate creates the tree unattached, adds it to the
 * parent if asked, and delegates to bind. bind runs its lookups in a fixed order, leaves the
 * labelled block at the first null and throws a NullPointerException with that ID's resource name.
 * Otherwise all twelve views go to the private constructor, and no field changes after
 * construction.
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

public final class ItemFightGroupHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleName;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout fightMemberLayout;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final FrameLayout imageUserLayout;

  @NonNull
  public final ImageView leaderBtn;

  @NonNull
  public final ImageView leaderImg;

  /**
   * userImg, userImgDie and userImgOut are three separate required ShapeImageViews, and a layout
   * missing any one of them fails bind.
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

  private ItemFightGroupHBinding(@NonNull LinearLayout rootView, @NonNull TextView bleName,
      @NonNull LinearLayout fightMemberLayout, @NonNull FrameLayout imageLayout,
      @NonNull FrameLayout imageUserLayout, @NonNull ImageView leaderBtn,
      @NonNull ImageView leaderImg, @NonNull ShapeImageView userImg,
      @NonNull ShapeImageView userImgDie, @NonNull ShapeImageView userImgOut,
      @NonNull ImageView userLevel, @NonNull TextView userName, @NonNull ImageView userSex) {
    this.rootView = rootView;
    this.bleName = bleName;
    this.fightMemberLayout = fightMemberLayout;
    this.imageLayout = imageLayout;
    this.imageUserLayout = imageUserLayout;
    this.leaderBtn = leaderBtn;
    this.leaderImg = leaderImg;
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
  public static ItemFightGroupHBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes produce no LayoutParams, so the
    // container it is later added to applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightGroupHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with attaching done by addView below, so bind sees the finished
    // tree either way. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_fight_group_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightGroupHBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      // Not checked for null because it is the root. The cast runs after the ble_name lookup, so a
      // missing ble_name is reported before a wrong root type, which throws ClassCastException
      // here.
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

      id = R.id.leader_btn;
      ImageView leaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaderBtn == null) {
        break missingId;
      }

      id = R.id.leader_img;
      ImageView leaderImg = ViewBindings.findChildViewById(rootView, id);
      if (leaderImg == null) {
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

      // fightMemberLayout and the first argument are the same root view, cast twice.
      return new ItemFightGroupHBinding((LinearLayout) rootView, bleName, fightMemberLayout,
          imageLayout, imageUserLayout, leaderBtn, leaderImg, userImg, userImgDie, userImgOut,
          userLevel, userName, userSex);
    }
    // Here id holds the failing ID. For example, a root lacking user_sex passes ten lookups and
    // reports user_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
