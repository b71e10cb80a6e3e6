/*
 * Binds the views of the activity_air_drop_type6_h layout to typed final fields, so callers reach
 * them without their own lookups. inflate builds the view tree and passes its root to bind, which
 * looks up each required child by id and treats the root itself as the RelativeLayout stored in
 * both rootView and mapLayout. The private constructor runs only after every lookup succeeds, so
 * an instance never holds a null view.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Every field is final, so one instance stays tied to the single view tree passed to bind.
 */
public final class ActivityAirDropType6HBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in mapLayout as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView airDropDelete;

  @NonNull
  public final ImageView airDropSure;

  @NonNull
  public final ImageView airDropTip;

  @NonNull
  public final ImageView fightMapType1;

  @NonNull
  public final ImageView fightMapType2;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView mapBack;

  /**
   * Not found by id: bind assigns the root view here, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final ImageView mapQuestion;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ActivityAirDropType6HBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airDropDelete, @NonNull ImageView airDropSure,
      @NonNull ImageView airDropTip, @NonNull ImageView fightMapType1,
      @NonNull ImageView fightMapType2, @NonNull ImageView locateBtn, @NonNull ImageView mapBack,
      @NonNull RelativeLayout mapLayout, @NonNull ImageView mapQuestion,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.airDropDelete = airDropDelete;
    this.airDropSure = airDropSure;
    this.airDropTip = airDropTip;
    this.fightMapType1 = fightMapType1;
    this.fightMapType2 = fightMapType2;
    this.locateBtn = locateBtn;
    this.mapBack = mapBack;
    this.mapLayout = mapLayout;
    this.mapQuestion = mapQuestion;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirDropType6HBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirDropType6HBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view; the next lines attach it by hand. parent must be non-null whenever
    // attachToParent is true, because it is dereferenced there.
    View root = inflater.inflate(R.layout.activity_air_drop_type6_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirDropType6HBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one reached
      // is named in the exception.
      id = R.id.air_drop_delete;
      ImageView airDropDelete = ViewBindings.findChildViewById(rootView, id);
      if (airDropDelete == null) {
        break missingId;
      }

      id = R.id.air_drop_sure;
      ImageView airDropSure = ViewBindings.findChildViewById(rootView, id);
      if (airDropSure == null) {
        break missingId;
      }

      id = R.id.air_drop_tip;
      ImageView airDropTip = ViewBindings.findChildViewById(rootView, id);
      if (airDropTip == null) {
        break missingId;
      }

      id = R.id.fight_map_type_1;
      ImageView fightMapType1 = ViewBindings.findChildViewById(rootView, id);
      if (fightMapType1 == null) {
        break missingId;
      }

      id = R.id.fight_map_type_2;
      ImageView fightMapType2 = ViewBindings.findChildViewById(rootView, id);
      if (fightMapType2 == null) {
        break missingId;
      }

      id = R.id.locate_btn;
      ImageView locateBtn = ViewBindings.findChildViewById(rootView, id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.map_back;
      ImageView mapBack = ViewBindings.findChildViewById(rootView, id);
      if (mapBack == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view exception.
      RelativeLayout mapLayout = (RelativeLayout) rootView;

      id = R.id.map_question;
      ImageView mapQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mapQuestion == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      return new ActivityAirDropType6HBinding((RelativeLayout) rootView, airDropDelete, airDropSure,
          airDropTip, fightMapType1, fightMapType2, locateBtn, mapBack, mapLayout, mapQuestion,
          rightLayout);
    }
    // Example: if the air_drop_sure lookup returns null, id still holds R.id.air_drop_sure,
    // getResourceName expands it to its full package:type/entry form, and the message ends with
    // id/air_drop_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
