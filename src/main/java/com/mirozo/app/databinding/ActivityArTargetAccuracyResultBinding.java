/*
 * Inflates the AR target accuracy result layout and looks up its child views by id, keeping each
 * one in a final public field so a screen can fill in text and images without repeated lookups.
 * Callers go through inflate, which hands the new view tree to bind. Bind searches for every
 * required child in a fixed order and calls the private constructor only when all of them are
 * present. If any child is absent, no binding is produced and an exception naming that id is
 * thrown instead.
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
import com.mirozo.app.artarget.view.ResultBulletLayout;

/**
 * Instances come only from bind, so every field of a constructed binding refers to a view that was
 * actually found in the tree.
 */
public final class ActivityArTargetAccuracyResultBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot; it is the view a caller sets as content or
   * adds to a container, and the other fields are its descendants.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView arTargetDistance;

  @NonNull public final TextView arTargetGunType;

  @NonNull public final TextView arTargetMode;

  @NonNull public final TextView arTargetPaperType;

  @NonNull public final TextView arTargetTime;

  @NonNull public final ImageView backBtn;

  @NonNull public final LinearLayout btnLayout;

  /**
   * Declared as the custom ResultBulletLayout, so the view under the bulletLayout id must be that
   * class; findChildViewById is generic and the assignment in bind would fail with a
   * ClassCastException otherwise.
   */
  @NonNull public final ResultBulletLayout bulletLayout;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final ImageView refreshBtn;

  @NonNull public final ImageView resultImg;

  @NonNull public final LinearLayout resultMsgLayout;

  @NonNull public final LinearLayout scoreLayout;

  @NonNull public final TextView targetAverageAll;

  @NonNull public final TextView targetCountAll;

  /**
   * The six targetScore fields map one to one onto the ids target_score_5 through target_score_10;
   * field order here does not match numeric order, so match them by id rather than by position.
   */
  @NonNull public final TextView targetScore10;

  @NonNull public final TextView targetScore5;

  @NonNull public final TextView targetScore6;

  @NonNull public final TextView targetScore7;

  @NonNull public final TextView targetScore8;

  @NonNull public final TextView targetScore9;

  @NonNull public final TextView targetScoreAll;

  @NonNull public final TextView title;

  @NonNull public final FrameLayout topBar;

  /**
   * Private so the only way in is through bind, after every lookup has already succeeded; the
   * parameter order must stay in step with the call at the end of bind.
   */
  private ActivityArTargetAccuracyResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView arTargetDistance, @NonNull TextView arTargetGunType,
      @NonNull TextView arTargetMode, @NonNull TextView arTargetPaperType,
      @NonNull TextView arTargetTime, @NonNull ImageView backBtn, @NonNull LinearLayout btnLayout,
      @NonNull ResultBulletLayout bulletLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView refreshBtn, @NonNull ImageView resultImg,
      @NonNull LinearLayout resultMsgLayout, @NonNull LinearLayout scoreLayout,
      @NonNull TextView targetAverageAll, @NonNull TextView targetCountAll,
      @NonNull TextView targetScore10, @NonNull TextView targetScore5,
      @NonNull TextView targetScore6, @NonNull TextView targetScore7,
      @NonNull TextView targetScore8, @NonNull TextView targetScore9,
      @NonNull TextView targetScoreAll, @NonNull TextView title, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.arTargetDistance = arTargetDistance;
    this.arTargetGunType = arTargetGunType;
    this.arTargetMode = arTargetMode;
    this.arTargetPaperType = arTargetPaperType;
    this.arTargetTime = arTargetTime;
    this.backBtn = backBtn;
    this.btnLayout = btnLayout;
    this.bulletLayout = bulletLayout;
    this.contentLayout = contentLayout;
    this.refreshBtn = refreshBtn;
    this.resultImg = resultImg;
    this.resultMsgLayout = resultMsgLayout;
    this.scoreLayout = scoreLayout;
    this.targetAverageAll = targetAverageAll;
    this.targetCountAll = targetCountAll;
    this.targetScore10 = targetScore10;
    this.targetScore5 = targetScore5;
    this.targetScore6 = targetScore6;
    this.targetScore7 = targetScore7;
    this.targetScore8 = targetScore8;
    this.targetScore9 = targetScore9;
    this.targetScoreAll = targetScoreAll;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same stored root every time rather than searching again.
    return rootView;
  }

  @NonNull
  public static ActivityArTargetAccuracyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from the XML have no parent to be
    // resolved against; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArTargetAccuracyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and then adds the view by hand, so bind sees the root
    // itself rather than the parent. The parent is still passed so the root's layout parameters
    // are generated for it. When attachToParent is true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_ar_target_accuracy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after attachment, but bind searches only the inflated root's descendants, so
    // views elsewhere in the parent cannot satisfy it.
    return bind(root);
  }

  @NonNull
  public static ActivityArTargetAccuracyResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Only the first missing id in this sequence is reported. For example, if both back_btn and
    // title are absent, the error names back_btn, because it is checked earlier and the break
    // skips every later lookup.
    missingId: {
      id = R.id.ar_target_distance;
      TextView arTargetDistance = ViewBindings.findChildViewById(rootView, id);
      if (arTargetDistance == null) {
        break missingId;
      }

      id = R.id.ar_target_gun_type;
      TextView arTargetGunType = ViewBindings.findChildViewById(rootView, id);
      if (arTargetGunType == null) {
        break missingId;
      }

      id = R.id.ar_target_mode;
      TextView arTargetMode = ViewBindings.findChildViewById(rootView, id);
      if (arTargetMode == null) {
        break missingId;
      }

      id = R.id.ar_target_paper_type;
      TextView arTargetPaperType = ViewBindings.findChildViewById(rootView, id);
      if (arTargetPaperType == null) {
        break missingId;
      }

      id = R.id.ar_target_time;
      TextView arTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (arTargetTime == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      // The id here is camel case while the neighbouring ids are underscored; it has to match the
      // layout file exactly as written.
      id = R.id.bulletLayout;
      ResultBulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_msg_layout;
      LinearLayout resultMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultMsgLayout == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.target_average_all;
      TextView targetAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (targetAverageAll == null) {
        break missingId;
      }

      id = R.id.target_count_all;
      TextView targetCountAll = ViewBindings.findChildViewById(rootView, id);
      if (targetCountAll == null) {
        break missingId;
      }

      id = R.id.target_score_10;
      TextView targetScore10 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore10 == null) {
        break missingId;
      }

      id = R.id.target_score_5;
      TextView targetScore5 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore5 == null) {
        break missingId;
      }

      id = R.id.target_score_6;
      TextView targetScore6 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore6 == null) {
        break missingId;
      }

      id = R.id.target_score_7;
      TextView targetScore7 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore7 == null) {
        break missingId;
      }

      id = R.id.target_score_8;
      TextView targetScore8 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore8 == null) {
        break missingId;
      }

      id = R.id.target_score_9;
      TextView targetScore9 = ViewBindings.findChildViewById(rootView, id);
      if (targetScore9 == null) {
        break missingId;
      }

      id = R.id.target_score_all;
      TextView targetScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (targetScoreAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The root is cast to
      // FrameLayout, so a layout whose top element is another type fails here with a
      // ClassCastException even when every child exists.
      return new ActivityArTargetAccuracyResultBinding((FrameLayout) rootView, arTargetDistance,
          arTargetGunType, arTargetMode, arTargetPaperType, arTargetTime, backBtn, btnLayout,
          bulletLayout, contentLayout, refreshBtn, resultImg, resultMsgLayout, scoreLayout,
          targetAverageAll, targetCountAll, targetScore10, targetScore5, targetScore6,
          targetScore7, targetScore8, targetScore9, targetScoreAll, title, topBar);
    }
    // After the break, id still holds the value of the lookup that failed. getResourceName turns
    // it into the full package:type/entry form, such as com.mirozo.app:id/title, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
