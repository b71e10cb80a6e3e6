/*
 * Binds the view_primission_request_dialog layout, rooted at a RoundLinearLayout, to fields for
 * its two RoundTextView buttons and its permission text. Inflation always goes through bind. bind
 * checks agree_btn, cancel_btn and permission_text in that order and throws, naming the first one
 * not found.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewPrimissionRequestDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView agreeBtn;

  @NonNull
  public final RoundTextView cancelBtn;

  @NonNull
  public final TextView permissionText;

  /**
   * Reached only from bind once all three lookups have succeeded, so no field is ever null.
   */
  private ViewPrimissionRequestDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView agreeBtn, @NonNull RoundTextView cancelBtn,
      @NonNull TextView permissionText) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.cancelBtn = cancelBtn;
    this.permissionText = permissionText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrimissionRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrimissionRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent by hand, so bind receives the
    // dialog's own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_primission_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast below needs rootView itself to be a RoundLinearLayout. A view of another type throws
   * ClassCastException, but only after all three children have been found.
   */
  @NonNull
  public static ViewPrimissionRequestDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agree_btn;
      RoundTextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      RoundTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      return new ViewPrimissionRequestDialogBinding((RoundLinearLayout) rootView, agreeBtn,
          cancelBtn, permissionText);
    }
    // Example: a layout that lacks cancel_btn passes the agree_btn check and breaks at the second
    // check, so the exception names cancel_btn and permission_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
