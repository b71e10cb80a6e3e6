/*
 * Gives typed access to the eleven required views of the referee add-account layout. Both inflate
 * overloads build the view tree from activity_referee_add_account and pass its root to bind. bind
 * looks up every child by id and hands the views to the private constructor; callers that already
 * hold a tree call bind directly. All fields are final and set once, and bind either returns a
 * complete instance or throws, so no field is ever null.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityRefereeAddAccountBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final CheckBox clubContact;

  @NonNull
  public final CheckBox clubFight;

  @NonNull
  public final CheckBox clubFinance;

  @NonNull
  public final RoundTextView sureBtn;

  @NonNull
  public final RoundEditTextView userAccount;

  @NonNull
  public final RoundEditTextView userMobile;

  @NonNull
  public final RoundEditTextView userName;

  @NonNull
  public final RoundEditTextView userPassword;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityRefereeAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull CheckBox clubContact, @NonNull CheckBox clubFight,
      @NonNull CheckBox clubFinance, @NonNull RoundTextView sureBtn,
      @NonNull RoundEditTextView userAccount, @NonNull RoundEditTextView userMobile,
      @NonNull RoundEditTextView userName, @NonNull RoundEditTextView userPassword) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.clubContact = clubContact;
    this.clubFight = clubFight;
    this.clubFinance = clubFinance;
    this.sureBtn = sureBtn;
    this.userAccount = userAccount;
    this.userMobile = userMobile;
    this.userName = userName;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefereeAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefereeAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root. Attaching is done separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_referee_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityRefereeAddAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks out of this block with id still naming that view; the return
    // inside runs only when all eleven are found.
    missingId: {
      // Lookups follow a fixed order, so when several views are missing only the earliest in this
      // sequence is reported.
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.club_contact;
      CheckBox clubContact = ViewBindings.findChildViewById(rootView, id);
      if (clubContact == null) {
        break missingId;
      }

      id = R.id.club_fight;
      CheckBox clubFight = ViewBindings.findChildViewById(rootView, id);
      if (clubFight == null) {
        break missingId;
      }

      id = R.id.club_finance;
      CheckBox clubFinance = ViewBindings.findChildViewById(rootView, id);
      if (clubFinance == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.user_account;
      RoundEditTextView userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      RoundEditTextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_name;
      RoundEditTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      RoundEditTextView userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRefereeAddAccountBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, clubContact, clubFight, clubFinance, sureBtn,
          userAccount, userMobile, userName, userPassword);
    }
    // Reached only through a break; getResourceName turns the numeric id into its qualified name
    // of the form package:id/entry, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
