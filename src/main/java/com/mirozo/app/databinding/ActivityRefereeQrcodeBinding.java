/*
 * Binds the views of the activity_referee_qrcode layout, whose root is a RelativeLayout, to four
 * typed fields. inflate builds the tree and passes the root to bind. bind requires all four ids
 * and throws with the first missing one's resource name.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

public final class ActivityRefereeQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both action bar buttons are RoundFrameLayout, so their ids must name that class in the layout,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout actionbarBack;

  @NonNull
  public final RoundFrameLayout actionbarDownload;

  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final ImageView codeImg;

  private ActivityRefereeQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundFrameLayout actionbarBack, @NonNull RoundFrameLayout actionbarDownload,
      @NonNull RelativeLayout actionbarLayout, @NonNull ImageView codeImg) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarDownload = actionbarDownload;
    this.actionbarLayout = actionbarLayout;
    this.codeImg = codeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind cast, and that root holds all four bound views.
    return rootView;
  }

  @NonNull
  public static ActivityRefereeQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefereeQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_referee_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefereeQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in the order actionbar_back, actionbar_download, actionbar_layout,
    // code_img. If both download and code_img were missing, only R.id.actionbar_download would be
    // reported.
    missingId: {
      id = R.id.actionbar_back;
      RoundFrameLayout actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_download;
      RoundFrameLayout actionbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionbarDownload == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      RelativeLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.code_img;
      ImageView codeImg = ViewBindings.findChildViewById(rootView, id);
      if (codeImg == null) {
        break missingId;
      }

      return new ActivityRefereeQrcodeBinding((RelativeLayout) rootView, actionbarBack,
          actionbarDownload, actionbarLayout, codeImg);
    }
    // Runs only after a break, turning the stored id into the name used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
