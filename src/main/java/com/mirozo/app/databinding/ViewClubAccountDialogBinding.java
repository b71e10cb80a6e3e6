/*
 * Inflates or wraps the view_club_account_dialog layout and keeps its RoundLinearLayout root with
 * four TextViews: three bank fields and a confirm button. Inflation always ends in bind, which
 * requires all four views before the private constructor stores them.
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

public final class ViewClubAccountDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final TextView bankBranch;

  @NonNull
  public final TextView bankCardNum;

  @NonNull
  public final TextView sureBtn;

  private ViewClubAccountDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView bankAccount, @NonNull TextView bankBranch, @NonNull TextView bankCardNum,
      @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.bankBranch = bankBranch;
    this.bankCardNum = bankCardNum;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root. The parent is added to
    // afterwards only when asked, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.view_club_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order bank_account, bank_branch, bank_card_num, sure_btn.
    // Whichever of them is missing first is left in id and named in the exception.
    missingId: {
      id = R.id.bank_account;
      TextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_branch;
      TextView bankBranch = ViewBindings.findChildViewById(rootView, id);
      if (bankBranch == null) {
        break missingId;
      }

      id = R.id.bank_card_num;
      TextView bankCardNum = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNum == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a RoundLinearLayout. Any other root type
      // throws ClassCastException.
      return new ViewClubAccountDialogBinding((RoundLinearLayout) rootView, bankAccount, bankBranch,
          bankCardNum, sureBtn);
    }
    // Reached only after a failed lookup. For example, a layout without sure_btn gets past the
    // three bank fields and reports the name ending in id/sure_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
