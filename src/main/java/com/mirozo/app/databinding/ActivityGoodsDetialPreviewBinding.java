/*
 * Binds the goods-detail preview screen, which has the detail screen's collapsing-toolbar
 * structure but no share icon and no event button. Callers inflate through either inflate method
 * or hand an existing tree to bind. bind finds seven children by ID and reuses the root
 * RelativeLayout as goodsDetailLayout. Nothing is looked up again after binding.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityGoodsDetialPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final XBanner banner;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout goodsDetailLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityGoodsDetialPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull TextView actionbarTitle,
      @NonNull AppBarLayout appbarLayout, @NonNull XBanner banner,
      @NonNull RelativeLayout goodsDetailLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarTitle = actionbarTitle;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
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
  public static ActivityGoodsDetialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetialPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's top view. The parent, when non-null,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_goods_detial_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetialPreviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports its ID.
    int id;
    // Every lookup sets id before searching, so after a break id is the ID of the first view found
    // missing. For example, if appbar_layout is absent, the banner lookup never runs and
    // appbar_layout is reported.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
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

      // Cast without an ID step, so a root of another type throws ClassCastException here rather
      // than the missing-view exception.
      RelativeLayout goodsDetailLayout = (RelativeLayout) rootView;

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

      return new ActivityGoodsDetialPreviewBinding((RelativeLayout) rootView, actionbarBack,
          actionbarTitle, appbarLayout, banner, goodsDetailLayout, recyclerView, toolbar,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing child, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
