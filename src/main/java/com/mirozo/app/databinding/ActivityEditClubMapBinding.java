/*
 * Binds the widgets of the activity_edit_club_map layout into one object, so callers reach each
 * one through a typed field instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. Callers that already hold a tree can call bind directly. bind looks up
 * ten child ids in a fixed order and builds an instance only when every one is found; otherwise it
 * throws on the first id that is missing. Every field is final and set once in the private
 * constructor, so an instance always holds views from a single tree.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomImageView.MapImageView;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityEditClubMapBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout because bind casts the given root to that type.
   * getRoot hands it back for use as the content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final RoundFrameLayout effectiveMap;

  @NonNull
  public final TextView mapHelp;

  @NonNull
  public final MapImageView mapImg;

  @NonNull
  public final RoundTextView selectCount;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view. That is why
   * no field here can be null.
   */
  private ActivityEditClubMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull Button actionbarSave, @NonNull TextView actionbarTitle,
      @NonNull TextView deleteBtn, @NonNull RoundFrameLayout effectiveMap,
      @NonNull TextView mapHelp, @NonNull MapImageView mapImg, @NonNull RoundTextView selectCount,
      @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSave = actionbarSave;
    this.actionbarTitle = actionbarTitle;
    this.deleteBtn = deleteBtn;
    this.effectiveMap = effectiveMap;
    this.mapHelp = mapHelp;
    this.mapImg = mapImg;
    this.selectCount = selectCount;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClubMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_* attributes have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClubMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself and not the
    // parent. That root is the view bind needs. Passing the parent still lets layout params of the
    // parent's type be built for the root.
    View root = inflater.inflate(R.layout.activity_edit_club_map, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClubMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break out of this block it still names the
    // lookup that failed. findChildViewById searches the root's descendants, not the root itself.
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

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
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

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityEditClubMapBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarSave, actionbarTitle, deleteBtn, effectiveMap, mapHelp, mapImg,
          selectCount, selectLayout);
    }
    // Example: actionbar_back and actionbar_layout are found but actionbar_save is not. id then
    // holds R.id.actionbar_save, and the message ends with its full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
