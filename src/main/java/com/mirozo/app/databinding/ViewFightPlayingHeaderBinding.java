/*
 * Binds the view_fight_playing_header layout to final fields: a LinearLayout root holding the club
 * name and photo, a fight background, an item container, and the fight number, type and start time
 * views. Either inflate overload ends in bind, which resolves seven children in a fixed order. The
 * first missing id aborts with a NullPointerException naming it, so every returned binding has all
 * fields non-null.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ViewFightPlayingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubName;

  /**
   * ShapeImageView and RoundTextView are the app's widget classes. The lookup's cast fails if the
   * layout declares another type under the same id.
   */
  @NonNull
  public final ShapeImageView clubPhoto;

  @NonNull
  public final ShapeImageView fightBg;

  @NonNull
  public final FrameLayout fightItem;

  @NonNull
  public final TextView fightNum;

  @NonNull
  public final TextView fightType;

  @NonNull
  public final RoundTextView startTime;

  private ViewFightPlayingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clubName, @NonNull ShapeImageView clubPhoto,
      @NonNull ShapeImageView fightBg, @NonNull FrameLayout fightItem, @NonNull TextView fightNum,
      @NonNull TextView fightType, @NonNull RoundTextView startTime) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.clubPhoto = clubPhoto;
    this.fightBg = fightBg;
    this.fightItem = fightItem;
    this.fightNum = fightNum;
    this.fightType = fightType;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightPlayingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightPlayingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so that the root's layout parameters are built for it.
    // Attaching is left to the branch below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_fight_playing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightPlayingHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one error path. break exits with id set to
    // the lookup that failed, and the statements after the block turn it into the message.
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
      ShapeImageView fightBg = ViewBindings.findChildViewById(rootView, id);
      if (fightBg == null) {
        break missingId;
      }

      // fight_item may sit anywhere below the root, not only as a direct child, because
      // findChildViewById searches each child's whole subtree.
      id = R.id.fight_item;
      FrameLayout fightItem = ViewBindings.findChildViewById(rootView, id);
      if (fightItem == null) {
        break missingId;
      }

      id = R.id.fight_num;
      TextView fightNum = ViewBindings.findChildViewById(rootView, id);
      if (fightNum == null) {
        break missingId;
      }

      id = R.id.fight_type;
      TextView fightType = ViewBindings.findChildViewById(rootView, id);
      if (fightType == null) {
        break missingId;
      }

      id = R.id.start_time;
      RoundTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded. The root cast can still throw
      // ClassCastException if the layout root is not a LinearLayout.
      return new ViewFightPlayingHeaderBinding((LinearLayout) rootView, clubName, clubPhoto, fightBg,
          fightItem, fightNum, fightType, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
