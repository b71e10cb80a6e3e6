/*
 * Wraps the inflated item_referee_campaign_schedule layout, a LinearLayout root with four
 * TextViews and one RoundTextView, as typed fields so callers skip repeated findViewById calls.
 * Both inflate overloads end in bind, which resolves every child by id once and passes the results
 * to the private constructor. Nothing else creates an instance. The fields are final and set only
 * there, so a binding stays tied to one view tree for its whole life.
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
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemRefereeCampaignScheduleBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. Because it is declared as a LinearLayout, bind
   * succeeds only for a layout whose root is a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundTextView modifyTag;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView yearMonth;

  private ItemRefereeCampaignScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull RoundTextView modifyTag, @NonNull TextView msg, @NonNull TextView state,
      @NonNull TextView yearMonth) {
    this.rootView = rootView;
    this.date = date;
    this.modifyTag = modifyTag;
    this.msg = msg;
    this.state = state;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefereeCampaignScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefereeCampaignScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, because inflating with attach set to true would return the parent
    // instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_referee_campaign_schedule, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, so the
    // flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefereeCampaignScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order. If date is present and modify_tag is absent, id is left as
    // R.id.modify_tag and msg, state and year_month are never searched.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.modify_tag;
      RoundTextView modifyTag = ViewBindings.findChildViewById(rootView, id);
      if (modifyTag == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.year_month;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      // This line is reached only after all five children were found. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      return new ItemRefereeCampaignScheduleBinding((LinearLayout) rootView, date, modifyTag, msg,
          state, yearMonth);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/modify_tag
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
