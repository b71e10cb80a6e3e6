/*
 * Holds typed references to the views of the certificate search screen, so callers need no id
 * lookups or casts. inflate builds the layout and hands the new root to bind. bind looks up each
 * of the twelve required child views by id, in field-name order. It then either returns a binding
 * holding all of them or throws, naming the first one that is absent. Every field is final and set
 * once in the private constructor, so a binding from inflate or bind never holds a null view.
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
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityCertSearchBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; bind casts it to LinearLayout without checking
   * its class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView cleanHistory;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RoundTextView studentType;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final RoundTextView teacherType;

  @NonNull
  public final RecyclerView titleRecyclerView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityCertSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView cleanHistory, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchBtn,
      @NonNull ImageView searchDelete, @NonNull EditText searchEdit,
      @NonNull RoundTextView studentType, @NonNull TagLayout tagLayout,
      @NonNull RoundTextView teacherType, @NonNull RecyclerView titleRecyclerView) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.cleanHistory = cleanHistory;
    this.historyLayout = historyLayout;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.searchDelete = searchDelete;
    this.searchEdit = searchEdit;
    this.studentType = studentType;
    this.tagLayout = tagLayout;
    this.teacherType = teacherType;
    this.titleRecyclerView = titleRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params for the root, but
    // attaching is always false here and done below with addView instead.
    View root = inflater.inflate(R.layout.activity_cert_search, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById is generic, so a view of another class registered under this id fails on
      // this assignment with ClassCastException rather than returning null.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.clean_history;
      TextView cleanHistory = ViewBindings.findChildViewById(rootView, id);
      if (cleanHistory == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_delete;
      ImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchDelete == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.student_type;
      RoundTextView studentType = ViewBindings.findChildViewById(rootView, id);
      if (studentType == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.teacher_type;
      RoundTextView teacherType = ViewBindings.findChildViewById(rootView, id);
      if (teacherType == null) {
        break missingId;
      }

      id = R.id.title_recycler_view;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all twelve
      // lookups have passed.
      return new ActivityCertSearchBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          cleanHistory, historyLayout, recyclerView, searchBtn, searchDelete, searchEdit,
          studentType, tagLayout, teacherType, titleRecyclerView);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into the full resource name, which ends in id/search_edit when that edit box is the
    // first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise of bind and of every public
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
