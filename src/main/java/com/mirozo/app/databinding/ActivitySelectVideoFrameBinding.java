/*
 * Exposes the views of activity_select_video_frame as typed fields: back button, action-bar row,
 * title, a preview ImageView, a RecyclerView and a confirm TextView under a LinearLayout root.
 * Every creation path goes through bind. bind resolves six IDs in fixed order and throws on the
 * first missing one, so a returned holder is always complete. The holder keeps no other state than
 * these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivitySelectVideoFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * A plain ImageView looked up by the ID frame_img, and set once in the constructor like the
   * other fields.
   */
  @NonNull
  public final ImageView frameImg;

  @NonNull
  public final RecyclerView frameRecycler;

  /**
   * The confirm control is a TextView, not a Button, so its field type must match whatever the
   * layout declares for sure_btn.
   */
  @NonNull
  public final TextView sureBtn;

  private ActivitySelectVideoFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView frameImg,
      @NonNull RecyclerView frameRecycler, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.frameImg = frameImg;
    this.frameRecycler = frameRecycler;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach getRoot() before the views appear on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is deferred to the explicit addView below. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_select_video_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVideoFrameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from actionbar_back to sure_btn. For example, if frame_recycler and sure_btn are
    // both absent, id stops at frame_recycler and only that one is reported.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.frame_img;
      ImageView frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.frame_recycler;
      RecyclerView frameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (frameRecycler == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must also be a LinearLayout
      // for this cast to succeed.
      return new ActivitySelectVideoFrameBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, frameImg, frameRecycler, sureBtn);
    }
    // The resource name, not the integer ID, goes into the message, so a failure reads like
    // "...:id/frame_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
