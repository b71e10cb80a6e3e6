/*
 * Binds the item_instructor layout: a ShadowLayout root holding a Material ShapeableImageView, two
 * TextViews and a RoundTextView, each kept in a final field. inflate builds the layout and passes
 * its root to bind. bind finds image, name, organization and subject in that order. It throws
 * naming the first one missing, and otherwise builds the binding.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.ShadowLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemInstructorBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A ShapeableImageView from the Material Components library, not the app's own ShapeImageView
   * used by other item layouts.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView organization;

  /**
   * A RoundTextView. A view of another type under subject makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundTextView subject;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ItemInstructorBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeableImageView image, @NonNull TextView name,
      @NonNull TextView organization, @NonNull RoundTextView subject) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.organization = organization;
    this.subject = subject;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the result the layout root. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The ids are checked in field order. With both name and subject absent, the exception reports
    // name.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.organization;
      TextView organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.subject;
      RoundTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The root must be the app's ShadowLayout, or this cast throws ClassCastException.
      return new ItemInstructorBinding((ShadowLayout) rootView, image, name, organization, subject);
    }
    // Example: a root lacking organization leaves id at R.id.organization, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
