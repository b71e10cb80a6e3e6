/*
 * Wraps the target-result dialog layout. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id and passes them to the private constructor, so a binding only
 * ever exists with every field filled. The root LinearLayout is stored twice, once as rootView and
 * once as dialogLayout. If the layout lacks any of the ten looked-up children, bind throws instead
 * of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewTargetResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView againBtn;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than finding a
   * child with this id.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView shotCount;

  @NonNull
  public final TextView shotExp;

  @NonNull
  public final TextView shotGrade;

  @NonNull
  public final TextView shotTime;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  private ViewTargetResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView againBtn, @NonNull LinearLayout dialogLayout, @NonNull ImageView exitBtn,
      @NonNull TextView groupType, @NonNull ImageView shareBtn, @NonNull TextView shotCount,
      @NonNull TextView shotExp, @NonNull TextView shotGrade, @NonNull TextView shotTime,
      @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.againBtn = againBtn;
    this.dialogLayout = dialogLayout;
    this.exitBtn = exitBtn;
    this.groupType = groupType;
    this.shareBtn = shareBtn;
    this.shotCount = shotCount;
    this.shotExp = shotExp;
    this.shotGrade = shotGrade;
    this.shotTime = shotTime;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTargetResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTargetResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, and attaching happens in the next
    // step, so bind always receives the inflated root. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_target_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTargetResultDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break out of this block id names the
    // first missing view. Checks run in field order, so if both again_btn and user_name are
    // absent, the error reports again_btn.
    missingId: {
      id = R.id.again_btn;
      ImageView againBtn = ViewBindings.findChildViewById(rootView, id);
      if (againBtn == null) {
        break missingId;
      }

      // No lookup is needed here. The cast throws ClassCastException if the root is not a
      // LinearLayout, before any later child is checked.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.exit_btn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.group_type;
      TextView groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shot_count;
      TextView shotCount = ViewBindings.findChildViewById(rootView, id);
      if (shotCount == null) {
        break missingId;
      }

      id = R.id.shot_exp;
      TextView shotExp = ViewBindings.findChildViewById(rootView, id);
      if (shotExp == null) {
        break missingId;
      }

      id = R.id.shot_grade;
      TextView shotGrade = ViewBindings.findChildViewById(rootView, id);
      if (shotGrade == null) {
        break missingId;
      }

      id = R.id.shot_time;
      TextView shotTime = ViewBindings.findChildViewById(rootView, id);
      if (shotTime == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ViewTargetResultDialogBinding((LinearLayout) rootView, againBtn, dialogLayout,
          exitBtn, groupType, shareBtn, shotCount, shotExp, shotGrade, shotTime, userImg, userName);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, so the NullPointerException message tells which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
