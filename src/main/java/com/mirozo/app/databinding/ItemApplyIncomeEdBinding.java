/*
 * Inflates the item_apply_income_ed layout and holds its LinearLayout root with four TextViews:
 * coin, message, time and year-month. Calls flow from inflate to bind to the private constructor.
 * bind can also be called alone on a view inflated elsewhere, provided that view has the same
 * children. The first child ID not found makes bind throw NullPointerException with that ID's
 * resource name. The children and their order match the item_apply_income_ing binding; only the
 * inflated layout differs.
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

public final class ItemApplyIncomeEdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyCoin;

  @NonNull
  public final TextView applyMsg;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView yearMonth;

  private ItemApplyIncomeEdBinding(@NonNull LinearLayout rootView, @NonNull TextView applyCoin,
      @NonNull TextView applyMsg, @NonNull TextView applyTime, @NonNull TextView yearMonth) {
    this.rootView = rootView;
    this.applyCoin = applyCoin;
    this.applyMsg = applyMsg;
    this.applyTime = applyTime;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyIncomeEdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyIncomeEdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root. The root is attached to parent
    // separately afterwards, and only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_apply_income_ed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyIncomeEdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups go apply_coin, apply_msg, apply_time, year_month. If, say, apply_time is absent, the
    // break leaves id at apply_time, and year_month is never looked up.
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

      id = R.id.year_month;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so another root type throws
      // ClassCastException here.
      return new ItemApplyIncomeEdBinding((LinearLayout) rootView, applyCoin, applyMsg, applyTime,
          yearMonth);
    }
    // Reached only by a break. id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
