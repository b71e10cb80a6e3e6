/*
 * Ties the views of one screen layout to typed fields so callers need not look them up by ID. The
 * usual path is inflate, which inflates the layout and hands the root to bind; code that already
 * has the view tree calls bind directly. bind looks each required child up in a fixed order and
 * returns a binding only when all of them are present; otherwise it throws, naming the first ID it
 * could not find. The binding object is immutable: every field is final and set once in the
 * private constructor.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Holds one reference per required view, so a single bind call can replace many findViewById
 * calls. Instances come only from bind, which is reached directly or through either inflate
 * overload.
 */
public final class ActivityArTargetResultListBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned by getRoot; it is the same object stored in
   * recyclerLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final LinearLayout actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * Not found by a lookup: bind casts the root view itself into this field, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectLayout;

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
   * Private so that the only way to build an instance is through bind, which has already checked
   * that no argument is null. The argument order must match the call at the end of bind, since
   * many parameters share a type and a swap would still compile.
   */
  private ActivityArTargetResultListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull LinearLayout actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull RelativeLayout contentView, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectLayout,
      @NonNull View selectLayoutBg, @NonNull RoundTextView selectOneMonth,
      @NonNull TextView selectReset, @NonNull RoundTextView selectThreeMonth,
      @NonNull LinearLayout selectTimeLayout, @NonNull RoundTextView selectToday,
      @NonNull LinearLayout selectTypeLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RoundTextView timeSelectCancel, @NonNull ImageView timeSelectImg,
      @NonNull LinearLayout timeSelectLayout, @NonNull RoundTextView timeSelectSure,
      @NonNull TextView timeSelectText, @NonNull RoundEditTextView timeStartText,
      @NonNull RoundEditTextView timeStopText, @NonNull ImageView typeSelectImg,
      @NonNull LinearLayout typeSelectLayout, @NonNull RecyclerView typeSelectRecycler,
      @NonNull TextView typeSelectText) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.contentView = contentView;
    this.recyclerLayout = recyclerLayout;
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

  /**
   * Implements ViewBinding so generic code can reach the top view; this is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attach; layout params on the root then
   * come only from the layout itself, not from a container.
   */
  @NonNull
  public static ActivityArTargetResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * When it is false, parent may be null.
   */
  @NonNull
  public static ActivityArTargetResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attach is always false here. Attaching is done explicitly below, which keeps the root a
    // separate object that bind can cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_ar_target_result_list, parent, false);
    // The root is added to parent before bind runs, so a missing-view exception still leaves the
    // inflated root attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup. A layout that lacks one of the required IDs therefore fails here
    // with NullPointerException rather than returning a partly filled binding.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one further down. If it is another
   * type, a ClassCastException is thrown after all the lookups succeed.
   */
  @NonNull
  public static ActivityArTargetResultListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // holding exactly the ID that was absent. The code after the block relies on that to name it
    // in the error.
    missingId: {
      // Lookups stop at the first missing view. For example, if both actionbar_title and
      // select_reset were absent, only actionbar_title would be reported.
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      LinearLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Assigned from the root rather than searched for with findChildViewById, which looks only
      // below rootView and would not match the root's own ID.
      LinearLayout recyclerLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The refresh container is required like every other child; a layout variant without it
      // cannot be bound by this class.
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

      // The start and stop fields are typed as RoundEditTextView, so the view in the layout under
      // this ID must be that type or a subclass. findChildViewById returns it through an unchecked
      // generic cast.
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

      // A second RecyclerView, distinct from recyclerView. Each has its own ID and lookup, so the
      // two can be given separate adapters.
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

      // Reached only when every lookup above found a view, so every field of the new binding is
      // non-null.
      return new ActivityArTargetResultListBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, contentView, recyclerLayout, recyclerView,
          selectLayout, selectLayoutBg, selectOneMonth, selectReset, selectThreeMonth,
          selectTimeLayout, selectToday, selectTypeLayout, swipeRefreshLayout, timeSelectCancel,
          timeSelectImg, timeSelectLayout, timeSelectSure, timeSelectText, timeStartText,
          timeStopText, typeSelectImg, typeSelectLayout, typeSelectRecycler, typeSelectText);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the message. If
    // the ID is not known to these resources, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull contract of the fields. The message
    // carries the resource name so the absent view can be traced in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
