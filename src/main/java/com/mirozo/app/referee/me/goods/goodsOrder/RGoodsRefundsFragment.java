/*
 * Shows the signed-in user's refund orders as a paged list with pull-to-refresh, tap-through to
 * order details and to the buyer's home page. refreshData fetches the first page, passing 0 as the
 * cursor, and replaces the shared dataList. onLoadMoreRequested fetches the next page after
 * lastRefundId and appends it. Pull-to-refresh and load-more each switch the other off until their
 * request finishes, so only one request at a time writes dataList and lastRefundId.
 * OrderRecyclerAdapter binds each order and builds a nested GoodsItemRecyclerAdapter for its
 * goods.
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
 * Acts as its own listener for refresh, load-more and item taps; every position these callbacks
 * receive indexes dataList.
 */
public class RGoodsRefundsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private View fragmentView;

    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * The same list object backs the adapter and is handed back through setNewData, so it is
     * cleared and refilled in place and never reassigned.
     */
    private List<GetOrderBean> dataList = new ArrayList<>();

    /**
     * Paging cursor: the refundId of the last order received. A page ending with refundId 57 makes
     * the next load-more request send 57.
     */
    private int lastRefundId;

    private LoadingViewUtil loadingViewUtil;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private OrderRecyclerAdapter orderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());

        // Tapping the error view retries the first-page load.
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
        refreshData();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no event is delivered while the rest of teardown runs.
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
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
        // Load-more fires when the list scrolls near its end; it stays off during a
        // pull-to-refresh and is switched back on when that request ends.
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Turned off so a load-more cannot run alongside the refresh and append rows to a list
        // that is about to be cleared.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    private void refreshData() {
        // Sends 0 as the cursor to get the first page, whatever lastRefundId holds.
        RetrofitHttpTask.getRefereeGoodsRefundOrderList(sharePreferenceUtil.getUserId(),
                sharePreferenceUtil.getToken(),sharePreferenceUtil.getClubId(),
                new int[]{3},true,0 ,new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
                    @Override
                    public void onSuccess(List<GetOrderBean> orders) {
                        // The fragment may be detached by the time the response arrives; returning
                        // early avoids touching views or a null Context.
                        if (getActivity() == null){
                            return;
                        }
                        // The old rows are dropped only once the new page has arrived, so a failed
                        // refresh keeps what is already shown.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }

                        if (orders != null && orders.size() > 0) {
                            dataList.addAll(orders);

                            // Only a non-empty page moves the cursor; on an empty result it keeps
                            // its old value.
                            lastRefundId = orders.get(orders.size() - 1).refundId;
                        } else {
                            // The empty view appears only when the first page has no orders.
                            orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(),
                                    R.string.empty_refunding_order,R.mipmap.empty_img, R.color.colorBackground));
                        }

                        // Passes the same list the adapter already holds, so the adapter redraws
                        // from the refilled rows.
                        orderAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        // Load-more is switched back on in all three outcomes, even if onRefresh
                        // did not turn it off first, as when the call comes from lazyLoad or the
                        // error-view retry.
                        orderAdapter.setEnableLoadMore(true);

                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (getActivity() == null){
                            return;
                        }
                        // Failure shows the error view but leaves the current rows and cursor as
                        // they were.
                        loadingViewUtil.loadError();

                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);

                        MyToast.showText(getContext(),errorMsg);
                    }

                    @Override
                    public void onFailure(int errorCode,String msg) {
                        if (getActivity() == null){
                            return;
                        }
                        loadingViewUtil.loadError();

                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);

                        MyToast.showText(getContext(),msg);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off while a page is appended, so a refresh cannot clear dataList
        // halfway through a load-more; every outcome below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getRefereeGoodsRefundOrderList(sharePreferenceUtil.getUserId(),
                sharePreferenceUtil.getToken(),sharePreferenceUtil.getClubId(),
                new int[]{3},true,lastRefundId ,new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
                    @Override
                    public void onSuccess(List<GetOrderBean> orders) {
                        if (getActivity() == null){
                            return;
                        }
                        // A non-empty page advances the cursor and lets more pages load; an empty
                        // or null page calls loadMoreEnd, which stops further load-more requests
                        // until the next refresh.
                        if (orders != null && orders.size() > 0) {
                            lastRefundId = orders.get(orders.size() - 1).refundId;

                            orderAdapter.addData(orders);
                            orderAdapter.loadMoreComplete();
                        } else {
                            orderAdapter.loadMoreEnd();
                        }

                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (getActivity() == null){
                            return;
                        }
                        // loadMoreFail leaves the cursor unchanged, so a retry asks for the same
                        // page again.
                        orderAdapter.loadMoreFail();

                        MyToast.showText(getContext(),errorMsg);
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int errorCode,String msg) {
                        if (getActivity() == null){
                            return;
                        }
                        orderAdapter.loadMoreFail();

                        MyToast.showText(getContext(),msg);
                        swipeRefreshLayout.setEnabled(true);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the order's orderId, not its refundId, to open the detail screen.
        ActivityStartUtil.startRGoodsOrderDetailActivity(getActivity(),dataList.get(position).orderId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.club_name:
                // Only club_name is registered as a child view in convert, and only for orders
                // that have goods.
                MeHomePageActivity.startActivity(getActivity(),dataList.get(position).userId);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        return false;
    }

    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {
        public OrderRecyclerAdapter(List<GetOrderBean> data) {
            // Each row uses item_goods_order; convert fills it in one of two ways, depending on
            // whether the order has goods.
            super(R.layout.item_goods_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetOrderBean item) {
            // An order with no goods (null or empty) shows only its order number over the error
            // layout, and none of the other fields are set.
            if (item.goods == null || item.goods.size() == 0){
                helper.setText(R.id.order_num,item.outTradeNo);
                helper.setGone(R.id.error_layout,true);
            } else {
                helper.setGone(R.id.error_layout,false);

                // The nested list gets a new layout manager and adapter each time a row is bound;
                // turning off change animations stops the inner list from flashing when the row is
                // updated.
                RecyclerView view = helper.getView(R.id.recycler_view);
                view.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(false);

                List<GetOrderGoodsBean> goodsBeans = new ArrayList<>();
                // At most three goods are listed. With five goods, the first three are copied into
                // goodsBeans and too_match is shown, while goods_num still reports all five.
                if (item.goods.size() > 3){
                    helper.setVisible(R.id.too_match,true);
                    for (int i = 0; i < 3; i++){
                        goodsBeans.add(item.goods.get(i));
                    }
                } else {
                    goodsBeans = item.goods;
                    helper.setVisible(R.id.too_match,false);
                }

                GoodsItemRecyclerAdapter adapter = new GoodsItemRecyclerAdapter(goodsBeans);
                // Tapping any goods line inside the nested list opens the same order detail screen
                // as tapping the row.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ActivityStartUtil.startRGoodsOrderDetailActivity(mContext,item.orderId);
                    }
                });
                view.setAdapter(adapter);

                MyUtil.setAvatar(mContext.getApplicationContext(),item.userPhoto,(ImageView) helper.getView(R.id.club_photo));
                helper.setText(R.id.club_name,item.userName + ">");
                // The count shown is the full number of goods, not just the ones listed.
                helper.setText(R.id.goods_num,"共" + item.goods.size() + "件商品，实付");
                helper.setText(R.id.goods_price,"￥" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
                helper.setText(R.id.order_number,item.outTradeNo);

                helper.setGone(R.id.order_btn,false);

                helper.setText(R.id.order_type,resource.getString(R.string.refunding));

                // Routes taps on the name to onItemChildClick.
                helper.addOnClickListener(R.id.club_name);
            }
        }
    }

    private class GoodsItemRecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean, BaseViewHolder> {
        public GoodsItemRecyclerAdapter(List<GetOrderGoodsBean> goodsBeans) {
            // Binds one goods line with its name and quantity, prefixed with "x".
            super(R.layout.item_goods_order_out, goodsBeans);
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
