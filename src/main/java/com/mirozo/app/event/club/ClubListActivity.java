/*
 * Lists clubs from the server in a pull-to-refresh, paged RecyclerView and shows a header card
 * above them for the user's current fight when the server returns one. refreshData fills both the
 * list and the header. onLoadMoreRequested pages on from the last club's id, using the dataMap it
 * shares with refreshData, and the refresh and load-more controls are each switched off while the
 * other's request runs. Location permission is checked at start, and each location fix reported by
 * MainApplication triggers a club query by coordinates. A city change updates the title and
 * refreshes the list after a delay.
 */
package com.mirozo.app.event.club;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.event.club.adapter.ClubRecyclerAdapter;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.fight.bean.FightBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.WatchFightDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanHomeQRcodeActivity;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, MainApplication.CityChangeListener, MainApplication.LocateListener {

    /**
     * Backing list handed to the adapter at construction and again through setNewData; refreshData
     * clears and refills it in place, and its last element's clubId is the paging cursor for
     * load-more.
     */
    private List<ClubBean> dataList = new ArrayList<>();
    /**
     * Query parameters shared by refreshData and onLoadMoreRequested; refreshData rewrites city,
     * deviceType and from on every call, which discards any cursor that load-more left in from.
     */
    private Map<String, Object> dataMap = new HashMap<>();
    /** Bumped by every refresh so that a page requested before it is not appended afterwards. */
    private int loadGeneration;

    private ImageView actionbarBack;
    private TextView actionbarLocate;
    private TextView actionbarTitle;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ClubRecyclerAdapter clubAdapter;
    private PermissionsUtil permissionsUtil;
    private TextView scanFight;
    /**
     * First fight from the latest getUserFightList response, or null when the response was empty;
     * set by both refreshData and startFight.
     */
    private FightBean startFightBean;
    /**
     * These header views stay null until getHeaderView first inflates the header, and are reused
     * after that.
     */
    private FrameLayout fightItem;
    private ImageView fightBg;
    private TextView clubName;
    private ImageView clubPhoto;
    private TextView fightNum;
    private TextView fightType;
    private View headerView;
    private LoadingViewUtil loadingViewUtil;
    private IsFirstUseUtil isFirstUseUtil;
    private WatchFightDialog watchFightDialog;
    private WaitDialogUtil waitDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_list);
        waitDialogUtil = new WaitDialogUtil(this);
        // Views and the adapter must exist before refreshData runs below, because its callbacks
        // use clubAdapter, swipeRefreshLayout and loadingViewUtil.
        initView();
        initRecyclerView();
        initFightMissionDialog();
        // Registered under the class name; each fix then reaches onLocateSuccess, which queries
        // clubs near the new coordinates.
        MainApplication.addLocateListener(getClass().getName(), this);
        permissionsUtil = new PermissionsUtil();
        isFirstUseUtil = new IsFirstUseUtil(this);
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                // Tapping the load-error view retries the full refresh, header fight included.
                refreshData();
            }
        });
        // Keyed by class name so onDestroy can remove this listener by the same key.
        MainApplication.addCityChangeListener(getClass().getName(), this);
        // The title shows MainApplication.city, while refreshData queries with
        // MainApplication.locate.
        actionbarLocate.setText(MainApplication.city);

        refreshData();

        // Runs after the first refresh is sent, so the list loads whether or not location is
        // granted.
        requestPermissions();

        loadingViewUtil.cancelLoadingDelay();
    }

    /**
     * With both location permissions granted, clears the stored refusal flag and starts locating;
     * otherwise shows the explanation dialog, unless the user earlier chose not to be reminded.
     */
    private void requestPermissions() {
        if (permissionsUtil.checkPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            isFirstUseUtil.putIsLocateRefuse(false);
            MainApplication.startLocate(getApplicationContext());
        } else if (!isFirstUseUtil.getIsLocateRefuse()) {
            showNeedPermissionDialog();
        }
    }

    private void showNeedPermissionDialog() {
        // The positive button asks for both location permissions under request code 1005, and the
        // negative one stores the refusal so later visits skip this dialog.
        MyUtil.showPermissionDialog(this, "当前页面申请获取“获取位置信息权限”，用于帮助您定位到附近的场馆，是否授权？", "授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                permissionsUtil.requestAllPermission(ClubListActivity.this, 1005, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }, "我不需要,不再提醒", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isFirstUseUtil.putIsLocateRefuse(true);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runtime results are handled only on API 23 and above; other requests fall straight
        // through to super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (requestCode) {
                case 1005:
                    boolean hasPermission = true;
                    // A single denied permission blocks locating; an empty grantResults array
                    // leaves hasPermission true.
                    for (int grant : grantResults) {
                        if (grant == PackageManager.PERMISSION_DENIED) {
                            hasPermission = false;
                            break;
                        }
                    }
                    if (hasPermission) {
                        MainApplication.startLocate(getApplicationContext());
                    }
                    break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        // Drops the city listener added in onCreate, so city changes no longer reach this finished
        // activity.
        MainApplication.removeCityChangeListener(getClass().getName());
        MainApplication.removeLocateListener(getClass().getName());
        super.onDestroy();
    }

    /**
     * Sends two independent requests: the first page of clubs, with from reset to 0, and the
     * user's fights for the header card.
     */
    private void refreshData() {
        dataMap.put("city", MainApplication.locate);
        dataMap.put("deviceType", 2);
        dataMap.put("from", 0);
        loadGeneration++;

        RetrofitHttpTask.getClubList(ValueBean.ALL_CLUB, dataMap, new RetrofitHttpTask.OnResponseListener<List<ClubBean>>() {
            @Override
            public void onSuccess(List<ClubBean> result) {
                // Every callback returns early once the activity collector no longer lists
                // nowClass, so views of a closed screen are not touched.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // The list is cleared before the adapter is refreshed, so an empty response leaves
                // only the empty view, with no stale clubs.
                if (dataList.size() > 0) dataList.clear();
                if (result == null || result.size() <= 0) {
                    clubAdapter.setEmptyView(MyUtil.getEmptyView(
                            ClubListActivity.this, R.string.empty_fit_club, R.mipmap.empty_img));
                } else {
                    dataList.addAll(result);
                }
                clubAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Load-more is re-enabled here after onRefresh switched it off.
                clubAdapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                clubAdapter.setEnableLoadMore(true);
                MyToast.showText(ClubListActivity.this, errorMsg);
                // The error view replaces the list, and tapping it calls refreshData again.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                clubAdapter.setEnableLoadMore(true);
                MyToast.showText(ClubListActivity.this, msg);
                loadingViewUtil.loadError();
            }
        });

        RetrofitHttpTask.getUserFightList(SharePreferenceUtil.getInstance(this).getUserId(), 2, 0, true, new RetrofitHttpTask.OnResponseListener<List<FightBean>>() {
            @Override
            public void onSuccess(List<FightBean> result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // No fight in the response removes the header card and clears startFight.
                if (result == null || result.size() <= 0) {
                    clubAdapter.removeAllHeaderView();
                    startFightBean = null;
                } else {
                    startFightBean = result.get(0);
                    // The header is added only when the adapter has none, so repeated refreshes do
                    // not stack copies; getHeaderView also fills the fight views used just below.
                    if (clubAdapter.getHeaderLayoutCount() <= 0)
                        clubAdapter.addHeaderView(getHeaderView());
                    fightItem.setVisibility(View.VISIBLE);
                    // fightTypeId picks one of five backgrounds; any value outside 1 to 5, for
                    // example 0 or 7, falls back to the first.
                    switch (startFightBean.fightTypeId) {
                        case 1:
                            fightBg.setImageResource(R.mipmap.fight_list_item_bg1);
                            break;
                        case 2:
                            fightBg.setImageResource(R.mipmap.fight_list_item_bg2);
                            break;
                        case 3:
                            fightBg.setImageResource(R.mipmap.fight_list_item_bg3);
                            break;
                        case 4:
                            fightBg.setImageResource(R.mipmap.fight_list_item_bg4);
                            break;
                        case 5:
                            fightBg.setImageResource(R.mipmap.fight_list_item_bg5);
                            break;
                        default:
                            fightBg.setImageResource(R.mipmap.fight_list_item_bg1);
                            break;
                    }

                    MyUtil.setImageWithErrorEmpty(getApplicationContext(), startFightBean.clubPhoto, clubPhoto, R.mipmap.load_default_s, R.mipmap.load_empty_s);
                    clubName.setText(startFightBean.clubName);
                    fightNum.setText("" + startFightBean.playerCount);
                    fightType.setText(MyUtil.getFightTypeName(startFightBean.fightTypeId));
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
            }
        });
    }

    /**
     * Queries clubs around the latest coordinates from MainApplication, with qzq set to false; on
     * success only the first club in the result is examined, and an empty result does nothing.
     */
    private void getRecentClub() {
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", MainApplication.lat);
        map.put("longitude", MainApplication.lng);
        map.put("qzq", false);
        map.put("deviceType", 2);

        RetrofitHttpTask.getClubList(ValueBean.ALL_CLUB, map, new RetrofitHttpTask.OnResponseListener<List<ClubBean>>() {
            @Override
            public void onSuccess(List<ClubBean> result) {
                if (result == null || result.size() <= 0) {
                    return;
                }
                ClubBean clubBean = result.get(0);
                if (clubBean.deviceType > 0) {
                    if (!TextUtils.isEmpty(MainApplication.lat) && !TextUtils.isEmpty(MainApplication.lng)) {
                        if (!TextUtils.isEmpty(clubBean.latitude) && !TextUtils.isEmpty(clubBean.longitude)) {
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // Unlike the other callbacks, these do not check whether the activity still exists
                // before showing a toast.
                MyToast.showText(ClubListActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int status, String msg) {
                MyToast.showText(ClubListActivity.this, msg);
            }
        });
    }

    /**
     * Binds the action bar and scan button; back, locate and scan clicks all go to onClick.
     */
    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        actionbarLocate = findViewById(R.id.actionbar_locate);
        actionbarLocate.setOnClickListener(this);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText("选择场馆");
        scanFight = findViewById(R.id.scan_fight);
        scanFight.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1 dp divider in colorStroke between rows, with zero offsets on the last two
        // arguments.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1.0F), resource.getColor(R.color.colorStroke), 0, 0));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter holds dataList itself, so clearing or adding to it in refreshData changes
        // what the adapter shows.
        clubAdapter = new ClubRecyclerAdapter(dataList);
        clubAdapter.setOnLoadMoreListener(this, recyclerView);
        clubAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(clubAdapter);
        clubAdapter.setOnItemClickListener(this);
        clubAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Inflates the fight header only once and caches its child views in fields; clicks on
     * fight_item reach onClick, which runs startFight.
     */
    private View getHeaderView() {
        if (headerView == null) {
            headerView = this.getLayoutInflater().inflate(R.layout.view_fight_playing_header, null);
            fightItem = headerView.findViewById(R.id.fight_item);
            fightBg = headerView.findViewById(R.id.fight_bg);
            clubName = headerView.findViewById(R.id.club_name);
            clubPhoto = headerView.findViewById(R.id.club_photo);
            fightNum = headerView.findViewById(R.id.fight_num);
            fightType = headerView.findViewById(R.id.fight_type);
            fightItem.setOnClickListener(this);
        }
        return headerView;
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off so a page cannot be appended while the list is being replaced;
        // refreshData's callbacks switch it back on.
        clubAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while a page loads and switched back on in every
        // callback.
        swipeRefreshLayout.setEnabled(false);
        // The cursor is the last loaded clubId: if the last row has clubId 57, the request sends
        // from=57; with an empty list, from keeps its current value.
        if (dataList.size() > 0) dataMap.put("from", dataList.get(dataList.size() - 1).clubId);
        final int generation = loadGeneration;
        RetrofitHttpTask.getClubList(ValueBean.ALL_CLUB, dataMap, new RetrofitHttpTask.OnResponseListener<List<ClubBean>>() {
            @Override
            public void onSuccess(List<ClubBean> result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                if (generation != loadGeneration) {
                    // A refresh started after this page was requested, so the page is dropped.
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // A non-empty page is appended and more may follow; an empty or null page calls
                // loadMoreEnd, which ends paging until the next refresh.
                if (result != null && result.size() > 0) {
                    clubAdapter.addData(result);
                    clubAdapter.loadMoreComplete();
                } else {
                    clubAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // loadMoreFail lets the user retry the same page, since the cursor in dataMap is
                // unchanged.
                clubAdapter.loadMoreFail();
                MyToast.showText(ClubListActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                clubAdapter.loadMoreFail();
                MyToast.showText(ClubListActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; fight_item exists only inside the inflated header card.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_locate:
                ActivityStartUtil.startLocateActivity(this, true);
                break;
            case R.id.fight_item:
                startFight();
                break;
            case R.id.scan_fight:
                ActivityStartUtil.startActivity(this, ScanHomeQRcodeActivity.class);
                break;
        }
    }

    /**
     * Shows a wait dialog and fetches the user's fights again; when none is returned it hides the
     * header card and shows a toast, otherwise it keeps the first fight in startFightBean.
     */
    public void startFight() {
        waitDialogUtil.showProgressDialog("加载中...");
        RetrofitHttpTask.getUserFightList(SharePreferenceUtil.getInstance(this).getUserId(), 2, 0, true, new RetrofitHttpTask.OnResponseListener<List<FightBean>>() {
            @Override
            public void onSuccess(List<FightBean> result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                if (result == null || result.size() <= 0) {
                    startFightBean = null;
                    // fightItem is non-null here when this runs from the header click, because
                    // that click needs the header to have been inflated.
                    fightItem.setVisibility(View.GONE);
                    MyToast.showText(ClubListActivity.this, "对局已结束");
                } else {
                    startFightBean = result.get(0);
                }
                // The wait dialog is closed in every callback that passes the existence check.
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(ClubListActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(ClubListActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results under request code 2001 with RESULT_OK carry picked_city and picked_province;
        // updateCity passes them on to MainApplication.
        switch (requestCode) {
            case 2001:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    MainApplication.updateCity(data.getStringExtra("picked_city"), data.getStringExtra("picked_province"));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A club id of 0 in preferences leads to the login check; any other id leaves the tap with
        // no effect.
        if (SharePreferenceUtil.getInstance(this).getClubId() == 0) ActivityStartUtil.isLogin(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fast_fight:
                break;
            case R.id.club_img:
                break;
            case R.id.watch_fight:
                // Opens the watch dialog for the tapped club, looking up its clubId in dataList by
                // the given position.
                watchFightDialog.show(dataList.get(position).clubId);
                break;
        }
    }

    private void initFightMissionDialog() {
        // Built once in onCreate with the screen width, then reused by every watch_fight tap.
        watchFightDialog = new WatchFightDialog(this, R.style.dialog, screenWidth, getLayoutInflater());
        watchFightDialog.setCancel(true).setCancelOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's window interact with the soft input
        // method.
        watchFightDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void onCityChange(String city, String province) {
        actionbarLocate.setText(city);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 500);
    }

    @Override
    public void onLocateSuccess(String locateCity, String locateProvince) {
        // Each successful location fix runs the coordinate-based club query.
        getRecentClub();
    }

    @Override
    public void onLocateFailed() {

    }
}
