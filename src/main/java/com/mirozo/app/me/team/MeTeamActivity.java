/*
 * Shows a team's page: a collapsing header with the team's data and the viewer's own nickname and
 * score, a six-column grid of member avatars, and a footer with the creation date, city and
 * introduction. refreshData fetches one TeamPageBean, stores it in teamPageBean, rebuilds the
 * role-dependent bottom menu and refills the shared dataList. Header clicks, footer clicks, grid
 * clicks and the bottom menu all read that cached bean. Each dialog action calls the server and
 * then reloads the page, posts a toast, or finishes the screen. A scroll listener fades the action
 * bar from transparent to the primary colour as the banner scrolls away.
 */
package com.mirozo.app.me.team;

import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.eventbus.me.TeamPageRefresh;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.me.team.adapter.TeamMemberBean;
import com.mirozo.app.me.team.adapter.TeamPageBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh listener, its own click listener for the action bar, header and
 * footer views, and its own item click listener for the member grid.
 */
public class MeTeamActivity extends BaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private TeamMemberAdapter adapter;
    /**
     * Backs the grid. It is shared by the adapter and onItemClick, and refreshData may swap it for
     * the server's member list, so the adapter must always be handed the current reference.
     */
    private List<TeamMemberBean> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private View headerView, footerView;
    private ImageView teamImg, actionbarBack, actionbarRight;
    private TextView teamName, teamPageId, nickname, teamScore, teamNotify, modifyTeamNotify, teamMemberNum;
    private TextView teamCreateTime, teamIntroduce, teamLocate, teamBtn;
    private LinearLayout actionBar, otherTeamTayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Scroll state for the action bar fade. The heights stay 0 until first measured in onScrolled,
     * y is the summed vertical scroll offset, and the evaluate fields hold colour ints.
     */
    private int scrollHeight, bannerHeight, actionBarHeight, y, transparent_evaluate, primary_evaluate, change_evaluate;
    /**
     * Set once the bar has been painted fully primary, so that colour is not set again on every
     * further scroll event.
     */
    private boolean isPrimary;
    /**
     * Both ids come from the intent and default to 0 when the extra is absent. They are sent with
     * the page, exit and dismiss requests.
     */
    private int teamId;
    private int userId;
    /**
     * Stays null until the first successful load. The bottom menu, the nickname dialog, the notify
     * dialog and the "more" item all dereference it.
     */
    private TeamPageBean teamPageBean;
    private BottomDialog bottomDialog;
    private EditDialog editDialog;
    private WaitDialogUtil waitDialogUtil;
    private LoadingViewUtil loadingViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_home);
        EventBus.getDefault().register(this);

        // Both ids must be read before refreshData below, since the request uses them.
        teamId = getIntent().getIntExtra("team_id", 0);
        userId = getIntent().getIntExtra("user_id", 0);

        waitDialogUtil = new WaitDialogUtil(this);

        // initView and initRecyclerView must run before the first load, because onSuccess writes
        // into the header and footer views and the action bar that these two methods create.
        initView();
        initRecyclerView();
        (loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        })).setImmersiveBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, resource.getString(R.string.team_data));
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two end colours of the fade are read here, not in onCreate. The scroll listener
        // interpolates between them.
        transparent_evaluate = resource.getColor(R.color.colorPrimaryTransparent);
        primary_evaluate = resource.getColor(R.color.colorPrimary);
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        // Pairs with the register call in onCreate, so no further TeamPageRefresh events are
        // delivered to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any posted TeamPageRefresh event reloads the page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPageRefresh(TeamPageRefresh refresh) {
        refreshData();
    }

    private void initView() {
        actionBar = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionBar);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarRight = findViewById(R.id.actionbar_right);
        actionbarBack.setOnClickListener(this);
        actionbarRight.setOnClickListener(this);
        // Kept unclickable until data arrives, because bottomDialog is only built in refreshData's
        // onSuccess and a tap before that would reach a null dialog.
        actionbarRight.setClickable(false);
    }

    /**
     * Builds the action-bar menu from the viewer's teamAdmin value. At 0 the only row is leave
     * team. At 1 the rows are edit team info and leave team. At 2 the rows are edit team info and
     * dismiss team. Any other value yields an empty menu.
     */
    private void initBottomView() {
        List<BottomDialogBean> dataList = new ArrayList<>();
        if (teamPageBean.teamAdmin == 0) {
            dataList.add(new BottomDialogBean("退出战队", ""));
        } else if (teamPageBean.teamAdmin == 1) {
            dataList.add(new BottomDialogBean("修改战队资料", ""));
            dataList.add(new BottomDialogBean("退出战队", ""));
        } else if (teamPageBean.teamAdmin == 2) {
            dataList.add(new BottomDialogBean("修改战队资料", ""));
            dataList.add(new BottomDialogBean("解散战队", ""));
        }
        bottomDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are mapped by position, so these branches must stay in step with the list
                // order above. At teamAdmin 0 any row leads to exitTeam.
                if (teamPageBean.teamAdmin == 0) {
                    exitTeam();
                } else if (teamPageBean.teamAdmin == 1) {
                    switch (position) {
                        case 0:
                            ActivityStartUtil.startActivity(MeTeamActivity.this, EditTeamActivity.class);
                            break;
                        case 1:
                            exitTeam();
                            break;
                        default:
                            break;
                    }
                } else if (teamPageBean.teamAdmin == 2) {
                    switch (position) {
                        case 0:
                            ActivityStartUtil.startActivity(MeTeamActivity.this, EditTeamActivity.class);
                            break;
                        case 1:
                            dismissTeam();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        bottomDialog.notifyData(dataList);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Six members per row. The header and footer added below sit in the same grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new TeamMemberAdapter(dataList);
        adapter.addHeaderView(getHeaderView());
        adapter.addFooterView(getFooterView());
        // Moves the refresh spinner down so it starts at 100 and settles at 200, rather than
        // appearing under the overlaid action bar.
        swipeRefreshLayout.setProgressViewOffset(false, 100, 200);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The heights are measured on the first scroll, after layout, because they are
                // still 0 when the listener is attached. For example, a 600 px banner and a 150 px
                // bar give scrollHeight 450.
                if (scrollHeight == 0 || bannerHeight == 0 || actionBarHeight == 0) {
                    bannerHeight = teamImg.getHeight();
                    actionBarHeight = actionBar.getHeight();
                    scrollHeight = bannerHeight - actionBarHeight;
                }

                //距离顶部的距离
                y += dy;
                //颜色渐变
                if (y <= scrollHeight) {
                    if (isPrimary) {
                        isPrimary = false;
                    }
                    // With scrollHeight 450 and y 225, scale is 0.5 and the bar gets the colour
                    // halfway between transparent and primary. At y 0 it is fully transparent.
                    float scale = (float) y / scrollHeight;
                    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                    change_evaluate = (Integer) argbEvaluator.evaluate(scale, transparent_evaluate, primary_evaluate);
                    actionBar.setBackgroundColor(change_evaluate);
                }
                //完全颜色时
                if (y - scrollHeight > 0 && !isPrimary) {
                    // Once y passes scrollHeight the interpolation block no longer runs, so the
                    // final colour is set here one time and isPrimary blocks repeats. Scrolling
                    // back below the threshold clears the flag.
                    actionBar.setBackgroundColor(primary_evaluate);
                    isPrimary = true;
                }
            }
        });
    }

    private void refreshData() {
        RetrofitHttpTask.getTeamPage(teamId, userId, new RetrofitHttpTask.OnResponseListener<TeamPageBean>() {
            @Override
            public void onSuccess(TeamPageBean bean) {
                // Every callback first checks ActivityCollector, so a response that arrives after
                // the screen has closed touches no views.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // A page without a member record for this user means the user is no longer in the
                // team. The stored team id is reset to 0, the no-team screen is opened, a toast is
                // shown, and this screen finishes before any view is filled.
                if (bean.member == null) {
                    SharePreferenceUtil.getInstance(MeTeamActivity.this).setTeamId(0);
                    ActivityStartUtil.startActivity(MeTeamActivity.this, NoTeamActivity.class);
                    MyToast.showText(MeTeamActivity.this, "你已被踢出对局");
                    finish();
                    return;
                }
                teamPageBean = bean;
                // The menu is rebuilt on every load, so a change in the viewer's teamAdmin value
                // after a refresh changes the menu rows.
                initBottomView();
                actionbarRight.setClickable(true);

                teamName.setText(bean.teamName);
                teamPageId.setText("ID:" + bean.teamId);
                // The member count is shown against a fixed capacity of 50, for example 12 shown
                // as "12/50".
                teamMemberNum.setText(bean.memberCount + "/50");
                //战队头像
                MyUtil.setImageWithErrorEmpty(getApplicationContext(), bean.teamPhoto, teamImg, R.mipmap.load_default_r, R.mipmap.load_empty_r);

                teamNotify.setText(bean.notify);
                teamCreateTime.setText("该战队创建于" + bean.createTime);
                // An empty city or description leaves whatever the footer text already showed, the
                // layout default or the last non-empty value.
                if (!TextUtils.isEmpty(bean.city)) {
                    teamLocate.setText(bean.city);
                }
                if (!TextUtils.isEmpty(bean.description)) {
                    teamIntroduce.setText(bean.description);
                }

                if (TextUtils.isEmpty(bean.member.alias))
                    nickname.setText(resource.getString(R.string.no_setting));
                else
                    nickname.setText(bean.member.alias);
                teamScore.setText("" + bean.teamScore);

                // The edit-notify link is shown to any non-zero teamAdmin value and hidden when
                // the value is 0.
                if (bean.teamAdmin != 0) {
                    modifyTeamNotify.setVisibility(View.VISIBLE);
                } else {
                    modifyTeamNotify.setVisibility(View.GONE);
                }

                // The old list is emptied first. When the server sends no members, dataList stays
                // this same emptied list and only the sentinel items below are added to it.
                if (dataList.size() > 0)
                    dataList.clear();
                if (bean.teamMemberList != null && bean.teamMemberList.size() > 0)
                    dataList = bean.teamMemberList;

                // Sentinel items share the member list. memberId -1 is the add-member tile and -2
                // is the more tile. The adapter and onItemClick both branch on these values.
                TeamMemberBean addBean = new TeamMemberBean();
                addBean.memberId = -1;
                TeamMemberBean moreBean = new TeamMemberBean();
                moreBean.memberId = -2;

                // Ordinary members (teamAdmin 0) get only the more tile. Every other value also
                // gets the add tile before it, so the add tile is never shown to members with
                // value 0.
                if (bean.teamAdmin == 0)
                    dataList.add(moreBean);
                else {
                    dataList.add(addBean);
                    dataList.add(moreBean);
                }

                // setNewData is given the possibly replaced dataList, so the adapter and
                // onItemClick index the same list.
                adapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Hides the first-load overlay. The swipe spinner is stopped separately, since
                // either one may be showing.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String error) {
                // Error and failure share one handling path: stop the spinner, show the message,
                // and switch the overlay to its error state, whose tap retries refreshData.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(MeTeamActivity.this, error);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(MeTeamActivity.this, result);
                loadingViewUtil.loadError();
            }
        });
    }

    /**
     * Asks for confirmation before leaving. The request is sent only from the positive button, and
     * the negative button just lets the dialog close.
     */
    private void exitTeam() {
        final CustomDialog dialog = new CustomDialog(this, R.style.dialog);
        dialog.setTitle("提示")
                .setContent("是否退出该战队？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // The confirm dialog is cancelled right after the request starts, not when
                        // it finishes, so the result is reported only by the toast.
                        RetrofitHttpTask.exitTeam(teamId, userId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean bean) {
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                MyToast.showText(MeTeamActivity.this, resource.getString(R.string.exit) + resource.getString(R.string.success));
                                // On success the stored team id is reset to 0 and the screen
                                // closes. The page is not reloaded.
                                SharePreferenceUtil.getInstance(MeTeamActivity.this).setTeamId(0);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e, String error) {
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                MyToast.showText(MeTeamActivity.this, error);
                            }

                            @Override
                            public void onFailure(int code, String result) {
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                MyToast.showText(MeTeamActivity.this, result);
                            }
                        });
                        //下面语句，隐藏Dialog
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
        // Lets a tap outside the dialog close it without leaving the team.
        dialog.setCancelOutside(true);
    }

    /**
     * Same confirm-then-request flow as exitTeam. The request goes to the dismiss endpoint and
     * also carries the token stored in preferences.
     */
    private void dismissTeam() {
        final CustomDialog dialog = new CustomDialog(this, R.style.dialog);
        dialog.setTitle("提示")
                .setContent("是否解散该战队？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        RetrofitHttpTask.dismissTeam(teamId, userId, SharePreferenceUtil.getInstance(MeTeamActivity.this).getToken(), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean bean) {
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                MyToast.showText(MeTeamActivity.this, resource.getString(R.string.dismiss) + resource.getString(R.string.success));
                                // As with leaving, a dismissed team also clears the stored team id
                                // before the screen closes.
                                SharePreferenceUtil.getInstance(MeTeamActivity.this).setTeamId(0);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e, String error) {
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                MyToast.showText(MeTeamActivity.this, error);
                            }

                            @Override
                            public void onFailure(int code, String result) {
                                if (!ActivityCollector.isActivityExist(nowClass)) return;
                                MyToast.showText(MeTeamActivity.this, result);
                            }
                        });
                        //下面语句，隐藏Dialog
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
        dialog.setCancelOutside(true);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Handles the action bar, the header nickname and notify links, and the footer views. The
        // nickname and notify cases read teamPageBean, and those views are only tappable after a
        // load has filled them.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                // bottomDialog exists only after a successful load, which is why actionbar_right
                // stays unclickable until then.
                bottomDialog.showDialog();
                break;
            case R.id.nickname:
                // One EditDialog is created lazily and reused for both the nickname and the notify
                // edit, and init reconfigures it each time.
                if (editDialog == null)
                    editDialog = new EditDialog(this, getLayoutInflater());
                editDialog.init(resource.getString(R.string.modify) + resource.getString(R.string.nickname), teamPageBean.member.alias, resource.getString(R.string.nickname_hint), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 15, new EditDialog.OnEditDialogCallBack() {
                    @Override
                    public void onSure(DialogInterface dialog, String string) {
                        // Empty input gets a toast and the edit dialog stays open. Only non-empty
                        // input is sent and closes it.
                        if (TextUtils.isEmpty(string)) {
                            MyToast.showText(MeTeamActivity.this, resource.getString(R.string.no_content_empty));
                        } else {
                            waitDialogUtil.showProgressDialog("");
                            // The member id sent here is the user id stored in preferences, not
                            // the userId read from the intent.
                            RetrofitHttpTask.modifyMemberNickname(teamId, SharePreferenceUtil.getInstance(MeTeamActivity.this).getUserId(), string, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                @Override
                                public void onSuccess(BaseResultBean bean) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                                    waitDialogUtil.cancelDialog();
                                    // After a successful rename the whole page is reloaded, so the
                                    // header nickname comes from the server and is not set
                                    // locally.
                                    refreshData();
                                    MyToast.showText(MeTeamActivity.this, resource.getString(R.string.modify) + resource.getString(R.string.success));
                                }

                                @Override
                                public void onError(Throwable e, String error) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(MeTeamActivity.this, error);
                                }

                                @Override
                                public void onFailure(int code, String result) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(MeTeamActivity.this, result);
                                }
                            });
                            dialog.cancel();
                        }
                    }
                }).show();
                break;
            case R.id.modify_team_notify:
                if (editDialog == null)
                    editDialog = new EditDialog(this, getLayoutInflater());
                editDialog.init(resource.getString(R.string.edit) + resource.getString(R.string.team_notify), teamPageBean.notify, resource.getString(R.string.team_notify_hint), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 200, new EditDialog.OnEditDialogCallBack() {
                    @Override
                    public void onSure(DialogInterface dialog, String string) {
                        if (TextUtils.isEmpty(string)) {
                            MyToast.showText(MeTeamActivity.this, resource.getString(R.string.no_content_empty));
                        } else {
                            // Only the notify key is put in the map, so just that team field is
                            // sent for change.
                            Map map = new HashMap<>();
                            map.put("notify", string);
                            // This request is not preceded by showProgressDialog, unlike the
                            // nickname change above. Its callbacks still call cancelDialog and
                            // reload the page on success.
                            RetrofitHttpTask.modifyTeam(MeTeamActivity.this, teamId, map, "", new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                @Override
                                public void onSuccess(BaseResultBean bean) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                                    waitDialogUtil.cancelDialog();
                                    refreshData();
                                    MyToast.showText(MeTeamActivity.this, resource.getString(R.string.issue) + resource.getString(R.string.success));
                                }

                                @Override
                                public void onError(Throwable e, String error) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(MeTeamActivity.this, error);
                                }

                                @Override
                                public void onFailure(int code, String result) {
                                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(MeTeamActivity.this, result);
                                }
                            });
                            dialog.cancel();
                        }
                    }
                }).show();
                break;
            // Opens the list of all teams from the footer link, which getFooterView always makes
            // visible.
            case R.id.other_team_layout:
                ActivityStartUtil.startActivity(this, AllTeamActivity.class);
                break;
            case R.id.team_btn:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Branches on the sentinel ids added in refreshData: -1 opens the add-member screen and -2
        // opens the full member list with the viewer's teamAdmin value. Any other id opens that
        // user's home page.
        if (dataList.get(position).memberId == -1)
            ActivityStartUtil.startAddMemberActivity(this, teamId);
        else if (dataList.get(position).memberId == -2)
            ActivityStartUtil.startMoreMemberActivity(this, teamId, teamPageBean.teamAdmin);
        else
            MeHomePageActivity.startActivity(this, dataList.get(position).userId);
    }

    /**
     * Draws each grid cell from the shared list. The sentinel items get fixed icons and an empty
     * name, and real members get their avatar and user name.
     */
    private class TeamMemberAdapter extends BaseQuickAdapter<TeamMemberBean, BaseViewHolder> {
        public TeamMemberAdapter(@Nullable List<TeamMemberBean> data) {
            super(R.layout.club_coach_member, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamMemberBean item) {
            ImageView imageView = helper.getView(R.id.member_img);
            ImageView identity = helper.getView(R.id.member_identity);
            if (item.memberId == -1) {//-1是添加
                imageView.setImageResource(R.mipmap.team_member_add);
                helper.setText(R.id.member_name, "");
            } else if (item.memberId == -2) {//-2是更多状态
                imageView.setImageResource(R.mipmap.team_member_more);
                helper.setText(R.id.member_name, "");
            } else {
                MyUtil.setAvatar(getApplicationContext(), item.userPhoto, imageView);
                helper.setText(R.id.member_name, item.userName);
            }

            // The badge depends on the item's own teamAdmin value. 0 hides it, 1 shows the captain
            // image, and any other value shows the leader image. The sentinel beans use the
            // field's default value.
            if (item.teamAdmin == 0)
                helper.setGone(R.id.member_identity, false);
            else if (item.teamAdmin == 1) {
                helper.setGone(R.id.member_identity, true);
                identity.setImageResource(R.mipmap.team_captain);
            } else {
                helper.setGone(R.id.member_identity, true);
                identity.setImageResource(R.mipmap.team_leader);
            }
        }
    }

    /**
     * Inflated only once and cached, so the view fields it assigns are set before refreshData
     * writes to them. It also wires the nickname and notify links to onClick.
     */
    private View getHeaderView() {
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.team_header, null);
            teamImg = headerView.findViewById(R.id.team_img);
            teamName = headerView.findViewById(R.id.team_name);
            teamPageId = headerView.findViewById(R.id.team_id);
            nickname = headerView.findViewById(R.id.nickname);
            teamScore = headerView.findViewById(R.id.team_score);
            teamNotify = headerView.findViewById(R.id.team_notify);
            modifyTeamNotify = headerView.findViewById(R.id.modify_team_notify);
            teamMemberNum = headerView.findViewById(R.id.team_member_num);
            modifyTeamNotify.setOnClickListener(this);
            nickname.setOnClickListener(this);
        }
        return headerView;
    }

    /**
     * Like the header, the footer is inflated once and its text views are cached. The other-teams
     * link is forced visible and routed to onClick.
     */
    private View getFooterView() {
        if (footerView == null) {
            footerView = getLayoutInflater().inflate(R.layout.team_footer, null);
            teamCreateTime = footerView.findViewById(R.id.team_create_time);
            teamIntroduce = footerView.findViewById(R.id.team_introduce);
            teamLocate = footerView.findViewById(R.id.team_locate);
            otherTeamTayout = footerView.findViewById(R.id.other_team_layout);
            teamBtn = footerView.findViewById(R.id.team_btn);

            otherTeamTayout.setVisibility(View.VISIBLE);
            otherTeamTayout.setOnClickListener(this);
            teamBtn.setOnClickListener(this);
        }
        return footerView;
    }

}
