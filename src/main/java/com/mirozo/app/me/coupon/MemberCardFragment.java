/*
 * Lists the user's member-card coupons in a paged RecyclerView with pull-to-refresh, load-more
 * paging, and a rules dialog when a coupon is tapped. onCreateView inflates the layout, wires
 * LoadingViewUtil and the list, then fires refreshData. refreshData replaces the rows starting
 * from cursor 0, and onLoadMoreRequested appends the next page starting from lastCouponId. The two
 * requests keep each other out: a swipe refresh turns load-more off until the first page answers,
 * and load-more turns the swipe gesture off until the page request answers. Every network
 * callback returns early once getActivity() is null, so a response that lands after the fragment
 * is detached touches no views.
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

public class MemberCardFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private View fragmentView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerAdapter recyclerAdapter;
    /**
     * Backing list given to the adapter; refreshData clears and refills it, so it holds the rows
     * of the latest successful refresh.
     */
    private List<CouponBean> dataList = new ArrayList<>();
    /**
     * Paging cursor: the couponId of the last coupon received, sent as the start point of the next
     * page. refreshData always asks from 0 and overwrites the cursor only when it gets rows. For
     * example, if a page ends with couponId 57, the next load-more request passes 57.
     */
    private int lastCouponId;
    private LoadingViewUtil loadingViewUtil;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned view becomes the fragment's root.
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        initView();
        initRecyclerView();
        // Turns the spinner on by hand, because this first refreshData call does not come from the
        // swipe gesture.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        if (loadingViewUtil != null) {
            // Null when onCreateView never ran, since initView is where it is created.
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        // The retry action on the error view simply re-runs the first-page request.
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
        // Cards are separated by 10 dp of transparent spacing.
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
        // Starts from 0 and passes the same third argument, 2, that onLoadMoreRequested uses, so
        // both requests page through one list.
        RetrofitHttpTask.getUserCouponList(SharePreferenceUtil.getInstance(getActivity()).getUserId(), 0, 2, new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> retInfo) {
                if (getActivity() == null) {
                    return;
                }
                // Old rows are dropped only here on success, so a failed refresh leaves the
                // current list on screen.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (retInfo != null && retInfo.size() > 0) {
                    dataList.addAll(retInfo);
                    lastCouponId = retInfo.get(retInfo.size() - 1).couponId;
                } else {
                    // A null or empty result shows the empty view instead of rows, and
                    // lastCouponId keeps whatever value it had before.
                    recyclerAdapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_member_card, R.mipmap.empty_img));
                }
                // Runs in both branches, so the adapter redraws from the list whether it was
                // refilled or left empty.
                recyclerAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Turns load-more back on after onRefresh switched it off; the error paths below
                // do the same.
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
                // Puts LoadingViewUtil into its error state, whose retry click calls refreshData
                // again.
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
        // Blocks load-more while the first page is fetched again, so a page keyed on the old
        // cursor cannot be appended to the fresh list.
        recyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // position is used directly as an index into dataList.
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
            // 0 and 100 get fixed strings. Any other value is printed as its tens digit, a point
            // and its units digit, so 85 gives 8 + "." + 5 and shows "8.5折".
            if (item.discount == 0) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.free_amount));
            } else if (item.discount == 100) {
                helper.setText(R.id.coupon_discount, resource.getString(R.string.full_amount));
            } else {
                helper.setText(R.id.coupon_discount, item.discount / 10 + "." + item.discount % 10 + "折");
            }

            // Both dates are reformatted to yyyy-MM-dd and joined as a start-to-end range.
            helper.setText(R.id.coupon_time, resource.getString(R.string.coupon_expiryTime) + "：" +
                    MyUtil.changeDateFormat(item.effectiveTime, "yyyy-MM-dd") + " 至 " + MyUtil.changeDateFormat(item.expiryTime, "yyyy-MM-dd"));
            final ImageView logoImg = helper.getView(R.id.club_img);
            MyUtil.setAvatar(getContext().getApplicationContext(), ImageVideoUtils.getThumbPath(item.clubPhoto), logoImg);

            // The card background follows the number of days from effectiveTime to expiryTime: up
            // to 30 is silver, 31 to 180 is gold, over 180 is diamond. A 90-day span picks gold.
            // The day count is worked out again in each test.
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

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads; every callback enables it
        // again.
        swipeRefreshLayout.setEnabled(false);
        // Passes lastCouponId as the start point, with the same third argument 2 as refreshData.
        RetrofitHttpTask.getUserCouponList(SharePreferenceUtil.getInstance(getActivity()).getUserId(), lastCouponId, 2, new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> retInfo) {
                if (getActivity() == null) {
                    return;
                }
                if (retInfo != null && retInfo.size() > 0) {
                    // The cursor moves to this page's last coupon before the rows are appended, so
                    // the next request continues from here.
                    lastCouponId = retInfo.get(retInfo.size() - 1).couponId;
                    recyclerAdapter.addData(retInfo);
                    recyclerAdapter.loadMoreComplete();
                } else {
                    // A null or empty page tells the adapter there are no more pages, which stops
                    // further load-more requests.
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
