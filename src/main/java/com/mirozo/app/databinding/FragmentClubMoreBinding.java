/*
 * Wraps fragment_club_more, whose LinearLayout root holds text and icon views. The inflate
 * overloads create that tree and pass its root to bind. bind resolves five required children by ID
 * and stores them in final fields. If any child is missing, it throws a NullPointerException
 * naming that child's resource.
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

public final class FragmentClubMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubContact;

  @NonNull
  public final ImageView clubContactImg;

  @NonNull
  public final TextView clubIntroduction;

  @NonNull
  public final TextView clubLocation;

  @NonNull
  public final ImageView clubLocationImg;

  private FragmentClubMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView clubContact,
      @NonNull ImageView clubContactImg, @NonNull TextView clubIntroduction,
      @NonNull TextView clubLocation, @NonNull ImageView clubLocationImg) {
    this.rootView = rootView;
    this.clubContact = clubContact;
    this.clubContactImg = clubContactImg;
    this.clubIntroduction = clubIntroduction;
    this.clubLocation = clubLocation;
    this.clubLocationImg = clubLocationImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens on the next lines, so the
    // inflater returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_club_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each null result breaks out of this block. The first missing
    // view therefore decides the error, even if later ones are missing too.
    missingId: {
      id = R.id.club_contact;
      TextView clubContact = ViewBindings.findChildViewById(rootView, id);
      if (clubContact == null) {
        break missingId;
      }

      id = R.id.club_contact_img;
      ImageView clubContactImg = ViewBindings.findChildViewById(rootView, id);
      if (clubContactImg == null) {
        break missingId;
      }

      id = R.id.club_introduction;
      TextView clubIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (clubIntroduction == null) {
        break missingId;
      }

      id = R.id.club_location;
      TextView clubLocation = ViewBindings.findChildViewById(rootView, id);
      if (clubLocation == null) {
        break missingId;
      }

      id = R.id.club_location_img;
      ImageView clubLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationImg == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new FragmentClubMoreBinding((LinearLayout) rootView, clubContact, clubContactImg,
          clubIntroduction, clubLocation, clubLocationImg);
    }
    // id still holds the failed lookup's ID. For example, a missing club_location_img yields its
    // full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
