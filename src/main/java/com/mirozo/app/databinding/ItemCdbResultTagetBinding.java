/*
 * Binds the item_cdb_result_taget layout, a RoundLinearLayout holding three text views, to final
 * fields, with itemView pointing at the root. The inflate overloads build the view and call bind.
 * bind finds content_1 to content_3 in order and fails on the first that is missing.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ItemCdbResultTagetBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  /**
   * Holds the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RoundLinearLayout itemView;

  private ItemCdbResultTagetBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull RoundLinearLayout itemView) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdbResultTagetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params come from wherever the caller adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbResultTagetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is attached next when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cdb_result_taget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbResultTagetBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id still naming that view. For example, a
    // missing content_2 leaves id at R.id.content_2.
    missingId: {
      id = R.id.content_1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content_3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a RoundLinearLayout throws ClassCastException
      // here.
      RoundLinearLayout itemView = (RoundLinearLayout) rootView;

      return new ItemCdbResultTagetBinding((RoundLinearLayout) rootView, content1, content2,
          content3, itemView);
    }
    // getResourceName turns the remaining id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
