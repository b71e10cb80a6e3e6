/*
 * Binds the view_course_list_header layout, a LinearLayout root with two text views, an order
 * label and two FrameLayout buttons for order and search. Callers get the views through inflate or
 * bind; both paths end in bind, which requires all five children before creating the binding.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewCourseListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView littleTitle;

  @NonNull
  public final FrameLayout orderBtn;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView prefaceContent;

  @NonNull
  public final FrameLayout searchBtn;

  /**
   * Only bind calls this, so the five fields always hold verified, non-null views.
   */
  private ViewCourseListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView littleTitle, @NonNull FrameLayout orderBtn, @NonNull TextView orderText,
      @NonNull TextView prefaceContent, @NonNull FrameLayout searchBtn) {
    this.rootView = rootView;
    this.littleTitle = littleTitle;
    this.orderBtn = orderBtn;
    this.orderText = orderText;
    this.prefaceContent = prefaceContent;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, but the inflater never attaches it;
    // that is left to addView when attachToParent is true.
    View root = inflater.inflate(R.layout.view_course_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.little_title;
      TextView littleTitle = ViewBindings.findChildViewById(rootView, id);
      if (littleTitle == null) {
        break missingId;
      }

      // orderBtn and searchBtn are typed as FrameLayout; a view with these ids but of another
      // class makes the assignment throw ClassCastException instead of reaching the null check.
      id = R.id.order_btn;
      FrameLayout orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.preface_content;
      TextView prefaceContent = ViewBindings.findChildViewById(rootView, id);
      if (prefaceContent == null) {
        break missingId;
      }

      id = R.id.search_btn;
      FrameLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      return new ViewCourseListHeaderBinding((LinearLayout) rootView, littleTitle, orderBtn,
          orderText, prefaceContent, searchBtn);
    }
    // The name comes from the id of the first lookup that returned null, for example search_btn
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
