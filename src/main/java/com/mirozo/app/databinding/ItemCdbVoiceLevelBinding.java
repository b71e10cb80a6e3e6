/*
 * Binds the item_cdb_voice_level layout, whose RoundLinearLayout root holds one required child
 * TextView, level. Both inflate overloads end in bind, which looks up that child and throws
 * NullPointerException naming it when it is absent. The root is also exposed as levelBg, so
 * levelBg and getRoot return the same view.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ItemCdbVoiceLevelBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final RoundLinearLayout levelBg;

  private ItemCdbVoiceLevelBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView level,
      @NonNull RoundLinearLayout levelBg) {
    this.rootView = rootView;
    this.level = level;
    this.levelBg = levelBg;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdbVoiceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbVoiceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that bind receives the inflated root rather than parent;
    // attaching is done by addView only when asked.
    View root = inflater.inflate(R.layout.item_cdb_voice_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbVoiceLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // levelBg is the root itself, not a child lookup; the cast throws ClassCastException if the
      // root is not a RoundLinearLayout.
      RoundLinearLayout levelBg = (RoundLinearLayout) rootView;

      return new ItemCdbVoiceLevelBinding((RoundLinearLayout) rootView, level, levelBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
