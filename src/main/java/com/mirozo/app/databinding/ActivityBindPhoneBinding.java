/*
 * Binds the views of one inflated layout to typed final fields so callers never look them up by
 * id. The two inflate overloads inflate the layout and pass its root to bind. bind resolves all
 * eleven views in a fixed order and either returns a fully filled object or throws. A returned
 * instance therefore never holds a null field, and it keeps no state beyond these references.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView accountEdit;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView bindTip;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final RoundLinearLayout codeLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RoundTextView getCode;

  @NonNull
  public final RoundEditTextView passwordEdit;

  @NonNull
  public final RoundTextView sureBtn;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView accountEdit, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull TextView bindTip, @NonNull EditText codeEdit, @NonNull RoundLinearLayout codeLayout,
      @NonNull TextView codeText, @NonNull RoundTextView getCode,
      @NonNull RoundEditTextView passwordEdit, @NonNull RoundTextView sureBtn) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.bindTip = bindTip;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.getCode = getCode;
    this.passwordEdit = passwordEdit;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view rather than parent, which
    // bind needs for its cast. Parent is still passed so that layout params suited to that
    // container are generated.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly. Attaching
    // happens before bind, so a missing view throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids only need to exist among rootView's descendants. rootView itself must be a
   * LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_edit;
      // The lookup is generic, so the local's declared type decides the cast. An account_edit view
      // of another class throws ClassCastException here instead of the missing-view error.
      RoundEditTextView accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.bind_tip;
      TextView bindTip = ViewBindings.findChildViewById(rootView, id);
      if (bindTip == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_layout;
      RoundLinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.get_code;
      RoundTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password_edit;
      RoundEditTextView passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, accountEdit, actionbarBack,
          actionbarLayout, actionbarTitle, bindTip, codeEdit, codeLayout, codeText, getCode,
          passwordEdit, sureBtn);
    }
    // getResourceName gives the package:type/entry form. If both account_edit and sure_btn are
    // absent, only account_edit is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
