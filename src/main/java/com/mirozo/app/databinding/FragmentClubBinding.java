/*
 * Wraps the fragment_club layout so callers get typed references to its views instead of calling
 * findViewById again and again. Either inflate overload builds the view tree and passes its root
 * to bind. bind can also be called directly on a tree that already exists. bind looks up nine
 * required children by ID, fails on the first one that is missing, and otherwise builds an
 * instance whose public final fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class FragmentClubBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so the top element of fragment_club must be one or binding throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionbarContent;

  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final RelativeLayout shopCarBtn;

  @NonNull
  public final TextView shopCarCount;

  @NonNull
  public final ImageView shopCarImg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentClubBinding(@NonNull LinearLayout rootView, @NonNull TextView actionbarContent,
      @NonNull RelativeLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchBtn,
      @NonNull RelativeLayout shopCarBtn, @NonNull TextView shopCarCount,
      @NonNull ImageView shopCarImg, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarContent = actionbarContent;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.shopCarBtn = shopCarBtn;
    this.shopCarCount = shopCarCount;
    this.shopCarImg = shopCarImg;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps only the layout parameters written in the layout file,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachToRoot stays false. With true, the inflater would return the parent rather than the
    // layout root, and bind would search the wrong tree. Attaching is done separately just below,
    // and only on request.
    View root = inflater.inflate(R.layout.fragment_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when the block is exited the message
    // below names the view that was missing.
    int id;
    // Each break leaves this labelled block at the first null lookup, so later lookups never run.
    // Reaching the return means every required view was found.
    missingId: {
      id = R.id.actionbar_content;
      TextView actionbarContent = ViewBindings.findChildViewById(rootView, id);
      if (actionbarContent == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      RelativeLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.shop_car_btn;
      RelativeLayout shopCarBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopCarBtn == null) {
        break missingId;
      }

      id = R.id.shop_car_count;
      TextView shopCarCount = ViewBindings.findChildViewById(rootView, id);
      if (shopCarCount == null) {
        break missingId;
      }

      id = R.id.shop_car_img;
      ImageView shopCarImg = ViewBindings.findChildViewById(rootView, id);
      if (shopCarImg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView itself is not looked up by ID; it is cast and becomes the root.
      return new FragmentClubBinding((LinearLayout) rootView, actionbarContent, actionbarLayout,
          actionbarTitle, recyclerView, searchBtn, shopCarBtn, shopCarCount, shopCarImg,
          swipeRefreshLayout);
    }
    // For example, if recycler_view is absent, id is R.id.recycler_view. getResourceName returns a
    // name of the form package:id/recycler_view, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
