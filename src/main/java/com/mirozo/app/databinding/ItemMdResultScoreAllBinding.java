/*
 * Binds an item_md_result_score_all row whose root is a RoundLinearLayout, exposing four TextViews
 * plus the root again as itemView. Callers inflate through either inflate overload, or pass an
 * already inflated view to bind. Both paths end in bind, which resolves the children in a fixed
 * order and stops at the first one absent. Fields are final and set once, so a binding always
 * refers to one row's views.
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

public final class ItemMdResultScoreAllBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  /**
   * Same object that getRoot returns; bind takes it from the root view itself rather than by an ID
   * lookup.
   */
  @NonNull
  public final RoundLinearLayout itemView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView shootState;

  @NonNull
  public final TextView shootTime;

  private ItemMdResultScoreAllBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView deviceName, @NonNull RoundLinearLayout itemView, @NonNull TextView num,
      @NonNull TextView shootState, @NonNull TextView shootTime) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.itemView = itemView;
    this.num = num;
    this.shootState = shootState;
    this.shootTime = shootTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMdResultScoreAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMdResultScoreAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and adding to it happens below. So attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_md_result_score_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMdResultScoreAllBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so it could not find
      // the root's own ID and a cast is used instead. A root that is not a RoundLinearLayout
      // throws ClassCastException here, before the remaining lookups run.
      RoundLinearLayout itemView = (RoundLinearLayout) rootView;

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.shoot_state;
      TextView shootState = ViewBindings.findChildViewById(rootView, id);
      if (shootState == null) {
        break missingId;
      }

      id = R.id.shoot_time;
      TextView shootTime = ViewBindings.findChildViewById(rootView, id);
      if (shootTime == null) {
        break missingId;
      }

      return new ItemMdResultScoreAllBinding((RoundLinearLayout) rootView, deviceName, itemView,
          num, shootState, shootTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
