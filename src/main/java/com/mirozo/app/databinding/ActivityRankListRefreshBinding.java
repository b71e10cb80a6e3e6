/*
 * Binds a refreshable ranking-list layout with a LinearLayout root, holding typed references to
 * its action bar, a SwipeRefreshLayout with its RecyclerView, an empty-state layout, three
 * RoundTextView selectors and a group of views prefixed me. The inflate overloads create the
 * hierarchy and always hand the root to bind, which is also usable on a view inflated elsewhere.
 * bind runs nineteen lookups in alphabetical field order plus one cast of the root. It either
 * returns an immutable binding whose fields are all non-null or throws naming the first absent id.
 * The class keeps no state other than these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityRankListRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RoundLinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView meRankNum;

  @NonNull
  public final TextView meUserLevel;

  @NonNull
  public final ImageView meUserLevelImg;

  @NonNull
  public final TextView meUserName;

  @NonNull
  public final ShapeableImageView meUserPhoto;

  @NonNull
  public final ImageView meUserPhotoVip;

  @NonNull
  public final TextView meUserScore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView and getRoot, so there is only one root layout behind all
   * three.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RoundTextView select1;

  @NonNull
  public final RoundTextView select2;

  @NonNull
  public final RoundTextView select3;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout userPhotoLayout;

  /**
   * All twenty-one arguments are positional and many share types (six TextView, four ImageView,
   * three RoundTextView), so the compiler cannot catch two swapped arguments in the call from
   * bind; keep the call in the same order as this list.
   */
  private ActivityRankListRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull RoundLinearLayout bottomLayout,
      @NonNull RelativeLayout contentView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView meRankNum, @NonNull TextView meUserLevel, @NonNull ImageView meUserLevelImg,
      @NonNull TextView meUserName, @NonNull ShapeableImageView meUserPhoto,
      @NonNull ImageView meUserPhotoVip, @NonNull TextView meUserScore,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull RoundTextView select1, @NonNull RoundTextView select2,
      @NonNull RoundTextView select3, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull FrameLayout userPhotoLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.bottomLayout = bottomLayout;
    this.contentView = contentView;
    this.emptyLayout = emptyLayout;
    this.meRankNum = meRankNum;
    this.meUserLevel = meUserLevel;
    this.meUserLevelImg = meUserLevelImg;
    this.meUserName = meUserName;
    this.meUserPhoto = meUserPhoto;
    this.meUserPhotoVip = meUserPhotoVip;
    this.meUserScore = meUserScore;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.select1 = select1;
    this.select2 = select2;
    this.select3 = select3;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userPhotoLayout = userPhotoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without LayoutParams from any parent; layout_ attributes on
    // the root element take no effect until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always this layout's root; were it true,
    // the inflater would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_rank_list_refresh, parent, false);
    // Passing true with a null parent fails here, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListRefreshBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // id is overwritten before every lookup, so when a check breaks out it names exactly the view
    // that failed. If me_user_name and select_3 are both absent, me_user_name is reported and
    // select_3 is never checked.
    missingId: {
      id = R.id.actionbar_back;
      // The lookup searches all descendants at any depth, so a view nested inside content_view or
      // swipe_refresh_layout is still found from the root. If two descendants share an id, the
      // first one met in the walk is bound.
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

      id = R.id.bottom_layout;
      // RoundLinearLayout is an app widget, and the generic lookup casts to it on assignment; if
      // the layout declares a different class under this id, ClassCastException is thrown here
      // rather than the missing-view error.
      RoundLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.me_rank_num;
      TextView meRankNum = ViewBindings.findChildViewById(rootView, id);
      if (meRankNum == null) {
        break missingId;
      }

      id = R.id.me_user_level;
      TextView meUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (meUserLevel == null) {
        break missingId;
      }

      id = R.id.me_user_level_img;
      ImageView meUserLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (meUserLevelImg == null) {
        break missingId;
      }

      id = R.id.me_user_name;
      TextView meUserName = ViewBindings.findChildViewById(rootView, id);
      if (meUserName == null) {
        break missingId;
      }

      id = R.id.me_user_photo;
      ShapeableImageView meUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (meUserPhoto == null) {
        break missingId;
      }

      id = R.id.me_user_photo_vip;
      ImageView meUserPhotoVip = ViewBindings.findChildViewById(rootView, id);
      if (meUserPhotoVip == null) {
        break missingId;
      }

      id = R.id.me_user_score;
      TextView meUserScore = ViewBindings.findChildViewById(rootView, id);
      if (meUserScore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, since the lookup covers only descendants; id
      // is not changed, so a later failure still reports the later view. A non-LinearLayout root
      // throws ClassCastException here, but only after the fourteen lookups above have all
      // succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The three selectors are checked in numeric order; with select_2 and select_3 both absent,
      // select_2 is reported.
      id = R.id.select_1;
      RoundTextView select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select_2;
      RoundTextView select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select_3;
      RoundTextView select3 = ViewBindings.findChildViewById(rootView, id);
      if (select3 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.user_photo_layout;
      FrameLayout userPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views, which is what lets every field be
      // declared non-null.
      return new ActivityRankListRefreshBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, bottomLayout, contentView, emptyLayout, meRankNum,
          meUserLevel, meUserLevelImg, meUserName, meUserPhoto, meUserPhotoVip, meUserScore,
          recyclerView, rootLayout, select1, select2, select3, swipeRefreshLayout, userPhotoLayout);
    }
    // The last id assigned before the break is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
