/*
 * Holds typed references to the views of the activity_ar_target_type layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind finds each required
 * child under that root in order and constructs the holder only when every lookup succeeds, so all
 * public fields are non-null. The first absent child stops bind with a NullPointerException that
 * names its resource id.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Final, with every field assigned once in the private constructor; outLayout and the root are the
 * same object.
 */
public final class ActivityArTargetTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView back;

  /**
   * Not a separate child: bind assigns the root itself here, so this field always refers to the
   * same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout outLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView type1Img;

  @NonNull
  public final TextView type1Title;

  @NonNull
  public final ImageView type2Img;

  @NonNull
  public final TextView type2Title;

  @NonNull
  public final ImageView type3Img;

  @NonNull
  public final TextView type3Title;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ActivityArTargetTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbarLayout, @NonNull ImageView back,
      @NonNull RelativeLayout outLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout selectLayout, @NonNull ImageView settingBtn, @NonNull TextView title,
      @NonNull ImageView type1Img, @NonNull TextView type1Title, @NonNull ImageView type2Img,
      @NonNull TextView type2Title, @NonNull ImageView type3Img, @NonNull TextView type3Title) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.back = back;
    this.outLayout = outLayout;
    this.recyclerView = recyclerView;
    this.selectLayout = selectLayout;
    this.settingBtn = settingBtn;
    this.title = title;
    this.type1Img = type1Img;
    this.type1Title = type1Title;
    this.type2Img = type2Img;
    this.type2Title = type2Title;
    this.type3Img = type3Img;
    this.type3Title = type3Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArTargetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout parameters; attaching is done below so that it can
    // be made conditional.
    View root = inflater.inflate(R.layout.activity_ar_target_type, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout: the cast for outLayout runs before the recycler_view
   * lookup, so a ViewGroup root of another type throws ClassCastException at that point, even if
   * later children are missing.
   */
  @NonNull
  public static ActivityArTargetTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its id is reported below.
    int id;
    missingId: {
      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so no id is set and no null check is needed;
      // this step can never take the missing-view path.
      RelativeLayout outLayout = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type1_img;
      ImageView type1Img = ViewBindings.findChildViewById(rootView, id);
      if (type1Img == null) {
        break missingId;
      }

      id = R.id.type1_title;
      TextView type1Title = ViewBindings.findChildViewById(rootView, id);
      if (type1Title == null) {
        break missingId;
      }

      id = R.id.type2_img;
      ImageView type2Img = ViewBindings.findChildViewById(rootView, id);
      if (type2Img == null) {
        break missingId;
      }

      id = R.id.type2_title;
      TextView type2Title = ViewBindings.findChildViewById(rootView, id);
      if (type2Title == null) {
        break missingId;
      }

      id = R.id.type3_img;
      ImageView type3Img = ViewBindings.findChildViewById(rootView, id);
      if (type3Img == null) {
        break missingId;
      }

      id = R.id.type3_title;
      TextView type3Title = ViewBindings.findChildViewById(rootView, id);
      if (type3Title == null) {
        break missingId;
      }

      return new ActivityArTargetTypeBinding((RelativeLayout) rootView, actionbarLayout, back,
          outLayout, recyclerView, selectLayout, settingBtn, title, type1Img, type1Title, type2Img,
          type2Title, type3Img, type3Title);
    }
    // id holds the last id assigned before the break; for example, if actionbar_layout and back
    // are found but recycler_view is not, the message names the :id/recycler_view resource.
    // outLayout never sets id, so it can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
