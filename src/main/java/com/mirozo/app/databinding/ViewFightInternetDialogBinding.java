/*
 * Binds the view_fight_internet_dialog layout, whose root is the app's RoundLinearLayout, exposing
 * a loading indicator, a close RoundTextView and a tip TextView. The inflate overloads create the
 * hierarchy and hand it to bind. bind resolves avi, close and tip in that order and fails on the
 * first one that is absent.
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
import com.mirozo.app.widget.loadAnimaView.AVLoadingIndicatorView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewFightInternetDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final RoundTextView close;

  @NonNull
  public final TextView tip;

  private ViewFightInternetDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull RoundTextView close, @NonNull TextView tip) {
    this.rootView = rootView;
    this.avi = avi;
    this.close = close;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the returned binding always wraps
    // the new root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fight_internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightInternetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.close;
      RoundTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root is only cast here, after all three children were found. A root of another type
      // therefore throws ClassCastException only when the layout is otherwise complete.
      return new ViewFightInternetDialogBinding((RoundLinearLayout) rootView, avi, close, tip);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
