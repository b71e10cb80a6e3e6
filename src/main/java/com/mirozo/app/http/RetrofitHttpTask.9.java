/*
 * Wraps each cart, order, schedule, refund and comment endpoint in a static method that builds the
 * request, runs it and reports back through one OnResponseListener. Most methods subscribe to an
 * RxJava Observable, doing the network work on the io scheduler and delivering results on the
 * Android main thread. Each response is then split on BaseResultBean.getStatusValue into onSuccess
 * or onFailure. Any thrown error goes to onError together with the text analyseException builds
 * for it. Signed calls read the current time once, send it as text and pass the same value into
 * getSignature with the user and token, so timestamp and signature come from one instant.
 */
package com.mirozo.app.http;

import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.utils.MyUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields; every method is static and builds its own request, so calls share no state here
 * and can be made in any order.
 */
public class RetrofitHttpTask {
    /**
     * Callback contract for every request here: one of the three methods is called for each
     * response or error, and for the Rx-based methods it runs on the Android main thread because
     * of observeOn. T is the whole BaseResultBean, its data field or a raw string, depending on
     * the method.
     */
    public interface OnResponseListener<T> {
        /**
         * Gets the value only when BaseResultBean.getStatusValue accepts the status; for
         * putGoodsOrder it gets the raw body text with no status check at all.
         */
        void onSuccess(T resultBody);

        /**
         * Called when the server answered but its status was not accepted; status and message come
         * straight from the response bean, so the listener sees the server's own code and text.
         */
        void onFailure(int status, String message);

        /**
         * Called for transport, conversion or read failures; e is the original throwable and error
         * is the string analyseException produced from it.
         */
        void onError(Throwable e, String error);
    }

    /**
     * Sends the caller's params string unchanged as the request body and reports the whole
     * BaseResultBean on success. No timestamp or signature is added, unlike the order and schedule
     * calls further down.
     */
    public static void modifyShopCar(String params, final OnResponseListener<BaseResultBean> onResponseListener) {
        // With a null media type OkHttp encodes the text as UTF-8 and the body carries no
        // Content-Type of its own, so params must already be in the form the endpoint expects.
        RequestBody body = RequestBody.create(null, params);
        getHttpServices().modifyShopCar(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    // The Disposable is not kept, so nothing here can cancel the request, and the
                    // listener is still called if the caller has gone away before the response
                    // arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        // Logs status and message before branching, so both accepted and rejected
                        // responses leave a trace.
                        MyUtil.DLog("HttpTaskonNext", "modifyShopCar: " + result.status + " " + result.message);
                        // The boolean from getStatusValue alone picks the branch; result.status
                        // and result.message go to onFailure unchanged, so a rejected call
                        // surfaces the server's code.
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "modifyShopCar: " + throwable);
                        // analyseException takes an Exception, hence the cast; the listener gets
                        // both the original throwable and the text built from it.
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the int id straight to the service method with no body, signature or timestamp, and
     * reports the whole bean on success or the server status on failure.
     */
    public static void deleteShopCarGoods(int goodsCart, final OnResponseListener<BaseResultBean> onResponseListener) {
        getHttpServices().deleteShopCarGoods(goodsCart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "deleteShopCarGoods: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "deleteShopCarGoods: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same shape as modifyShopCar: the params string becomes the raw body and the whole bean is
     * returned on success. It differs only in the endpoint it calls and in logging the params
     * first.
     */
    public static void updateShopCar(String params, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Logs the outgoing params so the exact body text can be compared with the status logged
        // later in onNext.
        MyUtil.DLog("adadavfgasf", params);
        RequestBody body = RequestBody.create(null, params);
        getHttpServices().updateShopCar(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "updateShopCar: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "updateShopCar: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Submits an order body with a timestamp and signature. Unlike the other methods, it uses a
     * Retrofit Call with enqueue instead of an Observable and hands the listener the raw response
     * text. No status check is made here, so this method never calls onFailure; any status inside
     * the text has to be parsed by the listener.
     */
    public static void putGoodsOrder(int user, String userToken, String params,
                                     final OnResponseListener<String> onResponseListener) {
        RequestBody body = RequestBody.create(null, params);
        // Read once and reused for both the sent value and the signature input, so the two always
        // describe the same instant.
        long timestamp = System.currentTimeMillis();
        // "" + timestamp turns the long into its decimal text, e.g. 1234 becomes "1234"; trim
        // drops leading and trailing whitespace from the signature before it is sent.
        getHttpServices().putGoodsOrder("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                user, body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit calls onResponse for any HTTP reply, error codes included, so
                        // this path runs whatever the status code is; only reading the body can
                        // lead to onError.
                        try {
                            // bytes() reads the whole body into memory and new String decodes it
                            // with the platform default charset; a response body can be read only
                            // once.
                            String resp = new String(response.body().bytes());
                            onResponseListener.onSuccess(resp);
                        } catch (IOException e) {
                            // An IOException while reading is reported through onError with the
                            // analysed message, and its stack trace is also printed.
                            onResponseListener.onError(e, analyseException(e));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network and conversion failures arrive here instead of onResponse; as in
                        // the Rx paths, the throwable is cast for analyseException.
                        onResponseListener.onError(t, analyseException((Exception) t));
                    }
                });
    }

    /**
     * Pays an order by sending the order id, a fixed "1", the payment value and the user, signed
     * like the other order calls. The literal "1" is sent in that position on every call, whatever
     * the caller passes. On success only result.data, the GetOrderBean, reaches the listener.
     */
    public static void payGoodsCoin(int user, String userToken,
                                    int goodsOrder,
                                    int payment, final OnResponseListener<GetOrderBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().payGoodsCoin("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                goodsOrder, "1", payment, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<GetOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<GetOrderBean> result) {
                        MyUtil.DLog("HttpTaskonNext", "payGoodsCoin: " + result.status + " " + result.message);
                        // Unlike the cart methods, success unwraps data, so the listener never
                        // sees the status or message of an accepted response.
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result.data);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "payGoodsCoin: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches one order's detail by sending a map of values together with the signed timestamp;
     * the map lets payment be left out entirely rather than sent as zero.
     */
    public static void getGoodsOrderDetail(int user, String userToken,
                                           int goodsOrder, int payment,
                                           final OnResponseListener<GetOrderBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        // Example: goodsOrder 12, user 5 and payment 0 give {goodsOrder=12, user=5}, while payment
        // 3 also adds payment=3. HashMap keeps no key order.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsOrder", goodsOrder);
        map.put("user", user);
        // payment is only sent when one was chosen
        if (payment != 0) {
            map.put("payment", payment);
        }
        // Timestamp and signature go as separate arguments ahead of the map, in the same positions
        // as in the other signed calls.
        getHttpServices().getGoodsOrderDetail("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<GetOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<GetOrderBean> result) {
                        // Logged under the text getGoodsDetail, so search the logs for that rather
                        // than the method name.
                        MyUtil.DLog("HttpTaskonNext", "getGoodsDetail: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result.data);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "getGoodsDetail: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 删除订单
     */
    public static void deleteGoodsOrder(int user, String userToken, int goodsOrder,
                                        final OnResponseListener<BaseResultBean> onResponseListener) {
        // Uses the same signing steps as the other order calls; goodsOrder is passed before user,
        // and the whole bean comes back on success.
        long timestamp = System.currentTimeMillis();
        getHttpServices().deleteGoodsOrder("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                goodsOrder, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "deleteGoodsOrder: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "deleteGoodsOrder: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Edits a goods entry: the name, unit price and description are sent as the strings given,
     * along with the goods and user ids and the signature. The whole bean is returned on success.
     */
    public static void modifyGoodsMsg(int user, String userToken, int goods,
                                      String goodsName, String unitPrice, String description,
                                      final OnResponseListener<BaseResultBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().modifyGoodsMsg("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                goods, user, goodsName, unitPrice, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "modifyGoodsMsg: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "modifyGoodsMsg: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Adds a schedule for goodsId with a number limit, a name and a time. scheduleTime is passed
     * as a string unchanged, so its format is whatever the caller built.
     */
    public static void addGoodsSchedule(int user, String userToken,
                                        int goodsId, int numLimit, String scheduleName, String scheduleTime,
                                        final OnResponseListener<BaseResultBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().addGoodsSchedule("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                goodsId, user, numLimit, scheduleName, scheduleTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "addGoodsSchedule: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "addGoodsSchedule: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Changes the amount on an existing schedule identified by its id; it is signed and reported
     * like the other schedule calls.
     */
    public static void modifyGoodsSchedule(int user, String userToken, int schedule,
                                           int amount, final OnResponseListener<BaseResultBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().modifyGoodsSchedule("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                schedule, user, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "modifyGoodsSchedule: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "modifyGoodsSchedule: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Removes a schedule. Here user is passed before schedule, and both are ints, so the compiler
     * will not catch a swap; keep this order matched to the service method's parameters.
     */
    public static void deleteGoodsSchedule(int user, String userToken, int schedule,
                                           final OnResponseListener<BaseResultBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().deleteGoodsSchedule("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                user, schedule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "deleteGoodsSchedule: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "deleteGoodsSchedule: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Lists the user's orders; the status array, details flag and from value are forwarded
     * unchanged after the signed timestamp. On success the listener receives the list taken from
     * data.
     */
    public static void getUserGoodsOrderList(int user, String userToken, int[] status, boolean details, int from,
                                             final OnResponseListener<List<GetOrderBean>> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().getUserGoodsOrderList("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                user, status, details, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<GetOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<GetOrderBean>> result) {
                        MyUtil.DLog("HttpTaskonNext", "getUserGoodsOrderList: " + result.status + " " + result.message);
                        // An accepted response hands over result.data as the list; any empty or
                        // missing list is passed on as the server sent it.
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result.data);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "getUserGoodsOrderList: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same request shape as getUserGoodsOrderList but on the refund-order endpoint; success also
     * yields the list from data.
     */
    public static void getUserGoodsRefundOrderList(int user, String userToken, int[] status, boolean details,
                                                   int from, final OnResponseListener<List<GetOrderBean>> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().getUserGoodsRefundOrderList("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                user, status, details, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<GetOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<GetOrderBean>> result) {
                        MyUtil.DLog("HttpTaskonNext", "getUserGoodsRefundOrderList: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result.data);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "getUserGoodsRefundOrderList: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Deletes a refund entry by id, signing as usual and returning the whole bean. Its log lines
     * reuse the getUserGoodsRefundOrderList text, so search for that when tracing it.
     */
    public static void deleteUserGoodsRefund(int user, String userToken, int id,
                                             final OnResponseListener<BaseResultBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().deleteUserGoodsRefund("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                user, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "getUserGoodsRefundOrderList: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "getUserGoodsRefundOrderList: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The only call that goes through getHttpServicesArticle rather than getHttpServices. The
     * params string is sent as the raw body with no signature, and the whole bean is returned on
     * success.
     */
    public static void putGoodsComment(String params, final OnResponseListener<BaseResultBean> onResponseListener) {
        RequestBody body = RequestBody.create(null, params);
        getHttpServicesArticle().putGoodsComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "putGoodsComment: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "putGoodsComment: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests a refund for the order id with a free-text reason. id is passed before user, and
     * the reason string is forwarded unchanged.
     */
    public static void applyOrderRefund(int user, String userToken,
                                        int id, String reason,
                                        final OnResponseListener<BaseResultBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().applyOrderRefund("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                id, user, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "applyOrderRefund: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "applyOrderRefund: " + throwable);
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Deletes an order by id from the user's side. user is passed before id, the reverse of
     * deleteGoodsOrder, which sends the order first.
     */
    public static void deleteUserGoodsOrder(int user, String userToken, int id,
                                            final OnResponseListener<BaseResultBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().deleteUserGoodsOrder("" + timestamp,
                getSignature(user, timestamp, userToken).trim(),
                user, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "deleteUserGoodsOrder: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.DLog("HttpTaskonNext", "deleteUserGoodsOrder: " + throwable);
                        // Follows the same error path as every Rx call here: log first, then call
                        // onError with the original throwable and its analysed text.
                        onResponseListener.onError(throwable, analyseException((Exception) throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
