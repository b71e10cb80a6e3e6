/*
 * Lists the club's goods fetched with flag 0, under the off-sale title, as a browse-only list.
 * onCreate builds the views and starts refreshData, which refills dataList, the list the adapter
 * was created over. Pull-to-refresh or a tap on the load-error view re-runs the same fetch. A row
 * tap opens the goods preview by the id at that position.
 */
package com.mirozo.app.referee.me.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

//裁判端已下架商品
public class RefereeOffGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private ImageView actionbarBack;//返回
    private TextView actionbarTitle;//标题

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private GoodsAdapter goodsAdapter;

    private LoadingViewUtil loadingViewUtil;//加载中/加载失败View
    /**
     * Backing list shared with goodsAdapter, cleared and refilled in place on each refresh so
     * positions in onItemClick match the rows shown.
     */
    private List<GoodsRightBean> dataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the fragment_refresh layout, which must hold the actionbar, recycler_view and
        // swipe_refresh_layout ids looked up below.
        setContentView(R.layout.fragment_refresh);
        // Order matters: initView creates loadingViewUtil and initRecyclerView assigns
        // swipeRefreshLayout, both needed before the spinner is shown and the fetch starts;
        // setRefreshing(true) does not trigger onRefresh, so the first load is called directly.
        initView();//控件
        initRecyclerView();//列表数据设置
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Null if onCreate stopped before initView; released before super.onDestroy().
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarTitle.setText(resource.getString(R.string.referee_off_goods));

        // A tap on the load-failed view simply retries refreshData.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    //初始化列表
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor
                (R.color.transparent), 0, true));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);//设置下拉刷新的回调
        goodsAdapter = new GoodsAdapter(dataList);
        goodsAdapter.setOnItemClickListener(this);//添加item的点击监听
        goodsAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(goodsAdapter);
    }

    //更新数据
    private void refreshData() {
        // Same request as the main goods screen but with the flag 0 instead of 1, for the club id
        // from preferences.
        RetrofitHttpTask.getGoodsList(SharePreferenceUtil.getInstance(this).getClubId(), 0, new RetrofitHttpTask
                .OnResponseListener<List<GoodsRightBean>>() {
            @Override
            public void onSuccess(List<GoodsRightBean> responseBean) {
                // Skips late responses once the activity is gone, so no destroyed view is touched.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                // Null or empty results leave the list empty and set the off-sale placeholder;
                // otherwise the fresh items replace the old ones, avoiding duplicates across
                // refreshes.
                if (responseBean != null && responseBean.size() > 0) {
                    dataList.addAll(responseBean);
                } else {
                    goodsAdapter.setEmptyView(MyUtil.getEmptyView(RefereeOffGoodsActivity.this, R.string
                            .empty_club_off_campaign, R.mipmap.empty_img, R.color.transparent));
                }
                // setNewData runs in both branches, so an emptied list is redrawn too, and the
                // spinner and overlay clear only after that.
                goodsAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Errors and failures keep whatever rows were shown, stop the spinner, show the
                // retryable error view and toast the message.
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RefereeOffGoodsActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RefereeOffGoodsActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        //禁用加载更多
        goodsAdapter.setEnableLoadMore(false);
        refreshData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly since it is the adapter's own list.
        ActivityStartUtil.startGoodsDetailPreviewActivity(this, dataList.get(position).goodsId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }

    //适配类
    private class GoodsAdapter extends BaseQuickAdapter<GoodsRightBean, BaseViewHolder> {

        public GoodsAdapter(List<GoodsRightBean> data) {
            // Rows of item_offline_goods get no child click ids registered in convert, so only
            // whole-row taps reach this activity.
            super(R.layout.item_offline_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsRightBean item) {
            // The first media entry's path is the thumbnail; with no media an empty path is
            // passed.
            if (item.media.size() > 0) {
                MyUtil.setImageSquare(mContext.getApplicationContext(), item.media.get(0).path, ((ImageView) helper.getView
                        (R.id.goods_img)));
            } else {
                MyUtil.setImageSquare(mContext, "", ((ImageView) helper.getView
                        (R.id.goods_img)));
            }
            helper.setText(R.id.goods_time, "创建于" + item.createTime);
            helper.setText(R.id.goods_name, item.goodsName);
            // A zero price prints a fixed string; any other value goes through getTwoDecimal after
            // the yuan sign.
            if (item.unitPrice == 0) {
                helper.setText(R.id.goods_price, "￥0.00");
            } else {
                helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.unitPrice));
            }
            helper.setText(R.id.goods_type, item.goodsTagName);
        }
    }

}
