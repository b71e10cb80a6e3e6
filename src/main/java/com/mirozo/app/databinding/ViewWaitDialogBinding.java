/*
 * Binds view_wait_dialog, whose root is a RoundLinearLayout, to an image view, a text view and a
 * reference to the root itself. Both inflate overloads end in bind, which looks up two children
 * and builds the instance only if both are found.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewWaitDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView animationImg;

  /**
   * Refers to the same object as rootView, so changes made through outLayout also apply to what
   * getRoot returns.
   */
  @NonNull
  public final RoundLinearLayout outLayout;

  @NonNull
  public final TextView waitText;

  private ViewWaitDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView animationImg, @NonNull RoundLinearLayout outLayout,
      @NonNull TextView waitText) {
    this.rootView = rootView;
    this.animationImg = animationImg;
    this.outLayout = outLayout;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the ID that was not found.
    missingId: {
      id = R.id.animation_img;
      ImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      // outLayout is the root itself, so it needs no ID lookup. The cast runs before wait_text is
      // checked, so a root of the wrong type throws ClassCastException even if wait_text is also
      // missing.
      RoundLinearLayout outLayout = (RoundLinearLayout) rootView;

      id = R.id.wait_text;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      return new ViewWaitDialogBinding((RoundLinearLayout) rootView, animationImg, outLayout,
          waitText);
    }
    // Example: a missing wait_text gives a message ending in id/wait_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
