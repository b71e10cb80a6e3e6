/*
 * Holds typed references to the views of the item_u_target_room layout: three group fields, a
 * target name, and a user image and name, all inside a LinearLayout root. inflate builds the tree
 * and hands its root to bind. bind finds each child by id in a fixed order and throws on the first
 * one absent, naming it. The targetLayout field is the root itself, so it and getRoot() return the
 * same object.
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
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemUTargetRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupNum;

  @NonNull
  public final ImageView groupState;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final LinearLayout targetLayout;

  @NonNull
  public final RoundTextView targetName;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  private ItemUTargetRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView groupNum,
      @NonNull ImageView groupState, @NonNull TextView groupType,
      @NonNull LinearLayout targetLayout, @NonNull RoundTextView targetName,
      @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.groupNum = groupNum;
    this.groupState = groupState;
    this.groupType = groupType;
    this.targetLayout = targetLayout;
    this.targetName = targetName;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUTargetRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUTargetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the result is the item root; parent,
    // when given, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_u_target_room, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUTargetRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_num;
      TextView groupNum = ViewBindings.findChildViewById(rootView, id);
      if (groupNum == null) {
        break missingId;
      }

      id = R.id.group_state;
      ImageView groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.group_type;
      TextView groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      // No lookup is made for targetLayout: the root is cast and reused, so a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining children are checked.
      LinearLayout targetLayout = (LinearLayout) rootView;

      id = R.id.target_name;
      RoundTextView targetName = ViewBindings.findChildViewById(rootView, id);
      if (targetName == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemUTargetRoomBinding((LinearLayout) rootView, groupNum, groupState, groupType,
          targetLayout, targetName, userImg, userName);
    }
    // Only a break reaches here, and id then holds the first missing child's id. For example, it
    // is R.id.group_type if groupNum and groupState were found but not it. getResourceName turns
    // that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
