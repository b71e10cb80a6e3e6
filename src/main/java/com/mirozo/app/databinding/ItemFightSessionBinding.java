/*
 * Maps the item_fight_session layout, a CardView root, onto two EditText fields. Both inflate
 * overloads pass the new root to bind. bind looks up num_limit and then start_time and builds the
 * binding only when both exist. If either is missing, bind throws instead, naming that ID.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemFightSessionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText numLimit;

  @NonNull
  public final EditText startTime;

  /**
   * Reachable only through bind, so both EditText arguments have already been checked for null.
   */
  private ItemFightSessionBinding(@NonNull CardView rootView, @NonNull EditText numLimit,
      @NonNull EditText startTime) {
    this.rootView = rootView;
    this.numLimit = numLimit;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Passing false to the inflater keeps the
   * card as the return value.
   */
  @NonNull
  public static ItemFightSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fight_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightSessionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when leaving the block.
    int id;
    // id tracks the current lookup: if start_time is missing, id holds R.id.start_time when the
    // block is left.
    missingId: {
      id = R.id.num_limit;
      EditText numLimit = ViewBindings.findChildViewById(rootView, id);
      if (numLimit == null) {
        break missingId;
      }

      id = R.id.start_time;
      EditText startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException otherwise.
      return new ItemFightSessionBinding((CardView) rootView, numLimit, startTime);
    }
    // The ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
