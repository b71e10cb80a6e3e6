/*
 * Wraps the rc_ext_emoji_recycler_view layout, whose root is itself the RecyclerView, so the
 * binding has no child fields and getRoot returns the list directly.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirozo.app.R;

public final class RcExtEmojiRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private RcExtEmojiRecyclerViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below, so the returned root stays
    // the RecyclerView.
    View root = inflater.inflate(R.layout.rc_ext_emoji_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiRecyclerViewBinding bind(@NonNull View rootView) {
    // With no ids to resolve, bind checks only for null and then casts, throwing
    // ClassCastException if the root is any view other than a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RcExtEmojiRecyclerViewBinding((RecyclerView) rootView);
  }
}
