/*
 * Binds the seven required views of the activity_login_register layout. inflate produces the view
 * tree and hands it to bind, which looks the ids up in alphabetical order and throws
 * NullPointerException naming the first one missing, so callers get either a complete binding or
 * no binding.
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

public final class ActivityLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout account_edit resolves to a plain EditText, so the lookup in bind is cast to
   * that class.
   */
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final ImageView weixinLogin;

  private ActivityLoginRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEdit, @NonNull FrameLayout actionbarLayout,
      @NonNull CheckBox checkBox, @NonNull ImageView loginClose, @NonNull TextView nextBtn,
      @NonNull ImageView qqLogin, @NonNull ImageView weixinLogin) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.actionbarLayout = actionbarLayout;
    this.checkBox = checkBox;
    this.loginClose = loginClose;
    this.nextBtn = nextBtn;
    this.qqLogin = qqLogin;
    this.weixinLogin = weixinLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller attaches or displays it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies LayoutParams; attachToRoot false keeps the returned view as
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a break jumps here it names the view that failed.
    missingId: {
      id = R.id.account_edit;
      EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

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

      id = R.id.login_close;
      ImageView loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.qq_login;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.weixin_login;
      ImageView weixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (weixinLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginRegisterBinding((LinearLayout) rootView, accountEdit, actionbarLayout,
          checkBox, loginClose, nextBtn, qqLogin, weixinLogin);
    }
    // Example: if only weixin_login is missing, the six earlier lookups succeed and the message
    // carries weixin_login's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
