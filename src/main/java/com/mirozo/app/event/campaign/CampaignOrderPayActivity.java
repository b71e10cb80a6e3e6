/*
 * Shows a payment screen for the campaign order named by the intent's campaign_order_id, loads its
 * details from the server, and lets the user pay by balance, Alipay or WeChat. refreshData fills
 * in the order number and price, then starts a countdown in which a Timer posts TIME_REFRESH
 * messages to handler once a second. The handler lowers the shared time field on each tick and
 * disables the pay button once time runs out. onClick stores the chosen method in payment, and
 * payOrder sends it to the server and branches on which field of the response is filled. Any
 * confirmed payment posts UnionOrderChange(2), opens the order detail screen and finishes, while
 * backing out of an unpaid type-1 order asks first and deletes the order if the user gives up.
 */
package com.mirozo.app.event.campaign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.AlipayCallback;
import com.mirozo.app.utils.AlipayUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.WxpayUtils;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.handler.RecyclerHandler;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CampaignOrderPayActivity extends BaseActivity implements View.OnClickListener {

    private WaitDialogUtil waitDialogUtil;
    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;

    private ImageView actionbarBack  ;
    private TextView orderNumber;
    private TextView countDownTime;
    private TextView orderPrice;
    private RoundLinearLayout payBtn;
    private TextView payPrice;
    private ImageView coinPayBtn;
    private ImageView wxPayBtn;
    private ImageView aliPayBtn;

    /**
     * Last order detail from the server; it is set only in refreshData's success callback.
     */
    private CampaignOrderBean campaignOrderBean;
    /**
     * Created at most once by startCountTime while null; cancelTimer cancels it and resets it to
     * null.
     */
    private Timer timer;
    private final int TIME_REFRESH = 1;
    /**
     * Comes from the intent and is 0 when the extra is missing; the same id is used to load, pay,
     * delete and open the order detail screen.
     */
    private int campaignOrderId;
    /**
     * 1 means balance, 2 Alipay and 3 WeChat, as set in onClick; it starts as balance until
     * another icon is tapped.
     */
    private int payment = 1;//支付方式
    /**
     * Set true only by the Alipay and WeChat success callbacks; onBackPressed reads it to decide
     * whether to ask before leaving.
     */
    private boolean isPaySuccess = false;
    /**
     * Defaults to 3 when absent; only the value 1 makes onBackPressed show the give-up dialog.
     */
    private int payOrderType;
    /**
     * Remaining pay time; each tick subtracts 1000, so the handler treats it as milliseconds.
     */
    private long time = 0;

    /**
     * Runs each tick posted by the Timer, so view updates happen here and not on the Timer's own
     * thread.
     */
    private RecyclerHandler handler = new RecyclerHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIME_REFRESH) {
                // Example: from 3500 the ticks show 2500, 1500 and 500; on the fourth tick 500 is
                // not above 1000, so the zero text appears and the button is disabled.
                if (time > 1000){
                    time-=1000;
                    countDownTime.setText("剩余支付时间："+ MyUtil.getDistanceTime(time));
                }else{
                    countDownTime.setText("剩余支付时间：00:00:00");
                    // The timer keeps firing after this point, so every later tick writes the zero
                    // text again until cancelTimer runs.
                    payBtn.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_order_pay);
        Intent intent = getIntent();
        // Missing extras fall back to type 3 and order id 0.
        payOrderType = intent.getIntExtra("pay_order_type",3);
        campaignOrderId = intent.getIntExtra("campaign_order_id",0);

        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        waitDialogUtil = new WaitDialogUtil(this);

        // The error view's retry tap reloads the order through refreshData.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });

        loadingViewUtil.setActionbar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },resource.getString(R.string.pay_order));

        // The views must be bound before refreshData, because its callbacks write into them.
        initView();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the queue is cleared, so no tick can be enqueued after the
        // removal.
        cancelTimer();
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Without a token the press is consumed and the screen stays open.
        if (TextUtils.isEmpty(sharePreferenceUtil.getToken())){//未登录
        }else {
            // A type-1 order that is already paid consumes the press as well; every other type
            // simply finishes.
            if (payOrderType == 1){
                if (!isPaySuccess){
                    CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
                    customDialog
                            .setTitle("确认要放弃付款么？")
                            .setContent("未支付订单将在不久后自动关闭，请尽快支付~")
                            .setPositiveButton("继续支付",new CustomDialog.OnPositiveListener() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("暂时放弃", new CustomDialog.OnNegativeListener() {
                                @Override
                                public void onNegativeClick(Dialog dialog) {
                                    // Giving up deletes the order on the server; "继续支付" only
                                    // closes the dialog and leaves the user on this page.
                                    deleteGoodsOrder();
                                }
                            })
                            .show();
                    // Set after show(), so a tap outside the dialog closes it, just like the
                    // continue button.
                    customDialog.setCancelOutside(true);
                }
            }else{
                finish();
            }
        }
    }

    /**
     * 删除商品订单
     */
    private void deleteGoodsOrder(){
        // The screen finishes on success, error and failure alike; only success shows the "用户取消"
        // toast.
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.deleteCampaignOrder(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaignOrderId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean resultBean) {
                waitDialogUtil.cancelDialog();
                MyToast.showText(CampaignOrderPayActivity.this,"用户取消");
                finish();
            }

            @Override
            public void onError(Throwable e, String msg) {
                waitDialogUtil.cancelDialog();
                finish();
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                waitDialogUtil.cancelDialog();
                finish();
            }
        });
    }

    private void initView(){
        actionbarBack = findViewById(R.id.actionbar_back);
        orderNumber = findViewById(R.id.order_number);
        countDownTime = findViewById(R.id.count_down_time);
        orderPrice = findViewById(R.id.order_price);
        payBtn = findViewById(R.id.pay_btn);
        payPrice = findViewById(R.id.pay_price);
        coinPayBtn = findViewById(R.id.coin_pay_btn);
        wxPayBtn = findViewById(R.id.wx_pay_btn);
        aliPayBtn = findViewById(R.id.ali_pay_btn);

        // The back icon goes through onClick to onBackPressed, so it gets the same confirmation as
        // the system back key.
        actionbarBack.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        coinPayBtn.setOnClickListener(this);
        wxPayBtn.setOnClickListener(this);
        aliPayBtn.setOnClickListener(this);
    }

    /**
     * 获取订单详情初始化数据
     */
    private void refreshData(){
        // On error or failure the loading view shows its error state, whose retry calls this
        // method again.
        RetrofitHttpTask.getCampaignOrderDetail(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaignOrderId, 0, new RetrofitHttpTask.OnResponseListener<CampaignOrderBean>() {
            @Override
            public void onSuccess(CampaignOrderBean resultBean) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                loadingViewUtil.cancelLoadingDelay();
                campaignOrderBean = resultBean;
                orderNumber.setText("订单编号："+campaignOrderBean.outTradeNo);
                orderPrice.setText("￥"+ campaignOrderBean.paidPrice);
                payPrice.setText("￥"+ campaignOrderBean.paidPrice);
                // Both times come from the server response and are handed to
                // MyUtil.getDistanceSecond together with 30.
                startCountTime(campaignOrderBean.curTime, campaignOrderBean.createTime, 30);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                loadingViewUtil.loadError();
                MyToast.showText(CampaignOrderPayActivity.this,msg);
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                loadingViewUtil.loadError();
                MyToast.showText(CampaignOrderPayActivity.this,msg);
            }
        });
    }

    /**
     * 开始倒计时（用户定时更新）
     */
    private void startCountTime(String nowTime,String startTime,int alters){
        // A positive result starts the countdown, zero shows an expired timer, and a negative
        // result only shows a toast.
        time = MyUtil.getDistanceSecond(nowTime,startTime,alters);
        if (time > 0) {
            countDownTime.setText("剩余支付时间："+ MyUtil.getDistanceTime(time));
            // The null check means a repeated load only resets time, and the existing timer keeps
            // ticking against the new value.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The Timer runs this task on its own thread, so it only sends a message
                        // instead of touching views.
                        Message message = new Message();
                        message.what = TIME_REFRESH;
                        handler.sendMessage(message);
                    }
                }, 1000, 1000);
            }
        }else if (time == 0){
            // Zero shows the expired text straight away and stops a timer that is already running.
            countDownTime.setText("剩余支付时间：00:00:00");
            if (timer != null)
                timer.cancel();
        }else{
            // No timer is started, so the countdown text keeps whatever it showed before.
            MyToast.showText(this, "计时出错，请刷新页面...");
        }
    }

    /**
     * 取消计时器
     */
    public void cancelTimer(){
        // Setting the field to null lets a later startCountTime create a new Timer.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The three selection icons only change payment and swap the icons, with ic_select_d
        // marking the chosen method; nothing is sent until pay_btn is tapped.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            onBackPressed();
        } else if (id == R.id.pay_btn) {//支付
            payOrder();
        } else if (id == R.id.coin_pay_btn) {//余额支付
            payment = 1;
            coinPayBtn.setImageResource(R.drawable.ic_select_d);
            wxPayBtn.setImageResource(R.drawable.ic_select_u);
            aliPayBtn.setImageResource(R.drawable.ic_select_u);
        } else if (id == R.id.ali_pay_btn) {//ali支付
            payment = 2;
            aliPayBtn.setImageResource(R.drawable.ic_select_d);
            wxPayBtn.setImageResource(R.drawable.ic_select_u);
            coinPayBtn.setImageResource(R.drawable.ic_select_u);
        } else if (id == R.id.wx_pay_btn) {//微信支付
            payment = 3;
            wxPayBtn.setImageResource(R.drawable.ic_select_d);
            aliPayBtn.setImageResource(R.drawable.ic_select_u);
            coinPayBtn.setImageResource(R.drawable.ic_select_u);
        }
    }

    /**
     * 支付订单
     */
    private void payOrder(){
        // The progress dialog is dismissed in every outcome while the activity still exists.
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.payCampaignOrder(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaignOrderId,payment, new RetrofitHttpTask.OnResponseListener<CampaignOrderBean>() {
            @Override
            public void onSuccess(final CampaignOrderBean resultBean) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                waitDialogUtil.cancelDialog();
                // A non-null payTime means the server already completed the payment, so the order
                // is treated as paid right away without an external app.
                if (resultBean.payTime != null){//余额支付
                    MyToast.showText(CampaignOrderPayActivity.this,resource.getString(R.string.pay)+ resource.getString(R.string.success));
                    EventBus.getDefault().post(new UnionOrderChange(2));
                    ActivityStartUtil.startCampaignOrderDetailActivity(CampaignOrderPayActivity.this,campaignOrderId);
                    finish();
                }else if (!TextUtils.isEmpty(resultBean.aliPay)){//ali支付
                    AlipayUtils.pay(CampaignOrderPayActivity.this, resultBean.aliPay, new AlipayCallback() {
                        @Override
                        public void onAliPayResult(String info) {
                            // On success the screen finishes, but the toast below is still shown
                            // for every result, using the text from AlipayUtils.transCode.
                            if (AlipayUtils.isSuccess(info)){
                                isPaySuccess = true;
                                EventBus.getDefault().post(new UnionOrderChange(2));
                                ActivityStartUtil.startCampaignOrderDetailActivity(CampaignOrderPayActivity.this,campaignOrderId);
                                finish();
                            }
                            MyToast.showText(CampaignOrderPayActivity.this, AlipayUtils.transCode(info));
                        }
                    });
                }else if (resultBean.wxPay != null){//微信支付
                    // Each WeChat request field is copied one by one from the server's wxPay
                    // object into PayReq.
                    PayReq req = new PayReq();
                    req.appId = resultBean.wxPay.appid;
                    req.partnerId = resultBean.wxPay.partnerid;
                    req.nonceStr = resultBean.wxPay.noncestr;
                    req.sign = resultBean.wxPay.sign;
                    req.prepayId = resultBean.wxPay.prepayid;
                    req.packageValue = resultBean.wxPay.packageValue;
                    req.timeStamp = resultBean.wxPay.timestamp;
                    WxpayUtils.pay(CampaignOrderPayActivity.this,req, new WxpayUtils.OnPayCallback() {
                        @Override
                        public void onCancel() {
                            MyToast.showText(CampaignOrderPayActivity.this,"支付被取消");
                        }

                        @Override
                        public void onSuccess() {
                            isPaySuccess = true;
                            EventBus.getDefault().post(new UnionOrderChange(2));
                            ActivityStartUtil.startCampaignOrderDetailActivity(CampaignOrderPayActivity.this,campaignOrderId);
                            finish();
                        }

                        @Override
                        public void onError(int flag) {
                            // Flag 101 is reported as WeChat not installed and 102 as a WeChat
                            // version that is too old; any other flag gives a general failure
                            // toast.
                            if (flag == 101){
                                MyToast.showText(CampaignOrderPayActivity.this,"未安装微信");
                            } else if (flag == 102){
                                MyToast.showText(CampaignOrderPayActivity.this,"微信版本过旧");
                            } else {
                                MyToast.showText(CampaignOrderPayActivity.this,"支付失败");
                            }
                        }
                    });
                }else{
                    // None of the three payment fields is filled, so only a failure toast appears
                    // and the user stays on the page.
                    MyToast.showText(CampaignOrderPayActivity.this,resource.getString(R.string.pay) + resource.getString(R.string.failure));
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(CampaignOrderPayActivity.this,msg);
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(CampaignOrderPayActivity.this,msg);
            }
        });
    }
}
