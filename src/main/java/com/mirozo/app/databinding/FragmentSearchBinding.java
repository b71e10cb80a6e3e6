/*
 * Binds the fragment_search layout to typed fields: a LinearLayout root with a search box and its
 * search and delete icons, a history area with a clear link, a TagLayout and a RecyclerView. The
 * inflate overloads inflate the layout and then call bind. bind looks up all seven children in
 * order and throws a NullPointerException naming the first one it cannot find. Every view here is
 * a child, so none of the fields aliases the root.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * TagLayout comes from the com.dl7.tag library; the view under tag_layout must be of that type
   * for bind to succeed.
   */
  @NonNull
  public final TagLayout tagLayout;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cleanHistory,
      @NonNull LinearLayout historyLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchBtn, @NonNull ImageView searchDelete, @NonNull EditText searchEdit,
      @NonNull TagLayout tagLayout) {
    this.rootView = rootView;
    this.cleanHistory = cleanHistory;
    this.historyLayout = historyLayout;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.searchDelete = searchDelete;
    this.searchEdit = searchEdit;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it holds the id of
    // the first missing view, e.g. R.id.search_edit if only the edit field is absent.
    missingId: {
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

      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new FragmentSearchBinding((LinearLayout) rootView, cleanHistory, historyLayout,
          recyclerView, searchBtn, searchDelete, searchEdit, tagLayout);
    }
    // getResourceName builds the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
