/*
 * Turns the campaign report screen's layout into one object holding typed, non-null references to
 * its LinearLayout root and eight child views, two of them RecyclerViews. The inflate overloads
 * produce the root and always pass it to bind. bind finds each child by id in a fixed order and
 * constructs the binding only when none is missing. Otherwise it throws a NullPointerException
 * that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityCampaignReportBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to LinearLayout.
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
  public final RoundTextView dateText;

  @NonNull
  public final RecyclerView monthRecycler;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final RoundTextView typeBtn;

  @NonNull
  public final RecyclerView yearRecycler;

  private ActivityCampaignReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull RoundTextView dateText,
      @NonNull RecyclerView monthRecycler, @NonNull LinearLayout selectLayout,
      @NonNull RoundTextView typeBtn, @NonNull RecyclerView yearRecycler) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.dateText = dateText;
    this.monthRecycler = monthRecycler;
    this.selectLayout = selectLayout;
    this.typeBtn = typeBtn;
    this.yearRecycler = yearRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the view is never attached at this
    // step.
    View root = inflater.inflate(R.layout.activity_campaign_report, parent, false);
    // A true flag with a null parent throws, since addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; with
      // date_text and year_recycler both absent, the message names date_text.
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

      id = R.id.date_text;
      RoundTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.month_recycler;
      RecyclerView monthRecycler = ViewBindings.findChildViewById(rootView, id);
      if (monthRecycler == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.type_btn;
      RoundTextView typeBtn = ViewBindings.findChildViewById(rootView, id);
      if (typeBtn == null) {
        break missingId;
      }

      id = R.id.year_recycler;
      RecyclerView yearRecycler = ViewBindings.findChildViewById(rootView, id);
      if (yearRecycler == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException for any other
      // root type.
      return new ActivityCampaignReportBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, dateText, monthRecycler, selectLayout, typeBtn,
          yearRecycler);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns that
    // number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
