/*
 * Binds the view_privacy_policy_dialog layout, rooted at a RoundLinearLayout, to fields for two
 * RoundTextView buttons and two text views. Both inflate overloads hand the inflated root to bind.
 * bind looks up agree_btn, cancel_btn, content_text and title_text in that order. It returns an
 * instance only when all four exist and otherwise throws, naming the first one missing.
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

public final class ViewPrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView agreeBtn;

  @NonNull
  public final RoundTextView cancelBtn;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind after every lookup has succeeded, so each field is non-null for the life
   * of the instance.
   */
  private ViewPrivacyPolicyDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView agreeBtn, @NonNull RoundTextView cancelBtn,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.cancelBtn = cancelBtn;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. That way the returned root is the dialog layout itself, and
    // addView below places it in the parent only on request. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView. The root itself is only cast at the end, so a root that is not
   * a RoundLinearLayout fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static ViewPrivacyPolicyDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewPrivacyPolicyDialogBinding((RoundLinearLayout) rootView, agreeBtn, cancelBtn,
          contentText, titleText);
    }
    // Example: with agree_btn, cancel_btn and content_text present but title_text absent, the last
    // check breaks and the message names title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
