/*
 * Gives typed access to the eighteen views of the activity_put_campaign_order layout. They cover
 * the action bar, campaign details, price texts, plus and minus buttons, a selected-count view and
 * a pay button. Both inflate overloads create the tree from the layout and pass its root to bind.
 * bind searches for each id in a fixed order and calls the private constructor only when all are
 * present. A missing id aborts with a NullPointerException naming it, so a partly filled binding
 * is never returned. All fields are final and point into the tree that getRoot returns.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ActivityPutCampaignOrderBinding implements ViewBinding {
  /**
   * The layout's root, held privately and returned through getRoot. All public fields are views
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView addBtn;

  /**
   * Declared as the app's ShapeImageView. The view under campaign_img must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeImageView campaignImg;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView campaignState;

  @NonNull
  public final TextView campaignStateMsg;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final TextView lastNumView;

  @NonNull
  public final TextView originalPrice;

  /**
   * Uses the app's RoundTextView rather than a plain TextView. The same holds for selectNumView
   * below, so both ids must map to that class in the layout.
   */
  @NonNull
  public final RoundTextView payBtn;

  @NonNull
  public final TextView payNum;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView preferential;

  @NonNull
  public final ImageView reduceBtn;

  @NonNull
  public final RoundTextView selectNumView;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private, so the only instances are the ones bind creates once all eighteen views are found.
   */
  private ActivityPutCampaignOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView addBtn,
      @NonNull ShapeImageView campaignImg, @NonNull TextView campaignName,
      @NonNull TextView campaignState, @NonNull TextView campaignStateMsg,
      @NonNull TextView campaignTime, @NonNull TextView lastNumView,
      @NonNull TextView originalPrice, @NonNull RoundTextView payBtn, @NonNull TextView payNum,
      @NonNull TextView payPrice, @NonNull TextView preferential, @NonNull ImageView reduceBtn,
      @NonNull RoundTextView selectNumView, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.addBtn = addBtn;
    this.campaignImg = campaignImg;
    this.campaignName = campaignName;
    this.campaignState = campaignState;
    this.campaignStateMsg = campaignStateMsg;
    this.campaignTime = campaignTime;
    this.lastNumView = lastNumView;
    this.originalPrice = originalPrice;
    this.payBtn = payBtn;
    this.payNum = payNum;
    this.payPrice = payPrice;
    this.preferential = preferential;
    this.reduceBtn = reduceBtn;
    this.selectNumView = selectNumView;
    this.unitPrice = unitPrice;
  }

  /**
   * Returns the root as a LinearLayout, saving callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutCampaignOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific LayoutParams and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutCampaignOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. parent only influences the generated
    // LayoutParams here.
    View root = inflater.inflate(R.layout.activity_put_campaign_order, parent, false);
    // Attaching by hand after inflation. parent has to be non-null in this branch or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an existing view tree. The tree must contain every id below, and rootView must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityPutCampaignOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every check records its id first, so a break leaves id on the view that was not found.
    // Example: if the tree has everything up to original_price but no pay_btn, the twelfth check
    // breaks with id = R.id.pay_btn, and pay_num through unit_price are never looked up.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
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

      id = R.id.campaign_state;
      TextView campaignState = ViewBindings.findChildViewById(rootView, id);
      if (campaignState == null) {
        break missingId;
      }

      id = R.id.campaign_state_msg;
      TextView campaignStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (campaignStateMsg == null) {
        break missingId;
      }

      id = R.id.campaign_time;
      TextView campaignTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.last_num_view;
      TextView lastNumView = ViewBindings.findChildViewById(rootView, id);
      if (lastNumView == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      RoundTextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_num;
      TextView payNum = ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.preferential;
      TextView preferential = ViewBindings.findChildViewById(rootView, id);
      if (preferential == null) {
        break missingId;
      }

      id = R.id.reduce_btn;
      ImageView reduceBtn = ViewBindings.findChildViewById(rootView, id);
      if (reduceBtn == null) {
        break missingId;
      }

      id = R.id.select_num_view;
      RoundTextView selectNumView = ViewBindings.findChildViewById(rootView, id);
      if (selectNumView == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views. The cast throws
      // ClassCastException when the root is not a LinearLayout.
      return new ActivityPutCampaignOrderBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, addBtn, campaignImg, campaignName, campaignState,
          campaignStateMsg, campaignTime, lastNumView, originalPrice, payBtn, payNum, payPrice,
          preferential, reduceBtn, selectNumView, unitPrice);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the exception message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
