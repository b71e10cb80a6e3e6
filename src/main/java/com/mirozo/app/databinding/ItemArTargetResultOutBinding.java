/*
 * Binds the item_ar_target_result_out layout: a plain LinearLayout root holding five value
 * TextViews and five title TextViews. The two inflate overloads build the tree and pass it to
 * bind, which checks all ten children in a fixed order and creates the binding only when none is
 * missing. The number suffix pairs each param with its paramTitle only by name; nothing here links
 * them.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemArTargetResultOutBinding implements ViewBinding {
  /**
   * Unlike the round variants, this root is a plain LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView param1;

  @NonNull
  public final TextView param2;

  @NonNull
  public final TextView param3;

  @NonNull
  public final TextView param4;

  @NonNull
  public final TextView param5;

  @NonNull
  public final TextView paramTitle1;

  @NonNull
  public final TextView paramTitle2;

  @NonNull
  public final TextView paramTitle3;

  @NonNull
  public final TextView paramTitle4;

  @NonNull
  public final TextView paramTitle5;

  /**
   * The ten children arrive as separate arguments in value-then-title order. Swapping two adjacent
   * TextView arguments would still compile but would mix up the fields.
   */
  private ItemArTargetResultOutBinding(@NonNull LinearLayout rootView, @NonNull TextView param1,
      @NonNull TextView param2, @NonNull TextView param3, @NonNull TextView param4,
      @NonNull TextView param5, @NonNull TextView paramTitle1, @NonNull TextView paramTitle2,
      @NonNull TextView paramTitle3, @NonNull TextView paramTitle4, @NonNull TextView paramTitle5) {
    this.rootView = rootView;
    this.param1 = param1;
    this.param2 = param2;
    this.param3 = param3;
    this.param4 = param4;
    this.param5 = param5;
    this.paramTitle1 = paramTitle1;
    this.paramTitle2 = paramTitle2;
    this.paramTitle3 = paramTitle3;
    this.paramTitle4 = paramTitle4;
    this.paramTitle5 = paramTitle5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetResultOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetResultOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ar_target_result_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetResultOutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // All five value views are checked before any title. If param_5 and param_title_1 are both
      // missing, the message names param_5.
      id = R.id.param_1;
      TextView param1 = ViewBindings.findChildViewById(rootView, id);
      if (param1 == null) {
        break missingId;
      }

      id = R.id.param_2;
      TextView param2 = ViewBindings.findChildViewById(rootView, id);
      if (param2 == null) {
        break missingId;
      }

      id = R.id.param_3;
      TextView param3 = ViewBindings.findChildViewById(rootView, id);
      if (param3 == null) {
        break missingId;
      }

      id = R.id.param_4;
      TextView param4 = ViewBindings.findChildViewById(rootView, id);
      if (param4 == null) {
        break missingId;
      }

      id = R.id.param_5;
      TextView param5 = ViewBindings.findChildViewById(rootView, id);
      if (param5 == null) {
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

      id = R.id.param_title_4;
      TextView paramTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (paramTitle4 == null) {
        break missingId;
      }

      id = R.id.param_title_5;
      TextView paramTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (paramTitle5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here after all ten lookups have succeeded.
      return new ItemArTargetResultOutBinding((LinearLayout) rootView, param1, param2, param3,
          param4, param5, paramTitle1, paramTitle2, paramTitle3, paramTitle4, paramTitle5);
    }
    // getResourceName gives the readable name of the first id that failed, so the exception points
    // at exactly one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
