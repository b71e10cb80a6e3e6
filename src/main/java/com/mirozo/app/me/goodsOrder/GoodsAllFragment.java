/*
 * Shows the user's goods orders as a pull-to-refresh list that loads more pages as the user
 * scrolls. A refresh requests the first page with offset 0 and replaces everything in dataList. A
 * load-more request asks for the page after lastOrderId and appends to the list. Either way
 * lastOrderId is moved to the last order received, so it acts as the paging cursor. A
 * UnionOrderChange event posted on EventBus triggers the same full refresh. Each row shows the
 * order state and up to three of its goods in a nested list, and taps open the detail, payment,
 * evaluation or club screens.
 */
package com.mirozo.app.me.goodsOrder;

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
 * Implements the refresh, load-more and item-click callbacks itself and passes itself to the
 * SwipeRefreshLayout and the adapter in initRecyclerView.
 */
public class GoodsAllFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private RecyclerView recyclerView;
    private OrderRecyclerAdapter orderAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same list object is given to the adapter's constructor and to setNewData, so adapter
     * positions index straight into dataList in the click handlers.
     */
    private List<GetOrderBean> dataList = new ArrayList<>();
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Paging cursor: the orderId of the last order currently loaded. A refresh that returns no
     * orders leaves it unchanged.
     */
    private int lastOrderId;
    /**
     * Counts first-page requests, so a next-page response started before a newer refresh is dropped.
     */
    private int refreshCount;
    private View fragmentView;
    private LoadingViewUtil loadingViewUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so order-change events are received for
        // the whole life of the fragment instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        // Tapping the error view retries by running a full refresh.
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
        // The first fetch happens here rather than in onCreateView.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(UnionOrderChange msg) {
        // Delivered on the main thread, so refreshData can touch views directly.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10dp divider between order rows, converted to pixels for the device density.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10), resource.getColor(R.color.colorStroke), 0, true));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        orderAdapter = new OrderRecyclerAdapter(dataList);
        // Binds load-more to this RecyclerView, so onLoadMoreRequested fires when the user scrolls
        // near the end of the list.
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Turns off load-more while a refresh runs, so a page cannot be appended to a list that is
        // about to be replaced. Every refreshData callback turns it back on.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    private void refreshData() {
        refreshCount++;
        // Requests the first page with status filter {0} and offset 0. The load-more call uses the
        // same filter, {0}, and lastOrderId as its offset.
        RetrofitHttpTask.getUserGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new int[]{0}, true, 0, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> orders) {
                // Stops the callback once the fragment is detached, because getActivity() and the
                // views are no longer usable then.
                if (getActivity() == null)
                    return;
                if (dataList.size() > 0) {
                    // Clears the list before adding, so a refresh replaces the old orders instead
                    // of adding to them.
                    dataList.clear();
                }
                if (orders != null && orders.size() > 0) {
                    dataList.addAll(orders);
                    // Example: if the page ends with orderId 57, the next load-more request asks
                    // for orders after 57.
                    lastOrderId = orders.get(orders.size() - 1).orderId;
                } else {
                    //设置缺省页面
                    orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_order, R.mipmap.empty_img, R.color.colorBackground));
                }
                // Runs on both the filled and the empty branch, so the adapter always shows the
                // new contents of dataList. On the empty branch it shows the empty view set just
                // above.
                orderAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                // Hides the loading overlay only after a successful refresh. The failure paths
                // below switch it to the error state, which allows a retry.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String message) {
                if (getActivity() == null)
                    return;
                // onError and onFailure behave the same way. Both show the error view, stop the
                // spinner, turn load-more back on and toast the message.
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), message);
            }

            @Override
            public void onFailure(int code, String message) {
                if (getActivity() == null)
                    return;
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), message);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Turns off pull-to-refresh while a page loads, so a refresh cannot clear dataList in the
        // middle of an append. Every callback below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        final int requestRefreshCount = refreshCount;
        RetrofitHttpTask.getUserGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new int[]{0}, true, lastOrderId, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> orders) {
                if (getActivity() == null)
                    return;
                if (requestRefreshCount != refreshCount) {
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                if (orders != null && orders.size() > 0) {
                    lastOrderId = orders.get(orders.size() - 1).orderId;
                    // Appends through the adapter. Because the adapter holds dataList, the new
                    // orders also become visible to the position lookups in the click handlers.
                    orderAdapter.addData(orders);
                    orderAdapter.loadMoreComplete();
                } else {
                    // A null or empty page is taken as the end of the data. The footer then shows
                    // its end state and stops asking for more.
                    orderAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String message) {
                if (getActivity() == null)
                    return;
                // Marks the footer as failed, so the user can tap it to retry the same lastOrderId
                // page.
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), message);
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFailure(int code, String message) {
                if (getActivity() == null)
                    return;
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), message);
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping anywhere on a row opens that order's detail screen.
        ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.club_name:
                ActivityStartUtil.startClubPageActivity(getActivity(), dataList.get(position).clubId);
                break;
            case R.id.order_btn:
                // The button's action depends on the state number from MyUtil.getOrderState. It
                // matches the label set in convert: 1 opens payment, 2 opens detail, 5 opens
                // evaluation. Any other state does nothing.
                switch (MyUtil.getOrderState(dataList.get(position))) {
                    case 1:
                        // An unpaid order that has timed out only shows a toast. This covers the
                        // case where a stale row still shows the pay button.
                        if (dataList.get(position).timeOut) {
                            MyToast.showText(getActivity(), "订单已过期");
                        } else
                            ActivityStartUtil.startGoodsOrderPayActivity(getActivity(), dataList.get(position).orderId,
                                    dataList.get(position).clubName, dataList.get(position).outTradeNo,
                                    dataList.get(position).paidPrice, 3);
                        break;
                    case 2:
                        ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
                        break;
                    case 5:
                        ActivityStartUtil.startPutGoodsEvaluateActivity(getActivity(), dataList.get(position).orderId);
                        break;
                }
                break;

        }
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {

        // Returns false, so long presses are not consumed and no action runs.
        return false;
    }

    /**
     * Binds one order row. It fills the header, price and state, then builds a fresh nested list
     * for the order's goods.
     */
    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {

        public OrderRecyclerAdapter(List<GetOrderBean> data) {
            super(R.layout.item_goods_order, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, final GetOrderBean item) {
            // An order with no goods shows only its trade number and the error layout. Its child
            // views get no click listeners, so onItemChildClick never fires for such a row.
            if (item.goods == null || item.goods.size() == 0) {
                helper.setText(R.id.order_num, item.outTradeNo);
                helper.setGone(R.id.error_layout, true);
            } else {
                helper.setGone(R.id.error_layout, false);
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                List<GetOrderGoodsBean> goodsBeans = new ArrayList<>();
                // Shows at most three goods and makes the too_match indicator visible. Example:
                // with 5 goods the first 3 are shown, while goods_num still reads the full count
                // of 5.
                if (item.goods.size() > 3) {
                    helper.setVisible(R.id.too_match, true);
                    for (int i = 0; i < 3; i++) {
                        goodsBeans.add(item.goods.get(i));
                    }
                } else {
                    // For three or fewer goods, the order's own list is passed to the nested
                    // adapter as it is, without a copy.
                    goodsBeans = item.goods;
                    helper.setVisible(R.id.too_match, false);
                }
                GoodsItemRecyclerAdapter goodsItemRecyclerAdapter = new GoodsItemRecyclerAdapter(goodsBeans);
                // Taps inside the nested list never reach the outer row's click listener, so they
                // open the same order detail here.
                goodsItemRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), item.orderId);
                    }
                });
                recyclerView.setAdapter(goodsItemRecyclerAdapter);
                MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), item.clubPhoto, (ImageView) helper.getView(R.id.club_photo), R.mipmap.load_default_s, R.mipmap.load_empty_s);
                helper.setText(R.id.club_name, item.clubName + ">");
                helper.setText(R.id.goods_num, "共" + item.goods.size() + "件商品，实付");
                // Formats the paid price to two decimals after a ¥ sign. This assumes paidPrice is
                // not null.
                helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
                helper.setText(R.id.order_number, item.outTradeNo);
                // Sets the state label and, through setGone where true means shown, decides
                // whether the action button appears. In state 1 the button is hidden once the
                // order has timed out.
                switch (MyUtil.getOrderState(item)) {
                    case 1:
                        if (item.timeOut) {
                            helper.setGone(R.id.order_btn, false);
                            helper.setText(R.id.order_type, resource.getString(R.string.already_invalid));
                        } else {
                            helper.setGone(R.id.order_btn, true);
                            helper.setText(R.id.order_type, resource.getString(R.string.wait_pay));
                            helper.setText(R.id.order_btn, "去付款");
                        }
                        break;
                    case 2:
                        helper.setText(R.id.order_type, resource.getString(R.string.wait_use));
                        helper.setGone(R.id.order_btn, true);
                        helper.setText(R.id.order_btn, "去使用");
                        break;
                    case 3:
                        helper.setText(R.id.order_type, resource.getString(R.string.refunding));
                        helper.setGone(R.id.order_btn, false);
                        break;
                    case 4:
                        helper.setText(R.id.order_type, resource.getString(R.string.already_refund));
                        helper.setGone(R.id.order_btn, false);
                        break;
                    case 5:
                        helper.setText(R.id.order_type, resource.getString(R.string.wait_evaluate));
                        helper.setGone(R.id.order_btn, true);
                        helper.setText(R.id.order_btn, "去评价");
                        break;
                    case 6:
                        helper.setText(R.id.order_type, resource.getString(R.string.already_complete));
                        helper.setGone(R.id.order_btn, true);
                        helper.setGone(R.id.order_btn, false);
                        break;
                }
                // Registers the button and the club name as child-click targets. These are the two
                // view ids onItemChildClick handles.
                helper.addOnClickListener(R.id.order_btn);
                helper.addOnClickListener(R.id.club_name);
            }
        }
    }

    /**
     * Binds one goods line inside an order row, showing its name and a quantity such as "x2".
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
