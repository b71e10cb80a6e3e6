/*
 * Inflates or wraps the view_club_locate layout, holding its LinearLayout root and one required
 * BubbleTextView. Both inflate overloads pass their root to bind, which builds the holder only
 * when that view is found.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.bubbleView.BubbleTextView;

public final class ViewClubLocateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleTextView locateText;

  private ViewClubLocateBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleTextView locateText) {
    this.rootView = rootView;
    this.locateText = locateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only on request. A true flag therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_club_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubLocateBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always leaves id equal to R.id.locate_text.
    missingId: {
      id = R.id.locate_text;
      BubbleTextView locateText = ViewBindings.findChildViewById(rootView, id);
      if (locateText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewClubLocateBinding((LinearLayout) rootView, locateText);
    }
    // The only possible message names locate_text, in package:id/locate_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
