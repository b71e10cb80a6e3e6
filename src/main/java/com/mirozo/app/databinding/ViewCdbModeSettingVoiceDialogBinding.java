/*
 * Binds the view_cdb_mode_setting_voice_dialog layout to typed fields: close and sure ImageViews
 * plus two RecyclerViews, named for gateway and phone voices. inflate builds the tree and hands it
 * to bind, which resolves all four children by id before calling the private constructor, so every
 * public field is non-null once an instance exists. The RecyclerViews are bound bare; bind sets no
 * adapter or layout manager, so the caller has to provide them.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewCdbModeSettingVoiceDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView gatewayVoiceRecycler;

  @NonNull
  public final RecyclerView phoneVoiceRecycler;

  @NonNull
  public final ImageView sure;

  private ViewCdbModeSettingVoiceDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView gatewayVoiceRecycler,
      @NonNull RecyclerView phoneVoiceRecycler, @NonNull ImageView sure) {
    this.rootView = rootView;
    this.close = close;
    this.gatewayVoiceRecycler = gatewayVoiceRecycler;
    this.phoneVoiceRecycler = phoneVoiceRecycler;
    this.sure = sure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdbModeSettingVoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdbModeSettingVoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams here; the view is attached through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cdb_mode_setting_voice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdbModeSettingVoiceDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gateway_voice_recycler;
      RecyclerView gatewayVoiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gatewayVoiceRecycler == null) {
        break missingId;
      }

      id = R.id.phone_voice_recycler;
      RecyclerView phoneVoiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (phoneVoiceRecycler == null) {
        break missingId;
      }

      id = R.id.sure;
      ImageView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, matching getRoot's return type; a root of any other type
      // throws ClassCastException.
      return new ViewCdbModeSettingVoiceDialogBinding((FrameLayout) rootView, close,
          gatewayVoiceRecycler, phoneVoiceRecycler, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
