/*
 * Binds the view_fight_question_dialog layout to final fields: a RelativeLayout root with a
 * FrameLayout background, a content TextView, and close and confirm ImageViews. Every path through
 * inflate ends in bind. bind resolves bg_layout, close_btn, content and sure_btn in that order and
 * refuses to build the binding if any of them is absent.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewFightQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bgLayout is found by id below the root, so it is a descendant distinct from the root view.
   */
  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView sureBtn;

  private ViewFightQuestionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull ImageView closeBtn, @NonNull TextView content,
      @NonNull ImageView sureBtn) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeBtn = closeBtn;
    this.content = content;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is always the new view, never the parent, since attachToRoot is passed as
    // false. When attachToParent is true, addView needs a non-null parent or it throws.
    View root = inflater.inflate(R.layout.view_fight_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightQuestionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break on any null lookup skips the remaining lookups and the return. For example, with
    // content missing, bg_layout and close_btn are found, id is R.id.content, and the exception
    // names that resource.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      ImageView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      return new ViewFightQuestionDialogBinding((RelativeLayout) rootView, bgLayout, closeBtn,
          content, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
