/*
 * Binds the item_score layout, a LinearLayout root with three TextViews, to typed fields. The
 * inflate overloads inflate the layout without attaching it, add it to the parent if asked, and
 * pass the root to bind. bind looks up score, score_name and score_time in that order and either
 * builds the binding or throws, naming the first id it could not find.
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

public final class ItemScoreBinding implements ViewBinding {
  /**
   * This field holds the view inflate produced or the view passed to bind, unchanged. getRoot
   * returns it for adding to a parent or a list row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreName;

  @NonNull
  public final TextView scoreTime;

  private ItemScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView score,
      @NonNull TextView scoreName, @NonNull TextView scoreTime) {
    this.rootView = rootView;
    this.score = score;
    this.scoreName = scoreName;
    this.scoreTime = scoreTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the item itself. The parent, when given, only
    // provides layout params here.
    View root = inflater.inflate(R.layout.item_score, parent, false);
    // This needs a non-null parent, or it throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If score and score_name exist but score_time is absent, id ends as R.id.score_time. The
    // exception then names that id.
    missingId: {
      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_name;
      TextView scoreName = ViewBindings.findChildViewById(rootView, id);
      if (scoreName == null) {
        break missingId;
      }

      id = R.id.score_time;
      TextView scoreTime = ViewBindings.findChildViewById(rootView, id);
      if (scoreTime == null) {
        break missingId;
      }

      // This line is reached only when all three children were found. A root that is not a
      // LinearLayout throws a ClassCastException here.
      return new ItemScoreBinding((LinearLayout) rootView, score, scoreName, scoreTime);
    }
    // The numeric id is turned into its resource name, such as package:id/score_time, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
