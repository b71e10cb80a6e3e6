/*
 * Binds an inflated NFC reading screen with a LinearLayout root, giving typed access to its action
 * bar, a choose-list TextView, a function ImageView, an NFC image and text, and an open-NFC
 * layout. Either inflate overload inflates the layout and passes the root to bind, which may also
 * be called directly on an existing view. bind looks up eight children by id in a fixed order and
 * returns an immutable binding only if all exist. Otherwise it throws with the first absent id. No
 * state is shared beyond the final view fields.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityReadNfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * Typed as FrameLayout here; the layout must declare this id with a compatible class, or bind
   * fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView chooseList;

  @NonNull
  public final ImageView functionBtn;

  @NonNull
  public final ImageView nfcBg;

  @NonNull
  public final TextView nfcText;

  @NonNull
  public final LinearLayout openNfcLayout;

  /**
   * Called only from bind with every reference already checked; the argument order must match the
   * parameter list, because same-typed views such as nfcBg and functionBtn would compile if
   * swapped.
   */
  private ActivityReadNfcBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull TextView chooseList, @NonNull ImageView functionBtn, @NonNull ImageView nfcBg,
      @NonNull TextView nfcText, @NonNull LinearLayout openNfcLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.chooseList = chooseList;
    this.functionBtn = functionBtn;
    this.nfcBg = nfcBg;
    this.nfcText = nfcText;
    this.openNfcLayout = openNfcLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent-derived LayoutParams, and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams apply, while attaching is deferred so the inflater
    // returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_read_nfc, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadNfcBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A null lookup exits the block with id naming that view. Because checks run in this order, if
    // both nfc_bg and open_nfc_layout are absent, only nfc_bg is reported.
    missingId: {
      id = R.id.actionbar_back;
      // The lookup searches below the root at any depth and returns null when nothing matches; a
      // match of an incompatible class throws ClassCastException on this assignment instead.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.choose_list;
      TextView chooseList = ViewBindings.findChildViewById(rootView, id);
      if (chooseList == null) {
        break missingId;
      }

      id = R.id.function_btn;
      ImageView functionBtn = ViewBindings.findChildViewById(rootView, id);
      if (functionBtn == null) {
        break missingId;
      }

      id = R.id.nfc_bg;
      ImageView nfcBg = ViewBindings.findChildViewById(rootView, id);
      if (nfcBg == null) {
        break missingId;
      }

      id = R.id.nfc_text;
      TextView nfcText = ViewBindings.findChildViewById(rootView, id);
      if (nfcText == null) {
        break missingId;
      }

      id = R.id.open_nfc_layout;
      LinearLayout openNfcLayout = ViewBindings.findChildViewById(rootView, id);
      if (openNfcLayout == null) {
        break missingId;
      }

      // The root element must be a LinearLayout; otherwise this cast throws even though every
      // child was found.
      return new ActivityReadNfcBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, chooseList, functionBtn, nfcBg, nfcText, openNfcLayout);
    }
    // Resolves the failed id to its package:type/name form, for example
    // com.mirozo.app:id/nfc_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
