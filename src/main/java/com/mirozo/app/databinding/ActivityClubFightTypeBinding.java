/*
 * Binds the activity_club_fight_type layout to typed fields for its LinearLayout root and six
 * child views. inflate creates the view tree and delegates to bind. bind looks up each child by id
 * in declaration order and stops with a NullPointerException naming the first one missing. Once
 * built, the object only exposes those same views and holds no other state.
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

public final class ActivityClubFightTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout fightPvp;

  @NonNull
  public final LinearLayout typeTarget;

  @NonNull
  public final LinearLayout typeTran;

  /**
   * Only bind calls this, after all six lookups returned non-null views.
   */
  private ActivityClubFightTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout fightPvp,
      @NonNull LinearLayout typeTarget, @NonNull LinearLayout typeTran) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.fightPvp = fightPvp;
    this.typeTarget = typeTarget;
    this.typeTran = typeTran;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubFightTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root carries no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubFightTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_club_fight_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubFightTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.fight_pvp;
      LinearLayout fightPvp = ViewBindings.findChildViewById(rootView, id);
      if (fightPvp == null) {
        break missingId;
      }

      id = R.id.type_target;
      LinearLayout typeTarget = ViewBindings.findChildViewById(rootView, id);
      if (typeTarget == null) {
        break missingId;
      }

      id = R.id.type_tran;
      LinearLayout typeTran = ViewBindings.findChildViewById(rootView, id);
      if (typeTran == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block, so every argument is non-null.
      return new ActivityClubFightTypeBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, fightPvp, typeTarget, typeTran);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
