/*
 * Binds view_article_list_header, whose root is a HorizontalScrollView holding three pairs of a
 * RoundTextView and a RecyclerView, one pair each for attent, hot and video. inflate builds the
 * tree and passes it to bind. bind resolves the six children in a fixed order and builds the
 * binding only when all of them are present. The recycler fields are exposed as found, and this
 * class never sets their adapters or layout managers.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewArticleListHeaderBinding implements ViewBinding {
  /**
   * The root is a HorizontalScrollView, so getRoot returns that type and bind casts the root to
   * it.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RoundTextView attentReadAll;

  @NonNull
  public final RecyclerView attentRecycler;

  @NonNull
  public final RoundTextView hotReadAll;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final RoundTextView videoReadAll;

  @NonNull
  public final RecyclerView videoRecycler;

  private ViewArticleListHeaderBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RoundTextView attentReadAll, @NonNull RecyclerView attentRecycler,
      @NonNull RoundTextView hotReadAll, @NonNull RecyclerView hotRecycler,
      @NonNull RoundTextView videoReadAll, @NonNull RecyclerView videoRecycler) {
    this.rootView = rootView;
    this.attentReadAll = attentReadAll;
    this.attentRecycler = attentRecycler;
    this.hotReadAll = hotReadAll;
    this.hotRecycler = hotRecycler;
    this.videoReadAll = videoReadAll;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the parent only supplies layout parameters.
    // The addView below attaches the root and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_article_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleListHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The six lookups stop at the first gap. Suppose hot_recycler is absent: attent_read_all,
    // attent_recycler and hot_read_all are found, id is left at R.id.hot_recycler, and neither
    // video view is searched.
    missingId: {
      id = R.id.attent_read_all;
      RoundTextView attentReadAll = ViewBindings.findChildViewById(rootView, id);
      if (attentReadAll == null) {
        break missingId;
      }

      id = R.id.attent_recycler;
      RecyclerView attentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attentRecycler == null) {
        break missingId;
      }

      id = R.id.hot_read_all;
      RoundTextView hotReadAll = ViewBindings.findChildViewById(rootView, id);
      if (hotReadAll == null) {
        break missingId;
      }

      id = R.id.hot_recycler;
      RecyclerView hotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRecycler == null) {
        break missingId;
      }

      id = R.id.video_read_all;
      RoundTextView videoReadAll = ViewBindings.findChildViewById(rootView, id);
      if (videoReadAll == null) {
        break missingId;
      }

      id = R.id.video_recycler;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a HorizontalScrollView, even after
      // all six children were found.
      return new ViewArticleListHeaderBinding((HorizontalScrollView) rootView, attentReadAll,
          attentRecycler, hotReadAll, hotRecycler, videoReadAll, videoRecycler);
    }
    // id names only the first missing view. Other missing views later in the order are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
