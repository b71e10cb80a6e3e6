/*
 * Binds the header layout view_vip_pay_header, a LinearLayout root with eighteen named children,
 * to typed final fields. Callers obtain an instance through inflate, which inflates the layout and
 * then calls bind, or by passing an existing root to bind. bind walks the IDs in a fixed order and
 * stops at the first one it cannot find, reporting that one by resource name; only when all
 * eighteen are present is the private constructor called. No listener, adapter or text is set
 * here, so all state on these views comes from the caller.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewVipPayHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID inside the root, like every field except the root itself; nothing in the shown
   * code links it to coinChoose.
   */
  @NonNull
  public final RadioButton aliPay;

  @NonNull
  public final LinearLayout automaticRenewalLayout;

  @NonNull
  public final RadioGroup coinChoose;

  @NonNull
  public final LinearLayout headerMsgLayout;

  /**
   * Declared with the custom RoundLinearLayout type, so the view under header_top_layout must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout headerTopLayout;

  /**
   * Nothing here sets an adapter or layout manager, so the list shows no items until the caller
   * provides both.
   */
  @NonNull
  public final RecyclerView horizontalRecyclerview;

  @NonNull
  public final LinearLayout meHeaderLayout;

  @NonNull
  public final TextView menuDescription;

  @NonNull
  public final TextView menuTitle;

  /**
   * Typed as TextViewFixTouchConsume; a plain TextView under open_renewal_text would fail the cast
   * in bind.
   */
  @NonNull
  public final TextViewFixTouchConsume openRenewalText;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final TextView vipRule;

  @NonNull
  public final ImageView vipTag;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final RadioButton wxPay;

  /**
   * Private; the argument order must match the call at the end of bind, since many parameters
   * share the same type and a swap would compile without error.
   */
  private ViewVipPayHeaderBinding(@NonNull LinearLayout rootView, @NonNull RadioButton aliPay,
      @NonNull LinearLayout automaticRenewalLayout, @NonNull RadioGroup coinChoose,
      @NonNull LinearLayout headerMsgLayout, @NonNull RoundLinearLayout headerTopLayout,
      @NonNull RecyclerView horizontalRecyclerview, @NonNull LinearLayout meHeaderLayout,
      @NonNull TextView menuDescription, @NonNull TextView menuTitle,
      @NonNull TextViewFixTouchConsume openRenewalText, @NonNull TextView userId,
      @NonNull TextView userName, @NonNull ImageView userPhoto, @NonNull ImageView vipImg,
      @NonNull TextView vipRule, @NonNull ImageView vipTag, @NonNull TextView vipText,
      @NonNull RadioButton wxPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.automaticRenewalLayout = automaticRenewalLayout;
    this.coinChoose = coinChoose;
    this.headerMsgLayout = headerMsgLayout;
    this.headerTopLayout = headerTopLayout;
    this.horizontalRecyclerview = horizontalRecyclerview;
    this.meHeaderLayout = meHeaderLayout;
    this.menuDescription = menuDescription;
    this.menuTitle = menuTitle;
    this.openRenewalText = openRenewalText;
    this.userId = userId;
    this.userName = userName;
    this.userPhoto = userPhoto;
    this.vipImg = vipImg;
    this.vipRule = vipRule;
    this.vipTag = vipTag;
    this.vipText = vipText;
    this.wxPay = wxPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipPayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the root are dropped until the caller
    // sets layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipPayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, addView below
    // attaches the view, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_vip_pay_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipPayHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and break at the first miss, so if several IDs are missing only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.ali_pay;
      // findChildViewById returns a generic type, so this assignment casts to RadioButton; a view
      // of a different class under ali_pay throws ClassCastException here instead of the
      // missing-view error.
      RadioButton aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.automatic_renewal_layout;
      LinearLayout automaticRenewalLayout = ViewBindings.findChildViewById(rootView, id);
      if (automaticRenewalLayout == null) {
        break missingId;
      }

      id = R.id.coin_choose;
      RadioGroup coinChoose = ViewBindings.findChildViewById(rootView, id);
      if (coinChoose == null) {
        break missingId;
      }

      id = R.id.header_msg_layout;
      LinearLayout headerMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerMsgLayout == null) {
        break missingId;
      }

      id = R.id.header_top_layout;
      // Same cast rule applies to every custom widget type below, including
      // TextViewFixTouchConsume.
      RoundLinearLayout headerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTopLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_recyclerview;
      RecyclerView horizontalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerview == null) {
        break missingId;
      }

      id = R.id.me_header_layout;
      LinearLayout meHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (meHeaderLayout == null) {
        break missingId;
      }

      id = R.id.menu_description;
      TextView menuDescription = ViewBindings.findChildViewById(rootView, id);
      if (menuDescription == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.open_renewal_text;
      TextViewFixTouchConsume openRenewalText = ViewBindings.findChildViewById(rootView, id);
      if (openRenewalText == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_rule;
      TextView vipRule = ViewBindings.findChildViewById(rootView, id);
      if (vipRule == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      RadioButton wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      // All eighteen views are non-null at this point; the root must be a LinearLayout or the cast
      // throws.
      return new ViewVipPayHeaderBinding((LinearLayout) rootView, aliPay, automaticRenewalLayout,
          coinChoose, headerMsgLayout, headerTopLayout, horizontalRecyclerview, meHeaderLayout,
          menuDescription, menuTitle, openRenewalText, userId, userName, userPhoto, vipImg, vipRule,
          vipTag, vipText, wxPay);
    }
    // Example: with user_name and vip_rule both missing, the break happens at user_name, so the
    // message names only that ID, as in com.mirozo.app:id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
