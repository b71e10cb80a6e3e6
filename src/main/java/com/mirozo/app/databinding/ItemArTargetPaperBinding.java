/*
 * Inflates the item_ar_target_paper layout and holds its ShadowLayout root with a description,
 * image, tip and title. The inflate overloads inflate the layout and delegate to bind. bind looks
 * up the four children by ID, casts the root and constructs the instance through the private
 * constructor. If any of the four is absent, bind throws NullPointerException with that child's
 * resource name, so a returned binding always has every view. bind can also be used on its own for
 * a view inflated outside this class.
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
import com.mirozo.app.widget.ShadowLayout;

public final class ItemArTargetPaperBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView paperDescription;

  @NonNull
  public final ImageView paperImg;

  @NonNull
  public final TextView paperTip;

  @NonNull
  public final TextView paperTitle;

  private ItemArTargetPaperBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView paperDescription, @NonNull ImageView paperImg, @NonNull TextView paperTip,
      @NonNull TextView paperTitle) {
    this.rootView = rootView;
    this.paperDescription = paperDescription;
    this.paperImg = paperImg;
    this.paperTip = paperTip;
    this.paperTitle = paperTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of inflate so that inflate returns the layout's root rather than
    // the parent. The root is attached below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ar_target_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetPaperBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Order of checks: paper_description, paper_img, paper_tip, paper_title. A break leaves id on
    // the first one that returned null. If paper_img is missing, for instance, paper_tip and
    // paper_title are never looked up.
    missingId: {
      id = R.id.paper_description;
      TextView paperDescription = ViewBindings.findChildViewById(rootView, id);
      if (paperDescription == null) {
        break missingId;
      }

      id = R.id.paper_img;
      ImageView paperImg = ViewBindings.findChildViewById(rootView, id);
      if (paperImg == null) {
        break missingId;
      }

      id = R.id.paper_tip;
      TextView paperTip = ViewBindings.findChildViewById(rootView, id);
      if (paperTip == null) {
        break missingId;
      }

      id = R.id.paper_title;
      TextView paperTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperTitle == null) {
        break missingId;
      }

      // The cast to ShadowLayout is unchecked, so a root of another type throws ClassCastException
      // at this point.
      return new ItemArTargetPaperBinding((ShadowLayout) rootView, paperDescription, paperImg,
          paperTip, paperTitle);
    }
    // Runs only after a break. It converts the failing ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
