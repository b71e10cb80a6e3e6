/*
 * Binds the edit dialog layout: a title and a little title, an EditText for content, now_num and
 * max_num texts, and cancel and sure buttons, all in a LinearLayout root. Every inflate call ends
 * in bind. bind resolves seven IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Once it succeeds, all fields are non-null for the life of the binding.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * The one editable child; unlike its neighbours it is an EditText rather than a plain TextView.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView littleTitle;

  @NonNull
  public final TextView maxNum;

  @NonNull
  public final TextView nowNum;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView title;

  private ViewEditDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText content, @NonNull TextView littleTitle, @NonNull TextView maxNum,
      @NonNull TextView nowNum, @NonNull TextView sureBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.littleTitle = littleTitle;
    this.maxNum = maxNum;
    this.nowNum = nowNum;
    this.sureBtn = sureBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root's layout_ attributes give no layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachment depends on the flag, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookup order is cancel_btn, content, little_title, max_num, now_num, sure_btn, title. Only
    // the first gap is reported, so fixing one missing ID can expose the next.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.little_title;
      TextView littleTitle = ViewBindings.findChildViewById(rootView, id);
      if (littleTitle == null) {
        break missingId;
      }

      id = R.id.max_num;
      TextView maxNum = ViewBindings.findChildViewById(rootView, id);
      if (maxNum == null) {
        break missingId;
      }

      id = R.id.now_num;
      TextView nowNum = ViewBindings.findChildViewById(rootView, id);
      if (nowNum == null) {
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

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ViewEditDialogBinding((LinearLayout) rootView, cancelBtn, content, littleTitle,
          maxNum, nowNum, sureBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
