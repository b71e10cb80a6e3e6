/*
 * Maps the item_fight_schedule_list layout, a CardView root, onto four TextView fields. inflate
 * builds the views and hands the root to bind. bind finds each child by ID and builds the binding
 * only when all four exist, so the fields are never null. A missing ID stops bind with an
 * exception naming it.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemFightScheduleListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView numLimit;

  @NonNull
  public final TextView startTime;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private ItemFightScheduleListBinding(@NonNull CardView rootView, @NonNull TextView delete,
      @NonNull TextView modify, @NonNull TextView numLimit, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.delete = delete;
    this.modify = modify;
    this.numLimit = numLimit;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attachToRoot false returns
   * the card itself, which bind requires.
   */
  @NonNull
  public static ItemFightScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fight_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a CardView.
   */
  @NonNull
  public static ItemFightScheduleListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when leaving the block.
    int id;
    // id is set before each lookup, so on a break it names the missing view. If num_limit is
    // absent, delete and modify are found and id is left at R.id.num_limit.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.num_limit;
      TextView numLimit = ViewBindings.findChildViewById(rootView, id);
      if (numLimit == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      return new ItemFightScheduleListBinding((CardView) rootView, delete, modify, numLimit,
          startTime);
    }
    // Reports the resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
