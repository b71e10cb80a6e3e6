/*
 * Shows the user's unpaid goods orders as a paged list with pull-to-refresh, load-more,
 * tap-to-detail, pay and long-press delete. refreshData loads the first page and replaces
 * dataList; onLoadMoreRequested appends later pages using lastOrderId as the cursor. Refresh and
 * load-more each disable the other while a request runs and re-enable it in every callback.
 * OrderRecyclerAdapter renders one card per order, with a nested GoodsItemRecyclerAdapter listing
 * up to three goods. Any posted UnionOrderChange event triggers a full reload.
 */
package com.mirozo.app.me.goodsOrder;

import android.app.Dialog;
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
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsWaitPayFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Root inflated in onCreateView; initRecyclerView looks up its child views, so it must run
     * after inflation.
     */
    private View fragmentView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OrderRecyclerAdapter orderAdapter;
    /**
     * The same list object is handed to the adapter, so clearing or filling it changes what the
     * adapter holds, and click handlers index into it by adapter position.
     */
    private List<GetOrderBean> dataList = new ArrayList<>();
    /**
     * orderId of the last order received so far, sent as the cursor for the next load-more page;
     * for example, if a page ends with an order whose orderId is 812, the next request passes 812.
     */
    private int lastOrderId;
    /**
     * Counts first-page requests, so a next-page response started before a newer refresh is dropped.
     */
    private int refreshCount;
    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the fragment receives events for its
        // whole lifetime, including while its page is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                // Tapping the load-error view retries by fetching the first page again.
                refreshData();
            }
        });
        initRecyclerView();
        return fragmentView;
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // lazyLoad starts the first fetch; nothing is requested in onCreateView itself.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(UnionOrderChange msg) {
        // Shows the refresh spinner before reloading; the callbacks in refreshData hide it again.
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
        // Inserts a 10 dp gap (converted to pixels) in the stroke colour between order cards.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10), resource.getColor(R.color.colorStroke), 0, true));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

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
        // Turns off load-more while the first page reloads, so a load-more reply cannot append to
        // a list that is about to be cleared; every refreshData callback turns it back on.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    private void refreshData() {
        refreshCount++;
        // Passes 0 in the cursor slot where onLoadMoreRequested passes lastOrderId.
        RetrofitHttpTask.getUserGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new int[]{1}, true, 0, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> beanList) {
                // The fragment may be detached before the reply arrives; returning early avoids
                // touching views or a null context.
                if (getActivity() == null) return;
                if (dataList.size() > 0) dataList.clear();
                if (beanList != null && beanList.size() > 0) {
                    dataList.addAll(beanList);
                    // Resets the paging cursor to the last order of the fresh page.
                    lastOrderId = beanList.get(beanList.size() - 1).orderId;
                } else
                    orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_waitpay_order, R.mipmap.empty_img, R.color.colorBackground));
                // Called even when dataList was refilled in place, so the adapter resets its state
                // and redraws.
                orderAdapter.setNewData(dataList);

                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String message) {
                if (getActivity() == null) return;

                // Error and failure are handled alike: error view, stop the spinner, re-enable
                // load-more and toast the server message.
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), message);
            }

            @Override
            public void onFailure(int error, String message) {
                if (getActivity() == null) return;

                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), message);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled until this page arrives, so a refresh cannot clear dataList
        // while this page is being appended.
        swipeRefreshLayout.setEnabled(false);

        final int requestRefreshCount = refreshCount;
        RetrofitHttpTask.getUserGoodsOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new int[]{1}, true, lastOrderId, new RetrofitHttpTask.OnResponseListener<List<GetOrderBean>>() {
            @Override
            public void onSuccess(List<GetOrderBean> beanList) {
                if (getActivity() == null) return;
                if (requestRefreshCount != refreshCount) {
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                if (beanList != null && beanList.size() > 0) {
                    lastOrderId = beanList.get(beanList.size() - 1).orderId;
                    // addData appends to the adapter's list, which is dataList, so later clicks by
                    // position see the new rows.
                    orderAdapter.addData(beanList);
                    orderAdapter.loadMoreComplete();
                } else {
                    // An empty or null page marks the end of the list, and no further load-more
                    // requests are made.
                    orderAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String message) {
                if (getActivity() == null) return;
                // loadMoreFail leaves lastOrderId unchanged, so retrying asks for the same page.
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), message);
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFailure(int error, String message) {
                if (getActivity() == null) return;
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), message);
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, since the adapter's data is that same list.
        ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.club_name) { //跳转到酒吧主页
            ActivityStartUtil.startClubPageActivity(getActivity(), dataList.get(position).clubId);
        } else if (viewId == R.id.order_btn) {
            // An order with timeOut set only shows a toast and never opens the payment screen.
            if (dataList.get(position).timeOut) {
                MyToast.showText(getActivity(),"订单已过期");
            } else
                ActivityStartUtil.startGoodsOrderPayActivity(getActivity(), dataList.get(position).orderId, dataList.get(position).clubName, dataList.get(position).outTradeNo, dataList.get(position).paidPrice, 3);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long press asks for confirmation before deleting; the server call is made only from the
        // positive button.
        final GetOrderBean order = dataList.get(position);
        CustomDialog customDialog = new CustomDialog(getActivity(), R.style.dialog);
        customDialog.setTitle("提示").setContent("确定删除订单？").setPositiveButton("确定",
                new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // order is the one captured when the long press happened; its orderId is
                        // sent and its current row is removed on success.
                        RetrofitHttpTask.deleteUserGoodsOrder(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), order.orderId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean baseResultBean) {
                                if (getActivity() == null) return;
                                // Removes the row from the adapter and its shared list; error and
                                // failure replies only show the message, so the row stays.
                                int index = dataList.indexOf(order);
                                if (index >= 0) {
                                    adapter.remove(index);
                                }
                            }

                            @Override
                            public void onError(Throwable e, String message) {
                                if (getActivity() == null) return;
                                MyToast.showText(getContext(), message);
                            }

                            @Override
                            public void onFailure(int error, String message) {
                                if (getActivity() == null) return;
                                MyToast.showText(getContext(), message);
                            }
                        });
                        // The dialog closes as soon as the request is sent, without waiting for
                        // the reply.
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        }).show();
        customDialog.setCancelOutside(true);
        // Returning true consumes the long press, so no item click follows.
        return true;
    }

    /**
     * Binds one GetOrderBean per card in item_goods_order, with order_btn and club_name registered
     * as child clicks handled by onItemChildClick.
     */
    private class OrderRecyclerAdapter extends BaseQuickAdapter<GetOrderBean, BaseViewHolder> {


        public OrderRecyclerAdapter(List<GetOrderBean> data) {
            super(R.layout.item_goods_order, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final GetOrderBean item) {
            // An order with no goods shows only its trade number and the error layout; setGone
            // with true makes a view visible and with false removes it, and the early return skips
            // all other bindings.
            if (item.goods == null || item.goods.size() == 0) {
                helper.setText(R.id.order_num,item.outTradeNo);
                helper.setGone(R.id.error_layout, true);
                return;
            }
            helper.setGone(R.id.error_layout, false);


            RecyclerView view = helper.getView(R.id.recycler_view);
            // A new layout manager and adapter are set on the nested list on every bind, so
            // recycled cards never keep the previous order's goods.
            view.setLayoutManager(new LinearLayoutManager(mContext));
            ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(false);
            List<GetOrderGoodsBean> outList = new ArrayList<>();
            // At most three goods are listed: for 5 goods, items 0 to 2 are copied and too_match
            // is shown; for 2 goods, the order's own list is used and too_match is hidden
            // (invisible, still taking space).
            if (item.goods.size() > 3) {
                helper.setVisible(R.id.too_match, true);
                for (int i = 0; i < 3; i++) {
                    outList.add(item.goods.get(i));
                }
            } else {
                outList = item.goods;
                helper.setVisible(R.id.too_match, false);
            }

            GoodsItemRecyclerAdapter outAdapter = new GoodsItemRecyclerAdapter(outList);
            outAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a goods line opens the same order detail as tapping the card.
                    ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), item.orderId);
                }
            });
            view.setAdapter(outAdapter);

            MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(),item.clubPhoto,
                    (ImageView) helper.getView(R.id.club_photo),R.mipmap.load_default_s,R.mipmap.load_empty_s);
            helper.setText(R.id.club_name, item.clubName + ">");
            // The count uses the full goods list, so it can be larger than the number of lines
            // shown.
            helper.setText(R.id.goods_num, "共" + item.goods.size() + "件商品，实付");
            helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
            helper.setText(R.id.order_number, item.outTradeNo);

            // Expired orders show the invalid label and no pay button; others show the
            // waiting-for-payment label and the button.
            if (item.timeOut) {
                helper.setText(R.id.order_type, resource.getString(R.string.already_invalid));
                helper.setGone(R.id.order_btn,false);
            } else {
                helper.setText(R.id.order_type, resource.getString(R.string.wait_pay));
                helper.setText(R.id.order_btn, "去支付");
                helper.setGone(R.id.order_btn,true);
            }

            helper.addOnClickListener(R.id.order_btn);
            helper.addOnClickListener(R.id.club_name);
        }

    }
    /**
     * Renders one goods line with its name and an "x" followed by the quantity.
     */
    private class GoodsItemRecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean,
            BaseViewHolder> {

        public GoodsItemRecyclerAdapter(List<GetOrderGoodsBean> dataList) {
            super(R.layout.item_goods_order_out, dataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOrderGoodsBean item) {
            helper.setText(R.id.goods_name,item.goodsName);
            helper.setText(R.id.goods_num,"x"+item.num);
        }
    }

}
