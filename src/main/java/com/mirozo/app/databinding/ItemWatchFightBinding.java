/*
 * Binds the item_watch_fight layout to typed view references, so callers can fill one fight entry
 * without repeated lookups. Both inflate paths build the view tree and pass its root to bind. bind
 * resolves ten child views by id and constructs the holder only when every one is found. The
 * object keeps no state beyond those final references, all taken from one tree, and getRoot
 * returns the RoundRelativeLayout at its top.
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
import com.mirozo.app.widget.roundView.RoundRelativeLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemWatchFightBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RoundRelativeLayout so callers need no cast.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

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

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final ShapeImageView userPhoto;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private ItemWatchFightBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull TextView fightState, @NonNull TextView fightTime, @NonNull TextView fightTimeTag,
      @NonNull TextView fightType, @NonNull TextView fightTypeTag, @NonNull LinearLayout layout1,
      @NonNull TextView startTime, @NonNull TextView userName,
      @NonNull LinearLayout userNameLayout, @NonNull ShapeImageView userPhoto) {
    this.rootView = rootView;
    this.fightState = fightState;
    this.fightTime = fightTime;
    this.fightTimeTag = fightTimeTag;
    this.fightType = fightType;
    this.fightTypeTag = fightTypeTag;
    this.layout1 = layout1;
    this.startTime = startTime;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchFightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the layout_ attributes on the layout's root
    // element, so the root has no layout params until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes. Attachment is always false here and done by hand below, so the returned
    // view is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.item_watch_fight, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws after the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RoundRelativeLayout holding these ids, not only trees from
   * inflate. The lookups search below the root, and the cast comes only after all ten are found,
   * so a wrong root type throws ClassCastException only when every id is present.
   */
  @NonNull
  public static ItemWatchFightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id just tried; reaching the return skips that path.
    missingId: {
      // Lookups run in this fixed order, so if fight_state and user_photo are both absent, the
      // exception names fight_state.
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

      id = R.id.user_name_layout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ShapeImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new ItemWatchFightBinding((RoundRelativeLayout) rootView, fightState, fightTime,
          fightTimeTag, fightType, fightTypeTag, layout1, startTime, userName, userNameLayout,
          userPhoto);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // in a crash log shows the readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
