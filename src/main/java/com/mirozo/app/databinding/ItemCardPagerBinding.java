/*
 * Binds the views of the item_card_pager layout to typed fields under a FrameLayout root. inflate
 * passes the new tree to bind. bind finds three children by id and reuses the root itself as
 * cardView, so getRoot and cardView return the same view.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemCardPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImg;

  /**
   * Not a separate child view: bind assigns the root here, so changes to cardView affect the whole
   * page.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemCardPagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImg,
      @NonNull FrameLayout cardView, @NonNull TextView contentTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.cardView = cardView;
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachment happens below, and attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_card_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bg_img, contentTextView and titleTextView in that order and throws on the first one
   * missing.
   */
  @NonNull
  public static ItemCardPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // The cast comes after bg_img is found, so a root that is not a FrameLayout fails with
      // ClassCastException only if bg_img exists.
      FrameLayout cardView = (FrameLayout) rootView;

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemCardPagerBinding((FrameLayout) rootView, bgImg, cardView, contentTextView,
          titleTextView);
    }
    // id holds the failed lookup, and getResourceName makes it readable in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
