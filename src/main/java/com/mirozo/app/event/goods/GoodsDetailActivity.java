/*
 * Shows one goods item's detail page and keeps a bottom shopping-cart bar in step with it. The
 * item is looked up by the "goods_id" intent extra in the goods list held by the
 * ClubShopCarPresenter singleton. That presenter also owns the cart list, and this activity holds
 * the very same list object. The activity registers itself with the presenter for as long as it
 * lives. Every cart change follows one order: change the shared beans, call
 * presenter.refreshGoodsList and presenter.refreshShopCar, then redraw this screen with
 * refreshGoods and refreshShopCar. Comments load a first page with cursor 0, then further pages
 * keyed by the last comment id received.
 */
package com.mirozo.app.event.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.event.goods.bean.GoodsCommentBean;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
import com.mirozo.app.http.HttpResultData.BannerBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.shareDialog.BottomShareDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareUtils;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick switch serves every plain view listener, and onItemChildClick is shared by both
 * adapters. It tells them apart by adapter identity.
 */
public class GoodsDetailActivity extends BaseImmersiveActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView actionbarBack, actionbarShare;
    private XBanner xBanner;

    /**
     * Defaults to 0 when the extra is missing, so the lookup in onCreate then fails unless some
     * goods entry has id 0.
     */
    private int goodsId;
    /**
     * Points at the presenter's own bean, not a copy made here, so quantity edits below change the
     * presenter's state directly.
     */
    private GoodsRightBean goodsRightBean;
    /**
     * Replaced in onCreate by the presenter's list, so the ArrayList created here is discarded.
     * Adds and removes made here are seen by the presenter.
     */
    private List<ShopCarGoodsBean> shopCarGoodsList = new ArrayList<>();//购物车商品列表
    /**
     * Built in the same order as bannerStringList. This one feeds XBanner, while the string list
     * goes to the image viewer, so one position means the same image in both.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<String> bannerStringList = new ArrayList<>();
    private List<GoodsCommentBean> dataList = new ArrayList<>();
    private ClubShopCarPresenter presenter;
    private GoodsPopWindow popWindow;//规格弹窗
    private BottomShareDialog bottomShareDialog;//分享弹窗

    private RecyclerView recyclerView;
    private RecyclerAdapter recyclerAdapter;
    private View headerView;
    private TextView goodsName, goodsDetail;
    private TextView soldNum, goodsPrice;
    /**
     * Paging cursor holding the id of the last comment received. It is passed to
     * getGoodsCommentList so the next page starts after it.
     */
    private int lastCommentId;
    /**
     * goodsTypeOther holds the inline plus/minus stepper for goods without sessions, and
     * goodsTypeOne holds the session picker. refreshGoods makes exactly one of them visible.
     */
    private LinearLayout goodsTypeOther;
    private RelativeLayout goodsTypeOne;
    private ImageView reduceGoods, addGoods;
    private TextView goodsNum, selectSession,selectSessionSount;
    private TextView moreComment;

    private LinearLayout goodsBottom, layoutShopCar;
    private TextView clearShopCar;
    private RecyclerView shopCarRecyclerView;
    private ShopCarRecyclerAdapter shopCarRecyclerAdapter;
    private TextView allPrice, allCount;
    private TextView noGoodsTip, settleBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detial);
        goodsId = getIntent().getIntExtra("goods_id", 0);
        // The presenter is a singleton shared across screens. Registering here is undone in
        // onDestroy so the presenter never keeps a destroyed activity.
        presenter = ClubShopCarPresenter.getInstance();
        shopCarGoodsList = presenter.getShopCarGoodsList();
        presenter.setGoodsDetailActivity(this);
        // Linear scan of the presenter's goods list. If two entries share the id, the last one
        // wins because the loop does not break.
        for (int i = 0; i < presenter.getGoodsRightList().size(); i++) {
            if (goodsId == presenter.getGoodsRightList().get(i).goodsId) {
                goodsRightBean = presenter.getGoodsRightList().get(i);
            }
        }
        // Without a bean nothing below can render, so the activity closes before any view is
        // bound.
        if (goodsRightBean == null) {
            MyToast.showText(this, "商品未找到");
            finish();
            return;
        }
        // The init calls must run before the refresh calls. getHeaderView binds the TextViews that
        // refreshGoods writes, and initBottomView creates the adapter that refreshShopCar
        // notifies.
        initView();
        initPopupWindow();
        initRecyclerView();
        initBottomView();
        initBottomShareView();
        refreshGoods();
        refreshImage();
        refreshData();
        refreshShopCar();
    }


    @Override
    public void onResume() {
        // Auto-play runs only while the page is in the foreground. onPause stops it again.
        xBanner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onPause() {
        xBanner.stopAutoPlay();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's back-reference so later presenter calls cannot reach this
        // finished screen.
        presenter.setGoodsDetailActivity(null);
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        setImmersiveBar(toolbar);
        actionbarBack = toolbar.findViewById(R.id.actionbar_back);
        actionbarShare = toolbar.findViewById(R.id.actionbar_share);
        appBarLayout = findViewById(R.id.appbar_layout);
        actionbarBack.setOnClickListener(this);
        actionbarShare.setOnClickListener(this);
        xBanner = findViewById(R.id.banner);
        // Banner height keeps a 1080:700 ratio to screen width using integer math. For example,
        // 1080 px wide gives 700 px, and 720 px wide gives 504000 / 1080 = 466 px.
        int width = screenWidth;
        int height = width * 700 / 1080;
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(width, height);
        xBanner.setLayoutParams(params);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is a BannerBean built in refreshImage, so the cast holds for data set
                // there.
                String media = ImageVideoUtils.getMediaPath(((BannerBean) model).getXBannerUrl());
                ImageView img = (ImageView) view;
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.load_default_r)
                        .error(R.mipmap.load_empty_r);
                Glide.with(getApplication())
                        .load(media)
                        .apply(options)
                        .into(img);
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The position indexes bannerStringList, which refreshImage fills in the same
                // order as the banner data.
                ActivityStartUtil.startImageDetailActivity(GoodsDetailActivity.this, position, bannerStringList, false);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1), resource.getColor(R.color.colorStroke), 1, false, MyUtil.dip2px(this, 50), MyUtil.dip2px(this, 10)));
        recyclerAdapter = new RecyclerAdapter(dataList);
        // Lets the header stay visible even when the adapter shows its empty state, so product
        // info never disappears.
        recyclerAdapter.setHeaderAndEmpty(true);
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The goods header sits above the comment rows, so product info and comments scroll as one
        // list.
        recyclerAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setOnItemChildClickListener(this);
    }

    private View getHeaderView() {
        // Inflated with no parent. The fields bound here are written later by refreshGoods every
        // time the cart changes.
        headerView = getLayoutInflater().inflate(R.layout.view_goods_detail_header, null);
        goodsName = headerView.findViewById(R.id.goods_name);
        goodsDetail = headerView.findViewById(R.id.goods_detail);
        soldNum = headerView.findViewById(R.id.sold_num);
        goodsPrice = headerView.findViewById(R.id.goods_price);
        goodsTypeOther = headerView.findViewById(R.id.goods_type_other);
        reduceGoods = headerView.findViewById(R.id.reduce_goods);
        goodsNum = headerView.findViewById(R.id.goods_num);
        addGoods = headerView.findViewById(R.id.add_goods);
        goodsTypeOne = headerView.findViewById(R.id.goods_type_one);
        selectSession = headerView.findViewById(R.id.select_session);
        selectSessionSount = headerView.findViewById(R.id.select_session_count);
        moreComment = headerView.findViewById(R.id.more_comment);
        return headerView;
    }

    private void initBottomView() {
        goodsBottom = findViewById(R.id.goods_bottom);
        clearShopCar = findViewById(R.id.clear_shop_car);
        layoutShopCar = findViewById(R.id.layout_shop_car);
        allPrice = findViewById(R.id.all_price);
        allCount = findViewById(R.id.all_count);
        noGoodsTip = findViewById(R.id.no_goods_tip);
        settleBtn = findViewById(R.id.settle_btn);
        settleBtn.setOnClickListener(this);
        goodsBottom.setOnClickListener(this);
        layoutShopCar.setOnClickListener(this);
        clearShopCar.setOnClickListener(this);

        shopCarRecyclerView = findViewById(R.id.shop_car_recycler_view);
        shopCarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopCarRecyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1), resource.getColor(R.color.colorStroke), 0, false));
        // Caps the cart list at three rows when it holds more than three items: 3 × 50dp of rows
        // plus 2 × 1dp dividers. At density 2 that is 300 + 4 = 304 px. Otherwise the list keeps
        // its layout height.
        if (shopCarGoodsList.size() > 3) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MyUtil.dip2px(this, 50) * 3 + MyUtil.dip2px(this, 1) * 2);
            shopCarRecyclerView.setLayoutParams(linearParams);
        }
        shopCarRecyclerAdapter = new ShopCarRecyclerAdapter(shopCarGoodsList);
        // Child clicks in cart rows come back to onItemChildClick, which only acts when the
        // adapter is this one.
        shopCarRecyclerAdapter.setOnItemChildClickListener(this);
        shopCarRecyclerView.setAdapter(shopCarRecyclerAdapter);
    }

    private void initPopupWindow() {
        popWindow = new GoodsPopWindow(this);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity when the popup closes. This pairs with the 0.5f dim
                // applied when it opens in onClick.
                popWindow.backgroundAlpha(GoodsDetailActivity.this, 1f);
            }
        });
    }

    private void initBottomShareView() {
        bottomShareDialog = new BottomShareDialog(this, false, new BottomShareDialog.OnBottomItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 5 only shows a "not supported" toast. Every other position is passed
                // straight to ShareUtils.Share as the target index.
                if (position == 5) {
                    MyToast.showText(GoodsDetailActivity.this, "暂不支持");
                } else {
                    // Uses the thumbnail of the first media entry as the share image when one
                    // exists. Otherwise the share goes out with a null image.
                    if (goodsRightBean.media.size() > 0) {
                        ShareUtils.Share(GoodsDetailActivity.this, position, goodsRightBean.goodsName, goodsRightBean.description,
                                ImageVideoUtils.getMediaPath(ImageVideoUtils.getThumbPath(goodsRightBean.media.get(0).path)),
                                RetrofitHttpTask.getShareGoodsUrl(goodsId));
                    } else {
                        ShareUtils.Share(GoodsDetailActivity.this, position, goodsRightBean.goodsName, goodsRightBean.description,
                                null,
                                RetrofitHttpTask.getShareGoodsUrl(goodsId));
                    }
                }
            }
        });
    }


    private void refreshData() {
        // First page always requests cursor 0 and replaces the list. Later pages come from
        // onLoadMoreRequested.
        RetrofitHttpTask.getGoodsCommentList(goodsId, 0, new RetrofitHttpTask.OnResponseListener<List<GoodsCommentBean>>() {
            @Override
            public void onSuccess(List<GoodsCommentBean> data) {
                // Responses can arrive after the page has gone. The check against nowClass drops
                // them so no dead views are touched.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Clears and refills the same list object the adapter was built on, so setNewData
                // below keeps that one instance.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null && data.size() > 0) {
                    // A previous empty load may have added the empty-state footer. Real results
                    // remove it first.
                    recyclerAdapter.removeAllFooterView();
                    // The last item's commentId becomes the cursor for the next page.
                    lastCommentId = data.get(data.size() - 1).commentId;
                    dataList.addAll(data);
                } else {
                    // Adds the empty footer only once, even if refreshData runs repeatedly with no
                    // results.
                    if (recyclerAdapter.getFooterLayout() == null) {
                        recyclerAdapter.addFooterView(MyUtil.getWrapEmptyView(GoodsDetailActivity.this,
                                resource.getString(R.string.empty_goods_comment), R.mipmap.empty_img, R.color.white));
                    }
                }
                recyclerAdapter.setNewData(dataList);
                // Load-more is re-enabled whatever the outcome, including both failure callbacks
                // below.
                recyclerAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e, String errormsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(GoodsDetailActivity.this, errormsg);
                recyclerAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(int errCode, String errormsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(GoodsDetailActivity.this, errormsg);
                recyclerAdapter.setEnableLoadMore(true);
            }
        });
    }

    /**
     * Redraws the header from goodsRightBean. It runs after every cart change on this screen so
     * the shown quantity matches the shared beans.
     */
    public void refreshGoods() {
        goodsName.setText(goodsRightBean.goodsName);
        // An empty description leaves whatever text the layout already had.
        if (!TextUtils.isEmpty(goodsRightBean.description)) {
            goodsDetail.setText(goodsRightBean.description);
        }
        soldNum.setText("已售"+goodsRightBean.soldNum+"件");
        goodsPrice.setText("￥" + MyUtil.getTwoDecimal(goodsRightBean.unitPrice));
        moreComment.setText(goodsRightBean.commentCount + "条评论");

        // A non-empty schedules list marks session goods. These show the session picker, and its
        // badge sums num across all entries in sameGoodsList. For example, entries of 2 and 3 show
        // 5.
        if (goodsRightBean.schedules.size() > 0) {
            //场次商品
            goodsTypeOther.setVisibility(View.GONE);
            goodsTypeOne.setVisibility(View.VISIBLE);
            if (goodsRightBean.sameGoodsList.size() > 0) {
                selectSessionSount.setVisibility(View.VISIBLE);
                //计算同款商品总数
                int count = 0;
                for (int i = 0; i < goodsRightBean.sameGoodsList.size(); i++) {
                    count += goodsRightBean.sameGoodsList.get(i).num;
                }
                // The count is shown only when sameGoodsList is non-empty. An empty list hides the
                // badge instead of showing 0.
                selectSessionSount.setText(""+count);
            } else {
                selectSessionSount.setVisibility(View.GONE);
            }
        } else {
            goodsTypeOther.setVisibility(View.VISIBLE);
            goodsTypeOne.setVisibility(View.GONE);
            // Goods without sessions track a single cart entry, the first in sameGoodsList. The
            // minus button is hidden when there is none, so it can only be tapped while that entry
            // exists.
            if (goodsRightBean.sameGoodsList != null && goodsRightBean.sameGoodsList.size() > 0) {
                reduceGoods.setVisibility(View.VISIBLE);
                goodsNum.setText("" + goodsRightBean.sameGoodsList.get(0).num);
            } else {
                reduceGoods.setVisibility(View.GONE);
                goodsNum.setText("" + 0);
            }
        }
        // Listeners are set again on every refresh. Setting the same listener again has no further
        // effect.
        reduceGoods.setOnClickListener(this);
        addGoods.setOnClickListener(this);
        selectSession.setOnClickListener(this);

    }

    private void refreshImage() {
        // Both banner lists are rebuilt from scratch, in the same order, from the bean's media
        // paths.
        bannerList.clear();
        bannerStringList.clear();
        for (int i = 0; i < goodsRightBean.media.size(); i++) {
            bannerList.add(new BannerBean(ImageVideoUtils.getMediaPath(goodsRightBean.media.get(i).path)));
            bannerStringList.add(ImageVideoUtils.getMediaPath(goodsRightBean.media.get(i).path));
        }
        xBanner.setBannerData(bannerList);
    }

    public void refreshShopCar() {
        // An empty cart hides the settle button and also collapses the expanded cart panel.
        if (shopCarGoodsList.size() > 0) {
            settleBtn.setVisibility(View.VISIBLE);
            noGoodsTip.setVisibility(View.GONE);
        } else {
            settleBtn.setVisibility(View.GONE);
            noGoodsTip.setVisibility(View.VISIBLE);
            layoutShopCar.setVisibility(View.GONE);
        }
        // Same three-row cap as in initBottomView, here computed as 3 × 50dp of rows plus 2 × 1dp
        // dividers.
        if (shopCarGoodsList.size() > 3) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MyUtil.dip2px(this, 50) * 3 + MyUtil.dip2px(this, 1) * 2);
            shopCarRecyclerView.setLayoutParams(linearParams);
        }
        // The adapter wraps shopCarGoodsList itself, so a full notify is enough to show adds,
        // removes and count changes.
        shopCarRecyclerAdapter.notifyDataSetChanged();

        // Single pass over the cart. price sums unitPrice × num, count sums num, tagCount counts
        // items whose goodsTagId is 1, and onSale turns false if any item is off sale. For
        // example, 2 × 12.5 plus 1 × 10 gives ￥35.00 and a count of 3.
        double price = 0;
        int count = 0, tagCount = 0;
        boolean onSale = true;
        for (int i = 0; i < shopCarGoodsList.size(); i++) {
            if (shopCarGoodsList.get(i).goodsTagId == 1) {
                tagCount += 1;
            }
            if (!shopCarGoodsList.get(i).onSale) {
                onSale = false;
            }
            price += shopCarGoodsList.get(i).unitPrice * shopCarGoodsList.get(i).num;
            count += shopCarGoodsList.get(i).num;

        }
        if (count > 0) {
            allCount.setVisibility(View.VISIBLE);
            allCount.setText("" + count);
        } else {
            allCount.setVisibility(View.GONE);
        }

        // A zero total shows a fixed "￥0.00" rather than formatting the number.
        if (price == 0) {
            allPrice.setText("￥0.00");
        } else {
            allPrice.setText("￥" + MyUtil.getTwoDecimal(price));
        }

        // Checks run in priority order and the first match wins: no total, then any off-sale item,
        // then more than one item with tag 1. Each of these disables the button with smaller text.
        // Only a cart passing all three enables checkout at size 15.
        if (price == 0) {
            settleBtn.setEnabled(false);
            settleBtn.setTextSize(10);
            settleBtn.setText("（未选择商品）");
        } else if (!onSale) {
            settleBtn.setEnabled(false);
            settleBtn.setTextSize(10);
            settleBtn.setText("（存在已下架商品）");
        } else if (tagCount > 1) {
            settleBtn.setEnabled(false);
            settleBtn.setTextSize(10);
            settleBtn.setText("（只能购买一个战事）");
        } else {
            settleBtn.setEnabled(true);
            settleBtn.setTextSize(15);
            settleBtn.setText("去结算");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.reduce_goods:
                // Every quantity action needs a login. A non-zero club id in preferences blocks
                // buying and shows the referee tip instead.
                if (ActivityStartUtil.isLogin(this)) {
                    if (SharePreferenceUtil.getInstance(this).getClubId() == 0) {
                        // Above 1, num drops by one. At exactly 1, the same bean object is removed
                        // from the cart list and sameGoodsList is emptied, so the header falls
                        // back to 0.
                        if (goodsRightBean.sameGoodsList.get(0).num > 1) {
                            goodsRightBean.sameGoodsList.get(0).num = goodsRightBean.sameGoodsList.get(0).num - 1;
                        } else if (goodsRightBean.sameGoodsList.get(0).num == 1) {
                            shopCarGoodsList.remove(goodsRightBean.sameGoodsList.get(0));
                            goodsRightBean.sameGoodsList.clear();
                        }
                        // The shared refresh order: presenter lists first, then this screen's
                        // header and cart bar.
                        presenter.refreshGoodsList();
                        presenter.refreshShopCar();
                        refreshGoods();
                        refreshShopCar();
                    } else {
                        MyToast.showText(this, resource.getString(R.string.referee_buy_tip));
                    }
                }
                break;
            case R.id.add_goods:
                if (ActivityStartUtil.isLogin(this)) {
                    if (SharePreferenceUtil.getInstance(this).getClubId() == 0) {
                        // The first add builds a cart bean from the goods fields with num 1,
                        // selected and on sale. The same object goes into both sameGoodsList and
                        // the cart, so later num changes show in both.
                        if (goodsRightBean.sameGoodsList.size() == 0) {
                            ShopCarGoodsBean bean = new ShopCarGoodsBean();
                            bean.clubId = goodsRightBean.clubId;
                            bean.clubName = goodsRightBean.clubName;
                            bean.clubPhoto = goodsRightBean.clubPhoto;
                            bean.goodsId = goodsRightBean.goodsId;
                            bean.goodsTagId = goodsRightBean.goodsTagId;
                            bean.goodsTagName = goodsRightBean.goodsTagName;
                            bean.goodsName = goodsRightBean.goodsName;
                            bean.unitPrice = goodsRightBean.unitPrice;
                            bean.media = goodsRightBean.media;
                            bean.num = 1;
                            bean.selected = true;
                            bean.onSale = true;
                            goodsRightBean.sameGoodsList.add(bean);
                            shopCarGoodsList.add(bean);
                        } else {
                            // Later adds only raise num on the existing first entry. No second
                            // cart row is created.
                            goodsRightBean.sameGoodsList.get(0).num = goodsRightBean.sameGoodsList.get(0).num + 1;
                        }
                        presenter.refreshGoodsList();
                        presenter.refreshShopCar();
                        refreshGoods();
                        refreshShopCar();
                    } else {
                        MyToast.showText(this, resource.getString(R.string.referee_buy_tip));
                    }
                }
                break;
            case R.id.select_session:
                if (ActivityStartUtil.isLogin(this)) {
                    if (SharePreferenceUtil.getInstance(this).getClubId() == 0) {
                        // Session goods are chosen through the popup, which receives the current
                        // bean. The page dims to half opacity until the dismiss listener restores
                        // it.
                        popWindow.setData(goodsRightBean);
                        popWindow.showAtLocation((View) findViewById(R.id.goods_detail_layout), Gravity.CENTER, 0, 0);
                        popWindow.backgroundAlpha(this, 0.5f);
                    } else {
                        MyToast.showText(this, resource.getString(R.string.referee_buy_tip));
                    }
                }
                break;
            case R.id.goods_bottom:
                // The bottom bar toggles the cart panel only when the cart has items. An empty
                // cart leaves it closed.
                if (shopCarGoodsList.size() > 0) {
                    if (layoutShopCar.getVisibility() == View.VISIBLE) {
                        layoutShopCar.setVisibility(View.GONE);
                    } else if (layoutShopCar.getVisibility() == View.GONE) {
                        layoutShopCar.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.layout_shop_car:
                // A tap on the panel container closes it.
                if (layoutShopCar.getVisibility() == View.VISIBLE) {
                    layoutShopCar.setVisibility(View.GONE);
                }
                break;
            case R.id.clear_shop_car:
                // Clears the shared list in place, so the presenter and this screen see the empty
                // cart after the refresh calls.
                shopCarGoodsList.clear();
                presenter.refreshGoodsList();
                presenter.refreshShopCar();
                refreshGoods();
                refreshShopCar();
                break;
            case R.id.settle_btn:
                ActivityStartUtil.startGoodsOrderActivity(this, 1, 0);
                break;
            case R.id.actionbar_share:
                bottomShareDialog.show();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Only clicks from the cart adapter are handled. position indexes shopCarGoodsList because
     * that adapter was built on this list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == shopCarRecyclerAdapter) {
            switch (view.getId()) {
                case R.id.add_goods:
                    // A cart bean added through add_goods on this page is the same object held in
                    // sameGoodsList, so refreshGoods then shows the new count in the header.
                    shopCarGoodsList.get(position).num += 1;
                    presenter.refreshGoodsList();
                    presenter.refreshShopCar();
                    refreshGoods();
                    refreshShopCar();
                    break;
                case R.id.reduce_goods:
                    // Removes the row when num reaches 1, by index rather than by object.
                    if (shopCarGoodsList.get(position).num > 1) {
                        shopCarGoodsList.get(position).num -= 1;
                    } else if (shopCarGoodsList.get(position).num == 1) {
                        shopCarGoodsList.remove(position);
                    }
                    presenter.refreshGoodsList();
                    presenter.refreshShopCar();
                    refreshGoods();
                    refreshShopCar();
                    break;
                // The offline button only appears on off-sale rows, and tapping it drops that row
                // from the cart.
                case R.id.offline_btn:
                    shopCarGoodsList.remove(position);
                    presenter.refreshGoodsList();
                    presenter.refreshShopCar();
                    refreshGoods();
                    refreshShopCar();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Back first closes an open cart panel. Otherwise it finishes the page. Both cases consume
        // the event.
        if (keycode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { //判断触发方式和按键
            if (layoutShopCar.getVisibility() == View.VISIBLE) {
                layoutShopCar.setVisibility(View.GONE);
                return true;
            }else{
                finish();
                return true;
            }
        }
        return super.onKeyDown(keycode, event);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page after lastCommentId. An empty or null page ends paging, and an error
        // marks load-more as failed.
        RetrofitHttpTask.getGoodsCommentList(goodsId, lastCommentId, new RetrofitHttpTask.OnResponseListener<List<GoodsCommentBean>>() {
            @Override
            public void onSuccess(List<GoodsCommentBean> data) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (data != null && data.size() > 0) {
                    // The cursor advances only when data arrives, so a failed page can be retried
                    // with the same id.
                    lastCommentId = data.get(data.size() - 1).commentId;
                    recyclerAdapter.addData(data);
                    recyclerAdapter.loadMoreComplete();
                } else {
                    recyclerAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e, String errormsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                recyclerAdapter.loadMoreFail();
                MyToast.showText(GoodsDetailActivity.this, errormsg);
            }

            @Override
            public void onFailure(int errCode, String errormsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                recyclerAdapter.loadMoreFail();
                MyToast.showText(GoodsDetailActivity.this, errormsg);
            }
        });
    }


    /**
     * Binds one comment row: avatar, name, text and time from the bean.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<GoodsCommentBean, BaseViewHolder> {
        public RecyclerAdapter(List<GoodsCommentBean> data) {
            super(R.layout.item_goods_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCommentBean item) {
            MyUtil.setAvatar(mContext, item.userPhoto, (ImageView) helper.getView(R.id.user_img));
            helper.setText(R.id.user_name, item.userName);
            helper.setText(R.id.comment_content, item.comment);
            helper.setText(R.id.comment_time, item.commentTime);
        }
    }

    /**
     * Binds one cart row and routes its buttons to onItemChildClick.
     */
    private class ShopCarRecyclerAdapter extends BaseQuickAdapter<ShopCarGoodsBean, BaseViewHolder> {
        public ShopCarRecyclerAdapter(List<ShopCarGoodsBean> data) {
            super(R.layout.item_club_shop_car, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCarGoodsBean item) {
            helper.setText(R.id.goods_name, item.goodsName);
            helper.setText(R.id.goods_price, "" + MyUtil.getTwoDecimal(item.unitPrice.doubleValue()));
            helper.setText(R.id.goods_num, "" + item.num);

            // The session name line appears only for cart items that carry a schedule name.
            if (!TextUtils.isEmpty(item.scheduleName)) {
                helper.setGone(R.id.goods_schedules_name, true);
                helper.setText(R.id.goods_schedules_name, item.scheduleName);
            } else {
                helper.setGone(R.id.goods_schedules_name, false);
            }
            // Off-sale rows swap the quantity stepper for the offline button, so such an item can
            // only be removed, not recounted.
            if (item.onSale) {
                helper.setVisible(R.id.offline_btn, false);
                helper.setVisible(R.id.count_layout, true);
            } else {
                helper.setVisible(R.id.offline_btn, true);
                helper.setVisible(R.id.count_layout, false);
            }
            // Child click IDs must be registered on each bind, or taps on these buttons never
            // reach the activity.
            helper.addOnClickListener(R.id.add_goods);
            helper.addOnClickListener(R.id.reduce_goods);
            helper.addOnClickListener(R.id.offline_btn);
        }
    }
}
