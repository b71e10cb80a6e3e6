/*
 * Binds the item_comment_reply layout, a RelativeLayout whose only required child is
 * reply_content. inflate builds the tree and calls bind, which either returns the binding or
 * throws with the missing id's name.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;

public final class ItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewFixTouchConsume replyContent;

  private ItemCommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewFixTouchConsume replyContent) {
    this.rootView = rootView;
    this.replyContent = replyContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind gets the item root; a true
    // attachToParent adds it through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.reply_content when the break is taken, so every
    // missing-view error here names reply_content.
    int id;
    missingId: {
      id = R.id.reply_content;
      TextViewFixTouchConsume replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws a
      // ClassCastException instead of the missing-view error.
      return new ItemCommentReplyBinding((RelativeLayout) rootView, replyContent);
    }
    // The id's resource name, rather than its integer value, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
