/*
 * Binds the view_fight_die_dialog layout, whose root is a RelativeLayout, to typed final fields:
 * dieBg, an ImageView and a TextView. Both inflate overloads end in bind, and bind can also take a
 * root that is already inflated. bind checks every required child before it calls the constructor,
 * so an instance exists only when all the views were found.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewFightDieDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dieBg;

  @NonNull
  public final ImageView dieBtn;

  @NonNull
  public final TextView dieTitle;

  private ViewFightDieDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dieBg,
      @NonNull ImageView dieBtn, @NonNull TextView dieTitle) {
    this.rootView = rootView;
    this.dieBg = dieBg;
    this.dieBtn = dieBtn;
    this.dieTitle = dieTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightDieDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightDieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only supplies layout parameters. The
    // root is added by hand below, so a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_fight_die_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightDieDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout dieBg = (RelativeLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was missing
      // and the exception can show its resource name.
      id = R.id.die_btn;
      ImageView dieBtn = ViewBindings.findChildViewById(rootView, id);
      if (dieBtn == null) {
        break missingId;
      }

      id = R.id.die_title;
      TextView dieTitle = ViewBindings.findChildViewById(rootView, id);
      if (dieTitle == null) {
        break missingId;
      }

      return new ViewFightDieDialogBinding((RelativeLayout) rootView, dieBg, dieBtn, dieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
