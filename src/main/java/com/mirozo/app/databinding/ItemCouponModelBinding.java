/*
 * Binds the item_coupon_model layout, a LinearLayout root with one required text view, model_name.
 * inflate creates the tree and passes it to bind, which returns the binding or throws a
 * NullPointerException naming model_name.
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

public final class ItemCouponModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modelName;

  private ItemCouponModelBinding(@NonNull LinearLayout rootView, @NonNull TextView modelName) {
    this.rootView = rootView;
    this.modelName = modelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false so that bind receives it directly; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coupon_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponModelBinding bind(@NonNull View rootView) {
    // id ends holding R.id.model_name whenever the break is taken, because it is the only id
    // looked up.
    int id;
    missingId: {
      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws a
      // ClassCastException here.
      return new ItemCouponModelBinding((LinearLayout) rootView, modelName);
    }
    // The resource name lets the error identify model_name in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
