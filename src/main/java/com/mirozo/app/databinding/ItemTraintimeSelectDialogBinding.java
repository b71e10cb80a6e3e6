/*
 * Binds the item_traintime_select_dialog layout, a LinearLayout root holding a mark view and a
 * title TextView. inflate inflates the layout unattached, adds it to the parent if asked, and
 * hands the root to bind. bind looks up mark, then title, and either builds the binding or throws,
 * naming the first missing id.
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

public final class ItemTraintimeSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a plain View, so any view class with this id passes the lookup. The caller
   * cannot use type-specific methods without casting.
   */
  @NonNull
  public final View mark;

  @NonNull
  public final TextView title;

  private ItemTraintimeSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull View mark,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.mark = mark;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraintimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes go unapplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraintimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false so that the returned View is the item root. A non-null parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_traintime_select_dialog, parent, false);
    // A true flag requires a non-null parent, or this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraintimeSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // mark is checked before title. A layout lacking both reports only mark.
    missingId: {
      id = R.id.mark;
      View mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found. A root that is not a LinearLayout throws a ClassCastException
      // here.
      return new ItemTraintimeSelectDialogBinding((LinearLayout) rootView, mark, title);
    }
    // The numeric id is turned into a name of the form package:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
