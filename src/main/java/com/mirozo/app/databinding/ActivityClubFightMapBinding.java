/*
 * Holds typed references to the views of the activity_club_fight_map layout, so callers need no
 * casts or id lookups. Callers get an instance only through inflate or bind. inflate builds the
 * view tree from the layout, optionally adds it to a parent, and then hands the root to bind. bind
 * finds each required child by id in a fixed order and stops at the first one that is absent. The
 * object it returns keeps the RelativeLayout root returned by getRoot plus eleven child views, all
 * final and non-null for its whole life.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomImageView.MapImageView;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.switchButton.SwitchButton;

public final class ActivityClubFightMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final Button actionbarSure;

  @NonNull
  public final ImageView compassDirection;

  @NonNull
  public final ImageView compassLayout;

  @NonNull
  public final ImageView compassMap;

  @NonNull
  public final TextView editMap;

  @NonNull
  public final SwitchButton effectiveBtn;

  @NonNull
  public final LinearLayout effectiveLayout;

  @NonNull
  public final RoundFrameLayout effectiveMap;

  /**
   * Typed as the custom MapImageView, and the lookup result is assigned to that type, so the view
   * with id map_img must be a MapImageView or a ClassCastException follows.
   */
  @NonNull
  public final MapImageView mapImg;

  @NonNull
  public final LinearLayout switchLayout;

  /**
   * Private, so instances only come from bind after every view has been found non-null; the fields
   * are stored here and never checked again.
   */
  private ActivityClubFightMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull Button actionbarSure,
      @NonNull ImageView compassDirection, @NonNull ImageView compassLayout,
      @NonNull ImageView compassMap, @NonNull TextView editMap, @NonNull SwitchButton effectiveBtn,
      @NonNull LinearLayout effectiveLayout, @NonNull RoundFrameLayout effectiveMap,
      @NonNull MapImageView mapImg, @NonNull LinearLayout switchLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarSure = actionbarSure;
    this.compassDirection = compassDirection;
    this.compassLayout = compassLayout;
    this.compassMap = compassMap;
    this.editMap = editMap;
    this.effectiveBtn = effectiveBtn;
    this.effectiveLayout = effectiveLayout;
    this.effectiveMap = effectiveMap;
    this.mapImg = mapImg;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubFightMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubFightMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. A given parent only supplies layout parameters. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_club_fight_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubFightMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup jump to the single error path below, with id
    // still holding the failing view's id; for example, a missing compass_map leaves id set to
    // R.id.compass_map.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_sure;
      Button actionbarSure = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSure == null) {
        break missingId;
      }

      id = R.id.compass_direction;
      ImageView compassDirection = ViewBindings.findChildViewById(rootView, id);
      if (compassDirection == null) {
        break missingId;
      }

      id = R.id.compass_layout;
      ImageView compassLayout = ViewBindings.findChildViewById(rootView, id);
      if (compassLayout == null) {
        break missingId;
      }

      id = R.id.compass_map;
      ImageView compassMap = ViewBindings.findChildViewById(rootView, id);
      if (compassMap == null) {
        break missingId;
      }

      id = R.id.edit_map;
      TextView editMap = ViewBindings.findChildViewById(rootView, id);
      if (editMap == null) {
        break missingId;
      }

      id = R.id.effective_btn;
      SwitchButton effectiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (effectiveBtn == null) {
        break missingId;
      }

      id = R.id.effective_layout;
      LinearLayout effectiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectiveLayout == null) {
        break missingId;
      }

      id = R.id.effective_map;
      RoundFrameLayout effectiveMap = ViewBindings.findChildViewById(rootView, id);
      if (effectiveMap == null) {
        break missingId;
      }

      id = R.id.map_img;
      MapImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast to the RelativeLayout
      // type the binding stores.
      return new ActivityClubFightMapBinding((RelativeLayout) rootView, actionbarBack, actionbarSure,
          compassDirection, compassLayout, compassMap, editMap, effectiveBtn, effectiveLayout,
          effectiveMap, mapImg, switchLayout);
    }
    // Turns the numeric id into its full resource name, so the exception message tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
