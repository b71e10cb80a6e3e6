/*
 * Holds typed references to the four views of the item_notice_msg layout, whose root is a
 * LinearLayout: an image, a title, a type label and a time. The inflate overloads build the layout
 * and pass its root to bind. bind finds every child by id and throws a NullPointerException naming
 * the first one missing, so any returned holder is complete.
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

public final class ItemNoticeMsgBinding implements ViewBinding {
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

  private ItemNoticeMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView msgImg,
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
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_notice_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break carries the id of the first absent view. For
    // example, if msg_type is missing, the message names msg_type, even when notice_time is
    // missing as well.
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemNoticeMsgBinding((LinearLayout) rootView, msgImg, msgTitle, msgType,
          noticeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
