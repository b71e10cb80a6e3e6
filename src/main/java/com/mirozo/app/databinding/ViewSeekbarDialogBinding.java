/*
 * Binds the view_seekbar_dialog layout to five views: a SeekBar, cancel_btn and sure_btn
 * TextViews, a title and a now_num TextView. Its root is a RoundLinearLayout. bind resolves the
 * five IDs in a fixed order and either returns the holder or throws, naming the first ID it could
 * not find. The binding only holds references, so its caller must wire any listeners on cancelBtn,
 * sureBtn or seekBar.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewSeekbarDialogBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so callers need no cast on getRoot, and the cast in bind rejects
   * any other root class.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView nowNum;

  /**
   * This class does not set the SeekBar's range or progress.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView title;

  private ViewSeekbarDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView nowNum, @NonNull SeekBar seekBar,
      @NonNull TextView sureBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.nowNum = nowNum;
    this.seekBar = seekBar;
    this.sureBtn = sureBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind gets the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_seekbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeekbarDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null. For example, if seek_bar is absent, sure_btn and title are
    // never looked up and the error names seek_bar.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.now_num;
      TextView nowNum = ViewBindings.findChildViewById(rootView, id);
      if (nowNum == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewSeekbarDialogBinding((RoundLinearLayout) rootView, cancelBtn, nowNum, seekBar,
          sureBtn, title);
    }
    // id here is whichever ID caused the break in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
