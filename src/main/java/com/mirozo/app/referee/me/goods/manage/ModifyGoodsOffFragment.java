/*
 * Shows a pull-to-refresh list of the club's goods, loaded with RetrofitHttpTask.getGoodsList with
 * 0 as its second argument, and opens a preview screen when a row is tapped. Unlike the on-sale
 * list, it keeps its own dataList instead of the presenter's and reloads that list itself: when
 * the view is created, on a swipe, and when the load-error view is tapped. The adapter is bound
 * once to dataList. Each successful response clears and refills that same list before handing it
 * back to the adapter.
 */
package com.mirozo.app.referee.me.goods.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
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

public class ModifyGoodsOffFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private View fragmentView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private GoodsAdapter adapter;
    /**
     * Created once and passed to the adapter; refreshData clears and refills this same instance
     * and never replaces it.
     */
    private List<GoodsRightBean> dataList = new ArrayList<>();
    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePreferenceUtil  = SharePreferenceUtil.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here; the fragment returns it
        // from onCreateView.
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);

        initRecyclerView();

        // Tapping the error view retries the same load that a swipe refresh starts.
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });

        // Runs every time the view is created, so the list is loaded again whenever this fragment
        // rebuilds its view.
        refreshData();
        return fragmentView;
    }

    private void initRecyclerView(){
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 10 dp of transparent spacing between rows, converted to pixels for the current
        // screen.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 10),
                resource.getColor(R.color.transparent), 0, true));
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new GoodsAdapter(dataList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    private void refreshData(){
        RetrofitHttpTask.getGoodsList(sharePreferenceUtil.getClubId(), 0, new RetrofitHttpTask.OnResponseListener<List<GoodsRightBean>>() {
            @Override
            public void onSuccess(List<GoodsRightBean> goodsRightBeen) {
                // A response that arrives after the fragment has lost its activity is dropped,
                // because the empty view below needs an activity context.
                if (getActivity() == null)
                    return;
                // Old rows are cleared before the check below, so a null or empty response leaves
                // the list empty and shows the empty view instead of stale goods.
                if (dataList.size()>0)
                    dataList.clear();
                if (goodsRightBeen == null || goodsRightBeen.size() == 0){
                    adapter.setEmptyView(MyUtil.getEmptyView(
                            getActivity(),
                            R.string.empty_club_goods,
                            R.mipmap.empty_img,
                            R.color.transparent));
                }else {
                    dataList.addAll(goodsRightBeen);
                }
                // Rebinds the adapter to the same list in both branches so it redraws, then
                // dismisses the loading overlay and stops the swipe spinner.
                adapter.setNewData(dataList);
                loadingViewUtil.cancelLoadingDelay();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable ex, String message) {
                // On failure the list keeps what it held before, the spinner stops, and the
                // loading view switches to its error state so the user can tap to retry.
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                if (getActivity() != null)
                    MyToast.showText(getActivity(), message);
            }

            @Override
            public void onFailure(int error, String message) {
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                if (getActivity() != null)
                    MyToast.showText(getActivity(), message);
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the id from dataList at the tapped position; the adapter shows this same list, so
        // the positions line up.
        ActivityStartUtil.startGoodsDetailPreviewActivity(getActivity(), dataList.get(position).goodsId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private class GoodsAdapter extends BaseQuickAdapter<GoodsRightBean, BaseViewHolder> {

        public GoodsAdapter( List<GoodsRightBean> data) {
            super(R.layout.item_offline_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsRightBean item) {
            // Uses the first media entry's path as the thumbnail; with no media, an empty path is
            // passed to the same helper.
            if (item.media.size()>0){
                MyUtil.setImageSquare(mContext.getApplicationContext(), item.media.get(0).path, (ImageView) helper.getView(R.id.goods_img));
            }else {
                MyUtil.setImageSquare(mContext, "", (ImageView) helper.getView(R.id.goods_img));
            }

            helper.setText(R.id.goods_time, "创建于" + item.createTime);
            helper.setText(R.id.goods_name, item.goodsName);
            // A zero price is shown as a fixed two-decimal string; any other price is formatted by
            // MyUtil.getTwoDecimal.
            if (item.unitPrice == 0){
                helper.setText(R.id.goods_price, "￥0.00");
            }else {
                helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.unitPrice));
            }
            helper.setText(R.id.goods_type, item.goodsTagName);
        }
    }
}
