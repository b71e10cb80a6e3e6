/*
 * Holds the views of an item_me_attent row: a LinearLayout root with ten required children,
 * covering text fields, images, a RelativeLayout and a RoundTextView button. Both inflate
 * overloads inflate the layout, optionally attach it, and hand the result to bind. bind is also
 * the entry point for reusing an existing row view. It fetches each child by ID in the order the
 * fields appear, so when several are absent the exception names only the first one reached. All
 * references are final and fixed at construction, so code holding the binding reaches the views
 * without looking them up again.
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

public final class ItemMeAttentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentBio;

  @NonNull
  public final RoundTextView attentBtn;

  @NonNull
  public final ImageView attentImg;

  @NonNull
  public final TextView attentLevel;

  @NonNull
  public final ImageView attentLevelImg;

  @NonNull
  public final TextView attentName;

  @NonNull
  public final TextView attentText;

  @NonNull
  public final ImageView identityImg;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final TextView nickName;

  private ItemMeAttentBinding(@NonNull LinearLayout rootView, @NonNull TextView attentBio,
      @NonNull RoundTextView attentBtn, @NonNull ImageView attentImg,
      @NonNull TextView attentLevel, @NonNull ImageView attentLevelImg,
      @NonNull TextView attentName, @NonNull TextView attentText, @NonNull ImageView identityImg,
      @NonNull RelativeLayout imgLayout, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.attentBio = attentBio;
    this.attentBtn = attentBtn;
    this.attentImg = attentImg;
    this.attentLevel = attentLevel;
    this.attentLevelImg = attentLevelImg;
    this.attentName = attentName;
    this.attentText = attentText;
    this.identityImg = identityImg;
    this.imgLayout = imgLayout;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeAttentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, so its own
    // layout width and height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeAttentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the row root instead of the
    // parent. The explicit addView below does the attaching, and it throws if the flag is true but
    // parent is null.
    View root = inflater.inflate(R.layout.item_me_attent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeAttentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.attent_bio;
      TextView attentBio = ViewBindings.findChildViewById(rootView, id);
      if (attentBio == null) {
        break missingId;
      }

      id = R.id.attent_btn;
      // The lookup is generic, so the declared RoundTextView type is the cast target. A view with
      // this ID of another class raises ClassCastException rather than the missing-view exception.
      RoundTextView attentBtn = ViewBindings.findChildViewById(rootView, id);
      if (attentBtn == null) {
        break missingId;
      }

      id = R.id.attent_img;
      ImageView attentImg = ViewBindings.findChildViewById(rootView, id);
      if (attentImg == null) {
        break missingId;
      }

      id = R.id.attent_level;
      TextView attentLevel = ViewBindings.findChildViewById(rootView, id);
      if (attentLevel == null) {
        break missingId;
      }

      id = R.id.attent_level_img;
      ImageView attentLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (attentLevelImg == null) {
        break missingId;
      }

      id = R.id.attent_name;
      TextView attentName = ViewBindings.findChildViewById(rootView, id);
      if (attentName == null) {
        break missingId;
      }

      id = R.id.attent_text;
      TextView attentText = ViewBindings.findChildViewById(rootView, id);
      if (attentText == null) {
        break missingId;
      }

      id = R.id.identity_img;
      ImageView identityImg = ViewBindings.findChildViewById(rootView, id);
      if (identityImg == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed, so a wrong root type
      // shows up only when every child is present.
      return new ItemMeAttentBinding((LinearLayout) rootView, attentBio, attentBtn, attentImg,
          attentLevel, attentLevelImg, attentName, attentText, identityImg, imgLayout, nickName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
