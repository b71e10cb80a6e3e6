/*
 * Binds the item_cdb_gateway layout to typed fields: a RoundLinearLayout root with an image and
 * two text views, one of them holding a MAC address. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an existing view to bind. bind resolves the three children
 * once, and the result gives direct access with no further lookups.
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

public final class ItemCdbGatewayBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView bleImg;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final TextView macAddress;

  private ItemCdbGatewayBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView bleImg,
      @NonNull TextView bleName, @NonNull TextView macAddress) {
    this.rootView = rootView;
    this.bleImg = bleImg;
    this.bleName = bleName;
    this.macAddress = macAddress;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdbGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply, while bind still receives
    // the item's root rather than the parent. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_cdb_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbGatewayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labelled block. Control then falls to the throw below,
    // with id naming the view that was not found.
    missingId: {
      id = R.id.ble_img;
      ImageView bleImg = ViewBindings.findChildViewById(rootView, id);
      if (bleImg == null) {
        break missingId;
      }

      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.mac_address;
      TextView macAddress = ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      // rootView must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new ItemCdbGatewayBinding((RoundLinearLayout) rootView, bleImg, bleName, macAddress);
    }
    // For example, with ble_name missing, id equals R.id.ble_name here and the exception message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
