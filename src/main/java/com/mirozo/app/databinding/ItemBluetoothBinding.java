/*
 * Wraps one inflated Bluetooth item row and exposes its image and two text views as final fields,
 * so callers skip repeated findViewById lookups. Either inflate overload loads the layout and
 * hands the root to bind. bind looks up each required child, builds the holder through the private
 * constructor, and fails fast if any child is absent.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bleImg;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final TextView macAddress;

  private ItemBluetoothBinding(@NonNull LinearLayout rootView, @NonNull ImageView bleImg,
      @NonNull TextView bleName, @NonNull TextView macAddress) {
    this.rootView = rootView;
    this.bleImg = bleImg;
    this.bleName = bleName;
    this.macAddress = macAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that attaching happens only through addView below. Inflating with
    // true would return the parent rather than the item root, and bind would then cast the wrong
    // view.
    View root = inflater.inflate(R.layout.item_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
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

      return new ItemBluetoothBinding((LinearLayout) rootView, bleImg, bleName, macAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
