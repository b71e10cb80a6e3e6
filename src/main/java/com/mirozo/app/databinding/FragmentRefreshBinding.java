/*
 * Binds the fragment_refresh layout, whose root is a LinearLayout, to fields for its action bar
 * parts: back and right icons, save button, title and extra text. The inflate overloads inflate
 * the layout and pass its root on to bind. bind finds each child by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. The root is exposed twice, through
 * getRoot and through the recyclerLayout field.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class FragmentRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView actionbarText;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout recyclerLayout;

  private FragmentRefreshBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull LinearLayout actionbarLayout, @NonNull ImageView actionbarRight,
      @NonNull Button actionbarSave, @NonNull TextView actionbarText,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout recyclerLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarSave = actionbarSave;
    this.actionbarText = actionbarText;
    this.actionbarTitle = actionbarTitle;
    this.recyclerLayout = recyclerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_refresh, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that after a break it names the view that was missing. For
    // example, if actionbar_save is absent, actionbar_back, actionbar_layout and actionbar_right
    // have been found and the message names actionbar_save.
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

      id = R.id.actionbar_text;
      TextView actionbarText = ViewBindings.findChildViewById(rootView, id);
      if (actionbarText == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The view held as recyclerLayout is the root itself, taken by cast rather than by lookup
      // because findChildViewById only searches below the given view. It and rootView are
      // therefore the same object.
      LinearLayout recyclerLayout = (LinearLayout) rootView;

      return new FragmentRefreshBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarSave, actionbarText, actionbarTitle, recyclerLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
