/*
 * Binds the activity_apply_team layout: a back image, an action bar layout, a right-hand text
 * view, a title and one EditText for the message. inflate builds the view tree and hands it to
 * bind. bind looks up the five children in order inside a labelled block and builds the binding
 * only when all are found; otherwise it throws and names the missing id. The fields are set once
 * in the private constructor and tie the binding to that one tree.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityApplyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  /**
   * A TextView in the action bar, found by R.id.actionbar_right. It is required like the others,
   * so the layout must define it.
   */
  @NonNull
  public final TextView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * apply msg
   */
  @NonNull
  public final EditText applyMsg;

  /**
   * Argument order must match the call in bind. The two TextView parameters sit next to each
   * other, so a swap would compile but mix up the right-hand view and the title.
   */
  private ActivityApplyTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull EditText applyMsg) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.applyMsg = applyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout 'activity_apply_team' from the given android.view.LayoutInflater.
   *
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ActivityApplyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout 'activity_apply_team' from the given android.view.LayoutInflater.
   *
   * @param attachToParent Whether the new views should be attached to the given parent.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ActivityApplyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; the parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_apply_team, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    // A break from any check skips the return and lands on the throw after the block, so leaving
    // the block always means a lookup failed.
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

      id = R.id.actionbar_right;
      TextView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // If apply_msg is the only missing id, the four action bar lookups succeed and id is left at
      // R.id.apply_msg for the message.
      id = R.id.apply_msg;
      EditText applyMsg = ViewBindings.findChildViewById(rootView, id);
      if (applyMsg == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityApplyTeamBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, applyMsg);
    }
    // Resolves the last attempted id to its full resource name, of the form package:id/apply_msg,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
