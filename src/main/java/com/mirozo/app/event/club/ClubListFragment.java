/*
 * Shows a paged, pull-to-refresh list of clubs loaded through RetrofitHttpTask.getClubList, with
 * links to search, QR scanning, a club's page and a watch-fight dialog. onCreateView builds the
 * views and registers for city changes, and lazyLoad then puts the city and campaign flag into the
 * shared request map and calls refreshData. refreshData resets the "from" cursor to 0 and replaces
 * the list. onLoadMoreRequested reuses the same map with "from" set to the last club's clubId and
 * appends the page. While one of pull-to-refresh or load-more runs, the other is switched off.
 */
package com.mirozo.app.event.club;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.event.club.adapter.ClubAdapter;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.WatchFightDialog;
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

/**
 * desc   : 俱乐部列表页
 */
public class ClubListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, MainApplication.CityChangeListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private ClubAdapter clubAdapter;
    private RecyclerView recyclerView;
    private LoadingViewUtil loadingViewUtil;
    private RoundLinearLayout searchLayout;
    private ImageView scanBtn;

    /**
     * Backing list handed to ClubAdapter. Load-more appends through the adapter, and onItemClick
     * and onItemChildClick read this list by adapter position, so it must stay the same list the
     * adapter shows.
     */
    private List<ClubBean> dataList = new ArrayList<>();
    /**
     * Request parameters kept between calls: city, campaign and the "from" cursor. Load-more
     * inherits whatever city and campaign the last refresh used.
     */
    private Map<String, Object> dataMap = new HashMap<>();
    private SharePreferenceUtil sharePreferenceUtil;
    private WatchFightDialog watchFightDialog;
    private View fragmentView;
    /** Bumped by every refresh so that a page requested before it is not appended afterwards. */
    private int loadGeneration;


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout params are not applied; the
        // lint warning about this is suppressed above.
        fragmentView = inflater.inflate(R.layout.fragment_club_list, null);
        sharePreferenceUtil=SharePreferenceUtil.getInstance(getActivity());
        // Tapping the load-error view retries with a full refresh from the first page.
        loadingViewUtil=new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        initView();
        initRecyclerView();
        initFightMissionDialog();
        // Registered under the class name, and onDestroy removes it with the same key, so the two
        // keys must stay identical.
        MainApplication.addCityChangeListener(getClass().getName(),this);
        return fragmentView;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // City and campaign must be in the map before the first fetch, which is why they are set
        // here rather than inside refreshData.
        dataMap.put("city", MainApplication.locate);
        dataMap.put("campaign", true);
        refreshData();
    }

    @Override
    public void onDestroy() {
        MainApplication.removeCityChangeListener(getClass().getName());
        if (loadingViewUtil!=null)
            loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        searchLayout = fragmentView.findViewById(R.id.search_layout);
        scanBtn = fragmentView.findViewById(R.id.scan_btn);
        searchLayout.setOnClickListener(this);
        scanBtn.setOnClickListener(this);
    }



    private void refreshData() {
        // 0 asks for the first page; onLoadMoreRequested later overwrites this with a clubId
        // cursor.
        dataMap.put("from", 0);
        loadGeneration++;
        RetrofitHttpTask.getClubList(ValueBean.ALL_CLUB, dataMap, new RetrofitHttpTask.OnResponseListener<List<ClubBean>>() {
            @Override
            public void onSuccess(List<ClubBean> data) {
                // A null activity means the fragment is no longer attached, so the callback
                // touches no views.
                if (getActivity() == null)
                    return;
                //刷新
                if (dataList.size() > 0)
                    dataList.clear();
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                } else {
                    // The empty view appears only when the server returns nothing; the list has
                    // already been cleared above.
                    clubAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_fit_club, R.mipmap.empty_img));

                }
                // Refresh is done, so load-more is turned back on, having been switched off in
                // onRefresh.
                clubAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                clubAdapter.setEnableLoadMore(true);
                // Removes the initial loading overlay once the first data arrives.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null)
                    return;
                swipeRefreshLayout.setRefreshing(false);
                clubAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorMsg);
                // Shows the error view, whose click listener set in onCreateView retries the
                // refresh.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null)
                    return;
                swipeRefreshLayout.setRefreshing(false);
                clubAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);
                loadingViewUtil.loadError();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10dp divider in the stroke colour between items.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10f),
                resource.getColor(R.color.colorStroke), 0, false));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        clubAdapter = new ClubAdapter(dataList);
        // Load-more is triggered when the RecyclerView scrolls to the end of the list.
        clubAdapter.setOnLoadMoreListener(this, recyclerView);
        clubAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(clubAdapter);
        clubAdapter.setOnItemClickListener(this);
        clubAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void receiveRefresh() {
        // Called without a user pull, so the spinner is started by hand before fetching.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void onRefresh() {
        // Turns load-more off so that a page append cannot interleave with the list being
        // replaced.
        clubAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityStartUtil.startClubPageActivity(getActivity(), dataList.get(position).clubId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a page loads; every callback below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        if (dataList.size() > 0) {
            // Cursor paging: if the last loaded club has clubId 57, the next request sends
            // from=57. With an empty list the cursor keeps its last value, which is 0 after a
            // refresh.
            dataMap.put("from", dataList.get(dataList.size() - 1).clubId);
        }
        final int generation = loadGeneration;
        RetrofitHttpTask.getClubList(ValueBean.ALL_CLUB, dataMap, new RetrofitHttpTask.OnResponseListener<List<ClubBean>>() {
            @Override
            public void onSuccess(List<ClubBean> data) {
                if (getActivity() == null)
                    return;
                if (generation != loadGeneration) {
                    // A refresh started after this page was requested, so the page is dropped.
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                if (data != null && data.size() > 0) {
                    //有数据
                    clubAdapter.addData(data);
                    // More items may follow, so the footer is reset for the next scroll to the
                    // end.
                    clubAdapter.loadMoreComplete();
                } else {
                    //无下一页更多数据
                    clubAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null)
                    return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // The footer shows a failed state; tapping it retries the same page with the
                // unchanged cursor.
                clubAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorMsg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null)
                    return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                clubAdapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_layout) {
            ActivityStartUtil.startSearchActivity(getActivity(), 2);
        } else if (id == R.id.scan_btn) {
            //到二维码扫描界面
            ActivityStartUtil.startActivity(getActivity(), ScanHomeQRcodeActivity.class);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.watch_fight) {
            // Opens the dialog for this row's club; the dialog is built once in onCreateView and
            // reused for every row.
            watchFightDialog.show(dataList.get(position).clubId);
        }
    }

    private void initFightMissionDialog() {
        watchFightDialog = new WatchFightDialog(getActivity(), R.style.dialog, screenWidth, getLayoutInflater());
        watchFightDialog.setCancel(true)
                .setCancelOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets input fields in the dialog bring up the soft
        // keyboard.
        watchFightDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void onCityChange(String city, String province) {
        // Refetches only after the view exists and the first lazy load has run. Before that,
        // lazyLoad reads the current city itself.
        if (fragmentView !=null && isLoad ){
            dataMap.put("city", MainApplication.locate);
            refreshData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //城市选择回调
        if (requestCode == 2001 && resultCode == -1 && data != null) {
            // A resultCode of -1 equals Activity.RESULT_OK. The picked city and province are read
            // from the extras and passed to MainApplication.updateCity.
            MainApplication.updateCity(data.getStringExtra("picked_city"), data.getStringExtra("picked_province"));
        }
    }


}
