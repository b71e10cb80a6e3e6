/*
 * Holds typed references to the view_mm_loading layout: a FrameLayout bar with back button and
 * title, an animation image, and an error panel with image, text and reload button. Unlike
 * ViewLoadingBinding, there is no right-hand icon, and the bar is a FrameLayout. inflate builds
 * the tree and passes its root to bind, which looks up each child once, in field order, and either
 * returns a complete binding or throws naming the first missing view.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewMmLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarLoadBack;

  /**
   * Typed FrameLayout here. A view of another class under actionbar_load_layout fails with
   * ClassCastException when its lookup result is assigned.
   */
  @NonNull
  public final FrameLayout actionbarLoadLayout;

  @NonNull
  public final TextView actionbarLoadTitle;

  @NonNull
  public final ImageView animationImg;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout loadingErrorView;

  /**
   * The root itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RoundTextView reloadBtn;

  private ViewMmLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarLoadBack,
      @NonNull FrameLayout actionbarLoadLayout, @NonNull TextView actionbarLoadTitle,
      @NonNull ImageView animationImg, @NonNull ImageView errorImg, @NonNull TextView errorText,
      @NonNull LinearLayout loadingErrorView, @NonNull LinearLayout loadingView,
      @NonNull RoundTextView reloadBtn) {
    this.rootView = rootView;
    this.actionbarLoadBack = actionbarLoadBack;
    this.actionbarLoadLayout = actionbarLoadLayout;
    this.actionbarLoadTitle = actionbarLoadTitle;
    this.animationImg = animationImg;
    this.errorImg = errorImg;
    this.errorText = errorText;
    this.loadingErrorView = loadingErrorView;
    this.loadingView = loadingView;
    this.reloadBtn = reloadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMmLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached, and its root's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMmLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so attaching happens only through addView below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mm_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMmLoadingBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so the code after the labeled block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.actionbar_load_back;
      // findChildViewById only searches children of the root. If the root is not a ViewGroup, this
      // lookup returns null and actionbar_load_back is reported.
      ImageView actionbarLoadBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadBack == null) {
        break missingId;
      }

      id = R.id.actionbar_load_layout;
      FrameLayout actionbarLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_load_title;
      TextView actionbarLoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadTitle == null) {
        break missingId;
      }

      id = R.id.animation_img;
      ImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_error_view;
      LinearLayout loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      // Cast, not looked up, because the root is never among its own children. A root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout loadingView = (LinearLayout) rootView;

      id = R.id.reload_btn;
      RoundTextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      return new ViewMmLoadingBinding((LinearLayout) rootView, actionbarLoadBack,
          actionbarLoadLayout, actionbarLoadTitle, animationImg, errorImg, errorText,
          loadingErrorView, loadingView, reloadBtn);
    }
    // With animation_img and error_img both absent, animation_img is reported, because it is
    // searched first; the exception carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
