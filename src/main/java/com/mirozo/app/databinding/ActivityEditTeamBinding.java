/*
 * Binds the widgets of the activity_edit_team layout, which has a RelativeLayout root, to typed
 * final fields. inflate builds the tree, with or without a parent, and passes it to bind. bind can
 * also wrap a tree that already exists. bind resolves eight ids in a fixed order and builds the
 * instance only if all are present. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityEditTeamBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns the root without a cast. bind fails with
   * ClassCastException on a root of any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView teamImg;

  @NonNull
  public final EditText teamIntroduction;

  @NonNull
  public final EditText teamLocate;

  @NonNull
  public final EditText teamName;

  /**
   * Stores references only. Non-null values are guaranteed by the checks in bind, the only caller.
   */
  private ActivityEditTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull Button actionbarSave, @NonNull TextView actionbarTitle, @NonNull ImageView teamImg,
      @NonNull EditText teamIntroduction, @NonNull EditText teamLocate, @NonNull EditText teamName) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSave = actionbarSave;
    this.actionbarTitle = actionbarTitle;
    this.teamImg = teamImg;
    this.teamIntroduction = teamIntroduction;
    this.teamLocate = teamLocate;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the new root, not the parent. bind
    // needs that root to search its descendants.
    View root = inflater.inflate(R.layout.activity_edit_team, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id. A null result breaks out of this block, and id keeps the
    // failing id for the message below.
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

      id = R.id.actionbar_save;
      Button actionbarSave = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSave == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.team_img;
      ImageView teamImg = ViewBindings.findChildViewById(rootView, id);
      if (teamImg == null) {
        break missingId;
      }

      id = R.id.team_introduction;
      EditText teamIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroduction == null) {
        break missingId;
      }

      id = R.id.team_locate;
      EditText teamLocate = ViewBindings.findChildViewById(rootView, id);
      if (teamLocate == null) {
        break missingId;
      }

      // team_name is the last check. Reaching the constructor below means all eight views exist.
      id = R.id.team_name;
      EditText teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A missing id is therefore reported
      // before a wrong root type would be.
      return new ActivityEditTeamBinding((RelativeLayout) rootView, actionbarBack, actionbarLayout,
          actionbarSave, actionbarTitle, teamImg, teamIntroduction, teamLocate, teamName);
    }
    // getResourceName gives the full name of the failing id, for example the package:id/team_img
    // form. If the failing id is not a known resource, this call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
