/*
 * Binds the seven children of the item_campaign_schedule_user layout to typed fields under a
 * LinearLayout root. Both inflate methods end in bind. bind finds each view by id and either
 * builds the binding from all of them or throws, naming the first id it could not find.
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

/**
 * All fields are final and non-null once bind returns.
 */
public final class ItemCampaignScheduleUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignNum;

  @NonNull
  public final TextView campaignPrice;

  @NonNull
  public final TextView campaignPriceOther;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  private ItemCampaignScheduleUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignNum, @NonNull TextView campaignPrice,
      @NonNull TextView campaignPriceOther, @NonNull TextView time, @NonNull ImageView userLevel,
      @NonNull TextView userName, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.campaignNum = campaignNum;
    this.campaignPrice = campaignPrice;
    this.campaignPriceOther = campaignPriceOther;
    this.time = time;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from XML are ignored.
   */
  @NonNull
  public static ItemCampaignScheduleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignScheduleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done below, so bind always gets
    // this layout's root.
    View root = inflater.inflate(R.layout.item_campaign_schedule_user, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order, and the first null result ends the search.
   */
  @NonNull
  public static ItemCampaignScheduleUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.campaign_num;
      TextView campaignNum = ViewBindings.findChildViewById(rootView, id);
      if (campaignNum == null) {
        break missingId;
      }

      id = R.id.campaign_price;
      TextView campaignPrice = ViewBindings.findChildViewById(rootView, id);
      if (campaignPrice == null) {
        break missingId;
      }

      id = R.id.campaign_price_other;
      TextView campaignPriceOther = ViewBindings.findChildViewById(rootView, id);
      if (campaignPriceOther == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Held as ImageView like userPhoto, so any ImageView subclass declared for this id will
      // bind.
      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces only after every child has been
      // found.
      return new ItemCampaignScheduleUserBinding((LinearLayout) rootView, campaignNum,
          campaignPrice, campaignPriceOther, time, userLevel, userName, userPhoto);
    }
    // The resource name of the failed id makes the exception message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
