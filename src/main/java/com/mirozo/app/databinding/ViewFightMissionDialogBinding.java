/*
 * Binds the view_fight_mission_dialog layout to typed fields: a LinearLayout root that also serves
 * as deviceSettingLayout, a RoundEditTextView, a RecyclerView, a ScrollView with a rule TextView,
 * and several ImageViews. Calls flow from inflate(inflater) to inflate(inflater, parent, attach)
 * to bind, or go straight to bind for an existing root. bind walks the child ids in declaration
 * order and builds the object only after every one resolves, so a caller never sees a half-filled
 * binding.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;

public final class ViewFightMissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeImg;

  /**
   * This is not a child view: bind assigns the root to it, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout deviceSettingLayout;

  @NonNull
  public final ImageView getImg;

  @NonNull
  public final RoundEditTextView missionEdit;

  @NonNull
  public final LinearLayout missionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView ruleLayout;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final ImageView shootImg;

  @NonNull
  public final ImageView sureBtn;

  private ViewFightMissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeImg,
      @NonNull LinearLayout deviceSettingLayout, @NonNull ImageView getImg,
      @NonNull RoundEditTextView missionEdit, @NonNull LinearLayout missionLayout,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView ruleLayout, @NonNull TextView ruleText,
      @NonNull ImageView shootImg, @NonNull ImageView sureBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeImg = closeImg;
    this.deviceSettingLayout = deviceSettingLayout;
    this.getImg = getImg;
    this.missionEdit = missionEdit;
    this.missionLayout = missionLayout;
    this.recyclerView = recyclerView;
    this.ruleLayout = ruleLayout;
    this.ruleText = ruleText;
    this.shootImg = shootImg;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightMissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its XML, so whoever adds it later
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightMissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the new root, which bind needs.
    // Attachment is done separately below.
    View root = inflater.inflate(R.layout.view_fight_mission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightMissionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first and then looks it up; on null, the break jumps past the return
    // to the exception, with id naming the missing view. For example, if mission_edit is absent,
    // bottom_layout, close_img and get_img are found, id holds R.id.mission_edit, and the message
    // names that resource.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a wrong root type surfaces as ClassCastException only
      // once bottom_layout and close_img exist.
      LinearLayout deviceSettingLayout = (LinearLayout) rootView;

      id = R.id.get_img;
      ImageView getImg = ViewBindings.findChildViewById(rootView, id);
      if (getImg == null) {
        break missingId;
      }

      id = R.id.mission_edit;
      RoundEditTextView missionEdit = ViewBindings.findChildViewById(rootView, id);
      if (missionEdit == null) {
        break missingId;
      }

      id = R.id.mission_layout;
      LinearLayout missionLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rule_layout;
      ScrollView ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.shoot_img;
      ImageView shootImg = ViewBindings.findChildViewById(rootView, id);
      if (shootImg == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      ImageView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // rootView is cast twice, here and for deviceSettingLayout, and both refer to the same view.
      return new ViewFightMissionDialogBinding((LinearLayout) rootView, bottomLayout, closeImg,
          deviceSettingLayout, getImg, missionEdit, missionLayout, recyclerView, ruleLayout,
          ruleText, shootImg, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
