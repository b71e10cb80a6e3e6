/*
 * Gives the fragment-host screen typed access to its action bar, a rounded top background, a
 * fragment container and a floating issue button. Inflation always goes through bind, which finds
 * seven children by ID in a fixed order and stops at the first one that is missing. The root
 * LinearLayout is exposed twice, through getRoot and through the rootLayout field, and both hold
 * the same object.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RoundFrameLayout contentTopBg;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final FloatingActionButton issueBtn;

  /**
   * Same instance as rootView. bind fills it from the root itself rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ActivityFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull ImageView actionbarRight,
      @NonNull TextView actionbarTitle, @NonNull RoundFrameLayout contentTopBg,
      @NonNull FrameLayout fragmentLayout, @NonNull FloatingActionButton issueBtn,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.contentTopBg = contentTopBg;
    this.fragmentLayout = fragmentLayout;
    this.issueBtn = issueBtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always the layout's own top view
    // and can be cast in bind. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws from this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves the ID of the
    // view that was not found, for use in the error message below.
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

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.content_top_bg;
      RoundFrameLayout contentTopBg = ViewBindings.findChildViewById(rootView, id);
      if (contentTopBg == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.issue_btn;
      FloatingActionButton issueBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueBtn == null) {
        break missingId;
      }

      // No lookup is done for rootLayout because the root itself is used. This cast throws
      // ClassCastException if bind gets a root that is not a LinearLayout, before the instance is
      // built.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityFragmentBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, contentTopBg, fragmentLayout, issueBtn, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is "Missing required view with ID: " followed
    // by the full resource name of the first absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
