/*
 * Lets the user pick one of their usable coupons for an event and hands the choice back to the
 * caller through the launching intent, with result code 3. The caller passes event_id and the
 * currently chosen coupon_id. The list is fetched from the server by cursor paging: a refresh
 * starts from 0, and each load-more continues from the couponId of the last row received. Rows
 * whose couponId matches the current choice are marked checked as they arrive. Tapping a row shows
 * its rules, tapping its check area returns that coupon, and the action bar text returns a
 * no-coupon result.
 */
package com.mirozo.app.event.event;

import android.content.DialogInterface;
import android.content.Intent;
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

/**
 * Acts as its own listener for clicks, pull-to-refresh, load-more and row taps, so all of the
 * list's control flow runs through the methods below.
 */
public class SelectTicketActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    //控件
    private RecyclerView recyclerView;
    private ImageView actionbarBack;
    private TextView actionbarTitle, actionbarText;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Kept from onCreate so the result extras are written onto the same intent that launched this
     * screen and are then returned through setResult.
     */
    private Intent intent;
    private RecyclerAdapter recyclerAdapter;
    /**
     * Backing list shared with the adapter. refreshData clears and refills it in place, while
     * load-more pages are appended through the adapter.
     */
    private List<CouponBean> dataList = new ArrayList<>();

    /**
     * Current selection, read from the coupon_id extra; it defaults to 0 when the extra is absent.
     */
    private int couponId;   // 抵用券id

    private int eventId;    // 赛事id
    /**
     * Paging cursor: the couponId of the last row received, sent as the start argument of the next
     * load-more request. It only advances when a page is non-empty.
     */
    private int lastCouponId;   // 抵用券分页id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);

        intent = getIntent();
        couponId = intent.getIntExtra("coupon_id", 0);
        eventId = intent.getIntExtra("event_id", 0);

        initView();
        initRecyclerView();

        // Shows the spinner by hand because setRefreshing does not fire onRefresh, so the first
        // load calls refreshData directly.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarText = findViewById(R.id.actionbar_text);
        actionbarText.setVisibility(View.VISIBLE);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarTitle.setText(resource.getString(R.string.select_ticket));

        actionbarBack.setOnClickListener(this);
        actionbarText.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor(R.color.transparent), 0, true));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerAdapter = new RecyclerAdapter(dataList);
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Requests the first page with cursor 0. Success rebuilds the list, and every outcome
        // stops the spinner and re-enables load-more, which onRefresh turned off.
        RetrofitHttpTask.getUsableCouponList(eventId, SharePreferenceUtil.getInstance(this).getUserId(), 0, 3, new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> response) {
                // The list is cleared only on success, so a failed refresh leaves the previous
                // rows in place.
                if (dataList.size() > 0) dataList.clear();
                if (response != null && response.size() > 0) {
                    for (int i = 0; i < response.size(); i++) {
                        CouponBean bean = response.get(i);
                        // Pre-checks the row that matches the selection passed in, so the current
                        // coupon shows as selected.
                        if (bean.couponId == couponId) {
                            bean.isCheck = true;
                            response.set(i, bean);
                        }
                    }
                    dataList.addAll(response);
                    // For example, a page with couponIds 12, 9, 5 leaves the cursor at 5 for the
                    // next load-more.
                    lastCouponId = response.get(response.size() - 1).couponId;
                } else {
                    // A null or empty page leaves dataList empty and shows the empty_fit_ticket
                    // placeholder.
                    recyclerAdapter.setEmptyView(MyUtil.getEmptyView(SelectTicketActivity.this, R.string.empty_fit_ticket, R.mipmap.empty_img));
                }

                // Hands the same dataList instance back so the adapter redraws from the refilled
                // list.
                recyclerAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                MyToast.showText(SelectTicketActivity.this, errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                MyToast.showText(SelectTicketActivity.this, errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Stops load-more while a refresh runs, so a page request cannot append to a list that is
        // about to be cleared.
        recyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 显示使用规则
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // position indexes dataList, which the adapter shares, so it points at the tapped coupon.
        builder.setMessage(dataList.get(position).rules);
        builder.setTitle("使用规则");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Fires for the check area registered in convert. Every row is unchecked, the tapped one
        // is checked and redrawn, and then the coupon's id, title and discount go back to the
        // caller.
        couponId = 0;
        for (int i = 0; i < dataList.size(); i++) {
            CouponBean bean = dataList.get(i);
            bean.isCheck = true;
            bean.isCheck = false;
            dataList.set(i, bean);
        }
        CouponBean bean = dataList.get(position);
        bean.isCheck = true;
        dataList.set(position, bean);
        recyclerAdapter.notifyDataSetChanged();

        // These three extras form the result contract; the action-bar option writes the same keys
        // with id 0.
        intent.putExtra("coupon_id", bean.couponId);
        intent.putExtra("coupon_name", bean.title);
        intent.putExtra("coupon_discount", bean.discount);
        // Result code 3 is what the caller receives for both a chosen coupon and the no-coupon
        // choice. The back button finishes without setting a result.
        setResult(3, intent);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled during a page load so a refresh cannot clear the list
        // mid-append. Every callback below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getUsableCouponList(eventId, SharePreferenceUtil.getInstance(this).getUserId(), lastCouponId, 3, new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> response) {
                // A null or empty page ends paging through loadMoreEnd and leaves the cursor
                // unchanged. A non-empty page advances the cursor and is appended.
                if (response != null) {
                    if (response.size() > 0) {
                        for (int i = 0; i < response.size(); i++) {
                            CouponBean bean = response.get(i);
                            if (bean.couponId == couponId) {
                                bean.isCheck = true;
                                response.set(i, bean);
                            }
                        }
                        lastCouponId = response.get(response.size() - 1).couponId;
                        recyclerAdapter.addData(response);
                        recyclerAdapter.loadMoreComplete();
                    } else {
                        recyclerAdapter.loadMoreEnd();
                    }
                } else {
                    recyclerAdapter.loadMoreEnd();
                }

                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                MyToast.showText(SelectTicketActivity.this, errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // The cursor is unchanged on failure, so the next load-more request asks for the
                // same page again.
                recyclerAdapter.loadMoreFail();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                MyToast.showText(SelectTicketActivity.this, errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                recyclerAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_text:
                // No-coupon result: id 0, an empty name, and discount 100, which is the value
                // convert shows as the full_amount case.
                intent.putExtra("coupon_id", 0);
                intent.putExtra("coupon_name", "");
                intent.putExtra("coupon_discount", 100);
                setResult(3, intent);
                finish();
                break;
        }
    }

    /**
     * Binds each CouponBean to view_ticket_item. Rows are drawn from isCheck, so changing that
     * flag and calling notifyDataSetChanged is how the selection gets redrawn.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        public RecyclerAdapter(List<CouponBean> data) {
            super(R.layout.view_ticket_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CouponBean item) {
            // Shows the check area and registers it as a child click target, which routes its taps
            // to onItemChildClick instead of onItemClick.
            helper.setGone(R.id.coupon_check_layout, true);
            helper.addOnClickListener(R.id.coupon_check_layout);
            if (item.isCheck) {
                helper.setImageResource(R.id.coupon_check, R.drawable.ic_select_d);
            } else {
                helper.setImageResource(R.id.coupon_check, R.drawable.ic_select_u);
            }
            helper.setText(R.id.ticket_name, item.title);
            helper.setText(R.id.ticket_code, resource.getString(R.string.ticket_code) + "：" + item.code);
            // discount is read in tenths. The values 0 and 100 get fixed strings; any other value
            // is split by integer division and remainder, so 85 gives "8.5折" and 7 gives "0.7折".
            if (item.discount == 0) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.free_amount));
            } else if (item.discount == 100) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.full_amount));
            } else {
                helper.setText(R.id.coupon_discount, item.discount / 10 + "." + item.discount % 10 + "折");
            }
            // Formats both the effective and expiry times as yyyy-MM-dd and joins them into one
            // validity range.
            helper.setText(R.id.coupon_time, resource.getString(R.string.coupon_expiryTime) + "：" + MyUtil.changeDateFormat(item.effectiveTime, "yyyy-MM-dd") + " 至 " + MyUtil.changeDateFormat(item.expiryTime, "yyyy-MM-dd"));
        }
    }
}
