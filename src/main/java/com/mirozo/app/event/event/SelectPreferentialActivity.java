/*
 * Lists the user's usable coupons of another kind for one event, lets the user pick one, and
 * returns the choice through the launching Intent with result code 2. onCreate reads coupon_id and
 * event_id and starts refreshData for the first page. onLoadMoreRequested then pages on from the
 * id of the last coupon received. Both loaders check the coupon matching the preselected couponId,
 * and the adapter draws the check icon from that flag. Tapping a row shows its rules, tapping its
 * check area returns that coupon, and the action bar text returns an empty choice.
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
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectPreferentialActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recyclerView;
    private RecyclerAdapter recyclerAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private TextView actionbarText;
    /**
     * Serves as the adapter's data and is passed to setNewData on each refresh, so adapter
     * positions index into it.
     */
    private List<CouponBean> dataList = new ArrayList<>();
    /**
     * Paging cursor: the couponId of the last coupon in the latest non-empty page, sent by
     * onLoadMoreRequested; refreshData sends 0.
     */
    private int lastCouponId;
    /**
     * Preselected coupon id from coupon_id, 0 when absent; the matching loaded coupon is drawn as
     * checked.
     */
    private int couponId;
    /**
     * Event whose coupons are requested, from event_id, 0 when absent.
     */
    private int eventId;
    /**
     * The launching Intent, reused to carry the choice back through setResult.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        //获取Intent对象
        intent = getIntent();
        couponId = intent.getIntExtra("coupon_id", 0);
        eventId = intent.getIntExtra("event_id", 0);
        initView();
        initRecyclerView();
        // Turned on by hand because this first load is not started by a pull gesture.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarText = findViewById(R.id.actionbar_text);
        actionbarText.setVisibility(View.VISIBLE);
        actionbarBack.setVisibility(View.VISIBLE);
        // Same layout as the card picker, told apart here only by the select_preferential title.
        actionbarTitle.setText(resource.getString(R.string.select_preferential));
        actionbarBack.setOnClickListener(this);
        actionbarText.setOnClickListener(this);
    }

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 10), resource.getColor(R.color.transparent), 0, true));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        //设置下拉刷新时的按钮颜色
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        //设置下拉刷新的监听
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerAdapter = new RecyclerAdapter(dataList);
        // 当前设置为自动加载
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        // 自定义自己的 loadmore 布局
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(recyclerAdapter);
        //设置点击事件
        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Loads the first page with cursor 0 and replaces the list. Every outcome stops the spinner
     * and turns load-more back on after onRefresh turned it off.
     */
    public void refreshData() {
        // The fourth argument is 1 here and in onLoadMoreRequested, so all pages are requested
        // with the same value.
        RetrofitHttpTask.getUsableCouponList(eventId,
                SharePreferenceUtil.getInstance(this).getUserId(), 0, 1,
                new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
                    @Override
                    public void onSuccess(List<CouponBean> result) {
                        if (dataList.size() > 0) {
                            // Cleared first so a refresh replaces the list instead of adding to
                            // it.
                            dataList.clear();
                        }
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                CouponBean bean = result.get(i);
                                // Example: with coupon_id 4 passed in, the coupon whose couponId
                                // is 4 gets isCheck true and shows ic_select_d.
                                if (bean.couponId == couponId) {
                                    bean.isCheck = true;
                                    result.set(i, bean);
                                }
                            }
                            dataList.addAll(result);
                            // With page ids 2, 6, 11 the next load-more request starts from 11.
                            lastCouponId = result.get(result.size() - 1).couponId;
                        } else {
                            // A null or empty first page shows the empty view with the
                            // empty_fit_preferential text.
                            recyclerAdapter.setEmptyView(MyUtil.getEmptyView(SelectPreferentialActivity.this,
                                    R.string.empty_fit_preferential, R.mipmap.empty_img));
                        }
                        recyclerAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        MyToast.showText(SelectPreferentialActivity.this, errorMsg);
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        MyToast.showText(SelectPreferentialActivity.this, msg);
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Keeps load-more off during the pull refresh until the callbacks of refreshData turn it
        // on again.
        recyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * A tap on the row body opens a dialog with that coupon's rules and one button that dismisses
     * it; the selection is unchanged.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(dataList.get(position).rules);
        builder.setTitle("使用规则");
        //监听
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //创建出dialog
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All coupons are unchecked and then only the tapped one is checked, so at most one row
        // shows the check icon on redraw.
        couponId = 0;
        for (int i = 0; i < dataList.size(); i++) {
            CouponBean bean = dataList.get(i);
            bean.isCheck = true;
            bean.isCheck = false;
            dataList.set(i, bean);
        }
        // position comes from the adapter, whose data is dataList.
        CouponBean data = dataList.get(position);
        data.isCheck = true;
        dataList.set(position, data);
        recyclerAdapter.notifyDataSetChanged();
        // Returns the chosen coupon's id, title and discount in the launching Intent under result
        // code 2.
        intent.putExtra("coupon_id", data.couponId);
        intent.putExtra("coupon_name", data.title);
        intent.putExtra("coupon_discount", data.discount);
        setResult(2, intent);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads so a refresh cannot run at the same time; each
        // callback turns it back on.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getUsableCouponList(eventId,
                SharePreferenceUtil.getInstance(this).getUserId(), lastCouponId, 1,
                new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
                    @Override
                    public void onSuccess(List<CouponBean> result) {
                        if (result != null) {
                            if (result.size() > 0) {
                                for (int i = 0; i < result.size(); i++) {
                                    CouponBean bean = result.get(i);
                                    if (bean.couponId == couponId) {
                                        bean.isCheck = true;
                                        result.set(i, bean);
                                    }
                                }
                                // The cursor advances only when the page has items.
                                lastCouponId = result.get(result.size() - 1).couponId;
                                // Appends the page and lets the next scroll to the end request
                                // another one.
                                recyclerAdapter.addData(result);
                                recyclerAdapter.loadMoreComplete();
                            } else {
                                // A null or empty page ends paging through loadMoreEnd.
                                recyclerAdapter.loadMoreEnd();
                            }
                        } else {
                            recyclerAdapter.loadMoreEnd();
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        MyToast.showText(SelectPreferentialActivity.this, errorMsg);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        // Marks the load as failed and leaves the rows already shown unchanged.
                        recyclerAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        MyToast.showText(SelectPreferentialActivity.this, msg);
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
                // Closes without setResult, so no coupon extras are returned.
                finish();
                break;
            case R.id.actionbar_text:
                // Clears the choice with id 0, empty name and discount 100, which convert shows as
                // full_amount, under result code 2.
                intent.putExtra("coupon_id", 0);
                intent.putExtra("coupon_name", "");
                intent.putExtra("coupon_discount", 100);
                setResult(2, intent);
                finish();
                break;
        }
    }

    /**
     * Fills one view_coupon_item row: check icon, names, discount, validity range, club thumbnail
     * and a fixed background.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        //如果数据源放在adapter外面需要进行初始化
        public RecyclerAdapter(List<CouponBean> data) {
            super(R.layout.view_coupon_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CouponBean data) {
            // The check area is always shown and sends taps to onItemChildClick; other taps on the
            // row go to onItemClick.
            helper.setGone(R.id.coupon_check_layout, true);
            helper.addOnClickListener(R.id.coupon_check_layout);
            if (data.isCheck) {
                helper.setImageResource(R.id.coupon_check, R.drawable.ic_select_d);
            } else {
                helper.setImageResource(R.id.coupon_check, R.drawable.ic_select_u);
            }
            helper.setText(R.id.club_name, data.clubName);
            helper.setText(R.id.coupon_name, data.title);
            // discount is in tenths: 0 shows free_amount, 100 full_amount, and 75 becomes 75/10=7
            // and 75%10=5, shown as "7.5折".
            if (data.discount == 0) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.free_amount));
            } else if (data.discount == 100) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.full_amount));
            } else {
                helper.setText(R.id.coupon_discount, data.discount / 10 + "." + data.discount % 10 + "折");
            }
            // Both times are shown as yyyy-MM-dd and joined with 至.
            helper.setText(R.id.coupon_time, resource.getString(R.string.coupon_expiryTime)
                    + "：" + MyUtil.changeDateFormat(data.effectiveTime, "yyyy-MM-dd")
                    + " 至 " + MyUtil.changeDateFormat(data.expiryTime, "yyyy-MM-dd"));

            ImageView imgUrl = helper.getView(R.id.club_img);
            MyUtil.setAvatar(getApplicationContext(), ImageVideoUtils.getThumbPath(data.clubPhoto), imgUrl);
            // Every row uses the same preferential background, whatever its validity length.
            helper.setImageResource(R.id.coupon_bg, R.mipmap.preferential);
        }
    }
}
