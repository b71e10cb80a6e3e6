/*
 * Shows a paged, pull-to-refresh list of coupons, each row giving its title, user id, creation
 * time, discount and validity dates, and tapping a row opens a dialog with that coupon's rules.
 * onCreate builds the views and loads the first page. refreshData replaces the whole list starting
 * from cursor 0. onLoadMoreRequested appends the next page, keyed by lastCouponId, which is the
 * couponId of the last row received. Both paths share dataList and the adapter: pull-to-refresh
 * turns load-more off while it runs, load-more turns the swipe gesture off, and each callback
 * switches the other back on.
 */
package com.mirozo.app.referee.me.coupon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.bean.CouponBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HistoryCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerAdapter recyclerAdapter;
    /**
     * Same list instance handed to the adapter, so clearing and refilling it here is what the
     * adapter renders.
     */
    private List<CouponBean> dataList = new ArrayList<>();
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    /**
     * Paging cursor; it starts at 0 and is moved forward only when a response holds at least one
     * coupon.
     */
    private int lastCouponId;

    public HistoryCouponActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        initView();
        initRecyclerView();
        // Setting the spinner from code does not fire onRefresh, so the first load must call
        // refreshData directly.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarTitle.setText(resource.getString(R.string.history_coupon));
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 10dp transparent gap between the coupon cards.
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 10), resource.getColor(R.color.transparent), 0, true));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerAdapter = new RecyclerAdapter(dataList);
        // Binding the listener to recyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the footer.
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
    }


    private void refreshData() {
        // Passes cursor 0 so the server returns the list from its start.
        RetrofitHttpTask.getRefereeCouponList(SharePreferenceUtil.getInstance(this).getClubId(), 0, 0,
                new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
                    @Override
                    public void onSuccess(List<CouponBean> couponBeans) {
                        // The response can arrive after the screen has closed, so the views are
                        // touched only while ActivityCollector still reports this activity.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (couponBeans != null && couponBeans.size() > 0) {
                            dataList.addAll(couponBeans);
                            // The last coupon of the page becomes the cursor for the next
                            // load-more request.
                            lastCouponId = couponBeans.get(couponBeans.size() - 1).couponId;
                        }
                        recyclerAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        // Turns load-more back on after onRefresh switched it off.
                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(HistoryCouponActivity.this, errorMsg);
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(HistoryCouponActivity.this, errorMsg);
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Stops a page append from running at the same time as the reset, which would mix old and
        // new rows.
        recyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HistoryCouponActivity.this);
        // The dialog body is the rules text of the tapped coupon; the positive button only
        // dismisses it.
        alertDialogBuilder.setMessage(dataList.get(position).rules);
        alertDialogBuilder.setTitle("使用规则");
        alertDialogBuilder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks pull-to-refresh while a page is loading, so a refresh cannot clear dataList under
        // the append.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getRefereeCouponList(SharePreferenceUtil.getInstance(this).getClubId(), lastCouponId, 0,
                new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
                    @Override
                    public void onSuccess(List<CouponBean> couponBeans) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // A non-empty page is appended and the cursor moves on. A null or empty
                        // page calls loadMoreEnd, which stops further requests until the next
                        // refresh re-enables loading.
                        if (couponBeans != null && couponBeans.size() > 0) {
                            lastCouponId = couponBeans.get(couponBeans.size() - 1).couponId;
                            recyclerAdapter.addData(couponBeans);
                            recyclerAdapter.loadMoreComplete();
                        } else {
                            recyclerAdapter.loadMoreEnd();
                        }
                        // Every outcome turns the swipe gesture back on.
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(HistoryCouponActivity.this, errorMsg);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        // Leaves the footer in its failed state so the user can retry the same
                        // page, since the cursor was not changed.
                        recyclerAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(HistoryCouponActivity.this, errorMsg);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        recyclerAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        }
    }

    /**
     * Binds each CouponBean to a view_referee_coupon_item card.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        public RecyclerAdapter(List<CouponBean> data) {
            super(R.layout.view_referee_coupon_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponBean item) {
            helper.setText(R.id.coupon_name, item.title);
            helper.setText(R.id.user_id, resource.getString(R.string.user_id) + "：" + item.userId);
            helper.setText(R.id.create_time, resource.getString(R.string.create_time) + "：" + item.createTime);
            // Discount is stored in tenths: 0 shows the free label and 10 shows the full-amount
            // label. Any other value is split into digits, so 85 gives 85/10=8 and 85%10=5, shown
            // as "8.5折".
            if (item.discount == 0) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.free_amount));

            } else if (item.discount == 10) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.full_amount));
            } else {
                helper.setText(R.id.coupon_discount, (item.discount / 10) + "." + (item.discount % 10) + "折");
            }
            // Validity text is the effective date and the expiry date, both reformatted to
            // yyyy-MM-dd and joined by "至".
            helper.setText(R.id.coupon_time, resource.getString(R.string.coupon_expiryTime) + "：" +
                    MyUtil.changeDateFormat(item.effectiveTime, "yyyy-MM-dd") + " 至 " +
                    MyUtil.changeDateFormat(item.expiryTime, "yyyy-MM-dd"));
            // background depends on the coupon type and the length of its validity period
            if (item.type == 1) {
                helper.setImageResource(R.id.coupon_bg, R.mipmap.preferential);
            } else {
                // Day spans up to 30 get silver, 31 to 180 get gold, and over 180 get diamond. For
                // example, a 90-day span is gold and a 200-day span is diamond. The span is
                // recomputed for each test.
                if (MyUtil.getDistanceDays(item.effectiveTime, item.expiryTime) <= 30) {
                    helper.setImageResource(R.id.coupon_bg, R.mipmap.coupon_silver);
                } else if (30 < MyUtil.getDistanceDays(item.effectiveTime, item.expiryTime) &&
                        MyUtil.getDistanceDays(item.effectiveTime, item.expiryTime) <= 180) {
                    helper.setImageResource(R.id.coupon_bg, R.mipmap.coupon_gold);
                } else if (MyUtil.getDistanceDays(item.effectiveTime, item.expiryTime) > 180) {
                    helper.setImageResource(R.id.coupon_bg, R.mipmap.coupon_diamond);
                }
            }

        }
    }

}
