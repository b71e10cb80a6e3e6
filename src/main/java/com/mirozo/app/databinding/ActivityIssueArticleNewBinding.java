/*
 * Binds the layout used to write a new article: a title and body text field, a tag area, a list, a
 * type section and an action bar. inflate creates the view tree without attaching it, adds it to
 * the parent only on request, and hands it to bind. bind resolves every required child in a fixed
 * order and constructs the holder only after all are present. A missing view aborts the bind with
 * its resource name in the exception message, so a holder never carries a null field.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl7.tag.TagLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.ShadowLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityIssueArticleNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final RoundTextView actionbarIssue;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final EditText content;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout issueLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView typeHint;

  @NonNull
  public final ShadowLayout typeLayout;

  /**
   * Only bind calls this, after checking each view, so every field is set exactly once and never
   * null.
   */
  private ActivityIssueArticleNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull RoundTextView actionbarIssue,
      @NonNull FrameLayout actionbarLayout, @NonNull ImageView actionbarRight,
      @NonNull TextView actionbarTitle, @NonNull EditText content,
      @NonNull LinearLayout issueLayout, @NonNull RecyclerView recyclerView,
      @NonNull TagLayout tagLayout, @NonNull EditText title, @NonNull TextView typeHint,
      @NonNull ShadowLayout typeLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarIssue = actionbarIssue;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.content = content;
    this.issueLayout = issueLayout;
    this.recyclerView = recyclerView;
    this.tagLayout = tagLayout;
    this.title = title;
    this.typeHint = typeHint;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueArticleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate. The caller must place getRoot() in a container, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueArticleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; true would make inflate return
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_issue_article_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueArticleNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets each failed check skip straight to the error path below while id remembers
    // which lookup failed; no partially filled holder is ever created.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_issue;
      RoundTextView actionbarIssue = ViewBindings.findChildViewById(rootView, id);
      if (actionbarIssue == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.content;
      // As with every lookup, a view found under this id but of an unrelated class fails with
      // ClassCastException rather than the missing-view message.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Cast placed between lookups: if the root is not a LinearLayout, ClassCastException is
      // thrown before recycler_view and the later views are searched.
      LinearLayout issueLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_hint;
      TextView typeHint = ViewBindings.findChildViewById(rootView, id);
      if (typeHint == null) {
        break missingId;
      }

      id = R.id.type_layout;
      ShadowLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The root is cast a second time here for the private rootView field; both casts yield the
      // same object.
      return new ActivityIssueArticleNewBinding((LinearLayout) rootView, actionbarBack,
          actionbarIssue, actionbarLayout, actionbarRight, actionbarTitle, content, issueLayout,
          recyclerView, tagLayout, title, typeHint, typeLayout);
    }
    // id is the first absent view in lookup order; with only type_hint missing the message ends in
    // ":id/type_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
