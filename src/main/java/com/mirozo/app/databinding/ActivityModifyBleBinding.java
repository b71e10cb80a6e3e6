/*
 * Binds the activity_modify_ble layout: an action bar with back, right icon, save button and
 * texts, text views for a device name and MAC, a password field with confirm and send texts, and
 * disconnect and version buttons. inflate builds the tree and bind collects the children into a
 * new instance, throwing on the first required view it cannot find. recyclerLayout is taken
 * straight from the root instead of looked up, so it and getRoot refer to the same LinearLayout.
 * All fields are final and set once, so the binding stays tied to the tree bind received.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityModifyBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  /**
   * actionbarRight and actionbarSave are both required, so the layout must contain both even if a
   * screen shows only one of them.
   */
  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView actionbarText;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView bleMac;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final Button disconnectBtn;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView surePassword;

  @NonNull
  public final Button versionBtn;

  /**
   * recyclerLayout is passed separately from rootView although bind supplies the same object for
   * both.
   */
  private ActivityModifyBleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull Button actionbarSave,
      @NonNull TextView actionbarText, @NonNull TextView actionbarTitle, @NonNull TextView bleMac,
      @NonNull TextView bleName, @NonNull Button disconnectBtn, @NonNull EditText passwordEdit,
      @NonNull LinearLayout recyclerLayout, @NonNull TextView send,
      @NonNull TextView surePassword, @NonNull Button versionBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarSave = actionbarSave;
    this.actionbarText = actionbarText;
    this.actionbarTitle = actionbarTitle;
    this.bleMac = bleMac;
    this.bleName = bleName;
    this.disconnectBtn = disconnectBtn;
    this.passwordEdit = passwordEdit;
    this.recyclerLayout = recyclerLayout;
    this.send = send;
    this.surePassword = surePassword;
    this.versionBtn = versionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as recyclerLayout, since bind passes the root for both.
    return this.rootView;
  }

  @NonNull
  public static ActivityModifyBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates from the given inflater and into the parent if required.
   */
  @NonNull
  public static ActivityModifyBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so bind sees the same standalone root in both branches; a
    // true attachToParent then needs a non-null parent for addView.
    final View root = inflater.inflate(R.layout.activity_modify_ble, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBleBinding bind(@NonNull View root) {
    int id;
    // Lookups run in field order and id tracks the current one, so the first absent child is the
    // one named in the exception.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(root, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(root, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(root, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_save;
      Button actionbarSave = ViewBindings.findChildViewById(root, id);
      if (actionbarSave == null) {
        break missingId;
      }

      id = R.id.actionbar_text;
      TextView actionbarText = ViewBindings.findChildViewById(root, id);
      if (actionbarText == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(root, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.ble_mac;
      TextView bleMac = ViewBindings.findChildViewById(root, id);
      if (bleMac == null) {
        break missingId;
      }

      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(root, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.disconnect_btn;
      Button disconnectBtn = ViewBindings.findChildViewById(root, id);
      if (disconnectBtn == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(root, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // The recycler layout is the root view itself
      LinearLayout recyclerLayout = (LinearLayout) root;

      // The recyclerLayout step above does no lookup and does not change id, so from the
      // password_edit check until this reassignment, id still holds R.id.password_edit.
      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(root, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sure_password;
      TextView surePassword = ViewBindings.findChildViewById(root, id);
      if (surePassword == null) {
        break missingId;
      }

      id = R.id.version_btn;
      Button versionBtn = ViewBindings.findChildViewById(root, id);
      if (versionBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and again as recyclerLayout above; if the layout's
      // top element were not a LinearLayout, that earlier cast would already throw.
      return new ActivityModifyBleBinding((LinearLayout) root, actionbarBack, actionbarLayout,
          actionbarRight, actionbarSave, actionbarText, actionbarTitle, bleMac, bleName,
          disconnectBtn, passwordEdit, recyclerLayout, send, surePassword, versionBtn);
    }
    // Reached only via a break; for example a missing version_btn leaves id at R.id.version_btn,
    // and getResourceName gives its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
