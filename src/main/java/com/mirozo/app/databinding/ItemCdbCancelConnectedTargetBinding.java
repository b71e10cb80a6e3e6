/*
 * Keeps direct references to the views of the item_cdb_cancel_connected_target layout, whose root
 * is a RoundRelativeLayout, so callers can reach two text views, three images and the top
 * LinearLayout without repeated lookups. Both inflate overloads end in bind, which looks up each
 * child once. It then either builds a fully populated instance or throws, naming the first view it
 * could not find.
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
import com.mirozo.app.widget.roundView.RoundRelativeLayout;

public final class ItemCdbCancelConnectedTargetBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView online;

  @NonNull
  public final ImageView onlineImg;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final ImageView targetImg;

  @NonNull
  public final LinearLayout topLayout;

  private ItemCdbCancelConnectedTargetBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull TextView address, @NonNull TextView online, @NonNull ImageView onlineImg,
      @NonNull ImageView settingBtn, @NonNull ImageView targetImg,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.address = address;
    this.online = online;
    this.onlineImg = onlineImg;
    this.settingBtn = settingBtn;
    this.targetImg = targetImg;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdbCancelConnectedTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated row gets no parent layout params and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbCancelConnectedTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; the attach is done
    // separately below, so bind receives the row itself rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_cdb_cancel_connected_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbCancelConnectedTargetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a check breaks out of this block, id still holds the
    // view that was absent. The lookups run in this order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.online_img;
      ImageView onlineImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineImg == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.target_img;
      ImageView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a
      // RoundRelativeLayout, even when all six children are present.
      return new ItemCdbCancelConnectedTargetBinding((RoundRelativeLayout) rootView, address,
          online, onlineImg, settingBtn, targetImg, topLayout);
    }
    // If online_img is absent, id is R.id.online_img at the break, and getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
