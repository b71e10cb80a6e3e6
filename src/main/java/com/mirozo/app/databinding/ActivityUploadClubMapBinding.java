/*
 * Gives typed, final references to the views of the activity_upload_club_map layout, whose root is
 * a LinearLayout. The inflate methods inflate the layout, optionally attach it, and pass it to
 * bind. bind resolves eight child ids in order, stopping at the first one absent, before building
 * the instance. No other state is held.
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
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ActivityUploadClubMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView addMap;

  @NonNull
  public final ShapeImageView mapImg;

  @NonNull
  public final RoundEditTextView mapName;

  @NonNull
  public final TextView selectMap;

  @NonNull
  public final RoundTextView uploadMap;

  /**
   * Private; bind is the only caller, and only after every child has been found.
   */
  private ActivityUploadClubMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView addMap, @NonNull ShapeImageView mapImg,
      @NonNull RoundEditTextView mapName, @NonNull TextView selectMap,
      @NonNull RoundTextView uploadMap) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.addMap = addMap;
    this.mapImg = mapImg;
    this.mapName = mapName;
    this.selectMap = selectMap;
    this.uploadMap = uploadMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's XML layout params are dropped and the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static ActivityUploadClubMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws; inflate itself always
   * receives attach false.
   */
  @NonNull
  public static ActivityUploadClubMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_club_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is set before its lookup, so a break leaves the missing one in id. Example: if add_map
   * is present but map_img is absent, the exception names map_img, and map_name, select_map and
   * upload_map are never looked up.
   */
  @NonNull
  public static ActivityUploadClubMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.add_map;
      ImageView addMap = ViewBindings.findChildViewById(rootView, id);
      if (addMap == null) {
        break missingId;
      }

      id = R.id.map_img;
      ShapeImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.map_name;
      RoundEditTextView mapName = ViewBindings.findChildViewById(rootView, id);
      if (mapName == null) {
        break missingId;
      }

      id = R.id.select_map;
      TextView selectMap = ViewBindings.findChildViewById(rootView, id);
      if (selectMap == null) {
        break missingId;
      }

      id = R.id.upload_map;
      RoundTextView uploadMap = ViewBindings.findChildViewById(rootView, id);
      if (uploadMap == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a tree with the right children under any other root
      // type throws ClassCastException here.
      return new ActivityUploadClubMapBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, addMap, mapImg, mapName, selectMap, uploadMap);
    }
    // Reached only by break; the resource name makes the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
