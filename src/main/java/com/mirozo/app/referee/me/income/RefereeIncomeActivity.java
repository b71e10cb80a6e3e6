/*
 * Shows a referee's income screen: the club balance in a header and a paged list of
 * balance-history rows grouped under month labels. refreshData fires two independent requests, one
 * for the club detail (balance) and one for the first history page, and each callback stops the
 * swipe spinner on its own. Further pages come from onLoadMoreRequested, which passes the
 * historyId of the last loaded row as a cursor kept in lastOrderId. Pull-to-refresh is enabled
 * only while the app bar is fully expanded and the list's first row is fully visible, tracked by
 * two flags set from separate scroll listeners. A pinned year/month label outside the list follows
 * the first visible row, while each row draws its own month label when its month differs from the
 * row above.
 */
package com.mirozo.app.referee.me.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.referee.me.bean.IncomeBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class RefereeIncomeActivity extends BaseImmersiveActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private LinearLayout actionBar;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarRight;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager recyclerManager;
    private LoadingViewUtil loadingViewUtil;
    private AppBarLayout appBarLayout;
    /**
     * isCanRefresh is true while the app bar is fully expanded and isRecyclerRefresh while the
     * first list row is fully visible; each listener enables the swipe layout only when the
     * other's flag is also set.
     */
    private boolean isCanRefresh,isRecyclerRefresh;
    private TextView income;
    private TextView applyWithdraw;
    private TextView yearMonth;
    private ClubBean clubBean;
    private OrderRecyclerAdapter orderAdapter;
    /**
     * Backing list handed to the adapter; refreshData replaces its contents and setScrollPosition
     * reads it by position, so it must stay in step with what the adapter shows.
     */
    private List<IncomeBean> dataList = new ArrayList<>();
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Paging cursor: the historyId of the last row loaded so far, sent with each load-more request
     * and advanced only when a page returns rows.
     */
    private int lastOrderId;
    /**
     * True while refreshData's first-page history request is in flight.
     */
    private boolean isLoadingFirstPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referee_income);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        initView();
        initRecyclerView();
        // Runs after both init methods because the callbacks touch views and the adapter they
        // create.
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
        actionBar = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionBar);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        actionBar.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        actionbarRight.setOnClickListener(this);
        actionbarTitle.setOnClickListener(this);
        appBarLayout = findViewById(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A verticalOffset of 0 means the bar is fully expanded; collapsing gives negative
                // values.
                if (verticalOffset >= 0) {
                    isCanRefresh = true;
                    if (isRecyclerRefresh) swipeRefreshLayout.setEnabled(true);
                } else {
                    // Swipe is not disabled while a refresh is running, so the spinner of an
                    // in-progress refresh is not cut off mid-way.
                    if (!swipeRefreshLayout.isRefreshing()) {
                        isCanRefresh = false;
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });
        income = findViewById(R.id.income);
        applyWithdraw = findViewById(R.id.apply_withdraw);
        applyWithdraw.setOnClickListener(this);
        yearMonth = findViewById(R.id.year_month);
        // The error view's retry reruns the whole refreshData, both requests.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerManager);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The pinned label starts visible and is hidden only when the first page comes back empty.
        yearMonth.setVisibility(View.VISIBLE);
        orderAdapter = new OrderRecyclerAdapter(dataList);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Lets the empty view appear alongside any header instead of replacing it.
        orderAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(orderAdapter);
        VerticalItemDecoration itemDecoration = new VerticalItemDecoration(
                MyUtil.dip2px(this, 1),
                resource.getColor(R.color.colorStroke),
                0,
                false,
                MyUtil.dip2px(this, 65),
                MyUtil.dip2px(this, 15));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 fully visible means the list is scrolled to its top, the only place
                // pull-to-refresh may start.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                MyUtil.DLog("fafasdasca", position + "");
                if (position == 0) {
                    isRecyclerRefresh = true;
                    if (isCanRefresh) swipeRefreshLayout.setEnabled(true);
                } else {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        isRecyclerRefresh = false;
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
                // Runs on every scroll callback, so the pinned month label is recomputed
                // continuously while scrolling.
                setScrollPosition();
            }
        });
    }

    // Updates the pinned year/month label to match the first visible item.
    private void setScrollPosition() {
        // With no rows there is no date to show, and the lookups below would index an empty list.
        if (dataList.size() == 0)
            return;
        int firstVisiblePosition = recyclerManager.findFirstVisibleItemPosition();
        // The load-more footer sits past the last data row and has no entry to read.
        if (firstVisiblePosition >= dataList.size())
            return;
        // Converts the row's createTime from yyyy-MM-dd into a year-month label in the yyyy年MM月
        // pattern, the same conversion the adapter uses for its row labels, so the two can be
        // compared by text.
        String lastTime = MyUtil.changeDateFormat(dataList.get(firstVisiblePosition).createTime, "yyyy-MM-dd", "yyyy年MM月");
        // At the top the label always takes the first row's month; further down it is rewritten
        // only when a neighbouring row lies in a different month, so it changes as a month
        // boundary scrolls past.
        if (firstVisiblePosition == 0) {
            yearMonth.setText(lastTime);
        } else if (dataList.size() == 1) {
            String nextTime = MyUtil.changeDateFormat(dataList.get(firstVisiblePosition - 1).createTime, "yyyy-MM-dd", "yyyy年MM月");
            if (!TextUtils.equals(nextTime, lastTime)) {
                yearMonth.setText(lastTime);
            }
        } else if (dataList.size() > 1) {
            String nextTestRecordDate = MyUtil.changeDateFormat(dataList.get(firstVisiblePosition - 1).createTime, "yyyy-MM-dd", "yyyy年MM月");
            String lastTestRecordDate = firstVisiblePosition + 1 < dataList.size()
                    ? MyUtil.changeDateFormat(dataList.get(firstVisiblePosition + 1).createTime, "yyyy-MM-dd", "yyyy年MM月")
                    : lastTime;
            if (!TextUtils.equals(nextTestRecordDate, lastTime) || !TextUtils.equals(lastTestRecordDate, lastTime))
                yearMonth.setText(lastTime);
        }
    }

    public void refreshData() {
        isLoadingFirstPage = true;
        // The two requests run concurrently with no ordering between them; whichever finishes last
        // leaves the final spinner and load-more state.
        RetrofitHttpTask.getClubDetail(sharePreferenceUtil.getUserId(),
                sharePreferenceUtil.getToken(),
                sharePreferenceUtil.getClubId(),
                new RetrofitHttpTask.OnResponseListener<ClubBean>() {
                    @Override
                    public void onSuccess(ClubBean bean) {
                        // Returns early unless ActivityCollector still reports nowClass, so late
                        // responses do not touch views of a screen that is gone.
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        clubBean = bean;
                        income.setText(clubBean.rmb + "");
                        // Only this success dismisses the loading view; both failure paths switch
                        // it to the error state, whose retry calls refreshData again.
                        loadingViewUtil.cancelLoadingDelay();
                        swipeRefreshLayout.setRefreshing(false);
                        // Re-enables load-more here as well as in the list callbacks, since either
                        // request may finish last.
                        orderAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable throwable, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        MyToast.showText(RefereeIncomeActivity.this, msg);
                        loadingViewUtil.loadError();
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        MyToast.showText(RefereeIncomeActivity.this, msg);
                        loadingViewUtil.loadError();
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                    }
                });
        RetrofitHttpTask.getClubBalanceHistory(sharePreferenceUtil.getUserId(),
                sharePreferenceUtil.getToken(), 0, new RetrofitHttpTask.OnResponseListener<List<IncomeBean>>() {
                    @Override
                    public void onSuccess(List<IncomeBean> incomes) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        // Clears before adding so a pull-to-refresh replaces the old rows instead
                        // of appending duplicates.
                        isLoadingFirstPage = false;
                        if (dataList.size() > 0) dataList.clear();
                        if (incomes != null && incomes.size() > 0) {
                            dataList.addAll(incomes);
                            // Resets the cursor to the last row of the fresh first page, so later
                            // pages continue from here rather than from an older position.
                            lastOrderId = incomes.get(incomes.size() - 1).historyId;
                            yearMonth.setVisibility(View.VISIBLE);
                        } else {
                            // An empty first page shows the text view from getEmptyView and hides
                            // the pinned month label, since there is no month to show.
                            orderAdapter.setEmptyView(getEmptyView());
                            yearMonth.setVisibility(View.GONE);
                        }
                        // The adapter is given the same dataList object it was built with, and
                        // this call redraws all rows from it.
                        orderAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable throwable, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        // On failure the existing rows stay on screen; only the spinner and
                        // load-more state are reset.
                        isLoadingFirstPage = false;
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                        MyToast.showText(RefereeIncomeActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        isLoadingFirstPage = false;
                        swipeRefreshLayout.setRefreshing(false);
                        orderAdapter.setEnableLoadMore(true);
                        MyToast.showText(RefereeIncomeActivity.this, msg);
                    }
                });
    }

    /**
     * Builds the padded text view shown as the adapter's empty view when the first history page
     * has no rows.
     */
    private View getEmptyView() {
        TextView tv = new TextView(this);
        tv.setPadding(MyUtil.dip2px(this, 10),
                MyUtil.dip2px(this, 10),
                MyUtil.dip2px(this, 10),
                MyUtil.dip2px(this, 10));
        tv.setTextColor(resource.getColor(R.color.colorNewText1));
        tv.setTextSize(16);
        tv.setText("当前没有交易记录");
        return tv;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.apply_withdraw:
                ActivityStartUtil.startActivity(this, IncomeApplyActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // While the first page is reloading, load-more waits: the footer goes back to its retry
        // state, and a first page that arrives resets it.
        if (isLoadingFirstPage) {
            orderAdapter.loadMoreFail();
            return;
        }
        // Swipe is switched off while a page loads so a pull-to-refresh cannot clear dataList
        // under an in-flight append; every callback below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getClubBalanceHistory(sharePreferenceUtil.getUserId(),
                sharePreferenceUtil.getToken(),
                lastOrderId,
                new RetrofitHttpTask.OnResponseListener<List<IncomeBean>>() {
                    @Override
                    public void onSuccess(List<IncomeBean> incomes) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        if (incomes != null && incomes.size() > 0) {
                            // addData appends to the adapter's list and loadMoreComplete lets the
                            // footer trigger the next page.
                            orderAdapter.addData(incomes);
                            orderAdapter.loadMoreComplete();
                            lastOrderId = incomes.get(incomes.size() - 1).historyId;
                        } else {
                            // An empty page ends paging: the footer shows its end state and
                            // lastOrderId keeps its old value.
                            orderAdapter.loadMoreEnd();
                        }
                        // Swipe is re-enabled here whatever the scroll listeners' flags are; the
                        // next scroll event recomputes them.
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable throwable, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        // loadMoreFail lets the footer retry, and the retry sends the unchanged
                        // lastOrderId, asking again for the same page.
                        orderAdapter.loadMoreFail();
                        MyToast.showText(RefereeIncomeActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        orderAdapter.loadMoreFail();
                        MyToast.showText(RefereeIncomeActivity.this, msg);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Binds one history row per IncomeBean from layout item_referee_income, including an in-row
     * month label that is shown only at the start of each month group.
     */
    private class OrderRecyclerAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {
        public OrderRecyclerAdapter(@Nullable List<IncomeBean> data) {
            super(R.layout.item_referee_income, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeBean item) {
            String nowTime = MyUtil.changeDateFormat(item.createTime, "yyyy-MM-dd", "yyyy年MM月");
            // The first row always shows its month; any later row shows it only when its month
            // text differs from the row above. For rows from months A, A, B, the labels are shown,
            // hidden and shown.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.year_month, true);
                helper.setText(R.id.year_month, nowTime);
            } else {
                // Reads the previous row from the adapter's own data, so the comparison always
                // matches the rows currently displayed.
                String nextTime = MyUtil.changeDateFormat(getData().get(helper.getAdapterPosition() - 1).createTime, "yyyy-MM-dd", "yyyy年MM月");
                if (TextUtils.equals(nextTime, nowTime)) {
                    helper.setGone(R.id.year_month, false);
                } else {
                    helper.setGone(R.id.year_month, true);
                    helper.setText(R.id.year_month, nowTime);
                }
            }
            // Time and type strings are shown as the server sent them; only the month labels are
            // reformatted.
            helper.setText(R.id.pay_time, item.createTime);
            helper.setText(R.id.pay_way, item.type);
            // Only order types 4 and 6 set the price text, both with the same rule; rows of any
            // other type get an empty price text.
            switch (item.orderTypeId) {
                case 4:
                    // A positive unSettleChange wins; for example unSettleChange 30 shows "+30".
                    // Otherwise a zero balanceChange shows the size of unSettleChange with a minus
                    // sign in front, and a non-zero one shows balanceChange, so unSettleChange 0 with
                    // balanceChange 15 shows "+15".
                    if (item.unSettleChange > 0) {
                        helper.setText(R.id.price, "+" + item.unSettleChange);
                    } else {
                        if (item.balanceChange == 0) {
                            helper.setText(R.id.price, "-" + Math.abs(item.unSettleChange));
                        } else {
                            helper.setText(R.id.price, "+" + item.balanceChange);
                        }
                    }
                    break;
                case 6:
                    // Same price rule as type 4: a positive unSettleChange shows "+" and that
                    // value, then a zero balanceChange falls back to "-" followed by the size of
                    // unSettleChange, else "+" and balanceChange.
                    if (item.unSettleChange > 0) {
                        helper.setText(R.id.price, "+" + item.unSettleChange);
                    } else {
                        if (item.balanceChange == 0) {
                            helper.setText(R.id.price, "-" + Math.abs(item.unSettleChange));
                        } else {
                            helper.setText(R.id.price, "+" + item.balanceChange);
                        }
                    }
                    break;
                default:
                    helper.setText(R.id.price, "");
                    break;
            }
        }
    }
}
