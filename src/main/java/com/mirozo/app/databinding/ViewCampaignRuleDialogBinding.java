/*
 * Gives typed access to a rule dialog layout rooted in a RoundLinearLayout, with agree and cancel
 * buttons, an image and a nested rule layout. Both inflate overloads route through bind, which
 * resolves the four children in order and throws naming the first one missing, so a returned
 * binding always has every field set.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewCampaignRuleDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView agreeBtn;

  @NonNull
  public final RoundTextView cancelBtn;

  @NonNull
  public final ImageView protocolImg;

  @NonNull
  public final LinearLayout ruleLayout;

  private ViewCampaignRuleDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView agreeBtn, @NonNull RoundTextView cancelBtn,
      @NonNull ImageView protocolImg, @NonNull LinearLayout ruleLayout) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.cancelBtn = cancelBtn;
    this.protocolImg = protocolImg;
    this.ruleLayout = ruleLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller adds getRoot to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampaignRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. Attachment happens only through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_campaign_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCampaignRuleDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order agree_btn, cancel_btn, protocol_img, rule_layout decides which ID is reported
      // when several are absent. With both buttons missing, only agree_btn appears in the message.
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

      id = R.id.protocol_img;
      ImageView protocolImg = ViewBindings.findChildViewById(rootView, id);
      if (protocolImg == null) {
        break missingId;
      }

      id = R.id.rule_layout;
      LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RoundLinearLayout.
      return new ViewCampaignRuleDialogBinding((RoundLinearLayout) rootView, agreeBtn, cancelBtn,
          protocolImg, ruleLayout);
    }
    // id holds the ID whose lookup failed, converted to its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
