/*
 * Shows the club's goods list for the referee side and lets the user open, edit, reschedule or
 * take goods off sale. onCreate builds the views, then starts refreshData, which fetches the list
 * for the stored club id and refills dataList, the same list the GoodsAdapter was created over, so
 * click positions index straight into it. Pull-to-refresh and a tap on the load-error view both
 * re-run refreshData. Taking an item off sale goes through a confirm dialog, a wait dialog and a
 * network call, and on success removes only that row instead of reloading. The four header buttons
 * each open a separate screen.
 */
package com.mirozo.app.referee.me.goods;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.referee.me.goods.goodsOrder.RefereeGoodsOrderActivity;
import com.mirozo.app.referee.me.goods.issueGood.IssueSelectTagActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanOrderQRcodeActivity;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

//裁判端商品中心
public class RefereeGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private ImageView actionbarBack;//返回
    private TextView actionbarTitle;//标题

    private TextView issueBtn;//发布商品
    private TextView orderBtn;//商品订单
    private TextView alreadyRemoveBtn;//已下架
    private TextView scanBtn;//扫描订单二维码
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private GoodsAdapter goodsAdapter;

    private LoadingViewUtil loadingViewUtil;//加载中/加载失败View
    /**
     * Backing list shared with goodsAdapter; refreshData clears and refills it in place rather
     * than replacing the reference, so the adapter and the click handlers keep reading the same
     * object.
     */
    private List<GoodsRightBean> dataList = new ArrayList<>();

    /**
     * Supplies the user id and token for the off-sale request; refreshData fetches its own
     * instance for the club id.
     */
    private SharePreferenceUtil sharePreferenceUtil;
    private WaitDialogUtil waitDialogUtil;//等待框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referee_goods);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(RefereeGoodsActivity.this);
        waitDialogUtil = new WaitDialogUtil(RefereeGoodsActivity.this);
        // initView must run first because it creates loadingViewUtil, and initRecyclerView must
        // run before setRefreshing because it is what assigns swipeRefreshLayout; refreshData's
        // callbacks then use both, plus goodsAdapter.
        initView();//控件
        initRecyclerView();//列表数据设置
        // The spinner is shown by hand because setRefreshing(true) does not fire onRefresh, so the
        // first load is started directly on the next line.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // loadingViewUtil is null if onCreate stopped before initView, hence the check; it is
        // released before super.onDestroy().
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText(resource.getString(R.string.referee_goods));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);

        issueBtn = findViewById(R.id.issue_btn);
        orderBtn = findViewById(R.id.order_btn);
        alreadyRemoveBtn = findViewById(R.id.already_remove_btn);
        scanBtn = findViewById(R.id.scan_btn);
        issueBtn.setOnClickListener(this);
        orderBtn.setOnClickListener(this);
        alreadyRemoveBtn.setOnClickListener(this);
        scanBtn.setOnClickListener(this);

        // Tapping the load-failed view retries the same fetch with no other reset.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    //初始化列表
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Puts 10dp, converted to pixels and drawn in the transparent color, between rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor
                (R.color.transparent), 0, true));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);//设置下拉刷新的回调
        goodsAdapter = new GoodsAdapter(dataList);
        goodsAdapter.setOnItemClickListener(this);//添加item的点击监听
        goodsAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(goodsAdapter);
    }

    //更新数据
    private void refreshData() {
        // Requests goods for the club id saved in preferences with the flag 1;
        // RefereeOffGoodsActivity makes the same call with 0.
        RetrofitHttpTask.getGoodsList(SharePreferenceUtil.getInstance(this).getClubId(), 1, new RetrofitHttpTask
                .OnResponseListener<List<GoodsRightBean>>() {
            @Override
            public void onSuccess(List<GoodsRightBean> responseBean) {
                // Responses can arrive after the screen has closed; returning early keeps the
                // callback from touching destroyed views.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                // A null or empty response leaves dataList empty and installs the empty-club
                // placeholder; otherwise the new items replace the old ones, so no duplicates
                // build up across refreshes.
                if (responseBean != null && responseBean.size() > 0) {
                    dataList.addAll(responseBean);
                } else {
                    goodsAdapter.setEmptyView(MyUtil.getEmptyView(RefereeGoodsActivity.this, R.string
                            .empty_club_campaign, R.mipmap.empty_img, R.color.transparent));
                }
                // setNewData runs in both branches, so the list is redrawn even when it has become
                // empty.
                goodsAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // The spinner and the loading overlay are cleared only after the data is in place.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // On an exception or a server failure alike, the current rows are kept, the
                // spinner stops, the error view (whose tap retries) is shown and the message is
                // toasted.
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RefereeGoodsActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RefereeGoodsActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; each other header button starts its activity by class with no
        // extras.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.issue_btn) {
            //发布商品
            ActivityStartUtil.startActivity(this, IssueSelectTagActivity.class);
        } else if (id == R.id.order_btn) {
            //商品订单
            ActivityStartUtil.startActivity(this, RefereeGoodsOrderActivity.class);
        } else if (id == R.id.already_remove_btn) {
            //已下架商品
            ActivityStartUtil.startActivity(this, RefereeOffGoodsActivity.class);
        } else if (id == R.id.scan_btn) {
            //核销
            ActivityStartUtil.startActivity(this, ScanOrderQRcodeActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        //禁用加载更多
        goodsAdapter.setEnableLoadMore(false);
        refreshData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, which works because dataList is the adapter's data
        // list.
        ActivityStartUtil.startGoodsDetailPreviewActivity(this, dataList.get(position).goodsId);
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        int id = view.getId();
        // The three child ids match the click listeners registered in convert; the change button
        // is only visible for some items, as decided in convert.
        if (id == R.id.modify) {//修改
            ActivityStartUtil.startModifyGoodsMsgActivity(RefereeGoodsActivity.this, dataList.get(position).goodsId);
        } else if (id == R.id.change) {//改签
            ActivityStartUtil.startModifyScheduleListActivity(this, dataList.get(position).goodsId);
        } else if (id == R.id.delete) {//下架
            final GoodsRightBean goods = dataList.get(position);
            // Taking an item off sale is confirmed first; the negative button and a tap outside
            // (enabled after show) do nothing.
            final CustomDialog customDialog = new CustomDialog(RefereeGoodsActivity.this, R.style.dialog);
            customDialog.setTitle("提示").setContent("是否下架商品？").setPositiveButton("确定", new
                    CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog d) {
                            // The wait dialog stays up until one of the three callbacks closes it,
                            // while the confirm dialog is cancelled straight after the request is
                            // sent, not when it returns.
                            waitDialogUtil.showProgressDialog("");
                            // Sends the user id, the token, the goods id at the tapped position
                            // and the flag 0.
                            RetrofitHttpTask.deleteGoods(sharePreferenceUtil.getUserId(),sharePreferenceUtil.getToken(), goods
                                    .goodsId, 0, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                @Override
                                public void onSuccess(BaseResultBean responseBean) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                        return;
                                    }
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(RefereeGoodsActivity.this,"下架成功");
                                    // On success only the tapped row is removed from the adapter,
                                    // which also drops it from dataList, instead of reloading the
                                    // list; the row is looked up by the goods id captured when it
                                    // was tapped.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (String.valueOf(dataList.get(i).goodsId).equals(String.valueOf(goods.goodsId))) {
                                            adapter.remove(i);
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e, String msg) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                        return;
                                    }
                                    // Errors and failures keep the row and only report the
                                    // message.
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(RefereeGoodsActivity.this,msg);
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) {
                                        return;
                                    }
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(RefereeGoodsActivity.this,msg);
                                }
                            });
                            d.cancel();
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog d) {
                        }
                    }).show();
            customDialog.setCancelOutside(true);
        }
    }

    //适配类
    private class GoodsAdapter extends BaseQuickAdapter<GoodsRightBean, BaseViewHolder> {

        /**
         * Each row uses item_modify_goods, which carries the modify, change and delete views wired
         * below.
         */
        public GoodsAdapter(List<GoodsRightBean> data) {
            super(R.layout.item_modify_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsRightBean item) {
            // The first media entry's path is the thumbnail; with no media an empty path is passed
            // instead.
            if (item.media.size() > 0) {
                MyUtil.setImageSquare(mContext.getApplicationContext(), item.media.get(0).path, ((ImageView) helper.getView
                        (R.id.goods_img)));
            } else {
                MyUtil.setImageSquare(mContext, "", ((ImageView) helper.getView
                        (R.id.goods_img)));
            }
            helper.setText(R.id.goods_time, "创建于" + item.createTime);
            helper.setText(R.id.goods_name, item.goodsName);
            // A zero price is written as a fixed string, bypassing getTwoDecimal; any other value
            // is formatted by it and prefixed with the yuan sign.
            if (item.unitPrice == 0) {
                helper.setText(R.id.goods_price, "￥0.00");
            } else {
                helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.unitPrice));
            }
            // setGone shows the view when its flag is true, so the change button appears only when
            // goodsTagId is 1 and the item has at least one schedule; e.g. tag 1 with two
            // schedules shows it, tag 1 with none or tag 2 hides it.
            if (item.goodsTagId == ValueBean.GOODS_TAG_FIGHT && item.schedules.size() > 0) {
                helper.setGone(R.id.change, true);
            } else {
                helper.setGone(R.id.change, false);
            }
            helper.setText(R.id.goods_type, item.goodsTagName);
            // Registering the child ids routes their taps to onItemChildClick.
            helper.addOnClickListener(R.id.change);
            helper.addOnClickListener(R.id.modify);
            helper.addOnClickListener(R.id.delete);
        }
    }

}
