/*
 * Binds R.layout.activity_ar_vip_get_by_code to seven typed, non-null view fields plus a
 * FrameLayout root. inflate creates the tree and hands it to bind, which looks up each id in turn
 * and either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id not found.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityArVipGetByCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the given root to FrameLayout, so a tree with another root
   * class fails with ClassCastException only after all seven lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final FrameLayout bg2;

  @NonNull
  public final RoundEditTextView editText;

  @NonNull
  public final RoundTextView getBtn;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so instances come only from bind, after every view has been found; argument order in
   * bind's call must match these parameters, several of which share a type.
   */
  private ActivityArVipGetByCodeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView bg1, @NonNull FrameLayout bg2, @NonNull RoundEditTextView editText,
      @NonNull RoundTextView getBtn, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.editText = editText;
    this.getBtn = getBtn;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArVipGetByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArVipGetByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies LayoutParams and the inflated root, not the parent,
    // is returned; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ar_vip_get_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArVipGetByCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it names the failed view; a missing get_btn
    // leaves id equal to R.id.get_btn.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.bg_1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      FrameLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.edit_text;
      RoundEditTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.get_btn;
      RoundTextView getBtn = ViewBindings.findChildViewById(rootView, id);
      if (getBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root itself is not among the
      // views searched, only cast here.
      return new ActivityArVipGetByCodeBinding((FrameLayout) rootView, actionbarBack,
          actionbarLayout, bg1, bg2, editText, getBtn, scrollView);
    }
    // Converts the numeric id to its resource name for the message, one ending in ":id/get_btn"
    // for that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
