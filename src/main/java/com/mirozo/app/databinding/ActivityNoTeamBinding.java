/*
 * Binds the activity_no_team layout, whose root is a RelativeLayout, to seven typed child view
 * fields. inflate builds the layout and passes its root to bind. bind resolves each child by id in
 * declaration order. It either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. No field here aliases the root view; the root is
 * reachable only through getRoot.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityNoTeamBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarSearch;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView cityChangeBtn;

  @NonNull
  public final TextView cityNow;

  @NonNull
  public final LinearLayout createTeam;

  /**
   * The constructor is private, so bind is the only path to an instance, and every reference it
   * receives has already been null-checked there.
   */
  private ActivityNoTeamBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull LinearLayout actionbarLayout, @NonNull ImageView actionbarSearch,
      @NonNull TextView actionbarTitle, @NonNull TextView cityChangeBtn, @NonNull TextView cityNow,
      @NonNull LinearLayout createTeam) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSearch = actionbarSearch;
    this.actionbarTitle = actionbarTitle;
    this.cityChangeBtn = cityChangeBtn;
    this.cityNow = cityNow;
    this.createTeam = createTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attaching is done separately so that
    // bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_no_team, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent dereferences null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block carries the failing id to the error code below. Because the checks
    // run in order, a layout missing several ids reports only the earliest one.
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

      id = R.id.actionbar_search;
      ImageView actionbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSearch == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.city_change_btn;
      TextView cityChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (cityChangeBtn == null) {
        break missingId;
      }

      id = R.id.city_now;
      TextView cityNow = ViewBindings.findChildViewById(rootView, id);
      if (cityNow == null) {
        break missingId;
      }

      id = R.id.create_team;
      LinearLayout createTeam = ViewBindings.findChildViewById(rootView, id);
      if (createTeam == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Binding a view of any other class
      // passes every lookup and then fails here with ClassCastException.
      return new ActivityNoTeamBinding((RelativeLayout) rootView, actionbarBack, actionbarLayout,
          actionbarSearch, actionbarTitle, cityChangeBtn, cityNow, createTeam);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
