/*
 * Shows a user's withdrawal history as a paged list grouped by month. onCreateView inflates the
 * layout, builds the RecyclerView and at once calls refreshData, which fetches the first page with
 * a cursor of 0 and replaces dataList. onLoadMoreRequested then fetches each following page, using
 * lastWithdrawId as the cursor. dataList is the list handed to RecyclerAdapter and is also read by
 * setScrollPosition, which updates the pinned yearMonth label on every scroll. RecyclerAdapter
 * puts a month heading inside a row only where that row's month differs from the row above.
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

public class IncomeApplyedFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private View fragmentView;
    private RecyclerView recyclerView;
    private TextView yearMonth;

    private RecyclerAdapter recyclerAdapter;
    /**
     * The same list instance goes to the adapter's constructor and to setNewData, so scroll-time
     * lookups by position index into the rows being shown.
     */
    private List<WithdrawBean> dataList = new ArrayList<>();
    private LinearLayoutManager recyclerManager;

    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Paging cursor: the withdrawId of the last item of the most recent non-empty page, sent with
     * the next load-more request; it stays 0 until the first page arrives.
     */
    private int lastWithdrawId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // yearMonth is the pinned label above the list, separate from the year_month view inside
        // each row.
        fragmentView = inflater.inflate(R.layout.recyclerview_with_date, null);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(getContext());
        yearMonth = fragmentView.findViewById(R.id.year_month);
        initRecyclerView();
        // The request is started before the view is returned, so its callbacks may run at any
        // later time; each one checks getActivity() before touching views.
        refreshData();
        return fragmentView;
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(recyclerManager);
        recyclerAdapter = new RecyclerAdapter(dataList);
        // Adds a 1 dp transparent gap between rows; the header count is read right after the
        // adapter is built, before any header is added.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getContext(), 1),
                resource.getColor(R.color.transparent), recyclerAdapter.getHeaderLayoutCount(), true));
        // The adapter calls onLoadMoreRequested on this fragment when the user scrolls to the
        // load-more footer.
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

                // Runs on every scroll delta, so the label follows the top visible row
                // continuously.
                setScrollPosition();
            }
        });
    }

    // Keeps the sticky year/month header in sync with the first visible item
    private void setScrollPosition() {

        // With no rows there is no first visible item to read, so the label keeps its current
        // text.
        if (dataList.size() == 0) {
            return;
        }

        int firstPos = recyclerManager.findFirstVisibleItemPosition();
        // The load-more footer sits past the last data row and has no entry to read.
        if (firstPos >= dataList.size()) {
            return;
        }

        // Month of the topmost visible row, converting its createTime from a yyyy-MM-dd date into
        // the year-month label format.
        String monthNow = MyUtil.changeDateFormat(dataList.get(firstPos).createTime, "yyyy-MM-dd", "yyyy年MM月");

        // At the top of the list the label always takes the first row's month.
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
                    ? MyUtil.changeDateFormat(dataList.get(firstPos + 1).createTime, "yyyy-MM-dd", "yyyy年MM月")
                    : monthNow;

            // A middle row rewrites the label only when the month changes on either side; e.g.
            // rows 4, 5, 6 in months M1, M2, M2 with row 5 on top: monthUp is M1, so the label
            // becomes M2, while a row whose neighbours share its month leaves the label untouched.
            if (!TextUtils.equals(monthUp, monthNow) || !TextUtils.equals(monthDown, monthNow)) {
                yearMonth.setText(monthNow);
            }
        }
    }

    public void refreshData() {
        recyclerAdapter.setEnableLoadMore(false);
        // Fetches the first page: the constant 2 is passed here and in onLoadMoreRequested so both
        // draw on the same query, and 0 takes the cursor slot where load-more passes
        // lastWithdrawId.
        RetrofitHttpTask.getHistoryWithdraw(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getClubId(), sharePreferenceUtil.getToken(),
                2, 0, new RetrofitHttpTask.OnResponseListener<List<WithdrawBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawBean> data) {
                        // The response can arrive after the fragment has left its activity;
                        // returning early avoids using views and a context that are gone.
                        if (getActivity() == null) {
                            return;
                        }

                        // Clearing in place, rather than assigning a new list, keeps the adapter
                        // and setScrollPosition reading the same object.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }

                        if (data != null && data.size() > 0) {
                            dataList.addAll(data);
                            // E.g. a page ending with withdrawId 57 makes the next load-more
                            // request send 57.
                            lastWithdrawId = data.get(data.size() - 1).withdrawId;
                            yearMonth.setVisibility(View.VISIBLE);
                        } else {
                            // An empty or null result hides the pinned label and lets the adapter
                            // show the message built by getEmptyView.
                            yearMonth.setVisibility(View.GONE);
                            recyclerAdapter.setEmptyView(getEmptyView());
                        }

                        recyclerAdapter.setNewData(dataList);
                        // Paging is re-enabled after every refresh outcome, success or error, so
                        // the user can still scroll for more.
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
     * Builds the empty-state message as a 16sp TextView with 10 dp padding on every side.
     */
    private View getEmptyView() {
        TextView textView = new TextView(getContext());
        textView.setPadding(MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 10),
                MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 10));
        textView.setTextColor(resource.getColor(R.color.colorNewText1));
        textView.setTextSize(16);
        textView.setText("当前没有已提现的记录");
        return textView;
    }

    @Override
    public void onLoadMoreRequested() {

        RetrofitHttpTask.getHistoryWithdraw(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getClubId(), sharePreferenceUtil.getToken(),
                2, lastWithdrawId, new RetrofitHttpTask.OnResponseListener<List<WithdrawBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawBean> data) {
                        if (getActivity() == null) {
                            return;
                        }

                        // A non-empty page moves the cursor on and is appended; a null or empty
                        // page calls loadMoreEnd, telling the adapter there is nothing more to
                        // load.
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

                        // Marks the page as failed on the adapter; lastWithdrawId is left
                        // unchanged, so the next attempt asks for the same page.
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
     * Binds WithdrawBean rows to item_apply_income_ed; the heading logic compares each row with
     * the one before it in getData(), so that list must be in display order.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<WithdrawBean, BaseViewHolder> {

        public RecyclerAdapter(@Nullable List<WithdrawBean> data) {
            super(R.layout.item_apply_income_ed, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, WithdrawBean item) {

            String yearMonthNew = MyUtil.changeDateFormat(item.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月");

            // In this library setGone(id, true) makes the view visible; the first row always shows
            // its month heading.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.year_month, true);
                helper.setText(R.id.year_month, yearMonthNew);
            } else {
                String yearMonthOld = MyUtil.changeDateFormat(getData().get(helper.getAdapterPosition() - 1).createTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月");
                // A row in the same month as the previous one hides its heading, so each month is
                // labelled once; e.g. months M1, M1, M2 give headings on rows 0 and 2 only.
                if (TextUtils.equals(yearMonthOld, yearMonthNew)) {
                    helper.setGone(R.id.year_month, false);
                } else {
                    helper.setGone(R.id.year_month, true);
                    helper.setText(R.id.year_month, yearMonthNew);
                }
            }

            helper.setText(R.id.apply_coin, "提现金额 ￥" + item.rmb);
            // Shows payTime as the completion time.
            helper.setText(R.id.apply_time, "完成时间: " + item.payTime);
        }
    }
}
