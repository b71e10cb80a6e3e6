/*
 * Shows one day of a group-buy campaign to its manager and lets the manager change that day's
 * settings. refreshData fetches the campaign for the chosen date and starts loading the order
 * list. It then takes or builds the day's CampaignScheduleBean, decides which header buttons are
 * usable, and finishes in setView, which works out the group state, the rebate text and an
 * optional countdown. Every write sends one request and calls refreshData again on success: close
 * or reopen the day, modify, settle in advance, or reset to defaults. So campaignBean and
 * scheduleBean are always replaced from the server and never patched locally.
 */
package com.mirozo.app.referee.me.campaign.manage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.eventbus.order.RefereeOrderChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.referee.me.campaign.manage.adapter.CampaignScheduleUserAdapter;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportS;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, refresh, item-click and load-more listener. Every wired view reaches
 * onClick, which tells them apart by view id, and the list callbacks come back to this same
 * instance.
 */
public class RCampaignScheduleDetailActivity extends BaseImmersiveActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Shows the full-screen loading or error state. onCreate sets its retry and back callbacks,
     * and refreshUser cancels the loading view once the order list arrives.
     */
    private LoadingViewUtil loadingViewUtil;

    private RelativeLayout actionbarLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;

    /**
     * Supplies the user id, token and club id for every authenticated request on this screen.
     */
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Blocking progress dialog shown while a write request runs. Each write callback cancels it on
     * success, error and failure alike, so it never stays up after a reply.
     */
    private WaitDialogUtil waitDialogUtil;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private CampaignScheduleUserAdapter adapter;
    /**
     * Backing list handed to the adapter. refreshUser clears and refills this same instance, and
     * onItemClick indexes into it by position.
     */
    private List<CampaignOrderBean> dataList = new ArrayList<>();

    /**
     * Read from the campaign_id extra, and 0 when the extra is absent. It is sent together with
     * date on the detail, schedule, report and write requests.
     */
    private int campaignId;
    /**
     * Day being shown, taken from the campaign_select_day extra. setView converts it from the
     * yyyy-MM-dd pattern, so it must arrive in that form.
     */
    private String date;
    /**
     * Last campaign returned by refreshData. It holds the campaign-level defaults, the stop time,
     * the deadline and the server's curTime, which every time check on this screen uses.
     */
    private CampaignBean campaignBean;

    /**
     * Header inflated once by getHeaderView. Every header field below is bound there, so they stay
     * null until initRecyclerView has run.
     */
    private View headerView;
    private TextView campaignName;
    private TextView campaignDate;
    private ImageView expiredImg;
    private TextView campaignState;
    /**
     * Countdown text. startMaxCountTime makes it visible and the handler redraws it on each tick.
     */
    private TextView campaignWaitTime;
    /**
     * Holds settle_btn. setView shows it only while the day waits for its group and at least one
     * member has joined.
     */
    private LinearLayout settleLayout;
    private RoundTextView settleBtn;
    private TextView curNum;
    private TextView promotionNum;
    private TextView limitNum;
    private TextView originalPrice;
    private TextView unitPrice;
    private TextView lowestPrice;
    private TextView preferential;
    /**
     * Toggles the day between closed and open. Its label and enabled state are set again on every
     * refresh.
     */
    private RoundTextView restBtn;
    private RoundTextView modifyBtn;
    /**
     * Opens the reset panel. It is hidden when the campaign has no stored schedule for the day.
     */
    private RoundTextView resetDefault;
    /**
     * Shows the per-member rebate sentence that setView builds.
     */
    private TextView campaignReducePrice;
    /**
     * Section label that refreshUser switches depending on whether any orders came back.
     */
    private TextView curNumTag;

    /**
     * Income summary. refreshIncome shows or hides it based on the report reply.
     */
    private RoundLinearLayout incomeLayout;
    private TextView incomeReal;
    private TextView incomeOrderNum;
    private TextView incomeMemberNum;
    private TextView incomeAll;
    private LinearLayout incomePreferentialLayout;
    private TextView incomePreferential;
    private LinearLayout incomePlatformLayout;
    private TextView incomePlatform;
    private LinearLayout incomeRefundLayout;
    private TextView incomeRefund;

    /**
     * Settings for the shown day. This is either the first entry of campaignBean.schedule or, when
     * there is none, a bean built from the campaign defaults with curNum 0 and no scheduleId
     * assigned.
     */
    private CampaignScheduleBean scheduleBean;

    /**
     * Dimming view behind the bottom panels. Tapping it slides whichever panel is open back down.
     */
    private View bottomBgView;
    /**
     * Edit panel for the day's own settings, filled from scheduleBean by modify_btn. Clicking one
     * of its fields opens an EditDialog prompt for that value.
     */
    private LinearLayout bottomLayout;
    private EditText campaignLimit;
    private EditText campaignNum;
    private EditText campaignOriginal;
    private EditText campaignUnit;
    private EditText campaignLowest;
    private TextView reducePrice;
    private TextView putOrder;

    /**
     * Reset panel, filled from campaignBean by reset_default. Its values only preview the campaign
     * defaults, because put_order_default sends just the date to deleteCampaignSchedule.
     */
    private LinearLayout bottomDefaultLayout;
    private EditText campaignLimitDefault;
    private EditText campaignOffDefault;
    private EditText campaignNumDefault;
    private EditText campaignOriginalDefault;
    private EditText campaignUnitDefault;
    private EditText campaignLowestDefault;
    private TextView reducePriceDefault;
    private TextView putOrderDefault;

    /**
     * One EditDialog reused by all five edit fields. Each tap calls init again with that field's
     * title, current text and its own callback.
     */
    private EditDialog editDialog;

    /**
     * Pixel size read from the campaign_price_size dimension. It is applied to the rebate amount
     * in the header through AbsoluteSizeSpan without the dip flag.
     */
    private int priceSize;

    /**
     * Both animations are created lazily and shared by the two panels. The show animation slides a
     * panel in from one own-height below; the close animation slides it down by one own-height.
     */
    private TranslateAnimation showBottomAnim;
    private TranslateAnimation closeBottomAnim;

    /**
     * Order states requested for the participant list. onCreate sets them and both list requests
     * pass them on.
     */
    private int[] orderType;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(RefereeOrderChange event) {
        refreshData();
    }

    /**
     * Stops the countdown timer and clears the field so that startMaxCountTime can create a fresh
     * one. onDestroy calls it.
     */
    public void cancelTimer() {
        if (maxTimer != null) {
            maxTimer.cancel();
            maxTimer = null;
        }
    }

    /**
     * Order id of the last order received by refreshUser or onLoadMoreRequested.
     */
    private int lastUserId;

    /**
     * Background timer that only posts MAX_TIME_REFRESH messages once a second. All view updates
     * happen in the handler on the main thread.
     */
    private Timer maxTimer;
    /**
     * Message code for one countdown tick.
     */
    private final int MAX_TIME_REFRESH = 1;
    /**
     * Remaining countdown in milliseconds. startMaxCountTime sets it and each one-second tick
     * reduces it by 1000.
     */
    private long maxTime = 0;

    private void startMaxCountTime(String curTimeStr, String targetTimeStr) {
        // Distance from the server's curTime to the target time. The handler subtracts 1000 per
        // one-second tick, so the value is treated as milliseconds.
        maxTime = MyUtil.getCampaignTimeDistance(curTimeStr, targetTimeStr);
        MyUtil.DLog("asdassafasf", "maxtime:" + maxTime + "   " + curTimeStr + "  " + targetTimeStr);
        // Positive distance: the text is shown at once and ticking starts. A timer is created only
        // when none exists, so repeated refreshes just reset maxTime and keep a single schedule,
        // whose first tick comes after 1000 ms.
        if (maxTime > 0) {
            campaignWaitTime.setVisibility(View.VISIBLE);
            campaignWaitTime.setText(MyUtil.getDistanceDayTime(maxTime));
            if (maxTimer == null) {
                maxTimer = new Timer();
                maxTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread, so it only posts a message; campaignWaitTime
                        // is touched only inside the handler, on the main looper.
                        Message message = new Message();
                        message.what = MAX_TIME_REFRESH;
                        handler.sendMessage(message);
                    }
                }, 1000, 1000);
            }
        } else {
            // Target already reached: a zero countdown is shown. If a timer was still running, it
            // is cancelled and the data is reloaded once.
            campaignWaitTime.setText("0天00时00分00秒");
            if (maxTimer != null) {
                cancelTimer();
                refreshData();
            }
        }
    }

    // 每秒刷新一次倒计时，结束后重新加载数据
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Tick handler on the main looper. While maxTime is above one second it subtracts 1000 and
        // redraws, for example 3500 becomes 2500, then 1500, then 500. At 1000 or below it shows
        // zero, cancels the timer and calls refreshData once.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MAX_TIME_REFRESH:
                    if (maxTime > 1000) {
                        maxTime -= 1000;
                        campaignWaitTime.setText(MyUtil.getDistanceDayTime(maxTime));
                    } else {
                        campaignWaitTime.setText("0天00时00分00秒");
                        if (maxTimer != null) {
                            cancelTimer();
                            refreshData();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r_campaign_schecule_detail);

        Intent intent = getIntent();
        // Stored in pixels; setView uses it to size the rebate amount.
        priceSize = (int) resource.getDimension(R.dimen.campaign_price_size);

        campaignId = intent.getIntExtra("campaign_id", 0);
        date = intent.getStringExtra("campaign_select_day");
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        waitDialogUtil = new WaitDialogUtil(this);
        // 需要展示的订单状态
        orderType = new int[]{2, 3, 4, 5, 6};

        // Order matters. initRecyclerView inflates the header that binds the state and button
        // views, and loadingViewUtil must exist before refreshData, because the refresh callbacks
        // call loadingViewUtil and touch those views.
        initView();
        initRecyclerView();

        initBottomView();
        // Retry on the error view reruns the whole load. The back button on the immersive bar
        // closes the screen.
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
        }, "");

        // First load. Its success path ends in setView, and a failure shows the retry view.
        refreshData();
    }

    /**
     * Help dialog opened by tapping the action bar title. It shows the manage_campaign_rule text
     * in a scrolling layout, with a single button that only closes the dialog.
     */
    private void getIssueRule() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.view_scroll_dialog, null);
        ((TextView) dialogView.findViewById(R.id.content)).setText(resource.getString(R.string.manage_campaign_rule));
        ((TextView) dialogView.findViewById(R.id.title)).setText("帮助");
        builder.setView(dialogView);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped and the timer is cancelled, so no tick can call
        // refreshData after the views are gone.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        cancelTimer();
    }

    /**
     * 初始化底部布局
     */
    private void initBottomView() {
        // Binds both bottom panels. Only the five edit fields, the two submit buttons and the dim
        // view get listeners; the reset panel's fields get none, so onClick never opens a prompt
        // for them.
        bottomBgView = findViewById(R.id.bottom_bg_view);
        bottomLayout = findViewById(R.id.bottom_layout);

        bottomBgView.setOnClickListener(this);

        campaignLimit = findViewById(R.id.campaign_limit);
        campaignNum = findViewById(R.id.campaign_num);
        campaignOriginal = findViewById(R.id.campaign_original);
        campaignUnit = findViewById(R.id.campaign_unit);
        campaignLowest = findViewById(R.id.campaign_lowest);
        reducePrice = findViewById(R.id.reduce_price);
        putOrder = findViewById(R.id.put_order);

        bottomDefaultLayout = findViewById(R.id.bottom_default_layout);
        campaignLimitDefault = findViewById(R.id.campaign_limit_default);
        campaignOffDefault = findViewById(R.id.campaign_off_default);
        campaignNumDefault = findViewById(R.id.campaign_num_default);
        campaignOriginalDefault = findViewById(R.id.campaign_original_default);
        campaignUnitDefault = findViewById(R.id.campaign_unit_default);
        campaignLowestDefault = findViewById(R.id.campaign_lowest_default);
        reducePriceDefault = findViewById(R.id.reduce_price_default);
        putOrderDefault = findViewById(R.id.put_order_default);

        putOrderDefault.setOnClickListener(this);

        campaignLimit.setOnClickListener(this);
        campaignNum.setOnClickListener(this);
        campaignOriginal.setOnClickListener(this);
        campaignUnit.setOnClickListener(this);
        campaignLowest.setOnClickListener(this);

        putOrder.setOnClickListener(this);
    }

    private void initShowBottomAnim() {
        if (showBottomAnim == null) {
            // Y runs from 1.0 to 0.0 of the view's own height, so the panel rises from just below
            // its final place over 400 ms. The listener does nothing; the caller sets visibility
            // instead.
            showBottomAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            showBottomAnim.setDuration(400);
            showBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 弹出底部布局
     */
    private void showBottom() {
        // The animation starts and visibility is set in the same call. The dim view and the panel
        // therefore appear together, and the panel then slides up into place.
        initShowBottomAnim();
        bottomLayout.startAnimation(showBottomAnim);
        bottomBgView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 弹出底部默认布局
     */
    private void showDefaultBottom() {
        // Same as showBottom but for the reset panel, using the one shared showBottomAnim
        // instance.
        initShowBottomAnim();
        bottomDefaultLayout.startAnimation(showBottomAnim);
        bottomBgView.setVisibility(View.VISIBLE);
        bottomDefaultLayout.setVisibility(View.VISIBLE);
    }

    private void initCloseBottomAnim() {
        if (closeBottomAnim == null) {
            // Y runs from 0.0 to 1.0 of the view's own height, so the panel slides down out of
            // view over 400 ms.
            closeBottomAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            closeBottomAnim.setDuration(400);
            closeBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The dim view and both panels are hidden only when the slide ends, so the
                    // panel stays drawn while it moves. Hiding both panels works whichever one was
                    // animated.
                    bottomBgView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    bottomDefaultLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 关闭底部布局
     */
    private void closeBottom() {
        // Visibility is left alone here; the end callback of the shared close animation does the
        // hiding.
        initCloseBottomAnim();
        bottomLayout.startAnimation(closeBottomAnim);
    }

    /**
     * 关闭底部默认布局
     */
    private void closeBottomDefault() {
        // Reuses the same close animation instance, so its end callback hides this panel and the
        // dim view as well.
        initCloseBottomAnim();
        bottomDefaultLayout.startAnimation(closeBottomAnim);
    }

    @Override
    public void onBackPressed() {
        // An open panel is hidden at once, without the slide, and the screen stays. Back leaves
        // the screen only when both panels are already hidden.
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.GONE);
            bottomBgView.setVisibility(View.GONE);
        } else if (bottomDefaultLayout.getVisibility() == View.VISIBLE) {
            bottomDefaultLayout.setVisibility(View.GONE);
            bottomBgView.setVisibility(View.GONE);
        } else {
            // If MainActivity is not in ActivityCollector, the app's launch intent is started
            // first, so leaving this screen opens the launcher activity before this one finishes.
            if (!ActivityCollector.isActivityExist(MainActivity.class)) {
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.mirozo.app");
                startActivity(intent);
            }
            super.onBackPressed();
        }
    }

    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        // Pads the action bar for the immersive status bar. The title is made clickable and opens
        // the help dialog.
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10 dp transparent spacing between rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 10), resource.getColor(R.color.transparent),
                1, false, MyUtil.dip2px(this, 40), 0));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter keeps dataList itself, so refreshUser's in-place clear and addAll change
        // what the list shows.
        adapter = new CampaignScheduleUserAdapter(dataList);
        // The header holds all state, price, button and income views. setHeaderAndEmpty(true)
        // keeps it visible when the list is empty.
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);
        // Load-more is tied to recyclerView and reports to onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    public View getHeaderView() {
        // Inflated once and then cached. Every header field is bound inside this block, so a later
        // call returns the same view without binding again.
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.view_r_campaign_schecule_header, null);
            // Layout params are set explicitly because the header was inflated with a null parent
            // and so has none of its own.
            headerView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            campaignName = headerView.findViewById(R.id.campaign_name);
            campaignDate = headerView.findViewById(R.id.campaign_date);
            expiredImg = headerView.findViewById(R.id.expired_img);
            campaignState = headerView.findViewById(R.id.campaign_state);
            campaignWaitTime = headerView.findViewById(R.id.campaign_wait_time);
            settleLayout = headerView.findViewById(R.id.settle_layout);
            settleBtn = headerView.findViewById(R.id.settle_btn);
            curNum = headerView.findViewById(R.id.cur_num);
            promotionNum = headerView.findViewById(R.id.promotion_num);
            limitNum = headerView.findViewById(R.id.limit_num);
            originalPrice = headerView.findViewById(R.id.original_price);
            unitPrice = headerView.findViewById(R.id.unit_price);
            lowestPrice = headerView.findViewById(R.id.lowest_price);
            preferential = headerView.findViewById(R.id.preferential);
            restBtn = headerView.findViewById(R.id.rest_btn);
            modifyBtn = headerView.findViewById(R.id.modify_btn);
            resetDefault = headerView.findViewById(R.id.reset_default);

            campaignReducePrice = headerView.findViewById(R.id.campaign_reduce_price);
            curNumTag = headerView.findViewById(R.id.cur_num_tag);

            incomeLayout = headerView.findViewById(R.id.income_layout);
            incomeReal = headerView.findViewById(R.id.income_real);
            incomeOrderNum = headerView.findViewById(R.id.income_order_num);
            incomeMemberNum = headerView.findViewById(R.id.income_member_num);
            incomeAll = headerView.findViewById(R.id.income_all);
            incomePreferentialLayout = headerView.findViewById(R.id.income_preferential_layout);
            incomePreferential = headerView.findViewById(R.id.income_preferential);
            incomePlatformLayout = headerView.findViewById(R.id.income_platform_layout);
            incomePlatform = headerView.findViewById(R.id.income_platform);
            incomeRefundLayout = headerView.findViewById(R.id.income_refund_layout);
            incomeRefund = headerView.findViewById(R.id.income_refund);

            // The four action buttons all go through onClick. Their enabled state and colours are
            // decided again on every refresh.
            settleBtn.setOnClickListener(this);
            restBtn.setOnClickListener(this);
            resetDefault.setOnClickListener(this);
            modifyBtn.setOnClickListener(this);
        }
        return headerView;
    }

    private void refreshData() {
        // Main reload path. It fetches the campaign detail for campaignId and date. On success it
        // starts the order list load, decides scheduleBean and the button states, then renders
        // through setView. The refresh spinner and loading view are cleared by refreshUser on
        // success, or here on error.
        RetrofitHttpTask.getCampaignDateDetail(campaignId, date, new RetrofitHttpTask.OnResponseListener<CampaignBean>() {
            @Override
            public void onSuccess(CampaignBean campaignIssueBean) {
                // Returns early when nowClass is no longer in ActivityCollector, so a reply that
                // arrives after the screen closes changes nothing.
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                campaignBean = campaignIssueBean;

                // Started before scheduleBean is set. Its reply touches only the list, curNumTag
                // and the refresh state, so the two replies can arrive in either order.
                refreshUser();

                // No stored schedule for this day. A bean is built from the campaign-level values
                // with curNum 0 so that setView can render the defaults, and reset_default is
                // hidden in this case.
                if (campaignBean.schedule == null || campaignBean.schedule.size() == 0) {
                    resetDefault.setVisibility(View.GONE);
                    scheduleBean = new CampaignScheduleBean();
                    scheduleBean.scheduleDate = date;
                    scheduleBean.campaignId = campaignBean.campaignId;
                    scheduleBean.clubId = campaignBean.clubId;
                    scheduleBean.limitNum = campaignBean.limitNum;
                    scheduleBean.promotionNum = campaignBean.promotionNum;
                    scheduleBean.curNum = 0;

                    scheduleBean.lowestPrice = campaignBean.lowestPrice;
                    scheduleBean.originalPrice = campaignBean.originalPrice;
                    scheduleBean.unitPrice = campaignBean.unitPrice;

                    scheduleBean.createTime = campaignBean.createTime;

                    // MyUtil.isTimeOut compares date plus campaignBean.stopTime with the server's
                    // curTime. When it returns true, the expired mark is shown and the income
                    // report is requested; otherwise the income panel is left as it is.
                    if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime, "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd")) {
                        expiredImg.setVisibility(View.VISIBLE);
                        refreshIncome();
                    } else {
                        expiredImg.setVisibility(View.GONE);
                    }

                    //活动管理截止
                    if (MyUtil.isCampaignModifyTimeOut(campaignBean.curTime, "yyyy-MM-dd HH:mm:ss", scheduleBean.scheduleDate + " " + campaignBean.deadline, "yyyy-MM-dd HH:mm:ss")) {
                        // When MyUtil.isCampaignModifyTimeOut returns true for curTime against
                        // date plus deadline, rest and modify are enabled. The rest label is 关闭
                        // because the built bean has no offTime. Otherwise both buttons are greyed
                        // and disabled.
                        restBtn.setText("关闭");
                        restBtn.setBgColor(resource.getColor(R.color.colorOtherText2));
                        modifyBtn.setBgColor(resource.getColor(R.color.colorOtherText2));
                        restBtn.setEnabled(true);
                        modifyBtn.setEnabled(true);
                    } else {
                        restBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        modifyBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        restBtn.setEnabled(false);
                        modifyBtn.setEnabled(false);
                    }
                } else {
                    // Only the first entry of the schedule list is used.
                    scheduleBean = campaignBean.schedule.get(0);

                    if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime, "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd")) {
                        expiredImg.setVisibility(View.VISIBLE);
                        refreshIncome();
                    } else {
                        expiredImg.setVisibility(View.GONE);
                    }

                    //活动管理截止
                    if (MyUtil.isCampaignModifyTimeOut(campaignBean.curTime, "yyyy-MM-dd HH:mm:ss", scheduleBean.scheduleDate + " " + campaignBean.deadline, "yyyy-MM-dd HH:mm:ss")) {
                        // Edits are allowed only while nobody has joined, that is curNum 0. The
                        // rest button toggles: an empty offTime means the day is open, so the
                        // button offers 关闭; a set offTime makes it offer 开放.
                        if (scheduleBean.curNum == 0) {
                            if (TextUtils.isEmpty(scheduleBean.offTime)) {
                                restBtn.setText("关闭");
                            } else {
                                restBtn.setText("开放");
                            }
                            restBtn.setBgColor(resource.getColor(R.color.colorOtherText2));
                            modifyBtn.setBgColor(resource.getColor(R.color.colorOtherText2));
                            restBtn.setEnabled(true);
                            modifyBtn.setEnabled(true);

                            // A scheduleId of 0 disables reset to defaults; any other id enables
                            // it.
                            if (scheduleBean.scheduleId == 0) {
                                resetDefault.setBgColor(resource.getColor(R.color.colorNewText3));
                                resetDefault.setEnabled(false);
                            } else {
                                resetDefault.setBgColor(resource.getColor(R.color.colorOtherText2));
                                resetDefault.setEnabled(true);
                            }
                        } else {
                            // Someone has joined, so every action is disabled and greyed, whatever
                            // the deadline check said.
                            restBtn.setText("关闭");
                            restBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                            modifyBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                            resetDefault.setBgColor(resource.getColor(R.color.colorNewText3));
                            restBtn.setEnabled(false);
                            modifyBtn.setEnabled(false);
                            resetDefault.setEnabled(false);
                        }
                    } else {
                        // The deadline check returned false, so all three actions are disabled and
                        // the rest label goes back to 关闭.
                        restBtn.setText("关闭");
                        restBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        modifyBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        resetDefault.setBgColor(resource.getColor(R.color.colorNewText3));
                        restBtn.setEnabled(false);
                        modifyBtn.setEnabled(false);
                        resetDefault.setEnabled(false);
                    }
                }

                // Header text and state depend on the scheduleBean just chosen, so this call must
                // stay last.
                setView();
            }

            @Override
            public void onError(Throwable e, String desc) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // Stops the spinner and shows the retry view. The order list request is never
                // started on this path.
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
            }
        });
    }

    private void refreshSchedule() {
        // Alternative reload that fetches only the day's schedule, passing false as the third
        // argument. It reuses the existing campaignBean for defaults, stop time, deadline and
        // curTime, so it can run only after refreshData has set that bean.
        RetrofitHttpTask.getCampaignSchedule(campaignId, date, false, new RetrofitHttpTask.OnResponseListener<CampaignScheduleBean>() {
            @Override
            public void onSuccess(CampaignScheduleBean loadedSchedule) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                refreshUser();

                // A null reply means there is no stored schedule, and defaults are built as in
                // refreshData. Here, though, reset_default is not hidden and follows the same
                // enabled state as rest and modify. This path never requests the income report.
                if (loadedSchedule == null) {
                    scheduleBean = new CampaignScheduleBean();
                    scheduleBean.scheduleDate = date;
                    scheduleBean.campaignId = campaignBean.campaignId;
                    scheduleBean.clubId = campaignBean.clubId;
                    scheduleBean.limitNum = campaignBean.limitNum;
                    scheduleBean.promotionNum = campaignBean.promotionNum;
                    scheduleBean.curNum = 0;

                    scheduleBean.lowestPrice = campaignBean.lowestPrice;
                    scheduleBean.originalPrice = campaignBean.originalPrice;
                    scheduleBean.unitPrice = campaignBean.unitPrice;

                    scheduleBean.createTime = campaignBean.createTime;

                    if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime, "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd")) {
                        expiredImg.setVisibility(View.VISIBLE);
                    } else {
                        expiredImg.setVisibility(View.GONE);
                    }

                    //活动管理截止
                    if (MyUtil.isCampaignModifyTimeOut(campaignBean.curTime, "yyyy-MM-dd HH:mm:ss", scheduleBean.scheduleDate + " " + campaignBean.deadline, "yyyy-MM-dd HH:mm:ss")) {
                        restBtn.setText("关闭");
                        restBtn.setBgColor(resource.getColor(R.color.colorOtherText2));
                        modifyBtn.setBgColor(resource.getColor(R.color.colorOtherText2));
                        resetDefault.setBgColor(resource.getColor(R.color.colorOtherText2));
                        restBtn.setEnabled(true);
                        modifyBtn.setEnabled(true);
                        resetDefault.setEnabled(true);
                    } else {
                        restBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        modifyBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        resetDefault.setBgColor(resource.getColor(R.color.colorNewText3));
                        restBtn.setEnabled(false);
                        modifyBtn.setEnabled(false);
                        resetDefault.setEnabled(false);
                    }
                } else {
                    // The server's schedule is used as is. The button rules match refreshData,
                    // except that reset_default is enabled without checking scheduleId.
                    scheduleBean = loadedSchedule;

                    if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime, "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd")) {
                        expiredImg.setVisibility(View.VISIBLE);
                    } else {
                        expiredImg.setVisibility(View.GONE);
                    }

                    //活动管理截止
                    if (MyUtil.isCampaignModifyTimeOut(campaignBean.curTime, "yyyy-MM-dd HH:mm:ss", scheduleBean.scheduleDate + " " + campaignBean.deadline, "yyyy-MM-dd HH:mm:ss")) {
                        if (scheduleBean.curNum == 0) {
                            if (TextUtils.isEmpty(scheduleBean.offTime)) {
                                restBtn.setText("关闭");
                            } else {
                                restBtn.setText("开放");
                            }
                            restBtn.setBgColor(resource.getColor(R.color.colorOtherText2));
                            modifyBtn.setBgColor(resource.getColor(R.color.colorOtherText2));
                            resetDefault.setBgColor(resource.getColor(R.color.colorOtherText2));
                            restBtn.setEnabled(true);
                            modifyBtn.setEnabled(true);
                            resetDefault.setEnabled(true);
                        } else {
                            restBtn.setText("关闭");
                            restBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                            modifyBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                            resetDefault.setBgColor(resource.getColor(R.color.colorNewText3));
                            restBtn.setEnabled(false);
                            modifyBtn.setEnabled(false);
                            resetDefault.setEnabled(false);
                        }
                    } else {
                        restBtn.setText("关闭");
                        restBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        modifyBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        resetDefault.setBgColor(resource.getColor(R.color.colorNewText3));
                        restBtn.setEnabled(false);
                        modifyBtn.setEnabled(false);
                        resetDefault.setEnabled(false);
                    }
                }

                setView();
            }

            @Override
            public void onError(Throwable e, String desc) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
            }
        });
    }

    private void refreshIncome() {
        // Income summary for the day, requested only after the day counts as over. Errors and
        // failures are ignored, so the panel keeps whatever it showed before.
        RetrofitHttpTask.getCampaignDateReport(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaignId, date,
                new RetrofitHttpTask.OnResponseListener<CampaignReportS>() {
                    @Override
                    public void onSuccess(CampaignReportS campaignReportBeans) {
                        // A campaignId of 0 in the report hides the income panel.
                        if (campaignReportBeans.campaignId == 0) {
                            incomeLayout.setVisibility(View.GONE);
                        } else {
                            incomeLayout.setVisibility(View.VISIBLE);

                            // No finishTime: actual income shows ￥0, and the whole paid amount
                            // appears both as the total and as the refund. For example, 300 paid
                            // shows ￥300 and -￥300. The rebate and platform rows are hidden.
                            if (TextUtils.isEmpty(campaignReportBeans.finishTime)) {
                                incomeReal.setText("￥0");
                                incomeOrderNum.setText(String.valueOf(campaignReportBeans.orderNum));
                                incomeMemberNum.setText(String.valueOf(campaignReportBeans.num));
                                incomeAll.setText("￥" + campaignReportBeans.paidPrice);
                                incomePreferentialLayout.setVisibility(View.GONE);
                                incomePlatformLayout.setVisibility(View.GONE);
                                incomeRefundLayout.setVisibility(View.VISIBLE);
                                incomeRefund.setText("-￥" + campaignReportBeans.paidPrice);
                            } else {
                                // finishTime is set: the server's income, rebate and platform fee
                                // are shown exactly as received, with no local arithmetic, and the
                                // refund row is hidden.
                                incomeReal.setText("￥" + campaignReportBeans.income);
                                incomeOrderNum.setText(String.valueOf(campaignReportBeans.orderNum));
                                incomeMemberNum.setText(String.valueOf(campaignReportBeans.num));
                                incomeAll.setText("￥" + campaignReportBeans.paidPrice);

                                incomePreferentialLayout.setVisibility(View.VISIBLE);
                                incomePlatformLayout.setVisibility(View.VISIBLE);
                                incomeRefundLayout.setVisibility(View.GONE);

                                incomePreferential.setText("-￥" + campaignReportBeans.rebate);
                                incomePlatform.setText("-￥" + campaignReportBeans.platformFee);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, String desc) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    private void refreshUser() {
        // Fetches the day's orders in the states listed in orderType, with 0 as the last argument,
        // and replaces the whole list. Success also ends the pull-to-refresh spinner and the
        // initial loading view, which refreshData's own success path leaves running.
        RetrofitHttpTask.getClubDateCampaignOrder(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaignId, date, orderType, 0, new RetrofitHttpTask.OnResponseListener<List<CampaignOrderBean>>() {
            @Override
            public void onSuccess(List<CampaignOrderBean> orderBeanList) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoadingDelay();

                // The list is cleared in place rather than replaced, because the adapter holds
                // this same list.
                if (dataList.size() > 0) dataList.clear();

                if (orderBeanList != null && orderBeanList.size() > 0) {
                    // Footers are removed only when rows exist. The orderId of the last row is
                    // kept in lastUserId.
                    adapter.removeAllFooterView();
                    dataList.addAll(orderBeanList);
                    lastUserId = orderBeanList.get(orderBeanList.size() - 1).orderId;
                    curNumTag.setText("拼团用户");
                } else {
                    // A null or empty reply leaves dataList empty and switches the section label.
                    curNumTag.setText("无人报名");
                }

                adapter.setNewData(dataList);
            }

            @Override
            public void onError(Throwable e, String desc) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                // Error shows the retry view and a toast with the message from the request layer.
                MyToast.showText(RCampaignScheduleDetailActivity.this, desc);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RCampaignScheduleDetailActivity.this, msg);
            }
        });
    }

    private void setView() {
        // Fills the header from campaignBean and scheduleBean. Both must already be set, so only
        // the refresh success paths call this.
        campaignName.setText(campaignBean.campaignName);
        // date arrives as yyyy-MM-dd and is shown as yyyy年MM月dd日.
        campaignDate.setText(MyUtil.changeDateFormat(date, "yyyy-MM-dd", "yyyy年MM月dd日"));

        curNum.setText(String.valueOf(scheduleBean.curNum));
        promotionNum.setText(String.valueOf(scheduleBean.promotionNum));
        limitNum.setText(String.valueOf(scheduleBean.limitNum));

        originalPrice.setText("￥" + String.valueOf(scheduleBean.originalPrice));
        unitPrice.setText("￥" + String.valueOf(scheduleBean.unitPrice));
        lowestPrice.setText("￥" + String.valueOf(scheduleBean.lowestPrice));

        // Rebate per extra member after the group forms: (unitPrice − lowestPrice) / (limitNum −
        // promotionNum), to two decimal places. For example, unit 100, lowest 60, limit 10 and
        // group 5 give 40 / 5 = 8.0.
        double price = MyUtil.div(scheduleBean.unitPrice - scheduleBean.lowestPrice, scheduleBean.limitNum - scheduleBean.promotionNum, 2);
        String priceStr = String.valueOf(price);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // The span offsets below depend on this exact text. The prefix with its trailing space is
        // 10 characters, so colour and size start at 10 and end right after priceStr. Changing the
        // wording means changing the 10 as well.
        builder.append("成团后每加一人皆返 ");
        builder.append(priceStr);
        builder.append(" 元");

        ForegroundColorSpan span = new ForegroundColorSpan(resource.getColor(R.color.colorPriceText));
        builder.setSpan(span, 10, ("成团后每加一人皆返 " + priceStr).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(priceSize), 10, ("成团后每加一人皆返 " + priceStr).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        campaignReducePrice.setText(builder);

        // The state is chosen in priority order: a closed day wins, then below group size, then
        // between group size and limit, then full.
        if (!TextUtils.isEmpty(scheduleBean.offTime)) {
            settleLayout.setVisibility(View.GONE);
            campaignState.setTextColor(resource.getColor(R.color.colorNewText1));
            campaignState.setText("当日关闭");
            // A closed day shows no discount.
            preferential.setText("-￥0");
        } else if (scheduleBean.curNum < scheduleBean.promotionNum) {
            // A set lockTime while below group size means the group was settled in advance, so the
            // full unitPrice − lowestPrice is shown as the discount. For example, 100 − 60 shows
            // -￥40.
            if (!TextUtils.isEmpty(scheduleBean.lockTime)) {
                settleLayout.setVisibility(View.GONE);
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                campaignState.setText(resource.getString(R.string.campaign_state_settle_advance));
                preferential.setText("-￥" + (scheduleBean.unitPrice - scheduleBean.lowestPrice));
            } else {
                // Not settled, and past 21:00:00 on the schedule date by the server's clock: the
                // group failed and no discount is shown.
                if (MyUtil.isCampaignTimeOut(scheduleBean.scheduleDate + " 21:00:00", campaignBean.curTime)) {
                    settleLayout.setVisibility(View.GONE);
                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                    campaignState.setText(resource.getString(R.string.campaign_state_failure));
                    preferential.setText("-￥0");
                } else {
                    // Still open. Settling early is offered only when at least one member has
                    // joined, and in that case the countdown runs to the schedule date plus the
                    // deadline.
                    if (scheduleBean.curNum == 0) {
                        settleLayout.setVisibility(View.GONE);
                    } else {
                        settleLayout.setVisibility(View.VISIBLE);

                        startMaxCountTime(campaignBean.curTime, scheduleBean.scheduleDate + " " + campaignBean.deadline);
                    }
                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState1));
                    campaignState.setText(resource.getString(R.string.campaign_state_wait_group));
                    preferential.setText("-￥0");
                }
            }
        } else if (scheduleBean.curNum < scheduleBean.limitNum) {
            // Group formed but not full: the discount is the per-member price times the members
            // above promotionNum. For example, 7 joined, group 5 and price 8.0 give (7 − 5) × 8.0
            // = 16.0.
            settleLayout.setVisibility(View.GONE);
            campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
            preferential.setText("-￥" + MyUtil.setDoubleScale(((scheduleBean.curNum - scheduleBean.promotionNum) * price), 2));
            campaignState.setText(resource.getString(R.string.campaign_state_already_group));
        } else {
            // curNum at or above limitNum means a full group, which shows the maximum discount.
            settleLayout.setVisibility(View.GONE);
            campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
            preferential.setText("-￥" + (scheduleBean.unitPrice - scheduleBean.lowestPrice));
            campaignState.setText(resource.getString(R.string.campaign_state_complete_group));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads everything. The spinner stops in refreshUser, or in an error
        // callback.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the profile of the user behind the tapped order, indexing dataList by the position
        // the adapter reports.
        MeHomePageActivity.startActivity(RCampaignScheduleDetailActivity.this, dataList.get(position).userId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Every click on this screen is dispatched here by view id.
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_title:
                getIssueRule();
                break;
            case R.id.bottom_bg_view:
                // A tap on the dim view slides down whichever panel is showing; the edit panel is
                // checked first.
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    closeBottom();
                } else if (bottomDefaultLayout.getVisibility() == View.VISIBLE) {
                    closeBottomDefault();
                }
                break;
            case R.id.settle_btn:
                // Early settlement confirmation. Confirming shows progress, sends
                // advanceCampaignSchedule for the schedule date and closes the dialog straight
                // away without waiting. The reply then either reloads the screen or shows a toast.
                CustomDialog settleCustomDialog = new CustomDialog(RCampaignScheduleDetailActivity.this, R.style.dialog);
                settleCustomDialog.setTitle("是否设置提前满团？");
                settleCustomDialog.setContent("设置提前满团,团员将享受最高返现");
                settleCustomDialog.setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        waitDialogUtil.showProgressDialog("");
                        RetrofitHttpTask.advanceCampaignSchedule(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                                campaignId, scheduleBean.scheduleDate, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                    @Override
                                    public void onSuccess(BaseResultBean resultBean) {
                                        waitDialogUtil.cancelDialog();
                                        refreshData();
                                    }

                                    @Override
                                    public void onError(Throwable e, String desc) {
                                        waitDialogUtil.cancelDialog();
                                        MyToast.showText(RCampaignScheduleDetailActivity.this, desc);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        waitDialogUtil.cancelDialog();
                                        MyToast.showText(RCampaignScheduleDetailActivity.this, msg);
                                    }
                                });
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                }).show();
                settleCustomDialog.setCancelOutside(true);
                break;
            case R.id.rest_btn:
                CustomDialog customDialog = new CustomDialog(RCampaignScheduleDetailActivity.this, R.style.dialog);
                customDialog.setTitle("提示");
                // Both the dialog text and the action follow offTime. Empty means the day is open,
                // so confirming closes it with the current device time; a set offTime reopens the
                // day by sending an empty string.
                if (TextUtils.isEmpty(scheduleBean.offTime)) {
                    customDialog.setContent("是否设置当天关闭？");
                } else {
                    customDialog.setContent("是否设置当天开放？");
                }
                customDialog.setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        if (TextUtils.isEmpty(scheduleBean.offTime)) {
                            // Uses local device time in yyyy-MM-dd HH:mm:ss with the default time
                            // zone, not the server's curTime.
                            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            setObtained(timeFormat.format(new Date()));
                        } else {
                            setObtained("");
                        }
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                }).show();
                customDialog.setCancelOutside(true);
                break;
            case R.id.modify_btn:
                // Fills the edit panel from the current day's values and computes the rebate
                // preview before sliding the panel in.
                campaignLimit.setText(scheduleBean.limitNum + "");
                campaignNum.setText(scheduleBean.promotionNum + "");
                campaignOriginal.setText(scheduleBean.originalPrice + "");
                campaignUnit.setText(scheduleBean.unitPrice + "");
                campaignLowest.setText(scheduleBean.lowestPrice + "");
                countCampaignLowest();
                showBottom();
                break;
            case R.id.reset_default:
                // Fills the reset panel from the campaign-level defaults; the rule text comes from
                // MyUtil.getScheduleRule.
                campaignOffDefault.setText(MyUtil.getScheduleRule(campaignBean.scheduleRule));
                campaignLimitDefault.setText(campaignBean.limitNum + "");
                campaignNumDefault.setText(campaignBean.promotionNum + "");
                campaignOriginalDefault.setText(campaignBean.originalPrice + "");
                campaignUnitDefault.setText(campaignBean.unitPrice + "");
                campaignLowestDefault.setText(campaignBean.lowestPrice + "");
                countCampaignLowestDefault();
                showDefaultBottom();
                break;
            case R.id.bottom_close_btn:
                closeBottom();
                break;
            case R.id.campaign_limit:
                // Limit prompt. A valid number is stored, and a group count at or above the new
                // limit is cleared so that group < limit still holds. For example, group 8 with a
                // new limit of 6 clears the group field.
                if (editDialog == null) editDialog = new EditDialog(this, getLayoutInflater());
                editDialog.init("限定人数", campaignLimit.getText().toString(), "输入限定人数",
                        InputType.TYPE_CLASS_NUMBER,
                        0,
                        new EditDialog.OnEditDialogCallBack() {
                            @Override
                            public void onSure(DialogInterface dialog, String text) {
                                // Invalid input shows a toast and keeps the dialog open, since
                                // dialog.cancel runs only in the accepted branch.
                                if (TextUtils.isEmpty(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, resource.getString(R.string.no_content_empty));
                                } else if (!MyUtil.isNumber(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, "设置不合法");
                                } else {
                                    if (!TextUtils.isEmpty(campaignNum.getText().toString())) {
                                        int tempPromotionLimit = Integer.valueOf(campaignNum.getText().toString());
                                        if (tempPromotionLimit >= Integer.valueOf(text)) {
                                            campaignNum.setText("");
                                        }
                                    }

                                    campaignLimit.setText(text);
                                    campaignLimit.setFocusable(true);
                                    dialog.cancel();
                                    countCampaignLowest();
                                }
                            }
                        }).show();
                break;
            case R.id.campaign_num:
                // The group count is checked against the limit, so the limit must be filled first.
                if (TextUtils.isEmpty(campaignLimit.getText().toString())) {
                    MyToast.showText(RCampaignScheduleDetailActivity.this, "先输限定人数");
                    return;
                }

                if (editDialog == null)
                    editDialog = new EditDialog(RCampaignScheduleDetailActivity.this, RCampaignScheduleDetailActivity.this.getLayoutInflater());
                editDialog.init("成团人数", campaignNum.getText().toString(), "成团人数须小于限定人数",
                        InputType.TYPE_CLASS_NUMBER,
                        0,
                        new EditDialog.OnEditDialogCallBack() {
                            @Override
                            public void onSure(DialogInterface dialog, String text) {
                                if (TextUtils.isEmpty(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, resource.getString(R.string.no_content_empty));
                                } else if (!MyUtil.isNumber(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, "设置不合法");
                                } else if (Integer.valueOf(campaignLimit.getText().toString()) <= Integer.valueOf(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, "成团人数须小于限定人数");
                                } else {
                                    campaignNum.setText(text);
                                    campaignNum.setFocusable(true);

                                    dialog.cancel();
                                    countCampaignLowest();
                                }
                            }
                        }).show();
                break;
            case R.id.campaign_original:
                // Store price prompt. If the group price already filled is at or above the new
                // store price, both the group and lowest prices are cleared, keeping original >
                // unit > lowest.
                if (editDialog == null)
                    editDialog = new EditDialog(RCampaignScheduleDetailActivity.this, RCampaignScheduleDetailActivity.this.getLayoutInflater());
                editDialog.init("门店价", campaignOriginal.getText().toString(), "输入门店价",
                        InputType.TYPE_CLASS_NUMBER,
                        0,
                        new EditDialog.OnEditDialogCallBack() {
                            @Override
                            public void onSure(DialogInterface dialog, String text) {
                                if (TextUtils.isEmpty(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, resource.getString(R.string.no_content_empty));
                                } else if (!MyUtil.isNumber(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, "设置不合法");
                                } else {
                                    if (!TextUtils.isEmpty(campaignUnit.getText().toString())) {
                                        int tempCampaignOriginal = Integer.valueOf(campaignUnit.getText().toString());
                                        if (tempCampaignOriginal >= Integer.valueOf(text)) {
                                            campaignUnit.setText("");
                                            campaignLowest.setText("");
                                        }
                                    }

                                    campaignOriginal.setText(text);
                                    campaignOriginal.setFocusable(true);

                                    dialog.cancel();
                                    countCampaignLowest();
                                }
                            }
                        }).show();
                break;
            case R.id.campaign_unit:
                // The group price is compared against the store price, so the store price must be
                // filled first.
                if (TextUtils.isEmpty(campaignOriginal.getText().toString())) {
                    MyToast.showText(RCampaignScheduleDetailActivity.this, "先输入门店");
                    return;
                }

                if (editDialog == null)
                    editDialog = new EditDialog(RCampaignScheduleDetailActivity.this, RCampaignScheduleDetailActivity.this.getLayoutInflater());
                editDialog.init("成团价", campaignUnit.getText().toString(), "成团价须小于门店价",
                        InputType.TYPE_CLASS_NUMBER,
                        0,
                        new EditDialog.OnEditDialogCallBack() {
                            @Override
                            public void onSure(DialogInterface dialog, String text) {
                                if (TextUtils.isEmpty(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, resource.getString(R.string.no_content_empty));
                                } else if (!MyUtil.isNumber(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, "设置不合法");
                                } else if (Integer.valueOf(campaignOriginal.getText().toString()) <= Integer.valueOf(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, "成团价须小于门店价");
                                } else {
                                    if (!TextUtils.isEmpty(campaignLowest.getText().toString())) {
                                        int tempCampaignUnit = Integer.valueOf(campaignLowest.getText().toString());
                                        if (tempCampaignUnit >= Integer.valueOf(text)) {
                                            campaignLowest.setText("");
                                        }
                                    }

                                    campaignUnit.setText(text);
                                    campaignUnit.setFocusable(true);

                                    dialog.cancel();
                                    countCampaignLowest();
                                }
                            }
                        }).show();
                break;
            case R.id.campaign_lowest:
                // The lowest price needs both the store price and the group price filled first.
                if (TextUtils.isEmpty(campaignOriginal.getText().toString())) {
                    MyToast.showText(RCampaignScheduleDetailActivity.this, "先输入门店");
                    return;
                }

                if (TextUtils.isEmpty(campaignUnit.getText().toString())) {
                    MyToast.showText(RCampaignScheduleDetailActivity.this, "先输入成团价");
                    return;
                }

                if (editDialog == null)
                    editDialog = new EditDialog(RCampaignScheduleDetailActivity.this, RCampaignScheduleDetailActivity.this.getLayoutInflater());
                editDialog.init("最低价", campaignLowest.getText().toString(), "最低价须小于成团价",
                        InputType.TYPE_CLASS_NUMBER,
                        0,
                        new EditDialog.OnEditDialogCallBack() {
                            @Override
                            public void onSure(DialogInterface dialog, String text) {
                                if (TextUtils.isEmpty(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, resource.getString(R.string.no_content_empty));
                                } else if (!MyUtil.isNumber(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, "设置不合法");
                                } else if (Integer.valueOf(campaignUnit.getText().toString()) <= Integer.valueOf(text)) {
                                    MyToast.showText(RCampaignScheduleDetailActivity.this, "最低价须小于成团价");
                                } else {
                                    campaignLowest.setText(text);
                                    campaignLowest.setFocusable(true);

                                    dialog.cancel();
                                    countCampaignLowest();
                                }
                            }
                        }).show();
                break;
            case R.id.put_order:
                // Submits the edit panel.
                modifyCampaignSchedule();
                break;
            case R.id.put_order_default:
                // Submits the reset panel, which deletes the day's own schedule.
                resetDefault();
                break;
        }
    }

    /**
     * 计算并显示修改布局中成团后每人可返金额和每人最高可返金额
     */
    public void countCampaignLowest() {
        // Until all five fields hold text, a placeholder with ? in both amounts is shown, styled
        // at the same offsets as the computed text.
        if (TextUtils.isEmpty(campaignLimit.getText().toString()) ||
                TextUtils.isEmpty(campaignNum.getText().toString()) ||
                TextUtils.isEmpty(campaignOriginal.getText().toString()) ||
                TextUtils.isEmpty(campaignUnit.getText().toString()) ||
                TextUtils.isEmpty(campaignLowest.getText().toString())) {

            SpannableStringBuilder builder = new SpannableStringBuilder();

            builder.append("成团后每增加一个人皆可返 ");
            builder.append("?");
            builder.append(" 元,每人最高可返 ");
            builder.append("?");
            builder.append(" 元(自动计算)");

            ForegroundColorSpan span = new ForegroundColorSpan(resource.getColor(R.color.colorPriceText));
            // 13 is the length of the prefix 成团后每增加一个人皆可返 with its trailing space, 12 characters
            // plus one. Colour and the 20 dp size therefore cover only the ? after it.
            builder.setSpan(span, 13, ("成团后每增加一个人皆可返 ?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new AbsoluteSizeSpan(20, true), 13, ("成团后每增加一个人皆可返 ?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span2 = new ForegroundColorSpan(resource.getColor(R.color.colorPriceText));
            // The second span runs from the end of the middle text to one character past it,
            // covering the second ?.
            builder.setSpan(span2, ("成团后每增加一个人皆可返 ? 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new AbsoluteSizeSpan(20, true), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            reducePrice.setText(builder);
            return;
        }

        // The store price is not read here; only the limit, group count, group price and lowest
        // price enter the calculation.
        int tempPromotionLimit = Integer.valueOf(campaignLimit.getText().toString());
        int tempPromotionNum = Integer.valueOf(campaignNum.getText().toString());
        int tempCampaignUnit = Integer.valueOf(campaignUnit.getText().toString());
        int tempLows = Integer.valueOf(campaignLowest.getText().toString());

        // Equal group and lowest prices give no discount, so a message replaces the figures.
        if (tempCampaignUnit == tempLows) {
            reducePrice.setText("该设置没有优惠");
            return;
        }

        // Equal limit and group count would make the divisor zero, so a message is shown instead
        // of dividing.
        if (tempPromotionLimit == tempPromotionNum) {
            reducePrice.setText("成团人数等于限定人数时无法达到最低价");
            return;
        }

        // The maximum rebate per member is group price minus lowest price, and the per-person step
        // spreads it over the members between group size and limit. For example, unit 100, lowest
        // 60, limit 10 and group 5 give 8.0 per extra member and 40 at most.
        int limitReducePrice = tempCampaignUnit - tempLows;

        String price = String.valueOf(MyUtil.div(limitReducePrice, tempPromotionLimit - tempPromotionNum, 2));
        String bottomPrice = String.valueOf(limitReducePrice);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("成团后每增加一个人皆可返 ");
        builder.append(price);
        builder.append(" 元,每人最高可返 ");
        builder.append(bottomPrice);
        builder.append(" 元(自动计算)");

        ForegroundColorSpan span = new ForegroundColorSpan(resource.getColor(R.color.colorPriceText));
        // Span ends come from the actual price strings, so numbers of any length stay correctly
        // coloured and sized.
        builder.setSpan(span, 13, ("成团后每增加一个人皆可返 " + price).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new AbsoluteSizeSpan(20, true), 13, ("成团后每增加一个人皆可返 " + price).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span2 = new ForegroundColorSpan(resource.getColor(R.color.colorPriceText));
        builder.setSpan(span2, ("成团后每增加一个人皆可返 " + price + " 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 " + price + " 元,每人最高可返 " + bottomPrice).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new AbsoluteSizeSpan(20, true), ("成团后每增加一个人皆可返 " + price + " 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 " + price + " 元,每人最高可返 " + bottomPrice).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        reducePrice.setText(builder);
    }

    /**
     * 计算并显示默认设置布局中成团后每人可返金额和每人最高可返金额
     */
    public void countCampaignLowestDefault() {
        // Same calculation as countCampaignLowest, but it reads and writes the reset panel's
        // fields.
        if (TextUtils.isEmpty(campaignLimitDefault.getText().toString()) ||
                TextUtils.isEmpty(campaignNumDefault.getText().toString()) ||
                TextUtils.isEmpty(campaignOriginalDefault.getText().toString()) ||
                TextUtils.isEmpty(campaignUnitDefault.getText().toString()) ||
                TextUtils.isEmpty(campaignLowestDefault.getText().toString())) {

            SpannableStringBuilder builder = new SpannableStringBuilder();

            builder.append("成团后每增加一个人皆可返 ");
            builder.append("?");
            builder.append(" 元,每人最高可返 ");
            builder.append("?");
            builder.append(" 元(自动计算)");

            ForegroundColorSpan span = new ForegroundColorSpan(resource.getColor(R.color.colorPriceText));
            builder.setSpan(span, 13, ("成团后每增加一个人皆可返 ?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new AbsoluteSizeSpan(20, true), 13, ("成团后每增加一个人皆可返 ?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span2 = new ForegroundColorSpan(resource.getColor(R.color.colorPriceText));
            builder.setSpan(span2, ("成团后每增加一个人皆可返 ? 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new AbsoluteSizeSpan(20, true), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            reducePriceDefault.setText(builder);
            return;
        }

        int tempPromotionLimit = Integer.valueOf(campaignLimitDefault.getText().toString());
        int tempPromotionNum = Integer.valueOf(campaignNumDefault.getText().toString());
        int tempCampaignUnit = Integer.valueOf(campaignUnitDefault.getText().toString());
        int tempLows = Integer.valueOf(campaignLowestDefault.getText().toString());

        if (tempCampaignUnit == tempLows) {
            reducePriceDefault.setText("该设置没有优惠");
            return;
        }

        if (tempPromotionLimit == tempPromotionNum) {
            reducePriceDefault.setText("成团人数等于限定人数时无法达到最低价");
            return;
        }

        // For example, defaults of unit 80, lowest 50, limit 8 and group 5 give 30 / 3 = 10.0 per
        // extra member and 30 at most.
        int limitReducePrice = tempCampaignUnit - tempLows;

        String price = String.valueOf(MyUtil.div(limitReducePrice, tempPromotionLimit - tempPromotionNum, 2));
        String bottomPrice = String.valueOf(limitReducePrice);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("成团后每增加一个人皆可返 ");
        builder.append(price);
        builder.append(" 元,每人最高可返 ");
        builder.append(bottomPrice);
        builder.append(" 元(自动计算)");

        ForegroundColorSpan span = new ForegroundColorSpan(resource.getColor(R.color.colorPriceText));
        builder.setSpan(span, 13, ("成团后每增加一个人皆可返 " + price).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new AbsoluteSizeSpan(20, true), 13, ("成团后每增加一个人皆可返 " + price).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span2 = new ForegroundColorSpan(resource.getColor(R.color.colorPriceText));
        builder.setSpan(span2, ("成团后每增加一个人皆可返 " + price + " 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 " + price + " 元,每人最高可返 " + bottomPrice).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new AbsoluteSizeSpan(20, true), ("成团后每增加一个人皆可返 " + price + " 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 " + price + " 元,每人最高可返 " + bottomPrice).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        reducePriceDefault.setText(builder);
    }

    /**
     * 修改活动
     */
    private void modifyCampaignSchedule() {
        // Each empty field stops with its own message, checked in panel order: limit, group count,
        // store price, group price, lowest price.
        if (TextUtils.isEmpty(campaignLimit.getText().toString())) {
            MyToast.showText(RCampaignScheduleDetailActivity.this, "限定人数不能为空");
            return;
        }

        if (TextUtils.isEmpty(campaignNum.getText().toString())) {
            MyToast.showText(RCampaignScheduleDetailActivity.this, "成团人数不能为空");
            return;
        }

        if (TextUtils.isEmpty(campaignOriginal.getText().toString())) {
            MyToast.showText(RCampaignScheduleDetailActivity.this, "门店价不能为空");
            return;
        }

        if (TextUtils.isEmpty(campaignUnit.getText().toString())) {
            MyToast.showText(RCampaignScheduleDetailActivity.this, "成团价不能为空");
            return;
        }

        if (TextUtils.isEmpty(campaignLowest.getText().toString())) {
            MyToast.showText(RCampaignScheduleDetailActivity.this, "最低价不能为空");
            return;
        }

        // Parsing happens inside the try block. Any text that Integer.valueOf rejects shows one
        // generic message and nothing is sent, because the progress dialog appears only after all
        // five values parse.
        try {
            int campaignOriginal0 = Integer.valueOf(campaignOriginal.getText().toString());
            int campaignUnit0 = Integer.valueOf(campaignUnit.getText().toString());
            int campaignLowest0 = Integer.valueOf(campaignLowest.getText().toString());

            int campaignLimit0 = Integer.valueOf(campaignLimit.getText().toString());
            int campaignNum0 = Integer.valueOf(campaignNum.getText().toString());

            waitDialogUtil.showProgressDialog("");

            // Arguments go as store price, group price, lowest, group count, limit, for the shown
            // schedule date. Success reloads the screen, slides the panel down and confirms with a
            // toast.
            RetrofitHttpTask.modifyCampaignSchedule(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                    campaignId, scheduleBean.scheduleDate, campaignOriginal0, campaignUnit0, campaignLowest0, campaignNum0, campaignLimit0,
                    new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                        @Override
                        public void onSuccess(BaseResultBean resultBean) {
                            waitDialogUtil.cancelDialog();
                            // refreshData is asynchronous, so the panel slides down while the new
                            // values are still loading.
                            refreshData();
                            closeBottom();
                            MyToast.showText(RCampaignScheduleDetailActivity.this, "修改成功");
                        }

                        @Override
                        public void onError(Throwable e, String desc) {
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(RCampaignScheduleDetailActivity.this, desc);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(RCampaignScheduleDetailActivity.this, msg);
                        }
                    });
        } catch (NumberFormatException e) {
            MyToast.showText(RCampaignScheduleDetailActivity.this, "参数设置错误，请重试");
        }
    }

    /**
     * 设置当日活动关闭或开放
     *
     * @param offTime 关闭时间，为空表示开放
     */
    private void setObtained(final String offTime) {
        // Shows progress, sends the close or reopen for the schedule date, and on success reloads
        // the screen so rest_btn's label follows the new offTime.
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.obtainedCampaignSchedule(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                campaignId, scheduleBean.scheduleDate, offTime, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        waitDialogUtil.cancelDialog();
                        refreshData();
                    }

                    @Override
                    public void onError(Throwable e, String desc) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(RCampaignScheduleDetailActivity.this, desc);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(RCampaignScheduleDetailActivity.this, msg);
                    }
                });
    }

    /**
     * Removes the day's own schedule for date through deleteCampaignSchedule; the values shown in
     * the reset panel are not sent. Success confirms with a toast, reloads the screen and slides
     * the reset panel down.
     */
    public void resetDefault() {
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.deleteCampaignSchedule(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                campaignId, date, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(RCampaignScheduleDetailActivity.this, "重置成功");
                        refreshData();
                        closeBottomDefault();
                    }

                    @Override
                    public void onError(Throwable e, String desc) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(RCampaignScheduleDetailActivity.this, desc);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(RCampaignScheduleDetailActivity.this, msg);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more asks for the orders after lastUserId. A non-empty reply is appended
        // and its last orderId recorded; an empty reply ends load-more. Pull-to-refresh is off
        // while the page loads and enabled again in every outcome.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getClubDateCampaignOrder(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                campaignId, date, orderType, lastUserId, new RetrofitHttpTask.OnResponseListener<List<CampaignOrderBean>>() {
                    @Override
                    public void onSuccess(List<CampaignOrderBean> orderBeanList) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        if (orderBeanList != null && orderBeanList.size() > 0) {
                            lastUserId = orderBeanList.get(orderBeanList.size() - 1).orderId;
                            adapter.addData(orderBeanList);
                            // Marks this page as done so the adapter can request load-more again.
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String desc) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        // Failure stops the spinner, marks load-more as failed and shows the
                        // message in a toast.
                        adapter.loadMoreFail();
                        MyToast.showText(RCampaignScheduleDetailActivity.this, desc);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        adapter.loadMoreFail();
                        MyToast.showText(RCampaignScheduleDetailActivity.this, msg);
                    }
                });
    }
}
