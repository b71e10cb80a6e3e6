/*
 * Lists the current club's maps for one fight type and lets the user pick one, handing its id and
 * name back to the caller as this activity's result. onCreate reads the preselected map id and
 * fight type, builds the action bar and the swipe-refresh list, then loads data through
 * refreshData. The same refresh runs on pull-down, on the loading-error retry and whenever a
 * ClubMapChange event arrives, which the upload screen posts. Tapping a row's check area returns
 * that map at once, while tapping the row opens a further selection screen whose OK result
 * (request code 2005) is passed back the same way. Fight type 4 works only with maps that have
 * spawn points, both in the row layout and in the tap handling.
 */
package com.mirozo.app.event.club.map;

import android.app.Activity;
import android.content.Intent;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进入参数：club_map_id 地图id |fight_type_id 活动类型
 * 回传参数：club_map_id 选择的俱乐部地图 | club_map_name 选择的地图名字
 */
public class ClubMapSelectListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ClubMapAdapter clubMapAdapter;
    /**
     * The adapter is built on this one list, and refreshData clears and refills it in place rather
     * than replacing it, so the adapter and the click handlers always index the same rows.
     */
    private List<ClubMapBean> dataList = new ArrayList<>();

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private TextView actionbarText;
    /**
     * The launching intent is kept and reused as the result intent, so the club_map_id it arrived
     * with is overwritten before it is handed back through setResult.
     */
    private Intent intent;
    /**
     * Defaults to 0 when the extra is absent, and any loaded map whose mapId equals it starts out
     * checked.
     */
    private int mapId;
    /**
     * A value of 4 puts the rows into spawn-point mode in convert and blocks row taps on maps
     * without points in onItemClick.
     */
    private int fightTypeId;

    private LoadingViewUtil loadingViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        // Registered here and unregistered in onDestroy, so the subscription stays live while
        // ClubUploadMapActivity is on top and its ClubMapChange post reloads this list before the
        // user comes back.
        EventBus.getDefault().register(this);
        intent = getIntent();
        mapId = intent.getIntExtra("club_map_id", 0);
        fightTypeId = intent.getIntExtra("fight_type_id", 0);
        initView();
        initRecyclerView();
        refreshData();
    }


    //接收eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClubMapChange(ClubMapChange msg){
        // The spinner is switched on by hand because this refresh does not start from a pull
        // gesture, and refreshData's callbacks switch it off again.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarText = findViewById(R.id.actionbar_text);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarTitle.setText(resource.getString(R.string.select_map));
        actionbarText.setText(resource.getString(R.string.add));
        actionbarText.setVisibility(View.VISIBLE);

        actionbarBack.setOnClickListener(this);
        actionbarText.setOnClickListener(this);

        // The retry action on the load-error view just reruns refreshData, going through the same
        // callbacks as a first load.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 1), resource.getColor(R.color.colorStroke), 0, true));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        clubMapAdapter = new ClubMapAdapter(dataList);
        clubMapAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(clubMapAdapter);
        clubMapAdapter.setOnItemClickListener(this);
        clubMapAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Fetches the maps for the stored club id and this fight type, and every callback ends by
     * stopping the refresh spinner and settling the loading view.
     */
    private void refreshData() {
        RetrofitHttpTask.getClubMapList(SharePreferenceUtil.getInstance(this).getClubId(),
                fightTypeId, new RetrofitHttpTask.OnResponseListener<List<ClubMapBean>>() {
                    @Override
                    public void onSuccess(List<ClubMapBean> data) {
                        // The response can arrive after the activity is gone, so the nowClass
                        // check drops it before any view is touched.
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        // Clearing first makes each refresh replace the rows instead of appending
                        // a second copy of them.
                        if (dataList.size() > 0)
                            dataList.clear();
                        if (data != null && data.size() > 0) {
                            for (int i=0;i<data.size();i++){
                                ClubMapBean bean = data.get(i);
                                // For example, when started with club_map_id 7, the bean with
                                // mapId 7 gets isCheck true and its row shows the selected icon;
                                // with the default 0, no row is checked unless a map has id 0.
                                if (bean.mapId == mapId){
                                    bean.isCheck = true;
                                    data.set(i,bean);
                                }
                            }
                            dataList.addAll(data);
                        } else {
                            // The empty view is set only when the result is empty, and dataList
                            // has already been cleared, so the following setNewData shows it in
                            // place of rows.
                            clubMapAdapter.setEmptyView(MyUtil.getEmptyView(
                                    ClubMapSelectListActivity.this,
                                    R.string.empty_club_map, R.mipmap.empty_img));
                        }
                        clubMapAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable t, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(ClubMapSelectListActivity.this, msg);
                        // A thrown error switches the screen to the load-error view, whose retry
                        // calls refreshData, whereas onFailure below only cancels the loading
                        // view.
                        loadingViewUtil.loadError();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(ClubMapSelectListActivity.this, msg);
                        loadingViewUtil.cancelLoadingDelay();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_text) {
            // Not started for a result, because a successful upload reaches this screen through
            // the ClubMapChange event.
            ActivityStartUtil.startActivity(this, ClubUploadMapActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With fight type 4, tapping a map that has a null or empty mapPoints list does nothing,
        // which matches the prompt text convert shows on such rows.
        if (fightTypeId == 4){
            //需检查地图是否设置了出生点
            if (dataList.get(position).mapPoints != null && dataList.get(position).mapPoints.size() > 0){
                ActivityStartUtil.startClubFightMapSelectActivity(this, dataList.get(position).mapId,fightTypeId);
            }
        }else {
            ActivityStartUtil.startClubFightMapSelectActivity(this, dataList.get(position).mapId,fightTypeId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 2005 is passed on: the returned id (0 if it is
        // missing) and the name are copied onto the kept intent and this screen closes, returning
        // the choice through this activity as well.
        if (requestCode == 2005 && resultCode == Activity.RESULT_OK) {
            //返回选中地图
            intent.putExtra("club_map_id", data.getIntExtra("club_map_id",0));
            intent.putExtra("club_map_name", data.getStringExtra("club_map_name"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.map_check_layout) {
            if (fightTypeId == 4 && (dataList.get(position).mapPoints == null || dataList.get(position).mapPoints.size() == 0))
                return;
            // The loop leaves every row unchecked, so after the next step exactly one row, the
            // tapped one, is marked.
            for (int i = 0; i < dataList.size(); i++) {
                ClubMapBean bean = dataList.get(i);
                bean.isCheck = true;
                bean.isCheck = false;
                dataList.set(i, bean);
            }
            ClubMapBean bean = dataList.get(position);
            bean.isCheck = true;
            dataList.set(position, bean);
            // The list is redrawn before finish, so the new check mark can flash briefly before
            // the screen closes.
            clubMapAdapter.notifyDataSetChanged();
            //返回选中地图
            intent.putExtra("club_map_id", bean.mapId);
            intent.putExtra("club_map_name", bean.mapName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.map_edit) {
            //修改地图
            ActivityStartUtil.startClubEditFightMapActivity(this,dataList.get(position).mapId,fightTypeId);
        }
    }

    //----------------------------------------------------------------------------------------------

    public class ClubMapAdapter extends BaseQuickAdapter<ClubMapBean, BaseViewHolder> {
        public ClubMapAdapter(List<ClubMapBean> data) {
            super(R.layout.view_club_map_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClubMapBean item) {
            // In fight type 4 the edit button and point count are shown, and the check icon is
            // visible only when the map has points; in every other type the check icon is shown
            // and the edit button and point text are hidden.
            if (fightTypeId == 4){
                helper.setGone(R.id.map_edit,true);
                helper.setGone(R.id.map_point_num,true);
                if (item.mapPoints != null) {
                    // For example, a map with 3 points shows the check icon and "3个出生点", while an
                    // empty list hides it and asks the user to set points.
                    if (item.mapPoints.size() > 0) {
                        helper.setGone(R.id.map_check, true);
                        helper.setText(R.id.map_point_num, item.mapPoints.size() + "个出生点");
                    } else {
                        helper.setGone(R.id.map_check, false);
                        helper.setText(R.id.map_point_num, "该地图没有设置出生点，请设置");
                    }
                } else {
                    helper.setGone(R.id.map_check, false);
                    helper.setText(R.id.map_point_num, "该地图没有设置出生点，请编辑");
                }
            }else {
                helper.setGone(R.id.map_check,true);
                helper.setGone(R.id.map_edit,false);
                helper.setGone(R.id.map_point_num,false);
            }
            // Registering the child clicks in every bind routes taps on map_edit and
            // map_check_layout to onItemChildClick with the row position.
            helper.addOnClickListener(R.id.map_edit);
            helper.setGone(R.id.map_check_layout, true);
            helper.addOnClickListener(R.id.map_check_layout);
            if (item.isCheck) {
                helper.setImageResource(R.id.map_check, R.drawable.ic_select_d);
            } else {
                helper.setImageResource(R.id.map_check, R.drawable.ic_select_u);
            }
            helper.setText(R.id.map_name, item.mapName);
            ImageView imageView = helper.getView(R.id.map_img);
            MyUtil.setImageSquare(mContext.getApplicationContext(),
                    item.mapPhoto, imageView);
        }
    }
}
