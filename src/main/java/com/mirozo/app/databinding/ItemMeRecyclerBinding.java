/*
 * Binds an item_me_recycler row: a LinearLayout root with two TextViews, an ImageView and a
 * FlycoTabLayout MsgView. Inflation runs through inflate, which may attach the row to a parent,
 * and then through bind. bind resolves the four children and returns one final holder, or throws
 * naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.mirozo.app.R;

public final class ItemMeRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView meItemContent;

  @NonNull
  public final ImageView meItemImg;

  @NonNull
  public final TextView meItemTitle;

  /**
   * The MsgView type is enforced when bind assigns the lookup result, so a different view class
   * under msg_count fails with ClassCastException.
   */
  @NonNull
  public final MsgView msgCount;

  private ItemMeRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView meItemContent,
      @NonNull ImageView meItemImg, @NonNull TextView meItemTitle, @NonNull MsgView msgCount) {
    this.rootView = rootView;
    this.meItemContent = meItemContent;
    this.meItemImg = meItemImg;
    this.meItemTitle = meItemTitle;
    this.msgCount = msgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout params are not applied until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, and only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_me_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeRecyclerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.me_item_content;
      TextView meItemContent = ViewBindings.findChildViewById(rootView, id);
      if (meItemContent == null) {
        break missingId;
      }

      id = R.id.me_item_img;
      ImageView meItemImg = ViewBindings.findChildViewById(rootView, id);
      if (meItemImg == null) {
        break missingId;
      }

      id = R.id.me_item_title;
      TextView meItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (meItemTitle == null) {
        break missingId;
      }

      id = R.id.msg_count;
      MsgView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new ItemMeRecyclerBinding((LinearLayout) rootView, meItemContent, meItemImg,
          meItemTitle, msgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
