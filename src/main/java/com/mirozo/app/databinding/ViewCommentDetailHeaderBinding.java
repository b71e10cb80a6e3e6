/*
 * Binds the view_comment_detail_header layout, a LinearLayout root with an avatar, a round text
 * button and three text labels, to final fields. Inflating and binding form one path: the inflate
 * methods build the views, optionally add them to a parent, then call bind. bind verifies all five
 * children before anything is returned. No state is shared between instances; each binding only
 * wraps the views of the tree it was built from.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewCommentDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView commentAvatar;

  @NonNull
  public final RoundTextView commentBtn;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentUser;

  private ViewCommentDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView commentAvatar, @NonNull RoundTextView commentBtn,
      @NonNull TextView commentContent, @NonNull TextView commentTime,
      @NonNull TextView commentUser) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentBtn = commentBtn;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.commentUser = commentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comment_detail_header, parent, false);
    // Attaching happens here rather than in the inflater call; attachToParent true requires a
    // non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error code after the block;
    // only the return inside it skips that code.
    missingId: {
      id = R.id.comment_avatar;
      ShapeableImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      RoundTextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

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

      id = R.id.comment_user;
      TextView commentUser = ViewBindings.findChildViewById(rootView, id);
      if (commentUser == null) {
        break missingId;
      }

      return new ViewCommentDetailHeaderBinding((LinearLayout) rootView, commentAvatar, commentBtn,
          commentContent, commentTime, commentUser);
    }
    // Turns the id kept from the last attempted lookup into its resource name so the exception
    // says which view is missing. For example, it names comment_time when the first three lookups
    // succeed and the fourth returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
