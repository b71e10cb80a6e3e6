/*
 * Binds the activity_me_setting layout: a LinearLayout root with a FrameLayout action bar, a back
 * image, a title, a cache-size text and a column of LinearLayout rows for the settings entries.
 * inflate builds the tree from the layout resource and hands it to bind, and bind can also be
 * called on its own with an already inflated root. bind looks up all thirteen children in a fixed
 * order and stops at the first missing one, reporting its resource name, so every public field of
 * a built instance is non-null. The fields are final and set once in the private constructor, so
 * the binding never points at views from a different tree.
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

public final class ActivityMeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutQzq;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout exitAccount;

  @NonNull
  public final LinearLayout feedBack;

  @NonNull
  public final LinearLayout newsNotice;

  @NonNull
  public final LinearLayout permissionManage;

  @NonNull
  public final LinearLayout privacyRule;

  private ActivityMeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutQzq, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull TextView cacheSize, @NonNull LinearLayout changePassword,
      @NonNull LinearLayout checkUpdate, @NonNull LinearLayout clearCache,
      @NonNull LinearLayout exitAccount, @NonNull LinearLayout feedBack,
      @NonNull LinearLayout newsNotice, @NonNull LinearLayout permissionManage,
      @NonNull LinearLayout privacyRule) {
    this.rootView = rootView;
    this.aboutQzq = aboutQzq;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.cacheSize = cacheSize;
    this.changePassword = changePassword;
    this.checkUpdate = checkUpdate;
    this.clearCache = clearCache;
    this.exitAccount = exitAccount;
    this.feedBack = feedBack;
    this.newsNotice = newsNotice;
    this.permissionManage = permissionManage;
    this.privacyRule = privacyRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast to LinearLayout in bind; the cast there throws if the layout's top
    // element is some other type.
    return this.rootView;
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates from the given inflater and into the parent if required.
   */
  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching is done separately so that bind runs on
    // the same root in both cases.
    final View root = inflater.inflate(R.layout.activity_me_setting, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeSettingBinding bind(@NonNull View root) {
    int id;
    // The lookup order fixes which id gets reported: if both about_qzq and privacy_rule were
    // missing, only about_qzq would be named, because the first null breaks out of the block.
    missingId: {
      id = R.id.about_qzq;
      LinearLayout aboutQzq = ViewBindings.findChildViewById(root, id);
      if (aboutQzq == null) {
        break missingId;
      }

      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(root, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      // The declared type must match the element in this layout; here the action bar is a
      // FrameLayout, and a different view type under this id would fail with a cast error instead
      // of the missing-view error.
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(root, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(root, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.cache_size;
      // cacheSize is a TextView, unlike the LinearLayout rows around it, so callers can set its
      // text directly.
      TextView cacheSize = ViewBindings.findChildViewById(root, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.change_password;
      LinearLayout changePassword = ViewBindings.findChildViewById(root, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.check_update;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(root, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(root, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.exit_account;
      LinearLayout exitAccount = ViewBindings.findChildViewById(root, id);
      if (exitAccount == null) {
        break missingId;
      }

      id = R.id.feed_back;
      LinearLayout feedBack = ViewBindings.findChildViewById(root, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.news_notice;
      LinearLayout newsNotice = ViewBindings.findChildViewById(root, id);
      if (newsNotice == null) {
        break missingId;
      }

      id = R.id.permission_manage;
      LinearLayout permissionManage = ViewBindings.findChildViewById(root, id);
      if (permissionManage == null) {
        break missingId;
      }

      id = R.id.privacy_rule;
      LinearLayout privacyRule = ViewBindings.findChildViewById(root, id);
      if (privacyRule == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the arguments must stay in the
      // constructor's parameter order, since several share the LinearLayout type and a swap would
      // still compile.
      return new ActivityMeSettingBinding((LinearLayout) root, aboutQzq, actionbarBack,
          actionbarLayout, actionbarTitle, cacheSize, changePassword, checkUpdate, clearCache,
          exitAccount, feedBack, newsNotice, permissionManage, privacyRule);
    }
    // id holds the last value assigned before the break, so the name fetched here is that of the
    // first view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
