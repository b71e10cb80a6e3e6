/*
 * Binds the item_club_campaign layout's LinearLayout root and its four TextViews, giving callers
 * typed fields in place of id lookups. Inflation flows through the three-argument inflate into
 * bind. bind resolves the children in order and throws on the first one that is absent, naming it
 * by resource name.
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

public final class ItemClubCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignMsg;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView unitPrice;

  private ItemClubCampaignBinding(@NonNull LinearLayout rootView, @NonNull TextView campaignMsg,
      @NonNull TextView campaignName, @NonNull TextView originalPrice,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.campaignMsg = campaignMsg;
    this.campaignName = campaignName;
    this.originalPrice = originalPrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and has no container layout params. Callers add it to
    // a view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so the method returns
    // the layout root whatever attachToParent is. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_club_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubCampaignBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Example: if original_price is missing, id has already moved past campaign_msg and
      // campaign_name, so the exception names original_price. unit_price is then never checked.
      id = R.id.campaign_msg;
      TextView campaignMsg = ViewBindings.findChildViewById(rootView, id);
      if (campaignMsg == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // All four children are non-null at this point. The cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown instead of the missing-view error.
      return new ItemClubCampaignBinding((LinearLayout) rootView, campaignMsg, campaignName,
          originalPrice, unitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
