/*
 * Binds the views of the item_campaign_order layout, whose root is a RoundFrameLayout, to typed
 * fields. inflate produces the tree and passes its root to bind. bind resolves thirteen children
 * by id, two of them ShapeImageView and one a RelativeLayout, and builds the binding only when all
 * are present. Unlike the report layouts, no field aliases the root, so the root is reached only
 * through getRoot.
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
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * Field types must match the classes declared in the layout, because bind assigns each lookup
 * result straight to its typed local.
 */
public final class ItemCampaignOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete RoundFrameLayout type
   * instead of plain View.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView campaignNum;

  @NonNull
  public final ShapeImageView campaignPhoto;

  @NonNull
  public final TextView campaignPrice;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ShapeImageView clubPhoto;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final TextView orderErrorNumber;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView refundPrice;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument can be null.
   */
  private ItemCampaignOrderBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView campaignName, @NonNull TextView campaignNum,
      @NonNull ShapeImageView campaignPhoto, @NonNull TextView campaignPrice,
      @NonNull TextView campaignTime, @NonNull TextView clubName,
      @NonNull ShapeImageView clubPhoto, @NonNull RelativeLayout errorLayout,
      @NonNull TextView orderBtn, @NonNull TextView orderErrorNumber,
      @NonNull TextView orderNumber, @NonNull TextView orderType, @NonNull TextView refundPrice) {
    this.rootView = rootView;
    this.campaignName = campaignName;
    this.campaignNum = campaignNum;
    this.campaignPhoto = campaignPhoto;
    this.campaignPrice = campaignPrice;
    this.campaignTime = campaignTime;
    this.clubName = clubName;
    this.clubPhoto = clubPhoto;
    this.errorLayout = errorLayout;
    this.orderBtn = orderBtn;
    this.orderErrorNumber = orderErrorNumber;
    this.orderNumber = orderNumber;
    this.orderType = orderType;
    this.refundPrice = refundPrice;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ItemCampaignOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build matching layout params while
    // still returning this layout's own root.
    View root = inflater.inflate(R.layout.item_campaign_order, parent, false);
    // Attaching calls parent.addView directly, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing id in declaration order, so if campaign_name and refund_price
   * are both absent, only campaign_name is reported.
   */
  @NonNull
  public static ItemCampaignOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Labelled block: any failed lookup breaks out to the exception code after it.
    missingId: {
      id = R.id.campaign_name;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_num;
      TextView campaignNum = ViewBindings.findChildViewById(rootView, id);
      if (campaignNum == null) {
        break missingId;
      }

      id = R.id.campaign_photo;
      // The lookup is generic, so the result is cast to ShapeImageView when assigned; a plain
      // ImageView with this id would throw ClassCastException here.
      ShapeImageView campaignPhoto = ViewBindings.findChildViewById(rootView, id);
      if (campaignPhoto == null) {
        break missingId;
      }

      id = R.id.campaign_price;
      TextView campaignPrice = ViewBindings.findChildViewById(rootView, id);
      if (campaignPrice == null) {
        break missingId;
      }

      id = R.id.campaign_time;
      TextView campaignTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_photo;
      ShapeImageView clubPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clubPhoto == null) {
        break missingId;
      }

      id = R.id.error_layout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.order_btn;
      TextView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.order_error_number;
      TextView orderErrorNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderErrorNumber == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.refund_price;
      TextView refundPrice = ViewBindings.findChildViewById(rootView, id);
      if (refundPrice == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemCampaignOrderBinding((RoundFrameLayout) rootView, campaignName, campaignNum,
          campaignPhoto, campaignPrice, campaignTime, clubName, clubPhoto, errorLayout, orderBtn,
          orderErrorNumber, orderNumber, orderType, refundPrice);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
