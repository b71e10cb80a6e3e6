/*
 * Gives the verify-mobile screen typed, non-null references to its twelve named views, so callers
 * don't look each one up by id. Both inflate overloads end in bind. bind resolves every view in a
 * fixed order and either builds the instance or throws on the first id it cannot find. An instance
 * holds nothing but these final references, so it is tied to the one view tree it was bound to. It
 * never re-queries that tree after construction.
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

public final class ActivityVerifyMobileBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout there, and the value getRoot returns; it is the
   * tree every other field was found in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * accountEdit and passwordEdit share the type RoundEditTextView, as getCode and sureBtn share
   * RoundTextView, so only the ids keep each pair apart.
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
  public final TextView selectType;

  @NonNull
  public final RoundTextView sureBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling this.
   */
  private ActivityVerifyMobileBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView accountEdit, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull TextView bindTip, @NonNull EditText codeEdit,
      @NonNull RoundLinearLayout codeLayout, @NonNull TextView codeText,
      @NonNull RoundTextView getCode, @NonNull RoundEditTextView passwordEdit,
      @NonNull TextView selectType, @NonNull RoundTextView sureBtn) {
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
    this.selectType = selectType;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when the caller asked for it. With true, inflate would
    // return the parent rather than the new root, and bind would then search and cast the wrong
    // view. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_verify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must really be a LinearLayout, or the cast
   * at the end throws ClassCastException even when every child is found.
   */
  @NonNull
  public static ActivityVerifyMobileBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets a failed lookup jump past the return straight to the error code, with
    // id still holding the id that failed.
    missingId: {
      // findChildViewById searches the children below rootView, so the root's own id never
      // satisfies a lookup.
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

      id = R.id.select_type;
      TextView selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. Arguments must follow the constructor's
      // order, since four are TextViews and two pairs share a round type; a swap would still
      // compile.
      return new ActivityVerifyMobileBinding((LinearLayout) rootView, accountEdit, actionbarBack,
          actionbarLayout, actionbarTitle, bindTip, codeEdit, codeLayout, codeText, getCode,
          passwordEdit, selectType, sureBtn);
    }
    // getResourceName gives the package:type/entry form, so a missing code_edit yields a message
    // ending in ":id/code_edit". It throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null is what lets every field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
