/*
 * Binds the activity_modify_user_msg layout to typed fields. These cover a title bar held in a
 * FrameLayout, a ShapeableImageView avatar, a RelativeLayout contentView, two SwitchButton
 * toggles, and TextView and LinearLayout fields such as birthday and birthdayLayout. The inflate
 * overloads build the tree and pass its root to bind, which resolves all twenty children in a
 * fixed order before the private constructor stores them. Any absent child stops bind with an
 * exception naming it, so a returned binding always holds every view, and none of its fields can
 * be reassigned.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.switchButton.SwitchButton;

public final class ActivityModifyUserMsgBinding implements ViewBinding {
  /**
   * Unlike contentView, this is the layout's own top-level view. bind fills it by casting the view
   * passed in, not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * Typed as FrameLayout here, so the actionbar_layout element in this layout must be a
   * FrameLayout or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityLayout;

  /**
   * A child found through the content_view id and distinct from rootView. findChildViewById
   * searches only below the root, so the root itself cannot serve as this view.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView gender;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final TextView signature;

  @NonNull
  public final LinearLayout signatureLayout;

  @NonNull
  public final SwitchButton switchAtResultBtn;

  @NonNull
  public final SwitchButton switchRankBtn;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout userIdLayout;

  private ActivityModifyUserMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ShapeableImageView avatar,
      @NonNull LinearLayout avatarLayout, @NonNull TextView birthday,
      @NonNull LinearLayout birthdayLayout, @NonNull TextView city,
      @NonNull LinearLayout cityLayout, @NonNull RelativeLayout contentView,
      @NonNull TextView gender, @NonNull LinearLayout genderLayout, @NonNull TextView nickName,
      @NonNull LinearLayout nickNameLayout, @NonNull TextView signature,
      @NonNull LinearLayout signatureLayout, @NonNull SwitchButton switchAtResultBtn,
      @NonNull SwitchButton switchRankBtn, @NonNull TextView userId,
      @NonNull LinearLayout userIdLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.birthday = birthday;
    this.birthdayLayout = birthdayLayout;
    this.city = city;
    this.cityLayout = cityLayout;
    this.contentView = contentView;
    this.gender = gender;
    this.genderLayout = genderLayout;
    this.nickName = nickName;
    this.nickNameLayout = nickNameLayout;
    this.signature = signature;
    this.signatureLayout = signatureLayout;
    this.switchAtResultBtn = switchAtResultBtn;
    this.switchRankBtn = switchRankBtn;
    this.userId = userId;
    this.userIdLayout = userIdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own top view rather than
    // parent, which is what bind expects. attachToParent then decides whether addView is called,
    // and passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_user_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after addView, so a missing id throws with the view
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityModifyUserMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view it was looking
    // for. The return inside is reached only when all twenty views were found.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_layout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      // The lookup order decides which view is named when several are absent. If both content_view
      // and user_id_layout were missing, the message names content_view and the later lookups are
      // skipped.
      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_layout;
      LinearLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signature_layout;
      LinearLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.switch_at_result_btn;
      SwitchButton switchAtResultBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchAtResultBtn == null) {
        break missingId;
      }

      id = R.id.switch_rank_btn;
      SwitchButton switchRankBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchRankBtn == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_id_layout;
      LinearLayout userIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIdLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all lookups passed.
      return new ActivityModifyUserMsgBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, avatar, avatarLayout, birthday, birthdayLayout, city,
          cityLayout, contentView, gender, genderLayout, nickName, nickNameLayout, signature,
          signatureLayout, switchAtResultBtn, switchRankBtn, userId, userIdLayout);
    }
    // getResourceName expands the stored id to package:type/entry form, so the message shows the
    // id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
