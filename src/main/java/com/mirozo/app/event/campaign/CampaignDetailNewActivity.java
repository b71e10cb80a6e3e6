package com.mirozo.app.event.campaign;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.event.campaign.adapter.CalendarAdapter;
import com.mirozo.app.event.campaign.adapter.CampaignCommentAdapter;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.campaign.bean.CampaignCommentBean;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.http.HttpResultData.BannerBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.CustomDialog.shareDialog.BottomShareDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareUtils;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.edit.EditActivity;
import com.mirozo.app.widget.handler.RecyclerHandler;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundButton;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;
import com.stx.xhb.xbanner.XBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own listener for pull-to-refresh, comment load-more, item clicks and every view
 * click. The comment adapter's item listener is also this class, but onItemClick only reacts to
 * bottomAdapter; view clicks are dispatched by id in onClick.
 */
public class CampaignDetailNewActivity extends BaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Campaign id from the "campaign_id" extra; it is 0 when the extra is absent and is sent as-is
     * with every request.
     */
    private int campaign;
    /**
     * End points of the toolbar color fade in the app bar offset listener; read from resources in
     * initView and again in onResume.
     */
    private int primaryEvaluate, transparentEvaluate;
    /**
     * Last blended toolbar color; only the offset listener writes it.
     */
    private int changeEvaluate;

    /**
     * The four quick-pick day cells in scheduleList order (day 0 to day 3). The fifth "more day"
     * cell is kept out of this list and is handled separately in setSelectDayView and
     * selectDayClick.
     */
    private List<RoundLinearLayout> headerDayViewList = new ArrayList<>();
    /**
     * Items of the "more" menu dialog; initView adds a single report entry.
     */
    private List<BottomDialogBean> bottomList = new ArrayList<>();
    /**
     * Backing list of the calendar grid: 30 consecutive days from the server date, with blank
     * beans before and after them to fill whole weeks. refreshData rebuilds it with new bean
     * objects, so references to old beans go stale.
     */
    private List<CampaignScheduleBean> scheduleList = new ArrayList<>();
    /**
     * Comments shown below the header; shared with commentAdapter, which pages more into it.
     */
    private List<CampaignCommentBean> dataList = new ArrayList<>();
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Image paths parallel to bannerList in the same order, passed to the image viewer together
     * with the clicked banner position.
     */
    private List<String> bannerStringList = new ArrayList<>();
    /**
     * Filled by refreshRefereeList each time the campaign loads.
     */
    private List<ResultUserBean> refereeList = new ArrayList<>(); //裁判列表

    private LoadingViewUtil loadingViewUtil;
    /**
     * Created in onCreate.
     */
    private WaitDialogUtil waitDialogUtil;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private CampaignCommentAdapter commentAdapter;
    /**
     * Paging cursor: the commentId of the last comment loaded. 0 asks for the first page.
     */
    private int lastCommentId = 0;

    private Toolbar toolbar;
    private LinearLayout actionbarBack, actionbarMore;

    private AppBarLayout appBarLayout;
    /**
     * Image pager at the top; its autoplay follows onResume and onPause.
     */
    private XBanner xBanner;

    /**
     * Overlay shown when the campaign has a non-empty offTime, with its own back button.
     */
    private LinearLayout offTimeEmptyLayout;
    private ImageView offTimeEmptyBack;

    private View headerView; //headerView
    /**
     * Latest campaign from refreshData. It stays null until the first success, yet most click
     * handlers and the share dialog dereference it.
     */
    private CampaignBean campaignBean;
    private TextView campaignTitle;
    private RatingBar ratingBar;
    private TextView campaignPoint, campaignSellCount, campaignLocate, campaignDetail, campaignTime, campaignDate;
    private ImageView descriptionMore;
    private TextView otherCampaign;

    /**
     * Quick-pick day cells in the header. The first four carry their CampaignScheduleBean as the
     * view tag once refreshData has run.
     */
    private RoundLinearLayout headerTodayLayout, headerTomorrowLayout, headerLastDayLayout, headerContinueDayLayout, headerMoreDayLayout;
    private TextView headerToday, headerTodayPrice, headerTomorrow, headerTomorrowPrice, headerLastDay, headerLastDayPrice, headerContinueDay, headerContinueDayPrice, headerMoreDay, headerMoreDayPrice;
    private RoundFrameLayout headerMoreDayImg;

    private ImageView headerMemberImg1, headerMemberImg2;
    private TextView headerUnit, headerOriginal,
            headerCampaignRemainTime, headerCampaignState, headerProcessText, headerPromotionNum, headerCurNum, headerLimitNum, headerPreferentialLabel, headerPreferential, headerApplyMsg;
    private ImageView headerCurNumImg;
    /**
     * Overlay in the header shown when the selected day has an offTime.
     */
    private RelativeLayout headerMovingEmptyLayout;
    private RoundButton headerCampaignBuy;
    private ProgressBar headerPromotionProcess; //进度
    private LinearLayout headerPromotionNumLayout, headerCurNumLayout;

    private ImageView clubImg;
    private TextView clubName;
    private TextView clubAddr;
    private LinearLayout clubContact, clubPhone, clubLocate;
    private RatingBar clubRatingBar;
    private TextView clubPoint, campaignCommentCount;

    /**
     * Share, favorite and call buttons living inside the header view.
     */
    private RoundLinearLayout shareBtn, collectBtn;
    private ImageView collectImg;
    private RoundTextView callBtn;

    /**
     * Share sheet built in initBottomShareDialog; its item callback needs a loaded campaign and a
     * selected day.
     */
    private BottomShareDialog bottomShareDialog;

    /**
     * Menu dialog opened from the toolbar's more button; its only item opens the report editor.
     */
    private BottomDialog bottomDialog;

    /**
     * Gives the stored user id for the favorite requests and the stored club id that gates
     * ordering.
     */
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Pixel sizes for the highlighted number spans: memberSize in setApplyMsg and setApplyMsg1,
     * priceSize in setPreferential.
     */
    private int memberSize;
    private int priceSize;

    /**
     * Optional yyyy-MM-dd day from the "campaign_select_day" extra. It is used only while nothing
     * is selected yet, to preselect the day with the same scheduleDate.
     */
    private String chooseDate;

    public CampaignDetailNewActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_detail_new);

        // Read once. getDimension returns pixels, truncated to int for AbsoluteSizeSpan.
        priceSize = (int) resource.getDimension(R.dimen.campaign_price_size); //价格字体大小
        memberSize = (int) resource.getDimension(R.dimen.campaign_member_size); //成员字体大小

        campaign = getIntent().getIntExtra("campaign_id", 0);
        // May be null; refreshData checks it with TextUtils.isEmpty before matching it.
        chooseDate = getIntent().getStringExtra("campaign_select_day");

        waitDialogUtil = new WaitDialogUtil(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);

        //loadingView工具
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                // Retry from the loading error view refetches only the campaign, not the comments
                // or the favorite state.
                refreshData();
            }
        });

        // Gives the loading overlay a back action that finishes the activity, plus the page title
        // string.
        loadingViewUtil.setImmersiveBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, resource.getString(R.string.campaign_page));

        // The order matters. initView finds bottomOrderLayout and xBanner, initRecyclerView
        // inflates the header that owns most views, and initBottomView creates bottomAdapter, all
        // before any refreshData callback can touch them.
        initView();

        initRecyclerView();

        initBottomShareDialog();

        initBottomView();

        // The three requests run independently and may complete in any order; each callback first
        // checks that the activity still exists.
        refreshData();

        refreshComment();

        refreshCollect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the loading overlay helper when it was created.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }

        // The timers are stopped first. Then the queued tick messages and the delayed 400 ms
        // header redraw from bottom_close_btn are dropped, so nothing touches views after destroy.
        cancelTimer();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Last of the 30 real days, taken before the padding is added. Its date plus the campaign
     * deadline is the end point for maxTime.
     */
    private CampaignScheduleBean lastScheduleBean;

    /**
     * One timer per countdown. Each is created only while its field is null and posts a tick every
     * second.
     */
    private Timer headerTimer, maxTimer, bottomTimer;

    /**
     * message.what codes sent by the timer tasks and dispatched in handler.handleMessage.
     */
    private final int MAX_TIME_REFRESH = 0;
    /**
     * Time left until the last day's deadline, as returned by MyUtil.getCampaignTimeDistance. The
     * handler subtracts 1000 per one-second tick, so the code treats it as milliseconds.
     */
    private long maxTime = 0;
    private final int HEADER_TIME_REFRESH = 1;
    /**
     * Header countdown for the selected day, derived from maxTime in setSelectDayChange.
     */
    private long headerTime = 0;
    private final int BOTTOM_TIME_REFRESH = 2;
    /**
     * Sheet countdown for the calendar-marked day, derived from maxTime in bottomItemClick.
     */
    private long bottomTime = 0;

    /**
     * Sets maxTime from the distance between s1 (server now) and s2 (last day plus deadline).
     * While that is positive it keeps a once-per-second tick running; otherwise it cancels any
     * running timer. refreshData calls this on every load, and an existing timer is kept, so only
     * maxTime is reset.
     */
    private void startMaxCountTime(String s1, String s2) {
        maxTime = MyUtil.getCampaignTimeDistance(s1, s2);
        MyUtil.DLog("asdassafasf", "maxtime:" + maxTime + "   " + s1 + "  " + s2);
        if (maxTime > 0) {
            // The timer task reads nothing itself; it only posts MAX_TIME_REFRESH, and the handler
            // does the subtraction.
            if (maxTimer == null) {
                maxTimer = new Timer();
                maxTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = MAX_TIME_REFRESH;
                        handler.sendMessage(message);
                    }
                }, 1000, 1000);
            }
        } else {
            // No time left: the timer is cancelled, but the field keeps the cancelled instance.
            if (maxTimer != null) {
                maxTimer.cancel();
            }
        }
    }


    /**
     * Shows the header countdown for headerTime and keeps a timer ticking it down; when headerTime
     * is not positive it shows the failed state at once. setSelectDayChange calls it only in the
     * open, below-promotion, before-cutoff branch, after setting headerTime.
     */
    private void startHeaderCountTime() {
        if (headerTime > 0) {
            //先设置有时间,再获取时间判断是否需要停止

            headerCampaignBuy.setEnabled(true);
            // Re-enables the buy button, because an earlier selection may have left it disabled.
            headerCampaignBuy.setBgColors(MyUtil.getCampaignBtnColor(this, true), GradientDrawable.Orientation.TOP_BOTTOM);
            headerCampaignRemainTime.setVisibility(View.VISIBLE);
            headerCampaignState.setVisibility(View.GONE);

            // Draws the value right away so the text is correct before the first tick arrives a
            // second later.
            headerCampaignRemainTime.setText(MyUtil.getDistanceDayTime(headerTime));

            // setSelectDayChange stops the previous day's timer first, so a new one is made here
            // and its ticks read headerTime from the field.
            if (headerTimer == null) {
                headerTimer = new Timer();
                headerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = HEADER_TIME_REFRESH;
                        handler.sendMessage(message);
                    }
                }, 1000, 1000);
            }
        } else {

            // Expired: the same end state the handler shows when the count runs out.
            headerCampaignBuy.setEnabled(false);
            headerCampaignBuy.setBgColors(MyUtil.getCampaignBtnColor(this, false), GradientDrawable.Orientation.TOP_BOTTOM);
            headerCampaignRemainTime.setText("0天0时0分0秒");
            headerCampaignRemainTime.setVisibility(View.GONE);
            headerCampaignState.setText(resource.getString(R.string.campaign_state_failure));
            headerCampaignState.setVisibility(View.VISIBLE);
            headerApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
            headerApplyMsg.setText("很遗憾，拼团时间已过！");

            if (headerTimer != null) {
                headerTimer.cancel();
                headerTimer = null;
            }
        }
    }

    /**
     * Sheet counterpart of startHeaderCountTime, driven by bottomTime; bottomItemClick calls it
     * for an open day below promotionNum.
     */
    private void startBottomCountTime() {
        if (bottomTime > 0) {
            //先设置有时间,再获取时间判断是否需要停止
            bottomCampaignRemainTime.setVisibility(View.VISIBLE);
            bottomCampaignState.setVisibility(View.GONE);

            // Drawn now so the first second is not blank.
            bottomCampaignRemainTime.setText(MyUtil.getDistanceDayTime(bottomTime));

            // As with the header, bottomItemClick stops the previous day's timer first, and the new
            // one reads bottomTime on each tick.
            if (bottomTimer == null) {
                bottomTimer = new Timer();
                bottomTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = BOTTOM_TIME_REFRESH;
                        handler.sendMessage(message);
                    }
                }, 1000, 1000);
            }
        } else {
            // Expired: shows the zero text, hides it, and shows the failed state and a fixed
            // expired message instead.
            bottomCampaignRemainTime.setText("0天0时0分0秒");
            bottomCampaignRemainTime.setVisibility(View.GONE);
            bottomCampaignState.setText(resource.getString(R.string.campaign_state_failure));
            bottomCampaignState.setVisibility(View.VISIBLE);
            bottomApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
            bottomApplyMsg.setText("很遗憾，拼团时间已过！");

            if (bottomTimer != null) {
                bottomTimer.cancel();
                bottomTimer = null;
            }
        }
    }

    /**
     * Receives the timer ticks. Each countdown steps down by 1000 only while more than 1000 is
     * left; at or below that, the header and bottom cases switch their views to the expired state.
     * The timer keeps running, so that state is re-applied every second. Example: headerTime 2500
     * shows 1500 after one tick, then 500 after the next, and the tick after that shows the
     * expired state.
     */
    private RecyclerHandler handler = new RecyclerHandler(this) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MAX_TIME_REFRESH:
                    // maxTime is only counted down here and nothing is drawn from it. It is the
                    // base from which the next headerTime or bottomTime is derived.
                    if (maxTime > 1000) {
                        maxTime = maxTime - 1000;
                    }
                    break;
                case HEADER_TIME_REFRESH:
                    // The text is refreshed from the new value on every tick.
                    if (headerTime > 1000) {
                        headerTime = headerTime - 1000;
                        headerCampaignRemainTime.setText(MyUtil.getDistanceDayTime(headerTime));
                    } else {
                        headerCampaignBuy.setEnabled(false);
                        headerCampaignBuy.setBgColors(MyUtil.getCampaignBtnColor(CampaignDetailNewActivity.this, false), GradientDrawable.Orientation.TOP_BOTTOM);
                        headerCampaignRemainTime.setText("0天0时0分0秒");
                        headerCampaignRemainTime.setVisibility(View.GONE);
                        headerCampaignState.setText(resource.getString(R.string.campaign_state_failure));
                        headerCampaignState.setVisibility(View.VISIBLE);
                        headerApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        headerApplyMsg.setText("很遗憾，拼团时间已过！");
                    }
                    break;
                case BOTTOM_TIME_REFRESH:
                    // Same stepping for the sheet countdown.
                    if (bottomTime > 1000) {
                        bottomTime = bottomTime - 1000;
                        bottomCampaignRemainTime.setText(MyUtil.getDistanceDayTime(bottomTime));
                    } else {
                        // The sheet's buy button is not touched here; bottomItemClick already set
                        // it when the day was shown.
                        bottomCampaignRemainTime.setText("0天0时0分0秒");
                        bottomCampaignRemainTime.setVisibility(View.GONE);
                        bottomCampaignState.setText(resource.getString(R.string.campaign_state_failure));
                        bottomCampaignState.setVisibility(View.VISIBLE);
                        bottomApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        bottomApplyMsg.setText("很遗憾，拼团时间已过！");
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Cancels all three timers and clears their fields so they could be created again. Called from
     * onDestroy.
     */
    public void cancelTimer() {
        if (headerTimer != null) {
            headerTimer.cancel();
            headerTimer = null;
        }

        if (bottomTimer != null) {
            bottomTimer.cancel();
            bottomTimer = null;
        }

        if (maxTimer != null) {
            maxTimer.cancel();
            maxTimer = null;
        }
    }

    @Override
    public void onResume() {
        // The fade colors are read again on every resume, before super.
        transparentEvaluate = resource.getColor(R.color.colorPrimaryTransparent);
        primaryEvaluate = resource.getColor(R.color.colorPrimary);
        // Banner autoplay runs only while the activity is in the foreground, paired with
        // stopAutoPlay in onPause.
        xBanner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onPause() {
        xBanner.stopAutoPlay();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the day sheet if it is open, hiding it at once without the close
        // animation; only a second back leaves the page.
        if (bottomOrderLayout.getVisibility() == View.VISIBLE) {
            bottomOrderLayout.setVisibility(View.GONE);
            bottomBgView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {

        // Also set here, so the offset listener has its colors even before onResume runs.
        transparentEvaluate = resource.getColor(R.color.colorPrimaryTransparent);
        primaryEvaluate = resource.getColor(R.color.colorPrimary);

        toolbar = findViewById(R.id.toolbar);
        setImmersiveBar(toolbar);

        // Clears the toolbar's own title text.
        toolbar.setTitle("");

        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarMore = findViewById(R.id.actionbar_more);
        // The sheet container is found here because onBackPressed and the show/close animations
        // need it.
        bottomOrderLayout = findViewById(R.id.bottom_order_layout);

        actionbarBack.setOnClickListener(this);
        actionbarMore.setOnClickListener(this);

        // Off-time overlay; refreshData sets its visibility from campaignBean.offTime.
        offTimeEmptyLayout = findViewById(R.id.off_time_empty_layout);
        offTimeEmptyBack = findViewById(R.id.off_time_empty_back);
        offTimeEmptyBack.setOnClickListener(this);


        appBarLayout = findViewById(R.id.appbar_layout);

        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0). It is
        // not disabled mid-refresh, so a running spinner is not cut off. The toolbar color blends
        // from transparentEvaluate to primaryEvaluate in proportion to how far the bar has
        // collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
                verticalOffset = Math.abs(verticalOffset);
                int totalRange = appBarLayout.getTotalScrollRange();
                // Example: offset 150 in a 300 px range gives fraction 0.5, a color halfway
                // between the two. At or past the full range the solid primary color is used.
                if (verticalOffset < totalRange) {
                    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                    changeEvaluate = (int) argbEvaluator.evaluate(verticalOffset / (float) totalRange, transparentEvaluate, primaryEvaluate);
                    toolbar.setBackgroundColor(changeEvaluate);
                } else {
                    toolbar.setBackgroundColor(primaryEvaluate);
                }
            }
        });

        xBanner = findViewById(R.id.banner);

        int width = screenWidth;
        // Banner keeps an 800:600 aspect ratio; for example, a 1080 px wide screen gives an 810 px
        // height.
        int height = screenWidth * 600 / 800;
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(width, height);
        xBanner.setLayoutParams(params);

        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Models are the BannerBean items passed to setBannerData in refreshData. Images
                // load through Glide with the application context, with separate placeholder and
                // error images.
                String url = ImageVideoUtils.getMediaPath(((BannerBean) model).getXBannerUrl());
                ImageView img = (ImageView) view;
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.load_default_r)//正在加载中的图片
                        .error(R.mipmap.load_empty_r);

                Glide.with(CampaignDetailNewActivity.this.getApplication())
                        .load(url)
                        .apply(options)
                        .into(img);
            }
        });

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Opens the full-screen viewer at the same index in bannerStringList, which is
                // kept parallel to bannerList.
                ActivityStartUtil.startImageDetailActivity(CampaignDetailNewActivity.this,
                        position, bannerStringList, false);
            }
        });

        // Both animations are built once here. showBottom and closeBottom call the init methods
        // again, but those return early once the animations exist.
        initShowBottomAnim();

        initCloseBottomAnim();

        // The dialog has a single item, so any click opens the report editor for
        // campaignBean.campaignId; the campaign must already be loaded.
        bottomDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("editType", EditActivity.EDIT_CAMPAIGN_REPORT);
                bundle.putInt("report_campaign", campaignBean.campaignId);
                ActivityStartUtil.startEditActivity(CampaignDetailNewActivity.this, bundle);
            }
        });

        // The only menu entry; the click handler above ignores the position.
        bottomList.add(new BottomDialogBean("举报", ""));
        bottomDialog.notifyData(bottomList);

    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Vertical list that holds the header view plus comments.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Dividers are 1 dp lines inset by 40 dp, passed to VerticalItemDecoration.
        final int padding = MyUtil.dip2px(this, 40);//需要设置padding的值
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1f),
                resource.getColor(R.color.colorStroke), 1, false, padding, 0));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // Spinner colors come from the shared ValueBean.SWIPE_COLOR.
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Puts the refresh spinner's start and end positions at 100 and 200 px from the top,
        // without scaling.
        swipeRefreshLayout.setProgressViewOffset(false, 100, 200);

        // The adapter wraps dataList directly, so clearing or filling that list changes what it
        // shows.
        commentAdapter = new CampaignCommentAdapter(dataList, this);
        // The header holds the whole campaign and day UI. It must be added before the adapter is
        // attached and before refreshData fills it.
        commentAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(commentAdapter);

        // Keeps the header visible when the comment list is empty.
        commentAdapter.setHeaderAndEmpty(true);

        // Load-more is bound to this recyclerView and calls onLoadMoreRequested. refreshData
        // re-enables it after every load.
        commentAdapter.setOnLoadMoreListener(this, recyclerView);
        commentAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Item clicks reach onItemClick, which only acts for bottomAdapter, so comment rows do
        // nothing.
        commentAdapter.setOnItemClickListener(this);

        // Both scroll callbacks only call super.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //设置监听
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Inflates the header once and caches it. All header fields and listeners are set only on that
     * first call, so headerDayViewList never gets duplicate entries.
     */
    public View getHeaderView() {
        if (headerView == null) {
            // Inflated with no parent, so layout params are set explicitly below to fill the
            // width.
            headerView = getLayoutInflater().inflate(R.layout.view_campaign_detail_header, null);

            headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            campaignTitle = headerView.findViewById(R.id.campaign_title);
            ratingBar = headerView.findViewById(R.id.rating_bar);
            campaignPoint = headerView.findViewById(R.id.campaign_point);
            campaignSellCount = headerView.findViewById(R.id.campaign_sell_count);
            campaignLocate = headerView.findViewById(R.id.campaign_locate);
            campaignDetail = headerView.findViewById(R.id.campaign_detail);

            // Expand/collapse arrow for the description; refreshData shows it only when the text
            // exceeds 4 lines.
            descriptionMore = headerView.findViewById(R.id.description_more);
            descriptionMore.setOnClickListener(this);

            campaignTime = headerView.findViewById(R.id.campaign_time);
            campaignDate = headerView.findViewById(R.id.campaign_date);

            // Opens the venue page, like the venue image.
            otherCampaign = headerView.findViewById(R.id.other_campaign);
            otherCampaign.setOnClickListener(this);

            headerTodayLayout = headerView.findViewById(R.id.header_today_layout);
            headerToday = headerView.findViewById(R.id.header_today);
            headerTodayPrice = headerView.findViewById(R.id.header_today_price);

            headerTomorrowLayout = headerView.findViewById(R.id.header_tomorrow_layout);
            headerTomorrow = headerView.findViewById(R.id.header_tomorrow);
            headerTomorrowPrice = headerView.findViewById(R.id.header_tomorrow_price);

            headerLastDayLayout = headerView.findViewById(R.id.header_last_day_layout);
            headerLastDay = headerView.findViewById(R.id.header_last_day);
            headerLastDayPrice = headerView.findViewById(R.id.header_last_day_price);

            headerContinueDayLayout = headerView.findViewById(R.id.header_continue_day_layout);
            headerContinueDay = headerView.findViewById(R.id.header_continue_day);
            headerContinueDayPrice = headerView.findViewById(R.id.header_continue_day_price);

            headerMoreDayLayout = headerView.findViewById(R.id.header_more_day_layout);
            headerMoreDay = headerView.findViewById(R.id.header_more_day);
            headerMoreDayPrice = headerView.findViewById(R.id.header_more_day_price);
            headerMoreDayImg = headerView.findViewById(R.id.header_more_day_img);

            headerMemberImg1 = headerView.findViewById(R.id.header_member_img1);
            headerMemberImg2 = headerView.findViewById(R.id.header_member_img2);
            headerMemberImg1.setOnClickListener(this);
            headerMemberImg2.setOnClickListener(this);

            headerUnit = headerView.findViewById(R.id.header_unit);
            headerOriginal = headerView.findViewById(R.id.header_original);
            // Strikes through the original price.
            headerOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            headerMovingEmptyLayout = headerView.findViewById(R.id.header_moving_empty_layout);
            headerCampaignRemainTime = headerView.findViewById(R.id.header_campaign_remain_time);
            headerCampaignState = headerView.findViewById(R.id.header_campaign_state);

            headerProcessText = headerView.findViewById(R.id.header_process_text);
            headerPromotionProcess = headerView.findViewById(R.id.header_promotion_process);
            headerPromotionNumLayout = headerView.findViewById(R.id.header_promotion_num_layout);
            headerPromotionNum = headerView.findViewById(R.id.header_promotion_num);
            headerCurNumLayout = headerView.findViewById(R.id.header_cur_num_layout);
            headerCurNumImg = headerView.findViewById(R.id.header_cur_num_img);
            headerCurNum = headerView.findViewById(R.id.header_cur_num);
            headerLimitNum = headerView.findViewById(R.id.header_limit_num);
            headerPreferentialLabel = headerView.findViewById(R.id.header_preferential_label);
            headerPreferential = headerView.findViewById(R.id.header_preferential);
            headerApplyMsg = headerView.findViewById(R.id.header_apply_msg);

            // Buy button in the header. Its enabled state, text and colors are driven by
            // setSelectDayChange and the countdown code.
            headerCampaignBuy = headerView.findViewById(R.id.header_campaign_buy);

            clubImg = headerView.findViewById(R.id.club_img);
            clubName = headerView.findViewById(R.id.club_name);
            clubAddr = headerView.findViewById(R.id.club_addr);
            clubContact = headerView.findViewById(R.id.club_contact);
            clubPhone = headerView.findViewById(R.id.club_phone);
            clubLocate = headerView.findViewById(R.id.club_locate);
            clubRatingBar = headerView.findViewById(R.id.club_rating_bar);
            clubPoint = headerView.findViewById(R.id.club_point);

            campaignCommentCount = headerView.findViewById(R.id.campaign_comment_count);

            // All these clicks go to onClick and are told apart by view id.
            clubImg.setOnClickListener(this);
            clubContact.setOnClickListener(this);
            clubPhone.setOnClickListener(this);
            clubLocate.setOnClickListener(this);
            headerCampaignBuy.setOnClickListener(this);
            headerTodayLayout.setOnClickListener(this);
            headerTomorrowLayout.setOnClickListener(this);
            headerLastDayLayout.setOnClickListener(this);
            headerContinueDayLayout.setOnClickListener(this);
            headerMoreDayLayout.setOnClickListener(this);

            // The order must match indices 0 to 3, whose beans refreshData stores as the tags of
            // these layouts.
            headerDayViewList.add(headerTodayLayout);
            headerDayViewList.add(headerTomorrowLayout);
            headerDayViewList.add(headerLastDayLayout);
            headerDayViewList.add(headerContinueDayLayout);

            // Share, favorite and call buttons are found in the header, not in the activity
            // layout.
            shareBtn = headerView.findViewById(R.id.share_btn);
            collectBtn = headerView.findViewById(R.id.collect_btn);
            collectImg = headerView.findViewById(R.id.collect_img);
            callBtn = headerView.findViewById(R.id.call_btn);

            shareBtn.setOnClickListener(this);
            callBtn.setOnClickListener(this);
            collectBtn.setOnClickListener(this);

        }
        return headerView;
    }

    /**
     * Moves view to the right of bindView by setting its left margin to bindView's current width
     * plus 5 dp. View must sit in a FrameLayout or the cast fails. Example: a 120 px label on a 3x
     * screen gives 120 + 15 = 135 px.
     */
    private void calculateView(View view, View bindView) {
        MyUtil.DLog("acasfasfd", bindView.getWidth() + "");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(bindView.getWidth() + MyUtil.dip2px(this, 5), 0, 0, 0); //5dp 为预留距离
        view.setLayoutParams(params);
    }

    private void initBottomShareDialog() {
        bottomShareDialog = new BottomShareDialog(this, false, new BottomShareDialog.OnBottomItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 goes to ShareUtils.ShareAppletsCampaign. Other positions go to
                // ShareUtils.Share with that position and the first media item's thumbnail, or an
                // empty image when there is no media. Both put selectScheduleBean's date into the
                // campaign URL, so sharing needs a loaded campaign and a selected day.
                if (position == 0) {
                    ShareUtils.ShareAppletsCampaign(CampaignDetailNewActivity.this, campaign, selectScheduleBean.scheduleDate,
                            campaignBean.campaignName, campaignBean.description,
                            RetrofitHttpTask.getCampaignUrl(campaign, selectScheduleBean.scheduleDate));
                } else {
                    // Stays empty when the campaign has no media.
                    String img = "";
                    if (campaignBean.media != null && campaignBean.media.size() > 0) {
                        img = ImageVideoUtils.getMediaPath(ImageVideoUtils.getThumbPath(campaignBean.media.get(0).path));
                    }

                    ShareUtils.Share(CampaignDetailNewActivity.this, position, campaignBean.campaignName, campaignBean.description, img,
                            RetrofitHttpTask.getCampaignUrl(campaign, selectScheduleBean.scheduleDate));
                }
            }
        });
    }

    /**
     * Views of the slide-up day picker, found in initBottomView from the activity layout rather
     * than from the header.
     */
    private LinearLayout bottomOrderLayout;
    private ImageView bottomMemberImg1, bottomMemberImg2;
    private TextView bottomUnit, bottomOriginal,
            bottomCampaignRemainTime, bottomCampaignState, bottomProcessText, bottomPromotionNum, bottomCurNum, bottomLimitNum, bottomPreferentialLabel, bottomPreferential, bottomApplyMsg;
    private ImageView bottomCurNumImg;
    private RelativeLayout bottomMovingEmptyLayout;

    private RecyclerView bottomRecyclerView;

    private ProgressBar bottomPromotionProcess;

    private LinearLayout bottomCurNumLayout, bottomPromotionNumLayout;

    private CalendarAdapter bottomAdapter;
    private View bottomBgView;
    private TextView bottomYearMonth;
    private RoundTextView bottomCloseBtn, bottomSureBtn;

    private void initBottomView() {
        // Sheet copies of the header's enrollment views; bottomItemClick fills them.
        bottomMemberImg1 = findViewById(R.id.bottom_member_img1);
        bottomMemberImg2 = findViewById(R.id.bottom_member_img2);
        bottomUnit = findViewById(R.id.bottom_unit);
        bottomOriginal = findViewById(R.id.bottom_original);
        // Strikes through the sheet's original price.
        bottomOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        bottomMovingEmptyLayout = findViewById(R.id.bottom_moving_empty_layout);
        bottomCampaignRemainTime = findViewById(R.id.bottom_campaign_remain_time);
        bottomCampaignState = findViewById(R.id.bottom_campaign_state);

        bottomProcessText = findViewById(R.id.bottom_process_text);
        bottomPromotionProcess = findViewById(R.id.bottom_promotion_process);
        bottomPromotionNumLayout = findViewById(R.id.bottom_promotion_num_layout);
        bottomPromotionNum = findViewById(R.id.bottom_promotion_num);
        bottomCurNumLayout = findViewById(R.id.bottom_cur_num_layout);
        bottomCurNumImg = findViewById(R.id.bottom_cur_num_img);
        bottomCurNum = findViewById(R.id.bottom_cur_num);
        bottomLimitNum = findViewById(R.id.bottom_limit_num);
        bottomPreferentialLabel = findViewById(R.id.bottom_preferential_label);
        bottomPreferential = findViewById(R.id.bottom_preferential);
        bottomApplyMsg = findViewById(R.id.bottom_apply_msg);

        bottomRecyclerView = findViewById(R.id.bottom_recyclerView);

        // Seven columns, one per weekday. refreshData pads scheduleList so each real day lands
        // under its weekday.
        bottomRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));

        // Cell width budget: screen width minus 10 dp on each side.
        bottomAdapter = new CalendarAdapter(scheduleList,
                screenWidth - MyUtil.dip2px(CampaignDetailNewActivity.this, 10) * 2);
        // Calendar clicks reach onItemClick, which checks the adapter identity.
        bottomAdapter.setOnItemClickListener(this);
        bottomRecyclerView.setAdapter(bottomAdapter);

        // Change animations are off, so toggling isSelect with notifyItemChanged redraws a cell in
        // place instead of cross-fading it. The cast assumes the default item animator is still
        // installed.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) bottomRecyclerView.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);

        // Dimming view behind the sheet; tapping it closes the sheet without committing a day.
        bottomBgView = findViewById(R.id.bottom_bg_view);
        bottomYearMonth = findViewById(R.id.bottom_year_month);
        bottomCloseBtn = findViewById(R.id.bottom_close_btn);
        bottomSureBtn = findViewById(R.id.bottom_sure_btn);

        // Close, confirm and background clicks go through onClick.
        bottomBgView.setOnClickListener(this);
        bottomCloseBtn.setOnClickListener(this);
        bottomSureBtn.setOnClickListener(this);
    }

    /**
     * Built lazily and reused for every open and close.
     */
    private TranslateAnimation showBottomAnim, closeBottomAnim;

    private void initShowBottomAnim() {
        if (showBottomAnim == null) {
            // Slides up from one full own height below its place into its place, over 400 ms.
            showBottomAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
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
     * Visibility is set right after the animation starts, so the sheet and the dimming view appear
     * at once while the slide plays.
     */
    private void showBottom() {
        initShowBottomAnim();
        bottomOrderLayout.startAnimation(showBottomAnim);
        bottomBgView.setVisibility(View.VISIBLE);
        bottomOrderLayout.setVisibility(View.VISIBLE);
    }

    private void initCloseBottomAnim() {
        if (closeBottomAnim == null) {
            // Reverse of the show animation: from its place down by one full own height.
            closeBottomAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            closeBottomAnim.setDuration(400);
            closeBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Views are hidden only when the slide ends, so the sheet stays visible while
                    // it moves out. bottom_close_btn waits the same 400 ms before redrawing the
                    // header.
                    bottomBgView.setVisibility(View.GONE);
                    bottomOrderLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void closeBottom() {
        initCloseBottomAnim(); //关闭动画
        // Only starts the animation; the end callback does the hiding.
        bottomOrderLayout.startAnimation(closeBottomAnim);
    }


    /**
     * Fetches the campaign with both flags true. On success it fills the header and venue views,
     * rebuilds the banner and scheduleList, and restores or picks the selected day. On error or
     * failure it shows the loading error view and a toast. Every path stops the refresh spinner
     * and re-enables comment load-more.
     */
    private void refreshData() {
        RetrofitHttpTask.getCampaignDetail(campaign, true, true, new RetrofitHttpTask.OnResponseListener<CampaignBean>() {
            @Override
            public void onSuccess(final CampaignBean result) {

                // Callbacks can arrive after the activity is gone, so ActivityCollector is checked
                // before any view is touched.
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                // Removes the loading overlay once data is in.
                loadingViewUtil.cancelLoadingDelay();

                // The referee list loads in parallel and only fills refereeList.
                refreshRefereeList(result.clubId); //请求审核人员

                // From here on campaignBean is non-null, which the click handlers rely on.
                campaignBean = result;

                // The adapter gets the new campaign before the schedule list is rebuilt.
                bottomAdapter.setCampaignBean(campaignBean);

                // A non-empty campaign offTime shows the full off-time overlay; an empty one hides
                // it again on reload.
                if (TextUtils.isEmpty(campaignBean.offTime)) {
                    offTimeEmptyLayout.setVisibility(View.GONE);
                } else {
                    offTimeEmptyLayout.setVisibility(View.VISIBLE);
                }

                campaignTitle.setText(campaignBean.campaignName);
                // The star value is halved for the bar, so 9 shows 4.5 stars, while the point text
                // shows the raw value.
                ratingBar.setStar(Float.valueOf(campaignBean.star) / 2);
                campaignPoint.setText(campaignBean.star + "分");
                // Sold count is formatted by MyUtil.formatNumber.
                campaignSellCount.setText("已售: " + MyUtil.formatNumber(campaignBean.soldCount));

                // Only the no-location text is set here, when either the app's own coordinates or
                // the venue's are missing. Otherwise the view keeps the text it already has.
                if (TextUtils.isEmpty(MainApplication.lat) || TextUtils.isEmpty(MainApplication.lng)
                        || TextUtils.isEmpty(campaignBean.latitude) || TextUtils.isEmpty(campaignBean.longitude)) {
                    campaignLocate.setText("场馆暂无定位");
                }

                campaignDetail.setText(campaignBean.description);

                // Line count is known only after layout, so a one-shot global layout listener
                // decides whether the arrow is needed (more than 4 lines, matching the 4-line
                // toggle in onClick). A new listener is added on each refresh and removes itself
                // after its first call.
                final ViewTreeObserver headerPromotionVto = campaignDetail.getViewTreeObserver(); 	//获取ViewTreeObserver，添加一个观察者，来获取View绘制完成的回调ViewTreeObserver
                headerPromotionVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        if (campaignDetail.getLineCount() > 4) {
                            descriptionMore.setVisibility(View.VISIBLE);
                        } else {
                            descriptionMore.setVisibility(View.GONE);
                        }
                        if (headerPromotionVto.isAlive()) {
                            headerPromotionVto.removeOnGlobalLayoutListener(this);
                        }
                    }
                });

                // Daily time range, joined from startTime and stopTime.
                campaignTime.setText(campaignBean.startTime + "-" + campaignBean.stopTime);

                //评价
                campaignCommentCount.setText("活动评价（" + campaignBean.commentCount + "）");

                //场馆信息
                MyUtil.setImageWithErrorEmpty(CampaignDetailNewActivity.this.getApplicationContext(), campaignBean.clubPhoto, clubImg, R.mipmap.load_default_s, R.mipmap.load_empty_s);
                clubName.setText(campaignBean.clubName);
                // City and street are joined without a separator.
                clubAddr.setText("地址：" + campaignBean.city + campaignBean.addr);
                clubPoint.setText(campaignBean.clubStar + "分");
                clubRatingBar.setStar(Float.valueOf(campaignBean.clubStar) / 2);

                //移除
                if (bannerList.size() > 0) {
                    bannerList.clear();
                    bannerStringList.clear();
                }
                for (int i = 0; i < result.media.size(); i++) {
                    BannerBean bannerBean = new BannerBean(ImageVideoUtils.getMediaPath(result.media.get(i).path));
                    bannerList.add(bannerBean);
                    bannerStringList.add(ImageVideoUtils.getMediaPath(result.media.get(i).path));
                }

                // Rebinds the pager to the refreshed list.
                xBanner.setBannerData(bannerList);

                //移除
                scheduleList.clear();

                // Calendar days start from the server's curTime date, not the device clock.
                Date currentDate = MyUtil.getDate(result.curTime, "yyyy-MM-dd");

                //计算有效日期，以当前时间为起始
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);

                // Builds exactly 30 day beans. week is 0 for Sunday through 6 for Saturday because
                // Calendar.DAY_OF_WEEK starts at 1 for Sunday, and month is made 1-based.
                for (int i = 0; i < 30; i++) {
                    CampaignScheduleBean newScheduleBean = new CampaignScheduleBean();
                    newScheduleBean.date = calendar.get(Calendar.DATE);
                    newScheduleBean.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    newScheduleBean.month = calendar.get(Calendar.MONTH) + 1;
                    newScheduleBean.year = calendar.get(Calendar.YEAR);
                    // scheduleDate is the key used to match server schedules, chooseDate, the day
                    // cell tags and the current selection.
                    newScheduleBean.scheduleDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    // Copies the first server schedule with the same yyyy-MM-dd date; later
                    // schedules for that date are ignored.
                    for (int j = 0; j < campaignBean.schedule.size(); j++) {
                        if (TextUtils.equals(newScheduleBean.scheduleDate, campaignBean.schedule.get(j).scheduleDate)) {
                            newScheduleBean.scheduleId = campaignBean.schedule.get(j).scheduleId;
                            newScheduleBean.limitNum = campaignBean.schedule.get(j).limitNum;
                            newScheduleBean.promotionNum = campaignBean.schedule.get(j).promotionNum;
                            newScheduleBean.curNum = campaignBean.schedule.get(j).curNum;

                            newScheduleBean.lowestPrice = campaignBean.schedule.get(j).lowestPrice;
                            newScheduleBean.originalPrice = campaignBean.schedule.get(j).originalPrice;
                            newScheduleBean.unitPrice = campaignBean.schedule.get(j).unitPrice;

                            newScheduleBean.offTime = campaignBean.schedule.get(j).offTime;
                            newScheduleBean.createTime = campaignBean.schedule.get(j).createTime;
                            newScheduleBean.lockTime = campaignBean.schedule.get(j).lockTime;
                            newScheduleBean.orders = campaignBean.schedule.get(j).orders;
                            // Stops at the first match.
                            break;
                        }
                    }

                    //没有schedule 这个就是空的
                    if (newScheduleBean.scheduleId == 0) {
                        // A scheduleId still at 0 means no server schedule matched. The day then
                        // takes the campaign's default limits and prices with nobody enrolled, and
                        // its offTime, lockTime and orders are not copied.
                        newScheduleBean.limitNum = campaignBean.limitNum;
                        newScheduleBean.promotionNum = campaignBean.promotionNum;
                        newScheduleBean.curNum = 0;

                        newScheduleBean.lowestPrice = campaignBean.lowestPrice;
                        newScheduleBean.originalPrice = campaignBean.originalPrice;
                        newScheduleBean.unitPrice = campaignBean.unitPrice;

                        newScheduleBean.createTime = campaignBean.createTime;
                    }

                    scheduleList.add(newScheduleBean);
                    // DAY_OF_MONTH addition rolls over month and year ends; Jan 31 plus 1 gives
                    // Feb 1.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                //设置活动成员最大值
                bottomAdapter.setCampaignMaxCurNumBean(MyUtil.getCampaignMaxCurNum(scheduleList));
                //设置最低单价
                bottomAdapter.setCampaignMinUnitPriceBean(MyUtil.getCampaignMinUnitPrice(scheduleList));

                //获取最后的拼团时间 判断 活动时间是否结束
                lastScheduleBean = scheduleList.get(scheduleList.size() - 1);
                // The max and min helpers above and lastScheduleBean all run before padding is
                // added, so blank cells never count. maxTime runs from server now to the 30th
                // day's date at the campaign deadline time.
                startMaxCountTime(campaignBean.curTime, lastScheduleBean.scheduleDate + " "+ campaignBean.deadline);
                //默认显示

                headerTodayLayout.setTag(scheduleList.get(0));
                // The four quick-pick cells take days 0 to 3 and keep the bean as their tag; this
                // must happen before padding shifts the indices. Grey date text marks a day that
                // has an offTime.
                headerToday.setText(scheduleList.get(0).month + "月" + scheduleList.get(0).date + "日");
                if (TextUtils.isEmpty(scheduleList.get(0).offTime)) {
                    headerToday.setTextColor(resource.getColor(R.color.colorNewText1));
                } else {
                    headerToday.setTextColor(resource.getColor(R.color.colorNewText4));
                }
                setDatViewMsg(headerTodayPrice, scheduleList.get(0));

                headerTomorrowLayout.setTag(scheduleList.get(1));
                headerTomorrow.setText(scheduleList.get(1).month + "月" + scheduleList.get(1).date + "日");
                if (TextUtils.isEmpty(scheduleList.get(1).offTime)) {
                    headerTomorrow.setTextColor(resource.getColor(R.color.colorNewText1));
                } else {
                    headerTomorrow.setTextColor(resource.getColor(R.color.colorNewText4));
                }
                setDatViewMsg(headerTomorrowPrice, scheduleList.get(1));

                headerLastDayLayout.setTag(scheduleList.get(2));
                headerLastDay.setText(scheduleList.get(2).month + "月" + scheduleList.get(2).date + "日");
                if (TextUtils.isEmpty(scheduleList.get(2).offTime)) {
                    headerLastDay.setTextColor(resource.getColor(R.color.colorNewText1));
                } else {
                    headerLastDay.setTextColor(resource.getColor(R.color.colorNewText4));
                }
                setDatViewMsg(headerLastDayPrice, scheduleList.get(2));

                headerContinueDayLayout.setTag(scheduleList.get(3));
                headerContinueDay.setText(scheduleList.get(3).month + "月" + scheduleList.get(3).date + "日");
                if (TextUtils.isEmpty(scheduleList.get(3).offTime)) {
                    headerContinueDay.setTextColor(resource.getColor(R.color.colorNewText1));
                } else {
                    headerContinueDay.setTextColor(resource.getColor(R.color.colorNewText4));
                }
                setDatViewMsg(headerContinueDayPrice, scheduleList.get(3));

                // Pads the front with one blank bean per weekday before day 0, and the end up to
                // Saturday, so the 7-column grid holds whole weeks. Example: day 0 on Wednesday
                // (week 3) gets 3 blanks; day 29 then falls on Thursday (week 4) and gets 2,
                // giving 35 cells or 5 rows.
                if (scheduleList.get(0).week > 0) {
                    List<CampaignScheduleBean> newBean = new ArrayList<>();
                    for (int j = 0; j < scheduleList.get(0).week; j++) {
                        newBean.add(new CampaignScheduleBean());
                    }
                    scheduleList.addAll(0, newBean);
                }

                if (scheduleList.get(scheduleList.size() - 1).week < 6) {
                    List<CampaignScheduleBean> newBean = new ArrayList<>();
                    for (int j = 0; j < 6 - scheduleList.get(scheduleList.size() - 1).week; j++) {
                        newBean.add(new CampaignScheduleBean());
                    }

                    scheduleList.addAll(newBean);
                }

                // The adapter receives the padded list. Blank beans never get a date set, which
                // keeps onItemClick from acting on them.
                bottomAdapter.setNewData(scheduleList);

                // All four message views are offset by the header label's width, including the two
                // in the sheet.
                calculateView(headerPreferential, headerPreferentialLabel);
                calculateView(headerApplyMsg, headerPreferentialLabel);
                calculateView(bottomPreferential, headerPreferentialLabel);
                calculateView(bottomApplyMsg, headerPreferentialLabel);

                // First load: prefer chooseDate, else the first day judgeCanApply accepts (it sets
                // the selection itself), else today.
                if (selectScheduleBean == null) {

                    //有选中天，根据选中天显示
                    if (!TextUtils.isEmpty(chooseDate)) {
                        // Searches the padded list; a chooseDate outside the 30 days simply finds
                        // nothing.
                        for (int i = 0; i < scheduleList.size(); i++) {
                            if (TextUtils.equals(scheduleList.get(i).scheduleDate, chooseDate)) {
                                selectScheduleBean = scheduleList.get(i);
                                setSelectDayChange();
                                setSelectDayView();
                                break;
                            }
                        }
                    }

                    // judgeCanApply selects and draws the first bookable day and returns true,
                    // which ends the loop.
                    if (selectScheduleBean == null) {
                        //有无合适的拼团时间
                        for (int i = 0; i < scheduleList.size(); i++) {
                            if (judgeCanApply(scheduleList.get(i))) {
                                break;
                            }
                        }

                        //重新计算可选日期
                        if (selectScheduleBean == null) {
                            // No bookable day at all: fall back to today's cell.
                            selectDayClick(headerTodayLayout);
                        }
                    }
                } else {

                    // Reload: the rebuilt list holds new bean objects, so the selection is rebound
                    // by date to keep the user's day. If that date has left the 30-day window, the
                    // selection falls back as on first load.
                    boolean hasChoose = false;

                    for (int i = 0; i < scheduleList.size(); i++) {
                        if (TextUtils.equals(selectScheduleBean.scheduleDate, scheduleList.get(i).scheduleDate)) {
                            selectScheduleBean = scheduleList.get(i);
                            setSelectDayView();
                            hasChoose = true;
                            break;
                        }
                    }

                    if (!hasChoose) {

                        // Cleared so the fallback loop can set a new selection.
                        selectScheduleBean = null;

                        //有无合适的拼团时间
                        for (int i = 0; i < scheduleList.size(); i++) {
                            if (judgeCanApply(scheduleList.get(i))) {
                                break;
                            }
                        }

                        //重新计算可选日期
                        if (selectScheduleBean == null) {
                            selectDayClick(headerTodayLayout);
                        }
                    }
                }
                // The header is always redrawn for the final selection, and the calendar sheet is
                // synced to it.
                setSelectDayChange();
                notifySelectDay();

                // Stops the pull spinner and allows comment paging again.
                swipeRefreshLayout.setRefreshing(false);
                commentAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                // Switches the page to the loading error view, whose retry calls refreshData.
                loadingViewUtil.loadError(); //加载失败
                swipeRefreshLayout.setRefreshing(false);
                commentAdapter.setEnableLoadMore(true);

                MyToast.showText(CampaignDetailNewActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                loadingViewUtil.loadError(); //加载失败
                swipeRefreshLayout.setRefreshing(false);
                commentAdapter.setEnableLoadMore(true);

                MyToast.showText(CampaignDetailNewActivity.this, msg);
            }
        });

    }

    /**
     * Returns whether a day can be booked. When it can, it also makes that day the selection and
     * redraws the header, so the loops in refreshData stop at and select it. Days with offTime,
     * early-locked days, days past the 21:00:00 cutoff below promotionNum, days past stopTime from
     * promotionNum on, and full days are rejected. Example: promotionNum 10, limitNum 20, curNum
     * 12 goes to the stopTime check.
     */
    private boolean judgeCanApply(CampaignScheduleBean scheduleBean) {
        if (!TextUtils.isEmpty(scheduleBean.offTime)) {
            return false;
        }

        // The group has not formed yet.
        if (scheduleBean.curNum < scheduleBean.promotionNum) {
            if (!TextUtils.isEmpty(scheduleBean.lockTime)) {
                return false;
            }

            // The 21:00:00 cutoff on the day's date is compared with server now; a true result
            // rejects the day.
            if (MyUtil.isCampaignTimeOut(scheduleBean.scheduleDate + " 21:00:00", campaignBean.curTime)) {
                return false;
            }

            // The selection is set before the redraw calls, which read it.
            selectScheduleBean = scheduleBean;
            setSelectDayChange();
            setSelectDayView();
            return true;
        } else if (scheduleBean.curNum < scheduleBean.limitNum) {
            // stopTime is joined to the date and parsed as yyyy-MM-dd HH:mm, against curTime
            // parsed as yyyy-MM-dd HH:mm:ss.
            if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                    "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")) {
                return false;
            }

            selectScheduleBean = scheduleBean;
            setSelectDayChange();
            setSelectDayView();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reloads the first comment page (cursor 0) and replaces dataList. Errors only show a toast
     * and leave the old list in place.
     */
    private void refreshComment() {
        RetrofitHttpTask.getCampaignCommentList(campaign, 0, new RetrofitHttpTask.OnResponseListener<List<CampaignCommentBean>>() {
            @Override
            public void onSuccess(List<CampaignCommentBean> comments) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                // The old list is cleared even when the reply turns out empty.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (comments != null && comments.size() > 0) {

                    // Drops the empty-state footer once comments exist.
                    commentAdapter.removeAllFooterView();

                    // The last item's commentId becomes the cursor that onLoadMoreRequested sends.
                    dataList.addAll(comments);

                    //返回的值最后一位获取最后一页的编号
                    lastCommentId = comments.get(comments.size() - 1).commentId;
                } else {
                    //最后一页为空的空页面
                    if (commentAdapter.getFooterLayout() == null) {
                        // The empty footer is added only once, guarded by getFooterLayout.
                        commentAdapter.addFooterView(MyUtil.getWrapEmptyView(CampaignDetailNewActivity.this, "", R.mipmap.empty_campaign_comment, R.color.white));
                    }
                }

                // setNewData runs in both branches, so an empty reply also clears the old comments
                // on screen.
                commentAdapter.setNewData(dataList);

            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(CampaignDetailNewActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(CampaignDetailNewActivity.this, msg);
            }
        });
    }

    /**
     * Builds the rebate line. The per-person rebate is (unitPrice - lowestPrice) split over the
     * places between promotionNum and limitNum, to 2 decimals via MyUtil.div; the cap is unitPrice
     * - lowestPrice. Example: unit 100, lowest 70, limit 20, promotion 10 gives 30 / 10 for the
     * first number and 30 for the second.
     */
    private void setPreferential(CampaignScheduleBean scheduleBean, TextView preferentialTv) {
        String everyMoney = MyUtil.div(scheduleBean.unitPrice - scheduleBean.lowestPrice, scheduleBean.limitNum - scheduleBean.promotionNum, 2) + "";
        String totalMoney = (scheduleBean.unitPrice - scheduleBean.lowestPrice) + "";

        SpannableStringBuilder msg = new SpannableStringBuilder();
        msg.append("成团后每加一人皆可返 ");
        msg.append(everyMoney);
        msg.append(" 元，人均最高返 ");
        msg.append(totalMoney);
        msg.append(" 元 ");

        // Span start and end come from the lengths of the text appended before and through each
        // number, so these literal pieces must match the appends above exactly.
        msg.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("成团后每加一人皆可返 ").length(), ("成团后每加一人皆可返 " + everyMoney).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setSpan(new AbsoluteSizeSpan(priceSize), ("成团后每加一人皆可返 ").length(), ("成团后每加一人皆可返 " + everyMoney).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        msg.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("成团后每加一人皆可返 " + everyMoney + " 元，人均最高返 ").length(),
                ("成团后每加一人皆可返 " + everyMoney + " 元，人均最高返 " + totalMoney).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setSpan(new AbsoluteSizeSpan(priceSize), ("成团后每加一人皆可返 " + everyMoney + " 元，人均最高返 ").length(),
                ("成团后每加一人皆可返 " + everyMoney + " 元，人均最高返 " + totalMoney).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        preferentialTv.setText(msg);
    }

    /**
     * Message for a formed group: it highlights curNum and the places left to limitNum. For
     * example, curNum 12 and limitNum 20 highlight 12 and 8. The text color is reset first because
     * other branches set a warning color on the same view.
     */
    private void setApplyMsg(CampaignScheduleBean scheduleBean, TextView applyMsgTv) {
        applyMsgTv.setTextColor(resource.getColor(R.color.colorNewText1));
        String curNum = scheduleBean.curNum + "";
        String leftNum = (scheduleBean.limitNum - scheduleBean.curNum) + "";

        SpannableStringBuilder msg = new SpannableStringBuilder();
        msg.append("当前已有 ");
        msg.append(curNum);
        msg.append(" 人报名，再报 ");
        msg.append(leftNum);
        msg.append(" 人享最高返现");

        // Indices are derived from the appended prefixes, as in setPreferential.
        msg.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("当前已有 ").length(), ("当前已有 " + curNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setSpan(new AbsoluteSizeSpan(memberSize), ("当前已有 ").length(), ("当前已有 " + curNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        msg.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("当前已有 " + curNum + " 人报名，再报 ").length(),
                ("当前已有 " + curNum + " 人报名，再报 " + leftNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setSpan(new AbsoluteSizeSpan(memberSize), ("当前已有 " + curNum + " 人报名，再报 ").length(),
                ("当前已有 " + curNum + " 人报名，再报 " + leftNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        applyMsgTv.setText(msg);
    }

    /**
     * Message before the group forms: it highlights promotionNum - curNum, so promotion 10 with
     * curNum 4 gives 6.
     */
    private void setApplyMsg1(CampaignScheduleBean scheduleBean, TextView applyMsgTv) {
        applyMsgTv.setTextColor(resource.getColor(R.color.colorNewText1));
        String lackNum = (scheduleBean.promotionNum - scheduleBean.curNum) + "";

        SpannableStringBuilder msg = new SpannableStringBuilder();
        msg.append("还差 ");
        msg.append(lackNum);
        msg.append(" 人成团，成团后享优惠");

        msg.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("还差 ").length(), ("还差 " + lackNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setSpan(new AbsoluteSizeSpan(memberSize), ("还差 ").length(), ("还差 " + lackNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        applyMsgTv.setText(msg);
    }

    /**
     * Shows up to two enrolled users' avatars from orders, in order. Numbered placeholders fill
     * any missing slot and also serve as the image fallback.
     */
    private void setImage(CampaignScheduleBean scheduleBean, ImageView image1, ImageView image2) {
        if (scheduleBean.orders != null && scheduleBean.orders.size() > 0) {
            if (scheduleBean.orders.size() > 1) {
                MyUtil.setImageCircle(this, scheduleBean.orders.get(0).userPhoto, image1, R.mipmap.campaign_empty_avator_1);
                MyUtil.setImageCircle(this, scheduleBean.orders.get(1).userPhoto, image2, R.mipmap.campaign_empty_avator_2);
            } else {
                MyUtil.setImageCircle(this, scheduleBean.orders.get(0).userPhoto, image1, R.mipmap.campaign_empty_avator_1);
                image2.setImageResource(R.mipmap.campaign_empty_avator_2);
            }
        } else {
            image1.setImageResource(R.mipmap.campaign_empty_avator_1);
            image2.setImageResource(R.mipmap.campaign_empty_avator_2);

        }
    }

    /**
     * Day shown in the header and used for sharing, ordering and the member list. It is always one
     * of the scheduleList beans, set by judgeCanApply, selectDayClick, the chooseDate match or the
     * sheet buttons.
     */
    private CampaignScheduleBean selectScheduleBean; //选中的日期

    /**
     * Redraws the header enrollment block for selectScheduleBean: avatars, date, count over limit,
     * the progress bar and its two moving markers, the rebate text and the prices, then the state
     * block. The state block covers offTime, early lock, the cutoff and open cases below
     * promotionNum, stopTime above it, and full at limitNum. bottomItemClick mirrors it for the
     * sheet.
     */
    private void setSelectDayChange() {
        //上方
        //图片显示
        setImage(selectScheduleBean, headerMemberImg1, headerMemberImg2);

        //日期显示
        campaignDate.setText(selectScheduleBean.month + "月" + selectScheduleBean.date + "日");

        //left 666/999
        headerLimitNum.setText(selectScheduleBean.curNum + "/" + selectScheduleBean.limitNum);

        //设置当前进度
        headerPromotionProcess.setMax(selectScheduleBean.limitNum);
        // The bar's max is limitNum, so progress shows curNum against full capacity. Below
        // promotionNum it uses the first drawable and arrow, otherwise the second.
        headerPromotionProcess.setProgress(selectScheduleBean.curNum);
        if (selectScheduleBean.curNum < selectScheduleBean.promotionNum) {
            headerPromotionProcess.setProgressDrawable(resource.getDrawable(R.drawable.progressbar_campaign_0));
            headerCurNumImg.setImageResource(R.mipmap.arrow_2);
            headerCurNum.setTextColor(resource.getColor(R.color.colorOtherText1));
        } else {
            headerPromotionProcess.setProgressDrawable(resource.getDrawable(R.drawable.progressbar_campaign_1));
            headerCurNumImg.setImageResource(R.mipmap.arrow_3);
            headerCurNum.setTextColor(resource.getColor(R.color.colorOtherText2));
        }

        //需要动态改变位置
        //123人成团
        headerPromotionNum.setText(String.valueOf(selectScheduleBean.promotionNum) + "人成团");
        // The marker's left margin needs laid-out widths, so it is set in a one-shot layout
        // listener. The margin is the text width minus half the marker width plus the bar width
        // scaled by promotionNum/limitNum; e.g. 60 px text, 40 px marker, 500 px bar and 10 of 20
        // give 60 - 20 + 250 = 290 px. selectScheduleBean is read when the listener fires.
        final ViewTreeObserver headerPromotionVto = headerPromotionNum.getViewTreeObserver();
        headerPromotionVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerPromotionNumLayout.getLayoutParams();
                layoutParams.setMargins(headerProcessText.getWidth() - headerPromotionNumLayout.getWidth() / 2
                        + headerPromotionProcess.getWidth() * selectScheduleBean.promotionNum / selectScheduleBean.limitNum, 0, 0, 0);
                headerPromotionNumLayout.setLayoutParams(layoutParams);
                headerPromotionNum.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //100人报名
        headerCurNum.setText(String.valueOf("已报" + selectScheduleBean.curNum) + "人");
        // Same placement for the enrolled-count marker, scaled by curNum/limitNum instead.
        final ViewTreeObserver headerCurVto = headerCurNum.getViewTreeObserver();
        headerCurVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerCurNumLayout.getLayoutParams();
                layoutParams.setMargins(headerProcessText.getWidth() - headerCurNumLayout.getWidth() / 2
                        + headerPromotionProcess.getWidth() * selectScheduleBean.curNum / selectScheduleBean.limitNum, 0, 0, 0);
                headerCurNumLayout.setLayoutParams(layoutParams);
                headerCurNum.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        setPreferential(selectScheduleBean, headerPreferential);

        // Prices come from the day bean, which holds either its server schedule or the campaign
        // defaults.
        headerUnit.setText(selectScheduleBean.unitPrice + "");
        headerOriginal.setText("￥" + selectScheduleBean.originalPrice);


        if (headerTimer != null) {
            headerTimer.cancel();
            headerTimer = null;
        }
        handler.removeMessages(HEADER_TIME_REFRESH);

        // offTime: only the off overlay shows, and the buy button keeps whatever state it had.
        if (!TextUtils.isEmpty(selectScheduleBean.offTime)) {
            headerMovingEmptyLayout.setVisibility(View.VISIBLE);

            headerCampaignRemainTime.setVisibility(View.GONE);
            headerCampaignState.setVisibility(View.GONE);
        } else {
            if (selectScheduleBean.curNum < selectScheduleBean.promotionNum) {
                // Locked early before reaching promotionNum: the progress bar switches to the
                // third drawable and booking is disabled.
                if (!TextUtils.isEmpty(selectScheduleBean.lockTime)) {
                    //已提前成团
                    headerPromotionProcess.setProgressDrawable(resource.getDrawable(R.drawable.progressbar_campaign_2));

                    headerMovingEmptyLayout.setVisibility(View.GONE);

                    headerCampaignRemainTime.setVisibility(View.GONE);
                    headerCampaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                    headerCampaignState.setText(resource.getString(R.string.campaign_state_settle_advance));
                    headerCampaignState.setVisibility(View.VISIBLE);

                    headerCampaignBuy.setEnabled(false);
                    headerCampaignBuy.setText("另选日期");
                    headerCampaignBuy.setBgColors(MyUtil.getCampaignBtnColor(this, false), GradientDrawable.Orientation.TOP_BOTTOM);

                    headerApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                    headerApplyMsg.setText("已提前满团，不可报名，团员已享最高返现！");
                } else {
                    //判断时间
                    if (MyUtil.isCampaignTimeOut(selectScheduleBean.scheduleDate + " 21:00:00", campaignBean.curTime)) {
                        // Past the 21:00:00 cutoff without reaching promotionNum: the day shows as
                        // failed, and the enrolled marker reads as none when curNum is 0.
                        headerMovingEmptyLayout.setVisibility(View.GONE);

                        headerCampaignRemainTime.setVisibility(View.GONE);
                        headerCampaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                        headerCampaignState.setText(resource.getString(R.string.campaign_state_failure));
                        headerCampaignState.setVisibility(View.VISIBLE);

                        headerCampaignBuy.setEnabled(false);
                        headerCampaignBuy.setText("另选日期");
                        headerCampaignBuy.setBgColors(MyUtil.getCampaignBtnColor(this, false), GradientDrawable.Orientation.TOP_BOTTOM);

                        if(selectScheduleBean.curNum == 0) {
                            headerCurNum.setText("暂无报名");
                        }
                        headerApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        headerApplyMsg.setText("拼团时间已截止！");
                    } else {
                        // Still open: booking is enabled and the countdown is started for this
                        // day.
                        headerCampaignBuy.setEnabled(true);
                        headerCampaignBuy.setText("立即拼团");
                        headerCampaignBuy.setBgColors(MyUtil.getCampaignBtnColor(this, true), GradientDrawable.Orientation.TOP_BOTTOM);

                        headerCampaignState.setTextColor(resource.getColor(R.color.colorOrderState1));
                        headerCampaignState.setText(resource.getString(R.string.campaign_state_wait_group));


                        // Nobody enrolled yet: a fixed prompt replaces the count message.
                        if (selectScheduleBean.curNum == 0) {
                            headerApplyMsg.setTextColor(resource.getColor(R.color.colorOtherText2));
                            headerApplyMsg.setText("快人一步，守猪待兔！");

                            headerCurNum.setText("暂无报名");
                        } else {

                            setApplyMsg1(selectScheduleBean, headerApplyMsg);
                        }

                        headerMovingEmptyLayout.setVisibility(View.GONE);
                        headerCampaignState.setVisibility(View.GONE);

                        // headerTime is the time left until this day's deadline. maxTime runs to
                        // the last day, so the distance from this day to the last day, both at
                        // midnight, is subtracted; a day 29 days before the last one gets maxTime
                        // minus 29 days. It must be set before startHeaderCountTime reads it.
                        headerTime = maxTime - MyUtil.getTimeDistance(selectScheduleBean.scheduleDate + " 00:00:00", lastScheduleBean.scheduleDate + " 00:00:00");
                        startHeaderCountTime();
                    }
                }
            } else {
                // The group has formed and places remain: stopTime on the date decides between
                // ended and still joinable.
                if (selectScheduleBean.curNum < selectScheduleBean.limitNum) {
                    headerMovingEmptyLayout.setVisibility(View.GONE);
                    headerCampaignRemainTime.setVisibility(View.GONE);
                    headerCampaignState.setVisibility(View.VISIBLE);

                    if (MyUtil.isTimeOut(selectScheduleBean.scheduleDate + " " + campaignBean.stopTime,
                            "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")) {
                        headerCampaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                        headerCampaignState.setText(resource.getString(R.string.campaign_state_end));

                        headerCampaignBuy.setEnabled(false);
                        headerCampaignBuy.setText("另选日期");
                        headerCampaignBuy.setBgColors(MyUtil.getCampaignBtnColor(this, false), GradientDrawable.Orientation.TOP_BOTTOM);

                        headerApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        headerApplyMsg.setText("活动已结束，请选择其它日期！");
                    } else {
                        headerCampaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                        headerCampaignState.setText(resource.getString(R.string.campaign_state_already_group));

                        headerCampaignBuy.setEnabled(true);
                        headerCampaignBuy.setText("立即拼团");
                        headerCampaignBuy.setBgColors(MyUtil.getCampaignBtnColor(this, true), GradientDrawable.Orientation.TOP_BOTTOM);

                        setApplyMsg(selectScheduleBean, headerApplyMsg);
                    }
                } else {
                    //已满团
                    headerMovingEmptyLayout.setVisibility(View.GONE);
                    headerCampaignState.setVisibility(View.VISIBLE);
                    headerCampaignRemainTime.setVisibility(View.GONE);

                    headerCampaignBuy.setEnabled(false);
                    headerCampaignBuy.setText("另选日期");
                    headerCampaignBuy.setBgColors(MyUtil.getCampaignBtnColor(this, false), GradientDrawable.Orientation.TOP_BOTTOM);


                    if (MyUtil.isTimeOut(selectScheduleBean.scheduleDate + " " + campaignBean.stopTime,
                            "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")) {
                        headerCampaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                        headerCampaignState.setText(resource.getString(R.string.campaign_state_end));

                        headerApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        headerApplyMsg.setText("活动已结束，请选择其它日期！");
                    } else {
                        headerCampaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                        headerCampaignState.setText(resource.getString(R.string.campaign_state_complete_group));

                        headerApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        headerApplyMsg.setText("已满团，请选择其它日期！");
                    }
                }

            }
        }
    }

    /**
     * Short status or price label for one compact day cell, using the same branches as
     * setSelectDayChange. offTime, early lock, a missed cutoff, a passed stopTime and a full group
     * each get their own grey label; an open day shows its unit price in normal text.
     */
    private void setDatViewMsg(TextView priceTv, CampaignScheduleBean scheduleBean) {
        if (!TextUtils.isEmpty(scheduleBean.offTime)) {
            priceTv.setTextColor(resource.getColor(R.color.colorNewText4));
            priceTv.setText("暂无");
        } else {
            // Below promotionNum: early lock first, then the 21:00:00 cutoff.
            if (scheduleBean.curNum < scheduleBean.promotionNum) {
                if (!TextUtils.isEmpty(scheduleBean.lockTime)) {
                    //已提前成团
                    priceTv.setTextColor(resource.getColor(R.color.colorNewText4));
                    priceTv.setText("已满");
                } else {
                    //判断时间
                    if (MyUtil.isCampaignTimeOut(scheduleBean.scheduleDate + " 21:00:00", campaignBean.curTime)) {
                        priceTv.setTextColor(resource.getColor(R.color.colorNewText4));
                        priceTv.setText("超时");
                    } else {
                        priceTv.setTextColor(resource.getColor(R.color.colorNewText1));
                        priceTv.setText("￥" + scheduleBean.unitPrice);
                    }
                }
            } else {
                // From promotionNum on, stopTime decides; a full day that is not yet past stopTime
                // shows the full label.
                if (scheduleBean.curNum < scheduleBean.limitNum) {
                    //判断时间
                    if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                            "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")) {
                        priceTv.setTextColor(resource.getColor(R.color.colorNewText4));
                        priceTv.setText("结束");
                    } else {
                        priceTv.setTextColor(resource.getColor(R.color.colorNewText1));
                        priceTv.setText("￥" + scheduleBean.unitPrice);
                    }
                } else {
                    if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                            "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")) {
                        priceTv.setTextColor(resource.getColor(R.color.colorNewText4));
                        priceTv.setText("结束");
                    } else {
                        //已满团
                        priceTv.setTextColor(resource.getColor(R.color.colorNewText4));
                        priceTv.setText("已满");
                    }
                }
            }
        }
    }

    /**
     * Highlights the quick-pick cell whose tagged date equals the selection and resets the "more"
     * cell to its arrow. When no quick-pick cell matches, the selected date and its label go into
     * the "more" cell, which is highlighted instead. It needs the cell tags set in refreshData.
     */
    private void setSelectDayView() {
        boolean isChoose = false;

        for (int j = 0; j < headerDayViewList.size(); j++) {
            if (TextUtils.equals(((CampaignScheduleBean) headerDayViewList.get(j).getTag()).scheduleDate, selectScheduleBean.scheduleDate)) {
                headerDayViewList.get(j).setBgColor(resource.getColor(R.color.colorOtherText2));
                headerMoreDay.setText("");
                headerMoreDayPrice.setText("");
                headerMoreDayLayout.setBgColor(resource.getColor(R.color.colorSearchBg2));
                headerMoreDayImg.setVisibility(View.VISIBLE);

                isChoose = true;
            } else {
                headerDayViewList.get(j).setBgColor(resource.getColor(R.color.colorSearchBg2));
            }
        }

        // The selection lies beyond day 3, so it is shown in the fifth cell.
        if (!isChoose) {
            headerMoreDay.setText(selectScheduleBean.month + "月" + selectScheduleBean.date + "日");
            if (TextUtils.isEmpty(selectScheduleBean.offTime)) {
                headerMoreDay.setTextColor(resource.getColor(R.color.colorNewText1));
            } else {
                headerMoreDay.setTextColor(resource.getColor(R.color.colorNewText4));
            }
            // Same status or price rules as the quick-pick cells.
            setDatViewMsg(headerMoreDayPrice, selectScheduleBean);

            headerMoreDayLayout.setBgColor(resource.getColor(R.color.colorOtherText2));
            headerMoreDayImg.setVisibility(View.GONE);
        }

    }

    /**
     * Marks the selected bean in the calendar, clears any other mark while notifying only the
     * cells that changed, and renders the sheet for the selected day via bottomItemClick. The
     * match relies on the same scheduleDate reference, which holds because selectScheduleBean is
     * taken from scheduleList.
     */
    private void notifySelectDay() {
        //重新设置bottomAdapter
        for (int i = 0; i < scheduleList.size(); i++) {
            if (scheduleList.get(i).scheduleDate == selectScheduleBean.scheduleDate) {
                scheduleList.get(i).isSelect = true;
                bottomAdapter.notifyItemChanged(i);

                // The sheet shows the selection's details even before the user taps a cell.
                bottomItemClick(scheduleList.get(i));
            } else {
                // Only cells that were marked are notified.
                if (scheduleList.get(i).isSelect) {
                    scheduleList.get(i).isSelect = false;
                    bottomAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Renders the sheet's info block for one day. It mirrors setSelectDayChange but drives
     * bottomSureBtn with flat colors and changes neither the selection nor the header. A countdown
     * runs only for an open day below promotionNum.
     */
    private void bottomItemClick(final CampaignScheduleBean scheduleBean) {
        setImage(scheduleBean, bottomMemberImg1, bottomMemberImg2);

        //left 666/999
        bottomLimitNum.setText(scheduleBean.curNum + "/" + scheduleBean.limitNum);

        //设置当前进度
        bottomPromotionProcess.setMax(scheduleBean.limitNum);
        // Same bar scaling and drawable choice as the header.
        bottomPromotionProcess.setProgress(scheduleBean.curNum);
        if (scheduleBean.curNum < scheduleBean.promotionNum) {
            bottomPromotionProcess.setProgressDrawable(resource.getDrawable(R.drawable.progressbar_campaign_0));
            bottomCurNumImg.setImageResource(R.mipmap.arrow_2);
            bottomCurNum.setTextColor(resource.getColor(R.color.colorOtherText1));
        } else {
            bottomPromotionProcess.setProgressDrawable(resource.getDrawable(R.drawable.progressbar_campaign_1));
            bottomCurNumImg.setImageResource(R.mipmap.arrow_3);
            bottomCurNum.setTextColor(resource.getColor(R.color.colorOtherText2));
        }

        //需要动态改变位置
        //123人成团
        bottomPromotionNum.setText(scheduleBean.promotionNum + "人成团");
        // Marker placement uses the header's formula, with this call's scheduleBean captured by
        // the listener.
        final ViewTreeObserver bottomPromotionVto = bottomPromotionNum.getViewTreeObserver();
        bottomPromotionVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomPromotionNumLayout.getLayoutParams();
                layoutParams.setMargins(bottomProcessText.getWidth() - bottomPromotionNumLayout.getWidth() / 2
                        + bottomPromotionProcess.getWidth() * scheduleBean.promotionNum / scheduleBean.limitNum, 0, 0, 0);
                bottomPromotionNumLayout.setLayoutParams(layoutParams);
                bottomPromotionNum.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //100人报名
        bottomCurNum.setText("已报" + scheduleBean.curNum + "人");
        final ViewTreeObserver bottomCurVto = bottomCurNum.getViewTreeObserver();
        bottomCurVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomCurNumLayout.getLayoutParams();
                layoutParams.setMargins(bottomProcessText.getWidth() - bottomCurNumLayout.getWidth() / 2
                        + bottomPromotionProcess.getWidth() * scheduleBean.curNum / scheduleBean.limitNum, 0, 0, 0);
                bottomCurNumLayout.setLayoutParams(layoutParams);
                bottomCurNum.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Rebate text uses the same formula as the header.
        setPreferential(scheduleBean, bottomPreferential);

        bottomUnit.setText(scheduleBean.unitPrice + "");
        bottomOriginal.setText("￥" + scheduleBean.originalPrice);

        if (bottomTimer != null) {
            bottomTimer.cancel();
            bottomTimer = null;
        }
        handler.removeMessages(BOTTOM_TIME_REFRESH);

        // offTime shows the off overlay and disables the confirm button.
        if (!TextUtils.isEmpty(scheduleBean.offTime)) {
            bottomMovingEmptyLayout.setVisibility(View.VISIBLE);

            bottomSureBtn.setEnabled(false);
            bottomSureBtn.setBgColor(resource.getColor(R.color.colorNewText3));
            bottomSureBtn.setText("另选日期");
        } else {
            bottomMovingEmptyLayout.setVisibility(View.GONE);

            // Below promotionNum: early lock, then the 21:00:00 cutoff, then open with a
            // countdown.
            if (scheduleBean.curNum < scheduleBean.promotionNum) {
                if (!TextUtils.isEmpty(scheduleBean.lockTime)) {
                    bottomSureBtn.setEnabled(false);
                    bottomSureBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                    bottomSureBtn.setText("另选日期");

                    //已提前成团
                    bottomPromotionProcess.setProgressDrawable(resource.getDrawable(R.drawable.progressbar_campaign_2));

                    bottomMovingEmptyLayout.setVisibility(View.GONE);

                    bottomCampaignRemainTime.setVisibility(View.GONE);
                    bottomCampaignState.setText(resource.getString(R.string.campaign_state_settle_advance));
                    bottomCampaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                    bottomCampaignState.setVisibility(View.VISIBLE);

                    bottomApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                    bottomApplyMsg.setText("已提前满团，不可报名，团员已享最高返现！");
                } else {
                    //判断时间
                    if (MyUtil.isCampaignTimeOut(scheduleBean.scheduleDate + " 21:00:00", campaignBean.curTime)) {
                        bottomSureBtn.setEnabled(false);
                        bottomSureBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        bottomSureBtn.setText("另选日期");

                        bottomCampaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                        bottomCampaignState.setText(resource.getString(R.string.campaign_state_failure));
                        bottomCampaignState.setVisibility(View.VISIBLE);
                        bottomCampaignRemainTime.setVisibility(View.GONE);

                        if(scheduleBean.curNum == 0) {
                            bottomCurNum.setText("暂无报名");
                        }
                        bottomApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        bottomApplyMsg.setText("拼团时间已截止！");
                    } else {
                        // Open day: the confirm button is enabled and the countdown is shown
                        // instead of the state label.
                        bottomSureBtn.setEnabled(true);
                        bottomSureBtn.setText("立即拼团");
                        bottomSureBtn.setBgColor(resource.getColor(R.color.colorOtherText2));

                        bottomCampaignState.setTextColor(resource.getColor(R.color.colorOrderState1));
                        bottomCampaignState.setText(resource.getString(R.string.campaign_state_wait_group));
                        bottomCampaignState.setVisibility(View.GONE);
                        bottomCampaignRemainTime.setVisibility(View.VISIBLE);

                        // Same derivation as headerTime, but for this day instead of the
                        // selection.
                        bottomTime = maxTime - MyUtil.getTimeDistance(scheduleBean.scheduleDate + " 00:00:00", lastScheduleBean.scheduleDate + " 00:00:00");
                        startBottomCountTime();

                        // Nobody enrolled yet: fixed prompt and "none" marker text.
                        if (scheduleBean.curNum == 0) {
                            bottomApplyMsg.setTextColor(resource.getColor(R.color.colorOtherText2));
                            bottomApplyMsg.setText("快人一步，守猪待兔！");

                            bottomCurNum.setText("暂无报名");

                        } else {
                            setApplyMsg1(scheduleBean, bottomApplyMsg);
                        }


                    }
                }
            } else {
                // The group has formed with places left: stopTime decides between ended and
                // joinable.
                if (scheduleBean.curNum < scheduleBean.limitNum) {
                    bottomCampaignState.setVisibility(View.VISIBLE);

                    bottomCampaignRemainTime.setVisibility(View.GONE);

                    if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                            "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")) {
                        bottomSureBtn.setEnabled(false);
                        bottomSureBtn.setBgColor(resource.getColor(R.color.colorNewText3));
                        bottomSureBtn.setText("另选日期");

                        bottomCampaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                        bottomCampaignState.setText(resource.getString(R.string.campaign_state_end));

                        bottomApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        bottomApplyMsg.setText("已结束，请选择其它日期！");
                    } else {
                        // Still joinable: the confirm button is enabled and the count message
                        // highlights the remaining places.
                        bottomSureBtn.setEnabled(true);
                        bottomSureBtn.setText("立即拼团");
                        bottomSureBtn.setBgColor(resource.getColor(R.color.colorOtherText2));

                        bottomCampaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                        bottomCampaignState.setText(resource.getString(R.string.campaign_state_already_group));

                        setApplyMsg(scheduleBean, bottomApplyMsg);
                    }
                } else {
                    //已满团

                    bottomCampaignState.setVisibility(View.VISIBLE);

                    bottomCampaignRemainTime.setVisibility(View.GONE);

                    // Full: the confirm button is disabled either way.
                    bottomSureBtn.setEnabled(false);
                    bottomSureBtn.setText("另选日期");
                    bottomSureBtn.setBgColor(resource.getColor(R.color.colorNewText3));


                    if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                            "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")) {
                        bottomCampaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                        bottomCampaignState.setText(resource.getString(R.string.campaign_state_end));

                        bottomApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        bottomApplyMsg.setText("已结束，请选择其他日期！");
                    } else {
                        bottomCampaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                        bottomCampaignState.setText(resource.getString(R.string.campaign_state_complete_group));

                        bottomApplyMsg.setTextColor(resource.getColor(R.color.colorPriceText));
                        bottomApplyMsg.setText("已满团，请选择其他日期！");
                    }
                }
            }

        }
    }

    /**
     * Only calendar cells react. Blank padding cells (date 0) and the cell already marked are
     * ignored. Otherwise the clicked cell is marked, every other mark is cleared, the year-month
     * title follows the clicked day and the sheet redraws for it. The header does not change until
     * the close or confirm button commits the choice.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == bottomAdapter) {
            if (scheduleList.get(position).date != 0 && !scheduleList.get(position).isSelect) {
                for (int i = 0; i < scheduleList.size(); i++) {
                    if (i == position) {
                        if (!scheduleList.get(i).isSelect) {
                            scheduleList.get(i).isSelect = true;
                            bottomAdapter.notifyItemChanged(i);
                            bottomYearMonth.setText(scheduleList.get(i).year + "年  " + scheduleList.get(i).month + "月");
                        }
                        // The sheet redraws for the clicked day inside the loop, once, at its
                        // index.
                        bottomItemClick(scheduleList.get(i));
                    } else {
                        if (scheduleList.get(i).isSelect) {
                            scheduleList.get(i).isSelect = false;
                            bottomAdapter.notifyItemChanged(i);
                        }
                    }
                }


            }

        }
    }

    /**
     * Dispatches every click by view id. Most branches read campaignBean or selectScheduleBean and
     * so need a successful load.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.actionbar_back) {
            finish();

        } else if (i == R.id.actionbar_more) {
            // The report menu opens only for a logged-in user.
            if(ActivityStartUtil.isLogin(CampaignDetailNewActivity.this)) {
                bottomDialog.showDialog();
            }

        } else if (i == R.id.off_time_empty_back) {
            finish();

        } else if (i == R.id.description_more) {
            // Toggles between the 4-line clamp and unlimited lines, and swaps the arrow to match.
            if (campaignDetail.getMaxLines() == 4) {
                campaignDetail.setMaxLines(Integer.MAX_VALUE);
                descriptionMore.setImageResource(R.mipmap.content_more_up);

            } else {
                campaignDetail.setMaxLines(4);
                descriptionMore.setImageResource(R.mipmap.content_more_down);

            }

        } else if (i == R.id.other_campaign) {
            // Venue page for the campaign's club; the venue image below does the same.
            ActivityStartUtil.startClubPageActivity(CampaignDetailNewActivity.this, campaignBean.clubId);

        } else if (i == R.id.club_img) {
            ActivityStartUtil.startClubPageActivity(CampaignDetailNewActivity.this, campaignBean.clubId);

        } else if (i == R.id.club_contact) {
            if (ActivityStartUtil.isLogin(CampaignDetailNewActivity.this)) {
                refereeList.size();
            }

        } else if (i == R.id.club_phone) {
            // The call is confirmed in a dialog first. The CALL intent starts only when
            // requestAllPermission reports the permission as held; otherwise the dialog just
            // closes.
            if (!TextUtils.isEmpty(campaignBean.tel)) {
                CustomDialog customDialog = new CustomDialog(CampaignDetailNewActivity.this, R.style.dialog);
                customDialog.setTitle("提示")
                        .setContent("拨打" + campaignBean.tel + resource.getString(R.string.phone_tip))
                        .setContentTip("若无法拨打请确认是否开启通话权限")
                        .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                // Surrounding spaces are trimmed from the number before it is put
                                // into the tel: URI.
                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + campaignBean.tel.trim()));
                                PermissionsUtil permissionsUtil = new PermissionsUtil();
                                if (permissionsUtil.requestAllPermission(CampaignDetailNewActivity.this, 1001, Manifest.permission.CALL_PHONE)) {
                                    startActivity(intent);
                                }
                                dialog.cancel();
                            }
                        }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
                // Lets a tap outside the dialog dismiss it.
                customDialog.setCancelOutside(true);
            } else {
                MyToast.showText(CampaignDetailNewActivity.this, "该场馆未设置联系方式");

            }

        } else if (i == R.id.club_locate) {
            // The map page opens only when both coordinates are present; otherwise a toast is
            // shown.
            if (!TextUtils.isEmpty(campaignBean.latitude) && !TextUtils.isEmpty(campaignBean.longitude)) {
                ActivityStartUtil.startClubLocateActivity(this,
                        campaignBean.latitude, campaignBean.longitude, campaignBean.addr,
                        campaignBean.clubName, campaignBean.clubPhoto);
            } else {
                MyToast.showText(CampaignDetailNewActivity.this, "该场馆未设置位置");

            }

        } else if (i == R.id.header_campaign_buy) {
            if (ActivityStartUtil.isLogin(CampaignDetailNewActivity.this)) {
                // Ordering is open only to logged-in users whose stored club id is 0; any other
                // club id gets a toast instead.
                if (sharePreferenceUtil.getClubId() == 0) {
                    ActivityStartUtil.startCampaignPutOrderActivity(CampaignDetailNewActivity.this,
                            campaign, selectScheduleBean.scheduleDate);
                } else {
                    MyToast.showText(CampaignDetailNewActivity.this, "教官不可下单");
                }
            }

        } else if (i == R.id.bottom_close_btn) {
            // Commits the marked calendar day as the selection and closes the sheet. The header
            // redraw is delayed 400 ms, the close animation's length, and goes through handler so
            // onDestroy can drop it.
            for (int j = 0; j < scheduleList.size(); j++) {
                if (scheduleList.get(j).isSelect) {
                    selectScheduleBean = scheduleList.get(j);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setSelectDayChange();
                            setSelectDayView();
                        }
                    }, 400);
                    closeBottom();
                }
            }

        } else if (i == R.id.bottom_sure_btn) {
            // Commits the marked day, redraws the header and opens the order page, under the same
            // login and club id rules as the header button.
            for (int j = 0; j < scheduleList.size(); j++) {
                if (scheduleList.get(j).isSelect) {
                    selectScheduleBean = scheduleList.get(j);
                    if (ActivityStartUtil.isLogin(CampaignDetailNewActivity.this)) {
                        if (sharePreferenceUtil.getClubId() == 0) {
                            setSelectDayChange();
                            setSelectDayView();
                            ActivityStartUtil.startCampaignPutOrderActivity(CampaignDetailNewActivity.this,
                                    campaign, selectScheduleBean.scheduleDate);
                        } else {
                            MyToast.showText(CampaignDetailNewActivity.this, "教官不可下单");
                        }
                    }
                }
            }


        } else if (i == R.id.bottom_bg_view) {
            // Tapping the dimmed background closes the sheet without committing a day.
            closeBottom();


        } else if (i == R.id.header_today_layout) {
            // Each quick-pick cell selects the bean stored in its tag.
            selectDayClick(headerTodayLayout);


        } else if (i == R.id.header_tomorrow_layout) {
            selectDayClick(headerTomorrowLayout);


        } else if (i == R.id.header_last_day_layout) {
            selectDayClick(headerLastDayLayout);


        } else if (i == R.id.header_continue_day_layout) {
            selectDayClick(headerContinueDayLayout);


        } else if (i == R.id.header_more_day_layout) {
            // Syncs the calendar to the current selection before the sheet opens, so it starts on
            // that day with its info and month title.
            notifySelectDay();
            bottomYearMonth.setText(selectScheduleBean.year + "年  " + selectScheduleBean.month + "月");
            showBottom();


        } else if (i == R.id.header_member_img1) {
            // The member list opens only when someone has enrolled; both avatars behave the same.
            if (selectScheduleBean.curNum != 0) {
                ActivityStartUtil.startCampaignUserListDialogActivity(CampaignDetailNewActivity.this,
                        campaignBean.campaignId, selectScheduleBean.scheduleDate);
            }

        } else if (i == R.id.header_member_img2) {
            if (selectScheduleBean.curNum != 0) {
                ActivityStartUtil.startCampaignUserListDialogActivity(CampaignDetailNewActivity.this,
                        campaignBean.campaignId, selectScheduleBean.scheduleDate);
            }

        } else if (i == R.id.share_btn) {
            // Shows the share sheet built in initBottomShareDialog.
            bottomShareDialog.show();

        } else if (i == R.id.call_btn) {

            bottomShareDialog.show();

        } else if (i == R.id.collect_btn) {
            // Favorite toggling needs a logged-in user.
            if (ActivityStartUtil.isLogin(CampaignDetailNewActivity.this)) {
                collect();
            }

        }
    }

    /**
     * Toggles the favorite by first asking isCollectCampaign. onSuccess there is treated as
     * already collected: it calls collectCampaign with true and then shows the uncollected icon.
     * onFailure is treated as not collected: it calls it with false and shows the collected icon.
     * An error on the check only shows a toast, and refreshCollect uses the same icon mapping.
     */
    public void collect() {
        RetrofitHttpTask.isCollectCampaign(campaign, sharePreferenceUtil.getUserId(), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                // Second request, made only after the check has answered.
                RetrofitHttpTask.collectCampaign(campaign, sharePreferenceUtil.getUserId(), true, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean collectResult) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        //改变图标状态
                        collectImg.setImageResource(R.mipmap.campaign_collect_u);
                        MyToast.showText(CampaignDetailNewActivity.this, resource.getString(R.string.delete_collect_success));

                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        MyToast.showText(CampaignDetailNewActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        MyToast.showText(CampaignDetailNewActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(CampaignDetailNewActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                // Same request with false, for the not-collected answer.
                RetrofitHttpTask.collectCampaign(campaign, sharePreferenceUtil.getUserId(), false, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean collectResult) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        //改变图标状态
                        collectImg.setImageResource(R.mipmap.campaign_collect_d);
                        MyToast.showText(CampaignDetailNewActivity.this, resource.getString(R.string.collect_success));

                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        MyToast.showText(CampaignDetailNewActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        MyToast.showText(CampaignDetailNewActivity.this, msg);
                    }
                });
            }
        });
    }

    /**
     * Selects the day tagged on one of the quick-pick cells, redraws the header, highlights that
     * cell by id and resets the "more" cell. It needs the tags set in refreshData.
     */
    private void selectDayClick(View view) {

        for (int j = 0; j < scheduleList.size(); j++) {
            // The loop has no break; dates are unique among real days, so at most one bean
            // matches.
            if (TextUtils.equals(((CampaignScheduleBean) view.getTag()).scheduleDate, scheduleList.get(j).scheduleDate)) {
                selectScheduleBean = scheduleList.get(j);
                setSelectDayChange();
            }
        }

        for (int i = 0; i < headerDayViewList.size(); i++) {
            // Cells are matched by view id, so only the tapped cell is highlighted.
            if (view.getId() == headerDayViewList.get(i).getId()) {
                headerDayViewList.get(i).setBgColor(resource.getColor(R.color.colorOtherText2));
            } else {
                headerDayViewList.get(i).setBgColor(resource.getColor(R.color.colorSearchBg2));
            }
        }

        // The fifth cell drops back to its arrow and empty date whenever a quick-pick cell is
        // chosen.
        headerMoreDayLayout.setBgColor(resource.getColor(R.color.colorSearchBg2));
        headerMoreDay.setText("");
        headerMoreDayImg.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh reloads the campaign, the comments and the favorite state; refreshData stops
     * the spinner.
     */
    @Override
    public void onRefresh() {
        refreshData();
        refreshComment();
        refreshCollect();
    }


    /**
     * Sets the favorite icon from isCollectCampaign: success shows the collected icon, failure the
     * uncollected one, and an error only shows a toast.
     */
    private void refreshCollect() {
        RetrofitHttpTask.isCollectCampaign(campaign, sharePreferenceUtil.getUserId(), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                collectImg.setImageResource(R.mipmap.campaign_collect_d);

            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(CampaignDetailNewActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                collectImg.setImageResource(R.mipmap.campaign_collect_u);
            }
        });
    }

    /**
     * Loads the page after lastCommentId and appends it. An empty reply ends paging; an error
     * marks load-more as failed so it can be retried.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getCampaignCommentList(campaign, lastCommentId,
                new RetrofitHttpTask.OnResponseListener<List<CampaignCommentBean>>() {
                    @Override
                    public void onSuccess(List<CampaignCommentBean> comments) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        // The cursor advances only when the page has items.
                        if (comments != null && comments.size() > 0) {
                            lastCommentId = comments.get(comments.size() - 1).commentId;

                            commentAdapter.addData(comments);
                            commentAdapter.loadMoreComplete();
                        } else {
                            // An empty page means no more comments; paging stays off until
                            // refreshData re-enables it.
                            commentAdapter.loadMoreEnd();
                        }
                        // Swipe refresh is re-enabled after every page load.
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        commentAdapter.loadMoreFail();
                        MyToast.showText(CampaignDetailNewActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        commentAdapter.loadMoreFail();
                        MyToast.showText(CampaignDetailNewActivity.this, msg);
                    }
                });
    }

    /**
     * Replaces refereeList with the club's referees. Errors are ignored and leave the old list in
     * place.
     */
    public void refreshRefereeList(int clubId) {

        RetrofitHttpTask.getClubRefereeList(clubId, new RetrofitHttpTask.OnResponseListener<List<ResultUserBean>>() {
            @Override
            public void onSuccess(List<ResultUserBean> referees) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                // Cleared before filling, so an empty reply leaves the list empty.
                refereeList.clear();
                if (referees != null && referees.size() > 0) {
                    refereeList.addAll(referees);
                }

            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

            }
        });
    }

}
