/*
 * Inflates or binds the view_add_ticket layout, a LinearLayout root holding two EditTexts
 * (ticket_code, ticket_no) and a ticket_sure TextView, all required. Both inflate overloads hand
 * the root to bind, which looks the three children up in that order and throws a
 * NullPointerException naming the first missing id.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewAddTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ticketCode;

  @NonNull
  public final EditText ticketNo;

  @NonNull
  public final TextView ticketSure;

  private ViewAddTicketBinding(@NonNull LinearLayout rootView, @NonNull EditText ticketCode,
      @NonNull EditText ticketNo, @NonNull TextView ticketSure) {
    this.rootView = rootView;
    this.ticketCode = ticketCode;
    this.ticketNo = ticketNo;
    this.ticketSure = ticketSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with the parent used only for layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_add_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddTicketBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id on the lookup that just failed; e.g. ticket_code found but ticket_no
    // missing gives a message naming ticket_no, and ticket_sure is not searched.
    missingId: {
      id = R.id.ticket_code;
      EditText ticketCode = ViewBindings.findChildViewById(rootView, id);
      if (ticketCode == null) {
        break missingId;
      }

      id = R.id.ticket_no;
      EditText ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      id = R.id.ticket_sure;
      TextView ticketSure = ViewBindings.findChildViewById(rootView, id);
      if (ticketSure == null) {
        break missingId;
      }

      // Only reached with all three found; the root must be a LinearLayout for this cast.
      return new ViewAddTicketBinding((LinearLayout) rootView, ticketCode, ticketNo, ticketSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
