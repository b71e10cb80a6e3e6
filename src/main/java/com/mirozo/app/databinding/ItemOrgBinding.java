/*
 * Holds typed references to the views of the item_org layout, whose root is the app's
 * ShadowLayout: an image, a name, a mobile, an address and a bio text. inflate builds the layout
 * and hands its root to bind. bind resolves the five children by id and returns a full holder, or
 * throws a NullPointerException naming the first one missing.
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

import com.mirozo.app.R;
import com.mirozo.app.widget.ShadowLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemOrgBinding implements ViewBinding {
  /**
   * Root returned by getRoot, narrowed to ShadowLayout by the cast in bind.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bio;

  @NonNull
  public final ShapeImageView image;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  /**
   * Private, so construction always goes through bind's lookups.
   */
  private ItemOrgBinding(@NonNull ShadowLayout rootView, @NonNull TextView address,
      @NonNull TextView bio, @NonNull ShapeImageView image, @NonNull TextView mobile,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.bio = bio;
    this.image = image;
    this.mobile = mobile;
    this.name = name;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; attaching happens through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break reports the first absent view in the order address,
    // bio, image, mobile, name. For example, a missing bio is reported even if name is also
    // missing.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ShadowLayout.
      return new ItemOrgBinding((ShadowLayout) rootView, address, bio, image, mobile, name);
    }
    // id is always assigned on this path, since each break follows an assignment; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
