/*
 * Binds the item_home_campaign_recycler layout, whose LinearLayout root holds two ShapeImageViews,
 * three TextViews and a RatingBar. inflate builds the layout and passes its root to bind. bind
 * looks up the children by id, but takes campaignLayout from the root itself rather than searching
 * for it. The binding is built only when every lookup succeeds; otherwise an exception names the
 * first missing id.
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
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemHomeCampaignRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView campaignImg;

  /**
   * Refers to the same object as rootView, so changes made through campaignLayout and through
   * getRoot affect one view.
   */
  @NonNull
  public final LinearLayout campaignLayout;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView campaignPoint;

  @NonNull
  public final TextView locateText;

  @NonNull
  public final ShapeImageView moreImg;

  /**
   * The app's own RatingBar type from its widget package. The assignment in bind throws
   * ClassCastException if the view under rating_bar has another type.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so every instance comes from bind with all seven views resolved.
   */
  private ItemHomeCampaignRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView campaignImg, @NonNull LinearLayout campaignLayout,
      @NonNull TextView campaignName, @NonNull TextView campaignPoint,
      @NonNull TextView locateText, @NonNull ShapeImageView moreImg,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.campaignImg = campaignImg;
    this.campaignLayout = campaignLayout;
    this.campaignName = campaignName;
    this.campaignPoint = campaignPoint;
    this.locateText = locateText;
    this.moreImg = moreImg;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCampaignRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCampaignRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_home_campaign_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCampaignRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.campaign_img;
      ShapeImageView campaignImg = ViewBindings.findChildViewById(rootView, id);
      if (campaignImg == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused, so this step cannot trigger the
      // missing-view path and leaves id unchanged. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout campaignLayout = (LinearLayout) rootView;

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

      id = R.id.locate_text;
      TextView locateText = ViewBindings.findChildViewById(rootView, id);
      if (locateText == null) {
        break missingId;
      }

      id = R.id.more_img;
      ShapeImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as campaignLayout, both as the same
      // LinearLayout.
      return new ItemHomeCampaignRecyclerBinding((LinearLayout) rootView, campaignImg,
          campaignLayout, campaignName, campaignPoint, locateText, moreImg, ratingBar);
    }
    // Example: if campaign_img and campaign_name are found but campaign_point is not, id holds
    // R.id.campaign_point, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
