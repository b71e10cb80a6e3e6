/*
 * Holds references to the views of the fight_item_v3 layout under a RelativeLayout root: a club
 * name and photo, a background image and four TextViews. The inflate overloads build the tree and
 * call bind. bind resolves each child by id in field order and throws on the first one missing.
 * fightItem is the root itself, not a child, so it is the same object getRoot returns.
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
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * A view binding class for the layout {@code R.layout.fight_item_v3}.
 * <p>
 * The {@link View} root for this binding is defined by {@link #getRoot()}.
 */
public final class FightItemV3Binding implements ViewBinding {

  /**
   * RelativeLayout root; the same instance is also published as fightItem.
   */
  @NonNull

  private final RelativeLayout rootView;

  @NonNull

  public final TextView clubName;

  /**
   * Must be the app's ShapeImageView at club_photo; any other class there throws
   * ClassCastException in bind.
   */
  @NonNull

  public final ShapeImageView clubPhoto;

  @NonNull

  public final ImageView fightBg;

  /**
   * Same instance as rootView, never found by a separate lookup.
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

  /**
   * Private, so only bind creates instances, after all seven lookups have succeeded.
   */
  private FightItemV3Binding(@NonNull RelativeLayout rootView, @NonNull TextView clubName,
      @NonNull ShapeImageView clubPhoto, @NonNull ImageView fightBg,
      @NonNull RelativeLayout fightItem, @NonNull TextView fightLife, @NonNull TextView fightTime,
      @NonNull TextView fightType, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.clubPhoto = clubPhoto;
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
  public static FightItemV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FightItemV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root is returned; parent only lends layout params, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fight_item_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FightItemV3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_photo;
      ShapeImageView clubPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clubPhoto == null) {
        break missingId;
      }

      id = R.id.fight_bg;
      ImageView fightBg = ViewBindings.findChildViewById(rootView, id);
      if (fightBg == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it sets no id; if the root is not a
      // RelativeLayout this throws ClassCastException before fight_life and the later ids are
      // checked.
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

      return new FightItemV3Binding((RelativeLayout) rootView, clubName, clubPhoto, fightBg,
          fightItem, fightLife, fightTime, fightType, startTime);
    }
    // Only one of the seven looked-up ids can reach here, never the root's own, and
    // getResourceName expands it to its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
