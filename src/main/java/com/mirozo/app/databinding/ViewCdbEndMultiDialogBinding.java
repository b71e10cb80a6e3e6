/*
 * Wraps the inflated view_cdb_end_multi_dialog layout and gives typed access to twenty-nine of its
 * views: five shared ones plus two parallel groups of twelve, one prefixed left and one prefixed
 * right. inflate builds the tree and passes its root to bind. bind resolves each required id in a
 * fixed order, shared views first, then the left group, then the right. The first lookup that
 * finds nothing aborts with an exception naming that id; otherwise all views go to the private
 * constructor. The instance then only hands out these final references and the root through
 * getRoot.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewCdbEndMultiDialogBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root to FrameLayout, so the layout's outermost element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the resource name close with the other end-dialog layout; each binding searches only
   * its own inflated tree, so the same id never refers to a view in another layout.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout endContentLayout;

  @NonNull
  public final TextView endResult;

  @NonNull
  public final TextView endResultTitleTrain;

  /**
   * A FrameLayout here, while the other end-dialog binding reads the same end_top_layout id as a
   * LinearLayout; each binding types it from its own layout, and changing the element type in this
   * layout breaks bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout endTopLayout;

  /**
   * Each left field has a right field with the same type and suffix, twelve per side; keeping the
   * two groups matched means both sides are bound in the same sequence.
   */
  @NonNull
  public final TextView leftEndAverageAll;

  /**
   * One of only two LinearLayout fields in each side group; the other, leftEndTopLayout, follows
   * the TextView and ImageView fields of the same side.
   */
  @NonNull
  public final LinearLayout leftEndAverageLayout;

  @NonNull
  public final TextView leftEndBombCountAll;

  @NonNull
  public final TextView leftEndBombCountAllTitle;

  @NonNull
  public final TextView leftEndCountAll;

  @NonNull
  public final TextView leftEndCountAllTitle;

  @NonNull
  public final TextView leftEndResultAll;

  @NonNull
  public final ImageView leftEndResultImg;

  @NonNull
  public final TextView leftEndScoreAll;

  @NonNull
  public final TextView leftEndScoreAllTitle;

  @NonNull
  public final TextView leftEndScoreTime;

  @NonNull
  public final LinearLayout leftEndTopLayout;

  @NonNull
  public final TextView rightEndAverageAll;

  @NonNull
  public final LinearLayout rightEndAverageLayout;

  @NonNull
  public final TextView rightEndBombCountAll;

  @NonNull
  public final TextView rightEndBombCountAllTitle;

  @NonNull
  public final TextView rightEndCountAll;

  @NonNull
  public final TextView rightEndCountAllTitle;

  @NonNull
  public final TextView rightEndResultAll;

  @NonNull
  public final ImageView rightEndResultImg;

  @NonNull
  public final TextView rightEndScoreAll;

  @NonNull
  public final TextView rightEndScoreAllTitle;

  @NonNull
  public final TextView rightEndScoreTime;

  @NonNull
  public final LinearLayout rightEndTopLayout;

  /**
   * Private so that only bind can construct an instance, after confirming that none of the
   * twenty-nine views is null; parameter order must match the argument order in bind's return
   * statement, since many parameters share a type and a swap would not be caught by the compiler.
   */
  private ViewCdbEndMultiDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout endContentLayout, @NonNull TextView endResult,
      @NonNull TextView endResultTitleTrain, @NonNull FrameLayout endTopLayout,
      @NonNull TextView leftEndAverageAll, @NonNull LinearLayout leftEndAverageLayout,
      @NonNull TextView leftEndBombCountAll, @NonNull TextView leftEndBombCountAllTitle,
      @NonNull TextView leftEndCountAll, @NonNull TextView leftEndCountAllTitle,
      @NonNull TextView leftEndResultAll, @NonNull ImageView leftEndResultImg,
      @NonNull TextView leftEndScoreAll, @NonNull TextView leftEndScoreAllTitle,
      @NonNull TextView leftEndScoreTime, @NonNull LinearLayout leftEndTopLayout,
      @NonNull TextView rightEndAverageAll, @NonNull LinearLayout rightEndAverageLayout,
      @NonNull TextView rightEndBombCountAll, @NonNull TextView rightEndBombCountAllTitle,
      @NonNull TextView rightEndCountAll, @NonNull TextView rightEndCountAllTitle,
      @NonNull TextView rightEndResultAll, @NonNull ImageView rightEndResultImg,
      @NonNull TextView rightEndScoreAll, @NonNull TextView rightEndScoreAllTitle,
      @NonNull TextView rightEndScoreTime, @NonNull LinearLayout rightEndTopLayout) {
    this.rootView = rootView;
    this.close = close;
    this.endContentLayout = endContentLayout;
    this.endResult = endResult;
    this.endResultTitleTrain = endResultTitleTrain;
    this.endTopLayout = endTopLayout;
    this.leftEndAverageAll = leftEndAverageAll;
    this.leftEndAverageLayout = leftEndAverageLayout;
    this.leftEndBombCountAll = leftEndBombCountAll;
    this.leftEndBombCountAllTitle = leftEndBombCountAllTitle;
    this.leftEndCountAll = leftEndCountAll;
    this.leftEndCountAllTitle = leftEndCountAllTitle;
    this.leftEndResultAll = leftEndResultAll;
    this.leftEndResultImg = leftEndResultImg;
    this.leftEndScoreAll = leftEndScoreAll;
    this.leftEndScoreAllTitle = leftEndScoreAllTitle;
    this.leftEndScoreTime = leftEndScoreTime;
    this.leftEndTopLayout = leftEndTopLayout;
    this.rightEndAverageAll = rightEndAverageAll;
    this.rightEndAverageLayout = rightEndAverageLayout;
    this.rightEndBombCountAll = rightEndBombCountAll;
    this.rightEndBombCountAllTitle = rightEndBombCountAllTitle;
    this.rightEndCountAll = rightEndCountAll;
    this.rightEndCountAllTitle = rightEndCountAllTitle;
    this.rightEndResultAll = rightEndResultAll;
    this.rightEndResultImg = rightEndResultImg;
    this.rightEndScoreAll = rightEndScoreAll;
    this.rightEndScoreAllTitle = rightEndScoreAllTitle;
    this.rightEndScoreTime = rightEndScoreTime;
    this.rightEndTopLayout = rightEndTopLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always the same root that bind received, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ViewCdbEndMultiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdbEndMultiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, which bind
    // needs, and not parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_cdb_end_multi_dialog, parent, false);
    if (attachToParent) {
      // Attaches manually before bind runs, so a missing view still leaves the root added to
      // parent when the exception propagates.
      parent.addView(root);
    }
    // bind receives the same root that was attached, so getRoot and parent refer to one view.
    return bind(root);
  }

  /**
   * Stops at the first missing view in lookup order; for example, if every view up to
   * left_end_average_all is found but left_end_average_layout is absent, id holds
   * R.id.left_end_average_layout at the break and the exception names it.
   */
  @NonNull
  public static ViewCdbEndMultiDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return, so the throw after it runs only when a lookup
    // came back null.
    missingId: {
      // id is set before every lookup so it still names the failing view after a break.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.end_content_layout;
      LinearLayout endContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (endContentLayout == null) {
        break missingId;
      }

      id = R.id.end_result;
      TextView endResult = ViewBindings.findChildViewById(rootView, id);
      if (endResult == null) {
        break missingId;
      }

      id = R.id.end_result_title_train;
      TextView endResultTitleTrain = ViewBindings.findChildViewById(rootView, id);
      if (endResultTitleTrain == null) {
        break missingId;
      }

      id = R.id.end_top_layout;
      FrameLayout endTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTopLayout == null) {
        break missingId;
      }

      // Left-side lookups all precede right-side ones, so a layout missing both
      // left_end_score_time and right_end_score_time reports only the left id.
      id = R.id.left_end_average_all;
      TextView leftEndAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (leftEndAverageAll == null) {
        break missingId;
      }

      id = R.id.left_end_average_layout;
      LinearLayout leftEndAverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftEndAverageLayout == null) {
        break missingId;
      }

      id = R.id.left_end_bomb_count_all;
      TextView leftEndBombCountAll = ViewBindings.findChildViewById(rootView, id);
      if (leftEndBombCountAll == null) {
        break missingId;
      }

      id = R.id.left_end_bomb_count_all_title;
      TextView leftEndBombCountAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftEndBombCountAllTitle == null) {
        break missingId;
      }

      id = R.id.left_end_count_all;
      TextView leftEndCountAll = ViewBindings.findChildViewById(rootView, id);
      if (leftEndCountAll == null) {
        break missingId;
      }

      id = R.id.left_end_count_all_title;
      TextView leftEndCountAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftEndCountAllTitle == null) {
        break missingId;
      }

      id = R.id.left_end_result_all;
      TextView leftEndResultAll = ViewBindings.findChildViewById(rootView, id);
      if (leftEndResultAll == null) {
        break missingId;
      }

      id = R.id.left_end_result_img;
      ImageView leftEndResultImg = ViewBindings.findChildViewById(rootView, id);
      if (leftEndResultImg == null) {
        break missingId;
      }

      id = R.id.left_end_score_all;
      TextView leftEndScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (leftEndScoreAll == null) {
        break missingId;
      }

      id = R.id.left_end_score_all_title;
      TextView leftEndScoreAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftEndScoreAllTitle == null) {
        break missingId;
      }

      id = R.id.left_end_score_time;
      TextView leftEndScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (leftEndScoreTime == null) {
        break missingId;
      }

      id = R.id.left_end_top_layout;
      LinearLayout leftEndTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftEndTopLayout == null) {
        break missingId;
      }

      // The right group repeats the left group's twelve lookups in the same suffix order, so a
      // missing view's position in this sequence matches its left-side counterpart.
      id = R.id.right_end_average_all;
      TextView rightEndAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (rightEndAverageAll == null) {
        break missingId;
      }

      id = R.id.right_end_average_layout;
      LinearLayout rightEndAverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightEndAverageLayout == null) {
        break missingId;
      }

      id = R.id.right_end_bomb_count_all;
      TextView rightEndBombCountAll = ViewBindings.findChildViewById(rootView, id);
      if (rightEndBombCountAll == null) {
        break missingId;
      }

      id = R.id.right_end_bomb_count_all_title;
      TextView rightEndBombCountAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightEndBombCountAllTitle == null) {
        break missingId;
      }

      id = R.id.right_end_count_all;
      TextView rightEndCountAll = ViewBindings.findChildViewById(rootView, id);
      if (rightEndCountAll == null) {
        break missingId;
      }

      id = R.id.right_end_count_all_title;
      TextView rightEndCountAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightEndCountAllTitle == null) {
        break missingId;
      }

      id = R.id.right_end_result_all;
      TextView rightEndResultAll = ViewBindings.findChildViewById(rootView, id);
      if (rightEndResultAll == null) {
        break missingId;
      }

      id = R.id.right_end_result_img;
      ImageView rightEndResultImg = ViewBindings.findChildViewById(rootView, id);
      if (rightEndResultImg == null) {
        break missingId;
      }

      id = R.id.right_end_score_all;
      TextView rightEndScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (rightEndScoreAll == null) {
        break missingId;
      }

      id = R.id.right_end_score_all_title;
      TextView rightEndScoreAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightEndScoreAllTitle == null) {
        break missingId;
      }

      id = R.id.right_end_score_time;
      TextView rightEndScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (rightEndScoreTime == null) {
        break missingId;
      }

      id = R.id.right_end_top_layout;
      LinearLayout rightEndTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightEndTopLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup has succeeded, so a wrongly typed
      // root fails with ClassCastException here and not with the missing-view message.
      return new ViewCdbEndMultiDialogBinding((FrameLayout) rootView, close, endContentLayout,
          endResult, endResultTitleTrain, endTopLayout, leftEndAverageAll, leftEndAverageLayout,
          leftEndBombCountAll, leftEndBombCountAllTitle, leftEndCountAll, leftEndCountAllTitle,
          leftEndResultAll, leftEndResultImg, leftEndScoreAll, leftEndScoreAllTitle,
          leftEndScoreTime, leftEndTopLayout, rightEndAverageAll, rightEndAverageLayout,
          rightEndBombCountAll, rightEndBombCountAllTitle, rightEndCountAll, rightEndCountAllTitle,
          rightEndResultAll, rightEndResultImg, rightEndScoreAll, rightEndScoreAllTitle,
          rightEndScoreTime, rightEndTopLayout);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; on success
    // this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, so callers that catch that type also catch a
    // layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
