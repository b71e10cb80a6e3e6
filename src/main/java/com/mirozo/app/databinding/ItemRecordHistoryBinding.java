/*
 * Binds item_record_history, a LinearLayout row of four TextViews: coin, orderNum, orderState and
 * payTime. inflate parses the layout and passes it to bind, which collects all four or throws for
 * the first one missing.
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

public final class ItemRecordHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView payTime;

  private ItemRecordHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView coin,
      @NonNull TextView orderNum, @NonNull TextView orderState, @NonNull TextView payTime) {
    this.rootView = rootView;
    this.coin = coin;
    this.orderNum = orderNum;
    this.orderState = orderState;
    this.payTime = payTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_* attributes become matching layout params, while the
    // fixed false leaves attaching to the check below.
    View root = inflater.inflate(R.layout.item_record_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it pointing at the missing view; the order is coin,
    // order_num, order_state, pay_time.
    int id;
    missingId: {
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      return new ItemRecordHistoryBinding((LinearLayout) rootView, coin, orderNum, orderState,
          payTime);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
