/*
 * Binds the view_fight_group_team_dialog layout to public final fields: a LinearLayout root
 * holding two RecyclerViews, the blue_num and red_num TextViews, and two ImageViews. Both inflate
 * overloads lead into bind. bind looks up each child by id in a fixed order and throws on the
 * first one missing, so a returned binding always has every field set. deviceSettingLayout is not
 * a child but the root itself.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewFightGroupTeamDialogBinding implements ViewBinding {
  /**
   * This is the same object as deviceSettingLayout; getRoot() returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blueNum;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout deviceSettingLayout;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  @NonNull
  public final TextView redNum;

  @NonNull
  public final ImageView sureBtn;

  private ViewFightGroupTeamDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blueNum, @NonNull ImageView closeImg,
      @NonNull LinearLayout deviceSettingLayout, @NonNull LinearLayout numLayout,
      @NonNull RecyclerView recyclerViewA, @NonNull RecyclerView recyclerViewB,
      @NonNull TextView redNum, @NonNull ImageView sureBtn) {
    this.rootView = rootView;
    this.blueNum = blueNum;
    this.closeImg = closeImg;
    this.deviceSettingLayout = deviceSettingLayout;
    this.numLayout = numLayout;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.redNum = redNum;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightGroupTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightGroupTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so that inflate returns the new root rather
    // than the parent. The root is then attached by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fight_group_team_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightGroupTeamDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When any lookup returns null, the break leaves this block with id still holding the id that
    // failed. The remaining lookups are skipped, and the lines after the block report that id.
    missingId: {
      id = R.id.blue_num;
      TextView blueNum = ViewBindings.findChildViewById(rootView, id);
      if (blueNum == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // The cast sits between lookups. If blue_num or close_img is missing, the
      // NullPointerException comes first; only otherwise does a root that is not a LinearLayout
      // fail here with ClassCastException.
      LinearLayout deviceSettingLayout = (LinearLayout) rootView;

      id = R.id.num_layout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      // findChildViewById returns null when no descendant has the id. A view that has the id but
      // is of another type fails the implicit cast with ClassCastException instead of taking the
      // missing-view path.
      id = R.id.recyclerView_A;
      RecyclerView recyclerViewA = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewA == null) {
        break missingId;
      }

      id = R.id.recyclerView_B;
      RecyclerView recyclerViewB = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewB == null) {
        break missingId;
      }

      id = R.id.red_num;
      TextView redNum = ViewBindings.findChildViewById(rootView, id);
      if (redNum == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      ImageView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      return new ViewFightGroupTeamDialogBinding((LinearLayout) rootView, blueNum, closeImg,
          deviceSettingLayout, numLayout, recyclerViewA, recyclerViewB, redNum, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
