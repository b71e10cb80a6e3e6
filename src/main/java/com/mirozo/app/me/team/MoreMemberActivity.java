/*
 * Shows a team's member list as a paged, pull-to-refresh list and lets the viewer act on a member
 * through a bottom menu whose entries depend on the viewer's own role (teamAdminType) and the
 * tapped member's role (teamAdmin). refreshData loads the first page with cursor 0, and
 * onLoadMoreRequested appends further pages using lastMemberId as the cursor. A tap on a row opens
 * initBottomView, which can start a user's home page, forceOutTeam or setManager. Each of these
 * asks for confirmation, calls the server and then updates the shared dataList through the
 * adapter. Kicks and role changes set isNeedRefresh, so onDestroy posts a TeamPageRefresh event on
 * exit.
 */
package com.mirozo.app.me.team;

import android.app.Dialog;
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
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.eventbus.me.TeamPageRefresh;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.me.team.adapter.TeamMemberBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多成员界面 （包含领队、队长和普通成员界面）
 * 领队页面 ：全部操作
 * 队长 ： 只能踢出普通成员，不能设置副队长
 */
public class MoreMemberActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
        , View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private ImageView actionbarBack;
    private TextView actionbarTitle;

    /**
     * Team id read from the launching intent and sent with every list, kick and role request; it
     * defaults to 0 when the extra is absent.
     */
    private int teamId;
    /**
     * Viewer's role, used both to build the bottom menu and to decode which entry was tapped, so
     * the two branches in initBottomView must stay in step; an intent without the extra gets the
     * member-only menu.
     */
    private int teamAdminType;//0 普通成员 1 队长 2 领队
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MemberRecyclerAdapter adapter;

    /**
     * The same list instance is handed to the adapter and later to setNewData, so click handlers
     * can look up dataList.get(position) for the row the adapter reports.
     */
    private List<TeamMemberBean> dataList = new ArrayList<>();
    /**
     * Paging cursor: 0 asks for the first page, and after every non-empty page it holds the
     * memberId of that page's last item, which the next load-more request sends.
     */
    private int lastMemberId = 0;
    /**
     * Bumped each time a first-page load replaces the list; a load-more page is appended only if
     * no such replacement happened while it was in flight.
     */
    private int listGeneration = 0;
    private LoadingViewUtil loadingViewUtil;

    private WaitDialogUtil waitDialogUtil;//等待的弹窗
    /**
     * Set once the team's membership or roles may have changed here; onDestroy reads it to decide
     * whether to post TeamPageRefresh.
     */
    private boolean isNeedRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        teamId = getIntent().getIntExtra("team_id", 0);
        teamAdminType = getIntent().getIntExtra("teamAdminType", 0);
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        initRecyclerView();
        // First load happens right away, after initView and initRecyclerView, because its
        // callbacks use loadingViewUtil, adapter and swipeRefreshLayout.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Only posted when a kick was confirmed or a role change succeeded, so other screens
        // reload their team data just once, when this screen closes.
        if (isNeedRefresh) {
            EventBus.getDefault().post(new TeamPageRefresh());
        }
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * @method 初始化控件
     */
    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText(resource.getString(R.string.team_member));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        // The error view's click retries the full first-page load rather than a load-more.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    /**
     * 底部弹窗
     */
    private BottomDialog bottomDialog;

    /**
     * Builds the bottom menu for the row at listPostiton and opens it. For example, a leader (2)
     * tapping an ordinary member (0) gets view page, set vice captain, kick. A captain (1) tapping
     * the same member gets only view page and kick. Everyone else sees only view page.
     */
    private void initBottomView(final int listPostiton) {
        bottomDialog = null;
        // The member is captured here, when the menu opens, so the menu's click handler acts on
        // this member object even if the list changes before an entry is picked.
        final TeamMemberBean teamMemberBean = dataList.get(listPostiton);
        List<BottomDialogBean> list = new ArrayList<>();
        if (teamAdminType == 2) {//领队界面
            if (teamMemberBean.teamAdmin == 0) {
                //普通成员
                list.add(new BottomDialogBean("查看用户主页", ""));
                list.add(new BottomDialogBean("设为副队长", ""));
                list.add(new BottomDialogBean("踢出战队", ""));
            } else if (teamMemberBean.teamAdmin == 1) {
                //副队长
                list.add(new BottomDialogBean("查看用户主页", ""));
                list.add(new BottomDialogBean("取消副队长", ""));
                list.add(new BottomDialogBean("踢出战队", ""));
            } else {//领队本身
                //领队
                list.add(new BottomDialogBean("查看用户主页", ""));
            }
        } else if (teamAdminType == 1) {//队长界面
            if (teamMemberBean.teamAdmin == 0) {
                //普通成员
                list.add(new BottomDialogBean("查看用户主页", ""));
                list.add(new BottomDialogBean("踢出战队", ""));
            } else if (teamMemberBean.teamAdmin == 1) {
                //副队长
                list.add(new BottomDialogBean("查看用户主页", ""));
            } else {//领队本身
                //领队
                list.add(new BottomDialogBean("查看用户主页", ""));
            }
        } else if (teamAdminType == 0) {//普通成员界面
            list.add(new BottomDialogBean("查看用户主页", ""));
        }

        // Menu positions are decoded with the same role checks used to fill the list. For a
        // captain viewing an ordinary member, index 1 means kick, not set vice captain, so
        // reordering entries above requires matching changes here.
        bottomDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks other than the home page act on the member's current row, if still listed.
                final int current = indexOfMember(teamMemberBean);
                if (current < 0 && position != 0) {
                    return;
                }
                if (teamAdminType == 2) {//领队界面
                    if (teamMemberBean.teamAdmin == 0) {
                        //普通成员
                        if (position == 0) {
                            MeHomePageActivity.startActivity(MoreMemberActivity.this, teamMemberBean.userId);
                        } else if (position == 1) {
                            //设为副队长
                            setManager(current, 1);
                        } else if (position == 2) {
                            //踢出战队
                            forceOutTeam(current);
                        }
                    } else if (teamMemberBean.teamAdmin == 1) {
                        //副队长
                        if (position == 0) {
                            MeHomePageActivity.startActivity(MoreMemberActivity.this, teamMemberBean.userId);
                        } else if (position == 1) {
                            //取消副队长
                            setManager(current, 0);
                        } else if (position == 2) {
                            //踢出战队
                            forceOutTeam(current);
                        }
                    } else {//领队本身
                        if (position == 0) {
                            //查看用户主页
                            MeHomePageActivity.startActivity(MoreMemberActivity.this, teamMemberBean.userId);
                        }
                    }
                } else if (teamAdminType == 1) {//队长界面
                    if (teamMemberBean.teamAdmin == 0) {
                        //普通成员
                        if (position == 0) {
                            MeHomePageActivity.startActivity(MoreMemberActivity.this, teamMemberBean.userId);
                        } else if (position == 1) {
                            //踢出战队
                            forceOutTeam(current);
                        }
                    } else if (teamMemberBean.teamAdmin == 1) {
                        //副队长
                        if (position == 0) {
                            MeHomePageActivity.startActivity(MoreMemberActivity.this, teamMemberBean.userId);
                        }
                    } else {//领队本身
                        if (position == 0) {
                            //查看用户主页
                            MeHomePageActivity.startActivity(MoreMemberActivity.this, teamMemberBean.userId);
                        }
                    }
                } else if (teamAdminType == 0) {//普通成员界面
                    if (position == 0) {
                        MeHomePageActivity.startActivity(MoreMemberActivity.this, teamMemberBean.userId);
                    }
                }
            }
        });
        // Entries are supplied after the dialog is built and before it is shown, so the dialog
        // always opens with the list for this tap.
        bottomDialog.notifyData(list);
        bottomDialog.showDialog();
    }

    /**
     * Returns the current row of the given member in dataList, matched by memberId, or -1.
     */
    private int indexOfMember(TeamMemberBean member) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).memberId == member.memberId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @method 踢出战队
     */
    private void forceOutTeam(final int position) {
        // The member is read at confirm-dialog creation; the request later uses its userId, and
        // the success path removes that member's row wherever it now sits.
        final TeamMemberBean teamMemberBean = dataList.get(position);
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("提示").setContent("确认把" + teamMemberBean.userName + "踢出战队？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {

                    @Override
                    public void onPositiveClick(Dialog alertDialog) {
                        // Set as soon as the kick is confirmed, before the server answers, so
                        // TeamPageRefresh is posted on exit whether or not the request succeeds.
                        isNeedRefresh = true;
                        // The wait dialog stays up until a success, error or failure callback
                        // cancels it; a callback that finds the activity gone returns before
                        // cancelling.
                        waitDialogUtil.showProgressDialog("");
                        RetrofitHttpTask.forceOutTeam(teamId, SharePreferenceUtil.getInstance(MoreMemberActivity.this).getUserId(),
                                teamMemberBean.userId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                    @Override
                                    public void onSuccess(BaseResultBean model) {
                                        // Each callback returns early unless ActivityCollector
                                        // reports this screen still exists, so views and the
                                        // adapter are left alone once it has been closed.
                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        // Removing through the adapter drops the row from the
                                        // shared dataList and animates its removal, without
                                        // reloading the list.
                                        int index = indexOfMember(teamMemberBean);
                                        if (index >= 0) {
                                            adapter.remove(index);
                                        }
                                        waitDialogUtil.cancelDialog();
                                        MyToast.showText(MoreMemberActivity.this, "踢出战队成功");
                                    }

                                    @Override
                                    public void onError(Throwable t, String msg) {
                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        MyToast.showText(MoreMemberActivity.this, msg);
                                        waitDialogUtil.cancelDialog();
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        MyToast.showText(MoreMemberActivity.this, msg);
                                        waitDialogUtil.cancelDialog();
                                    }
                                });
                        // The confirm dialog closes right after the request is sent; the result is
                        // reported only through the wait dialog and a toast.
                        alertDialog.cancel();
                    }

                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {

            @Override
            public void onNegativeClick(Dialog alertDialog) {

            }
        }).show();
        // Lets a tap outside the confirm dialog dismiss it, which behaves like choosing cancel.
        customDialog.setCancelOutside(true);
    }

    /**
     * @method 设置副队长
     */
    private void setManager(final int position, final int admin) {
        //1表示设置为副队长，0表示取消副队长身份
        final TeamMemberBean teamMemberBean = dataList.get(position);
        // admin 1 asks to promote the member to vice captain and admin 0 asks to demote them; the
        // prompt text and the success toast follow the same flag.
        String str;
        if (admin == 1) {
            str = "确认把“" + teamMemberBean.userName + "”设为副队长？（一个战队只能设置5个副队长）";
        } else {
            str = "确认取消“" + teamMemberBean.userName + "”的副队长身份？";
        }
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("提示").setContent(str).setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
            @Override
            public void onPositiveClick(final Dialog alertDialog) {
                // admin 1:设为副队长 0：取消副队长
                RetrofitHttpTask.setManager(teamId, SharePreferenceUtil.getInstance(MoreMemberActivity.this).getToken(),
                        SharePreferenceUtil.getInstance(MoreMemberActivity.this).getUserId(), teamMemberBean.userId, admin,
                        new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean model) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                // Unlike a kick, the refresh flag is only set after the server
                                // confirms the role change.
                                isNeedRefresh = true;
                                // A full reload from cursor 0 is started, and the row is also
                                // patched locally below so the badge changes at once, before the
                                // reload answers.
                                refreshData();
                                if (admin == 1) {
                                    teamMemberBean.teamAdmin = 1;
                                    dataList.set(position, teamMemberBean);
                                    MyToast.showText(MoreMemberActivity.this, "已设“" + teamMemberBean.userName + "”为副队长");
                                } else {
                                    teamMemberBean.teamAdmin = 0;
                                    dataList.set(position, teamMemberBean);
                                    MyToast.showText(MoreMemberActivity.this, "已取消“" + teamMemberBean.userName + "”的副队长身份");
                                }
                                // Rebinds only this row, so convert redraws its identity badge
                                // from the updated teamAdmin.
                                adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onError(Throwable t, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                MyToast.showText(MoreMemberActivity.this, msg);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                MyToast.showText(MoreMemberActivity.this, msg);
                            }
                        });
                // Closes the confirm dialog without waiting for the response; this path shows no
                // wait dialog, so only a toast reports the outcome.
                alertDialog.cancel();
            }
        }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog alertDialog) {
            }
        }).show();
        customDialog.setCancelOutside(true);
    }


    /**
     * @method 初始化recycler view
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1dp transparent gap between rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1), resource.getColor(R.color.transparent), 0, false));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new MemberRecyclerAdapter(dataList);
        // Load-more is tied to this RecyclerView, so the adapter calls onLoadMoreRequested when
        // the user scrolls near the end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Cursor 0 always asks for the first page, whether called at start, from pull-to-refresh,
        // from the error view or after a role change.
        RetrofitHttpTask.getTeamMemberList(teamId, 0, new RetrofitHttpTask.OnResponseListener<List<TeamMemberBean>>() {
            @Override
            public void onSuccess(List<TeamMemberBean> model) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The old rows are dropped before adding the new page, so a refresh replaces the
                // list rather than appending to it.
                listGeneration++;
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (model != null && model.size() > 0) {
                    dataList.addAll(model);
                    // Restarts the cursor from the last item of the fresh first page; if the page
                    // is empty, the old lastMemberId is left unchanged.
                    lastMemberId = model.get(model.size() - 1).memberId;
                } else {
                    // The empty view shows only when the adapter has no rows, so it appears when
                    // the first page came back null or empty.
                    adapter.setEmptyView(MyUtil.getEmptyView(MoreMemberActivity.this, R.string.empty_team_member, R.mipmap.empty_img));
                }
                adapter.setNewData(dataList);
                // Turns load-more back on after onRefresh disabled it; every refresh callback does
                // this, so load-more cannot stay off after a refresh.
                adapter.setEnableLoadMore(true);
                // Hides the initial loading view once data has arrived.
                loadingViewUtil.cancelLoadingDelay();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable t, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                MyToast.showText(MoreMemberActivity.this, msg);
                // A refresh failure switches to the loading error view, whose click calls
                // refreshData again.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                MyToast.showText(MoreMemberActivity.this, msg);
                loadingViewUtil.loadError();
            }
        });
    }

    //======================================点击管理===============================
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after lastMemberId. For example, if the last loaded member has
        // memberId 57, the request sends 57 and the next page's last memberId becomes the new
        // cursor.
        final int generation = listGeneration;
        RetrofitHttpTask.getTeamMemberList(teamId, lastMemberId, new RetrofitHttpTask.OnResponseListener<List<TeamMemberBean>>() {
            @Override
            public void onSuccess(List<TeamMemberBean> model) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The list was replaced by a first-page load meanwhile, so this page no longer
                // follows it.
                if (generation != listGeneration) {
                    return;
                }
                // A null or empty page is treated as the end of the list, so no further load-more
                // requests are made until a refresh re-enables them.
                if (model != null && model.size() > 0) {
                    lastMemberId = model.get(model.size() - 1).memberId;
                    // Appends through the adapter, so the new rows also land in the shared
                    // dataList that the click handlers index.
                    adapter.addData(model);
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable t, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Marks this load as failed so the load-more footer can retry it; lastMemberId is
                // unchanged, so a retry asks for the same page.
                adapter.loadMoreFail();
                MyToast.showText(MoreMemberActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                adapter.loadMoreFail();
                MyToast.showText(MoreMemberActivity.this, msg);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the avatar area is registered as a child click in convert, so a tap there opens the
        // home page directly instead of the bottom menu.
        if (view.getId() == R.id.img_layout) {
            //点击头像
            MeHomePageActivity.startActivity(this, dataList.get(position).userId);
        }
    }

    /**
     * A tap anywhere else on the row opens the role-dependent bottom menu for that position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击条目
        initBottomView(position);
    }

    /**
     * 刷新事件
     */
    @Override
    public void onRefresh() {
        // Load-more is paused while the first page reloads, so an append cannot run against the
        // list that refreshData is about to clear.
        adapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * @class 适配器
     */
    private class MemberRecyclerAdapter extends BaseQuickAdapter<TeamMemberBean, BaseViewHolder> {

        public MemberRecyclerAdapter(List<TeamMemberBean> datas) {
            // Rows reuse the item_me_attent layout; convert hides its attent_btn view.
            super(R.layout.item_me_attent, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamMemberBean item) {
            helper.setText(R.id.attent_level, item.level);
            // A non-zero clubId selects the referee level-image table, otherwise the user table.
            // Both are keyed by MyUtil.cutLevel(level), and the image is set only when the table
            // has an entry for that key; otherwise the reused row's badge is cleared.
            helper.setImageDrawable(R.id.attent_level_img, null);
            if (item.clubId != 0) {
                //裁判
                if (MyUtil.getRefereeLevelImg().get(MyUtil.cutLevel(item.level)) != null) {
                    helper.setImageDrawable(R.id.attent_level_img, resource.getDrawable(MyUtil.getRefereeLevelImg().get(MyUtil.cutLevel(item.level))));
                }
            } else {
                if (MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level)) != null) {
                    helper.setImageDrawable(R.id.attent_level_img, resource.getDrawable(MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level))));
                }
            }
            // attent_btn is hidden on every row of this list.
            helper.setGone(R.id.attent_btn, false);
            helper.setText(R.id.attent_name, item.userName);
            if (!TextUtils.isEmpty(item.bio)) {
                helper.setText(R.id.attent_bio, item.bio);
            } else {
                helper.setText(R.id.attent_bio, resource.getString(R.string.empty_bio));
            }
            // The alias is shown wrapped in full-width parentheses; an empty alias sets empty text
            // so a recycled row does not keep the previous member's alias.
            if (TextUtils.isEmpty(item.alias)) {
                helper.setText(R.id.nick_name, "");
            } else {
                helper.setText(R.id.nick_name, "（" + item.alias + "）");
            }
            ImageView avatar = helper.getView(R.id.attent_img);
            // The avatar loads with the application context rather than the activity.
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, avatar);

            // The identity badge follows teamAdmin: 0 hides it, 1 shows team_captain and 2 shows
            // team_leader. Other values leave the badge as the recycled view had it.
            if (item.teamAdmin == 0) {
                //普通成员
                helper.setGone(R.id.identity_img, false);
            } else if (item.teamAdmin == 1) {
                //副队长
                helper.setGone(R.id.identity_img, true);
                helper.setImageResource(R.id.identity_img, R.mipmap.team_captain);
            } else if (item.teamAdmin == 2) {
                helper.setGone(R.id.identity_img, true);
                helper.setImageResource(R.id.identity_img, R.mipmap.team_leader);
            }

            //头像点击
            helper.addOnClickListener(R.id.img_layout);
        }

    }

}
