/*
 * Shows the signed-in user's coupons in a pull-to-refresh list that pages further on scroll, with
 * a header form for redeeming a coupon by its number and code. onCreateView builds the views and
 * starts refreshData, which fetches from id 0 and replaces the list. onLoadMoreRequested fetches
 * from lastCouponId and appends. onRefresh turns load-more off and load-more turns swiping off,
 * and each finishing callback turns the other back on. A successful redemption reloads the list,
 * and tapping a coupon opens a dialog with its rules.
 */
package com.mirozo.app.me.coupon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.bean.CouponBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

//优惠卷
public class QzqTicketFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener{

    private View fragmentView;
    private LoadingViewUtil loadingViewUtil;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerAdapter recyclerAdapter;
    /**
     * Handed to the adapter at construction and read by onItemClick through the click position.
     * refreshData clears and refills this same instance so the adapter and these lookups stay in
     * step.
     */
    private List<CouponBean> dataList = new ArrayList<>();

    private View headerView;
    private EditText ticketNo;
    private EditText ticketCode;
    private TextView ticketSure;

    /**
     * Cursor for paging. It is set to the couponId of the last coupon received and sent as the
     * start for the next page. An empty refresh leaves it at its previous value.
     */
    private int lastCouponId;        //优惠卷最后一个ID

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment returns this view as its root.
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        initView();
        initRecyclerView();
        // The spinner is shown before the first fetch, and every refreshData callback turns it off
        // again.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        if (loadingViewUtil != null){
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView(){
        // The error view's retry action reruns the first-page fetch.
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    private void initRecyclerView(){
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 10dp of transparent spacing between items.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10), resource.getColor(R.color.transparent), 0, true));

        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerAdapter = new RecyclerAdapter(dataList);
        // Load-more triggers onLoadMoreRequested as the list scrolls near its end;
        // CustomLoadMoreView draws the footer state.
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        // getHeaderView builds the redemption form once and caches it, so calling it again returns
        // the same view.
        recyclerAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
    }

    private View getHeaderView(){
        if (headerView == null){
            headerView = getActivity().getLayoutInflater().inflate(R.layout.view_add_ticket, null);
            setHeaderView(headerView);
            ticketNo = headerView.findViewById(R.id.ticket_no);
            ticketCode = headerView.findViewById(R.id.ticket_code);
            ticketSure = headerView.findViewById(R.id.ticket_sure);
            ticketSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the number first, then the code, and toasts the first missing one. No
                    // request is sent until both are non-empty.
                    if (TextUtils.isEmpty(ticketNo.getText().toString())){
                        MyToast.showText(getActivity(), resource.getString(R.string.ticket_no_warn));
                    }else if (TextUtils.isEmpty(ticketCode.getText().toString())){
                        MyToast.showText(getActivity(), resource.getString(R.string.ticket_code_warn));
                    }else {
                        RetrofitHttpTask.getTicket(SharePreferenceUtil.getInstance(getContext()).getUserId(), ticketNo.getText().toString(), ticketCode.getText().toString(), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean o) {
                                // Reloading from the first page makes the newly redeemed coupon
                                // appear in the list.
                                refreshData();
                                MyToast.showText(getContext(), resource.getString(R.string.get_coupon_success));
                            }

                            @Override
                            public void onError(Throwable throwable, String message) {
                                MyToast.showText(getContext(), message);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                MyToast.showText(getContext(), message);
                            }
                        });
                    }
                }
            });
        }
        return headerView;
    }

    //重新规划头部布局的大小
    private void setHeaderView(View view){
        // Keeps a 1080:600 ratio to the screen width, e.g. width 1080 gives height 600 and width
        // 720 gives 400. Integer division truncates any remainder.
        int widthH = screenWidth;
        int heightH = widthH * 600 / 1080;
        // These are LinearLayout params applied before the view is added as a header.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(widthH, heightH);
        view.setLayoutParams(headerParams);
    }

    public void refreshData(){
        RetrofitHttpTask.getUserCouponList(SharePreferenceUtil.getInstance(getActivity()).getUserId(), 0, 3, new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> list) {
                // The response can arrive after the fragment has detached; without this check,
                // getActivity and resource calls would run with no host.
                if (getActivity() == null){
                    return;
                }
                // The new page replaces the old contents instead of being appended.
                if (dataList.size() > 0){
                    dataList.clear();
                }
                if (list != null && list.size() > 0){
                    dataList.addAll(list);
                    // The next load-more starts after the last coupon of this page.
                    lastCouponId = list.get(list.size() -1).couponId;
                }
                // setNewData is given dataList itself, so later addData calls append to the same
                // list that onItemClick indexes.
                recyclerAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Re-enables the load-more that onRefresh switched off while reloading.
                recyclerAdapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable throwable, String message) {
                if (getActivity() == null){
                    return;
                }
                MyToast.showText(getActivity(), message);
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
                // Switches to the error view, whose retry action calls refreshData again.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String message) {
                if (getActivity() == null){
                    return;
                }
                MyToast.showText(getActivity(), message);
                swipeRefreshLayout.setRefreshing(false);
                recyclerAdapter.setEnableLoadMore(true);
                loadingViewUtil.loadError();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is off during a pull refresh so an append can't interleave with the list being
        // cleared and refilled.
        recyclerAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The coupon's rules text becomes the dialog message; the single button only dismisses it.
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
    public void onLoadMoreRequested() {
        // Swiping is off while a page loads; every callback that runs re-enables it.
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getUserCouponList(SharePreferenceUtil.getInstance(getActivity()).getUserId(), lastCouponId, 3, new RetrofitHttpTask.OnResponseListener<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> list) {
                if (getActivity() == null){
                    return;
                }
                // A non-empty page advances the cursor, appends and marks loading complete. A null
                // or empty page calls loadMoreEnd, which ends paging until refreshData turns
                // load-more on again.
                if (list != null && list.size() > 0){
                    lastCouponId = list.get(list.size() - 1).couponId;
                    recyclerAdapter.addData(list);
                    recyclerAdapter.loadMoreComplete();
                }else{
                    recyclerAdapter.loadMoreEnd();
                }
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable throwable, String message) {
                if (getActivity() == null){
                    return;
                }
                MyToast.showText(getActivity(), message);
                // Swiping is re-enabled and the load-more footer is marked as failed.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                recyclerAdapter.loadMoreFail();
            }

            @Override
            public void onFailure(int code, String message) {
                if (getActivity() == null){
                    return;
                }
                MyToast.showText(getActivity(), message);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                recyclerAdapter.loadMoreFail();
            }
        });
    }


    /**
     * Binds each CouponBean to view_ticket_item with its title, code, discount label and validity
     * dates.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder>{

        public RecyclerAdapter(List<CouponBean> data) {
            super(R.layout.view_ticket_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponBean item) {
            helper.setText(R.id.ticket_name, item.title);
            helper.setText(R.id.ticket_code, resource.getString(R.string.ticket_code) + "：" + item.code);
            // A discount of 0 shows the free-amount label and 100 shows the full-amount label. Any
            // other value is read as tenths: 85 gives "8.5折" and 5 gives "0.5折" through integer
            // division and remainder.
            if (item.discount == 0){
                helper.setText(R.id.coupon_discount, resource.getString(R.string.free_amount));
            }else if (item.discount == 100){
                helper.setText(R.id.coupon_discount, resource.getString(R.string.full_amount));
            }else{
                helper.setText(R.id.coupon_discount, item.discount / 10 + "." + item.discount % 10 + "折");
            }
            // Both dates are reformatted as yyyy-MM-dd and joined with " 至 ".
            helper.setText(R.id.coupon_time, resource.getString(R.string.coupon_expiryTime) + "：" + MyUtil.changeDateFormat(item.effectiveTime, "yyyy-MM-dd") + " 至 " + MyUtil.changeDateFormat(item.expiryTime, "yyyy-MM-dd"));
        }
    }

}
