/*
 * Shows the user's pending withdrawal requests as a paged list grouped by month, with each row's
 * status. onCreateView inflates the layout, sets up the RecyclerView and calls refreshData, which
 * loads the first page with a cursor of 0 into dataList. onLoadMoreRequested then requests later
 * pages, passing lastWithdrawId as the cursor. setScrollPosition reads the same dataList the
 * adapter displays to keep the pinned yearMonth label on the top visible row's month.
 * RecyclerAdapter shows a month heading in a row only when its month differs from the previous
 * row's.
 */
package com.mirozo.app.referee.me.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.referee.me.bean.WithdrawBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IncomeApplyingFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private View fragmentView;
    private RecyclerView recyclerView;
    private TextView yearMonth;

    private RecyclerAdapter recyclerAdapter;
    /**
     * This list object is shared with the adapter through its constructor and setNewData, so
     * positions from the layout manager index straight into it.
     */
    private List<WithdrawBean> dataList = new ArrayList<>();
    private LinearLayoutManager recyclerManager;

    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Cursor for the next page: withdrawId of the last item in the latest non-empty response; 0
     * before any page has loaded.
     */
    private int lastWithdrawId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.recyclerview_with_date, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        // The pinned label sits outside the list; each row also has its own year_month view, set
        // in convert.
        yearMonth = fragmentView.findViewById(R.id.year_month);
        initRecyclerView();
        // Loading starts as soon as the view exists; the callbacks guard with getActivity()
        // because they may fire after the fragment is detached.
        refreshData();
        return fragmentView;
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(recyclerManager);
        recyclerAdapter = new RecyclerAdapter(dataList);
        // Spaces rows 1 dp apart with a transparent divider; the header count is taken right after
        // construction, before any header is added.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getContext(), 1),
                resource.getColor(R.color.transparent), recyclerAdapter.getHeaderLayoutCount(), true));
        // Connects the adapter's load-more footer to onLoadMoreRequested on this fragment.
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Called on each scroll step so the pinned label tracks the first visible row.
                setScrollPosition();
            }
        });
    }

    // Keeps the sticky year/month header in sync with the first visible item
    private void setScrollPosition() {

        // An empty list has no row to read, so the label is left alone.
        if (dataList.size() == 0) {
            return;
        }

        int firstPos = recyclerManager.findFirstVisibleItemPosition();
        // The load-more footer sits past the last data row and has no entry to read.
        if (firstPos >= dataList.size()) {
            return;
        }

        // Converts the top visible row's createTime, read as yyyy-MM-dd, into the year-month label
        // text.
        String monthNow = MyUtil.changeDateFormat(dataList.get(firstPos).createTime, "yyyy-MM-dd", "yyyy年MM月");

        // When the first row is on top the label is set unconditionally.
        if (firstPos == 0) {
            yearMonth.setText(monthNow);
        } else if (dataList.size() == 1) {
            String monthUp = MyUtil.changeDateFormat(dataList.get(firstPos - 1).createTime, "yyyy-MM-dd", "yyyy年MM月");
            if (!TextUtils.equals(monthUp, monthNow)) {
                yearMonth.setText(monthNow);
            }
        } else if (dataList.size() > 1) {
            String monthUp = MyUtil.changeDateFormat(dataList.get(firstPos - 1).createTime, "yyyy-MM-dd", "yyyy年MM月");
            String monthDown = firstPos + 1 < dataList.size()
                    ? MyUtil.changeDateFormat(dataList.get(firstPos + 1).createTime, "yyyy-MM-dd", "yyyy年MM月") : null;

            // Away from the top the label is rewritten only at a month boundary; e.g. rows 7, 8, 9
            // in months M1, M1, M2 with row 8 on top: monthDown is M2, so the label is set to M1,
            // while rows with matching neighbours on both sides skip the update.
            if (!TextUtils.equals(monthUp, monthNow) || !TextUtils.equals(monthDown, monthNow)) {
                yearMonth.setText(monthNow);
            }
        }
    }

    public void refreshData() {
        recyclerAdapter.setEnableLoadMore(false);
        // First-page request: 1 is passed here and in onLoadMoreRequested so every page comes from
        // the same query, and 0 occupies the cursor slot that load-more fills with lastWithdrawId.
        RetrofitHttpTask.getHistoryWithdraw(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getClubId(), sharePreferenceUtil.getToken(),
                1, 0, new RetrofitHttpTask.OnResponseListener<List<WithdrawBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawBean> data) {
                        // Skips the update when the fragment is no longer attached, because the
                        // views and context may no longer exist.
                        if (getActivity() == null) {
                            return;
                        }

                        // The list is cleared in place so the adapter and setScrollPosition keep
                        // sharing one object.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }

                        if (data != null && data.size() > 0) {
                            dataList.addAll(data);
                            // E.g. when the page's last item has withdrawId 120, the next
                            // load-more request sends 120.
                            lastWithdrawId = data.get(data.size() - 1).withdrawId;
                            yearMonth.setVisibility(View.VISIBLE);
                        } else {
                            // With no records the pinned label is hidden and the adapter shows the
                            // view from getEmptyView.
                            yearMonth.setVisibility(View.GONE);
                            recyclerAdapter.setEmptyView(getEmptyView());
                        }

                        recyclerAdapter.setNewData(dataList);
                        // Load-more is switched on again whatever the refresh outcome, so later
                        // pages can still be requested.
                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable e, String info) {
                        if (getActivity() == null) {
                            return;
                        }

                        recyclerAdapter.setEnableLoadMore(true);
                        MyToast.showText(getContext(), info);
                    }

                    @Override
                    public void onFailure(int what, String error) {
                        if (getActivity() == null) {
                            return;
                        }

                        recyclerAdapter.setEnableLoadMore(true);
                        MyToast.showText(getContext(), error);
                    }
                });
    }

    /**
     * Builds the empty-state message: a 16sp TextView padded 10 dp on each side.
     */
    private View getEmptyView() {
        TextView textView = new TextView(getContext());
        textView.setPadding(MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 10),
                MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 10));
        textView.setTextColor(resource.getColor(R.color.colorNewText1));
        textView.setTextSize(16);
        textView.setText("当前没有审核中的记录");
        return textView;
    }

    @Override
    public void onLoadMoreRequested() {

        RetrofitHttpTask.getHistoryWithdraw(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getClubId(), sharePreferenceUtil.getToken(),
                1, lastWithdrawId, new RetrofitHttpTask.OnResponseListener<List<WithdrawBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawBean> data) {
                        if (getActivity() == null) {
                            return;
                        }

                        // Appends a non-empty page and advances the cursor; a null or empty page
                        // calls loadMoreEnd so the adapter stops asking for more.
                        if (data != null && data.size() > 0) {
                            lastWithdrawId = data.get(data.size() - 1).withdrawId;
                            recyclerAdapter.addData(data);
                            recyclerAdapter.loadMoreComplete();
                        } else {
                            recyclerAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e, String info) {
                        if (getActivity() == null) {
                            return;
                        }

                        // Reports the failure to the adapter; the cursor is unchanged, so a retry
                        // requests the same page again.
                        recyclerAdapter.loadMoreFail();
                        MyToast.showText(getContext(), info);
                    }

                    @Override
                    public void onFailure(int what, String error) {
                        if (getActivity() == null) {
                            return;
                        }

                        recyclerAdapter.loadMoreFail();
                        MyToast.showText(getContext(), error);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * Binds WithdrawBean rows to item_apply_income_ing; month headings depend on getData() being
     * in display order, as each row is compared with its predecessor.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<WithdrawBean, BaseViewHolder> {

        public RecyclerAdapter(@Nullable List<WithdrawBean> data) {
            super(R.layout.item_apply_income_ing, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, WithdrawBean item) {

            String yearMonthNew = MyUtil.changeDateFormat(item.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月");

            // With this library setGone(id, true) shows the view, so the first row always carries
            // its month heading.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.year_month, true);
                helper.setText(R.id.year_month, yearMonthNew);
            } else {
                String yearMonthOld = MyUtil.changeDateFormat(getData().get(helper.getAdapterPosition() - 1).createTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月");
                // Rows sharing the previous row's month hide the heading; e.g. months M1, M2, M2
                // put headings on rows 0 and 1 only.
                if (TextUtils.equals(yearMonthOld, yearMonthNew)) {
                    helper.setGone(R.id.year_month, false);
                } else {
                    helper.setGone(R.id.year_month, true);
                    helper.setText(R.id.year_month, yearMonthNew);
                }
            }

            helper.setText(R.id.apply_coin, resource.getString(R.string.apply_withdraw_rmb) + " ￥" + item.rmb);
            // Unlike the withdrawn list, the time shown here is the request's createTime.
            helper.setText(R.id.apply_time, resource.getString(R.string.apply_time) + ": " + item.createTime);
            // Status text depends on payTime: null or empty shows the waiting message, any other
            // value shows the success message.
            if (TextUtils.isEmpty(item.payTime)) {
                helper.setText(R.id.apply_msg, getString(R.string.apply_withdraw_wait));
            } else {
                helper.setText(R.id.apply_msg, getString(R.string.withdraw_success));
            }
        }
    }
}
