/*
 * Shows a paged, pull-to-refresh list of teams for a chosen city. From this list the user can
 * create a team, apply to one, open a team's page, search, or change the city. onCreate takes
 * locate from MainApplication.city, builds the views and the list, then calls refreshData for the
 * first page; onLoadMoreRequested then fetches further pages, using lastTeamId as a cursor. The
 * fields locate, lastTeamId and dataList are shared by every request callback, the adapter and the
 * click handlers. Changing the city, either in onActivityResult or with the empty view's button,
 * resets locate and reloads from the first page.
 */
package com.mirozo.app.me.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 还没有战队，显示附近周边的战队并展示
 */

public class NoTeamActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private LinearLayout createTeam;
    private TextView cityNow;
    private TextView cityChangeBtn;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarSearch;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private TeamRecyclerAdapter adapter;
    /**
     * Backing list handed to the adapter; refreshData clears and refills it, and the item click
     * handlers index it by adapter position.
     */
    private List<TeamPageBean> dataList = new ArrayList<>();

    private LoadingViewUtil loadingViewUtil;

    /**
     * 搜索的城市名称
     */
    private String locate = "";

    /**
     * Paging cursor: the teamId of the last item in the most recent non-empty batch.
     * onLoadMoreRequested passes it to searchTeamList, while refreshData always asks with 0. An
     * empty batch leaves it unchanged.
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
        setContentView(R.layout.activity_no_team);
        //默认地址为当前手机定位地址
        locate = MainApplication.city;
        initView();
        initRecyclerView();
        // Runs after initView and initRecyclerView because its callbacks use cityNow, adapter,
        // swipeRefreshLayout and loadingViewUtil.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarSearch = findViewById(R.id.actionbar_search);

        createTeam = findViewById(R.id.create_team);
        cityNow = findViewById(R.id.city_now);
        cityChangeBtn = findViewById(R.id.city_change_btn);
        actionbarTitle.setText(resource.getString(R.string.no_team));
        actionbarBack.setOnClickListener(this);
        actionbarSearch.setOnClickListener(this);
        createTeam.setOnClickListener(this);
        cityChangeBtn.setOnClickListener(this);
        // The label is rewritten by onActivityResult and by the empty view whenever locate
        // changes.
        cityNow.setText("当前城市：" + locate);
        // Tapping the error state retries the first page with the current locate.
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
        }, resource.getString(R.string.no_team));
    }

    private void initRecyclerView() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        VerticalItemDecoration decoration = new VerticalItemDecoration(MyUtil.dip2px(this, 1), resource.getColor(R.color.transparent), 0, true);
        //分隔线
        recyclerView.addItemDecoration(decoration);
        adapter = new TeamRecyclerAdapter(dataList);
        adapter.setHeaderAndEmpty(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more stays off until a refreshData callback has run, so no page request goes out
        // before the first page has set lastTeamId.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 创建团队的按钮
     */
    private View getHeaderView() {
        // Builds in code a centered horizontal row with a 25dp icon followed by the create-team
        // text; its click applies the same team-id check as the create_team case in onClick.
        LinearLayout linearLayoutRoot = new LinearLayout(this);
        linearLayoutRoot.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutRoot.setBackgroundResource(R.drawable.white_color_selector);
        linearLayoutRoot.setPadding(MyUtil.dip2px(this, 10), MyUtil.dip2px(this, 13), MyUtil.dip2px(this, 10), MyUtil.dip2px(this, 13));
        linearLayoutRoot.setGravity(Gravity.CENTER);//居中显示
        TextView textView = new TextView(this);
        ImageView imageView = new ImageView(this);
        linearLayoutRoot.addView(imageView);
        linearLayoutRoot.addView(textView);
        textView.setText(resource.getString(R.string.create_team));
        textView.setTextSize(16);
        textView.setPadding(MyUtil.dip2px(this, 5), 0, 0, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.add_team);
        // The layout params are read after addView because the LinearLayout parent supplies
        // default LinearLayout.LayoutParams then; before addView they would be null.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = MyUtil.dip2px(this, 25);
        layoutParams.height = MyUtil.dip2px(this, 25);
        imageView.setLayoutParams(layoutParams);
        linearLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //没有战队的用户才能创建战队
                if (SharePreferenceUtil.getInstance(NoTeamActivity.this).getTeamId() != 0) {
                    MyToast.showLongText(NoTeamActivity.this, resource.getString(R.string.warn_team_join));
                } else {
                    ActivityStartUtil.startActivity(NoTeamActivity.this, CreateTeamActivity.class);
                }
            }
        });
        return linearLayoutRoot;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A stored team id other than 0 means the user already belongs to a team, so creation
            // is refused with a toast instead of opening CreateTeamActivity.
            case R.id.create_team:
                //没有战队的用户才能创建战队
                if (SharePreferenceUtil.getInstance(this).getTeamId() != 0) {
                    MyToast.showLongText(this, resource.getString(R.string.warn_team_join));
                } else {
                    ActivityStartUtil.startActivity(this, CreateTeamActivity.class);
                }
                break;
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_search:
                ActivityStartUtil.startSearchActivity(this, 3);
                break;
            case R.id.city_change_btn://改变搜索的地址
                ActivityStartUtil.startLocateActivity(NoTeamActivity.this, true);
                break;
        }
    }

    /**
     * Always requests the first page (cursor 0) for the current locate and replaces the list
     * contents rather than appending to them.
     */
    private void refreshData() {

        RetrofitHttpTask.OnResponseListener<List<TeamPageBean>> listener = new RetrofitHttpTask.OnResponseListener<List<TeamPageBean>>() {

            @Override
            public void onSuccess(List<TeamPageBean> beans) {
                // Each callback returns early when ActivityCollector does not report nowClass as
                // existing, leaving the views untouched.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                listGeneration++;
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (beans != null && beans.size() > 0) {
                    dataList.addAll(beans);
                    // Example: a page whose last item has teamId 57 sets lastTeamId to 57, and the
                    // next onLoadMoreRequested passes 57 to searchTeamList.
                    lastTeamId = beans.get(beans.size() - 1).teamId;
                } else {
                    // Only a null or empty first page installs the empty view, which offers to
                    // search nationwide.
                    adapter.setEmptyView(getEmptyView());
                }
                swipeRefreshLayout.setRefreshing(false);
                // The refilled list is pushed to the adapter, and paging is re-enabled only
                // afterwards, once lastTeamId matches the new first page.
                adapter.setNewData(dataList);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorEvent) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(NoTeamActivity.this, errorEvent);
                swipeRefreshLayout.setRefreshing(false);
                // Paging is re-enabled on errors too, so it is not left switched off after
                // onRefresh disabled it.
                adapter.setEnableLoadMore(true);
                // Shows the error state, whose click handler set in initView calls refreshData
                // again.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(NoTeamActivity.this, errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.loadError();
            }

        };
        RetrofitHttpTask.searchTeamList(locate, 0, listener);
    }

    /**
     * 空页面
     *
     * @return 返回一个view
     */
    private View getEmptyView() {
        // A new view is inflated each time the first page comes back empty.
        View emptyView = getLayoutInflater().inflate(R.layout.view_team_empty, null);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("该地区暂无人组织战队");
        RoundTextView getMore = emptyView.findViewById(R.id.empty_btn);
        getMore.setText("查看全国");
        getMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen pairs an empty locate with the label 全国, the same pairing
                // onActivityResult uses when that province is picked; the list then reloads from
                // the first page.
                locate = "";
                cityNow.setText("当前城市：全国");
                refreshData();
            }
        });
        return emptyView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Only taps on apply_btn are handled here; the adapter registers that child click only
        // while the stored team id is 0.
        if (view.getId() == R.id.apply_btn) {
            //没有战队的用户才能申请
            if (SharePreferenceUtil.getInstance(NoTeamActivity.this).getTeamId() == 0) {
                // position indexes dataList, the list the adapter was built with and refilled
                // from.
                ActivityStartUtil.startApplyTeamActivity(this, dataList.get(position).teamId);
            } else {
                MyToast.showLongText(this, resource.getString(R.string.warn_team_join));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //自己的战队进入我的战队页面，其它战队进入战队详情页面
        int teamId = SharePreferenceUtil.getInstance(NoTeamActivity.this).getTeamId();
        // When the tapped team matches the stored team id, the user id is also passed so the
        // own-team page opens; any other team opens the other-team page.
        if (teamId == dataList.get(position).teamId) {
            ActivityStartUtil.startMeTeamActivity(NoTeamActivity.this, dataList.get(position).teamId, SharePreferenceUtil.getInstance(NoTeamActivity.this).getUserId());
        } else {
            ActivityStartUtil.startOtherTeamActivity(NoTeamActivity.this, dataList.get(position).teamId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        final int generation = listGeneration;

        RetrofitHttpTask.OnResponseListener<List<TeamPageBean>> listener = new RetrofitHttpTask.OnResponseListener<List<TeamPageBean>>() {

            @Override
            public void onSuccess(List<TeamPageBean> beans) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (generation != listGeneration) {
                    return;
                }
                // A non-empty batch advances the cursor and is appended; a null or empty batch
                // calls loadMoreEnd to mark the end of the list.
                if (beans != null && beans.size() > 0) {
                    lastTeamId = beans.get(beans.size() - 1).teamId;
                    adapter.addData(beans);
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e, String errorEvent) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // loadMoreFail leaves lastTeamId unchanged, so a retry asks for the same page
                // again.
                adapter.loadMoreFail();
                MyToast.showText(NoTeamActivity.this, errorEvent);
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                adapter.loadMoreFail();
                MyToast.showText(NoTeamActivity.this, errorMsg);
            }

        };
        // Sends the current locate with lastTeamId as the cursor, whereas refreshData sends 0.
        RetrofitHttpTask.searchTeamList(locate, lastTeamId, listener);
    }

    /**
     * Binds one item_team row per TeamPageBean; the apply button's visibility depends on the
     * stored team id at bind time.
     */
    private class TeamRecyclerAdapter extends BaseQuickAdapter<TeamPageBean, BaseViewHolder> {

        public TeamRecyclerAdapter(List<TeamPageBean> beans) {
            super(R.layout.item_team, beans);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamPageBean item) {

            //有战队的用户不能申请其它战队
            if (SharePreferenceUtil.getInstance(NoTeamActivity.this).getTeamId() == 0) {
                // With BaseQuickAdapter's setGone, true means visible, so the apply button is
                // shown and registered for child clicks only when the user has no team (stored id
                // 0).
                helper.setGone(R.id.apply_btn, true);
                helper.addOnClickListener(R.id.apply_btn);
            } else {
                helper.setGone(R.id.apply_btn, false);
            }

            helper.setText(R.id.team_name, item.teamName);
            TagView tagNumber = helper.getView(R.id.tag_view);
            // memberCount is turned into text by concatenation before being set on the tag.
            tagNumber.setText(item.memberCount + "");

            TagView tagLocate = helper.getView(R.id.tag_locate);
            // The city tag is hidden for a null or empty city instead of showing a blank tag.
            if (TextUtils.isEmpty(item.city)) {
                tagLocate.setVisibility(View.GONE);
            } else {
                tagLocate.setVisibility(View.VISIBLE);
                tagLocate.setText(item.city);
            }
            // A null or empty description is replaced by a fixed placeholder sentence.
            if (TextUtils.isEmpty(item.description)) {
                helper.setText(R.id.team_introduction, "这个战队很懒，什么都没留下!");
            } else {
                helper.setText(R.id.team_introduction, item.description);
            }
            ImageView imageView = helper.getView(R.id.team_img);
            MyUtil.setAvatar(NoTeamActivity.this, item.teamPhoto, imageView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Handles a picked location passed in the picked_city and picked_province extras.
            // Province 全国 clears locate; an equal city and province keep just the city; otherwise
            // the province and city are joined, so province A with city B gives locate AB. Every
            // accepted pick reloads the first page.
            case ValueBean.REQUEST_CODE_PICK_CITY:
                if (resultCode == RESULT_OK && null != data) {
                    String city = data.getStringExtra("picked_city");
                    String province = data.getStringExtra("picked_province");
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
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Paging is switched off first so that a load-more cannot run while the list is being
        // replaced; the refreshData callbacks switch it back on.
        adapter.setEnableLoadMore(false);
        refreshData();
    }
}
