/*
 * Inflates the item_ar_target_list_result layout, whose root is a ShadowLayout, and holds the root
 * and five children: creation time, score, target photo, target type and its title. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up the five children by ID in a
 * fixed order, casts the root and builds the instance. If any child is absent, bind throws
 * NullPointerException with the first missing child's resource name, so a returned binding is
 * complete.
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
import com.mirozo.app.widget.ShadowLayout;

public final class ItemArTargetListResultBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView targetPhoto;

  @NonNull
  public final TextView targetType;

  @NonNull
  public final TextView targetTypeTitle;

  private ItemArTargetListResultBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView createTime, @NonNull TextView score, @NonNull ImageView targetPhoto,
      @NonNull TextView targetType, @NonNull TextView targetTypeTitle) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.score = score;
    this.targetPhoto = targetPhoto;
    this.targetType = targetType;
    this.targetTypeTitle = targetTypeTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetListResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetListResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps its return value the layout root. The attach step is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ar_target_list_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetListResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Checks run create_time, score, target_photo, target_type, target_type_title. Each lookup
    // reassigns id first, so a break always leaves id naming the view that returned null. For
    // example, if target_photo is absent, the message names target_photo, and the last two IDs are
    // never looked up.
    missingId: {
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.target_photo;
      ImageView targetPhoto = ViewBindings.findChildViewById(rootView, id);
      if (targetPhoto == null) {
        break missingId;
      }

      id = R.id.target_type;
      TextView targetType = ViewBindings.findChildViewById(rootView, id);
      if (targetType == null) {
        break missingId;
      }

      // target_type_title is looked up separately from target_type. A layout with only one of the
      // two still fails here or at the step above.
      id = R.id.target_type_title;
      TextView targetTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTypeTitle == null) {
        break missingId;
      }

      // The cast to ShadowLayout is unchecked, so a different root type throws ClassCastException
      // rather than the missing-view error.
      return new ItemArTargetListResultBinding((ShadowLayout) rootView, createTime, score,
          targetPhoto, targetType, targetTypeTitle);
    }
    // Runs only after a break and turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
