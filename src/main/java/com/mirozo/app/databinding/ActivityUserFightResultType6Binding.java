/*
 * Binds the type-6 fight-result layout: inflate builds the view tree from the layout resource and
 * passes its root to bind, which finds thirteen required children by id and returns a binding
 * holding all of them. The first missing id aborts bind with a NullPointerException that names the
 * resource. The custom RoundTextView and ShapeImageView types must match what the layout actually
 * declares for those ids.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * All fields are final and non-null once built, because the private constructor is called only
 * from bind after every lookup has succeeded.
 */
public final class ActivityUserFightResultType6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final LinearLayout eventBtnLayout;

  @NonNull
  public final ImageView fightTypeTranImg;

  @NonNull
  public final ImageView refreshBtn;

  /**
   * Declared as the custom RoundTextView, so the layout element with this id must be that class or
   * a subclass, or the cast in bind fails.
   */
  @NonNull
  public final RoundTextView shareBtn;

  @NonNull
  public final RoundTextView sureBtn;

  @NonNull
  public final TextView userExp;

  @NonNull
  public final ShapeImageView userImg;

  @NonNull
  public final RelativeLayout userMsgLayout;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityUserFightResultType6Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull TextView clubName,
      @NonNull LinearLayout eventBtnLayout, @NonNull ImageView fightTypeTranImg,
      @NonNull ImageView refreshBtn, @NonNull RoundTextView shareBtn,
      @NonNull RoundTextView sureBtn, @NonNull TextView userExp, @NonNull ShapeImageView userImg,
      @NonNull RelativeLayout userMsgLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.clubName = clubName;
    this.eventBtnLayout = eventBtnLayout;
    this.fightTypeTranImg = fightTypeTranImg;
    this.refreshBtn = refreshBtn;
    this.shareBtn = shareBtn;
    this.sureBtn = sureBtn;
    this.userExp = userExp;
    this.userImg = userImg;
    this.userMsgLayout = userMsgLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFightResultType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView below
   * dereferences it.
   */
  @NonNull
  public static ActivityUserFightResultType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned View is this layout's own root, which
    // bind needs; the parent is used only to derive layout params.
    View root = inflater.inflate(R.layout.activity_user_fight_result_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in declaration order, stopping at the first null. On success it casts
   * rootView to LinearLayout, so a root of a different class throws ClassCastException instead of
   * returning.
   */
  @NonNull
  public static ActivityUserFightResultType6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves it pointing at the failed view; for
      // example, a layout lacking sure_btn exits with id equal to R.id.sure_btn, after the eight
      // earlier views were found.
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

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.event_btn_layout;
      LinearLayout eventBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventBtnLayout == null) {
        break missingId;
      }

      id = R.id.fight_type_tran_img;
      ImageView fightTypeTranImg = ViewBindings.findChildViewById(rootView, id);
      if (fightTypeTranImg == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      RoundTextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.user_exp;
      TextView userExp = ViewBindings.findChildViewById(rootView, id);
      if (userExp == null) {
        break missingId;
      }

      id = R.id.user_img;
      // The generic lookup is cast to ShapeImageView at this assignment, so a plain ImageView with
      // this id would throw ClassCastException, not return null.
      ShapeImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_msg_layout;
      RelativeLayout userMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMsgLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityUserFightResultType6Binding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, clubName, eventBtnLayout, fightTypeTranImg, refreshBtn,
          shareBtn, sureBtn, userExp, userImg, userMsgLayout, userName);
    }
    // Turns the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
