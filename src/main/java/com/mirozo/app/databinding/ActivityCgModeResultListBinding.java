/*
 * Binds the four views of the cg mode result list screen, whose root is a FrameLayout, to final
 * typed fields. inflate creates the layout and passes it to bind. bind looks up back,
 * question_close, question_layout and recycler_view in that order. It either returns a binding
 * with all four or throws naming the first absent id.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityCgModeResultListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView questionClose;

  /**
   * A FrameLayout found by id under the root, so it is a separate view from the FrameLayout
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout questionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCgModeResultListBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView questionClose, @NonNull FrameLayout questionLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.questionClose = questionClose;
    this.questionLayout = questionLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCgModeResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCgModeResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching is decided below, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_cg_mode_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCgModeResultListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // With four lookups, a layout lacking both question_close and recycler_view reports
    // question_close, since it is checked second.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.question_close;
      ImageView questionClose = ViewBindings.findChildViewById(rootView, id);
      if (questionClose == null) {
        break missingId;
      }

      id = R.id.question_layout;
      FrameLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-FrameLayout root throws ClassCastException
      // here.
      return new ActivityCgModeResultListBinding((FrameLayout) rootView, back, questionClose,
          questionLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id rather than its raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
