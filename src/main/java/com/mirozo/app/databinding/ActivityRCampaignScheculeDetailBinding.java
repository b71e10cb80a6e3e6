/*
 * Gives typed access to the views of the activity_r_campaign_schecule_detail layout, whose root is
 * a FrameLayout. Callers either inflate the layout with one of the inflate overloads or wrap a
 * view tree they already have with bind. Both paths end in bind, which looks up every required
 * descendant by id and stops at the first one it cannot find. The resulting object holds only
 * final references, set once in the private constructor, so it never changes after creation.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

/**
 * An instance exists only after all twenty-one descendant lookups in bind have succeeded, so no
 * field is ever null.
 */
public final class ActivityRCampaignScheculeDetailBinding implements ViewBinding {
  /**
   * Kept private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final View bottomBgView;

  @NonNull
  public final RoundLinearLayout bottomDefaultLayout;

  @NonNull
  public final RoundLinearLayout bottomLayout;

  /**
   * The RoundEditTextView fields mostly come in pairs, a plain one and one ending in Default, each
   * with its own id. bind requires both members of every pair. campaignOffDefault has no plain
   * partner.
   */
  @NonNull
  public final RoundEditTextView campaignLimit;

  @NonNull
  public final RoundEditTextView campaignLimitDefault;

  @NonNull
  public final RoundEditTextView campaignLowest;

  @NonNull
  public final RoundEditTextView campaignLowestDefault;

  @NonNull
  public final RoundEditTextView campaignNum;

  @NonNull
  public final RoundEditTextView campaignNumDefault;

  @NonNull
  public final RoundEditTextView campaignOffDefault;

  @NonNull
  public final RoundEditTextView campaignOriginal;

  @NonNull
  public final RoundEditTextView campaignOriginalDefault;

  @NonNull
  public final RoundEditTextView campaignUnit;

  @NonNull
  public final RoundEditTextView campaignUnitDefault;

  @NonNull
  public final RoundTextView putOrder;

  @NonNull
  public final RoundTextView putOrderDefault;

  @NonNull
  public final TextView reducePrice;

  @NonNull
  public final TextView reducePriceDefault;

  /**
   * This constructor is private, so bind is the only way to build an instance. It copies each
   * argument into the field of the same name without checks, because bind has already rejected
   * nulls. The argument order must match the call in bind: many neighbouring parameters share the
   * RoundEditTextView type, so swapping two would still compile but would wire the wrong views.
   */
  private ActivityRCampaignScheculeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull RelativeLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull View bottomBgView,
      @NonNull RoundLinearLayout bottomDefaultLayout, @NonNull RoundLinearLayout bottomLayout,
      @NonNull RoundEditTextView campaignLimit, @NonNull RoundEditTextView campaignLimitDefault,
      @NonNull RoundEditTextView campaignLowest, @NonNull RoundEditTextView campaignLowestDefault,
      @NonNull RoundEditTextView campaignNum, @NonNull RoundEditTextView campaignNumDefault,
      @NonNull RoundEditTextView campaignOffDefault, @NonNull RoundEditTextView campaignOriginal,
      @NonNull RoundEditTextView campaignOriginalDefault,
      @NonNull RoundEditTextView campaignUnit, @NonNull RoundEditTextView campaignUnitDefault,
      @NonNull RoundTextView putOrder, @NonNull RoundTextView putOrderDefault,
      @NonNull TextView reducePrice, @NonNull TextView reducePriceDefault) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.bottomBgView = bottomBgView;
    this.bottomDefaultLayout = bottomDefaultLayout;
    this.bottomLayout = bottomLayout;
    this.campaignLimit = campaignLimit;
    this.campaignLimitDefault = campaignLimitDefault;
    this.campaignLowest = campaignLowest;
    this.campaignLowestDefault = campaignLowestDefault;
    this.campaignNum = campaignNum;
    this.campaignNumDefault = campaignNumDefault;
    this.campaignOffDefault = campaignOffDefault;
    this.campaignOriginal = campaignOriginal;
    this.campaignOriginalDefault = campaignOriginalDefault;
    this.campaignUnit = campaignUnit;
    this.campaignUnitDefault = campaignUnitDefault;
    this.putOrder = putOrder;
    this.putOrderDefault = putOrderDefault;
    this.reducePrice = reducePrice;
    this.reducePriceDefault = reducePriceDefault;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRCampaignScheculeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing
    // attaches it. The caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater only so the root gets matching layout params; attaching is
   * done afterwards with addView, so bind always receives the layout's own root. When
   * attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityRCampaignScheculeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_r_campaign_schecule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but requires it to be a FrameLayout with all listed descendants. The root
   * cast happens only in the final return, so a missing id is reported before a wrong root type
   * would raise ClassCastException.
   */
  @NonNull
  public static ActivityRCampaignScheculeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup. When a null result breaks out of this labeled block,
    // id therefore still holds the id that was missing. If several are missing, only the first in
    // this order is reported; for example, a tree lacking both bottom_layout and put_order reports
    // bottom_layout.
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view has this id. Its result is generic, so a view of another class under this id
      // throws ClassCastException at the assignment rather than returning null.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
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

      id = R.id.bottom_bg_view;
      View bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.bottom_default_layout;
      RoundLinearLayout bottomDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomDefaultLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RoundLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.campaign_limit;
      RoundEditTextView campaignLimit = ViewBindings.findChildViewById(rootView, id);
      if (campaignLimit == null) {
        break missingId;
      }

      id = R.id.campaign_limit_default;
      RoundEditTextView campaignLimitDefault = ViewBindings.findChildViewById(rootView, id);
      if (campaignLimitDefault == null) {
        break missingId;
      }

      id = R.id.campaign_lowest;
      RoundEditTextView campaignLowest = ViewBindings.findChildViewById(rootView, id);
      if (campaignLowest == null) {
        break missingId;
      }

      id = R.id.campaign_lowest_default;
      RoundEditTextView campaignLowestDefault = ViewBindings.findChildViewById(rootView, id);
      if (campaignLowestDefault == null) {
        break missingId;
      }

      id = R.id.campaign_num;
      RoundEditTextView campaignNum = ViewBindings.findChildViewById(rootView, id);
      if (campaignNum == null) {
        break missingId;
      }

      id = R.id.campaign_num_default;
      RoundEditTextView campaignNumDefault = ViewBindings.findChildViewById(rootView, id);
      if (campaignNumDefault == null) {
        break missingId;
      }

      id = R.id.campaign_off_default;
      RoundEditTextView campaignOffDefault = ViewBindings.findChildViewById(rootView, id);
      if (campaignOffDefault == null) {
        break missingId;
      }

      id = R.id.campaign_original;
      RoundEditTextView campaignOriginal = ViewBindings.findChildViewById(rootView, id);
      if (campaignOriginal == null) {
        break missingId;
      }

      id = R.id.campaign_original_default;
      RoundEditTextView campaignOriginalDefault = ViewBindings.findChildViewById(rootView, id);
      if (campaignOriginalDefault == null) {
        break missingId;
      }

      id = R.id.campaign_unit;
      RoundEditTextView campaignUnit = ViewBindings.findChildViewById(rootView, id);
      if (campaignUnit == null) {
        break missingId;
      }

      id = R.id.campaign_unit_default;
      RoundEditTextView campaignUnitDefault = ViewBindings.findChildViewById(rootView, id);
      if (campaignUnitDefault == null) {
        break missingId;
      }

      id = R.id.put_order;
      RoundTextView putOrder = ViewBindings.findChildViewById(rootView, id);
      if (putOrder == null) {
        break missingId;
      }

      id = R.id.put_order_default;
      RoundTextView putOrderDefault = ViewBindings.findChildViewById(rootView, id);
      if (putOrderDefault == null) {
        break missingId;
      }

      id = R.id.reduce_price;
      TextView reducePrice = ViewBindings.findChildViewById(rootView, id);
      if (reducePrice == null) {
        break missingId;
      }

      id = R.id.reduce_price_default;
      TextView reducePriceDefault = ViewBindings.findChildViewById(rootView, id);
      if (reducePriceDefault == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument here is non-null.
      return new ActivityRCampaignScheculeDetailBinding((FrameLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, bottomBgView, bottomDefaultLayout, bottomLayout,
          campaignLimit, campaignLimitDefault, campaignLowest, campaignLowestDefault, campaignNum,
          campaignNumDefault, campaignOffDefault, campaignOriginal, campaignOriginalDefault,
          campaignUnit, campaignUnitDefault, putOrder, putOrderDefault, reducePrice,
          reducePriceDefault);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/put_order, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a partly filled binding, whenever the tree lacks any
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
