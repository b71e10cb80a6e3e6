/*
 * Binds the view_recycler_child layout. inflate builds the tree and passes it to bind, which looks
 * up action, horizontal_recyclerview and title in that order. bind then either wraps them with the
 * LinearLayout root or throws, naming the first ID it could not find. The fields are final and set
 * only by the private constructor, so a returned binding always has all three views.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewRecyclerChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * Only the view type is fixed here; this class gives the RecyclerView no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView horizontalRecyclerview;

  @NonNull
  public final TextView title;

  private ViewRecyclerChildBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull RecyclerView horizontalRecyclerview, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.horizontalRecyclerview = horizontalRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent only supplies layout params. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recycler_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be named in the error.
    int id;
    // A break jumps past the return to the error path; for example, if only title is absent, id is
    // R.id.title when the exception is built.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.horizontal_recyclerview;
      RecyclerView horizontalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ViewRecyclerChildBinding((LinearLayout) rootView, action, horizontalRecyclerview,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
