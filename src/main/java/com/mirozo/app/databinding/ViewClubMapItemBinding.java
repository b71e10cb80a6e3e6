/*
 * Binds the view_club_map_item layout to typed fields so callers reach each view without repeated
 * lookups. The layout is a LinearLayout root holding two image views, a check container and three
 * text labels. Callers either use one of the two inflate methods, which both end in bind, or pass
 * an already inflated view straight to bind. bind resolves every required child before building
 * the instance, so a returned binding always holds six non-null views plus the root, and a layout
 * missing one of them fails at once.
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

public final class ViewClubMapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapCheck;

  @NonNull
  public final LinearLayout mapCheckLayout;

  @NonNull
  public final TextView mapEdit;

  @NonNull
  public final ImageView mapImg;

  @NonNull
  public final TextView mapName;

  @NonNull
  public final TextView mapPointNum;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewClubMapItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mapCheck,
      @NonNull LinearLayout mapCheckLayout, @NonNull TextView mapEdit, @NonNull ImageView mapImg,
      @NonNull TextView mapName, @NonNull TextView mapPointNum) {
    this.rootView = rootView;
    this.mapCheck = mapCheck;
    this.mapCheckLayout = mapCheckLayout;
    this.mapEdit = mapEdit;
    this.mapImg = mapImg;
    this.mapName = mapName;
    this.mapPointNum = mapPointNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root; attaching is left to addView below,
    // which means attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_club_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubMapItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on the first null, it still names the missing
      // view. For example, if map_img is absent, the first three lookups succeed, the break leaves
      // id at R.id.map_img, and the message names that resource.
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

      id = R.id.map_img;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.map_name;
      TextView mapName = ViewBindings.findChildViewById(rootView, id);
      if (mapName == null) {
        break missingId;
      }

      id = R.id.map_point_num;
      TextView mapPointNum = ViewBindings.findChildViewById(rootView, id);
      if (mapPointNum == null) {
        break missingId;
      }

      return new ViewClubMapItemBinding((LinearLayout) rootView, mapCheck, mapCheckLayout, mapEdit,
          mapImg, mapName, mapPointNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
