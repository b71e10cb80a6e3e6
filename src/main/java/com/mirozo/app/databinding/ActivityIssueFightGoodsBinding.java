/*
 * Binds the activity_issue_fight_goods layout to typed, non-null references to its root
 * LinearLayout and fifteen child views. Both inflate overloads inflate the layout detached and
 * hand its root to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one absent. It then builds the binding through the private constructor, or throws naming
 * the missing ID. Every field is final, so a binding always refers to the same views for its whole
 * life.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityIssueFightGoodsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same view passed to bind, so bind fails with a
   * ClassCastException if that view is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final EditText description;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsType;

  @NonNull
  public final TextView imgNum;

  @NonNull
  public final Button issueBtn;

  @NonNull
  public final EditText price;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final EditText session;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView takeImg;

  @NonNull
  public final EditText title;

  private ActivityIssueFightGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView addImg, @NonNull EditText description,
      @NonNull ImageView goodsImg, @NonNull TextView goodsType, @NonNull TextView imgNum,
      @NonNull Button issueBtn, @NonNull EditText price, @NonNull LinearLayout scrollLayout,
      @NonNull EditText session, @NonNull LinearLayout sessionLayout, @NonNull TextView takeImg,
      @NonNull EditText title) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.addImg = addImg;
    this.description = description;
    this.goodsImg = goodsImg;
    this.goodsType = goodsType;
    this.imgNum = imgNum;
    this.issueBtn = issueBtn;
    this.price = price;
    this.scrollLayout = scrollLayout;
    this.session = session;
    this.sessionLayout = sessionLayout;
    this.takeImg = takeImg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   * The caller must attach getRoot() itself, for example by passing it to setContentView.
   */
  @NonNull
  public static ActivityIssueFightGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityIssueFightGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout's own root. With true it would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_issue_fight_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order below, so when several views are missing, the error names the earliest
   * in this sequence. findChildViewById searches the descendants of rootView.
   */
  @NonNull
  public static ActivityIssueFightGoodsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that failed and the
    // error path can name it.
    int id;
    // The labeled block acts as a jump target: any null lookup breaks straight to the exception
    // below, skipping the constructor call.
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

      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.goods_img;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_type;
      TextView goodsType = ViewBindings.findChildViewById(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      id = R.id.img_num;
      TextView imgNum = ViewBindings.findChildViewById(rootView, id);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.issue_btn;
      Button issueBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueBtn == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.session;
      EditText session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.session_layout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.take_img;
      TextView takeImg = ViewBindings.findChildViewById(rootView, id);
      if (takeImg == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root itself is not looked up, only
      // cast.
      return new ActivityIssueFightGoodsBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, addImg, description, goodsImg, goodsType, imgNum,
          issueBtn, price, scrollLayout, session, sessionLayout, takeImg, title);
    }
    // getResourceName returns the full package:type/entry form, so a missing goods_type view
    // yields a message ending in ":id/goods_type".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
