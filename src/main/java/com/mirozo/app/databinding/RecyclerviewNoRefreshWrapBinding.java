/*
 * Binds the recyclerview_no_refresh_wrap layout, a LinearLayout root containing one RecyclerView,
 * to a typed field. inflate builds the tree and passes its root to bind, which looks up
 * recycler_view and constructs the holder only if it is found. Attaching is done with addView
 * after inflation, so callers must supply a non-null parent whenever attachToParent is true.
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

public final class RecyclerviewNoRefreshWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerviewNoRefreshWrapBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewNoRefreshWrapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewNoRefreshWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params from the layout's root attributes, so bind
    // always receives the LinearLayout root.
    View root = inflater.inflate(R.layout.recyclerview_no_refresh_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewNoRefreshWrapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing recycler_view is reported
      // before a wrong root type, which would throw ClassCastException.
      return new RecyclerviewNoRefreshWrapBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
