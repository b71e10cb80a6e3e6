/*
 * Binds the item_put_evaluate row: a LinearLayout root holding a comment-limit TextView and an
 * EditText for the comment. inflate parses the layout and hands the tree to bind, which looks up
 * both children and throws with the first missing ID.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemPutEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field, because the child lookup
   * searches beneath the root, not the root.
   */
  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentLimit;

  @NonNull
  public final EditText goodsComment;

  private ItemPutEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentLimit,
      @NonNull EditText goodsComment) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentLimit = commentLimit;
    this.goodsComment = goodsComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPutEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPutEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_put_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPutEvaluateBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
    // before any missing child is reported.
    LinearLayout commentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.comment_limit;
      TextView commentLimit = ViewBindings.findChildViewById(rootView, id);
      if (commentLimit == null) {
        break missingId;
      }

      id = R.id.goods_comment;
      EditText goodsComment = ViewBindings.findChildViewById(rootView, id);
      if (goodsComment == null) {
        break missingId;
      }

      return new ItemPutEvaluateBinding((LinearLayout) rootView, commentLayout, commentLimit,
          goodsComment);
    }
    // getResourceName turns the last ID tried into its resource name for the message; lookups stop
    // at the first miss, so only one missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
