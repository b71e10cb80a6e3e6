/*
 * Gives typed, non-null references to the views of the activity_login_all layout, so callers never
 * look up ids themselves. An instance comes either from inflate, which builds the view tree and
 * passes it to bind, or from bind called on a tree that is already inflated. bind resolves the
 * required ids in a fixed alphabetical order and stops at the first one that is absent, so a
 * binding is never created with some views missing. The private constructor only stores views that
 * have already been found.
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
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityLoginAllBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared class must match the view class in the layout: findChildViewById's generic result
   * is cast on assignment in bind, so a different class there fails with ClassCastException.
   */
  @NonNull
  public final RoundEditTextView accountEdit;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView passwordSee;

  @NonNull
  public final RoundEditTextView phoneEdit;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final RoundTextView registerBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView weixinLogin;

  /**
   * Private, so every instance comes from bind after all eighteen views resolved; arguments arrive
   * in the same alphabetical order bind looks them up.
   */
  private ActivityLoginAllBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView accountEdit, @NonNull LinearLayout accountLayout,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull CheckBox checkBox, @NonNull EditText codeEdit, @NonNull TextView forgetPassword,
      @NonNull TextView getCode, @NonNull TextView loginBtn, @NonNull EditText passwordEdit,
      @NonNull ImageView passwordSee, @NonNull RoundEditTextView phoneEdit,
      @NonNull LinearLayout phoneLayout, @NonNull ImageView qqLogin,
      @NonNull RoundTextView registerBtn, @NonNull TabLayout tabLayout,
      @NonNull ImageView weixinLogin) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.accountLayout = accountLayout;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.checkBox = checkBox;
    this.codeEdit = codeEdit;
    this.forgetPassword = forgetPassword;
    this.getCode = getCode;
    this.loginBtn = loginBtn;
    this.passwordEdit = passwordEdit;
    this.passwordSee = passwordSee;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.qqLogin = qqLogin;
    this.registerBtn = registerBtn;
    this.tabLayout = tabLayout;
    this.weixinLogin = weixinLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams, because the inflater
    // has no container to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns this layout's own
    // root rather than the parent; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_login_all, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while a complete pass
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.account_edit;
      RoundEditTextView accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.account_layout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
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

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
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
      RoundEditTextView phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.qq_login;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.register_btn;
      RoundTextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.weixin_login;
      ImageView weixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (weixinLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityLoginAllBinding((LinearLayout) rootView, accountEdit, accountLayout,
          actionbarBack, actionbarLayout, checkBox, codeEdit, forgetPassword, getCode, loginBtn,
          passwordEdit, passwordSee, phoneEdit, phoneLayout, qqLogin, registerBtn, tabLayout,
          weixinLogin);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Example: if code_edit
    // is absent, the five lookups before it succeed, id is left as R.id.code_edit, and the message
    // ends in id/code_edit; only that first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as this exception, never as a null return or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
