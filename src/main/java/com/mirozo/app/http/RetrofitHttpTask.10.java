/*
 * Static helpers that send signed or unsigned requests through the service object from
 * getHttpServices and report each result to an OnResponseListener on the Android main thread.
 * Every method follows one path: build the Observable, subscribe on the io scheduler, optionally
 * post-process the response there, then switch to the main thread and branch on
 * BaseResultBean.getStatusValue. Signed calls take the current time in milliseconds once, send it
 * as a string, and pair it with getSignature(userId, timeStamp, token) trimmed. Campaign responses
 * have their media sorted by MyUtil.getMediaSort before delivery. No state is shared between
 * calls, and none of the methods keeps the Disposable.
 */
package com.mirozo.app.http;

import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.fighttarget.bean.UGroupItemBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

/**
 * Holds no fields, so every method is stateless and may be called from any thread; the listener is
 * always invoked on the main thread because of observeOn.
 */
public class RetrofitHttpTask {
    /**
     * Fetches the goods orders for a club with the given status codes and start value, and passes
     * the list to the listener. The request is signed, so userId and token must be the ones the
     * signature was built for.
     */
    public static void getRefereeGoodsOrderList(int userId, String token, int club, int[] status, boolean needItem, int fromDate,
                                                final OnResponseListener<List<GetOrderBean>> onResponseListener) {
        // Read once so that the timestamp string sent with the request and the one fed to
        // getSignature are the same value; two separate reads could differ by a millisecond.
        long timeStamp = System.currentTimeMillis();
        // The network work runs on Schedulers.io and the callbacks run on the main thread, so the
        // listener may update views directly but must not block.
        RetrofitHttpTask.getHttpServices()
                .getRefereeGoodsOrderList("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, club, status, needItem, fromDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<GetOrderBean>>>() {

                    // The Disposable is dropped, so the request cannot be cancelled from here and
                    // runs to completion even if the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Called once with the parsed body when the HTTP call succeeds at the
                    // transport level; the server status inside the body still decides between
                    // success and failure.
                    @Override
                    public void onNext(BaseResultBean<List<GetOrderBean>> resultBean) {
                        // Logs the server status and message before branching, so both success and
                        // failure bodies show up in the debug log.
                        MyUtil.DLog("HttpTaskonNext", "getRefereeGoodsOrderList: " + resultBean.status + " " + resultBean.message);
                        // Only bodies accepted by getStatusValue reach onSuccess, and data is
                        // passed on as is, possibly null; every other status goes to onFailure
                        // with the server's own code and message.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    // Receives transport and parsing failures, meaning no body was delivered, so
                    // onNext and onError never both fire for one request.
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getRefereeGoodsOrderList: " + e);
                        // The throwable is cast to Exception before analyseException turns it into
                        // the message text; the original throwable is still handed to the listener
                        // for callers that need its type.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // Nothing to do on completion because the single response has already been
                    // delivered in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as getRefereeGoodsOrderList but calls the refund-order endpoint, so the listener
     * receives refund orders shaped as GetOrderBean.
     */
    public static void getRefereeGoodsRefundOrderList(int userId, String token, int club, int[] status, boolean needItem, int fromDate,
                                                      final OnResponseListener<List<GetOrderBean>> onResponseListener) {
        // One read of the clock feeds both the timestamp argument and the signature, keeping them
        // consistent.
        long timeStamp = System.currentTimeMillis();
        RetrofitHttpTask.getHttpServices()
                .getRefereeGoodsRefundOrderList("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, club, status, needItem, fromDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<GetOrderBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<GetOrderBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getRefereeGoodsRefundOrderList: " + resultBean.status + " " + resultBean.message);
                        // A rejected status calls onFailure rather than onSuccess with an empty
                        // list, so callers must handle both cases to clear old data.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getRefereeGoodsRefundOrderList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the order id and verifyCode for a signed user and reports the whole BaseResultBean on
     * success, since the response carries no typed data.
     */
    public static void verifyUserGoodsOrder(int userId, String token, int orderId, String verifyCode,
                                            final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // The timestamp string appears twice, once as the signed timestamp and again as a separate
        // argument after orderId; both come from the same timeStamp, for example 1234567890123
        // becomes "1234567890123" in both places.
        RetrofitHttpTask.getHttpServices()
                .verifyUserGoodsOrder("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, orderId, "" + timeStamp, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "verifyUserGoodsOrder: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "verifyUserGoodsOrder: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Signed call that accepts a refund for orderId; as with verification, the listener gets the
     * full result bean instead of a data field.
     */
    public static void agreeGoodsOrderRefund(int userId, String token, int orderId,
                                             final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // Argument order differs from verifyUserGoodsOrder: orderId and the repeated timestamp
        // come before userId, matching this service method's parameter order.
        RetrofitHttpTask.getHttpServices()
                .agreeGoodsOrderRefund("" + timeStamp, getSignature(userId, timeStamp, token).trim(), orderId, "" + timeStamp, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "agreeGoodsOrderRefund: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "agreeGoodsOrderRefund: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks whether userId is bound to a target group; unlike the order calls it sends no timestamp
     * or signature, only the user id.
     */
    public static void isBindTargetGroup(int userId, final OnResponseListener<UGroupItemBean> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .isBindTargetGroup(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<UGroupItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<UGroupItemBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "isBindTargetGroup: " + resultBean.status + " " + resultBean.message);
                        // On success the UGroupItemBean may be null if the server returns no data,
                        // and it is forwarded unchanged.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "isBindTargetGroup: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Logs the user into the web side for groupId, sending the signed request to the address
     * returned by getWebLoginUrl instead of a fixed endpoint path.
     */
    public static void loginWeb(int userId, String token, String groupId, final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        String url = getWebLoginUrl();
        // The url is passed as the first argument of the service call, so the request target is
        // decided at call time rather than by the service declaration.
        RetrofitHttpTask.getHttpServices()
                .loginWeb(url, "" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "loginWeb: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "loginWeb: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Issues exactly the same loginWeb service call, address and log tag as loginWeb, so its
     * behaviour and its callbacks are identical.
     */
    public static void loginTargetWeb(int userId, String token, String groupId, final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        String url = getWebLoginUrl();
        RetrofitHttpTask.getHttpServices()
                .loginWeb(url, "" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "loginWeb: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "loginWeb: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Downloads the city list from the address given by getCityListUrl and hands the raw response
     * text to the listener without any status check.
     */
    public static void getCityList(final OnResponseListener<String> onResponseListener) {
        String url = getCityListUrl();
        RetrofitHttpTask.getHttpServices()
                .getCityList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    // Subscribed with a raw ResponseBody, so there is no BaseResultBean and
                    // getStatusValue is never consulted on this path.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody resultBean) {
                        // Reading the body can fail after the HTTP call has already succeeded,
                        // which is why this is caught here instead of reaching onError.
                        try {
                            // bytes() reads the whole body into memory, and the String constructor
                            // without a charset decodes it with the platform default.
                            String getCityData = new String(resultBean.bytes());
                            onResponseListener.onSuccess(getCityData);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A read failure is reported as onFailure with a fixed code of 404 and
                            // a fixed message, not as onError, so callers see it like a server
                            // rejection.
                            onResponseListener.onFailure(404, "出错");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport failures arrive here; body read failures were already
                        // turned into onFailure inside onNext.
                        MyUtil.DLog("HttpTaskonNext", "getCityList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Chooses the service call for a campaign list by comparing campaignType with the ValueBean
     * constants and pulling that call's arguments from options. Collection needs Integer values
     * under "user" and "from", club needs Integer "club" and "onSale", and locate needs String
     * "latitude" and "longitude"; a value of another type fails its cast with a
     * ClassCastException. Any other type sends the whole map to getCampaignList unchanged.
     */
    private static Observable<BaseResultBean<List<CampaignBean>>>
    getCampaignType(int campaignType, Map<String, Object> options) {
        Observable<BaseResultBean<List<CampaignBean>>> observable;
        // intValue() is used so the comparison is made on the numeric value of each constant
        // against the int argument.
        if (campaignType == ValueBean.COLLECTION_CAMPAIGN.intValue()) {
            observable = RetrofitHttpTask.getHttpServices().getCollectCampaignList(
                    (Integer) options.get("user"), (Integer) options.get("from"));
        } else if (campaignType == ValueBean.CLUB_CAMPAIGN.intValue()) {
            observable = RetrofitHttpTask.getHttpServices().getClubCampaignList(
                    (Integer) options.get("club"), (Integer) options.get("onSale"));
        } else if (campaignType == ValueBean.LOCATE_CAMPAIGN.intValue()) {
            observable = RetrofitHttpTask.getHttpServices().getLocateCampaignList(
                    (String) options.get("latitude"), (String) options.get("longitude"));
        } else {
            // The fallback branch forwards every entry of options as it is, so keys used by the
            // branches above are only special for their own types.
            observable = RetrofitHttpTask.getHttpServices().getCampaignList(options);
        }
        return observable;
    }

    /**
     * Loads a campaign list of the given type, sorts each campaign's media, and passes the list to
     * the listener. The Observable comes from getCampaignType, so options must hold the keys that
     * the chosen type reads.
     */
    public static void getCampaignList(int campaignType, Map<String, Object> options, final OnResponseListener<List<CampaignBean>> onResponseListener) {
        getCampaignType(campaignType, options)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<CampaignBean>>, ObservableSource<BaseResultBean<List<CampaignBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<CampaignBean>>> apply(BaseResultBean<List<CampaignBean>> listBean) throws Exception {
                        // Sorting is skipped when the status is rejected or data is null, so a
                        // failed or empty response passes through unchanged to onNext, which then
                        // decides the outcome.
                        if (BaseResultBean.getStatusValue(listBean.status) && listBean.data != null) {
                            for (int i = 0; i < listBean.data.size(); i++) {
                                // Each campaign's media field is handed to getMediaSort in list
                                // order; the same list objects are then emitted, so any sorting
                                // done in place is what the listener sees.
                                MyUtil.getMediaSort(listBean.data.get(i).media);
                            }
                        }
                        // Wraps the same bean in a one-item Observable, which makes this flatMap
                        // behave like a plain map step.
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<CampaignBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignList: " + resultBean.status + " " + resultBean.message);
                        // The status is checked again here because the flatMap passes rejected
                        // bodies through instead of failing the stream.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pipeline as getCampaignList for the club branch, but takes clubId and onSale directly
     * instead of reading them from a map.
     */
    public static void getClubCampaignList(int clubId, int onSale, final OnResponseListener<List<CampaignBean>> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getClubCampaignList(clubId, onSale)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<CampaignBean>>, ObservableSource<BaseResultBean<List<CampaignBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<CampaignBean>>> apply(BaseResultBean<List<CampaignBean>> listBean) throws Exception {
                        // A null data list is skipped here but still reaches onSuccess below when
                        // the status is accepted.
                        if (BaseResultBean.getStatusValue(listBean.status) && listBean.data != null) {
                            for (int i = 0; i < listBean.data.size(); i++) {
                                MyUtil.getMediaSort(listBean.data.get(i).media);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<CampaignBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignList: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one campaign, optionally with its schedule and orders, sorts its media in the
     * background, then delivers it on the main thread.
     */
    public static void getCampaignDetail(int campaignId, boolean needSchedule, boolean needOrder,
                                         final OnResponseListener<CampaignBean> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getCampaignDetail(campaignId, needSchedule, needOrder)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<CampaignBean>, ObservableSource<BaseResultBean<CampaignBean>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<CampaignBean>> apply(BaseResultBean<CampaignBean> bean) throws Exception {
                        // Only a successful, non-null campaign has its media sorted; otherwise the
                        // bean is emitted untouched and onNext reports it.
                        if (BaseResultBean.getStatusValue(bean.status) && bean.data != null) {
                            MyUtil.getMediaSort(bean.data.media);
                        }
                        // Re-emits the same bean so the later observer receives the sorted object,
                        // not a copy.
                        return Observable.just(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<CampaignBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getPromotionDetail: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getPromotionDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads a campaign for one date; unlike getCampaignDetail this path has no flatMap, so the
     * media list arrives in the server's order.
     */
    public static void getCampaignDateDetail(int campaignId, String date, final OnResponseListener<CampaignBean> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getCampaignDateDetail(campaignId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<CampaignBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getPromotionDetail: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getPromotionDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Signed call that deletes or changes the sale state of campaignId according to onSale,
     * returning the whole result bean to the listener.
     */
    public static void deleteCampaign(int userId, String token, int campaignId, int onSale, final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // The same timeStamp supplies both the timestamp string and the signature input, and the
        // signature is trimmed before sending.
        RetrofitHttpTask.getHttpServices()
                .deleteCampaign("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, campaignId, onSale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaign: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaign: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the schedule entries of a campaign between fromDate and toDate, optionally with
     * orders; the date strings are passed through without any parsing or checks.
     */
    public static void getCampaignScheduleList(int campaignId, String fromDate, String toDate, boolean needOrder,
                                               final OnResponseListener<List<CampaignScheduleBean>> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getCampaignScheduleList(campaignId, fromDate, toDate, needOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignScheduleBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<CampaignScheduleBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignScheduleList: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignScheduleList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the single schedule of a campaign on the given date, optionally including orders,
     * and forwards it unprocessed.
     */
    public static void getCampaignSchedule(int campaignId, String date, boolean needOrder,
                                           final OnResponseListener<CampaignScheduleBean> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getCampaignSchedule(campaignId, date, needOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignScheduleBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<CampaignScheduleBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignSchedule: " + resultBean.status + " " + resultBean.message);
                        // An accepted status with no schedule for that date reaches onSuccess with
                        // whatever data holds, possibly null.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignSchedule: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Callback contract used by every request above; each request ends in exactly one of these
     * three calls, always on the main thread.
     */
    public interface OnResponseListener<T> {
        /**
         * Receives the payload when getStatusValue accepts the server status: the data field for
         * typed calls, the whole BaseResultBean for action calls, or the raw text for the city
         * list.
         */
        void onSuccess(T data);

        /**
         * Receives the server's status code and message when the body was parsed but rejected; the
         * city list also uses it with code 404 when its body cannot be read.
         */
        void onFailure(int code, String msg);

        /**
         * Receives transport or parsing failures with the original throwable and the text produced
         * by analyseException.
         */
        void onError(Throwable e, String msg);
    }
}
