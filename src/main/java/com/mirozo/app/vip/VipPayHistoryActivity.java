/*
 * Shows the signed-in user's VIP purchase history as a paged list with pull-to-refresh and
 * load-more. refreshData always fetches page 1 and refills dataList in place, while
 * onLoadMoreRequested fetches pageListBean.nextPage and appends through the adapter. pageListBean
 * holds the last page response and is the shared state that decides whether another page can be
 * requested. Every network callback first checks that the activity still exists before touching
 * views, and pull-to-refresh is switched off while a load-more request runs.
 */
package com.mirozo.app.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.vip.bean.VipOrderBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class VipPayHistoryActivity extends MMBaseImmersiveActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityListRefreshBinding binding;

    /**
     * Same list instance the adapter is built with; refreshData clears and refills it in place,
     * then hands it back through setNewData.
     */
    private List<VipOrderBean> dataList=new ArrayList<>();
    private RecyclerAdapter adapter;

    /**
     * Last page response, null until the first successful request; its hasNextPage and nextPage
     * drive load-more, and it is only replaced by a non-null body.
     */
    private PageListBean pageListBean;
    /**
     * Shows loading and error states over contentView; its retry action calls refreshData.
     */
    private MMLoadingViewUtil loadingViewUtil;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VipPayHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarTitle.setText("开通记录");
        binding.actionbarBack.setOnClickListener(this);

        initRecyclerView();

        // Created after the list is set up and before the first refreshData, because the success
        // and error callbacks call cancelLoadingDelay or loadErrorDelay on it.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, this::refreshData);
        refreshData();

    }


    private void initRecyclerView() {
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider thickness of 2 mm converted to pixels, passed with the stroke color to the
        // vertical item decoration.
        int padding = (int) MyUtil.mm2px(getResources(), 2);
        int color = resource.getColor(R.color.si_stroke);
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(padding, color,0, true));
        adapter = new RecyclerAdapter(dataList);
        adapter.setOnItemClickListener(this);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            finish();
        }
    }

    /**
     * Requests page 1 for the stored user ID. On success the old rows are cleared; a null body or
     * an empty list sets the empty view instead of adding rows. In every success case the adapter
     * is given dataList, the loading overlay is cancelled and the spinner stops. Error and failure
     * both stop the spinner, switch the overlay to its error state and toast the message.
     */
    private void refreshData(){

        HttpTask.getVipPayList(getSharePreferenceUtil().getUserId(), 1, new HttpTask.OnResponseListener<PageListBean<VipOrderBean>>() {
            @Override
            public void onSuccess(PageListBean<VipOrderBean> body) {
                // The response can arrive after the screen has closed; returning here keeps the
                // callback away from destroyed views.
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (body != null) {
                    pageListBean = body;
                    if (body.list != null && body.list.size() > 0) {
                        dataList.addAll(body.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getEmptyView(VipPayHistoryActivity.this, R.string.empty_vip_charge_history, R.mipmap.empty_img));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getEmptyView(VipPayHistoryActivity.this, R.string.empty_vip_charge_history, R.mipmap.empty_img));
                }

                // With an empty dataList the adapter shows the empty view set just above.
                adapter.setNewData(dataList);
                loadingViewUtil.cancelLoadingDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                MyToast.showText(VipPayHistoryActivity.this, message);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                MyToast.showText(VipPayHistoryActivity.this, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // No page has loaded yet, so there is no nextPage to ask for; the footer is just reset.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        } else if (!pageListBean.hasNextPage) {
            // The last response said there are no more pages, so the footer shows its end state
            // and no request is made.
            adapter.loadMoreEnd();
            return;
        }

        // A refresh during this request would clear dataList while a page is being appended; every
        // callback path past the existence check turns refresh back on. E.g. after page 1 reports
        // nextPage 2, this requests page 2 and its rows are added after the existing ones.
        binding.swipeRefreshLayout.setEnabled(false);

        HttpTask.getVipPayList(getSharePreferenceUtil().getUserId(), pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<VipOrderBean>>() {
            @Override
            public void onSuccess(PageListBean<VipOrderBean> body) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                if (body != null) {
                    pageListBean = body;
                    if (body.list != null && body.list.size() > 0) {
                        adapter.addData(body.list);
                        adapter.loadMoreComplete();
                    } else {
                        // An empty page ends loading even when the previous response had
                        // hasNextPage true.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }

                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                // Marks this load-more as failed; pageListBean is unchanged, so the same nextPage
                // is requested again on the next attempt.
                adapter.loadMoreFail();
                MyToast.showText(VipPayHistoryActivity.this, message);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(VipPayHistoryActivity.this, msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }

    /**
     * Binds each VipOrderBean into item_vip_pay_history.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<VipOrderBean, BaseViewHolder> {

        public RecyclerAdapter(List<VipOrderBean> data) {
            super(R.layout.item_vip_pay_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipOrderBean item) {

            // stripTrailingZeros with toPlainString drops trailing zeros without scientific
            // notation, e.g. 30.00 becomes ￥30 and 29.90 becomes ￥29.9.
            helper.setText(R.id.price_text,"￥"+item.paidPrice.stripTrailingZeros().toPlainString());
            helper.setText(R.id.vip_title, item.title);
            helper.setText(R.id.vip_time,"充值时间："+item.payTime);
        }
    }
}
