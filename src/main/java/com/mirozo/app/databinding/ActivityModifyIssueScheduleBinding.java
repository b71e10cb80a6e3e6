/*
 * Binds the activity_modify_issue_schedule layout to typed fields: the title bar views, the
 * numLimit and startTime EditText inputs and the issueBtn button. Inflation ends in bind, which
 * must find all six children before the private constructor runs. Otherwise bind throws, so no
 * instance with a missing view can exist.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityModifyIssueScheduleBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot. bind fills it by casting whatever
   * view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final Button issueBtn;

  @NonNull
  public final EditText numLimit;

  @NonNull
  public final EditText startTime;

  private ActivityModifyIssueScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull Button issueBtn, @NonNull EditText numLimit,
      @NonNull EditText startTime) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.issueBtn = issueBtn;
    this.numLimit = numLimit;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyIssueScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyIssueScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same layout resource is always inflated. The parent only lends layout params, because
    // attachment is handled by the check below instead of by the inflater.
    View root = inflater.inflate(R.layout.activity_modify_issue_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyIssueScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path after it. Falling
    // through to the return inside means every lookup succeeded.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.issue_btn;
      Button issueBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueBtn == null) {
        break missingId;
      }

      id = R.id.num_limit;
      EditText numLimit = ViewBindings.findChildViewById(rootView, id);
      if (numLimit == null) {
        break missingId;
      }

      // start_time is checked last, so a layout missing both num_limit and start_time is reported
      // as missing num_limit.
      id = R.id.start_time;
      EditText startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException, even though all
      // children were found.
      return new ActivityModifyIssueScheduleBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, issueBtn, numLimit, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
