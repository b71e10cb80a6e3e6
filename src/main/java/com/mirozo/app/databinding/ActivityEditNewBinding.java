/*
 * Binds the widgets of the activity_edit_new layout, a text editor screen with an action bar, to
 * typed final fields. The inflate overloads build the tree and call bind, which can also be used
 * on an existing tree. bind checks six descendant ids in turn and throws on the first one that is
 * missing. It takes the seventh view, issueLayout, to be the root itself.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityEditNewBinding implements ViewBinding {
  /**
   * Root of the tree. The instance also exposes this same object as issueLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final RoundTextView actionbarSure;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView editNumLimit;

  @NonNull
  public final EditText editText;

  /**
   * Not looked up by id. bind sets it to the root, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final LinearLayout issueLayout;

  private ActivityEditNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull RoundTextView actionbarSure,
      @NonNull TextView actionbarTitle, @NonNull TextView editNumLimit, @NonNull EditText editText,
      @NonNull LinearLayout issueLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSure = actionbarSure;
    this.actionbarTitle = actionbarTitle;
    this.editNumLimit = editNumLimit;
    this.editText = editText;
    this.issueLayout = issueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root itself because attachToRoot is false. The optional attach below is done
    // by hand.
    View root = inflater.inflate(R.layout.activity_edit_new, parent, false);
    // When this is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so the code after this block knows which view was
    // missing.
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

      id = R.id.actionbar_sure;
      RoundTextView actionbarSure = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSure == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.edit_num_limit;
      TextView editNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (editNumLimit == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which searches only descendants.
      // The root is therefore used directly, and the cast throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout issueLayout = (LinearLayout) rootView;

      return new ActivityEditNewBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarSure, actionbarTitle, editNumLimit, editText, issueLayout);
    }
    // Example: if edit_text is absent, id holds R.id.edit_text, and the thrown message ends with
    // its package:id/edit_text resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
