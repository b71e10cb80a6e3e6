/*
 * Gives typed access to the club-editing screen in activity_edit_club: action bar controls with a
 * save button, the logo image, editable city, phone, location and introduction fields, a club name
 * label and two LinearLayout rows for map and fence, all under a RelativeLayout root. Callers get
 * an instance from inflate, which inflates and then hands the root to bind, or from bind on an
 * existing root. bind checks thirteen child IDs and builds a binding only if all of them are
 * present.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityEditClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final EditText clubCity;

  @NonNull
  public final ImageView clubImg;

  @NonNull
  public final EditText clubIntroduction;

  @NonNull
  public final EditText clubLocation;

  /**
   * Declared as a TextView, while city, phone, location and introduction are EditText fields.
   */
  @NonNull
  public final TextView clubName;

  @NonNull
  public final EditText clubPhone;

  @NonNull
  public final LinearLayout editClubFence;

  @NonNull
  public final LinearLayout editClubMap;

  @NonNull
  public final LinearLayout logoLayout;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityEditClubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull Button actionbarSave, @NonNull TextView actionbarTitle, @NonNull EditText clubCity,
      @NonNull ImageView clubImg, @NonNull EditText clubIntroduction,
      @NonNull EditText clubLocation, @NonNull TextView clubName, @NonNull EditText clubPhone,
      @NonNull LinearLayout editClubFence, @NonNull LinearLayout editClubMap,
      @NonNull LinearLayout logoLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSave = actionbarSave;
    this.actionbarTitle = actionbarTitle;
    this.clubCity = clubCity;
    this.clubImg = clubImg;
    this.clubIntroduction = clubIntroduction;
    this.clubLocation = clubLocation;
    this.clubName = clubName;
    this.clubPhone = clubPhone;
    this.editClubFence = editClubFence;
    this.editClubMap = editClubMap;
    this.logoLayout = logoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClubBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, actionbar_back first and logo_layout last; the first null stops
    // the block with id still holding that lookup's ID, e.g. a layout lacking only club_phone
    // reports club_phone after nine successful lookups.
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

      id = R.id.actionbar_save;
      Button actionbarSave = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSave == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.club_city;
      EditText clubCity = ViewBindings.findChildViewById(rootView, id);
      if (clubCity == null) {
        break missingId;
      }

      id = R.id.club_img;
      ImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_introduction;
      EditText clubIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (clubIntroduction == null) {
        break missingId;
      }

      id = R.id.club_location;
      EditText clubLocation = ViewBindings.findChildViewById(rootView, id);
      if (clubLocation == null) {
        break missingId;
      }

      id = R.id.club_name;
      // The generic result is cast at this assignment, so a club_name view of another class throws
      // ClassCastException instead of the missing-view error.
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_phone;
      EditText clubPhone = ViewBindings.findChildViewById(rootView, id);
      if (clubPhone == null) {
        break missingId;
      }

      id = R.id.edit_club_fence;
      LinearLayout editClubFence = ViewBindings.findChildViewById(rootView, id);
      if (editClubFence == null) {
        break missingId;
      }

      id = R.id.edit_club_map;
      LinearLayout editClubMap = ViewBindings.findChildViewById(rootView, id);
      if (editClubMap == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root itself must be a RelativeLayout
      // or this cast throws.
      return new ActivityEditClubBinding((RelativeLayout) rootView, actionbarBack, actionbarLayout,
          actionbarSave, actionbarTitle, clubCity, clubImg, clubIntroduction, clubLocation, clubName,
          clubPhone, editClubFence, editClubMap, logoLayout);
    }
    // Only the break path gets here; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
