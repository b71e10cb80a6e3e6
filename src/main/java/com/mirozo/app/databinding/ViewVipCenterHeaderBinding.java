/*
 * Binds a header layout whose LinearLayout root contains a RoundLinearLayout top layout, a
 * LinearLayout VIP row, two text views for the user name and VIP text, and two images for the user
 * photo and VIP tag. inflate builds the tree and delegates to bind, which finds the six children
 * by id and passes them to the private constructor. Any missing child stops bind with an exception
 * naming that child's id.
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
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewVipCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundLinearLayout, so the view with this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout headerTopLayout;

  @NonNull
  public final LinearLayout headerTopVipLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final ImageView vipTag;

  @NonNull
  public final TextView vipText;

  private ViewVipCenterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout headerTopLayout, @NonNull LinearLayout headerTopVipLayout,
      @NonNull TextView userName, @NonNull ImageView userPhoto, @NonNull ImageView vipTag,
      @NonNull TextView vipText) {
    this.rootView = rootView;
    this.headerTopLayout = headerTopLayout;
    this.headerTopVipLayout = headerTopVipLayout;
    this.userName = userName;
    this.userPhoto = userPhoto;
    this.vipTag = vipTag;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation. addView attaches the root
    // afterwards when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipCenterHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order header_top_layout, header_top_vip_layout, user_name, user_photo,
    // vip_tag, vip_text. Since id is set first each time, the error reports the earliest missing
    // view, for example user_photo when both it and vip_text are absent.
    missingId: {
      id = R.id.header_top_layout;
      RoundLinearLayout headerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTopLayout == null) {
        break missingId;
      }

      id = R.id.header_top_vip_layout;
      LinearLayout headerTopVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTopVipLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      return new ViewVipCenterHeaderBinding((LinearLayout) rootView, headerTopLayout,
          headerTopVipLayout, userName, userPhoto, vipTag, vipText);
    }
    // getResourceName turns the leftover id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
