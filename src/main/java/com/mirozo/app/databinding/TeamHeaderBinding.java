/*
 * Inflates or binds the team_header layout and holds its eleven required child views, one
 * ImageView, three LinearLayouts and seven TextViews, as final fields beside the LinearLayout
 * root. The one-argument inflate delegates to the three-argument form, which inflates detached,
 * optionally adds the root to the parent, then calls bind. bind resolves each child by id in a
 * fixed order and only constructs the binding when all of them are present; the first missing one
 * stops the search and is reported by resource name in a NullPointerException.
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

public final class TeamHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modifyTeamNotify;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView teamId;

  @NonNull
  public final ImageView teamImg;

  @NonNull
  public final TextView teamMemberNum;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final LinearLayout teamNicknameLayout;

  @NonNull
  public final TextView teamNotify;

  @NonNull
  public final LinearLayout teamNotifyLayout;

  @NonNull
  public final TextView teamScore;

  @NonNull
  public final LinearLayout teamScoreLayout;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private TeamHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView modifyTeamNotify,
      @NonNull TextView nickname, @NonNull TextView teamId, @NonNull ImageView teamImg,
      @NonNull TextView teamMemberNum, @NonNull TextView teamName,
      @NonNull LinearLayout teamNicknameLayout, @NonNull TextView teamNotify,
      @NonNull LinearLayout teamNotifyLayout, @NonNull TextView teamScore,
      @NonNull LinearLayout teamScoreLayout) {
    this.rootView = rootView;
    this.modifyTeamNotify = modifyTeamNotify;
    this.nickname = nickname;
    this.teamId = teamId;
    this.teamImg = teamImg;
    this.teamMemberNum = teamMemberNum;
    this.teamName = teamName;
    this.teamNicknameLayout = teamNicknameLayout;
    this.teamNotify = teamNotify;
    this.teamNotifyLayout = teamNotifyLayout;
    this.teamScore = teamScore;
    this.teamScoreLayout = teamScoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the flag is honoured by the addView below
    // instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id on the failing
    // view; e.g. with modify_team_notify through team_notify found and team_notify_layout absent,
    // the message names team_notify_layout and the later lookups are never tried.
    missingId: {
      id = R.id.modify_team_notify;
      TextView modifyTeamNotify = ViewBindings.findChildViewById(rootView, id);
      if (modifyTeamNotify == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.team_id;
      TextView teamId = ViewBindings.findChildViewById(rootView, id);
      if (teamId == null) {
        break missingId;
      }

      id = R.id.team_img;
      ImageView teamImg = ViewBindings.findChildViewById(rootView, id);
      if (teamImg == null) {
        break missingId;
      }

      id = R.id.team_member_num;
      TextView teamMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberNum == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_nickname_layout;
      LinearLayout teamNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamNicknameLayout == null) {
        break missingId;
      }

      id = R.id.team_notify;
      TextView teamNotify = ViewBindings.findChildViewById(rootView, id);
      if (teamNotify == null) {
        break missingId;
      }

      id = R.id.team_notify_layout;
      LinearLayout teamNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamNotifyLayout == null) {
        break missingId;
      }

      id = R.id.team_score;
      TextView teamScore = ViewBindings.findChildViewById(rootView, id);
      if (teamScore == null) {
        break missingId;
      }

      id = R.id.team_score_layout;
      LinearLayout teamScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamScoreLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws if the layout root is
      // not a LinearLayout.
      return new TeamHeaderBinding((LinearLayout) rootView, modifyTeamNotify, nickname, teamId,
          teamImg, teamMemberNum, teamName, teamNicknameLayout, teamNotify, teamNotifyLayout,
          teamScore, teamScoreLayout);
    }
    // Builds the message from the resource name of the id left by the last break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
