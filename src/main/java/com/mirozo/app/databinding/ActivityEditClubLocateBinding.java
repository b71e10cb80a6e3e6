/*
 * Binds the activity_edit_club_locate layout, whose LinearLayout root holds back and locate image
 * views, a text field, a radio group with two map-type buttons and a RoundTextView named sureBtn.
 * inflate always delegates to bind, which can also wrap a root inflated elsewhere. bind looks up
 * seven children by ID and uses the root as the map layout, producing either a complete binding or
 * an exception naming the first missing ID.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityEditClubLocateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final EditText locateText;

  @NonNull
  public final ImageView mapBack;

  /**
   * Not a child: bind assigns the root view itself, so mapLayout and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final RadioButton mapType1;

  @NonNull
  public final RadioButton mapType2;

  @NonNull
  public final RadioGroup mapTypeChoose;

  @NonNull
  public final RoundTextView sureBtn;

  private ActivityEditClubLocateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView locateBtn, @NonNull EditText locateText, @NonNull ImageView mapBack,
      @NonNull LinearLayout mapLayout, @NonNull RadioButton mapType1,
      @NonNull RadioButton mapType2, @NonNull RadioGroup mapTypeChoose,
      @NonNull RoundTextView sureBtn) {
    this.rootView = rootView;
    this.locateBtn = locateBtn;
    this.locateText = locateText;
    this.mapBack = mapBack;
    this.mapLayout = mapLayout;
    this.mapType1 = mapType1;
    this.mapType2 = mapType2;
    this.mapTypeChoose = mapTypeChoose;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClubLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClubLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; with attachToParent true, the addView call attaches
    // the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_club_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClubLocateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Setting id before every lookup lets the code after the block report the first failure; e.g.
    // a layout missing only map_type_2 passes four lookups and fails with map_type_2.
    missingId: {
      id = R.id.locate_btn;
      ImageView locateBtn = ViewBindings.findChildViewById(rootView, id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.locate_text;
      EditText locateText = ViewBindings.findChildViewById(rootView, id);
      if (locateText == null) {
        break missingId;
      }

      id = R.id.map_back;
      ImageView mapBack = ViewBindings.findChildViewById(rootView, id);
      if (mapBack == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when map_type_1 or a later ID would also be missing.
      LinearLayout mapLayout = (LinearLayout) rootView;

      id = R.id.map_type_1;
      RadioButton mapType1 = ViewBindings.findChildViewById(rootView, id);
      if (mapType1 == null) {
        break missingId;
      }

      id = R.id.map_type_2;
      RadioButton mapType2 = ViewBindings.findChildViewById(rootView, id);
      if (mapType2 == null) {
        break missingId;
      }

      id = R.id.map_type_choose;
      RadioGroup mapTypeChoose = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeChoose == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as mapLayout.
      return new ActivityEditClubLocateBinding((LinearLayout) rootView, locateBtn, locateText,
          mapBack, mapLayout, mapType1, mapType2, mapTypeChoose, sureBtn);
    }
    // Only the break path reaches here; the ID is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
