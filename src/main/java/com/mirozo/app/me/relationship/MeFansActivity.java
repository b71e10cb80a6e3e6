/*
 * Shows a paged list of the followers of the user whose id arrives in the launch intent, with
 * pull-to-refresh, load-more paging and a follow button on each row. refreshData loads page 1 and
 * replaces the list, and onLoadMoreRequested appends the page named by pageListBean. dataList is
 * shared between the activity and the adapter, so adapter positions index it directly. Tapping a
 * row opens that user's home page. Tapping the button either follows at once or, when already
 * following, asks for confirmation first, then patches that one row's followType from the server
 * reply.
 */
package com.mirozo.app.me.relationship;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */

public class MeFansActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{

    private FrameLayout actionbarLayout;//标题栏
    private ImageView actionbarBack;  //ActionBar返回按钮
    private TextView actionbarTitle;    //actionBar标题

    /**
     * Container that MMLoadingViewUtil covers with its loading and error states; it must be found
     * in initView before the loading helper is built in onCreate.
     */
    private RelativeLayout contentView;
    private MMLoadingViewUtil loadingViewUtil;//加载动画

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FansRecyclerAdapter fansRecyclerAdapter;
    /**
     * Handed to the adapter's constructor and later to setNewData, so the adapter's rows and this
     * list are the same object; refresh clears and refills it in place.
     */
    private List<AttentBean> dataList = new ArrayList<>();
    /**
     * Last page descriptor received; null until the first refresh succeeds with data, and
     * load-more treats null as nothing to page from.
     */
    private PageListBean pageListBean;

    /**
     * Whose followers are listed; compared with the logged-in user id to choose which empty-state
     * text is shown.
     */
    private int userId;//通过startActivity传过来

    /**
     * Only entry point that sets the "user_id" extra; an intent without it gives userId 0 in
     * onCreate.
     */
    public static void startActivity(Context context, int userId){
        Intent intent = new Intent(context, MeFansActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_list_refresh);

        // Missing extra falls back to 0, which is sent to the server unchanged.
        userId = getIntent().getIntExtra("user_id", 0);

        initView();

        // Retry from the error overlay reruns the same first-page request as pull-to-refresh.
        loadingViewUtil = new MMLoadingViewUtil(this, contentView, () ->refreshData());

        initRecyclerView();

        // Must come after initRecyclerView, because every callback of the request uses
        // fansRecyclerAdapter and swipeRefreshLayout.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Null check covers a destroy that happens before onCreate reached the helper's
        // construction.
        if (loadingViewUtil!=null){
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    //初始化界面
    private void initView(){
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText(resource.getString(R.string.my_fans));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);

        contentView = findViewById(R.id.content_view);
    }

    //初始化RecyclerView
    private void initRecyclerView(){
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setBackgroundResource(R.color.white);

        // Divider line between rows, taking its color from si_stroke and inset from the left by
        // mm2px(239) so it does not run under the avatar column.
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                (int)MyUtil.mm2px(getResources(), 3), //top
                resource.getColor(R.color.si_stroke), //color
                0,
                false,
                (int)MyUtil.mm2px(getResources(), 230+9), //left
                0));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Adapter is built over dataList itself, so later clear/addAll calls on dataList change
        // its contents directly.
        fansRecyclerAdapter = new FansRecyclerAdapter(dataList);
        // Binding load-more to recyclerView makes the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        fansRecyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        fansRecyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        fansRecyclerAdapter.setOnItemClickListener(this);
        fansRecyclerAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(fansRecyclerAdapter);
    }

    /*
     * 刷新数据，获取最新放数据
     */
    private void refreshData(){
        // Always asks for page 1 with the fans list type; the same call serves first load, retry
        // and pull-to-refresh.
        HttpTask.getSocialList(userId, ActivityStartUtil.START_MY_FANS, 1, new HttpTask.OnResponseListener<PageListBean<AttentBean>>() {
            @Override
            public void onSuccess(PageListBean<AttentBean> data) {
                // Clears the follower message counter when the list is the logged-in user's own,
                // as soon as a successful reply arrives, even if the activity is already gone by then.
                if (getSharePreferenceUtil().getUserId() == userId) {
                    MainApplication.deleteMsgCount(new String[]{"fansMessage"});
                }
                // Reply may come after the activity was closed; returning here keeps the callback
                // from touching views that no longer exist.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // Clearing in place instead of assigning a new list keeps the adapter pointing at
                // the same list.
                if (dataList.size()>0)dataList.clear();
                if (data!=null){
                    pageListBean = data;
                    // A reply with a null or empty list leaves dataList empty and installs an
                    // empty view; the text differs between viewing one's own followers and someone
                    // else's.
                    if (data.list!=null&&data.list.size()>0){
                        dataList.addAll(data.list);
                    }else{
                        // Own-list check: the logged-in user's id from preferences equal to the
                        // listed userId.
                        if (getSharePreferenceUtil().getUserId() == userId) {
                            fansRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(MeFansActivity.this,
                                    R.string.empty_fans, R.mipmap.empty_img, R.color.white));
                        }else{
                            fansRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(MeFansActivity.this,
                                    R.string.empty_fans_other, R.mipmap.empty_img, R.color.white));
                        }
                    }
                }else{
                    if (getSharePreferenceUtil().getUserId() == userId) {
                        fansRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(MeFansActivity.this,
                                R.string.empty_fans, R.mipmap.empty_img, R.color.white));
                    }else{
                        fansRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(MeFansActivity.this,
                                R.string.empty_fans_other, R.mipmap.empty_img, R.color.white));
                    }
                }
                // Passing the same list back makes the adapter redraw from the refilled data and
                // show the empty view when it has no rows.
                fansRecyclerAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Re-enables paging that onRefresh turned off, in every outcome, so a refresh
                // never leaves load-more stuck off.
                fansRecyclerAdapter.setEnableLoadMore(true);
                // Removes the first-load overlay; the error paths below call loadError instead,
                // which offers retry.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String message) {
                // Failures stop the spinner and restore paging just as success does, then show the
                // server message and the retryable error state.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                fansRecyclerAdapter.setEnableLoadMore(true);
                MyToast.showText(MeFansActivity.this, message);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                fansRecyclerAdapter.setEnableLoadMore(true);
                MyToast.showText(MeFansActivity.this, message);
                loadingViewUtil.loadError();
            }
        });
    }

    /*
     * SwipeRefreshLayout中的监听方法，下拉刷新
     */
    @Override
    public void onRefresh() {
        // Turned off so a load-more page cannot arrive and append while page 1 is replacing the
        // list; each refreshData callback turns it back on.
        fansRecyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    /*
     * RecyclerView  加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // No first page yet means there is no nextPage to request, so the footer just finishes
        // without ending paging.
        if (pageListBean==null){
            fansRecyclerAdapter.loadMoreComplete();
            return;
        }
        // When the last reply said no next page, the footer switches to its end state and no
        // request is made.
        if (!pageListBean.hasNextPage){
            fansRecyclerAdapter.loadMoreEnd();
            return;
        }
        // Requests the page number the previous reply gave; for example after page 1 with nextPage
        // 2 this fetches page 2, and its reply then replaces pageListBean so the next scroll asks
        // for its nextPage.
        swipeRefreshLayout.setEnabled(false);
        HttpTask.getSocialList(userId, ActivityStartUtil.START_MY_FANS, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<AttentBean>>() {
            @Override
            public void onSuccess(PageListBean<AttentBean> data) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                if (data!=null){
                    pageListBean = data;
                    if (data.list!=null&&data.list.size()>0){
                        //不刷新整个列表，在原有基础上添加数据
                        fansRecyclerAdapter.addData(data.list);
                        // Footer returns to idle so reaching the end again triggers the next page.
                        fansRecyclerAdapter.loadMoreComplete();
                    }else{
                        // A reply that has no rows, or is null, ends paging even if hasNextPage
                        // was true.
                        fansRecyclerAdapter.loadMoreEnd();
                    }
                }else{
                    fansRecyclerAdapter.loadMoreEnd();
                }
                // Makes sure pull-to-refresh is usable once a page request has finished.
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // Fail state lets the user tap the footer to request the same page again, since
                // pageListBean was not changed.
                fansRecyclerAdapter.loadMoreFail();
                MyToast.showText(MeFansActivity.this, message);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                fansRecyclerAdapter.loadMoreFail();
                MyToast.showText(MeFansActivity.this, message);
            }
        });
    }

    /*
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    /*
     * recycle里的项目的点击事件处理
     */
    //recycler item 点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes dataList because it is the adapter's own list.
        MeHomePageActivity.startActivity(this, dataList.get(position).userId);
    }

    //recycler/attent_btn 点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()){
            case R.id.attent_btn:
                // Only the follow button is handled, since it is the only child view the adapter
                // registers for clicks.
                attentClickType(position);
                break;
        }
    }

    private void attentClickType(final int position){
        // True means the row's user is already followed (one-way or mutual), so unfollowing goes
        // through a confirmation dialog; otherwise following happens at once.
        if (getAttentType(this.dataList.get(position).followType)){
            CustomDialog dialog = new CustomDialog(this, R.style.dialog);
            dialog.setTitle("提示").setContent("确定取消关注？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            attentClick(position);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                        }
                    })
                    .show();
            // Tapping outside dismisses the dialog with no request, the same as the negative
            // button.
            dialog.setCancelOutside(true);
        }else{
            attentClick(position);
        }
    }

    /**
     * Maps a row's followType to whether the logged-in user currently follows that person: true
     * for START_MY_ATTENT and START_MY_FRIENDS; false for START_MY_FANS, NO_RELATION and any other
     * value.
     */
    private boolean getAttentType(int followType){
        if (followType == ActivityStartUtil.START_MY_FANS){
            return false;
        }else if (followType == ActivityStartUtil.START_MY_ATTENT){
            return true;
        }else if (followType == ActivityStartUtil.START_MY_FRIENDS){
            return true;
        }
        return false;
    }

    private void attentClick(final int position){
        // Sends the token, the logged-in user id, the target id and the current following flag
        // from getAttentType, so the same call covers both follow and unfollow.
        HttpTask.attent(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(),
                this.dataList.get(position).userId, getAttentType(this.dataList.get(position).followType), new HttpTask.OnResponseListener<AttentBean>() {
                    @Override
                    public void onSuccess(AttentBean data) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        AttentBean attentBean = dataList.get(position);
                        // A null reply marks the row as having no relation; otherwise the row
                        // takes whatever followType the server returned, such as mutual when
                        // following someone who already follows back.
                        if (data==null){
                            attentBean.followType = ActivityStartUtil.NO_RELATION;
                        }else{
                            attentBean.followType = data.followType;
                        }
                        dataList.set(position, attentBean);
                        // Redraws only the touched row, so convert restyles its button from the
                        // new followType.
                        fansRecyclerAdapter.notifyItemChanged(position);
                    }

                    // Errors show the message, and the row keeps its old followType and button style.
                    @Override
                    public void onError(Throwable e, String message) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        MyToast.showText(MeFansActivity.this, message);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        MyToast.showText(MeFansActivity.this, message);
                    }
                });
    }

    /*
     * recycler adapter
     */
    private class FansRecyclerAdapter extends BaseQuickAdapter<AttentBean, BaseViewHolder> {
        public FansRecyclerAdapter(List<AttentBean> data) {
            super(R.layout.item_me_attent_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttentBean item) {
            // Level text is always set; the level image is replaced when a level exists and
            // cleared otherwise.
            helper.setText(R.id.attent_level, item.level);
            if (!TextUtils.isEmpty(item.level)){
                helper.setImageResource(R.id.attent_level_img, MyUtil.getLevelImg(item.level));
            }else{
                helper.setImageDrawable(R.id.attent_level_img, null);
            }
            helper.setText(R.id.attent_name, item.userName);
            if (!TextUtils.isEmpty(item.bio)){
                helper.setText(R.id.attent_bio, item.bio);
            }else{
                helper.setText(R.id.attent_bio, resource.getString(R.string.empty_bio));
            }
            ImageView iv = helper.getView(R.id.attent_img);
            // Rows without a photo URL get the bundled default avatar; others load the URL through
            // MyUtil.setAvatar with the application context.
            if (TextUtils.isEmpty(item.userPhoto)){
                Drawable drawable = resource.getDrawable(R.mipmap.ic_avator);
                helper.setImageDrawable(R.id.attent_img, drawable);
            }else{
                MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, iv);
            }

            RoundTextView roundTextView = helper.getView(R.id.attent_btn);
            // NO_RELATION and START_MY_FANS both show the filled gradient follow button, since the
            // logged-in user does not follow that person yet.
            if (item.followType == ActivityStartUtil.NO_RELATION){
                roundTextView.setText(resource.getString(R.string.attent));
                roundTextView.setBorder(0, 0);
                roundTextView.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
                roundTextView.setTextColor(resource.getColor(R.color.dark));
            } else if (item.followType == ActivityStartUtil.START_MY_FANS){
                roundTextView.setText(resource.getString(R.string.attent));
                roundTextView.setBorder(0, 0);
                roundTextView.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
                roundTextView.setTextColor(resource.getColor(R.color.dark));
            } else if (item.followType == ActivityStartUtil.START_MY_ATTENT){
                roundTextView.setText(resource.getString(R.string.already_attent));
                roundTextView.setBorder((int)MyUtil.mm2px(resource, 3), Color.parseColor("#707070"));
                roundTextView.setBgWithDownColor(resource.getColor(R.color.transparent));
                roundTextView.setTextColor(Color.parseColor("#707070"));
            } else if (item.followType == ActivityStartUtil.START_MY_FRIENDS){
                roundTextView.setText(resource.getString(R.string.each_attent));
                roundTextView.setBorder((int)MyUtil.mm2px(resource, 3), Color.parseColor("#707070"));
                roundTextView.setBgWithDownColor(resource.getColor(R.color.transparent));
                roundTextView.setTextColor(Color.parseColor("#707070"));
            }
            // Registers the button as a child click target, which routes taps to onItemChildClick
            // with the row position.
            helper.addOnClickListener(R.id.attent_btn);
        }
    }
}
