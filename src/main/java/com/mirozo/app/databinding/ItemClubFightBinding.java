/*
 * Binds the item_club_fight layout. Its FrameLayout root doubles as the fightItem field, alongside
 * two ShapeImageViews and six TextViews. Both inflate overloads end in bind, which looks up the
 * children in a set order and fills fightItem from the root without a lookup. If a child is
 * absent, bind throws a NullPointerException naming the first missing id. Once built, every field
 * refers into the same view tree and none is null.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemClubFightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeImageView fightBg;

  /**
   * Same object as rootView, so getRoot and fightItem return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout fightItem;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final TextView fightTimeTag;

  @NonNull
  public final TextView fightType;

  @NonNull
  public final TextView fightTypeTag;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShapeImageView userPhoto;

  /**
   * Private, and bind passes the root cast twice: once as rootView and once as fightItem.
   */
  private ItemClubFightBinding(@NonNull FrameLayout rootView, @NonNull ShapeImageView fightBg,
      @NonNull FrameLayout fightItem, @NonNull TextView fightTime,
      @NonNull TextView fightTimeTag, @NonNull TextView fightType,
      @NonNull TextView fightTypeTag, @NonNull TextView startTime, @NonNull TextView userName,
      @NonNull ShapeImageView userPhoto) {
    this.rootView = rootView;
    this.fightBg = fightBg;
    this.fightItem = fightItem;
    this.fightTime = fightTime;
    this.fightTimeTag = fightTimeTag;
    this.fightType = fightType;
    this.fightTypeTag = fightTypeTag;
    this.startTime = startTime;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubFightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false. The addView below does
    // the attaching when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_club_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubFightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fight_bg;
      ShapeImageView fightBg = ViewBindings.findChildViewById(rootView, id);
      if (fightBg == null) {
        break missingId;
      }

      // The root itself serves as fightItem and needs no lookup. A root that is not a FrameLayout
      // throws ClassCastException here, before the remaining children are checked.
      FrameLayout fightItem = (FrameLayout) rootView;

      // The checks resume here. For example, with fight_time and user_photo both absent, the break
      // fires at fight_time and only that id is reported.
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
      // user_photo is the last check, so reaching the constructor means all eight looked-up views
      // exist.
      ShapeImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new ItemClubFightBinding((FrameLayout) rootView, fightBg, fightItem, fightTime,
          fightTimeTag, fightType, fightTypeTag, startTime, userName, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
