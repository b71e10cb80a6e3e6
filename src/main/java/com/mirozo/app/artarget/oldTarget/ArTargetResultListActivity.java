/*
 * Shows the AR shooting results for the user id stored in SharePreferenceUtil as a paged list with
 * pull-to-refresh and load-more. refreshData fetches page 1 into dataList and hands it to
 * TargetPaperAdapter, while onLoadMoreRequested fetches pageListBean.nextPage and appends it, so
 * pageListBean is the paging cursor that both paths read and replace. Every network callback first
 * checks that the activity still exists before touching views. TargetPaperAdapter formats each row
 * from the item's matchBean and scoreList by target type code, and onItemClick uses the same codes
 * to open the matching detail screen with the result id.
 */
package com.mirozo.app.artarget.oldTarget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetMatchBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetResultBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * AR打靶结果列表
 */
public class ArTargetResultListActivity extends BaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter
        .RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private LinearLayout actionbarLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built once in initRecyclerView. It is constructed with dataList and later given dataList
     * again on each refresh.
     */
    private TargetPaperAdapter adapter;
    /**
     * Backs both the adapter and onItemClick, which reads an entry by the clicked position. A
     * refresh clears it and refills it in place.
     */
    private List<ArTargetResultBean> dataList = new ArrayList<>();
    /**
     * Last page response, or null until the first successful refresh. onLoadMoreRequested reads
     * hasNextPage and nextPage from it, and each non-null response replaces it.
     */
    private PageListBean pageListBean;

    private SharePreferenceUtil sharePreferenceUtil;

    private LoadingViewUtil loadingViewUtil;// 加载视图控制

    /**
     * The order matters: views and the adapter are set up before the first refreshData, because
     * its callbacks use swipeRefreshLayout, adapter and loadingViewUtil.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarDarkTheme(true);
        setContentView(R.layout.fragment_refresh_w);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        initView();
        initRecyclerView();

        // The error view's retry click simply reruns the page-1 request.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        // Initial load of page 1. Later reloads come from pull-to-refresh or the retry click.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // loadingViewUtil is released here before the base class tears the activity down.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        // Passes the action bar to setImmersiveBar from the base class, which receives it before
        // the title and back button are set up.
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack.setVisibility(View.VISIBLE);
        // Title text reads "my record".
        actionbarTitle.setText("我的战绩");
        actionbarBack.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // 10dp of left and right padding, with none at top and bottom, so rows sit inset from the
        // screen edges.
        recyclerView.setPadding(MyUtil.dip2px(this, 10), 0, MyUtil.dip2px(this, 10), 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 10dp gap in the stroke colour between rows, using the resource field from the
        // base class.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor
                (R.color
                        .colorStroke), 0, true));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new TargetPaperAdapter(dataList);
        // Load-more is wired to this recyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Always requests page 1. The same request with pageListBean.nextPage is used for load-more.
     */
    private void refreshData() {
        adapter.setEnableLoadMore(false);
        HttpTask.getArTargetResultList(sharePreferenceUtil.getUserId(), 0, true, 1, new HttpTask
                .OnResponseListener<PageListBean<ArTargetResultBean>>() {

            @Override
            public void onSuccess(PageListBean<ArTargetResultBean> data) {
                // Responses can arrive after the activity has closed. In that case the callback
                // returns early, so no view or adapter is touched.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // Old rows are dropped even when the new response is null or empty, so a
                // failed-to-find refresh leaves an empty list with the empty view rather than
                // stale rows.
                if (dataList.size() > 0) dataList.clear();
                // A null response leaves pageListBean unchanged. A later load-more then pages from
                // the older cursor.
                if (data != null) {
                    pageListBean = data;
                    // An empty page shows the empty-result image and text instead of rows.
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getEmptyView(ArTargetResultListActivity.this, R.string.empty_ar_target_result, R.mipmap
                                .empty_img));
                    }

                } else {
                    adapter.setEmptyView(MyUtil.getEmptyView(ArTargetResultListActivity.this, R.string.empty_ar_target_result, R.mipmap
                            .empty_img));
                }
                // Rebinds the cleared and refilled list. Stopping the spinner, re-enabling
                // load-more and dismissing the loading view follow on every success path.
                adapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            // onError shows the load-error view, whose click retries. onFailure below only
            // dismisses the loading view, so the list keeps whatever it showed before.
            @Override
            public void onError(Throwable t, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ArTargetResultListActivity.this, msg);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int status, String errorStr) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ArTargetResultListActivity.this, errorStr);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

        });
    }

    /**
     * Only the back arrow is registered, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Routes by matchBean's target type code. Codes 1, 101 to 103 and 3 share one accuracy screen,
     * 4 and 5 share a multi screen, and 131 to 133 share one screen. Any code not listed here does
     * nothing on click.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArTargetMatchBean bean = dataList.get(position).matchBean;
        if (bean == null) return;
        if (bean.getTargetType() == 1 || bean.getTargetType() == 101 || bean.getTargetType() == 102 || bean.getTargetType() == 103) {
            // Each branch passes the result id of the clicked row, not the match, to the detail
            // screen.
            ActivityStartUtil.startArTargetAccuracyResult1Activity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 3) {
            ActivityStartUtil.startArTargetAccuracyResult1Activity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 4 || bean.getTargetType() == 5) {
            ActivityStartUtil.startArTargetMultiResult1Activity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 6) {
            ActivityStartUtil.startArTargetRandomResultActivity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 7) {
            ActivityStartUtil.startArTargetHostageResultActivity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 8) {
            ActivityStartUtil.startArTargetMozambiqueResultActivity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 9) {
            ActivityStartUtil.startArTargetThreeGangsterResultActivity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 10) {
            ActivityStartUtil.startArTargetJyResultActivity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 121) {
            ActivityStartUtil.startArTargetTenAnnulusResultActivity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 122) {
            ActivityStartUtil.startArTargetKnnTenAnnulusResultActivity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 131 || bean.getTargetType() == 132 || bean.getTargetType() == 133) {
            ActivityStartUtil.startArTargetKnnHalfResultActivity(this, dataList.get(position).id);
        } else if (bean.getTargetType() == 141) {
            ActivityStartUtil.startArTargetKnnCsAnnulusResultActivity(this, dataList.get(position).id);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With no successful refresh yet there is no cursor. The spinner is just closed, and a
        // later request can try again.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        // The server says this was the last page. loadMoreEnd stops further load-more requests for
        // this data set.
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // Pull-to-refresh is disabled while a page is loading, so a refresh cannot clear dataList
        // mid-append. Every callback below re-enables it.
        swipeRefreshLayout.setEnabled(false);

        // Same query as refreshData, but for the page the last response named as next.
        HttpTask.getArTargetResultList(sharePreferenceUtil.getUserId(), 0, true, pageListBean.nextPage, new HttpTask
                .OnResponseListener<PageListBean<ArTargetResultBean>>() {

            @Override
            public void onSuccess(PageListBean<ArTargetResultBean> data) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                if (data != null) {
                    // The new response becomes the cursor, so the next load-more asks for its
                    // nextPage.
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        // Appends to the existing rows. loadMoreComplete then allows the next
                        // scroll-triggered request.
                        adapter.addData(data.list);
                        adapter.loadMoreComplete();
                    } else {
                        // A successful but empty page is treated as the end of the list.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            // A failed page keeps the rows already shown. loadMoreFail lets the user tap the
            // footer to retry the same nextPage, because pageListBean was not changed.
            @Override
            public void onError(Throwable t, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(ArTargetResultListActivity.this, msg);
            }

            @Override
            public void onFailure(int status, String errorStr) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(ArTargetResultListActivity.this, errorStr);
            }

        });
    }

    /**
     * One row per result: the type-specific time and score lines come first, then the common mode,
     * distance, gun, paper, time and photo fields.
     */
    public class TargetPaperAdapter extends BaseQuickAdapter<ArTargetResultBean, BaseViewHolder> {

        public TargetPaperAdapter(List<ArTargetResultBean> data) {
            super(R.layout.item_ar_target_result, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArTargetResultBean item) {
            ArTargetMatchBean bean = item.matchBean;
            List<ATScoreBean> scoreList = item.scoreList;
            if (bean != null) {
                helper.setText(R.id.target_time, "");
                helper.setText(R.id.score_left, "");
                helper.setText(R.id.score_right, "");
                // For codes 1, 101 to 103 and 3, the time comes from targetSecond, and the total
                // is summed from scoreList rather than taken from the bean.
                if (item.matchBean.getTargetType() == 1 || item.matchBean.getTargetType() == 101 || item.matchBean.getTargetType() == 102
                        || item.matchBean.getTargetType() == 103
                        || item.matchBean.getTargetType() == 3) {
                    // A targetSecond of zero means no time limit and shows "unlimited". compareTo
                    // is used so that 0.00 also counts as zero. Any other value is shown trimmed,
                    // for example 30.00 becomes "30".
                    if (bean.getTargetSecond().compareTo(new BigDecimal(0)) == 0) {
                        helper.setText(R.id.target_time, "打靶计时：不限");
                    } else {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getTargetSecond().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (scoreList != null) {
                        int num = 0;
                        BigDecimal all_score = new BigDecimal(0);
                        // Counts shots with a positive score as hits and adds every non-null score
                        // to the total. For scores 9.5, 0, null and 10 the result is 2 hits and a
                        // total of 19.5.
                        for (int i = 0; i < scoreList.size(); i++) {
                            if (scoreList.get(i).score != null && scoreList.get(i).score.compareTo(new BigDecimal(0)) > 0) {
                                num++;
                            }
                            if (scoreList.get(i).score != null) {
                                all_score = all_score.add(scoreList.get(i).score);
                            }
                        }
                        helper.setText(R.id.score_left, "上靶数：" + num + "次");
                        helper.setText(R.id.score_right, "总环数：" + all_score.stripTrailingZeros().toPlainString
                                () + "环");
                    }
                } else if (bean.getTargetType() == 4 || bean.getTargetType() == 5) {
                    if (bean.getShootAllTime() != null) {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (scoreList != null) {
                        int num = 0;
                        for (int i = 0; i < scoreList.size(); i++) {
                            if (scoreList.get(i).score != null && scoreList.get(i).score.compareTo(new BigDecimal(0)) > 0) {
                                num++;
                            }
                        }
                        helper.setText(R.id.score_left, "上靶数：" + num + "次");
                        if (bean.getShootScore() != null) {
                            helper.setText(R.id.score_right, "总得分：" + bean.getShootScore().stripTrailingZeros().toPlainString() + "分");
                        }
                    }
                } else if (bean.getTargetType() == 6) {
                    if (bean.getShootAllTime() != null) {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (scoreList != null) {
                        helper.setText(R.id.score_left, "击发数：" + scoreList.size() + "次");
                    }
                    if (bean.getShootScore() != null) {
                        helper.setText(R.id.score_right, "总得分：" + bean.getShootScore().stripTrailingZeros().toPlainString() + "分");
                    }
                } else if (bean.getTargetType() == 7) {
                    if (bean.getShootAllTime() != null) {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                    }
                    // For code 7, sightNum 2 selects the "capture" task label. Every other value
                    // shows "kill".
                    if (bean.getSightNum() == 2) {
                        helper.setText(R.id.score_left, "射击任务：抓捕");
                    } else {
                        helper.setText(R.id.score_left, "射击任务：击毙");
                    }
                    if (bean.getShootScore() != null) {
                        helper.setText(R.id.score_right, "总得分：" + bean.getShootScore().stripTrailingZeros().toPlainString() + "分");
                    }
                } else if (bean.getTargetType() == 8) {
                    if (bean.getShootAllTime() != null) {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (scoreList != null) {
                        helper.setText(R.id.score_left, "击发数：" + scoreList.size() + "次");
                    }
                    if (bean.getShootScore() != null) {
                        helper.setText(R.id.score_right, "总得分：" + bean.getShootScore().stripTrailingZeros().toPlainString() + "分");
                    }
                } else if (bean.getTargetType() == 9) {
                    if (bean.getShootAllTime() != null) {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (scoreList != null) {
                        helper.setText(R.id.score_left, "击发数：" + scoreList.size() + "次");
                    }
                    if (bean.getShootScore() != null) {
                        helper.setText(R.id.score_right, "总得分：" + bean.getShootScore().stripTrailingZeros().toPlainString() + "分");
                    }
                } else if (bean.getTargetType() == 10) {
                    if (bean.getShootAllTime() != null) {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (scoreList != null) {
                        helper.setText(R.id.score_left, "击发数：" + scoreList.size() + "次");
                    }
                    if (bean.getShootScore() != null) {
                        helper.setText(R.id.score_right, "总得分：" + bean.getShootScore().stripTrailingZeros().toPlainString() + "分");
                    }
                } else if (bean.getTargetType() == 121) {
                    if (bean.getShootAllTime() != null) {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (scoreList != null) {
                        int num = 0;
                        for (int i = 0; i < scoreList.size(); i++) {
                            if (scoreList.get(i).score != null && scoreList.get(i).score.compareTo(new BigDecimal(0)) > 0) {
                                num++;
                            }
                        }
                        helper.setText(R.id.score_left, "上靶数：" + num + "次");
                        if (bean.getShootAllRing() != null) {
                            helper.setText(R.id.score_right, "总环数：" + bean.getShootAllRing().stripTrailingZeros().toPlainString
                                    () + "环");
                        }
                    }
                } else if (bean.getTargetType() == 122) {
                    if (bean.getShootAllTime() != null) {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (scoreList != null) {
                        int num = 0;
                        for (int i = 0; i < scoreList.size(); i++) {
                            if (scoreList.get(i).score != null && scoreList.get(i).score.compareTo(new BigDecimal(0)) > 0) {
                                num++;
                            }
                        }
                        helper.setText(R.id.score_left, "上靶数：" + num + "次");
                        if (bean.getShootAllRing() != null) {
                            // Code 122 truncates the ring total to one decimal before trimming
                            // zeros. For example, 95.47 becomes "95.4" and 95.00 becomes "95".
                            helper.setText(R.id.score_right, "总环数：" + bean.getShootAllRing().setScale(1, BigDecimal.ROUND_DOWN)
                                    .stripTrailingZeros().toPlainString() + "环");
                        }
                    }
                } else if (item.matchBean.getTargetType() == 131 || item.matchBean.getTargetType() == 132 || item.matchBean.getTargetType()
                        == 133) {
                    if (bean.getTargetSecond().compareTo(new BigDecimal(0)) == 0) {
                        helper.setText(R.id.target_time, "打靶计时：不限");
                    } else {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getTargetSecond().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (scoreList != null) {
                        int num = 0;
                        BigDecimal all_score = new BigDecimal(0);
                        for (int i = 0; i < scoreList.size(); i++) {
                            if (scoreList.get(i).score != null && scoreList.get(i).score.compareTo(new BigDecimal(0)) > 0) {
                                num++;
                            }
                            if (scoreList.get(i).score != null) {
                                all_score = all_score.add(scoreList.get(i).score);
                            }
                        }
                        helper.setText(R.id.score_left, "上靶数：" + num + "次");
                        helper.setText(R.id.score_right, "总环数：" + all_score.stripTrailingZeros().toPlainString() + "环");
                    }
                } else if (item.matchBean.getTargetType() == 141) {
                    if (bean.getShootAllTime() != null) {
                        helper.setText(R.id.target_time, "射击时间：" + bean.getShootAllTime().stripTrailingZeros().toPlainString() + "秒");
                    }
                    if (bean.getShootAllRing() != null) {
                        helper.setText(R.id.score_left, "总环数：" + bean.getShootAllRing().stripTrailingZeros().toPlainString() + "分");
                    }
                    if (bean.getShootScore() != null) {
                        helper.setText(R.id.score_right, "总得分：" + bean.getShootScore().stripTrailingZeros().toPlainString() + "分");
                    }
                }
                // These common fields are set for every type, including codes that no branch above
                // matches.
                helper.setText(R.id.target_type, "打靶模式：" + bean.getTargetTypeName());
                helper.setText(R.id.target_distance, "射击距离：" + bean.getShootDistance());
                helper.setText(R.id.gun_type, "枪支类型：" + bean.getGunType());
                helper.setText(R.id.target_paper_type, "靶纸类型：" + bean.getTargetPaperName());
                helper.setText(R.id.create_time, item.createTime);
                // Loads the result photo, with separate images for loading failure and for an
                // empty photo value.
                MyUtil.setImageWithErrorEmpty(getApplicationContext(), item.photo, (ImageView) helper.getView(R.id.target_photo),
                        R.mipmap.load_default_s, R.mipmap.load_empty_s);
            }
        }
    }

}
