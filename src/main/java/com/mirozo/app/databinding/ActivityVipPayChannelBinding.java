/*
 * Binds the activity_vip_pay_channel layout, a FrameLayout root holding an action bar, two
 * backgrounds, an image openBtn and one text view. The inflate overloads inflate detached,
 * optionally call addView on the parent, and pass the root to bind. bind fetches the six children
 * in a fixed order and throws on the first missing id. It builds the instance only when all are
 * present.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityVipPayChannelBinding implements ViewBinding {
  /**
   * rootView, actionbarLayout and bg2 are all FrameLayouts; rootView is the view given to bind,
   * the other two are told apart only by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  /**
   * bg1 is an ImageView while bg2 is a FrameLayout, so changing either element's type in the
   * layout means changing its field type here too.
   */
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final FrameLayout bg2;

  @NonNull
  public final ImageView openBtn;

  @NonNull
  public final TextView text1;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityVipPayChannelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull ImageView bg1, @NonNull FrameLayout bg2, @NonNull ImageView openBtn,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.openBtn = openBtn;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root even when attachment is requested; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_vip_pay_channel, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires the root to be a FrameLayout, so a differently typed root fails after
   * all lookups succeed.
   */
  @NonNull
  public static ActivityVipPayChannelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // break jumps here-to-end, past the return, leaving id at the lookup that failed.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      // The id keeps the underscore (bg_1) that the field name drops; renaming the id in the
      // layout requires renaming this R.id reference.
      id = R.id.bg_1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      FrameLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ImageView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only if none of the six lookups returned null.
      return new ActivityVipPayChannelBinding((FrameLayout) rootView, actionbarBack, actionbarLayout,
          bg1, bg2, openBtn, text1);
    }
    // For a missing open_btn the message ends in ":id/open_btn", since getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
