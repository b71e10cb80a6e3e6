/*
 * Binds the seven required views of the activity_login layout to public fields. inflate builds the
 * tree and always delegates to bind, which checks each id in turn and throws on the first missing
 * one, so a returned binding has every field set.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means this is always the tree's top LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView phoneNum;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionbarLayout, @NonNull CheckBox checkBox,
      @NonNull TextView forgetPassword, @NonNull TextView loginBtn, @NonNull ImageView loginClose,
      @NonNull EditText passwordEdit, @NonNull TextView phoneNum) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.checkBox = checkBox;
    this.forgetPassword = forgetPassword;
    this.loginBtn = loginBtn;
    this.loginClose = loginClose;
    this.passwordEdit = passwordEdit;
    this.phoneNum = phoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here so inflate returns the layout root itself; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Exiting this block by break is the only path to the throw; finding all seven views returns
    // inside it.
    missingId: {
      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_close;
      ImageView loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, actionbarLayout, checkBox,
          forgetPassword, loginBtn, loginClose, passwordEdit, phoneNum);
    }
    // Example: with actionbar_layout, check_box and forget_password present but login_btn absent,
    // id holds R.id.login_btn, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
