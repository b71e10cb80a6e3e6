/*
 * Shows the referee's completed goods orders as a paged, pull-to-refresh list. refreshData loads
 * the first page with cursor 0 and replaces dataList; onLoadMoreRequested sends the orderId of the
 * last loaded order as the cursor and appends. Only one of the two runs at a time: a refresh turns
 * load-more off, and load-more turns swipe refresh off, until its response returns. dataList is
 * the same list object the adapter binds, so click positions index it directly. Each row nests its
 * own adapter for up to three goods, and taps on a row, a goods line or the club name open detail
 * screens.
 */
package com.mirozo.app.referee.me.goods.goodsOrder;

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
 * 功能介绍：物品订单 已完成的订单列表
 */

public class RGoodsCompletedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private View fragmentView;
    private RecyclerView recyclerView;
    private OrderRecyclerAdapter orderAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Passed to the adapter and to setNewData, so the adapter's addData appends to this same list
     * and positions from click callbacks stay valid here.
     */
    private List<GetOrderBean> dataList = new ArrayList<>();
    /**
     * Paging cursor: the orderId of the last order received. Refresh resets it from the new first
     * page, and load-more advances it.
     */
    private int lastOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts the fragment's
        // whole lifetime, views included.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        // Tapping the error view retries the first-page request.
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
        // The first page is requested only when BaseFragment calls lazyLoad, not when the view is
        // created.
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
        // Puts a 10dp separator of colorStroke between order cards.
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(getActivity(), 10.0F),
                resource.getColor(R.color.colorStroke),
                0, true));

        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter is built on dataList itself rather than on a copy, which keeps the two in
        // sync.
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
        // Turning load-more off first keeps a scroll-triggered page request from overlapping this
        // refresh and then appending to a list the refresh is about to clear.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * 请求数据  刷新数据
     */
    private void refreshData() {
        // Sends the same status filter as load-more, with cursor 0 for the first page.
        RetrofitHttpTask.getRefereeGoodsOrderList(
                sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(),
                new int[]{6, 4}, true, 0, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
                    @Override
                    public void onSuccess(List<GetOrderBean> list) {
                        // The response may arrive after the fragment has detached. Returning early
                        // avoids touching views and a null Activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // The old rows are cleared before new ones are added. An empty or null
                        // response therefore leaves an empty list with the empty view showing.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            dataList.addAll(list);
                            // Example: if the page returns orders 50, 48 and 45, the next
                            // load-more asks for the orders after 45.
                            lastOrderId = list.get(list.size() - 1).orderId;
                        } else {
                            orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_history_order,
                                    R.mipmap.empty_img, R.color.colorBackground));
                        }
                        // setNewData runs on both paths and resets the adapter's load-more state,
                        // so load-more is turned back on only afterwards.
                        orderAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (getActivity() == null) {
                            return;
                        }
                        // On failure the existing rows stay, the error view shows, and load-more
                        // is turned back on so paging can resume.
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

    /**
     * load more请求数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays off until this request finishes, so a refresh cannot clear dataList
        // while a page is being appended.
        swipeRefreshLayout.setEnabled(false);
        // The cursor is lastOrderId from the previous successful page, so a failed request can be
        // retried with the same cursor.
        RetrofitHttpTask.getRefereeGoodsOrderList(
                sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(),
                new int[]{6, 4}, true, lastOrderId, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
                    @Override
                    public void onSuccess(List<GetOrderBean> list) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (list != null && list.size() > 0) {
                            lastOrderId = list.get(list.size() - 1).orderId;
                            // addData appends to dataList through the shared reference.
                            // lastOrderId is updated before the rows are added.
                            orderAdapter.addData(list);
                            orderAdapter.loadMoreComplete();
                        } else {
                            // An empty or null page marks the end, and no further load-more
                            // requests follow.
                            orderAdapter.loadMoreEnd();
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (getActivity() == null) {
                            return;
                        }
                        // loadMoreFail lets the user tap the footer to retry the same cursor.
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
        // Both branches open the detail screen with the tapped order's id.
        if (TextUtils.isEmpty(dataList.get(position).commentTime)) {
            ActivityStartUtil.startRGoodsOrderDetailActivity(
                    getActivity(), dataList.get(position).orderId);
        } else {
            ActivityStartUtil.startRGoodsOrderDetailActivity(
                    getActivity(), dataList.get(position).orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(RefereeOrderChange msg) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.club_name:
                // Reached through the child click registered on club_name in convert. It opens the
                // home page of the order's user.
                MeHomePageActivity.startActivity(getActivity(), dataList.get(position).userId);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        // Returning false leaves the long press unconsumed, so nothing happens.
        return false;
    }

    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {

        public OrderRecyclerAdapter(List<GetOrderBean> data) {
            super(R.layout.item_goods_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetOrderBean item) {
            // An order with no goods shows only its trade number inside the error layout, and the
            // rest of the row is not bound.
            if (item.goods == null || item.goods.size() == 0) {//错误订单
                helper.setText(R.id.order_num, item.outTradeNo);
                helper.setGone(R.id.error_layout, true);
                return;
            }
            //正常的商品订单
            helper.setGone(R.id.error_layout, false);
            //商品列表
            RecyclerView view = helper.getView(R.id.recycler_view);
            // The goods list gets a fresh layout manager and adapter on every bind, because rows
            // are recycled between orders.
            view.setLayoutManager(new LinearLayoutManager(mContext));
            ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(false);//解决局部刷新闪烁
            List<GetOrderGoodsBean> goodsList = new ArrayList<>();
            // Example: with 5 goods the first 3 are copied and shown, and too_match is made
            // visible. The count text below still reports all 5.
            if (item.goods.size() > 3) {
                helper.setVisible(R.id.too_match, true);
                //超过3个，只显示3个
                for (int i = 0; i < 3; i++) {
                    goodsList.add(item.goods.get(i));
                }
            } else {
                // With 3 or fewer goods the order's own list is passed to the nested adapter
                // without copying.
                goodsList = item.goods;
                helper.setVisible(R.id.too_match, false);
            }
            GoodsItemRecyclerAdapter goodsItemAdapter = new GoodsItemRecyclerAdapter(goodsList);
            // Taps inside the nested goods list would not reach the outer row's click listener, so
            // they open the same order detail here.
            goodsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (TextUtils.isEmpty(item.commentTime)) {
                        ActivityStartUtil.startRGoodsOrderDetailActivity(
                                mContext, item.orderId);
                    } else {
                        ActivityStartUtil.startRGoodsOrderDetailActivity(
                                mContext, item.orderId);
                    }
                }
            });
            view.setAdapter(goodsItemAdapter);
            //用户头像和用户名
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, (ImageView) helper.getView(R.id.club_photo));
            // The club_name view shows the user's name and acts as the link to their home page.
            helper.setText(R.id.club_name, item.userName + ">");
            //商品数量以及总价
            helper.setText(R.id.goods_num, "共" + item.goods.size() + "件商品，实付");
            // The paid price is shown with two decimals after the currency sign.
            helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
            //订单编号
            helper.setText(R.id.order_number, item.outTradeNo);
            //按钮
            helper.setGone(R.id.order_btn, false);
            //订单状态
            if (TextUtils.isEmpty(item.commentTime)) {
                // An empty commentTime shows the already_refund status. Any other value shows
                // already_complete.
                helper.setText(R.id.order_type, resource.getString(R.string.already_refund));
            } else {
                helper.setText(R.id.order_type, resource.getString(R.string.already_complete));
            }
            // Forwards club_name taps to onItemChildClick with this row's position.
            helper.addOnClickListener(R.id.club_name);
        }
    }

    private class GoodsItemRecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean, BaseViewHolder> {

        public GoodsItemRecyclerAdapter(List<GetOrderGoodsBean> data) {
            super(R.layout.item_goods_order_out, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOrderGoodsBean item) {
            //商品名
            helper.setText(R.id.goods_name, item.goodsName);
            // Shows each goods line's quantity as "x" followed by num.
            helper.setText(R.id.goods_num, "x" + item.num);
        }
    }
}
