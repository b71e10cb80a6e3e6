/*
 * Shows an experience leaderboard with three period tabs, a header for the top three, a paged list
 * for the rest and a bottom bar with the user's own rank. Every load runs two independent
 * requests. refreshRank fills the bottom bar, and refreshRankList fetches page 1 and splits it
 * between dataListFront and dataList. The shared field type picks the period for both requests and
 * for later load-more pages, and pageListBean carries the paging cursor from refreshRankList to
 * onLoadMoreRequested. Tab clicks, pull-to-refresh and the loading view's retry all trigger the
 * same pair of calls.
 */
package com.mirozo.app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityRankListRefreshBinding;
import com.mirozo.app.databinding.ViewRankHeaderBinding;
import com.mirozo.app.home.bean.MeRankBean;
import com.mirozo.app.home.bean.RankingBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the listener for refresh, load-more, item child clicks and plain clicks,
 * so the handlers tell their sources apart by view id.
 */
public class RankingActivity extends MMBaseImmersiveActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener {

    private ActivityRankListRefreshBinding binding;
    private MMLoadingViewUtil loadingViewUtil;
    /**
     * Backed by dataList, and it also carries the header view built from headerBinding.
     */
    private RecyclerAdapter adapter;
    /**
     * Holds ranks four onward. Only a successful page-1 response clears and refills it; later
     * pages are appended through the adapter.
     */
    private List<RankingBean> dataList = new ArrayList<>();
    /**
     * Holds the first one to three entries of the last successful page-1 response, and stays empty
     * when that page has no entries. set123 and the header click handlers use only the slots it
     * has.
     */
    private List<RankingBean> dataListFront = new ArrayList<>();
    /**
     * The last page response, kept for its hasNextPage and nextPage. It is null until the first
     * successful list request, and in that state load-more completes without sending a request.
     */
    private PageListBean pageListBean;
    /**
     * Counts page-1 requests, so a load-more response started before the latest one is dropped.
     */
    private int listRequestSeq;
    private ViewRankHeaderBinding headerBinding;
    /**
     * Read once in onCreate. refreshRank treats 0 as no user and hides the bottom bar.
     */
    private int userId;
    /**
     * Period codes sent as the type argument of both ranking requests.
     */
    private static final int RANK_TYPE_ALL = 0;
    private static final int RANK_TYPE_MONTH = 1;
    private static final int RANK_TYPE_WEEK = 2;
    /**
     * The current tab. onClick sets it before starting the requests, so both calls and the later
     * load-more pages use the same period.
     */
    private int type = RANK_TYPE_ALL;

    /**
     * A plain intent with no extras: the screen takes the user id from preferences and everything
     * else from the server.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RankingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityRankListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = getSharePreferenceUtil().getUserId();
        // Order matters here. initRecyclerView creates the adapter that refreshRankList uses at
        // once, and loadingViewUtil must be assigned before any list response arrives because the
        // callbacks call it.
        initView();
        initRecyclerView();
        // The retry action of the loading helper reruns both requests for whatever type is
        // current.
        loadingViewUtil =
                new MMLoadingViewUtil(
                        this,
                        binding.contentView,
                        () -> {
                            refreshRank();
                            refreshRankList();
                        });

        // Highlights the first tab to match the initial type RANK_TYPE_ALL; the other two keep
        // their layout styling.
        binding.select1.setBgColor(resource.getColor(R.color.si_Background_3));
        binding.select1.setTextColor(resource.getColor(R.color.white));
        refreshRank();
        refreshRankList();
    }

    @Override
    protected void onDestroy() {
        // Lets the loading helper release its own state before the activity is torn down.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        // Back and the three tab buttons all go to onClick.
        binding.actionbarBack.setOnClickListener(this);
        binding.select1.setOnClickListener(this);
        binding.select2.setOnClickListener(this);
        binding.select3.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(
                new VerticalItemDecoration(
                        (int) MyUtil.mm2px(getResources(), 3.0f),
                        resource.getColor(R.color.si_stroke),
                        1,
                        false));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new RecyclerAdapter(dataList);
        // getHeaderView also creates headerBinding, which set123 needs, so it has to run before
        // the first list response.
        adapter.setHeaderView(getHeaderView());
        // Keeps the top-three header on screen when the empty view replaces the list rows.
        adapter.setHeaderAndEmpty(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling this RecyclerView triggers load-more. refreshRankList switches it off while
        // page 1 is loading.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // Item child clicks come from the user_img views registered in convert.
        adapter.setOnItemChildClickListener(this);
    }

    private View getHeaderView() {
        headerBinding = ViewRankHeaderBinding.inflate(getLayoutInflater());
        headerBinding.userImg1.setOnClickListener(this);
        headerBinding.userImg2.setOnClickListener(this);
        headerBinding.userImg3.setOnClickListener(this);
        return headerBinding.getRoot();
    }

    /**
     * Fills the three header slots from dataListFront in rank order, with index 0 as first place.
     * Slots without an entry are cleared. Each slot's level image is set when the level text is
     * non-empty and cleared otherwise.
     */
    private void set123() {
        if (dataListFront.size() >= 1) {
            RankingBean rankingBean1 = dataListFront.get(0);
            MyUtil.setAvatarNew(this, rankingBean1.userPhoto, headerBinding.userImg1);
            headerBinding.userName1.setText(rankingBean1.userName);
            headerBinding.level1.setText(rankingBean1.level);
            if (!TextUtils.isEmpty(rankingBean1.level)) {
                headerBinding.levelImg1.setImageResource(MyUtil.getLevelImg(rankingBean1.level));
            } else {
                headerBinding.levelImg1.setImageResource(0);
            }
            headerBinding.exp1.setText("经验：" + MyUtil.formatNumber(rankingBean1.rankingScore));
        } else {
            headerBinding.userImg1.setImageResource(0);
            headerBinding.userName1.setText("");
            headerBinding.level1.setText("");
            headerBinding.levelImg1.setImageResource(0);
            headerBinding.exp1.setText("");
        }
        if (dataListFront.size() >= 2) {
            RankingBean rankingBean2 = dataListFront.get(1);
            MyUtil.setAvatarNew(this, rankingBean2.userPhoto, headerBinding.userImg2);
            headerBinding.userName2.setText(rankingBean2.userName);
            headerBinding.level2.setText(rankingBean2.level);
            if (!TextUtils.isEmpty(rankingBean2.level)) {
                headerBinding.levelImg2.setImageResource(MyUtil.getLevelImg(rankingBean2.level));
            } else {
                headerBinding.levelImg2.setImageResource(0);
            }
            headerBinding.exp2.setText("经验：" + MyUtil.formatNumber(rankingBean2.rankingScore));
        } else {
            headerBinding.userImg2.setImageResource(0);
            headerBinding.userName2.setText("");
            headerBinding.level2.setText("");
            headerBinding.levelImg2.setImageResource(0);
            headerBinding.exp2.setText("");
        }
        if (dataListFront.size() >= 3) {
            RankingBean rankingBean3 = dataListFront.get(2);
            MyUtil.setAvatarNew(this, rankingBean3.userPhoto, headerBinding.userImg3);
            headerBinding.userName3.setText(rankingBean3.userName);
            headerBinding.level3.setText(rankingBean3.level);
            if (!TextUtils.isEmpty(rankingBean3.level)) {
                headerBinding.levelImg3.setImageResource(MyUtil.getLevelImg(rankingBean3.level));
            } else {
                headerBinding.levelImg3.setImageResource(0);
            }
            headerBinding.exp3.setText("经验：" + MyUtil.formatNumber(rankingBean3.rankingScore));
        } else {
            headerBinding.userImg3.setImageResource(0);
            headerBinding.userName3.setText("");
            headerBinding.level3.setText("");
            headerBinding.levelImg3.setImageResource(0);
            headerBinding.exp3.setText("");
        }
    }

    /**
     * Fetches the user's own rank for the current type into the bottom bar. It runs independently
     * of the list request, so the two responses can arrive in either order. Errors only show a
     * toast and leave the earlier bar content as it was.
     */
    private void refreshRank() {
        // With userId 0 no request is sent and the bar is hidden. Nothing in this class shows it
        // again.
        if (userId == 0) {
            binding.bottomLayout.setVisibility(View.GONE);
            return;
        }
        HttpTask.getMyRanking(
                userId,
                type,
                new HttpTask.OnResponseListener<MeRankBean>() {
                    @Override
                    public void onSuccess(MeRankBean meRankBean) {
                        // Drops the response once the activity is no longer registered with
                        // ActivityCollector, so views of a finished screen are left alone.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyUtil.setAvatarNew(
                                RankingActivity.this,
                                meRankBean.userPhoto,
                                binding.meUserPhoto);
                        binding.meUserName.setText(meRankBean.userName);
                        binding.meUserScore.setText(
                                "经验：" + MyUtil.formatNumber(meRankBean.rankingScore));
                        binding.meUserLevel.setText(meRankBean.level);
                        if (!TextUtils.isEmpty(meRankBean.level)) {
                            binding.meUserLevelImg.setImageResource(
                                    MyUtil.getLevelImg(meRankBean.level));
                        }
                        // A ranking of 0 or below shows the no-rank text. A positive value such as
                        // 5 shows "第5名".
                        if (meRankBean.ranking <= 0) {
                            binding.meRankNum.setText("暂无排名");
                        } else {
                            binding.meRankNum.setText("第" + meRankBean.ranking + "名");
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(RankingActivity.this, errorMsg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(RankingActivity.this, msg);
                    }
                });
    }

    /**
     * Reloads page 1, with 20 entries, for the current type. Load-more is switched off first so a
     * scroll cannot ask for a later page while page 1 is being replaced. Only success turns it
     * back on, so after an error load-more stays off until a later refresh succeeds.
     */
    private void refreshRankList() {
        adapter.setEnableLoadMore(false);
        listRequestSeq++;
        HttpTask.getRankingList(
                type,
                1,
                20,
                new HttpTask.OnResponseListener<PageListBean<RankingBean>>() {
                    @Override
                    public void onSuccess(PageListBean<RankingBean> rankingBeanPageListBean) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // Re-enables the tabs that onClick disabled. Every callback of this
                        // request does so, which makes the list request, not refreshRank, the gate
                        // for the next tab change.
                        binding.select1.setClickable(true);
                        binding.select2.setClickable(true);
                        binding.select3.setClickable(true);
                        // The lists are cleared only on success. On error, the previously loaded
                        // rows are left in place.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (dataListFront.size() > 0) {
                            dataListFront.clear();
                        }
                        if (rankingBeanPageListBean != null) {
                            pageListBean = rankingBeanPageListBean;

                            // The first three entries go to the header, the rest to the list
                            if (rankingBeanPageListBean.list != null
                                    && rankingBeanPageListBean.list.size() > 0) {
                                // With a full 20-item page, entries 0 to 2 go to the header and
                                // entries 3 to 19, which is 17 rows, go to the list. A page of
                                // three or fewer entries fills only the header. An empty page
                                // takes the else branch: both lists stay empty and the empty
                                // view is set.
                                int frontCount = Math.min(3, rankingBeanPageListBean.list.size());
                                dataListFront.addAll(
                                        rankingBeanPageListBean.list.subList(0, frontCount));
                                dataList.addAll(
                                        rankingBeanPageListBean.list.subList(
                                                frontCount, rankingBeanPageListBean.list.size()));
                            } else {
                                adapter.setEmptyView(
                                        MyUtil.getMMDefaultEmptyView(
                                                RankingActivity.this, "当前无内容"));
                            }
                        } else {
                            adapter.setEmptyView(
                                    MyUtil.getMMDefaultEmptyView(RankingActivity.this, "当前无内容"));
                        }
                        // Runs after the split so the header reads the new top three.
                        set123();
                        // Hands dataList over again after it was cleared and refilled, so the
                        // adapter redraws with the new page.
                        adapter.setNewData(dataList);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // On success the loading helper's loading state is dismissed. The error
                        // callbacks switch it to its error state instead, and that state's retry
                        // reruns both requests.
                        loadingViewUtil.cancelLoadingDelay();
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.select1.setClickable(true);
                        binding.select2.setClickable(true);
                        binding.select3.setClickable(true);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        loadingViewUtil.loadErrorDelay();
                        adapter.setEnableLoadMore(false);
                        MyToast.showText(RankingActivity.this, errorMsg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.select1.setClickable(true);
                        binding.select2.setClickable(true);
                        binding.select3.setClickable(true);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        loadingViewUtil.loadErrorDelay();
                        adapter.setEnableLoadMore(false);
                        MyToast.showText(RankingActivity.this, msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // One dispatch for back, the three header avatars and the three tabs.
        int i = v.getId();
        if (i == R.id.actionbar_back) {
            finish();

        } else if (i == R.id.user_img_1) {
            // Each header avatar opens the profile of the matching top-three user. The size check
            // covers the time before the first successful page, empty pages and slots beyond the
            // last entry of a short page.
            if (dataListFront.size() >= 1) {
                MeHomePageActivity.startActivity(RankingActivity.this, dataListFront.get(0).userId);
            }

        } else if (i == R.id.user_img_2) {
            if (dataListFront.size() >= 2) {
                MeHomePageActivity.startActivity(RankingActivity.this, dataListFront.get(1).userId);
            }

        } else if (i == R.id.user_img_3) {
            if (dataListFront.size() >= 3) {
                MeHomePageActivity.startActivity(RankingActivity.this, dataListFront.get(2).userId);
            }

        } else if (i == R.id.select_1) {
            // Each tab branch restyles all three buttons so exactly one is highlighted. It then
            // hides emptyLayout, sets type, shows the spinner and disables the tabs until a list
            // response turns them back on, so a second tab change cannot overlap the first
            // request.
            binding.select1.setBgColor(resource.getColor(R.color.si_Background_3));
            binding.select1.setTextColor(resource.getColor(R.color.white));
            binding.select2.setBgColor(resource.getColor(R.color.transparent));
            binding.select2.setTextColor(resource.getColor(R.color.dark));
            binding.select3.setBgColor(resource.getColor(R.color.transparent));
            binding.select3.setTextColor(resource.getColor(R.color.dark));
            binding.emptyLayout.setVisibility(View.GONE);
            type = RANK_TYPE_ALL;
            // Any outcome of refreshRankList turns the spinner off again.
            binding.swipeRefreshLayout.setRefreshing(true);
            binding.select1.setClickable(false);
            binding.select2.setClickable(false);
            binding.select3.setClickable(false);
            refreshRank();
            refreshRankList();
        } else if (i == R.id.select_2) {
            binding.select1.setBgColor(resource.getColor(R.color.transparent));
            binding.select1.setTextColor(resource.getColor(R.color.dark));
            binding.select2.setBgColor(resource.getColor(R.color.si_Background_3));
            binding.select2.setTextColor(resource.getColor(R.color.white));
            binding.select3.setBgColor(resource.getColor(R.color.transparent));
            binding.select3.setTextColor(resource.getColor(R.color.dark));
            binding.emptyLayout.setVisibility(View.GONE);
            type = RANK_TYPE_MONTH;
            binding.swipeRefreshLayout.setRefreshing(true);
            binding.select1.setClickable(false);
            binding.select2.setClickable(false);
            binding.select3.setClickable(false);
            refreshRank();
            refreshRankList();
        } else if (i == R.id.select_3) {
            binding.select1.setBgColor(resource.getColor(R.color.transparent));
            binding.select1.setTextColor(resource.getColor(R.color.dark));
            binding.select2.setBgColor(resource.getColor(R.color.transparent));
            binding.select2.setTextColor(resource.getColor(R.color.dark));
            binding.select3.setBgColor(resource.getColor(R.color.si_Background_3));
            binding.select3.setTextColor(resource.getColor(R.color.white));
            binding.emptyLayout.setVisibility(View.GONE);
            type = RANK_TYPE_WEEK;
            binding.swipeRefreshLayout.setRefreshing(true);
            binding.select1.setClickable(false);
            binding.select2.setClickable(false);
            binding.select3.setClickable(false);
            refreshRank();
            refreshRankList();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the user's rank and page 1 for the current type, keeping
        // the selected tab.
        refreshRank();
        refreshRankList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only avatar clicks, registered in convert, open a profile, using the userId of the entry
        // at that position in dataList.
        if (view.getId() == R.id.user_img) {
            MeHomePageActivity.startActivity(RankingActivity.this, dataList.get(position).userId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next page of 20 for the current type from the cursor in pageListBean. With
        // no cursor yet, it just completes without a request. With hasNextPage false, it marks the
        // end so the adapter stops asking.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
        } else if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
        } else {
            final int requestSeq = listRequestSeq;
            HttpTask.getRankingList(
                    type,
                    pageListBean.nextPage,
                    20,
                    new HttpTask.OnResponseListener<PageListBean<RankingBean>>() {
                        @Override
                        public void onSuccess(PageListBean<RankingBean> rankingBeanPageListBean) {
                            if (!ActivityCollector.isActivityExist(nowClass)
                                    || requestSeq != listRequestSeq) {
                                return;
                            }
                            if (rankingBeanPageListBean != null) {
                                // The new response replaces the cursor, so the next call asks for
                                // this response's nextPage.
                                pageListBean = rankingBeanPageListBean;
                                if (rankingBeanPageListBean.list != null
                                        && rankingBeanPageListBean.list.size() > 0) {
                                    // Later pages are not split like page 1. Their rows follow the
                                    // existing ones, and convert keeps numbering them from the
                                    // adapter position.
                                    adapter.addData(rankingBeanPageListBean.list);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty or null page ends loading even though the previous
                                    // cursor reported another page.
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                adapter.loadMoreEnd();
                            }
                            // Every outcome of a load-more request re-enables pull-to-refresh.
                            binding.swipeRefreshLayout.setEnabled(true);
                        }

                        @Override
                        public void onError(Throwable e, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)
                                    || requestSeq != listRequestSeq) {
                                return;
                            }
                            binding.swipeRefreshLayout.setEnabled(true);
                            // pageListBean is left unchanged here, so a retried load asks for the
                            // same nextPage.
                            adapter.loadMoreFail();
                            MyToast.showText(RankingActivity.this, errorMsg);
                        }

                        @Override
                        public void onFailure(int status, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)
                                    || requestSeq != listRequestSeq) {
                                return;
                            }
                            binding.swipeRefreshLayout.setEnabled(true);
                            adapter.loadMoreFail();
                            MyToast.showText(RankingActivity.this, msg);
                        }
                    });
        }
    }

    /**
     * Binds one item_rank_new row per entry in the adapter's data. The header takes adapter
     * position 0, so the first row is at position 1 and shows rank 4.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {

        public RecyclerAdapter(List<RankingBean> data) {
            super(R.layout.item_rank_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankingBean item) {
            // Adapter position includes the header, so list items start at rank 4
            helper.setText(R.id.rank_num, helper.getAdapterPosition() + 3 + "");
            helper.setText(R.id.user_name, item.userName);
            helper.setText(R.id.user_level, item.level);
            if (!TextUtils.isEmpty(item.level)) {
                helper.setImageResource(R.id.user_level_img, MyUtil.getLevelImg(item.level));
            } else {
                helper.setImageResource(R.id.user_level_img, 0);
            }
            helper.setText(R.id.user_score, "经验：" + MyUtil.formatNumber(item.rankingScore));
            // Registers the avatar so its clicks reach onItemChildClick in the activity.
            helper.addOnClickListener(R.id.user_img);
            ImageView userImg = helper.getView(R.id.user_img);
            // Rows load avatars with MyUtil.setAvatar, while the header and the bottom bar use
            // setAvatarNew.
            MyUtil.setAvatar(mContext, item.userPhoto, userImg);
        }
    }
}
