/*
 * Keeps one shared cart and goods list for the current club and pushes refreshes to whichever club
 * screens are registered. getClubShopCar loads the user's cart first, or clears it when userId is
 * 0, and only then calls getClubGoods. A successful goods load sets isGetShopCar and notifies the
 * fragment, the club page and the detail screen. updateShopCar sends the whole local cart to the
 * server, but only after such a load. Screens register through the setters and read the lists by
 * reference, so every replacement made here is visible to them at once.
 */
package com.mirozo.app.event.goods;

import com.google.gson.Gson;
import com.mirozo.app.event.club.ClubPageActivity;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
import com.mirozo.app.event.goods.bean.UpdateShopCarBean;
import com.mirozo.app.event.goods.bean.UpdateShopCarGoodsBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 此pageActiviyt 所有 当前餐厅 购物车的 presenter
 */
public class ClubShopCarPresenter {

    /**
     * Cart lines for the current club; getShopCarGoodsList hands out this same list object, so
     * screens that edit it change what updateShopCar later sends.
     */
    private List<ShopCarGoodsBean> shopCarGoodsList = new ArrayList<>();
    /**
     * Replaced on every successful getClubGoods; a null or empty server result leaves it empty
     * rather than keeping the old goods.
     */
    private List<GoodsRightBean> goodsRightList = new ArrayList<>();
    /**
     * Screen references are each optional; every notify method checks for null before calling, so
     * an unregistered screen is simply skipped.
     */
    private ClubGoodsFragment clubGoodsFragment;
    private ClubPageActivity clubPageActivity;
    private GoodsDetailActivity goodsDetailActivity;
    private GoodsPutOrderActivity goodsPutOrderActivity;
    /**
     * Created on the first getInstance call without locking, so all callers share the lists and
     * screen references held here.
     */
    private static ClubShopCarPresenter presenter;
    /**
     * Set to true only after goods load successfully, and reset when getClubShopCar starts a new
     * load; updateShopCar returns early until then, so the local cart is never pushed before a
     * fetch has finished.
     */
    private boolean isGetShopCar = false;

    public static ClubShopCarPresenter getInstance() {
        if (presenter == null) {
            presenter = new ClubShopCarPresenter();
        }
        return presenter;
    }

    private ClubShopCarPresenter() {
    }

    public void getClubGoods(final int clubId) {
        RetrofitHttpTask.getGoodsList(clubId, 1, new RetrofitHttpTask.OnResponseListener<List<GoodsRightBean>>() {
            @Override
            public void onSuccess(List<GoodsRightBean> resultBean) {
                // Clearing before addAll makes a repeated load replace the list instead of
                // appending duplicates.
                if (goodsRightList.size() > 0) goodsRightList.clear();
                if (resultBean != null && resultBean.size() > 0) {
                    goodsRightList.addAll(resultBean);
                }
                // Order matters: the flag is set and the fragment told first, then the club page
                // and detail screen refresh once both lists are already filled.
                isGetShopCar = true;
                if (clubGoodsFragment != null) clubGoodsFragment.firstRefreshSuccess();
                refreshShopCar();
                refreshGoods();
            }

            @Override
            public void onError(Throwable e, String error) {
                // Errors only reach the fragment; isGetShopCar and the lists keep their previous
                // values.
                if (clubGoodsFragment != null) clubGoodsFragment.firstRefreshError();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (clubGoodsFragment != null) clubGoodsFragment.firstRefreshFailure();
            }
        });
    }

    public void getClubShopCar(int userId, final int clubId) {
        isGetShopCar = false;
        // A userId of 0 skips the cart request: the local cart is emptied and goods are still
        // loaded, so the page shows goods with an empty cart.
        if (userId == 0) {
            if (shopCarGoodsList.size() > 0) shopCarGoodsList.clear();
            getClubGoods(clubId);
            return;
        }
        RetrofitHttpTask.getClubShopCar(userId, clubId, new RetrofitHttpTask.OnResponseListener<List<ShopCarGoodsBean>>() {
            @Override
            public void onSuccess(List<ShopCarGoodsBean> resultBean) {
                if (shopCarGoodsList.size() > 0) shopCarGoodsList.clear();
                if (resultBean != null && resultBean.size() > 0) {
                    shopCarGoodsList.addAll(resultBean);
                }
                // Goods are requested only after the cart succeeds, so a failed cart fetch also
                // leaves goods unloaded and isGetShopCar unchanged.
                getClubGoods(clubId);
            }

            @Override
            public void onError(Throwable e, String error) {
                if (clubGoodsFragment != null) clubGoodsFragment.firstRefreshError();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (clubGoodsFragment != null) clubGoodsFragment.firstRefreshFailure();
            }
        });
    }

    public void updateShopCar(final int userId, int clubId) {
        if (!isGetShopCar) return;//GetShopCar后才update
        UpdateShopCarBean request = new UpdateShopCarBean();
        request.club = clubId;
        request.user = userId;
        List<UpdateShopCarGoodsBean> items = new ArrayList<>();
        // Copies each local cart line into a request item, including lines whose selected flag is
        // false.
        for (int i = 0; i < shopCarGoodsList.size(); i++) {
            UpdateShopCarGoodsBean shopCarGoodsBean = new UpdateShopCarGoodsBean();
            shopCarGoodsBean.goods = shopCarGoodsList.get(i).goodsId;
            shopCarGoodsBean.scheduleId = shopCarGoodsList.get(i).scheduleId;
            shopCarGoodsBean.num = shopCarGoodsList.get(i).num;
            shopCarGoodsBean.selected = shopCarGoodsList.get(i).selected;
            // A goodsCartId of 0 leaves goodsCart at its default in the request instead of sending
            // 0.
            if (shopCarGoodsList.get(i).goodsCartId != 0) {
                shopCarGoodsBean.goodsCart = shopCarGoodsList.get(i).goodsCartId;
            }
            items.add(shopCarGoodsBean);
        }
        request.items = items;
        // On success the app-wide cart is reloaded through ShopCarPresenter; errors and failures
        // are ignored and the local list is left as it is.
        RetrofitHttpTask.updateShopCar((new Gson()).toJson(request),
                new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        //更新shopcar
                        ShopCarPresenter.getInstance().getShopCar(userId);
                    }

                    @Override
                    public void onError(Throwable e, String error) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public void paySuccess() {
        // Only the cart is emptied; the goods list stays, and all three screens are then refreshed
        // from the emptied cart.
        shopCarGoodsList.clear();
        //刷新所有购物车 商品列表
        refreshShopCar();
        refreshGoodsList();
        refreshGoods();
        //关闭提交订单页面
        if (goodsPutOrderActivity != null) goodsPutOrderActivity.finish();
    }

    public void refreshShopCar() {
        if (clubPageActivity != null) clubPageActivity.refreshShopCar();
    }

    public void refreshGoodsList() {
        if (clubGoodsFragment != null) clubGoodsFragment.refreshGoodsList();
    }

    public void refreshGoods() {
        if (goodsDetailActivity != null) {
            goodsDetailActivity.refreshGoods();
            goodsDetailActivity.refreshShopCar();
        }
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<GoodsRightBean> getGoodsRightList() {
        return goodsRightList;
    }

    public List<ShopCarGoodsBean> getShopCarGoodsList() {
        return shopCarGoodsList;
    }

    public void setClubGoodsFragment(ClubGoodsFragment clubGoodsFragment) {
        this.clubGoodsFragment = clubGoodsFragment;
    }

    public void setClubPageActivity(ClubPageActivity clubPageActivity) {
        this.clubPageActivity = clubPageActivity;
    }

    public void setGoodsDetailActivity(GoodsDetailActivity goodsDetailActivity) {
        this.goodsDetailActivity = goodsDetailActivity;
    }

    public void setGoodsPutOrderActivity(GoodsPutOrderActivity goodsPutOrderActivity) {
        this.goodsPutOrderActivity = goodsPutOrderActivity;
    }
}
