/*
 * Gives typed, non-null references to the views of the register layout, so callers need no
 * repeated id lookups. Both inflate overloads load the layout and hand its root to bind. bind
 * finds each required child by id and either builds one instance holding them all or throws if any
 * is absent. bind can also be called on a root inflated elsewhere; the fields are fixed at
 * construction and point into that one view hierarchy.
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
import com.mirozo.app.widget.roundView.RoundTextView;

/**
 * Instances come only from bind, so once one exists every public field refers to a view that was
 * actually found under the root.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final RoundTextView codeText;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView registerBtn;

  /**
   * Private so that no caller can build a binding from views that bind has not checked.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionbarLayout, @NonNull CheckBox checkBox, @NonNull ImageView close,
      @NonNull EditText codeEdit, @NonNull RoundTextView codeText, @NonNull EditText passwordEdit,
      @NonNull TextView phoneNum, @NonNull TextView registerBtn) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.checkBox = checkBox;
    this.close = close;
    this.codeEdit = codeEdit;
    this.codeText = codeText;
    this.passwordEdit = passwordEdit;
    this.phoneNum = phoneNum;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root instead of parent;
    // parent, when given, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run one at a time in the order below; views after the first missing one are never
   * searched.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_text;
      RoundTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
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

      id = R.id.register_btn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityRegisterBinding((LinearLayout) rootView, actionbarLayout, checkBox, close,
          codeEdit, codeText, passwordEdit, phoneNum, registerBtn);
    }
    // Example: if actionbar_layout is found but check_box is not, id still holds R.id.check_box
    // when the block is left, so getResourceName yields a name such as
    // com.mirozo.app:id/check_box for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
