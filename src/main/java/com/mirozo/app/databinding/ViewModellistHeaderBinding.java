/*
 * Binds the view_modellist_header layout, which holds two button containers and a text for each,
 * to final typed fields. inflate creates the tree and delegates to bind; bind finds the four
 * children in order and throws at the first one missing. No field refers to the root; it is
 * reached only through getRoot.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewModellistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout acting as a button container; addModelText is bound separately.
   */
  @NonNull
  public final LinearLayout addModelBtn;

  @NonNull
  public final TextView addModelText;

  @NonNull
  public final LinearLayout customizeBtn;

  @NonNull
  public final TextView customizeText;

  private ViewModellistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addModelBtn, @NonNull TextView addModelText,
      @NonNull LinearLayout customizeBtn, @NonNull TextView customizeText) {
    this.rootView = rootView;
    this.addModelBtn = addModelBtn;
    this.addModelText = addModelText;
    this.customizeBtn = customizeBtn;
    this.customizeText = customizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModellistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the header is returned detached and unsized by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModellistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_modellist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModellistHeaderBinding bind(@NonNull View rootView) {
    // Kept across the lookups so that the failure path knows which id was being searched for.
    int id;
    missingId: {
      id = R.id.addModel_btn;
      // Lookups cover only descendants of rootView. If the root is not a ViewGroup, this first
      // lookup fails and addModel_btn is reported.
      LinearLayout addModelBtn = ViewBindings.findChildViewById(rootView, id);
      if (addModelBtn == null) {
        break missingId;
      }

      id = R.id.addModel_text;
      TextView addModelText = ViewBindings.findChildViewById(rootView, id);
      if (addModelText == null) {
        break missingId;
      }

      id = R.id.customize_btn;
      LinearLayout customizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (customizeBtn == null) {
        break missingId;
      }

      id = R.id.customize_text;
      TextView customizeText = ViewBindings.findChildViewById(rootView, id);
      if (customizeText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewModellistHeaderBinding((LinearLayout) rootView, addModelBtn, addModelText,
          customizeBtn, customizeText);
    }
    // If customize_btn alone is missing, id holds R.id.customize_btn, and its full resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
