/*
 * Shows the user's shopping cart grouped by club: one outer row per ShopCarBean, each holding a
 * nested list of its goods, a select-all icon, a total and a settle button. The list itself
 * belongs to the singleton ShopCarPresenter. onCreate registers this activity with it, adopts its
 * list as the adapter data and asks it to load. The presenter refills that shared list and calls
 * back refreshShopCar or one of the error methods. Selection clicks change the beans in place,
 * send the whole club's state through modifyShopCar and then rebind only that club row. Deletions
 * go through the presenter and remove rows from the adapters on success.
 */
package com.mirozo.app.event.goods;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.ModifyShopCarBean;
import com.mirozo.app.event.goods.bean.ShopCarBean;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页
 */

public class ShopCarActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerAdapter recyclerAdapter;

    private LoadingViewUtil loadingViewUtil;
    private VerticalItemDecoration decoration;
    /**
     * The initial empty list is replaced in onCreate by the presenter's own list object, so the
     * adapter and the presenter share one list.
     */
    private List<ShopCarBean> dataList = new ArrayList<>();
    private SharePreferenceUtil sharePreferenceUtil;
    private WaitDialogUtil waitDialogUtil;
    private ShopCarPresenter shopCarPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        shopCarPresenter = ShopCarPresenter.getInstance();
        // The presenter keeps this reference and calls refreshShopCar or
        // refreshShopCarError/Failure on it when a load finishes.
        shopCarPresenter.setShopCarActivity(this);
        // Must run before initRecyclerView, because the adapter wraps this exact list. The
        // presenter clears and refills it in place, so notifyDataSetChanged sees new contents
        // without a new adapter.
        dataList = shopCarPresenter.getShopCarList();
        waitDialogUtil = new WaitDialogUtil(this);
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                // Tapping the load-error view retries the same load as onCreate and
                // pull-to-refresh.
                shopCarPresenter.getShopCar(sharePreferenceUtil.getUserId());
            }
        });
        initView();
        initRecyclerView();

        // The load starts only after the views exist, because its callbacks touch loadingViewUtil,
        // recyclerAdapter and swipeRefreshLayout.
        shopCarPresenter.getShopCar(sharePreferenceUtil.getUserId());
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarTitle.setText(R.string.my_shop_car);
        actionbarBack.setOnClickListener(this);
    }

    private void initRecyclerView() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setProgressViewOffset(false, 100, 200);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        // Descendants, including each row's nested goods list, are not allowed to take focus.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration's first-item drawing is switched later in refreshShopCar, depending on
        // whether the cart is empty.
        decoration = new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor(R.color.colorStroke), 0, true);
        recyclerView.addItemDecoration(decoration);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerAdapter = new RecyclerAdapter(dataList);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Called by the presenter after it has replaced the shared list's contents. It stops the
     * delayed loading view, redraws every row and ends the pull-to-refresh spinner.
     */
    public void refreshShopCar() {
        loadingViewUtil.cancelLoadingDelay();
        recyclerAdapter.notifyDataSetChanged();
        // With no clubs the first divider is turned off and an empty-cart view is shown. With one
        // or more clubs the divider above the first row is drawn.
        if (dataList.size() == 0) {
            decoration.setDrawFirst(false);
            recyclerAdapter.setEmptyView(MyUtil.getEmptyView(this, resource.getString
                    (R.string.empty_shop_cars), R.mipmap.empty_img, R.color.white));
        } else {
            decoration.setDrawFirst(true);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Error and failure get the same handling: the load-error view, which retries on tap, a toast
     * with the message, and the spinner stopped.
     */
    public void refreshShopCarError(Throwable t, String msg) {
        loadingViewUtil.loadError();
        MyToast.showText(this, msg);
        swipeRefreshLayout.setRefreshing(false);
    }

    public void refreshShopCarFailure(int status, String msg) {
        loadingViewUtil.loadError();
        MyToast.showText(this, msg);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The spinner started by the pull is stopped by whichever presenter callback answers this
        // request.
        shopCarPresenter.getShopCar(SharePreferenceUtil.getInstance(this).getUserId());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // These ids are registered on each club row in RecyclerAdapter.convert, so position is the
        // club row index in dataList.
        switch (view.getId()) {
            case R.id.settle_btn:
                // Opens the order screen with the fixed value 2 and the club row position.
                ActivityStartUtil.startGoodsOrderActivity(this, 2, position);
                break;
            case R.id.select_img:
                // The select-all icon toggles the whole club. If any item is unselected, all
                // become selected. Only when the scan reaches the last item with every item
                // selected are all cleared. For example, [selected, unselected] becomes all
                // selected, and [selected, selected] becomes all unselected. With no items nothing
                // changes, but modifyShopCar still sends an empty list.
                ShopCarBean bean = dataList.get(position);
                for (int i = 0; i < bean.items.size(); i++) {
                    if (!bean.items.get(i).selected) {
                        //如果商品有一个是未选中的 则全选所有当前商品
                        for (int j = 0; j < bean.items.size(); j++) {
                            bean.items.get(j).selected = true;
                        }
                        break;
                    }
                    // Reaching this check with i at the last index means items 0..i were all
                    // selected.
                    if (i == bean.items.size() - 1) {
                        //商品全是选中状态 则取消选中当前商品
                        for (int j = 0; j < bean.items.size(); j++) {
                            bean.items.get(j).selected = false;
                        }
                    }
                }
                modifyShopCar(position);
                break;
            case R.id.club_name:
                ActivityStartUtil.startClubPageActivity(this, dataList.get(position).clubId);
                break;
            case R.id.delete_all:
                deleteClubAll(position);
                break;
        }
    }

    /**
     * Sends the club's full item state to the server: cart id, schedule, quantity and the
     * already-changed selected flag for every item. On error or failure the message is shown and
     * the cart is reloaded from the server. Every outcome rebinds the row, so convert recomputes
     * the icon, total and settle button from the local state.
     */
    private void modifyShopCar(final int position) {
        List<ModifyShopCarBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.get(position).items.size(); i++) {
            ModifyShopCarBean bean = new ModifyShopCarBean();
            bean.goodsCart = dataList.get(position).items.get(i).goodsCartId;
            bean.scheduleId = dataList.get(position).items.get(i).scheduleId;
            bean.num = dataList.get(position).items.get(i).num;
            bean.selected = dataList.get(position).items.get(i).selected;
            list.add(bean);
        }
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.modifyShopCar(new Gson().toJson(list), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean baseResultBean) {
                // The callback can arrive after the screen is gone. When
                // ActivityCollector.isActivityExist(nowClass) is false, the dialog and adapter are
                // left untouched.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                waitDialogUtil.cancelDialog();
                recyclerAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Throwable t, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                waitDialogUtil.cancelDialog();
                MyToast.showText(ShopCarActivity.this, msg);
                shopCarPresenter.getShopCar(sharePreferenceUtil.getUserId());
                recyclerAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                waitDialogUtil.cancelDialog();
                MyToast.showText(ShopCarActivity.this, msg);
                shopCarPresenter.getShopCar(sharePreferenceUtil.getUserId());
                recyclerAdapter.notifyItemChanged(position);
            }
        });
    }


    /**
     * Asks for confirmation, then has the presenter send an update with an empty item list for the
     * club at parentPosition. On success the row is removed through the adapter.
     * BaseQuickAdapter.remove removes it from its data list, which is the presenter's shared list,
     * so both stay aligned.
     */
    private void deleteClubAll(final int parentPosition) {
        final CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("提示").setContent("确认要删除么？").setPositiveButton("确定",
                new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        waitDialogUtil.showProgressDialog("");
                        // parentPosition was captured when the click happened. It indexes both the
                        // presenter's list and this adapter, so the two must still match when the
                        // user confirms.
                        shopCarPresenter.deleteClubAll(parentPosition, sharePreferenceUtil.getUserId(), new RetrofitHttpTask
                                .OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean baseResultBean) {
                                waitDialogUtil.cancelDialog();
                                recyclerAdapter.remove(parentPosition);
                            }

                            @Override
                            public void onError(Throwable t, String msg) {
                                waitDialogUtil.cancelDialog();
                            }

                            @Override
                            public void onFailure(int status, String msg) {
                                waitDialogUtil.cancelDialog();
                            }
                        });
                        // The confirm dialog closes at once while the request runs. The progress
                        // dialog stays up until a response arrives.
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        }).show();
        // Allows closing the confirm dialog by tapping outside it, which sends no request.
        customDialog.setCancelOutside(true);
    }

    /**
     * Outer adapter for club rows. It is also the child-click and long-click listener of every
     * nested goods adapter, and maps those events back to a club through
     * GoodsRecyclerAdapter.getParentPosition.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

        public RecyclerAdapter(List<ShopCarBean> data) {
            super(R.layout.item_shop_car, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, ShopCarBean item) {
            // Each bind builds a fresh inner adapter over the club's own items list. The club's
            // row index is fixed into it at bind time from getAdapterPosition.
            final RecyclerView goodsRecyclerView = helper.getView(R.id.recycler_view);
            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ((SimpleItemAnimator) goodsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            GoodsRecyclerAdapter goodsRecyclerAdapter = new GoodsRecyclerAdapter(item.items, helper.getAdapterPosition());
            goodsRecyclerAdapter.setOnItemChildClickListener(this);
            goodsRecyclerAdapter.setOnItemLongClickListener(this);
            goodsRecyclerView.setAdapter(goodsRecyclerAdapter);

            // A club with no items shows the selected icon; the loop below does not run for it.
            if (item.items.size() == 0) {
                helper.setImageResource(R.id.select_img, R.drawable.ic_select_d);
            }
            // Same rule as the select-all click: the first unselected item sets the unselected
            // icon and stops the scan. Only an all-selected club reaches the last index and gets
            // the selected icon.
            for (int i = 0; i < item.items.size(); i++) {
                if (!item.items.get(i).selected) {
                    helper.setImageResource(R.id.select_img, R.drawable.ic_select_u);
                    break;
                }
                if (i == item.items.size() - 1) {
                    helper.setImageResource(R.id.select_img, R.drawable.ic_select_d);
                }
            }
            MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), item.clubPhoto,
                    (ImageView) helper.getView(R.id.club_img), R.mipmap.load_default_s, R.mipmap.load_empty_s);
            helper.setText(R.id.club_name, item.clubName + " >");

            // One pass over the selected items. allPrice sums unitPrice × num, so 12.5 × 2 plus 5
            // × 1 gives 30.0. maxLimit counts the selected items whose goodsTagId is 1.
            // unLimitSelect turns false if any selected item is not on sale.
            double allPrice = 0;
            int maxLimit = 0;
            boolean unLimitSelect = true;
            for (int i = 0; i < item.items.size(); i++) {
                if (item.items.get(i).selected && item.items.get(i).goodsTagId == 1) maxLimit++;
                if (item.items.get(i).selected && !item.items.get(i).onSale) unLimitSelect = false;
                if (item.items.get(i).selected) {
                    allPrice += item.items.get(i).unitPrice * item.items.get(i).num;
                }
            }
            if (allPrice == 0) {
                helper.setText(R.id.goods_all_price, "￥0.00");
            } else {
                helper.setText(R.id.goods_all_price, "￥" + MyUtil.getTwoDecimal(allPrice));
            }

            TextView settleBtn = helper.getView(R.id.settle_btn);
            // The checks run in this order: a zero total, then a selected off-sale item, then more
            // than one selected tag-1 item. Only when all three pass is the button enabled at the
            // larger text size. A selection whose prices sum to 0 is treated the same as selecting
            // nothing.
            if (allPrice == 0) {
                settleBtn.setEnabled(false);
                settleBtn.setTextSize(10);
                settleBtn.setText("（未选择商品）");
            } else if (!unLimitSelect) {
                settleBtn.setEnabled(false);
                settleBtn.setTextSize(10);
                settleBtn.setText("（存在已下架商品）");
            } else if (maxLimit > 1) {
                settleBtn.setEnabled(false);
                settleBtn.setTextSize(10);
                settleBtn.setText("（只能购买一个战事）");
            } else {
                settleBtn.setEnabled(true);
                settleBtn.setTextSize(15);
                settleBtn.setText("去结算");
            }
            // Registering these ids makes BaseQuickAdapter forward their clicks to
            // ShopCarActivity.onItemChildClick.
            helper.addOnClickListener(R.id.settle_btn);
            helper.addOnClickListener(R.id.select_img);
            helper.addOnClickListener(R.id.delete_all);
            helper.addOnClickListener(R.id.club_name);
        }

        /**
         * Only select_good_img is registered on goods rows. Tapping it flips that one item, then
         * sends the club's full state. The resulting rebind of the club row rebuilds the inner
         * list and redraws the club's icon and total.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            int parentPosition = ((GoodsRecyclerAdapter) adapter).getParentPosition();
            ShopCarGoodsBean bean = dataList.get(parentPosition).items.get(position);
            if (bean.selected) {
                bean.selected = false;
            } else {
                bean.selected = true;
            }
            modifyShopCar(parentPosition);
        }

        /**
         * Long-pressing the club's only item deletes the whole club through deleteClubAll, so no
         * empty club row is left. Otherwise it confirms and deletes the single cart entry. The
         * long press is reported as not consumed.
         */
        @Override
        public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
            final int parentPosition = ((GoodsRecyclerAdapter) adapter).getParentPosition();
            if (dataList.get(parentPosition).items.size() == 1) {
                deleteClubAll(parentPosition);
            } else {
                final CustomDialog customDialog = new CustomDialog(mContext, R.style.dialog);
                customDialog.setTitle("提示").setContent("确认要删除么？").setPositiveButton
                        ("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        waitDialogUtil.showProgressDialog("");
                        shopCarPresenter.deleteClubOne(parentPosition, position, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean baseResultBean) {
                                waitDialogUtil.cancelDialog();
                                // The inner adapter's data is the club bean's items list inside
                                // the presenter's list, so removing here also drops the item from
                                // the shared data.
                                adapter.remove(position);
                                notifyItemChanged(parentPosition);
                            }

                            @Override
                            public void onError(Throwable t, String msg) {
                                waitDialogUtil.cancelDialog();
                            }

                            @Override
                            public void onFailure(int status, String msg) {
                                waitDialogUtil.cancelDialog();
                            }
                        });
                        dialog.cancel();
                    }
                }).setNegativeButton
                        ("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                }).show();
                customDialog.setCancelOutside(true);
            }
            return false;
        }
    }

    /**
     * Adapter for one club's goods. It remembers which club row it was built for, so the outer
     * adapter can find the bean from a child event.
     */
    private class GoodsRecyclerAdapter extends BaseQuickAdapter<ShopCarGoodsBean, BaseViewHolder> {

        private int parentPosition;

        public GoodsRecyclerAdapter(List<ShopCarGoodsBean> data, int parentPosition) {
            super(R.layout.item_shop_car_good, data);
            this.parentPosition = parentPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCarGoodsBean item) {
            // The offline marker is visible only for goods that are not on sale.
            if (item.onSale) {
                helper.setGone(R.id.offline_btn, false);
            } else {
                helper.setGone(R.id.offline_btn, true);
            }
            if (item.selected) {
                helper.setImageResource(R.id.select_good_img, R.drawable.ic_select_d);
            } else {
                helper.setImageResource(R.id.select_good_img, R.drawable.ic_select_u);
            }
            helper.addOnClickListener(R.id.select_good_img);
            // The first media entry's path is the thumbnail. With no media, the call is made with
            // an empty path.
            if (item.media.size() > 0) {
                MyUtil.setImageSquare(mContext.getApplicationContext(), item.media.get(0).path, (ImageView) helper.getView(R.id.goods_img));
            } else {
                MyUtil.setImageSquare(mContext, "", (ImageView) helper.getView(R.id.goods_img));
            }
            helper.setText(R.id.goods_type, item.goodsTagName);
            helper.setText(R.id.goods_schedules_name, item.scheduleName);
            helper.setText(R.id.goods_name, item.goodsName);
            // A zero unit price is written directly as "￥0.00". Any other price goes through
            // MyUtil.getTwoDecimal.
            if (item.unitPrice.doubleValue() == 0) {
                helper.setText(R.id.goods_price, "￥0.00");
            } else {
                helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.unitPrice.doubleValue()));
            }
            helper.setText(R.id.goods_num, "数量：" + item.num);
        }

        public int getParentPosition() {
            return parentPosition;
        }
    }
}
