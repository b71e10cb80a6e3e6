/*
 * Binds the club_coach_member layout, a LinearLayout root holding two ImageViews and one TextView
 * for a member row. The inflate overloads create the view tree and pass its root to bind. bind
 * finds each child by id, builds a holder whose fields never change, and throws if any child is
 * missing.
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

/**
 * A view binding class for the layout {@code R.layout.club_coach_member}.
 * <p>
 * The {@link View} root for this binding is defined by {@link #getRoot()}.
 */
public final class ClubCoachMemberBinding implements ViewBinding {

  /**
   * Outer LinearLayout of the row, reachable only through getRoot.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final ImageView memberIdentity;

  @NonNull

  public final ImageView memberImg;

  @NonNull

  public final TextView memberName;

  private ClubCoachMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView memberIdentity,
      @NonNull ImageView memberImg, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.memberIdentity = memberIdentity;
    this.memberImg = memberImg;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubCoachMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubCoachMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true and then added with
    // addView, so the binding always wraps the layout's own root; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.club_coach_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubCoachMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order member_identity, member_img, member_name, and id keeps whichever
    // one came back null first, for the error below.
    missingId: {
      id = R.id.member_identity;
      ImageView memberIdentity = ViewBindings.findChildViewById(rootView, id);
      if (memberIdentity == null) {
        break missingId;
      }

      id = R.id.member_img;
      ImageView memberImg = ViewBindings.findChildViewById(rootView, id);
      if (memberImg == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ClubCoachMemberBinding((LinearLayout) rootView, memberIdentity, memberImg,
          memberName);
    }
    // getResourceName expands the failing id to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
