/*
 * Gives typed, non-null references to the twelve views of the activity_register_new layout, whose
 * root is a FrameLayout. inflate loads the layout and passes its root to bind. bind finds every
 * required child by id, builds one instance that holds them all, and throws naming the first id it
 * cannot find. The public fields never change after construction and all point into the hierarchy
 * bind was given.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Shares field names such as codeEdit and registerBtn with ActivityRegisterBinding, but it binds a
 * different layout with a FrameLayout root, so the two are not interchangeable.
 */
public final class ActivityRegisterNewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView checkAccount;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView passwordSee;

  @NonNull
  public final RoundEditTextView phoneEdit;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView registerBtn;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ActivityRegisterNewBinding(@NonNull FrameLayout rootView,
      @NonNull EditText accountEdit, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView checkAccount,
      @NonNull CheckBox checkBox, @NonNull EditText codeEdit, @NonNull TextView getCode,
      @NonNull EditText passwordEdit, @NonNull ImageView passwordSee,
      @NonNull RoundEditTextView phoneEdit, @NonNull LinearLayout phoneLayout,
      @NonNull TextView registerBtn) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.checkAccount = checkAccount;
    this.checkBox = checkBox;
    this.codeEdit = codeEdit;
    this.getCode = getCode;
    this.passwordEdit = passwordEdit;
    this.passwordSee = passwordSee;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout width and height attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root, not parent; that
    // is the view bind and getRoot expect.
    View root = inflater.inflate(R.layout.activity_register_new, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched in alphabetical order of their ids, and the search stops at the first one
   * missing.
   */
  @NonNull
  public static ActivityRegisterNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.account_edit;
      EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.check_account;
      TextView checkAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkAccount == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_see;
      ImageView passwordSee = ViewBindings.findChildViewById(rootView, id);
      if (passwordSee == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      // findChildViewById is generic, so the view is cast to RoundEditTextView on assignment; a
      // view with this id but another class would throw ClassCastException rather than count as
      // missing.
      RoundEditTextView phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // Needs the layout's root to be a FrameLayout, or the cast throws.
      return new ActivityRegisterNewBinding((FrameLayout) rootView, accountEdit, actionbarBack,
          actionbarLayout, checkAccount, checkBox, codeEdit, getCode, passwordEdit, passwordSee,
          phoneEdit, phoneLayout, registerBtn);
    }
    // Example: with account_edit through password_see present but phone_edit absent, id equals
    // R.id.phone_edit here and the message ends with its full resource name; phone_layout and
    // register_btn were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
