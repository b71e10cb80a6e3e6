/*
 * Gives typed access to the views of the activity_r_date_campaign layout. Its root is a
 * SwipeRefreshLayout, and its descendants include an AppBarLayout, a CollapsingToolbarLayout, an
 * androidx Toolbar, a RecyclerView and many text, image and button views. Both inflate overloads
 * end in bind, which looks up each required descendant by id and throws on the first one absent.
 * The root is reachable twice, as getRoot() and as the swipeRefreshLayout field, because bind
 * passes the same object into both constructor slots. All references are final and set once, so a
 * binding never changes after bind returns it.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * An instance exists only after bind has found all thirty-one descendants and cast the root, so no
 * field is ever null.
 */
public final class ActivityRDateCampaignBinding implements ViewBinding {
  /**
   * Kept private, unlike the child fields, so the root is reached through getRoot or, equally,
   * through swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView campaignCommentCount;

  @NonNull
  public final TextView campaignDescription;

  @NonNull
  public final RoundTextView campaignHome;

  @NonNull
  public final ImageView campaignImg;

  @NonNull
  public final RoundTextView campaignIncome;

  @NonNull
  public final RoundTextView campaignModify;

  @NonNull
  public final TextView campaignName;

  /**
   * A ShapeImageView from the app's roundView package, whereas campaignImg is a plain ImageView.
   * Code that swaps one for the other must change its field type.
   */
  @NonNull
  public final ShapeImageView campaignPhoto;

  @NonNull
  public final TextView campaignPoint;

  @NonNull
  public final RoundTextView campaignReset;

  @NonNull
  public final TextView campaignSellCount;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final ImageView descriptionMore;

  /**
   * filterBtn is a RoundLinearLayout container, while the other *Btn fields are RoundTextViews.
   * Setting text on it is not possible through this type.
   */
  @NonNull
  public final RoundLinearLayout filterBtn;

  @NonNull
  public final TextView filterDateOne;

  @NonNull
  public final TextView filterDateTwo;

  @NonNull
  public final RoundTextView filterFirstBtn;

  @NonNull
  public final RoundTextView monthBtn;

  @NonNull
  public final RoundTextView otherBtn;

  /**
   * Typed as com.mirozo.app.widget.RatingBar, not android.widget.RatingBar. Calls on it
   * must use that class's methods.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView. bind casts the root into this field instead of looking it up, so
   * it is never a separate descendant.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RoundTextView todayBtn;

  /**
   * An androidx.appcompat Toolbar, not android.widget.Toolbar, as the import shows. Code passing
   * it to setSupportActionBar relies on that type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RoundTextView weekBtn;

  @NonNull
  public final TextView yearMonth;

  /**
   * This constructor is private, so bind is the only way to build an instance. It takes
   * thirty-three arguments, the root plus thirty-two fields, and copies each one in without
   * checks. The order must match the call in bind exactly: runs of same-typed parameters, such as
   * the TextView and RoundTextView groups, would still compile if two were swapped but would wire
   * the wrong views.
   */
  private ActivityRDateCampaignBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull TextView actionbarTitle,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView campaignCommentCount,
      @NonNull TextView campaignDescription, @NonNull RoundTextView campaignHome,
      @NonNull ImageView campaignImg, @NonNull RoundTextView campaignIncome,
      @NonNull RoundTextView campaignModify, @NonNull TextView campaignName,
      @NonNull ShapeImageView campaignPhoto, @NonNull TextView campaignPoint,
      @NonNull RoundTextView campaignReset, @NonNull TextView campaignSellCount,
      @NonNull TextView campaignTime, @NonNull TextView createTime, @NonNull RoundTextView delete,
      @NonNull ImageView descriptionMore, @NonNull RoundLinearLayout filterBtn,
      @NonNull TextView filterDateOne, @NonNull TextView filterDateTwo,
      @NonNull RoundTextView filterFirstBtn, @NonNull RoundTextView monthBtn,
      @NonNull RoundTextView otherBtn, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RoundTextView todayBtn, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull RoundTextView weekBtn,
      @NonNull TextView yearMonth) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarTitle = actionbarTitle;
    this.appbarLayout = appbarLayout;
    this.campaignCommentCount = campaignCommentCount;
    this.campaignDescription = campaignDescription;
    this.campaignHome = campaignHome;
    this.campaignImg = campaignImg;
    this.campaignIncome = campaignIncome;
    this.campaignModify = campaignModify;
    this.campaignName = campaignName;
    this.campaignPhoto = campaignPhoto;
    this.campaignPoint = campaignPoint;
    this.campaignReset = campaignReset;
    this.campaignSellCount = campaignSellCount;
    this.campaignTime = campaignTime;
    this.createTime = createTime;
    this.delete = delete;
    this.descriptionMore = descriptionMore;
    this.filterBtn = filterBtn;
    this.filterDateOne = filterDateOne;
    this.filterDateTwo = filterDateTwo;
    this.filterFirstBtn = filterFirstBtn;
    this.monthBtn = monthBtn;
    this.otherBtn = otherBtn;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.todayBtn = todayBtn;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.weekBtn = weekBtn;
    this.yearMonth = yearMonth;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use refresh methods
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRDateCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing attaches it.
    // The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching happens afterwards through
   * addView, so bind always sees the layout's root. When attachToParent is true, parent must not
   * be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityRDateCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_r_date_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a SwipeRefreshLayout root containing every listed descendant. It either returns a
   * fully filled binding or throws: NullPointerException for a missing id, or ClassCastException
   * for a wrong root or view type.
   */
  @NonNull
  public static ActivityRDateCampaignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break out of this labeled block leaves id naming
    // the first missing view in this order. For example, if both campaign_name and year_month are
    // absent, only campaign_name is reported.
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById searches descendants only and yields null for an absent id. Its generic
      // result means a view of another class under this id throws ClassCastException at the
      // assignment.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.campaign_comment_count;
      TextView campaignCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignCommentCount == null) {
        break missingId;
      }

      id = R.id.campaign_description;
      TextView campaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_home;
      RoundTextView campaignHome = ViewBindings.findChildViewById(rootView, id);
      if (campaignHome == null) {
        break missingId;
      }

      id = R.id.campaign_img;
      ImageView campaignImg = ViewBindings.findChildViewById(rootView, id);
      if (campaignImg == null) {
        break missingId;
      }

      id = R.id.campaign_income;
      RoundTextView campaignIncome = ViewBindings.findChildViewById(rootView, id);
      if (campaignIncome == null) {
        break missingId;
      }

      id = R.id.campaign_modify;
      RoundTextView campaignModify = ViewBindings.findChildViewById(rootView, id);
      if (campaignModify == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_photo;
      ShapeImageView campaignPhoto = ViewBindings.findChildViewById(rootView, id);
      if (campaignPhoto == null) {
        break missingId;
      }

      id = R.id.campaign_point;
      TextView campaignPoint = ViewBindings.findChildViewById(rootView, id);
      if (campaignPoint == null) {
        break missingId;
      }

      id = R.id.campaign_reset;
      RoundTextView campaignReset = ViewBindings.findChildViewById(rootView, id);
      if (campaignReset == null) {
        break missingId;
      }

      id = R.id.campaign_sell_count;
      TextView campaignSellCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignSellCount == null) {
        break missingId;
      }

      id = R.id.campaign_time;
      TextView campaignTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description_more;
      ImageView descriptionMore = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMore == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      RoundLinearLayout filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_date_one;
      TextView filterDateOne = ViewBindings.findChildViewById(rootView, id);
      if (filterDateOne == null) {
        break missingId;
      }

      id = R.id.filter_date_two;
      TextView filterDateTwo = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTwo == null) {
        break missingId;
      }

      id = R.id.filter_first_btn;
      RoundTextView filterFirstBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterFirstBtn == null) {
        break missingId;
      }

      id = R.id.month_btn;
      RoundTextView monthBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthBtn == null) {
        break missingId;
      }

      id = R.id.other_btn;
      RoundTextView otherBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherBtn == null) {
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

      // The root cannot be found by findChildViewById, which skips the root itself, so it is cast
      // directly. This cast runs midway through the lookups: with a root of another type, earlier
      // missing ids such as recycler_view still throw NullPointerException first, but a missing
      // today_btn is never reached, because ClassCastException is thrown here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.today_btn;
      RoundTextView todayBtn = ViewBindings.findChildViewById(rootView, id);
      if (todayBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.week_btn;
      RoundTextView weekBtn = ViewBindings.findChildViewById(rootView, id);
      if (weekBtn == null) {
        break missingId;
      }

      id = R.id.year_month;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again and passed as the root,
      // alongside swipeRefreshLayout, which holds the same object.
      return new ActivityRDateCampaignBinding((SwipeRefreshLayout) rootView, actionbarBack,
          actionbarTitle, appbarLayout, campaignCommentCount, campaignDescription, campaignHome,
          campaignImg, campaignIncome, campaignModify, campaignName, campaignPhoto, campaignPoint,
          campaignReset, campaignSellCount, campaignTime, createTime, delete, descriptionMore,
          filterBtn, filterDateOne, filterDateTwo, filterFirstBtn, monthBtn, otherBtn, ratingBar,
          recyclerView, swipeRefreshLayout, todayBtn, toolbar, toolbarLayout, weekBtn, yearMonth);
    }
    // Reached only through a break. getResourceName converts the numeric id into a name of the
    // form package:id/year_month for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the missing view instead of a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
