/*
 * Builds the order-confirmation screen for a shopping cart and submits the order. `onCreate` picks
 * one of two singleton cart presenters from the `pay_order_type` extra and copies the qualifying
 * cart items into `shopCarGoodsList`. That list drives the recycler, the header and the total, and
 * it is the source of the request. On settle, the items are serialized with Gson and sent. A 400
 * reply marks the returned items as off-sale in the presenter's own cart and asks it to refresh.
 * Any other successful reply opens the payment screen. The presenter holds a reference to this
 * activity from `onCreate` until `onDestroy` clears it.
 */
package com.mirozo.app.event.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.event.goods.bean.PutOrderBean;
import com.mirozo.app.event.goods.bean.PutOrderGoodsBean;
import com.mirozo.app.event.goods.bean.ShopCarBean;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the back, expand and settle clicks itself. It also implements the item-child click
 * callback, but nothing registers it on the adapter here.
 */
public class GoodsPutOrderActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RoundTextView goodsMore;
    private RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    private ImageView actionbarBack;
    private TextView settleBtn;
    /**
     * True while the list shows at full height. It starts collapsed, and is only toggled when
     * there are more than three items, because only then is the toggle button visible.
     */
    private boolean isExpand = false;
    private LinearLayoutManager recyclerManager;
    private SharePreferenceUtil sharePreferenceUtil;
    private WaitDialogUtil waitDialogUtil;
    /**
     * Items shown and submitted. This list holds references to the presenter's cart objects rather
     * than copies of them, and `adapter` uses this same list instance as its data.
     */
    private ArrayList<ShopCarGoodsBean> shopCarGoodsList = new ArrayList<>();
    private ClubShopCarPresenter clubShopCarPresenter;
    private ShopCarPresenter shopCarPresenter;
    private int type;//1:ClubShopCarPresenter，2:ShopCarPresenter
    private ImageView clubImg;
    private TextView clubName, allPrice;
    /**
     * Intent extra key for the index of the cart group inside `ShopCarPresenter.getShopCarList()`.
     * It is read only when `type` is 2.
     */
    public final static String WHICH_LIST = "which_list";
    private int whichList;//它表示下标
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_goods_order);
        waitDialogUtil = new WaitDialogUtil(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        Intent intent = getIntent();
        // Defaults to 1, so an intent without this extra is treated as the club cart.
        type = intent.getIntExtra("pay_order_type",1);
        if (type == 1){
            clubShopCarPresenter = ClubShopCarPresenter.getInstance();
            clubShopCarPresenter.setGoodsPutOrderActivity(this);
            // Club cart: only the `onSale` flag filters items. Every item still on sale is
            // ordered, whether or not it is selected.
            for (int i = 0; i < clubShopCarPresenter.getShopCarGoodsList().size(); i++){
                if (clubShopCarPresenter.getShopCarGoodsList().get(i).onSale){
                    shopCarGoodsList.add(clubShopCarPresenter.getShopCarGoodsList().get(i));
                }
            }
        } else if (type == 2){
            // The index defaults to 0 and is used unchecked. An index outside the presenter's list
            // would make the `get(whichList)` calls below throw.
            whichList = intent.getIntExtra(WHICH_LIST,0);
            shopCarPresenter = ShopCarPresenter.getInstance();
            shopCarPresenter.setGoodsPutOrderActivity(this);
            // Regular cart: an item must be both on sale and selected to be ordered from group
            // `whichList`.
            for (int i = 0; i < shopCarPresenter.getShopCarList().get(whichList).items.size(); i++){
                if (shopCarPresenter.getShopCarList().get(whichList).items.get(i).onSale && shopCarPresenter.getShopCarList().get(whichList).items.get(i).selected){
                    shopCarGoodsList.add(shopCarPresenter.getShopCarList().get(whichList).items.get(i));
                }
            }
        }

        initView();
        initRecyclerView();
        // `refreshView` reads element 0 for the club name and photo, so it runs only when at least
        // one item qualified. Any other type value also leaves the list empty and ends up here.
        if (shopCarGoodsList.size() > 0){
            refreshView();
        } else {
            // The activity is already finishing when the error toast appears, so the user sees the
            // message over the previous screen.
            finish();
            MyToast.showText(this,"出错，请重试");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference that `onCreate` set, so the singleton no longer points
        // at this destroyed activity. Only the presenter matching `type` was ever assigned.
        if (type == 1){
            clubShopCarPresenter.setGoodsPutOrderActivity(null);
        } else if (type == 2){
            shopCarPresenter.setGoodsPutOrderActivity(null);
        }
    }

    /**
     * Fills the header from the first item, on the assumption that all listed items share one
     * club, and shows the order total.
     */
    private void refreshView(){
        clubName.setText(shopCarGoodsList.get(0).clubName);
        MyUtil.setImageWithErrorEmpty(getApplicationContext(),shopCarGoodsList.get(0).clubPhoto,clubImg,R.mipmap.load_default_s,R.mipmap.load_empty_s);
        double sum = 0d;
        // Total = sum of unitPrice × num. For example, items at 12.5 × 2 and 3.0 × 1 give 28.0
        // before `getTwoDecimal` formats it. For type 2, the `selected` check repeats the filter
        // `onCreate` already applied.
        for (int j = 0; j < shopCarGoodsList.size(); j++){
            if (type == 1){
                sum += (shopCarGoodsList.get(j).unitPrice * shopCarGoodsList.get(j).num);
            } else if (type == 2 && shopCarGoodsList.get(j).selected){
                sum += (shopCarGoodsList.get(j).unitPrice * shopCarGoodsList.get(j).num);
            }
        }
        allPrice.setText("￥" + MyUtil.getTwoDecimal(sum));
    }

    private void initView(){
        actionbarBack = findViewById(R.id.actionbar_back);
        goodsMore = findViewById(R.id.goods_more);
        clubImg = findViewById(R.id.club_img);
        clubName = findViewById(R.id.club_name);
        allPrice = findViewById(R.id.all_price);
        settleBtn = findViewById(R.id.settle_btn);
        goodsMore.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        settleBtn.setOnClickListener(this);
    }

    private void initRecyclerView(){
        recyclerView = findViewById(R.id.recycler_view);
        // Scrolling is turned off so the list can be sized to its content and scroll with the page
        // instead.
        recyclerManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;  //禁止滑动
            }
        };
        // Keeps focus from moving into the rows, so the recycler's children do not take focus.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor(R.color.white),0, false));
        recyclerView.setLayoutManager(recyclerManager);
        recyclerView.setNestedScrollingEnabled(false);
        // More than three items: the list is clipped to a fixed height and the expand button is
        // shown. Three or fewer items: it wraps its content and the button is hidden.
        if (shopCarGoodsList.size() > 3){
            goodsMore.setVisibility(View.VISIBLE);
            // Collapsed height covers three 80dp rows plus four 10dp gaps, matching the 10dp
            // spacing passed to the decoration. At a density of 2, that is 160×3 + 20×4 = 560px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,MyUtil.dip2px(this,80)*3+MyUtil.dip2px(this,10)*4);
            recyclerView.setLayoutParams(layoutParams);
        } else {
            goodsMore.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(layoutParams);
        }
        adapter = new RecyclerAdapter(shopCarGoodsList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.goods_more:
                // Switches between the clipped three-row height and full wrap-content height,
                // flipping the button label and `isExpand` together.
                if (isExpand){
                    goodsMore.setText("点击展开");
                    isExpand = false;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,MyUtil.dip2px(this,80)*3+MyUtil.dip2px(this,10)*4);
                    recyclerView.setLayoutParams(layoutParams);
                } else {
                    goodsMore.setText("点击收起");
                    isExpand = true;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    recyclerView.setLayoutParams(layoutParams);
                }
                break;
            case R.id.settle_btn:
                // The wait dialog stays up until one of the three callbacks cancels it. If the
                // activity is gone, the callbacks return before cancelling it.
                waitDialogUtil.showProgressDialog("");
                PutOrderBean putOrderBean = new PutOrderBean();
                List<PutOrderGoodsBean> putOrderGoodsBeans = new ArrayList<>();
                // Each request item carries club id, goods id and quantity, taken from the listed
                // cart items in display order.
                for (int i = 0; i < shopCarGoodsList.size(); i++){
                    PutOrderGoodsBean putOrderGoodsBean = new PutOrderGoodsBean();
                    putOrderGoodsBean.clubId = shopCarGoodsList.get(i).clubId;
                    putOrderGoodsBean.goods = shopCarGoodsList.get(i).goodsId;
                    putOrderGoodsBean.num = shopCarGoodsList.get(i).num;
                    // A zero `scheduleId` is not copied onto the request item.
                    if (shopCarGoodsList.get(i).scheduleId != 0){
                        putOrderGoodsBean.scheduleId = shopCarGoodsList.get(i).scheduleId;
                    }
                    putOrderGoodsBeans.add(putOrderGoodsBean);
                }
                putOrderBean.items = putOrderGoodsBeans;
                // The request is authenticated with the stored user id and token, and the body is
                // the JSON of `putOrderBean`.
                RetrofitHttpTask.putGoodsOrder(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new Gson().toJson(putOrderBean), new RetrofitHttpTask.OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The callback can arrive after the user has left. Each handler therefore
                        // checks `ActivityCollector` for `nowClass` before touching the dialog or
                        // showing toasts.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        BaseResultBean baseResultBean = new Gson().fromJson(result, BaseResultBean.class);
                        // Status 400 is checked before `getStatusValue`, so this rejection is
                        // handled by marking items rather than by the generic message toast.
                        if (baseResultBean.status == 400) {
                            // 返回的商品在购物车中标记为不可售
                            Type type = new TypeToken<BaseResultBean<List<PutOrderGoodsBean>>>() {
                            }.getType();
                            BaseResultBean<List<PutOrderGoodsBean>> baseResultBean2 = new Gson().fromJson(result, type);
                            List<PutOrderGoodsBean>  putOrderGoodsBeans = baseResultBean2.data;
                            if (GoodsPutOrderActivity.this.type == 1){
                                // A rejected item matches a cart item only when both goods id and
                                // `scheduleId` are equal. The inner loop stops at the first match,
                                // so only one cart entry per rejected item is flagged.
                                for (int i = 0; i < putOrderGoodsBeans.size(); i++) {
                                    for (int j = 0; j < clubShopCarPresenter.getShopCarGoodsList().size(); j++) {
                                        if (putOrderGoodsBeans.get(i).goods == clubShopCarPresenter.getShopCarGoodsList().get(j).goodsId && putOrderGoodsBeans.get(i).scheduleId == clubShopCarPresenter.getShopCarGoodsList().get(j).scheduleId) {
                                            clubShopCarPresenter.getShopCarGoodsList().get(j).onSale = false;
                                            break;
                                        }
                                    }
                                }
                                // Tells the club presenter to redraw its cart and goods views
                                // after the flags change. This screen does not rebuild its own
                                // list.
                                clubShopCarPresenter.refreshShopCar();
                                clubShopCarPresenter.refreshGoodsList();
                                clubShopCarPresenter.refreshGoods();
                            } else if (GoodsPutOrderActivity.this.type == 2){
                                for (int i = 0; i < putOrderGoodsBeans.size(); i++) {
                                    // Same matching as the club branch, limited to the cart group
                                    // at `whichList`.
                                    for (int j = 0; j < shopCarPresenter.getShopCarList().get(whichList).items.size(); j++) {
                                        if (putOrderGoodsBeans.get(i).goods == shopCarPresenter.getShopCarList().get(whichList).items.get(j).goodsId && putOrderGoodsBeans.get(i).scheduleId == shopCarPresenter.getShopCarList().get(whichList).items.get(j).scheduleId) {
                                            shopCarPresenter.getShopCarList().get(whichList).items.get(j).onSale = false;
                                            break;
                                        }
                                    }
                                }
                                shopCarPresenter.refreshMyShopCar();
                            }
                        } else {
                            // `getStatusValue` decides which other statuses count as success. On
                            // success, `data` is re-parsed as a `GetOrderBean` carrying the
                            // created order's details.
                            if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                                Type type = new TypeToken<BaseResultBean<GetOrderBean>>() {
                                }.getType();
                                BaseResultBean<GetOrderBean> baseResultBean2 = new Gson().fromJson(result, type);
                                GetOrderBean getOrderBean = baseResultBean2.data;
                                // Passes the order id, club name, trade number and paid price on
                                // to the payment screen. The final argument repeats `type`, so the
                                // payment screen knows which cart the order came from.
                                if (GoodsPutOrderActivity.this.type == 1){
                                    ActivityStartUtil.startGoodsOrderPayActivity(GoodsPutOrderActivity.this, getOrderBean.orderId, getOrderBean.clubName, getOrderBean.outTradeNo, getOrderBean.paidPrice,1);
                                } else if (GoodsPutOrderActivity.this.type == 2){
                                    ActivityStartUtil.startGoodsOrderPayActivity(GoodsPutOrderActivity.this, getOrderBean.orderId, getOrderBean.clubName, getOrderBean.outTradeNo, getOrderBean.paidPrice,2);
                                }
                            } else {
                                // Non-success statuses other than 400 show the server's message
                                // and leave the cart untouched.
                                MyToast.showText(GoodsPutOrderActivity.this, baseResultBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        // Transport errors and failure codes both just close the dialog and show
                        // the message. No cart state changes.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(GoodsPutOrderActivity.this,  errorMsg);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(GoodsPutOrderActivity.this, msg);
                    }
                });
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Read-only rows built from `item_order_good`. Each row shows the first media image, tag,
     * schedule name, goods name, unit price and quantity.
     */
    public class RecyclerAdapter extends BaseQuickAdapter<ShopCarGoodsBean, BaseViewHolder> {

        public RecyclerAdapter(List<ShopCarGoodsBean> data) {
            super(R.layout.item_order_good, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShopCarGoodsBean item) {
            // Registers the select icon as a child click target. No item-child listener is set on
            // this adapter in this activity.
            helper.addOnClickListener(R.id.select_good_img);
            // Uses the first media path when there is one. Otherwise it passes an empty path to
            // `setImageSquare`.
            if (item.media.size() > 0) {
                MyUtil.setImageSquare(mContext.getApplicationContext(), item.media.get(0).path, (ImageView) helper.getView(R.id.goods_img));
            } else {
                MyUtil.setImageSquare(mContext, "", (ImageView) helper.getView(R.id.goods_img));
            }
            helper.setText(R.id.goods_type, item.goodsTagName);
            helper.setText(R.id.goods_schedules_name,item.scheduleName);
            helper.setText(R.id.goods_name, item.goodsName);
            helper.setText(R.id.goods_price, "￥" + MyUtil.getTwoDecimal(item.unitPrice));
            helper.setText(R.id.goods_num,"数量：" + item.num);
        }
    }
}
