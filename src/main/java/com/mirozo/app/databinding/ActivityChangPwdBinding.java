/*
 * Binds the fourteen child views of the change-password screen, whose root is a LinearLayout, to
 * final typed fields. inflate creates the layout and passes it to bind. bind resolves thirteen of
 * the views by id in field-name order and throws, naming the first one missing. issue_layout is
 * not looked up: it is the root itself, so issueLayout and the view returned by getRoot are the
 * same object.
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

public final class ActivityChangPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four RoundEditTextView fields, each found by its own id and holding a separate view.
   */
  @NonNull
  public final RoundEditTextView accountEdit;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RoundEditTextView againPassword;

  @NonNull
  public final TextView changText;

  /**
   * A plain EditText, unlike the four password and account fields, which are RoundEditTextView.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final RoundLinearLayout codeEditLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RoundTextView getCode;

  /**
   * The same LinearLayout as rootView, set from the root in bind rather than searched for.
   */
  @NonNull
  public final LinearLayout issueLayout;

  @NonNull
  public final RoundEditTextView newPassword;

  @NonNull
  public final RoundEditTextView oldPassword;

  @NonNull
  public final RoundTextView sureBtn;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as issueLayout.
   */
  private ActivityChangPwdBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView accountEdit, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull RoundEditTextView againPassword, @NonNull TextView changText,
      @NonNull EditText codeEdit, @NonNull RoundLinearLayout codeEditLayout,
      @NonNull TextView codeText, @NonNull RoundTextView getCode,
      @NonNull LinearLayout issueLayout, @NonNull RoundEditTextView newPassword,
      @NonNull RoundEditTextView oldPassword, @NonNull RoundTextView sureBtn) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.againPassword = againPassword;
    this.changText = changText;
    this.codeEdit = codeEdit;
    this.codeEditLayout = codeEditLayout;
    this.codeText = codeText;
    this.getCode = getCode;
    this.issueLayout = issueLayout;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment happens below through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chang_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, so a layout edit that drops any required id fails here at
    // creation time.
    return bind(root);
  }

  @NonNull
  public static ActivityChangPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_edit;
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

      id = R.id.again_password;
      RoundEditTextView againPassword = ViewBindings.findChildViewById(rootView, id);
      if (againPassword == null) {
        break missingId;
      }

      id = R.id.chang_text;
      TextView changText = ViewBindings.findChildViewById(rootView, id);
      if (changText == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_edit_layout;
      RoundLinearLayout codeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeEditLayout == null) {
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

      // The root already carries this id, so it is taken by casting instead of a lookup. id is
      // left at R.id.get_code, but no break follows, so that stale value is never reported. A root
      // that is not a LinearLayout throws ClassCastException here, before new_password is checked.
      LinearLayout issueLayout = (LinearLayout) rootView;

      // From here id is reassigned before each remaining lookup, so a later failure still names
      // the right view.
      id = R.id.new_password;
      RoundEditTextView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      RoundEditTextView oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // rootView appears both as the root and, through issueLayout, as a named field.
      return new ActivityChangPwdBinding((LinearLayout) rootView, accountEdit, actionbarBack,
          actionbarLayout, actionbarTitle, againPassword, changText, codeEdit, codeEditLayout,
          codeText, getCode, issueLayout, newPassword, oldPassword, sureBtn);
    }
    // Reached only through a break; for example, a missing old_password reports that id, since
    // new_password before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
