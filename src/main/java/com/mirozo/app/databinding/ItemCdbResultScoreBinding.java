/*
 * Binds the item_cdb_result_score layout to final fields: a RoundLinearLayout root with three text
 * views, a FrameLayout, a RoundTextView and an ImageView. itemView is the root itself rather than
 * a child. inflate feeds the new tree to bind, which looks up each child once and throws on the
 * first that is missing.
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

public final class ItemCdbResultScoreBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content4;

  @NonNull
  public final FrameLayout contentLayout3;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root cast and not from a
   * lookup.
   */
  @NonNull
  public final RoundLinearLayout itemView;

  @NonNull
  public final RoundTextView targetImg;

  @NonNull
  public final ImageView targetImgOut;

  private ItemCdbResultScoreBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content4,
      @NonNull FrameLayout contentLayout3, @NonNull RoundLinearLayout itemView,
      @NonNull RoundTextView targetImg, @NonNull ImageView targetImgOut) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content4 = content4;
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
  public static ItemCdbResultScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbResultScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here supplies only layout params. Attaching follows only on request, and a null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_cdb_result_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbResultScoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content_1, content_2, content_4, content_layout_3, target_img,
    // target_img_out, and id is updated before each one. The error message therefore always names
    // the earliest missing view.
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

      id = R.id.content_layout_3;
      // content_layout_3 is expected to be a FrameLayout, while the other content ids are
      // TextViews.
      FrameLayout contentLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout3 == null) {
        break missingId;
      }

      // The root cast happens between lookups. A root that is not a RoundLinearLayout throws
      // ClassCastException here, before target_img is checked.
      RoundLinearLayout itemView = (RoundLinearLayout) rootView;

      id = R.id.target_img;
      RoundTextView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      id = R.id.target_img_out;
      ImageView targetImgOut = ViewBindings.findChildViewById(rootView, id);
      if (targetImgOut == null) {
        break missingId;
      }

      return new ItemCdbResultScoreBinding((RoundLinearLayout) rootView, content1, content2,
          content4, contentLayout3, itemView, targetImg, targetImgOut);
    }
    // If content_2 is absent, the search stops at the second check with id at R.id.content_2, and
    // that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
