/*
 * Binds the recycler_list_no_refresh tree, a RelativeLayout holding a rounded top background and a
 * RecyclerView, to typed fields. inflate creates the tree and gives its root to bind. bind finds
 * the two children by id and also exposes the root as contentView. Construction succeeds only when
 * both ids are present.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

public final class RecyclerListNoRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundFrameLayout contentTopBg;

  /**
   * The same object as the private root, exposed as a public field so callers can reach the
   * content layout without going through getRoot.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerListNoRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundFrameLayout contentTopBg, @NonNull RelativeLayout contentView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentTopBg = contentTopBg;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done below by addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_list_no_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListNoRefreshBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.content_top_bg;
      RoundFrameLayout contentTopBg = ViewBindings.findChildViewById(rootView, id);
      if (contentTopBg == null) {
        break missingId;
      }

      // contentView is taken from the root by a cast because the id lookups search only below the
      // root and could not return it. A root that is not a RelativeLayout throws here, before
      // recycler_view is checked.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerListNoRefreshBinding((RelativeLayout) rootView, contentTopBg, contentView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
