/*
 * Gives typed access to the income history screen. Its LinearLayout root contains an action bar, a
 * coordinator layout with an app bar, a SwipeRefreshLayout, a ViewPager, an EditText and several
 * text views. Callers reach these views only through inflate or bind. bind checks all fifteen
 * children in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first absent id. Lookups search below each child of the root, so views nested inside
 * the coordinator or app bar are found by id wherever they sit in the tree.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.magicIndicator.MagicIndicator;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityIncomeHistoryBinding implements ViewBinding {
  /**
   * Only rootView comes from the argument to bind, by cast. coordinatorLayout and
   * swipeRefreshLayout are separate views found by id below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView allApply;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RoundTextView apply;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText income;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView myAccount;

  /**
   * Declared as the app's TextViewFixTouchConsume, so the layout must use that class or a subclass
   * under reply_content. Otherwise the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextViewFixTouchConsume replyContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView usablePrice;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root and all fifteen views in declaration order. bind is the only caller, so adding
   * a view means extending both this signature and the call in bind.
   */
  private ActivityIncomeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull TextView allApply, @NonNull AppBarLayout appbarLayout, @NonNull RoundTextView apply,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText income,
      @NonNull MagicIndicator indicator, @NonNull TextView myAccount,
      @NonNull TextViewFixTouchConsume replyContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView usablePrice,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.allApply = allApply;
    this.appbarLayout = appbarLayout;
    this.apply = apply;
    this.coordinatorLayout = coordinatorLayout;
    this.income = income;
    this.indicator = indicator;
    this.myAccount = myAccount;
    this.replyContent = replyContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.usablePrice = usablePrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent layout params until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityIncomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind always runs on the inflated root. An inflater told to
    // attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_income_history, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeHistoryBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on an early exit, it identifies the view that was not
    // found.
    int id;
    // The fifteen checks run in sequence. For example, if every view is present except view_pager,
    // fourteen lookups succeed, the fifteenth breaks out and the exception names view_pager.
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

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.all_apply;
      TextView allApply = ViewBindings.findChildViewById(rootView, id);
      if (allApply == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.apply;
      RoundTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.income;
      EditText income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.my_account;
      TextView myAccount = ViewBindings.findChildViewById(rootView, id);
      if (myAccount == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextViewFixTouchConsume replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.usable_price;
      TextView usablePrice = ViewBindings.findChildViewById(rootView, id);
      if (usablePrice == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every reference is non-null here. The root cast assumes a LinearLayout root, matching the
      // return type of getRoot.
      return new ActivityIncomeHistoryBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, allApply, appbarLayout, apply,
          coordinatorLayout, income, indicator, myAccount, replyContent, swipeRefreshLayout,
          usablePrice, viewPager);
    }
    // Reached only through a break. getResourceName maps the numeric id back to its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
