/*
 * Binds the team empty-state layout, a LinearLayout root holding a RoundTextView button, an image
 * and a text view. bind finds the three children and reuses the root as emptyLayout, and any
 * absent child aborts with an exception naming its id.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

/**
 * ViewBinding 默认空页面布局
 *
 */
public final class ViewTeamEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView emptyBtn;

  @NonNull
  public final ImageView emptyImg;

  /**
   * Refers to the root LinearLayout itself, not a separate child.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  private ViewTeamEmptyBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView emptyBtn,
      @NonNull ImageView emptyImg, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.emptyImg = emptyImg;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not the parent, is returned. An optional parent only
    // lends layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.view_team_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so the failure path below reports the first missing
    // view in the order empty_btn, empty_img, empty_text.
    missingId: {
      id = R.id.empty_btn;
      // The variable's type drives the lookup's cast. A view with this id that is not a
      // RoundTextView fails with ClassCastException rather than the missing-id error.
      RoundTextView emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewTeamEmptyBinding((LinearLayout) rootView, emptyBtn, emptyImg, emptyLayout,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
