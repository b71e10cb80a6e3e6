/*
 * Runs the withdrawal screen: a header where the user sees the withdrawable balance and enters an
 * amount, above a list of past withdrawal requests that supports pull-to-refresh and paged
 * loading. refreshData fires two independent requests, one for the club details and one for the
 * first history page. The club details set clubBean, which the header buttons need before they do
 * anything. lastWithdrawId is shared between the first page and load more as the paging cursor. A
 * successful apply calls refreshData again, and every network callback returns early when
 * ActivityCollector.isActivityExist(nowClass) is false.
 */
package com.mirozo.app.referee.me.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.referee.me.bean.WithdrawBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class IncomeHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private RecyclerAdapter recyclerAdapter;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Backing list handed to the adapter once; a refresh clears and refills this same list rather
     * than replacing it.
     */
    private List<WithdrawBean> dataList = new ArrayList<>();
    /**
     * withdrawId of the last item received so far, sent as the cursor on the next load more; it
     * stays 0 until a page with items arrives.
     */
    private int lastWithdrawId;
    private SwipeRefreshLayout swipeRefreshLayout;
    private WaitDialogUtil waitDialogUtil;
    private View headerView;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private EditText income;
    private TextView allApply;
    private RoundTextView apply;
    private TextView usablePrice;
    /**
     * Stays null until the club detail request succeeds; the all_apply and apply clicks do nothing
     * while it is null.
     */
    private ClubBean clubBean;
    private LoadingViewUtil loadingViewUtil;

    /**
     * Views must be bound by initView and initRecyclerView before refreshData runs, because its
     * callbacks write to usablePrice, swipeRefreshLayout and recyclerAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(IncomeHistoryActivity.this);
        waitDialogUtil = new WaitDialogUtil(IncomeHistoryActivity.this);
        // The error view shown by loadError has no retry here; clicking it closes the screen.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                finish();
            }
        });
        initView();
        initRecyclerView();
        // Shows the spinner for the first load; the history callbacks of refreshData turn it off
        // on every outcome.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run even if onCreate did not reach the assignment.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText(resource.getString(R.string.apply_withdraw));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
    }


    //初始化列表
    private void initRecyclerView() {

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerAdapter = new RecyclerAdapter(dataList);
        // The header count is read before addHeaderView below, so it reflects the adapter without
        // the header.
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 1), resource.getColor(R.color.transparent), recyclerAdapter.getHeaderLayoutCount(), true));

        recyclerAdapter.addHeaderView(getHeaderView());
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the user scrolls to
        // the end.
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerAdapter.setOnItemClickListener(this);

        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Inflates the header only on the first call and caches it together with its child views;
     * later calls return the same view. The amount field and the buttons are only usable after
     * this has run.
     */
    public View getHeaderView() {
        if (headerView == null) {
            //创建头布局
            headerView = getLayoutInflater().inflate(R.layout.apply_income_header, null);
            income = headerView.findViewById(R.id.income);
            apply = headerView.findViewById(R.id.apply);
            usablePrice = headerView.findViewById(R.id.usable_price);
            allApply = headerView.findViewById(R.id.all_apply);

            allApply.setOnClickListener(this);
            apply.setOnClickListener(this);
        }
        return headerView;
    }

    /**
     * The two requests are not ordered, so the balance and the list can arrive in either order.
     * Only a failure of the club detail request switches to the error view; a history failure just
     * shows a toast.
     */
    public void refreshData() {
        recyclerAdapter.setEnableLoadMore(false);

        RetrofitHttpTask.getClubDetail(sharePreferenceUtil.getUserId(),
                sharePreferenceUtil.getToken(),
                sharePreferenceUtil.getClubId(), new RetrofitHttpTask.OnResponseListener<ClubBean>() {
                    @Override
                    public void onSuccess(ClubBean result) {
                        //判断activity是否存活
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        clubBean = result;
                        // The withdrawable balance is rmb minus lockRmb, e.g. rmb 100 and lockRmb
                        // 30 show "可提余额70".
                        usablePrice.setText("可提余额" + (result.rmb - result.lockRmb));
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        //判断activity是否存活
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(IncomeHistoryActivity.this, msg);
                        loadingViewUtil.loadError();
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        //判断activity是否存活
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(IncomeHistoryActivity.this, msg);
                        loadingViewUtil.loadError();
                    }
                });

        // The last argument 0, where load more sends lastWithdrawId, asks for the first page.
        RetrofitHttpTask.getHistoryWithdraw(SharePreferenceUtil.getInstance(this).getUserId(),
                SharePreferenceUtil.getInstance(this).getClubId(),
                SharePreferenceUtil.getInstance(this).getToken(),
                0,
                0, new RetrofitHttpTask.OnResponseListener<List<WithdrawBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawBean> list) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // The old rows are dropped only once the new page has arrived, so the list
                        // stays filled while the refresh is running.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            // For example, a page whose last item has withdrawId 48 stores 48, and
                            // the next load more sends 48. An empty page leaves the old cursor in
                            // place.
                            dataList.addAll(list);
                            //保存最后一条id供加载更多
                            lastWithdrawId = list.get(list.size() - 1).withdrawId;
                        }
                        //刷新adapter数据
                        recyclerAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        // Load more is switched back on in every outcome, so a failed refresh does
                        // not leave paging stuck.
                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                        MyToast.showText(IncomeHistoryActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                        MyToast.showText(IncomeHistoryActivity.this, msg);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * A pull-to-refresh reloads both the balance and the first history page.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.all_apply:
                //俱乐部信息未加载时不处理
                if (clubBean == null) {
                    return;
                }
                // Fills the amount field with the same rmb minus lockRmb figure that the header
                // shows.
                income.setText(String.valueOf(clubBean.rmb - clubBean.lockRmb));
                break;
            case R.id.apply:
                //申请
                if (TextUtils.isEmpty(income.getText().toString())) {
                    MyToast.showText(IncomeHistoryActivity.this, resource.getString(R.string.apply_withdraw_rmb_warn));
                    return;
                }
                if (clubBean == null) {
                    return;
                }
                // Only an amount strictly above the balance is rejected. With a balance of 70,
                // "80" shows "金额不能大于70" and sends nothing, while "70" goes through.
                double amount;
                try {
                    amount = Double.valueOf(income.getText().toString());
                } catch (NumberFormatException e) {
                    MyToast.showText(IncomeHistoryActivity.this, resource.getString(R.string.apply_withdraw_rmb_warn));
                    return;
                }
                if (amount > clubBean.rmb - clubBean.lockRmb) {
                    MyToast.showText(IncomeHistoryActivity.this, "金额不能大于" + (clubBean.rmb - clubBean.lockRmb));
                    return;
                }
                // The wait dialog blocks further input until one of the three callbacks cancels
                // it.
                waitDialogUtil.showProgressDialog("");
                // The amount is sent as the raw text the user typed, not as the parsed double used
                // in the check above.
                RetrofitHttpTask.applyWithdraw(SharePreferenceUtil.getInstance(this).getClubId(),
                        SharePreferenceUtil.getInstance(this).getUserId(),
                        SharePreferenceUtil.getInstance(this).getToken(),
                        income.getText().toString(),
                        new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean result) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                waitDialogUtil.cancelDialog();
                                // Reloading after success refreshes the balance and brings the new
                                // request into the list.
                                refreshData();
                                MyToast.showLongText(IncomeHistoryActivity.this, resource.getString(R.string.apply_withdraw_success));
                            }

                            @Override
                            public void onError(Throwable e, String msg) {
                                //判断activity是否存活
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                waitDialogUtil.cancelDialog();
                                MyToast.showLongText(IncomeHistoryActivity.this, msg);
                            }

                            @Override
                            public void onFailure(int status, String msg) {
                                //判断activity是否存活
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                waitDialogUtil.cancelDialog();
                                MyToast.showLongText(IncomeHistoryActivity.this, msg);
                            }
                        });
                break;
            default:
                break;
        }
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot clear dataList in
        // the middle of an append. Every callback path switches it back on, apart from the early
        // return when the activity is no longer present.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getHistoryWithdraw(SharePreferenceUtil.getInstance(this).getUserId(),
                SharePreferenceUtil.getInstance(this).getClubId(),
                SharePreferenceUtil.getInstance(this).getToken(),
                0,
                lastWithdrawId, new RetrofitHttpTask.OnResponseListener<List<WithdrawBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawBean> list) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // A non-empty page is appended and moves the cursor forward. A null or
                        // empty page calls loadMoreEnd, which ends paging until the next refresh
                        // switches load more on again.
                        if (list != null && list.size() > 0) {
                            //保存最后一条id供加载更多
                            lastWithdrawId = list.get(list.size() - 1).withdrawId;
                            recyclerAdapter.addData(list);
                            recyclerAdapter.loadMoreComplete();
                        } else {
                            recyclerAdapter.loadMoreEnd();
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        //判断activity是否存活
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        // loadMoreFail leaves the load more footer in its failed state so the user
                        // can trigger the request again.
                        recyclerAdapter.loadMoreFail();
                        MyToast.showText(IncomeHistoryActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        //判断activity是否存活
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        recyclerAdapter.loadMoreFail();
                        MyToast.showText(IncomeHistoryActivity.this, msg);
                    }
                });
    }

    /**
     * Binds each WithdrawBean to an item_apply_income row: the amount, the creation time and a
     * status line.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<WithdrawBean, BaseViewHolder> {
        public RecyclerAdapter(List<WithdrawBean> data) {
            super(R.layout.item_apply_income, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final WithdrawBean item) {
            // The amount gets a "￥" prefix after the label, e.g. rmb 50 shows the label followed
            // by " ￥50".
            helper.setText(R.id.apply_coin, resource.getString(R.string.apply_withdraw_rmb) + " ￥" + item.rmb);
            helper.setText(R.id.apply_time, resource.getString(R.string.apply_time) + ": " + item.createTime);
            // The status depends only on payTime: while it is empty the row shows the waiting
            // text, and once it is set the row shows the success text.
            if (TextUtils.isEmpty(item.payTime)) {
                helper.setText(R.id.apply_msg, getString(R.string.apply_withdraw_wait));
            } else {
                helper.setText(R.id.apply_msg, getString(R.string.withdraw_success));
            }
        }
    }

}
