/*
 * Keeps one process-wide cart list and loose references to the screens that show it. getShopCar
 * clears and refills that list in place and never reassigns it, so ShopCarActivity's adapter,
 * which holds the same object, sees the new data. It then notifies the cart screen and the club
 * fragment. The delete methods read club and cart ids from the list by position, call the server,
 * relay the result to the caller's listener and refresh the fragment on success. Screens register
 * themselves through the setters, and every notification is skipped while its reference is null.
 */
package com.mirozo.app.event.goods;

import com.google.gson.Gson;
import com.mirozo.app.event.ClubFragment;
import com.mirozo.app.event.goods.bean.ShopCarBean;
import com.mirozo.app.event.goods.bean.UpdateShopCarBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;

import java.util.ArrayList;
import java.util.List;

public class ShopCarPresenter {

    /**
     * Created on the first getInstance call and then reused, so all screens share one list.
     */
    private static ShopCarPresenter presenter;
    private GoodsPutOrderActivity goodsPutOrderActivity;
    private ClubFragment clubFragment;
    private ShopCarActivity shopCarActivity;
    /**
     * Never reassigned, only cleared and filled, because getShopCarList hands this exact object to
     * the activity's adapter.
     */
    private List<ShopCarBean> shopCarList = new ArrayList<>();

    public static ShopCarPresenter getInstance() {
        if (presenter == null) {
            presenter = new ShopCarPresenter();
        }
        return presenter;
    }

    private ShopCarPresenter() {
    }

    public void getShopCar(int user) {
        RetrofitHttpTask.getShopCarList(user, new RetrofitHttpTask.OnResponseListener<List<ShopCarBean>>() {
            @Override
            public void onSuccess(List<ShopCarBean> shopCarBeans) {
                // The old contents are always dropped. A null or empty response leaves the list
                // empty, which makes refreshShopCar show the empty view.
                if (shopCarList.size() > 0) {
                    shopCarList.clear();
                }
                if (shopCarBeans != null && shopCarBeans.size() > 0) {
                    shopCarList.addAll(shopCarBeans);
                }
                // The cart screen is redrawn first, then the club fragment is notified.
                refreshMyShopCar();
                refreshMyShopCarCount();
            }

            @Override
            public void onError(Throwable t, String msg) {
                // A failed load also empties the list. The activity is only told about the error,
                // not asked to redraw.
                if (shopCarList.size() > 0) {
                    shopCarList.clear();
                }
                if (shopCarActivity != null) {
                    shopCarActivity.refreshShopCarError(t, msg);
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                if (shopCarList.size() > 0) {
                    shopCarList.clear();
                }
                if (shopCarActivity != null) {
                    shopCarActivity.refreshShopCarFailure(status, msg);
                }
            }
        });
    }

    /**
     * The club is identified by its position in the list, so an out-of-range parentPosition throws
     * before any request is sent. Deleting a club is sent as an update with that club's id, the
     * user and an empty items list.
     */
    public void deleteClubAll(final int parentPosition, int user, final RetrofitHttpTask.OnResponseListener<BaseResultBean> response) {
        UpdateShopCarBean bean = new UpdateShopCarBean();
        bean.club = shopCarList.get(parentPosition).clubId;
        bean.user = user;
        bean.items = new ArrayList<>();
        RetrofitHttpTask.updateShopCar(new Gson().toJson(bean), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean baseResultBean) {
                // The caller's listener runs before the fragment refresh, so the row is already
                // removed when the fragment is notified.
                response.onSuccess(baseResultBean);
                refreshMyShopCarCount();
            }

            @Override
            public void onError(Throwable t, String msg) {
                response.onError(t, msg);
            }

            @Override
            public void onFailure(int status, String msg) {
                response.onFailure(status, msg);
            }
        });
    }

    /**
     * The cart entry id comes from the list at the given club and item positions. Both indexes
     * must still be valid when this runs.
     */
    public void deleteClubOne(int parentPosition, final int position, final RetrofitHttpTask.OnResponseListener<BaseResultBean> response) {
        RetrofitHttpTask.deleteShopCarGoods(shopCarList.get(parentPosition).items.get(position).goodsCartId,
                new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean baseResultBean) {
                        response.onSuccess(baseResultBean);
                        refreshMyShopCarCount();
                    }

                    @Override
                    public void onError(Throwable t, String msg) {
                        response.onError(t, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        response.onFailure(status, msg);
                    }
                });
    }

    /**
     * Finishes the registered order screen, if there is one.
     */
    public void paySuccess() {
        if (goodsPutOrderActivity != null) {
            goodsPutOrderActivity.finish();
        }
    }

    public void refreshMyShopCar() {
        if (shopCarActivity != null) {
            shopCarActivity.refreshShopCar();
        }
    }

    public void refreshMyShopCarCount() {
        if (clubFragment != null) {
            clubFragment.refreshShopCar();
        }
    }

    /**
     * Returns the live list, not a copy. Changes by the caller or its adapter change the
     * presenter's data.
     */
    public List<ShopCarBean> getShopCarList() {
        return shopCarList;
    }

    public void setClubFragment(ClubFragment clubFragment) {
        this.clubFragment = clubFragment;
    }

    public void setGoodsPutOrderActivity(GoodsPutOrderActivity goodsPutOrderActivity) {

        this.goodsPutOrderActivity = goodsPutOrderActivity;
    }

    public void setShopCarActivity(ShopCarActivity shopCarActivity) {
        this.shopCarActivity = shopCarActivity;
    }
}
