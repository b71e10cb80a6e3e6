/*
 * Binds the item_cdb_result_score_1 layout, a RoundLinearLayout with four text views, a
 * FrameLayout, a RoundTextView and an ImageView, to final fields. inflate builds the tree and bind
 * resolves it. itemView is not looked up; it is the root itself, so itemView and getRoot() return
 * the same object. Any absent child makes bind throw, so a returned binding holds no nulls.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemCdbResultScore1Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content4;

  @NonNull
  public final TextView content5;

  @NonNull
  public final FrameLayout contentLayout3;

  /**
   * Holds the same RoundLinearLayout instance as rootView, assigned in bind from the root cast
   * rather than from a child lookup.
   */
  @NonNull
  public final RoundLinearLayout itemView;

  @NonNull
  public final RoundTextView targetImg;

  @NonNull
  public final ImageView targetImgOut;

  private ItemCdbResultScore1Binding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content4,
      @NonNull TextView content5, @NonNull FrameLayout contentLayout3,
      @NonNull RoundLinearLayout itemView, @NonNull RoundTextView targetImg,
      @NonNull ImageView targetImgOut) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content4 = content4;
    this.content5 = content5;
    this.contentLayout3 = contentLayout3;
    this.itemView = itemView;
    this.targetImg = targetImg;
    this.targetImgOut = targetImgOut;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdbResultScore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbResultScore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while returning the item
    // root. The optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cdb_result_score_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbResultScore1Binding bind(@NonNull View rootView) {
    int id;
    // The lookups go content_1, content_2, content_4, content_5, content_layout_3, target_img,
    // target_img_out. id tracks the current one, so the first absent id in that order is reported.
    missingId: {
      id = R.id.content_1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content_4;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content_5;
      TextView content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content_layout_3;
      // The view with id content_layout_3 is taken as a FrameLayout, not a TextView like the other
      // content ids.
      FrameLayout contentLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout3 == null) {
        break missingId;
      }

      // This cast runs before the last two lookups, so a root that is not a RoundLinearLayout
      // throws ClassCastException here, even if target_img or target_img_out is also missing.
      RoundLinearLayout itemView = (RoundLinearLayout) rootView;

      id = R.id.target_img;
      // target_img is bound as a RoundTextView, so the layout must declare that type for the id.
      RoundTextView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      id = R.id.target_img_out;
      ImageView targetImgOut = ViewBindings.findChildViewById(rootView, id);
      if (targetImgOut == null) {
        break missingId;
      }

      return new ItemCdbResultScore1Binding((RoundLinearLayout) rootView, content1, content2,
          content4, content5, contentLayout3, itemView, targetImg, targetImgOut);
    }
    // For example, with target_img_out absent, every earlier lookup succeeds, id ends as
    // R.id.target_img_out, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
