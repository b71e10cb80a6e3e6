/*
 * Shows a management screen for one campaign: a header with its details and, below it, a list with
 * one row per day. The campaign id from the intent drives refreshData. refreshData fetches the
 * campaign, fills the header and then calls judgeRefreshDateData to request the first page of
 * days. That order matters, because the row builders read campaignBean for default values.
 * startLoadTime, stopLoadTime and lastLoadTime bound the window and the next page, and select
 * records whether a custom date filter is active. Reaching the list end adds days in pages, while
 * swipe refresh and EventBus events reload everything, and a filter screen returns a new range
 * through onActivityResult.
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
import com.mirozo.app.eventbus.campaign.RefereeCampaignRefresh;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按日期管理活动
 */
public class RDateCampaignActivity extends BaseImmersiveActivity implements
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private LoadingViewUtil loadingViewUtil;
    private WaitDialogUtil waitDialogUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private Toolbar toolbar;
    private ImageView campaignImg;
    private ImageView campaignPhoto;
    private TextView campaignName;
    private RatingBar ratingBar;
    private TextView campaignPoint;
    private TextView campaignTime;
    private TextView campaignIncome;
    private TextView campaignCommentCount;
    private TextView campaignSellCount;
    private TextView campaignDescription;
    private ImageView descriptionMore;
    private TextView createTime;
    private TextView delete;
    private TextView campaignHome;
    private TextView campaignModify;
    private TextView campaignReset;
    private TextView yearMonth;
    private RoundLinearLayout filterBtn;
    private TextView filterDateOne;
    private TextView filterDateTwo;
    private RoundTextView filterFirstBtn;
    private AppBarLayout appBarLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager recyclerManager;
    private RCampaignScheduleAdapter adapter;

    /**
     * Campaign id read from the intent, or 0 when the extra is absent; it is sent unchanged to
     * every request.
     */
    private int campaign;
    /**
     * Campaign from the last successful refreshData; null until then. The row builders, click
     * handlers and filter setup all read it, so they depend on a prior load.
     */
    private CampaignBean campaignBean;

    /**
     * Page size in days. One request covers at most this many days past its start, which is 11
     * rows counting both ends. The default window is LOAD_MOST_COUNT * 9, which is 90 days.
     */
    private final int LOAD_MOST_COUNT = 10;
    private final int SELECT_ALL = 0;
    private final int SELECT_CONTROL = 1;
    /**
     * SELECT_ALL uses the default window from the current day; SELECT_CONTROL uses the range
     * chosen on the filter screen. Only onActivityResult changes it.
     */
    private int select = SELECT_ALL;
    /**
     * First day of the window as yyyy-MM-dd; the first refresh request starts here.
     */
    private String startLoadTime = "";
    /**
     * Start of the next load-more page, set to the day after the last built row. onActivityResult
     * clears it when a filter result arrives.
     */
    private String lastLoadTime = "";
    /**
     * Last day the list may reach; judgeLoadMoreDate ends paging once lastLoadTime is past it.
     */
    private String stopLoadTime = "";
    /**
     * Rows behind the adapter. The same instance is given to the adapter and read by onItemClick
     * and setScrollPosition, so adapter positions index it directly.
     */
    private List<CampaignScheduleBean> scheduleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subscribing here pairs with the unregister in onDestroy, so refresh events reach only a
        // live screen.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_r_date_campaign);

        // Read before any request, because refreshData and the click handlers all send this id.
        campaign = getIntent().getIntExtra("campaign_id", 0);

        //弹出dialog
        waitDialogUtil = new WaitDialogUtil(this);
        // Supplies the user id and token that saleCampaign sends with its request.
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        //初始化加载失败图
        loadingViewUtil = new LoadingViewUtil(this, () -> RDateCampaignActivity.this.refreshData());
        //加载动画
        loadingViewUtil.setImmersiveBar(v -> RDateCampaignActivity.this.finish(), "管理活动");
        // Views must be bound before initRecyclerView and refreshData touch them, so these three
        // calls keep this order.
        initView();
        initRecyclerView();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefereeCampaignRefresh(RefereeCampaignRefresh msg) {
        // Another screen posting RefereeCampaignRefresh reloads both the header and the schedule
        // here on the main thread.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the default EventBus would keep a reference to the closed activity and keep
        // delivering refresh events to it.
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
    }

    private void initView() {
        //沉浸式
        toolbar = findViewById(R.id.toolbar);
        // The toolbar title is blanked so that only actionbarTitle shows, and the appbar listener
        // toggles that view.
        setImmersiveBar(toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack = findViewById(R.id.actionbar_back);
        //初始界面
        campaignImg = findViewById(R.id.campaign_img);
        campaignPhoto = findViewById(R.id.campaign_photo);
        campaignName = findViewById(R.id.campaign_name);
        ratingBar = findViewById(R.id.rating_bar);
        campaignPoint = findViewById(R.id.campaign_point);
        campaignTime = findViewById(R.id.campaign_time);
        campaignIncome = findViewById(R.id.campaign_income);
        campaignCommentCount = findViewById(R.id.campaign_comment_count);
        campaignSellCount = findViewById(R.id.campaign_sell_count);
        campaignDescription = findViewById(R.id.campaign_description);
        descriptionMore = findViewById(R.id.description_more);
        createTime = findViewById(R.id.create_time);
        delete = findViewById(R.id.delete);
        campaignHome = findViewById(R.id.campaign_home);
        campaignModify = findViewById(R.id.campaign_modify);
        campaignReset = findViewById(R.id.campaign_reset);

        yearMonth = findViewById(R.id.year_month);
        filterBtn = findViewById(R.id.filter_btn);
        filterFirstBtn = findViewById(R.id.filter_first_btn);
        filterDateOne = findViewById(R.id.filter_date_one);
        filterDateTwo = findViewById(R.id.filter_date_two);
        // One onClick handles every button on this screen, dispatching on the view id.
        filterFirstBtn.setOnClickListener(this);
        filterBtn.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        descriptionMore.setOnClickListener(this);
        delete.setOnClickListener(this);
        campaignHome.setOnClickListener(this);
        campaignIncome.setOnClickListener(this);
        campaignModify.setOnClickListener(this);
        campaignReset.setOnClickListener(this);
        ImageView imageView = findViewById(R.id.campaign_img);
        // Shows the blurred default background with an empty path until refreshData supplies the
        // real image.
        MyUtil.setImageBlur(this, "", imageView, R.mipmap.club_homepae_bg);
    }

    private void initRecyclerView() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // The spinner is offset to start at 100 px and rest at 200 px, below the header.
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setProgressViewOffset(false, 100, 200);

        appBarLayout = findViewById(R.id.appbar_layout);
        //渐变
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // An offset of 0 means the app bar is fully expanded, so pull-to-refresh is allowed
            // only then. When collapsed it stays enabled only while a refresh is running, so an
            // active spinner is not cut off.
            if (verticalOffset >= 0) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
            // The title shows once the bar has collapsed to toolbar height. For example, with a 56
            // px toolbar and a 300 px bar, the limit is -244, so an offset of -250 shows the title
            // and -100 hides it.
            if (toolbar.getHeight() - appBarLayout.getHeight() >= verticalOffset) {
                actionbarTitle.setVisibility(View.VISIBLE);
            } else {
                actionbarTitle.setVisibility(View.GONE);
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        recyclerManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerManager);
        //添加分割线
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 1.0f),
                resource.getColor(R.color.colorStroke), 0, 0)
        );
        // The adapter keeps this list instance, so later clears and adds on scheduleList change
        // what it displays.
        adapter = new RCampaignScheduleAdapter(scheduleList);
        // Binding the load-more listener to recyclerView makes the adapter call
        // onLoadMoreRequested when the last row comes into view.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        //防闪烁
        DefaultItemAnimator itemAni = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // The cast assumes RecyclerView's default animator is still installed, so replacing the
        // animator elsewhere would make this line throw.
        itemAni.setSupportsChangeAnimations(false);
        //检测滑动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step recomputes the year-month label from the first visible row.
                setScrollPosition();
            }
        });
    }

    //设置年月
    private void setScrollPosition() {
        // An empty list has no row to read, so the label is left unchanged.
        if (scheduleList.size() == 0) {
            return;
        }
        int position = recyclerManager.findFirstVisibleItemPosition();
        // Converts the row date to year-month form; rows from the same month give equal strings,
        // which the comparisons below rely on.
        String nowDate = MyUtil.changeDateFormat(scheduleList.get(position).scheduleDate, "yyyy-MM-dd", "yyyy年MM月");
        // The top row always sets the label, so scrolling back up restores the first month.
        if (position == 0) {
            yearMonth.setText(nowDate);
        } else {
            if (scheduleList.size() == 1) {
                String preDate = MyUtil.changeDateFormat(scheduleList.get(position - 1).scheduleDate, "yyyy-MM-dd", "yyyy年MM月");
                // With a single row only the previous row is compared, and the label changes when
                // the month differs.
                if (!TextUtils.equals(preDate, nowDate)) {
                    yearMonth.setText(nowDate);
                }
            } else if (scheduleList.size() > 1) {
                String preDate = MyUtil.changeDateFormat(scheduleList.get(position - 1).scheduleDate, "yyyy-MM-dd", "yyyy年MM月");
                String nextDate = MyUtil.changeDateFormat(scheduleList.get(position + 1).scheduleDate, "yyyy-MM-dd", "yyyy年MM月");
                // The label is rewritten unless both neighbours share the current month. In
                // practice it updates only around a month boundary, and mid-month scrolling keeps
                // the text already set.
                if (!(TextUtils.equals(preDate, nowDate) && TextUtils.equals(nextDate, nowDate))) {
                    yearMonth.setText(nowDate);
                }
            }
        }
    }

    /**
     * 刷新头部和日程的前LOAD_MOST_COUNT个天
     */
    private void refreshData() {
        RetrofitHttpTask.getCampaignDetail(campaign, false, false, new RetrofitHttpTask.OnResponseListener<CampaignBean>() {
            @Override
            public void onSuccess(CampaignBean bean) {
                // Callbacks can arrive after the screen has closed, so the UI is skipped when
                // ActivityCollector no longer reports this activity.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                loadingViewUtil.cancelLoadingDelay();
                campaignBean = bean;
                //初始界面
                String path = campaignBean.media != null && campaignBean.media.size() > 0 ?
                        campaignBean.media.get(0).path : "";
                MyUtil.setImageBlur(RDateCampaignActivity.this, path, campaignImg, R.mipmap.club_homepae_bg);
                MyUtil.setImageWithErrorEmpty(RDateCampaignActivity.this, path, campaignPhoto, R.mipmap.load_default_s, R.mipmap.load_default_s);

                campaignName.setText(campaignBean.campaignName);
                // The bar takes half the score and the text shows the raw score. For example, a
                // star value of 9 gives 4.5 on the bar and "9分" as text.
                ratingBar.setStar(Float.valueOf(campaignBean.star) / 2.0f);
                campaignPoint.setText(campaignBean.star + "分");
                campaignTime.setText(campaignBean.startTime + "-" + campaignBean.stopTime);
                campaignSellCount.setText("已售: " + MyUtil.formatNumber(campaignBean.soldCount));
                campaignCommentCount.setText(MyUtil.formatNumber(campaignBean.commentCount) + "人评论");
                campaignDescription.setText(campaignBean.description);

                // getLineCount is only meaningful after layout, so the check waits for the next
                // global layout pass.
                ViewTreeObserver headerPromotionObserver = campaignDescription.getViewTreeObserver();
                headerPromotionObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // More than four lines shows the expand arrow, which matches the four-line
                        // limit toggled in onClick.
                        if (campaignDescription.getLineCount() > 4) {
                            descriptionMore.setVisibility(View.VISIBLE);
                        } else {
                            descriptionMore.setVisibility(View.GONE);
                        }
                        // Removing the listener after its first run stops the check from repeating
                        // on every later layout pass of the screen.
                        if (headerPromotionObserver.isAlive()) {
                            headerPromotionObserver.removeOnGlobalLayoutListener(this);
                        }
                    }
                });
                createTime.setText("创建于" + campaignBean.createTime);
                // An empty offTime means the campaign is currently listed, so the button offers to
                // take it off sale. Any other value offers to list it again.
                if (TextUtils.isEmpty(campaignBean.offTime)) {
                    delete.setText(resource.getString(R.string.off_sale));
                } else {
                    delete.setText(resource.getString(R.string.on_sale));
                }

                // Rows are built only now, because they copy defaults from campaignBean, which is
                // set just above.
                judgeRefreshDateData();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // A failed header load shows the error view, and its retry callback from onCreate
                // calls refreshData again.
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RDateCampaignActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RDateCampaignActivity.this, errorMsg);
            }
        });
    }

    /**
     * 刷新日程
     */
    private void refreshDateData(String fromTime, String toTime) {
        MyUtil.DLog("vsdfdfdff", fromTime + " -- " + toTime);
        RetrofitHttpTask.getCampaignScheduleList(campaign, fromTime, toTime, false, new RetrofitHttpTask.OnResponseListener<List<CampaignScheduleBean>>() {
            @Override
            public void onSuccess(List<CampaignScheduleBean> scheduleLists) {
                // The spinner is stopped on every outcome, because onRefresh and onActivityResult
                // both start it before this request.
                swipeRefreshLayout.setRefreshing(false);
                if (scheduleList.size() > 0) {
                    scheduleList.clear();
                }
                // A refresh replaces the whole list rather than appending to it.
                scheduleList.clear();

                Date date = MyUtil.getDate(fromTime, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Counts both ends of the range. For example, fromTime and toTime ten days apart
                // give 11 rows, one per calendar day starting at fromTime.
                int days = MyUtil.getDistanceDays(fromTime, "yyyy-MM-dd", toTime, "yyyy-MM-dd") + 1;
                for (int day = 0; day < days; day++) {
                    CampaignScheduleBean bean = new CampaignScheduleBean();
                    bean.date = calendar.get(Calendar.DATE);
                    // Calendar numbers Sunday as 1 and Saturday as 7, so week runs 0 for Sunday to
                    // 6 for Saturday. Calendar months start at 0, hence the +1 on the next line.
                    bean.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    bean.month = calendar.get(Calendar.MONTH) + 1;
                    bean.year = calendar.get(Calendar.YEAR);
                    bean.scheduleDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    // Server entries are matched to days by their yyyy-MM-dd string, and the first
                    // match wins. Days with no entry stay unmatched, and the result costs days ×
                    // entries comparisons.
                    for (int i = 0; i < scheduleLists.size(); i++) {
                        if (TextUtils.equals(bean.scheduleDate, scheduleLists.get(i).scheduleDate)) {
                            bean.scheduleId = scheduleLists.get(i).scheduleId;
                            bean.limitNum = scheduleLists.get(i).limitNum;
                            bean.promotionNum = scheduleLists.get(i).promotionNum;
                            bean.curNum = scheduleLists.get(i).curNum;
                            bean.lowestPrice = scheduleLists.get(i).lowestPrice;
                            bean.originalPrice = scheduleLists.get(i).originalPrice;
                            bean.unitPrice = scheduleLists.get(i).unitPrice;
                            bean.offTime = scheduleLists.get(i).offTime;
                            bean.createTime = scheduleLists.get(i).createTime;
                            bean.lockTime = scheduleLists.get(i).lockTime;
                            break;
                        }
                    }
                    // A zero scheduleId, the default of a new bean, means no server entry matched
                    // this day. The row then takes the campaign defaults, with curNum reset to 0.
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
                    calendar.add(Calendar.DATE, 1);
                }
                // Sets the next page to start on the day after the last built row.
                lastLoadTime = MyUtil.getAddDate(scheduleList.get(scheduleList.size() - 1).scheduleDate, "yyyy-MM-dd", 1);
                yearMonth.setVisibility(View.VISIBLE);
                adapter.setNewData(scheduleList);
                // The adapter also receives the campaign's current time alongside the rows.
                adapter.setCurTime(campaignBean.curTime);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(RDateCampaignActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(RDateCampaignActivity.this, errorMsg);
            }
        });
    }

    private void loadMoreDateData(String fromTime, String toTime) {
        MyUtil.DLog("vsdfdfdff", fromTime + " --- " + toTime);
        RetrofitHttpTask.getCampaignScheduleList(campaign, fromTime, toTime, false, new RetrofitHttpTask.OnResponseListener<List<CampaignScheduleBean>>() {
            @Override
            public void onSuccess(List<CampaignScheduleBean> scheduleLists) {
                // Unlike a refresh, these rows go into a separate list that is appended to the
                // existing rows.
                List<CampaignScheduleBean> list = new ArrayList<>();

                Date date = MyUtil.getDate(fromTime, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int days = MyUtil.getDistanceDays(fromTime, "yyyy-MM-dd", toTime, "yyyy-MM-dd") + 1;
                for (int day = 0; day < days; day++) {
                    CampaignScheduleBean bean = new CampaignScheduleBean();
                    bean.date = calendar.get(Calendar.DATE);
                    bean.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    bean.month = calendar.get(Calendar.MONTH) + 1;
                    bean.year = calendar.get(Calendar.YEAR);
                    bean.scheduleDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    for (int i = 0; i < scheduleLists.size(); i++) {
                        if (TextUtils.equals(bean.scheduleDate, scheduleLists.get(i).scheduleDate)) {
                            bean.scheduleId = scheduleLists.get(i).scheduleId;
                            bean.limitNum = scheduleLists.get(i).limitNum;
                            bean.promotionNum = scheduleLists.get(i).promotionNum;
                            bean.curNum = scheduleLists.get(i).curNum;
                            bean.lowestPrice = scheduleLists.get(i).lowestPrice;
                            bean.originalPrice = scheduleLists.get(i).originalPrice;
                            bean.unitPrice = scheduleLists.get(i).unitPrice;
                            bean.offTime = scheduleLists.get(i).offTime;
                            bean.createTime = scheduleLists.get(i).createTime;
                            bean.lockTime = scheduleLists.get(i).lockTime;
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
                    calendar.add(Calendar.DATE, 1);
                    list.add(bean);
                }
                // Appends the new rows after those already shown, keeping the calendar order from
                // the first page.
                adapter.addData(list);
                // The next page start is read back from scheduleList, the list the adapter was
                // given.
                lastLoadTime = MyUtil.getAddDate(scheduleList.get(scheduleList.size() - 1).scheduleDate, "yyyy-MM-dd", 1);
                // loadMoreComplete lets the adapter request the next page when the end is reached
                // again.
                adapter.loadMoreComplete();
                // Pull-to-refresh is turned back on after paging, whether the request succeeds or
                // fails.
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // loadMoreFail makes the footer show a retry state instead of requesting again on
                // its own.
                adapter.loadMoreFail();
                MyToast.showText(RDateCampaignActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(RDateCampaignActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes scheduleList directly, the list the adapter displays; the detail
        // screen receives the campaign id and that row's day.
        ActivityStartUtil.startRCampaignScheduleDetailActivity(RDateCampaignActivity.this, campaignBean.campaignId, scheduleList.get(position).scheduleDate);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the header and the schedule, not just the list.
        refreshData();
    }

    /**
     * 根据筛选状态刷新日程表
     */
    private void judgeRefreshDateData() {
        if (select == SELECT_ALL) {
            // In default mode the window starts on the current day taken from campaignBean.curTime
            // and spans 90 days.
            startLoadTime = MyUtil.changeDateFormat(campaignBean.curTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            stopLoadTime = MyUtil.getAddDate(campaignBean.curTime, "yyyy-MM-dd", LOAD_MOST_COUNT * 9);
            // The first page is measured from startLoadTime, so it always spans one page.
            String stopTime = MyUtil.getAddDate(startLoadTime, "yyyy-MM-dd", LOAD_MOST_COUNT);
            refreshDateData(startLoadTime, stopTime);
        } else {
            String stopTime = "";
            // A filtered range of at most ten days is loaded whole. A longer range loads only its
            // first ten days past the start, and paging covers the rest.
            if (MyUtil.getDistanceDays(startLoadTime, "yyyy-MM-dd", stopLoadTime, "yyyy-MM-dd") <= LOAD_MOST_COUNT) {
                stopTime = stopLoadTime;
            } else {
                Date date = MyUtil.getDate(startLoadTime, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, LOAD_MOST_COUNT);
                stopTime = MyUtil.getDate(calendar.getTime(), "yyyy-MM-dd");
            }
            refreshDateData(startLoadTime, stopTime);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.description_more) {
            // Toggles between the four-line preview and unlimited lines, swapping the arrow icon
            // to match.
            if (campaignDescription.getMaxLines() == 4) {
                campaignDescription.setMaxLines(Integer.MAX_VALUE);
                descriptionMore.setImageResource(R.mipmap.content_more_up);
            } else {
                campaignDescription.setMaxLines(4);
                descriptionMore.setImageResource(R.mipmap.content_more_down);
            }
        } else if (id == R.id.delete) {
            // Opens the confirmation for the current state: an empty offTime asks to take the
            // campaign off sale with sale 0, otherwise it asks to list it with sale 1.
            if (TextUtils.isEmpty(campaignBean.offTime)) {
                delete.setText(resource.getString(R.string.off_sale));
                saleCampaign("是否下架该活动？", 0);
            } else {
                delete.setText(resource.getString(R.string.on_sale));
                saleCampaign("是否上架该活动？", 1);
            }
        } else if (id == R.id.campaign_modify) {
            ActivityStartUtil.startModifyCampaignActivity(RDateCampaignActivity.this, campaign);
        } else if (id == R.id.campaign_reset) {
            ActivityStartUtil.startResetCampaignActivity(RDateCampaignActivity.this, campaign);
        } else if (id == R.id.campaign_income) {
            ActivityStartUtil.startCampaignReportActivity(RDateCampaignActivity.this, campaignBean.campaignId, campaignBean.curTime);
        } else if (id == R.id.campaign_home) {
            ActivityStartUtil.startCampaignDetailActivity(RDateCampaignActivity.this, campaign, "");
        } else if (id == R.id.filter_btn) {
            // Opens the filter screen with the current window, the current day and the 90-day
            // limit; the chosen range returns through onActivityResult.
            ActivityStartUtil.startROtherDateCampaignActivity(RDateCampaignActivity.this, startLoadTime, stopLoadTime, MyUtil.changeDateFormat(campaignBean.curTime, "yyyy-MM-dd"), LOAD_MOST_COUNT * 9);
        } else if (id == R.id.filter_first_btn) {
            // Same as the filter button but with empty start and end, so the filter screen opens
            // with no preset range.
            ActivityStartUtil.startROtherDateCampaignActivity(RDateCampaignActivity.this, "", "", MyUtil.changeDateFormat(campaignBean.curTime, "yyyy-MM-dd"), LOAD_MOST_COUNT * 9);
        }
    }

    /**
     * 上下架
     *
     * @param tips 提示内容
     * @param sale 0下架，1上架
     */
    public void saleCampaign(String tips, int sale) {
        // Nothing is sent until the user confirms, and cancelling does nothing.
        CustomDialog customDialog = new CustomDialog(RDateCampaignActivity.this, R.style.dialog);
        customDialog.setTitle("提示")
                .setContent(tips)
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        waitDialogUtil.showProgressDialog("");
                        // The same request both lists and takes off sale, chosen by sale, and it
                        // carries the stored user id and token.
                        RetrofitHttpTask.deleteCampaign(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaign, sale, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean result) {
                                waitDialogUtil.cancelDialog();
                                // On success the button text flips and offTime is updated, so the
                                // next tap offers the opposite action. A non-empty offTime marks
                                // the campaign as off sale.
                                if (sale == 0) {
                                    MyToast.showText(RDateCampaignActivity.this, "下架成功");
                                    delete.setText(resource.getString(R.string.on_sale));
                                    campaignBean.offTime = "下架成功";
                                } else {
                                    MyToast.showText(RDateCampaignActivity.this, "上架成功");
                                    delete.setText(resource.getString(R.string.off_sale));
                                    campaignBean.offTime = "";
                                }
                            }

                            @Override
                            public void onError(Throwable e, String errorMsg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(RDateCampaignActivity.this, errorMsg);
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(RDateCampaignActivity.this, errorMsg);
                            }
                        });
                        // The confirmation closes right away, while the progress dialog stays up
                        // until the request answers.
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        }).show();
        // Applied after show, so tapping outside dismisses the confirmation just as the cancel
        // button does.
        customDialog.setCancelOutside(true);
    }

    /**
     * RecyclerView渐进加载判断
     */
    private void judgeLoadMoreDate(String end, String start) {
        // The arguments arrive in the order end, start, so startDate is the page start and endDate is
        // the window end.
        Date startDate = MyUtil.getDate(start, "yyyy-MM-dd");
        Date endDate = MyUtil.getDate(end, "yyyy-MM-dd");

        // A page start after the window end means every day is loaded, so the adapter shows its
        // end footer and stops asking.
        if (startDate.getTime() > endDate.getTime()) {
            adapter.loadMoreEnd();
        } else {
            long diff = endDate.getTime() - startDate.getTime();
            // Ten days is 864,000,000 ms, which still fits in an int. For example, a start 25 days
            // before the end loads the start plus ten days (11 rows), and one 7 days before loads
            // up to the end.
            if (diff > LOAD_MOST_COUNT * 24 * 3600 * 1000) {
                String lastTime = MyUtil.getAddDate(start, "yyyy-MM-dd", LOAD_MOST_COUNT);
                loadMoreDateData(start, lastTime);
            } else {
                loadMoreDateData(start, end);
            }
        }
    }

    /**
     * RecyclerView 滑到底部
     */
    @Override
    public void onLoadMoreRequested() {
        if (select == SELECT_ALL) {
            // Both modes page the same way, from lastLoadTime up to stopLoadTime.
            judgeLoadMoreDate(stopLoadTime, lastLoadTime);
        } else {
            judgeLoadMoreDate(stopLoadTime, lastLoadTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2009 is handled; anything else is ignored.
        if (requestCode == ValueBean.REFEREE_CAMPAIGN_SCHEDULE_FILTER && resultCode == RESULT_OK) {
            String start = data.getStringExtra("start_time");
            String end = data.getStringExtra("end_time");
            // A missing start or end returns to default mode, showing the plain filter button and
            // hiding the range chip.
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                select = SELECT_ALL;
                filterBtn.setVisibility(View.GONE);
                filterFirstBtn.setVisibility(View.VISIBLE);
            } else {
                select = SELECT_CONTROL;
                filterBtn.setVisibility(View.VISIBLE);
                filterFirstBtn.setVisibility(View.GONE);
            }
            //设置筛选相关
            if (select == SELECT_ALL) {
                // Resets the window to 90 days from the current day and clears the page cursor
                // before reloading.
                startLoadTime = MyUtil.changeDateFormat(campaignBean.curTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                stopLoadTime = MyUtil.getAddDate(campaignBean.curTime, "yyyy-MM-dd", LOAD_MOST_COUNT * 9);
                lastLoadTime = "";
                String stopTime = MyUtil.getAddDate(startLoadTime, "yyyy-MM-dd", LOAD_MOST_COUNT);
                // The spinner is shown manually because this reload was not started by a pull, and
                // refreshDateData hides it when the request answers.
                swipeRefreshLayout.setRefreshing(true);
                refreshDateData(startLoadTime, stopTime);
            } else {
                // The chosen range becomes the window, and both dates are shown on the filter
                // chip.
                startLoadTime = start;
                stopLoadTime = end;
                lastLoadTime = "";
                filterDateOne.setText(start);
                filterDateTwo.setText(end);
                String stopTime = end;
                // A chosen range longer than ten days is cut to its first ten days past the start.
                // The rest arrives through load-more, up to stopLoadTime.
                if (MyUtil.getDistanceDays(start, "yyyy-MM-dd", end, "yyyy-MM-dd") > LOAD_MOST_COUNT) {
                    Date date = MyUtil.getDate(start, "yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, LOAD_MOST_COUNT);
                    stopTime = MyUtil.getDate(calendar.getTime(), "yyyy-MM-dd");
                }
                swipeRefreshLayout.setRefreshing(true);
                refreshDateData(startLoadTime, stopTime);
            }
        }
    }
}
