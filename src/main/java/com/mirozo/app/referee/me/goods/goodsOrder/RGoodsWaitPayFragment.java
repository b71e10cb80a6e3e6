/*
 * Shows the referee's goods orders that are waiting for payment, in a pull-to-refresh list that
 * loads more pages on scroll. refreshData fetches the first page (cursor 0) and replaces dataList.
 * onLoadMoreRequested sends lastOrderId as the cursor and appends the page it gets back.
 * Pull-to-refresh and load-more each switch the other off until their request ends, so only one
 * request changes the list at a time. Each order row holds a nested list of at most three of its
 * goods. Every network callback returns at once if the fragment no longer has an activity.
 */
package com.mirozo.app.referee.me.goods.goodsOrder;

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

public class RGoodsWaitPayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private View fragmentView;
    private RecyclerView recyclerView;
    private LoadingViewUtil loadingViewUtil;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OrderRecyclerAdapter orderAdapter;
    /**
     * This is the list given to the adapter, and the click handlers read it by adapter position,
     * so it must stay the same list the adapter shows.
     */
    private List<GetOrderBean> dataList = new ArrayList<>();
    private SharePreferenceUtil sharePreferenceUtil;

    /**
     * Paging cursor: the orderId of the last order received so far. A refresh fetches from 0 and
     * resets it, and load-more sends it to ask for the orders that follow.
     */
    private int lastOrderId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription lasts as long as the
        // fragment instance.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        // Tapping the error view retries from the first page.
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
        // The first page is requested here, not in onCreateView.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Gives 10dp of background-coloured spacing between order cards.
        VerticalItemDecoration itemDecoration = new VerticalItemDecoration(MyUtil.dip2px(getActivity(),
                10f), resource.getColor(R.color.colorBackground), 0, true);
        recyclerView.addItemDecoration(itemDecoration);

        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        orderAdapter = new OrderRecyclerAdapter(dataList);
        // Load-more fires when this recyclerView scrolls near the end of the adapter's data.
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        //下啦刷新
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Blocks pull-to-refresh while a page is being appended. All three callbacks turn it back
        // on.
        swipeRefreshLayout.setEnabled(false);
        // Same query as refreshData (status filter {1}), but it starts after lastOrderId instead
        // of 0.
        RetrofitHttpTask.getRefereeGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(), new int[]{1}, true, lastOrderId, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> orders) {
                if (getActivity() == null) {
                    return;
                }
                if (orders != null && orders.size() > 0) {
                    // Moves the cursor forward. For example, if a page ends with orderId 57, the
                    // next load-more sends 57.
                    lastOrderId = orders.get(orders.size() - 1).orderId;
                    orderAdapter.addData(orders);
                    orderAdapter.loadMoreComplete();
                } else {
                    // A null or empty page means there is nothing more, so further load-more
                    // requests stop.
                    orderAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable error, String msg) {
                if (getActivity() == null) {
                    return;
                }
                // Shows the failed-load state so the user can trigger the request again.
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (getActivity() == null) {
                    return;
                }
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), strMsg);
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly because dataList is the adapter's data.
        ActivityStartUtil.startRGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only club_name is registered as a clickable child (in convert), and it opens the order
        // owner's home page.
        if (view.getId() == R.id.club_name) {
            MeHomePageActivity.startActivity(getActivity(), dataList.get(position).userId);
        }
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        // Returns false, so a long press is not consumed and has no effect.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(RefereeOrderChange msg) {
    }

    private void refreshData() {
        RetrofitHttpTask.getRefereeGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(), new int[]{1}, true, 0, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> orders) {
                if (getActivity() == null) {
                    return;
                }
                // Clearing first makes a refresh replace the list instead of adding the same
                // orders again.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (orders != null && orders.size() > 0) {
                    dataList.addAll(orders);
                    // Resets the cursor to the end of the new first page.
                    lastOrderId = orders.get(orders.size() - 1).orderId;
                } else {
                    // The empty-state view is set only when the first page comes back null or
                    // empty.
                    orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_waitpay_order, R.mipmap.empty_img, R.color.colorBackground));
                }
                orderAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                // Only a successful first-page load dismisses the initial loading view. The error
                // paths show the error view instead.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable error, String msg) {
                if (getActivity() == null) {
                    return;
                }
                // Shows the retry view, and tapping it calls refreshData again.
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (getActivity() == null) {
                    return;
                }
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), strMsg);
            }
        });
    }


    /**
     * Binds one order card: owner, price, trade number and status, plus a nested list of the
     * order's goods.
     */
    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {
        public OrderRecyclerAdapter(List<GetOrderBean> data) {
            super(R.layout.item_goods_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetOrderBean item) {
            // An order without goods shows only its trade number and the error layout. Returning
            // early leaves the rest of the card unbound.
            if (item.goods == null || item.goods.size() == 0) {
                helper.setText(R.id.order_num, item.outTradeNo);
                helper.setGone(R.id.error_layout, true);
                return;
            }
            // Views are recycled, so the error layout must be hidden again for orders that have
            // goods.
            helper.setGone(R.id.error_layout, false);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            List<GetOrderGoodsBean> goodsBeanList = new ArrayList<>();
            // Only the first three goods are listed, and too_match is shown. For example, an order
            // with 5 goods shows 3 rows, while goods_num still reports 5.
            if (item.goods.size() > 3) {
                helper.setVisible(R.id.too_match, true);
                for (int i = 0; i < 3; i++) {
                    goodsBeanList.add(item.goods.get(i));
                }
            } else {
                // With three or fewer goods, the order's own list is shown as is.
                goodsBeanList = item.goods;
                helper.setVisible(R.id.too_match, false);
            }
            GoodsItemRecyclerAdapter recyclerAdapter = new GoodsItemRecyclerAdapter(goodsBeanList);
            //孩子项目单击事件
            recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //孩子项目点击事件
                    ActivityStartUtil.startRGoodsOrderDetailActivity(getActivity(), item.orderId);
                }
            });
            recyclerView.setAdapter(recyclerAdapter);

            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, (ImageView) helper.getView(R.id.club_photo));
            helper.setText(R.id.club_name, item.userName + ">");
            // The count uses the full goods list, not the shortened one shown.
            helper.setText(R.id.goods_num, "共" + item.goods.size() + "件商品，实付");
            // The paid price is shown with two decimal places after the currency sign.
            helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
            helper.setText(R.id.order_number, item.outTradeNo);
            // No action button is shown for orders awaiting payment.
            helper.setGone(R.id.order_btn, false);
            // An order that has timed out is labelled invalid, and otherwise it is labelled as
            // waiting for payment.
            if (item.timeOut) {
                helper.setText(R.id.order_type, resource.getString(R.string.already_invalid));
            } else {
                helper.setText(R.id.order_type, resource.getString(R.string.wait_pay));
            }
            // Registers club_name so that tapping it reaches onItemChildClick.
            helper.addOnClickListener(R.id.club_name);
        }
    }

    /**
     * Binds one goods row with the goods name and its quantity, shown as "x" followed by the
     * number.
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
