/*
 * Holds typed references to the views of the item_off_campaign layout, whose root is a
 * RoundLinearLayout: an image, name, point, sell count, comment count, schedules text, a delete
 * label and a RatingBar. Both inflate overloads create the layout and pass the root to bind. bind
 * checks the eight children in order and either returns a complete holder or throws a
 * NullPointerException naming the first missing id. Callers hold the instance and set content
 * through its public final fields.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemOffCampaignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView campaignCommmentCount;

  @NonNull
  public final ShapeImageView campaignImg;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView campaignPoint;

  @NonNull
  public final TextView campaignSellCount;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView goodsSchedules;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so every instance comes from bind with all nine views already resolved.
   */
  private ItemOffCampaignBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView campaignCommmentCount, @NonNull ShapeImageView campaignImg,
      @NonNull TextView campaignName, @NonNull TextView campaignPoint,
      @NonNull TextView campaignSellCount, @NonNull TextView delete,
      @NonNull TextView goodsSchedules, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.campaignCommmentCount = campaignCommmentCount;
    this.campaignImg = campaignImg;
    this.campaignName = campaignName;
    this.campaignPoint = campaignPoint;
    this.campaignSellCount = campaignSellCount;
    this.delete = delete;
    this.goodsSchedules = goodsSchedules;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, the root is added below. Passing
    // parent still lets its layout parameters apply to the root.
    View root = inflater.inflate(R.layout.item_off_campaign, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffCampaignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, if campaign_point is missing, campaign_commment_count, campaign_img and
    // campaign_name pass, the break fires, and the message names campaign_point.
    missingId: {
      id = R.id.campaign_commment_count;
      TextView campaignCommmentCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignCommmentCount == null) {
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

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.goods_schedules;
      TextView goodsSchedules = ViewBindings.findChildViewById(rootView, id);
      if (goodsSchedules == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The type is the app's own RatingBar widget, not the platform one; the lookup result is
      // assigned to that type.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Casts the root to RoundLinearLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new ItemOffCampaignBinding((RoundLinearLayout) rootView, campaignCommmentCount,
          campaignImg, campaignName, campaignPoint, campaignSellCount, delete, goodsSchedules,
          ratingBar);
    }
    // id is definitely set here because each break follows an assignment. getResourceName gives
    // the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
