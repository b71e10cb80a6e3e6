/*
 * Binds the item_fight_fast layout, whose root is the app's RoundRelativeLayout, to nine required
 * children: one ImageView, six TextViews, a LinearLayout and a ShapeImageView. inflate builds the
 * tree detached, adds it to the parent only when asked, and passes the root to bind. bind resolves
 * the children in field order, stops at the first missing ID and throws a NullPointerException
 * naming it, so a returned binding never holds a null field. The binding keeps no other state, and
 * every field is fixed at construction.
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
import com.mirozo.app.widget.roundView.RoundRelativeLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemFightFastBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete RoundRelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView fightPhone;

  @NonNull
  public final TextView fightState;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final TextView fightTimeTag;

  @NonNull
  public final TextView fightType;

  @NonNull
  public final TextView fightTypeTag;

  /**
   * Typed as LinearLayout because bind assigns the lookup result to that type. If the view with
   * this ID is another class, that assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShapeImageView userPhoto;

  private ItemFightFastBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView fightPhone, @NonNull TextView fightState, @NonNull TextView fightTime,
      @NonNull TextView fightTimeTag, @NonNull TextView fightType, @NonNull TextView fightTypeTag,
      @NonNull LinearLayout layout1, @NonNull TextView startTime, @NonNull TextView userName,
      @NonNull ShapeImageView userPhoto) {
    this.rootView = rootView;
    this.fightPhone = fightPhone;
    this.fightState = fightState;
    this.fightTime = fightTime;
    this.fightTimeTag = fightTimeTag;
    this.fightType = fightType;
    this.fightTypeTag = fightTypeTag;
    this.layout1 = layout1;
    this.startTime = startTime;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false keeps it
    // unattached until addView. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_fight_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightFastBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before its lookup, so after a break the reported ID is always the one
    // that failed. For example, a layout without user_photo passes the first eight checks and
    // reports user_photo.
    missingId: {
      id = R.id.fight_phone;
      ImageView fightPhone = ViewBindings.findChildViewById(rootView, id);
      if (fightPhone == null) {
        break missingId;
      }

      id = R.id.fight_state;
      TextView fightState = ViewBindings.findChildViewById(rootView, id);
      if (fightState == null) {
        break missingId;
      }

      id = R.id.fight_time;
      TextView fightTime = ViewBindings.findChildViewById(rootView, id);
      if (fightTime == null) {
        break missingId;
      }

      id = R.id.fight_time_tag;
      TextView fightTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (fightTimeTag == null) {
        break missingId;
      }

      id = R.id.fight_type;
      TextView fightType = ViewBindings.findChildViewById(rootView, id);
      if (fightType == null) {
        break missingId;
      }

      id = R.id.fight_type_tag;
      TextView fightTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (fightTypeTag == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ShapeImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RoundRelativeLayout, even when every child was found.
      return new ItemFightFastBinding((RoundRelativeLayout) rootView, fightPhone, fightState,
          fightTime, fightTimeTag, fightType, fightTypeTag, layout1, startTime, userName,
          userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
