/*
 * Binds the view_fight_referee_item layout to final fields. The layout is a LinearLayout holding
 * two ImageViews and a TextView. inflate creates the root and passes it to bind, which looks up
 * the three children. bind fails before construction if any child is absent, so a returned binding
 * never holds a null view.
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

public final class ViewFightRefereeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memberImg;

  @NonNull
  public final ImageView memberImgOut;

  @NonNull
  public final TextView memberName;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument was found.
   */
  private ViewFightRefereeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView memberImg, @NonNull ImageView memberImgOut,
      @NonNull TextView memberName) {
    this.rootView = rootView;
    this.memberImg = memberImg;
    this.memberImgOut = memberImgOut;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightRefereeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightRefereeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root, not the parent. The
    // parent, when given, still shapes the layout params.
    View root = inflater.inflate(R.layout.view_fight_referee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightRefereeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order member_img, member_img_out, member_name. If two are missing, only
    // the earlier one is named.
    missingId: {
      id = R.id.member_img;
      ImageView memberImg = ViewBindings.findChildViewById(rootView, id);
      if (memberImg == null) {
        break missingId;
      }

      id = R.id.member_img_out;
      ImageView memberImgOut = ViewBindings.findChildViewById(rootView, id);
      if (memberImgOut == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      return new ViewFightRefereeItemBinding((LinearLayout) rootView, memberImg, memberImgOut,
          memberName);
    }
    // The message carries the full resource name, ending in id/member_name when that view is the
    // one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
