/*
 * Binds the layout R.layout.activity_air_drop_h to twenty-four typed view fields plus the root.
 * inflate creates the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order and either returns a binding with every field non-null or throws, naming the first id it
 * could not find. The root is a RelativeLayout exposed twice, through getRoot and through
 * mapLayout, so both refer to the same object.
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

public final class ActivityAirDropHBinding implements ViewBinding {
  /**
   * The same RelativeLayout object is also stored in mapLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airDropAll;

  @NonNull
  public final TextView airDropArmor;

  @NonNull
  public final LinearLayout airDropBottom;

  @NonNull
  public final TextView airDropHelmet;

  @NonNull
  public final ImageView airDropLast;

  @NonNull
  public final ImageView airDropNext;

  @NonNull
  public final ImageView airDropSure;

  @NonNull
  public final ImageView airDropTip;

  @NonNull
  public final ImageView armorAdd;

  /**
   * armorNum and helmetNum are typed as RoundTextView, so the layout must declare that class for
   * these ids, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView armorNum;

  /**
   * armorRecyclerView and helmetRecyclerView are separate lists; the binding sets neither a layout
   * manager nor an adapter on them, so the caller must do both.
   */
  @NonNull
  public final RecyclerView armorRecyclerView;

  @NonNull
  public final ImageView armorReduce;

  @NonNull
  public final ImageView fightMapType1;

  @NonNull
  public final ImageView fightMapType2;

  @NonNull
  public final ImageView helmetAdd;

  @NonNull
  public final RoundTextView helmetNum;

  @NonNull
  public final RecyclerView helmetRecyclerView;

  @NonNull
  public final ImageView helmetReduce;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView mapBack;

  /**
   * Not found by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the binding.
   */
  @NonNull
  public final View settingLayoutBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAirDropHBinding(@NonNull RelativeLayout rootView, @NonNull TextView airDropAll,
      @NonNull TextView airDropArmor, @NonNull LinearLayout airDropBottom,
      @NonNull TextView airDropHelmet, @NonNull ImageView airDropLast,
      @NonNull ImageView airDropNext, @NonNull ImageView airDropSure, @NonNull ImageView airDropTip,
      @NonNull ImageView armorAdd, @NonNull RoundTextView armorNum,
      @NonNull RecyclerView armorRecyclerView, @NonNull ImageView armorReduce,
      @NonNull ImageView fightMapType1, @NonNull ImageView fightMapType2,
      @NonNull ImageView helmetAdd, @NonNull RoundTextView helmetNum,
      @NonNull RecyclerView helmetRecyclerView, @NonNull ImageView helmetReduce,
      @NonNull ImageView locateBtn, @NonNull ImageView mapBack, @NonNull RelativeLayout mapLayout,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout settingLayout,
      @NonNull View settingLayoutBg) {
    this.rootView = rootView;
    this.airDropAll = airDropAll;
    this.airDropArmor = airDropArmor;
    this.airDropBottom = airDropBottom;
    this.airDropHelmet = airDropHelmet;
    this.airDropLast = airDropLast;
    this.airDropNext = airDropNext;
    this.airDropSure = airDropSure;
    this.airDropTip = airDropTip;
    this.armorAdd = armorAdd;
    this.armorNum = armorNum;
    this.armorRecyclerView = armorRecyclerView;
    this.armorReduce = armorReduce;
    this.fightMapType1 = fightMapType1;
    this.fightMapType2 = fightMapType2;
    this.helmetAdd = helmetAdd;
    this.helmetNum = helmetNum;
    this.helmetRecyclerView = helmetRecyclerView;
    this.helmetReduce = helmetReduce;
    this.locateBtn = locateBtn;
    this.mapBack = mapBack;
    this.mapLayout = mapLayout;
    this.rightLayout = rightLayout;
    this.settingLayout = settingLayout;
    this.settingLayoutBg = settingLayoutBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirDropHBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, for use before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirDropHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually, so parent still supplies layout
    // parameters; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_air_drop_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirDropHBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order, and the first failure decides the message: if both
    // air_drop_tip and helmet_add are absent, the exception names air_drop_tip, because it is
    // checked first.
    missingId: {
      id = R.id.air_drop_all;
      TextView airDropAll = ViewBindings.findChildViewById(rootView, id);
      if (airDropAll == null) {
        break missingId;
      }

      id = R.id.air_drop_armor;
      TextView airDropArmor = ViewBindings.findChildViewById(rootView, id);
      if (airDropArmor == null) {
        break missingId;
      }

      id = R.id.air_drop_bottom;
      LinearLayout airDropBottom = ViewBindings.findChildViewById(rootView, id);
      if (airDropBottom == null) {
        break missingId;
      }

      id = R.id.air_drop_helmet;
      TextView airDropHelmet = ViewBindings.findChildViewById(rootView, id);
      if (airDropHelmet == null) {
        break missingId;
      }

      id = R.id.air_drop_last;
      ImageView airDropLast = ViewBindings.findChildViewById(rootView, id);
      if (airDropLast == null) {
        break missingId;
      }

      id = R.id.air_drop_next;
      ImageView airDropNext = ViewBindings.findChildViewById(rootView, id);
      if (airDropNext == null) {
        break missingId;
      }

      id = R.id.air_drop_sure;
      ImageView airDropSure = ViewBindings.findChildViewById(rootView, id);
      if (airDropSure == null) {
        break missingId;
      }

      id = R.id.air_drop_tip;
      ImageView airDropTip = ViewBindings.findChildViewById(rootView, id);
      if (airDropTip == null) {
        break missingId;
      }

      id = R.id.armor_add;
      ImageView armorAdd = ViewBindings.findChildViewById(rootView, id);
      if (armorAdd == null) {
        break missingId;
      }

      id = R.id.armor_num;
      // The lookup result is cast to RoundTextView on assignment, so a plain TextView with this id
      // throws ClassCastException instead of breaking out to the missing-id message.
      RoundTextView armorNum = ViewBindings.findChildViewById(rootView, id);
      if (armorNum == null) {
        break missingId;
      }

      id = R.id.armor_recyclerView;
      // A RecyclerView is needed here; a different view class with this id fails the cast rather
      // than the null check.
      RecyclerView armorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (armorRecyclerView == null) {
        break missingId;
      }

      id = R.id.armor_reduce;
      ImageView armorReduce = ViewBindings.findChildViewById(rootView, id);
      if (armorReduce == null) {
        break missingId;
      }

      id = R.id.fight_map_type_1;
      ImageView fightMapType1 = ViewBindings.findChildViewById(rootView, id);
      if (fightMapType1 == null) {
        break missingId;
      }

      id = R.id.fight_map_type_2;
      ImageView fightMapType2 = ViewBindings.findChildViewById(rootView, id);
      if (fightMapType2 == null) {
        break missingId;
      }

      id = R.id.helmet_add;
      ImageView helmetAdd = ViewBindings.findChildViewById(rootView, id);
      if (helmetAdd == null) {
        break missingId;
      }

      id = R.id.helmet_num;
      RoundTextView helmetNum = ViewBindings.findChildViewById(rootView, id);
      if (helmetNum == null) {
        break missingId;
      }

      id = R.id.helmet_recyclerView;
      RecyclerView helmetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helmetRecyclerView == null) {
        break missingId;
      }

      id = R.id.helmet_reduce;
      ImageView helmetReduce = ViewBindings.findChildViewById(rootView, id);
      if (helmetReduce == null) {
        break missingId;
      }

      id = R.id.locate_btn;
      ImageView locateBtn = ViewBindings.findChildViewById(rootView, id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.map_back;
      ImageView mapBack = ViewBindings.findChildViewById(rootView, id);
      if (mapBack == null) {
        break missingId;
      }

      // mapLayout is the root itself, so it gets no id check; the cast throws ClassCastException
      // if the root is not a RelativeLayout, before right_layout and the later ids are tried.
      RelativeLayout mapLayout = (RelativeLayout) rootView;

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout_bg;
      // Found as a plain View, so this lookup can only fail by being absent, never by its type.
      View settingLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutBg == null) {
        break missingId;
      }

      // Reaching this return means all twenty-three lookups succeeded. The argument order must
      // match the constructor exactly, because many parameters share a type and a swapped pair
      // would still compile.
      return new ActivityAirDropHBinding((RelativeLayout) rootView, airDropAll, airDropArmor,
          airDropBottom, airDropHelmet, airDropLast, airDropNext, airDropSure, airDropTip,
          armorAdd, armorNum, armorRecyclerView, armorReduce, fightMapType1, fightMapType2,
          helmetAdd, helmetNum, helmetRecyclerView, helmetReduce, locateBtn, mapBack, mapLayout,
          rightLayout, settingLayout, settingLayoutBg);
    }
    // id still holds the last id tried, the one that came back null, and getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
