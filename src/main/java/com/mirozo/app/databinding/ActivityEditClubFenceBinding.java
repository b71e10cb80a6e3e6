/*
 * Binds the activity_edit_club_fence layout: a RelativeLayout holding delete, two map-type,
 * locate, back and sure image views, a name field of the app's RoundEditTextView type and a
 * right-side LinearLayout. Instances come from inflate, which always ends in bind, or from bind
 * applied to a root inflated elsewhere. bind needs all eight child IDs to resolve and throws on
 * the first one that does not.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;

public final class ActivityEditClubFenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView fightMapType1;

  @NonNull
  public final ImageView fightMapType2;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView mapBack;

  /**
   * The only custom widget here; bind receives it typed as RoundEditTextView, so a plain EditText
   * under the name ID fails the assignment cast.
   */
  @NonNull
  public final RoundEditTextView name;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageView sure;

  /**
   * Called only from bind, so every reference it stores has been null-checked.
   */
  private ActivityEditClubFenceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView fightMapType1, @NonNull ImageView fightMapType2,
      @NonNull ImageView locateBtn, @NonNull ImageView mapBack, @NonNull RoundEditTextView name,
      @NonNull LinearLayout rightLayout, @NonNull ImageView sure) {
    this.rootView = rootView;
    this.delete = delete;
    this.fightMapType1 = fightMapType1;
    this.fightMapType2 = fightMapType2;
    this.locateBtn = locateBtn;
    this.mapBack = mapBack;
    this.name = name;
    this.rightLayout = rightLayout;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClubFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClubFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater;
    // attachment, when asked for, is the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_club_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClubFenceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup first writes its ID into id, so a break leaves the failing ID behind; e.g. with
    // delete and fight_map_type_1 present but fight_map_type_2 missing, the exception reports
    // fight_map_type_2.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      id = R.id.name;
      RoundEditTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.sure;
      ImageView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // eight lookups have passed.
      return new ActivityEditClubFenceBinding((RelativeLayout) rootView, delete, fightMapType1,
          fightMapType2, locateBtn, mapBack, name, rightLayout, sure);
    }
    // Only reached via break; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
