/*
 * Inflates the item_apply_income_ing layout and keeps its LinearLayout root and four TextViews for
 * coin, message, time and year-month. Each inflate overload ends in bind, which finds every child
 * by ID and hands them to the private constructor. bind throws NullPointerException naming the
 * first child it cannot find, so any binding it returns has all fields non-null. The children and
 * lookup order match the item_apply_income_ed binding; only the layout resource differs.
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

public final class ItemApplyIncomeIngBinding implements ViewBinding {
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

  private ItemApplyIncomeIngBinding(@NonNull LinearLayout rootView, @NonNull TextView applyCoin,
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
  public static ItemApplyIncomeIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyIncomeIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root instead of the parent. When
    // attachToParent is true the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.item_apply_income_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyIncomeIngBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The block's return is the success exit. Any break jumps past it to the throw, carrying the
    // ID of the lookup that failed.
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

      // year_month is checked last. A layout that lacks only this view still fails bind, after the
      // other three lookups have succeeded.
      id = R.id.year_month;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      return new ItemApplyIncomeIngBinding((LinearLayout) rootView, applyCoin, applyMsg, applyTime,
          yearMonth);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
