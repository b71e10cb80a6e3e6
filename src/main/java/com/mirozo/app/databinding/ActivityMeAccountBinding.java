/*
 * Gives typed access to the views of the activity_me_account layout, whose root is a LinearLayout
 * rather than a RelativeLayout. Construction runs inflate, then bind, then the private
 * constructor. bind returns only after all eleven required descendants are found, so every field
 * is non-null. The bindPhone, bindWx, cancelAccount, changeAccount and changePassword rows are
 * plain LinearLayouts, and any behaviour attached to them comes from whoever holds the binding.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityMeAccountBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns this narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout bindPhone;

  @NonNull
  public final LinearLayout bindWx;

  @NonNull
  public final LinearLayout cancelAccount;

  @NonNull
  public final LinearLayout changeAccount;

  @NonNull
  public final LinearLayout changePassword;

  /**
   * contentView is a RelativeLayout found beneath the root; it is a child, not the root itself.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView wxText;

  /**
   * Only bind calls this, after all lookups. The argument order here and in bind must line up,
   * because many parameters share the LinearLayout type.
   */
  private ActivityMeAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull LinearLayout bindPhone, @NonNull LinearLayout bindWx,
      @NonNull LinearLayout cancelAccount, @NonNull LinearLayout changeAccount,
      @NonNull LinearLayout changePassword, @NonNull RelativeLayout contentView,
      @NonNull TextView phoneText, @NonNull TextView wxText) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.bindPhone = bindPhone;
    this.bindWx = bindWx;
    this.cancelAccount = cancelAccount;
    this.changeAccount = changeAccount;
    this.changePassword = changePassword;
    this.contentView = contentView;
    this.phoneText = phoneText;
    this.wxText = wxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's own layout attributes have no parent to apply to, and the
   * view is left detached for the caller to install.
   */
  @NonNull
  public static ActivityMeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; when it
    // attaches, it returns the parent instead, which bind could not use. The attach is done just
    // below with addView.
    View root = inflater.inflate(R.layout.activity_me_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails at the first missing id, checking in the order the fields are declared.
   */
  @NonNull
  public static ActivityMeAccountBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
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

      // The account rows are found only by id, so they may sit at any depth beneath the root
      // without affecting binding.
      id = R.id.bind_phone;
      LinearLayout bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.bind_wx;
      LinearLayout bindWx = ViewBindings.findChildViewById(rootView, id);
      if (bindWx == null) {
        break missingId;
      }

      id = R.id.cancel_account;
      LinearLayout cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.change_account;
      LinearLayout changeAccount = ViewBindings.findChildViewById(rootView, id);
      if (changeAccount == null) {
        break missingId;
      }

      id = R.id.change_password;
      LinearLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.wx_text;
      TextView wxText = ViewBindings.findChildViewById(rootView, id);
      if (wxText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new ActivityMeAccountBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, bindPhone, bindWx, cancelAccount, changeAccount, changePassword,
          contentView, phoneText, wxText);
    }
    // id still holds the value from the failed search; for example, R.id.phone_text when that text
    // view is absent. Its full resource name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
