/*
 * Binds the activity_create_target_room layout to typed fields, so calling code can reach its
 * views without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be called directly on a tree inflated elsewhere: it looks up each required
 * child by id in a fixed order and fails on the first one that is absent. The root must be a
 * LinearLayout, and it serves both as getRoot's result and as recyclerLayout. All fields are final
 * and set once in the private constructor, so a binding never changes which views it points at.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomViewPager.FitViewPager;

public final class ActivityCreateTargetRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final Button actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView allTargetMsg;

  @NonNull
  public final LinearLayout allTargetMsgLayout;

  @NonNull
  public final RadioGroup controlChoose;

  @NonNull
  public final LinearLayout createHeaderLayout;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView mode;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final RecyclerView selectRecycler;

  @NonNull
  public final TextView selectTargetMsg;

  @NonNull
  public final LinearLayout selectTargetMsgLayout;

  @NonNull
  public final TextView socketTip;

  @NonNull
  public final TextView targetTips;

  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final RadioButton userControl;

  @NonNull
  public final LinearLayout viewpagerLayout;

  @NonNull
  public final FitViewPager vp;

  @NonNull
  public final RadioButton webControl;

  /**
   * Private, so instances come only from bind, which has already found every argument; no caller
   * can build a binding with some views missing.
   */
  private ActivityCreateTargetRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull Button actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull TextView allTargetMsg, @NonNull LinearLayout allTargetMsgLayout,
      @NonNull RadioGroup controlChoose, @NonNull LinearLayout createHeaderLayout,
      @NonNull EditText groupName, @NonNull ImageView leftBtn, @NonNull TextView mode,
      @NonNull LinearLayout recyclerLayout,
      @NonNull ImageView rightBtn, @NonNull RecyclerView selectRecycler,
      @NonNull TextView selectTargetMsg, @NonNull LinearLayout selectTargetMsgLayout,
      @NonNull TextView socketTip, @NonNull TextView targetTips, @NonNull RelativeLayout tipsLayout,
      @NonNull RadioButton userControl, @NonNull LinearLayout viewpagerLayout,
      @NonNull FitViewPager vp, @NonNull RadioButton webControl) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.allTargetMsg = allTargetMsg;
    this.allTargetMsgLayout = allTargetMsgLayout;
    this.controlChoose = controlChoose;
    this.createHeaderLayout = createHeaderLayout;
    this.groupName = groupName;
    this.leftBtn = leftBtn;
    this.mode = mode;
    this.recyclerLayout = recyclerLayout;
    this.rightBtn = rightBtn;
    this.selectRecycler = selectRecycler;
    this.selectTargetMsg = selectTargetMsg;
    this.selectTargetMsgLayout = selectTargetMsgLayout;
    this.socketTip = socketTip;
    this.targetTips = targetTips;
    this.tipsLayout = tipsLayout;
    this.userControl = userControl;
    this.viewpagerLayout = viewpagerLayout;
    this.vp = vp;
    this.webControl = webControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTargetRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from its XML attributes until it is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTargetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: LayoutInflater then returns the inflated root instead of
    // the parent, which is what bind needs, while parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_create_target_room, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTargetRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so on any break the value left in id names exactly the
    // missing view. For example, if actionbar_title is absent, the first three lookups succeed and
    // id still holds R.id.actionbar_title when control reaches the throw.
    missingId: {
      id = R.id.actionbar_back;
      // The lookup is generic, so a view found under the right id but of another class fails here
      // with a ClassCastException instead of the missing-view error.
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
      Button actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.all_target_msg;
      TextView allTargetMsg = ViewBindings.findChildViewById(rootView, id);
      if (allTargetMsg == null) {
        break missingId;
      }

      id = R.id.all_target_msg_layout;
      LinearLayout allTargetMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTargetMsgLayout == null) {
        break missingId;
      }

      id = R.id.control_choose;
      RadioGroup controlChoose = ViewBindings.findChildViewById(rootView, id);
      if (controlChoose == null) {
        break missingId;
      }

      id = R.id.create_header_layout;
      LinearLayout createHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (createHeaderLayout == null) {
        break missingId;
      }

      id = R.id.group_name;
      EditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      // The root is cast only at this point, after eleven lookups. A root that is not a
      // LinearLayout throws ClassCastException, but only if those earlier views were all found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.select_recycler;
      RecyclerView selectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectRecycler == null) {
        break missingId;
      }

      id = R.id.select_target_msg;
      TextView selectTargetMsg = ViewBindings.findChildViewById(rootView, id);
      if (selectTargetMsg == null) {
        break missingId;
      }

      id = R.id.select_target_msg_layout;
      LinearLayout selectTargetMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTargetMsgLayout == null) {
        break missingId;
      }

      id = R.id.socket_tip;
      TextView socketTip = ViewBindings.findChildViewById(rootView, id);
      if (socketTip == null) {
        break missingId;
      }

      id = R.id.target_tips;
      TextView targetTips = ViewBindings.findChildViewById(rootView, id);
      if (targetTips == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.user_control;
      RadioButton userControl = ViewBindings.findChildViewById(rootView, id);
      if (userControl == null) {
        break missingId;
      }

      id = R.id.viewpager_layout;
      LinearLayout viewpagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      FitViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.web_control;
      RadioButton webControl = ViewBindings.findChildViewById(rootView, id);
      if (webControl == null) {
        break missingId;
      }

      // The root fills two constructor slots, rootView and recyclerLayout, so the binding holds
      // twenty-two looked-up children plus the root.
      return new ActivityCreateTargetRoomBinding(rootLayout, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, allTargetMsg, allTargetMsgLayout,
          controlChoose, createHeaderLayout, groupName, leftBtn, mode, rootLayout, rightBtn,
          selectRecycler, selectTargetMsg, selectTargetMsgLayout, socketTip, targetTips, tipsLayout,
          userControl, viewpagerLayout, vp, webControl);
    }
    // getResourceName turns the numeric id into its full resource name, ending in something like
    // id/socket_tip, so the message matches the XML id; it can itself throw if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the problem where the binding is created, before any caller can
    // dereference a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
