/*
 * Collects the views of a campaign list item into one holder that cannot be changed: pricing,
 * sales and rating texts, a shaped image, a rounded club label and a rating widget. bind walks the
 * required ids in a fixed order and sets id before each lookup, so the shared error path can name
 * whichever child is absent. It builds the holder only after all of them resolve. The inflate
 * overloads load the item layout, optionally attach it, and rely on bind for every field.
 * fightItem is never looked up; it is the root view itself.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignCommentCount;

  @NonNull
  public final ShapeImageView campaignImg;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView campaignPoint;

  @NonNull
  public final TextView campaignSellCount;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final RoundTextView clubName;

  @NonNull
  public final TextView distanceText;

  /**
   * Same instance as rootView, exposed publicly under this name while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final LinearLayout fightItem;

  @NonNull
  public final TextView lowestPrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView preferential;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found.
   */
  private ItemCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignCommentCount, @NonNull ShapeImageView campaignImg,
      @NonNull TextView campaignName, @NonNull TextView campaignPoint,
      @NonNull TextView campaignSellCount, @NonNull TextView campaignTime,
      @NonNull RoundTextView clubName, @NonNull TextView distanceText,
      @NonNull LinearLayout fightItem, @NonNull TextView lowestPrice,
      @NonNull TextView originalPrice, @NonNull TextView preferential,
      @NonNull RatingBar ratingBar, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.campaignCommentCount = campaignCommentCount;
    this.campaignImg = campaignImg;
    this.campaignName = campaignName;
    this.campaignPoint = campaignPoint;
    this.campaignSellCount = campaignSellCount;
    this.campaignTime = campaignTime;
    this.clubName = clubName;
    this.distanceText = distanceText;
    this.fightItem = fightItem;
    this.lowestPrice = lowestPrice;
    this.originalPrice = originalPrice;
    this.preferential = preferential;
    this.ratingBar = ratingBar;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created without container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater build layout params from it, while
    // attachment stays under this method's control.
    View root = inflater.inflate(R.layout.item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // First check. The order of the checks only decides which id is reported when several views
      // are missing.
      id = R.id.campaign_comment_count;
      TextView campaignCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignCommentCount == null) {
        break missingId;
      }

      id = R.id.campaign_img;
      ShapeImageView campaignImg = ViewBindings.findChildViewById(rootView, id);
      if (campaignImg == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_point;
      TextView campaignPoint = ViewBindings.findChildViewById(rootView, id);
      if (campaignPoint == null) {
        break missingId;
      }

      id = R.id.campaign_sell_count;
      TextView campaignSellCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignSellCount == null) {
        break missingId;
      }

      id = R.id.campaign_time;
      TextView campaignTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.club_name;
      RoundTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the missing-view path. The
      // cast fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout fightItem = (LinearLayout) rootView;

      id = R.id.lowest_price;
      TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.preferential;
      TextView preferential = ViewBindings.findChildViewById(rootView, id);
      if (preferential == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // RatingBar here is the project widget imported above, not android.widget.RatingBar, so the
      // view at this id must be of that class.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast again here and passed
      // as both rootView and fightItem.
      return new ItemCampaignBinding((LinearLayout) rootView, campaignCommentCount, campaignImg,
          campaignName, campaignPoint, campaignSellCount, campaignTime, clubName, distanceText,
          fightItem, lowestPrice, originalPrice, preferential, ratingBar, unitPrice);
    }
    // Example: if original_price is absent, the lookups before it succeed and id holds
    // R.id.original_price at the break. The message then ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
