/*
 * Shows a club's goods comments in a paged, pull-to-refresh list, taking the club id from the
 * launching intent. refreshData fetches from cursor 0 and replaces the shared dataList, while
 * onLoadMoreRequested continues from lastCommentId, the commentId of the last comment received,
 * and appends. Every network callback first checks through ActivityCollector that this screen
 * still exists and returns if it does not, so late responses never touch the views.
 * LoadingViewUtil covers the first load: its error view calls refreshData again, and a successful
 * refresh dismisses it.
 */
package com.mirozo.app.event.goods;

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
import com.dl7.tag.TagLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.ClubGoodsCommentBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 社团商品评价列表
 */
public class ClubGoodsCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Owns the full-screen loading and error state, and is told when the activity is destroyed.
     */
    private LoadingViewUtil loadingViewUtil;

    private RecyclerAdapter recyclerAdapter;
    private List<ClubGoodsCommentBean> dataList = new ArrayList<>();
    /**
     * lastCommentId is the paging cursor. clubId comes from the club_id extra and is 0 if the
     * extra is absent.
     */
    private int lastCommentId, clubId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        clubId = intent.getIntExtra("club_id", 0);
        setContentView(R.layout.fragment_refresh);

        initView();
        initRecyclerView();
        // Starts the first load directly; unlike a pull, the swipe spinner is not turned on here.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Passes the end of the lifecycle on to the loading view before the activity's own
        // teardown.
        if (loadingViewUtil != null) loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarTitle.setText(resource.getString(R.string.club_comment));
        // Tapping the error view retries the first page through refreshData.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setBackgroundColor(resource.getColor(R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1), resource.getColor(R.color.colorStroke), MyUtil.dip2px(this, 30), MyUtil.dip2px(this, 10)));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerAdapter = new RecyclerAdapter(dataList);
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void refreshData() {
        // Cursor 0 requests the first page. Success replaces the list; failures keep the old rows
        // and switch the loading view to its error state.
        RetrofitHttpTask.getClubGoodsCommentList(clubId, 0, new RetrofitHttpTask.OnResponseListener<List<ClubGoodsCommentBean>>() {
            @Override
            public void onSuccess(List<ClubGoodsCommentBean> response) {
                // nowClass comes from BaseActivity. A response that arrives after this screen is
                // gone is dropped here.
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                // The list is cleared only on success, so after an error the previous rows stay
                // visible.
                if (dataList.size() > 0) dataList.clear();
                if (response != null && response.size() > 0) {
                    dataList.addAll(response);
                    // The last comment's commentId becomes the cursor; for example, ids 40, 38, 31
                    // leave lastCommentId at 31.
                    lastCommentId = response.get(response.size() - 1).commentId;
                } else {
                    // For a null or empty page, the list stays empty and a placeholder with a
                    // white background is shown.
                    recyclerAdapter.setEmptyView(MyUtil.getEmptyView(ClubGoodsCommentActivity.this, resource.getString(R.string.empty_club_comment), R.mipmap.empty_img, R.color.white));
                }
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
                recyclerAdapter.setNewData(dataList);
                // Clears the loading overlay only after the data has reached the adapter.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
                loadingViewUtil.loadError();
                MyToast.showText(ClubGoodsCommentActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
                loadingViewUtil.loadError();
                MyToast.showText(ClubGoodsCommentActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same first-page load as startup.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from lastCommentId. A non-empty page advances the cursor and is appended
        // through addData.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getClubGoodsCommentList(clubId, lastCommentId, new RetrofitHttpTask.OnResponseListener<List<ClubGoodsCommentBean>>() {
            @Override
            public void onSuccess(List<ClubGoodsCommentBean> response) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                if (response != null && response.size() > 0) {
                    lastCommentId = response.get(response.size() - 1).commentId;
                    recyclerAdapter.addData(response);
                    recyclerAdapter.loadMoreComplete();
                } else {
                    // A null or empty page marks the end of paging, so the footer stops requesting
                    // more.
                    recyclerAdapter.loadMoreEnd();
                }
                // Re-enables pull-to-refresh once a page load completes.
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // The cursor is unchanged on failure, so a retry asks for the same page again.
                recyclerAdapter.loadMoreFail();
                MyToast.showText(ClubGoodsCommentActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                recyclerAdapter.loadMoreFail();
                MyToast.showText(ClubGoodsCommentActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }


    /**
     * Binds each comment to item_club_comment: avatar, name, time, text, and a single tag built
     * from the goods details.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<ClubGoodsCommentBean, BaseViewHolder> {

        public RecyclerAdapter(List<ClubGoodsCommentBean> data) {
            super(R.layout.item_club_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClubGoodsCommentBean item) {
            // The avatar is loaded with the application context rather than the activity.
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, (ImageView) helper.getView(R.id.comment_img));
            helper.setText(R.id.comment_name, item.userName);
            helper.setText(R.id.comment_time, item.commentTime);
            helper.setText(R.id.comment_content, item.comment);
            // 设置标签名称
            TagLayout tagLayout = helper.getView(R.id.tag_layout);
            // Rows are recycled, so the old tag is removed before this row's tag is added.
            tagLayout.removeAllViews();
            // Joins goodsName, scheduleName and goodsTagName with "，" and skips empty parts; with
            // all three present the tag reads "name，schedule，tag".
            String goodsName = "";
            if (!TextUtils.isEmpty(item.goodsName)) {
                goodsName = goodsName + item.goodsName;
            }
            if (!TextUtils.isEmpty(item.scheduleName)) {
                goodsName = goodsName + (TextUtils.isEmpty(goodsName) ? "" : "，") + item.scheduleName;
            }
            if (!TextUtils.isEmpty(item.goodsTagName)) {
                goodsName = goodsName + (TextUtils.isEmpty(goodsName) ? "" : "，") + item.goodsTagName;
            }
            // No tag is added when all three parts are empty.
            if (!TextUtils.isEmpty(goodsName)) tagLayout.addTag(goodsName);
            tagLayout.cancelScrimColor();
        }
    }
}
