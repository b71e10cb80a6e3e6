/*
 * Binds rc_ext_emoji_recycler_item, a LinearLayout holding an image and a text view, so callers
 * can fill the item through emojiImage and emojiText. inflate builds the tree and passes its root
 * to bind, which looks up both children by id before constructing the holder. After that, the
 * holder only carries those references.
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

public final class RcExtEmojiRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final TextView emojiText;

  private RcExtEmojiRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emojiImage, @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the layout's own size attributes to the root.
    // Attaching is done by hand afterwards, so callers can pass false and hand the view to a
    // container that adds it later.
    View root = inflater.inflate(R.layout.rc_ext_emoji_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiRecyclerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // emoji_image is checked first, so a layout missing both views reports emoji_image.
      id = R.id.emoji_image;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.emoji_text;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a missing id is reported
      // before a wrong root type.
      return new RcExtEmojiRecyclerItemBinding((LinearLayout) rootView, emojiImage, emojiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
