/*
 * Wraps the app's Retrofit service calls in RxJava pipelines and reports each outcome through a
 * three-way callback. Each method builds an Observable from one of the service getters, subscribes
 * on the io scheduler and delivers on the Android main thread. Server replies are checked with
 * BaseResultBean.getStatusValue: accepted replies go to onSuccess, rejected ones to onFailure with
 * the server's status and message, and thrown errors to onError with text from analyseException.
 * Some methods first do work off the main thread, such as building multipart file parts,
 * reordering lists or parsing embedded JSON, before the reply reaches the listener.
 */
package com.mirozo.app.http;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetMatchBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetPaperBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetResultBean;
import com.mirozo.app.event.club.bean.FenceBean;
import com.mirozo.app.fight.bean.FightMissionBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.upLoad.FileUploadObserver;
import com.mirozo.app.http.upLoad.UploadFileRequestBody;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.camerax_lib.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * All members are static and hold no state of their own, so calls can be made in any order; each
 * call starts an independent request whose subscription is never kept or disposed here.
 */
@SuppressWarnings("unchecked")
public class RetrofitHttpTask {
    /**
     * Callback contract shared by every request method: exactly one of the three methods is
     * invoked per request outcome, always on the main thread when the result comes from the Rx
     * chain, or synchronously on the caller's thread for local checks such as a missing file path.
     */
    public interface OnResponseListener<T>{
        void onSuccess(T t);
        void onFailure(int status, String message);
        void onError(Throwable e, String message);

    }

    // TODO Fight聊天----------------------------------------------------------------------------------

    /** 组队中发送图片信息请求 */
    public static void sendFightMission(Context context, int fight, int user, int type, String team, String text,
                                        String imgUrl, OnResponseListener<BaseResultBean> onResponseListener) {
        // An empty or null image path is rejected at once with the local code 404, before any
        // thread switch or network call happens.
        if (TextUtils.isEmpty(imgUrl)){
            onResponseListener.onFailure(404, "图片未找到");
        }else{
            // The multipart part is built inside Observable.create so that file reading runs on
            // the io scheduler chosen by subscribeOn; observeOn then delivers the part to the
            // observer below on the main thread.
            Observable.create(new ObservableOnSubscribe<MultipartBody.Part>() {
                @Override
                public void subscribe(ObservableEmitter<MultipartBody.Part> e) {
                    ImageVideoUtils imageVideoUtils = new ImageVideoUtils();
                    try {
                        // getFightChatPostBody can throw FileNotFoundException, which is routed to
                        // the emitter's onError and ends up as the 404 failure reported by the
                        // observer's onError.
                        MultipartBody.Part body = (imageVideoUtils).getFightChatPostBody(context, imgUrl);
                        e.onNext(body);
                    } catch (FileNotFoundException fE) {
                        e.onError(fE);
                    }
                    e.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<MultipartBody.Part>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e("HttpTaskonNext", "onSubscribe");
                        }

                        @Override
                        public void onNext(MultipartBody.Part value) {
                            Log.e("HttpTaskonNext", "onNext:" + value);
                            // The upload request is only built once the part exists;
                            // sendFightMissionObservable then subscribes it on io again, so the
                            // network call itself does not run on the main thread even though this
                            // callback does.
                            Observable<BaseResultBean> observable = getHttpServicesFightChat().sendFightMission(fight, user, type, team, text, value);
                            sendFightMissionObservable(observable, onResponseListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("HttpTaskonNext", "onError=" + e.getMessage());
                            // Any error while building the part, not only a missing file, is
                            // reported as onFailure with code 404 rather than through onError.
                            onResponseListener.onFailure(404, "图片未找到");
                        }

                        @Override
                        public void onComplete() {
                            Log.e("HttpTaskonNext", "onComplete()");
                        }
                    });
        }
    }
    /**
     * Sends a voice file to the fight chat: the same two-stage flow as the image method, with the
     * part built by getFightVoicePostBody on the io scheduler and the resulting request posted on
     * the main thread.
     */
    public static void sendFightVoice(Context context, int fight, int user, int type, String team,
                                        String text, String voiceUrl,
                                        OnResponseListener<BaseResultBean> onResponseListener) {
        // An empty or null voice path fails immediately with local code 404 and the same message
        // used for build errors below.
        if (TextUtils.isEmpty(voiceUrl)){
            Log.d("HttpTaskonNext", "发送失败");
            onResponseListener.onFailure(404, "发送失败");
        }else{
            Observable.create(new ObservableOnSubscribe<MultipartBody.Part>() {
                @Override
                public void subscribe(ObservableEmitter<MultipartBody.Part> e) {
                    ImageVideoUtils imageVideoUtils = new ImageVideoUtils();
                    try {
                        MultipartBody.Part body = imageVideoUtils.getFightVoicePostBody(context, voiceUrl);
                        e.onNext(body);
                    } catch (FileNotFoundException fE) {
                        e.onError(fE);
                    }
                    e.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<MultipartBody.Part>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e("HttpTaskonNext", "onSubscribe");
                        }

                        @Override
                        public void onNext(MultipartBody.Part value) {
                            Log.d("HttpTaskonNext", "onNext:" + value);
                            // The voice part goes through the same sendFightMission service call
                            // as images, with type and text passed through unchanged, so the
                            // server tells the two apart only by the arguments given.
                            Observable<BaseResultBean> observable = getHttpServicesFightChat().sendFightMission(fight, user, type, team, text, value);
                            sendFightMissionObservable(observable, onResponseListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("HttpTaskonNext", "onError=" + e.getMessage());
                            // Errors while building the voice part are reported as onFailure with
                            // 404, never via onError.
                            onResponseListener.onFailure(404, "发送失败");
                        }

                        @Override
                        public void onComplete() {
                            Log.e("HttpTaskonNext", "onComplete()");
                        }
                    });
        }
    }
    /** 执行组队消息发送请求并回调结果 */
    public static void sendFightMissionObservable(Observable<BaseResultBean> observable, OnResponseListener<BaseResultBean> onResponseListener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext","sendFightMissionObservable:" + result.status +" "+ result.message);
                        // The whole BaseResultBean is handed to onSuccess, not just its data
                        // field, because the chat send reply carries no typed payload here.
                        if(BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","sendFightMissionObservable:" + e);
                        // Transport or parsing errors arrive here; the Throwable is cast to
                        // Exception before analyseException turns it into a user-facing message.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 获取组队中的聊天记录信息 */
    public static void getFightMission(int fight, int type, String team,int from,
                                       OnResponseListener<List<FightMissionBean>> onResponseListener) {
        // Fetches one page of chat records for a fight; from is forwarded to the service as the
        // paging argument, and type and team narrow the records to that chat.
        Observable<BaseResultBean<List<FightMissionBean>>> observable = getHttpServicesFightChat().getFightMission(fight, type, team, from);
        observable.subscribeOn(Schedulers.io()).flatMap(new Function<BaseResultBean<List<FightMissionBean>>,
                        ObservableSource<BaseResultBean<List<FightMissionBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<FightMissionBean>>>
                    apply(BaseResultBean<List<FightMissionBean>> listBean) throws Exception {
                        // The list is reversed only when the status is accepted and data is
                        // non-null, so a rejected or empty reply passes through untouched. For
                        // example, a reply of [a, b, c] reaches onSuccess as [c, b, a].
                        if(BaseResultBean.getStatusValue(listBean.status) && listBean.data!=null){
                            // Collections.reverse works in place on the list that then goes to the
                            // listener; the flatMap runs on the io scheduler, so the reversal
                            // never costs main-thread time.
                            Collections.reverse(listBean.data);
                        }
                        return Observable.just(listBean);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<List<FightMissionBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean<List<FightMissionBean>> result) {
                MyUtil.DLog("HttpTaskonNext","getFightMission: " + result.status +" "+ result.message);
                // On success only result.data is passed on, which may be null when the server
                // sends no list.
                if(BaseResultBean.getStatusValue(result.status))
                    onResponseListener.onSuccess(result.data);
                else
                    onResponseListener.onFailure(result.status, result.message);
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext","getFightMission: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }



    // TODO Fight视频----------------------------------------------------------------------------------
    /** 上传视频 */
    public static void uploadFightVideo(int user, int fight, String videoUrl,
                                        FileUploadObserver<ResponseBody> fileUploadObserver) {
        // The path is checked on the calling thread; a missing file ends the call through
        // onUpLoadFail, and no request is made.
        File file = new File(videoUrl);
        if (!file.exists()) {
            fileUploadObserver.onUpLoadFail(new FileNotFoundException());
            return;
        }
        // UploadFileRequestBody receives the same observer that later gets the response, so that
        // single observer is used both while the body is written and when the reply arrives.
        UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, fileUploadObserver);
        /*创建MultipartBody.Part,用于添加到Retrofit请求参数中 ----- 参数名:video，文件名*/
        MultipartBody.Part body = MultipartBody.Part.createFormData("video", file.getName(), fileRequestBody);
        Observable<ResponseBody> observable = getHttpServicesFightVideo().uploadFightVideo(user, fight, body);
        // fileUploadObserver itself subscribes to the service Observable, so its success and error
        // handling decides how the ResponseBody is read; no status check is done in this class.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fileUploadObserver);
    }

    /** 上传地图围栏 */
    public static void uploadMapFence(int clubId, String mapName, String mapFence,
                                      OnResponseListener<FenceBean> onResponseListener) {
        // Posts a named fence for a club; mapFence is sent as the string the caller gives, and the
        // parsed FenceBean from the reply's data is what onSuccess receives.
        Observable<BaseResultBean<FenceBean>> observable  = getHttpServices().uploadMapFence(clubId, mapName, mapFence);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<FenceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<FenceBean> result) {
                        MyUtil.DLog("HttpTaskonNext","uploadMapFence: " + result.status +" "+ result.message);
                        if(BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result.data);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","uploadMapFence: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // TODO Training 空投 --------------------------------------------------------------------------------
    public static void deleteTrainingAirRaid(int clubId, OnResponseListener<BaseResultBean> onResponseListener) {
        // Deletes the club's training air raid; like the other delete calls, the full
        // BaseResultBean is handed to onSuccess because no typed payload is expected.
        Observable<BaseResultBean> observable  = getHttpServices().deleteTrainingAirRaid(clubId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext","deleteTrainingAirRaid: " + result.status +" "+ result.message);
                        if(BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","deleteTrainingAirRaid: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts airdrop coordinates for a club as parallel lat and lng arrays, signed with the user's
     * token so the request can be checked on the server side.
     */
    public static void uploadTrainingAirDrop(int user, String token, int club, String[] lat, String[] lng,
                                        OnResponseListener<BaseResultBean> onResponseListener) {
        // A single timestamp is read once and used both as the time parameter and inside the
        // signature, so the two always agree; reading the clock twice could give values that
        // differ by a millisecond.
        long timeNow = System.currentTimeMillis();
        // The timestamp is sent as a decimal string in milliseconds, for example 1000 becomes
        // "1000", and the signature from getSignature is trimmed to drop any leading or trailing
        // whitespace before sending.
        Observable<BaseResultBean> observable  = getHttpServices().uploadTrainingAirDrop(timeNow+"", getSignature(user, timeNow, token).trim(),
                user, club, lat, lng);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext","uploadTrainingAirDrop: " + result.status +" "+ result.message);
                        if(BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","uploadTrainingAirDrop: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes the club's training airdrop data, with the same status handling as
     * deleteTrainingAirRaid.
     */
    public static void deleteTrainingAirDrop(int clubId, OnResponseListener<BaseResultBean> onResponseListener) {
        Observable<BaseResultBean> observable  = getHttpServices().deleteTrainingAirDrop(clubId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext","deleteTrainingAirDrop: " + result.status +" "+ result.message);
                        if(BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","deleteTrainingAirDrop: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // TODO ArTarget --------------------------------------------------------------------------------
    public static void getCvTargetPaperList(Context context, int color, int from, OnResponseListener<List<ArTargetPaperBean>> onResponseListener) {
        // Requests a page of target papers filtered by color, starting at from, then gives each
        // paper a local Downloads location before delivering the list.
        Observable<BaseResultBean<List<ArTargetPaperBean>>> observable =
                getHttpServices().getCvTargetPaperList(color, from);
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<ArTargetPaperBean>>,
                        ObservableSource<BaseResultBean<List<ArTargetPaperBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<ArTargetPaperBean>>>
                    apply(BaseResultBean<List<ArTargetPaperBean>> listBean) throws Exception {
                        // The loop reads listBean.data directly and does not check the status
                        // first, so it works through whatever list the reply contains.
                        for (int i = 0; i < listBean.data.size(); i++) {
                            ArTargetPaperBean bean = listBean.data.get(i);
                            // createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss and turned
                            // into epoch milliseconds, which then become part of the local file
                            // name.
                            long time = MyUtil.getDate(bean.createTime, "yyyy-MM-dd HH:mm:ss").getTime();
                            // From Android Q onward the public file URI is resolved through the
                            // Context-based helper, while older versions use the helper that takes
                            // only the directory and name; both look in the public Downloads
                            // directory.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                bean.localUri = FileUtil.getPublicFileUriAndroidQ
                                        (context, Environment.DIRECTORY_DOWNLOADS, bean.title+time);
                            } else {
                                bean.localUri = FileUtil.getPublicFileUriAndroid9
                                        (Environment.DIRECTORY_DOWNLOADS, bean.title+time);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ArTargetPaperBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ArTargetPaperBean>> result) {
                        MyUtil.DLog("HttpTaskonNext", "getCvTargetPaperList: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result.data);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCvTargetPaperList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Uploads one AR target result: modeParam and data go as raw text parts, and the image path is
     * turned into a multipart file part before the request is built.
     */
    public static void putArTargetResult(int user, int mode, String modeParam, String data, String imgUrl,
                                         OnResponseListener<ArTargetResultBean> onResponseListener) {
        try {
            // RequestBody.create is given a null media type, so these text parts are sent without
            // a Content-Type of their own.
            RequestBody modeParamBody = RequestBody.create(null, modeParam);
            RequestBody dataBody = RequestBody.create(null, data);
            ImageVideoUtils imageVideoUtils = new ImageVideoUtils();
            // Building the image part happens on the calling thread and may throw
            // FileNotFoundException, which stops the method before any request is created.
            MultipartBody.Part body = imageVideoUtils.getArTargetResultPostBody(imgUrl);
            Observable<BaseResultBean<ArTargetResultBean>> observable =
                    getHttpServices().putArTargetResult(user, mode, modeParamBody, dataBody, body);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean<ArTargetResultBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean<ArTargetResultBean> result) {
                            MyUtil.DLog("HttpTaskonNext", "putArTargetResult: " + result.status + " " + result.message);
                            if (BaseResultBean.getStatusValue(result.status))
                                onResponseListener.onSuccess(result.data);
                            else
                                onResponseListener.onFailure(result.status, result.message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "putArTargetResult: " + e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException fE) {
            // A missing image is reported synchronously as onFailure with local code 404; no
            // network call is made in this case.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }


    /**
     * Fetches a page of the user's AR target results, with withData passed through so the server
     * decides whether result data is included, then parses the embedded JSON fields of each
     * result.
     */
    public static void getArTargetResultList(int user, int mode, boolean withData, int from, OnResponseListener<List<ArTargetResultBean>> onResponseListener) {
        // Parameters are sent as a query map so that optional ones can simply be left out.
        Map<String, Object> params = new HashMap<>();
        params.put("user", user);
        params.put("withData", withData);
        params.put("from", from);
        // A mode of 0 means no mode filter: the key is omitted, so mode 0 sends only user,
        // withData and from, while mode 2 adds mode=2.
        if(mode!=0)
            params.put("mode", mode);
        Observable<BaseResultBean<List<ArTargetResultBean>>> observable =
                getHttpServices().getArTargetResultList(params);
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<ArTargetResultBean>>,
                        ObservableSource<BaseResultBean<List<ArTargetResultBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<ArTargetResultBean>>>
                    apply(BaseResultBean<List<ArTargetResultBean>> listBean) {
                        // Parsing only runs for an accepted status with a non-null list; other
                        // replies go to the listener unchanged.
                        if(BaseResultBean.getStatusValue(listBean.status) && listBean.data!=null){
                            // One Gson instance serves the whole loop, since the same converter
                            // works for every entry.
                            Gson gson = new Gson();
                            for (int i = 0; i < listBean.data.size(); i++) {
                                ArTargetResultBean bean = listBean.data.get(i);
                                try {
                                    // modeParam holds a JSON string that is parsed into matchBean;
                                    // if it is malformed, the exception skips the rest of this
                                    // entry, so scoreList is not parsed for it either.
                                    bean.matchBean = gson.fromJson(bean.modeParam, ArTargetMatchBean.class);
                                    // Score data is parsed only when data is non-empty, so results
                                    // fetched without data keep a null scoreList.
                                    if(!TextUtils.isEmpty(bean.data)){
                                        // A TypeToken subclass captures the generic List of
                                        // ATScoreBean type, which a plain class literal cannot
                                        // express for Gson.
                                        Type listType = new TypeToken<List<ATScoreBean>>(){}.getType();
                                        bean.scoreList = gson.fromJson(bean.data, listType);
                                    }
                                } catch (JsonSyntaxException e) {
                                    // 忽略格式错误的数据
                                }
                                listBean.data.set(i, bean);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ArTargetResultBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ArTargetResultBean>> result) {
                        MyUtil.DLog("HttpTaskonNext", "getArTargetResultList: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result.data);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getArTargetResultList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void getArTargetRankString(OnResponseListener<List<String>> onResponseListener) {
        // Fetches the rank labels as a list of strings; only result.data is handed to onSuccess.
        Observable<BaseResultBean<List<String>>> observable  = getHttpServices().getArTargetRankString();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<String>> result) {
                        MyUtil.DLog("HttpTaskonNext","getArTargetResult: " + result.status +" "+ result.message);
                        if(BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result.data);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getArTargetResult: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void getArTargetResult(int id, OnResponseListener<ArTargetResultBean> onResponseListener) {
        // Fetches a single AR target result by id; unlike the list request, modeParam and data are
        // not parsed here, so matchBean and scoreList come back as the reply left them.
        Observable<BaseResultBean<ArTargetResultBean>> observable  = getHttpServices().getArTargetResult(id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ArTargetResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<ArTargetResultBean> result) {
                        MyUtil.DLog("HttpTaskonNext","getArTargetResult: " + result.status +" "+ result.message);
                        if(BaseResultBean.getStatusValue(result.status))
                            onResponseListener.onSuccess(result.data);
                        else
                            onResponseListener.onFailure(result.status, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getArTargetResult: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
