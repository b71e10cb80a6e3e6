/*
 * Binds the apply_income_header layout: a LinearLayout root with an income EditText, the text
 * views allApply and usablePrice, and a RoundTextView named apply. The inflate overloads inflate
 * detached, attach via addView only on request, then call bind. bind resolves the four views in
 * order and throws naming the first one not found.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ApplyIncomeHeaderBinding implements ViewBinding {
  /**
   * Cast in bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allApply;

  @NonNull
  public final RoundTextView apply;

  @NonNull
  public final EditText income;

  @NonNull
  public final TextView usablePrice;

  /**
   * Private; only bind calls it, after all four lookups return non-null views.
   */
  private ApplyIncomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView allApply,
      @NonNull RoundTextView apply, @NonNull EditText income, @NonNull TextView usablePrice) {
    this.rootView = rootView;
    this.allApply = allApply;
    this.apply = apply;
    this.income = income;
    this.usablePrice = usablePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the returned view is the inflated root; addView below handles the requested
    // attach.
    View root = inflater.inflate(R.layout.apply_income_header, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyIncomeHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any failed lookup breaks out past the return, with id left at the id that failed.
    missingId: {
      id = R.id.all_apply;
      TextView allApply = ViewBindings.findChildViewById(rootView, id);
      if (allApply == null) {
        break missingId;
      }

      // The id and field are both named apply; a view type other than RoundTextView under this id
      // fails the unchecked cast with ClassCastException.
      id = R.id.apply;
      RoundTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.income;
      EditText income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.usable_price;
      TextView usablePrice = ViewBindings.findChildViewById(rootView, id);
      if (usablePrice == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ApplyIncomeHeaderBinding((LinearLayout) rootView, allApply, apply, income,
          usablePrice);
    }
    // If usable_price is missing, the first three lookups pass and the message ends in
    // ":id/usable_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
