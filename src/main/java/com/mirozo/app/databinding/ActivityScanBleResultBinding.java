/*
 * Gives typed, non-null references to the seven views of the activity_scan_ble_result layout,
 * including an AVLoadingIndicatorView and a RoundTextView from the app's own widget packages.
 * inflate loads the layout and passes its root to bind. bind finds each child by id and either
 * builds one instance holding them all or throws naming the first missing id. The fields are set
 * once and stay tied to the hierarchy that was bound.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.loadAnimaView.AVLoadingIndicatorView;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityScanBleResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final TextView chooseList;

  @NonNull
  public final RoundTextView scanAgain;

  @NonNull
  public final TextView scanText;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityScanBleResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull AVLoadingIndicatorView avi,
      @NonNull TextView chooseList, @NonNull RoundTextView scanAgain, @NonNull TextView scanText) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.avi = avi;
    this.chooseList = chooseList;
    this.scanAgain = scanAgain;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_scan_ble_result, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order below decides which id is reported if several are missing.
   */
  @NonNull
  public static ActivityScanBleResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.avi;
      // The view found under avi is cast to AVLoadingIndicatorView on assignment; a view of
      // another class with this id throws ClassCastException rather than being reported missing.
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.choose_list;
      TextView chooseList = ViewBindings.findChildViewById(rootView, id);
      if (chooseList == null) {
        break missingId;
      }

      id = R.id.scan_again;
      RoundTextView scanAgain = ViewBindings.findChildViewById(rootView, id);
      if (scanAgain == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ActivityScanBleResultBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, avi, chooseList, scanAgain, scanText);
    }
    // Example: if avi and scan_text are both absent, the search stops at avi, so the message names
    // avi and scan_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
