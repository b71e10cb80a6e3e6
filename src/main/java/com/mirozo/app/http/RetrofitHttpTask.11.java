/*
 * Wraps each campaign-related server call in a static method that builds the request arguments,
 * starts the request and reports the outcome through an OnResponseListener. Most methods read one
 * millisecond timestamp, send it as text together with a signature that getSignature builds from
 * the user id, that same timestamp and the token, then run the Observable on the IO scheduler and
 * observe it on the Android main thread. Each observer checks the response status with
 * BaseResultBean.getStatusValue and routes to onSuccess or onFailure, while send or read errors go
 * to onError with text from analyseException. putCampaignOrder differs: it uses a Retrofit Call
 * callback and hands back the raw body text. No state is shared between calls.
 */
package com.mirozo.app.http;
import android.content.Context;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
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
 * Holds only static request helpers and the listener type, so there is no instance state and the
 * methods can be called in any order.
 */
public class RetrofitHttpTask {
    /**
     * Receives the outcome of one request: success and failure are decided by the status inside
     * the server's reply, and error covers exceptions raised while sending or reading it.
     */
    public interface OnResponseListener<T>{
        /**
         * Gets either the whole BaseResultBean or only its data field, depending on the type
         * argument each method declares for its listener.
         */
        public void onSuccess(T obj);
        /**
         * Called with the server's own status code and message when getStatusValue rejects the
         * status; issueCampaign also calls it locally with 404 when a media file cannot be opened.
         */
        public void onFailure(int code, String errorInfo);
        /**
         * Gets the throwable itself plus a readable text built by analyseException, so callers can
         * show the text without inspecting the exception.
         */
        public void onError(Throwable e, String err);
    }


    /**
     * 获得商品订单的时间安排
     * @param userId
     * @param token
     * @param campaignId
     * @param schedule
     * @param offTime
     * @param onResponseListener
     */
    public static void obtainedCampaignSchedule(int userId, String token, int campaignId, String schedule, String offTime, final OnResponseListener<BaseResultBean> onResponseListener){
        // Read once and reused so that the timestamp string and the value fed into getSignature
        // are identical; reading the clock twice could give two values a millisecond apart.
        long timeStamp = System.currentTimeMillis();
        // Nothing is sent until subscribe. subscribeOn moves the network work to the IO pool, and
        // observeOn makes every observer callback, and so every listener callback, run on the main
        // thread. trim removes leading and trailing whitespace from the signature before it is
        // passed on.
        getHttpServices().obtainedCampaignSchedule(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), userId, campaignId, schedule, offTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    // The Disposable is not kept, so this method gives the caller no handle to
                    // cancel the request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Runs on the main thread because of observeOn; one reply produces one call
                    // here.
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "obtainedCampaignSchedule: "+baseResultBean.status+" "+baseResultBean.message);
                        // getStatusValue turns the server status into pass or fail; only a pass
                        // reaches onSuccess, and anything else goes to onFailure.
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            // Hands over the whole bean rather than its data field, because this
                            // listener is typed on BaseResultBean.
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            // The code and message come from the reply body, so the listener sees
                            // the server's status value, not an HTTP status code.
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "obtainedCampaignSchedule: "+e);
                        // Send, HTTP and conversion errors arrive here instead of onNext, so for
                        // one request the listener gets either onSuccess or onFailure, or else
                        // onError.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // Left empty because all listener work is done in onNext or onError;
                    // completion after the single reply carries nothing more.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 修改设置订单时间安排
     * @param userId
     * @param token
     * @param campaignId
     * @param schedule
     * @param originalPrice
     * @param unitPrice
     * @param lowestPrice
     * @param promotionNum
     * @param limitNum
     * @param onResponseListener
     */
    public static void modifyCampaignSchedule(int userId, String token, int campaignId, String schedule, int originalPrice, int unitPrice, int lowestPrice, int promotionNum, int limitNum, final OnResponseListener<BaseResultBean> onResponseListener){
        // Same signing and threading as obtainedCampaignSchedule. The five int arguments are
        // forwarded by position in the order the service method declares, so swapping two of them
        // here would still compile but send the wrong values.
        long timeStamp = System.currentTimeMillis();
        getHttpServices().modifyCampaignSchedule(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), userId, campaignId, schedule, originalPrice, unitPrice, lowestPrice, promotionNum, limitNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "modifyCampaignSchedule: "+baseResultBean.status+" "+baseResultBean.message);
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            // As above, the listener gets the full bean, so it can read the server
                            // message even on success.
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "modifyCampaignSchedule: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 移除商品日期
     * @param userId
     * @param token
     * @param campaignId
     * @param schedule
     * @param onResponseListener
     */
    public static void deleteCampaignSchedule(int userId, String token, int campaignId, String schedule, final OnResponseListener<BaseResultBean> onResponseListener){
        long timeStamp = System.currentTimeMillis();
        // Follows the same timestamp and signature scheme; the schedule string is passed through
        // unchanged, so its format is whatever the service method accepts.
        getHttpServices().deleteCampaignSchedule(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), userId, campaignId, schedule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaignSchedule: "+baseResultBean.status+" "+baseResultBean.message);
                        // The decision rests only on the status field; the message is not
                        // inspected.
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaignSchedule: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 批量删除活动的日期安排
     * @param userId
     * @param token
     * @param campaignId
     * @param schedule
     * @param onResponseListener
     */
    public static void deleteCampaignListSchedule(int userId, String token, int campaignId, String schedule, final OnResponseListener<BaseResultBean> onResponseListener){
        long timeStamp = System.currentTimeMillis();
        // Differs from deleteCampaignSchedule only in the service method it calls; arguments,
        // signing and listener routing are identical.
        getHttpServices().deleteCampaignListSchedule(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), userId, campaignId, schedule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaignListSchedule: "+baseResultBean.status+" "+baseResultBean.message);
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            // Success hands back the whole bean, like the other schedule calls.
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaignListSchedule: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 举报活动
     * @param userId
     * @param campaignId
     * @param content
     * @param onResponseListener
     */
    public static void reportCampaign(int userId, int campaignId, String content, final OnResponseListener<BaseResultBean> onResponseListener){
        // Unlike the signed calls, the report sends no timestamp or signature. With a null media
        // type the body is the content string as UTF-8 bytes with no content type attached.
        RequestBody requestBody = RequestBody.create(null,content);
        getHttpServices().reportCampaign(userId, campaignId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "reportCampaign:"+baseResultBean.status+" "+baseResultBean.message);
                        // Routing matches the signed calls even though no signature was sent.
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "reportCampaign:"+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 提前活动时间安排
     * @param userId
     * @param token
     * @param campaignId
     * @param schedule
     * @param onResponseListener
     */
    public static void advanceCampaignSchedule(int userId, String token, int campaignId, String schedule, final OnResponseListener<BaseResultBean> onResponseListener){
        long timeStamp = System.currentTimeMillis();
        // The same timeStamp also supplies the last argument, formatted by MyUtil.getDate with the
        // pattern yyyy-MM-dd HH:mm:ss, so the date text and the signed timestamp describe one
        // instant.
        getHttpServices().advanceCampaignSchedule(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), userId, campaignId, schedule, MyUtil.getDate(timeStamp, "yyyy-MM-dd HH:mm:ss"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "advanceCampaignSchedule: "+baseResultBean.status+" "+baseResultBean.message);
                        // A rejected status is passed on with the server's code and message.
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "advanceCampaignSchedule: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 发布新活动
     * @param userId
     * @param token
     * @param campaignName
     * @param startTime
     * @param stopTime
     * @param description
     * @param schedule
     * @param originalPrice
     * @param unitPrice
     * @param lowestPrice
     * @param promotion
     * @param limitNum
     * @param listFile
     * @param onResponseListener
     */
    public static void issueCampaign(Context context, int userId, String token, String campaignName, String startTime, String stopTime, String description, String schedule, int originalPrice, int unitPrice, int lowestPrice, int promotion, int limitNum, List<Media> listFile, final OnResponseListener<CampaignBean> onResponseListener){
        // Collects the text fields as a map from part name to body. Because it is a HashMap, the
        // order of the puts does not matter, and since each key is used once no value is
        // overwritten.
        Map<String, RequestBody> params = new HashMap<>();

        // Numbers become text by string concatenation: for example unitPrice 1500 becomes the body
        // "1500". A null media type means each part is sent with no content type of its own.
        RequestBody reqBody_userid = RequestBody.create(null,""+userId);
        RequestBody reqBody_campaignName = RequestBody.create(null,campaignName);
        RequestBody reqBody_startTime = RequestBody.create(null,startTime);
        RequestBody reqBody_stopTime = RequestBody.create(null,stopTime);
        RequestBody reqBody_description = RequestBody.create(null,description);
        RequestBody reqBody_schedule = RequestBody.create(null,schedule);
        RequestBody reqBody_originalPrice = RequestBody.create(null,""+originalPrice);
        RequestBody reqBody_unitPrice = RequestBody.create(null,""+unitPrice);
        RequestBody reqBody_lowestPrice = RequestBody.create(null,""+lowestPrice);
        RequestBody reqBody_promotion = RequestBody.create(null,""+promotion);
        RequestBody reqBody_limitNum = RequestBody.create(null,""+limitNum);

        // These keys are the names the server sees. schedule goes under scheduleRule and promotion
        // under promotionNum, so renaming a Java parameter never changes the name that is sent.
        params.put("user",reqBody_userid);
        params.put("campaignName",reqBody_campaignName);
        params.put("description",reqBody_description);
        params.put("scheduleRule",reqBody_schedule);
        params.put("unitPrice",reqBody_unitPrice);
        params.put("originalPrice",reqBody_originalPrice);
        params.put("lowestPrice",reqBody_lowestPrice);
        params.put("promotionNum",reqBody_promotion);
        params.put("limitNum",reqBody_limitNum);
        params.put("startTime",reqBody_startTime);
        params.put("stopTime",reqBody_stopTime);

        // Read after the map is built and used for both the timestamp argument and the signature,
        // as in the other signed calls.
        long timeStamp = System.currentTimeMillis();
        try {
            // getCampaignPostBody runs on the calling thread while the arguments are evaluated,
            // not on the IO scheduler. If it throws FileNotFoundException, the request is never
            // created or sent.
            getHttpServices().issueCampaign(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), params, new ImageVideoUtils().getCampaignPostBody(context,listFile))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean<CampaignBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean<CampaignBean> baseResultBean) {
                            MyUtil.DLog("HttpTaskonNext", "issueGoods: "+baseResultBean.status+" "+baseResultBean.message);
                            // Once subscribed, every failure, including one while uploading the
                            // media, comes through this observer rather than the catch below.
                            if(BaseResultBean.getStatusValue(baseResultBean.status)){
                                // Only the data field, a CampaignBean, is passed on, to match the
                                // listener's type.
                                onResponseListener.onSuccess(baseResultBean.data);
                            }else{
                                onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "issueGoods: "+e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (FileNotFoundException e){
            // Reached synchronously, on the caller's thread and before issueCampaign returns, with
            // code 404 and a fixed message. Here the listener runs on whatever thread called the
            // method, not necessarily the main thread. Only FileNotFoundException is caught here.
            onResponseListener.onFailure(404, "\u56fe\u7247\u672a\u627e\u5230");
        }
    }


    /**
     * 修改活动信息
     * @param token
     * @param userId
     * @param schedule
     * @param campaignId
     * @param originalPrice
     * @param unitPrice
     * @param lowestPrice
     * @param promotionNum
     * @param limitNum
     * @param onResponseListener
     */
    public static void modifyCampaign(String token, int userId, String schedule, int campaignId, int originalPrice, int unitPrice, int lowestPrice, int promotionNum, int limitNum, final OnResponseListener<BaseResultBean> onResponseListener){
        long timeStamp = System.currentTimeMillis();
        // Unlike the other methods, token comes before userId in the parameter list. The call
        // passes userId, schedule, then campaignId, unlike the schedule methods where campaignId
        // precedes schedule; it must match the positional order of modifyCampaign in the service
        // interface.
        getHttpServices().modifyCampaign(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), userId, schedule, campaignId, originalPrice, unitPrice, lowestPrice, promotionNum, limitNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "modifyCampaign: "+baseResultBean.status+" "+baseResultBean.message);
                        // The server's status alone decides between onSuccess and onFailure.
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "modifyCampaign: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 查询是否被此用户收藏
     * @param campaignId
     * @param userId
     * @param onResponseListener
     */
    public static void isCollectCampaign(int campaignId, int userId, final OnResponseListener<BaseResultBean> onResponseListener){
        // An unsigned request keyed only by campaign and user; the caller receives the whole bean
        // and reads the collected state from it.
        getHttpServices().isCollectCampaign(campaignId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "isCollectCampaign: "+baseResultBean.status+" "+baseResultBean.message);
                        // A passing status means the query itself succeeded; whether the campaign
                        // is collected is read from the bean by the caller.
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "isCollectCampaign: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 已收藏时取消收藏，否则收藏
     */
    private static Observable<BaseResultBean> collectCampaignType(int campaignId, int userId, boolean isCollect){

        // isCollect is the current state: true sends the delete request, false sends the add
        // request. For example, a campaign shown as collected passes true and ends up removed.
        if(isCollect){
            return getHttpServices().deleteCollectCampaign(campaignId, userId);
        }else{
            return getHttpServices().collectCampaign(campaignId, userId);
        }

    }


    /**
     * 收藏或取消收藏活动
     * @param campaignId
     * @param userId
     * @param isCollect
     * @param onResponseListener
     */
    public static void collectCampaign(int campaignId, int userId, boolean isCollect, final OnResponseListener<BaseResultBean> onResponseListener){
        // The endpoint is chosen before subscribing, so adding and removing share one observer and
        // report through the same listener path.
        collectCampaignType(campaignId, userId, isCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "collectCampaign: "+baseResultBean.status+" "+baseResultBean.message);
                        // The listener is not told which of the two endpoints ran; the caller
                        // already knows it from isCollect.
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "collectCampaign: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 删除收藏的活动
     * @param campaignId
     * @param userId
     * @param onResponseListener
     */
    public static void deleteCollectCampaign(int campaignId, int userId, final OnResponseListener<BaseResultBean> onResponseListener){
        // Calls the same endpoint that collectCampaign uses when isCollect is true, but without
        // the choice.
        getHttpServices().deleteCollectCampaign(campaignId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCollectCampaign: "+baseResultBean.status+" "+baseResultBean.message);
                        // Routing is the same as in collectCampaign.
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCollectCampaign: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 提交订单
     * @param userId
     * @param token
     * @param campaignId
     * @param num
     * @param date
     * @param onResponseListener
     */
    public static void putCampaignOrder(int userId, String token, int campaignId, int num, String date, final OnResponseListener<String> onResponseListener){
        // Uses a Retrofit Call with enqueue instead of an Observable. The thread of the two
        // callbacks is therefore set by the Retrofit instance's callback executor, not by
        // schedulers here.
        long timeStamp = System.currentTimeMillis();
        getHttpServices().putCampaignOrder(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), userId, campaignId, num, date)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // bytes reads the whole body into memory, and new String decodes it
                            // with the platform default charset. The text is passed on with no
                            // status check, so the caller must parse and judge it.
                            String string = new String(response.body().bytes());
                            onResponseListener.onSuccess(string);
                        } catch (IOException e) {
                            // A failure while reading the body is reported through onError. This
                            // method never calls the listener's onFailure.
                            onResponseListener.onError(e, analyseException(e));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Retrofit calls this when the request could not be run or its response
                        // could not be read; HTTP error statuses come through onResponse instead.
                        onResponseListener.onError(t, analyseException((Exception) t));
                    }
                });
    }


    /**
     * 选择支付方式支付活动订单
     * @param userId
     * @param token
     * @param orderCode
     * @param paymentId
     * @param onResponseListener
     */
    public static void payCampaignOrder(int userId, String token, int orderCode, int paymentId, final OnResponseListener<CampaignOrderBean> onResponseListener){
        long timeStamp = System.currentTimeMillis();
        // The order code is sent first, then the fixed string "1", paymentId and userId, following
        // the positional order of the service method. The signature is still built from userId,
        // even though userId is the last argument here.
        getHttpServices().payCampaignOrder(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), orderCode, "1", paymentId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<CampaignOrderBean> baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "payCampaignOrder: "+baseResultBean.status+" "+baseResultBean.message);
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            // Gives the listener the CampaignOrderBean held in data.
                            onResponseListener.onSuccess(baseResultBean.data);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "payCampaignOrder: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取活动订单详情
     * @param userId
     * @param token
     * @param orderCode
     * @param paymentId
     * @param onResponseListener
     */
    public static void getCampaignOrderDetail(int userId, String token, int orderCode, int paymentId, final OnResponseListener<CampaignOrderBean> onResponseListener){
        long timeStamp = System.currentTimeMillis();
        // The parameters go into a map so that optional ones can be left out entirely instead of
        // being sent as zero.
        Map<String,Integer> queryParams = new HashMap<>();
        queryParams.put("campaignOrder",orderCode);
        queryParams.put("user",userId);
        // A paymentId of 0 means no payment entry. For example, orderCode 12, userId 5 and
        // paymentId 0 give campaignOrder=12 and user=5, while paymentId 3 adds payment=3.
        if(paymentId!=0)queryParams.put("payment",paymentId);
        getHttpServices().getCampaignOrderDetail(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<CampaignOrderBean> baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignOrderDetail: "+baseResultBean.status+" "+baseResultBean.message);
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            // As with payCampaignOrder, only data is passed on.
                            onResponseListener.onSuccess(baseResultBean.data);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignOrderDetail: "+e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 删除订单
     * @param userId
     * @param token
     * @param orderCode
     * @param onResponseListener
     */
    public static void deleteCampaignOrder(int userId, String token, int orderCode, final OnResponseListener<BaseResultBean> onResponseListener){
        long timeStamp = System.currentTimeMillis();
        // orderCode goes before userId in this call, while the signature is built from userId, the
        // timestamp and the token alone.
        getHttpServices().deleteCampaignOrder(""+timeStamp, RetrofitHttpTask.getSignature(userId, timeStamp, token).trim(), orderCode, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaignOrder: "+baseResultBean.status+" "+baseResultBean.message);
                        if(BaseResultBean.getStatusValue(baseResultBean.status)){
                            // Callers get the whole bean, because the listener here is typed on
                            // BaseResultBean.
                            onResponseListener.onSuccess(baseResultBean);
                        }else{
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaignOrder: "+e);
                        // As everywhere else, analyseException supplies the text that goes with
                        // the throwable.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
