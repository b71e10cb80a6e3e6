/*
 * Binds the twelve widgets of the activity_feedback_deatil layout to typed final fields. Most of
 * them are text views, together with an action bar that has a right-hand container holding an
 * image and a text. The inflate overloads create the tree and hand it to bind. bind finds each id
 * anywhere below the root, checking them in the order the fields are declared, and throws on the
 * first one that is absent. Each instance holds references into exactly one tree.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityFeedbackDeatilBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  /**
   * A LinearLayout that bind finds by id. actionbarRightImg and actionbarRightText are also looked
   * up from the root, not from this view.
   */
  @NonNull
  public final LinearLayout actionbarRight;

  @NonNull
  public final ImageView actionbarRightImg;

  @NonNull
  public final TextView actionbarRightText;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentTime;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView resultTime;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView state;

  /**
   * Called only from bind, once all twelve lookups are non-null. It only assigns fields.
   */
  private ActivityFeedbackDeatilBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull LinearLayout actionbarRight, @NonNull ImageView actionbarRightImg,
      @NonNull TextView actionbarRightText, @NonNull TextView actionbarTitle,
      @NonNull TextView content, @NonNull TextView contentTime, @NonNull TextView result,
      @NonNull TextView resultTime, @NonNull TextView resultTitle, @NonNull TextView state) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarRightImg = actionbarRightImg;
    this.actionbarRightText = actionbarRightText;
    this.actionbarTitle = actionbarTitle;
    this.content = content;
    this.contentTime = contentTime;
    this.result = result;
    this.resultTime = resultTime;
    this.resultTitle = resultTitle;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent. bind depends on that
    // root.
    View root = inflater.inflate(R.layout.activity_feedback_deatil, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDeatilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves the failing id in it. Lookups match
    // descendants at any depth, but never rootView itself.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      LinearLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      // Found by searching the whole tree below the root, regardless of whether it sits inside
      // actionbarRight.
      id = R.id.actionbar_right_img;
      ImageView actionbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightImg == null) {
        break missingId;
      }

      id = R.id.actionbar_right_text;
      TextView actionbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightText == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_time;
      TextView contentTime = ViewBindings.findChildViewById(rootView, id);
      if (contentTime == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_time;
      TextView resultTime = ViewBindings.findChildViewById(rootView, id);
      if (resultTime == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // Last check. Passing it means every field below can be filled.
      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // every lookup has succeeded.
      return new ActivityFeedbackDeatilBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarRightImg, actionbarRightText, actionbarTitle,
          content, contentTime, result, resultTime, resultTitle, state);
    }
    // Example: if content and everything before it are found but content_time is not, id is
    // R.id.content_time, and its package:id/content_time name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
