/*
 * Shows the user's coin balance and a two-column grid of recharge packages, lets the user pick one
 * package and a payment channel, then asks the server for an order and hands it to Alipay or
 * WeChat Pay. onCreate builds the views and calls refreshData, which sends two independent
 * requests, user detail and package list, whose callbacks share refreshTag so the spinner and
 * loading view settle only after both have answered. The selected package is tracked twice, by
 * each RechargeBean's isCheck flag and by the index rechargeType; list loading and onItemClick
 * keep the two in step. A successful payment calls refreshData again so the balance reloads.
 */
package com.mirozo.app.me.coin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.HttpResultData.OrderBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.bean.RechargeBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.AlipayCallback;
import com.mirozo.app.utils.AlipayUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.WxpayUtils;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.SpaceItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的金币
 */
public class MeCoinActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Receives result.rmb from the user-detail request as the displayed balance.
     */
    private TextView coinOver;

    private ImageView actionbarBack;
    private TextView actionbarRight;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private GridRecyclerAdapter adapter;
    private List<RechargeBean> dataList = new ArrayList<>();

    private LoadingViewUtil loadingViewUtil;
    /**
     * Counts how many of refreshData's two requests have answered; the callback that brings it to
     * 2 ends the refresh and resets it to 0. Every change happens inside synchronized blocks on
     * the activity.
     */
    private int refreshTag;
    private Button coinBtn;
    /**
     * Index into dataList of the selected package, not a type code; it is set to 0 when a list
     * loads and to the tapped position in onItemClick.
     */
    private int rechargeType;
    /**
     * Changed only by the RadioGroup listener, so Alipay is requested unless the user picks the
     * WeChat option.
     */
    private int payType = 2;//2：支付宝 3：微信
    private WaitDialogUtil waitDialogUtil;
    private RadioGroup coinChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin);

        waitDialogUtil = new WaitDialogUtil(this);

        initView();
        initRecyclerView();
        // Shows the spinner before the first load; only refreshData's callbacks turn it off again.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Both requests start at once and finish in either order. Each of their six callbacks first
     * returns early if the activity is gone, then bumps refreshTag.
     */
    private void refreshData() {
        //请求 用户详情
        RetrofitHttpTask.getDetailMeData(
                SharePreferenceUtil.getInstance(this).getUserId(),
                SharePreferenceUtil.getInstance(this).getToken(),
                new RetrofitHttpTask.OnResponseListener<ResultUserBean>() {
                    @Override
                    public void onSuccess(ResultUserBean result) {
                        // A response can arrive after the screen has closed; this check skips
                        // touching views that no longer belong to a live activity.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }

                        coinOver.setText(result.rmb);

                        // Example: detail succeeds first (tag 1, nothing happens), then the list
                        // request fails (tag 2). The failure branch stops the spinner, shows the
                        // toast and switches to the error view, so the result of the later
                        // callback decides what the user sees.
                        synchronized (MeCoinActivity.this) {
                            refreshTag++;
                            if (refreshTag == 2) {
                                swipeRefreshLayout.setRefreshing(false);
                                refreshTag = 0;
                                loadingViewUtil.cancelLoadingDelay();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }

                        // Errors also count toward the two answers, so a failed request cannot
                        // leave the spinner running forever.
                        synchronized (MeCoinActivity.this) {
                            refreshTag++;
                            if (refreshTag == 2) {
                                swipeRefreshLayout.setRefreshing(false);
                                refreshTag = 0;
                                MyToast.showText(MeCoinActivity.this, msg);
                                loadingViewUtil.loadError();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }

                        synchronized (MeCoinActivity.this) {
                            refreshTag++;
                            if (refreshTag == 2) {
                                swipeRefreshLayout.setRefreshing(false);
                                refreshTag = 0;
                                MyToast.showText(MeCoinActivity.this, msg);
                                loadingViewUtil.loadError();
                            }
                        }
                    }
                });
        //请求 金币列表
        RetrofitHttpTask.getMeCoinList(new RetrofitHttpTask.OnResponseListener<List<RechargeBean>>() {
            @Override
            public void onSuccess(List<RechargeBean> list) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // Old packages are dropped first so a repeat refresh does not add duplicates.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                //获取数据成功
                if (list != null && list.size() > 0) {

                    dataList.addAll(list);

                    // The first package is preselected. On an empty list isCheck is never set and
                    // rechargeType keeps its old value, but onClick's size check keeps that index
                    // from being used.
                    dataList.get(0).isCheck = true;
                    //选中项与勾选状态保持一致
                    rechargeType = 0;
                }

                //更新列表
                adapter.setNewData(dataList);

                //充值按钮
                coinBtn.setClickable(true);

                synchronized (MeCoinActivity.this) {
                    refreshTag++;
                    if (refreshTag == 2) {
                        swipeRefreshLayout.setRefreshing(false);
                        refreshTag = 0;
                        loadingViewUtil.cancelLoadingDelay();
                    }
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                synchronized (MeCoinActivity.this) {
                    refreshTag++;
                    if (refreshTag == 2) {
                        swipeRefreshLayout.setRefreshing(false);
                        refreshTag = 0;
                        MyToast.showText(MeCoinActivity.this, msg);
                        loadingViewUtil.loadError();
                    }
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                synchronized (MeCoinActivity.this) {
                    refreshTag++;
                    if (refreshTag == 2) {
                        swipeRefreshLayout.setRefreshing(false);
                        refreshTag = 0;
                        MyToast.showText(MeCoinActivity.this, msg);
                        loadingViewUtil.loadError();
                    }
                }
            }
        });
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarRight = findViewById(R.id.actionbar_right);
        coinOver = findViewById(R.id.coin_over);
        coinChoose = findViewById(R.id.coin_choose);
        // Maps the two radio ids to the payType codes sent with the order request; any other id
        // leaves payType unchanged.
        coinChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.ali_pay) {
                    payType = 2;
                } else if (checkedId == R.id.wx_pay) {
                    payType = 3;
                }
            }
        });
        coinBtn = findViewById(R.id.coin_btn);

        actionbarRight.setOnClickListener(this);

        actionbarBack.setOnClickListener(this);
        coinBtn.setOnClickListener(this);

        //充值按钮
        coinBtn.setClickable(false);

        //加载view
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        // The loading view has its own action bar whose back button closes the screen, and it is
        // titled with the my_coin string.
        loadingViewUtil.setActionbar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, resource.getString(R.string.my_coin));
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Two columns; SpaceItemDecoration is given the 10dp gap and the same span count so the
        // spacing matches the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        //设置Item之间间隔样式
        recyclerView.addItemDecoration(new SpaceItemDecoration(
                MyUtil.dip2px(this, 10), 2));

        //刷新
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setProgressViewOffset(false, 100, 200);
        swipeRefreshLayout.setOnRefreshListener(this);

        //设置适配器
        adapter = new GridRecyclerAdapter(dataList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.actionbar_back) {
            finish();

        } else if (i == R.id.coin_btn) {
            // Without loaded packages a tap does nothing, because dataList.get(rechargeType) would
            // fail on an empty list.
            if (dataList.size() > 0) {
                // The progress dialog stays up until one of the order callbacks below closes it.
                waitDialogUtil.showProgressDialog("");
                //请求 获取订单
                RetrofitHttpTask.rechargeCoin(dataList.get(rechargeType).id,
                        SharePreferenceUtil.getInstance(this).getUserId(),
                        SharePreferenceUtil.getInstance(this).getUserId(),
                        1,
                        payType,
                        new RetrofitHttpTask.OnResponseListener<OrderBean>() {
                            @Override
                            public void onSuccess(OrderBean result) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }

                                // The dialog is closed before the payment SDK takes over the
                                // screen.
                                waitDialogUtil.cancelDialog();

                                payRecharge(result);
                            }

                            @Override
                            public void onError(Throwable e, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }

                                MyToast.showText(MeCoinActivity.this, msg);
                                waitDialogUtil.cancelDialog();
                            }

                            @Override
                            public void onFailure(int status, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }

                                MyToast.showText(MeCoinActivity.this, msg);
                                waitDialogUtil.cancelDialog();
                            }
                        });
            }

        } else if (i == R.id.actionbar_right) {
            // The action bar's right-hand text opens the coin history list.
            ActivityStartUtil.startActivity(this, CoinHistoryListActivity.class);
        }
    }

    /**
     * 支付
     *
     * @param result 订单
     */
    private void payRecharge(OrderBean result) {
        // The channel is chosen by what the order contains, not by payType: a non-empty aliPay
        // string wins, then a non-null wxPay object, otherwise a generic failure toast.
        if (!TextUtils.isEmpty(result.aliPay)) {//支付宝

            AlipayUtils.pay(MeCoinActivity.this, result.aliPay, new AlipayCallback() {
                @Override
                public void onAliPayResult(String info) {

                    //支付成功，刷新
                    if (AlipayUtils.isSuccess(info)) {
                        refreshData();
                    }

                    MyToast.showText(MeCoinActivity.this, AlipayUtils.transCode(info));
                }
            });
        } else if (result.wxPay != null) {//微信
            // Each field of the server's wxPay object is copied one to one into the WeChat SDK
            // request.
            PayReq request = new PayReq();
            request.appId = result.wxPay.appid;
            request.partnerId = result.wxPay.partnerid;
            request.nonceStr = result.wxPay.noncestr;
            request.sign = result.wxPay.sign;
            request.prepayId = result.wxPay.prepayid;
            request.packageValue = result.wxPay.packageValue;
            request.timeStamp = result.wxPay.timestamp;

            WxpayUtils.pay(MeCoinActivity.this, request, new WxpayUtils.OnPayCallback() {
                @Override
                public void onCancel() {
                    MyToast.showText(MeCoinActivity.this, "支付被取消");
                }

                @Override
                public void onSuccess() {
                    // WeChat success reloads the balance and package list without showing a toast.
                    refreshData();
                }

                @Override
                public void onError(int code) {
                    // WxpayUtils reports 101 and 102 with their own messages, "WeChat not
                    // installed" and "WeChat version too old"; every other code falls back to a
                    // generic payment failure.
                    if (code == 101) {
                        MyToast.showText(MeCoinActivity.this, "未安装微信");
                    } else if (code == 102) {
                        MyToast.showText(MeCoinActivity.this, "微信版本过旧");
                    } else {
                        MyToast.showText(MeCoinActivity.this, "支付失败");
                    }
                }
            });
        } else {
            MyToast.showText(this, resource.getString(R.string.pay) + resource.getString(R.string.failure));
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Clears the first checked package, then checks the tapped one. The loop can stop early
     * because at most one item is ever checked. Example: item 0 checked, tap item 2, then 0
     * becomes false, 2 becomes true and rechargeType becomes 2. Tapping the checked item clears it
     * and sets it again.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //刷新之前的状态
        for (int i = 0; i < dataList.size(); i++) {
            RechargeBean bean = dataList.get(i);
            if (bean.isCheck) {
                bean.isCheck = false;
                dataList.set(i, bean);
                break;
            }
        }
        //刷新当前的状态
        RechargeBean bean = dataList.get(position);
        bean.isCheck = true;
        dataList.set(position, bean);

        // Two cells change, the old and the new selection, so the whole grid is redrawn. This
        // adapter parameter is the same object as the field.
        adapter.notifyDataSetChanged();
        rechargeType = position;
    }

    /**
     * Binds each RechargeBean to an item_coin cell and reads the shared dataList passed to the
     * constructor.
     */
    private class GridRecyclerAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

        public GridRecyclerAdapter(List<RechargeBean> data) {
            super(R.layout.item_coin, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargeBean item) {
            // setGone with true makes the check mark visible and with false hides it, so only the
            // selected cell shows it.
            if (item.isCheck) {
                helper.setGone(R.id.coin_check, true);
            } else {
                helper.setGone(R.id.coin_check, false);
            }

            helper.setText(R.id.coin_num, item.title);
            // The price is shown as the package's rmb value with a yuan sign in front.
            helper.setText(R.id.coin_recharge, "￥" + item.rmb);
        }
    }
}
