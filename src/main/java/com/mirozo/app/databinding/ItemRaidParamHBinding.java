/*
 * Binds item_raid_param_h, whose RoundLinearLayout root doubles as raidLevelBg and holds a single
 * level TextView. inflate passes the parsed tree to bind, which requires only that one child.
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

public final class ItemRaidParamHBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView level;

  /**
   * Same object as rootView; styling it restyles the whole item.
   */
  @NonNull
  public final RoundLinearLayout raidLevelBg;

  private ItemRaidParamHBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView level,
      @NonNull RoundLinearLayout raidLevelBg) {
    this.rootView = rootView;
    this.level = level;
    this.raidLevelBg = raidLevelBg;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaidParamHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaidParamHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_raid_param_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaidParamHBinding bind(@NonNull View rootView) {
    // Only one ID is ever tried, so a missing-view message always names level.
    int id;
    missingId: {
      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // Cast after the level lookup; a root of another type throws ClassCastException instead of
      // the missing-ID error.
      RoundLinearLayout raidLevelBg = (RoundLinearLayout) rootView;

      return new ItemRaidParamHBinding((RoundLinearLayout) rootView, level, raidLevelBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
