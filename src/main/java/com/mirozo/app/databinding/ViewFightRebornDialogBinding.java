/*
 * Binds the view_fight_reborn_dialog layout to typed final fields. Its RelativeLayout root holds
 * two ImageViews, two TextViews and a plain View. The inflate overloads create the root and pass
 * it to bind, which resolves each child beneath it. The rebornBg field is the root itself rather
 * than a separate child.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewFightRebornDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noReborn;

  @NonNull
  public final TextView payReborn;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by a lookup, so it can never
   * be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout rebornBg;

  @NonNull
  public final View rebornLine;

  @NonNull
  public final TextView rebornTitle;

  @NonNull
  public final ImageView scanReborn;

  private ViewFightRebornDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noReborn, @NonNull TextView payReborn, @NonNull RelativeLayout rebornBg,
      @NonNull View rebornLine, @NonNull TextView rebornTitle, @NonNull ImageView scanReborn) {
    this.rootView = rootView;
    this.noReborn = noReborn;
    this.payReborn = payReborn;
    this.rebornBg = rebornBg;
    this.rebornLine = rebornLine;
    this.rebornTitle = rebornTitle;
    this.scanReborn = scanReborn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightRebornDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightRebornDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the inflated root itself is returned. A given parent
    // still supplies layout params, and the view is attached afterwards with addView.
    View root = inflater.inflate(R.layout.view_fight_reborn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightRebornDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // When a break exits this block, id holds the child that was just searched for, and the code
    // after the block reports it.
    missingId: {
      id = R.id.no_reborn;
      ImageView noReborn = ViewBindings.findChildViewById(rootView, id);
      if (noReborn == null) {
        break missingId;
      }

      id = R.id.pay_reborn;
      TextView payReborn = ViewBindings.findChildViewById(rootView, id);
      if (payReborn == null) {
        break missingId;
      }

      // No search and no change to id here, because this field is the root view itself. A child
      // missing later still reports its own id.
      RelativeLayout rebornBg = (RelativeLayout) rootView;

      id = R.id.reborn_line;
      View rebornLine = ViewBindings.findChildViewById(rootView, id);
      if (rebornLine == null) {
        break missingId;
      }

      id = R.id.reborn_title;
      TextView rebornTitle = ViewBindings.findChildViewById(rootView, id);
      if (rebornTitle == null) {
        break missingId;
      }

      id = R.id.scan_reborn;
      ImageView scanReborn = ViewBindings.findChildViewById(rootView, id);
      if (scanReborn == null) {
        break missingId;
      }

      return new ViewFightRebornDialogBinding((RelativeLayout) rootView, noReborn, payReborn,
          rebornBg, rebornLine, rebornTitle, scanReborn);
    }
    // Looks up the name only on the failure path, so a successful bind never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
