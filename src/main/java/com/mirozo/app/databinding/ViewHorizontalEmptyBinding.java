/*
 * Binds the horizontal empty-state layout, whose LinearLayout root is itself exposed as
 * emptyLayout next to one required TextView. inflate builds the tree, and bind checks the text
 * view before constructing the binding.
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

/**
 * rootView and emptyLayout always refer to the same LinearLayout object, so changing one changes
 * what getRoot returns.
 */
public final class ViewHorizontalEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  private ViewHorizontalEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_horizontal_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalEmptyBinding bind(@NonNull View rootView) {
    // The root view itself serves as the empty layout.
    LinearLayout emptyLayout = (LinearLayout) rootView;

    int id;
    // emptyLayout needs no lookup because it comes from the root, so empty_text is the only ID
    // that can be reported missing.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as emptyLayout.
      return new ViewHorizontalEmptyBinding((LinearLayout) rootView, emptyLayout, emptyText);
    }
    // For example, with empty_text absent, the message ends with a name of the form
    // package:id/empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
