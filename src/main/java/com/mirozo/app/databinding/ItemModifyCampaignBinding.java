/*
 * Binds an item_modify_campaign card: a RoundLinearLayout root holding ten required children,
 * among them a ShapeImageView, a RatingBar and a RoundTextView delete control from the app's
 * widget package, plus several TextViews. Either inflate overload inflates the layout, attaches it
 * only on request and passes it to bind. bind alone is used when a row view already exists.
 * Lookups run in field order and stop at the first absent view, whose resource name goes into a
 * NullPointerException. So a binding object exists only when all ten children were found.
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
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemModifyCampaignBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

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
  public final TextView createTime;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final TextView goodsSchedules;

  /**
   * This is the app's own RatingBar widget class, not android.widget.RatingBar. The view under
   * rating_bar must be of that class, or bind fails on the cast.
   */
  @NonNull
  public final RatingBar ratingBar;

  private ItemModifyCampaignBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView campaignCommentCount, @NonNull ShapeImageView campaignImg,
      @NonNull TextView campaignName, @NonNull TextView campaignPoint,
      @NonNull TextView campaignSellCount, @NonNull TextView campaignTime,
      @NonNull TextView createTime, @NonNull RoundTextView delete,
      @NonNull TextView goodsSchedules, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.campaignCommentCount = campaignCommentCount;
    this.campaignImg = campaignImg;
    this.campaignName = campaignName;
    this.campaignPoint = campaignPoint;
    this.campaignSellCount = campaignSellCount;
    this.campaignTime = campaignTime;
    this.createTime = createTime;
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
  public static ItemModifyCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifyCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root layout params without adding it. The addView below
    // attaches it when requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_modify_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyCampaignBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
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

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.delete;
      // The ID resource is named delete. The assignment into RoundTextView throws
      // ClassCastException if that view has another class.
      RoundTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.goods_schedules;
      TextView goodsSchedules = ViewBindings.findChildViewById(rootView, id);
      if (goodsSchedules == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root cast to RoundLinearLayout comes last, after all ten children were found. A root
      // of another type fails here with ClassCastException instead of the missing-view exception.
      return new ItemModifyCampaignBinding((RoundLinearLayout) rootView, campaignCommentCount,
          campaignImg, campaignName, campaignPoint, campaignSellCount, campaignTime, createTime,
          delete, goodsSchedules, ratingBar);
    }
    // For example, with campaign_img present but campaign_name absent, id holds R.id.campaign_name
    // at the break, and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
