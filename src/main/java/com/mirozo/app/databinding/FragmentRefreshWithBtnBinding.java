/*
 * Binds the fragment_refresh_with_btn layout, whose root is a CoordinatorLayout, to fields for an
 * action bar, a function area with an image, and a tip text. Inflating goes through the inflate
 * overloads into bind, and only bind builds instances. It finds nine children in a fixed order and
 * stops at the first missing one with a NullPointerException that names it. Because the root
 * doubles as recyclerLayout, getRoot and that field return the same view.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class FragmentRefreshWithBtnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView functionImg;

  @NonNull
  public final RelativeLayout functionLayout;

  @NonNull
  public final CoordinatorLayout recyclerLayout;

  @NonNull
  public final TextView textTip;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private FragmentRefreshWithBtnBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull Button actionbarSave,
      @NonNull TextView actionbarTitle, @NonNull ImageView functionImg,
      @NonNull RelativeLayout functionLayout, @NonNull CoordinatorLayout recyclerLayout,
      @NonNull TextView textTip) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarSave = actionbarSave;
    this.actionbarTitle = actionbarTitle;
    this.functionImg = functionImg;
    this.functionLayout = functionLayout;
    this.recyclerLayout = recyclerLayout;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then has no parent layout
   * params.
   */
  @NonNull
  public static FragmentRefreshWithBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshWithBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached by the inflater so the return value is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_refresh_with_btn, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshWithBtnBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so the code after this block always knows which view was
    // missing. For instance, a layout without function_img reaches it with id equal to
    // R.id.function_img.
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

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_save;
      Button actionbarSave = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSave == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.function_img;
      ImageView functionImg = ViewBindings.findChildViewById(rootView, id);
      if (functionImg == null) {
        break missingId;
      }

      id = R.id.function_layout;
      RelativeLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      // No lookup is needed here: this field is the root cast to CoordinatorLayout, which
      // findChildViewById would not return since it searches only child views.
      CoordinatorLayout recyclerLayout = (CoordinatorLayout) rootView;

      // text_tip is still required after the cast above, so a missing tip view fails bind as well.
      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      return new FragmentRefreshWithBtnBinding((CoordinatorLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarSave, actionbarTitle, functionImg,
          functionLayout, recyclerLayout, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
