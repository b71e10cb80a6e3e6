/*
 * Binds the item_vip_package layout: a RoundLinearLayout root containing a check image inside its
 * own LinearLayout, a paper image, and tip and title texts. Both inflate overloads produce the
 * tree and delegate to bind. bind finds all five children by id in declared order, so a layout
 * missing several reports only the first.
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
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ItemVipPackageBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView mapCheck;

  @NonNull
  public final LinearLayout mapCheckLayout;

  @NonNull
  public final ImageView paperImg;

  @NonNull
  public final TextView paperTip;

  @NonNull
  public final TextView paperTitle;

  private ItemVipPackageBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView mapCheck,
      @NonNull LinearLayout mapCheckLayout, @NonNull ImageView paperImg,
      @NonNull TextView paperTip, @NonNull TextView paperTitle) {
    this.rootView = rootView;
    this.mapCheck = mapCheck;
    this.mapCheckLayout = mapCheckLayout;
    this.paperImg = paperImg;
    this.paperTip = paperTip;
    this.paperTitle = paperTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it hands back the item root; parent still lets that
    // root receive fitting layout parameters.
    View root = inflater.inflate(R.layout.item_vip_package, parent, false);
    // A true attachToParent adds the root to parent directly, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPackageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, and a null result breaks out with id naming that child. For
    // example, it is R.id.paper_tip when the map check, its layout and the paper image were found.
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

      id = R.id.paper_img;
      ImageView paperImg = ViewBindings.findChildViewById(rootView, id);
      if (paperImg == null) {
        break missingId;
      }

      id = R.id.paper_tip;
      TextView paperTip = ViewBindings.findChildViewById(rootView, id);
      if (paperTip == null) {
        break missingId;
      }

      id = R.id.paper_title;
      TextView paperTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type shows up as
      // ClassCastException here rather than as a missing-view error.
      return new ItemVipPackageBinding((RoundLinearLayout) rootView, mapCheck, mapCheckLayout,
          paperImg, paperTip, paperTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
