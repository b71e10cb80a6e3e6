/*
 * Holds typed references to a list row: two plain views named as images, plus name and description
 * text views. inflate loads the row layout and delegates to bind. bind resolves the four children
 * in a fixed order and passes them, with the LinearLayout root, to the private constructor. A
 * missing child stops the lookup and surfaces as an exception that names that id.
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

public final class ItemBottomMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View rather than an ImageView, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View bottomImg;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final View topImg;

  private ItemBottomMoreBinding(@NonNull LinearLayout rootView, @NonNull View bottomImg,
      @NonNull TextView itemDescription, @NonNull TextView itemName, @NonNull View topImg) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.itemDescription = itemDescription;
    this.itemName = itemName;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_img;
      // Resolving as View accepts any widget class at this id, so this lookup can fail only when
      // the view is absent, never because of its type.
      View bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.top_img;
      View topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      return new ItemBottomMoreBinding((LinearLayout) rootView, bottomImg, itemDescription, itemName,
          topImg);
    }
    // Reached only through a break, with id still holding the last id assigned, which is the one
    // not found. For example, a missing item_name leaves id at R.id.item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
