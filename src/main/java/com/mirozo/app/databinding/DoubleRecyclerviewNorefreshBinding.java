/*
 * Gives typed access to the two RecyclerViews of the double_recyclerview_norefresh layout inside
 * its LinearLayout root. Inflate builds the tree and defers to bind. bind looks up recyclerView_A
 * and then recyclerView_B, and throws naming the first one not found. A returned binding therefore
 * always holds both lists.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * A view binding class for the layout {@code R.layout.double_recyclerview_norefresh}.
 * <p>
 * The {@link View} root for this binding is defined by {@link #getRoot()}.
 */
public final class DoubleRecyclerviewNorefreshBinding implements ViewBinding {

  /**
   * The LinearLayout root, exposed only through getRoot.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final RecyclerView recyclerViewA;

  @NonNull

  public final RecyclerView recyclerViewB;

  private DoubleRecyclerviewNorefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewA, @NonNull RecyclerView recyclerViewB) {
    this.rootView = rootView;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleRecyclerviewNorefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleRecyclerviewNorefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; attaching, when asked for,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.double_recyclerview_norefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleRecyclerviewNorefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // recyclerView_A is checked first, so if both ids are absent the message names
      // recyclerView_A.
      id = R.id.recyclerView_A;
      RecyclerView recyclerViewA = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewA == null) {
        break missingId;
      }

      id = R.id.recyclerView_B;
      RecyclerView recyclerViewB = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewB == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new DoubleRecyclerviewNorefreshBinding((LinearLayout) rootView, recyclerViewA,
          recyclerViewB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
