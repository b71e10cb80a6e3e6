/*
 * Shows a pull-to-refresh, paged list of campaigns for the current city, with a search box and a
 * scan button above it. Loading starts in lazyLoad: refreshData asks for the first page filtered
 * by the city in dataMap. If that page is empty, it clears the city and falls back to
 * refreshEmptyData, which loads the unfiltered list under a notice header and sets isEmpty so that
 * later pulls repeat the fallback. dataMap and dataList are shared by all three requests. Paging
 * writes the last item's campaignId into "from", and city changes rewrite "city" and restart at
 * refreshData.
 */
package com.mirozo.app.event.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.event.campaign.adapter.CampaignRecyclerAdapter;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanHomeQRcodeActivity;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, MainApplication.CityChangeListener {
    private View fragmentView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private VerticalItemDecoration verticalItemDecoration;
    private RoundLinearLayout searchLayout;
    private ImageView scanBtn;
    private TextView searchText;

    /**
     * This is the same list instance handed to the adapter through setNewData, so refreshes clear
     * and refill it in place and adapter.addData appends to it during paging.
     */
    private List<CampaignBean> dataList = new ArrayList<>();
    private CampaignRecyclerAdapter adapter;
    /**
     * Request parameters are kept across calls: "city" for filtering and "from" as the paging
     * cursor. The fallback clears "city", and refreshData writes MainApplication.locate again
     * before each city-filtered request.
     */
    private Map<String, Object> dataMap = new HashMap<>();
    /** Bumped by every refresh so that a page requested before it is not appended afterwards. */
    private int loadGeneration;

    /**
     * True while the list shows the all-city fallback; onRefresh uses it to choose which request
     * to repeat.
     */
    private boolean isEmpty = false;
    private LoadingViewUtil loadingViewUtil;//加载状态及失败重试

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_club_list, null);
        initView();
        initRecyclerView();
        // It is registered under the class name, and onDestroy removes it with that same key.
        MainApplication.addCityChangeListener(getClass().getName(), this);
        // This seeds the city before the first request; lazyLoad sends it later.
        dataMap.put("city", MainApplication.locate);
        // A tap on the load-error view always retries the city-filtered request, even when the
        // failure came from the fallback request.
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        return fragmentView;
    }

    @Override
    protected void lazyLoad() {
        // The first load happens here, when BaseFragment calls lazyLoad, not in onCreateView.
        super.lazyLoad();
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters with the same key so city changes stop reaching a destroyed fragment.
        MainApplication.removeCityChangeListener(getClass().getName());
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
    }

    private void initView() {
        searchLayout = fragmentView.findViewById(R.id.search_layout);
        scanBtn = fragmentView.findViewById(R.id.scan_btn);

        searchText = fragmentView.findViewById(R.id.search_text);
        searchText.setText("搜索活动");

        searchLayout.setOnClickListener(this);
        scanBtn.setOnClickListener(this);
    }

    private void initRecyclerView() {
        //获取RecyclerView
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        //设置loyoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //SwipeRefreshLayout
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        //设置adapter
        adapter = new CampaignRecyclerAdapter(dataList);
        // This is a 1dp divider. It takes the current header count, which is zero here because no
        // header is added yet; the count is pushed again whenever headers change.
        verticalItemDecoration = new VerticalItemDecoration(MyUtil.dip2px(getActivity(),1),
                resource.getColor(R.color.colorStroke), adapter.getHeaderLayoutCount(),false);
        recyclerView.addItemDecoration(verticalItemDecoration);
        // The load-more trigger is tied to this RecyclerView's scrolling, and the request runs in
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());//自定义加载状态布局
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void refreshData() {
        // Paging overwrites "from" with a campaignId, so every first-page request must reset it to
        // 0.
        dataMap.put("from", 0);
        dataMap.put("city", MainApplication.locate);
        loadGeneration++;
        RetrofitHttpTask.getCampaignList(ValueBean.ALL_CAMPAIGN, dataMap, new RetrofitHttpTask.OnResponseListener<List<CampaignBean>>() {
            @Override
            public void onSuccess(List<CampaignBean> response) {
                // Callbacks stop once the fragment has no activity, since every branch below
                // touches views and context.
                if (getActivity() == null)return;
                if (response != null && response.size() > 0) {
                    if (dataList.size() > 0)
                        dataList.clear();
                    isEmpty = false;
                    // This drops the fallback header left by an earlier empty-city result and
                    // resyncs the decoration so dividers are not offset by a missing header.
                    adapter.removeAllHeaderView();
                    verticalItemDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
                    dataList.addAll(response);
                    adapter.setNewData(dataList);
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                    // Only success cancels the loading overlay; the error paths switch it to the
                    // retry state instead.
                    loadingViewUtil.cancelLoadingDelay();
                } else {//当前城市无活动时，获取所有活动
                    isEmpty = true;
                    // The city is cleared before the fallback call because refreshEmptyData sends
                    // this same dataMap.
                    dataMap.put("city", "");
                    refreshEmptyData();
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null)return;
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorMsg);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int failureCode, String errorMsg) {
                if (getActivity() == null)return;
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                MyToast.showText(getContext(),errorMsg);
                loadingViewUtil.loadError();
            }
        });
    }

    private void refreshEmptyData() {
        dataMap.put("from", 0);
        loadGeneration++;
        RetrofitHttpTask.getCampaignList(ValueBean.ALL_CAMPAIGN, dataMap, new RetrofitHttpTask.OnResponseListener<List<CampaignBean>>() {
            @Override
            public void onSuccess(List<CampaignBean> response) {
                if (getActivity() == null)return;
                // The list is cleared even when the response is empty, so the empty view replaces
                // the old items.
                if (dataList.size() > 0)
                    dataList.clear();

                if (response != null && response.size() > 0) {
                    // This guard keeps repeated fallback refreshes from stacking a second header.
                    if (adapter.getHeaderLayoutCount() == 0) {
                        adapter.addHeaderView(getEmptyHeaderView());
                    }
                    verticalItemDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
                    dataList.addAll(response);
                } else {
                    // Reached when even the unfiltered request returns nothing.
                    adapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_around_campaign, R.mipmap.empty_img));
                }
                // Both branches hand the list back to the adapter, so old rows disappear either
                // way.
                adapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null)return;
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorMsg);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int failureCode, String errorMsg) {
                if (getActivity() == null)return;
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                MyToast.showText(getContext(),errorMsg);
                loadingViewUtil.loadError();
            }
        });
    }

    private View getEmptyHeaderView() {
        return getLayoutInflater().inflate(R.layout.view_campaign_empty_header, null);
    }

    @Override
    public void onRefresh() {
        // isEmpty keeps a pull-to-refresh on the fallback list instead of retrying the city
        // filter, which would come back empty again.
        if (isEmpty) {
            refreshEmptyData();
        } else {
            refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_layout:
                ActivityStartUtil.startSearchActivity(getActivity(), 4);
                break;
            case R.id.scan_btn:
                ActivityStartUtil.startActivity(getActivity(), ScanHomeQRcodeActivity.class);
                break;
        }
    }

    @Override
    public void receiveRefresh() {
        // The spinner is shown by hand because this refresh is started in code, not by a swipe. It
        // always takes the city-filtered path with the current MainApplication.locate.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityStartUtil.startCampaignDetailActivity(getContext(), dataList.get(position).campaignId, "");
    }

    @Override
    public void onCityChange(String city, String province) {
        // This acts only after the view exists and the first lazy load has run. Before that, no
        // request is sent.
        if (fragmentView != null && isLoad) {
            dataMap.put("city", MainApplication.locate);
            refreshData();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe-refresh is disabled while a page loads, so a refresh cannot reset "from" and the
        // list mid-page. Every callback below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        if (dataList.size() > 0) {
            // The cursor is the last item's campaignId; a list ending with campaignId 57 sends
            // from=57. With an empty list, "from" keeps its previous value, which is 0 after any
            // refresh.
            dataMap.put("from", dataList.get(dataList.size() - 1).campaignId);
        }
        final int generation = loadGeneration;
        RetrofitHttpTask.getCampaignList(ValueBean.ALL_CAMPAIGN, dataMap, new RetrofitHttpTask.OnResponseListener<List<CampaignBean>>() {
                    @Override
                    public void onSuccess(List<CampaignBean> response) {
                        if (getActivity() == null)return;
                        if (generation != loadGeneration) {
                            // A refresh started after this page was requested, so the page
                            // is dropped.
                            swipeRefreshLayout.setEnabled(true);
                            return;
                        }
                        if (response != null && response.size() > 0) {
                            // Pages are appended, never replaced. loadMoreComplete lets the next
                            // scroll to the bottom request again.
                            adapter.addData(response);
                            adapter.loadMoreComplete();
                        } else {
                            // An empty or null page marks the end, so no further load-more
                            // requests fire.
                            adapter.loadMoreEnd();
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (getActivity() == null)return;
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        // The footer switches to its failed state and "from" is left unchanged, so
                        // a retry asks for the same page.
                        adapter.loadMoreFail();
                        MyToast.showText(getContext(), errorMsg);
                    }

                    @Override
                    public void onFailure(int failureCode, String errorMsg) {
                        if (getActivity() == null)return;
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        adapter.loadMoreFail();
                        MyToast.showText(getContext(),errorMsg);
                    }
                }
        );
    }
}
