/*
 * Binds the goods-detail screen: a collapsing toolbar with back, share and title views, an
 * XBanner, a RecyclerView and an event button. Both inflate variants end in bind, which finds nine
 * children by ID in declaration order and throws on the first one missing. The root RelativeLayout
 * also fills goodsDetailLayout, so getRoot and that field return the same view.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirozo.app.R;
import com.stx.xhb.xbanner.XBanner;

public final class ActivityGoodsDetialBinding implements ViewBinding {
  /**
   * Private, so read it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final ImageView actionbarShare;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final Button eventBtnBg;

  /**
   * Not looked up by ID. bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout goodsDetailLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityGoodsDetialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull ImageView actionbarShare,
      @NonNull TextView actionbarTitle, @NonNull AppBarLayout appbarLayout,
      @NonNull XBanner banner, @NonNull Button eventBtnBg,
      @NonNull RelativeLayout goodsDetailLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarShare = actionbarShare;
    this.actionbarTitle = actionbarTitle;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.eventBtnBg = eventBtnBg;
    this.goodsDetailLayout = goodsDetailLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own top view. Attaching, when
    // requested, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.activity_goods_detial, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetialBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports its ID.
    int id;
    // The id variable tracks the lookup in progress. A break carries it out of the block so the
    // error can name the missing view.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_share;
      ImageView actionbarShare = ViewBindings.findChildViewById(rootView, id);
      if (actionbarShare == null) {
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

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.event_btn_bg;
      Button eventBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (eventBtnBg == null) {
        break missingId;
      }

      // This cast needs no ID and so leaves id unchanged. If the root is not a RelativeLayout it
      // throws ClassCastException here, before recycler_view and the later children are looked up.
      RelativeLayout goodsDetailLayout = (RelativeLayout) rootView;

      // The lookups continue in order, so if both recycler_view and toolbar are absent, only
      // recycler_view is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new ActivityGoodsDetialBinding((RelativeLayout) rootView, actionbarBack, actionbarShare,
          actionbarTitle, appbarLayout, banner, eventBtnBg, goodsDetailLayout, recyclerView, toolbar,
          toolbarLayout);
    }
    // getResourceName expands the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
