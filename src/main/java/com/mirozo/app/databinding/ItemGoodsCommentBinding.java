/*
 * Maps the item_goods_comment layout, a LinearLayout root, onto five typed views. inflate hands
 * its root to bind, which looks up comment_content, comment_time, name_layout, user_img and
 * user_name in that order. The private constructor is reached only when all five lookups succeed,
 * so no field is ever null. The first missing ID makes bind throw with that ID's resource name.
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

public final class ItemGoodsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemGoodsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView commentTime,
      @NonNull LinearLayout nameLayout, @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.nameLayout = nameLayout;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Inflating
   * with attachToRoot false returns the comment row's own root, not the parent.
   */
  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated LinearLayout that carries the five IDs, such as a view from inflate.
   */
  @NonNull
  public static ItemGoodsCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when leaving the block.
    int id;
    // Each ID is stored before its lookup, so a break leaves id at the view that was missing.
    // Example: if name_layout is absent, the two comment views are found and id holds
    // R.id.name_layout.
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
      // A view with this ID that is not a LinearLayout fails with a ClassCastException at this
      // assignment.
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is of another type.
      return new ItemGoodsCommentBinding((LinearLayout) rootView, commentContent, commentTime,
          nameLayout, userImg, userName);
    }
    // The message carries the missing ID's resource name, resolved through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
