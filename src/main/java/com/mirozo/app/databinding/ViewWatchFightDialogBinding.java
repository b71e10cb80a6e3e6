/*
 * Binds view_watch_fight_dialog, a RoundLinearLayout root holding a RecyclerView. bind, reached
 * directly or through inflate, finds the recycler_view child and reuses the root as settingLayout,
 * so an instance has only one child lookup that can fail.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewWatchFightDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Nothing here sets an adapter or layout manager; the caller has to provide both before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RoundLinearLayout settingLayout;

  private ViewWatchFightDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RoundLinearLayout settingLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWatchFightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatchFightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach; addView below does it when requested, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_watch_fight_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWatchFightDialogBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is the only ID checked, so it is the only name the error can report.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done for the root; the cast requires a RoundLinearLayout and otherwise throws
      // ClassCastException.
      RoundLinearLayout settingLayout = (RoundLinearLayout) rootView;

      return new ViewWatchFightDialogBinding((RoundLinearLayout) rootView, recyclerView,
          settingLayout);
    }
    // Example: without recycler_view the message ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
