/*
 * Pays for a goods order that was created elsewhere, using the order id, club name, number, price
 * and origin type passed in the intent. The user picks coin, Alipay or WeChat, and one request
 * returns a response whose filled field chooses the path: payTime means already paid, an aliPay
 * string starts the Alipay SDK, and wxPay data starts a WeChat pay request. Every success path
 * marks the order paid, reloads the app-wide cart and, depending on payOrderType, clears the
 * matching cart presenter and opens the order detail, or posts a UnionOrderChange event, before
 * finishing. Leaving before payment deletes the order on the server when it was created from a
 * cart.
 */
package com.mirozo.app.event.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.AlipayCallback;
import com.mirozo.app.utils.AlipayUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.WxpayUtils;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品订单 支付页面
 */
public class GoodsOrderPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to 0 when the extra is missing, and is sent with both the pay and the delete
     * request.
     */
    private int orderId;
    private ImageView actionbarBack;
    private TextView orderNumberView;
    private TextView orderPriceView;
    private TextView clubNameView;
    private LinearLayout payBtn;
    private TextView btnPrice;
    private ImageView coinPayBtn;
    private ImageView wxPayBtn;
    private ImageView aliPayBtn;
    private String clubName;
    private String orderNumber;
    /**
     * Filled from getDoubleExtra with a default of 0, so it is never null when refreshView formats
     * it.
     */
    private Double orderPrice;
    /**
     * Sent as the payment parameter of payGoodsCoin; it stays 1 until one of the three method
     * icons is tapped.
     */
    private int payment = 1;//1Coin 2AliPay 3WxPay

    private WaitDialogUtil waitDialogUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    private ClubShopCarPresenter clubShopCarPresenter;
    private ShopCarPresenter shopCarPresenter;
    /**
     * Defaults to 3 when the extra is missing; it decides which presenter is cleared after payment
     * and whether an unpaid order is deleted on leaving.
     */
    private int payOrderType;//来自:1ClubPageShopCar跳转、2ShopCar、3OrderList
    /**
     * Set only on a success path, so leaving after payment never deletes the paid order.
     */
    private boolean isPaySuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_pay);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        waitDialogUtil = new WaitDialogUtil(this);
        clubShopCarPresenter = ClubShopCarPresenter.getInstance();
        shopCarPresenter = ShopCarPresenter.getInstance();
        Intent intent = getIntent();
        orderId = intent.getIntExtra("goods_order_id", 0);
        clubName = intent.getStringExtra("club_name");
        orderNumber = intent.getStringExtra("order_number");
        orderPrice = intent.getDoubleExtra("order_price", 0);
        payOrderType = intent.getIntExtra("pay_order_type", 3);
        initView();
        refreshView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on ACTION_DOWN and consumed by returning true, so the default back
        // handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Deletes only when a token is present, the order came from a cart (type 1 or 2) and
            // it is unpaid; for example a type 3 order from the order list is just closed and
            // kept.
            if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken()) && (payOrderType == 1 || payOrderType == 2) && !isPaySuccess) {
                deleteGoodsOrder();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void deleteGoodsOrder() {
        // Delete request with empty callbacks: the activity finishes without waiting, and a failed
        // delete goes unnoticed.
        RetrofitHttpTask.deleteGoodsOrder(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), orderId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean resultBean) {

            }

            @Override
            public void onError(Throwable e, String error) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        orderNumberView = findViewById(R.id.order_number);
        orderPriceView = findViewById(R.id.order_price);
        clubNameView = findViewById(R.id.club_name);
        payBtn = findViewById(R.id.pay_btn);
        btnPrice = findViewById(R.id.btn_price);
        coinPayBtn = findViewById(R.id.coin_pay_btn);
        wxPayBtn = findViewById(R.id.wx_pay_btn);
        aliPayBtn = findViewById(R.id.ali_pay_btn);
        // All five clickable views share onClick, which branches on the view id.
        actionbarBack.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        coinPayBtn.setOnClickListener(this);
        wxPayBtn.setOnClickListener(this);
        aliPayBtn.setOnClickListener(this);
    }

    private void refreshView() {
        clubNameView.setText(clubName);
        orderNumberView.setText("订单号：" + orderNumber);
        // The same formatted price appears on the order label and on the pay button.
        orderPriceView.setText("￥" + MyUtil.getTwoDecimal(orderPrice));
        btnPrice.setText("￥" + MyUtil.getTwoDecimal(orderPrice));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            // Same rule as onKeyDown, so the toolbar back and the hardware back behave alike.
            if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken()) && (payOrderType == 1 || payOrderType == 2) && !isPaySuccess) {
                deleteGoodsOrder();
            }
            finish();
        } else if (id == R.id.pay_btn) {
            payOrder();
        } else if (id == R.id.coin_pay_btn) {
            // Works like a radio group: the chosen icon gets ic_select_d and the other two
            // ic_select_u; only the payment value reaches the request.
            payment = 1;
            coinPayBtn.setImageResource(R.drawable.ic_select_d);
            wxPayBtn.setImageResource(R.drawable.ic_select_u);
            aliPayBtn.setImageResource(R.drawable.ic_select_u);
        } else if (id == R.id.ali_pay_btn) {
            payment = 2;
            aliPayBtn.setImageResource(R.drawable.ic_select_d);
            wxPayBtn.setImageResource(R.drawable.ic_select_u);
            coinPayBtn.setImageResource(R.drawable.ic_select_u);
        } else if (id == R.id.wx_pay_btn) {
            payment = 3;
            wxPayBtn.setImageResource(R.drawable.ic_select_d);
            aliPayBtn.setImageResource(R.drawable.ic_select_u);
            coinPayBtn.setImageResource(R.drawable.ic_select_u);
        }
    }

    private void payOrder() {
        // The progress dialog is cancelled in every server callback, but only while the activity
        // still exists.
        waitDialogUtil.showProgressDialog("");
        // One endpoint serves all three methods; the payment value decides which field of
        // GetOrderBean the server fills.
        RetrofitHttpTask.payGoodsCoin(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), orderId,
                payment, new RetrofitHttpTask.OnResponseListener<GetOrderBean>() {
                    @Override
                    public void onSuccess(final GetOrderBean resultBean) {
                        // If the activity is gone, all UI work and follow-up steps of the response
                        // are skipped, including cancelling the dialog.
                        if (ActivityCollector.isActivityExist(nowClass)) {
                            waitDialogUtil.cancelDialog();
                            // payTime is checked first, so a response that has it counts as paid
                            // even if the Alipay or WeChat fields are also set.
                            if (resultBean.payTime != null) {//CoinPay
                                MyToast.showText(GoodsOrderPayActivity.this, resource.getString(R.string.pay) + resource.getString(R.string.success));
                                isPaySuccess = true;
                                // The app-wide cart is reloaded whatever the origin type.
                                shopCarPresenter.getShopCar(sharePreferenceUtil.getUserId());
                                // Example: type 1 clears ClubShopCarPresenter and type 2 clears
                                // ShopCarPresenter, then both open the detail page with
                                // resultBean.orderId; type 3 only posts the event and opens no
                                // detail page.
                                if (payOrderType == 1) {
                                    clubShopCarPresenter.paySuccess();
                                    ActivityStartUtil.startGoodsOrderDetailActivity(GoodsOrderPayActivity.this, resultBean.orderId);
                                } else if (payOrderType == 2) {
                                    shopCarPresenter.paySuccess();
                                    ActivityStartUtil.startGoodsOrderDetailActivity(GoodsOrderPayActivity.this, resultBean.orderId);
                                } else if (payOrderType == 3) {
                                    EventBus.getDefault().post(new UnionOrderChange());
                                }
                                // Finishing after starting the detail page keeps this pay page off
                                // the back stack.
                                finish();
                            } else if (!TextUtils.isEmpty(resultBean.aliPay)) {//AliPay
                                // The server's aliPay string is handed to the SDK; the outcome
                                // comes back later as a status string in the callback.
                                AlipayUtils.pay(GoodsOrderPayActivity.this, resultBean.aliPay, new AlipayCallback() {
                                    @Override
                                    public void onAliPayResult(String resultStatus) {
                                        // Only a success status completes the order; any other
                                        // status leaves isPaySuccess false, so leaving later may
                                        // still delete the order.
                                        if (AlipayUtils.isSuccess(resultStatus)) {
                                            isPaySuccess = true;
                                            shopCarPresenter.getShopCar(sharePreferenceUtil.getUserId());
                                            if (payOrderType == 1) {
                                                clubShopCarPresenter.paySuccess();
                                                ActivityStartUtil.startGoodsOrderDetailActivity(GoodsOrderPayActivity.this, resultBean.orderId);
                                            } else if (payOrderType == 2) {
                                                shopCarPresenter.paySuccess();
                                                ActivityStartUtil.startGoodsOrderDetailActivity(GoodsOrderPayActivity.this, resultBean.orderId);
                                            } else if (payOrderType == 3) {
                                                EventBus.getDefault().post(new UnionOrderChange());
                                            }
                                            finish();
                                        }
                                        // Shown for every status, success included, with the text
                                        // chosen by AlipayUtils.transCode.
                                        MyToast.showText(GoodsOrderPayActivity.this, AlipayUtils.transCode(resultStatus));
                                    }
                                });
                            } else if (resultBean.wxPay != null) {//WxPay
                                // Server WeChat fields are copied one by one into the SDK's PayReq
                                // before WxpayUtils.pay sends it.
                                PayReq req = new PayReq();
                                req.appId = resultBean.wxPay.appid;
                                req.partnerId = resultBean.wxPay.partnerid;
                                req.nonceStr = resultBean.wxPay.noncestr;
                                req.sign = resultBean.wxPay.sign;
                                req.prepayId = resultBean.wxPay.prepayid;
                                req.packageValue = resultBean.wxPay.packageValue;
                                req.timeStamp = resultBean.wxPay.timestamp;
                                WxpayUtils.pay(GoodsOrderPayActivity.this, req, new WxpayUtils.OnPayCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // Same completion steps as the coin path, but without a
                                        // success toast.
                                        isPaySuccess = true;
                                        shopCarPresenter.getShopCar(sharePreferenceUtil.getUserId());
                                        if (payOrderType == 1) {
                                            clubShopCarPresenter.paySuccess();
                                            ActivityStartUtil.startGoodsOrderDetailActivity(GoodsOrderPayActivity.this, resultBean.orderId);
                                        } else if (payOrderType == 2) {
                                            shopCarPresenter.paySuccess();
                                            ActivityStartUtil.startGoodsOrderDetailActivity(GoodsOrderPayActivity.this, resultBean.orderId);
                                        } else if (payOrderType == 3) {
                                            EventBus.getDefault().post(new UnionOrderChange());
                                        }
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancelling keeps isPaySuccess false, so the order can
                                        // still be paid again or deleted on leaving.
                                        MyToast.showText(GoodsOrderPayActivity.this, "支付被取消");
                                    }

                                    @Override
                                    public void onError(int errCode) {
                                        // Two specific error codes get their own messages; every
                                        // other code shows the generic failure text.
                                        if (errCode == 101) {
                                            MyToast.showText(GoodsOrderPayActivity.this, "未安装微信");
                                        } else if (errCode == 102) {
                                            MyToast.showText(GoodsOrderPayActivity.this, "微信版本过旧");
                                        } else {
                                            MyToast.showText(GoodsOrderPayActivity.this, "支付失败");
                                        }
                                    }
                                });
                            } else {//有未知code
                                // None of the three result fields is set, so only a failure toast
                                // is shown and the order stays unpaid.
                                MyToast.showText(GoodsOrderPayActivity.this, resource.getString(R.string.pay) + resource.getString(R.string.failure));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, String error) {
                        if (ActivityCollector.isActivityExist(nowClass)) {
                            waitDialogUtil.cancelDialog();
                            // The error text from the callback is shown as is; the order and the
                            // selected method stay unchanged, so the user can retry.
                            MyToast.showText(GoodsOrderPayActivity.this, error);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (ActivityCollector.isActivityExist(nowClass)) {
                            waitDialogUtil.cancelDialog();
                            // A server failure message is shown directly, and the page stays open
                            // for another attempt.
                            MyToast.showText(GoodsOrderPayActivity.this, msg);
                        }
                    }
                });
    }
}
