/*
 * Shows one status tab of a club's campaign orders as a paged, pull-to-refresh list. onCreate
 * turns the tab index argument into the server's order-type codes and an empty-list message,
 * onCreateView builds the list, and lazyLoad makes the first request. refreshData asks for the
 * first page with cursor 0 and replaces the list, while onLoadMoreRequested asks for the page
 * after lastOrderId and appends it. While one kind of request runs, the other is switched off, and
 * each callback switches it back on. The fragment is registered with EventBus from onCreate until
 * onDestroy.
 */
package com.mirozo.app.referee.me.campaign.order;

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
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.referee.me.campaign.order.adapter.CampaignOrderAdapter;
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

//裁判活动所有订单列表
public class RCampaignTotalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Root view, inflated once in onCreateView; initRecyclerView and loadingViewUtil look up their
     * views inside it.
     */
    private View fragmentView;
    /**
     * Order-status codes sent with every request; set once in onCreate from the tab index.
     */
    private int[] orderType;

    /**
     * The same list instance is given to the adapter, so a refresh clears and refills it rather
     * than replacing it.
     */
    private List<CampaignOrderBean> dataList = new ArrayList<>();
    private CampaignOrderAdapter orderAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * orderId of the last item of the latest non-empty page, sent as the cursor for the next
     * load-more; for example, a page ending with orderId 87 makes the next request send 87.
     */
    private int lastOrderId;
    private RecyclerView recyclerView;

    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    private int emptyStringRes;
    private int type = 0;//0待付款 1待接单 2待评价 3退款中 4历史

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The fragment must be created with arguments; a bundle without this key yields 0, the
        // wait-pay tab.
        type = getArguments().getInt("r_campaign_order_type");
        // Maps the tab index to server codes, for example index 2 sends {5} and index 3 sends {4};
        // any index outside 0 to 4 sends {0} with the generic empty message.
        switch (type) {
            case ValueBean.R_CAMPAIGN_ORDER_PAY:
                orderType = new int[]{1};//待付款
                emptyStringRes = R.string.empty_waitpay_order;
                break;
            case ValueBean.R_CAMPAIGN_ORDER_ALREADY_PAY:
                orderType = new int[]{2};//待接单
                emptyStringRes = R.string.empty_waitaccount_order;
                break;
            case ValueBean.R_CAMPAIGN_ORDER_EVALUATE:
                orderType = new int[]{5};//待评价
                emptyStringRes = R.string.empty_evaluate_order;
                break;
            case ValueBean.R_CAMPAIGN_ORDER_REFUND:
                orderType = new int[]{4};//退款中
                emptyStringRes = R.string.empty_refunding_order;
                break;
            case ValueBean.R_CAMPAIGN_ORDER_COMPLETE:
                orderType = new int[]{6};//历史
                emptyStringRes = R.string.empty_history_order;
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

    /**
     * The first request is made here rather than in onCreateView; BaseFragment decides when
     * lazyLoad runs.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshData();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 10dp of transparent spacing between items, converted to pixels for this screen.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10), resource.getColor(R.color.transparent), 0, true));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        orderAdapter = new CampaignOrderAdapter(dataList);
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off so an appended page cannot mix with the fresh first page; every
        // refreshData callback turns it back on.
        orderAdapter.setEnableLoadMore(false);
        refreshData();
    }

    private void refreshData() {
        // Cursor 0 asks for the first page.
        RetrofitHttpTask.getClubCampaignOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(), orderType, 0, new RetrofitHttpTask.OnResponseListener<List<CampaignOrderBean>>() {
            @Override
            public void onSuccess(List<CampaignOrderBean> listBeen) {
                // The response can arrive after the fragment has left its activity; returning
                // early avoids touching views and resources then.
                if (getActivity() == null) {
                    return;
                }
                // Old rows are dropped before the new page is added, so a refresh never duplicates
                // rows.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (listBeen != null && listBeen.size() > 0) {
                    dataList.addAll(listBeen);
                    lastOrderId = listBeen.get(listBeen.size() - 1).orderId;
                } else {
                    // The empty view is set only when the first page comes back null or empty.
                    orderAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), emptyStringRes, R.mipmap.empty_img, R.color.transparent));
                }
                orderAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                orderAdapter.setEnableLoadMore(true);
                // Hides the loading view once the first page is shown.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                // Shows the error view, whose click retries refreshData.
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
        // Pull-to-refresh is off while a page is loading, so a refresh cannot clear the list under
        // an append; each callback turns it back on.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getClubCampaignOrderList(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), sharePreferenceUtil.getClubId(), orderType, lastOrderId, new RetrofitHttpTask.OnResponseListener<List<CampaignOrderBean>>() {
            @Override
            public void onSuccess(List<CampaignOrderBean> listBeen) {
                if (getActivity() == null) {
                    return;
                }
                // A non-empty page moves the cursor and is appended; a null or empty page tells
                // the adapter there are no more pages.
                if (listBeen != null && listBeen.size() > 0) {
                    lastOrderId = listBeen.get(listBeen.size() - 1).orderId;
                    orderAdapter.addData(listBeen);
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
                // Marks the load as failed in the adapter's load-more view.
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

    @Subscribe(threadMode = ThreadMode.MAIN)//回调方法名可随意取
    public void onOrderStateChange(UnionOrderChange event) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int i) {
        return false;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // The position i from the adapter indexes dataList; tapping the club name opens the
        // profile page of that order's userId.
        switch (view.getId()) {
            case R.id.club_name:
                MeHomePageActivity.startActivity(getActivity(), dataList.get(i).userId);
                break;
        }
    }
}
