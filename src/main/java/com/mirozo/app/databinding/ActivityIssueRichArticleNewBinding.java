/*
 * Binds the activity_issue_rich_article_new layout, an article editor screen built from platform
 * widgets and custom ones such as RichTextEditor, TagLayout, ShadowLayout and the round text
 * views. The inflate overloads create the layout detached and pass its root to bind. bind resolves
 * each required child by ID and throws on the first one it cannot find. Unlike the other children,
 * issueLayout is not looked up: it is the root view itself, stored under a second name beside
 * rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl7.tag.TagLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.ShadowLayout;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.sendtion.xrichtext.RichTextEditor;

public final class ActivityIssueRichArticleNewBinding implements ViewBinding {
  /**
   * Same object as issueLayout; getRoot exposes it under the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView accountEdit;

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
  public final ImageView addPhoto;

  @NonNull
  public final ImageView addVideo;

  @NonNull
  public final ImageView closeKeyboard;

  /**
   * Not a child: bind assigns the cast root here, so this and getRoot() always refer to one view.
   */
  @NonNull
  public final LinearLayout issueLayout;

  @NonNull
  public final RichTextEditor richTextEditor;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView typeHint;

  @NonNull
  public final ShadowLayout typeLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so all seventeen references are
   * non-null.
   */
  private ActivityIssueRichArticleNewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView accountEdit, @NonNull ImageView actionbarBack,
      @NonNull RoundTextView actionbarIssue, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull ImageView addPhoto, @NonNull ImageView addVideo, @NonNull ImageView closeKeyboard,
      @NonNull LinearLayout issueLayout, @NonNull RichTextEditor richTextEditor,
      @NonNull TagLayout tagLayout, @NonNull ImageView takePhoto, @NonNull EditText title,
      @NonNull TextView typeHint, @NonNull ShadowLayout typeLayout) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.actionbarBack = actionbarBack;
    this.actionbarIssue = actionbarIssue;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.addPhoto = addPhoto;
    this.addVideo = addVideo;
    this.closeKeyboard = closeKeyboard;
    this.issueLayout = issueLayout;
    this.richTextEditor = richTextEditor;
    this.tagLayout = tagLayout;
    this.takePhoto = takePhoto;
    this.title = title;
    this.typeHint = typeHint;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must attach getRoot() to the window or a container itself.
   */
  @NonNull
  public static ActivityIssueRichArticleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueRichArticleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps LayoutInflater returning the layout root rather than parent, which bind needs
    // because it casts and searches that view. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_issue_rich_article_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If a view with a listed ID exists but has a different class, the unchecked generic result
   * fails with a ClassCastException at assignment, not the missing-view error below.
   */
  @NonNull
  public static ActivityIssueRichArticleNewBinding bind(@NonNull View rootView) {
    // Holds the ID being checked at each step, so the error path can report exactly which lookup
    // came back null.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when more than one view is missing:
      // account_edit is checked first, type_layout last.
      id = R.id.account_edit;
      RoundEditTextView accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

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

      id = R.id.add_photo;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.add_video;
      ImageView addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.close_keyboard;
      ImageView closeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (closeKeyboard == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot break to the error path; a root that is not a
      // LinearLayout throws a ClassCastException here instead. id is left at close_keyboard, which
      // is harmless because the next step reassigns it before any break.
      LinearLayout issueLayout = (LinearLayout) rootView;

      // The editor is a library view; its lookup is subject to the same rule as any other child
      // and fails the whole bind if absent.
      id = R.id.rich_text_editor;
      RichTextEditor richTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (richTextEditor == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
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

      // rootView is cast again for the first argument and is the same object as issueLayout, so
      // the constructor receives the root twice.
      return new ActivityIssueRichArticleNewBinding((LinearLayout) rootView, accountEdit,
          actionbarBack, actionbarIssue, actionbarLayout, actionbarRight, actionbarTitle, addPhoto,
          addVideo, closeKeyboard, issueLayout, richTextEditor, tagLayout, takePhoto, title,
          typeHint, typeLayout);
    }
    // Produces the package:type/entry name of the failed ID; for example, a missing tag_layout
    // gives a message ending in ":id/tag_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
