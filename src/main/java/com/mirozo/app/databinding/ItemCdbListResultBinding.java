/*
 * Binds the item_cdb_list_result layout, rooted in a ShadowLayout, to fields for a creation time,
 * a score, a target photo, a target type and its title. inflate creates the view tree and passes
 * it to bind. bind finds the five children in a fixed order and builds the binding only when all
 * exist. Otherwise it throws, so a returned binding never holds null views.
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

public final class ItemCdbListResultBinding implements ViewBinding {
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

  private ItemCdbListResultBinding(@NonNull ShadowLayout rootView, @NonNull TextView createTime,
      @NonNull TextView score, @NonNull ImageView targetPhoto, @NonNull TextView targetType,
      @NonNull TextView targetTypeTitle) {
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
  public static ItemCdbListResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbListResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the item root. Attaching happens on
    // the next step only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cdb_list_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbListResultBinding bind(@NonNull View rootView) {
    int id;
    // id always records the lookup in progress. A break therefore reports the first missing view
    // in the order create_time, score, target_photo, target_type, target_type_title.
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

      id = R.id.target_type_title;
      TextView targetTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTypeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed to bind is a ShadowLayout.
      return new ItemCdbListResultBinding((ShadowLayout) rootView, createTime, score, targetPhoto,
          targetType, targetTypeTitle);
    }
    // If target_type_title is the only absent view, the first four lookups succeed, id is
    // R.id.target_type_title, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
