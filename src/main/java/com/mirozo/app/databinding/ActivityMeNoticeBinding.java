/*
 * Binds the views of the activity_me_notice layout, a LinearLayout root holding a back image, a
 * title bar and two SwitchButton toggles, so callers get typed fields instead of repeated id
 * lookups. Callers either use inflate, which builds the view tree and passes it to bind, or call
 * bind on a tree they already have. bind resolves each required child once and throws on the first
 * one it cannot find, so a returned instance always holds non-null references.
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
import com.mirozo.app.widget.switchButton.SwitchButton;

public final class ActivityMeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final SwitchButton msgNotice;

  @NonNull
  public final SwitchButton voiceNotice;

  /**
   * Private so that instances only come from bind, which has already null-checked every view.
   */
  private ActivityMeNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull SwitchButton msgNotice,
      @NonNull SwitchButton voiceNotice) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.msgNotice = msgNotice;
    this.voiceNotice = voiceNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object bind cast from its root argument, so it is the top of the inflated
    // tree.
    return this.rootView;
  }

  @NonNull
  public static ActivityMeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates from the given inflater and into the parent if required.
   */
  @NonNull
  public static ActivityMeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view; the addView below does the attaching, and that needs a non-null
    // parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_me_notice, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeNoticeBinding bind(@NonNull View root) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the block is left,
    // id still names the missing view; a layout without msg_notice, for example, leaves id at
    // R.id.msg_notice.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(root, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(root, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(root, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.msg_notice;
      SwitchButton msgNotice = ViewBindings.findChildViewById(root, id);
      if (msgNotice == null) {
        break missingId;
      }

      id = R.id.voice_notice;
      SwitchButton voiceNotice = ViewBindings.findChildViewById(root, id);
      if (voiceNotice == null) {
        break missingId;
      }

      return new ActivityMeNoticeBinding((LinearLayout) root, actionbarBack, actionbarLayout,
          actionbarTitle, msgNotice, voiceNotice);
    }
    // Reached only through a break; getResourceName turns the int into its package:type/entry
    // name, so the message ends in something like id/msg_notice instead of a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
