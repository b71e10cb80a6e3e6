/*
 * Binds the result-list layout, whose root is a RelativeLayout, to twenty-two typed view fields: a
 * SwipeRefreshLayout, two RecyclerViews, several RoundTextView buttons, two RoundEditTextView
 * inputs and the layouts that hold them. inflate creates the view tree and passes it to bind. bind
 * casts the root, then resolves the other children by id in a fixed order and throws, naming the
 * first one it cannot find, so every public field of a returned binding is non-null. The class
 * sets no listeners or adapters and only holds references.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewArTargetResultListBinding implements ViewBinding {
  /**
   * Same object as contentView, because bind casts the one root view for both, so getRoot() and
   * contentView are interchangeable.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id; bind takes it from the root itself, because findChildViewById searches
   * only below the view it is given.
   */
  @NonNull
  public final RelativeLayout contentView;

  /**
   * Found anywhere under the root, not only among direct children, since the lookup descends
   * through nested layouts.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View selectLayoutBg;

  @NonNull
  public final RoundTextView selectOneMonth;

  @NonNull
  public final TextView selectReset;

  @NonNull
  public final RoundTextView selectThreeMonth;

  @NonNull
  public final LinearLayout selectTimeLayout;

  @NonNull
  public final RoundTextView selectToday;

  @NonNull
  public final LinearLayout selectTypeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RoundTextView timeSelectCancel;

  @NonNull
  public final ImageView timeSelectImg;

  @NonNull
  public final LinearLayout timeSelectLayout;

  @NonNull
  public final RoundTextView timeSelectSure;

  @NonNull
  public final TextView timeSelectText;

  /**
   * The generic lookup casts to RoundEditTextView on assignment, so a layout that declares a
   * different class under this id throws ClassCastException inside bind.
   */
  @NonNull
  public final RoundEditTextView timeStartText;

  @NonNull
  public final RoundEditTextView timeStopText;

  @NonNull
  public final ImageView typeSelectImg;

  @NonNull
  public final LinearLayout typeSelectLayout;

  @NonNull
  public final RecyclerView typeSelectRecycler;

  @NonNull
  public final TextView typeSelectText;

  /**
   * Parameter order follows the field order, and bind must pass the views in exactly this order;
   * several neighbours share a type (for example the five RoundTextView parameters), so a swap
   * would still compile.
   */
  private ViewArTargetResultListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout selectLayout, @NonNull View selectLayoutBg,
      @NonNull RoundTextView selectOneMonth, @NonNull TextView selectReset,
      @NonNull RoundTextView selectThreeMonth, @NonNull LinearLayout selectTimeLayout,
      @NonNull RoundTextView selectToday, @NonNull LinearLayout selectTypeLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RoundTextView timeSelectCancel,
      @NonNull ImageView timeSelectImg, @NonNull LinearLayout timeSelectLayout,
      @NonNull RoundTextView timeSelectSure, @NonNull TextView timeSelectText,
      @NonNull RoundEditTextView timeStartText, @NonNull RoundEditTextView timeStopText,
      @NonNull ImageView typeSelectImg, @NonNull LinearLayout typeSelectLayout,
      @NonNull RecyclerView typeSelectRecycler, @NonNull TextView typeSelectText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.selectLayout = selectLayout;
    this.selectLayoutBg = selectLayoutBg;
    this.selectOneMonth = selectOneMonth;
    this.selectReset = selectReset;
    this.selectThreeMonth = selectThreeMonth;
    this.selectTimeLayout = selectTimeLayout;
    this.selectToday = selectToday;
    this.selectTypeLayout = selectTypeLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timeSelectCancel = timeSelectCancel;
    this.timeSelectImg = timeSelectImg;
    this.timeSelectLayout = timeSelectLayout;
    this.timeSelectSure = timeSelectSure;
    this.timeSelectText = timeSelectText;
    this.timeStartText = timeStartText;
    this.timeStopText = timeStopText;
    this.typeSelectImg = typeSelectImg;
    this.typeSelectLayout = typeSelectLayout;
    this.typeSelectRecycler = typeSelectRecycler;
    this.typeSelectText = typeSelectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view originally given to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ViewArTargetResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no layout params and is not attached, so the caller
    // adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArTargetResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching, when requested, happens in one place
    // just below; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_ar_target_result_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewArTargetResultListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if every child exists.
      RelativeLayout contentView = (RelativeLayout) rootView;

      // Ids are checked in alphabetical order of their names; if both recycler_view and
      // type_select_text are absent, the message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        // Exits the labeled block with id still holding R.id.recycler_view, which the code after
        // the block turns into the error message.
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.select_layout_bg;
      View selectLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (selectLayoutBg == null) {
        break missingId;
      }

      id = R.id.select_one_month;
      RoundTextView selectOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectOneMonth == null) {
        break missingId;
      }

      id = R.id.select_reset;
      TextView selectReset = ViewBindings.findChildViewById(rootView, id);
      if (selectReset == null) {
        break missingId;
      }

      id = R.id.select_three_month;
      RoundTextView selectThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectThreeMonth == null) {
        break missingId;
      }

      id = R.id.select_time_layout;
      LinearLayout selectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLayout == null) {
        break missingId;
      }

      id = R.id.select_today;
      RoundTextView selectToday = ViewBindings.findChildViewById(rootView, id);
      if (selectToday == null) {
        break missingId;
      }

      id = R.id.select_type_layout;
      LinearLayout selectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.time_select_cancel;
      RoundTextView timeSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectCancel == null) {
        break missingId;
      }

      id = R.id.time_select_img;
      ImageView timeSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectImg == null) {
        break missingId;
      }

      id = R.id.time_select_layout;
      LinearLayout timeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectLayout == null) {
        break missingId;
      }

      id = R.id.time_select_sure;
      RoundTextView timeSelectSure = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectSure == null) {
        break missingId;
      }

      id = R.id.time_select_text;
      TextView timeSelectText = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectText == null) {
        break missingId;
      }

      id = R.id.time_start_text;
      RoundEditTextView timeStartText = ViewBindings.findChildViewById(rootView, id);
      if (timeStartText == null) {
        break missingId;
      }

      id = R.id.time_stop_text;
      RoundEditTextView timeStopText = ViewBindings.findChildViewById(rootView, id);
      if (timeStopText == null) {
        break missingId;
      }

      id = R.id.type_select_img;
      ImageView typeSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectImg == null) {
        break missingId;
      }

      id = R.id.type_select_layout;
      LinearLayout typeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectLayout == null) {
        break missingId;
      }

      // A second RecyclerView, told apart from recyclerView only by its id; the layout decides
      // which one sits inside the SwipeRefreshLayout.
      id = R.id.type_select_recycler;
      RecyclerView typeSelectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectRecycler == null) {
        break missingId;
      }

      id = R.id.type_select_text;
      TextView typeSelectText = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectText == null) {
        break missingId;
      }

      // The second cast is of the same object as contentView, so it cannot fail once the earlier
      // cast has passed.
      return new ViewArTargetResultListBinding((RelativeLayout) rootView, contentView, recyclerView,
          selectLayout, selectLayoutBg, selectOneMonth, selectReset, selectThreeMonth,
          selectTimeLayout, selectToday, selectTypeLayout, swipeRefreshLayout, timeSelectCancel,
          timeSelectImg, timeSelectLayout, timeSelectSure, timeSelectText, timeStartText,
          timeStopText, typeSelectImg, typeSelectLayout, typeSelectRecycler, typeSelectText);
    }
    // Reached only through a break; getResourceName gives the full name, such as
    // com.mirozo.app:id/select_today, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
