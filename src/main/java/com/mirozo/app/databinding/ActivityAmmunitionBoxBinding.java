/*
 * Holds direct references to the views of the activity_ammunition_box layout: the action bar
 * parts, two RoundEditTextView count fields, a name label, a settings image, a second LinearLayout
 * and nine RecyclerViews. inflate builds the view tree and calls bind. bind finds the seventeen
 * children by id in a fixed order and calls the private constructor only after all of them are
 * found, so a binding either has every view or is never made. The root LinearLayout and all
 * children are fixed at construction, which ties each binding to one inflated tree.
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
import com.mirozo.app.widget.roundView.RoundEditTextView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityAmmunitionBoxBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout before it is
   * stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Typed as the app's own RoundEditTextView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundEditTextView ammunitionBulletCount;

  /**
   * A LinearLayout inside the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView bleName;

  /**
   * The nine RecyclerView fields are bare references: nothing here sets an adapter or layout
   * manager, so the caller has to attach those before any rows appear.
   */
  @NonNull
  public final RecyclerView boxRestoreRecycler;

  @NonNull
  public final RecyclerView bulletProvideTypeRecycler;

  @NonNull
  public final RecyclerView bulletTypeRecycler;

  @NonNull
  public final RoundEditTextView gunBulletCount;

  @NonNull
  public final RecyclerView gunCountRecycler;

  @NonNull
  public final RecyclerView gunTypeRecycler;

  @NonNull
  public final RecyclerView gunVoiceRecycler;

  @NonNull
  public final RecyclerView laserPowerRecycler;

  @NonNull
  public final RecyclerView lockGunRecycler;

  @NonNull
  public final RecyclerView openVoiceRecycler;

  @NonNull
  public final ImageView setAmmunition;

  /**
   * Parameters must stay in the same order as the call in bind. Many of them share the type
   * RecyclerView, so a swap would still compile but would put views in the wrong fields.
   */
  private ActivityAmmunitionBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull RoundEditTextView ammunitionBulletCount,
      @NonNull LinearLayout baseLayout, @NonNull TextView bleName,
      @NonNull RecyclerView boxRestoreRecycler, @NonNull RecyclerView bulletProvideTypeRecycler,
      @NonNull RecyclerView bulletTypeRecycler, @NonNull RoundEditTextView gunBulletCount,
      @NonNull RecyclerView gunCountRecycler, @NonNull RecyclerView gunTypeRecycler,
      @NonNull RecyclerView gunVoiceRecycler, @NonNull RecyclerView laserPowerRecycler,
      @NonNull RecyclerView lockGunRecycler, @NonNull RecyclerView openVoiceRecycler,
      @NonNull ImageView setAmmunition) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.ammunitionBulletCount = ammunitionBulletCount;
    this.baseLayout = baseLayout;
    this.bleName = bleName;
    this.boxRestoreRecycler = boxRestoreRecycler;
    this.bulletProvideTypeRecycler = bulletProvideTypeRecycler;
    this.bulletTypeRecycler = bulletTypeRecycler;
    this.gunBulletCount = gunBulletCount;
    this.gunCountRecycler = gunCountRecycler;
    this.gunTypeRecycler = gunTypeRecycler;
    this.gunVoiceRecycler = gunVoiceRecycler;
    this.laserPowerRecycler = laserPowerRecycler;
    this.lockGunRecycler = lockGunRecycler;
    this.openVoiceRecycler = openVoiceRecycler;
    this.setAmmunition = setAmmunition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, which is the view to pass to setContentView or to add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityAmmunitionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmmunitionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the returned View is the
    // layout root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_ammunition_box, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmmunitionBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    // The labelled block lets each failed check leave with break instead of nesting seventeen ifs.
    // Falling out of the block always means a view was missing, because the success path returns
    // inside it.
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

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // From here on, the lookups for the two RoundEditTextView fields and the nine RecyclerViews
      // follow the same find-then-break pattern as the action bar views.
      id = R.id.ammunition_bullet_count;
      RoundEditTextView ammunitionBulletCount = ViewBindings.findChildViewById(rootView, id);
      if (ammunitionBulletCount == null) {
        break missingId;
      }

      id = R.id.base_layout;
      LinearLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.box_restore_recycler;
      RecyclerView boxRestoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (boxRestoreRecycler == null) {
        break missingId;
      }

      id = R.id.bullet_provide_type_recycler;
      RecyclerView bulletProvideTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bulletProvideTypeRecycler == null) {
        break missingId;
      }

      id = R.id.bullet_type_recycler;
      RecyclerView bulletTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bulletTypeRecycler == null) {
        break missingId;
      }

      id = R.id.gun_bullet_count;
      RoundEditTextView gunBulletCount = ViewBindings.findChildViewById(rootView, id);
      if (gunBulletCount == null) {
        break missingId;
      }

      id = R.id.gun_count_recycler;
      RecyclerView gunCountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gunCountRecycler == null) {
        break missingId;
      }

      id = R.id.gun_type_recycler;
      RecyclerView gunTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gunTypeRecycler == null) {
        break missingId;
      }

      id = R.id.gun_voice_recycler;
      RecyclerView gunVoiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gunVoiceRecycler == null) {
        break missingId;
      }

      id = R.id.laser_power_recycler;
      RecyclerView laserPowerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (laserPowerRecycler == null) {
        break missingId;
      }

      id = R.id.lock_gun_recycler;
      RecyclerView lockGunRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lockGunRecycler == null) {
        break missingId;
      }

      id = R.id.open_voice_recycler;
      RecyclerView openVoiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (openVoiceRecycler == null) {
        break missingId;
      }

      // This is the last lookup. If set_ammunition is the only missing view, id still equals
      // R.id.set_ammunition when the block ends, so that name goes into the message.
      id = R.id.set_ammunition;
      ImageView setAmmunition = ViewBindings.findChildViewById(rootView, id);
      if (setAmmunition == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every lookup succeeded.
      return new ActivityAmmunitionBoxBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, ammunitionBulletCount, baseLayout, bleName,
          boxRestoreRecycler, bulletProvideTypeRecycler, bulletTypeRecycler, gunBulletCount,
          gunCountRecycler, gunTypeRecycler, gunVoiceRecycler, laserPowerRecycler, lockGunRecycler,
          openVoiceRecycler, setAmmunition);
    }
    // Turns the failing id into its full resource name, for example package:id/ble_name when
    // bleName was not found. This local shares its name with the block label without clashing,
    // since Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
