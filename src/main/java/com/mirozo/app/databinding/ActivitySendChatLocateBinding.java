/*
 * Binds activity_send_chat_locate to typed fields: two ImageViews, a TextView, two RadioButtons
 * inside a RadioGroup, a RoundTextView and the LinearLayout root. inflate creates the tree and
 * delegates to bind. bind looks up seven children by ID and reuses the root itself as mapLayout.
 * Any missing child aborts construction with an exception naming it, so a returned instance has
 * every field set.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivitySendChatLocateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final TextView locateText;

  @NonNull
  public final ImageView mapBack;

  /**
   * Refers to the same object as rootView and getRoot(), so changes made through either reference
   * affect the same view.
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

  private ActivitySendChatLocateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView locateBtn, @NonNull TextView locateText, @NonNull ImageView mapBack,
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
  public static ActivitySendChatLocateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendChatLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so it can be skipped. Setting attachToParent with a null parent
    // causes addView to throw.
    View root = inflater.inflate(R.layout.activity_send_chat_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendChatLocateBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before every search, so a break leaves id pointing at the view that could
    // not be found.
    missingId: {
      id = R.id.locate_btn;
      ImageView locateBtn = ViewBindings.findChildViewById(rootView, id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.locate_text;
      TextView locateText = ViewBindings.findChildViewById(rootView, id);
      if (locateText == null) {
        break missingId;
      }

      id = R.id.map_back;
      ImageView mapBack = ViewBindings.findChildViewById(rootView, id);
      if (mapBack == null) {
        break missingId;
      }

      // The root view itself is the map layout
      LinearLayout mapLayout = (LinearLayout) rootView;

      // No ID is set for mapLayout, so id still reads map_back here. Every later step overwrites
      // it before it can be used.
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

      // sure_btn is read as a RoundTextView, so the layout's view with that ID must be of that
      // type.
      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as mapLayout, both cast to
      // LinearLayout.
      return new ActivitySendChatLocateBinding((LinearLayout) rootView, locateBtn, locateText,
          mapBack, mapLayout, mapType1, mapType2, mapTypeChoose, sureBtn);
    }
    // Produces a readable "package:id/name" label for the first absent view, such as
    // "...:id/map_type_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
