/*
 * Gives typed access to the image detail screen: a RelativeLayout root holding an action bar built
 * from rounded widgets, plus a PreviewViewPager. The flow is the same as in the other bindings.
 * The layout is inflated, optionally attached, and then each child is resolved by id, and the
 * binding is created only when all five are present. The fields use the app's own widget classes.
 * If the layout declares a different class under one of these ids, the typed assignment in bind
 * throws a ClassCastException.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.imageDetail.PreviewViewPager;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundFrameLayout actionbarBack;

  @NonNull
  public final RoundFrameLayout actionbarDownload;

  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final RoundTextView actionbarTitle;

  @NonNull
  public final PreviewViewPager previewPager;

  private ActivityImageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundFrameLayout actionbarBack, @NonNull RoundFrameLayout actionbarDownload,
      @NonNull RelativeLayout actionbarLayout, @NonNull RoundTextView actionbarTitle,
      @NonNull PreviewViewPager previewPager) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarDownload = actionbarDownload;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.previewPager = previewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (back, download, layout, title, pager) decides which id the exception names
    // when more than one view is missing.
    missingId: {
      id = R.id.actionbar_back;
      RoundFrameLayout actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_download;
      RoundFrameLayout actionbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionbarDownload == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      RelativeLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      RoundTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast assumes the layout root is
      // a RelativeLayout.
      return new ActivityImageDetailBinding((RelativeLayout) rootView, actionbarBack,
          actionbarDownload, actionbarLayout, actionbarTitle, previewPager);
    }
    // The message is built from the resource name of id; for example, it ends in id/preview_pager
    // when only the pager was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
