/*
 * Shows the current user's submitted feedback as a paged list, with pull-to-refresh and load-more,
 * and opens either a detail screen or a new-feedback editor from it. refreshData always requests
 * page 1 and replaces the list. onLoadMoreRequested requests pageListBean.nextPage and appends to
 * it. Both store the latest PageListBean, so the next load-more knows whether to continue and from
 * which page. dataList is shared between the activity and FeedBackAdapter, which is how item
 * clicks index into the rows shown. Every network callback first checks ActivityCollector and
 * returns early when this screen is no longer registered.
 */
package com.mirozo.app.me.setting;

import android.content.Context;
import android.content.Intent;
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
import com.mirozo.app.me.setting.bean.FeedBackBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.edit.EditActivity;
import com.mirozo.app.widget.edit.EditActivityNew;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MeFeedBackActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout contentView;
    private MMLoadingViewUtil loadingViewUtil;
    /**
     * Backing list handed to the adapter, and handed back again on refresh; it must stay the
     * adapter's list, because onItemClick reads positions from it.
     */
    private List<FeedBackBean> dataList = new ArrayList<>();
    private FeedBackAdapter feedBackAdapter;
    /**
     * Paging state from the most recent non-null response; it is null until the first one arrives,
     * and in that case load-more completes without sending a request.
     */
    private PageListBean pageListBean;
    private TextView fenceBtn;
    /**
     * Read once in onCreate and sent with every list request.
     */
    private int userId;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MeFeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_fence_list);
        // userId must be set before refreshData runs below, because each request sends it.
        userId = getSharePreferenceUtil().getUserId();
        initView();
        initRecyclerView();
        // Created after initView so that contentView exists; its callback retries the first page
        // after a load error.
        loadingViewUtil = new MMLoadingViewUtil(this, contentView, () -> refreshData());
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
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText(resource.getString(R.string.feed_back));
        actionbarBack.setOnClickListener(this);
        contentView = findViewById(R.id.content_view);
        fenceBtn = findViewById(R.id.fence_btn);
        fenceBtn.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 2), resource.getColor(R.color.si_stroke), 0, false));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        feedBackAdapter = new FeedBackAdapter(dataList);
        // Load-more is bound to recyclerView, which already has its layout manager at this point.
        feedBackAdapter.setOnLoadMoreListener(this, recyclerView);
        feedBackAdapter.setLoadMoreView(new CustomLoadMoreView());
        feedBackAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(feedBackAdapter);
    }

    /**
     * Loads page 1 and replaces everything shown. On success it clears dataList, refills it, and
     * shows the empty view when the response or its list is null or empty. On error or failure the
     * old rows stay and the loading view switches to its error state. In every case the spinner
     * stops and load-more is re-enabled, undoing onRefresh.
     */
    private void refreshData() {
        HttpTask.getFeedBackList(userId, 1, new HttpTask.OnResponseListener<PageListBean<FeedBackBean>>() {
            @Override
            public void onSuccess(PageListBean<FeedBackBean> data) {
                // Returns without touching views or the adapter once ActivityCollector no longer
                // lists this screen.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null) {
                    // Stored only when non-null, so a null response leaves the earlier paging
                    // state in place.
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        feedBackAdapter.setEmptyView(MyUtil.getEmptyView(MeFeedBackActivity.this, R.string.empty_feed_back
                                , R.mipmap.empty_img, R.color.white));
                    }
                } else {
                    feedBackAdapter.setEmptyView(MyUtil.getEmptyView(MeFeedBackActivity.this, R.string.empty_feed_back
                            , R.mipmap.empty_img, R.color.white));
                }
                // Passes back the same list instance, so later addData calls keep writing into
                // dataList.
                feedBackAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                feedBackAdapter.setEnableLoadMore(true);
                // Ends the loading state only on success; the error paths call loadError instead.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                feedBackAdapter.setEnableLoadMore(true);
                MyToast.showText(MeFeedBackActivity.this, msg);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                feedBackAdapter.setEnableLoadMore(true);
                MyToast.showText(MeFeedBackActivity.this, msg);
                loadingViewUtil.loadError();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while a refresh runs, so a page append cannot mix with a list
        // that is about to be cleared.
        feedBackAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (pageListBean == null) {
            feedBackAdapter.loadMoreComplete();
            return;
        }
        // Example: after page 1 returns hasNextPage true and nextPage 2, this requests page 2.
        // Once a response reports hasNextPage false, the footer shows its end state without
        // another request.
        if (!pageListBean.hasNextPage) {
            feedBackAdapter.loadMoreEnd();
            return;
        }
        swipeRefreshLayout.setEnabled(false);
        HttpTask.getFeedBackList(userId, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<FeedBackBean>>() {
            @Override
            public void onSuccess(PageListBean<FeedBackBean> data) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        // Appends to the adapter's list, which is dataList, then lets the footer
                        // accept the next request.
                        feedBackAdapter.addData(data.list);
                        feedBackAdapter.loadMoreComplete();
                    } else {
                        // An empty page ends paging even if the previous response promised more.
                        feedBackAdapter.loadMoreEnd();
                    }
                } else {
                    feedBackAdapter.loadMoreEnd();
                }
                // Re-enables pull-to-refresh after a successful append.
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // Shows the footer's failed state; pageListBean is untouched, so a retry asks for
                // the same nextPage.
                feedBackAdapter.loadMoreFail();
                MyToast.showText(MeFeedBackActivity.this, msg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                feedBackAdapter.loadMoreFail();
                MyToast.showText(MeFeedBackActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            // Opens the shared edit screen in feedback mode through the editType extra.
            case R.id.fence_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("editType", EditActivity.FEED_BACK);
                EditActivityNew.startActivity(this, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position comes straight from dataList; no header is added to the adapter, so positions
        // line up with list indices.
        FeedBackDetailActivity.startActivity(this, dataList.get(position).content, dataList.get(position).createTime
                , dataList.get(position).reply, dataList.get(position).replyTime);
    }

    private class FeedBackAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
        public FeedBackAdapter(List<FeedBackBean> data) {
            super(R.layout.item_feed_back, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FeedBackBean item) {
            helper.setText(R.id.content, item.content);
            // A row with no reply text (null or empty) counts as pending; any reply text marks it
            // handled, shown in a different color.
            if (TextUtils.isEmpty(item.reply)) {
                helper.setText(R.id.state, "待处理");
                helper.setTextColor(R.id.state, resource.getColor(R.color.colorOrderState1));
            } else {
                helper.setText(R.id.state, "已处理");
                helper.setTextColor(R.id.state, resource.getColor(R.color.colorOrderState2));
            }
        }
    }
}
