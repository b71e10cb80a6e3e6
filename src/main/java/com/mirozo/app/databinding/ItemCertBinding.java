/*
 * Binds the item_cert layout: a FrameLayout root with nine required TextViews. Callers get an
 * instance either from inflate, which inflates the layout and hands its root to bind, or by
 * calling bind on a root they inflated themselves. bind searches for each TextView in declaration
 * order and builds the holder only when all nine are present; otherwise it throws
 * NullPointerException naming the first missing id. All fields are final, so a holder stays fixed
 * to the views it was bound to.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemCertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView certName;

  @NonNull
  public final TextView certNum;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView realName;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView sponsor;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView testAddress;

  @NonNull
  public final TextView userId;

  /**
   * Stores references without checking them; only bind calls it, after confirming each one is
   * non-null.
   */
  private ItemCertBinding(@NonNull FrameLayout rootView, @NonNull TextView certName,
      @NonNull TextView certNum, @NonNull TextView publishTime, @NonNull TextView realName,
      @NonNull TextView sex, @NonNull TextView sponsor, @NonNull TextView teacherName,
      @NonNull TextView testAddress, @NonNull TextView userId) {
    this.rootView = rootView;
    this.certName = certName;
    this.certNum = certNum;
    this.publishTime = publishTime;
    this.realName = realName;
    this.sex = sex;
    this.sponsor = sponsor;
    this.teacherName = teacherName;
    this.testAddress = testAddress;
    this.userId = userId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that inflate returns the layout root; parent, if given,
    // only supplies layout parameters to it.
    View root = inflater.inflate(R.layout.item_cert, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the message below names the
    // missing view. For example, it is R.id.sex when cert_name through real_name were all found.
    int id;
    missingId: {
      id = R.id.cert_name;
      TextView certName = ViewBindings.findChildViewById(rootView, id);
      if (certName == null) {
        break missingId;
      }

      id = R.id.cert_num;
      TextView certNum = ViewBindings.findChildViewById(rootView, id);
      if (certNum == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sponsor;
      TextView sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.test_address;
      TextView testAddress = ViewBindings.findChildViewById(rootView, id);
      if (testAddress == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; a root of another type throws ClassCastException,
      // but only after all nine lookups have succeeded.
      return new ItemCertBinding((FrameLayout) rootView, certName, certNum, publishTime, realName,
          sex, sponsor, teacherName, testAddress, userId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
