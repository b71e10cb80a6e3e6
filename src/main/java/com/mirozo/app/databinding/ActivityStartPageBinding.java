/*
 * Binds the start-page layout, whose root is a RelativeLayout, to typed references for a radio
 * group, two image views, a RoundTextView and a ViewPager, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which resolves every child in a fixed order and
 * fails on the first one that is absent.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityStartPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup guideLayout;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RoundTextView passTag;

  @NonNull
  public final ViewPager viewPager;

  private ActivityStartPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup guideLayout, @NonNull ImageView last, @NonNull ImageView next,
      @NonNull RoundTextView passTag, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.last = last;
    this.next = next;
    this.passTag = passTag;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot
    // stays false so that adding happens only in the step below; attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first missing
    // view; a layout that has guide_layout and last but lacks next ends here with id = R.id.next.
    missingId: {
      id = R.id.guide_layout;
      RadioGroup guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pass_tag;
      RoundTextView passTag = ViewBindings.findChildViewById(rootView, id);
      if (passTag == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityStartPageBinding((RelativeLayout) rootView, guideLayout, last, next,
          passTag, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, and the resource name of the missing ID goes into the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
