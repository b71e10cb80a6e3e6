/*
 * Gives typed access to the view_cdb_shoot_ef_count_limit_dialog layout, which has two parallel
 * sets of controls, one for a count limit and one for a time limit. Each set has a title TextView,
 * a RadioGroup, a default and a custom RadioButton, and a RoundEditTextView, and the dialog also
 * has title, sure and cancel texts. inflate creates the tree, bind resolves all thirteen children
 * by id in alphabetical order, and the private constructor stores them, so every field is non-null
 * once the binding exists.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewCdbShootEfCountLimitDialogBinding implements ViewBinding {
  /**
   * Narrowed to RoundLinearLayout in getRoot so callers can use the root's own type without a
   * cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * cancelBtn and sureBtn are plain TextViews, and bind attaches no listeners, so click handling
   * is left to the caller.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RoundEditTextView countLimitEdit;

  /**
   * Each limit gets its own RadioGroup, so the count choice and the time choice can each be read
   * separately via getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup countSelectLayout;

  @NonNull
  public final TextView countSelectTitle;

  @NonNull
  public final RadioButton customCountSelect;

  @NonNull
  public final RadioButton customTimeSelect;

  @NonNull
  public final RadioButton defaultCountSelect;

  @NonNull
  public final RadioButton defaultTimeSelect;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final RoundEditTextView timeLimitEdit;

  @NonNull
  public final RadioGroup timeSelectLayout;

  @NonNull
  public final TextView timeSelectTitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the alphabetical field order, and the call in bind must match it exactly.
   * Neighbouring parameters such as customCountSelect and customTimeSelect share a type, so a swap
   * would still compile and silently cross the fields.
   */
  private ViewCdbShootEfCountLimitDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RoundEditTextView countLimitEdit,
      @NonNull RadioGroup countSelectLayout, @NonNull TextView countSelectTitle,
      @NonNull RadioButton customCountSelect, @NonNull RadioButton customTimeSelect,
      @NonNull RadioButton defaultCountSelect, @NonNull RadioButton defaultTimeSelect,
      @NonNull TextView sureBtn, @NonNull RoundEditTextView timeLimitEdit,
      @NonNull RadioGroup timeSelectLayout, @NonNull TextView timeSelectTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.countLimitEdit = countLimitEdit;
    this.countSelectLayout = countSelectLayout;
    this.countSelectTitle = countSelectTitle;
    this.customCountSelect = customCountSelect;
    this.customTimeSelect = customTimeSelect;
    this.defaultCountSelect = defaultCountSelect;
    this.defaultTimeSelect = defaultTimeSelect;
    this.sureBtn = sureBtn;
    this.timeLimitEdit = timeLimitEdit;
    this.timeSelectLayout = timeSelectLayout;
    this.timeSelectTitle = timeSelectTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdbShootEfCountLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdbShootEfCountLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams during inflation; attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cdb_shoot_ef_count_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdbShootEfCountLimitDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // The expected class comes from the variable's type through the generic return, so a view of
      // a different class under this id throws ClassCastException instead of yielding null.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.count_limit_edit;
      RoundEditTextView countLimitEdit = ViewBindings.findChildViewById(rootView, id);
      if (countLimitEdit == null) {
        break missingId;
      }

      id = R.id.count_select_layout;
      RadioGroup countSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (countSelectLayout == null) {
        break missingId;
      }

      id = R.id.count_select_title;
      TextView countSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (countSelectTitle == null) {
        break missingId;
      }

      id = R.id.custom_count_select;
      RadioButton customCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (customCountSelect == null) {
        break missingId;
      }

      id = R.id.custom_time_select;
      RadioButton customTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTimeSelect == null) {
        break missingId;
      }

      id = R.id.default_count_select;
      RadioButton defaultCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (defaultCountSelect == null) {
        break missingId;
      }

      id = R.id.default_time_select;
      RadioButton defaultTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (defaultTimeSelect == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.time_limit_edit;
      RoundEditTextView timeLimitEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitEdit == null) {
        break missingId;
      }

      id = R.id.time_select_layout;
      RadioGroup timeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectLayout == null) {
        break missingId;
      }

      id = R.id.time_select_title;
      TextView timeSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a RoundLinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewCdbShootEfCountLimitDialogBinding((RoundLinearLayout) rootView, cancelBtn,
          countLimitEdit, countSelectLayout, countSelectTitle, customCountSelect, customTimeSelect,
          defaultCountSelect, defaultTimeSelect, sureBtn, timeLimitEdit, timeSelectLayout,
          timeSelectTitle, title);
    }
    // Only a break reaches this point, so id holds the first missing child's resource id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
