/*
 * Binds the item_cdb_mode layout, a FrameLayout holding three ImageViews, to final fields. The
 * inflate overloads produce the view tree and pass it to bind. bind looks up img, signal_gun and
 * signal_hand_grenade in turn and returns a binding only when all three exist.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemCdbModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView signalGun;

  @NonNull
  public final ImageView signalHandGrenade;

  private ItemCdbModeBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView signalGun, @NonNull ImageView signalHandGrenade) {
    this.rootView = rootView;
    this.img = img;
    this.signalGun = signalGun;
    this.signalHandGrenade = signalHandGrenade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdbModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller supplies the container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here. The view is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cdb_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbModeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, the exception below names the first missing view
    // in the order img, signal_gun, signal_hand_grenade.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.signal_gun;
      ImageView signalGun = ViewBindings.findChildViewById(rootView, id);
      if (signalGun == null) {
        break missingId;
      }

      id = R.id.signal_hand_grenade;
      ImageView signalHandGrenade = ViewBindings.findChildViewById(rootView, id);
      if (signalHandGrenade == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemCdbModeBinding((FrameLayout) rootView, img, signalGun, signalHandGrenade);
    }
    // Resolves the leftover id to its name; with signal_gun absent, the message ends with the
    // resource name of R.id.signal_gun.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
