/*
 * Binds an update dialog layout: a RoundLinearLayout root holding a title, a content text with a
 * tip line, a cancel button and two submit buttons, all three buttons being RoundTextViews.
 * inflate produces the view tree, bind locates all six children by id, and the private constructor
 * stores them, so a binding exists only when the layout is complete. The two submit buttons are
 * separate views with separate ids.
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

public final class ViewUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentTip;

  /**
   * Bound to submit_1, while submit2 is bound to submit_2, so the two are never the same view.
   */
  @NonNull
  public final RoundTextView submit1;

  @NonNull
  public final RoundTextView submit2;

  @NonNull
  public final TextView title;

  private ViewUpdateDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView cancel, @NonNull TextView content, @NonNull TextView contentTip,
      @NonNull RoundTextView submit1, @NonNull RoundTextView submit2, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.contentTip = contentTip;
    this.submit1 = submit1;
    this.submit2 = submit2;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root is returned. A given parent only provides layout
    // params, and attaching via addView requires that parent to be non-null.
    View root = inflater.inflate(R.layout.view_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so after a break it names the first absent child in the
    // order cancel, content, content_tip, submit_1, submit_2, title.
    missingId: {
      id = R.id.cancel;
      // A cancel view that exists but is a plain TextView fails the implicit cast to RoundTextView
      // with ClassCastException, not the missing-id error.
      RoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.submit_1;
      RoundTextView submit1 = ViewBindings.findChildViewById(rootView, id);
      if (submit1 == null) {
        break missingId;
      }

      id = R.id.submit_2;
      RoundTextView submit2 = ViewBindings.findChildViewById(rootView, id);
      if (submit2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewUpdateDialogBinding((RoundLinearLayout) rootView, cancel, content, contentTip,
          submit1, submit2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
