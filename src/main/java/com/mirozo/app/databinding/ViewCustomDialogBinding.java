/*
 * Binds the custom dialog layout: title, content and tip texts, cancel and submit texts, and a
 * divider line, all under a RoundLinearLayout root. Callers inflate once and then work through the
 * fields. bind checks all six IDs in a fixed order, and the first absent one stops it with a
 * NullPointerException that names that ID.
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

public final class ViewCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Typed as a plain View, so it offers only View methods unless cast.
   */
  @NonNull
  public final View btnLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentTip;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private ViewCustomDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull View btnLine,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView contentTip,
      @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLine = btnLine;
    this.cancel = cancel;
    this.content = content;
    this.contentTip = contentTip;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the caller attaches it and gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching waits for the flag below. A true
    // flag with a null parent throws.
    View root = inflater.inflate(R.layout.view_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The order only changes the error message. If both cancel and submit are missing, the
    // exception names cancel because it is checked first.
    missingId: {
      id = R.id.btn_line;
      View btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_tip;
      TextView contentTip = ViewBindings.findChildViewById(rootView, id);
      if (contentTip == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a RoundLinearLayout; a plain LinearLayout root would throw
      // ClassCastException here.
      return new ViewCustomDialogBinding((RoundLinearLayout) rootView, btnLine, cancel, content,
          contentTip, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
