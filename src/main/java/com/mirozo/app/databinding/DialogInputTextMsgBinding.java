/*
 * Holds typed references to the dialog_input_text_msg layout, whose RelativeLayout root holds an
 * EditText, a RoundTextView, an ImageView, a LinearLayout and two TextViews. Inflate builds the
 * tree, and bind resolves each child by id, throwing on the first one that is absent.
 * rlOutsideView is not a separate child but the root itself, so it and getRoot() return the same
 * object.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

/**
 * A view binding class for the layout {@code R.layout.dialog_input_text_msg}.
 * <p>
 * The {@link View} root for this binding is defined by {@link #getRoot()}.
 */
public final class DialogInputTextMsgBinding implements ViewBinding {

  /**
   * The RelativeLayout root; the same instance is also published as rlOutsideView.
   */
  @NonNull

  private final RelativeLayout rootView;

  @NonNull

  public final RoundTextView confrimBtn;

  @NonNull

  public final EditText etInputMessage;

  @NonNull

  public final ImageView ivSmile;

  /**
   * Must be a LinearLayout in the layout; a view of another class at rl_inputdlg_view throws
   * ClassCastException when bind assigns it.
   */
  @NonNull

  public final LinearLayout rlInputdlgView;

  @NonNull

  public final RelativeLayout rlOutsideView;

  @NonNull

  public final TextView tag;

  @NonNull

  public final TextView tvTest;

  /**
   * Private, so only bind creates instances, after each lookup has returned non-null.
   */
  private DialogInputTextMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView confrimBtn, @NonNull EditText etInputMessage,
      @NonNull ImageView ivSmile, @NonNull LinearLayout rlInputdlgView,
      @NonNull RelativeLayout rlOutsideView, @NonNull TextView tag, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.confrimBtn = confrimBtn;
    this.etInputMessage = etInputMessage;
    this.ivSmile = ivSmile;
    this.rlInputdlgView = rlInputdlgView;
    this.rlOutsideView = rlOutsideView;
    this.tag = tag;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's root itself comes back; parent only lends layout
    // params until the explicit addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.confrim_btn;
      RoundTextView confrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (confrimBtn == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.iv_smile;
      ImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      id = R.id.rl_inputdlg_view;
      LinearLayout rlInputdlgView = ViewBindings.findChildViewById(rootView, id);
      if (rlInputdlgView == null) {
        break missingId;
      }

      // No lookup here, because the root view is this field, so no id is set; a root that is not a
      // RelativeLayout throws ClassCastException before tag and tv_test are checked.
      RelativeLayout rlOutsideView = (RelativeLayout) rootView;

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new DialogInputTextMsgBinding((RelativeLayout) rootView, confrimBtn, etInputMessage,
          ivSmile, rlInputdlgView, rlOutsideView, tag, tvTest);
    }
    // id can only name one of the six looked-up views, since the root step never leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
