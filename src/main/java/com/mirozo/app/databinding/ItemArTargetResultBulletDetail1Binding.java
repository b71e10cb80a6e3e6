/*
 * Wraps the item_ar_target_result_bullet_detail_1 layout and exposes its RoundLinearLayout root
 * and four TextViews once bind has confirmed each one is present. Both inflate overloads delegate
 * to bind, so every entry point shares the same checks and the same failure message.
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

public final class ItemArTargetResultBulletDetail1Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView direction;

  /**
   * This is the same object as rootView. bind fills it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final RoundLinearLayout itemView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView time;

  private ItemArTargetResultBulletDetail1Binding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView direction, @NonNull RoundLinearLayout itemView, @NonNull TextView num,
      @NonNull TextView score, @NonNull TextView time) {
    this.rootView = rootView;
    this.direction = direction;
    this.itemView = itemView;
    this.num = num;
    this.score = score;
    this.time = time;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetResultBulletDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetResultBulletDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does. So a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ar_target_result_bullet_detail_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetResultBulletDetail1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      // itemView is the root cast directly, so it can never be reported missing. The cast sits
      // after the direction check, so a root that is not a RoundLinearLayout throws
      // ClassCastException only once direction has been found.
      RoundLinearLayout itemView = (RoundLinearLayout) rootView;

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemArTargetResultBulletDetail1Binding((RoundLinearLayout) rootView, direction,
          itemView, num, score, time);
    }
    // The first absent id in check order is the one named: direction, then num, score and time. If
    // score and time are both missing, only score appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
