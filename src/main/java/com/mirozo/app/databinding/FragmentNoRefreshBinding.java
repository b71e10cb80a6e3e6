/*
 * Wraps the fragment_no_refresh layout, whose root is a RelativeLayout, in an object holding typed
 * references to nine required child views. The inflate overloads inflate the layout and call bind.
 * bind looks up each child by id and builds the object only when all nine are found; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class FragmentNoRefreshBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout after every child lookup succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarRightText;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final Button rebootBle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button scanBtn;

  private FragmentNoRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarRightText,
      @NonNull Button actionbarSave, @NonNull TextView actionbarTitle, @NonNull Button rebootBle,
      @NonNull RecyclerView recyclerView, @NonNull Button scanBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarRightText = actionbarRightText;
    this.actionbarSave = actionbarSave;
    this.actionbarTitle = actionbarTitle;
    this.rebootBle = rebootBle;
    this.recyclerView = recyclerView;
    this.scanBtn = scanBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_no_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the throw names exactly the view that
    // was not found. For example, a missing reboot_ble means actionbarBack through actionbarTitle
    // were found and recycler_view and scan_btn were never searched.
    missingId: {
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

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_right_text;
      TextView actionbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightText == null) {
        break missingId;
      }

      id = R.id.actionbar_save;
      Button actionbarSave = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSave == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.reboot_ble;
      // Three fields here are Buttons, so a view with this id of another class throws a
      // ClassCastException on this line instead of breaking out.
      Button rebootBle = ViewBindings.findChildViewById(rootView, id);
      if (rebootBle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      Button scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The three Button arguments share a
      // type, so a swap among them would compile without error.
      return new FragmentNoRefreshBinding((RelativeLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarRightText, actionbarSave, actionbarTitle, rebootBle, recyclerView,
          scanBtn);
    }
    // getResourceName gives the package:type/entry form, such as
    // "com.mirozo.app:id/scan_btn", which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
