/*
 * Wraps the item_ar_target_result_bullet_detail layout, whose RoundLinearLayout root is exposed
 * both through getRoot and as itemView, along with two TextViews. Both inflate overloads end in
 * bind, which checks num and then time before building the binding.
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

public final class ItemArTargetResultBulletDetailBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * This is the same object as rootView; it is never looked up by id, so it cannot be missing.
   */
  @NonNull
  public final RoundLinearLayout itemView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView time;

  private ItemArTargetResultBulletDetailBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout itemView, @NonNull TextView num, @NonNull TextView time) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.num = num;
    this.time = time;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetResultBulletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetResultBulletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ar_target_result_bullet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetResultBulletDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // This cast runs before id is first assigned. The compiler accepts it because no break can
      // occur until id holds a value, and a wrong root type throws ClassCastException before any
      // child is searched.
      RoundLinearLayout itemView = (RoundLinearLayout) rootView;

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemArTargetResultBulletDetailBinding((RoundLinearLayout) rootView, itemView, num,
          time);
    }
    // The message can name only num or time, and num wins if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
