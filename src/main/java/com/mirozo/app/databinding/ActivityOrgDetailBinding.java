/*
 * Binds the activity_org_detail layout, a RelativeLayout root, to fifteen typed child fields.
 * These include an XBanner, a RecyclerView, a NestedScrollView and a SwipeRefreshLayout. inflate
 * builds the layout from R.layout.activity_org_detail and delegates to bind. bind resolves each id
 * in declaration order and throws a NullPointerException naming the first missing one, so every
 * field of a returned instance is non-null. contentView is not a looked-up child but the root view
 * itself, so it and getRoot always refer to one object.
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

import com.mirozo.app.R;
import com.stx.xhb.xbanner.XBanner;

public final class ActivityOrgDetailBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and also stored in contentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView address;

  /**
   * This field is typed as the XBanner class from the com.stx.xhb.xbanner library. The view
   * carrying the banner id must be that class or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final TextView bio;

  /**
   * Set from the root view rather than from a child lookup, so changes made through contentView
   * affect the whole layout root.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView webSite;

  @NonNull
  public final LinearLayout webSiteLayout;

  /**
   * The constructor is private: only bind creates instances, after confirming each view exists.
   * rootView and contentView receive the same reference.
   */
  private ActivityOrgDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull TextView address, @NonNull XBanner banner, @NonNull TextView bio,
      @NonNull RelativeLayout contentView, @NonNull TextView mobile, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView webSite,
      @NonNull LinearLayout webSiteLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.address = address;
    this.banner = banner;
    this.bio = bio;
    this.contentView = contentView;
    this.mobile = mobile;
    this.name = name;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webSite = webSite;
    this.webSiteLayout = webSiteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root and uses the parent
    // only for layout params. Attaching happens on the next lines when requested.
    View root = inflater.inflate(R.layout.activity_org_detail, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must supply a non-null parent, because it is used here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the failing id, and the code after
    // the block uses it for the error. Order matters only for which missing id gets reported,
    // since the first one wins.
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

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.banner;
      // Resolved like the plain views, but an id match on a view that is not an XBanner would
      // throw ClassCastException at this assignment.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence. A root that is not a RelativeLayout throws
      // ClassCastException here, before mobile and the later ids are checked.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webSite;
      TextView webSite = ViewBindings.findChildViewById(rootView, id);
      if (webSite == null) {
        break missingId;
      }

      // This is the last child lookup. Once it passes, every required view has been found and
      // construction cannot fail.
      id = R.id.webSite_layout;
      LinearLayout webSiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (webSiteLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter, so the root and contentView
      // arguments are the same object.
      return new ActivityOrgDetailBinding((RelativeLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, address, banner, bio, contentView, mobile, name,
          recyclerView, scrollView, swipeRefreshLayout, webSite, webSiteLayout);
    }
    // Only reached through a break, so id names a view that was absent. The resource name makes
    // the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
