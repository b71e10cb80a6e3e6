/*
 * Wraps the inflated activity_club_map layout and holds typed references to its action bar,
 * compass, map image and effective-map switch views. Callers either use inflate, which builds the
 * view tree and passes it to bind, or call bind directly on an existing tree. bind looks up every
 * required child by id and only then calls the private constructor, so an instance never holds a
 * null view. The root must be a LinearLayout, and a missing child makes bind throw before any
 * object exists.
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

public final class ActivityClubMapBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final Button actionbarSure;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView compass;

  @NonNull
  public final RelativeLayout compassLayout;

  @NonNull
  public final TextView editMap;

  /**
   * The effective_btn view in the layout must be the app's SwitchButton class, because the
   * implicit cast when bind assigns the lookup result throws ClassCastException otherwise.
   */
  @NonNull
  public final SwitchButton effectiveBtn;

  @NonNull
  public final LinearLayout effectiveLayout;

  @NonNull
  public final RoundFrameLayout effectiveMap;

  @NonNull
  public final MapImageView mapImg;

  @NonNull
  public final LinearLayout switchLayout;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null.
   */
  private ActivityClubMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull LinearLayout actionbarLayout, @NonNull Button actionbarSure,
      @NonNull TextView actionbarTitle, @NonNull ImageView compass,
      @NonNull RelativeLayout compassLayout, @NonNull TextView editMap,
      @NonNull SwitchButton effectiveBtn, @NonNull LinearLayout effectiveLayout,
      @NonNull RoundFrameLayout effectiveMap, @NonNull MapImageView mapImg,
      @NonNull LinearLayout switchLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSure = actionbarSure;
    this.actionbarTitle = actionbarTitle;
    this.compass = compass;
    this.compassLayout = compassLayout;
    this.editMap = editMap;
    this.effectiveBtn = effectiveBtn;
    this.effectiveLayout = effectiveLayout;
    this.effectiveMap = effectiveMap;
    this.mapImg = mapImg;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to derive the root's layout params from and
   * the root stays detached; attaching it is left to the caller.
   */
  @NonNull
  public static ActivityClubMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // attaching through the inflater would return the parent instead of the layout's own root;
    // here the parent only supplies layout params, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_club_map, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and stops at the first one that is
   * absent, so only that first missing id is ever reported.
   */
  @NonNull
  public static ActivityClubMapBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: when every lookup succeeds, control reaches the return at its end; any null
    // breaks to the error path below, where id still holds the failing id because it is assigned
    // just before each lookup.
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById searches rootView's children, not rootView itself.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_sure;
      Button actionbarSure = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSure == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.compass;
      ImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.compass_layout;
      RelativeLayout compassLayout = ViewBindings.findChildViewById(rootView, id);
      if (compassLayout == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, even after every child was found.
      return new ActivityClubMapBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarSure, actionbarTitle, compass, compassLayout, editMap, effectiveBtn,
          effectiveLayout, effectiveMap, mapImg, switchLayout);
    }
    // Example: if actionbar_back through compass are found but compass_layout is absent, id is
    // R.id.compass_layout here, and the message ends with its full resource name in
    // package:id/compass_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
