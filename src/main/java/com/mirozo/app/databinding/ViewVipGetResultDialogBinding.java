/*
 * Binds the six views of the view_vip_get_result_dialog layout, a RelativeLayout root, to typed
 * final fields. It looks up the same IDs as the by-code result dialog binding but inflates a
 * different layout. Callers get an instance from inflate or bind; both paths run every lookup
 * before construction, so the public fields are complete and non-null once an instance exists.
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

public final class ViewVipGetResultDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView openVipCenter;

  @NonNull
  public final View resultBg;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView vipName;

  /**
   * Only bind calls this, and only after every child has been found.
   */
  private ViewVipGetResultDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView openVipCenter, @NonNull View resultBg,
      @NonNull TextView startTime, @NonNull TextView stopTime, @NonNull TextView vipName) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.openVipCenter = openVipCenter;
    this.resultBg = resultBg;
    this.startTime = startTime;
    this.stopTime = stopTime;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipGetResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored until the caller supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipGetResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by addView below, which
    // means a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.view_vip_get_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipGetResultDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id always holds
    // the ID most recently tried.
    missingId: {
      id = R.id.close_btn;
      // The assignment casts the found view to ImageView; a view of another class under this ID
      // throws ClassCastException rather than the missing-view error.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.open_vip_center;
      ImageView openVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (openVipCenter == null) {
        break missingId;
      }

      id = R.id.result_bg;
      View resultBg = ViewBindings.findChildViewById(rootView, id);
      if (resultBg == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.vip_name;
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast assumes a
      // RelativeLayout.
      return new ViewVipGetResultDialogBinding((RelativeLayout) rootView, closeBtn, openVipCenter,
          resultBg, startTime, stopTime, vipName);
    }
    // Turns the failing numeric ID into its resource name for the message, e.g. a missing vip_name
    // yields a name ending in id/vip_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
