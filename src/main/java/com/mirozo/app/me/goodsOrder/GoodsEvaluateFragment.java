/*
 * Shows the signed-in user's goods orders that still await a review, as a paged list with
 * pull-to-refresh and load-more. The first page is fetched on lazy load, on pull-down, on the
 * error view's retry and whenever a UnionOrderChange event arrives. Later pages use the orderId of
 * the last order received as a cursor. Both fetches write into the one list the adapter draws
 * from, so click positions index straight into it. Each order row hosts a nested list of up to
 * three of its goods.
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
 * 待评价
 */
public class GoodsEvaluateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private View fragmentView;

    private SharePreferenceUtil sharePreferenceUtil;

    //下拉刷新
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private OrderRecyclerAdapter orderAdapter;
    /**
     * Handed to the adapter in the constructor and again on every refresh, so the adapter's data
     * and this field stay the same list; onItemClick and onItemChildClick depend on that when they
     * read dataList.get(position).
     */
    private List<GetOrderBean> dataList = new ArrayList<>();

    /**
     * Paging cursor: the orderId of the last order in the newest page. The first page always asks
     * with 0, and each later page asks with this value.
     */
    private int lastOrderId;
    /**
     * Counts first-page requests, so a next-page response started before a newer refresh is dropped.
     */
    private int refreshCount;

    private LoadingViewUtil loadingViewUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach this fragment for its
        // whole life, even while its view is not showing.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the caller attaches the returned view to its container.
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());

        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {

                // Retry from the error view reloads from the first page, not from the cursor.
                refreshData();
            }
        });
        initRecyclerView();
        return fragmentView;
    }

    //懒加载
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First data load; it waits until the base class decides the fragment is visible, not
        // until the view exists.
        refreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(UnionOrderChange msg) {
        // The spinner is turned on by hand because this reload is not started by a pull gesture,
        // which would turn it on by itself.
        swipeRefreshLayout.setRefreshing(true);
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
        // A 10dp divider in the stroke colour between order rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10), resource.getColor(R.color.colorStroke), 0, true));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        orderAdapter = new OrderRecyclerAdapter(dataList);
        // Binding to recyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());//自定义加载更多样式
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while the first page reloads, so a page append cannot land in
        // the list or move lastOrderId mid-refresh. Every outcome of refreshData turns it back on.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    private void refreshData() {
        refreshCount++;
        // Fetches the first page with status filter {5}, the same flag as load-more, and cursor 0.
        RetrofitHttpTask.getUserGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                new int[]{5}, true, 0, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
                    @Override
                    public void onSuccess(List<GetOrderBean> dataModel) {
                        // The reply can arrive after the fragment has left its activity; touching
                        // views or the context then would fail, so the result is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // Clears before adding, so a refresh replaces the old orders instead of
                        // adding to them.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (dataModel != null && dataModel.size() > 0) {
                            dataList.addAll(dataModel);
                            // The cursor for the next page. For example, a page ending in orders
                            // 42, 37, 30 sets lastOrderId to 30, and the next load-more sends 30.
                            lastOrderId = dataModel.get(dataModel.size() - 1).orderId;
                        } else {
                            // An empty or null page shows the empty-state view. lastOrderId keeps
                            // its old value in that case.
                            orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(),
                                    R.string.empty_evaluate_order, R.mipmap.empty_img, R.color.colorBackground));
                        }
                        orderAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                        // Clears the loading overlay only on success; the error paths switch it to
                        // the error view instead.
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Shows the error view, whose retry click calls refreshData again.
                        loadingViewUtil.loadError();
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                        MyToast.showText(getContext(), msg);
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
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
        // Pull-to-refresh is blocked while a page loads, so a refresh cannot clear dataList while
        // rows are being appended. Each callback below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        final int requestRefreshCount = refreshCount;
        RetrofitHttpTask.getUserGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                new int[]{5}, true, lastOrderId, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
                    @Override
                    public void onSuccess(List<GetOrderBean> dataModel) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (requestRefreshCount != refreshCount) {
                            swipeRefreshLayout.setEnabled(true);
                            return;
                        }
                        if (dataModel != null && dataModel.size() > 0) {
                            lastOrderId = dataModel.get(dataModel.size() - 1).orderId;
                            // addData appends to the adapter's list, which is dataList, so
                            // positions for later clicks stay valid.
                            orderAdapter.addData(dataModel);
                            orderAdapter.loadMoreComplete();//加载完成
                        } else {
                            // An empty page marks the end of the list, and the adapter stops
                            // asking for more.
                            orderAdapter.loadMoreEnd();//加载完毕
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Shows the footer's failed state so the user can trigger the same page
                        // again; lastOrderId is unchanged, so the retry asks with the same cursor.
                        orderAdapter.loadMoreFail();
                        MyToast.showText(getContext(), msg);
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        if (getActivity() == null) {
                            return;
                        }
                        orderAdapter.loadMoreFail();
                        MyToast.showText(getContext(), msg);
                        swipeRefreshLayout.setEnabled(true);
                    }
                });
    }

    /*************************************
     * 评价按钮、商圈
     **************************************/
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // These child clicks only fire for the views registered with addOnClickListener in
        // convert.
        switch (view.getId()) {
            case R.id.club_name:
                ActivityStartUtil.startClubPageActivity(getActivity(), dataList.get(position).clubId);
                break;
            case R.id.order_btn:
                ActivityStartUtil.startPutGoodsEvaluateActivity(getActivity(), dataList.get(position).orderId);
                break;
        }
    }


    //******************************************************************************************************/
    //订单列表
    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {

        public OrderRecyclerAdapter(List<GetOrderBean> data) {
            super(R.layout.item_goods_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetOrderBean item) {
            //没有商品时显示错误布局
            if (item.goods == null || item.goods.size() == 0) {
                // An order without goods shows only its order number in the error layout. No child
                // click listeners are added, so its buttons do nothing.
                helper.setText(R.id.order_num, item.outTradeNo);
                helper.setGone(R.id.error_layout, true);
            } else {
                helper.setGone(R.id.error_layout, false);
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // The nested list gets a new layout manager and adapter on every bind, because the
                // row view may be recycled from another order.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                // At most three goods are shown, and the too_match marker flags the rest. For
                // example, 5 goods show the first 3 with the marker visible, while goods_num still
                // reports all 5.
                List<GetOrderGoodsBean> showList = new ArrayList<>();
                if (item.goods.size() > 3) {
                    helper.setVisible(R.id.too_match, true);
                    for (int i = 0; i < 3; i++) {
                        showList.add(item.goods.get(i));
                    }
                } else {
                    // With three or fewer goods, the order's own list is shown as is, not copied.
                    showList = item.goods;
                    helper.setVisible(R.id.too_match, false);
                }

                GoodsItemRecyclerAdapter goodsAdapter = new GoodsItemRecyclerAdapter(showList);
                // A tap on any nested goods row opens the same order detail as a tap on the outer
                // row.
                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), item.orderId);
                    }

                });
                recyclerView.setAdapter(goodsAdapter);

                MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), item.clubPhoto, (ImageView) helper.getView(R.id.club_photo), R.mipmap.load_default_s, R.mipmap.load_empty_s);
                helper.setText(R.id.club_name, item.clubName + ">");
                helper.setText(R.id.order_type, resource.getString(R.string.wait_evaluate));
                // The count is the full goods list size, not the number of rows shown.
                helper.setText(R.id.goods_num, "共" + item.goods.size() + "件商品，实付");
                // paidPrice is formatted to two decimals after the currency sign.
                helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
                helper.setText(R.id.order_number, item.outTradeNo);
                helper.setText(R.id.order_btn, "去评价");

                // Registering these ids routes their taps to onItemChildClick with this row's
                // position.
                helper.addOnClickListener(R.id.order_btn);
                helper.addOnClickListener(R.id.club_name);
            }

        }
    }

    /**
     * Draws one goods line inside an order row: its name and the quantity, shown as "x" plus num.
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
