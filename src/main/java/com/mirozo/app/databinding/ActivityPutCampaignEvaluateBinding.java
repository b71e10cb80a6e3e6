/*
 * Connects the activity_put_campaign_evaluate layout to nine typed fields: the action bar views, a
 * comment EditText with two count TextViews, a rating bar, a list and a confirm button. inflate
 * creates the tree from the layout and delegates to bind. bind resolves each id in turn and builds
 * the instance only when none is missing. A missing id stops the process with a
 * NullPointerException that carries its resource name.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityPutCampaignEvaluateBinding implements ViewBinding {
  /**
   * Private root of the bound tree, returned by getRoot. Every public field below is a descendant
   * found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final EditText campaignComment;

  @NonNull
  public final TextView campaignCommentCount;

  @NonNull
  public final TextView campaignImageCount;

  /**
   * Typed with the app's own com.mirozo.app.widget.RatingBar from the import, not
   * android.widget.RatingBar. The view under rating_bar must be that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView sureBtn;

  /**
   * Reachable only from bind, which guarantees all nine arguments are non-null before calling it.
   */
  private ActivityPutCampaignEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull EditText campaignComment,
      @NonNull TextView campaignCommentCount, @NonNull TextView campaignImageCount,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView sureBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.campaignComment = campaignComment;
    this.campaignCommentCount = campaignCommentCount;
    this.campaignImageCount = campaignImageCount;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.sureBtn = sureBtn;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutCampaignEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutCampaignEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose, so inflate returns this layout's root and not parent.
    // Attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_put_campaign_evaluate, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, or one with the same ids. The root has to be
   * a LinearLayout to pass the final cast.
   */
  @NonNull
  public static ActivityPutCampaignEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, which lets the code after the block report exactly which
    // view was absent. Example: if campaign_comment is missing, the fourth check breaks with id =
    // R.id.campaign_comment and the rating bar, list and button are not searched.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.campaign_comment;
      EditText campaignComment = ViewBindings.findChildViewById(rootView, id);
      if (campaignComment == null) {
        break missingId;
      }

      id = R.id.campaign_comment_count;
      TextView campaignCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignCommentCount == null) {
        break missingId;
      }

      id = R.id.campaign_image_count;
      TextView campaignImageCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignImageCount == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RoundTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. A non-LinearLayout root fails the cast here.
      return new ActivityPutCampaignEvaluateBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, campaignComment, campaignCommentCount,
          campaignImageCount, ratingBar, recyclerView, sureBtn);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
