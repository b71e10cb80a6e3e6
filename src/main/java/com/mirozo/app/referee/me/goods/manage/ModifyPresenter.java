/*
 * Holds the club's on-sale goods list shared by ModifyGoodsSaleFragment and ModifyGoodsMsgActivity.
 * refreshData reloads it in place and then reports to the registered fragment.
 */
package com.mirozo.app.referee.me.goods.manage;

import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.http.RetrofitHttpTask;

import java.util.ArrayList;
import java.util.List;

/**
 * getInstance creates one shared instance on first use. Its list and fragment reference live as
 * long as that instance.
 */
public class ModifyPresenter {

    private static ModifyPresenter presenter;

    /**
     * Cleared and refilled rather than replaced, so a caller that kept the reference from
     * getDataList sees the new contents.
     */
    private final List<GoodsRightBean> dataList = new ArrayList<>();

    /**
     * Only one fragment receives reports: setting another replaces it, and setting null stops the
     * reports.
     */
    private ModifyGoodsSaleFragment modifyGoodsSaleFragment;

    public static ModifyPresenter getInstance() {
        if (presenter == null) {
            presenter = new ModifyPresenter();
        }
        return presenter;
    }

    private ModifyPresenter() {
    }

    public List<GoodsRightBean> getDataList() {
        return dataList;
    }

    public void setModifyGoodsSaleFragment(ModifyGoodsSaleFragment fragment) {
        this.modifyGoodsSaleFragment = fragment;
    }

    /**
     * 刷新在售商品
     */
    public void refreshData(int clubId) {
        RetrofitHttpTask.getGoodsList(clubId, 1, new RetrofitHttpTask.OnResponseListener<List<GoodsRightBean>>() {
            @Override
            public void onSuccess(List<GoodsRightBean> list) {
                // The list is cleared even when the server sends null, which leaves it empty. The
                // fragment receives the server's list as given, so it may be null.
                dataList.clear();
                if (list != null) {
                    dataList.addAll(list);
                }
                if (modifyGoodsSaleFragment != null) {
                    modifyGoodsSaleFragment.onSuccess(list);
                }
            }

            @Override
            public void onError(Throwable ex, String message) {
                if (modifyGoodsSaleFragment != null) {
                    modifyGoodsSaleFragment.onError(ex, message);
                }
            }

            @Override
            public void onFailure(int error, String message) {
                if (modifyGoodsSaleFragment != null) {
                    modifyGoodsSaleFragment.onFailure(error, message);
                }
            }
        });
    }

    /**
     * Only empties the list. getInstance still returns the same instance, and the registered
     * fragment stays set.
     */
    public void OnDestroy() {
        dataList.clear();
    }
}
