/*
 * Shows a pop-up for picking a schedule of one goods item and setting how many of it are in a
 * shared shopping cart. The constructor inflates the layout, wires the buttons and a two-column
 * grid, and takes the cart list from the ClubShopCarPresenter singleton. setData must then load a
 * GoodsRightBean before the window is used, because refreshPop and the click handlers index
 * dataList at selectPosition. Grid taps move the selection. The confirm, add and reduce buttons
 * edit selectNum, the goods' sameGoodsList and the cart list together, then ask the presenter to
 * refresh its goods, goods list and cart.
 */
package com.mirozo.app.event.goods;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.event.goods.bean.SchedulesBean;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.SpaceItemDecoration;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsPopWindow extends PopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private View mContentView;                  //引用的布局
    private LayoutInflater mInflater;
    /**
     * Schedules shown in the grid; the adapter is built on this same list, so setData refills it
     * in place rather than replacing it.
     */
    private List<SchedulesBean> dataList = new ArrayList<>();
    private TextView goodsName, goodsNum, goodsPrice, sure;
    private ImageView close, reduceGoods, addGoods;
    private LinearLayout numLayout;
    private RecyclerView recyclerView;
    private RecyclerAdapter recyclerAdapter;
    private Context context;
    /**
     * Index into dataList of the highlighted schedule; setData resets it to 0 and grid taps set
     * it.
     */
    private int selectPosition;
    private ClubShopCarPresenter presenter;
    /**
     * Cart entries obtained from the presenter; the confirm and reduce handlers add to and remove
     * from this list directly.
     */
    private List<ShopCarGoodsBean> shopCarGoodsList;
    /**
     * Goods passed to the last setData call; its schedules and sameGoodsList are changed by the
     * click handlers.
     */
    private GoodsRightBean bean;

    public GoodsPopWindow(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.view_select_schedules, null);
        // Singleton presenter; every edit below calls its refreshGoods, refreshGoodsList and
        // refreshShopCar after changing the lists.
        presenter = ClubShopCarPresenter.getInstance();
        shopCarGoodsList = presenter.getShopCarGoodsList();
        initView();
        initRecyclerView();
        // 设置视图
        this.setContentView(mContentView);
        // 设置弹出层的宽度和高度
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色
        this.setBackgroundDrawable(new ColorDrawable());
        // 设置可以获取焦点
        this.setFocusable(true);
        // 设置弹出窗体可点击
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // 设置弹出窗口的点击事件监听
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                } else {
                    return false;
                }
            }
        });

    }
    private void initView() {
        goodsName = mContentView.findViewById(R.id.goods_name);
        close = mContentView.findViewById(R.id.close);
        numLayout = mContentView.findViewById(R.id.num_layout);
        reduceGoods = mContentView.findViewById(R.id.reduce_goods);
        addGoods = mContentView.findViewById(R.id.add_goods);
        goodsNum = mContentView.findViewById(R.id.goods_num);
        goodsPrice = mContentView.findViewById(R.id.goods_price);
        sure = mContentView.findViewById(R.id.sure);

        close.setOnClickListener(this);
        reduceGoods.setOnClickListener(this);
        addGoods.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    /**
     * 设置弹出拦背景暗度
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Dims the whole activity window by changing its alpha; nothing here restores it, so a
        // caller that passes a value below 1 must pass 1 again later.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    private void initRecyclerView() {
        recyclerView = mContentView.findViewById(R.id.schedules_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // 8dp spacing between the cells of the two-column grid.
        recyclerView.addItemDecoration(new SpaceItemDecoration(MyUtil.dip2px(context, 8), 2));
        recyclerAdapter = new RecyclerAdapter(dataList);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
    }

    /**
     * Shows the selected schedule's count; a count above zero shows the plus/minus counter and
     * hides the confirm button, and zero does the reverse. Needs a filled dataList.
     */
    public void refreshPop() {
        goodsNum.setText("" + dataList.get(selectPosition).selectNum);
        if (dataList.get(selectPosition).selectNum > 0) {
            numLayout.setVisibility(View.VISIBLE);
            sure.setVisibility(View.GONE);
        } else {
            numLayout.setVisibility(View.GONE);
            sure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a goods item: each schedule's selectNum is rebuilt from cart entries with the same
     * scheduleId and every isSelect is cleared, then the first schedule becomes the selected one.
     */
    public void setData(GoodsRightBean goodsRightBean) {
        selectPosition = 0;
        if (dataList.size() > 0) {
            dataList.clear();
        }
        bean = goodsRightBean;
        goodsName.setText(goodsRightBean.goodsName);
        goodsPrice.setText("￥" + MyUtil.getTwoDecimal(bean.unitPrice));
        for (int i = 0; i < bean.schedules.size(); i++) {
            bean.schedules.get(i).selectNum = 0;
            bean.schedules.get(i).isSelect = false;
            // No break, so if several cart entries share a scheduleId the last one's num wins.
            for (int j = 0; j < shopCarGoodsList.size(); j++) {
                if (bean.schedules.get(i).scheduleId == shopCarGoodsList.get(j).scheduleId) {
                    bean.schedules.get(i).selectNum =shopCarGoodsList.get(j).num;
                }
            }
        }
        // The first schedule, if there is one, starts selected.
        if (bean.schedules != null && bean.schedules.size() > 0) {
            bean.schedules.get(0).isSelect = true;
            dataList.addAll(bean.schedules);
        }
        recyclerAdapter.setNewData(dataList);
        if (dataList.size() > 0) {
            refreshPop();
        }
        // More than six schedules (three rows of two) get a fixed height of three 45dp rows plus
        // four 8dp gaps, 3*45 + 4*8 = 167dp, so the grid scrolls; six or fewer wrap their content.
        if (dataList.size() > 6) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyUtil.dip2px(context, 320), MyUtil.dip2px(context, 45) * 3 + MyUtil.dip2px(context, 8) * 4);
            recyclerView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyUtil.dip2px(context, 320), LinearLayout.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View view) {
        // Reduce: a count above 1 drops by one and the matching sameGoodsList entry's num follows,
        // e.g. 3 becomes 2. At 1 (or 0) the count goes to 0 and the matching entry leaves both
        // sameGoodsList and the cart list, so refreshPop swaps the counter for the confirm button.
        if (view.getId() == R.id.reduce_goods) {
            if (dataList.get(selectPosition).selectNum > 1) {
                dataList.get(selectPosition).selectNum--;
                // For entries created by the confirm button, the same object sits in sameGoodsList
                // and the cart list, so setting num here also shows in the cart.
                for (int i = 0; i < bean.sameGoodsList.size(); i++) {
                    if (bean.sameGoodsList.get(i).scheduleId == dataList.get(selectPosition).scheduleId) {
                        bean.sameGoodsList.get(i).num = dataList.get(selectPosition).selectNum;
                        break;
                    }
                }
            } else {
                dataList.get(selectPosition).selectNum = 0;
                for (int i = 0; i < bean.sameGoodsList.size(); i++) {
                    if (bean.sameGoodsList.get(i).scheduleId == dataList.get(selectPosition).scheduleId) {
                        shopCarGoodsList.remove(bean.sameGoodsList.get(i));
                        bean.sameGoodsList.remove(i);
                        break;
                    }
                }
            }
            refreshPop();
            presenter.refreshGoods();
            presenter.refreshGoodsList();
            presenter.refreshShopCar();
        } else if (view.getId() == R.id.add_goods) {
            // Add only raises a count that is already non-zero; the first unit comes from the
            // confirm button, which creates the cart entry.
            if (dataList.get(selectPosition).selectNum != 0) {
                dataList.get(selectPosition).selectNum++;
                for (int i = 0; i < bean.sameGoodsList.size(); i++) {
                    if (bean.sameGoodsList.get(i).scheduleId == dataList.get(selectPosition).scheduleId) {
                        bean.sameGoodsList.get(i).num = dataList.get(selectPosition).selectNum;
                        break;
                    }
                }
            }
            refreshPop();
            presenter.refreshGoods();
            presenter.refreshGoodsList();
            presenter.refreshShopCar();
        } else if (view.getId() == R.id.sure) {
            // Confirm: builds a cart entry with num 1 from the goods and the selected schedule,
            // adds that one object to both sameGoodsList and the cart list, and sets the count to
            // 1 so the counter replaces this button.
            ShopCarGoodsBean cartGoods = new ShopCarGoodsBean();
            cartGoods.clubId = bean.clubId;
            cartGoods.clubName = bean.clubName;
            cartGoods.clubPhoto = bean.clubPhoto;
            cartGoods.goodsId = bean.goodsId;
            cartGoods.goodsTagId = bean.goodsTagId;
            cartGoods.goodsTagName = bean.goodsTagName;
            cartGoods.goodsName =bean.goodsName;
            cartGoods.unitPrice = bean.unitPrice;
            cartGoods.media =bean.media;
            cartGoods.num = 1;
            cartGoods.selected = true;
            cartGoods.onSale = true;
            cartGoods.scheduleId = dataList.get(selectPosition).scheduleId;
            cartGoods.scheduleTime = dataList.get(selectPosition).scheduleTime;
            cartGoods.scheduleName = dataList.get(selectPosition).scheduleName;
            bean.sameGoodsList.add(cartGoods);
            shopCarGoodsList.add(cartGoods);
            dataList.get(selectPosition).selectNum =1;
            refreshPop();
            presenter.refreshGoods();
            presenter.refreshGoodsList();
            presenter.refreshShopCar();
        } else if (view.getId() == R.id.close) {
            dismiss();
        }
    }

    /**
     * Binds one grid cell per schedule; the selected one gets the theme stroke and text colour,
     * the rest get the normal colours.
     */
    public class RecyclerAdapter extends BaseQuickAdapter<SchedulesBean, BaseViewHolder> {
        public RecyclerAdapter(List<SchedulesBean> data) {
            super(R.layout.item_select_schedules, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchedulesBean item) {
            helper.setText(R.id.time, item.scheduleTime);
            // Remaining places are the limit minus the sold count, over the limit; e.g. numLimit
            // 20 and soldNum 5 give 15/20.
            helper.setText(R.id.num,"剩余："+ (item.numLimit-item.soldNum) + "/" + item.numLimit);
            RoundLinearLayout view = helper.getView(R.id.schedules_bg);
            if (item.isSelect) {
                view.setStrokeColor(mContext.getResources().getColor(R.color.colorTheme));
                // Also rewrites the pop-up's counter text whenever the selected cell is bound.
                goodsNum.setText("" + item.selectNum);
                helper.setTextColor(R.id.time, mContext.getResources().getColor(R.color.colorTheme));
                helper.setTextColor(R.id.num, mContext.getResources().getColor(R.color.colorTheme));
            } else {
                view.setStrokeColor(mContext.getResources().getColor(R.color.colorSelect));
                helper.setTextColor(R.id.time, mContext.getResources().getColor(R.color.colorTextPrimary));
                helper.setTextColor(R.id.num, mContext.getResources().getColor(R.color.colorTextPrimary));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectPosition = position;
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).isSelect = false;
        }
        dataList.get(position).isSelect = true;
        recyclerAdapter.notifyDataSetChanged();
        refreshPop();
    }


}
