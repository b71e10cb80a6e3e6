/*
 * Inflates the item_apply_income layout and keeps its LinearLayout root and three TextViews for
 * coin, message and time. Both inflate overloads inflate the layout and then call bind. bind
 * resolves each child by ID and passes them to the private constructor. A missing child stops bind
 * with a NullPointerException that names its resource, so callers never receive a partly filled
 * binding.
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

public final class ItemApplyIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyCoin;

  @NonNull
  public final TextView applyMsg;

  @NonNull
  public final TextView applyTime;

  private ItemApplyIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView applyCoin,
      @NonNull TextView applyMsg, @NonNull TextView applyTime) {
    this.rootView = rootView;
    this.applyCoin = applyCoin;
    this.applyMsg = applyMsg;
    this.applyTime = applyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. That way inflate returns the layout root, not the
    // parent, and bind receives that root. The root is added to parent by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_apply_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyIncomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // IDs are tried in the order apply_coin, apply_msg, apply_time. The local id is reassigned
    // before each lookup, so after a break it holds the first failing ID.
    missingId: {
      id = R.id.apply_coin;
      TextView applyCoin = ViewBindings.findChildViewById(rootView, id);
      if (applyCoin == null) {
        break missingId;
      }

      id = R.id.apply_msg;
      TextView applyMsg = ViewBindings.findChildViewById(rootView, id);
      if (applyMsg == null) {
        break missingId;
      }

      id = R.id.apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      // This return exits the method directly. The statements after the block run only when a
      // break left it.
      return new ItemApplyIncomeBinding((LinearLayout) rootView, applyCoin, applyMsg, applyTime);
    }
    // The numeric ID is turned into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
