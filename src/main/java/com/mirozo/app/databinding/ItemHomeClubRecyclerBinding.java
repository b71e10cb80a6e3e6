/*
 * Binds the item_home_club_recycler layout, whose RelativeLayout root holds two ShapeImageViews,
 * three TextViews, a RoundTextView and a RatingBar. inflate builds the layout and hands its root
 * to bind. bind resolves the children by id in a fixed order. clubLayout is not looked up but
 * taken as the root itself, so it and getRoot are one view. Any absent id stops bind with an
 * exception naming that id.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemHomeClubRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubAddr;

  @NonNull
  public final ShapeImageView clubBg;

  @NonNull
  public final ShapeImageView clubImg;

  /**
   * Same object as rootView. It is assigned from the root in bind, so there is no separate
   * club_layout lookup that could fail.
   */
  @NonNull
  public final RelativeLayout clubLayout;

  @NonNull
  public final TextView clubName;

  /**
   * A RoundTextView. The assignment in bind throws ClassCastException if device_tag names a view
   * of another type.
   */
  @NonNull
  public final RoundTextView deviceTag;

  @NonNull
  public final TextView locateTag;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so only bind builds instances, and only once all eight views are in hand.
   */
  private ItemHomeClubRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clubAddr, @NonNull ShapeImageView clubBg,
      @NonNull ShapeImageView clubImg, @NonNull RelativeLayout clubLayout,
      @NonNull TextView clubName, @NonNull RoundTextView deviceTag,
      @NonNull TextView locateTag, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.clubAddr = clubAddr;
    this.clubBg = clubBg;
    this.clubImg = clubImg;
    this.clubLayout = clubLayout;
    this.clubName = clubName;
    this.deviceTag = deviceTag;
    this.locateTag = locateTag;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeClubRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClubRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout root. Attaching is done afterwards by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_club_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClubRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.club_addr;
      TextView clubAddr = ViewBindings.findChildViewById(rootView, id);
      if (clubAddr == null) {
        break missingId;
      }

      id = R.id.club_bg;
      ShapeImageView clubBg = ViewBindings.findChildViewById(rootView, id);
      if (clubBg == null) {
        break missingId;
      }

      id = R.id.club_img;
      ShapeImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step never takes the missing-view path
      // and id still holds R.id.club_img. A root that is not a RelativeLayout throws
      // ClassCastException here, before device_tag and the rest are checked.
      RelativeLayout clubLayout = (RelativeLayout) rootView;

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.device_tag;
      RoundTextView deviceTag = ViewBindings.findChildViewById(rootView, id);
      if (deviceTag == null) {
        break missingId;
      }

      id = R.id.locate_tag;
      TextView locateTag = ViewBindings.findChildViewById(rootView, id);
      if (locateTag == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // rootView and clubLayout receive the same RelativeLayout.
      return new ItemHomeClubRecyclerBinding((RelativeLayout) rootView, clubAddr, clubBg, clubImg,
          clubLayout, clubName, deviceTag, locateTag, ratingBar);
    }
    // Example: if club_addr, club_bg and club_img exist but club_name does not, id holds
    // R.id.club_name. The message reports that resource name, and device_tag is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
