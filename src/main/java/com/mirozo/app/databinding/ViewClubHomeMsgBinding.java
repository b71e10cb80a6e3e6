/*
 * Inflates or wraps the view_club_home_msg layout and keeps its RelativeLayout root with fifteen
 * required views. These include a ShapeImageView, several RoundTextViews, a RatingBar, a TagLayout
 * and plain layouts, text and image views. Inflation always ends in bind, which looks up each view
 * in a fixed order, stops at the first absent one and throws with its resource name. If all are
 * found, bind builds the holder through the private constructor. Instances only carry these
 * references and are never changed after construction.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl7.tag.TagLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ViewClubHomeMsgBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as RelativeLayout, so callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field below is assigned once in the constructor from a lookup that bind has already
   * null-checked, so none can be null.
   */
  @NonNull
  public final ShapeImageView clubAvatar;

  @NonNull
  public final RoundTextView clubComment;

  @NonNull
  public final LinearLayout clubMsgLayout;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubPoint;

  @NonNull
  public final RoundTextView collectNum;

  @NonNull
  public final RoundTextView fastFight;

  @NonNull
  public final RoundTextView fastTarget;

  @NonNull
  public final RoundTextView fastTran;

  @NonNull
  public final LinearLayout fightBar;

  @NonNull
  public final LinearLayout homepageHeader;

  @NonNull
  public final ImageView homepageImg;

  /**
   * This is the app's own RatingBar widget, not android.widget.RatingBar, so the layout must
   * declare that class for the lookup to return the right type.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final RoundTextView watchFight;

  /**
   * Private so that bind is the only entry point and no instance can be built with missing views.
   */
  private ViewClubHomeMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView clubAvatar, @NonNull RoundTextView clubComment,
      @NonNull LinearLayout clubMsgLayout, @NonNull TextView clubName, @NonNull TextView clubPoint,
      @NonNull RoundTextView collectNum, @NonNull RoundTextView fastFight,
      @NonNull RoundTextView fastTarget, @NonNull RoundTextView fastTran,
      @NonNull LinearLayout fightBar, @NonNull LinearLayout homepageHeader,
      @NonNull ImageView homepageImg, @NonNull RatingBar ratingBar, @NonNull TagLayout tagLayout,
      @NonNull RoundTextView watchFight) {
    this.rootView = rootView;
    this.clubAvatar = clubAvatar;
    this.clubComment = clubComment;
    this.clubMsgLayout = clubMsgLayout;
    this.clubName = clubName;
    this.clubPoint = clubPoint;
    this.collectNum = collectNum;
    this.fastFight = fastFight;
    this.fastTarget = fastTarget;
    this.fastTran = fastTran;
    this.fightBar = fightBar;
    this.homepageHeader = homepageHeader;
    this.homepageImg = homepageImg;
    this.ratingBar = ratingBar;
    this.tagLayout = tagLayout;
    this.watchFight = watchFight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflate call, and the root is added by hand below when asked.
    // That way bind always receives the layout's root, and a null parent with a true flag fails at
    // addView.
    View root = inflater.inflate(R.layout.view_club_home_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubHomeMsgBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup. id carries the ID last tried
    // out of it, so with both club_name and watch_fight absent, club_name is reported.
    missingId: {
      id = R.id.club_avatar;
      ShapeImageView clubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clubAvatar == null) {
        break missingId;
      }

      id = R.id.club_comment;
      RoundTextView clubComment = ViewBindings.findChildViewById(rootView, id);
      if (clubComment == null) {
        break missingId;
      }

      id = R.id.club_msg_layout;
      LinearLayout clubMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubMsgLayout == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_point;
      TextView clubPoint = ViewBindings.findChildViewById(rootView, id);
      if (clubPoint == null) {
        break missingId;
      }

      id = R.id.collect_num;
      RoundTextView collectNum = ViewBindings.findChildViewById(rootView, id);
      if (collectNum == null) {
        break missingId;
      }

      id = R.id.fast_fight;
      RoundTextView fastFight = ViewBindings.findChildViewById(rootView, id);
      if (fastFight == null) {
        break missingId;
      }

      id = R.id.fast_target;
      RoundTextView fastTarget = ViewBindings.findChildViewById(rootView, id);
      if (fastTarget == null) {
        break missingId;
      }

      id = R.id.fast_tran;
      RoundTextView fastTran = ViewBindings.findChildViewById(rootView, id);
      if (fastTran == null) {
        break missingId;
      }

      id = R.id.fight_bar;
      LinearLayout fightBar = ViewBindings.findChildViewById(rootView, id);
      if (fightBar == null) {
        break missingId;
      }

      id = R.id.homepage_header;
      LinearLayout homepageHeader = ViewBindings.findChildViewById(rootView, id);
      if (homepageHeader == null) {
        break missingId;
      }

      id = R.id.homepage_img;
      ImageView homepageImg = ViewBindings.findChildViewById(rootView, id);
      if (homepageImg == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The lookup is generic, so the result is cast to the declared type. A view with this ID of
      // an incompatible class would throw ClassCastException rather than break.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.watch_fight;
      RoundTextView watchFight = ViewBindings.findChildViewById(rootView, id);
      if (watchFight == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must also be a RelativeLayout or
      // this cast throws.
      return new ViewClubHomeMsgBinding((RelativeLayout) rootView, clubAvatar, clubComment,
          clubMsgLayout, clubName, clubPoint, collectNum, fastFight, fastTarget, fastTran, fightBar,
          homepageHeader, homepageImg, ratingBar, tagLayout, watchFight);
    }
    // Turns id into its package-qualified form. For example, if only tag_layout is missing, the
    // message ends with id/tag_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
