/*
 * Wraps the view tree of the item_fight layout so callers get typed references to its views.
 * Either inflate overload builds the tree and hands it to bind, which finds each required child by
 * ID, fails on the first one absent, and only then calls the private constructor. Callers can also
 * call bind directly on a view inflated elsewhere.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemFightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fightBg;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout fightItem;

  @NonNull
  public final TextView fightLife;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final TextView fightType;

  @NonNull
  public final TextView startTime;

  private ItemFightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fightBg,
      @NonNull RelativeLayout fightItem, @NonNull TextView fightLife, @NonNull TextView fightTime,
      @NonNull TextView fightType, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.fightBg = fightBg;
    this.fightItem = fightItem;
    this.fightLife = fightLife;
    this.fightTime = fightTime;
    this.fightType = fightType;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so its XML layout_
    // attributes are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, while a non-null parent still supplies the root's LayoutParams.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently requested ID. A break therefore names the first missing
    // view, and lookups run in field order.
    missingId: {
      id = R.id.fight_bg;
      ImageView fightBg = ViewBindings.findChildViewById(rootView, id);
      if (fightBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout fightItem = (RelativeLayout) rootView;

      id = R.id.fight_life;
      TextView fightLife = ViewBindings.findChildViewById(rootView, id);
      if (fightLife == null) {
        break missingId;
      }

      id = R.id.fight_time;
      TextView fightTime = ViewBindings.findChildViewById(rootView, id);
      if (fightTime == null) {
        break missingId;
      }

      id = R.id.fight_type;
      TextView fightType = ViewBindings.findChildViewById(rootView, id);
      if (fightType == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      return new ItemFightBinding((RelativeLayout) rootView, fightBg, fightItem, fightLife,
          fightTime, fightType, startTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
