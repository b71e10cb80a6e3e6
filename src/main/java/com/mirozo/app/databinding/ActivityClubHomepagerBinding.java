/*
 * Binds the activity_club_homepager layout, a RelativeLayout root holding an action bar, an app
 * bar with a collapsing toolbar, a tab strip and a ViewPager. inflate builds the tree and passes
 * its root to bind. bind resolves ten children by id and also reuses the root itself as one more
 * field. The first missing id ends binding with a NullPointerException. The fields are final and
 * set once, so callers can read them any time after inflate or bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;

public final class ActivityClubHomepagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final ImageView actionbarCollect;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView businessLicense;

  @NonNull
  public final RelativeLayout clubHomePageLayout;

  @NonNull
  public final TabLayout homepageTab;

  @NonNull
  public final ViewPager homepageViewpager;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private; only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityClubHomepagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull ImageView actionbarCollect,
      @NonNull TextView actionbarTitle, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView businessLicense, @NonNull RelativeLayout clubHomePageLayout,
      @NonNull TabLayout homepageTab, @NonNull ViewPager homepageViewpager,
      @NonNull ImageView shareBtn, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarCollect = actionbarCollect;
    this.actionbarTitle = actionbarTitle;
    this.appbarLayout = appbarLayout;
    this.businessLicense = businessLicense;
    this.clubHomePageLayout = clubHomePageLayout;
    this.homepageTab = homepageTab;
    this.homepageViewpager = homepageViewpager;
    this.shareBtn = shareBtn;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubHomepagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent-derived layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubHomepagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. addView does it instead, and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_club_homepager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubHomepagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break leaves id at the value of the failed lookup. The block's normal end is the
    // return, so falling out of it always means a view is missing.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_collect;
      ImageView actionbarCollect = ViewBindings.findChildViewById(rootView, id);
      if (actionbarCollect == null) {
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

      id = R.id.business_license;
      ImageView businessLicense = ViewBindings.findChildViewById(rootView, id);
      if (businessLicense == null) {
        break missingId;
      }

      // The root is taken as this field without a lookup, since the child search does not include
      // the root view itself. If the root is not a RelativeLayout, this cast throws a
      // ClassCastException before the later lookups run. This step does not change id.
      RelativeLayout clubHomePageLayout = (RelativeLayout) rootView;

      id = R.id.homepage_tab;
      TabLayout homepageTab = ViewBindings.findChildViewById(rootView, id);
      if (homepageTab == null) {
        break missingId;
      }

      id = R.id.homepage_viewpager;
      ViewPager homepageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homepageViewpager == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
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

      // Both rootView and clubHomePageLayout receive the same root object.
      return new ActivityClubHomepagerBinding((RelativeLayout) rootView, actionbarBack,
          actionbarCollect, actionbarTitle, appbarLayout, businessLicense, clubHomePageLayout,
          homepageTab, homepageViewpager, shareBtn, toolbar, toolbarLayout);
    }
    // Turns the failing id into its resource name so the message identifies the absent view, for
    // example the toolbar id when no toolbar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
