/*
 * Gives typed access to a layout whose RelativeLayout root holds action bar icons, a progress bar
 * and a WebView. inflate builds the tree and hands it to bind. bind looks up each required child
 * by id and stops with a NullPointerException that names the first one absent. contentLayout is
 * the only field that needs no search, so it can never cause that exception.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityHorizontalWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRefresh;

  @NonNull
  public final ImageView actionbarShare;

  /**
   * The same object as rootView, so changes made through contentLayout and through getRoot()
   * affect a single view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityHorizontalWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRefresh, @NonNull ImageView actionbarShare,
      @NonNull RelativeLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRefresh = actionbarRefresh;
    this.actionbarShare = actionbarShare;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHorizontalWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHorizontalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the inflated root. If attaching is
    // requested it happens below, and then parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_horizontal_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHorizontalWebBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control jumps past the return to the throw while id still holds the
    // failed id. For example, a missing progressBar leaves id equal to R.id.progressBar.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_refresh;
      ImageView actionbarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRefresh == null) {
        break missingId;
      }

      id = R.id.actionbar_share;
      ImageView actionbarShare = ViewBindings.findChildViewById(rootView, id);
      if (actionbarShare == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Lookups resume after contentLayout, so a missing progressBar or webView is detected only
      // after all four action bar views were found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityHorizontalWebBinding((RelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRefresh, actionbarShare, contentLayout, progressBar, webView);
    }
    // Converts the failing id to its resource name so the exception message is readable rather
    // than numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
