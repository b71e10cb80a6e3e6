/*
 * Binds the view_fight_process_dialog layout to final fields: a RoundLinearLayout root with an
 * image, cancel and submit TextViews, and a plain View line. inflate creates the tree and defers
 * to bind. bind finds the four children in order and throws, naming the first one missing.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ViewFightProcessDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * btnLine is typed as plain View, so any view class under btn_line passes the lookup's cast.
   */
  @NonNull
  public final View btnLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final TextView submit;

  private ViewFightProcessDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull View btnLine,
      @NonNull TextView cancel, @NonNull ImageView dialogImg, @NonNull TextView submit) {
    this.rootView = rootView;
    this.btnLine = btnLine;
    this.cancel = cancel;
    this.dialogImg = dialogImg;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFightProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFightProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the binding's root is the inflated view. A
    // true attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fight_process_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFightProcessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so a break leaves it pointing at the missing
    // view. With all four views present, the block returns and the throw below is never reached.
    missingId: {
      id = R.id.btn_line;
      View btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      ImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root cast is the last check: a root that is not a RoundLinearLayout throws
      // ClassCastException even though all children were found.
      return new ViewFightProcessDialogBinding((RoundLinearLayout) rootView, btnLine, cancel,
          dialogImg, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
