/*
 * Shows one tab of the user's union orders, campaign and goods orders in a single list, with
 * pull-to-refresh, paging and per-row actions. onCreate reads the tab index and turns it into the
 * order-type filter and empty-list text. After the base fragment triggers lazyLoad, refreshData
 * fetches the first page and replaces dataList. onLoadMoreRequested then appends further pages,
 * using the createTime of the last row received as the cursor. Item taps, child-view taps and long
 * presses all read dataList by position, open detail, pay or evaluate screens, or delete an
 * expired order.
 */
package com.mirozo.app.me.unionOrder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.unionOrder.adapter.UnionOrderAdapter;
import com.mirozo.app.me.unionOrder.bean.UnionOrderBean;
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

/**
 * Handles refresh, load-more and the three adapter click callbacks itself, so every list event
 * lands in this one fragment.
 */
public class UnionTotalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener {
    private View fragmentView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Order-state codes sent with every list request; one tab can ask for more than one code, as
     * the refund tab sends {3, 4}.
     */
    private int[] orderType;
    /**
     * Tab index from the fragment arguments; it only chooses orderType and emptyStringRes in
     * onCreate.
     */
    private int type = 0;
    private int emptyStringRes;

    /**
     * Backing list for orderAdapter; click handlers index it by adapter position, so it must stay
     * the list the adapter shows.
     */
    private List<UnionOrderBean> dataList = new ArrayList<>();
    private UnionOrderAdapter orderAdapter;
    /**
     * Paging cursor: the createTime of the last order received so far, sent by onLoadMoreRequested
     * to fetch the next page.
     */
    private String lastFromTime;
    /**
     * Counts first-page requests, so a next-page response started before a newer refresh is dropped.
     */
    private int refreshCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册订阅者
        EventBus.getDefault().register(this);
        // Expects arguments to be set; a missing key reads as 0, the all-orders tab.
        type = getArguments().getInt("union_order_type");
        // Maps tab index to filter codes: 0→{0}, 1→{1}, 2→{2}, 3→{5}, 4→{3, 4}; any other index
        // falls back to tab 0's filter and text.
        switch (type) {

            case 0:
                orderType = new int[]{0};
                emptyStringRes = R.string.empty_order;
                break;
            case 1:
                orderType = new int[]{1};
                emptyStringRes = R.string.empty_waitpay_order;
                break;
            case 2:
                orderType = new int[]{2};
                emptyStringRes = R.string.empty_pay_order;
                break;
            case 3:
                orderType = new int[]{5};
                emptyStringRes = R.string.empty_evaluate_order;
                break;
            case 4:
                orderType = new int[]{3, 4};
                emptyStringRes = R.string.empty_refunds_order;
                break;
            default:
                orderType = new int[]{0};
                emptyStringRes = R.string.empty_order;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        // A tap on the error view retries the first-page load.
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        initRecyclerView();
        return fragmentView;
    }

    /**
     * Runs on the main thread because it touches the list; fragments whose isLoad flag is not set
     * skip the refresh, so a change event does not make unloaded tabs fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(UnionOrderChange msg) {
        if (isLoad) {
            orderAdapter.setEnableLoadMore(false);
            refreshData();
        }
    }

    /**
     * The first fetch happens here and not in onCreateView, so the request waits until the base
     * fragment decides to load.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshData();
    }

    @Override
    public void onDestroy() {
        //解除注册
        EventBus.getDefault().unregister(this);
        // Null when onCreateView never ran, for example when the fragment is destroyed before its
        // view is built.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setBackgroundColor(resource.getColor(R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds an 8dp transparent gap between order cards.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 8), resource.getColor(R.color.transparent), 0, true));

        //下拉
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        orderAdapter = new UnionOrderAdapter(dataList);
        // Load-more is bound to this RecyclerView; onLoadMoreRequested fires when the user scrolls
        // to the end.
        orderAdapter.setOnLoadMoreListener(UnionTotalFragment.this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemLongClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onRefresh() {
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * Loads the first page by sending an empty cursor, then clears dataList and refills it, so a
     * refresh replaces the list and never appends to it.
     */
    private void refreshData() {
        refreshCount++;
        RetrofitHttpTask.getUserUnionOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), orderType, "", new RetrofitHttpTask.OnResponseListener<List<UnionOrderBean>>() {
            @Override
            public void onSuccess(List<UnionOrderBean> result) {
                // The response can arrive after the fragment is detached; with no activity, all UI
                // work is skipped.
                if (getActivity() == null) return;
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (result != null && result.size() > 0) {
                    dataList.addAll(result);
                    // Saves the last row's createTime as the next cursor; if the last of 10 rows
                    // was created at time T, the next load-more asks for orders after T.
                    lastFromTime = result.get(result.size() - 1).createTime;
                } else {
                    // An empty first page shows the tab-specific empty view picked in onCreate.
                    orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), emptyStringRes, R.mipmap.empty_img, R.color.transparent));
                }
                // Passes the same dataList back, keeping the adapter and the click handlers on one
                // list.
                orderAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                // Success hides the loading overlay; the error paths below call loadError instead,
                // which leaves the retry view shown.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) return;
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);

            }

            @Override
            public void onFailure(int status, String msg) {
                if (getActivity() == null) return;
                loadingViewUtil.loadError();
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefreshLayout.setEnabled(false);
        final int requestRefreshCount = refreshCount;
        RetrofitHttpTask.getUserUnionOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), orderType, lastFromTime, new RetrofitHttpTask.OnResponseListener<List<UnionOrderBean>>() {
            @Override
            public void onSuccess(List<UnionOrderBean> result) {
                if (getActivity() == null) return;
                if (requestRefreshCount != refreshCount) {
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // A non-empty page moves the cursor and lets load-more fire again; an empty page
                // calls loadMoreEnd, which stops further paging until the next refresh turns
                // load-more back on.
                if (result != null && result.size() > 0) {
                    lastFromTime = result.get(result.size() - 1).createTime;
                    orderAdapter.addData(result);
                    orderAdapter.loadMoreComplete();
                } else {
                    orderAdapter.loadMoreEnd();
                }
                // Pull-to-refresh is turned back on in every callback path, including the failures
                // below.
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) return;
                // Marks this load as failed so the load-more footer lets the user retry.
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (getActivity() == null) return;
                orderAdapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    /**
     * Opens the detail screen that matches the row's itemType; other item types do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (dataList.get(position).itemType == UnionOrderBean.UNION_TYPE_CAMPAIGN) {
            ActivityStartUtil.startCampaignOrderDetailActivity(getActivity(), dataList.get(position).orderId);
        } else if (dataList.get(position).itemType == UnionOrderBean.UNION_TYPE_GOOD) {
            ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
        }
    }

    /**
     * Child taps are told apart by view id: the club name opens the club page, the order button
     * acts according to MyUtil.getUnionOrderState.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.club_name) {
            ActivityStartUtil.startClubPageActivity(getActivity(), dataList.get(position).clubId);
        } else if (viewId == R.id.order_btn) {
            // For state 1 the row is paid, for state 2 a goods row opens its detail, for state 5
            // the row opens its evaluate screen; other states do nothing.
            switch (MyUtil.getUnionOrderState(dataList.get(position))) {
                case 1:
                    // A timed-out order only shows a toast and no pay screen opens.
                    if (dataList.get(position).timeOut) {
                        MyToast.showText(getActivity(), "订单已过期");
                    } else {
                        if (dataList.get(position).itemType == UnionOrderBean.UNION_TYPE_CAMPAIGN) {
                            ActivityStartUtil.startCampaignOrderPayActivity(getActivity(), dataList.get(position).orderId, 3);
                        } else if (dataList.get(position).itemType == UnionOrderBean.UNION_TYPE_GOOD) {
                            // The goods pay screen needs more than the order id: club name, trade
                            // number and paid price all come from the row.
                            ActivityStartUtil.startGoodsOrderPayActivity(getActivity(), dataList.get(position).orderId, dataList.get(position).clubName, dataList.get(position).outTradeNo, dataList.get(position).paidPrice, 3);
                        }
                    }
                    break;
                case 2:
                    if (dataList.get(position).itemType == UnionOrderBean.UNION_TYPE_CAMPAIGN) {

                    } else if (dataList.get(position).itemType == UnionOrderBean.UNION_TYPE_GOOD) {
                        ActivityStartUtil.startGoodsOrderDetailActivity(getActivity(), dataList.get(position).orderId);
                    }
                    break;
                case 5:
                    if (dataList.get(position).itemType == UnionOrderBean.UNION_TYPE_CAMPAIGN) {
                        ActivityStartUtil.startPutCampaignEvaluateActivity(getActivity(), dataList.get(position).orderId);
                    } else if (dataList.get(position).itemType == UnionOrderBean.UNION_TYPE_GOOD) {
                        ActivityStartUtil.startPutGoodsEvaluateActivity(getActivity(), dataList.get(position).orderId);
                    }
                    break;
            }
        }
    }

    /**
     * Deletion is offered only for rows in state 1 whose timeOut flag is set; a long press on any
     * other row does nothing.
     */
    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        if (MyUtil.getUnionOrderState(dataList.get(position)) == 1 && dataList.get(position).timeOut) {
            final UnionOrderBean order = dataList.get(position);
            final CustomDialog dialog = new CustomDialog(getActivity(), R.style.dialog);
            dialog.setTitle("提示")
                    .setContent("确定删除订单？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {

                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // The delete endpoint is chosen by itemType, and the row leaves the
                            // adapter only after the server reports success.
                            if (order.itemType == UnionOrderBean.UNION_TYPE_CAMPAIGN) {
                                RetrofitHttpTask.deleteCampaignOrder(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), order.orderId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                    @Override
                                    public void onSuccess(BaseResultBean result) {
                                        if (getActivity() == null) return;
                                        // Removes the current row of the order captured when
                                        // the long press happened.
                                        int index = dataList.indexOf(order);
                                        if (index >= 0) {
                                            adapter.remove(index);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e, String msg) {
                                        if (getActivity() == null) return;
                                        MyToast.showText(getContext(), msg);
                                    }

                                    @Override
                                    public void onFailure(int status, String msg) {
                                        if (getActivity() == null) return;
                                        MyToast.showText(getContext(), msg);
                                    }
                                });
                            } else if (order.itemType == UnionOrderBean.UNION_TYPE_GOOD) {
                                RetrofitHttpTask.deleteUserGoodsOrder(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), order.orderId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                    @Override
                                    public void onSuccess(BaseResultBean result) {
                                        if (getActivity() == null) return;
                                        int index = dataList.indexOf(order);
                                        if (index >= 0) {
                                            adapter.remove(index);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e, String msg) {
                                        if (getActivity() == null) return;
                                        MyToast.showText(getContext(), msg);
                                    }

                                    @Override
                                    public void onFailure(int status, String msg) {
                                        if (getActivity() == null) return;
                                        MyToast.showText(getContext(), msg);
                                    }
                                });
                            }
                            // Runs right after the request is sent, so the dialog closes without
                            // waiting for the delete result.
                            dialog.cancel();
                        }

                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {

                @Override
                public void onNegativeClick(Dialog dialog) {

                }
            }).show();
            // Lets a tap outside the dialog dismiss it, the same as the negative button.
            dialog.setCancelOutside(true);
            // Consumed, so no item click follows the long press.
            return true;
        }
        // Returns false when no dialog was shown.
        return false;
    }
}
