/*
 * Shows the club's on-sale goods, with row actions to change schedules, edit details or take an
 * item off sale. The rows come from the list owned by the singleton ModifyPresenter: onCreate
 * takes that list and registers this fragment with the presenter, and every load starts through
 * presenter.refreshData with the club id. The fragment also implements the list response
 * callbacks, which only redraw the adapter from the shared list and manage the loading and swipe
 * state. onDestroy removes the registration, so the presenter's reference and the fragment's
 * lifetime stay paired.
 */
package com.mirozo.app.referee.me.goods.manage;

import android.app.Dialog;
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
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.List;

/**
 * Implementing OnResponseListener lets the fragment serve as the callback for goods-list results,
 * while the off-sale request uses its own anonymous listener.
 */
public class ModifyGoodsSaleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, RetrofitHttpTask.OnResponseListener<List<GoodsRightBean>> {
    private View fragmentView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private GoodsAdapter adapter;
    private ModifyPresenter presenter;
    /**
     * Holds the reference returned by presenter.getDataList(); the adapter is bound to this same
     * reference, and ModifyGoodsMsgActivity looks up goods by id in the presenter's list.
     */
    private List<GoodsRightBean> dataList;
    private LoadingViewUtil loadingViewUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    private WaitDialogUtil waitDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePreferenceUtil  = SharePreferenceUtil.getInstance(getActivity());
        presenter = ModifyPresenter.getInstance();
        dataList  = presenter.getDataList();
        // Registration happens before onCreateView starts any refresh; onDestroy clears it again.
        presenter.setModifyGoodsSaleFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_refresh_error, null);
        waitDialogUtil = new WaitDialogUtil(getActivity());
        // As in the off-sale list, the loading helper here is built around the fragment's own
        // view; tapping its error state retries through the presenter.
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                presenter.refreshData(sharePreferenceUtil.getClubId());
            }
        });
        initRecyclerView();
        // Each view creation starts a new load for the club held in shared preferences.
        presenter.refreshData(sharePreferenceUtil.getClubId());
        return fragmentView;
    }

    private void initRecyclerView(){
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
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
        // Tells the presenter to release its own state, then clears its reference to this fragment
        // so the singleton no longer points at a destroyed fragment.
        presenter.OnDestroy();
        presenter.setModifyGoodsSaleFragment(null);
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        presenter.refreshData(sharePreferenceUtil.getClubId());
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        int id = view.getId();
        // Child clicks arrive only for the change, modify and delete views registered in convert;
        // each action looks up the goods by the tapped position.
        if (id == R.id.change) {
            ActivityStartUtil.startModifyScheduleListActivity(getActivity(), dataList.get(position).goodsId);
        } else if (id == R.id.modify) {
            ActivityStartUtil.startModifyGoodsMsgActivity(getActivity(), dataList.get(position).goodsId);
        } else if (id == R.id.delete) {
            final GoodsRightBean goods = dataList.get(position);
            // Taking goods off sale asks for confirmation first; the negative listener has an
            // empty body.
            CustomDialog customDialog = new CustomDialog(getActivity(), R.style.dialog);
            customDialog.setTitle("提示")
                    .setContent("是否下架商品？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            waitDialogUtil.showProgressDialog("");
                            // The confirmation dialog is cancelled right after the request is
                            // sent, without waiting for the reply; the wait dialog covers the
                            // request from here on.
                            RetrofitHttpTask.deleteGoods(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), goods.goodsId, 0,
                                    new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                @Override
                                public void onSuccess(BaseResultBean baseResultBean) {
                                    // Each callback returns early, leaving the wait dialog as it
                                    // is, if the fragment has lost its activity.
                                    if (getActivity() == null)
                                        return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(getActivity(), "下架成功");
                                    // Removes the row whose goods id matches the deleted goods, as
                                    // the list may have been reloaded meanwhile; the adapter is
                                    // bound to dataList, so the entry also leaves the presenter's list.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (String.valueOf(dataList.get(i).goodsId).equals(String.valueOf(goods.goodsId))) {
                                            adapter.remove(i);
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable ex, String message) {
                                    if (getActivity() == null)
                                        return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(getActivity(), message);
                                }

                                @Override
                                public void onFailure(int error, String message) {
                                    if (getActivity() == null)
                                        return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(getActivity(), message);
                                }
                            });
                            dialog.cancel();
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {}
            }).show();
            // Allows a touch outside the dialog to dismiss it; this is set after show().
            customDialog.setCancelOutside(true);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityStartUtil.startGoodsDetailPreviewActivity(getActivity(), dataList.get(position).goodsId);
    }

    @Override
    public void onSuccess(List<GoodsRightBean> goodsRightBeen) {
        // The delivered list is used only to decide whether to show the empty view; the rows
        // themselves are rebound from dataList.
        if (goodsRightBeen == null || goodsRightBeen.size() == 0){
            adapter.setEmptyView(MyUtil.getEmptyView(
                    getActivity(),
                    R.string.empty_club_goods,
                    R.mipmap.empty_img,
                    R.color.transparent));
        }
        // Rebinding with the shared list redraws whatever the presenter's list holds now; the
        // loading overlay and swipe spinner are then cleared.
        adapter.setNewData(dataList);
        loadingViewUtil.cancelLoadingDelay();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable ex, String message) {
        // Failures keep the current rows in place and switch the loading view to its retry state.
        swipeRefreshLayout.setRefreshing(false);
        loadingViewUtil.loadError();
        MyToast.showText(getActivity(), message);
    }

    @Override
    public void onFailure(int error, String message) {
        swipeRefreshLayout.setRefreshing(false);
        loadingViewUtil.loadError();
        MyToast.showText(getActivity(), message);
    }

    private class GoodsAdapter extends BaseQuickAdapter<GoodsRightBean, BaseViewHolder> {

        public GoodsAdapter( List<GoodsRightBean> data) {
            super(R.layout.item_modify_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsRightBean item) {
            if (item.media.size()>0){
                MyUtil.setImageSquare(mContext.getApplicationContext(), item.media.get(0).path, (ImageView) helper.getView(R.id.goods_img));
            }else {
                MyUtil.setImageSquare(mContext, "", (ImageView) helper.getView(R.id.goods_img));
            }

            helper.setText(R.id.goods_time, "创建于" + item.createTime);
            helper.setText(R.id.goods_name, item.goodsName);
            if (item.unitPrice == 0){
                helper.setText(R.id.goods_price, "￥0.00");
            }else {
                helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.unitPrice));
            }

            // The change button is visible only for goods with tag id 1 and at least one schedule;
            // setGone with true shows it and false hides it. For example, tag 1 with an empty
            // schedule list hides the button.
            if (item.goodsTagId == ValueBean.GOODS_TAG_FIGHT && item.schedules.size()>0){
                helper.setGone(R.id.change, true);
            }else {
                helper.setGone(R.id.change, false);
            }
            helper.setText(R.id.goods_type, item.goodsTagName);
            // Registers the three action views so their taps reach onItemChildClick instead of
            // onItemClick.
            helper.addOnClickListener(R.id.change);
            helper.addOnClickListener(R.id.modify);
            helper.addOnClickListener(R.id.delete);
        }
    }
}
