/*
 * Binds item_fight_enemy_chat_detail, which has the same shape as the chat detail binding plus a
 * third required TextView, user. inflate creates the tree without attaching it, adds it to the
 * parent if asked, and then bind resolves content, time and user in that order. The first one
 * absent ends the search and raises a NullPointerException carrying its resource name.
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

import com.mirozo.app.R;

public final class ItemFightEnemyChatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView user;

  private ItemFightEnemyChatDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView time, @NonNull TextView user) {
    this.rootView = rootView;
    this.content = content;
    this.time = time;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightEnemyChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightEnemyChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fight_enemy_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightEnemyChatDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // Each lookup returns null when no child has that ID, which sends control out of the block.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ItemFightEnemyChatDetailBinding((LinearLayout) rootView, content, time, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
