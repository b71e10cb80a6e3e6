/*
 * Lists the signed-in user's goods orders for filter value 2 in a swipe-to-refresh list that loads
 * more pages as the user scrolls. refreshData asks for the first page with cursor 0 and replaces
 * dataList. onLoadMoreRequested asks for the next page with lastOrderId as the cursor and appends
 * the result. dataList is shared by the outer adapter, the refresh callback and the click
 * handlers, which read orders by row position. Refresh and load-more each switch the other off
 * while they run. An EventBus UnionOrderChange event reloads the list while the fragment is alive.
 */
package com.mirozo.app.me.goodsOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.event.goods.bean.GetOrderGoodsBean;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品订单 待服务
 */

public class GoodsAlreadyPayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private View fragmentView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OrderRecyclerAdapter orderAdapter;
    /**
     * The same list instance is given to the adapter and cleared and refilled on every refresh, so
     * row positions in click handlers index straight into it.
     */
    private List<GetOrderBean> dataList = new ArrayList<>();
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Paging cursor holding the orderId of the last order received; refreshData passes 0 in its
     * place and then resets it from the new first page.
     */
    private int lastOrderId;
    /**
     * Counts first-page requests, so a next-page response started before a newer refresh is dropped.
     */
    private int refreshCount;
    private LoadingViewUtil loadingViewUtil;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is tied to onCreate and onDestroy rather than the view lifecycle, so
        // order-change events can arrive whether or not the page is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        // Tapping the error view retries the first page, the same as a pull-to-refresh.
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        initRecyclerView();
        return fragmentView;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first fetch waits for lazyLoad rather than running in onCreateView.
        refreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(UnionOrderChange msg) {
        // The spinner is turned on by hand because this reload is not started by a swipe gesture.
        swipeRefreshLayout.setRefreshing(true);
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onDestroy() {
        // loadingViewUtil is only created in onCreateView, so it is null if the view was never
        // built.
        if (loadingViewUtil != null) loadingViewUtil.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are separated by 10dp of the stroke colour.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10),
                resource.getColor(R.color.colorStroke), 0, true));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        orderAdapter = new OrderRecyclerAdapter(dataList);
        // Load-more is bound to recyclerView, so scrolling to the end calls onLoadMoreRequested.
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during a refresh so a next-page request cannot run with the old
        // lastOrderId. Every refresh callback turns it back on.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        refreshCount++;
        // Cursor 0 requests from the start. The boolean and the filter array are the same ones
        // load-more sends, so both pages come from one query.
        RetrofitHttpTask.getUserGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new int[]{2}, true, 0,
                new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
                    @Override
                    public void onSuccess(List<GetOrderBean> orders) {
                        // Callbacks can arrive after the fragment is detached. Every callback
                        // returns early then, leaving views and lists untouched.
                        if (getActivity() == null) return;
                        // The list is emptied in place rather than replaced, because the adapter
                        // and click handlers keep this reference.
                        if (dataList.size() > 0) dataList.clear();
                        if (orders != null && orders.size() > 0) {
                            dataList.addAll(orders);
                            // For example, if the page ends with orderId 57, the next load-more
                            // sends 57.
                            lastOrderId = orders.get(orders.size() - 1).orderId;
                        } else {
                            // The empty view is only set when the first page has no orders. A page
                            // with orders still keeps whatever empty view was set before.
                            orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_pay_order, R.mipmap.empty_img, R.color.colorBackground));
                        }
                        orderAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                        // Success cancels the loading overlay. Error and failure show the error
                        // view instead.
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String resultInfo) {
                        if (getActivity() == null) return;
                        loadingViewUtil.loadError();
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                        MyToast.showText(getContext(), resultInfo);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        if (getActivity() == null) return;
                        loadingViewUtil.loadError();
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                        MyToast.showText(getContext(), strMsg);
                    }
                });
    }

    /**
     * 页面滑动到底部
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while a page loads so a refresh cannot clear dataList halfway
        // through an append. Every callback turns it back on.
        swipeRefreshLayout.setEnabled(false);
        final int requestRefreshCount = refreshCount;
        RetrofitHttpTask.getUserGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new int[]{2}, true, lastOrderId,
                new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
                    @Override
                    public void onSuccess(List<GetOrderBean> orders) {

                        if (getActivity() == null) return;
                        if (requestRefreshCount != refreshCount) {
                            swipeRefreshLayout.setEnabled(true);
                            return;
                        }
                        if (orders != null && orders.size() > 0) {
                            lastOrderId = orders.get(orders.size() - 1).orderId;
                            // The cursor moves before rows are appended, so the next request
                            // follows on from this page.
                            orderAdapter.addData(orders);
                            orderAdapter.loadMoreComplete();
                        } else {
                            // An empty or null page marks the end, and the adapter stops asking
                            // for more pages until load-more is turned on again.
                            orderAdapter.loadMoreEnd();
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String resultInfo) {
                        if (getActivity() == null) return;
                        // loadMoreFail leaves lastOrderId unchanged, so a retry asks for the same
                        // page.
                        orderAdapter.loadMoreFail();
                        MyToast.showText(getContext(), resultInfo);
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        if (getActivity() == null) return;
                        orderAdapter.loadMoreFail();
                        MyToast.showText(getContext(), strMsg);
                        swipeRefreshLayout.setEnabled(true);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a whole row opens the same detail screen as the row's button.
        ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only views registered with addOnClickListener in convert reach this handler. Any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.club_name:
                ActivityStartUtil.startClubPageActivity(getActivity(), dataList.get(position).clubId);
                break;
            case R.id.order_btn:
                ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
                break;
        }
    }


    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {

        public OrderRecyclerAdapter(@Nullable List<GetOrderBean> data) {
            super(R.layout.item_goods_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOrderBean item) {
            // An order with no goods shows only its trade number and the error layout, and skips
            // the rest of the binding.
            if (item.goods == null || item.goods.size() == 0) {
                helper.setText(R.id.order_num, item.outTradeNo);
                helper.setGone(R.id.error_layout, true);
                return;
            }
            helper.setGone(R.id.error_layout, false);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            List<GetOrderGoodsBean> goodBeen = new ArrayList<>();
            // At most three goods are shown. For example, 5 goods show the first 3 and make
            // too_match visible, while the count text below still reads 共5件.
            if (item.goods.size() > 3) {
                helper.setVisible(R.id.too_match, true);
                for (int i = 0; i < 3; i++) {
                    goodBeen.add(item.goods.get(i));
                }
            } else {
                // With three goods or fewer, the order's own goods list goes to the inner adapter
                // without a copy.
                goodBeen = item.goods;
                helper.setVisible(R.id.too_match, false);
            }
            GoodsItemRecyclerAdapter adapter = new GoodsItemRecyclerAdapter(goodBeen);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping any inner goods row opens the order that was bound in this convert
                    // call.
                    ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), item.orderId);
                }
            });
            recyclerView.setAdapter(adapter);
            // The application context is used for loading the club photo, with a default image
            // while loading and an empty image when none loads.
            MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), item.clubPhoto, (ImageView) helper.getView(R.id.club_photo), R.mipmap.load_default_s, R.mipmap.load_empty_s);
            helper.setText(R.id.club_name, item.clubName + ">");
            // Every row gets the same status label, because this list only ever holds one order
            // state.
            helper.setText(R.id.order_type, resource.getString(R.string.wait_use));
            helper.setText(R.id.goods_num, "共" + item.goods.size() + "件商品，实付");
            // The paid price is converted to double and shown with two decimals after the currency
            // sign.
            helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
            helper.setText(R.id.order_number, item.outTradeNo);
            helper.setText(R.id.order_btn, "去使用");
            // These registrations send taps on the button and club name to onItemChildClick
            // instead of onItemClick.
            helper.addOnClickListener(R.id.order_btn);
            helper.addOnClickListener(R.id.club_name);
        }
    }

    /**
     * Inner adapter used for each order's goods list; it shows each product's name and quantity.
     */
    private class GoodsItemRecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean, BaseViewHolder> {

        public GoodsItemRecyclerAdapter(@Nullable List<GetOrderGoodsBean> data) {
            super(R.layout.item_goods_order_out, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOrderGoodsBean item) {
            helper.setText(R.id.goods_name, item.goodsName);
            // The quantity is shown with an "x" in front, for example x2.
            helper.setText(R.id.goods_num, "x" + item.num);
        }
    }

}
