/*
 * Binds one row of the item_rank layout under a LinearLayout root: rank number, user image, level
 * text and level image, name and points. inflate parses the layout and hands it to bind. bind
 * fetches the six children in a fixed order and either wraps them in a binding or throws with the
 * first absent ID.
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

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final ImageView userLevelImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPoint;

  private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull TextView rankNum,
      @NonNull ImageView userImg, @NonNull TextView userLevel, @NonNull ImageView userLevelImg,
      @NonNull TextView userName, @NonNull TextView userPoint) {
    this.rootView = rootView;
    this.rankNum = rankNum;
    this.userImg = userImg;
    this.userLevel = userLevel;
    this.userLevelImg = userLevelImg;
    this.userName = userName;
    this.userPoint = userPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    // Attaching happens after inflation and before binding; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here; the labeled block exits on the first null and leaves
    // id at that view.
    int id;
    missingId: {
      id = R.id.rank_num;
      TextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_level_img;
      ImageView userLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (userLevelImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_point;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root throws ClassCastException even when
      // every child was found.
      return new ItemRankBinding((LinearLayout) rootView, rankNum, userImg, userLevel, userLevelImg,
          userName, userPoint);
    }
    // Reached only through a break; the message carries the resource name rather than the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
