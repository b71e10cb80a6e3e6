/*
 * Binds item_fight_mission: a LinearLayout root holding a ShapeImageView and two TextViews, all
 * required. inflate builds the tree detached, adds it to the parent on request, and passes it to
 * bind. bind checks mission_img, mission_text and time in that order and throws a
 * NullPointerException naming the first one absent.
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
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemFightMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView missionImg;

  @NonNull
  public final TextView missionText;

  @NonNull
  public final TextView time;

  private ItemFightMissionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView missionImg, @NonNull TextView missionText, @NonNull TextView time) {
    this.rootView = rootView;
    this.missionImg = missionImg;
    this.missionText = missionText;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_fight_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightMissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mission_img;
      // If a view with this ID exists but is not a ShapeImageView, the assignment throws
      // ClassCastException instead of the missing-view error.
      ShapeImageView missionImg = ViewBindings.findChildViewById(rootView, id);
      if (missionImg == null) {
        break missingId;
      }

      id = R.id.mission_text;
      TextView missionText = ViewBindings.findChildViewById(rootView, id);
      if (missionText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemFightMissionBinding((LinearLayout) rootView, missionImg, missionText, time);
    }
    // Only reached by a break, when id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
