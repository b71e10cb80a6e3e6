/*
 * Binds the home header layout to typed final fields. Its LinearLayout root has thirteen required
 * children, including an AbilityView, a MarqueeView and an XBanner. Both inflate overloads lead to
 * bind, which looks up the children one by one in field order. It builds the binding only after
 * all of them are found. The class sets no content or listeners; callers work on the fields after
 * binding.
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
import com.mirozo.app.widget.CustomTextView.MarqueeView;
import com.mirozo.app.widget.statisticalView.capacity.AbilityView;
import com.stx.xhb.xbanner.XBanner;

public final class ViewFragmentHomeHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbilityView abilityView;

  @NonNull
  public final TextView allShoot;

  @NonNull
  public final TextView allTime;

  @NonNull
  public final LinearLayout articleMore;

  /**
   * Typed as the library's XBanner. If the view under R.id.banner is another class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView cdbTarget;

  @NonNull
  public final MarqueeView marText;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ImageView paiHang;

  @NonNull
  public final ImageView peiXun;

  @NonNull
  public final ImageView pk;

  @NonNull
  public final FrameLayout shuJu;

  @NonNull
  public final ImageView xunLian;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private ViewFragmentHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AbilityView abilityView, @NonNull TextView allShoot, @NonNull TextView allTime,
      @NonNull LinearLayout articleMore, @NonNull XBanner banner, @NonNull ImageView cdbTarget,
      @NonNull MarqueeView marText, @NonNull TextView notice, @NonNull ImageView paiHang,
      @NonNull ImageView peiXun, @NonNull ImageView pk, @NonNull FrameLayout shuJu,
      @NonNull ImageView xunLian) {
    this.rootView = rootView;
    this.abilityView = abilityView;
    this.allShoot = allShoot;
    this.allTime = allTime;
    this.articleMore = articleMore;
    this.banner = banner;
    this.cdbTarget = cdbTarget;
    this.marText = marText;
    this.notice = notice;
    this.paiHang = paiHang;
    this.peiXun = peiXun;
    this.pk = pk;
    this.shuJu = shuJu;
    this.xunLian = xunLian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the header root itself, which bind
    // requires. When attachToParent is true, the root is then added to parent explicitly.
    View root = inflater.inflate(R.layout.view_fragment_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentHomeHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Thirteen searches run in sequence. Each one first stores its id, so a break at any step
    // leaves id pointing at the view that could not be found.
    missingId: {
      id = R.id.ability_view;
      AbilityView abilityView = ViewBindings.findChildViewById(rootView, id);
      if (abilityView == null) {
        break missingId;
      }

      id = R.id.all_shoot;
      TextView allShoot = ViewBindings.findChildViewById(rootView, id);
      if (allShoot == null) {
        break missingId;
      }

      id = R.id.all_time;
      TextView allTime = ViewBindings.findChildViewById(rootView, id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.article_more;
      LinearLayout articleMore = ViewBindings.findChildViewById(rootView, id);
      if (articleMore == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cdb_target;
      ImageView cdbTarget = ViewBindings.findChildViewById(rootView, id);
      if (cdbTarget == null) {
        break missingId;
      }

      id = R.id.mar_text;
      MarqueeView marText = ViewBindings.findChildViewById(rootView, id);
      if (marText == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.pai_hang;
      ImageView paiHang = ViewBindings.findChildViewById(rootView, id);
      if (paiHang == null) {
        break missingId;
      }

      id = R.id.pei_xun;
      ImageView peiXun = ViewBindings.findChildViewById(rootView, id);
      if (peiXun == null) {
        break missingId;
      }

      id = R.id.pk;
      ImageView pk = ViewBindings.findChildViewById(rootView, id);
      if (pk == null) {
        break missingId;
      }

      id = R.id.shu_ju;
      FrameLayout shuJu = ViewBindings.findChildViewById(rootView, id);
      if (shuJu == null) {
        break missingId;
      }

      id = R.id.xun_lian;
      ImageView xunLian = ViewBindings.findChildViewById(rootView, id);
      if (xunLian == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root is cast to LinearLayout here.
      return new ViewFragmentHomeHeaderBinding((LinearLayout) rootView, abilityView, allShoot,
          allTime, articleMore, banner, cdbTarget, marText, notice, paiHang, peiXun, pk, shuJu,
          xunLian);
    }
    // Runs only after a break. getResourceName turns the stored id into a readable name for the
    // message, such as one ending in id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
