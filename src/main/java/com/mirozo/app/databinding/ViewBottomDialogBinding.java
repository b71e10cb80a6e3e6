/*
 * Binds view_bottom_dialog, whose root is a RoundLinearLayout holding a RoundTextView and a
 * RecyclerView, exposed as cancelBtn and recyclerView. inflate builds the tree and always ends in
 * bind. bind finds cancel_btn and then recycler_view, and returns a binding only when both are
 * present.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewBottomDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView cancelBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewBottomDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView cancelBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the addView below attaches the root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The search stops at the first missing view. If cancel_btn is absent, id stays at
    // R.id.cancel_btn and recycler_view is not looked up.
    missingId: {
      id = R.id.cancel_btn;
      RoundTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundLinearLayout, otherwise it throws
      // ClassCastException after both children were found.
      return new ViewBottomDialogBinding((RoundLinearLayout) rootView, cancelBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
