/*
 * Wraps the activity_select_fight_map_point layout: a RelativeLayout root holding a back
 * ImageView, a LinearLayout, a RoundFrameLayout and a MapImageView. The inflate overloads create
 * the tree and hand it to bind. bind checks four IDs in order and builds the holder only if all
 * resolve. Because every field is final and non-null once constructed, callers can use them
 * directly without null checks.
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
import com.mirozo.app.widget.CustomImageView.MapImageView;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

public final class ActivitySelectFightMapPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout effectiveLayout;

  /**
   * Unlike the other fields, this view is a RoundFrameLayout, so layout code must use that type
   * for the ID effective_map or the lookup's assignment will fail.
   */
  @NonNull
  public final RoundFrameLayout effectiveMap;

  @NonNull
  public final MapImageView mapImg;

  private ActivitySelectFightMapPointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout effectiveLayout,
      @NonNull RoundFrameLayout effectiveMap, @NonNull MapImageView mapImg) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.effectiveLayout = effectiveLayout;
    this.effectiveMap = effectiveMap;
    this.mapImg = mapImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFightMapPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate. The root has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFightMapPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually keeps attachment optional.
    // attachToParent set to true needs a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_select_fight_map_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFightMapPointBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so the exception after the block reports the
    // first absent view, e.g. effective_map if the first two were present.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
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

      // The root is cast to RelativeLayout only after all four children are confirmed. A
      // mismatched root type surfaces as a ClassCastException at this point.
      return new ActivitySelectFightMapPointBinding((RelativeLayout) rootView, actionbarBack,
          effectiveLayout, effectiveMap, mapImg);
    }
    // Converts the failed numeric ID to a readable "package:id/name" string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
