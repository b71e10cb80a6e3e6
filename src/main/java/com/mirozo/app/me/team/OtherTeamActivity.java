/*
 * Shows another team's page: a header with the team image, name, ID, score and member count, a
 * grid of member avatars, and a footer with creation time, region, introduction and a join button.
 * onCreate reads the team id, builds the views and calls refreshData, which fetches the team page
 * and fills the header, footer and member list. The retry button on the loading view and
 * pull-to-refresh both call refreshData again. While the list scrolls, the action bar fades from
 * transparent to the primary colour as the header image moves under it.
 */
package com.mirozo.app.me.team;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.me.team.adapter.TeamMemberBean;
import com.mirozo.app.me.team.adapter.TeamPageBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class OtherTeamActivity extends BaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    private RecyclerView recycler_view;
    private TeamMemberAdapter adapter;
    /**
     * Member rows handed to the adapter. A successful load may swap in the list from the response.
     * After a load, the last element is always a placeholder item, and onItemClick relies on that.
     */
    private List<TeamMemberBean> dataList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private View footerView, headerView;
    private TextView team_name; // 战队名称
    private TextView team_page_id; // 战队ID
    private TextView team_member_num; // 战队成员数量
    private ImageView team_img; // 战队背景图
    private TextView team_notify; // 公告
    private TextView team_create_time; // 创建时间
    private TextView team_locate; // 所在地区
    private TextView team_introduce; // 介绍
    private TextView team_btn; // 申请按钮
    private TextView team_score; // 战队分数
    private LinearLayout team_notify_layout; // 战队公告布局
    private LinearLayout team_nickname_layout; // 战队昵称布局
    private LoadingViewUtil loadingViewUtil;
    /**
     * Read from the "team_id" intent extra and 0 when it is absent. It is used for the page
     * request, the apply screen and the more-members screen.
     */
    private int teamId;
    private LinearLayout actionBar;
    private ImageView actionbarBack;
    private ImageView actionbarRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_home);

        teamId = getIntent().getIntExtra("team_id", 0);

        // 初始化控件
        initView();
        // 初始化RecyclerView
        initRecyclerView();

        // Tapping the load-error view retries by running the same request again.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        loadingViewUtil.setImmersiveBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, getString(R.string.team_data));

        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Scroll state for the action-bar fade: y is the total of all dy values seen so far, and
     * scrollHeight is how far the list can scroll before the bar becomes fully opaque.
     */
    private int scrollHeight;
    private int teamImageHeight;
    private int actionBarHeight;
    private int transparent_evaluate;
    private int Primary_evaluate;
    private int change_evaluate;
    private int y;
    private boolean isPrimary;

    private void initView() {

        transparent_evaluate = getResources().getColor(R.color.colorPrimaryTransparent);
        Primary_evaluate = getResources().getColor(R.color.colorPrimary);
        actionBar = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionBar);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarRight = findViewById(R.id.actionbar_right);

        actionbarBack.setOnClickListener(this);
        actionbarRight.setVisibility(View.GONE);
    }

    private void initRecyclerView() {

        recycler_view = findViewById(R.id.recycler_view);
        // 设置布局管理器
        recycler_view.setLayoutManager(new GridLayoutManager(this, 6));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR); // 设置刷新颜色
        // 刷新监听器
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new TeamMemberAdapter(dataList);
        // getHeaderView and getFooterView bind the TextViews that onSuccess writes to, so this
        // must run before refreshData.
        adapter.addHeaderView(getHeaderView());
        adapter.addFooterView(getFooterView());

        swipeRefreshLayout.setProgressViewOffset(false, 100, 200);
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Heights are measured on the first scroll, not in onCreate, because views report
                // zero before layout. They are measured again for as long as any of the values is
                // still zero.
                if (scrollHeight == 0 || teamImageHeight == 0 || actionBarHeight == 0) {
                    teamImageHeight = team_img.getHeight();
                    actionBarHeight = actionBar.getHeight();
                    scrollHeight = teamImageHeight - actionBarHeight;
                }
                // Scrolling up gives a negative dy, so y goes back down and the fade reverses.
                y += dy;
                if (y <= scrollHeight) {
                    if (isPrimary) {
                        isPrimary = false;
                    }
                    // Example: an image 600 px tall and an action bar 150 px tall give a
                    // scrollHeight of 450. At y = 225 the ratio is 0.5, so the bar is halfway
                    // between the transparent and primary colours.
                    float ratio = (float) y / scrollHeight;
                    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                    change_evaluate = (int) argbEvaluator.evaluate(ratio,
                            transparent_evaluate, Primary_evaluate);
                    actionBar.setBackgroundColor(change_evaluate);
                }
                // Once the header image has scrolled past, the solid colour is set once. isPrimary
                // stops repeated calls until the user scrolls back into the fade range, which
                // clears the flag.
                if ((y - scrollHeight) > 0) {
                    if (!isPrimary) {
                        actionBar.setBackgroundColor(Primary_evaluate);
                        isPrimary = true;
                    }
                }
            }
        });

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                onItemClick(adapter1, view, position);
            }
        });
        recycler_view.setAdapter(adapter);
    }

    private void refreshData() {

        RetrofitHttpTask.getTeamPage(teamId, 0, new RetrofitHttpTask.OnResponseListener<TeamPageBean>() {
            @Override
            public void onSuccess(@NonNull TeamPageBean result) {
                // The response can arrive after the screen is closed. UI updates are skipped when
                // ActivityCollector no longer reports nowClass as existing.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                team_name.setText(result.teamName);
                team_page_id.setText("ID:" + result.teamId);
                // The member count is shown against a fixed cap of 50, for example "12/50".
                team_member_num.setText(result.memberCount + "/50");
                MyUtil.setImageWithErrorEmpty(getApplicationContext(), result.teamPhoto,
                        team_img, R.mipmap.load_default_r, R.mipmap.load_empty_r);
                team_notify.setText(result.notify);
                team_create_time.setText("该群创建于" + result.createTime);
                // An empty city or description leaves the text already in the footer unchanged.
                if (!TextUtils.isEmpty(result.city)) {
                    team_locate.setText(result.city);
                }
                if (!TextUtils.isEmpty(result.description)) {
                    team_introduce.setText(result.description);
                }
                team_score.setText(result.teamScore + "");

                // If the response has no members, dataList stays as the old list, now cleared, and
                // ends up holding only the placeholder. Otherwise dataList points at the
                // response's list, and the placeholder is appended to that list.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (result.teamMemberList != null && result.teamMemberList.size() > 0) {
                    dataList = result.teamMemberList;
                }
                // The placeholder is marked by memberId -1. convert draws it as the "more members"
                // icon, and onItemClick opens the full member list for it.
                TeamMemberBean teamMemberBean = new TeamMemberBean();
                teamMemberBean.memberId = -1;
                dataList.add(teamMemberBean);
                adapter.setNewData(dataList);

                // Stops the pull-to-refresh spinner and dismisses the loading overlay now that
                // data is shown.
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(@NonNull Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // Errors and non-success results are handled the same way: stop the spinner and
                // show the retryable error view.
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.team_btn) {
            // Joining is allowed only when the stored team id is 0. Otherwise a toast says the
            // user is already in a team.
            if (SharePreferenceUtil.getInstance(this).getTeamId() == 0) {
                // 申请加入战队
                ActivityStartUtil.startApplyTeamActivity(this, teamId);
            } else {
                MyToast.showText(this, "你已加入了战队，不能加入其它战队");
            }
        }
    }

    /**
     * Binds each TeamMemberBean to the club_coach_member item layout, drawing the placeholder
     * differently from real members.
     */
    private class TeamMemberAdapter extends BaseQuickAdapter<TeamMemberBean, BaseViewHolder> {

        public TeamMemberAdapter(List<TeamMemberBean> data) {
            super(R.layout.club_coach_member, data);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, TeamMemberBean item) {
            ImageView member_img = helper.getView(R.id.member_img);
            // The placeholder gets only the icon. Its name text is cleared.
            if (item.memberId == -1) {
                member_img.setImageResource(R.mipmap.team_member_more);
                helper.setText(R.id.member_name, "");
            } else {
                MyUtil.setAvatar(getApplicationContext(), item.userPhoto, member_img);
                helper.setText(R.id.member_name, item.userName);
                helper.addOnClickListener(R.id.member_img);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {

        // position indexes dataList, so the last index is always the placeholder. Any other index
        // opens that member's home page by userId.
        if (position == dataList.size() - 1) {
            ActivityStartUtil.startMoreMemberActivity(this, teamId, 0);
        } else {
            MeHomePageActivity.startActivity(this, dataList.get(position).userId);
        }
    }

    /**
     * The header is inflated once and cached, and it binds the header fields. The notice and
     * nickname sections are hidden, so the notice text set in onSuccess is not visible.
     */
    private View getHeaderView() {

        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.team_header, null);
            team_img = headerView.findViewById(R.id.team_img);
            team_name = headerView.findViewById(R.id.team_name);
            team_page_id = headerView.findViewById(R.id.team_id);
            team_score = headerView.findViewById(R.id.team_score);
            team_notify = headerView.findViewById(R.id.team_notify);
            team_notify_layout = headerView.findViewById(R.id.team_notify_layout);
            team_nickname_layout = headerView.findViewById(R.id.team_nickname_layout);
            team_notify.setVisibility(View.GONE);
            team_notify_layout.setVisibility(View.GONE);
            team_nickname_layout.setVisibility(View.GONE);
            team_member_num = headerView.findViewById(R.id.team_member_num);
        }

        return headerView;
    }

    /**
     * The footer is inflated once and cached. The join button is shown and wired to onClick only
     * when the stored team id is 0; otherwise it is hidden.
     */
    private View getFooterView() {

        if (footerView == null) {
            footerView = getLayoutInflater().inflate(R.layout.team_footer, null);
            team_create_time = footerView.findViewById(R.id.team_create_time);
            team_locate = footerView.findViewById(R.id.team_locate);
            team_introduce = footerView.findViewById(R.id.team_introduce);
            team_btn = footerView.findViewById(R.id.team_btn);
            // This visibility check reads the team id, as the tap handler in onClick does.
            if (SharePreferenceUtil.getInstance(this).getTeamId() == 0) {
                team_btn.setVisibility(View.VISIBLE);
                team_btn.setText(getResources().getString(R.string.join_team));
                team_btn.setOnClickListener(this);
            } else {
                team_btn.setVisibility(View.GONE);
            }
        }

        return footerView;
    }
}
