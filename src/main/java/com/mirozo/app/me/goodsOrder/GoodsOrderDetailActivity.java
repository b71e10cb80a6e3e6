/*
 * Shows the details of one goods order and offers the action that fits its current state. onCreate
 * reads the order id from the intent, builds the views and the non-scrolling goods list, then
 * calls refreshData. A successful load stores orderBean, refills dataList, recomputes type with
 * MyUtil.getOrderState and runs setView, which switches on type to decide which rows and buttons
 * appear. The settle and cancel-refund actions post UnionOrderChange after a successful request,
 * and this activity receives that event in onOrderListRefresh and reloads itself. orderBean stays
 * null until the first successful load, so the click handlers that read it expect a load to have
 * finished.
 */
package com.mirozo.app.me.goodsOrder;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.king.zxing.util.CodeUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.event.goods.bean.GetOrderGoodsBean;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户订单详情页面
 */

public class GoodsOrderDetailActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    
    /**
     * Read from the "goods_order_id" extra, defaulting to 0, and sent with every request this
     * screen makes: load, refund, cancel refund, pay and evaluate.
     */
    private int orderId;
    /**
     * Starts from the "order_type" extra but is overwritten by MyUtil.getOrderState on every
     * successful load, before setView runs. Both setView and settleClick switch on it, using the
     * values 1 to 6 that are labelled in setView.
     */
    private int type;
    
    private ImageView actionbarBack;
    private RoundTextView goodsMore;
    private TextView refundReason;
    private TextView cancelRefundBtn;
    private TextView orderState;
    private ImageView qrCode;
    private TextView codeState;
    
    private ImageView clubImg;
    private TextView clubName;   //门店名称
    private TextView orderNumText;
    private TextView orderNum;
    private TextView orderTimeText;
    private TextView orderTime;
    private TextView payTimeText;
    private TextView payTime;
    private TextView payWayText;
    private TextView payWay;
    private TextView originalPrice;
    private TextView paidPrice;
    private TextView countTime;
    private TextView settleBtn;
    private LinearLayout callClub;
    
    private RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    private LinearLayoutManager recyclerManager;
    
    private SharePreferenceUtil sharePreferenceUtil;
    private LoadingViewUtil loadingViewUtil;
    private WaitDialogUtil waitDialogUtil;
    
    private LinearLayout refundLayout;
    private LinearLayout passwordLayout;
    private TextView password;
    
    /**
     * false means the goods list is capped at three rows. The goods_more click flips it and swaps
     * the list height between the capped value and wrap_content.
     */
    private boolean isExpand = false; //是否展开订单
    /**
     * null until the first successful load. After that it is replaced by each reload result,
     * including a null result.
     */
    private GetOrderBean orderBean;
    /**
     * The same list instance is handed to the adapter in initRecyclerView. refreshData clears and
     * refills it in place, so the adapter and this field always share one list.
     */
    private List<GetOrderGoodsBean> dataList = new ArrayList<GetOrderGoodsBean>();
    
    /**
     * Holds the QR code built in the "to be used" state. Each reload in that state builds a new
     * one.
     */
    private Bitmap bitmap;
    
    /**
     * Created on the first refund request and reused after that. init is called again on every
     * use, so the prefilled reason comes from the current orderBean.
     */
    private EditDialog editDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order_detail);
        //注册订阅者
        EventBus.getDefault().register(this);
        waitDialogUtil = new WaitDialogUtil(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        Intent intent = getIntent();
        orderId = intent.getIntExtra("goods_order_id", 0);
        type = intent.getIntExtra("order_type", 0);
        // Clicking the loading view's error state calls refreshData again, so a failed or empty
        // load can be retried from the same screen.
        loadingViewUtil = new LoadingViewUtil(this,
                new LoadingViewUtil.OnLoadErrorClickListener() {
                    @Override
                    public void OnLoadErrorClick() {
                        refreshData();
                    }
                });
        // Views and the adapter must exist before refreshData is called, because its success
        // callback writes to them and calls adapter.setNewData.
        initView();
        initRecyclerView();
        refreshData();
    }
    
    /**
     * 订单改变时刷新订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefresh(UnionOrderChange msg) {
        // Any UnionOrderChange triggers a full reload, including the events this screen posts
        // itself after a refund request or a withdrawal. Delivery on the main thread lets the
        // callback touch views.
        refreshData();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and keep calling onOrderListRefresh on it.
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
    }
    
    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        goodsMore = findViewById(R.id.goods_more);
        
        refundLayout = findViewById(R.id.refund_layout);
        refundReason = findViewById(R.id.refund_reason);
        cancelRefundBtn = findViewById(R.id.cancel_refund_btn);
        
        passwordLayout = findViewById(R.id.password_layout);
        orderState = findViewById(R.id.order_state);
        qrCode = findViewById(R.id.qr_code);
        password = findViewById(R.id.password);
        codeState = findViewById(R.id.code_state);
        
        clubImg = findViewById(R.id.club_img);
        clubName = findViewById(R.id.club_name);
        orderNumText = findViewById(R.id.order_num_text);
        orderNum = findViewById(R.id.order_num);
        orderTimeText = findViewById(R.id.order_time_text);
        orderTime = findViewById(R.id.order_time);
        payTimeText = findViewById(R.id.pay_time_text);
        payTime = findViewById(R.id.pay_time);
        payWayText = findViewById(R.id.pay_way_text);
        payWay = findViewById(R.id.pay_way);
        originalPrice = findViewById(R.id.original_price);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        paidPrice = findViewById(R.id.paid_price);
        settleBtn = findViewById(R.id.settle_btn);
        countTime = findViewById(R.id.count_time);
        callClub = findViewById(R.id.call_club);
        
        // All five clickable views share onClick, which tells them apart by view id.
        goodsMore.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        settleBtn.setOnClickListener(this);
        callClub.setOnClickListener(this);
        cancelRefundBtn.setOnClickListener(this);
    }
    
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Vertical scrolling is turned off, so the list never scrolls inside the page. Only its
        // layout height decides how many goods are visible, and refreshData and the goods_more
        // toggle set that height.
        recyclerManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滚动
                return false;
            }
        };
        //阻止子View获取焦点
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Adds a white 7dp gap between items. The collapsed-height formula in refreshData and
        // onClick adds three of these gaps to three 80dp rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 7), resource.getColor(R.color.white),
                0, false));
        //设置布局管理器
        recyclerView.setLayoutManager(recyclerManager);
        //禁止嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new RecyclerAdapter(dataList);
        //设置Adapter
        recyclerView.setAdapter(adapter);
    }
    
    private void refreshData() {
        // The literal 0 is passed through unchanged. Each callback first checks
        // ActivityCollector.isActivityExist(nowClass), because the response can arrive after the
        // screen has closed, and then it must not touch views.
        RetrofitHttpTask.getGoodsOrderDetail(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                orderId, 0, new RetrofitHttpTask.OnResponseListener<GetOrderBean>() {
                    @Override
                    public void onSuccess(GetOrderBean result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // Assigned before the null check, so a null result also clears the
                        // previous orderBean.
                        orderBean = result;
                        // Clearing first keeps a reload from appending a second copy of the goods.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (null != orderBean) {
                            // An order with a null or empty goods list is treated like a failed
                            // load. setView is skipped, so the state views keep whatever an
                            // earlier load put in them.
                            if (null != orderBean.goods && orderBean.goods.size() > 0) {
                                dataList.addAll(orderBean.goods);
                                adapter.setNewData(dataList);
                                //超过3个商品时限制列表高度
                                if (dataList.size() > 3) {
                                    // More than three goods: the height is 3 × dip2px(80) + 3 ×
                                    // dip2px(7), room for three 80dp rows and their 7dp gaps, and
                                    // the toggle becomes visible. For example, four goods give
                                    // that capped height, and the fourth is shown only after
                                    // expanding.
                                    goodsMore.setVisibility(View.VISIBLE);
                                    goodsMore.setText("点击展开");
                                    isExpand = false;
                                    RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            MyUtil.dip2px(GoodsOrderDetailActivity.this, 80) * 3 +
                                                    MyUtil.dip2px(GoodsOrderDetailActivity.this, 7) * 3);
                                    recyclerView.setLayoutParams(rlps);
                                } else {
                                    // Three or fewer goods fit, so the toggle is hidden and the
                                    // list wraps its content.
                                    goodsMore.setVisibility(View.GONE);
                                    RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    recyclerView.setLayoutParams(rlps);
                                }
                                // The state sent in the intent is replaced here. Because setView
                                // runs only after this line, the views always match the state the
                                // server reports.
                                type = MyUtil.getOrderState(result);
                                setView();
                                //取消延时加载
                                loadingViewUtil.cancelLoadingDelay();
                            } else {
                                //无数据
                                loadingViewUtil.loadError();
                            }
                        } else {
                            //无数据
                            loadingViewUtil.loadError();
                        }
                    }
                    
                    @Override
                    public void onError(Throwable e, String msg) {
                        // Errors and failures behave the same way: a toast with the message, then
                        // the error view, whose click retries the load.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(GoodsOrderDetailActivity.this, msg);
                        loadingViewUtil.loadError();
                    }
                    
                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(GoodsOrderDetailActivity.this, msg);
                        loadingViewUtil.loadError();
                    }
                });
    }
    
    /**
     * Expects a non-null orderBean, which refreshData ensures before calling it. paidPrice and
     * originalPrice are unboxed with doubleValue, so the server must send both, and both are shown
     * with two decimals.
     */
    private void setView() {
        //图片
        MyUtil.setImageWithErrorEmpty(getApplicationContext(), orderBean.clubPhoto,
                clubImg, R.mipmap.load_default_s, R.mipmap.load_empty_s);
        clubName.setText(orderBean.clubName);
        paidPrice.setText("￥" + MyUtil.getTwoDecimal(orderBean.paidPrice.doubleValue()));
        originalPrice.setText("￥" + MyUtil.getTwoDecimal(orderBean.originalPrice.doubleValue()));
        orderNum.setText(orderBean.outTradeNo);
        orderTime.setText(orderBean.createTime);
        // Each case sets the visibility of the shared refund, code and payment rows itself,
        // because a reload can move the order from one state to another while the views keep their
        // old settings.
        switch (type) {
            //待支付
            case 1: {
                // An unpaid order whose timeOut flag is set is shown as closed, and the pay button
                // is hidden, so no payment can be started from it.
                if (orderBean.timeOut) {
                    //已关闭
                    countTime.setVisibility(View.GONE);
                    orderState.setText("订单已关闭");
                    settleBtn.setVisibility(View.GONE);
                } else {
                    //待支付
                    countTime.setVisibility(View.VISIBLE);
                    orderState.setText("订单待付款");
                    // The button label uses paidPrice's own string form rather than getTwoDecimal,
                    // so it can be formatted differently from the paid-price text above.
                    settleBtn.setText("￥" + orderBean.paidPrice + "  去支付");
                    settleBtn.setVisibility(View.VISIBLE);
                }
                refundLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                payTimeText.setVisibility(View.GONE);
                payWayText.setVisibility(View.GONE);
                payTime.setVisibility(View.GONE);
                payWay.setVisibility(View.GONE);
                break;
            }
            //待使用
            case 2: {
                orderState.setText("订单待使用");
                settleBtn.setText("我要退款");
                settleBtn.setVisibility(View.VISIBLE);
                refundLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.VISIBLE);
                // The redemption code is shown as text and also encoded into the QR image below.
                password.setText(orderBean.code);
                codeState.setText("待使用");
                //生成二维码, 二维码的中间嵌入应用图标
                bitmap = CodeUtils.createQRCode(MyUtil.getOrderCode(orderBean.orderId, orderBean.code),
                        (screenWidth - MyUtil.dip2px(this, 150)), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                // The QR content comes from MyUtil.getOrderCode(orderId, code). Its size is
                // screenWidth minus dip2px(150), and the launcher icon is drawn in its centre.
                qrCode.setImageBitmap(bitmap);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                // MyUtil.getPayWay turns the order's payment value into the label shown.
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
            }
            //退款中
            case 3: {
                orderState.setText("订单退款中");
                settleBtn.setVisibility(View.GONE);
                refundLayout.setVisibility(View.VISIBLE);
                // This case leaves cancelRefundBtn as the layout sets it, so the user can withdraw
                // a pending refund. The refunded state hides that button.
                refundReason.setText(orderBean.refundReason);
                passwordLayout.setVisibility(View.GONE);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
            }
            //已退款
            case 4: {
                orderState.setText("订单已退款");
                settleBtn.setVisibility(View.GONE);
                refundLayout.setVisibility(View.VISIBLE);
                // Once the refund is done, it can no longer be withdrawn, so the withdraw button
                // is hidden.
                cancelRefundBtn.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                refundReason.setText(orderBean.refundReason);
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
            }
            //待评价
            case 5: {
                orderState.setText("订单待评价");
                settleBtn.setText("去评价");
                settleBtn.setVisibility(View.VISIBLE);
                refundLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.VISIBLE);
                password.setText(orderBean.code);
                // A used code gets the tips colour and its QR image is hidden, since it can no
                // longer be scanned for redemption.
                codeState.setText("已使用");
                codeState.setTextColor(resource.getColor(R.color.colorTextTips));
                qrCode.setVisibility(View.GONE);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
            }
            //已完成
            case 6: {
                orderState.setText("订单已完成");
                // A finished order has no follow-up action, so the settle button is hidden.
                settleBtn.setVisibility(View.GONE);
                refundLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.VISIBLE);
                password.setText(orderBean.code);
                codeState.setText("已使用");
                codeState.setTextColor(resource.getColor(R.color.colorTextTips));
                qrCode.setVisibility(View.GONE);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
            }
            // For any other state, only the common fields set above the switch are updated.
            default:
                break;
        }
    }
    
    private void settleClick() {
        // Only states 1, 2 and 5 have an action, matching the states in which setView shows the
        // settle button. State 1 opens the payment screen with the order's id, club name, trade
        // number, paid price and the literal 3.
        switch (type) {
            //待支付 去支付
            case 1: {
                //去支付
                ActivityStartUtil.startGoodsOrderPayActivity(this, orderId, orderBean.clubName,
                        orderBean.outTradeNo, orderBean.paidPrice, 3);
                break;
            }
            //待使用
            case 2: {
                // The dialog is built once and reused on later refund requests.
                if (editDialog == null) {
                    editDialog = new EditDialog(this, getLayoutInflater());
                }
                // The dialog is prefilled with the order's current refundReason and uses
                // multi-line input.
                editDialog
                        .init(resource.getString(R.string.refund_reason), orderBean.refundReason,
                                resource.getString(R.string.edit_refund_reason_hint), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                                100, new EditDialog.OnEditDialogCallBack() {
                                    @Override
                                    public void onSure(DialogInterface dialog, String text) {
                                        // Empty text only shows a toast. dialog.cancel is reached
                                        // only on the other branch, so the dialog stays open for
                                        // another try.
                                        if (TextUtils.isEmpty(text)) {
                                            MyToast.showText(GoodsOrderDetailActivity.this, resource.getString(R.string.no_content_empty));
                                        } else {
                                            // A progress dialog is shown before the request. Every
                                            // callback closes it, unless the activity is already
                                            // gone.
                                            waitDialogUtil.showProgressDialog("申请退款中...");
                                            RetrofitHttpTask.applyOrderRefund(SharePreferenceUtil.getInstance(GoodsOrderDetailActivity.this).getUserId(),
                                                    SharePreferenceUtil.getInstance(GoodsOrderDetailActivity.this).getToken(),
                                                    orderId, text, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                                        @Override
                                                        public void onSuccess(BaseResultBean result) {
                                                            //通知订单变化
                                                            EventBus.getDefault().post(new UnionOrderChange());
                                                            // The change event is posted before the existence
                                                            // check, so subscribers reload even if this screen
                                                            // has closed. While the screen is open, it reloads
                                                            // itself through onOrderListRefresh.
                                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                                return;
                                                            }
                                                            waitDialogUtil.cancelDialog();
                                                            MyToast.showText(GoodsOrderDetailActivity.this, "已申请，等待审核");
                                                        }
                                                        
                                                        @Override
                                                        public void onError(Throwable e, String msg) {
                                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                                return;
                                                            }
                                                            waitDialogUtil.cancelDialog();
                                                            MyToast.showText(GoodsOrderDetailActivity.this, msg);
                                                        }
                                                        
                                                        @Override
                                                        public void onFailure(int status, String msg) {
                                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                                return;
                                                            }
                                                            waitDialogUtil.cancelDialog();
                                                            MyToast.showText(GoodsOrderDetailActivity.this, msg);
                                                        }
                                                    });
                                            // The edit dialog closes as soon as the request is
                                            // sent. The outcome is reported later through a toast.
                                            dialog.cancel();
                                        }
                                    }
                                }).show();
                break;
            }
            //待评价 去评价
            case 5: {
                //跳转到发送评价页面
                ActivityStartUtil.startPutGoodsEvaluateActivity(this, orderId);
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public void onClick(View view) {
        // Dispatches by view id to back, withdraw refund, expand or collapse the list, the settle
        // action and calling the club.
        int id = view.getId();
        if (id == R.id.actionbar_back) {
            //返回
            finish();
        } else if (id == R.id.cancel_refund_btn) {
            //撤销申请
            CustomDialog dialog = new CustomDialog(this, R.style.dialog);
            // Withdrawing a refund needs confirmation. On confirm, deleteUserGoodsRefund is sent
            // for this order, and the negative button does nothing except close the dialog.
            dialog.setTitle("提示").setContent("是否撤销申请？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            waitDialogUtil.showProgressDialog("");
                            RetrofitHttpTask.deleteUserGoodsRefund(sharePreferenceUtil.getUserId(),
                                    sharePreferenceUtil.getToken(), orderId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                        @Override
                                        public void onSuccess(BaseResultBean dataResult) {
                                            //通知订单变化
                                            EventBus.getDefault().post(new UnionOrderChange());
                                            // Success shows no toast. The UnionOrderChange posted
                                            // above makes this screen reload, and the new state
                                            // updates the views.
                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                return;
                                            }
                                            waitDialogUtil.cancelDialog();
                                        }
                                        
                                        @Override
                                        public void onError(Throwable e, String msg) {
                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                return;
                                            }
                                            MyToast.showText(GoodsOrderDetailActivity.this, msg);
                                            waitDialogUtil.cancelDialog();
                                        }
                                        
                                        @Override
                                        public void onFailure(int status, String msg) {
                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                return;
                                            }
                                            MyToast.showText(GoodsOrderDetailActivity.this, msg);
                                            waitDialogUtil.cancelDialog();
                                        }
                                    });
                            // The confirmation closes right after the request is sent, without
                            // waiting for the response.
                            dialog.cancel();
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {
                
                }
            }).show();
            // Called after show, so tapping outside the dialog also dismisses it.
            dialog.setCancelOutside(true);
        } else if (id == R.id.goods_more) {
            //展开更多
            if (isExpand) {
                // Collapsing reapplies the same three-row height that refreshData uses when there
                // are more than three goods.
                goodsMore.setText("点击展开");
                isExpand = false;
                RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        MyUtil.dip2px(GoodsOrderDetailActivity.this, 80) * 3 +
                                MyUtil.dip2px(GoodsOrderDetailActivity.this, 7) * 3);
                recyclerView.setLayoutParams(rlps);
            } else {
                goodsMore.setText("点击收起");
                isExpand = true;
                // Expanding lets the list wrap its content. Because the list never scrolls, every
                // item becomes visible in the page.
                RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(rlps);
            }
        } else if (id == R.id.settle_btn) {
            settleClick();
        } else if (id == R.id.call_club) {
            // Reads orderBean, so it expects a load to have finished. An empty phone number shows
            // a toast instead of the dialog.
            if (!TextUtils.isEmpty(orderBean.tel)) {
                CustomDialog dialog = new CustomDialog(this, R.style.dialog);
                dialog.setTitle("提示").setContent("拨打" + orderBean.tel + resource.getString(R.string.phone_tip))
                        .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                // ACTION_CALL dials straight away rather than opening the dialer.
                                // The number is trimmed before it goes into the tel URI.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderBean.tel.trim()));
                                // The call starts only when requestAllPermission, using request
                                // code 1001, returns true. Otherwise this click does not start the
                                // call.
                                if (new PermissionsUtil().requestAllPermission(GoodsOrderDetailActivity.this, ValueBean.GET_PHONE_PERMISSION_REQUEST, Manifest.permission.CALL_PHONE)) {
                                    startActivity(intent);
                                }
                                dialog.cancel();
                            }
                        }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    
                    }
                }).show();
                dialog.setCancelOutside(true);
            } else {
                MyToast.showText(this, "该俱乐部没有联系电话");
            }
        }
    }
    
    /**
     * The adapter's child-click callback has an empty body here.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    
    }
    
    /**
     * Binds each GetOrderGoodsBean to one item_order_good row in the goods list.
     */
    public class RecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean, BaseViewHolder> {
        
        public RecyclerAdapter(List<GetOrderGoodsBean> data) {
            super(R.layout.item_order_good, data);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, GetOrderGoodsBean item) {
            // Registers select_good_img as a clickable child of each row.
            helper.addOnClickListener(R.id.select_good_img);
            // Only the first media entry's path is used for the image. With no media, an empty
            // path is passed to setImageSquare.
            if (null != item.media && item.media.size() > 0) {
                MyUtil.setImageSquare(mContext.getApplicationContext(), item.media.get(0).path,
                        (ImageView) helper.getView(R.id.goods_img));
            } else {
                MyUtil.setImageSquare(mContext, "", (ImageView) helper.getView(R.id.goods_img));
            }
            helper.setText(R.id.goods_type, item.goodsTagName);
            helper.setText(R.id.goods_schedules_name, item.scheduleName);
            helper.setText(R.id.goods_name, item.goodsName);
            // Unit price is shown with two decimals and the quantity with a label. Both are values
            // for one order line, not line totals.
            helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.unitPrice));
            helper.setText(R.id.goods_num, "数量：" + item.num);
        }
    }
}
