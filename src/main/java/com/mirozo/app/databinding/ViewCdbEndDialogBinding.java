/*
 * Wraps the inflated view_cdb_end_dialog layout so callers get typed references to its views
 * without calling findViewById themselves. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up twenty-nine required views by resource id, stops at the first
 * one that is absent, and otherwise passes them all to the private constructor. The resulting
 * object holds only final references, so it reflects the tree as bound and never re-queries it.
 * getRoot returns the top FrameLayout, which is the view a caller adds to a window or parent.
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

public final class ViewCdbEndDialogBinding implements ViewBinding {
  /**
   * The layout's own top-level view, reachable only through getRoot; it must be a FrameLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is assigned exactly once in the constructor from a lookup that bind has
   * already checked for null, so none is null on a constructed instance.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final LinearLayout baseTrainLayout;

  @NonNull
  public final LinearLayout bombLayout;

  /**
   * Declared as ImageView, so the view with this id in the layout must be one; a view of another
   * type makes the typed lookup in bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView endAverageAll;

  @NonNull
  public final TextView endAverageAllTrain;

  @NonNull
  public final LinearLayout endContentLayout;

  @NonNull
  public final LinearLayout endContentLayoutTrain;

  @NonNull
  public final TextView endCountAll;

  @NonNull
  public final TextView endCountAllBomb;

  @NonNull
  public final TextView endCountAllShoot;

  @NonNull
  public final TextView endCountAllTitle;

  @NonNull
  public final TextView endCountAllTrain;

  @NonNull
  public final TextView endCountBandit;

  @NonNull
  public final TextView endCountBanditLive;

  @NonNull
  public final TextView endCountHostage;

  @NonNull
  public final TextView endResultAll;

  @NonNull
  public final ImageView endResultImg;

  @NonNull
  public final TextView endResultRole;

  @NonNull
  public final TextView endResultTitleTrain;

  @NonNull
  public final TextView endScoreAll;

  @NonNull
  public final TextView endScoreAllTitle;

  @NonNull
  public final TextView endScoreTime;

  @NonNull
  public final TextView endScoreTimeBomb;

  @NonNull
  public final TextView endScoreTimeRole;

  @NonNull
  public final TextView endScoreTimeTrain;

  @NonNull
  public final LinearLayout endTopLayout;

  /**
   * A FrameLayout, unlike the LinearLayout endTopLayout, so each of these two ids must keep its
   * own view type in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout endTopLayoutTrain;

  @NonNull
  public final LinearLayout roleLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * arguments arrive in the same order as the lookups there.
   */
  private ViewCdbEndDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull LinearLayout baseTrainLayout, @NonNull LinearLayout bombLayout,
      @NonNull ImageView close, @NonNull TextView endAverageAll,
      @NonNull TextView endAverageAllTrain, @NonNull LinearLayout endContentLayout,
      @NonNull LinearLayout endContentLayoutTrain, @NonNull TextView endCountAll,
      @NonNull TextView endCountAllBomb, @NonNull TextView endCountAllShoot,
      @NonNull TextView endCountAllTitle, @NonNull TextView endCountAllTrain,
      @NonNull TextView endCountBandit, @NonNull TextView endCountBanditLive,
      @NonNull TextView endCountHostage, @NonNull TextView endResultAll,
      @NonNull ImageView endResultImg, @NonNull TextView endResultRole,
      @NonNull TextView endResultTitleTrain, @NonNull TextView endScoreAll,
      @NonNull TextView endScoreAllTitle, @NonNull TextView endScoreTime,
      @NonNull TextView endScoreTimeBomb, @NonNull TextView endScoreTimeRole,
      @NonNull TextView endScoreTimeTrain, @NonNull LinearLayout endTopLayout,
      @NonNull FrameLayout endTopLayoutTrain, @NonNull LinearLayout roleLayout) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.baseTrainLayout = baseTrainLayout;
    this.bombLayout = bombLayout;
    this.close = close;
    this.endAverageAll = endAverageAll;
    this.endAverageAllTrain = endAverageAllTrain;
    this.endContentLayout = endContentLayout;
    this.endContentLayoutTrain = endContentLayoutTrain;
    this.endCountAll = endCountAll;
    this.endCountAllBomb = endCountAllBomb;
    this.endCountAllShoot = endCountAllShoot;
    this.endCountAllTitle = endCountAllTitle;
    this.endCountAllTrain = endCountAllTrain;
    this.endCountBandit = endCountBandit;
    this.endCountBanditLive = endCountBanditLive;
    this.endCountHostage = endCountHostage;
    this.endResultAll = endResultAll;
    this.endResultImg = endResultImg;
    this.endResultRole = endResultRole;
    this.endResultTitleTrain = endResultTitleTrain;
    this.endScoreAll = endScoreAll;
    this.endScoreAllTitle = endScoreAllTitle;
    this.endScoreTime = endScoreTime;
    this.endScoreTimeBomb = endScoreTimeBomb;
    this.endScoreTimeRole = endScoreTimeRole;
    this.endScoreTimeTrain = endScoreTimeTrain;
    this.endTopLayout = endTopLayout;
    this.endTopLayoutTrain = endTopLayoutTrain;
    this.roleLayout = roleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdbEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly.
   */
  @NonNull
  public static ViewCdbEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root instead of parent; parent
    // is still given so the root receives layout params suited to it, and the addView below
    // attaches that same root.
    View root = inflater.inflate(R.layout.view_cdb_end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first absent one; for example, if
   * base_layout exists but base_train_layout does not, id still holds R.id.base_train_layout at
   * the break and the exception names that resource.
   */
  @NonNull
  public static ViewCdbEndDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every success path returns from inside this labeled block, so leaving it by break is the
    // only way control reaches the throw after it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.base_layout;
      // findChildViewById searches the views below rootView; the root itself is not matched
      // against the id.
      LinearLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.base_train_layout;
      LinearLayout baseTrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTrainLayout == null) {
        break missingId;
      }

      id = R.id.bomb_layout;
      LinearLayout bombLayout = ViewBindings.findChildViewById(rootView, id);
      if (bombLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.end_average_all;
      TextView endAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (endAverageAll == null) {
        break missingId;
      }

      id = R.id.end_average_all_train;
      TextView endAverageAllTrain = ViewBindings.findChildViewById(rootView, id);
      if (endAverageAllTrain == null) {
        break missingId;
      }

      id = R.id.end_content_layout;
      LinearLayout endContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (endContentLayout == null) {
        break missingId;
      }

      id = R.id.end_content_layout_train;
      LinearLayout endContentLayoutTrain = ViewBindings.findChildViewById(rootView, id);
      if (endContentLayoutTrain == null) {
        break missingId;
      }

      id = R.id.end_count_all;
      TextView endCountAll = ViewBindings.findChildViewById(rootView, id);
      if (endCountAll == null) {
        break missingId;
      }

      id = R.id.end_count_all_bomb;
      TextView endCountAllBomb = ViewBindings.findChildViewById(rootView, id);
      if (endCountAllBomb == null) {
        break missingId;
      }

      id = R.id.end_count_all_shoot;
      TextView endCountAllShoot = ViewBindings.findChildViewById(rootView, id);
      if (endCountAllShoot == null) {
        break missingId;
      }

      id = R.id.end_count_all_title;
      TextView endCountAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (endCountAllTitle == null) {
        break missingId;
      }

      id = R.id.end_count_all_train;
      TextView endCountAllTrain = ViewBindings.findChildViewById(rootView, id);
      if (endCountAllTrain == null) {
        break missingId;
      }

      id = R.id.end_count_bandit;
      TextView endCountBandit = ViewBindings.findChildViewById(rootView, id);
      if (endCountBandit == null) {
        break missingId;
      }

      id = R.id.end_count_bandit_live;
      TextView endCountBanditLive = ViewBindings.findChildViewById(rootView, id);
      if (endCountBanditLive == null) {
        break missingId;
      }

      id = R.id.end_count_hostage;
      TextView endCountHostage = ViewBindings.findChildViewById(rootView, id);
      if (endCountHostage == null) {
        break missingId;
      }

      id = R.id.end_result_all;
      TextView endResultAll = ViewBindings.findChildViewById(rootView, id);
      if (endResultAll == null) {
        break missingId;
      }

      id = R.id.end_result_img;
      ImageView endResultImg = ViewBindings.findChildViewById(rootView, id);
      if (endResultImg == null) {
        break missingId;
      }

      id = R.id.end_result_role;
      TextView endResultRole = ViewBindings.findChildViewById(rootView, id);
      if (endResultRole == null) {
        break missingId;
      }

      id = R.id.end_result_title_train;
      TextView endResultTitleTrain = ViewBindings.findChildViewById(rootView, id);
      if (endResultTitleTrain == null) {
        break missingId;
      }

      id = R.id.end_score_all;
      TextView endScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (endScoreAll == null) {
        break missingId;
      }

      id = R.id.end_score_all_title;
      TextView endScoreAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (endScoreAllTitle == null) {
        break missingId;
      }

      id = R.id.end_score_time;
      TextView endScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (endScoreTime == null) {
        break missingId;
      }

      id = R.id.end_score_time_bomb;
      TextView endScoreTimeBomb = ViewBindings.findChildViewById(rootView, id);
      if (endScoreTimeBomb == null) {
        break missingId;
      }

      id = R.id.end_score_time_role;
      TextView endScoreTimeRole = ViewBindings.findChildViewById(rootView, id);
      if (endScoreTimeRole == null) {
        break missingId;
      }

      id = R.id.end_score_time_train;
      TextView endScoreTimeTrain = ViewBindings.findChildViewById(rootView, id);
      if (endScoreTimeTrain == null) {
        break missingId;
      }

      id = R.id.end_top_layout;
      LinearLayout endTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTopLayout == null) {
        break missingId;
      }

      id = R.id.end_top_layout_train;
      FrameLayout endTopLayoutTrain = ViewBindings.findChildViewById(rootView, id);
      if (endTopLayoutTrain == null) {
        break missingId;
      }

      id = R.id.role_layout;
      LinearLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      // The cast runs only after all twenty-nine lookups pass, so a root that is not a FrameLayout
      // yields ClassCastException instead of the missing-view error.
      return new ViewCdbEndDialogBinding((FrameLayout) rootView, baseLayout, baseTrainLayout,
          bombLayout, close, endAverageAll, endAverageAllTrain, endContentLayout,
          endContentLayoutTrain, endCountAll, endCountAllBomb, endCountAllShoot, endCountAllTitle,
          endCountAllTrain, endCountBandit, endCountBanditLive, endCountHostage, endResultAll,
          endResultImg, endResultRole, endResultTitleTrain, endScoreAll, endScoreAllTitle,
          endScoreTime, endScoreTimeBomb, endScoreTimeRole, endScoreTimeTrain, endTopLayout,
          endTopLayoutTrain, roleLayout);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
