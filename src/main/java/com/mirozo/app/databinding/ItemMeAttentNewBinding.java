/*
 * Holds the views of an item_me_attent_new row: a LinearLayout root with ten required children,
 * two of them Material ShapeableImageViews, and the root itself exposed a second time as
 * outLayout. inflate and bind work together as in the other bindings here: the layout is inflated
 * without attaching, optionally added with addView, then passed to bind. bind resolves the
 * children in field order and throws on the first absent one. Because outLayout and getRoot share
 * one object, changes through either reference affect the same view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemMeAttentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentBio;

  @NonNull
  public final RoundTextView attentBtn;

  @NonNull
  public final ShapeableImageView attentImg;

  @NonNull
  public final TextView attentLevel;

  @NonNull
  public final ImageView attentLevelImg;

  @NonNull
  public final TextView attentName;

  @NonNull
  public final TextView attentText;

  @NonNull
  public final ShapeableImageView identityImg;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final TextView nickName;

  /**
   * Never looked up by ID; bind takes it from the root view, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout outLayout;

  private ItemMeAttentNewBinding(@NonNull LinearLayout rootView, @NonNull TextView attentBio,
      @NonNull RoundTextView attentBtn, @NonNull ShapeableImageView attentImg,
      @NonNull TextView attentLevel, @NonNull ImageView attentLevelImg,
      @NonNull TextView attentName, @NonNull TextView attentText,
      @NonNull ShapeableImageView identityImg, @NonNull RelativeLayout imgLayout,
      @NonNull TextView nickName, @NonNull LinearLayout outLayout) {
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
    this.outLayout = outLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeAttentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeAttentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, yet the row is added only by the explicit
    // addView below. Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_me_attent_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeAttentNewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.attent_bio;
      TextView attentBio = ViewBindings.findChildViewById(rootView, id);
      if (attentBio == null) {
        break missingId;
      }

      id = R.id.attent_btn;
      RoundTextView attentBtn = ViewBindings.findChildViewById(rootView, id);
      if (attentBtn == null) {
        break missingId;
      }

      id = R.id.attent_img;
      // ShapeableImageView is the expected type here. If the view under attent_img is a plain
      // ImageView, the assignment fails with ClassCastException instead of taking the missing-view
      // path.
      ShapeableImageView attentImg = ViewBindings.findChildViewById(rootView, id);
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
      ShapeableImageView identityImg = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all ten children have resolved. A root that is not a LinearLayout
      // throws ClassCastException at this cast, before the constructor runs.
      LinearLayout outLayout = (LinearLayout) rootView;

      // rootView and outLayout receive the same object, so the binding carries two names for one
      // view.
      return new ItemMeAttentNewBinding((LinearLayout) rootView, attentBio, attentBtn, attentImg,
          attentLevel, attentLevelImg, attentName, attentText, identityImg, imgLayout, nickName,
          outLayout);
    }
    // Only the ID from the last assignment before the break is reported. For example, if
    // attent_img is absent, id still holds R.id.attent_img and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
