/*
 * Gives typed access to the four TextViews of the item_referee_income layout under its
 * LinearLayout root. Either inflate overload inflates the layout and hands its root to bind. bind
 * resolves each child by id and builds the instance through the private constructor, the only
 * place the final fields are set. A missing child is reported by its resource name rather than
 * returned as null.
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

public final class ItemRefereeIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView yearMonth;

  private ItemRefereeIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView payTime,
      @NonNull TextView payWay, @NonNull TextView price, @NonNull TextView yearMonth) {
    this.rootView = rootView;
    this.payTime = payTime;
    this.payWay = payWay;
    this.price = price;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefereeIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attach, so the caller chooses where the row is added and
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefereeIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is forced to false so that the returned View is the item root, not the
    // parent. The parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.item_referee_income, parent, false);
    // A true flag needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefereeIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in the order pay_time, pay_way, price, year_month. Only the first
    // absent one is named, so a layout missing both price and year_month reports price.
    missingId: {
      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_way;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.year_month;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Another root type throws a
      // ClassCastException here instead of a missing-id error.
      return new ItemRefereeIncomeBinding((LinearLayout) rootView, payTime, payWay, price,
          yearMonth);
    }
    // This runs only after a break, because a full pass returns from inside the block. So id here
    // always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
