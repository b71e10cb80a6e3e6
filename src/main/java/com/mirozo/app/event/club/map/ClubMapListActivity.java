/*
 * Lists the maps of the club whose id is stored in SharePreferenceUtil, in a RecyclerView with
 * pull-to-refresh. refreshData fetches the list and copies it into dataList, the list given to
 * ClubMapAdapter. It runs on create, on pull-down, on an error-view retry and on every
 * ClubMapChange event. A tap opens the chosen map through ActivityStartUtil. A long press asks for
 * confirmation, deletes the map on the server and then removes its row. The action bar text opens
 * ClubUploadMapActivity.
 */
package com.mirozo.app.event.club.map;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.club.map.bean.ClubMapBean;
import com.mirozo.app.eventbus.clubMap.ClubMapChange;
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

public class ClubMapListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, View.OnClickListener {
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private TextView actionbarText;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private LoadingViewUtil loadingViewUtil;
    private ClubMapAdapter clubMapAdapter;
    /**
     * Passed to the adapter constructor and to setNewData, and indexed by position in the click
     * handlers, so positions must match what refreshData last stored here.
     */
    private List<ClubMapBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below come from this layout, so it must be set first.
        setContentView(R.layout.fragment_refresh);
        EventBus.getDefault().register(ClubMapListActivity.this);
        // initView and initRecyclerView must run before refreshData, because its callbacks use the
        // adapter and the swipe layout. The loading helper is built before the first request for
        // the same reason.
        initView();
        initRecyclerView();
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        refreshData();
    }

    /**
     * Main-thread delivery lets the reload update views directly; any ClubMapChange posted while
     * this screen is registered triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClubMapChange(ClubMapChange msg) {
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super means no event can start a request during teardown.
        EventBus.getDefault().unregister(ClubMapListActivity.this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarText = findViewById(R.id.actionbar_text);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarTitle.setText(resource.getString(R.string.me_club_map));
        actionbarText.setText(resource.getString(R.string.add));
        actionbarText.setVisibility(View.VISIBLE);

        actionbarBack.setOnClickListener(this);
        actionbarText.setOnClickListener(this);
    }

    /**
     * Recycler类初始化
     */
    private void initRecyclerView() {
        //设置RecyclerView的布局管理器
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加自定义分割线
        VerticalItemDecoration verticalItemDecoration = new VerticalItemDecoration(MyUtil.dip2px(this, 1f),
                resource.getColor(R.color.colorStroke), 0, true);
        // Draws a 1dp divider in colorStroke between rows.
        recyclerView.addItemDecoration(verticalItemDecoration);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        //下拉刷新的事件
        swipeRefreshLayout.setOnRefreshListener(this);
        //初始化适配器
        clubMapAdapter = new ClubMapAdapter(dataList);
        //设置自定义加载中布局
        clubMapAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(clubMapAdapter);
        //设置item的总的监听
        clubMapAdapter.setOnItemClickListener(this);
        // The activity itself handles both taps and long presses, so the handlers below read rows
        // from dataList by position.
        clubMapAdapter.setOnItemLongClickListener(this);
    }

    private void refreshData() {
        RetrofitHttpTask.getClubMapList(SharePreferenceUtil.getInstance(this).getClubId(),
                0, new RetrofitHttpTask.OnResponseListener<List<ClubMapBean>>() {
                    @Override
                    public void onSuccess(List<ClubMapBean> result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        // Clearing first makes each refresh replace the rows rather than append to
                        // them.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        // A null or empty result leaves dataList empty and sets the adapter's
                        // empty view with the empty_club_map text and image.
                        if (result != null && result.size() > 0) {
                            dataList.addAll(result);
                        } else {
                            clubMapAdapter.setEmptyView(MyUtil.getEmptyView(ClubMapListActivity.this,
                                    R.string.empty_club_map, R.mipmap.empty_img));
                        }
                        // Passing the same list makes the adapter redraw from its current
                        // contents.
                        clubMapAdapter.setNewData(dataList);
                        // All three outcomes stop the pull-down spinner, so it never keeps
                        // spinning after a request ends.
                        swipeRefreshLayout.setRefreshing(false);
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(ClubMapListActivity.this, message);
                        // onError also shows the retry view. onFailure only shows the toast and
                        // hides the loading view.
                        loadingViewUtil.loadError();
                    }

                    @Override
                    public void onFailure(int errCode, String message) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(ClubMapListActivity.this, message);
                        loadingViewUtil.cancelLoadingDelay();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back: {
                finish();
                break;
            }
            case R.id.actionbar_text: {
                ActivityStartUtil.startActivity(ClubMapListActivity.this, ClubUploadMapActivity.class);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull-down runs the same full reload as the first load.
        refreshData();
    }

    /**
     * 条目点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's mapId is passed along with the fixed arguments 0, false and true.
        ActivityStartUtil.startClubFightMapActivity(ClubMapListActivity.this, dataList.get(position).mapId,
                0, false, true);
    }

    /**
     * 条目长按事件
     */

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        final ClubMapBean clubMapBean = dataList.get(position);
        // The title, message and button texts are fixed strings, not resources.
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("提示")
                .setContent("确定删除地图？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Sends the stored user id and token. The map id comes from the row
                        // captured at the long press.
                        RetrofitHttpTask.deleteClubMap(SharePreferenceUtil.getInstance(ClubMapListActivity.this).getUserId(),
                                SharePreferenceUtil.getInstance(ClubMapListActivity.this).getToken(),
                                clubMapBean.mapId,
                                new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                    @Override
                                    public void onSuccess(BaseResultBean result) {
                                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                                        // The row is removed only after the server reports
                                        // success. On error or failure the row stays and the
                                        // message is shown as a toast.
                                        // A refresh may have replaced the rows, so the row is
                                        // found again by its map id.
                                        for (int i = 0; i < dataList.size(); i++) {
                                            if (dataList.get(i).mapId == clubMapBean.mapId) {
                                                adapter.remove(i);
                                                break;
                                            }
                                        }
                                        MyToast.showText(ClubMapListActivity.this, resource.getString(R.string.delete_success));
                                    }

                                    @Override
                                    public void onError(Throwable e, String message) {
                                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                                        MyToast.showText(ClubMapListActivity.this, message);
                                    }

                                    @Override
                                    public void onFailure(int errCode, String message) {
                                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                                        MyToast.showText(ClubMapListActivity.this, message);
                                    }
                                });
                        // The dialog closes as soon as the request is sent, without waiting for
                        // its result.
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                })
                .show();
        customDialog.setCancelOutside(true);

        // Always returns true to the adapter, whatever the user picks in the dialog.
        return true;
    }

    /**
     * Binds each ClubMapBean to one view_club_map_item row.
     */
    public class ClubMapAdapter extends BaseQuickAdapter<ClubMapBean, BaseViewHolder> {
        public ClubMapAdapter(List<ClubMapBean> data) {
            super(R.layout.view_club_map_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClubMapBean item) {
            //绑定数据
            helper.setText(R.id.map_name, item.mapName);
            ImageView picImg = helper.getView(R.id.map_img);
            // The photo is loaded through MyUtil.setImageSquare with the application context
            // rather than the adapter's mContext.
            MyUtil.setImageSquare(mContext.getApplicationContext(), item.mapPhoto, picImg);
        }
    }
}
