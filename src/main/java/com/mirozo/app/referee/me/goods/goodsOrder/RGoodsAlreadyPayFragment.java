/*
 * Shows a pull-to-refresh, paged list of the referee's goods orders, always requested with the
 * same fixed filter arguments. lazyLoad, the error-page retry and a swipe all call refreshData,
 * which refills dataList from cursor 0 and records the last orderId; onLoadMoreRequested passes
 * that cursor to fetch and append the next page. While one kind of request runs, the other is
 * switched off, so a refresh and a page append never work on dataList and lastOrderId together.
 * Each order row holds its own nested list of up to three goods, and taps open the order detail or
 * the user's home page.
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

public class RGoodsAlreadyPayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private SharePreferenceUtil sharePreferenceUtil;

    private View fragmentView;
    private LoadingViewUtil loadingViewUtil;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private OrderRecyclerAdapter orderAdapter;
    private List<GetOrderBean> dataList = new ArrayList<>();

    /**
     * Paging cursor: the orderId of the last order received, sent as the starting point of the
     * next load-more request; refresh always starts from 0 instead.
     */
    private int lastOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the EventBus subscription covers the
        // fragment's whole lifetime rather than only its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());

        // The retry button on the error page reruns a full refresh from the first page.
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
        // The first data load waits for lazyLoad instead of running in onCreateView.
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

        // Draws a 10dp divider in the stroke colour between order rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10), resource.getColor(R.color.colorStroke), 0, true));

        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter is built on dataList itself, so refreshData clears and refills that same
        // list before handing it back through setNewData.
        orderAdapter = new OrderRecyclerAdapter(dataList);
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Load-more is off during a refresh so a page cannot be appended with the old cursor while
        // the list is being replaced; each refresh callback turns it back on.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    private void refreshData() {
        // A cursor of 0 asks for the first page, independent of the current lastOrderId.
        RetrofitHttpTask.getRefereeGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(), new int[]{2}, true, 0, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> data) {
                // The response can arrive after the fragment is detached; with no activity it is
                // dropped so no views or context are touched.
                if (getActivity() == null)
                    return;

                if (dataList.size() > 0)
                    dataList.clear();

                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    // For example, a page whose last order has orderId 57 makes the next load-more
                    // request pass 57.
                    lastOrderId = data.get(data.size() - 1).orderId;
                } else {
                    // Only an empty or null result installs the empty-state view; dataList stays
                    // cleared, so the list shows that view.
                    orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_waitaccount_order, R.mipmap.empty_img, R.color.colorBackground));
                }
                orderAdapter.setNewData(dataList);

                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);

                // Hides the loading overlay only once data has been applied.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                if (getActivity() == null)
                    return;

                // A thrown error and a failure code are handled the same way: the error page with
                // its retry button, a toast, and refresh and load-more re-enabled.
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (getActivity() == null)
                    return;

                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorMsg);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is off while a page loads so a refresh cannot clear the list in the middle
        // of an append; every callback re-enables it.
        swipeRefreshLayout.setEnabled(false);

        RetrofitHttpTask.getRefereeGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(), new int[]{2}, true, lastOrderId, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> data) {
                if (getActivity() == null)
                    return;

                // A non-empty page moves the cursor forward and keeps paging open; an empty or
                // null page is read as the end of the list and load-more stops.
                if (data != null && data.size() > 0) {
                    lastOrderId = data.get(data.size() - 1).orderId;
                    orderAdapter.addData(data);
                    orderAdapter.loadMoreComplete();
                } else {
                    orderAdapter.loadMoreEnd();
                }

                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                if (getActivity() == null)
                    return;

                // The cursor is left unchanged, so tapping the failed footer requests the same
                // page again.
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorMsg);
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (getActivity() == null)
                    return;
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorMsg);
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes dataList, the list handed to the adapter in its constructor and in
        // setNewData.
        ActivityStartUtil.startRGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // club_name is the only child view registered for clicks in convert, so it is the only
        // case handled.
        switch (view.getId()) {
            case R.id.club_name:
                MeHomePageActivity.startActivity(getActivity(), dataList.get(position).userId);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(RefereeOrderChange msg) {
    }

    /**
     * Binds one order per row, with a nested list of its goods.
     */
    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {

        public OrderRecyclerAdapter(List<GetOrderBean> data) {
            super(R.layout.item_goods_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetOrderBean item) {

            // An order without goods shows only its trade number and the error layout; none of the
            // other fields are bound on this path.
            if (item.goods == null || item.goods.size() == 0) {

                helper.setText(R.id.order_num, item.outTradeNo);
                helper.setGone(R.id.error_layout, true);
            } else {
                helper.setGone(R.id.error_layout, false);
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // Each bind gives the nested list a new layout manager and adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                // Show at most the first three goods of the order
                List<GetOrderGoodsBean> showList = new ArrayList<>();
                // For example, 5 goods show the first three plus the too_match marker; 3 or fewer
                // show all and hide it.
                if (item.goods.size() > 3) {
                    helper.setVisible(R.id.too_match, true);
                    for (int i = 0; i < 3; i++) {
                        showList.add(item.goods.get(i));
                    }
                } else {
                    helper.setVisible(R.id.too_match, false);
                    showList = item.goods;
                }

                GoodsItemRecyclerAdapter goodsItemRecyclerAdapter = new GoodsItemRecyclerAdapter(showList);
                // Taps on a nested goods row go to the nested adapter rather than the outer row,
                // so it opens the same order detail itself.
                goodsItemRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ActivityStartUtil.startRGoodsOrderDetailActivity(mContext, item.orderId);
                    }
                });
                recyclerView.setAdapter(goodsItemRecyclerAdapter);

                MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, (ImageView) helper.getView(R.id.club_photo));
                helper.setText(R.id.club_name, item.userName + ">");

                // The count uses the full goods size, not showList: 5 goods read as 5 even though
                // only 3 rows appear.
                helper.setText(R.id.goods_num, "共" + item.goods.size() + "件商品，实付");
                // Paid price is shown with two decimals after a currency sign.
                helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));

                helper.setText(R.id.order_number, item.outTradeNo);

                // The action button is always hidden here and the status text is always the fixed
                // wait_account string.
                helper.setGone(R.id.order_btn, false);
                helper.setText(R.id.order_type, resource.getString(R.string.wait_account));

                // Registers club_name so its taps reach onItemChildClick, which opens the user's
                // home page.
                helper.addOnClickListener(R.id.club_name);
            }
        }
    }

    /**
     * Lists one good per row as its name and quantity; a num of 2 reads "x2".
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
}
