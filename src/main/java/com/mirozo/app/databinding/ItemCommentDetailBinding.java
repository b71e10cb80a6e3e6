/*
 * Binds the item_comment_detail layout, a LinearLayout root holding a TextViewFixTouchConsume, an
 * image and two text views. The inflate overloads create the view tree and hand it to bind, which
 * resolves reply_content, reply_image, reply_name and reply_time in that order. If any of them is
 * absent, bind throws with that view's resource name; otherwise it returns an object whose final
 * fields point at the found views.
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
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;

public final class ItemCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFixTouchConsume replyContent;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final TextView replyTime;

  private ItemCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFixTouchConsume replyContent, @NonNull ImageView replyImage,
      @NonNull TextView replyName, @NonNull TextView replyTime) {
    this.rootView = rootView;
    this.replyContent = replyContent;
    this.replyImage = replyImage;
    this.replyName = replyName;
    this.replyTime = replyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the item view itself; a true
    // attachToParent then adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to TextViewFixTouchConsume happens at this
      // assignment; a view of another class under this id throws a ClassCastException rather than
      // being reported as missing.
      id = R.id.reply_content;
      TextViewFixTouchConsume replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_image;
      ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.reply_name;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; it runs only after all four lookups
      // have succeeded.
      return new ItemCommentDetailBinding((LinearLayout) rootView, replyContent, replyImage,
          replyName, replyTime);
    }
    // The resource name, not the raw integer id, goes into the message, so a failure names the
    // layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
