/*
 * Shows the user's recharge history as a pull-to-refresh list that pages in more rows as the user
 * scrolls. onCreate builds the action bar and the list, then starts the first fetch. refreshData
 * replaces dataList with the page requested from cursor 0, and onLoadMoreRequested appends the
 * page that follows lastOrderId. Both paths share dataList and lastOrderId, and every network
 * callback first checks that this activity still exists before touching views.
 */
package com.mirozo.app.me.coin;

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
import com.mirozo.app.http.HttpResultData.OrderBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CoinHistoryListActivity extends BaseActivity implements View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recyclerView;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private LoadingViewUtil loadingViewUtil;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This is the same list instance handed to the adapter in initRecyclerView, so clearing or
     * filling it changes what the adapter holds.
     */
    private List<OrderBean> dataList = new ArrayList<>();

    /**
     * Paging cursor holding the orderId of the last row received; for example, a page ending in
     * orderId 57 makes the next load-more request send 57.
     */
    private int lastOrderId;
    private OrderRecyclerAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        initView();
        initRecyclerView();
        // setRefreshing(true) only shows the spinner and does not call onRefresh, so the first
        // fetch has to be started directly.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }


    @Override
    protected void onDestroy() {
        // Guarded because loadingViewUtil is only assigned inside initView.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor(R.color.transparent), 0, true));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        orderAdapter = new OrderRecyclerAdapter(dataList);
        // Load-more is attached to recyclerView, so scrolling to the end of the list calls
        // onLoadMoreRequested.
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
    }


    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);

        actionbarTitle.setText(resource.getString(R.string.recharge_record));

        // Its error-retry click calls refreshData, which is how the screen recovers after
        // loadError in either refresh callback.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // A cursor of 0 asks for the first page for the user id stored in SharePreferenceUtil.
        RetrofitHttpTask.getMeCoinHistoryList(SharePreferenceUtil.getInstance(this).getUserId(), 0, new RetrofitHttpTask.OnResponseListener<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> orderBeans) {
                // A response can arrive after the activity is gone; returning here keeps the
                // callback away from destroyed views.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // Clearing first makes a refresh replace the list instead of extending it.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (orderBeans != null && orderBeans.size() > 0) {
                    dataList.addAll(orderBeans);
                    // Resets the cursor to this page's last orderId so the next load-more
                    // continues after it.
                    lastOrderId = orderBeans.get(orderBeans.size() - 1).orderId;

                } else {
                    // With no rows, dataList stays empty and the adapter shows the empty-history
                    // view instead.
                    orderAdapter.setEmptyView(MyUtil.getEmptyView(CoinHistoryListActivity.this, R.string.empty_history_recharge, R.mipmap.empty_img));
                }
                // Rebinds the adapter to dataList so the replaced contents are drawn.
                orderAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // Stops the spinner, toasts the message and switches loadingViewUtil to its error
                // state.
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(CoinHistoryListActivity.this, errorMsg);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(CoinHistoryListActivity.this, errorMsg);
                loadingViewUtil.loadError();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a page is in flight, so refreshData cannot clear
        // dataList in the middle of an append; every callback below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getMeCoinHistoryList(SharePreferenceUtil.getInstance(this).getUserId(), lastOrderId, new RetrofitHttpTask.OnResponseListener<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> list) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // A non-empty page advances the cursor and appends its rows; a null or empty page
                // calls loadMoreEnd, which stops further load-more requests.
                if (list != null && list.size() > 0) {
                    lastOrderId = list.get(list.size() - 1).orderId;
                    orderAdapter.addData(list);
                    orderAdapter.loadMoreComplete();
                } else {
                    orderAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // On failure the cursor is left unchanged, so the retry offered by loadMoreFail
                // asks again for the same page after lastOrderId.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                orderAdapter.loadMoreFail();
                MyToast.showText(CoinHistoryListActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                orderAdapter.loadMoreFail();
                MyToast.showText(CoinHistoryListActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    private class OrderRecyclerAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
        public OrderRecyclerAdapter(List<OrderBean> orderBeanList) {
            super(R.layout.item_record_history, orderBeanList);
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderBean orderBean) {
            // Joins the recharge label, the rmb string and the yuan sign; an rmb of "30" shows as
            // the label followed by 30元.
            helper.setText(R.id.coin, resource.getString(R.string.recharge) + orderBean.rmb + "元");
            helper.setText(R.id.pay_time, resource.getString(R.string.recharge) + resource.getString(R.string.time) + "：" + orderBean.payTime);
            helper.setText(R.id.order_num, resource.getString(R.string.pay_number) + "：" + orderBean.outTradeNo);
            // The status text is the same fixed string for every row; no field of orderBean is
            // read for it.
            helper.setText(R.id.order_state, resource.getString(R.string.recharge) + resource.getString(R.string.success));

        }

    }
}
