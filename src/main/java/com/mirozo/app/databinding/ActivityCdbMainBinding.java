/*
 * Binds the activity_cdb_main layout, a FrameLayout root holding an action bar, a more_setting
 * text and four image views, to typed fields. The inflate overloads produce the view tree and
 * forward it to bind. bind resolves each required id in turn and builds the binding through the
 * private constructor only when all eight are present. The fields are final, so a binding always
 * reflects the tree it was created from.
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
 * Holding an instance guarantees that match, ota, play, result and the action bar views all belong
 * to one tree that passed every lookup.
 */
public final class ActivityCdbMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView match;

  @NonNull
  public final TextView moreSetting;

  @NonNull
  public final ImageView ota;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView result;

  /**
   * Same object as rootView: bind takes it from a cast of the root rather than from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ActivityCdbMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull ImageView match, @NonNull TextView moreSetting, @NonNull ImageView ota,
      @NonNull ImageView play, @NonNull ImageView result, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.match = match;
    this.moreSetting = moreSetting;
    this.ota = ota;
    this.play = play;
    this.result = result;
    this.rootLayout = rootLayout;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers can use the root's own methods without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes are not resolved against any parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCdbMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never asking the inflater to attach lets the root take layout
    // parameters from parent. Attaching, when requested, is then done once by addView below.
    View root = inflater.inflate(R.layout.activity_cdb_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdbMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Example: if match and everything before it exist but more_setting does not, the break leaves
    // id at R.id.more_setting. That is the id the exception reports, even if ota, play or result
    // are also missing.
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

      id = R.id.match;
      ImageView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.more_setting;
      TextView moreSetting = ViewBindings.findChildViewById(rootView, id);
      if (moreSetting == null) {
        break missingId;
      }

      id = R.id.ota;
      ImageView ota = ViewBindings.findChildViewById(rootView, id);
      if (ota == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.result;
      ImageView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, and only after all child lookups
      // have succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityCdbMainBinding((FrameLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, match, moreSetting, ota, play, result, rootLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
