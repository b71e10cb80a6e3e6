/*
 * Holds typed references to the views of the view_cdb_mode_setting_dialog layout, so callers reach
 * its controls without repeated id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by id and calls the private constructor only after
 * all twelve are found, so an instance never exists with a missing field. The root is a
 * FrameLayout, and every reference is final, so a binding's contents are fixed from construction
 * onward.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewCdbModeSettingDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundTextView countEdit;

  @NonNull
  public final RoundEditTextView countEditCus;

  @NonNull
  public final LinearLayout countEditLayout;

  /**
   * Both radio buttons are bound as their own fields next to radioGroup, so callers can check or
   * read a button directly instead of going through the group's checked id.
   */
  @NonNull
  public final RadioButton defaultSelect;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView sure;

  @NonNull
  public final RoundTextView timeEdit;

  @NonNull
  public final RoundTextView timeEditCus;

  @NonNull
  public final LinearLayout timeEditLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RadioButton trainSelect;

  /**
   * Private, so bind is the only entry point; bind guarantees every argument is non-null, and the
   * constructor only stores references without looking anything up.
   */
  private ViewCdbModeSettingDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull RoundTextView countEdit, @NonNull RoundEditTextView countEditCus,
      @NonNull LinearLayout countEditLayout, @NonNull RadioButton defaultSelect,
      @NonNull RadioGroup radioGroup, @NonNull ImageView sure, @NonNull RoundTextView timeEdit,
      @NonNull RoundTextView timeEditCus, @NonNull LinearLayout timeEditLayout,
      @NonNull TextView tip, @NonNull RadioButton trainSelect) {
    this.rootView = rootView;
    this.close = close;
    this.countEdit = countEdit;
    this.countEditCus = countEditCus;
    this.countEditLayout = countEditLayout;
    this.defaultSelect = defaultSelect;
    this.radioGroup = radioGroup;
    this.sure = sure;
    this.timeEdit = timeEdit;
    this.timeEditCus = timeEditCus;
    this.timeEditLayout = timeEditLayout;
    this.tip = tip;
    this.trainSelect = trainSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdbModeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdbModeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies LayoutParams and
    // the returned view is the layout root rather than the parent. Callers passing true must
    // supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_cdb_mode_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdbModeSettingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.close;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when none
      // carries the id.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_edit;
      RoundTextView countEdit = ViewBindings.findChildViewById(rootView, id);
      if (countEdit == null) {
        break missingId;
      }

      id = R.id.count_edit_cus;
      RoundEditTextView countEditCus = ViewBindings.findChildViewById(rootView, id);
      if (countEditCus == null) {
        break missingId;
      }

      id = R.id.count_edit_layout;
      LinearLayout countEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (countEditLayout == null) {
        break missingId;
      }

      id = R.id.default_select;
      RadioButton defaultSelect = ViewBindings.findChildViewById(rootView, id);
      if (defaultSelect == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sure;
      ImageView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.time_edit;
      RoundTextView timeEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeEdit == null) {
        break missingId;
      }

      id = R.id.time_edit_cus;
      RoundTextView timeEditCus = ViewBindings.findChildViewById(rootView, id);
      if (timeEditCus == null) {
        break missingId;
      }

      id = R.id.time_edit_layout;
      LinearLayout timeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeEditLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.train_select;
      RadioButton trainSelect = ViewBindings.findChildViewById(rootView, id);
      if (trainSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ViewCdbModeSettingDialogBinding((FrameLayout) rootView, close, countEdit,
          countEditCus, countEditLayout, defaultSelect, radioGroup, sure, timeEdit, timeEditCus,
          timeEditLayout, tip, trainSelect);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name such
    // as com.mirozo.app:id/close for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
