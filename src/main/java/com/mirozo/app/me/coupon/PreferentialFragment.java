/*
 * Lists the user's preferential coupons with pull-to-refresh, cursor-based load-more and a rules
 * dialog on tap. It follows the same flow as the member-card list but passes 1 as the third
 * request argument and draws every card on one fixed background. onCreateView builds the views and
 * starts refreshData; refreshData rebuilds the rows from cursor 0, and onLoadMoreRequested appends
 * pages keyed on lastCouponId. Refresh disables load-more until it answers, and load-more disables
 * the swipe gesture until its page request answers. Each callback quits once getActivity() is
 * null, so late responses are ignored after the fragment detaches.
 */
package com.mirozo.app.me.coupon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.bean.CouponBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PreferentialFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private View fragmentView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerAdapter recyclerAdapter;
    /**
     * The adapter is built over this list; refreshData empties and refills it on each successful
     * first-page response.
     */
    private List<CouponBean> dataList = new ArrayList<>();
    /**
     * couponId of the last coupon received, used as the start point of the next page. It is
     * overwritten only when a response carries rows, so an empty refresh keeps the old value.
     */
    private int lastCouponId;
    private LoadingViewUtil loadingViewUtil;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent view is passed; the inflated layout is returned as the fragment's root.
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        initView();
        initRecyclerView();
        // The spinner is started manually because this initial load is not triggered by a swipe.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        if (loadingViewUtil != null) {
            // Guarded because initView, which creates it, may not have run.
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        // A tap on the error view retries by fetching the first page again.
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Items are spaced 10 dp apart with a transparent divider.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10.0f),
                resource.getColor(R.color.transparent), 0, true));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerAdapter = new RecyclerAdapter(dataList);
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
    }

    public void refreshData() {
        // Cursor 0 asks for the first page; third argument 1 matches the one in
        // onLoadMoreRequested.
        RetrofitHttpTask.getUserCouponList(SharePreferenceUtil.getInstance(getActivity()).getUserId(), 0, 1, new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> retInfo) {
                if (getActivity() == null) {
                    return;
                }
                // Clearing happens only on success, so a failed request keeps the rows already
                // shown.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (retInfo != null && retInfo.size() > 0) {
                    dataList.addAll(retInfo);
                    lastCouponId = retInfo.get(retInfo.size() - 1).couponId;
                } else {
                    // With no rows the empty view takes over, and the cursor is left unchanged.
                    recyclerAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_preferential, R.mipmap.empty_img));
                }
                // Applied in both branches so the list reflects the cleared or refilled data.
                recyclerAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Load-more was switched off by onRefresh; it is switched back on in every
                // callback of this request.
                recyclerAdapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
                // Shows the error state; its retry click runs refreshData.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
                loadingViewUtil.loadError();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until the new first page arrives, so no page from the old cursor is
        // appended to it.
        recyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // position indexes dataList directly to find the tapped coupon's rules text.
        builder.setMessage(dataList.get(position).rules);
        builder.setTitle("使用规则");
        //设置积极的按钮
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private class RecyclerAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        public RecyclerAdapter(List<CouponBean> data) {
            super(R.layout.view_coupon_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CouponBean item) {
            helper.setText(R.id.club_name, item.clubName);
            helper.setText(R.id.coupon_name, item.title);
            // 0 and 100 use fixed strings. Other values are split into tens and units digits with
            // a point, so 75 becomes 7 + "." + 5 and shows "7.5折".
            if (item.discount == 0) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.free_amount));
            } else if (item.discount == 100) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.full_amount));
            } else {
                helper.setText(R.id.coupon_discount, item.discount / 10 + "." + item.discount % 10 + "折");
            }
            // Start and end dates are reformatted to yyyy-MM-dd and shown as one range.
            helper.setText(R.id.coupon_time, resource.getString(R.string.coupon_expiryTime) + "："
                    + MyUtil.changeDateFormat(item.effectiveTime, "yyyy-MM-dd") + " 至 " + MyUtil.changeDateFormat(item.expiryTime, "yyyy-MM-dd"));
            ImageView logoImg = helper.getView(R.id.club_img);
            MyUtil.setAvatar(getContext().getApplicationContext(), ImageVideoUtils.getThumbPath(item.clubPhoto), logoImg);

            // Unlike the member-card list, the background never depends on how long the coupon
            // stays valid.
            helper.setImageResource(R.id.coupon_bg, R.mipmap.preferential);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The swipe gesture is locked while the page loads; every callback unlocks it.
        swipeRefreshLayout.setEnabled(false);
        // Continues from lastCouponId with the same third argument 1 as refreshData.
        RetrofitHttpTask.getUserCouponList(SharePreferenceUtil.getInstance(getActivity()).getUserId(), lastCouponId, 1, new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> retInfo) {
                if (getActivity() == null) {
                    return;
                }
                if (retInfo != null) {
                    if (retInfo.size() > 0) {
                        // Move the cursor to this page's last coupon before appending, so the next
                        // request picks up after it.
                        lastCouponId = retInfo.get(retInfo.size() - 1).couponId;
                        recyclerAdapter.addData(retInfo);
                        recyclerAdapter.loadMoreComplete();
                    } else {
                        // An empty page ends paging; a null result below is treated the same way.
                        recyclerAdapter.loadMoreEnd();
                    }
                } else {
                    recyclerAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                recyclerAdapter.loadMoreFail();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                recyclerAdapter.loadMoreFail();
            }
        });
    }
}
