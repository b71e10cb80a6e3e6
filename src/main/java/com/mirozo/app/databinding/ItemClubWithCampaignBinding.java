/*
 * Ties the views of the item_club_with_campaign layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up all nine required children in a fixed order and builds the object only when every one is
 * found; otherwise it throws, naming the first absent id. Every field is final and set once in the
 * constructor, so a binding always refers to the view tree it was built from.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl7.tag.TagLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * Instances come only from bind, because the constructor is private; the root stays private and is
 * exposed through getRoot to satisfy ViewBinding.
 */
public final class ItemClubWithCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView campaignRecycler;

  @NonNull
  public final ShapeImageView clubImg;

  @NonNull
  public final TextView clubLocation;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubPoint;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final RoundTextView watchFight;

  private ItemClubWithCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView campaignRecycler, @NonNull ShapeImageView clubImg,
      @NonNull TextView clubLocation, @NonNull TextView clubName, @NonNull TextView clubPoint,
      @NonNull TextView distanceText, @NonNull RatingBar ratingBar, @NonNull TagLayout tagLayout,
      @NonNull RoundTextView watchFight) {
    this.rootView = rootView;
    this.campaignRecycler = campaignRecycler;
    this.clubImg = clubImg;
    this.clubLocation = clubLocation;
    this.clubName = clubName;
    this.clubPoint = clubPoint;
    this.distanceText = distanceText;
    this.ratingBar = ratingBar;
    this.tagLayout = tagLayout;
    this.watchFight = watchFight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubWithCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubWithCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params for the root, and
    // it returns the inflated root itself rather than parent, which bind needs. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_club_with_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubWithCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null the break leaves id
      // naming that view. For example, with campaign_recycler present but club_img absent, id ends
      // as R.id.club_img and no later ids are checked.
      id = R.id.campaign_recycler;
      RecyclerView campaignRecycler = ViewBindings.findChildViewById(rootView, id);
      if (campaignRecycler == null) {
        break missingId;
      }

      id = R.id.club_img;
      ShapeImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_location;
      TextView clubLocation = ViewBindings.findChildViewById(rootView, id);
      if (clubLocation == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_point;
      TextView clubPoint = ViewBindings.findChildViewById(rootView, id);
      if (clubPoint == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.watch_fight;
      RoundTextView watchFight = ViewBindings.findChildViewById(rootView, id);
      if (watchFight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type fails here
      // with a ClassCastException, and only after all nine lookups have succeeded.
      return new ItemClubWithCampaignBinding((LinearLayout) rootView, campaignRecycler, clubImg,
          clubLocation, clubName, clubPoint, distanceText, ratingBar, tagLayout, watchFight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, such as the club_img entry, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
