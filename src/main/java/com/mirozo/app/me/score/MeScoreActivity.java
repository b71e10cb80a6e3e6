/*
 * Shows the signed-in user's score screen: a header with name, score, level badge and avatar,
 * above a paged list of score history entries. onCreate builds the views, creates a loading
 * overlay whose retry calls refreshData, and then calls refreshData once. refreshData sends two
 * separate requests: one fills the header from the user profile, the other fetches page 1 of the
 * history and replaces dataList. onLoadMoreRequested then walks later pages using nextPage from
 * the last stored PageListBean. Every callback first returns early unless
 * ActivityCollector.isActivityExist(nowClass) holds.
 */
package com.mirozo.app.me.score;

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
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.bean.ScoreBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for swipe refresh, adapter load-more, the back button and row
 * taps.
 */
public class MeScoreActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener,BaseQuickAdapter.OnItemClickListener {
    private RelativeLayout contentView;

    private MMLoadingViewUtil loadingViewUtil;
    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ScoreRecyclerAdapter scoreRecyclerAdapter;

    /**
     * Holds the last page response from either the first-page request or a load-more. It stays
     * null until a first-page response with a body arrives, and onLoadMoreRequested reads
     * hasNextPage and nextPage from it.
     */
    private PageListBean pageListBean;

    /**
     * The single backing list given to the adapter at construction. A first-page success clears
     * and refills this same list and hands it back through setNewData, while later pages are
     * appended through addData.
     */
    private List<ScoreBean> dataList = new ArrayList<>();

    private View headerView;

    private TextView userName;
    private TextView score;
    private ImageView userImg;
    private ImageView levelImg;
    private TextView level;

    /**
     * Starts the screen with no extras; the user id and token are read from shared preferences
     * when the data loads.
     */
    public static void startActivity(Context ctx) {
        Intent intent = new Intent(ctx, MeScoreActivity.class);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_list_refresh);

        initView();
        initRecyclerView();

        // Created after initView because it wraps contentView, which is null before then. Its
        // retry callback reruns the whole refresh, header and list.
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


        //actionbar
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarTitle.setText(resource.getString(R.string.my_score));

        contentView = findViewById(R.id.content_view);
    }

    private void initRecyclerView(){
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider height is 2 in MyUtil.mm2px units, converted to pixels and cast to int, drawn in
        // the si_stroke color.
        recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 2), resource.getColor(R.color.si_stroke), 1,false));
        //swipe refresh layout
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        //adapter
        scoreRecyclerAdapter = new ScoreRecyclerAdapter(dataList);
        // The header is added before the adapter is attached, so it always sits above the history
        // rows and survives setNewData.
        scoreRecyclerAdapter.addHeaderView(getHeaderView());
        // Binding load-more to recyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        scoreRecyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        scoreRecyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        scoreRecyclerAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(scoreRecyclerAdapter);
    }

    private View getHeaderView(){
        // Inflated with no parent because the adapter places it. The child views are kept in
        // fields so the profile callback can fill them whenever its response arrives.
        headerView = getLayoutInflater().inflate(R.layout.view_score_header,null);

        userName = headerView.findViewById(R.id.user_name);
        score = headerView.findViewById(R.id.score);
        userImg = headerView.findViewById(R.id.user_img);
        levelImg = headerView.findViewById(R.id.level_img);
        level = headerView.findViewById(R.id.level);

        return headerView;
    }

    /**
     * Runs on first load, on pull-to-refresh and on retry from the loading overlay. The two
     * requests are not ordered against each other. If the profile request fails, the header keeps
     * its previous contents and no message is shown.
     */
    private void refreshData() {
        //用户信息
        HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(),
                new HttpTask.OnResponseListener<ResultUserBean>() {
                    @Override
                    public void onSuccess(ResultUserBean result) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;

                        userName.setText(result.userName);
                        // Builds the localized score label, a full-width colon, then the raw
                        // value, so a score of 120 shows the label followed by ：120.
                        score.setText(resource.getString(R.string.score) + "：" + result.score);
                        level.setText(result.level);
                        // The badge image is set only when a level string exists. An empty level
                        // leaves whatever image the layout or an earlier refresh set.
                        if (!TextUtils.isEmpty(result.level)) {
                            levelImg.setImageResource(MyUtil.getLevelImg(result.level));
                        }
                        MyUtil.setAvatarNew(getApplicationContext(), ImageVideoUtils.getMediaPath(result.userPhoto), userImg);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                    }
                });


        //列表
        HttpTask.getHistoryScoreList(getSharePreferenceUtil().getUserId(), 0, 1, new HttpTask.OnResponseListener<PageListBean<ScoreBean>>() {
            // The first-page request passes 0 as it stands and always asks for page 1, which
            // restarts the nextPage walk used by onLoadMoreRequested.
            @Override
            public void onSuccess(PageListBean<ScoreBean> result) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                //更新list
                if (dataList.size() > 0)
                    dataList.clear();

                // A null body still clears the list and keeps the previous pageListBean. A body
                // with no rows also leaves the list empty, but it becomes the new pageListBean.
                if (result != null) {
                    pageListBean = result;
                    if (result.list != null && result.list.size() > 0) {
                        dataList.addAll(result.list);
                    }
                }

                // Stops the refresh spinner and turns load-more back on after onRefresh disabled
                // it. setNewData is then given the same dataList object so the adapter redraws
                // from it.
                swipeRefreshLayout.setRefreshing(false);
                scoreRecyclerAdapter.setEnableLoadMore(true);
                scoreRecyclerAdapter.setNewData(dataList);

                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                // On error the old rows stay, the overlay switches to its error state (its retry
                // reruns refreshData), load-more is turned back on and the server message is
                // shown.
                swipeRefreshLayout.setRefreshing(false);
                scoreRecyclerAdapter.setEnableLoadMore(true);
                loadingViewUtil.loadError();
                MyToast.showText(MeScoreActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                // Handled the same way as onError; the status code is not used.
                swipeRefreshLayout.setRefreshing(false);
                scoreRecyclerAdapter.setEnableLoadMore(true);
                loadingViewUtil.loadError();
                MyToast.showText(MeScoreActivity.this, msg);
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
    public void onRefresh() {
        // Load-more stays off while the first page reloads. Every outcome of the list request in
        // refreshData turns it back on.
        scoreRecyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // With no page response yet, this attempt ends without marking the list as finished, so a
        // later scroll to the end can trigger it again.
        if (pageListBean == null) {
            scoreRecyclerAdapter.loadMoreComplete();
            return;
        }
        // If the last page reported no next page, the list is marked as fully loaded and the
        // adapter stops asking.
        if (!pageListBean.hasNextPage) {
            scoreRecyclerAdapter.loadMoreEnd();
        } else {
            // Requests the page the last response pointed to. For example, after page 1 reports
            // nextPage 2, this fetches page 2, and that response replaces pageListBean so the next
            // call asks for its own nextPage.
            swipeRefreshLayout.setEnabled(false);
            HttpTask.getHistoryScoreList(getSharePreferenceUtil().getUserId(), 0, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<ScoreBean>>() {
                @Override
                public void onSuccess(PageListBean<ScoreBean> result) {
                    if (!ActivityCollector.isActivityExist(nowClass))
                        return;

                    // Only a page that has rows is appended and lets another load-more run. A null
                    // body or an empty page ends loading.
                    if (result != null) {
                        pageListBean = result;
                        if (result.list != null && result.list.size() > 0) {
                            scoreRecyclerAdapter.addData(result.list);
                            scoreRecyclerAdapter.loadMoreComplete();
                        } else {
                            scoreRecyclerAdapter.loadMoreEnd();
                        }
                    } else {
                        scoreRecyclerAdapter.loadMoreEnd();
                    }
                    swipeRefreshLayout.setEnabled(true);
                }

                @Override
                public void onError(Throwable e, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass))
                        return;
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(true);
                    // pageListBean is left unchanged, so the next load-more attempt asks for the
                    // same page again.
                    scoreRecyclerAdapter.loadMoreFail();
                    MyToast.showText(MeScoreActivity.this, msg);
                }

                @Override
                public void onFailure(int status, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass))
                        return;
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(true);
                    scoreRecyclerAdapter.loadMoreFail();
                    MyToast.showText(MeScoreActivity.this, msg);
                }
            });
        }
    }

    /**
     * Row taps are received but do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    //recycler适配器
    private class ScoreRecyclerAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

        /**
         * Every row uses the item_score layout; the list passed in is the activity's dataList.
         */
        public ScoreRecyclerAdapter(List<ScoreBean> data) {
            super(R.layout.item_score, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScoreBean item) {
            helper.setText(R.id.score_name,item.scoreTypeName);
            helper.setText(R.id.score_time,item.createTime);
            // Zero and positive scores get a plus sign; negative ones get a minus before the
            // absolute value. For example, 5 shows +5, 0 shows +0 and -3 shows -3.
            if(item.score >= 0){
                helper.setText(R.id.score,"+"+item.score);
            }else {
                helper.setText(R.id.score,"-"+ Math.abs(item.score));
            }
        }
    }

}
