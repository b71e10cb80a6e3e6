/*
 * Binds the many input views of the create-fight layout to typed final fields, so an activity can
 * fill, read and clear them without looking each one up. inflate builds the tree from
 * R.layout.activity_create_fight and passes it to bind, or bind is called on an existing tree.
 * bind looks up 23 required children one after another. It fails on the first that is absent, and
 * otherwise passes all of them, with the root, to the private constructor. The instance holds only
 * these references, and getRoot returns the view to set as the activity's content.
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

public final class ActivityCreateFightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * deleteCode, deleteCount, deleteFence and deleteMap are separate ImageView fields. Each is
   * filled from its own id, so the four cannot be told apart by type alone.
   */
  @NonNull
  public final ImageView deleteCode;

  @NonNull
  public final ImageView deleteCount;

  @NonNull
  public final ImageView deleteFence;

  @NonNull
  public final ImageView deleteMap;

  @NonNull
  public final TextView fightRule;

  @NonNull
  public final TextView fightTip;

  /**
   * finishCode, killCount, selectFence, selectMap and selectTime each have their own LinearLayout
   * field. selectLife and selectType have no such field, and selectLife is paired with
   * selectLifeImg instead.
   */
  @NonNull
  public final EditText finishCode;

  @NonNull
  public final LinearLayout finishCodeLayout;

  @NonNull
  public final EditText killCount;

  @NonNull
  public final LinearLayout killCountLayout;

  @NonNull
  public final EditText selectFence;

  @NonNull
  public final LinearLayout selectFenceLayout;

  @NonNull
  public final EditText selectLife;

  @NonNull
  public final ImageView selectLifeImg;

  @NonNull
  public final EditText selectMap;

  @NonNull
  public final LinearLayout selectMapLayout;

  @NonNull
  public final EditText selectTime;

  @NonNull
  public final LinearLayout selectTimeLayout;

  @NonNull
  public final EditText selectType;

  @NonNull
  public final Button setupBtn;

  /**
   * Many parameters share a type: seven EditText, five ImageView counting actionbarBack, six
   * LinearLayout counting the root, and three TextView. Reordering arguments in the call from bind
   * would still compile and would silently put the wrong view in a field, so the call must follow
   * this parameter order.
   */
  private ActivityCreateFightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView deleteCode, @NonNull ImageView deleteCount,
      @NonNull ImageView deleteFence, @NonNull ImageView deleteMap, @NonNull TextView fightRule,
      @NonNull TextView fightTip, @NonNull EditText finishCode,
      @NonNull LinearLayout finishCodeLayout, @NonNull EditText killCount,
      @NonNull LinearLayout killCountLayout, @NonNull EditText selectFence,
      @NonNull LinearLayout selectFenceLayout, @NonNull EditText selectLife,
      @NonNull ImageView selectLifeImg, @NonNull EditText selectMap,
      @NonNull LinearLayout selectMapLayout, @NonNull EditText selectTime,
      @NonNull LinearLayout selectTimeLayout, @NonNull EditText selectType, @NonNull Button setupBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.deleteCode = deleteCode;
    this.deleteCount = deleteCount;
    this.deleteFence = deleteFence;
    this.deleteMap = deleteMap;
    this.fightRule = fightRule;
    this.fightTip = fightTip;
    this.finishCode = finishCode;
    this.finishCodeLayout = finishCodeLayout;
    this.killCount = killCount;
    this.killCountLayout = killCountLayout;
    this.selectFence = selectFence;
    this.selectFenceLayout = selectFenceLayout;
    this.selectLife = selectLife;
    this.selectLifeImg = selectLifeImg;
    this.selectMap = selectMap;
    this.selectMapLayout = selectMapLayout;
    this.selectTime = selectTime;
    this.selectTimeLayout = selectTimeLayout;
    this.selectType = selectType;
    this.setupBtn = setupBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFightBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a container, so the root gets layout params only once the
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the inflater builds layout params for that
    // parent type but returns the layout's own root rather than the parent. The explicit addView
    // then attaches it when asked, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the 23 lookups writes its id before searching, so leaving the block early leaves id
    // on the first view that is absent, and the lookups after it never run. Lookups follow the
    // order of the field names. For example, if every view up to kill_count_layout is found but
    // select_fence is absent, id ends as R.id.select_fence.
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

      id = R.id.delete_code;
      ImageView deleteCode = ViewBindings.findChildViewById(rootView, id);
      if (deleteCode == null) {
        break missingId;
      }

      id = R.id.delete_count;
      ImageView deleteCount = ViewBindings.findChildViewById(rootView, id);
      if (deleteCount == null) {
        break missingId;
      }

      id = R.id.delete_fence;
      ImageView deleteFence = ViewBindings.findChildViewById(rootView, id);
      if (deleteFence == null) {
        break missingId;
      }

      id = R.id.delete_map;
      ImageView deleteMap = ViewBindings.findChildViewById(rootView, id);
      if (deleteMap == null) {
        break missingId;
      }

      id = R.id.fight_rule;
      TextView fightRule = ViewBindings.findChildViewById(rootView, id);
      if (fightRule == null) {
        break missingId;
      }

      id = R.id.fight_tip;
      TextView fightTip = ViewBindings.findChildViewById(rootView, id);
      if (fightTip == null) {
        break missingId;
      }

      id = R.id.finish_code;
      // findChildViewById is generic, so the type check happens at each assignment. If the view
      // with this id is not an EditText, the result is ClassCastException, not the missing-view
      // exception.
      EditText finishCode = ViewBindings.findChildViewById(rootView, id);
      if (finishCode == null) {
        break missingId;
      }

      id = R.id.finish_code_layout;
      LinearLayout finishCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishCodeLayout == null) {
        break missingId;
      }

      id = R.id.kill_count;
      EditText killCount = ViewBindings.findChildViewById(rootView, id);
      if (killCount == null) {
        break missingId;
      }

      id = R.id.kill_count_layout;
      LinearLayout killCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (killCountLayout == null) {
        break missingId;
      }

      id = R.id.select_fence;
      EditText selectFence = ViewBindings.findChildViewById(rootView, id);
      if (selectFence == null) {
        break missingId;
      }

      id = R.id.select_fence_layout;
      LinearLayout selectFenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFenceLayout == null) {
        break missingId;
      }

      id = R.id.select_life;
      EditText selectLife = ViewBindings.findChildViewById(rootView, id);
      if (selectLife == null) {
        break missingId;
      }

      // select_life_img is looked up separately from select_life, and both are required, so a
      // layout lacking the icon fails even when the text field exists.
      id = R.id.select_life_img;
      ImageView selectLifeImg = ViewBindings.findChildViewById(rootView, id);
      if (selectLifeImg == null) {
        break missingId;
      }

      id = R.id.select_map;
      EditText selectMap = ViewBindings.findChildViewById(rootView, id);
      if (selectMap == null) {
        break missingId;
      }

      id = R.id.select_map_layout;
      LinearLayout selectMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectMapLayout == null) {
        break missingId;
      }

      id = R.id.select_time;
      EditText selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.select_time_layout;
      LinearLayout selectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLayout == null) {
        break missingId;
      }

      id = R.id.select_type;
      EditText selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.setup_btn;
      // The Button cast happens on assignment as well, so a plain TextView with the setup_btn id
      // would throw ClassCastException here.
      Button setupBtn = ViewBindings.findChildViewById(rootView, id);
      if (setupBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 23 children are found, so a missing child
      // is reported before a root of the wrong type.
      return new ActivityCreateFightBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, deleteCode, deleteCount, deleteFence, deleteMap, fightRule, fightTip,
          finishCode, finishCodeLayout, killCount, killCountLayout, selectFence, selectFenceLayout,
          selectLife, selectLifeImg, selectMap, selectMapLayout, selectTime, selectTimeLayout,
          selectType, setupBtn);
    }
    // getResourceName converts the numeric id into its package:type/name form so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
