/*
 * Holds typed references to the views of the activity_user_club_fast_fight layout, so callers can
 * use them without looking each one up. An instance comes from inflate, which builds the tree from
 * that layout and passes it to bind, or from bind on a tree the caller already inflated. bind
 * resolves seventeen children by id in a fixed order and constructs the object only when every one
 * is found; otherwise it throws, naming the first missing id. All fields are final, so the object
 * reflects the tree as it was when bound.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityUserClubFastFightBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor and is never null on a
   * returned instance, because bind constructs only after all lookups succeed.
   */
  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final LinearLayout bleBg;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final RoundTextView bleState;

  @NonNull
  public final ImageView bleStateImg;

  @NonNull
  public final TextView bleStateTag;

  @NonNull
  public final ImageView clubImg;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImageView connectBleBtn;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout noFight;

  @NonNull
  public final RelativeLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView refereeRecyclerView;

  @NonNull
  public final RelativeLayout refereeRecyclerViewLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself stores references and checks nothing.
   */
  private ActivityUserClubFastFightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull LinearLayout bleBg, @NonNull TextView bleName,
      @NonNull RoundTextView bleState, @NonNull ImageView bleStateImg,
      @NonNull TextView bleStateTag, @NonNull ImageView clubImg, @NonNull TextView clubName,
      @NonNull ImageView connectBleBtn, @NonNull LinearLayout layout1,
      @NonNull LinearLayout noFight, @NonNull RelativeLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView refereeRecyclerView,
      @NonNull RelativeLayout refereeRecyclerViewLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.bleBg = bleBg;
    this.bleName = bleName;
    this.bleState = bleState;
    this.bleStateImg = bleStateImg;
    this.bleStateTag = bleStateTag;
    this.clubImg = clubImg;
    this.clubName = clubName;
    this.connectBleBtn = connectBleBtn;
    this.layout1 = layout1;
    this.noFight = noFight;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.refereeRecyclerView = refereeRecyclerView;
    this.refereeRecyclerViewLayout = refereeRecyclerViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserClubFastFightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserClubFastFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a given parent still lets the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_user_club_fast_fight, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserClubFastFightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing. If ble_name is absent, the first four lookups succeed, id holds R.id.ble_name at
    // the break, and the message reports it. Lookups stop at the first miss, so only one id is
    // reported even when several are absent.
    missingId: {
      id = R.id.actionbar_back;
      // The generic result is assigned without a check, so a view with this id but another type
      // fails here with ClassCastException instead of the missing-id error.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.ble_bg;
      LinearLayout bleBg = ViewBindings.findChildViewById(rootView, id);
      if (bleBg == null) {
        break missingId;
      }

      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.ble_state;
      RoundTextView bleState = ViewBindings.findChildViewById(rootView, id);
      if (bleState == null) {
        break missingId;
      }

      id = R.id.ble_state_img;
      ImageView bleStateImg = ViewBindings.findChildViewById(rootView, id);
      if (bleStateImg == null) {
        break missingId;
      }

      id = R.id.ble_state_tag;
      TextView bleStateTag = ViewBindings.findChildViewById(rootView, id);
      if (bleStateTag == null) {
        break missingId;
      }

      id = R.id.club_img;
      ImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.connect_ble_btn;
      ImageView connectBleBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBleBtn == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.no_fight;
      LinearLayout noFight = ViewBindings.findChildViewById(rootView, id);
      if (noFight == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      RelativeLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.referee_recyclerView;
      RecyclerView refereeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (refereeRecyclerView == null) {
        break missingId;
      }

      id = R.id.referee_recyclerView_layout;
      RelativeLayout refereeRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (refereeRecyclerViewLayout == null) {
        break missingId;
      }

      return new ActivityUserClubFastFightBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, bleBg, bleName, bleState, bleStateImg, bleStateTag,
          clubImg, clubName, connectBleBtn, layout1, noFight, recyclerLayout, recyclerView,
          refereeRecyclerView, refereeRecyclerViewLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
