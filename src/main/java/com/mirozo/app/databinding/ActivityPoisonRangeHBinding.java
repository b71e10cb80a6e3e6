/*
 * Binds the horizontal poison-range map screen layout to typed fields: buttons, distance, radius
 * and time readouts, a vertical range seek bar, and the layouts that hold them. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind resolves
 * twenty children by id under a RelativeLayout root and passes them, together with the root, to
 * the private constructor. Nothing changes after construction, so a binding stays valid for as
 * long as the views it was built from.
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
import com.mirozo.app.widget.rangeSeekBar.VerticalRangeSeekBar;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityPoisonRangeHBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView fightMapType1;

  @NonNull
  public final ImageView fightMapType2;

  @NonNull
  public final ImageView lastBtn;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView mapBack;

  /**
   * Never looked up by id: bind assigns the root itself here, so mapLayout and getRoot() always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final TextView numText;

  @NonNull
  public final LinearLayout paramLayout;

  @NonNull
  public final RoundTextView poisonTip;

  @NonNull
  public final TextView radiusText;

  @NonNull
  public final LinearLayout rangeLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Holds the project's own VerticalRangeSeekBar type; bind succeeds only if the view under the
   * seek_bar id is that class or a subclass.
   */
  @NonNull
  public final VerticalRangeSeekBar seekBar;

  @NonNull
  public final TextView setRadiusText;

  /**
   * Typed as plain View, so any widget class under setting_layout_bg is accepted and callers get
   * only View methods.
   */
  @NonNull
  public final View settingLayoutBg;

  @NonNull
  public final ImageView sureBtn;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Private, reached only from bind, which guarantees every argument is non-null; mapLayout and
   * rootView receive the same object.
   */
  private ActivityPoisonRangeHBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout distanceLayout, @NonNull TextView distanceText,
      @NonNull ImageView fightMapType1, @NonNull ImageView fightMapType2,
      @NonNull ImageView lastBtn, @NonNull ImageView locateBtn, @NonNull ImageView mapBack,
      @NonNull RelativeLayout mapLayout, @NonNull ImageView nextBtn, @NonNull TextView numText,
      @NonNull LinearLayout paramLayout, @NonNull RoundTextView poisonTip,
      @NonNull TextView radiusText, @NonNull LinearLayout rangeLayout,
      @NonNull LinearLayout rightLayout, @NonNull VerticalRangeSeekBar seekBar,
      @NonNull TextView setRadiusText, @NonNull View settingLayoutBg, @NonNull ImageView sureBtn,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.distanceLayout = distanceLayout;
    this.distanceText = distanceText;
    this.fightMapType1 = fightMapType1;
    this.fightMapType2 = fightMapType2;
    this.lastBtn = lastBtn;
    this.locateBtn = locateBtn;
    this.mapBack = mapBack;
    this.mapLayout = mapLayout;
    this.nextBtn = nextBtn;
    this.numText = numText;
    this.paramLayout = paramLayout;
    this.poisonTip = poisonTip;
    this.radiusText = radiusText;
    this.rangeLayout = rangeLayout;
    this.rightLayout = rightLayout;
    this.seekBar = seekBar;
    this.setRadiusText = setRadiusText;
    this.settingLayoutBg = settingLayoutBg;
    this.sureBtn = sureBtn;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoisonRangeHBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoisonRangeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attaching is done by hand below so that
    // bind always receives the inflated root and never the parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_poison_range_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoisonRangeHBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in field-name order and stop at the first null, so the exception reports only
    // that one view even when several are missing.
    missingId: {
      id = R.id.distance_layout;
      LinearLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.fight_map_type_1;
      ImageView fightMapType1 = ViewBindings.findChildViewById(rootView, id);
      if (fightMapType1 == null) {
        break missingId;
      }

      id = R.id.fight_map_type_2;
      ImageView fightMapType2 = ViewBindings.findChildViewById(rootView, id);
      if (fightMapType2 == null) {
        break missingId;
      }

      id = R.id.last_btn;
      ImageView lastBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastBtn == null) {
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

      // The cast happens mid-sequence, so a root that is not a RelativeLayout fails with
      // ClassCastException only after the first seven lookups have succeeded.
      RelativeLayout mapLayout = (RelativeLayout) rootView;

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.param_layout;
      LinearLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.poison_tip;
      // The result of findChildViewById is cast to the declared variable type, so a view of
      // another class under poison_tip throws ClassCastException here rather than the missing-view
      // exception.
      RoundTextView poisonTip = ViewBindings.findChildViewById(rootView, id);
      if (poisonTip == null) {
        break missingId;
      }

      id = R.id.radius_text;
      TextView radiusText = ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }

      id = R.id.range_layout;
      LinearLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      VerticalRangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.set_radius_text;
      TextView setRadiusText = ViewBindings.findChildViewById(rootView, id);
      if (setRadiusText == null) {
        break missingId;
      }

      id = R.id.setting_layout_bg;
      // With View as the target type no cast can fail, so only absence breaks out here.
      View settingLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutBg == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      ImageView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Casts the root again for the rootView argument; it is the same reference already held in
      // mapLayout.
      return new ActivityPoisonRangeHBinding((RelativeLayout) rootView, distanceLayout, distanceText,
          fightMapType1, fightMapType2, lastBtn, locateBtn, mapBack, mapLayout, nextBtn, numText,
          paramLayout, poisonTip, radiusText, rangeLayout, rightLayout, seekBar, setRadiusText,
          settingLayoutBg, sureBtn, timeLayout, timeText);
    }
    // Turns the failing id into its package:type/entry resource name, such as
    // com.mirozo.app:id/time_text, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
