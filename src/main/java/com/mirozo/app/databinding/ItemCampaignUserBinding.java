/*
 * Binds the four children of the item_campaign_user layout to typed fields under a LinearLayout
 * root. inflate builds the tree and hands its root to bind. bind resolves each view by id and
 * constructs the binding only when all four are present.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Instances come only from bind, and their fields never change afterwards.
 */
public final class ItemCampaignUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView identityImg;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  private ItemCampaignUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView identityImg, @NonNull RelativeLayout imgLayout,
      @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.identityImg = identityImg;
    this.imgLayout = imgLayout;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so the return value is always this
   * item's binding; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemCampaignUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campaign_user, parent, false);
    // With attachToParent false, parent may be null, and the root is simply left detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in the order identity_img, img_layout, user_img, user_name.
   */
  @NonNull
  public static ItemCampaignUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.identity_img;
      ImageView identityImg = ViewBindings.findChildViewById(rootView, id);
      if (identityImg == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the four
      // lookups have succeeded.
      return new ItemCampaignUserBinding((LinearLayout) rootView, identityImg, imgLayout, userImg,
          userName);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
