/*
 * Shows a paged, pull-to-refresh list of the users followed by the user whose id arrives in the
 * "user_id" extra, and lets the viewer follow or unfollow each one. onCreate reads that id, wires
 * the views and the adapter, then calls refreshData for page 1. onLoadMoreRequested then asks for
 * pageListBean.nextPage and appends the rows, so pageListBean is the paging cursor both paths
 * share. Tapping a row opens that user's home page. The row button goes through attentClickType,
 * which confirms an unfollow, and then attentClick, which sends the request and redraws only that
 * row. Every network callback first returns early if ActivityCollector does not report nowClass as
 * existing, so no views are touched after that.
 */
package com.mirozo.app.me.relationship;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
 * 关注
 */
public class MeAttentActivity extends MMBaseImmersiveActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
        , View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Last page response stored by a successful load. It stays null until the first success, and
     * while null, onLoadMoreRequested closes the footer without a request. Its hasNextPage decides
     * whether another page is fetched, and its nextPage decides which page that is.
     */
    private PageListBean pageListBean;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private AttentRecyclerAdapter attentRecyclerAdapter;
    /**
     * Backing list handed to the adapter. Adapter positions are used directly as indexes into it
     * for row clicks and follow updates, and refreshData clears and refills this same list.
     */
    private List<AttentBean> dataList = new ArrayList<>();

    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;

    /**
     * Whose follow list is shown; it is 0 when the extra is missing. It is compared with the
     * stored own user id to choose the empty-list message.
     */
    private int userId;

    // mmLoadingView
    private RelativeLayout contentView;
    private MMLoadingViewUtil loadingViewUtil;

    /**
     * Puts userId under "user_id", the same key onCreate reads back with a default of 0.
     */
    public static void startActivity(Context context, int userId) {
        Intent intent = new Intent(context, MeAttentActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏字体颜色为深色
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_list_refresh);
        userId = getIntent().getIntExtra("user_id", 0);
        initView();
        // Built after initView because it needs contentView, and before refreshData, whose
        // callbacks call cancelLoadingDelay or loadError on it. Its retry callback reruns
        // refreshData.
        loadingViewUtil = new MMLoadingViewUtil(this, contentView, () -> {
            refreshData();
        });
        // The adapter and swipeRefreshLayout must exist before refreshData runs, since every
        // callback uses both.
        initRecyclerView();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that ended before the loading helper was built.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText(resource.getString(R.string.my_attent));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);

        // mmLoadingView
        contentView = findViewById(R.id.content_view);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setBackgroundResource(R.color.white);
        //添加分隔线
        recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 3.0F), resource.getColor(R.color.si_stroke)
                , 0, false, (int) MyUtil.mm2px(getResources(), 239.0F), 0));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        attentRecyclerAdapter = new AttentRecyclerAdapter(dataList);
        // Registers this activity as the load-more listener, so the adapter calls
        // onLoadMoreRequested when the list scrolls near its end.
        attentRecyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        attentRecyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        attentRecyclerAdapter.setOnItemClickListener(this);
        attentRecyclerAdapter.setOnItemChildClickListener(this);

        recyclerView.setAdapter(attentRecyclerAdapter);
    }

    /**
     * Always requests page 1 and replaces the whole list, so the same method serves the first
     * load, pull-to-refresh and the overlay's retry. A success with a body resets pageListBean, so
     * later load-more continues from this response.
     */
    private void refreshData() {
        HttpTask.getSocialList(userId, ActivityStartUtil.START_MY_ATTENT, 1, new HttpTask.OnResponseListener<PageListBean<AttentBean>>() {
            @Override
            public void onSuccess(PageListBean<AttentBean> bean) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The list is cleared before the null checks, so a response with no rows leaves it
                // empty and the empty view shows instead of the previous rows.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (bean != null) {
                    pageListBean = bean;
                    if (bean.list != null && bean.list.size() > 0) {
                        dataList.addAll(bean.list);
                    } else {
                        //为列表填充数据为空时的布局
                        if (getSharePreferenceUtil().getUserId() == userId){
                            attentRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(MeAttentActivity.this, R.string.empty_attent, R.mipmap.empty_img, R.color.white));
                        }else{
                            attentRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(MeAttentActivity.this, R.string.empty_attent_other, R.mipmap.empty_img, R.color.white));
                        }
                    }
                }else{
                    //为列表填充数据为空时的布局
                    if (getSharePreferenceUtil().getUserId() == userId){
                        attentRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(MeAttentActivity.this, R.string.empty_attent, R.mipmap.empty_img, R.color.white));
                    }else{
                        attentRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(MeAttentActivity.this, R.string.empty_attent_other, R.mipmap.empty_img, R.color.white));
                    }
                }
                // Hands the refilled list to the adapter, stops the refresh spinner and turns
                // load-more back on after onRefresh switched it off.
                attentRecyclerAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                attentRecyclerAdapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The error and failure paths both stop the spinner, re-enable load-more and show
                // the error overlay. pageListBean keeps its previous value in both cases.
                swipeRefreshLayout.setRefreshing(false);
                attentRecyclerAdapter.setEnableLoadMore(true);
                MyToast.showText(MeAttentActivity.this, errorMsg);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                attentRecyclerAdapter.setEnableLoadMore(true);
                MyToast.showText(MeAttentActivity.this, errorMsg);
                loadingViewUtil.loadError();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is off while page 1 reloads, so an append cannot run against a list that
        // refreshData is about to clear. Each refreshData callback turns it back on.
        attentRecyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // With no cursor yet, loadMoreComplete only closes the footer, so a later scroll may ask
        // again.
        if (pageListBean == null) {
            attentRecyclerAdapter.loadMoreComplete();
            return;
        }
        // loadMoreEnd puts the footer in its end-of-list state, so no further load requests
        // follow.
        if (!pageListBean.hasNextPage) {
            attentRecyclerAdapter.loadMoreEnd();
            return;
        }
        // Example: if page 1 returned hasNextPage true and nextPage 2, this requests page 2. On
        // success it stores that response, so the next call uses the new nextPage.
        swipeRefreshLayout.setEnabled(false);
        HttpTask.getSocialList(userId, ActivityStartUtil.START_MY_ATTENT, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<AttentBean>>() {
            @Override
            public void onSuccess(PageListBean<AttentBean> bean) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (bean != null) {
                    pageListBean = bean;
                    // A non-empty page is appended and the footer is reset for another load. An
                    // empty page or a null body ends loading, even if an earlier response reported
                    // more pages.
                    if (bean.list != null && bean.list.size() > 0) {
                        attentRecyclerAdapter.addData(bean.list);
                        attentRecyclerAdapter.loadMoreComplete();
                    } else {
                        attentRecyclerAdapter.loadMoreEnd();
                    }
                } else {
                    attentRecyclerAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // loadMoreFail leaves the footer in its failed state, from which the adapter lets
                // the user tap to retry. pageListBean is unchanged, so the retry asks for the same
                // page.
                attentRecyclerAdapter.loadMoreFail();
                MyToast.showText(MeAttentActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                attentRecyclerAdapter.loadMoreFail();
                MyToast.showText(MeAttentActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the home page of the user in the tapped row, read from dataList at the adapter
        // position.
        MeHomePageActivity.startActivity(MeAttentActivity.this,dataList.get(position).userId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The follow button is the only child view registered in convert, and this id check routes
        // its taps.
        if (view.getId() == R.id.attent_btn) {
            attentClickType(position);
        }
    }

    /**
     * When getAttentType maps the row's followType to true, the tap is an unfollow and needs
     * confirmation first. Otherwise the follow request goes out at once. The negative button has
     * an empty handler.
     */
    private void attentClickType(int position) {
        if (getAttentType(dataList.get(position).followType)) {
            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("提示")
                    .setContent("确定取消关注？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // The request is sent first and the dialog is cancelled afterwards.
                            // The position captured when the dialog opened is the one used.
                            attentClick(position);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {

                        }
                    }).show();//显示dialog
            customDialog.setCancelOutside(true);//点击空白页Dialog关闭
        } else {
            attentClick(position);
        }
    }

    /**
     * 取得接口限制的关注状态
     **/
    private boolean getAttentType(int followType) {
        // START_MY_ATTENT and START_MY_FRIENDS count as already followed and return true.
        // START_MY_FANS and every other value return false. The result decides whether
        // attentClickType asks for confirmation, and it is also the flag attentClick sends with
        // the request.
        if (followType == ActivityStartUtil.START_MY_FANS) {
            return false;
        } else if (followType == ActivityStartUtil.START_MY_ATTENT) {
            return true;
        } else if (followType == ActivityStartUtil.START_MY_FRIENDS) {
            return true;
        }
        return false;
    }

    private void attentClick(int position) {
        // Sends the stored token, the own user id, the row's userId and getAttentType's flag for
        // the row's current followType.
        HttpTask.attent(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(), dataList.get(position).userId, getAttentType(dataList.get(position).followType), new HttpTask.OnResponseListener<AttentBean>() {
            @Override
            public void onSuccess(AttentBean attentBean) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                AttentBean item = dataList.get(position);
                // A null body sets the row to NO_RELATION; otherwise the returned followType is
                // copied in. Only that row is redrawn, so convert applies the new button style.
                // The error and failure callbacks show the message, and the row keeps its old
                // state.
                if (attentBean == null) {
                    item.followType = ActivityStartUtil.NO_RELATION;
                } else {
                    item.followType = attentBean.followType;
                }
                dataList.set(position, item);
                attentRecyclerAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(MeAttentActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(MeAttentActivity.this, errorMsg);
            }
        });
    }

    /**
     * Binds each AttentBean to an item_me_attent_new row, reading from the list passed in, which
     * here is the activity's dataList.
     */
    private class AttentRecyclerAdapter extends BaseQuickAdapter<AttentBean, BaseViewHolder> {

        public AttentRecyclerAdapter(List<AttentBean> data) {
            super(R.layout.item_me_attent_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttentBean item) {

            helper.setText(R.id.attent_level, item.level);
            // The level image is looked up for a non-empty level and cleared otherwise. An empty
            // bio falls back to the empty_bio string.
            if (!TextUtils.isEmpty(item.level))
                helper.setImageResource(R.id.attent_level_img,MyUtil.getLevelImg(item.level));
            else
                helper.setImageDrawable(R.id.attent_level_img, null);
            if (!TextUtils.isEmpty(item.bio))
                helper.setText(R.id.attent_bio, item.bio);
            else
                helper.setText(R.id.attent_bio, resource.getString(R.string.empty_bio));
            helper.setText(R.id.attent_name, item.userName);

            ImageView FollowImg = helper.getView(R.id.attent_img);
            // An empty photo URL gets the default avatar drawable. Otherwise MyUtil loads the
            // photo with the application context rather than the activity.
            if (TextUtils.isEmpty(item.userPhoto)) {
                helper.setImageDrawable(R.id.attent_img, resource.getDrawable(R.mipmap.ic_user_default));
            } else {
                MyUtil.setAvatarNew(mContext.getApplicationContext(), item.userPhoto, FollowImg);
            }

            RoundTextView attentBtn = helper.getView(R.id.attent_btn);
            // NO_RELATION and START_MY_FANS share the gradient follow style. START_MY_ATTENT and
            // START_MY_FRIENDS share the bordered transparent style with different labels,
            // matching the true cases of getAttentType. Any other followType leaves the button as
            // it was last bound.
            if (item.followType == ActivityStartUtil.NO_RELATION) {
                attentBtn.setText(resource.getString(R.string.attent));
                attentBtn.setBorder(0, 0);
                attentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}
                        , GradientDrawable.Orientation.LEFT_RIGHT);
                attentBtn.setTextColor(resource.getColor(R.color.dark));
            } else if (item.followType == ActivityStartUtil.START_MY_FANS) {
                attentBtn.setText(resource.getString(R.string.attent));
                attentBtn.setBorder(0, 0);
                attentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}
                        , GradientDrawable.Orientation.LEFT_RIGHT);
                attentBtn.setTextColor(resource.getColor(R.color.dark));
            } else if (item.followType == ActivityStartUtil.START_MY_ATTENT) {
                attentBtn.setText(resource.getString(R.string.already_attent));
                attentBtn.setBorder((int) MyUtil.mm2px(resource, 3), Color.parseColor("#707070"));
                attentBtn.setBgWithDownColor(resource.getColor(R.color.transparent));
                attentBtn.setTextColor(Color.parseColor("#707070"));
            } else if (item.followType == ActivityStartUtil.START_MY_FRIENDS) {
                attentBtn.setText(resource.getString(R.string.each_attent));
                attentBtn.setBorder((int) MyUtil.mm2px(resource, 3), Color.parseColor("#707070"));
                attentBtn.setBgWithDownColor(resource.getColor(R.color.transparent));
                attentBtn.setTextColor(Color.parseColor("#707070"));
            }
            // Re-registers the button for onItemChildClick on every bind, including rows redrawn
            // after a follow change.
            helper.addOnClickListener(R.id.attent_btn);
        }
    }
}
