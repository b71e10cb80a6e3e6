/*
 * Holds typed references to the item_notice_msg_new layout, whose root is a LinearLayout. It has
 * the same four view ids and field names as the item_notice_msg holder but inflates a different
 * layout resource. inflate creates the views and hands the root to bind, which checks every
 * required child by id and builds the holder. If any child is absent, bind throws a
 * NullPointerException naming the first missing id.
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

public final class ItemNoticeMsgNewBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind fills it from the view it receives, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView msgType;

  @NonNull
  public final TextView noticeTime;

  /**
   * Private, so construction always goes through bind and its per-id checks.
   */
  private ItemNoticeMsgNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView msgImg,
      @NonNull TextView msgTitle, @NonNull TextView msgType, @NonNull TextView noticeTime) {
    this.rootView = rootView;
    this.msgImg = msgImg;
    this.msgTitle = msgTitle;
    this.msgType = msgType;
    this.noticeTime = noticeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView itself, so the root is added at most once. The
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_notice_msg_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeMsgNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: msg_img, msg_title, msg_type, notice_time. id holds the
    // current one, so a break out of the block leaves the id of the first view not found.
    missingId: {
      id = R.id.msg_img;
      ImageView msgImg = ViewBindings.findChildViewById(rootView, id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.msg_type;
      TextView msgType = ViewBindings.findChildViewById(rootView, id);
      if (msgType == null) {
        break missingId;
      }

      id = R.id.notice_time;
      TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeTime == null) {
        break missingId;
      }

      return new ItemNoticeMsgNewBinding((LinearLayout) rootView, msgImg, msgTitle, msgType,
          noticeTime);
    }
    // Only a break reaches this line, and id was assigned before every break. The resource name,
    // in package:type/entry form, makes the error point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
