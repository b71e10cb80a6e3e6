/*
 * Shows a paged list of the referee's goods orders, all requested with the same fixed status
 * filter and each labelled as waiting for evaluation. Responses from RetrofitHttpTask fill the
 * shared dataList, which OrderRecyclerAdapter renders. refreshData replaces the list starting from
 * cursor 0, and onLoadMoreRequested appends further pages keyed by lastOrderId. The first fetch
 * runs in lazyLoad. Pull-to-refresh and load-more each switch the other off while a request is in
 * flight, so only one of them runs at a time.
 */
package com.mirozo.app.referee.me.goods.goodsOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.mirozo.app.eventbus.order.RefereeOrderChange;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.homepage.MeHomePageActivity;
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
 * Acts as its own listener for pull-to-refresh, load-more and row, child-view and long clicks,
 * which initRecyclerView wires to the views and adapter.
 */
public class RGoodsEvaluateFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Inflated once in onCreateView, and initRecyclerView finds every view inside it, so it must
     * be assigned before that call.
     */
    private View fragmentView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OrderRecyclerAdapter orderAdapter;
    /**
     * Handed to the adapter and passed again to setNewData; click handlers read rows from it by
     * adapter position.
     */
    private List<GetOrderBean> dataList = new ArrayList<>();

    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;

    /**
     * Paging cursor: it is 0 until a page arrives and then holds the orderId of the last row
     * received. For example, if a page ends with orderId 120, the next load-more request passes
     * 120.
     */
    private int lastOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy. EventBus needs at least one
        // @Subscribe method on the class to register it, and onOrderStateChange supplies that.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        // Tapping the error view retries a full refresh from the first page.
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
        // Data is first fetched here, not in onCreateView.
        refreshData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Null when onCreateView never ran, for example if the view was never created.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The 10dp gap between orders is converted to pixels before the decoration uses it.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10.0F), resource.getColor(R.color.colorStroke), 0, true));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        // 设置刷新的颜色
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        orderAdapter = new OrderRecyclerAdapter(dataList);
        // Load-more is bound to this RecyclerView so the adapter can detect scrolling near the
        // end.
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Load-more stays off while the list is replaced, so an old-cursor page cannot be appended
        // mid-refresh; every refreshData callback turns it back on.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    private void refreshData() {
        // Cursor 0 requests the first page; the filter array {5} and the true flag match the
        // load-more request.
        RetrofitHttpTask.getRefereeGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(), new int[]{5}, true, 0, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> orders) {
                // The response can arrive after the fragment has detached, when its views and
                // context are no longer usable, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (orders != null && orders.size() > 0) {
                    dataList.addAll(orders);
                    // The cursor is taken from the last row of the page, so the next load-more
                    // continues after it.
                    lastOrderId = orders.get(orders.size() - 1).orderId;
                } else {
                    // The empty view appears only when the first page is null or empty; the data
                    // was already cleared above, so stale rows never remain.
                    orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_evaluate_order, R.mipmap.empty_img, R.color.colorBackground));
                }
                orderAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                // Hides the loading overlay once real data (or the empty view) is in place.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                // Shows the error view whose click calls refreshData again.
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorMsg);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (getActivity() == null) {
                    return;
                }
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot clear dataList
        // mid-append; every callback that reaches the UI re-enables it.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getRefereeGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(), new int[]{5}, true, lastOrderId, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> orders) {
                if (getActivity() == null) {
                    return;
                }
                // A null or empty page marks the end: loadMoreEnd stops further requests and
                // lastOrderId is left as it was.
                if (orders != null && orders.size() > 0) {
                    lastOrderId = orders.get(orders.size() - 1).orderId;
                    orderAdapter.addData(orders);
                    orderAdapter.loadMoreComplete();
                } else {
                    orderAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                // The cursor is unchanged on failure, so a retry asks for the same page again.
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorMsg);
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (getActivity() == null) {
                    return;
                }
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes dataList, which mirrors the adapter's rows.
        ActivityStartUtil.startRGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.club_name:
                // This click is registered per row through addOnClickListener in convert, and
                // opens the homepage of the order's userId.
                MeHomePageActivity.startActivity(getActivity(), dataList.get(position).userId);
                break;
        }
    }

    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {

        public OrderRecyclerAdapter(List<GetOrderBean> data) {
            super(R.layout.item_goods_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetOrderBean item) {
            // Orders with no goods show only the error layout with their trade number; the rest of
            // the row is not filled in.
            if (item.goods != null && item.goods.size() != 0) {
                helper.setGone(R.id.error_layout, false);
                RecyclerView childRecyclerView = helper.getView(R.id.recycler_view);
                childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) childRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                List<GetOrderGoodsBean> list = new ArrayList<>();
                // More than three goods shows only the first three plus the too_match indicator.
                // For example, 5 goods give 3 lines and the indicator, while goods_num still
                // reports 5.
                if (item.goods.size() > 3) {
                    helper.setVisible(R.id.too_match, true);
                    for (int i = 0; i < 3; i++) {
                        list.add(item.goods.get(i));
                    }
                } else {
                    // With three or fewer goods, the order's own list is shown directly without
                    // copying.
                    list = item.goods;
                    helper.setVisible(R.id.too_match, false);
                }
                GoodsItemRecyclerAdapter goodsItemRecyclerAdapter = new GoodsItemRecyclerAdapter(list);
                // Tapping any goods line opens the same order detail as tapping the whole row.
                goodsItemRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ActivityStartUtil.startRGoodsOrderDetailActivity(mContext, item.orderId);
                    }
                });
                childRecyclerView.setAdapter(goodsItemRecyclerAdapter);
                MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, ((ImageView) helper.getView(R.id.club_photo)));
                helper.setText(R.id.club_name, item.userName + ">");
                helper.setText(R.id.goods_num, "共" + item.goods.size() + "件商品，实付");
                // doubleValue throws if paidPrice is null, so a goods-bearing order needs a price;
                // MyUtil formats it to two decimals.
                helper.setText(R.id.goods_price, "\uffe5" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
                helper.setText(R.id.order_number, item.outTradeNo);
                // Every order here is fetched with the same status filter, so the action button is
                // hidden and the status text is fixed.
                helper.setGone(R.id.order_btn, false);
                helper.setText(R.id.order_type, resource.getString(R.string.wait_evaluate));
                helper.addOnClickListener(R.id.club_name);
            }else {
                // order_num belongs to the error layout, separate from order_number in the normal
                // layout.
                helper.setText(R.id.order_num, item.outTradeNo);
                helper.setGone(R.id.error_layout, true);
            }
        }
    }

    /**
     * Renders one goods line with its name and an "x" quantity, e.g. "x2".
     */
    private class GoodsItemRecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean, BaseViewHolder> {

        public GoodsItemRecyclerAdapter(List<GetOrderGoodsBean> data) {
            super(R.layout.item_goods_order_out, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOrderGoodsBean item) {
            helper.setText(R.id.goods_name, item.goodsName);
            helper.setText(R.id.goods_num, "x" + item.num);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(RefereeOrderChange msg) {
    }
}
