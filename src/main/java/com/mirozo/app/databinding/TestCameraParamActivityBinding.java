/*
 * Inflates or binds the test_camera_param_activity layout, a LinearLayout root with an action bar
 * (back ImageView, FrameLayout, title TextView), add and reduce ImageViews, a RecyclerView and an
 * EditText. Both inflate overloads end in bind, which resolves the seven children by id in
 * declaration order and builds the binding only if every one is found. The first absent child
 * aborts with a NullPointerException whose message carries its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class TestCameraParamActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final EditText textureEdit;

  /**
   * Private constructor: callers get an instance through bind or inflate, so all fields are
   * non-null.
   */
  private TestCameraParamActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView add, @NonNull RecyclerView recyclerView,
      @NonNull ImageView reduce, @NonNull EditText textureEdit) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.add = add;
    this.recyclerView = recyclerView;
    this.reduce = reduce;
    this.textureEdit = textureEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCameraParamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCameraParamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added by
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.test_camera_param_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCameraParamActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are ordered actionbar_back, actionbar_layout, actionbar_title, add, recycler_view,
    // reduce, texture_edit; a break leaves id on the first that failed, so if both add and reduce
    // are absent only add is reported.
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

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reduce;
      ImageView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.texture_edit;
      // Resolved as an EditText; a view with this id of an unrelated class would fail when
      // assigned.
      EditText textureEdit = ViewBindings.findChildViewById(rootView, id);
      if (textureEdit == null) {
        break missingId;
      }

      return new TestCameraParamActivityBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, add, recyclerView, reduce, textureEdit);
    }
    // Reached only through a break; id still holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
