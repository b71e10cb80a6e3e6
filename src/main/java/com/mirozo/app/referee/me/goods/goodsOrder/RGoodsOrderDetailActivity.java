/*
 * Shows one goods order on the referee side. It loads the order detail by id from the server,
 * fills a non-scrolling list with the order's goods, and sets the status text, refund section and
 * payment rows from an order state number. onCreate registers with EventBus, builds the views and
 * calls refreshData. refreshData also runs again on a load-error retry and on every
 * RefereeOrderChange event. Each successful load stores the response in orderBean and the state in
 * type, which setView and refundClick then read, so setView is only meaningful after a load has
 * succeeded.
 */
package com.mirozo.app.referee.me.goods.goodsOrder;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.event.goods.bean.GetOrderGoodsBean;
import com.mirozo.app.eventbus.order.RefereeOrderChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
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

public class RGoodsOrderDetailActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    //退款
    private LinearLayout refundLayout;
    private TextView refundReason;
    private TextView refundBtn;
    private ImageView clubImg;
    private TextView clubName;

    private TextView orderState;

    /**
     * Shown with a strike-through (set in initView) beside paidPrice, both formatted to two
     * decimals by setView.
     */
    private TextView originalPrice;
    private TextView paidPrice;

    private TextView orderNum;
    private TextView orderTime;
    private TextView payTime;
    private TextView payWay;

    /**
     * Label views paired with the value views below them; setView hides or shows each label
     * together with its value, so the payment rows vanish as a whole for unpaid orders.
     */
    private TextView orderNumText;
    private TextView orderTimeText;
    private TextView payTimeText;
    private TextView payWayText;

    private RecyclerView recyclerView;
    private LinearLayoutManager recyclerManager;
    private RecyclerAdapter adapter;
    /**
     * The same list instance is handed to the adapter, and refreshData clears and refills it in
     * place on every load.
     */
    private List<GetOrderGoodsBean> dataList = new ArrayList<>();

    private LoadingViewUtil loadingViewUtil;

    private ImageView actionbarBack;

    //数据
    private int orderId;
    /**
     * Last successful server response; it stays null until the first load succeeds, and a refund
     * agreement does not replace it.
     */
    private GetOrderBean orderBean;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Order state from MyUtil.getOrderState, read by setView (values 1 to 6) and by refundClick,
     * which only acts when it is 3.
     */
    private int type;

    private WaitDialogUtil waitDialogUtil;

    /**
     * Whether the goods list currently shows at full height; it is flipped by each goods_more
     * click and is reset to false when refreshData clips the list to three rows.
     */
    private boolean isExpand=false;
    private RoundTextView goodsMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referee_order_detail);
        EventBus.getDefault().register(this);
        waitDialogUtil = new WaitDialogUtil(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        // Falls back to 0 when the extra is missing, and that 0 is still sent in the detail
        // request.
        orderId = getIntent().getIntExtra("goods_order_id", 0);
        // Tapping the error view retries the same detail request.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        initView();
        initRecyclerView();
        refreshData();
    }

    /**
     * Any RefereeOrderChange posted while this screen is registered triggers a full reload;
     * delivery on the main thread lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefresh(RefereeOrderChange msg) {
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops delivering to, and holding, a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
    }

    private void initView() {
        actionbarBack =  findViewById(R.id.actionbar_back);
        goodsMore=findViewById(R.id.goods_more);

        refundLayout = findViewById(R.id.refund_layout);

        orderState =  findViewById(R.id.order_state);
        clubImg =  findViewById(R.id.club_img);
        clubName =  findViewById(R.id.club_name);
        refundLayout =  findViewById(R.id.refund_layout);
        refundBtn = findViewById(R.id.refund_btn);
        refundReason =  findViewById(R.id.refund_reason);
        refundBtn.setOnClickListener(this);

        orderNumText = findViewById(R.id.order_num_text);
        orderNum =  findViewById(R.id.order_num);
        orderTimeText = findViewById(R.id.order_time_text);
        orderTime =  findViewById(R.id.order_time);
        payTimeText = findViewById(R.id.pay_time_text);
        payTime =  findViewById(R.id.pay_time);
        payWayText = findViewById(R.id.pay_way_text);
        payWay =  findViewById(R.id.pay_way);

        originalPrice =  findViewById(R.id.original_price);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paidPrice = findViewById(R.id.paid_price);

        goodsMore.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The list never scrolls itself, so it sits inside the page's scrolling and its visible
        // height is controlled only by the layout params set in refreshData and onClick.
        recyclerManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() { //禁止RecyclerView能竖直滚动
                return false;
            }
        };
        // Stops item views from taking focus.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Adds a 7dp white gap per item; the collapsed-height sum in refreshData and onClick
        // counts this same 7dp.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 7), resource.getColor(R.color.white), 0, false));
        recyclerView.setLayoutManager(recyclerManager);
        // Lets scroll gestures go to the enclosing container instead of the list.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new RecyclerAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }

    private void refreshData() {
        // Sends the stored user id and token with orderId; each callback ends by either hiding the
        // loading view or putting it into its error state.
        RetrofitHttpTask.getGoodsOrderDetail(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), orderId, 0, new RetrofitHttpTask.OnResponseListener<GetOrderBean>() {
            @Override
            public void onSuccess(GetOrderBean result) {
                // The response can arrive after the activity has closed; returning early avoids
                // updating views of a dead screen.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                orderBean = result;

                // Clearing before addAll keeps repeated refreshes from duplicating goods rows.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (orderBean != null) {
                    // An order that comes back with no goods is treated like a failed load, and
                    // setView is not called.
                    if (orderBean.goods != null && orderBean.goods.size() > 0) {
                        dataList.addAll(orderBean.goods);
                        adapter.setNewData(dataList);

                        // More than three goods: the list is clipped to three rows, 3×80dp plus
                        // 3×7dp gaps (each dp value converted separately, 261dp in total), and
                        // goods_more is shown so the user can expand it.
                        if (dataList.size() > 3) {
                            goodsMore.setVisibility(View.VISIBLE);
                            goodsMore.setText("点击展开");
                            isExpand=false;
                            RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    MyUtil.dip2px(RGoodsOrderDetailActivity.this,80)*3+ MyUtil.dip2px(RGoodsOrderDetailActivity.this,7)*3);
                            recyclerView.setLayoutParams(layoutParams);
                        } else {
                            goodsMore.setVisibility(View.GONE);
                            // Three or fewer goods fit completely, so the list wraps its content
                            // and the expand control is hidden.
                            RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            recyclerView.setLayoutParams(layoutParams);
                        }

                        // The state is derived from the whole result before setView runs, because
                        // setView switches on it.
                        type = MyUtil.getOrderState(result);
                        setView();
                        loadingViewUtil.cancelLoadingDelay();
                    } else {
                        loadingViewUtil.loadError();
                    }
                } else {
                    loadingViewUtil.loadError();
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(RGoodsOrderDetailActivity.this, msg);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(RGoodsOrderDetailActivity.this, msg);
                loadingViewUtil.loadError();
            }
        });
    }

    /**
     * Fills the header, prices and order rows from orderBean, then switches on type to set the
     * status text and which refund and payment views show. It expects paidPrice and originalPrice
     * to be non-null, since doubleValue is called on both.
     */
    private void setView() {
        MyUtil.setAvatar(getApplicationContext(), orderBean.userPhoto, clubImg);
        clubName.setText(orderBean.userName);

        paidPrice.setText("￥" + MyUtil.getTwoDecimal(orderBean.paidPrice.doubleValue()));
        originalPrice.setText("￥" + MyUtil.getTwoDecimal(orderBean.originalPrice.doubleValue()));

        orderNum.setText(orderBean.outTradeNo);
        orderTime.setText(orderBean.createTime);
        // A type outside 1 to 6 matches no case, so the status text and visibilities keep whatever
        // they were before.
        switch (type) {
            case 1:
                // Unpaid orders split on timeOut: a timed-out order reads as closed, otherwise as
                // awaiting payment.
                if (orderBean.timeOut) {
                    orderState.setText("订单已关闭");
                } else {
                    orderState.setText("订单待付款");
                }
                // Nothing has been paid yet, so the refund section and both payment rows are
                // hidden.
                refundLayout.setVisibility(View.GONE);
                payTimeText.setVisibility(View.GONE);
                payWayText.setVisibility(View.GONE);
                payTime.setVisibility(View.GONE);
                payWay.setVisibility(View.GONE);
                break;
            case 2:
                orderState.setText("订单待结算");
                refundLayout.setVisibility(View.GONE);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
            case 3:
                // State 3 is the only one that shows the refund button, which leads to
                // refundClick.
                orderState.setText("订单退款中");
                refundLayout.setVisibility(View.VISIBLE);
                refundBtn.setVisibility(View.VISIBLE);
                refundReason.setText(orderBean.refundReason);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
            case 4:
                orderState.setText("订单已退款");
                refundLayout.setVisibility(View.VISIBLE);
                // Already refunded: the reason stays visible but the button is hidden, so the
                // refund cannot be agreed to again.
                refundBtn.setVisibility(View.GONE);
                refundReason.setText(orderBean.refundReason);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
            case 5:
                orderState.setText("订单待评价");
                refundLayout.setVisibility(View.GONE);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
            case 6:
                orderState.setText("订单已完成");
                refundLayout.setVisibility(View.GONE);
                payTimeText.setVisibility(View.VISIBLE);
                payWayText.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                payTime.setText(orderBean.payTime);
                payWay.setText(MyUtil.getPayWay(this, orderBean.payment));
                break;
        }
    }

    /**
     * Asks for confirmation and, if confirmed, sends the refund agreement. Any type other than 3
     * makes the click do nothing.
     */
    private void refundClick() {
        if (type == 3) {
            final CustomDialog dialog = new CustomDialog(this, R.style.dialog);
            dialog.setTitle("提示")
                    .setContent("是否同意退款？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // The progress dialog opened here is closed in every callback branch
                            // below, but only while the activity still exists.
                            waitDialogUtil.showProgressDialog("");
                            RetrofitHttpTask.agreeGoodsOrderRefund(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),orderId , new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                @Override
                                public void onSuccess(BaseResultBean result) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                        return;
                                    }
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(RGoodsOrderDetailActivity.this, "已同意");
                                    // On success the state is moved to refunded locally and the
                                    // screen is redrawn from the existing orderBean rather than
                                    // refetched, so the pay time, payment and reason come from the
                                    // earlier load.
                                    type = 4;
                                    setView();
                                }

                                @Override
                                public void onError(Throwable e, String msg) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                        return;
                                    }
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(RGoodsOrderDetailActivity.this, msg);
                                }

                                @Override
                                public void onFailure(int status, String msg) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                        return;
                                    }
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(RGoodsOrderDetailActivity.this, msg);
                                }
                            });
                            // The confirmation dialog closes as soon as the request is sent,
                            // without waiting for the result.
                            dialog.cancel();
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {

                }
            }).show();
            // Applied after show, letting a tap outside dismiss the confirmation.
            dialog.setCancelOutside(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.refund_btn) {
            refundClick();
        } else if (id == R.id.goods_more) {
            // Expanded goes back to the clipped three-row height; collapsed goes to the full
            // wrap-content height. The button text always names the next action.
            if(isExpand){//已经展开,进行收起操作
                goodsMore.setText("点击展开");
                isExpand=false;
                // Same 261dp three-row height as the initial clipped layout in refreshData.
                RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        MyUtil.dip2px(RGoodsOrderDetailActivity.this,80)*3+ MyUtil.dip2px(RGoodsOrderDetailActivity.this,7)*3);
                recyclerView.setLayoutParams(layoutParams);
            }else{
                goodsMore.setText("点击收起");
                isExpand=true;
                RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                recyclerView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Binds each GetOrderGoodsBean to an item_order_good row; the rows come from the activity's
     * dataList.
     */
    public class RecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean, BaseViewHolder> {

        public RecyclerAdapter(List<GetOrderGoodsBean> data) {
            super(R.layout.item_order_good, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOrderGoodsBean item) {
            // Registers select_good_img for the adapter's item-child click callbacks.
            helper.addOnClickListener(R.id.select_good_img);
            // Uses the first media entry's path as the goods picture, and an empty path when the
            // goods has no media.
            if (item.media != null && item.media.size() > 0) {
                MyUtil.setImageSquare(mContext.getApplicationContext(), item.media.get(0).path, helper.<ImageView>getView(R.id.goods_img));
            } else {
                MyUtil.setImageSquare(mContext, "", helper.<ImageView>getView(R.id.goods_img));
            }
            helper.setText(R.id.goods_type, item.goodsTagName);
            helper.setText(R.id.goods_schedules_name, item.scheduleName);
            helper.setText(R.id.goods_name, item.goodsName);
            // The unit price is formatted to two decimals with a yuan sign, matching the order
            // totals in setView.
            helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.unitPrice));
            helper.setText(R.id.goods_num, "数量：" + item.num);
        }
    }
}
