/*
 * Gives typed, non-null references to the five views under the RelativeLayout root of
 * activity_score_header: two images and three text views. inflate loads the layout and passes its
 * root to bind. bind finds each child by id and either builds one instance or throws naming the
 * first missing id.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * The root here is a RelativeLayout, so getRoot and the cast in bind use that type rather than
 * LinearLayout or FrameLayout.
 */
public final class ActivityScoreHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  /**
   * Called only by bind, after all five lookups have succeeded.
   */
  private ActivityScoreHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView level,
      @NonNull ImageView levelImg, @NonNull TextView score, @NonNull ImageView userImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.level = level;
    this.levelImg = levelImg;
    this.score = score;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, is returned.
    View root = inflater.inflate(R.layout.activity_score_header, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActivityScoreHeaderBinding((RelativeLayout) rootView, level, levelImg, score,
          userImg, userName);
    }
    // Example: if level and level_img are found but score is not, id holds R.id.score here and the
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
