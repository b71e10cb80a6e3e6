/*
 * Binds the item_select_schedules layout, whose root is a RoundLinearLayout holding two TextViews.
 * inflate hands the root to bind, which looks up num and time by id and throws, naming the first
 * one missing. The schedulesBg field is not a separate child: it is the root itself, so it and
 * getRoot return the same object.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ItemSelectSchedulesBinding implements ViewBinding {
  /**
   * This is declared as a RoundLinearLayout, so the layout root must be of that type or a subclass
   * for bind to succeed.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView num;

  /**
   * This refers to the same view as rootView. Changes made through either field affect the one
   * background view.
   */
  @NonNull
  public final RoundLinearLayout schedulesBg;

  @NonNull
  public final TextView time;

  private ItemSelectSchedulesBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView num,
      @NonNull RoundLinearLayout schedulesBg, @NonNull TextView time) {
    this.rootView = rootView;
    this.num = num;
    this.schedulesBg = schedulesBg;
    this.time = time;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the item root. A non-null parent supplies only
    // layout params.
    View root = inflater.inflate(R.layout.item_select_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSchedulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only num and time are searched, because schedulesBg needs no lookup and so can never be the
    // reported missing id.
    missingId: {
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The root is reused directly because findChildViewById searches only the root's
      // descendants. This cast throws a ClassCastException, not the missing-id error, if the root
      // is another type.
      RoundLinearLayout schedulesBg = (RoundLinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemSelectSchedulesBinding((RoundLinearLayout) rootView, num, schedulesBg, time);
    }
    // If num is present but time is absent, id is R.id.time and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
