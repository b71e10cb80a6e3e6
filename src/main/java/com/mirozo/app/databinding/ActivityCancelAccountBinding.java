/*
 * Turns the account cancellation screen's layout into one object of typed, non-null references to
 * its LinearLayout root and fourteen child views, among them editable fields, round buttons and
 * two plain LinearLayout containers. The inflate overloads create the root and hand it to bind,
 * and bind can also be called on a root inflated elsewhere. bind finds each child by id in a fixed
 * order and constructs the binding only once all are present. A missing id ends the lookup with a
 * NullPointerException naming it, so a binding never holds a null field.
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
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityCancelAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the field stays private so only that accessor exposes
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView accountEdit;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * Unlike the sibling bindings, this layout's actionbar_layout is a FrameLayout, so the view
   * under that id must be a FrameLayout here or bind fails on the assignment.
   */
  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final RoundLinearLayout codeLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RoundTextView getCode;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RoundTextView nextBtn;

  /**
   * Typed as the app's TextViewFixTouchConsume, so the view under rule_text must be that class for
   * bind to succeed.
   */
  @NonNull
  public final TextViewFixTouchConsume ruleText;

  @NonNull
  public final RoundTextView sureBtn;

  @NonNull
  public final ImageView takeImg;

  /**
   * Private, so only bind creates instances, and it passes a found view for every one of the
   * fourteen parameters.
   */
  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView accountEdit, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull EditText codeEdit, @NonNull RoundLinearLayout codeLayout,
      @NonNull TextView codeText, @NonNull RoundTextView getCode, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull RoundTextView nextBtn,
      @NonNull TextViewFixTouchConsume ruleText, @NonNull RoundTextView sureBtn,
      @NonNull ImageView takeImg) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.getCode = getCode;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.nextBtn = nextBtn;
    this.ruleText = ruleText;
    this.sureBtn = sureBtn;
    this.takeImg = takeImg;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so no cast to LinearLayout is needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout_ attributes resolve against parent,
    // while keeping the returned view the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    // When true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so both overloads fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first miss; if code_edit and sure_btn are both
      // absent, the message names code_edit.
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

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.next_btn;
      RoundTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextViewFixTouchConsume ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.take_img;
      ImageView takeImg = ViewBindings.findChildViewById(rootView, id);
      if (takeImg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, accountEdit, actionbarBack,
          actionbarLayout, actionbarTitle, codeEdit, codeLayout, codeText, getCode, layout1,
          layout2, nextBtn, ruleText, sureBtn, takeImg);
    }
    // Reached only by a break, with id left at the failed lookup's value, which getResourceName
    // resolves to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
