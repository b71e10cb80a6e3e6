/*
 * Binds the item_cdb_connected_target layout, a RoundLinearLayout holding an address text and an
 * image, to final fields. inflate builds the view tree and hands it to bind. bind checks both
 * children and throws if either is absent, so a returned binding never holds null views.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ItemCdbConnectedTargetBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView bleImg;

  private ItemCdbConnectedTargetBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView address, @NonNull ImageView bleImg) {
    this.rootView = rootView;
    this.address = address;
    this.bleImg = bleImg;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdbConnectedTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbConnectedTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cdb_connected_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbConnectedTargetBinding bind(@NonNull View rootView) {
    int id;
    // The address lookup runs before ble_img. If both are missing, the exception names address,
    // because the first break leaves id at R.id.address.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.ble_img;
      ImageView bleImg = ViewBindings.findChildViewById(rootView, id);
      if (bleImg == null) {
        break missingId;
      }

      // rootView must be a RoundLinearLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ItemCdbConnectedTargetBinding((RoundLinearLayout) rootView, address, bleImg);
    }
    // Converts the integer id left from the failed lookup into its resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
