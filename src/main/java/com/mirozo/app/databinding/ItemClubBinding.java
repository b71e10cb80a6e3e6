/*
 * Holds typed references to the eight child views of the item_club layout under its LinearLayout
 * root, so a row can be filled without findViewById calls. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each child in a fixed order and creates the instance
 * only when all of them are found. The first absent id stops the search and is reported by
 * resource name in a NullPointerException, and a root that is not a LinearLayout fails the final
 * cast.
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

import com.dl7.tag.TagLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView clubImg;

  @NonNull
  public final TextView clubLocation;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubPoint;

  @NonNull
  public final RoundTextView fastFight;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final RoundTextView watchFight;

  /**
   * Private, so instances exist only after bind has resolved every child, and no field is ever
   * null.
   */
  private ItemClubBinding(@NonNull LinearLayout rootView, @NonNull ShapeImageView clubImg,
      @NonNull TextView clubLocation, @NonNull TextView clubName, @NonNull TextView clubPoint,
      @NonNull RoundTextView fastFight, @NonNull RatingBar ratingBar,
      @NonNull TagLayout tagLayout, @NonNull RoundTextView watchFight) {
    this.rootView = rootView;
    this.clubImg = clubImg;
    this.clubLocation = clubLocation;
    this.clubName = clubName;
    this.clubPoint = clubPoint;
    this.fastFight = fastFight;
    this.ratingBar = ratingBar;
    this.tagLayout = tagLayout;
    this.watchFight = watchFight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams from a container. The
    // three-argument form supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root. Attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.club_img;
      // Lookups run in this order, so only the first missing view is reported. For example, if
      // both club_name and rating_bar are absent, id still holds club_name when the break fires,
      // and that name goes into the message.
      ShapeImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_location;
      TextView clubLocation = ViewBindings.findChildViewById(rootView, id);
      if (clubLocation == null) {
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

      id = R.id.fast_fight;
      RoundTextView fastFight = ViewBindings.findChildViewById(rootView, id);
      if (fastFight == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // RatingBar here is the app's own widget class, so the view under rating_bar must be of that
      // class. Another view type with this id fails the typed assignment with ClassCastException.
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

      return new ItemClubBinding((LinearLayout) rootView, clubImg, clubLocation, clubName,
          clubPoint, fastFight, ratingBar, tagLayout, watchFight);
    }
    // This line is reached only through a break, so id is the first missing child. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
