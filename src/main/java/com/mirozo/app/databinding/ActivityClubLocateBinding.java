/*
 * Binds the activity_club_locate layout, a RelativeLayout root with text and image views, two
 * radio buttons in a radio group and a rounded text view. inflate builds the tree and hands it to
 * bind. bind looks up each child by id in a fixed order, reuses the root itself for one field, and
 * throws a NullPointerException naming the first missing id. After that the binding only holds the
 * references it was built with.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ActivityClubLocateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in mapLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubAddr;

  @NonNull
  public final ShapeImageView clubImg;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView mapBack;

  /**
   * Not a separate child: bind assigns the root view here, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RadioButton mapType1;

  @NonNull
  public final RadioButton mapType2;

  @NonNull
  public final RadioGroup mapTypeChoose;

  @NonNull
  public final RoundTextView outLocate;

  /**
   * Private; only bind constructs it, and only when every lookup returned a view.
   */
  private ActivityClubLocateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clubAddr, @NonNull ShapeImageView clubImg, @NonNull TextView clubName,
      @NonNull ImageView locateBtn, @NonNull ImageView mapBack,
      @NonNull RelativeLayout mapLayout, @NonNull RadioButton mapType1,
      @NonNull RadioButton mapType2, @NonNull RadioGroup mapTypeChoose,
      @NonNull RoundTextView outLocate) {
    this.rootView = rootView;
    this.clubAddr = clubAddr;
    this.clubImg = clubImg;
    this.clubName = clubName;
    this.locateBtn = locateBtn;
    this.mapBack = mapBack;
    this.mapLayout = mapLayout;
    this.mapType1 = mapType1;
    this.mapType2 = mapType2;
    this.mapTypeChoose = mapTypeChoose;
    this.outLocate = outLocate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubLocateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root receives no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the unattached root. addView attaches it only on request, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_club_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubLocateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.club_addr;
      TextView clubAddr = ViewBindings.findChildViewById(rootView, id);
      if (clubAddr == null) {
        break missingId;
      }

      id = R.id.club_img;
      ShapeImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.locate_btn;
      ImageView locateBtn = ViewBindings.findChildViewById(rootView, id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.map_back;
      ImageView mapBack = ViewBindings.findChildViewById(rootView, id);
      if (mapBack == null) {
        break missingId;
      }

      // Uses the root directly because the child search covers only the root's descendants. If the
      // root is not a RelativeLayout, the cast fails with a ClassCastException before the radio
      // buttons are searched, and id keeps its previous value.
      RelativeLayout mapLayout = (RelativeLayout) rootView;

      id = R.id.map_type_1;
      RadioButton mapType1 = ViewBindings.findChildViewById(rootView, id);
      if (mapType1 == null) {
        break missingId;
      }

      id = R.id.map_type_2;
      RadioButton mapType2 = ViewBindings.findChildViewById(rootView, id);
      if (mapType2 == null) {
        break missingId;
      }

      id = R.id.map_type_choose;
      RadioGroup mapTypeChoose = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeChoose == null) {
        break missingId;
      }

      id = R.id.out_locate;
      RoundTextView outLocate = ViewBindings.findChildViewById(rootView, id);
      if (outLocate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root appears twice, as rootView and as
      // mapLayout.
      return new ActivityClubLocateBinding((RelativeLayout) rootView, clubAddr, clubImg, clubName,
          locateBtn, mapBack, mapLayout, mapType1, mapType2, mapTypeChoose, outLocate);
    }
    // For example, a missing out_locate leaves id at R.id.out_locate, and its resource name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
