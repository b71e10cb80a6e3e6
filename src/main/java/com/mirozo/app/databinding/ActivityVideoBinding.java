/*
 * Binds the video screen layout: a video player view plus a limitLayout group holding limitText
 * and three RoundTextView views, all exposed as final fields. The inflate overloads inflate the
 * layout detached, attach it only when asked, then hand it to bind. bind looks up the six views in
 * order and throws naming the first one absent.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind and cast there, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView limitBack;

  /**
   * A RelativeLayout found by id below the root, separate from rootView although both share the
   * type.
   */
  @NonNull
  public final RelativeLayout limitLayout;

  @NonNull
  public final RoundTextView limitShare;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final RoundTextView limitVip;

  /**
   * The assignment from findChildViewById is an unchecked cast, so a view of another class under
   * video_player throws ClassCastException inside bind.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Only bind calls this, after confirming all six views exist.
   */
  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView limitBack,
      @NonNull RelativeLayout limitLayout, @NonNull RoundTextView limitShare,
      @NonNull TextView limitText, @NonNull RoundTextView limitVip,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.limitBack = limitBack;
    this.limitLayout = limitLayout;
    this.limitShare = limitShare;
    this.limitText = limitText;
    this.limitVip = limitVip;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching later with addView keeps the returned view the inflated root, not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A lookup that returns null breaks out of this block, skipping the return; id then still
    // names the view that was missing.
    missingId: {
      id = R.id.limit_back;
      RoundTextView limitBack = ViewBindings.findChildViewById(rootView, id);
      if (limitBack == null) {
        break missingId;
      }

      id = R.id.limit_layout;
      RelativeLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLayout == null) {
        break missingId;
      }

      id = R.id.limit_share;
      RoundTextView limitShare = ViewBindings.findChildViewById(rootView, id);
      if (limitShare == null) {
        break missingId;
      }

      id = R.id.limit_text;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.limit_vip;
      RoundTextView limitVip = ViewBindings.findChildViewById(rootView, id);
      if (limitVip == null) {
        break missingId;
      }

      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast is the last check: with every child found, a root that isn't a RelativeLayout
      // still fails here.
      return new ActivityVideoBinding((RelativeLayout) rootView, limitBack, limitLayout, limitShare,
          limitText, limitVip, videoPlayer);
    }
    // For example, if only limit_vip is absent, the first four lookups pass, id ends as
    // R.id.limit_vip, and the message names "id/limit_vip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
