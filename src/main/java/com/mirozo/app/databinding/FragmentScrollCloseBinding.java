/*
 * Binds the fragment_scroll_close layout to typed fields: a CoordinatorLayout root holding an
 * AppBarLayout, the project's own TabLayout, a ViewPager, and a set of action bar and shortcut
 * views. The inflate overloads inflate the layout and pass the root on. bind then looks up eleven
 * children by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The root is reachable both through getRoot and through the coordinatorLayout field.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;

public final class FragmentScrollCloseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarRightText;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView articleSearch;

  /**
   * The root view itself, not a child; see bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout scanOrderBtn;

  @NonNull
  public final ImageView shopCarImg;

  /**
   * Typed as the project's own CustomTabLayout.TabLayout; the view under tab_layout must be that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, once all eleven lookups have returned non-null.
   */
  private FragmentScrollCloseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarRightText,
      @NonNull TextView actionbarTitle, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView articleSearch, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout scanOrderBtn, @NonNull ImageView shopCarImg,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarRightText = actionbarRightText;
    this.actionbarTitle = actionbarTitle;
    this.appbarLayout = appbarLayout;
    this.articleSearch = articleSearch;
    this.coordinatorLayout = coordinatorLayout;
    this.scanOrderBtn = scanOrderBtn;
    this.shopCarImg = shopCarImg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the CoordinatorLayout root; attaching is left to
    // the optional addView.
    View root = inflater.inflate(R.layout.fragment_scroll_close, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollCloseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and each writes id first. A break therefore leaves id at the
    // first missing view, e.g. R.id.appbar_layout when the app bar is absent, and no later view is
    // searched.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_right_text;
      TextView actionbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightText == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.article_search;
      ImageView articleSearch = ViewBindings.findChildViewById(rootView, id);
      if (articleSearch == null) {
        break missingId;
      }

      // coordinatorLayout is the root cast, placed between lookups by field order;
      // findChildViewById only searches descendants, so it could not have found the root.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.scan_order_btn;
      RelativeLayout scanOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanOrderBtn == null) {
        break missingId;
      }

      id = R.id.shop_car_img;
      ImageView shopCarImg = ViewBindings.findChildViewById(rootView, id);
      if (shopCarImg == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The unchecked generic result is cast to TabLayout at this assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentScrollCloseBinding((CoordinatorLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarRightText, actionbarTitle, appbarLayout,
          articleSearch, coordinatorLayout, scanOrderBtn, shopCarImg, tabLayout, viewPager);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
