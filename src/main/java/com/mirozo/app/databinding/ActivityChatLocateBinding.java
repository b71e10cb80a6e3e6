/*
 * Binds the views of the chat locate map screen, whose root is a RelativeLayout, to final typed
 * fields. inflate creates the layout and passes it to bind. bind looks up six child views by id
 * and throws naming the first one missing. map_layout is the root itself, taken by casting, so
 * mapLayout and getRoot return the same object.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityChatLocateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView mapBack;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching children.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * mapType1, mapType2 and mapTypeChoose are each looked up from the root. The binding does not
   * check that the two buttons sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton mapType1;

  @NonNull
  public final RadioButton mapType2;

  @NonNull
  public final RadioGroup mapTypeChoose;

  @NonNull
  public final RoundTextView outLocate;

  /**
   * Called only from bind, with rootView passed twice: once as the root and once as mapLayout.
   */
  private ActivityChatLocateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView locateBtn,
      @NonNull ImageView mapBack, @NonNull RelativeLayout mapLayout,
      @NonNull RadioButton mapType1, @NonNull RadioButton mapType2,
      @NonNull RadioGroup mapTypeChoose, @NonNull RoundTextView outLocate) {
    this.rootView = rootView;
    this.locateBtn = locateBtn;
    this.mapBack = mapBack;
    this.mapLayout = mapLayout;
    this.mapType1 = mapType1;
    this.mapType2 = mapType2;
    this.mapTypeChoose = mapTypeChoose;
    this.outLocate = outLocate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_chat_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatLocateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      // No lookup and no id assignment here; a non-RelativeLayout root throws ClassCastException
      // before the map type views are checked.
      RelativeLayout mapLayout = (RelativeLayout) rootView;

      // id is set again before each remaining lookup, so a missing view after the root cast is
      // still named correctly.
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

      id = R.id.out_locate;
      RoundTextView outLocate = ViewBindings.findChildViewById(rootView, id);
      if (outLocate == null) {
        break missingId;
      }

      return new ActivityChatLocateBinding((RelativeLayout) rootView, locateBtn, mapBack, mapLayout,
          mapType1, mapType2, mapTypeChoose, outLocate);
    }
    // id holds the failed lookup's id; a layout lacking both radio buttons reports map_type_1,
    // which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
