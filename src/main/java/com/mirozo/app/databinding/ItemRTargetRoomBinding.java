/*
 * Binds the item_r_target_room row: a LinearLayout root with delete and out image buttons, group
 * number, state and type views, a RoundTextView target name, and user image and name. The
 * one-argument inflate delegates to the three-argument form, which parses the layout and passes
 * the root to bind. bind resolves the eight children in alphabetical field order and builds the
 * binding, or throws naming the first missing ID. Fields are final and public, so callers read
 * them directly for the life of the row.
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

public final class ItemRTargetRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView groupNum;

  @NonNull
  public final ImageView groupState;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final ImageView outBtn;

  /**
   * Alias of rootView, not a separate child; visibility or listeners set on it apply to the whole
   * row.
   */
  @NonNull
  public final LinearLayout targetLayout;

  @NonNull
  public final RoundTextView targetName;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  private ItemRTargetRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull TextView groupNum, @NonNull ImageView groupState, @NonNull TextView groupType,
      @NonNull ImageView outBtn, @NonNull LinearLayout targetLayout,
      @NonNull RoundTextView targetName, @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.groupNum = groupNum;
    this.groupState = groupState;
    this.groupType = groupType;
    this.outBtn = outBtn;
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
  public static ItemRTargetRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRTargetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the layout params; the
    // flag below does the attaching and dereferences parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_r_target_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRTargetRoomBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the failing view. E.g. if out_btn is
    // absent, the first four lookups succeed, id is R.id.out_btn, and the exception names that
    // resource.
    int id;
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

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

      id = R.id.out_btn;
      ImageView outBtn = ViewBindings.findChildViewById(rootView, id);
      if (outBtn == null) {
        break missingId;
      }

      // The root itself fills the targetLayout role, so it is cast rather than searched for;
      // ViewBindings.findChildViewById only searches below the root.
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

      return new ItemRTargetRoomBinding((LinearLayout) rootView, deleteBtn, groupNum, groupState,
          groupType, outBtn, targetLayout, targetName, userImg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
