/*
 * Binds a layout whose RelativeLayout root is also exposed as contentView, along with three image
 * views and a RoundFrameLayout. inflate produces the root, and bind finds the four child views in
 * ID order, failing on the first one absent.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

public final class ActivityTrainTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView certificate;

  @NonNull
  public final RoundFrameLayout contentTopBg;

  /**
   * Always the same object as getRoot's result; bind assigns it from the root instead of looking
   * it up, because findChildViewById only searches the root's descendants and would not match the
   * root's own ID.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView instructor;

  @NonNull
  public final ImageView organization;

  private ActivityTrainTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView certificate, @NonNull RoundFrameLayout contentTopBg,
      @NonNull RelativeLayout contentView, @NonNull ImageView instructor,
      @NonNull ImageView organization) {
    this.rootView = rootView;
    this.certificate = certificate;
    this.contentTopBg = contentTopBg;
    this.contentView = contentView;
    this.instructor = instructor;
    this.organization = organization;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainTypeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and the contentView step sets none, so a failure can only
    // name certificate, content_top_bg, instructor or organization.
    missingId: {
      id = R.id.certificate;
      ImageView certificate = ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.content_top_bg;
      RoundFrameLayout contentTopBg = ViewBindings.findChildViewById(rootView, id);
      if (contentTopBg == null) {
        break missingId;
      }

      // The root view itself is the content view.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.instructor;
      ImageView instructor = ViewBindings.findChildViewById(rootView, id);
      if (instructor == null) {
        break missingId;
      }

      id = R.id.organization;
      ImageView organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      // The root is cast twice, once for contentView and once here; a non-RelativeLayout root
      // fails at the first cast, before instructor is checked.
      return new ActivityTrainTypeBinding((RelativeLayout) rootView, certificate, contentTopBg,
          contentView, instructor, organization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
