/*
 * Shows the signed-in user's goods refund orders in a pull-to-refresh list that loads further
 * pages as the user scrolls. A refresh fetches the first page with cursor 0 and replaces the
 * shared dataList, and each load-more passes the refundId of the last loaded row as lastRefundId
 * to get the next page. An EventBus UnionOrderChange message forces a refresh.
 * OrderRecyclerAdapter draws each order card and builds a nested GoodsItemRecyclerAdapter listing
 * up to three of its goods.
 */
package com.mirozo.app.me.goodsOrder;

import android.os.Bundle;
import android.text.TextUtils;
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
 * Acts as the listener for pull-to-refresh, load-more, row taps and child-view taps, so every
 * callback shares the same dataList and lastRefundId.
 */
public class GoodsRefundsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private View fragmentView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private OrderRecyclerAdapter orderAdapter;
    private LoadingViewUtil loadingViewUtil;
    /**
     * The adapter is built on this same list instance, so refreshData clears and refills it in
     * place, and list positions in the click handlers match adapter positions.
     */
    private List<GetOrderBean> dataList = new ArrayList<>();
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Paging cursor: the refundId of the last order received, sent by onLoadMoreRequested to ask
     * for the rows after it.
     */
    private int lastRefundId;
    /**
     * Counts refreshData calls, so a page requested before the latest refresh is not appended.
     */
    private int refreshGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so order-change events can reach the
        // fragment before its views exist.
        EventBus.getDefault().register(this);//注册事件
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        // Tapping the load-error view retries by running a full first-page refresh.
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
        // The first fetch starts here rather than in onCreateView, so nothing is requested until
        // lazyLoad fires.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(UnionOrderChange msg) {
        // An event-driven refresh has no swipe gesture, so the spinner is started by hand;
        // refreshData's callbacks stop it. Before onCreateView there is nothing to refresh yet.
        if (swipeRefreshLayout == null)
            return;
        orderAdapter.setEnableLoadMore(false);
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10), resource.getColor(R.color.colorStroke), 0, true));

        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        orderAdapter = new OrderRecyclerAdapter(dataList);
        // Ties load-more to this RecyclerView, so onLoadMoreRequested fires when the list is
        // scrolled to its end.
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Load-more stays off while a refresh runs, so a page request can't append onto data that
        // is about to be replaced; every refreshData callback turns it back on.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    private void refreshData() {
        // Passes 0 as the cursor, where onLoadMoreRequested passes lastRefundId.
        refreshGeneration++;
        RetrofitHttpTask.getUserGoodsRefundOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new int[]{3, 4}, true, 0, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> data) {
                // The reply can arrive after the fragment has left its activity; in that case
                // nothing is touched.
                if (getActivity() == null)
                    return;
                // Old rows are dropped before the new page is added, so a refresh replaces the
                // list instead of appending to it.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    lastRefundId = data.get(data.size() - 1).refundId;
                } else {
                    // An empty or null reply leaves the list empty and shows the empty-refunds
                    // view instead.
                    orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_refunds_order, R.mipmap.empty_img, R.color.colorBackground));
                }
                orderAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                // Hides the loading overlay only on success; both failure paths switch it to the
                // error view instead.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null)
                    return;
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorMsg);
            }

            @Override
            public void onFailure(int errorType, String msg) {
                if (getActivity() == null)
                    return;
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, so a refresh can't clear dataList
        // mid-append; all three callbacks enable it again.
        swipeRefreshLayout.setEnabled(false);
        final int generation = refreshGeneration;
        RetrofitHttpTask.getUserGoodsRefundOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new int[]{3, 4}, true, lastRefundId, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> data) {
                if (getActivity() == null)
                    return;
                if (generation != refreshGeneration) {
                    // A refresh started after this page was requested; its reply fills the list.
                } else if (data != null && data.size() > 0) {
                    // The cursor moves to the newest last row before the rows are appended, so the
                    // next request continues after this page.
                    lastRefundId = data.get(data.size() - 1).refundId;
                    orderAdapter.addData(data);
                    orderAdapter.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list, and no further load-more requests
                    // follow.
                    orderAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null)
                    return;
                // Marks the load as failed, so the footer lets the user try the same cursor again.
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorMsg);
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFailure(int errorType, String msg) {
                if (getActivity() == null)
                    return;
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Either branch opens the order detail screen for the tapped order.
        if (TextUtils.isEmpty(dataList.get(position).refundTime))
            ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
        else
            ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only club_name is registered through addOnClickListener, so it is the one child view
        // handled here.
        switch (view.getId()) {
            case R.id.club_name:
                ActivityStartUtil.startClubPageActivity(getActivity(), dataList.get(position).clubId);
                break;
        }
    }

    /**
     * Binds one refund order card; the goods rows inside it use their own nested adapter.
     */
    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {

        public OrderRecyclerAdapter(List<GetOrderBean> data) {
            super(R.layout.item_goods_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetOrderBean item) {
            // An order without goods shows only its trade number over the error layout, and the
            // rest of the card is not bound.
            if (item.goods == null || item.goods.size() == 0) {
                helper.setText(R.id.order_num, item.outTradeNo);
                helper.setGone(R.id.error_layout, true);
            } else {
                helper.setGone(R.id.error_layout, false);
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // A new layout manager and inner adapter are built on every bind, so a recycled
                // card holds no goods from the order it showed before.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                List<GetOrderGoodsBean> itemList = new ArrayList<>();
                // With five goods, only the first three are copied into itemList and too_match is
                // shown; the count text below still says 5.
                if (item.goods.size() > 3) {
                    helper.setVisible(R.id.too_match, true);
                    for (int i = 0; i < 3; i++) {
                        itemList.add(item.goods.get(i));
                    }
                } else {
                    // Three goods or fewer are shown directly from the order's own list, with no
                    // copy made.
                    itemList = item.goods;
                    helper.setVisible(R.id.too_match, false);
                }
                GoodsItemRecyclerAdapter itemAdapter = new GoodsItemRecyclerAdapter(itemList);
                // Tapping a goods row opens the same order detail as tapping the card itself,
                // because the nested list would otherwise take the tap.
                itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (TextUtils.isEmpty(item.refundTime))
                            ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), item.orderId);
                        else
                            ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), item.orderId);
                    }
                });
                recyclerView.setAdapter(itemAdapter);
                // The photo is loaded with the application context, with placeholder images for
                // loading and for a failed or empty URL.
                MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), item.clubPhoto, (ImageView) helper.getView(R.id.club_photo), R.mipmap.load_default_s, R.mipmap.load_empty_s);
                helper.setText(R.id.club_name, item.clubName + ">");
                // An empty refundTime marks the refund as still in progress; any value marks it as
                // refunded.
                if (TextUtils.isEmpty(item.refundTime)) {
                    helper.setText(R.id.order_type, resource.getString(R.string.refunding));
                } else {
                    helper.setText(R.id.order_type, resource.getString(R.string.already_refund));
                }
                // Uses the full goods count, not the at most three rows shown.
                helper.setText(R.id.goods_num, "共" + item.goods.size() + "件商品，实付");
                // The amount paid is shown with two decimal places after the yuan sign.
                helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
                helper.setText(R.id.order_number, item.outTradeNo);
                // The order action button is always hidden in this list.
                helper.setVisible(R.id.order_btn, false);
                // Registers club_name so its taps go to onItemChildClick, which opens the club
                // page.
                helper.addOnClickListener(R.id.club_name);
            }
        }
    }

    /**
     * Binds one goods row inside an order card: its name and quantity.
     */
    private class GoodsItemRecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean, BaseViewHolder> {

        public GoodsItemRecyclerAdapter(List<GetOrderGoodsBean> data) {
            super(R.layout.item_goods_order_out, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOrderGoodsBean item) {
            helper.setText(R.id.goods_name, item.goodsName);
            // The quantity is shown as "x" followed by the number, e.g. x2.
            helper.setText(R.id.goods_num, "x" + item.num);
        }
    }
}
