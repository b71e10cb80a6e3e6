/*
 * Binds the selectable-list dialog layout: a title, a tip, a RecyclerView, and a button row
 * holding cancel and sure texts, under a RoundLinearLayout root. Both inflate overloads pass the
 * inflated root to bind. bind resolves six IDs in a fixed order and returns the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewCustomListSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The row itself is exposed as well as its buttons, so the whole row can be changed in one call,
   * for example to hide it.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private ViewCustomListSelectDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView cancel,
      @NonNull RecyclerView recyclerView, @NonNull TextView sure, @NonNull TextView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.sure = sure;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomListSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomListSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching depends on the flag below, and a true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_custom_list_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomListSelectDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // btn_layout is checked first. If the whole row were absent, the error names btn_layout even
    // though cancel and sure would be missing too.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a RoundLinearLayout root and throws ClassCastException for any other
      // type.
      return new ViewCustomListSelectDialogBinding((RoundLinearLayout) rootView, btnLayout, cancel,
          recyclerView, sure, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
