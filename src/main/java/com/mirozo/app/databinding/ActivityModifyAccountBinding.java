/*
 * Binds the activity_modify_account layout, whose LinearLayout root holds an action bar, account
 * and code input rows built from the project's Round widgets, a password field and a confirm
 * button. inflate creates the tree and bind fills a new instance by looking up each child by id
 * under the root. Every lookup is checked in turn, so one missing view aborts the whole bind with
 * a NullPointerException naming it, and no partly filled binding is ever returned. The resulting
 * fields are final references into that single tree, shared by whatever code the binding is handed
 * to.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityModifyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final RoundLinearLayout accountLayout;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView checkAccount;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final RoundLinearLayout codeLayout;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final RoundEditTextView passwordEdit;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RoundTextView sureBtn;

  /**
   * Fields mix plain and custom types: codeEdit and accountEdit are EditText, while passwordEdit
   * is a RoundEditTextView and sureBtn a RoundTextView, matching the element types in the layout.
   */
  private ActivityModifyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEdit, @NonNull RoundLinearLayout accountLayout,
      @NonNull TextView accountText, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull TextView checkAccount, @NonNull EditText codeEdit,
      @NonNull RoundLinearLayout codeLayout, @NonNull TextView getCode,
      @NonNull RoundEditTextView passwordEdit, @NonNull TextView phoneText,
      @NonNull RoundTextView sureBtn) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.accountLayout = accountLayout;
    this.accountText = accountText;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.checkAccount = checkAccount;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.getCode = getCode;
    this.passwordEdit = passwordEdit;
    this.phoneText = phoneText;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout passed through from bind, the same view that inflate created.
    return this.rootView;
  }

  @NonNull
  public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for activities that set the root as their content view themselves and need
    // no parent container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates from the given inflater and into the parent if required.
   */
  @NonNull
  public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose; the attach happens below only when asked, and with
    // attachToParent true a null parent would fail at addView.
    final View root = inflater.inflate(R.layout.activity_modify_account, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyAccountBinding bind(@NonNull View root) {
    int id;
    // Each step stores the id first, then looks up the view and leaves the labelled block on null;
    // this keeps the failing id available after the block without a separate variable per view.
    missingId: {
      id = R.id.account_edit;
      EditText accountEdit = ViewBindings.findChildViewById(root, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.account_layout;
      // The view found under account_layout is assigned to a RoundLinearLayout, so that id must be
      // used on a RoundLinearLayout element in this layout, or the assignment fails with a cast
      // error.
      RoundLinearLayout accountLayout = ViewBindings.findChildViewById(root, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(root, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(root, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(root, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(root, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.check_account;
      TextView checkAccount = ViewBindings.findChildViewById(root, id);
      if (checkAccount == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(root, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_layout;
      RoundLinearLayout codeLayout = ViewBindings.findChildViewById(root, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(root, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password_edit;
      // The id password_edit also appears in the Ble binding as a plain EditText; each binding
      // only searches its own root, so the two do not clash.
      RoundEditTextView passwordEdit = ViewBindings.findChildViewById(root, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(root, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(root, id);
      if (sureBtn == null) {
        break missingId;
      }

      // By this point all thirteen children are non-null, and the root cast to LinearLayout
      // becomes the value getRoot returns.
      return new ActivityModifyAccountBinding((LinearLayout) root, accountEdit, accountLayout,
          accountText, actionbarBack, actionbarLayout, actionbarTitle, checkAccount, codeEdit,
          codeLayout, getCode, passwordEdit, phoneText, sureBtn);
    }
    // Example: if the layout had no sure_btn, every earlier lookup passes, id is left at
    // R.id.sure_btn, and the exception message names that entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
