/*
 * Gives the screen code typed, ready-made references to the views in the user homepage layout, so
 * it does not need repeated id lookups. Both inflate methods inflate
 * R.layout.activity_user_homepage and pass its root to bind. bind looks up 45 descendants by id in
 * a fixed order. It either builds the binding or throws, naming the first id it could not find.
 * All fields are final and set once in the private constructor, so a binding can only come from
 * bind or inflate, and it always has every view present.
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
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

/**
 * Immutable holder implementing ViewBinding; getRoot exposes the top view, and every other public
 * field is a direct reference into that same view tree, valid for as long as the tree is.
 */
public final class ActivityUserHomepageBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the inflated root to SwipeRefreshLayout, so this
   * is the very same object as the public swipeRefreshLayout field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RoundTextView actionbarAttentBtn;

  @NonNull
  public final ShapeableImageView actionbarAvator;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final ImageView actionbarMore;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout actionbarUserLayout;

  @NonNull
  public final RoundTextView age;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView attent;

  @NonNull
  public final RoundTextView attentBtn;

  @NonNull
  public final TextView attentTitle;

  @NonNull
  public final ShapeableImageView avator;

  @NonNull
  public final RoundTextView blackBtn;

  @NonNull
  public final LinearLayout certLayout;

  @NonNull
  public final TextView certText;

  @NonNull
  public final RoundTextView chatBtn;

  @NonNull
  public final RoundTextView city;

  @NonNull
  public final RoundFrameLayout contentTopBg;

  @NonNull
  public final TextView exp;

  @NonNull
  public final TextView expTitle;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView fansTitle;

  @NonNull
  public final ImageView homepageImg;

  @NonNull
  public final LinearLayout homepageTopLayout;

  @NonNull
  public final LinearLayout instructor;

  @NonNull
  public final ImageView instructorImg;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final RoundTextView modifyBtn;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView sex;

  @NonNull
  public final ImageView sexImg;

  @NonNull
  public final RoundLinearLayout sexLayout;

  @NonNull
  public final TextView signature;

  /**
   * Not found by id like the others: bind assigns the root view itself here, so it is identical to
   * getRoot() and refreshing it affects the whole screen container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as the app's own CustomTabLayout.TabLayout rather than the Material one, so the layout
   * must declare that class under tab_layout or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutOut;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final LinearLayout userOtherMsgLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final TextView vipImgName;

  @NonNull
  public final RoundLinearLayout vipLayout;

  /**
   * Private so that only bind can create an instance, after every lookup has returned non-null.
   * Arguments are positional and many share a type (TextView, ImageView, RoundTextView), so
   * reordering parameters here without matching the call in bind would still compile but wire
   * views to the wrong fields.
   */
  private ActivityUserHomepageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RoundTextView actionbarAttentBtn, @NonNull ShapeableImageView actionbarAvator,
      @NonNull ImageView actionbarBack, @NonNull ImageView actionbarMore,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout actionbarUserLayout,
      @NonNull RoundTextView age, @NonNull AppBarLayout appbarLayout, @NonNull TextView attent,
      @NonNull RoundTextView attentBtn, @NonNull TextView attentTitle,
      @NonNull ShapeableImageView avator, @NonNull RoundTextView blackBtn,
      @NonNull LinearLayout certLayout, @NonNull TextView certText,
      @NonNull RoundTextView chatBtn, @NonNull RoundTextView city,
      @NonNull RoundFrameLayout contentTopBg, @NonNull TextView exp, @NonNull TextView expTitle,
      @NonNull TextView fans, @NonNull TextView fansTitle, @NonNull ImageView homepageImg,
      @NonNull LinearLayout homepageTopLayout, @NonNull LinearLayout instructor,
      @NonNull ImageView instructorImg, @NonNull TextView instructorName,
      @NonNull ImageView levelImg, @NonNull TextView levelName, @NonNull RoundTextView modifyBtn,
      @NonNull TextView nickName, @NonNull TextView sex, @NonNull ImageView sexImg,
      @NonNull RoundLinearLayout sexLayout, @NonNull TextView signature,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutOut, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView userIdText,
      @NonNull LinearLayout userOtherMsgLayout, @NonNull ViewPager viewPager,
      @NonNull ImageView vipImg, @NonNull TextView vipImgName, @NonNull RoundLinearLayout vipLayout) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind's early
    // exit on any missing view.
    this.rootView = rootView;
    this.actionbarAttentBtn = actionbarAttentBtn;
    this.actionbarAvator = actionbarAvator;
    this.actionbarBack = actionbarBack;
    this.actionbarMore = actionbarMore;
    this.actionbarTitle = actionbarTitle;
    this.actionbarUserLayout = actionbarUserLayout;
    this.age = age;
    this.appbarLayout = appbarLayout;
    this.attent = attent;
    this.attentBtn = attentBtn;
    this.attentTitle = attentTitle;
    this.avator = avator;
    this.blackBtn = blackBtn;
    this.certLayout = certLayout;
    this.certText = certText;
    this.chatBtn = chatBtn;
    this.city = city;
    this.contentTopBg = contentTopBg;
    this.exp = exp;
    this.expTitle = expTitle;
    this.fans = fans;
    this.fansTitle = fansTitle;
    this.homepageImg = homepageImg;
    this.homepageTopLayout = homepageTopLayout;
    this.instructor = instructor;
    this.instructorImg = instructorImg;
    this.instructorName = instructorName;
    this.levelImg = levelImg;
    this.levelName = levelName;
    this.modifyBtn = modifyBtn;
    this.nickName = nickName;
    this.sex = sex;
    this.sexImg = sexImg;
    this.sexLayout = sexLayout;
    this.signature = signature;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutOut = tabLayoutOut;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.userIdText = userIdText;
    this.userOtherMsgLayout = userOtherMsgLayout;
    this.viewPager = viewPager;
    this.vipImg = vipImg;
    this.vipImgName = vipImgName;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the SwipeRefreshLayout root, which callers pass to setContentView or attach to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; with a null parent the inflater has no
    // container from which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the root can be added by
    // hand below and bind always receives the layout's root rather than the parent. The parent,
    // when given, is still used to create the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_user_homepage, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView below throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root; a layout variant lacking any required id makes
    // this call throw rather than return a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomepageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the failure path knows exactly
    // which one was missing.
    int id;
    // Labelled block used as a single exit: any failed lookup breaks straight out to the error
    // code after the block, skipping the constructor.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing id
      // is reported. For example, if both age and city were absent, the message would name age,
      // because age is checked first.
      id = R.id.actionbar_attent_btn;
      // The generic return is cast to the declared type at this assignment, so a view with the
      // right id but a different class fails here with ClassCastException, not with the
      // missing-view error.
      RoundTextView actionbarAttentBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionbarAttentBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_avator;
      ShapeableImageView actionbarAvator = ViewBindings.findChildViewById(rootView, id);
      if (actionbarAvator == null) {
        break missingId;
      }

      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_more;
      ImageView actionbarMore = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMore == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.actionbar_user_layout;
      LinearLayout actionbarUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarUserLayout == null) {
        break missingId;
      }

      id = R.id.age;
      RoundTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.attent;
      TextView attent = ViewBindings.findChildViewById(rootView, id);
      if (attent == null) {
        break missingId;
      }

      id = R.id.attent_btn;
      RoundTextView attentBtn = ViewBindings.findChildViewById(rootView, id);
      if (attentBtn == null) {
        break missingId;
      }

      id = R.id.attent_title;
      TextView attentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attentTitle == null) {
        break missingId;
      }

      id = R.id.avator;
      ShapeableImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.black_btn;
      RoundTextView blackBtn = ViewBindings.findChildViewById(rootView, id);
      if (blackBtn == null) {
        break missingId;
      }

      id = R.id.cert_layout;
      LinearLayout certLayout = ViewBindings.findChildViewById(rootView, id);
      if (certLayout == null) {
        break missingId;
      }

      id = R.id.cert_text;
      TextView certText = ViewBindings.findChildViewById(rootView, id);
      if (certText == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      RoundTextView chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.city;
      RoundTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.content_top_bg;
      RoundFrameLayout contentTopBg = ViewBindings.findChildViewById(rootView, id);
      if (contentTopBg == null) {
        break missingId;
      }

      id = R.id.exp;
      TextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.exp_title;
      TextView expTitle = ViewBindings.findChildViewById(rootView, id);
      if (expTitle == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.fans_title;
      TextView fansTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansTitle == null) {
        break missingId;
      }

      id = R.id.homepage_img;
      ImageView homepageImg = ViewBindings.findChildViewById(rootView, id);
      if (homepageImg == null) {
        break missingId;
      }

      id = R.id.homepage_top_layout;
      LinearLayout homepageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageTopLayout == null) {
        break missingId;
      }

      id = R.id.instructor;
      LinearLayout instructor = ViewBindings.findChildViewById(rootView, id);
      if (instructor == null) {
        break missingId;
      }

      id = R.id.instructor_img;
      ImageView instructorImg = ViewBindings.findChildViewById(rootView, id);
      if (instructorImg == null) {
        break missingId;
      }

      id = R.id.instructor_name;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      RoundTextView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_img;
      ImageView sexImg = ViewBindings.findChildViewById(rootView, id);
      if (sexImg == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      RoundLinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself becomes this field. If the root is not a
      // SwipeRefreshLayout the cast throws ClassCastException, but only after all earlier lookups
      // have passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      // The remaining ids are still searched under rootView, so they may sit anywhere below the
      // swipe layout, including inside the app bar or toolbar hierarchy.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_out;
      LinearLayout tabLayoutOut = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOut == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.user_id_text;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.user_other_msg_layout;
      LinearLayout userOtherMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOtherMsgLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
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
      RoundLinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeeded. The root is cast again and passed twice, once
      // as the private root and once as swipeRefreshLayout, so both fields hold the same instance.
      return new ActivityUserHomepageBinding((SwipeRefreshLayout) rootView, actionbarAttentBtn,
          actionbarAvator, actionbarBack, actionbarMore, actionbarTitle, actionbarUserLayout, age,
          appbarLayout, attent, attentBtn, attentTitle, avator, blackBtn, certLayout, certText,
          chatBtn, city, contentTopBg, exp, expTitle, fans, fansTitle, homepageImg,
          homepageTopLayout, instructor, instructorImg, instructorName, levelImg, levelName,
          modifyBtn, nickName, sex, sexImg, sexLayout, signature, swipeRefreshLayout, tabLayout,
          tabLayoutOut, toolbar, toolbarLayout, userIdText, userOtherMsgLayout, viewPager, vipImg,
          vipImgName, vipLayout);
    }
    // Reached only through a break, when id still holds the failed lookup. getResourceName turns
    // it into its package:type/entry form; for a missing vip_layout the message would end in
    // ":id/vip_layout", which is more useful than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so callers never receive a binding with absent views; the
    // message lets a layout mismatch be traced to the exact id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
