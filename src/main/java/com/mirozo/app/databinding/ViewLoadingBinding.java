/*
 * Holds typed references to the views of the view_loading layout: a bar with back button, right
 * icon and title, an animation image, and an error panel with image, text and reload button. An
 * instance comes either from inflate, which builds the layout and hands its root to bind, or from
 * bind on a tree built elsewhere. bind looks each child up once, in a fixed order, and fails as
 * soon as one is absent. All fields are final, so the references stay fixed for the life of the
 * binding.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarLoadBack;

  @NonNull
  public final LinearLayout actionbarLoadLayout;

  @NonNull
  public final ImageView actionbarLoadRight;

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
   * Not a child but the root itself, so loadingView and getRoot() always return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RoundTextView reloadBtn;

  private ViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarLoadBack,
      @NonNull LinearLayout actionbarLoadLayout, @NonNull ImageView actionbarLoadRight,
      @NonNull TextView actionbarLoadTitle, @NonNull ImageView animationImg,
      @NonNull ImageView errorImg, @NonNull TextView errorText,
      @NonNull LinearLayout loadingErrorView, @NonNull LinearLayout loadingView,
      @NonNull RoundTextView reloadBtn) {
    this.rootView = rootView;
    this.actionbarLoadBack = actionbarLoadBack;
    this.actionbarLoadLayout = actionbarLoadLayout;
    this.actionbarLoadRight = actionbarLoadRight;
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
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches; the parent only supplies layout
    // params. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.actionbar_load_back;
      // findChildViewById searches the root's descendants, not the root itself. A root that is not
      // a ViewGroup yields null here, so the first lookup fails.
      ImageView actionbarLoadBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadBack == null) {
        break missingId;
      }

      id = R.id.actionbar_load_layout;
      LinearLayout actionbarLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_load_right;
      ImageView actionbarLoadRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadRight == null) {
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

      // Taken by cast rather than by lookup, because the lookups skip the root. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout loadingView = (LinearLayout) rootView;

      id = R.id.reload_btn;
      RoundTextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      return new ViewLoadingBinding((LinearLayout) rootView, actionbarLoadBack, actionbarLoadLayout,
          actionbarLoadRight, actionbarLoadTitle, animationImg, errorImg, errorText,
          loadingErrorView, loadingView, reloadBtn);
    }
    // Reached only through a break. If error_text and reload_btn are both absent, error_text is
    // reported, because it is searched first; the message is "Missing required view with ID: "
    // followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
