/*
 * Binds the activity_create_team layout: the inflate overloads build the view tree, and bind
 * resolves its eight required children by id, throwing on the first one that is absent. The root
 * must be a LinearLayout, and every field is final, set once through the private constructor.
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
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityCreateTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RoundEditTextView editTeamLocate;

  @NonNull
  public final RoundEditTextView editTeamMsg;

  @NonNull
  public final RoundEditTextView editTeamName;

  @NonNull
  public final ImageView takeImg;

  @NonNull
  public final RoundTextView teamBtn;

  private ActivityCreateTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull RoundEditTextView editTeamLocate,
      @NonNull RoundEditTextView editTeamMsg, @NonNull RoundEditTextView editTeamName,
      @NonNull ImageView takeImg, @NonNull RoundTextView teamBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.editTeamLocate = editTeamLocate;
    this.editTeamMsg = editTeamMsg;
    this.editTeamName = editTeamName;
    this.takeImg = takeImg;
    this.teamBtn = teamBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflated root, not the parent, comes back for bind, while
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order id is assigned, so only the first absent view is reported. If
    // edit_team_msg and team_btn are both missing, edit_team_msg is named because it is checked
    // first.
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

      id = R.id.edit_team_locate;
      RoundEditTextView editTeamLocate = ViewBindings.findChildViewById(rootView, id);
      if (editTeamLocate == null) {
        break missingId;
      }

      id = R.id.edit_team_msg;
      RoundEditTextView editTeamMsg = ViewBindings.findChildViewById(rootView, id);
      if (editTeamMsg == null) {
        break missingId;
      }

      id = R.id.edit_team_name;
      RoundEditTextView editTeamName = ViewBindings.findChildViewById(rootView, id);
      if (editTeamName == null) {
        break missingId;
      }

      id = R.id.take_img;
      ImageView takeImg = ViewBindings.findChildViewById(rootView, id);
      if (takeImg == null) {
        break missingId;
      }

      id = R.id.team_btn;
      RoundTextView teamBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamBtn == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a LinearLayout
      // then raises ClassCastException rather than the missing-view exception.
      return new ActivityCreateTeamBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, editTeamLocate, editTeamMsg, editTeamName, takeImg, teamBtn);
    }
    // Converts the last attempted id into its resource name so the message shows the XML id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
