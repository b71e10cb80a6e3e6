/*
 * Binds the views of the activity_air_raid_h layout to typed final fields, so code using this
 * layout reads its buttons, message texts, three RecyclerViews and setting panel without doing its
 * own lookups. inflate builds the view tree from the layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order and treats the root itself as the
 * RelativeLayout kept in both rootView and mapLayout. It calls the private constructor only once
 * all nineteen lookups succeed. A missing view ends bind with a NullPointerException naming that
 * id, so an instance never holds a null reference.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Fields are final and set once by the constructor, so an instance stays tied to the view tree
 * given to bind; inflate again to get fresh views.
 */
public final class ActivityAirRaidHBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in mapLayout too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout airRaidBottom;

  @NonNull
  public final TextView airRaidDamageMsg;

  @NonNull
  public final ImageView airRaidDelete;

  @NonNull
  public final ImageView airRaidLast;

  @NonNull
  public final ImageView airRaidNext;

  @NonNull
  public final TextView airRaidRangeMsg;

  @NonNull
  public final ImageView airRaidSure;

  @NonNull
  public final TextView airRaidTimeMsg;

  @NonNull
  public final ImageView airRaidTip;

  @NonNull
  public final RecyclerView damageRecyclerView;

  @NonNull
  public final ImageView fightMapType1;

  @NonNull
  public final ImageView fightMapType2;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView mapBack;

  /**
   * Not looked up by id: bind assigns the root view here, so this and rootView are one object.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RecyclerView rangeRecyclerView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * Declared as plain View, so bind accepts any view class carrying this id, and callers need a
   * cast to use anything beyond View members.
   */
  @NonNull
  public final View settingLayoutBg;

  @NonNull
  public final RecyclerView timeRecyclerView;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityAirRaidHBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout airRaidBottom, @NonNull TextView airRaidDamageMsg,
      @NonNull ImageView airRaidDelete, @NonNull ImageView airRaidLast,
      @NonNull ImageView airRaidNext, @NonNull TextView airRaidRangeMsg,
      @NonNull ImageView airRaidSure, @NonNull TextView airRaidTimeMsg,
      @NonNull ImageView airRaidTip, @NonNull RecyclerView damageRecyclerView,
      @NonNull ImageView fightMapType1, @NonNull ImageView fightMapType2,
      @NonNull ImageView locateBtn, @NonNull ImageView mapBack, @NonNull RelativeLayout mapLayout,
      @NonNull RecyclerView rangeRecyclerView, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout settingLayout, @NonNull View settingLayoutBg,
      @NonNull RecyclerView timeRecyclerView) {
    this.rootView = rootView;
    this.airRaidBottom = airRaidBottom;
    this.airRaidDamageMsg = airRaidDamageMsg;
    this.airRaidDelete = airRaidDelete;
    this.airRaidLast = airRaidLast;
    this.airRaidNext = airRaidNext;
    this.airRaidRangeMsg = airRaidRangeMsg;
    this.airRaidSure = airRaidSure;
    this.airRaidTimeMsg = airRaidTimeMsg;
    this.airRaidTip = airRaidTip;
    this.damageRecyclerView = damageRecyclerView;
    this.fightMapType1 = fightMapType1;
    this.fightMapType2 = fightMapType2;
    this.locateBtn = locateBtn;
    this.mapBack = mapBack;
    this.mapLayout = mapLayout;
    this.rangeRecyclerView = rangeRecyclerView;
    this.rightLayout = rightLayout;
    this.settingLayout = settingLayout;
    this.settingLayoutBg = settingLayoutBg;
    this.timeRecyclerView = timeRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirRaidHBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirRaidHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without adding
    // the view; the next lines attach it by hand. parent must be non-null whenever attachToParent
    // is true, because it is dereferenced there.
    View root = inflater.inflate(R.layout.activity_air_raid_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirRaidHBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one reached
      // is reported.
      id = R.id.air_raid_bottom;
      // The lookup's return type is taken from this assignment, so a view found under the id but
      // of another class fails with ClassCastException here instead of taking the missing-view
      // path.
      LinearLayout airRaidBottom = ViewBindings.findChildViewById(rootView, id);
      if (airRaidBottom == null) {
        break missingId;
      }

      id = R.id.air_raid_damage_msg;
      TextView airRaidDamageMsg = ViewBindings.findChildViewById(rootView, id);
      if (airRaidDamageMsg == null) {
        break missingId;
      }

      id = R.id.air_raid_delete;
      ImageView airRaidDelete = ViewBindings.findChildViewById(rootView, id);
      if (airRaidDelete == null) {
        break missingId;
      }

      id = R.id.air_raid_last;
      ImageView airRaidLast = ViewBindings.findChildViewById(rootView, id);
      if (airRaidLast == null) {
        break missingId;
      }

      id = R.id.air_raid_next;
      ImageView airRaidNext = ViewBindings.findChildViewById(rootView, id);
      if (airRaidNext == null) {
        break missingId;
      }

      id = R.id.air_raid_range_msg;
      TextView airRaidRangeMsg = ViewBindings.findChildViewById(rootView, id);
      if (airRaidRangeMsg == null) {
        break missingId;
      }

      id = R.id.air_raid_sure;
      ImageView airRaidSure = ViewBindings.findChildViewById(rootView, id);
      if (airRaidSure == null) {
        break missingId;
      }

      id = R.id.air_raid_time_msg;
      TextView airRaidTimeMsg = ViewBindings.findChildViewById(rootView, id);
      if (airRaidTimeMsg == null) {
        break missingId;
      }

      id = R.id.air_raid_tip;
      ImageView airRaidTip = ViewBindings.findChildViewById(rootView, id);
      if (airRaidTip == null) {
        break missingId;
      }

      id = R.id.damage_recyclerView;
      RecyclerView damageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (damageRecyclerView == null) {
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

      id = R.id.range_recyclerView;
      RecyclerView rangeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rangeRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout_bg;
      // Typed as View, so this lookup cannot fail on the class of the view, only on its absence.
      View settingLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutBg == null) {
        break missingId;
      }

      id = R.id.time_recyclerView;
      RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      return new ActivityAirRaidHBinding((RelativeLayout) rootView, airRaidBottom, airRaidDamageMsg,
          airRaidDelete, airRaidLast, airRaidNext, airRaidRangeMsg, airRaidSure, airRaidTimeMsg,
          airRaidTip, damageRecyclerView, fightMapType1, fightMapType2, locateBtn, mapBack,
          mapLayout, rangeRecyclerView, rightLayout, settingLayout, settingLayoutBg,
          timeRecyclerView);
    }
    // Example: if only time_recyclerView is absent, the loop of checks passes the other eighteen,
    // id still holds R.id.time_recyclerView at the break, and getResourceName expands it to its
    // package:type/entry form, so the message ends with id/time_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
