/*
 * Binds a layout whose root is a FrameLayout to typed references for three custom chart views
 * (ChartLineView, PercentageView, SectorView), two RoundLinearLayout views, several TextViews and
 * a RecyclerView. The inflate overloads produce the root and hand it to bind, which resolves all
 * eleven children in ID order and returns an instance only when none is missing.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.statisticalView.line.ChartLineView;
import com.mirozo.app.widget.statisticalView.percentage.PercentageView;
import com.mirozo.app.widget.statisticalView.sector.SectorView;

public final class ActivityTargetAnalyzeOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the char_line_view ID spelling even though its type is ChartLineView; the view
   * in the layout must keep the char_line_view ID for bind to find it.
   */
  @NonNull
  public final ChartLineView charLineView;

  @NonNull
  public final PercentageView percentageView;

  @NonNull
  public final SectorView sectorView;

  @NonNull
  public final RoundLinearLayout selectLayout;

  @NonNull
  public final TextView selectTextView;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final RoundLinearLayout trainSelectLayout;

  @NonNull
  public final TextView trainSelectTextView;

  @NonNull
  public final RecyclerView trainTimeRecycler;

  @NonNull
  public final TextView trainTimeTitle;

  /**
   * Private; bind is the only caller, so a constructed instance always holds all eleven views.
   */
  private ActivityTargetAnalyzeOneBinding(@NonNull FrameLayout rootView,
      @NonNull ChartLineView charLineView, @NonNull PercentageView percentageView,
      @NonNull SectorView sectorView, @NonNull RoundLinearLayout selectLayout,
      @NonNull TextView selectTextView, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull RoundLinearLayout trainSelectLayout, @NonNull TextView trainSelectTextView,
      @NonNull RecyclerView trainTimeRecycler, @NonNull TextView trainTimeTitle) {
    this.rootView = rootView;
    this.charLineView = charLineView;
    this.percentageView = percentageView;
    this.sectorView = sectorView;
    this.selectLayout = selectLayout;
    this.selectTextView = selectTextView;
    this.title2 = title2;
    this.title3 = title3;
    this.trainSelectLayout = trainSelectLayout;
    this.trainSelectTextView = trainSelectTextView;
    this.trainTimeRecycler = trainTimeRecycler;
    this.trainTimeTitle = trainTimeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetAnalyzeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no layout parameters come from a parent, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetAnalyzeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the add below is explicit; a true attachToParent with a null
    // parent fails at addView before bind runs.
    View root = inflater.inflate(R.layout.activity_target_analyze_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetAnalyzeOneBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a null result the break leaves it pointing at the
    // view that was not found; with sector_view missing, id equals R.id.sector_view.
    missingId: {
      id = R.id.char_line_view;
      ChartLineView charLineView = ViewBindings.findChildViewById(rootView, id);
      if (charLineView == null) {
        break missingId;
      }

      id = R.id.percentage_view;
      PercentageView percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.sector_view;
      SectorView sectorView = ViewBindings.findChildViewById(rootView, id);
      if (sectorView == null) {
        break missingId;
      }

      id = R.id.select_layout;
      RoundLinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.select_text_view;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.train_select_layout;
      // Same RoundLinearLayout type as selectLayout but a distinct ID, so each is checked
      // separately and either can trigger the failure.
      RoundLinearLayout trainSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainSelectLayout == null) {
        break missingId;
      }

      id = R.id.train_select_text_view;
      TextView trainSelectTextView = ViewBindings.findChildViewById(rootView, id);
      if (trainSelectTextView == null) {
        break missingId;
      }

      id = R.id.train_time_recycler;
      // Only located and typed here; this class sets no adapter on it.
      RecyclerView trainTimeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeRecycler == null) {
        break missingId;
      }

      id = R.id.train_time_title;
      TextView trainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeTitle == null) {
        break missingId;
      }

      // Root must be a FrameLayout; otherwise the cast throws ClassCastException even though every
      // child was found.
      return new ActivityTargetAnalyzeOneBinding((FrameLayout) rootView, charLineView,
          percentageView, sectorView, selectLayout, selectTextView, title2, title3,
          trainSelectLayout, trainSelectTextView, trainTimeRecycler, trainTimeTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the ID, for example
    // ending in id/title_3 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
