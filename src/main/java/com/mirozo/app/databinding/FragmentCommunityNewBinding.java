/*
 * Wraps fragment_community_new, a RelativeLayout screen with a custom action bar (title, search,
 * notice icon with a message count), a tab indicator above a ViewPager, and a floating action
 * button. The inflate overloads build the tree and call bind. bind resolves the children by ID in
 * declaration order and uses the root itself as contentLayout. Any missing child aborts binding
 * with a NullPointerException that names it. All fields are final and set only in the constructor.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirozo.app.R;
import com.mirozo.app.widget.magicIndicator.MagicIndicator;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class FragmentCommunityNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionbarLayout;

  /**
   * Declared as RoundTextView. findChildViewById is generic, so if the layout declares a different
   * view class under this ID, the assignment in bind throws ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final RoundTextView actionbarMsgCount;

  @NonNull
  public final RelativeLayout actionbarNotice;

  @NonNull
  public final ImageView actionbarNoticeImg;

  @NonNull
  public final ImageView actionbarSearch;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView articleCategory;

  /**
   * Refers to the same object as rootView, because bind assigns the root here without any lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FloatingActionButton issueBtn;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCommunityNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionbarLayout, @NonNull RoundTextView actionbarMsgCount,
      @NonNull RelativeLayout actionbarNotice, @NonNull ImageView actionbarNoticeImg,
      @NonNull ImageView actionbarSearch, @NonNull TextView actionbarTitle,
      @NonNull ImageView articleCategory, @NonNull RelativeLayout contentLayout,
      @NonNull FloatingActionButton issueBtn, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.actionbarMsgCount = actionbarMsgCount;
    this.actionbarNotice = actionbarNotice;
    this.actionbarNoticeImg = actionbarNoticeImg;
    this.actionbarSearch = actionbarSearch;
    this.actionbarTitle = actionbarTitle;
    this.articleCategory = articleCategory;
    this.contentLayout = contentLayout;
    this.issueBtn = issueBtn;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. A non-null parent
    // still lets the inflater create matching layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_community_new, parent, false);
    // The root is added to the parent only when asked, after inflation, so bind always searches
    // the fragment's own tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, then breaks out of this block on null. The code
    // after the block runs only when some view is missing.
    missingId: {
      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_msg_count;
      RoundTextView actionbarMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMsgCount == null) {
        break missingId;
      }

      id = R.id.actionbar_notice;
      RelativeLayout actionbarNotice = ViewBindings.findChildViewById(rootView, id);
      if (actionbarNotice == null) {
        break missingId;
      }

      id = R.id.actionbar_notice_img;
      ImageView actionbarNoticeImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarNoticeImg == null) {
        break missingId;
      }

      id = R.id.actionbar_search;
      ImageView actionbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSearch == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.article_category;
      ImageView articleCategory = ViewBindings.findChildViewById(rootView, id);
      if (articleCategory == null) {
        break missingId;
      }

      // There is no ID lookup, so id stays R.id.article_category. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.issue_btn;
      FloatingActionButton issueBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueBtn == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. Both this value and contentLayout end
      // up as the same RelativeLayout.
      return new FragmentCommunityNewBinding((RelativeLayout) rootView, actionbarLayout,
          actionbarMsgCount, actionbarNotice, actionbarNoticeImg, actionbarSearch, actionbarTitle,
          articleCategory, contentLayout, issueBtn, magicIndicator, viewPager);
    }
    // For example, if magic_indicator is absent, id is R.id.magic_indicator. getResourceName turns
    // it into a package:id/magic_indicator style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
