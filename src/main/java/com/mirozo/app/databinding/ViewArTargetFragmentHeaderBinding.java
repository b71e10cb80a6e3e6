/*
 * Inflates or wraps the header layout and resolves thirteen descendant views into final fields, so
 * callers get typed references without calling findViewById themselves. Both inflate overloads end
 * in bind, which is the only path to the private constructor. bind looks the children up in a
 * fixed order and throws on the first one that is absent, so a returned binding always holds
 * non-null views. Callers either use inflate, or call bind on an already inflated header whose
 * root is a LinearLayout.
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
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.statisticalView.capacity.AbilityView;
import com.stx.xhb.xbanner.XBanner;

public final class ViewArTargetFragmentHeaderBinding implements ViewBinding {
  /**
   * Outermost view of the header, exposed through getRoot; every public field below is a
   * descendant of it, each found by id in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout abilityLayout;

  @NonNull
  public final AbilityView abilityView;

  @NonNull
  public final TextView allGames;

  @NonNull
  public final TextView allShoot;

  @NonNull
  public final ImageView atAbilityBtn;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView downloadPaper;

  @NonNull
  public final TextView gunAge;

  @NonNull
  public final RoundFrameLayout headerTopLayout;

  @NonNull
  public final ImageView joinArtarget;

  @NonNull
  public final ImageView moreDevices;

  @NonNull
  public final ImageView recentResult;

  @NonNull
  public final ImageView targetResult;

  /**
   * Private so that bind, which checks every view for null first, is the only place that creates a
   * binding.
   */
  private ViewArTargetFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout abilityLayout, @NonNull AbilityView abilityView,
      @NonNull TextView allGames, @NonNull TextView allShoot, @NonNull ImageView atAbilityBtn,
      @NonNull XBanner banner, @NonNull ImageView downloadPaper, @NonNull TextView gunAge,
      @NonNull RoundFrameLayout headerTopLayout, @NonNull ImageView joinArtarget,
      @NonNull ImageView moreDevices, @NonNull ImageView recentResult,
      @NonNull ImageView targetResult) {
    this.rootView = rootView;
    this.abilityLayout = abilityLayout;
    this.abilityView = abilityView;
    this.allGames = allGames;
    this.allShoot = allShoot;
    this.atAbilityBtn = atAbilityBtn;
    this.banner = banner;
    this.downloadPaper = downloadPaper;
    this.gunAge = gunAge;
    this.headerTopLayout = headerTopLayout;
    this.joinArtarget = joinArtarget;
    this.moreDevices = moreDevices;
    this.recentResult = recentResult;
    this.targetResult = targetResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArTargetFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArTargetFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; the parent is still handed
    // over so the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.view_ar_target_fragment_header, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArTargetFragmentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null and the block is left,
      // id still names the missing view; with several missing, only the first in this order is
      // reported.
      id = R.id.ability_layout;
      FrameLayout abilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (abilityLayout == null) {
        // Leaving the labeled block skips the constructor call and falls through to the exception
        // below.
        break missingId;
      }

      id = R.id.ability_view;
      AbilityView abilityView = ViewBindings.findChildViewById(rootView, id);
      if (abilityView == null) {
        break missingId;
      }

      id = R.id.all_games;
      TextView allGames = ViewBindings.findChildViewById(rootView, id);
      if (allGames == null) {
        break missingId;
      }

      id = R.id.all_shoot;
      TextView allShoot = ViewBindings.findChildViewById(rootView, id);
      if (allShoot == null) {
        break missingId;
      }

      id = R.id.at_ability_btn;
      ImageView atAbilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (atAbilityBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.download_paper;
      ImageView downloadPaper = ViewBindings.findChildViewById(rootView, id);
      if (downloadPaper == null) {
        break missingId;
      }

      id = R.id.gun_age;
      TextView gunAge = ViewBindings.findChildViewById(rootView, id);
      if (gunAge == null) {
        break missingId;
      }

      id = R.id.header_top_layout;
      RoundFrameLayout headerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTopLayout == null) {
        break missingId;
      }

      id = R.id.join_artarget;
      ImageView joinArtarget = ViewBindings.findChildViewById(rootView, id);
      if (joinArtarget == null) {
        break missingId;
      }

      id = R.id.more_devices;
      ImageView moreDevices = ViewBindings.findChildViewById(rootView, id);
      if (moreDevices == null) {
        break missingId;
      }

      id = R.id.recent_result;
      ImageView recentResult = ViewBindings.findChildViewById(rootView, id);
      if (recentResult == null) {
        break missingId;
      }

      id = R.id.target_result;
      ImageView targetResult = ViewBindings.findChildViewById(rootView, id);
      if (targetResult == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a root that is not a LinearLayout shows up as ClassCastException.
      return new ViewArTargetFragmentHeaderBinding((LinearLayout) rootView, abilityLayout,
          abilityView, allGames, allShoot, atAbilityBtn, banner, downloadPaper, gunAge,
          headerTopLayout, joinArtarget, moreDevices, recentResult, targetResult);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, a
    // missing banner yields a message ending in com.mirozo.app:id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind never hands back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
