/*
 * Shows a pull-to-refresh, paged list of clubs fetched through RetrofitHttpTask, under an action
 * bar that holds the current city, a search button and a cart badge. A single dataMap carries the
 * request parameters. Its "city" entry comes from MainApplication.locate, and its "from" entry is
 * a paging cursor: refresh resets it to 0, and load-more sets it to the last loaded clubId. The
 * fragment hands itself to the shared ShopCarPresenter, whose cart list refreshShopCar sums for
 * the badge. It also registers with MainApplication as a city listener, so a city change reloads
 * the list after a short delay.
 */
package com.mirozo.app.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.event.club.adapter.ClubRecyclerAdapter;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.event.goods.ShopCarActivity;
import com.mirozo.app.event.goods.ShopCarPresenter;
import com.mirozo.app.event.goods.bean.ShopCarBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, MainApplication.CityChangeListener {
    private View fragmentView;
    private RelativeLayout actionbarLayout;
    private RecyclerView recyclerView;
    /**
     * Backing list given to the adapter. refreshData clears and refills it, and
     * onLoadMoreRequested reads its last element to build the paging cursor.
     */
    private List<ClubBean> dataList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private ClubRecyclerAdapter clubAdapter;
    /**
     * Query parameters sent with every club list request. Entries persist between calls, so "city"
     * keeps its value until onLocateChange replaces it.
     */
    private Map<String, Object> dataMap = new HashMap<>();
    /** Bumped by every refresh so that a page requested before it is not appended afterwards. */
    private int loadGeneration;
    private LoadingViewUtil loadingViewUtil;
    private TextView actionbarTitle;
    private ImageView searchBtn;
    private RelativeLayout shopCarBtn;
    private SharePreferenceUtil sharePreferenceUtil;
    private TextView shopCarCount;
    private ShopCarPresenter shopCarPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_club, null);
        shopCarPresenter = ShopCarPresenter.getInstance();
        // onDestroy passes null here again, so the presenter's reference to this fragment is
        // replaced when the fragment is destroyed.
        shopCarPresenter.setClubFragment(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getActivity());
        initView();
        initRecyclerView();
        // "city" must be in the map before the first request, because refreshData only sets
        // "from".
        dataMap.put("city", MainApplication.locate);
        // Runs after initView and initRecyclerView because it touches shopCarBtn, and the request
        // callbacks use clubAdapter, swipeRefreshLayout and loadingViewUtil.
        clubLogInRefresh();
        return fragmentView;
    }


    @Override
    public void onDestroy() {
        shopCarPresenter.setClubFragment(null);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        // Removes the listener under the same class-name key that onActivityCreated used to add
        // it.
        MainApplication.removeCityChangeListener(getClass().getName());
        super.onDestroy();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // actionbarTitle is already bound here because onCreateView runs before onActivityCreated.
        actionbarTitle.setText(MainApplication.city);
        MainApplication.addCityChangeListener(getClass().getName(), this);
    }

    /**
     * Shows the cart button only when the stored club id is 0 and hides it otherwise. It then
     * reloads the list from the start and asks the presenter for the cart of the stored user id.
     */
    public void clubLogInRefresh() {
        if (sharePreferenceUtil.getClubId() == 0) {
            shopCarBtn.setVisibility(View.VISIBLE);
        } else {
            shopCarBtn.setVisibility(View.GONE);
        }
        refreshData();
        shopCarPresenter.getShopCar(sharePreferenceUtil.getUserId());
    }

    /**
     * Adds up num over every item of every ShopCarBean in the presenter's list.
     * For example, carts holding items with num 2, 3 and 1 make the badge read 6. A total
     * of 0 or an empty list hides the badge.
     */
    public void refreshShopCar() {
        int shopCarGoodsCount = 0;
        for (int i = 0; i < shopCarPresenter.getShopCarList().size(); i++) {
            for (int j = 0; j < shopCarPresenter.getShopCarList().get(i).items.size(); j++) {
                shopCarGoodsCount += shopCarPresenter.getShopCarList().get(i).items.get(j).num;
            }
        }
        if (shopCarGoodsCount > 0) {
            shopCarCount.setVisibility(View.VISIBLE);
            shopCarCount.setText(shopCarGoodsCount + "");
        } else {
            shopCarCount.setVisibility(View.GONE);
        }
    }

    private void refreshData() {
        // The cursor is reset to 0 so the request starts at the first page, whatever earlier
        // load-more calls left in the map.
        dataMap.put("from", 0);
        loadGeneration++;
        RetrofitHttpTask.getClubList(ValueBean.ALL_CLUB, dataMap, new RetrofitHttpTask.OnResponseListener<List<ClubBean>>() {
            @Override
            public void onSuccess(List<ClubBean> list) {
                // A reply can arrive after the fragment has been detached. In that case
                // getActivity() is null, and all view and toast work is skipped.
                if (getActivity() == null) {
                    return;
                }
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                } else {
                    // With a null or empty reply the list stays empty and the adapter shows the
                    // empty-club view.
                    clubAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_fit_club, R.mipmap.empty_img));
                }
                clubAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Re-enables the load-more that onRefresh turned off. This is done on success and
                // on both failure paths, so paging resumes however the request ends.
                clubAdapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorString) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                clubAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorString);
                // Shows the loading error state. Tapping it runs the listener set in initView,
                // which calls refreshData again.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String errorString) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                clubAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorString);
                loadingViewUtil.loadError();
            }
        });
    }

    private void initView() {
        actionbarLayout = fragmentView.findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarTitle = fragmentView.findViewById(R.id.actionbar_title);
        searchBtn = fragmentView.findViewById(R.id.search_btn);
        shopCarBtn = fragmentView.findViewById(R.id.shop_car_btn);
        shopCarCount = fragmentView.findViewById(R.id.shop_car_count);
        actionbarTitle.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        shopCarBtn.setOnClickListener(this);
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a one-dp divider in colorStroke between rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 1), resource.getColor(R.color.colorStroke), 0, 0));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        clubAdapter = new ClubRecyclerAdapter(dataList);
        // The adapter calls onLoadMoreRequested when the list is scrolled near its end.
        clubAdapter.setOnLoadMoreListener(this, recyclerView);
        clubAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(clubAdapter);
        clubAdapter.setOnItemClickListener(this);
        clubAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off during a pull refresh so a page request cannot run while the
        // cursor and list are being reset.
        clubAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads. Every callback path except the detached case
        // turns it back on.
        swipeRefreshLayout.setEnabled(false);
        if (dataList.size() > 0) {
            // For example, if the last loaded club has clubId 57, the request carries "from" 57.
            // With an empty list the cursor keeps its previous value, which is 0 after a refresh.
            dataMap.put("from", dataList.get(dataList.size() - 1).clubId);
        }
        final int generation = loadGeneration;
        RetrofitHttpTask.getClubList(ValueBean.ALL_CLUB, dataMap, new RetrofitHttpTask.OnResponseListener<List<ClubBean>>() {
            @Override
            public void onSuccess(List<ClubBean> list) {
                if (getActivity() == null) {
                    return;
                }
                if (generation != loadGeneration) {
                    // A refresh started after this page was requested, so the page is dropped.
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                if (list != null && list.size() > 0) {
                    clubAdapter.addData(list);
                    clubAdapter.loadMoreComplete();
                } else {
                    // A null or empty page marks the end of the data, so no further pages are
                    // requested.
                    clubAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorString) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // The page is marked as failed and the cursor is left unchanged, so a retry sends
                // the same "from" value.
                clubAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorString);
            }

            @Override
            public void onFailure(int code, String errorString) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                clubAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorString);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onClick(View view) {
        // The title opens the locate screen and passes this fragment rather than the activity.
        // Search passes the argument 2. The cart button opens ShopCarActivity only when isLogin
        // returns true.
        switch (view.getId()) {
            case R.id.actionbar_title: {
                ActivityStartUtil.startLocateActivity(this, true);
                break;
            }
            case R.id.search_btn: {
                ActivityStartUtil.startSearchActivity(getActivity(), 2);
                break;
            }
            case R.id.shop_car_btn: {
                if (ActivityStartUtil.isLogin(getActivity())) {
                    ActivityStartUtil.startActivity(getActivity(), ShopCarActivity.class);
                }
            }
        }
    }

    @Override
    public void onCityChange(String city, String province) {
        actionbarTitle.setText(city);
        // Posts the reload on the main looper after 500 ms. The reload uses MainApplication.locate
        // as read when the delay ends; the city and province arguments only update the title.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                onLocateChange(MainApplication.locate);
            }
        }, 500);
    }

    public void onLocateChange(String locate) {
        // Before onCreateView has run, fragmentView is null and no request is sent.
        if (fragmentView != null) {
            dataMap.put("city", locate);
            refreshData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a result for request code 2001 that returned RESULT_OK with an Intent. The
        // picked city and province from that Intent go to MainApplication.updateCity.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK && data != null) {
            MainApplication.updateCity(data.getStringExtra("picked_city"), data.getStringExtra("picked_province"));
        }
    }
}
