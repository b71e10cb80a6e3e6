/*
 * Binds the form layout for publishing a campaign: an action bar with a confirm button, text
 * inputs, rounded input fields, counters, a list and text labels. Callers obtain the holder
 * through inflate, which creates and optionally attaches the tree, or through bind on an existing
 * tree. bind resolves all twenty children in one fixed sequence, then builds the holder. The first
 * id that can't be found stops the sequence and is reported by resource name. The root is held
 * only privately and exposed through getRoot, with no public field for it.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;

public final class ActivityIssueCampaignBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind fills it by casting the tree's root, which is never searched
   * for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * Declared as a LinearLayout here, so the view behind actionbar_layout in this layout must be a
   * LinearLayout or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final Button actionbarSure;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final EditText campaignDescription;

  @NonNull
  public final TextView campaignDescriptionCount;

  @NonNull
  public final EditText campaignEndTime;

  @NonNull
  public final TextView campaignImageCount;

  @NonNull
  public final RoundEditTextView campaignLimit;

  @NonNull
  public final RoundEditTextView campaignLowest;

  @NonNull
  public final EditText campaignName;

  @NonNull
  public final TextView campaignNameCount;

  @NonNull
  public final RoundEditTextView campaignNum;

  @NonNull
  public final RoundEditTextView campaignOriginal;

  @NonNull
  public final RoundEditTextView campaignScheduleRule;

  @NonNull
  public final EditText campaignStartTime;

  @NonNull
  public final RoundEditTextView campaignUnit;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reducePrice;

  /**
   * Private and reachable only from bind, which passes views it has found; references are stored
   * as given and never replaced.
   */
  private ActivityIssueCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull Button actionbarSure, @NonNull TextView actionbarTitle,
      @NonNull EditText campaignDescription, @NonNull TextView campaignDescriptionCount,
      @NonNull EditText campaignEndTime, @NonNull TextView campaignImageCount,
      @NonNull RoundEditTextView campaignLimit, @NonNull RoundEditTextView campaignLowest,
      @NonNull EditText campaignName, @NonNull TextView campaignNameCount,
      @NonNull RoundEditTextView campaignNum, @NonNull RoundEditTextView campaignOriginal,
      @NonNull RoundEditTextView campaignScheduleRule, @NonNull EditText campaignStartTime,
      @NonNull RoundEditTextView campaignUnit, @NonNull TextView protocolText,
      @NonNull RecyclerView recyclerView, @NonNull TextView reducePrice) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSure = actionbarSure;
    this.actionbarTitle = actionbarTitle;
    this.campaignDescription = campaignDescription;
    this.campaignDescriptionCount = campaignDescriptionCount;
    this.campaignEndTime = campaignEndTime;
    this.campaignImageCount = campaignImageCount;
    this.campaignLimit = campaignLimit;
    this.campaignLowest = campaignLowest;
    this.campaignName = campaignName;
    this.campaignNameCount = campaignNameCount;
    this.campaignNum = campaignNum;
    this.campaignOriginal = campaignOriginal;
    this.campaignScheduleRule = campaignScheduleRule;
    this.campaignStartTime = campaignStartTime;
    this.campaignUnit = campaignUnit;
    this.protocolText = protocolText;
    this.recyclerView = recyclerView;
    this.reducePrice = reducePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The caller adds getRoot() itself, for
   * instance by passing it to setContentView.
   */
  @NonNull
  public static ActivityIssueCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the new root, which bind requires. When parent is
    // non-null it still provides the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_issue_campaign, parent, false);
    // addView is called on parent unchecked, so attachToParent set to true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueCampaignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twenty lookups share this block. Each assigns id first, so when a check breaks out, id names
    // the view that failed. Views are checked in this order, so if campaign_num and reduce_price
    // are both absent, campaign_num is reported and reduce_price is never searched.
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first match when two views share an id. The result is cast to the declared type when
      // assigned.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_sure;
      Button actionbarSure = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSure == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.campaign_description;
      EditText campaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_description_count;
      TextView campaignDescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescriptionCount == null) {
        break missingId;
      }

      id = R.id.campaign_end_time;
      EditText campaignEndTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignEndTime == null) {
        break missingId;
      }

      id = R.id.campaign_image_count;
      TextView campaignImageCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignImageCount == null) {
        break missingId;
      }

      id = R.id.campaign_limit;
      RoundEditTextView campaignLimit = ViewBindings.findChildViewById(rootView, id);
      if (campaignLimit == null) {
        break missingId;
      }

      id = R.id.campaign_lowest;
      RoundEditTextView campaignLowest = ViewBindings.findChildViewById(rootView, id);
      if (campaignLowest == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      EditText campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_name_count;
      TextView campaignNameCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignNameCount == null) {
        break missingId;
      }

      id = R.id.campaign_num;
      RoundEditTextView campaignNum = ViewBindings.findChildViewById(rootView, id);
      if (campaignNum == null) {
        break missingId;
      }

      id = R.id.campaign_original;
      RoundEditTextView campaignOriginal = ViewBindings.findChildViewById(rootView, id);
      if (campaignOriginal == null) {
        break missingId;
      }

      id = R.id.campaign_schedule_rule;
      RoundEditTextView campaignScheduleRule = ViewBindings.findChildViewById(rootView, id);
      if (campaignScheduleRule == null) {
        break missingId;
      }

      id = R.id.campaign_start_time;
      EditText campaignStartTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignStartTime == null) {
        break missingId;
      }

      id = R.id.campaign_unit;
      RoundEditTextView campaignUnit = ViewBindings.findChildViewById(rootView, id);
      if (campaignUnit == null) {
        break missingId;
      }

      id = R.id.protocol_text;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reduce_price;
      TextView reducePrice = ViewBindings.findChildViewById(rootView, id);
      if (reducePrice == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views. The cast of rootView happens
      // here, after every search, so a root of the wrong type throws ClassCastException rather
      // than a missing-view error.
      return new ActivityIssueCampaignBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarSure, actionbarTitle, campaignDescription,
          campaignDescriptionCount, campaignEndTime, campaignImageCount, campaignLimit,
          campaignLowest, campaignName, campaignNameCount, campaignNum, campaignOriginal,
          campaignScheduleRule, campaignStartTime, campaignUnit, protocolText, recyclerView,
          reducePrice);
    }
    // Only a break leads here. The int id is turned into its package:type/entry name, so a missing
    // campaign_end_time produces "Missing required view with ID: <package>:id/campaign_end_time".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not returned as null, so callers of bind and inflate get
    // either a complete holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
