/*
 * Wraps the single-game result request and caches the last game fetched successfully, so other
 * code can read it later through getMDGameBean. It forwards each outcome to the caller's listener.
 */
package com.mirozo.app.artargetMore.result;

import com.mirozo.app.artargetMore.bean.MDGameBean;
import com.mirozo.app.http.newHttp.HttpTask;

public class MDResultPresenter {


  private MDGameBean mdGameBean;
  /**
   * Lazily created, unsynchronized instance shared by every caller; getMDGameBean returns null
   * until a request succeeds.
   */
  private static MDResultPresenter presenter;

  public static MDResultPresenter getInstance() {
    if (presenter == null) {
      presenter = new MDResultPresenter();
    }
    return presenter;
  }

  public MDGameBean getMDGameBean() {
    return mdGameBean;
  }
  public void getMDResult(String token, int userId, long gameId, HttpTask.OnResponseListener<MDGameBean> listener) {
    HttpTask.getMDResult(token, userId, gameId, new HttpTask.OnResponseListener<MDGameBean>() {
      @Override
      public void onSuccess(MDGameBean bean) {
        // The bean is cached before the listener is called, so the listener can already read it;
        // failures and errors keep the previous bean.
        mdGameBean = bean;
        listener.onSuccess(mdGameBean);
      }

      @Override
      public void onFailure(int code, String msg) {
        listener.onFailure(code, msg);
      }

      @Override
      public void onError(Throwable e, String msg) {
        listener.onError(e, msg);
      }
    });
  }
}
