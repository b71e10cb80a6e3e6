/*
 * Shows one campaign's header and a day-by-day schedule list for a chosen date window, and lets
 * the manager switch between today, 7-day, 30-day and custom windows or take the campaign on or
 * off sale. onCreate reads the campaign id and calls refreshData, which loads the campaign detail
 * into campaignBean, tags each preset button with a [start, end] date pair derived from the
 * server's curTime, then calls refreshDateData for the selected button. refreshDateData expands
 * the window into one row per calendar day, using the server's schedule where a date matches and
 * campaign-level defaults elsewhere. The select index chooses which button's tag pair refresh,
 * pull-to-refresh and load-more use. A custom window (index 3) arrives through onActivityResult
 * and is paged in blocks of about ten days tracked by lastLoadTime, so campaignBean must be loaded
 * before any date request runs.
 */
package com.mirozo.app.referee.me.campaign.manage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.referee.me.campaign.manage.adapter.RCampaignScheduleAdapter;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements its own click, refresh, item-click and load-more listeners, so every callback wired
 * in initView and initRecyclerView lands in the methods of this single instance.
 */
public class RDateCampaignTwoActivity extends BaseImmersiveActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RoundTextView todayBtn, weekBtn, monthBtn, otherBtn;
    private RoundLinearLayout filterBtn;
    private TextView filterDateOne, filterDateTwo;
    private AppBarLayout appBarLayout;
    private ImageView actionbarBack;
    private Toolbar toolbar;
    private int campaign;
    private TextView actionbarTitle;
    private CampaignBean campaignBean;
    private RecyclerView recyclerView;
    private RCampaignScheduleAdapter adapter;
    private final int LOAD_MOST_COUNT = 10;
    private WaitDialogUtil waitDialogUtil;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView campaignImg;
    private ImageView campaignPhoto;
    private TextView campaignName;
    private RatingBar ratingBar;
    private TextView campaignPoint;
    private TextView campaignTime;
    private TextView campaignCommentCount;
    private TextView campaignSellCount;
    private TextView campaignDescription;
    private ImageView descriptionMore;
    private TextView createTime;
    private TextView delete;
    private TextView campaignHome;
    private TextView yearMonth;
    /**
     * Index order is 0 today, 1 week, 2 month, 3 other and must match the values given to select;
     * each view's tag holds a String[2] of start and end dates in yyyy-MM-dd form.
     */
    private List<RoundTextView> dateViewList = new ArrayList<>();
    private SharePreferenceUtil sharePreferenceUtil;
    private LoadingViewUtil loadingViewUtil;
    /**
     * Index into dateViewList for the active window; 3 is the only value that enables paged
     * loading and lastLoadTime tracking.
     */
    private int select = 0;//默认当天
    /**
     * Day after the last row loaded for the custom window, in yyyy-MM-dd form; it stays empty
     * until a custom window has loaded once.
     */
    private String lastLoadTime = "";
    /**
     * Rows shown by the adapter, one per calendar day; onItemClick and setScrollPosition index it
     * with adapter positions, so it must stay in step with the adapter's data.
     */
    private List<CampaignScheduleBean> scheduleList = new ArrayList<>();
    private LinearLayoutManager recyclerManager;
    /**
     * While true, setScrollPosition leaves the month label alone; the scroll listener sets it back
     * to false once scrolling becomes idle.
     */
    boolean move = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r_date_campaign);
        // A missing extra yields id 0, which is passed on to every request unchanged.
        campaign = getIntent().getIntExtra("campaign_id", 0);
        waitDialogUtil = new WaitDialogUtil(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        // Tapping the error view retries the whole load, detail first, then the schedule.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        loadingViewUtil.setImmersiveBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "管理活动");
        // Views must be bound and the adapter created before refreshData, because its callbacks
        // write to those views and call adapter.setNewData.
        initView();
        initRecyclerView();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before onCreate has assigned the helper.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        setImmersiveBar(toolbar);
        // The toolbar's own title is blanked so only the custom actionbarTitle view is shown, and
        // its visibility is driven by the app bar offset.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack = findViewById(R.id.actionbar_back);
        campaignImg = findViewById(R.id.campaign_img);
        campaignPhoto = findViewById(R.id.campaign_photo);
        campaignName = findViewById(R.id.campaign_name);
        ratingBar = findViewById(R.id.rating_bar);
        campaignPoint = findViewById(R.id.campaign_point);
        campaignTime = findViewById(R.id.campaign_time);
        campaignCommentCount = findViewById(R.id.campaign_comment_count);
        campaignSellCount = findViewById(R.id.campaign_sell_count);
        campaignDescription = findViewById(R.id.campaign_description);
        descriptionMore = findViewById(R.id.description_more);
        createTime = findViewById(R.id.create_time);
        delete = findViewById(R.id.delete);
        campaignHome = findViewById(R.id.campaign_home);
        yearMonth = findViewById(R.id.year_month);
        todayBtn = findViewById(R.id.today_btn);
        weekBtn = findViewById(R.id.week_btn);
        monthBtn = findViewById(R.id.month_btn);
        otherBtn = findViewById(R.id.other_btn);
        filterBtn = findViewById(R.id.filter_btn);
        filterDateOne = findViewById(R.id.filter_date_one);
        filterDateTwo = findViewById(R.id.filter_date_two);
        // Buttons are added to dateViewList in the same order as the select values used in
        // onClick.
        filterBtn.setOnClickListener(this);
        dateViewList.add(todayBtn);
        dateViewList.add(weekBtn);
        dateViewList.add(monthBtn);
        dateViewList.add(otherBtn);
        actionbarBack.setOnClickListener(this);
        todayBtn.setOnClickListener(this);
        weekBtn.setOnClickListener(this);
        monthBtn.setOnClickListener(this);
        otherBtn.setOnClickListener(this);
        descriptionMore.setOnClickListener(this);
        delete.setOnClickListener(this);
        campaignHome.setOnClickListener(this);
        // Puts a blurred default background in place before the detail arrives; refreshData
        // replaces it with the campaign's first image.
        MyUtil.setImageBlur(this, "", (ImageView) findViewById(R.id.campaign_img), R.mipmap.club_homepae_bg);
    }

    private void initRecyclerView() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Moves the refresh spinner's start and end positions down so it appears below the
        // collapsing header rather than behind it.
        swipeRefreshLayout.setProgressViewOffset(false, 100,
                200);
        appBarLayout = findViewById(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative while it
                // collapses, so pull-to-refresh is only allowed at the top; a refresh already
                // running stays enabled so its spinner is not cut off.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
                // toolbar height minus app bar height is the offset at which only the toolbar is
                // left, e.g. a 56 px toolbar in a 300 px bar gives -244, so the title appears once
                // the offset reaches -244 or below.
                if (toolbar.getHeight() - appBarLayout.getHeight() >= verticalOffset) {
                    actionbarTitle.setVisibility(View.VISIBLE);
                } else {
                    actionbarTitle.setVisibility(View.GONE);
                }
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerManager);
        // Draws a 1 dp divider in the stroke colour between rows, with zero insets.
        VerticalItemDecoration verticalItemDecoration = new VerticalItemDecoration(MyUtil.dip2px(this, 1),
                resource.getColor(R.color.colorStroke), 0, 0);
        recyclerView.addItemDecoration(verticalItemDecoration);
        adapter = new RCampaignScheduleAdapter(scheduleList);
        // Reaching the end of the list triggers onLoadMoreRequested, which only pages when the
        // custom window is active.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The month label is recomputed on every scroll step from the first visible row.
                setScrollPosition();
            }
        });
    }


    /**
     * Keeps the yearMonth label showing the month of the first visible row, formatted as yyyy年MM月;
     * the first row sets it directly, and later rows rewrite it only when the month differs from a
     * neighbouring row's, so it changes at month boundaries.
     */
    private void setScrollPosition() {
        // With no rows there is nothing to label, and the first visible position would not index
        // the list.
        if (scheduleList.size() == 0) {
            return;
        }
        if (!move) {
            int firstItemPosition = recyclerManager.findFirstVisibleItemPosition();
            String date = scheduleList.get(firstItemPosition).scheduleDate;
            String time = MyUtil.changeDateFormat(date, "yyyy-MM-dd", "yyyy年MM月");
            if (firstItemPosition == 0) {
                yearMonth.setText(time);
            } else if (scheduleList.size() == 1) {
                String secondDate = MyUtil.changeDateFormat(scheduleList.get(firstItemPosition - 1).scheduleDate, "yyyy-MM-dd", "yyyy年MM月");
                if (!TextUtils.equals(secondDate, time)) {
                    yearMonth.setText(time);
                }
            } else if (scheduleList.size() > 1) {
                String secondDate = MyUtil.changeDateFormat(scheduleList.get(firstItemPosition - 1).scheduleDate, "yyyy-MM-dd", "yyyy年MM月");
                String thirdDate = MyUtil.changeDateFormat(scheduleList.get(firstItemPosition + 1).scheduleDate, "yyyy-MM-dd", "yyyy年MM月");
                // Within a month both neighbours share the first row's month and the label stays
                // as it is; at a boundary, e.g. the last day of one month next to the first of the
                // following month, the label is rewritten.
                if (!(TextUtils.equals(secondDate, time) && TextUtils.equals(thirdDate, time))) {
                    time = MyUtil.changeDateFormat(scheduleList.get(firstItemPosition).scheduleDate, "yyyy-MM-dd", "yyyy年MM月");
                    yearMonth.setText(time);
                }
            }
        }
    }

    /**
     * Turns a server timestamp in yyyy-MM-dd HH:mm:ss form into a [start, end] pair of days with
     * end equal to start plus days; refreshDateData counts both ends, so 0 gives a one-day window,
     * 6 a 7-day window and 29 a 30-day window.
     */
    private String[] getAddTime(String time, int days) {
        Date date = MyUtil.getDate(time, "yyyy-MM-dd HH:mm:ss");
        String[] times = new String[2];
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries over month and year ends, so adding 6 days near a month's end lands
        // in the next month.
        c.add(Calendar.DAY_OF_MONTH, days);
        times[0] = MyUtil.changeDateFormat(time, "yyyy-MM-dd");
        times[1] = MyUtil.getDate(c.getTime(), "yyyy-MM-dd");
        return times;
    }

    /**
     * Loads the campaign detail, fills the header from it and then loads the schedule for the
     * current window; the date buttons only get their tags here.
     */
    private void refreshData() {
        RetrofitHttpTask.getCampaignDetail(campaign, true, true, new RetrofitHttpTask.OnResponseListener<CampaignBean>() {
            @Override
            public void onSuccess(CampaignBean campaignBean) {
                // Responses can arrive after the activity has closed, so views are only touched
                // while the activity is still registered as existing.
                if (ActivityCollector.isActivityExist(nowClass)) {
                    loadingViewUtil.cancelLoadingDelay();
                    RDateCampaignTwoActivity.this.campaignBean = campaignBean;
                    // These tags must be set before any date button, pull-to-refresh or load-more
                    // reads them, since those paths cast the tag to String[] and index it
                    // directly.
                    todayBtn.setTag(getAddTime(RDateCampaignTwoActivity.this.campaignBean.curTime, 0));
                    weekBtn.setTag(getAddTime(RDateCampaignTwoActivity.this.campaignBean.curTime, 6));
                    monthBtn.setTag(getAddTime(RDateCampaignTwoActivity.this.campaignBean.curTime, 29));
                    // Uses the first media item's path when there is one; an empty path lets the
                    // image helpers fall back to the given default images.
                    String imgPath = "";
                    if (RDateCampaignTwoActivity.this.campaignBean.media != null &&
                            RDateCampaignTwoActivity.this.campaignBean.media.size() > 0) {
                        imgPath = RDateCampaignTwoActivity.this.campaignBean.media.get(0).path;
                    }
                    MyUtil.setImageBlur(RDateCampaignTwoActivity.this, imgPath, campaignImg, R.mipmap.club_homepae_bg);
                    MyUtil.setImageWithErrorEmpty(RDateCampaignTwoActivity.this, imgPath, campaignPhoto, R.mipmap.load_default_s, R.mipmap.load_default_s);
                    campaignName.setText(RDateCampaignTwoActivity.this.campaignBean.campaignName);
                    // The bar shows half the star value, e.g. a star of 9 fills 4.5 stars while
                    // the text next to it reads 9分.
                    ratingBar.setStar(Float.valueOf(RDateCampaignTwoActivity.this.campaignBean.star) / 2);
                    campaignPoint.setText(RDateCampaignTwoActivity.this.campaignBean.star + "分");
                    campaignTime.setText(RDateCampaignTwoActivity.this.campaignBean.startTime + "-" + RDateCampaignTwoActivity.this.campaignBean.stopTime);
                    campaignSellCount.setText("已售: " + MyUtil.formatNumber(RDateCampaignTwoActivity.this.campaignBean.soldCount));
                    campaignCommentCount.setText(MyUtil.formatNumber(RDateCampaignTwoActivity.this.campaignBean.commentCount) + "人评论");
                    campaignDescription.setText(RDateCampaignTwoActivity.this.campaignBean.description);
                    // Line count is only known after layout, so the check waits for the next
                    // global layout and then removes its own listener so it runs once per load.
                    final ViewTreeObserver headerPromotionObserver = campaignDescription.getViewTreeObserver();
                    headerPromotionObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The expand arrow appears only when the description needs more than
                            // four lines; onClick toggles between four lines and unlimited.
                            if (campaignDescription.getLineCount() > 4) {
                                descriptionMore.setVisibility(View.VISIBLE);
                            } else {
                                descriptionMore.setVisibility(View.GONE);
                            }
                            headerPromotionObserver.removeOnGlobalLayoutListener(this);
                        }
                    });
                    createTime.setText("创建于" + RDateCampaignTwoActivity.this.campaignBean.createTime);
                    // An empty offTime means the campaign is on sale, so the button offers the
                    // off-sale action; any other value offers on-sale.
                    if (TextUtils.isEmpty(RDateCampaignTwoActivity.this.campaignBean.offTime)) {
                        delete.setText(resource.getString(R.string.off_sale));
                    } else {
                        delete.setText(resource.getString(R.string.on_sale));
                    }
                    // Loads the schedule for whichever button select points at; on first open
                    // select is 0, so today's single-day window is loaded.
                    refreshDateData(((String[]) dateViewList.get(select).getTag())[0], ((String[]) dateViewList.get(select).getTag())[1]);
                }
            }

            @Override
            public void onError(Throwable e, String des) {
                if (ActivityCollector.isActivityExist(nowClass)) {
                    // Switches the page to the error view, whose tap calls refreshData again.
                    loadingViewUtil.loadError();
                    MyToast.showText(RDateCampaignTwoActivity.this, des);
                }
            }

            @Override
            public void onFailure(int code, String des) {
                if (ActivityCollector.isActivityExist(nowClass)) {
                    loadingViewUtil.loadError();
                    MyToast.showText(RDateCampaignTwoActivity.this, des);
                }
            }
        });
    }

    /**
     * Rebuilds scheduleList as one row per day from fromTime to toTime inclusive, merging in server
     * schedules where the date matches, and hands it to the adapter.
     */
    private void refreshDateData(final String fromTime, final String toTime) {
        MyUtil.DLog("vsdfdfdff", fromTime + " -- " + toTime);
        RetrofitHttpTask.getCampaignScheduleList(campaign, fromTime, toTime, false, new RetrofitHttpTask.OnResponseListener<List<CampaignScheduleBean>>() {
            @Override
            public void onSuccess(List<CampaignScheduleBean> campaignScheduleBeans) {
                // The spinner is stopped first so it ends whether it was started by a gesture or
                // by a button.
                swipeRefreshLayout.setRefreshing(false);
                if (scheduleList.size() > 0) {
                    scheduleList.clear();
                }
                scheduleList.clear();
                Date fromDate = MyUtil.getDate(fromTime, "yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                c.setTime(fromDate);
                // getDistanceDays plus one counts both ends, so a window whose start and end are
                // the same day yields a single row.
                int distance = MyUtil.getDistanceDays(fromTime, "yyyy-MM-dd",
                        toTime, "yyyy-MM-dd") + 1;
                for (int i = 0; i < distance; i++) {
                    CampaignScheduleBean bean = new CampaignScheduleBean();
                    bean.date = c.get(Calendar.DATE);
                    // Calendar numbers Sunday as 1, so subtracting 1 gives 0 for Sunday through 6
                    // for Saturday.
                    bean.week = c.get(Calendar.DAY_OF_WEEK) - 1;
                    // Calendar months start at 0, hence the +1 to get 1 to 12.
                    bean.month = c.get(Calendar.MONTH) + 1;
                    bean.year = c.get(Calendar.YEAR);
                    // Formatted in the same yyyy-MM-dd pattern as the server's scheduleDate so the
                    // string match below can succeed.
                    bean.scheduleDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

                    // Linear search for the first server schedule with the same date; later
                    // entries with a duplicate date are ignored because of the break.
                    for (int m = 0; m < campaignScheduleBeans.size(); m++) {
                        if (TextUtils.equals(bean.scheduleDate, campaignScheduleBeans.get(m).scheduleDate)) {
                            bean.scheduleId = campaignScheduleBeans.get(m).scheduleId;
                            bean.limitNum = campaignScheduleBeans.get(m).limitNum;
                            bean.promotionNum = campaignScheduleBeans.get(m).promotionNum;
                            bean.curNum = campaignScheduleBeans.get(m).curNum;
                            bean.lowestPrice = campaignScheduleBeans.get(m).lowestPrice;
                            bean.originalPrice = campaignScheduleBeans.get(m).originalPrice;
                            bean.unitPrice = campaignScheduleBeans.get(m).unitPrice;
                            bean.offTime = campaignScheduleBeans.get(m).offTime;
                            bean.createTime = campaignScheduleBeans.get(m).createTime;
                            bean.lockTime = campaignScheduleBeans.get(m).lockTime;
                            break;
                        }
                    }
                    // A scheduleId still at 0 means no server schedule matched this day, so the
                    // row takes the campaign-level limits and prices with nothing sold yet; this
                    // needs campaignBean already loaded.
                    if (bean.scheduleId == 0) {
                        bean.limitNum = campaignBean.limitNum;
                        bean.promotionNum = campaignBean.promotionNum;
                        bean.curNum = 0;
                        bean.lowestPrice = campaignBean.lowestPrice;
                        bean.originalPrice = campaignBean.originalPrice;
                        bean.unitPrice = campaignBean.unitPrice;
                        bean.createTime = campaignBean.createTime;
                    }
                    scheduleList.add(bean);
                    // Advances one day, carrying over month and year ends.
                    c.add(Calendar.DATE, 1);
                }
                // Only the custom window records where loading stopped: the last row's date plus
                // one day becomes the start of the next load-more page.
                if (select == 3) {
                    lastLoadTime = MyUtil.getAddDate(scheduleList.get(scheduleList.size() - 1).scheduleDate, "yyyy-MM-dd", 1);
                }
                // The month label is hidden until the first schedule load succeeds.
                yearMonth.setVisibility(View.VISIBLE);
                adapter.setNewData(scheduleList);
                adapter.setCurTime(campaignBean.curTime);
            }

            @Override
            public void onError(Throwable e, String des) {
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(RDateCampaignTwoActivity.this, des);
            }

            @Override
            public void onFailure(int code, String des) {
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(RDateCampaignTwoActivity.this, des);
            }
        });
    }

    /**
     * Builds rows for fromTime to toTime in the same way as refreshDateData for a load-more page and
     * then closes out the adapter's load-more state.
     */
    private void loadMoreDateData(final String fromTime, final String toTime) {
        MyUtil.DLog("vsdfdfdff", fromTime + " --- " + toTime);
        RetrofitHttpTask.getCampaignScheduleList(campaign, fromTime, toTime, false, new RetrofitHttpTask.OnResponseListener<List<CampaignScheduleBean>>() {
            @Override
            public void onSuccess(List<CampaignScheduleBean> campaignScheduleBeans) {
                List<CampaignScheduleBean> beans = new ArrayList<>();
                Date fromDate = MyUtil.getDate(fromTime, "yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                c.setTime(fromDate);
                int distance = MyUtil.getDistanceDays(fromTime, "yyyy-MM-dd",
                        toTime, "yyyy-MM-dd") + 1;
                for (int i = 0; i < distance; i++) {
                    CampaignScheduleBean bean = new CampaignScheduleBean();
                    bean.date = c.get(Calendar.DATE);
                    bean.week = c.get(Calendar.DAY_OF_WEEK) - 1;
                    bean.month = c.get(Calendar.MONTH) + 1;
                    bean.year = c.get(Calendar.YEAR);
                    bean.scheduleDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

                    for (int m = 0; m < campaignScheduleBeans.size(); m++) {
                        if (TextUtils.equals(bean.scheduleDate, campaignScheduleBeans.get(m).scheduleDate)) {
                            bean.scheduleId = campaignScheduleBeans.get(m).scheduleId;
                            bean.limitNum = campaignScheduleBeans.get(m).limitNum;
                            bean.promotionNum = campaignScheduleBeans.get(m).promotionNum;
                            bean.curNum = campaignScheduleBeans.get(m).curNum;
                            bean.lowestPrice = campaignScheduleBeans.get(m).lowestPrice;
                            bean.originalPrice = campaignScheduleBeans.get(m).originalPrice;
                            bean.unitPrice = campaignScheduleBeans.get(m).unitPrice;
                            bean.offTime = campaignScheduleBeans.get(m).offTime;
                            bean.createTime = campaignScheduleBeans.get(m).createTime;
                            bean.lockTime = campaignScheduleBeans.get(m).lockTime;
                            break;
                        }
                    }
                    if (bean.scheduleId == 0) {
                        bean.limitNum = campaignBean.limitNum;
                        bean.promotionNum = campaignBean.promotionNum;
                        bean.curNum = 0;
                        bean.lowestPrice = campaignBean.lowestPrice;
                        bean.originalPrice = campaignBean.originalPrice;
                        bean.unitPrice = campaignBean.unitPrice;
                        bean.createTime = campaignBean.createTime;
                    }
                    beans.add(bean);
                    c.add(Calendar.DATE, 1);
                }
                adapter.addData(beans);
                if (select == 3) {
                    // Moves lastLoadTime to the day after the last row now in scheduleList, so the
                    // next onLoadMoreRequested continues from there.
                    lastLoadTime = MyUtil.getAddDate(scheduleList.get(scheduleList.size() - 1).scheduleDate, "yyyy-MM-dd", 1);
                }
                // Marks this page done so the adapter can request the next one when the end is
                // reached again.
                adapter.loadMoreComplete();
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String des) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // Puts the footer into its failed state instead of ending paging, so loading can
                // be requested again.
                adapter.loadMoreFail();
                MyToast.showText(RDateCampaignTwoActivity.this, des);
            }

            @Override
            public void onFailure(int code, String des) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(RDateCampaignTwoActivity.this, des);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail for the tapped day, using the id from the loaded campaign and that
        // row's yyyy-MM-dd date.
        ActivityStartUtil.startRCampaignScheduleDetailActivity(RDateCampaignTwoActivity.this, campaignBean.campaignId,
                scheduleList.get(position).scheduleDate);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole window of the current button; for the custom window
        // that is the full stored range from otherBtn's tag.
        refreshDateData(((String[]) dateViewList.get(select).getTag())[0], ((String[]) dateViewList.get(select).getTag())[1]);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.description_more) {
            // A max of exactly four lines means collapsed, so the tap expands to unlimited lines;
            // any other value collapses back to four.
            if (campaignDescription.getMaxLines() == 4) {
                campaignDescription.setMaxLines(Integer.MAX_VALUE);
                descriptionMore.setImageResource(R.mipmap.content_more_up);
            } else {
                campaignDescription.setMaxLines(4);
                descriptionMore.setImageResource(R.mipmap.content_more_down);
            }
        } else if (id == R.id.delete) {
            // The current offTime picks the action: empty asks to take the campaign off sale (type
            // 0), otherwise to put it back on sale (type 1).
            if (TextUtils.isEmpty(campaignBean.offTime)) {
                delete.setText(resource.getString(R.string.off_sale));
                saleCampaign("是否下架该活动？", 0);
            } else {
                delete.setText(resource.getString(R.string.on_sale));
                saleCampaign("是否上架该活动？", 1);
            }
        } else if (id == R.id.campaign_home) {
            ActivityStartUtil.startCampaignDetailActivity(this, campaign, "");
        } else if (id == R.id.today_btn) {
            select = 0;
            // The spinner is started by hand because this load does not come from a pull gesture.
            swipeRefreshLayout.setRefreshing(true);
            refreshDateData(((String[]) dateViewList.get(select).getTag())[0], ((String[]) dateViewList.get(select).getTag())[1]);
            // Highlights the button that select now points at.
            setBtnState();
        } else if (id == R.id.week_btn) {
            select = 1;
            swipeRefreshLayout.setRefreshing(true);
            refreshDateData(((String[]) dateViewList.get(select).getTag())[0], ((String[]) dateViewList.get(select).getTag())[1]);
            setBtnState();
        } else if (id == R.id.month_btn) {
            select = 2;
            swipeRefreshLayout.setRefreshing(true);
            refreshDateData(((String[]) dateViewList.get(select).getTag())[0], ((String[]) dateViewList.get(select).getTag())[1]);
            setBtnState();
        } else if (id == R.id.other_btn) {
            // Opens the range picker seeded with the current window's pair and today's date taken
            // from the server's curTime.
            ActivityStartUtil.startROtherDateCampaignActivity(this, ((String[]) dateViewList.get(select).getTag())[0], ((String[]) dateViewList.get(select).getTag())[1],
                    MyUtil.changeDateFormat(campaignBean.curTime, "yyyy-MM-dd"), 90);
        } else if (id == R.id.filter_btn) {
            // Reopens the picker seeded with the custom range last shown in the two filter labels.
            ActivityStartUtil.startROtherDateCampaignActivity(this, filterDateOne.getText().toString(),
                    filterDateTwo.getText().toString(),
                    MyUtil.changeDateFormat(campaignBean.curTime, "yyyy-MM-dd"), 90);
        }
    }

    /**
     * Asks for confirmation and then sends the sale-state change; type 0 takes the campaign off
     * sale and 1 puts it back, matching the toast shown on success.
     */
    public void saleCampaign(String content, final int type) {
        CustomDialog dialog = new CustomDialog(RDateCampaignTwoActivity.this, R.style.dialog);
        dialog.setTitle("提示")
                .setContent(content)
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // The wait dialog stays up until one of the three callbacks cancels it.
                        waitDialogUtil.showProgressDialog("");
                        RetrofitHttpTask.deleteCampaign(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                                campaign, type, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                    @Override
                                    public void onSuccess(BaseResultBean baseResultBean) {
                                        waitDialogUtil.cancelDialog();
                                        if (type == 0) {
                                            MyToast.showText(RDateCampaignTwoActivity.this, "下架成功");
                                            delete.setText(resource.getString(R.string.on_sale));
                                            // offTime is set to a non-empty value so the next tap
                                            // on the button picks type 1; putting it back on sale
                                            // clears it so the next tap picks type 0.
                                            campaignBean.offTime = "下架成功";
                                        } else {
                                            MyToast.showText(RDateCampaignTwoActivity.this, "上架成功");
                                            delete.setText(resource.getString(R.string.off_sale));
                                            campaignBean.offTime = "";
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e, String des) {
                                        waitDialogUtil.cancelDialog();
                                        MyToast.showText(RDateCampaignTwoActivity.this, des);
                                    }

                                    @Override
                                    public void onFailure(int code, String des) {
                                        waitDialogUtil.cancelDialog();
                                        MyToast.showText(RDateCampaignTwoActivity.this, des);
                                    }
                                });
                        // The confirm dialog closes as soon as the request is sent, without
                        // waiting for the response.
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                })
                .show();
        // Tapping outside the dialog dismisses it, the same as pressing cancel.
        dialog.setCancelOutside(true);
    }

    /**
     * Called with the custom window's end day as endTime and the next unloaded day as nextTime, so
     * start is where loading resumes and end is the last day wanted.
     */
    private void judgeLoadMoreDate(String endTime, String nextTime) {
        Date start = MyUtil.getDate(nextTime, "yyyy-MM-dd");
        Date end = MyUtil.getDate(endTime, "yyyy-MM-dd");
        // Once the next unloaded day is past the window's end there is nothing left, so paging
        // stops.
        if (start.getTime() > end.getTime()) {
            adapter.loadMoreEnd();
        } else {
            // More than ten days left (864,000,000 ms) loads nextTime to nextTime plus ten, otherwise
            // the rest: with an end of day 30 and next day 12 it loads days 12 to 22, then 23 to
            // 30, then stops.
            if (end.getTime() - start.getTime() > (long) 1 * LOAD_MOST_COUNT * 24 * 60 * 60 * 1000) {
                loadMoreDateData(nextTime, MyUtil.getAddDate(nextTime, "yyyy-MM-dd", LOAD_MOST_COUNT));
            } else {
                loadMoreDateData(nextTime, endTime);
            }
        }
    }

    /**
     * Highlights the button at select and resets the rest to white; it must run after select
     * changes.
     */
    private void setBtnState() {
        for (int i = 0; i < dateViewList.size(); i++) {
            if (i == select) {
                dateViewList.get(select).setBgColor(resource.getColor(R.color.colorOtherText2));
            } else {
                dateViewList.get(i).setBgColor(resource.getColor(R.color.white));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Only the custom window pages in blocks; preset windows load in full, so paging ends at
        // once and pull-to-refresh is re-enabled.
        if (select == 3) {
            judgeLoadMoreDate(((String[]) dateViewList.get(select).getTag())[1], lastLoadTime);
        } else {
            adapter.loadMoreEnd();
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 2009 with RESULT_OK and reads the chosen range from the
        // start_time and end_time extras.
        if (requestCode == ValueBean.REFEREE_CAMPAIGN_SCHEDULE_FILTER && resultCode == RESULT_OK) {
            String time[] = new String[2];
            time[0] = data.getStringExtra("start_time");
            time[1] = data.getStringExtra("end_time");
            filterDateOne.setText(time[0]);
            filterDateTwo.setText(time[1]);
            // Stored as otherBtn's tag so refresh, pull-to-refresh and load-more all read this
            // range through select 3.
            otherBtn.setTag(time);

            select = 3;
            String endTime = time[1];
            //请求日期大于10天
            if (MyUtil.getDistanceDays(time[0], "yyyy-MM-dd", endTime, "yyyy-MM-dd") > LOAD_MOST_COUNT) {
                // Reads the tag just set on otherBtn, so this date is time[0].
                Date date = MyUtil.getDate(((String[]) dateViewList.get(select).getTag())[0], "yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.add(Calendar.DAY_OF_MONTH, LOAD_MOST_COUNT);
                endTime = MyUtil.getDate(c.getTime(), "yyyy-MM-dd");
            }
            swipeRefreshLayout.setRefreshing(true);
            refreshDateData(((String[]) dateViewList.get(select).getTag())[0], endTime);
            setBtnState();
        }
    }
}
