/*
 * Binds item_referee_campaign_order, a RoundFrameLayout card with campaign name, number, photo,
 * two prices and time, club name and photo, errorLayout with orderErrorNumber, and the order
 * button, number and type. The short inflate forwards to the long one, which parses the layout,
 * attaches it if asked and calls bind. bind resolves thirteen children in the same order as the
 * constructor parameters and stops at the first one absent, throwing with its resource name.
 * Otherwise it casts the root and constructs the binding with every field set.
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

public final class ItemRefereeCampaignOrderBinding implements ViewBinding {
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
  public final TextView campaignPriceOther;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ShapeImageView clubPhoto;

  /**
   * A RelativeLayout container rather than a leaf view; like every other field it must be present
   * in the layout, or bind throws.
   */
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

  /**
   * Private, so instances come only from bind, which passes only views it found; none of the
   * fields is ever null.
   */
  private ItemRefereeCampaignOrderBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView campaignName, @NonNull TextView campaignNum,
      @NonNull ShapeImageView campaignPhoto, @NonNull TextView campaignPrice,
      @NonNull TextView campaignPriceOther, @NonNull TextView campaignTime,
      @NonNull TextView clubName, @NonNull ShapeImageView clubPhoto,
      @NonNull RelativeLayout errorLayout, @NonNull TextView orderBtn,
      @NonNull TextView orderErrorNumber, @NonNull TextView orderNumber,
      @NonNull TextView orderType) {
    this.rootView = rootView;
    this.campaignName = campaignName;
    this.campaignNum = campaignNum;
    this.campaignPhoto = campaignPhoto;
    this.campaignPrice = campaignPrice;
    this.campaignPriceOther = campaignPriceOther;
    this.campaignTime = campaignTime;
    this.clubName = clubName;
    this.clubPhoto = clubPhoto;
    this.errorLayout = errorLayout;
    this.orderBtn = orderBtn;
    this.orderErrorNumber = orderErrorNumber;
    this.orderNumber = orderNumber;
    this.orderType = orderType;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefereeCampaignOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null, so the root's layout_* attributes are not turned into layout params and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefereeCampaignOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; the addView below dereferences parent, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_referee_campaign_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefereeCampaignOrderBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; breaking out of the labeled block missingId skips
    // construction as soon as any view is null.
    int id;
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

      // Project ShapeImageView, not Material's ShapeableImageView; the lookup's inferred cast must
      // match the layout's view class, or bind throws ClassCastException.
      id = R.id.campaign_photo;
      ShapeImageView campaignPhoto = ViewBindings.findChildViewById(rootView, id);
      if (campaignPhoto == null) {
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

      // E.g. if error_layout is absent, eight lookups succeed, id becomes R.id.error_layout, the
      // break skips the remaining four, and the message names error_layout.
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

      // Argument order mirrors the constructor; many of the arguments are TextViews, so two
      // swapped ones would still compile.
      return new ItemRefereeCampaignOrderBinding((RoundFrameLayout) rootView, campaignName,
          campaignNum, campaignPhoto, campaignPrice, campaignPriceOther, campaignTime, clubName,
          clubPhoto, errorLayout, orderBtn, orderErrorNumber, orderNumber, orderType);
    }
    // The local String reuses the label's name; labels and variables are in separate namespaces,
    // so this compiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
