/*
 * Holds typed references to the views of the item_cdb_target_device layout, so callers can reach
 * each child without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind checks every required child in a fixed order and builds the holder only once all are found,
 * so every public field is non-null for the life of the object. The root view doubles as
 * itemLayout, so getRoot and itemLayout return the same RoundRelativeLayout.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundRelativeLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * All references are final and set once in the private constructor, so an instance is obtained
 * only through bind and stays tied to the views it was bound to.
 */
public final class ItemCdbTargetDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object stored in itemLayout.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Typed as GifImageView rather than ImageView, so callers can use its GIF-specific API without a
   * cast.
   */
  @NonNull
  public final GifImageView animImg;

  @NonNull
  public final TextView bombCount;

  @NonNull
  public final TextView bombCountTitle;

  @NonNull
  public final FrameLayout bombLayout;

  @NonNull
  public final TextView bombShootCount;

  @NonNull
  public final TextView bombShootCountTitle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView brightness;

  @NonNull
  public final ImageView charge;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final RoundRelativeLayout itemLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView online;

  @NonNull
  public final ImageView onlineImg;

  @NonNull
  public final ImageView receive;

  @NonNull
  public final TextView roleStartEnd;

  @NonNull
  public final LinearLayout roleStateLayout;

  @NonNull
  public final TextView roleStateTitle;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView shootCount;

  @NonNull
  public final TextView shootCountTitle;

  @NonNull
  public final LinearLayout shootLayout;

  /**
   * Typed as RoundTextView despite the name, so text APIs apply to it rather than ImageView ones.
   */
  @NonNull
  public final RoundTextView targetImg;

  @NonNull
  public final FrameLayout targetImgLayout;

  @NonNull
  public final ImageView targetImgOut;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument was
   * found; it only stores references and performs no checks of its own.
   */
  private ItemCdbTargetDeviceBinding(@NonNull RoundRelativeLayout rootView, @NonNull TextView address,
      @NonNull GifImageView animImg, @NonNull TextView bombCount, @NonNull TextView bombCountTitle,
      @NonNull FrameLayout bombLayout, @NonNull TextView bombShootCount,
      @NonNull TextView bombShootCountTitle, @NonNull LinearLayout bottomLayout,
      @NonNull TextView brightness, @NonNull ImageView charge,
      @NonNull RoundRelativeLayout itemLayout, @NonNull View line1, @NonNull View line2,
      @NonNull TextView online, @NonNull ImageView onlineImg, @NonNull ImageView receive,
      @NonNull TextView roleStartEnd, @NonNull LinearLayout roleStateLayout,
      @NonNull TextView roleStateTitle, @NonNull ImageView settingBtn,
      @NonNull TextView shootCount, @NonNull TextView shootCountTitle,
      @NonNull LinearLayout shootLayout, @NonNull RoundTextView targetImg,
      @NonNull FrameLayout targetImgLayout, @NonNull ImageView targetImgOut,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.address = address;
    this.animImg = animImg;
    this.bombCount = bombCount;
    this.bombCountTitle = bombCountTitle;
    this.bombLayout = bombLayout;
    this.bombShootCount = bombShootCount;
    this.bombShootCountTitle = bombShootCountTitle;
    this.bottomLayout = bottomLayout;
    this.brightness = brightness;
    this.charge = charge;
    this.itemLayout = itemLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.online = online;
    this.onlineImg = onlineImg;
    this.receive = receive;
    this.roleStartEnd = roleStartEnd;
    this.roleStateLayout = roleStateLayout;
    this.roleStateTitle = roleStateTitle;
    this.settingBtn = settingBtn;
    this.shootCount = shootCount;
    this.shootCountTitle = shootCountTitle;
    this.shootLayout = shootLayout;
    this.targetImg = targetImg;
    this.targetImgLayout = targetImgLayout;
    this.targetImgOut = targetImgOut;
    this.topLayout = topLayout;
  }

  /**
   * Returns the top-level view required by the ViewBinding contract; this is what a caller adds to
   * a container when it inflated without attaching.
   */
  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the root XML element
   * are not resolved against any parent.
   */
  @NonNull
  public static ItemCdbTargetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbTargetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false: parent only supplies layout parameters, and attaching is
    // done separately below, so inflate returns the layout root itself and bind receives that root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_cdb_target_device, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbTargetDeviceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below names.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw, so
    // reaching the end of all lookups is the only way to get an instance.
    missingId: {
      // Each step sets id before searching. For example, if address is found but anim_img is not,
      // id equals R.id.anim_img when the break happens, and that name is reported. Lookups run in
      // this fixed order, so only the first missing view is named even if several are absent.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.anim_img;
      GifImageView animImg = ViewBindings.findChildViewById(rootView, id);
      if (animImg == null) {
        break missingId;
      }

      id = R.id.bomb_count;
      TextView bombCount = ViewBindings.findChildViewById(rootView, id);
      if (bombCount == null) {
        break missingId;
      }

      id = R.id.bomb_count_title;
      TextView bombCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bombCountTitle == null) {
        break missingId;
      }

      id = R.id.bomb_layout;
      FrameLayout bombLayout = ViewBindings.findChildViewById(rootView, id);
      if (bombLayout == null) {
        break missingId;
      }

      id = R.id.bomb_shoot_count;
      TextView bombShootCount = ViewBindings.findChildViewById(rootView, id);
      if (bombShootCount == null) {
        break missingId;
      }

      id = R.id.bomb_shoot_count_title;
      TextView bombShootCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bombShootCountTitle == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.brightness;
      TextView brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.charge;
      ImageView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      // No lookup here: the root itself is used as itemLayout. The cast throws ClassCastException
      // if the root is not a RoundRelativeLayout, and it runs only after the ten checks above have
      // succeeded.
      RoundRelativeLayout itemLayout = (RoundRelativeLayout) rootView;

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.online_img;
      ImageView onlineImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineImg == null) {
        break missingId;
      }

      id = R.id.receive;
      ImageView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.role_start_end;
      TextView roleStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (roleStartEnd == null) {
        break missingId;
      }

      id = R.id.role_state_layout;
      LinearLayout roleStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleStateLayout == null) {
        break missingId;
      }

      id = R.id.role_state_title;
      TextView roleStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (roleStateTitle == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.shoot_count;
      TextView shootCount = ViewBindings.findChildViewById(rootView, id);
      if (shootCount == null) {
        break missingId;
      }

      id = R.id.shoot_count_title;
      TextView shootCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (shootCountTitle == null) {
        break missingId;
      }

      id = R.id.shoot_layout;
      LinearLayout shootLayout = ViewBindings.findChildViewById(rootView, id);
      if (shootLayout == null) {
        break missingId;
      }

      id = R.id.target_img;
      RoundTextView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      id = R.id.target_img_layout;
      FrameLayout targetImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetImgLayout == null) {
        break missingId;
      }

      id = R.id.target_img_out;
      ImageView targetImgOut = ViewBindings.findChildViewById(rootView, id);
      if (targetImgOut == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, which is the same object as itemLayout.
      return new ItemCdbTargetDeviceBinding((RoundRelativeLayout) rootView, address, animImg,
          bombCount, bombCountTitle, bombLayout, bombShootCount, bombShootCountTitle, bottomLayout,
          brightness, charge, itemLayout, line1, line2, online, onlineImg, receive, roleStartEnd,
          roleStateLayout, roleStateTitle, settingBtn, shootCount, shootCountTitle, shootLayout,
          targetImg, targetImgLayout, targetImgOut, topLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
