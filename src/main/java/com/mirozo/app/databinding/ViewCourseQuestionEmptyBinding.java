/*
 * Binds the empty-state question layout: a go button, an image and a text inside a LinearLayout
 * root. The inflate overloads hand the inflated root to bind. bind looks up the children by ID in
 * order and throws a NullPointerException naming the first one it does not find.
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
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewCourseQuestionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView emptyGo;

  @NonNull
  public final ImageView emptyImg;

  /**
   * Holds the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  private ViewCourseQuestionEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView emptyGo, @NonNull ImageView emptyImg,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyGo = emptyGo;
    this.emptyImg = emptyImg;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the view is attached by hand below. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_course_question_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseQuestionEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.empty_go;
      RoundTextView emptyGo = ViewBindings.findChildViewById(rootView, id);
      if (emptyGo == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      // No lookup is done for empty_layout; the root is cast and reused. This step can never
      // trigger the missing-ID path, but it throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewCourseQuestionEmptyBinding((LinearLayout) rootView, emptyGo, emptyImg,
          emptyLayout, emptyText);
    }
    // Reached only through a break, so id holds the last ID tried. If the button and image were
    // found but the text was not, this is R.id.empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
