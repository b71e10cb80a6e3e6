/*
 * Wraps an inflated date-range screen layout, typed as a RelativeLayout root, and gives direct
 * typed access to its action bar views, two text fields and two RoundTextView buttons. Callers
 * either inflate the layout through one of the inflate overloads, which always end in bind, or
 * call bind on a view they inflated themselves. bind finds each child in a fixed order and builds
 * the object only when all seven exist. Otherwise it throws with the resource name of the first
 * absent view. The object holds no state beyond these final view references, so it can be used in
 * any order once built.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityROtherDateCampaignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final EditText endTime;

  @NonNull
  public final RoundTextView resetBtn;

  @NonNull
  public final EditText startTime;

  @NonNull
  public final RoundTextView sureBtn;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the public fields can
   * hold null.
   */
  private ActivityROtherDateCampaignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull EditText endTime, @NonNull RoundTextView resetBtn,
      @NonNull EditText startTime, @NonNull RoundTextView sureBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.endTime = endTime;
    this.resetBtn = resetBtn;
    this.startTime = startTime;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityROtherDateCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityROtherDateCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply; attaching is deferred to the next step
    // because an inflater told to attach returns the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_r_other_date_campaign, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityROtherDateCampaignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed check leaves this block with id still set to the view that failed. Reaching the
    // return means all seven were found. If both end_time and start_time are absent, end_time is
    // reported because it is checked first.
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById is generic, so the assignment casts its result; a child of another class
      // throws ClassCastException here instead of the missing-view error.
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

      id = R.id.end_time;
      EditText endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      RoundTextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.start_time;
      EditText startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout; any other root type fails with
      // ClassCastException at this cast.
      return new ActivityROtherDateCampaignBinding((RelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, endTime, resetBtn, startTime, sureBtn);
    }
    // getResourceName yields the full package:type/name form, so the message reads, for example,
    // Missing required view with ID: com.mirozo.app:id/reset_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
