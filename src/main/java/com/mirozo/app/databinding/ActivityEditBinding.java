/*
 * Holds typed references to the views of the activity_edit layout: an action bar with back, title
 * and confirm controls, a text editor and a label beside it. Both inflate methods end in bind, and
 * bind can also wrap a root that was inflated elsewhere. bind looks up each required child by ID
 * in a fixed order and either returns a complete instance or throws, so no field of a returned
 * binding is null.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final Button actionbarSure;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView editNumLimit;

  @NonNull
  public final EditText editText;

  /**
   * Never looked up by ID: bind fills it with the root itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout issueLayout;

  /**
   * Private, so bind is the only place instances are made and every field has already been
   * checked.
   */
  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull LinearLayout actionbarLayout, @NonNull Button actionbarSure,
      @NonNull TextView actionbarTitle, @NonNull TextView editNumLimit,
      @NonNull EditText editText, @NonNull LinearLayout issueLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSure = actionbarSure;
    this.actionbarTitle = actionbarTitle;
    this.editNumLimit = editNumLimit;
    this.editText = editText;
    this.issueLayout = issueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the missing view; if actionbar_back
    // and actionbar_layout resolve but actionbar_sure does not, the error names actionbar_sure and
    // the later IDs are never tried.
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

      id = R.id.actionbar_sure;
      Button actionbarSure = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSure == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.edit_num_limit;
      TextView editNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (editNumLimit == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout issueLayout = (LinearLayout) rootView;

      return new ActivityEditBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarSure, actionbarTitle, editNumLimit, editText, issueLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
