/*
 * Binds the view_md_result_all_header layout to final typed fields: a rounded title row, three
 * title/content text pairs and a RecyclerView. inflate creates the tree from that layout and
 * passes its root to bind, and bind can also be used on a tree built elsewhere. Each of the eight
 * children is looked up once, in a fixed order, and the first one missing stops binding with an
 * exception that names it. No field refers to the root; it is reached only through getRoot.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewMdResultAllHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout itemTitleLayout;

  @NonNull
  public final TextView paramContent1;

  @NonNull
  public final TextView paramContent2;

  @NonNull
  public final TextView paramContent3;

  /**
   * Only handed over; no adapter or layout manager is set here, so callers must configure it
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView paramRecyclerView;

  @NonNull
  public final TextView paramTitle1;

  @NonNull
  public final TextView paramTitle2;

  @NonNull
  public final TextView paramTitle3;

  private ViewMdResultAllHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout itemTitleLayout, @NonNull TextView paramContent1,
      @NonNull TextView paramContent2, @NonNull TextView paramContent3,
      @NonNull RecyclerView paramRecyclerView, @NonNull TextView paramTitle1,
      @NonNull TextView paramTitle2, @NonNull TextView paramTitle3) {
    this.rootView = rootView;
    this.itemTitleLayout = itemTitleLayout;
    this.paramContent1 = paramContent1;
    this.paramContent2 = paramContent2;
    this.paramContent3 = paramContent3;
    this.paramRecyclerView = paramRecyclerView;
    this.paramTitle1 = paramTitle1;
    this.paramTitle2 = paramTitle2;
    this.paramTitle3 = paramTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMdResultAllHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes get no container to resolve against, and
    // the view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMdResultAllHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because false is always passed. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_md_result_all_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMdResultAllHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after it can read which lookup
    // was running.
    int id;
    missingId: {
      id = R.id.item_title_layout;
      RoundLinearLayout itemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleLayout == null) {
        break missingId;
      }

      // The order of lookups decides what is reported. If both param_content_2 and param_title_1
      // are absent, param_content_2 is named, because it is searched first.
      id = R.id.param_content_1;
      TextView paramContent1 = ViewBindings.findChildViewById(rootView, id);
      if (paramContent1 == null) {
        break missingId;
      }

      id = R.id.param_content_2;
      TextView paramContent2 = ViewBindings.findChildViewById(rootView, id);
      if (paramContent2 == null) {
        break missingId;
      }

      id = R.id.param_content_3;
      TextView paramContent3 = ViewBindings.findChildViewById(rootView, id);
      if (paramContent3 == null) {
        break missingId;
      }

      id = R.id.param_recycler_view;
      RecyclerView paramRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paramRecyclerView == null) {
        break missingId;
      }

      id = R.id.param_title_1;
      TextView paramTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (paramTitle1 == null) {
        break missingId;
      }

      id = R.id.param_title_2;
      TextView paramTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (paramTitle2 == null) {
        break missingId;
      }

      id = R.id.param_title_3;
      TextView paramTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (paramTitle3 == null) {
        break missingId;
      }

      // The unchecked cast runs only after all lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      return new ViewMdResultAllHeaderBinding((LinearLayout) rootView, itemTitleLayout,
          paramContent1, paramContent2, paramContent3, paramRecyclerView, paramTitle1, paramTitle2,
          paramTitle3);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
