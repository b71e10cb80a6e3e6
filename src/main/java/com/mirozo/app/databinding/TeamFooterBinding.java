/*
 * Inflates or binds the team_footer layout, a LinearLayout root holding another LinearLayout, a
 * RoundTextView and three TextViews, and keeps each as a final field for callers to fill in. Both
 * inflate overloads hand the new root to bind, which resolves every child by id before
 * constructing the binding, so an instance only exists when all five views were found. A missing
 * child ends binding with a NullPointerException carrying that child's resource name.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class TeamFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherTeamLayout;

  @NonNull
  public final RoundTextView teamBtn;

  @NonNull
  public final TextView teamCreateTime;

  @NonNull
  public final TextView teamIntroduce;

  @NonNull
  public final TextView teamLocate;

  private TeamFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherTeamLayout, @NonNull RoundTextView teamBtn,
      @NonNull TextView teamCreateTime, @NonNull TextView teamIntroduce,
      @NonNull TextView teamLocate) {
    this.rootView = rootView;
    this.otherTeamLayout = otherTeamLayout;
    this.teamBtn = teamBtn;
    this.teamCreateTime = teamCreateTime;
    this.teamIntroduce = teamIntroduce;
    this.teamLocate = teamLocate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.team_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order; break leaves the block with id naming the view just tried, so
    // when team_btn and team_locate are both absent only team_btn is reported.
    missingId: {
      id = R.id.other_team_layout;
      LinearLayout otherTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherTeamLayout == null) {
        break missingId;
      }

      id = R.id.team_btn;
      RoundTextView teamBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamBtn == null) {
        break missingId;
      }

      id = R.id.team_create_time;
      TextView teamCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (teamCreateTime == null) {
        break missingId;
      }

      id = R.id.team_introduce;
      TextView teamIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroduce == null) {
        break missingId;
      }

      id = R.id.team_locate;
      TextView teamLocate = ViewBindings.findChildViewById(rootView, id);
      if (teamLocate == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new TeamFooterBinding((LinearLayout) rootView, otherTeamLayout, teamBtn,
          teamCreateTime, teamIntroduce, teamLocate);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
