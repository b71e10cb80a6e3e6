/*
 * Binds the view_score_header layout, rooted at a RelativeLayout, to five child views, one of
 * which is a Material ShapeableImageView. inflate creates the tree and delegates to bind. bind
 * resolves level, level_img, score, user_img and user_name in turn and throws on the first one
 * that is absent. The resulting holder only carries references; it sets no text or images itself.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;

public final class ViewScoreHeaderBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns that type; the cast in bind enforces it at runtime.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView score;

  /**
   * Declared as ShapeableImageView, so a plain ImageView under user_img makes the assignment in
   * bind fail with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView userImg;

  @NonNull
  public final TextView userName;

  private ViewScoreHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView level,
      @NonNull ImageView levelImg, @NonNull TextView score, @NonNull ShapeableImageView userImg,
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
  public static ViewScoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_score_header, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be named in the error.
    int id;
    // Because id tracks the latest lookup, a break here always reports exactly one ID: the first
    // absent one in the order below.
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
      ShapeableImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ViewScoreHeaderBinding((RelativeLayout) rootView, level, levelImg, score, userImg,
          userName);
    }
    // Reached only through a break, so id has always been assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
