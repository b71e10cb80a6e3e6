/*
 * Shows one campaign order fetched from the server and keeps the page in step with that order's
 * state. onCreate reads the order id from the launching intent, binds the views and calls
 * refreshData. On success refreshData stores the CampaignOrderBean and fills the header, campaign
 * card, price and rebate block, club row and order info. The header's text, buttons and optional
 * countdown depend on the state code from MyUtil.getCampaignOrderState and on how curNum compares
 * with promotionNum and limitNum. Timer threads post ticks to a main-looper Handler, which
 * refetches when a countdown ends; a UnionOrderChange event on EventBus also refetches.
 */
package com.mirozo.app.me.unionOrder;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.BottomShareDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareUtils;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 活动订单详情
 */
public class CampaignOrderDetailActivity extends BaseImmersiveActivity implements View.OnClickListener {

    /**
     * Latest order returned by refreshData. It is null until the first successful fetch and is
     * replaced on every refetch. All the view setters, the share dialog and the click handlers
     * read it.
     */
    private CampaignOrderBean orderBean;
    /**
     * Read from the "campaign_order_id" intent extra, or 0 when the extra is absent. Every fetch
     * sends it unchanged.
     */
    private int campaignOrderId;
    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Built once in onCreate. Its item listener reads orderBean only when an item is tapped, so
     * the dialog can exist before any data arrives.
     */
    private BottomShareDialog bottomShareDialog;

    private RelativeLayout actionbarLayout;
    private TextView actionbarTitle;
    private ImageView actionbarBack;

    private TextView headerTextOne;
    private TextView headerTextTime;
    private TextView headerTextTwo;
    private TextView headerBtnOne;
    private TextView headerBtnTwo;

    private ImageView clubPhoto;
    private TextView clubName;
    private ImageView clubLocate;
    private ImageView clubPhone;

    private LinearLayout campaignLayout;
    private ImageView campaignImg;
    private TextView campaignName;
    private TextView promotionNum;
    private TextView limitNum;
    private TextView unitPrice;
    private TextView originalPrice;
    private TextView campaignDate;
    private TextView campaignTime;
    private TextView campaignNum;
    private TextView campaignPreferential;
    private LinearLayout campaignPreferentialLayout;
    private TextView payPrice;

    private RoundLinearLayout stateLayout;
    private TextView campaignState;
    private TextView campaignStateMsg;
    private TextView preferential;
    private RoundTextView preferentialTag;
    private LinearLayout nowPreferentialLayout;
    private TextView nowPreferential;
    private TextView nowPrice;

    private TextView orderNumText;
    private TextView orderNum;
    private TextView orderNumCopy;
    private TextView orderTimeText;
    private TextView orderTime;
    private TextView payWayText;
    private TextView payWay;
    private TextView payTimeText;
    private TextView payTime;

    /**
     * timer drives the 30-minute payment countdown and maxTimer drives the group deadline
     * countdown. Each is created lazily, only when null. cancelTimer cancels both and sets them
     * back to null so they can be created again.
     */
    private Timer timer;
    private Timer maxTimer;
    /**
     * Message code for a group-deadline tick. It must differ from TIME_REFRESH (0) because
     * handleMessage switches on msg.what.
     */
    private final int MAX_TIME_REFRESH = 1;
    /**
     * TimerTask.run executes on the Timer's own background thread, so ticks are posted to this
     * main-looper Handler, which alone touches the views. Each tick takes 1000 ms off the matching
     * remaining-time field.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_REFRESH:
                    // The last partial second is never shown. For example, 2500 ms shows 1500,
                    // then 500, and on the next tick 500 is not above 1000, so zero is shown and
                    // the order is fetched again.
                    if (time > 1000) {
                        time = time - 1000;
                        headerTextTime.setText(MyUtil.getDistanceTime(time));
                    } else {
                        headerTextTime.setText("00:00:00");
                        // Fetching again lets setStateView redraw the header for whatever state
                        // the server now reports, such as the expired-payment text.
                        refreshData();
                    }
                    break;
                case MAX_TIME_REFRESH:
                    // Same stepping as the payment countdown, but formatted with days through
                    // MyUtil.getDistanceDayTime, because the group deadline can be more than a day
                    // away.
                    if (maxTime > 1000) {
                        maxTime = maxTime - 1000;
                        headerTextTime.setText(MyUtil.getDistanceDayTime(maxTime));
                    } else {
                        headerTextTime.setText("0天00时00分00秒");
                        refreshData();
                    }
                    break;
            }
        }
    };
    /**
     * Milliseconds left until the group deadline; it is written by startMaxCountTime and
     * decremented by the handler.
     */
    private long maxTime = 0;
    /**
     * Message code for a payment-countdown tick; time holds the milliseconds left before payment
     * expires.
     */
    private final int TIME_REFRESH = 0;
    private long time = 0;
    /**
     * Pixel size from a dimension resource, truncated to int. setPayPrice and setPayPrice1 pass it
     * to AbsoluteSizeSpan to enlarge the amount digits.
     */
    private int priceBigSize;

    /**
     * Order matters here. Views are bound in initView before refreshData starts, because the fetch
     * callbacks write straight into those views. The activity registers with EventBus first so
     * that a UnionOrderChange posted during the first load still triggers a refetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_campaign_order_detail);
        setStatusBarDarkTheme(true);
        priceBigSize = (int) resource.getDimension(R.dimen.campaign_big_price_size);
        campaignOrderId = getIntent().getIntExtra("campaign_order_id", 0);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);

        // Both the loading view's error-retry action and the click handler given to
        // setImmersiveBar simply run the fetch again.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        loadingViewUtil.setImmersiveBar(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        }, "");
        initView();
        initBottomShareDialog();
        refreshData();
    }

    /**
     * Cancelling the timers stops new ticks from being posted. removeCallbacksAndMessages(null)
     * then drops ticks already queued, so handleMessage cannot run against a destroyed page.
     * Unregistering from EventBus keeps later order-change events from reaching this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelTimer();
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Binds every view and attaches this activity as the click listener for the back button, both
     * header buttons, the club locate and phone icons, the campaign card and the copy link.
     * onClick tells them apart by view id.
     */
    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);

        headerTextOne = findViewById(R.id.header_text_one);
        headerTextTime = findViewById(R.id.header_text_time);
        headerTextTwo = findViewById(R.id.header_text_two);
        headerBtnOne = findViewById(R.id.header_btn_one);
        headerBtnTwo = findViewById(R.id.header_btn_two);
        headerBtnOne.setOnClickListener(this);
        headerBtnTwo.setOnClickListener(this);

        clubPhoto = findViewById(R.id.club_photo);
        clubName = findViewById(R.id.club_name);
        clubLocate = findViewById(R.id.club_locate);
        clubPhone = findViewById(R.id.club_phone);
        clubLocate.setOnClickListener(this);
        clubPhone.setOnClickListener(this);

        campaignLayout = findViewById(R.id.campaign_layout);
        campaignLayout.setOnClickListener(this);
        campaignImg = findViewById(R.id.campaign_img);
        campaignName = findViewById(R.id.campaign_name);
        promotionNum = findViewById(R.id.promotion_num);
        limitNum = findViewById(R.id.limit_num);
        unitPrice = findViewById(R.id.unit_price);
        originalPrice = findViewById(R.id.original_price);
        // Replaces the paint flags with the strike-through flag, so the original price is drawn
        // crossed out next to the unit price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        campaignDate = findViewById(R.id.campaign_date);
        campaignTime = findViewById(R.id.campaign_time);
        campaignNum = findViewById(R.id.campaign_num);
        campaignPreferential = findViewById(R.id.campaign_preferential);
        campaignPreferentialLayout = findViewById(R.id.campaign_preferential_layout);
        payPrice = findViewById(R.id.pay_price);

        stateLayout = findViewById(R.id.state_layout);
        campaignState = findViewById(R.id.campaign_state);
        campaignStateMsg = findViewById(R.id.campaign_state_msg);
        preferential = findViewById(R.id.preferential);
        preferentialTag = findViewById(R.id.preferential_tag);
        nowPreferentialLayout = findViewById(R.id.now_preferential_layout);
        nowPreferential = findViewById(R.id.now_preferential);
        nowPrice = findViewById(R.id.now_price);

        orderNumText = findViewById(R.id.order_num_text);
        orderNum = findViewById(R.id.order_num);
        orderNumCopy = findViewById(R.id.order_num_copy);
        orderNumCopy.setOnClickListener(this);
        orderTimeText = findViewById(R.id.order_time_text);
        orderTime = findViewById(R.id.order_time);
        payWayText = findViewById(R.id.pay_way_text);
        payWay = findViewById(R.id.pay_way);
        payTimeText = findViewById(R.id.pay_time_text);
        payTime = findViewById(R.id.pay_time);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. The event's contents are ignored: any
     * UnionOrderChange causes a full refetch of this order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefresh(UnionOrderChange msg) {
        refreshData();
    }

    /**
     * @param curTime 当前服务器时间
     * @param dstTime 目标时间
     * @Describe 开始最大倒计时
     */
    private void startMaxCountTime(String curTime, String dstTime) {
        // Milliseconds from the server's current time to the target string, which callers build as
        // scheduleDate, a space, then deadline. Only a positive distance shows and runs the
        // countdown.
        maxTime = MyUtil.getCampaignTimeDistance(curTime, dstTime);
        MyUtil.DLog("asdassafasf", "maxtime:" + maxTime + "   " + curTime + "  " + dstTime);
        if (maxTime > 0) {
            headerTextTime.setVisibility(View.VISIBLE);
            headerTextTime.setText(MyUtil.getDistanceDayTime(maxTime));
            // A timer that is already running is kept. A refetch only resets maxTime, and the
            // existing one-second ticks go on counting down from the new value.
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
            // A deadline that has already passed fetches the order again, so the server's state
            // replaces the waiting-for-group header, and zero is shown meanwhile.
            refreshData();
            headerTextTime.setText("0天00时00分00秒");
            if (maxTimer != null) {
                maxTimer.cancel();
                maxTimer = null;
            }
        }
    }

    /**
     * @param curTime   当前时间
     * @param startTime 起始时间（基准时间）
     * @param limitTime 倒计时时长（分钟）
     * @Describe 开始倒计时
     */
    private void startCountTime(String curTime, String startTime, int limitTime) {
        // Milliseconds left in a window of limitTime minutes that starts at startTime, measured
        // from curTime. setStateView passes createTime and 30, so this counts down to 30 minutes
        // after the order was created.
        time = MyUtil.getDistanceSecond(curTime, startTime, limitTime);
        if (time > 0) {
            headerTextTime.setText(MyUtil.getDistanceTime(time));
            // As with maxTimer, a running timer is reused and only time is reset by a refetch.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = TIME_REFRESH;
                        handler.sendMessage(message);
                    }
                }, 1000, 1000);
            }
        } else if (time == 0) {
            refreshData();
            headerTextTime.setText("00:00:00");
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } else {
            MyToast.showText(CampaignOrderDetailActivity.this, "计时出错，请刷新页面...");
        }
    }

    /**
     * @Describe 停止倒计时
     */
    public void cancelTimer() {
        // Both timers are set to null after cancelling because a cancelled java.util.Timer cannot
        // take new tasks. The start methods then create fresh ones on their null check.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (maxTimer != null) {
            maxTimer.cancel();
            maxTimer = null;
        }
    }

    /**
     * @Describe 初始化底部分享弹窗
     */
    private void initBottomShareDialog() {
        // The second constructor argument is passed as false; the listener decides by position
        // what to share.
        bottomShareDialog = new BottomShareDialog(this, false, new BottomShareDialog.OnBottomItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 calls ShareUtils.ShareAppletsCampaign with the campaign id, schedule
                // date, name and campaign URL. Every other position goes to ShareUtils.Share
                // together with its index, the name, the description and a thumbnail.
                if (position == 0) {
                    ShareUtils.ShareAppletsCampaign(CampaignOrderDetailActivity.this, orderBean.campaignId, orderBean.scheduleDate, orderBean.campaignName, "", RetrofitHttpTask.getCampaignUrl(orderBean.campaignId, orderBean.scheduleDate));
                } else {
                    String imgPath = "";
                    // Only the first media item supplies the thumbnail, converted to its thumb
                    // path and then to a media path. With no media the image path stays an empty
                    // string.
                    if (orderBean.media != null && orderBean.media.size() > 0) {
                        imgPath = ImageVideoUtils.getMediaPath(ImageVideoUtils.getThumbPath(orderBean.media.get(0).path));
                    }
                    ShareUtils.Share(CampaignOrderDetailActivity.this, position, orderBean.campaignName, orderBean.description, imgPath, RetrofitHttpTask.getCampaignUrl(orderBean.campaignId, orderBean.scheduleDate));
                }
            }
        });
    }

    /**
     * @Describe 刷新数据
     */
    private void refreshData() {
        // Requests the order with the stored user id and token, this order id and a fixed 0. Every
        // callback returns early when ActivityCollector says nowClass is gone, so a late reply
        // after the page has closed is dropped.
        RetrofitHttpTask.getCampaignOrderDetail(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaignOrderId, 0, new RetrofitHttpTask.OnResponseListener<CampaignOrderBean>() {
            @Override
            public void onSuccess(CampaignOrderBean data) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // setStateView runs first because it may start a countdown and fills the order
                // info. The campaign card, the price and rebate block and the club row follow, all
                // reading the orderBean just stored.
                orderBean = data;
                loadingViewUtil.cancelLoadingDelay();
                setStateView();
                setCampaign();
                setCampaignState();
                setClubMsg();
            }

            @Override
            public void onError(Throwable throwable, String error) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Network errors and server failures are handled the same way: the loading view
                // shows its error state with retry, and the message is shown as a toast.
                loadingViewUtil.loadError();
                MyToast.showText(CampaignOrderDetailActivity.this, error);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                loadingViewUtil.loadError();
                MyToast.showText(CampaignOrderDetailActivity.this, msg);
            }
        });
    }

    /**
     * Chooses the header title, texts and buttons from the state code. Code 1 is shown as awaiting
     * payment or expired, 2 as paid, 4 as refunded, 5 as awaiting a review and 6 as completed. Any
     * other code leaves the header as it was.
     */
    private void setStateView() {
        switch (MyUtil.getCampaignOrderState(orderBean)) {
            case 1:
                // When timeOut is true the payment window is over. The countdown and state block
                // are hidden and the button offers to order again. Otherwise the 30-minute
                // countdown starts from createTime.
                if (orderBean.timeOut) {
                    actionbarTitle.setText("订单已失效");
                    headerTextOne.setText("超过有效支付时间");
                    headerTextTwo.setText("订单30分钟内支付有效");
                    headerBtnOne.setText("重新下单");
                    headerTextTime.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.GONE);
                } else {
                    actionbarTitle.setText("订单待付款");
                    headerTextOne.setText("剩余支付时间");
                    headerTextTwo.setText("订单30分钟内支付有效");
                    headerBtnOne.setText("立即支付");
                    headerTextTime.setVisibility(View.VISIBLE);
                    startCountTime(orderBean.curTime, orderBean.createTime, 30);
                    stateLayout.setVisibility(View.VISIBLE);
                }
                headerBtnTwo.setVisibility(View.GONE);
                // false hides the pay-time and pay-way rows, since an unpaid order has neither.
                setOrderMsg(false);
                break;
            case 2:
                actionbarTitle.setText("订单已支付");
                // A paid order splits three ways: below promotionNum (group not formed), from
                // promotionNum up to below limitNum (formed, with room for more), and limitNum or
                // more (full).
                if (orderBean.curNum < orderBean.promotionNum) {
                    // A non-empty lockTime below promotionNum is shown as the club having filled
                    // the session early. The maximum rebate is num × (unitPrice − lowestPrice),
                    // for example 2 × (100 − 80) = 40. The invite button is hidden here, and
                    // headerBtnOneOnclick does nothing in this case.
                    if (!TextUtils.isEmpty(orderBean.lockTime)) {
                        headerTextOne.setText("俱乐部提前满团，等待参加");
                        headerTextTime.setVisibility(View.GONE);
                        headerTextTwo.setText("可获得最高返现" + orderBean.num * (orderBean.unitPrice - orderBean.lowestPrice) + "元");
                        headerBtnOne.setText(resource.getString(R.string.campaign_call_friend));
                        headerBtnOne.setVisibility(View.GONE);
                    } else {
                        headerTextOne.setText("待成团，还差" + (orderBean.promotionNum - orderBean.curNum) + "人成团");
                        // No lockTime means the group is still forming. The deadline countdown
                        // runs to scheduleDate plus deadline, and the header shows how many people
                        // are still missing: promotionNum − curNum.
                        startMaxCountTime(orderBean.curTime, orderBean.scheduleDate + " " + orderBean.deadline);
                        headerTextTwo.setText("邀请好友一起拿返现");
                        headerBtnOne.setText(resource.getString(R.string.campaign_call_friend));
                    }
                } else {
                    if (orderBean.curNum < orderBean.limitNum) {
                        // Rebate per extra participant, to 2 decimal places. For example, (100 −
                        // 80) / (10 − 5) = 4.00. In this branch promotionNum ≤ curNum < limitNum,
                        // so the divisor is at least 1.
                        double difPrice = MyUtil.div(orderBean.unitPrice - orderBean.lowestPrice, orderBean.limitNum - orderBean.promotionNum, 2);
                        // Compares the scheduled start, given to the minute, with the server time,
                        // given to the second, to choose between the started and not-yet-started
                        // messages.
                        if (MyUtil.isTimeOut(orderBean.scheduleDate + " " + orderBean.startTime, "yyyy-MM-dd HH:mm", orderBean.curTime, "yyyy-MM-dd HH:mm:ss")) {
                            headerTextOne.setText("已成团，活动已开始，快去参加");
                        } else {
                            headerTextOne.setText("已成团，请提前到场准备");
                        }
                        // The rebate earned so far is num × (curNum − promotionNum) × difPrice,
                        // rounded to 2 places. For example, 2 × (7 − 5) × 4.00 = 16.00. When
                        // curNum equals promotionNum no one extra has joined, so the header
                        // invites one more person instead.
                        if (orderBean.curNum > orderBean.promotionNum) {
                            headerTextTwo.setText("当前已获返现" + String.valueOf(MyUtil.setDoubleScale(orderBean.num * (orderBean.curNum - orderBean.promotionNum) * difPrice, 2)) + "元，邀请好友一起拿更多返现");
                        } else {
                            headerTextTwo.setText("再邀一人拼团，即可获得返现");
                        }
                        headerBtnOne.setText(resource.getString(R.string.campaign_call_friend));
                    } else {
                        headerTextOne.setText("已满团，请提前到场准备");
                        headerTextTwo.setText("可获得最高返现" + orderBean.num * (orderBean.unitPrice - orderBean.lowestPrice) + "元返现");
                        headerBtnOne.setText("再约一场");
                    }
                    // In every formed or full case the countdown text is hidden. Only the
                    // not-yet-formed case without lockTime shows it.
                    headerTextTime.setVisibility(View.GONE);
                }
                headerBtnTwo.setVisibility(View.GONE);
                // All paid states pass true, so the pay time and payment method are shown.
                setOrderMsg(true);
                stateLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                actionbarTitle.setText("订单已退款");
                headerTextOne.setText("拼团失败，未达到成团人数");
                headerTextTwo.setText("限定时间内未成团，请选择其他场次");
                headerBtnOne.setText("其它场次");
                headerBtnTwo.setVisibility(View.GONE);
                headerTextTime.setVisibility(View.GONE);
                setOrderMsg(true);
                stateLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                actionbarTitle.setText("订单待评价");
                headerTextOne.setText("若有战，召必回");
                headerTextTwo.setText("本次消费" + orderBean.paidPrice + "元，返现" + orderBean.rebate + "元");
                headerBtnOne.setText("再约一场");
                headerBtnTwo.setText("评价");
                // Only the awaiting-review state shows the second button. Its tap opens the
                // evaluation page for orderId.
                headerBtnTwo.setVisibility(View.VISIBLE);
                headerTextTime.setVisibility(View.GONE);
                setOrderMsg(true);
                stateLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                actionbarTitle.setText("订单已完成");
                headerTextOne.setText("感谢您对枪战圈的支持");
                headerTextTwo.setText("本次消费" + orderBean.paidPrice + "元，返现" + orderBean.rebate + "元");
                headerBtnOne.setText("再约一场");
                headerBtnTwo.setVisibility(View.GONE);
                headerTextTime.setVisibility(View.GONE);
                setOrderMsg(true);
                stateLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The image is set only when media has items; otherwise the view keeps whatever it had. The
     * schedule date is reformatted from yyyy-MM-dd into the month-day form, and the time shows as
     * startTime-stopTime.
     */
    private void setCampaign() {
        if (orderBean.media != null && orderBean.media.size() != 0) {
            MyUtil.setImageWithErrorEmpty(getApplicationContext(), orderBean.media.get(0).path, campaignImg, R.mipmap.load_default_s, R.mipmap.load_empty_s);
        }
        campaignDate.setText(MyUtil.changeDateFormat(orderBean.scheduleDate, "yyyy-MM-dd", "MM月dd日"));
        campaignTime.setText(orderBean.startTime + "-" + orderBean.stopTime);
        campaignNum.setText("×" + orderBean.num);
        campaignName.setText(orderBean.campaignName);
        limitNum.setText(String.valueOf(orderBean.limitNum));
        promotionNum.setText(String.valueOf(orderBean.promotionNum));
        unitPrice.setText("￥" + orderBean.unitPrice);
        originalPrice.setText("￥" + orderBean.originalPrice);
    }

    /**
     * Fills the state block and the pay line. It branches on headcount like setStateView, then on
     * whether finishTime is set: settled orders show the rebate as a deduction, and unsettled ones
     * show a projected rebate and current price. difPrice is computed once up front for the
     * explanatory rebate text shared by most branches.
     */
    private void setCampaignState() {
        double difPrice = MyUtil.div(orderBean.unitPrice - orderBean.lowestPrice, orderBean.limitNum - orderBean.promotionNum, 2);
        MyUtil.DLog("avcasdasd", "" + difPrice);
        if (orderBean.curNum < orderBean.promotionNum) {
            if (!TextUtils.isEmpty(orderBean.lockTime)) {
                if (!TextUtils.isEmpty(orderBean.finishTime)) {
                    campaignPreferentialLayout.setVisibility(View.VISIBLE);
                    campaignPreferential.setTextColor(resource.getColor(R.color.colorPriceText));
                    campaignPreferential.setText("-￥" + orderBean.rebate);
                    nowPreferentialLayout.setVisibility(View.GONE);
                    // The discount here is the full num × (unitPrice − lowestPrice), and the
                    // amount paid is paidPrice minus that. For example, with paidPrice 200, num 2,
                    // 100 and 80, the line reads a discount of 40 and a payment of 160.
                    setPayPrice(String.valueOf(orderBean.num * (orderBean.unitPrice - orderBean.lowestPrice)), String.valueOf(orderBean.paidPrice - orderBean.num * (orderBean.unitPrice - orderBean.lowestPrice)));
                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                    campaignState.setText(resource.getString(R.string.already_account));
                    setStateMsg5();
                } else {
                    campaignPreferentialLayout.setVisibility(View.GONE);
                    nowPreferentialLayout.setVisibility(View.VISIBLE);
                    // Before settlement with lockTime, the projected rebate is the maximum, num ×
                    // (unitPrice − lowestPrice), and the projected price is num × lowestPrice.
                    nowPreferential.setText("￥" + orderBean.num * (orderBean.unitPrice - orderBean.lowestPrice));
                    nowPrice.setText("￥" + orderBean.num * orderBean.lowestPrice);
                    setPayPrice1(String.valueOf(orderBean.paidPrice));
                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                    campaignState.setText(resource.getString(R.string.campaign_state_settle_advance));
                    setStateMsg5();
                }
                preferentialTag.setBgColor(resource.getColor(R.color.colorLabel1));
                preferentialTag.setText("返现");
                preferential.setText("成团后每加一人皆可返 " + String.valueOf(difPrice) + " 元，人均最高返 " + String.valueOf(orderBean.unitPrice - orderBean.lowestPrice) + " 元");
            } else {
                // With no lockTime, the cut-off is 21:00:00 on the schedule date, checked against
                // server time. Once past it the order is shown as failed with a refund: a
                // non-empty refundTime means the money is back, otherwise the refund is in
                // progress.
                if (MyUtil.isCampaignTimeOut(orderBean.scheduleDate + " 21:00:00", orderBean.curTime)) {
                    campaignPreferentialLayout.setVisibility(View.GONE);
                    nowPreferentialLayout.setVisibility(View.GONE);
                    setPayPrice1(String.valueOf(orderBean.paidPrice));
                    setStateMsg4();
                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                    campaignState.setText(resource.getString(R.string.campaign_state_failure));
                    preferentialTag.setBgColor(resource.getColor(R.color.colorPriceText));
                    preferentialTag.setText("退款");
                    if (!TextUtils.isEmpty(orderBean.refundTime)) {
                        preferential.setText("支付的款项已原路退回您的支付账户");
                    } else {
                        preferential.setText("退款中，支付的款项将会原路退回您的支付账户");
                    }
                } else {
                    campaignPreferentialLayout.setVisibility(View.GONE);
                    nowPreferentialLayout.setVisibility(View.VISIBLE);
                    // Still waiting for the group: no rebate yet, so the current price equals
                    // paidPrice and the rebate shows as zero.
                    nowPrice.setText("￥" + orderBean.paidPrice);
                    nowPreferential.setText("￥0");
                    setPayPrice1(String.valueOf(orderBean.paidPrice));
                    setStateMsg1();
                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState1));
                    campaignState.setText(resource.getString(R.string.campaign_state_wait_group));
                    preferentialTag.setBgColor(resource.getColor(R.color.colorLabel1));
                    preferentialTag.setText("返现");
                    preferential.setText("成团后每加一人皆可返 " + String.valueOf(difPrice) + " 元，人均最高返 " + String.valueOf(orderBean.unitPrice - orderBean.lowestPrice) + " 元");
                }
            }
        } else if (orderBean.curNum < orderBean.limitNum) {
            if (!TextUtils.isEmpty(orderBean.finishTime)) {
                campaignPreferentialLayout.setVisibility(View.VISIBLE);
                campaignPreferential.setTextColor(resource.getColor(R.color.colorPriceText));
                campaignPreferential.setText("-￥" + orderBean.rebate);
                nowPreferentialLayout.setVisibility(View.GONE);
                // Once settled, the server's rebate is used as-is, and the amount paid is
                // paidPrice minus rebate through MyUtil.sub.
                setPayPrice(String.valueOf(orderBean.rebate), String.valueOf(MyUtil.sub(orderBean.paidPrice, orderBean.rebate)));
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                campaignState.setText(resource.getString(R.string.already_account));
                setStateMsg6();
                preferentialTag.setBgColor(resource.getColor(R.color.colorLabel1));
                preferentialTag.setText("返现");
                preferential.setText("成团后每加一人皆可返 " + String.valueOf(difPrice) + " 元，人均最高返 " + String.valueOf(orderBean.unitPrice - orderBean.lowestPrice) + " 元");
            } else {
                campaignPreferentialLayout.setVisibility(View.GONE);
                nowPreferentialLayout.setVisibility(View.VISIBLE);
                // The running rebate is num × difPrice × (curNum − promotionNum), rounded to 2
                // places, and the current price subtracts that same rounded figure from paidPrice.
                // For example, 1 × 3.33 × 2 = 6.66, so a paidPrice of 100 gives 93.34.
                nowPreferential.setText("￥" + String.valueOf(MyUtil.setDoubleScale(orderBean.num * difPrice * (orderBean.curNum - orderBean.promotionNum), 2)));
                nowPrice.setText("￥" + String.valueOf(MyUtil.sub(orderBean.paidPrice, MyUtil.setDoubleScale(orderBean.num * difPrice * (orderBean.curNum - orderBean.promotionNum), 2))));
                setPayPrice1(String.valueOf(orderBean.paidPrice));
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                campaignState.setText(resource.getString(R.string.campaign_state_already_group));
                setStateMsg2();
                preferentialTag.setBgColor(resource.getColor(R.color.colorLabel1));
                preferentialTag.setText("返现");
                preferential.setText("成团后每加一人皆可返 " + String.valueOf(difPrice) + " 元，人均最高返 " + String.valueOf(orderBean.unitPrice - orderBean.lowestPrice) + " 元");
            }
        } else {
            if (!TextUtils.isEmpty(orderBean.finishTime)) {
                campaignPreferentialLayout.setVisibility(View.VISIBLE);
                campaignPreferential.setTextColor(resource.getColor(R.color.colorPriceText));
                campaignPreferential.setText("-￥" + orderBean.rebate);
                nowPreferentialLayout.setVisibility(View.GONE);
                setPayPrice(String.valueOf(orderBean.rebate), String.valueOf(MyUtil.sub(orderBean.paidPrice, orderBean.rebate)));
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                campaignState.setText(resource.getString(R.string.already_account));
                setStateMsg7();
                preferentialTag.setBgColor(resource.getColor(R.color.colorLabel1));
                preferentialTag.setText("返现");
                preferential.setText("成团后每加一人皆可返 " + String.valueOf(difPrice) + " 元，人均最高返 " + String.valueOf(orderBean.unitPrice - orderBean.lowestPrice) + " 元");
            } else {
                campaignPreferentialLayout.setVisibility(View.GONE);
                nowPreferentialLayout.setVisibility(View.VISIBLE);
                // A full group before settlement projects the maximum rebate, the same formulas as
                // the early-full branch above.
                nowPreferential.setText("￥" + orderBean.num * (orderBean.unitPrice - orderBean.lowestPrice));
                nowPrice.setText("￥" + orderBean.num * orderBean.lowestPrice);
                setPayPrice1(String.valueOf(orderBean.paidPrice));
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                campaignState.setText(resource.getString(R.string.campaign_state_complete_group));
                setStateMsg3();
                preferentialTag.setBgColor(resource.getColor(R.color.colorLabel1));
                preferentialTag.setText("返现");
                preferential.setText("成团后每加一人皆可返 " + String.valueOf(difPrice) + " 元，人均最高返 " + String.valueOf(orderBean.unitPrice - orderBean.lowestPrice) + " 元");
            }

        }
    }

    //已优惠￥100.00，实付￥100.00
    private void setPayPrice(String preferentialPrice, String realPrice) {
        // Each span's start and end are the lengths of the same pieces that were appended, so they
        // stay aligned for any amount text. For "40" and "160" the text has 13 characters: colour
        // covers [3,6) for the discount with its currency sign, colour and bold cover [9,13) for
        // the payment with its sign, and the large size covers [10,13), the digits only.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已优惠");
        builder.append("￥");
        builder.append(preferentialPrice);
        builder.append("，实付");
        builder.append("￥");
        builder.append(realPrice);
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), 3, ("已优惠￥" + preferentialPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("已优惠￥" + preferentialPrice + "，实付").length(), ("已优惠￥" + preferentialPrice + "，实付￥" + realPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), ("已优惠￥" + preferentialPrice + "，实付").length(), ("已优惠￥" + preferentialPrice + "，实付￥" + realPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(priceBigSize), ("已优惠￥" + preferentialPrice + "，实付￥").length(), ("已优惠￥" + preferentialPrice + "，实付￥" + realPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        payPrice.setText(builder);
    }

    //总计￥100.00
    private void setPayPrice1(String price) {
        // The colour span starts at index 2 so it covers the currency sign and the digits, while
        // the size and bold spans start at 3 and cover the digits only. For "100.0" that gives
        // colour [2,8) and size and bold [3,8).
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("总计");
        builder.append("￥");
        builder.append(price);
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), 2, ("总计￥" + price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(priceBigSize), ("总计￥").length(), ("总计￥" + price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), ("总计￥").length(), ("总计￥" + price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        payPrice.setText(builder);
    }

    /**
     * Highlights both numbers. With curNum 3 and promotionNum 5 the text says 3 signed up and 2
     * still needed. The prefix before the first number is 7 characters long, so the spans are
     * [7,8) and [14,15).
     */
    private void setStateMsg1() {
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));
        String curNum = String.valueOf(orderBean.curNum);
        String lackNum = String.valueOf(orderBean.promotionNum - orderBean.curNum);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("当前已经报名 ");
        builder.append(curNum);
        builder.append(" 人，还差 ");
        builder.append(lackNum);
        builder.append(" 人成团");
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("当前已经报名 ").length(), ("当前已经报名 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("当前已经报名 " + curNum + " 人，还差 ").length(), ("当前已经报名 " + curNum + " 人，还差 " + lackNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(builder);
    }

    /**
     * Shown for a formed group that has not been settled. Only the headcount is highlighted, with
     * the span starting after the 7-character prefix.
     */
    private void setStateMsg2() {
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));
        String curNum = String.valueOf(orderBean.curNum);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("当前已经报名 ");
        builder.append(curNum);
        builder.append(" 人，活动已成团，可享返现 ");
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("当前已经报名 ").length(), ("当前已经报名 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(builder);
    }

    /**
     * Shown for a full group that has not been settled; it highlights only the headcount.
     */
    private void setStateMsg3() {
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));
        String curNum = String.valueOf(orderBean.curNum);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("当前已经报名 ");
        builder.append(curNum);
        builder.append(" 人，活动已满团，可享最高返现 ");
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("当前已经报名 ").length(), ("当前已经报名 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(builder);
    }

    /**
     * Shown when the group failed after the cut-off. The span starts after the 3-character prefix
     * and covers the headcount.
     */
    private void setStateMsg4() {
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));
        String curNum = String.valueOf(orderBean.curNum);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("总共 ");
        builder.append(curNum);
        builder.append(" 人报名，但限定时间内未成团");
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("总共 ").length(), ("总共 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(builder);
    }

    /**
     * Shown in both lockTime cases, where the club filled the session early and offers the maximum
     * rebate; it highlights only the headcount.
     */
    private void setStateMsg5() {
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));
        String curNum = String.valueOf(orderBean.curNum);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("总共 ");
        builder.append(curNum);
        builder.append(" 人报名，场馆提前满团，享最高返现");
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("总共 ").length(), ("总共 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(builder);
    }

    /**
     * Shown once a formed but not full group is settled; it highlights only the headcount.
     */
    private void setStateMsg6() {
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));
        String curNum = String.valueOf(orderBean.curNum);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("总共 ");
        builder.append(curNum);
        builder.append(" 人报名，活动成团，享返现");
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("总共 ").length(), ("总共 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(builder);
    }

    /**
     * Shown once a full group is settled; it highlights only the headcount.
     */
    private void setStateMsg7() {
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));
        String curNum = String.valueOf(orderBean.curNum);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("总共 ");
        builder.append(curNum);
        builder.append(" 人报名，活动满团，享最高返现 ");
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("总共 ").length(), ("总共 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(builder);
    }

    /**
     * Loads the club photo with the shared default and empty placeholders, and sets the club name.
     */
    private void setClubMsg() {
        MyUtil.setImageWithErrorEmpty(getApplicationContext(), orderBean.clubPhoto, clubPhoto, R.mipmap.load_default_s, R.mipmap.load_empty_s);
        clubName.setText(orderBean.clubName);
    }

    /**
     * The order number and creation time are always shown. The pay-time and pay-way labels and
     * values are shown or hidden together so no label is left without its value. MyUtil.getPayWay
     * turns the payment code into the text shown.
     */
    private void setOrderMsg(boolean isPaid) {
        orderNum.setText(orderBean.outTradeNo);
        orderTime.setText(orderBean.createTime);
        if (isPaid) {
            payTimeText.setVisibility(View.VISIBLE);
            payWayText.setVisibility(View.VISIBLE);
            payTime.setVisibility(View.VISIBLE);
            payWay.setVisibility(View.VISIBLE);
            payTime.setText(orderBean.payTime);
            payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
        } else {
            payTimeText.setVisibility(View.GONE);
            payWayText.setVisibility(View.GONE);
            payTime.setVisibility(View.GONE);
            payWay.setVisibility(View.GONE);
        }
    }

    /**
     * Every branch except back reads orderBean filled in by refreshData. The evaluate button
     * passes orderId, which is a field of the bean and not the campaignOrderId used for fetching.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.header_btn_one:
                headerBtnOneOnclick();
                break;
            case R.id.header_btn_two:
                ActivityStartUtil.startPutCampaignEvaluateActivity(CampaignOrderDetailActivity.this, orderBean.orderId);
                break;
            case R.id.club_phone:
                // The phone icon asks for confirmation first. On confirm it builds an ACTION_CALL
                // intent for the trimmed number and starts it only when PermissionsUtil reports
                // that CALL_PHONE was granted (request code 1001). The dialog is cancelled either
                // way, and an empty tel only shows a toast.
                if (!TextUtils.isEmpty(orderBean.tel)) {
                    final CustomDialog dialog = new CustomDialog(this, R.style.dialog);
                    dialog.setTitle("提示").setContent("拨打" + orderBean.tel + resource.getString(R.string.phone_tip)).setContentTip("若无法拨打请确认是否开启通话权限").setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderBean.tel.trim()));
                            PermissionsUtil permissionsUtil = new PermissionsUtil();
                            if (permissionsUtil.requestAllPermission(CampaignOrderDetailActivity.this, ValueBean.GET_PHONE_PERMISSION_REQUEST, android.Manifest.permission.CALL_PHONE))
                                startActivity(intent);
                            dialog.cancel();
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                        }
                    }).show();
                    // Called after show(), on the same dialog object, so that tapping outside it
                    // closes it.
                    dialog.setCancelOutside(true);
                } else {
                    MyToast.showText(CampaignOrderDetailActivity.this, "该场馆未设置联系方式");
                }
                break;
            case R.id.club_locate:
                // Both latitude and longitude must be non-empty before the location page opens; it
                // also receives the address, name and photo.
                if (!TextUtils.isEmpty(orderBean.latitude) && !TextUtils.isEmpty(orderBean.longitude)) {
                    ActivityStartUtil.startClubLocateActivity(CampaignOrderDetailActivity.this, orderBean.latitude, orderBean.longitude, orderBean.addr, orderBean.clubName, orderBean.clubPhoto);
                } else {
                    MyToast.showText(this, "该场馆未设置位置");
                }
                break;
            case R.id.campaign_layout:
                ActivityStartUtil.startCampaignDetailActivity(CampaignOrderDetailActivity.this, orderBean.campaignId, orderBean.scheduleDate);
                break;
            case R.id.order_num_copy:
                // Copies outTradeNo to the system clipboard as plain text with a null label; an
                // empty number does nothing.
                if (!TextUtils.isEmpty(orderBean.outTradeNo)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText(null, orderBean.outTradeNo));
                    MyToast.showText(this, "已复制到剪切板");
                }
                break;
        }
    }

    /**
     * Works out the state again the same way setStateView does. Each branch first sets the
     * button's text again, then performs that state's action.
     */
    private void headerBtnOneOnclick() {
        switch (MyUtil.getCampaignOrderState(orderBean)) {
            case 1:
                // An expired unpaid order reopens the campaign for its schedule date. A payable
                // one opens the payment page with orderId and a fixed 3.
                if (orderBean.timeOut) {
                    headerBtnOne.setText("重新下单");
                    ActivityStartUtil.startCampaignDetailActivity(CampaignOrderDetailActivity.this, orderBean.campaignId, orderBean.scheduleDate);
                } else {
                    headerBtnOne.setText("立即支付");
                    ActivityStartUtil.startCampaignOrderPayActivity(CampaignOrderDetailActivity.this, orderBean.orderId, 3);
                }
                break;
            case 2:
                // Below promotionNum only the case without lockTime opens the share dialog. With
                // lockTime nothing happens, matching the hidden button.
                if (orderBean.curNum < orderBean.promotionNum) {
                    if (TextUtils.isEmpty(orderBean.lockTime)) {
                        headerBtnOne.setText(resource.getString(R.string.campaign_call_friend));
                        bottomShareDialog.show();
                    }
                } else {
                    if (orderBean.curNum < orderBean.limitNum) {
                        headerBtnOne.setText(resource.getString(R.string.campaign_call_friend));
                        bottomShareDialog.show();
                    } else {
                        headerBtnOne.setText("再约一场");
                        ActivityStartUtil.startCampaignDetailActivity(CampaignOrderDetailActivity.this, orderBean.campaignId, orderBean.scheduleDate);
                    }
                }
                break;
            case 4:
                headerBtnOne.setText("其它场次");
                // Refunded, awaiting-review and completed orders open the campaign detail with an
                // empty date instead of scheduleDate.
                ActivityStartUtil.startCampaignDetailActivity(CampaignOrderDetailActivity.this, orderBean.campaignId, "");
                break;
            case 5:
                headerBtnOne.setText("再约一场");
                ActivityStartUtil.startCampaignDetailActivity(CampaignOrderDetailActivity.this, orderBean.campaignId, "");
                break;
            case 6:
                headerBtnOne.setText("再约一场");
                ActivityStartUtil.startCampaignDetailActivity(CampaignOrderDetailActivity.this, orderBean.campaignId, "");
                break;
        }
    }
}
