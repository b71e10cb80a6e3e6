/*
 * Shows a paged list of teams for a chosen city and lets the user open a team or apply to join
 * one. onCreate takes the starting city from MainApplication.city and calls refreshData, which
 * asks the server for the first page with cursor 0. Later pages come from onLoadMoreRequested,
 * which passes the teamId of the last loaded item as the cursor. Changing the city, either through
 * the city picker result or the empty view's nationwide button, rewrites locate and starts a new
 * refresh. The saved team id in SharePreferenceUtil decides whether rows show an apply button and
 * which team screen a tap opens.
 */
package com.mirozo.app.me.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dl7.tag.TagView;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.team.adapter.TeamPageBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AllTeamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private TextView cityNow;
    private TextView cityChangeBtn;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same list object is given to the adapter and filled in place by refreshData, so
     * positions in the click handlers index straight into it.
     */
    private List<TeamPageBean> dataList = new ArrayList<>();
    private TeamRecyclerAdapter adapter;
    /**
     * City filter sent with every request; an empty string is what the nationwide paths set.
     */
    private String locate;
    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Paging cursor: the teamId of the last item received, sent as the start point for the next
     * page.
     */
    private int lastTeamId;

    /**
     * Incremented each time refreshData replaces the list, so a page requested for an earlier
     * list is not appended to the new one.
     */
    private int listGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_team);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        locate = MainApplication.city;
        initView();
        initRecyclerView();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        cityNow = findViewById(R.id.city_now);
        cityChangeBtn = findViewById(R.id.city_change_btn);

        // The title text is also passed to loadingViewUtil.setActionbar below, so both headers
        // read the same.
        actionbarTitle.setText(resource.getString(R.string.other_team));

        actionbarBack.setOnClickListener(this);
        cityChangeBtn.setOnClickListener(this);

        // Tapping the error view after a failed load reruns the first-page request.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });

        loadingViewUtil.setActionbar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, resource.getString(R.string.other_team));

        cityNow.setText("当前城市：" + locate);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 1), resource.getColor(R.color.transparent),
                0, true));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new TeamRecyclerAdapter(dataList);
        // Load-more also needs the RecyclerView, because the adapter triggers it when the list is
        // scrolled near its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void refreshData() {
        // Cursor 0 always asks for the first page, whatever lastTeamId holds.
        RetrofitHttpTask.searchTeamList(locate, 0,
                new RetrofitHttpTask.OnResponseListener<List<TeamPageBean>>() {
                    @Override
                    public void onSuccess(List<TeamPageBean> items) {
                        // Each callback returns early unless
                        // ActivityCollector.isActivityExist(nowClass) holds, so a late reply does
                        // not touch the views of a closed screen.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // Old rows are dropped before the new page is added, so a refresh replaces
                        // the list rather than appending to it.
                        listGeneration++;
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (null != items && items.size() > 0) {
                            dataList.addAll(items);
                            // For example, if the page ends with a team whose teamId is 57, the
                            // next load-more sends 57.
                            lastTeamId = items.get(items.size() - 1).teamId;
                        } else {
                            // With no items, the adapter shows the empty view, which offers a
                            // switch to the nationwide list.
                            adapter.setEmptyView(getEmptyView());
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setNewData(dataList);
                        // Load-more is turned back on here because onRefresh switched it off
                        // before the request.
                        adapter.setEnableLoadMore(true);
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(AllTeamActivity.this, msg);
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        // On any failure the loading helper shows its error state, whose click
                        // handler retries refreshData.
                        loadingViewUtil.loadError();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(AllTeamActivity.this, msg);
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        loadingViewUtil.loadError();
                    }
                });
    }

    private View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.view_team_empty, null);
        TextView emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText("该地区暂无人组织战队");
        RoundTextView emptyBtn = view.findViewById(R.id.empty_btn);
        emptyBtn.setText("查看全国");
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing locate widens the search to all regions; the label is set by hand
                // because the request does not update it.
                locate = "";
                cityNow.setText("当前城市：全国");
                refreshData();
            }
        });
        return view;
    }

    @Override
    public void onRefresh() {
        // Load-more is paused during a pull-to-refresh so a page request cannot append to a list
        // that is about to be cleared.
        adapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        final int generation = listGeneration;
        RetrofitHttpTask.searchTeamList(locate, lastTeamId,
                new RetrofitHttpTask.OnResponseListener<List<TeamPageBean>>() {
                    @Override
                    public void onSuccess(List<TeamPageBean> items) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        if (generation != listGeneration) {
                            return;
                        }
                        // A non-empty page advances the cursor and appends; an empty or null page
                        // ends paging, so no further load-more is requested.
                        if (items != null && items.size() > 0) {
                            lastTeamId = items.get(items.size() - 1).teamId;
                            adapter.addData(items);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // A failed page leaves lastTeamId unchanged, so retrying load-more asks
                        // for the same page again.
                        adapter.loadMoreFail();
                        swipeRefreshLayout.setEnabled(true);
                        MyToast.showText(AllTeamActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        adapter.loadMoreFail();
                        swipeRefreshLayout.setEnabled(true);
                        MyToast.showText(AllTeamActivity.this, msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 2001 and an intent is handled; anything else
        // leaves the city as it is.
        if (requestCode == ValueBean.REQUEST_CODE_PICK_CITY
                && resultCode == RESULT_OK && data != null) {
            String city = data.getStringExtra("picked_city");
            String province = data.getStringExtra("picked_province");
            // The picked pair is turned into locate three ways: province 全国 gives "" (nationwide);
            // equal city and province give the city alone; otherwise they are joined, so province
            // "P" and city "C" give "PC".
            if (province.equals("全国")) {
                locate = "";
                cityNow.setText("当前城市：全国");
            } else if (TextUtils.equals(city, province)) {
                locate = city;
                cityNow.setText("当前城市：" + locate);
            } else {
                locate = province + city;
                cityNow.setText("当前城市：" + locate);
            }
            refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.city_change_btn) {
            // The picked city comes back through onActivityResult.
            ActivityStartUtil.startLocateActivity(this, true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // If the tapped team's id matches the saved team id, the user's own team screen opens with
        // the user id; any other team opens the read-only team screen.
        if (sharePreferenceUtil.getTeamId() == dataList.get(position).teamId) {
            ActivityStartUtil.startMeTeamActivity(AllTeamActivity.this,
                    dataList.get(position).teamId, sharePreferenceUtil.getUserId());
        } else {
            ActivityStartUtil.startOtherTeamActivity(this,
                    dataList.get(position).teamId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.apply_btn) {
            // A saved team id of 0 means the user has no team, which is the only case where
            // applying is allowed; otherwise a warning toast is shown.
            if (sharePreferenceUtil.getTeamId() == 0) {
                ActivityStartUtil.startApplyTeamActivity(this, dataList.get(position).teamId);
            } else {
                MyToast.showLongText(this, resource.getString(R.string.warn_team_join));
            }
        }
    }

    /**
     * Binds one team row; reads the outer activity's sharePreferenceUtil, so the apply button
     * follows the current saved team id at bind time.
     */
    private class TeamRecyclerAdapter extends BaseQuickAdapter<TeamPageBean, BaseViewHolder> {
        public TeamRecyclerAdapter(List<TeamPageBean> dataList) {
            super(R.layout.item_team, dataList);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final TeamPageBean item) {
            // setGone with true makes the button visible; the click listener is registered only
            // then, so onItemChildClick fires for apply_btn only when the user has no team.
            if (sharePreferenceUtil.getTeamId() == 0) {
                helper.setGone(R.id.apply_btn, true)
                        .addOnClickListener(R.id.apply_btn);
            } else {
                helper.setGone(R.id.apply_btn, false);
            }
            helper.setText(R.id.team_name, item.teamName);
            TagView memberTag = helper.getView(R.id.tag_view);
            // memberCount is an int, so it is concatenated with "" to give the tag a String.
            memberTag.setText(item.memberCount + "");
            TagView locateTag = helper.getView(R.id.tag_locate);
            // The location tag is hidden for teams without a city and shown again otherwise,
            // because recycled rows may carry the previous row's visibility.
            if (TextUtils.isEmpty(item.city)) {
                locateTag.setVisibility(View.GONE);
            } else {
                locateTag.setVisibility(View.VISIBLE);
                locateTag.setText(item.city);
            }
            // A fixed placeholder line stands in for an empty description.
            if (TextUtils.isEmpty(item.description)) {
                helper.setText(R.id.team_introduction, "这个战队很懒，什么都没留下!");
            } else {
                helper.setText(R.id.team_introduction, item.description);
            }
            ImageView teamImg = helper.getView(R.id.team_img);
            MyUtil.setAvatar(mContext, item.teamPhoto, teamImg);
        }
    }
}
