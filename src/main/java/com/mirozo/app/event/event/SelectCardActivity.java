/*
 * Lists the user's usable coupons for one event, lets the user pick one, and hands the choice back
 * to the caller through the launching Intent. onCreate reads coupon_id and event_id, builds the
 * list and calls refreshData for the first page. Scrolling to the end calls onLoadMoreRequested,
 * which fetches the page after the id of the last coupon received. Both loaders mark the coupon
 * whose id equals the preselected couponId as checked, and the adapter draws the check icon from
 * that flag. Tapping a row shows its rules, tapping its check area returns that coupon with result
 * code 1, and the action bar text returns an empty choice.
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

public class SelectCardActivity extends BaseActivity implements View.OnClickListener,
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
     * Given to the adapter as its data and passed again to setNewData on each refresh, so the
     * positions the adapter reports index into this list.
     */
    private List<CouponBean> dataList = new ArrayList<>();
    /**
     * Paging cursor: the couponId of the last coupon in the latest non-empty page. refreshData
     * sends 0 instead, and onLoadMoreRequested sends this value to get the following page.
     */
    private int lastCouponId;
    /**
     * Coupon id preselected by the caller through coupon_id, 0 when absent; any loaded coupon with
     * this id is shown as checked.
     */
    private int couponId;
    /**
     * Event whose usable coupons are requested, read from event_id, 0 when absent.
     */
    private int eventId;
    /**
     * The launching Intent, kept so the chosen coupon can be written into its extras and returned
     * with setResult.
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
        // The spinner is switched on by hand because this first load is started directly, not by a
        // pull gesture.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarText = findViewById(R.id.actionbar_text);
        actionbarText.setVisibility(View.VISIBLE);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarTitle.setText(resource.getString(R.string.select_member_card));
        actionbarBack.setOnClickListener(this);
        actionbarText.setOnClickListener(this);
    }

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 10dp gap in the transparent color between the cards.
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
     * Loads the first page with cursor 0 and replaces the list with it. Every outcome stops the
     * spinner and turns load-more back on, which onRefresh turns off so that a page load cannot
     * run during the refresh.
     */
    public void refreshData() {
        // onLoadMoreRequested passes the same 2 as the fourth argument, so later pages are
        // requested with the same value as the first.
        RetrofitHttpTask.getUsableCouponList(eventId,
                SharePreferenceUtil.getInstance(this).getUserId(), 0, 2,
                new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
                    @Override
                    public void onSuccess(List<CouponBean> result) {
                        if (dataList.size() > 0) {
                            // Cleared before the new page is added, so a refresh replaces the list
                            // rather than appending to it.
                            dataList.clear();
                        }
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                CouponBean bean = result.get(i);
                                // Example: the caller passed coupon_id 7, so the returned coupon
                                // with couponId 7 gets isCheck true and convert draws ic_select_d
                                // for it.
                                if (bean.couponId == couponId) {
                                    bean.isCheck = true;
                                    result.set(i, bean);
                                }
                            }
                            dataList.addAll(result);
                            // The last item's id becomes the cursor; a page with ids 3, 5, 9 makes
                            // the next load-more request start from 9.
                            lastCouponId = result.get(result.size() - 1).couponId;
                        } else {
                            // A null or empty first page leaves dataList empty and shows the empty
                            // view with the empty_fit_member_card text.
                            recyclerAdapter.setEmptyView(MyUtil.getEmptyView(SelectCardActivity.this,
                                    R.string.empty_fit_member_card, R.mipmap.empty_img));
                        }
                        recyclerAdapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        MyToast.showText(SelectCardActivity.this, errorMsg);
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        MyToast.showText(SelectCardActivity.this, msg);
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerAdapter.setEnableLoadMore(true);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Stops load-more while the pull refresh runs; the callbacks in refreshData switch it on
        // again.
        recyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * A tap on the row body, not its check area, only shows that coupon's rules in a dialog with a
     * single confirming button; nothing is selected.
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
        // Every coupon is unchecked and then only the tapped one is checked, so at most one row
        // shows the check icon when the list is redrawn.
        couponId = 0;
        for (int i = 0; i < dataList.size(); i++) {
            CouponBean bean = dataList.get(i);
            bean.isCheck = true;
            bean.isCheck = false;
            dataList.set(i, bean);
        }
        // position comes from the adapter and indexes dataList, because the adapter uses that list
        // as its data.
        CouponBean data = dataList.get(position);
        data.isCheck = true;
        dataList.set(position, data);
        recyclerAdapter.notifyDataSetChanged();
        // The caller gets the chosen coupon's id, title and discount in the Intent it launched
        // with, under result code 1.
        intent.putExtra("coupon_id", data.couponId);
        intent.putExtra("coupon_name", data.title);
        intent.putExtra("coupon_discount", data.discount);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads so the two requests cannot overlap; every
        // callback below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getUsableCouponList(eventId,
                SharePreferenceUtil.getInstance(this).getUserId(), lastCouponId, 2,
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
                                // The cursor moves only on a non-empty page.
                                lastCouponId = result.get(result.size() - 1).couponId;
                                // addData appends the page below the rows already shown, and
                                // loadMoreComplete lets the next scroll to the end trigger another
                                // request.
                                recyclerAdapter.addData(result);
                                recyclerAdapter.loadMoreComplete();
                            } else {
                                // A null or empty page means there are no more coupons, and
                                // loadMoreEnd stops further load-more requests.
                                recyclerAdapter.loadMoreEnd();
                            }
                        } else {
                            recyclerAdapter.loadMoreEnd();
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        MyToast.showText(SelectCardActivity.this, errorMsg);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        // Marks this page load as failed; the rows loaded earlier stay as they
                        // are.
                        recyclerAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        MyToast.showText(SelectCardActivity.this, msg);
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
                // Back closes without calling setResult, so the caller gets no coupon extras.
                finish();
                break;
            case R.id.actionbar_text:
                // Clears the choice: id 0, empty name and discount 100, the value convert shows
                // with the full_amount text, returned under result code 1.
                intent.putExtra("coupon_id", 0);
                intent.putExtra("coupon_name", "");
                intent.putExtra("coupon_discount", 100);
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * Fills one view_coupon_item row from a CouponBean: check icon, club and coupon names,
     * discount text, validity range, club thumbnail and a background picked by the length of
     * validity.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        //如果数据源放在adapter外面需要进行初始化
        public RecyclerAdapter(List<CouponBean> data) {
            super(R.layout.view_coupon_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CouponBean data) {
            // The check area is always shown and registered as a child click, which goes to
            // onItemChildClick; a tap elsewhere on the row goes to onItemClick.
            helper.setGone(R.id.coupon_check_layout, true);
            helper.addOnClickListener(R.id.coupon_check_layout);
            if (data.isCheck) {
                helper.setImageResource(R.id.coupon_check, R.drawable.ic_select_d);
            } else {
                helper.setImageResource(R.id.coupon_check, R.drawable.ic_select_u);
            }
            helper.setText(R.id.club_name, data.clubName);
            helper.setText(R.id.coupon_name, data.title);
            // discount is read in tenths. 0 shows free_amount and 100 shows full_amount. Any other
            // value is split into digits, so 85 gives 85/10=8 and 85%10=5, which is shown as
            // "8.5折".
            if (data.discount == 0) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.free_amount));
            } else if (data.discount == 100) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.full_amount));
            } else {
                helper.setText(R.id.coupon_discount, data.discount / 10 + "." + data.discount % 10 + "折");
            }
            // Both times are reformatted to yyyy-MM-dd and joined with 至 after the
            // coupon_expiryTime label.
            helper.setText(R.id.coupon_time, resource.getString(R.string.coupon_expiryTime)
                    + "：" + MyUtil.changeDateFormat(data.effectiveTime, "yyyy-MM-dd")
                    + " 至 " + MyUtil.changeDateFormat(data.expiryTime, "yyyy-MM-dd"));

            ImageView imgUrl = helper.getView(R.id.club_img);
            MyUtil.setAvatar(getApplicationContext(), ImageVideoUtils.getThumbPath(data.clubPhoto), imgUrl);
            // Background by the days from effectiveTime to expiryTime: up to 30 is silver, more
            // than 30 up to 180 is gold, above 180 is diamond; a 90-day coupon gets coupon_gold.
            if (MyUtil.getDistanceDays(data.effectiveTime, data.expiryTime) <= 30) {
                helper.setImageResource(R.id.coupon_bg, R.mipmap.coupon_silver);
            } else if (30 < MyUtil.getDistanceDays(data.effectiveTime, data.expiryTime) &&
                    MyUtil.getDistanceDays(data.effectiveTime, data.expiryTime) <= 180) {
                helper.setImageResource(R.id.coupon_bg, R.mipmap.coupon_gold);
            } else if (MyUtil.getDistanceDays(data.effectiveTime, data.expiryTime) > 180) {
                helper.setImageResource(R.id.coupon_bg, R.mipmap.coupon_diamond);
            }
        }
    }
}
