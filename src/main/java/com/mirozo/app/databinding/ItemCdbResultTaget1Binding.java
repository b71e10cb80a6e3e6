/*
 * Binds the item_cdb_result_taget_1 layout, a RoundLinearLayout with four text views, to final
 * fields, with itemView set to the root itself. inflate creates the tree and bind resolves the
 * four children once. bind returns only when all four children exist, and throws otherwise.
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

public final class ItemCdbResultTaget1Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView content4;

  /**
   * Same instance as rootView, since bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RoundLinearLayout itemView;

  private ItemCdbResultTaget1Binding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull TextView content4, @NonNull RoundLinearLayout itemView) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdbResultTaget1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbResultTaget1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned. The optional attach below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_cdb_result_taget_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbResultTaget1Binding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order content_1 to content_4, with id updated before each check.
    // If content_3 and content_4 are both missing, content_3 is the one named.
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

      id = R.id.content_4;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view exception.
      RoundLinearLayout itemView = (RoundLinearLayout) rootView;

      return new ItemCdbResultTaget1Binding((RoundLinearLayout) rootView, content1, content2,
          content3, content4, itemView);
    }
    // The id left from the failed check is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
