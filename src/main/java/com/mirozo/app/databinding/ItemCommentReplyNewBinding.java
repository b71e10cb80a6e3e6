/*
 * Binds the item_comment_reply_new layout, a RelativeLayout root with one required
 * TextViewFixTouchConsume, reply_content. Both inflate overloads inflate the layout and pass the
 * result to bind, which returns the binding or throws naming the missing view.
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

public final class ItemCommentReplyNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewFixTouchConsume replyContent;

  private ItemCommentReplyNewBinding(@NonNull RelativeLayout rootView,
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
  public static ItemCommentReplyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the item root, not parent;
    // attaching is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_reply_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyNewBinding bind(@NonNull View rootView) {
    // Only one id is ever assigned, so a failure can only report reply_content.
    int id;
    missingId: {
      id = R.id.reply_content;
      // The generic lookup casts on assignment, so a view under reply_content that is not a
      // TextViewFixTouchConsume throws a ClassCastException here.
      TextViewFixTouchConsume replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root.
      return new ItemCommentReplyNewBinding((RelativeLayout) rootView, replyContent);
    }
    // getResourceName makes the message show the entry name of the id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
