/*
 * Maps the activity_club_list layout onto typed fields for its LinearLayout root and five child
 * views. inflate builds the tree and hands the root to bind. bind searches the root's descendants
 * for each id in turn and throws a NullPointerException naming the first one it cannot find. No
 * lookups happen after construction; callers read the stored references.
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

public final class ActivityClubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarLocate;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView scanFight;

  /**
   * Private; instances only exist after bind has found all five children.
   */
  private ActivityClubListBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull LinearLayout actionbarLayout, @NonNull TextView actionbarLocate,
      @NonNull TextView actionbarTitle, @NonNull TextView scanFight) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarLocate = actionbarLocate;
    this.actionbarTitle = actionbarTitle;
    this.scanFight = scanFight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the root is added by addView, so the
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_club_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the listed order, so if several views are missing only the first one, checked
    // starting from actionbar_back, is reported.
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

      id = R.id.actionbar_locate;
      TextView actionbarLocate = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLocate == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.scan_fight;
      TextView scanFight = ViewBindings.findChildViewById(rootView, id);
      if (scanFight == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // even when every child was found.
      return new ActivityClubListBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarLocate, actionbarTitle, scanFight);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
