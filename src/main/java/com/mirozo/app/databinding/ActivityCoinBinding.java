/*
 * Binds the activity_coin layout: action bar views, the ali_pay and wx_pay radio buttons with
 * their coin_choose group, a coin button, a coin_over text, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree from the layout and passes it to bind. bind checks
 * all eleven children by id before the private constructor stores them. The root view must be a
 * LinearLayout, and an absent child makes bind throw without creating a binding.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityCoinBinding implements ViewBinding {
  /**
   * Same view that bind received, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RadioButton aliPay;

  @NonNull
  public final Button coinBtn;

  @NonNull
  public final RadioGroup coinChoose;

  @NonNull
  public final TextView coinOver;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RadioButton wxPay;

  /**
   * Arguments are positional, and several share a type (actionbarRight and actionbarTitle are both
   * TextView, aliPay and wxPay both RadioButton), so swapping two of them in the call from bind
   * would still compile but wire the wrong views to the fields.
   */
  private ActivityCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull LinearLayout actionbarLayout, @NonNull TextView actionbarRight,
      @NonNull TextView actionbarTitle, @NonNull RadioButton aliPay, @NonNull Button coinBtn,
      @NonNull RadioGroup coinChoose, @NonNull TextView coinOver, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RadioButton wxPay) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.aliPay = aliPay;
    this.coinBtn = coinBtn;
    this.coinChoose = coinChoose;
    this.coinOver = coinOver;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wxPay = wxPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater; the root is added to parent by hand
    // below, so the value handed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.activity_coin, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found among rootView's
   * children; otherwise returns a binding whose fields are all non-null.
   */
  @NonNull
  public static ActivityCoinBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this block. id is set just before each lookup, so after a
    // break it names the view that was not found.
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
      TextView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.ali_pay;
      RadioButton aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.coin_btn;
      Button coinBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinBtn == null) {
        break missingId;
      }

      id = R.id.coin_choose;
      RadioGroup coinChoose = ViewBindings.findChildViewById(rootView, id);
      if (coinChoose == null) {
        break missingId;
      }

      id = R.id.coin_over;
      TextView coinOver = ViewBindings.findChildViewById(rootView, id);
      if (coinOver == null) {
        break missingId;
      }

      // Lookups are independent of each other; their order only decides which id is reported when
      // more than one is absent.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      RadioButton wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      // Needs a LinearLayout root, otherwise ClassCastException is thrown here after all lookups
      // have passed.
      return new ActivityCoinBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, aliPay, coinBtn, coinChoose, coinOver, recyclerView,
          swipeRefreshLayout, wxPay);
    }
    // Example: with coin_btn absent, the first five lookups succeed, id equals R.id.coin_btn, and
    // the exception message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
