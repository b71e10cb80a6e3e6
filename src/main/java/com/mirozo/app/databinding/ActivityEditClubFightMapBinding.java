/*
 * Binds activity_edit_club_fight_map, a RelativeLayout screen with back and save controls, delete
 * and help labels, a MapImageView, a selection count shown in a RoundTextView and an effective
 * area wrapped in a RoundFrameLayout. The inflate methods build the view tree and pass its root to
 * bind, and bind may also be given a root directly. bind walks nine child IDs in alphabetical
 * order and returns a binding only if each is found, so callers can use every field without null
 * checks.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomImageView.MapImageView;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityEditClubFightMapBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final LinearLayout effectiveLayout;

  @NonNull
  public final RoundFrameLayout effectiveMap;

  @NonNull
  public final TextView mapHelp;

  /**
   * Custom map view; the generic lookup in bind casts to MapImageView at assignment, so another
   * widget class under map_img throws ClassCastException.
   */
  @NonNull
  public final MapImageView mapImg;

  @NonNull
  public final RoundTextView selectCount;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Private; bind calls it only once all nine lookups are non-null.
   */
  private ActivityEditClubFightMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull Button actionbarSave, @NonNull TextView deleteBtn,
      @NonNull LinearLayout effectiveLayout, @NonNull RoundFrameLayout effectiveMap,
      @NonNull TextView mapHelp, @NonNull MapImageView mapImg, @NonNull RoundTextView selectCount,
      @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarSave = actionbarSave;
    this.deleteBtn = deleteBtn;
    this.effectiveLayout = effectiveLayout;
    this.effectiveMap = effectiveMap;
    this.mapHelp = mapHelp;
    this.mapImg = mapImg;
    this.selectCount = selectCount;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClubFightMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClubFightMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater; a true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_edit_club_fight_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClubFightMapBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // On a null lookup the break skips the constructor, and id still holds the ID just tried; if
    // only select_layout is missing, all eight earlier lookups pass and select_layout is reported.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_save;
      Button actionbarSave = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSave == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.effective_layout;
      LinearLayout effectiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectiveLayout == null) {
        break missingId;
      }

      id = R.id.effective_map;
      RoundFrameLayout effectiveMap = ViewBindings.findChildViewById(rootView, id);
      if (effectiveMap == null) {
        break missingId;
      }

      id = R.id.map_help;
      TextView mapHelp = ViewBindings.findChildViewById(rootView, id);
      if (mapHelp == null) {
        break missingId;
      }

      id = R.id.map_img;
      MapImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.select_count;
      RoundTextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // The root's own class is checked only here, by a cast to RelativeLayout.
      return new ActivityEditClubFightMapBinding((RelativeLayout) rootView, actionbarBack,
          actionbarSave, deleteBtn, effectiveLayout, effectiveMap, mapHelp, mapImg, selectCount,
          selectLayout);
    }
    // Turns the saved numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
