/*
 * Wraps each server request for rankings, score history, check-in, the city list, update checks,
 * rotation, blacklists, reports, feedback and follow relations in a static method that takes plain
 * arguments and an OnResponseListener. Every method gets a request Observable from
 * getHttpServices(), runs it on the RxJava io scheduler and delivers the result on the Android
 * main thread, so listeners run on the UI thread. A response whose code
 * BaseResultNewBean.getCodeValue accepts goes to onSuccess, either as its data or as the whole
 * bean. Any other code goes to onFailure with the server's code and message. Transport errors
 * reach onError along with the text that analyseException builds from them. getRank differs by
 * zipping two requests into one result, and attent signs its request with a timestamp and a token.
 */
package com.mirozo.app.http.newHttp;

import com.mirozo.app.home.bean.MeRankBean;
import com.mirozo.app.home.bean.RankingBean;
import com.mirozo.app.home.bean.RotationBean;
import com.mirozo.app.http.HttpResultData.CdbUpdateBean;
import com.mirozo.app.http.HttpResultData.UpdateBean;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.me.bean.ScoreBean;
import com.mirozo.app.me.setting.bean.FeedBackBean;
import com.mirozo.app.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Holds no state: every method is static and builds its own subscription, so calls can be made in
 * any order and several can run at once.
 */
public class HttpTask {

    /**
     * Gives the caller one callback for both the user's own ranking and the ranking list, with the
     * list attached to the ranking bean's pageList field. A user of 0 skips the personal request
     * and zips emptyRequest on a fresh BaseResultNewBean in its place, so the list can still be
     * delivered. The list request always asks for pages of 20 items.
     */
    public static void getRank(int user, int type, int pageNum, int pageSize, final OnResponseListener<MeRankBean> onResponseListener) {
        // Fetches the user's own ranking and the ranking list in parallel and merges the list into the ranking result
        Observable.zip(
                user == 0 ? emptyRequest(new BaseResultNewBean<MeRankBean>()) : getHttpServices().getMyRanking(type, user).subscribeOn(Schedulers.io()),
                getHttpServices().getRankingList(type, pageNum, 20).subscribeOn(Schedulers.io()),
                new BiFunction<BaseResultNewBean<MeRankBean>, BaseResultNewBean<PageListBean<RankingBean>>, BaseResultNewBean<MeRankBean>>() {
                    // zip waits for one emission from each source and then calls this once with
                    // the pair. Both sources subscribe on the io scheduler, so the two requests
                    // run at the same time. If either one errors, the combined stream goes
                    // straight to onError and this is never called.
                    @Override
                    public BaseResultNewBean<MeRankBean> apply(@NonNull BaseResultNewBean<MeRankBean> meRankBeanBaseResultBean, @NonNull BaseResultNewBean<PageListBean<RankingBean>> pageListBeanBaseResultBean) throws Exception {
                        // The merged result reuses the personal bean and its code, so the personal
                        // outcome decides the final code unless only the list was accepted.
                        // Example: personal accepted and list rejected gives success with pageList
                        // left as it was; both accepted gives success with pageList set to the
                        // list page.
                        if (BaseResultNewBean.getCodeValue(meRankBeanBaseResultBean.code)) {
                            if (BaseResultNewBean.getCodeValue(pageListBeanBaseResultBean.code))
                                meRankBeanBaseResultBean.data.pageList = pageListBeanBaseResultBean.data;
                        } else {
                            // The personal request was rejected, or replaced by the empty
                            // placeholder for user 0, but the list was accepted. Its code is
                            // overwritten with 200 so that onNext treats the result as success and
                            // the list still reaches the caller.
                            if (BaseResultNewBean.getCodeValue(pageListBeanBaseResultBean.code)) {
                                meRankBeanBaseResultBean.code = 200;
                                meRankBeanBaseResultBean.data.pageList = pageListBeanBaseResultBean.data;
                            }
                        }
                        // When both are rejected, the personal bean comes back unchanged, so
                        // onFailure reports its code and message and the list's code is not
                        // reported.
                        return meRankBeanBaseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<MeRankBean>>() {
                    // The Disposable is not stored, so nothing here can cancel the request; it
                    // runs until it emits or fails.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<MeRankBean> meRankBeanBaseResultBean) {
                        // Logs the final code and message under the HttpCallBack tag before
                        // dispatching, whichever way the merge went.
                        MyUtil.DLog("HttpCallBack", "getRank: " + meRankBeanBaseResultBean.code + " " + meRankBeanBaseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(meRankBeanBaseResultBean.code)) {
                            onResponseListener.onSuccess(meRankBeanBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(meRankBeanBaseResultBean.code, meRankBeanBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getRank: " + e);
                        // The Throwable is cast to Exception for analyseException, while the
                        // original Throwable is passed on unchanged so the caller can still
                        // inspect it.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // onComplete follows the single onNext and needs no action, because the
                    // listener was already called there.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches only the personal ranking and passes its data to onSuccess. Unlike getRank, a
     * rejected code is reported as a failure with no fallback to a list.
     */
    public static void getMyRanking(int user, int type, final OnResponseListener<MeRankBean> onResponseListener) {
        // subscribeOn puts the network call on the io scheduler, and observeOn moves onNext and
        // onError to the main thread, so the listener can update views directly.
        getHttpServices().getMyRanking(user, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<MeRankBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<MeRankBean> meRankBeanBaseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getMyRanking: " + meRankBeanBaseResultBean.code + " " + meRankBeanBaseResultBean.message);
                        // getCodeValue alone decides success, and every handler in this class uses
                        // the same test, so changing it in BaseResultNewBean changes all of them
                        // at once.
                        if (BaseResultNewBean.getCodeValue(meRankBeanBaseResultBean.code)) {
                            onResponseListener.onSuccess(meRankBeanBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(meRankBeanBaseResultBean.code, meRankBeanBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getMyRanking: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike getRank, passes the caller's page size through, so pageNum and pageSzie together
     * control paging.
     */
    public static void getRankingList(int type, int pageNum, int pageSzie, final OnResponseListener<PageListBean<RankingBean>> onResponseListener) {
        // The Observable runs only once subscribe is called at the end of the chain; up to that
        // point the calls only describe the request.
        getHttpServices().getRankingList(type, pageNum, pageSzie).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<RankingBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<PageListBean<RankingBean>> listBaseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getRankingList: " + listBaseResultBean.code + " " + listBaseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(listBaseResultBean.code)) {
                            onResponseListener.onSuccess(listBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(listBaseResultBean.code, listBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getRankingList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of score history with the page size fixed at 20; scoreType and pageNum are
     * forwarded as given, and the page's data goes to onSuccess.
     */
    public static void getHistoryScoreList(int user, int scoreType, int pageNum, final OnResponseListener<PageListBean<ScoreBean>> onResponseListener) {
        getHttpServices().getHistoryScoreList(user, scoreType, pageNum, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ScoreBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<PageListBean<ScoreBean>> listBaseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getArTargetResultList: " + listBaseResultBean.code + " " + listBaseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(listBaseResultBean.code)) {
                            onResponseListener.onSuccess(listBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(listBaseResultBean.code, listBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArTargetResultList: " + e);
                        // Network or conversion errors from the Observable land here rather than
                        // in onNext, so onFailure is never called for them.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The response type is the raw BaseResultNewBean, so the whole bean, not its data, goes to
     * onSuccess, and the caller can read the code and message of an accepted check-in.
     */
    public static void checkIn(int user, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        getHttpServices().checkIn(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean baseResultBean) {
                        // The code and message are logged for both accepted and rejected
                        // responses, before the branch is taken.
                        MyUtil.DLog("HttpCallBack", "checkIn: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "checkIn: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Unlike the other methods, receives a raw ResponseBody from the URL that getCityListUrl()
     * returns and passes its text to onSuccess without any code check, so any body that is read
     * without error counts as success.
     */
    public static void getCityList(final OnResponseListener<String> onResponseListener) {
        getHttpServices().getCityList(getCityListUrl()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody result) {
                        try {
                            // bytes() reads the whole body into memory and closes it; new String
                            // decodes it with the platform default charset, which is UTF-8 on
                            // Android.
                            String resultStr = new String(result.bytes());
                            onResponseListener.onSuccess(resultStr);
                        } catch (IOException e) {
                            e.printStackTrace();
                            onResponseListener.onFailure(404, "出错");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCityList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for the latest update info with the fixed platform value "android" and passes the
     * UpdateBean data on.
     */
    public static void checkUpdate(OnResponseListener<UpdateBean> onResponseListener) {
        getHttpServices().checkUpdate("android").subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<UpdateBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<UpdateBean> h5UpdateBeanBaseResultBean) {
                        MyUtil.DLog("HttpCallBack", "checkUpdate: " + h5UpdateBeanBaseResultBean.code + " " + h5UpdateBeanBaseResultBean.message);
                        // A rejected code goes to onFailure, so the caller gets the server's
                        // message instead of an UpdateBean.
                        if (BaseResultNewBean.getCodeValue(h5UpdateBeanBaseResultBean.code)) {
                            onResponseListener.onSuccess(h5UpdateBeanBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(h5UpdateBeanBaseResultBean.code, h5UpdateBeanBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "checkUpdate: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like checkUpdate but is keyed by type and returns a CdbUpdateBean. The listener
     * parameter is not declared final; the inner class can still use it because it is never
     * reassigned.
     */
    public static void checkBinUpdate(int type, OnResponseListener<CdbUpdateBean> onResponseListener) {
        getHttpServices().checkBinUpdate(type).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CdbUpdateBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<CdbUpdateBean> h5UpdateBeanBaseResultBean) {
                        MyUtil.DLog("HttpCallBack", "checkBinUpdate: " + h5UpdateBeanBaseResultBean.code + " " + h5UpdateBeanBaseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(h5UpdateBeanBaseResultBean.code)) {
                            onResponseListener.onSuccess(h5UpdateBeanBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(h5UpdateBeanBaseResultBean.code, h5UpdateBeanBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "checkBinUpdate: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of 20 RotationBean items for the given type, with pageNum forwarded as
     * given.
     */
    public static void getRotation(int type, int pageNum, final OnResponseListener<PageListBean<RotationBean>> onResponseListener) {
        getHttpServices().getRotation(type, pageNum, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<RotationBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<PageListBean<RotationBean>> listBaseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getRotation: " + listBaseResultBean.code + " " + listBaseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(listBaseResultBean.code)) {
                            // Only the page's data reaches the caller; the code and message are
                            // used here and in the log, and no further.
                            onResponseListener.onSuccess(listBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(listBaseResultBean.code, listBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getRotation: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends user and targetUser to setUserBlack. Because the response type is the raw
     * BaseResultNewBean, the whole bean goes to onSuccess, as in checkIn.
     */
    public static void setUserBlack(int user, int targetUser, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        getHttpServices().setUserBlack(user, targetUser).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "setUserBlack: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "setUserBlack: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The counterpart of setUserBlack, with the same argument order and the same whole-bean
     * success result.
     */
    public static void deleteUserBlack(int user, int targetUser, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        getHttpServices().deleteUserBlack(user, targetUser).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "deleteUserBlack: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "deleteUserBlack: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Delivers the Boolean data of the response to onSuccess still boxed, exactly as the
     * Observable produced it.
     */
    public static void checkUserBlack(int user, int targetUser, final OnResponseListener<Boolean> onResponseListener) {
        // Both ids are forwarded in the same (user, targetUser) order as setUserBlack and
        // deleteUserBlack.
        getHttpServices().checkUserBlack(user, targetUser).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<Boolean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "checkUserBlack: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "checkUserBlack: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Puts the three arguments into one map and sends it as a single request. The keys userId,
     * targetUserId and info are what reportUser receives, so renaming them changes the request.
     */
    public static void reportUser(int userId, int targetUserId, String info, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("targetUserId", targetUserId);
        // HashMap accepts null values, so a null info is stored in the map and not rejected here.
        map.put("info", info);
        getHttpServices().reportUser(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "reportUser:" + baseResultBean.code + " " + baseResultBean.message);
                        // Without braces, the else covers only the onFailure call, which gives the
                        // same branching as the other handlers.
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "reportUser:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the user id and the content as two separate RequestBody arguments, with the id first
     * turned into its decimal text.
     */
    public static void feedBack(int userId, String content, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // With a null MediaType, OkHttp builds a body that has no content type and encodes the
        // string as UTF-8.
        RequestBody idBody = RequestBody.create(null, String.valueOf(userId));
        RequestBody infoBody = RequestBody.create(null, content);
        getHttpServices().feedBack(idBody, infoBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "feedBack:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "feedBack:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of 20 FeedBackBean items for userId and passes the page on as onSuccess
     * data.
     */
    public static void getFeedBackList(int userId, int pageNum, final OnResponseListener<PageListBean<FeedBackBean>> onResponseListener) {
        getHttpServices().getFeedBackList(userId, pageNum, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<FeedBackBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<PageListBean<FeedBackBean>> listBaseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getSocialList: " + listBaseResultBean.code + " " + listBaseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(listBaseResultBean.code)) {
                            onResponseListener.onSuccess(listBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(listBaseResultBean.code, listBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getSocialList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Queries userId against targetUser and passes the AttentBean data on. attent returns the same
     * type, so one bean shape covers both the query and the change.
     */
    public static void isAttent(int userId, int targetUser, final OnResponseListener<AttentBean> onResponseListener) {
        getHttpServices().isAttent(userId, targetUser).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<AttentBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<AttentBean> listBaseResultBean) {
                        MyUtil.DLog("HttpCallBack", "isAttent: " + listBaseResultBean.code + " " + listBaseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(listBaseResultBean.code)) {
                            onResponseListener.onSuccess(listBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(listBaseResultBean.code, listBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "isAttent: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Signed request: cancels the attention when isAttent is true, otherwise adds it
    private static Observable<BaseResultNewBean<AttentBean>> attentType(String token, int userId, int targetUser, boolean isAttent) {
        // One timestamp is taken and used both as the ts argument and inside the signature, so the
        // two always match; calling currentTimeMillis() a second time could make them differ.
        long ts = System.currentTimeMillis();
        // Example: isAttent true with userId 5 and targetUser 9 sends cancelAttent(ts, signature,
        // 5, 9), and false sends attent with the same four values. The signature is trimmed so
        // that no leading or trailing whitespace is sent.
        if (isAttent)
            return getHttpServices().cancelAttent(ts + "", getSignature(userId, ts, token).trim(), userId, targetUser);
        return getHttpServices().attent(ts + "", getSignature(userId, ts, token).trim(), userId, targetUser);
    }

    /**
     * attentType runs right away, before anything is subscribed, so the timestamp is taken when
     * attent is called, not when the request later runs on the io thread.
     */
    public static void attent(String token, int userId, int targetUser, boolean isAttent, final OnResponseListener<AttentBean> onResponseListener) {
        attentType(token, userId, targetUser, isAttent).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<AttentBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<AttentBean> result) {
                        MyUtil.DLog("HttpCallBack", "attent: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // On success the caller gets the AttentBean returned by whichever of
                            // attent or cancelAttent was sent.
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "attent: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a 20-item page of AttentBean entries for userId, with type and pageNum forwarded as
     * given.
     */
    public static void getSocialList(int userId, int type, int pageNum, final OnResponseListener<PageListBean<AttentBean>> onResponseListener) {
        System.currentTimeMillis();
        getHttpServices().getSocialList(userId, type, pageNum, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<AttentBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<PageListBean<AttentBean>> listBaseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getSocialList: " + listBaseResultBean.code + " " + listBaseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(listBaseResultBean.code)) {
                            onResponseListener.onSuccess(listBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(listBaseResultBean.code, listBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getSocialList: " + e);
                        // The log tag and message are the same as in getFeedBackList, so the two
                        // requests can't be told apart in the log by tag alone.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callbacks for one request: onSuccess receives the result, onFailure the server's code and
     * message for a rejected response, and onError the Throwable plus the text analyseException
     * built from it. All three are called on the Android main thread.
     */
    public interface OnResponseListener<T> {
        /**
         * T differs by method: a data bean, a page, a whole BaseResultNewBean, a Boolean, or the
         * city-list text.
         */
        void onSuccess(T t);

        /**
         * code is the server's code field, except in getCityList, which reports 404 when the body
         * can't be read.
         */
        void onFailure(int code, String msg);

        /**
         * e is the original Throwable and errorMsg is derived from it, so a caller can show
         * errorMsg and still log e.
         */
        void onError(Throwable e, String errorMsg);

    }
}
