/*
 * Gives typed access to the views of activity_share_select: an action bar with back, save and
 * title, a delete icon, a search button and field, and two RecyclerViews, all under a LinearLayout
 * root that also serves as recyclerLayout. Both inflate overloads end in bind. bind resolves nine
 * child IDs in sequence and throws at the first one missing. A successfully built holder therefore
 * has every field non-null and fixed for the life of that view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityShareSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView deleteEdit;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout recyclerLayout;

  /**
   * Two RecyclerViews are kept separately, one under recycler_view and one under
   * search_recyclerView, so each can have its own adapter and contents.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private ActivityShareSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull Button actionbarSave, @NonNull TextView actionbarTitle,
      @NonNull ImageView deleteEdit, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchBtn,
      @NonNull EditText searchEditText, @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSave = actionbarSave;
    this.actionbarTitle = actionbarTitle;
    this.deleteEdit = deleteEdit;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent. The caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment and then calling addView keeps the choice with the caller. A
    // null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_share_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and id is updated before each one. If both delete_edit and
    // search_btn are absent, only delete_edit is reported.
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

      // actionbar_save is read as a Button, unlike the ImageView back control, so the layout must
      // use a matching type for this ID.
      id = R.id.actionbar_save;
      Button actionbarSave = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSave == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.delete_edit;
      ImageView deleteEdit = ViewBindings.findChildViewById(rootView, id);
      if (deleteEdit == null) {
        break missingId;
      }

      // The root view itself is the recycler layout
      LinearLayout recyclerLayout = (LinearLayout) rootView;

      // id still holds delete_edit until this assignment. Since no break occurs in between, a
      // later failure always reports the correct ID.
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

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // This ID mixes underscores with camel case, search_recyclerView, and must be matched
      // exactly in the layout.
      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. recyclerLayout and the root argument are the
      // same LinearLayout.
      return new ActivityShareSelectBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarSave, actionbarTitle, deleteEdit, recyclerLayout, recyclerView, searchBtn,
          searchEditText, searchRecyclerView);
    }
    // Resolves the failed ID to its "package:id/name" form for the message, e.g.
    // "...:id/search_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
