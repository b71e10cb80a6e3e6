/*
 * Keeps typed references to the views of the activity_cdb_start_type layout, whose root is a
 * FrameLayout. inflate creates the layout and forwards its root to bind, or bind is called on an
 * existing root. bind looks up five child views by ID, uses the root itself as rootLayout, and
 * throws on the first missing view so a returned instance is always complete.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Immutable: each field is final and set once by the private constructor.
 */
public final class ActivityCdbStartTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView multi;

  /**
   * The root FrameLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView single;

  private ActivityCdbStartTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView multi, @NonNull FrameLayout rootLayout,
      @NonNull ImageView single) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.multi = multi;
    this.rootLayout = rootLayout;
    this.single = single;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCdbStartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbStartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the return value is the layout's root; it is added to
    // parent afterwards only when requested.
    View root = inflater.inflate(R.layout.activity_cdb_start_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdbStartTypeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw; id then still holds the ID that was not found.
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

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.multi;
      ImageView multi = ViewBindings.findChildViewById(rootView, id);
      if (multi == null) {
        break missingId;
      }

      // Not looked up, so it cannot be missing; the cast throws ClassCastException when the root
      // is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.single;
      ImageView single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ActivityCdbStartTypeBinding((FrameLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, multi, rootLayout, single);
    }
    // Lookups stop at the first miss, so with both multi and single absent the message names only
    // multi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
