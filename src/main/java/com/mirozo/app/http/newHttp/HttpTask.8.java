/*
 * Wraps the app's signed REST calls in RxJava pipelines and turns each server reply into a call on
 * an OnResponseListener. Most methods read the current time in milliseconds once, send it as a
 * string together with a signature built from the user id, that same time and the token, subscribe
 * on the io scheduler and deliver on the Android main thread. Each reply is a BaseResultNewBean
 * whose code is judged by BaseResultNewBean.getCodeValue: accepted codes go to onSuccess with
 * either the whole bean or its data, other codes go to onFailure, and thrown errors go to onError
 * with a message from analyseException. The image upload and the report lookup add a step before
 * this shared handling: compressing a picture off the main thread, or reshaping the device list
 * into score lists.
 */
package com.mirozo.app.http.newHttp;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.artargetMore.bean.MDGameBean;
import com.mirozo.app.artargetMore.bean.MDGameDeviceBean;
import com.mirozo.app.artargetMore.bean.MDScoreBean;
import com.mirozo.app.courseTrian.course.bean.CourseBean;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.message.bean.MeAnswerBean;
import com.mirozo.app.utils.MediaUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.vip.bean.VipOrderBean;
import com.mirozo.app.vip.bean.VipPackageBean;
import com.mirozo.app.vip.bean.VipSignMsgBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds only static helpers, so callers never keep an instance; each call starts its own
 * subscription, and the Disposable given to every onSubscribe is dropped, so a request started
 * here runs to its end and cannot be cancelled through this class.
 */
public class HttpTask {

    /**
     * Receives request outcomes on the Android main thread, because every pipeline here observes
     * on it before reaching the observer that calls these methods.
     */
    public interface OnResponseListener<T> {
        /**
         * Called when getCodeValue accepts the reply code; T is the whole BaseResultNewBean for
         * write calls such as collecting, reporting or cancelling, and only the bean's data for
         * queries such as lists, counts and reports.
         */
        void onSuccess(T data);

        /**
         * Called when a reply arrived but getCodeValue rejected its code, with that code and
         * message; the image upload also uses it with the local codes 404 and 500 when compression
         * fails before any request is sent.
         */
        void onFailure(int code, String msg);

        /**
         * Called when the pipeline itself fails, such as a network or parsing exception, with the
         * throwable and the text that analyseException builds from it.
         */
        void onError(Throwable throwable, String msg);
    }


    /**
     * 收藏/取消收藏课程
     *
     * @param onResponseListener
     */
    public static void collectCourse(String token, int userId, long courseId,
                                     boolean isCollect, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // Gets its observable from collectCourseType, so unlike the other calls no timestamp or
        // signature is built in this method; on an accepted code the whole bean is passed on, not
        // its data.
        HttpTask.collectCourseType(token, userId, courseId, isCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean t) {
                        MyUtil.DLog("HttpCallBack", "collectArticle: " + t.code + " " + t.message);
                        // getCodeValue alone decides success, so a reply whose code it rejects
                        // goes to onFailure with the server's own code and message rather than to
                        // onError.
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            onResponseListener.onSuccess(t);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "collectArticle: " + e);
                        // analyseException turns the throwable into the text passed beside it; the
                        // raw throwable is still handed over so callers can inspect its type.
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取收藏的课程列表，每页20条
     */
    public static void getCollectCourseList(String token, int userId, int page, final OnResponseListener<PageListBean<CourseBean>> onResponseListener) {
        // The clock is read once and that value is used twice, as the string sent to the server
        // and as input to getSignature, so both describe the same instant; with a time of 12345
        // the call sends "12345" and the signature of userId, 12345 and token.
        long currentTimeMillis = System.currentTimeMillis();
        // The page size is fixed at 20 here, so callers choose only the page number; trim strips
        // any whitespace around the signature before it is sent.
        HttpTask.getHttpServices().getCollectCourseList("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CourseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CourseBean>> t) {
                        MyUtil.DLog("HttpCallBack", "getCollectCourseList: " + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // On success only the page wrapper in data is passed on; the code and
                            // message are dropped.
                            onResponseListener.onSuccess(t.data);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCollectCourseList: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 举报课程
     *
     * @param articleId
     * @param info
     */
    public static void reportCourse(String token, int userId, long articleId,
                                    String info, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each form value is wrapped in a RequestBody with no media type, so numbers travel as
        // their decimal text; userId 7 becomes the body "7" and articleId 42 the body "42".
        RequestBody userId1 = RequestBody.create(null, String.valueOf(userId));
        RequestBody articleId1 = RequestBody.create(null, String.valueOf(articleId));
        RequestBody info1 = RequestBody.create(null, info);
        // Uses the same single timestamp for the sent string and the signature, as in the other
        // signed calls, with the three bodies passed as separate parts.
        HttpTask.getHttpServices().reportCourse("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userId1, articleId1, info1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean t) {
                        MyUtil.DLog("HttpCallBack", "reportCourse:" + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // A report carries no payload of interest here, so the whole bean is
                            // passed on for the caller to read code or message.
                            onResponseListener.onSuccess(t);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "reportCourse:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 获取课程回答列表，每页20条
     *
     * @param page
     */
    public static void getCourseAnswerList(String token, int userId, int page, final OnResponseListener<PageListBean<MeAnswerBean>> onResponseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same signed pattern and fixed page size of 20 as the collected course list, but
        // delivering answer entries.
        HttpTask.getHttpServices().getCourseAnswerList("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<MeAnswerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<MeAnswerBean>> t) {
                        MyUtil.DLog("HttpCallBack", "getCourseAnswerList: " + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // Only the page wrapper in data reaches the listener.
                            onResponseListener.onSuccess(t.data);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseAnswerList: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取消息提醒数量
     */
    public static void getMsgCount(String token, int userId, final OnResponseListener<MsgCountBean> onResponseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Signs with userId, timestamp and token, and sends userId as the only query value.
        HttpTask.getHttpServices().getMsgCount("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<MsgCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<MsgCountBean> t) {
                        MyUtil.DLog("HttpCallBack", "getMsgCount:" + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // Passes the count bean from data; the code and message are not
                            // forwarded on success.
                            onResponseListener.onSuccess(t.data);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getMsgCount:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 清除消息提醒
     *
     * @param type 要清除的消息类型，每个类型以 true 提交
     */
    public static void deleteMsgCount(String token, int userId, String[] type, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // Builds a raw map from each requested type name to true; duplicate names collapse into
        // one entry and an empty array gives an empty map, which is still sent. For {"a","b"} the
        // map is {a=true, b=true}.
        Map map = new HashMap<>();
        // A null type array throws NullPointerException here, before any request is made or any
        // listener method is called.
        for (int i = 0; i < type.length; i++) {
            map.put(type[i], true);
        }
        long currentTimeMillis = System.currentTimeMillis();
        HttpTask.getHttpServices().deleteMsgCount("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean t) {
                        MyUtil.DLog("HttpCallBack", "deleteMsgCount:" + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // Passes the whole bean on success, as the other write calls do.
                            onResponseListener.onSuccess(t);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "deleteMsgCount:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 上传图片，路径为空时不带图片提交，否则先压缩再上传
     *
     * @param imgUrl  生成图片的路径
     */
    public static void upLoadMDImg(final Context context,
                                   final long gameId, String deviceId, final int typeInt, final String imgUrl,
                                   final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // TextUtils.isEmpty treats null and "" alike, so both send the request without a file part
        // and skip compression entirely.
        if (TextUtils.isEmpty(imgUrl)) {
            // This overload of upLoadMDImg takes no file part; the reply goes through the same
            // helper as the file upload.
            upLoadMDImgObservable(HttpTask.getHttpServices().upLoadMDImg(gameId, deviceId, typeInt), onResponseListener);
        } else {
            // Otherwise compression runs inside Observable.create, so it happens on the io
            // scheduler chosen by subscribeOn below, not on the calling thread.
            Observable.create(new ObservableOnSubscribe<MultipartBody.Part>() {
                @Override
                public void subscribe(ObservableEmitter<MultipartBody.Part> e) throws Exception {
                    try {
                        // Compresses the picture at imgUrl into one multipart part under the form
                        // name file, with 75 as the value given to getImgBodyWithCompress, and
                        // emits that part.
                        e.onNext(new MediaUtils().getImgBodyWithCompress(context, imgUrl, "file", 75));
                    } catch (Exception err) {
                        // Any compression failure becomes onError on this stream, so it never
                        // escapes subscribe.
                        e.onError(err);
                    }
                    // After onError the create emitter is already terminated and drops this
                    // onComplete, so it only takes effect on the success path.
                    e.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<MultipartBody.Part>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            MyUtil.DLog("HttpCallBack", "onSubscribe");
                        }

                        @Override
                        public void onNext(MultipartBody.Part t) {
                            MyUtil.DLog("HttpCallBack", "onNext:" + t);
                            // The upload starts from onNext on the main thread, and
                            // upLoadMDImgObservable moves it back to the io scheduler; this outer
                            // chain only prepares the file part, and the upload's result reaches
                            // the listener through that helper.
                            HttpTask.upLoadMDImgObservable(HttpTask.getHttpServices().upLoadMDImg(gameId, deviceId, typeInt, t), onResponseListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpCallBack", "onError=" + e.getMessage());
                            // Errors on this stream come only from compression, never from the
                            // upload, so they are mapped to onFailure with local codes:
                            // FileNotFoundException gives 404, anything else 500, and onError is
                            // not used here.
                            if (e instanceof FileNotFoundException) {
                                onResponseListener.onFailure(404, "图片未找到");
                            } else {
                                onResponseListener.onFailure(500, "压缩图片视频出错");
                            }

                        }

                        @Override
                        public void onComplete() {
                            MyUtil.DLog("HttpCallBack", "onComplete()");
                        }
                    });
        }

    }

    /**
     * Shared reply handling for both upload shapes, with and without a file part: it subscribes on
     * io, observes on the main thread and forwards the whole bean on an accepted code.
     */
    public static void upLoadMDImgObservable(Observable<BaseResultNewBean> observable, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultNewBean t) {
                MyUtil.DLog("HttpCallBack", "upLoadMDImgObservable:" + t.code + " " + t.message);
                // getCodeValue decides between onSuccess and onFailure exactly as in the signed
                // calls.
                if (BaseResultNewBean.getCodeValue(t.code)) {
                    onResponseListener.onSuccess(t);
                } else {
                    onResponseListener.onFailure(t.code, t.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "upLoadMDImgObservable:" + e);
                // Network or parsing failures of the upload itself go to onError, unlike
                // compression failures, which went to onFailure.
                onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取MD检测历史报告列表，每页20条
     *
     */
    public static void getMDResultList(String token, int userId, int page,
                                       final OnResponseListener<PageListBean<MDGameBean>> onResponseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same signed pattern with page size fixed at 20, delivering report summaries.
        HttpTask.getHttpServices().getMDResultList("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<MDGameBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<MDGameBean>> t) {
                        MyUtil.DLog("HttpCallBack", "getMDResultList: " + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            onResponseListener.onSuccess(t.data);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getMDResultList: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查看检测报告
     *
     * @param gameId
     */
    public static void getMDResult(String token, int userId, long gameId, final OnResponseListener<MDGameBean> onResponseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the list calls, this one sends gameId in place of userId; userId is used only
        // inside the signature.
        HttpTask.getHttpServices().getMDResult("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResultNewBean<MDGameBean>, ObservableSource<BaseResultNewBean<MDGameBean>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<MDGameBean>> apply(BaseResultNewBean<MDGameBean> mdGameBeanBaseResultNewBean) throws Exception {
                        // The list is edited in place; if data or its list is null, the resulting
                        // exception goes to onError below instead of onFailure, whatever the reply
                        // code was.
                        List<MDGameDeviceBean> list = mdGameBeanBaseResultNewBean.data.list;
                        for (MDGameDeviceBean gameDeviceItem : list) {
                            if (gameDeviceItem.type == 1) {// 去掉第一个 type=1 的设备
                                // The break ends the for-each right after the removal, so the loop
                                // never advances over the list it just changed; any later type 1
                                // entries stay.
                                list.remove(gameDeviceItem);
                                break;
                            }
                        }
                        // 将每个设备的射击数据解析为成绩列表
                        for (int i = 0; i < list.size(); i++) {
                            // For every remaining device, its shootData JSON text is parsed into a
                            // list of MDScoreBean and stored in scoreList.
                            final MDGameDeviceBean gameDeviceBean = list.get(i);
                            String shootData = gameDeviceBean.shootData;
                            // An anonymous TypeToken subclass keeps the generic element type,
                            // which a plain List.class would lose, so Gson builds MDScoreBean
                            // objects rather than maps.
                            Type listType = new TypeToken<List<MDScoreBean>>() {
                            }.getType();
                            // Null or empty shootData leaves scoreList null, while malformed JSON
                            // throws JsonSyntaxException, which reaches onError below.
                            gameDeviceBean.scoreList = new Gson().fromJson(shootData, listType);
                        }
                        // Emits the same bean it received, now carrying scoreList on each device,
                        // so the observer below sees the reshaped data.
                        return Observable.just(mdGameBeanBaseResultNewBean);
                    }
                })
                .subscribe(new Observer<BaseResultNewBean<MDGameBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<MDGameBean> t) {
                        MyUtil.DLog("HttpCallBack", "getMDResult:" + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // Only the reshaped report in data reaches the listener.
                            onResponseListener.onSuccess(t.data);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getMDResult:" + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取VIP套餐列表，每页20条
     *
     * @param page
     */
    public static void getVipPackageList(int page, final OnResponseListener<PageListBean<VipPackageBean>> onResponseListener) {
        // The only call here with no timestamp or signature; it sends just the page number and the
        // fixed size of 20.
        HttpTask.getHttpServices().getVipPackageList(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<VipPackageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<VipPackageBean>> t) {
                        MyUtil.DLog("HttpCallBack", "getVipPackageList: " + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // Passes the package page wrapper from data.
                            onResponseListener.onSuccess(t.data);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getVipPackageList: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取VIP用户签约数据
     */
    public static void getVipSign(int userId, String token, final OnResponseListener<VipSignMsgBean> onResponseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Argument order differs from most methods: userId comes before token in this signature,
        // though the request is signed the same way.
        HttpTask.getHttpServices().getVipSign("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<VipSignMsgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<VipSignMsgBean> t) {
                        MyUtil.DLog("HttpCallBack", "getVipSign: " + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // Passes the sign data bean from data on an accepted code.
                            onResponseListener.onSuccess(t.data);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getVipSign: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 套餐签约
     *
     * @param packageId 签约套餐ID
     */
    public static void signVipCycle(int userId, String token, int packageId,
                                    final OnResponseListener<VipOrderBean> onResponseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // packageId is sent before userId here, unlike the other calls, which put userId first
        // after the signature.
        HttpTask.getHttpServices().signVipCycle("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), packageId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<VipOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<VipOrderBean> t) {
                        // Logged under the tag text signVipAlipay, so log searches must use that
                        // text rather than the method name.
                        MyUtil.DLog("HttpCallBack", "signVipAlipay: " + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // The order bean in data goes to the listener, which uses the same
                            // VipOrderBean type as payVipCycle.
                            onResponseListener.onSuccess(t.data);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "signVipAlipay: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * VIP支付
     *
     * @param orderId     订单id
     * @param paymentType 支付方式
     */
    public static void payVipCycle(int userId, String token, int orderId, int paymentType,
                                   final OnResponseListener<VipOrderBean> onResponseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // orderId and paymentType are sent as the ints given, with no check here, after userId.
        HttpTask.getHttpServices().payVipCycle("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userId, orderId, paymentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<VipOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<VipOrderBean> t) {
                        // Logged under the tag text payVipAlipay rather than the method name.
                        MyUtil.DLog("HttpCallBack", "payVipAlipay: " + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            onResponseListener.onSuccess(t.data);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "payVipAlipay: " + e);
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消签约
     *
     * @param vipSignId 签约记录id
     */
    public static void cancelSign(int userId, String token, int vipSignId,
                                  final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends userId then vipSignId, signed with the same single timestamp as the other calls.
        HttpTask.getHttpServices().cancelSign("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userId, vipSignId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean t) {
                        MyUtil.DLog("HttpCallBack", "cancelSign: " + t.code + " " + t.message);
                        if (BaseResultNewBean.getCodeValue(t.code)) {
                            // Passes the whole bean on success, as the other write calls do.
                            onResponseListener.onSuccess(t);
                        } else {
                            onResponseListener.onFailure(t.code, t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "cancelSign: " + e);
                        // Transport or parsing failures go to onError with the analyseException
                        // text, so the caller learns nothing about the sign record's state from
                        // this path.
                        onResponseListener.onError(e, HttpTask.analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
