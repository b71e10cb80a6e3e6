/*
 * Wraps the fragment_me layout, whose root is a RelativeLayout, in an object holding typed
 * references to 34 required child views. Both inflate overloads inflate the layout and call bind.
 * bind searches for each child by id, in alphabetical order of id name, and passes all of them
 * with the root to the private constructor. The first id found missing stops the search and
 * becomes a NullPointerException that names it, so no partly filled instance is ever returned. The
 * fields are final and are set once, so rebinding the same view tree means calling bind again and
 * getting a new object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final RoundTextView actionbarMsgCount;

  @NonNull
  public final RelativeLayout actionbarNotice;

  @NonNull
  public final ImageView actionbarNoticeImg;

  @NonNull
  public final ImageView actionbarScan;

  @NonNull
  public final ImageView actionbarSetting;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RoundTextView editMsg;

  @NonNull
  public final RoundTextView fansMsgCount;

  /**
   * The id recycler_view is also looked up by FragmentNoRefreshBinding, but each bind searches
   * only below its own root, so the two layouts never pick up each other's view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView userAttent;

  @NonNull
  public final FrameLayout userAttentLayout;

  @NonNull
  public final TextView userFans;

  @NonNull
  public final FrameLayout userFansLayout;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final ImageView userLevelImg;

  @NonNull
  public final TextView userLevelName;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userOtherMsgLayout;

  @NonNull
  public final ShapeableImageView userPhoto;

  @NonNull
  public final FrameLayout userPhotoLayout;

  @NonNull
  public final ImageView userPhotoVip;

  @NonNull
  public final TextView userScore;

  @NonNull
  public final FrameLayout userScoreLayout;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final TextView vipImgName;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final TextView vipTip1;

  @NonNull
  public final TextView vipTip2;

  /**
   * There are 35 parameters, the root followed by the children in lookup order. Several share a
   * type (TextView, ImageView, FrameLayout), so swapping two of them at the call site would still
   * compile but would wire the wrong view to a field.
   */
  private FragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull LinearLayout accountLayout, @NonNull LinearLayout actionbarLayout,
      @NonNull RoundTextView actionbarMsgCount, @NonNull RelativeLayout actionbarNotice,
      @NonNull ImageView actionbarNoticeImg, @NonNull ImageView actionbarScan,
      @NonNull ImageView actionbarSetting, @NonNull TextView actionbarTitle,
      @NonNull RoundTextView editMsg, @NonNull RoundTextView fansMsgCount,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView topBg,
      @NonNull TextView userAttent, @NonNull FrameLayout userAttentLayout,
      @NonNull TextView userFans, @NonNull FrameLayout userFansLayout,
      @NonNull TextView userIdText, @NonNull ImageView userLevelImg,
      @NonNull TextView userLevelName, @NonNull TextView userName,
      @NonNull LinearLayout userOtherMsgLayout, @NonNull ShapeableImageView userPhoto,
      @NonNull FrameLayout userPhotoLayout, @NonNull ImageView userPhotoVip,
      @NonNull TextView userScore, @NonNull FrameLayout userScoreLayout,
      @NonNull ImageView vipImg, @NonNull TextView vipImgName, @NonNull RelativeLayout vipLayout,
      @NonNull TextView vipTip1, @NonNull TextView vipTip2) {
    this.rootView = rootView;
    this.account = account;
    this.accountLayout = accountLayout;
    this.actionbarLayout = actionbarLayout;
    this.actionbarMsgCount = actionbarMsgCount;
    this.actionbarNotice = actionbarNotice;
    this.actionbarNoticeImg = actionbarNoticeImg;
    this.actionbarScan = actionbarScan;
    this.actionbarSetting = actionbarSetting;
    this.actionbarTitle = actionbarTitle;
    this.editMsg = editMsg;
    this.fansMsgCount = fansMsgCount;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBg = topBg;
    this.userAttent = userAttent;
    this.userAttentLayout = userAttentLayout;
    this.userFans = userFans;
    this.userFansLayout = userFansLayout;
    this.userIdText = userIdText;
    this.userLevelImg = userLevelImg;
    this.userLevelName = userLevelName;
    this.userName = userName;
    this.userOtherMsgLayout = userOtherMsgLayout;
    this.userPhoto = userPhoto;
    this.userPhotoLayout = userPhotoLayout;
    this.userPhotoVip = userPhotoVip;
    this.userScore = userScore;
    this.userScoreLayout = userScoreLayout;
    this.vipImg = vipImg;
    this.vipImgName = vipImgName;
    this.vipLayout = vipLayout;
    this.vipTip1 = vipTip1;
    this.vipTip2 = vipTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is returned as RelativeLayout rather than View, so callers can use its layout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater does not turn the layout_ attributes on the root into
    // layout params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens on the next lines so that bind always
    // receives the inflated root itself. With attachToParent true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and goes to the throw below, carrying the last
    // id that was stored. Because lookups run in id-name order, the reported id is the first
    // absent one by name, not by position in the layout.
    missingId: {
      id = R.id.account;
      // If account is missing, id is still R.id.account at the break, the error names account, and
      // none of the other 33 lookups run.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_layout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_msg_count;
      // Each lookup walks the view tree below rootView again, so one bind does 34 separate
      // searches; keep the returned object rather than binding the same tree repeatedly.
      RoundTextView actionbarMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMsgCount == null) {
        break missingId;
      }

      id = R.id.actionbar_notice;
      RelativeLayout actionbarNotice = ViewBindings.findChildViewById(rootView, id);
      if (actionbarNotice == null) {
        break missingId;
      }

      id = R.id.actionbar_notice_img;
      ImageView actionbarNoticeImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarNoticeImg == null) {
        break missingId;
      }

      id = R.id.actionbar_scan;
      ImageView actionbarScan = ViewBindings.findChildViewById(rootView, id);
      if (actionbarScan == null) {
        break missingId;
      }

      id = R.id.actionbar_setting;
      ImageView actionbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSetting == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      // actionbar_title also exists in fragment_no_refresh and is a TextView there as well, but
      // this lookup only searches the tree under this root.
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      RoundTextView editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.fans_msg_count;
      RoundTextView fansMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (fansMsgCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The view with this id must be a NestedScrollView or a subclass; any other class throws a
      // ClassCastException here, not the missing-view NullPointerException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Here the SwipeRefreshLayout is only a child looked up by id, not the root, and it gets the
      // same null check as every other view.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.user_attent;
      TextView userAttent = ViewBindings.findChildViewById(rootView, id);
      if (userAttent == null) {
        break missingId;
      }

      id = R.id.user_attent_layout;
      FrameLayout userAttentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAttentLayout == null) {
        break missingId;
      }

      id = R.id.user_fans;
      TextView userFans = ViewBindings.findChildViewById(rootView, id);
      if (userFans == null) {
        break missingId;
      }

      id = R.id.user_fans_layout;
      FrameLayout userFansLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFansLayout == null) {
        break missingId;
      }

      id = R.id.user_id_text;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.user_level_img;
      ImageView userLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (userLevelImg == null) {
        break missingId;
      }

      id = R.id.user_level_name;
      TextView userLevelName = ViewBindings.findChildViewById(rootView, id);
      if (userLevelName == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_other_msg_layout;
      LinearLayout userOtherMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOtherMsgLayout == null) {
        break missingId;
      }

      id = R.id.user_photo;
      // The expected type is the Material ShapeableImageView, so a plain ImageView with this id
      // fails the cast on this line.
      ShapeableImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_photo_layout;
      FrameLayout userPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoLayout == null) {
        break missingId;
      }

      id = R.id.user_photo_vip;
      ImageView userPhotoVip = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoVip == null) {
        break missingId;
      }

      id = R.id.user_score;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      id = R.id.user_score_layout;
      FrameLayout userScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (userScoreLayout == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_img_name;
      TextView vipImgName = ViewBindings.findChildViewById(rootView, id);
      if (vipImgName == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RelativeLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_tip_1;
      TextView vipTip1 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip1 == null) {
        break missingId;
      }

      // This is the last check. If vip_tip_2 alone is missing, the 33 views already found are
      // thrown away and the error names only vip_tip_2.
      id = R.id.vip_tip_2;
      TextView vipTip2 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip2 == null) {
        break missingId;
      }

      // The cast of rootView only happens here, after all children are found, so a root of the
      // wrong class is reported only when the layout has every id.
      return new FragmentMeBinding((RelativeLayout) rootView, account, accountLayout, actionbarLayout,
          actionbarMsgCount, actionbarNotice, actionbarNoticeImg, actionbarScan, actionbarSetting,
          actionbarTitle, editMsg, fansMsgCount, recyclerView, scrollView, swipeRefreshLayout,
          topBg, userAttent, userAttentLayout, userFans, userFansLayout, userIdText, userLevelImg,
          userLevelName, userName, userOtherMsgLayout, userPhoto, userPhotoLayout, userPhotoVip,
          userScore, userScoreLayout, vipImg, vipImgName, vipLayout, vipTip1, vipTip2);
    }
    // The message uses the resource name of the failing id, for example "Missing required view
    // with ID: com.mirozo.app:id/vip_tip_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
