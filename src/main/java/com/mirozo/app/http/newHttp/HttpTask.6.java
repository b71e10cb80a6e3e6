/*
 * Static helpers that send requests for the AR target and training-analysis features and return
 * the results through an OnResponseListener. Each public method gets a service from
 * HttpTask.getHttpServices() and builds an Observable. The request runs on the RxJava io scheduler
 * and the result is delivered on the Android main thread. Every response is a BaseResultNewBean,
 * and its code decides between onSuccess and onFailure. Two result queries also parse JSON text
 * fields into typed lists on the io thread before delivery. The two upload paths can attach a
 * compressed image, and one of them also adds a timestamp and a signature.
 */
package com.mirozo.app.http.newHttp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATResultBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetResultBean;
import com.mirozo.app.artargetAnalyze.bean.ATAbilityBean;
import com.mirozo.app.artargetAnalyze.bean.ATFiveDayScoreBean;
import com.mirozo.app.artargetAnalyze.bean.ATNowDayDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainTimeAllBean;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MediaUtils;
import com.mirozo.app.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state. Every method is static and independent, so calls can be made in any order. Each
 * method sets up its own observer, and nothing is shared between requests apart from the service
 * object that getHttpServices returns.
 */
public class HttpTask {

    /**
     * Callback contract for every request in this class. Each response that arrives produces
     * exactly one call. onSuccess or onFailure is chosen by BaseResultNewBean.getCodeValue.
     * onError is used when the stream itself fails. Because of observeOn, all three methods run on
     * the Android main thread, so implementations may touch views directly.
     */
    public interface OnResponseListener<T> {
        /**
         * Receives the unwrapped data field of the response for most methods. The two upload
         * methods pass the whole BaseResultNewBean instead. The value is passed on without any
         * null check here.
         */
        void onSuccess(T bean);

        /**
         * Receives the original Throwable together with a readable message built by
         * HttpTask.analyseException. It covers errors raised by the stream, such as network or
         * parsing exceptions, rather than errors reported by the server.
         */
        void onError(Throwable e, String errorMsg);

        /**
         * Receives the server's code and message when getCodeValue rejects the code. The upload
         * methods also call it locally with code 404 when the image file cannot be opened, so 404
         * here does not always come from the server.
         */
        void onFailure(int code, String msg);
    }

    /**
     * 获取靶纸结果
     *
     * @param id 传递靶纸结果id
     */
    public static void getArTargetResult(int id, final OnResponseListener<ArTargetResultBean> onResponseListener) {
        // Runs the request on the io scheduler and switches to the main thread before the observer
        // runs. Without observeOn, the listener would be called on a background thread.
        HttpTask.getHttpServices().getArTargetResult(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ArTargetResultBean>>() {
                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request. The listener is called whenever the response arrives, even if the
                    // caller has gone away. The same holds for every observer in this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArTargetResultBean> bean) {
                        MyUtil.DLog("HttpCallBack", "getArTargetResult: " + bean.code + " " + bean.message);
                        // getCodeValue turns the numeric code into a success flag. Only a true
                        // result passes data to onSuccess. Anything else is reported with the
                        // server's own code and message.
                        if (BaseResultNewBean.getCodeValue(bean.code)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.code, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArTargetResult: " + e);
                        // The Throwable is cast to Exception before being passed to
                        // analyseException, which produces the message string handed to the
                        // listener together with the raw error.
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取AR靶纸排序
     */
    public static void getArTargetRankString(final OnResponseListener<List<String>> onResponseListener) {
        HttpTask.getHttpServices().getArTargetRankString()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<List<String>> bean) {
                        MyUtil.DLog("HttpCallBack", "getArTargetRankString: " + bean.code + " " + bean.message);
                        if (BaseResultNewBean.getCodeValue(bean.code)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.code, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArTargetRankString: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Picks between two service overloads depending on whether an image should be attached. A null
     * or empty imgPath sends only the field map. Any other path builds a multipart image body
     * first. The FileNotFoundException thrown while building that body is declared here so the
     * caller can handle it.
     */
    private static Observable<BaseResultNewBean> upLoadATResultType(Context mContext, int userId, Map bean, String imgPath) throws FileNotFoundException {
        if (TextUtils.isEmpty(imgPath)) {
            // TextUtils.isEmpty treats both null and "" as no image, so callers may pass either to
            // upload without a file.
            return HttpTask.getHttpServices().upLoadATResult(userId, bean);
        } else {
            MediaUtils mMediaUtils = new MediaUtils();
            // The image body is built synchronously here, before subscribeOn takes effect. Reading
            // and compressing the file therefore happens on the caller's thread, not on the io
            // scheduler. The part name "file" and the value 75 are passed to
            // getImgBodyWithCompress as given.
            return HttpTask.getHttpServices().upLoadATResult(userId, bean, mMediaUtils.getImgBodyWithCompress(mContext, imgPath, "file", 75));
        }
    }

    /**
     * 上传AR训练结果
     */
    public static void upLoadATResult(Context mContext, int userId, ATParamBean bean, String imgPath, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // The try block wraps only the construction of the Observable. A missing file fails before
        // anything is subscribed, so it never reaches the observer's onError. Once the stream is
        // built, failures arrive through onError instead.
        try {
            upLoadATResultType(mContext, userId, bean.getDataRequestMap(), imgPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultNewBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultNewBean bean) {
                            MyUtil.DLog("HttpCallBack", "upLoadArTargetResult: " + bean.code + " " + bean.message);
                            if (BaseResultNewBean.getCodeValue(bean.code)) {
                                // Unlike the query methods, onSuccess receives the whole response
                                // bean rather than bean.data, so callers can read code and message
                                // on success.
                                onResponseListener.onSuccess(bean);
                            } else {
                                onResponseListener.onFailure(bean.code, bean.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpCallBack", "upLoadArTargetResult: " + e);
                            onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            // A missing image is reported through onFailure with code 404 and a fixed message, and
            // no request is sent. Callers see it as an ordinary failure, not as an error.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }


    /**
     * Does the same as upLoadATResultType but also sends a timestamp and a signature. The
     * signature is built by getSignature from userId, the timestamp and token, and is trimmed
     * before it is sent. Both request variants take these two values as their first arguments.
     */
    private static Observable<BaseResultNewBean> upLoadATResultTypeWithLogin(Context mContext, String token, int userId, Map bean, String imgPath) throws FileNotFoundException {
        // The same millisecond value is used for the timestamp argument and inside getSignature.
        // Both must come from this one read for the pair to match. A second call to
        // currentTimeMillis could return a different value.
        long timeStamp = System.currentTimeMillis();
        if (TextUtils.isEmpty(imgPath)) {
            // The timestamp is sent as its decimal string, for example 1700000000000L becomes
            // "1700000000000". The signature is trimmed to remove surrounding whitespace.
            return HttpTask.getHttpServices().upLoadATResultWithLogin(timeStamp + "", getSignature(userId, timeStamp, token).trim(), userId, bean);
        } else {
            MediaUtils mMediaUtils = new MediaUtils();
            // The image variant uses the same timestamp and signature, with the compressed
            // multipart body added last.
            return HttpTask.getHttpServices().upLoadATResultWithLogin(timeStamp + "", getSignature(userId, timeStamp, token).trim(), userId, bean, mMediaUtils.getImgBodyWithCompress(mContext, imgPath, "file", 75));
        }
    }

    /**
     * 上传AR训练结果
     */
    public static void upLoadATResultWithLogin(Context mContext, String token, int userId, ATParamBean bean, String imgPath, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        try {
            // bean.getDataRequestMap() is called before the stream is built, so the ATParamBean
            // must be non-null and its map ready at call time.
            upLoadATResultTypeWithLogin(mContext, token, userId, bean.getDataRequestMap(), imgPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultNewBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultNewBean bean) {
                            MyUtil.DLog("HttpCallBack", "upLoadArTargetResult: " + bean.code + " " + bean.message);
                            if (BaseResultNewBean.getCodeValue(bean.code)) {
                                onResponseListener.onSuccess(bean);
                            } else {
                                onResponseListener.onFailure(bean.code, bean.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpCallBack", "upLoadArTargetResult: " + e);
                            onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            // Handles a missing image exactly as the unsigned upload does: a local 404 failure
            // with no request made.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }

    /**
     * 获取靶纸列表结果
     *
     * @param showData   是否显示每环成绩数据
     * @param targetType 靶纸类型
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param pageNum    页数
     * @param pageSize   一页多少数量
     */
    public static void getATResultList(int userId, Integer targetType,
                                       String startTime, String endTime,
                                       Boolean showData,
                                       int pageNum, int pageSize, final OnResponseListener<PageListBean<ATResultBean>> onResponseListener) {
        // Builds the query map so that only the filters actually given become request fields.
        // Absent filters are left out entirely instead of being sent as null values.
        Map<String, Object> mapBean = new HashMap<>();
        // userId is always included, whatever the other arguments are.
        mapBean.put("userId", userId);
        // Each optional filter is added only when it is present. For example, with userId 5,
        // showData null, targetType 2, startTime "" and endTime null, the map holds just userId=5
        // and targetType=2. The empty string is skipped just like null.
        if (showData != null) {
            mapBean.put("showData", showData);
        }

        if (targetType != null) {
            mapBean.put("targetType", targetType);
        }

        if (!TextUtils.isEmpty(startTime)) {
            mapBean.put("startTime", startTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            mapBean.put("endTime", endTime);
        }

        // Paging is passed as separate arguments outside the map, so pageNum and pageSize are
        // always sent, even when no filters are set.
        HttpTask.getHttpServices().getATResultList(mapBean, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<ATResultBean>>, ObservableSource<BaseResultNewBean<PageListBean<ATResultBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<ATResultBean>>> apply(BaseResultNewBean<PageListBean<ATResultBean>> listBean) {
                        // 将每条结果的shootData解析为成绩列表
                        if (BaseResultNewBean.getCodeValue(listBean.code) && listBean.data != null && listBean.data.list != null) {
                            Gson gson = new Gson();

                            // The loop walks the list by index because each item is written back
                            // with set at the same position.
                            for (int i = 0; i < listBean.data.list.size(); i++) {
                                ATResultBean bean = listBean.data.list.get(i);
                                // Each item has its own try block, so a malformed shootData leaves
                                // that item's scoreList as it was. The loop goes on with the next
                                // item, and the whole page is still delivered.
                                try {
                                    if (!TextUtils.isEmpty(bean.shootData)) {
                                        // A TypeToken is needed because Gson cannot recover the
                                        // generic element type of List<ATScoreBean> from a plain
                                        // Class. It is created again on each pass through the
                                        // loop.
                                        Type typeCvScoreBean = new TypeToken<List<ATScoreBean>>() {
                                        }.getType();
                                        bean.scoreList = gson.fromJson(bean.shootData, typeCvScoreBean);
                                    }
                                } catch (JsonSyntaxException e) {
                                }
                                // The item is put back at its own index. Because the bean was
                                // changed in place, the list ends up holding the same object.
                                listBean.data.list.set(i, bean);
                            }
                        }
                        // Wraps the changed response in a single-item Observable so flatMap can
                        // emit it downstream.
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ATResultBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ATResultBean>> bean) {
                        // The log lines from this method carry the label getCvTargetPaperList, not
                        // the method name, so search the logs by that label.
                        MyUtil.DLog("HttpCallBack", "getCvTargetPaperList: " + bean.code + " " + bean.message);
                        if (BaseResultNewBean.getCodeValue(bean.code)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.code, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCvTargetPaperList: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据id获取具体AR结果详情
     */
    public static void getATResult(long id, final OnResponseListener<ATResultBean> onResponseListener) {
        // Fetches one result by id, then parses its JSON string fields into typed lists on the io
        // scheduler before delivery.
        HttpTask.getHttpServices().getATResult(id)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<ATResultBean>, ObservableSource<BaseResultNewBean<ATResultBean>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<ATResultBean>> apply(BaseResultNewBean<ATResultBean> bean) {
                        // Unlike the list method, this parsing does not check the response code.
                        // It runs whenever data is non-null, even on a response that will later go
                        // to onFailure.
                        Gson gson = new Gson();
                        if (bean.data != null) {
                            // Both parses share one try block. If shootData is malformed, the
                            // exception skips the randomOrder parse as well, so randomOrderList
                            // stays unset even when randomOrder is valid. The bean is still
                            // delivered.
                            try {
                                if (!TextUtils.isEmpty(bean.data.shootData)) {
                                    Type typeCvScoreBean = new TypeToken<List<ATScoreBean>>() {
                                    }.getType();
                                    bean.data.scoreList = gson.fromJson(bean.data.shootData, typeCvScoreBean);
                                }
                                // randomOrder is expected to be a JSON array of integers. For
                                // example, "[3,1,2]" becomes a List<Integer> of 3, 1, 2. An empty
                                // or null string leaves randomOrderList untouched.
                                if (!TextUtils.isEmpty(bean.data.randomOrder)) {
                                    Type typeATRandomOrderBean = new TypeToken<List<Integer>>() {
                                    }.getType();
                                    bean.data.randomOrderList = gson.fromJson(bean.data.randomOrder, typeATRandomOrderBean);
                                }
                            } catch (JsonSyntaxException e) {
                            }
                        }
                        // The same response object is emitted whether parsing succeeded or not.
                        return Observable.just(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ATResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ATResultBean> bean) {
                        MyUtil.DLog("HttpCallBack", "getATResult: " + bean.code + " " + bean.message);
                        if (BaseResultNewBean.getCodeValue(bean.code)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.code, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATResult: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据靶纸类型查询该类型靶纸的成绩排行
     */
    public static void getATRankString(Integer targetType, final OnResponseListener<List<String>> onResponseListener) {
        // targetType is passed to the service as an Integer and may be null. No check is made
        // here.
        HttpTask.getHttpServices().getATRankString(targetType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<List<String>> baseResultBean) {
                        // The log lines use the label getATAbility, the same as the ability query,
                        // so entries from these two methods look alike in the logs.
                        MyUtil.DLog("HttpCallBack", "getATAbility:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATAbility:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取AR能力分析
     */
    public static void getATAbility(int userId, final OnResponseListener<ATAbilityBean> onResponseListener) {
        // A plain request with no changes: the listener receives the data field as the server
        // returned it.
        HttpTask.getHttpServices().getATAbility(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ATAbilityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ATAbilityBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getATAbility:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATAbility:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取AR训练数据分析
     */
    public static void getATTrainData(int userId, final OnResponseListener<ATTrainDataBean> onResponseListener) {
        // A plain request with no changes: on success the data field goes directly to onSuccess.
        HttpTask.getHttpServices().getATTrainData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ATTrainDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ATTrainDataBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getATTrainData:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATTrainData:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取AR当日训练数据
     */
    public static void getATNowDayData(int userId, final OnResponseListener<ATNowDayDataBean> onResponseListener) {
        // A plain request with no changes for the current day's data, with the same threading and
        // success rules as the other queries.
        HttpTask.getHttpServices().getATNowDayData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ATNowDayDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ATNowDayDataBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getATNowDayData:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATNowDayData:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取最近五天训练成绩
     */
    public static void getATFiveDayScore(int userId, int targetType, final OnResponseListener<List<ATFiveDayScoreBean>> onResponseListener) {
        // Both userId and targetType are primitive ints here, so every call sends a concrete
        // targetType. The list is passed on without any null check.
        HttpTask.getHttpServices().getATFiveDayScore(userId, targetType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<List<ATFiveDayScoreBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<List<ATFiveDayScoreBean>> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getATFiveDayScore:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATFiveDayScore:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取AR训练时长分析
     */
    public static void getATTrainTime(int userId, Integer mode, Integer targetType, final OnResponseListener<ATTrainTimeAllBean> onResponseListener) {
        // mode and targetType go into a map only when they are non-null, while userId is passed
        // separately. With both null, an empty map is sent, leaving those filters for the server
        // to decide.
        Map<String, Object> mapBean = new HashMap<>();
        if (mode != null) {
            mapBean.put("mode", mode);
        }
        if (targetType != null) {
            mapBean.put("targetType", targetType);
        }
        // The same ATTrainTimeAllBean result type is returned as by getATTrainTimeCus. That method
        // differs only in taking several modes at once.
        HttpTask.getHttpServices().getATTrainTime(userId, mapBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ATTrainTimeAllBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ATTrainTimeAllBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getATTrainTime:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATTrainTime:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取AR训练时长分析（多个模式）
     */
    public static void getATTrainTimeCus(int userId, Integer[] mode, Integer targetType, final OnResponseListener<ATTrainTimeAllBean> onResponseListener) {
        // Unlike getATTrainTime, no map is built. targetType, which may be null, and the whole
        // mode array are passed straight to the service, with the argument order changed to
        // userId, targetType, mode.
        HttpTask.getHttpServices().getATTrainTimeCus(userId, targetType, mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ATTrainTimeAllBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ATTrainTimeAllBean> baseResultBean) {
                        // The log lines reuse the getATTrainTime label, so entries from the
                        // single-mode and multi-mode requests look alike in the logs.
                        MyUtil.DLog("HttpCallBack", "getATTrainTime:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATTrainTime:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取超过百分之多少训练者
     */
    public static void getATPercentage(int userId, int targetType, final OnResponseListener<BigDecimal> onResponseListener) {
        // The result is a BigDecimal, which keeps the exact decimal value the server returned
        // rather than rounding it through a double.
        HttpTask.getHttpServices().getATPercentage(userId, targetType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<BigDecimal>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<BigDecimal> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getATPercentage:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // The BigDecimal is passed on as received. Any formatting or rounding
                            // for display is left to the listener.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATPercentage:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
