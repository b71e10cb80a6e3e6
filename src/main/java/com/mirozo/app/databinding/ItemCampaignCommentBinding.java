/*
 * Binds the views of a comment entry: the author's image, level icon and name, the comment text
 * and time, a score text with a rating widget, two LinearLayout containers and a SquareLayout.
 * bind resolves ten children in declaration order, setting id before each so a failure can be
 * reported by name, and constructs the holder only after all of them are found. inflate loads the
 * comment layout and passes its root to bind, optionally attaching it to the given parent first.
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
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.SquareLayout;

public final class ItemCampaignCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  /**
   * Container views are exposed along with their children, so a caller can change a whole group,
   * such as the rating row, through one field.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView point;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final SquareLayout squareLayout;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this constructor, after every lookup has passed, so none of these parameters
   * is null.
   */
  private ItemCampaignCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView commentTime,
      @NonNull LinearLayout nameLayout, @NonNull TextView point, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingLayout, @NonNull SquareLayout squareLayout,
      @NonNull ImageView userImg, @NonNull ImageView userLevel, @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.nameLayout = nameLayout;
    this.point = point;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.squareLayout = squareLayout;
    this.userImg = userImg;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads the comment layout, using the parent only as a source of layout params; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.item_campaign_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camel case, so the resource entry is squareLayout and an
      // error message would name it that way.
      id = R.id.squareLayout;
      SquareLayout squareLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLayout == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast to LinearLayout fails with a ClassCastException if the
      // layout's root element is another class.
      return new ItemCampaignCommentBinding((LinearLayout) rootView, commentContent, commentTime,
          nameLayout, point, ratingBar, ratingLayout, squareLayout, userImg, userLevel, userName);
    }
    // Example: with user_level missing, the chain breaks right after that lookup, leaving id at
    // R.id.user_level and userName never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
