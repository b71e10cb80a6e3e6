/*
 * Holds typed references to the nine child views of the item_ar_target_result layout and to its
 * RoundLinearLayout root, so callers can fill them without looking each one up again. Both inflate
 * overloads build the view tree from the layout and pass it to bind. bind is the only place where
 * children are found, checked and handed to the private constructor. A binding therefore exists
 * only when every required child was found, and each field is set once and never reassigned.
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
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ItemArTargetResultBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it typed as
   * RoundLinearLayout rather than as a plain View.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView gunType;

  @NonNull
  public final TextView scoreLeft;

  @NonNull
  public final TextView scoreRight;

  @NonNull
  public final TextView targetDistance;

  @NonNull
  public final TextView targetPaperType;

  @NonNull
  public final ImageView targetPhoto;

  @NonNull
  public final TextView targetTime;

  @NonNull
  public final TextView targetType;

  private ItemArTargetResultBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView createTime, @NonNull TextView gunType, @NonNull TextView scoreLeft,
      @NonNull TextView scoreRight, @NonNull TextView targetDistance,
      @NonNull TextView targetPaperType, @NonNull ImageView targetPhoto,
      @NonNull TextView targetTime, @NonNull TextView targetType) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.gunType = gunType;
    this.scoreLeft = scoreLeft;
    this.scoreRight = scoreRight;
    this.targetDistance = targetDistance;
    this.targetPaperType = targetPaperType;
    this.targetPhoto = targetPhoto;
    this.targetTime = targetTime;
    this.targetType = targetType;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and the inflater
    // never attaches it. Attaching is done by addView below, so a true attachToParent needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ar_target_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Children are checked in field order. If both gun_type and score_left are missing, the
      // block stops at gun_type and only that id is reported.
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.gun_type;
      TextView gunType = ViewBindings.findChildViewById(rootView, id);
      if (gunType == null) {
        break missingId;
      }

      id = R.id.score_left;
      TextView scoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (scoreLeft == null) {
        break missingId;
      }

      id = R.id.score_right;
      TextView scoreRight = ViewBindings.findChildViewById(rootView, id);
      if (scoreRight == null) {
        break missingId;
      }

      id = R.id.target_distance;
      TextView targetDistance = ViewBindings.findChildViewById(rootView, id);
      if (targetDistance == null) {
        break missingId;
      }

      id = R.id.target_paper_type;
      TextView targetPaperType = ViewBindings.findChildViewById(rootView, id);
      if (targetPaperType == null) {
        break missingId;
      }

      id = R.id.target_photo;
      ImageView targetPhoto = ViewBindings.findChildViewById(rootView, id);
      if (targetPhoto == null) {
        break missingId;
      }

      id = R.id.target_time;
      TextView targetTime = ViewBindings.findChildViewById(rootView, id);
      if (targetTime == null) {
        break missingId;
      }

      id = R.id.target_type;
      TextView targetType = ViewBindings.findChildViewById(rootView, id);
      if (targetType == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RoundLinearLayout; any other root type fails
      // here with ClassCastException instead of the missing-view message.
      return new ItemArTargetResultBinding((RoundLinearLayout) rootView, createTime, gunType,
          scoreLeft, scoreRight, targetDistance, targetPaperType, targetPhoto, targetTime,
          targetType);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
