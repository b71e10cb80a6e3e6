/*
 * Binds the view_me_record_header layout: a club name and shaped photo, a fight row with
 * background, state, time and type texts, a no-fight text and a start time. inflate creates that
 * tree and delegates to bind, which finds all nine children in the order of the fields and stores
 * them in final fields. Any missing child stops binding with a NullPointerException that names it,
 * so a binding that is returned always has every field non-null.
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
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ViewMeRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubName;

  /**
   * The lookup's generic result is cast to ShapeImageView on assignment, so a view of another
   * class under club_photo throws ClassCastException.
   */
  @NonNull
  public final ShapeImageView clubPhoto;

  @NonNull
  public final ImageView fightBg;

  @NonNull
  public final RelativeLayout fightItem;

  @NonNull
  public final TextView fightState;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final TextView fightType;

  @NonNull
  public final TextView noFight;

  @NonNull
  public final TextView startTime;

  private ViewMeRecordHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView clubName,
      @NonNull ShapeImageView clubPhoto, @NonNull ImageView fightBg,
      @NonNull RelativeLayout fightItem, @NonNull TextView fightState, @NonNull TextView fightTime,
      @NonNull TextView fightType, @NonNull TextView noFight, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.clubPhoto = clubPhoto;
    this.fightBg = fightBg;
    this.fightItem = fightItem;
    this.fightState = fightState;
    this.fightTime = fightTime;
    this.fightType = fightType;
    this.noFight = noFight;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_me_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeRecordHeaderBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a block breaks out it still holds the id that was just
    // searched for.
    int id;
    missingId: {
      id = R.id.club_name;
      // Lookups search only below rootView. A root that is not a ViewGroup makes this first lookup
      // fail, and club_name is reported.
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_photo;
      ShapeImageView clubPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clubPhoto == null) {
        break missingId;
      }

      id = R.id.fight_bg;
      ImageView fightBg = ViewBindings.findChildViewById(rootView, id);
      if (fightBg == null) {
        break missingId;
      }

      id = R.id.fight_item;
      RelativeLayout fightItem = ViewBindings.findChildViewById(rootView, id);
      if (fightItem == null) {
        break missingId;
      }

      id = R.id.fight_state;
      TextView fightState = ViewBindings.findChildViewById(rootView, id);
      if (fightState == null) {
        break missingId;
      }

      id = R.id.fight_time;
      TextView fightTime = ViewBindings.findChildViewById(rootView, id);
      if (fightTime == null) {
        break missingId;
      }

      id = R.id.fight_type;
      TextView fightType = ViewBindings.findChildViewById(rootView, id);
      if (fightType == null) {
        break missingId;
      }

      id = R.id.no_fight;
      TextView noFight = ViewBindings.findChildViewById(rootView, id);
      if (noFight == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found. A root of
      // another class throws ClassCastException.
      return new ViewMeRecordHeaderBinding((LinearLayout) rootView, clubName, clubPhoto, fightBg,
          fightItem, fightState, fightTime, fightType, noFight, startTime);
    }
    // If only no_fight is missing, the first seven lookups succeed, id holds R.id.no_fight, and
    // its full resource name follows "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
