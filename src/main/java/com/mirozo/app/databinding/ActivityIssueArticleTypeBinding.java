/*
 * Binds a small layout of three image buttons and a text view, all required. inflate produces the
 * tree, optionally attaches it, then calls bind, which checks the four children in order and fails
 * on the first one that is absent.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityIssueArticleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView issueLongBtn;

  @NonNull
  public final ImageView issueShortBtn;

  @NonNull
  public final TextView rule;

  private ActivityIssueArticleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView issueLongBtn, @NonNull ImageView issueShortBtn,
      @NonNull TextView rule) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.issueLongBtn = issueLongBtn;
    this.issueShortBtn = issueShortBtn;
    this.rule = rule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueArticleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; attaching, if asked,
    // happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_issue_article_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueArticleTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups exit this block on the first null, leaving id set to that view; for
    // example, with rule alone missing, close_btn and both issue buttons are found and the error
    // names rule.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.issue_long_btn;
      ImageView issueLongBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueLongBtn == null) {
        break missingId;
      }

      id = R.id.issue_short_btn;
      ImageView issueShortBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueShortBtn == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      // Unlike the lookups, this cast runs only after all four are found, so a non-LinearLayout
      // root is reported as ClassCastException, not as a missing view.
      return new ActivityIssueArticleTypeBinding((LinearLayout) rootView, closeBtn, issueLongBtn,
          issueShortBtn, rule);
    }
    // getResourceName maps the stored int back to its entry name so the message can name the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
