/*
 * Binds the item_club_comment layout: a RelativeLayout root plus six descendants, among them a
 * LinearLayout container and a TagLayout. The inflate overloads create the view tree and pass it
 * to bind. bind finds each descendant in a fixed order and returns a binding only if none is
 * absent. Otherwise it reports the first missing id by resource name.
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

public final class ItemClubCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TagLayout tagLayout;

  /**
   * Callers get instances only from bind or inflate, which guarantees that all six fields are
   * non-null.
   */
  private ItemClubCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContent, @NonNull ImageView commentImg,
      @NonNull TextView commentName, @NonNull TextView commentTime,
      @NonNull LinearLayout nameLayout, @NonNull TagLayout tagLayout) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentImg = commentImg;
    this.commentName = commentName;
    this.commentTime = commentTime;
    this.nameLayout = nameLayout;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the RelativeLayout root take layout params from
    // the parent while still returning the root itself.
    View root = inflater.inflate(R.layout.item_club_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path. The @Nullable holds only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.name_layout;
      // name_layout is a container, not a leaf. Its own children are not held by this binding and
      // must be reached through nameLayout.
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      // The assignment casts the found view, so a view under tag_layout that is not a TagLayout
      // throws ClassCastException rather than the missing-view exception.
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new ItemClubCommentBinding((RelativeLayout) rootView, commentContent, commentImg,
          commentName, commentTime, nameLayout, tagLayout);
    }
    // id is the first descendant that was not found, in the lookup order above. For example, a
    // layout lacking comment_time but having the rest reports comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
