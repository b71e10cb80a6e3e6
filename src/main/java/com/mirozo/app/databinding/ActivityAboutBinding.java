/*
 * Binds the about-screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about, and bind looks up each required child by id. bind either returns a
 * binding whose fields are all non-null or throws. The root is the LinearLayout itself, and
 * getRoot hands it back for setContentView or for a parent.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView beiAn;

  @NonNull
  public final TextView qzqUse;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull TextView beiAn, @NonNull TextView qzqUse, @NonNull TextView version) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.beiAn = beiAn;
    this.qzqUse = qzqUse;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, as an activity does before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so parent supplies
    // layout parameters either way; parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before the lookup, so a failed lookup breaks out of the labelled
    // block with id still naming the missing view: a layout lacking R.id.version leaves here with
    // id equal to R.id.version.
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

      id = R.id.bei_an;
      TextView beiAn = ViewBindings.findChildViewById(rootView, id);
      if (beiAn == null) {
        break missingId;
      }

      id = R.id.qzq_use;
      TextView qzqUse = ViewBindings.findChildViewById(rootView, id);
      if (qzqUse == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a root of another type fails with
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, beiAn, qzqUse, version);
    }
    // Turns the failing id into its resource name so the exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
