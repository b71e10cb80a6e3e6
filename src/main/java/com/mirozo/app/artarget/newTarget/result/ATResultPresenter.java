/*
 * Fetches one shooting result through HttpTask and keeps the last successful bean in one shared,
 * lazily created instance. Other screens can then read it through getAtResultBean until onDestroy
 * clears both the bean and the instance.
 */
package com.mirozo.app.artarget.newTarget.result;

import com.mirozo.app.artarget.newTarget.bean.ATResultBean;
import com.mirozo.app.http.newHttp.HttpTask;

public class ATResultPresenter {
    private static ATResultPresenter presenter;

    public ATResultBean atResultBean;

    public static ATResultPresenter getInstance(){
        // Created on first use. After onDestroy a new instance with no cached bean is built.
        if (presenter == null){
            presenter = new ATResultPresenter();
        }
        return presenter;
    }

    /**
     *  获取打靶结果，成功后缓存结果
     * @param id 结果id
     * @param listener 回调接口
     */
    public void getATResult(long id, HttpTask.OnResponseListener<ATResultBean> listener){
        HttpTask.getATResult(id, new HttpTask.OnResponseListener<ATResultBean>() {
            @Override
            public void onSuccess(ATResultBean bean) {
                // Cached before forwarding, so the caller's onSuccess can already read it through
                // getAtResultBean. Errors and failures leave the previous bean in place.
                atResultBean = bean;
                listener.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                listener.onError(e,errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                listener.onFailure(errorCode,errorMsg);
            }
        });
    }


    public ATResultBean getAtResultBean() {
        return atResultBean;
    }

    public void onDestroy(){
        atResultBean = null;
        // Clearing the static field makes the next getInstance call start fresh.
        presenter = null;
    }
}
