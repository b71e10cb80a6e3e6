/*
 * Inflates or wraps the view_club_fence_item layout, holding its LinearLayout root, a check
 * ImageView inside its own LinearLayout, and three TextViews for edit, fence number and name. Both
 * inflate overloads hand their root to bind, which either finds all five views and builds the
 * immutable holder or throws naming the first absent one. With the three-argument inflate and
 * attachToParent false, the root takes the given parent's layout params without being added to it.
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

public final class ViewClubFenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapCheck;

  @NonNull
  public final LinearLayout mapCheckLayout;

  @NonNull
  public final TextView mapEdit;

  @NonNull
  public final TextView mapFenceNum;

  @NonNull
  public final TextView mapName;

  private ViewClubFenceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mapCheck,
      @NonNull LinearLayout mapCheckLayout, @NonNull TextView mapEdit,
      @NonNull TextView mapFenceNum, @NonNull TextView mapName) {
    this.rootView = rootView;
    this.mapCheck = mapCheck;
    this.mapCheckLayout = mapCheckLayout;
    this.mapEdit = mapEdit;
    this.mapFenceNum = mapFenceNum;
    this.mapName = mapName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubFenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubFenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root itself only on request. A null parent is
    // allowed only when attachToParent is false, otherwise addView on null throws.
    View root = inflater.inflate(R.layout.view_club_fence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubFenceItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each lookup, breaking out of this block carries the failing ID
    // to the error path below. map_check is tested first, so it wins if several are missing.
    missingId: {
      id = R.id.map_check;
      ImageView mapCheck = ViewBindings.findChildViewById(rootView, id);
      if (mapCheck == null) {
        break missingId;
      }

      id = R.id.map_check_layout;
      LinearLayout mapCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapCheckLayout == null) {
        break missingId;
      }

      id = R.id.map_edit;
      TextView mapEdit = ViewBindings.findChildViewById(rootView, id);
      if (mapEdit == null) {
        break missingId;
      }

      id = R.id.map_fence_num;
      TextView mapFenceNum = ViewBindings.findChildViewById(rootView, id);
      if (mapFenceNum == null) {
        break missingId;
      }

      id = R.id.map_name;
      TextView mapName = ViewBindings.findChildViewById(rootView, id);
      if (mapName == null) {
        break missingId;
      }

      // The root itself is never searched by findChildViewById. It is used only through this cast,
      // which requires a LinearLayout.
      return new ViewClubFenceItemBinding((LinearLayout) rootView, mapCheck, mapCheckLayout,
          mapEdit, mapFenceNum, mapName);
    }
    // For example, if map_fence_num is the first absent view, id still holds R.id.map_fence_num,
    // and its resource name becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
