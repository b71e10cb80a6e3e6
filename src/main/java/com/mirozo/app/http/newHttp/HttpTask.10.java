/*
 * Wraps the app's backend calls and file downloads as static helpers that report back through
 * callbacks. Each request method builds its parameters, runs the Retrofit Observable from
 * getHttpServices() on the io scheduler and switches to the Android main thread before calling an
 * OnResponseListener. There, BaseResultNewBean.getCodeValue splits business success (onSuccess)
 * from server-reported failure (onFailure), and stream exceptions go to onError with text from
 * analyseException. The list and detail queries add a flatMap step, still on the io thread, that
 * turns JSON strings inside each record into typed lists. Downloads build their own OkHttp client
 * around a DownLoadInterceptor, then stream the body into MediaStore on API 29+ or into a plain
 * file otherwise, and hand the resulting Uri to a DownloadListener.
 */
package com.mirozo.app.http.newHttp;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.cdbTarget.bean.CdbModeBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetDataBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetScoreBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetScoreResultBean;
import com.mirozo.app.http.GsonConverterFactory;
import com.mirozo.app.http.HttpResultData.ATCdbResultBean;
import com.mirozo.app.http.HttpServices;
import com.mirozo.app.http.download.DownLoadInterceptor;
import com.mirozo.app.http.download.DownloadListener;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.camerax_lib.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

//新接口请求
public class HttpTask {
    /**
     * Both download clients use this as their Retrofit base URL. It is public, static and not
     * final, so a reassignment changes the base URL for every later download built here.
     */
    public static String HTTP_URL = "https://" + HttpTask.BASE_URL;

    /**
     * For one request, the methods here call exactly one of these three, always on the main
     * thread. onSuccess and onFailure both come from a parsed response, and onError comes from an
     * exception in the stream.
     */
    public interface OnResponseListener<T> {
        void onSuccess(T bean);

        /**
         * Receives the code and message the server returned when getCodeValue rejected the code,
         * so the call itself reached the server and was parsed.
         */
        void onFailure(int code, String message);

        /**
         * Receives the raw throwable together with the readable text analyseException produced for
         * it.
         */
        void onError(Throwable e, String errorMsg);
    }

    //获取证件数量
    @SuppressLint("CheckResult")
    public static void getUserCertNum(int userId, OnResponseListener<Integer> onResponseListener) {
        // Runs the count query off the main thread and delivers the Integer payload to the
        // listener on the main thread, so callbacks can touch views directly. The Disposable
        // handed to onSubscribe is not kept, so this method offers the caller no handle to cancel
        // the request.
        getHttpServices().getUserCertNum(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The whole response arrives here as one item, and the success or failure
                    // branch is chosen from its business code rather than from the HTTP status.
                    @Override
                    public void onNext(@NonNull BaseResultNewBean<Integer> result) {
                        MyUtil.DLog("HttpCallBack", "getUserCertNum: " + result.code + " " + result.message);
                        // A parsed response whose code getCodeValue rejects is routed to
                        // onFailure, not onError, so callers must handle both paths.
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getUserCertNum: " + e.toString());
                        // Network, conversion and other stream exceptions all end up here after
                        // logging.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // All results are delivered in onNext, so completion needs no extra work.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    //提交靶纸成绩
    @SuppressLint("CheckResult")
    public static void upLoadCdbResult(String token, int userId, Map<String, RequestBody> map, OnResponseListener<BaseResultNewBean> onResponseListener) {
        // One timestamp is both signed and sent, so the value the server receives matches the one
        // fed into getSignature. Reading the clock twice could give two different numbers.
        long timeStamp = System.currentTimeMillis();
        String sign = getSignature(userId, timeStamp, token);
        // The signature is trimmed of surrounding whitespace before it is sent, and the timestamp
        // is sent as its decimal string.
        getHttpServices().upLoadCdbResult(timeStamp + "", sign.trim(), userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean result) {
                        MyUtil.DLog("HttpCallBack", "upLoadCdbResult: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // The whole BaseResultNewBean is passed on, not just its data, so the
                            // caller can still read the code and message on success.
                            onResponseListener.onSuccess(result);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "upLoadCdbResult: " + e.toString());
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //查询靶纸成绩列表
    @SuppressLint("CheckResult")
    public static void getCdbResultList(int userId, Integer targetType,
                                        String startTime, String endTime,
                                        Boolean showShootData, Boolean showTargetData,
                                        int pageNum, int pageSize,
                                        OnResponseListener<PageListBean<CdbModeBean>> onResponseListener) {
        // userId is always sent. Each optional filter is added only when present: null Boolean or
        // Integer values and null or empty strings (TextUtils.isEmpty treats both as empty) leave
        // their key out of the map instead of sending an empty value.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", userId);
        if (showShootData != null) {
            requestMap.put("showShootData", showShootData);
        }
        if (showTargetData != null) {
            requestMap.put("showTargetData", showTargetData);
        }
        if (targetType != null) {
            requestMap.put("targetType", targetType);
        }
        if (!TextUtils.isEmpty(startTime)) {
            requestMap.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            requestMap.put("endTime", endTime);
        }

        // Paging travels as separate arguments beside the filter map, so pageNum and pageSize are
        // sent on every call.
        getHttpServices().getCdbResultList(requestMap, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<CdbModeBean>>, ObservableSource<BaseResultNewBean<PageListBean<CdbModeBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<CdbModeBean>>> apply(@NonNull BaseResultNewBean<PageListBean<CdbModeBean>> listBean) throws Exception {
                        // Parsing happens only for a successful code with a non-null page and
                        // list. Any other response passes through untouched and onNext sends it to
                        // onFailure.
                        if (BaseResultNewBean.getCodeValue(listBean.code) &&
                                listBean.data != null && listBean.data.list != null) {
                            // One Gson instance is reused for every record on the page.
                            Gson g = new Gson();
                            for (int i = 0; i < listBean.data.list.size(); i++) {
                                CdbModeBean calendar = listBean.data.list.get(i);
                                // One try covers both fields. If shootData is malformed, the
                                // exception skips targetData for that record too, while later
                                // records are still parsed. If only targetData is malformed,
                                // scoreList is already set.
                                try {
                                    if (!TextUtils.isEmpty(calendar.shootData)) {
                                        // The anonymous TypeToken subclass keeps the generic
                                        // List<CdbTargetScoreBean> type at runtime. Gson needs
                                        // that to build typed beans instead of generic maps.
                                        Type type = new TypeToken<List<CdbTargetScoreBean>>() {
                                        }.getType();
                                        calendar.scoreList = g.fromJson(calendar.shootData, type);
                                    }
                                    if (!TextUtils.isEmpty(calendar.targetData)) {
                                        Type type = new TypeToken<List<CdbTargetDataBean>>() {
                                        }.getType();
                                        calendar.targetList = g.fromJson(calendar.targetData, type);
                                    }
                                } catch (JsonSyntaxException e) {
                                }
                                listBean.data.list.set(i, calendar);
                            }
                        }
                        // The same bean, now with its parsed lists, is emitted as a single item,
                        // so this flatMap behaves like a map.
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CdbModeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<PageListBean<CdbModeBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCdbResultList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCdbResultList: " + e.toString());
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //查询靶纸成绩详情
    @SuppressLint("CheckResult")
    public static void getCdbResult(long id, OnResponseListener<CdbModeBean> onResponseListener) {
        // The detail query parses its embedded JSON whenever data is non-null, without first
        // checking the code, unlike the list query.
        getHttpServices().getCdbResult(id)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<CdbModeBean>, ObservableSource<BaseResultNewBean<CdbModeBean>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<CdbModeBean>> apply(@NonNull BaseResultNewBean<CdbModeBean> bean) throws Exception {
                        // The Gson instance is created before the null check, so it exists even
                        // when there is no data to parse.
                        Gson g = new Gson();
                        if (bean.data != null) {
                            try {
                                if (!TextUtils.isEmpty(bean.data.shootData)) {
                                    // Here shootData is read as CdbTargetScoreResultBean, while
                                    // the list query reads the same field as CdbTargetScoreBean.
                                    // Code using scoreList must expect the type that matches where
                                    // the record came from.
                                    Type type = new TypeToken<List<CdbTargetScoreResultBean>>() {
                                    }.getType();
                                    bean.data.scoreList = g.fromJson(bean.data.shootData, type);
                                }
                                if (!TextUtils.isEmpty(bean.data.targetData)) {
                                    Type type = new TypeToken<List<CdbTargetDataBean>>() {
                                    }.getType();
                                    bean.data.targetList = g.fromJson(bean.data.targetData, type);
                                }
                            } catch (JsonSyntaxException e) {
                            }
                        }
                        return Observable.just(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CdbModeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<CdbModeBean> result) {
                        MyUtil.DLog("HttpCallBack", "getCdbResult: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCdbResult: " + e.toString());
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pages through ATCdbResultBean records with the same filter pattern as getCdbResultList, plus
     * an optional type filter and a single showData flag. Only shootData is turned into a list
     * here; there is no targetData step.
     */
    @SuppressLint("CheckResult")
    public static void getATCdbResultList(int userId, Integer type, Integer targetType,
                                          String startTime, String endTime,
                                          Boolean showData,
                                          int pageNum, int pageSize,
                                          OnResponseListener<PageListBean<ATCdbResultBean>> onResponseListener) {
        // As in getCdbResultList, userId is always sent and each absent filter (null value or
        // empty string) is left out of the map.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", userId);
        if (showData != null) {
            requestMap.put("showData", showData);
        }
        if (type != null) {
            requestMap.put("type", type);
        }
        if (targetType != null) {
            requestMap.put("targetType", targetType);
        }
        if (!TextUtils.isEmpty(startTime)) {
            requestMap.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            requestMap.put("endTime", endTime);
        }

        getHttpServices().getATCdbResultList(requestMap, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<ATCdbResultBean>>, ObservableSource<BaseResultNewBean<PageListBean<ATCdbResultBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<ATCdbResultBean>>> apply(@NonNull BaseResultNewBean<PageListBean<ATCdbResultBean>> listBean) throws Exception {
                        // Same guard as the other list query: parsing runs only on a successful
                        // code with a non-null page and list.
                        if (BaseResultNewBean.getCodeValue(listBean.code) &&
                                listBean.data != null && listBean.data.list != null) {
                            Gson g = new Gson();
                            for (int i = 0; i < listBean.data.list.size(); i++) {
                                ATCdbResultBean calendar = listBean.data.list.get(i);
                                try {
                                    // A malformed shootData leaves that record's scoreList as it
                                    // was and moves on to the next record.
                                    if (!TextUtils.isEmpty(calendar.shootData)) {
                                        Type type = new TypeToken<List<CdbTargetScoreBean>>() {
                                        }.getType();
                                        calendar.scoreList = g.fromJson(calendar.shootData, type);
                                    }
                                } catch (JsonSyntaxException e) {
                                }
                                listBean.data.list.set(i, calendar);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ATCdbResultBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean<PageListBean<ATCdbResultBean>> result) {
                        // These log lines use the same getCdbResultList label as the other list
                        // query, so the label alone does not show which query produced an entry.
                        MyUtil.DLog("HttpCallBack", "getCdbResultList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCdbResultList: " + e.toString());
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //下载文件
    public static void downloadFile(final Context context, String url,
                                    final String name, final String insertType, final DownloadListener downloadListener) {
        // A final local copy that the anonymous flatMap function below captures.
        final String downloadFileUrl = url;

        // A separate client is built for each download so that this listener's interceptor, and
        // the 20-second read and write timeouts, apply only to this transfer.
        DownLoadInterceptor interceptor = new DownLoadInterceptor(downloadListener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        // Retrofit requires a base URL when it is built, so HTTP_URL is supplied even though the
        // file location is passed to downloadFile as an argument.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(HttpTask.HTTP_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HttpServices httpServices = retrofit.create(HttpServices.class);
        httpServices.downloadFile(downloadFileUrl)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<Uri>>() {
                    @Override
                    public ObservableSource<Uri> apply(@NonNull ResponseBody responseBody) throws Exception {
                        // API level 29 (Android Q) introduced MediaStore RELATIVE_PATH and the
                        // Downloads collection, so newer devices insert through the content
                        // resolver and older ones write a File directly.
                        if (android.os.Build.VERSION.SDK_INT >= 29) {
                            // Both save methods copy the stream while still on the io thread.
                            // Anything they throw ends the stream and reaches onError below.
                            return saveFileAndroidQ(context, downloadFileUrl, name, insertType, responseBody);
                        } else {
                            return saveFileAndroid9(context, downloadFileUrl, name, insertType, responseBody);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // 文件保存的Uri通过onNext（）返回
                    @Override
                    public void onNext(Uri uri) {
                        downloadListener.onComplete(uri);
                    }

                    // 失败回调
                    @Override
                    public void onError(Throwable e) {
                        downloadListener.onError(e);
                    }

                    //下载完成回调
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Names the file from the caller's name plus the URL's extension. It then creates a MediaStore
     * entry under a QZQ subfolder of the public directory picked by insertType, and copies the
     * body into it.
     */
    public static Observable<Uri> saveFileAndroidQ(Context context, String url,
                                                   String fileName,
                                                   String insertType, ResponseBody responseBody) throws Exception {
        // The suffix is everything from the last dot of the URL, with the dot included. For
        // example, a URL ending in "clip.mp4" gives ".mp4". A URL with no dot gives lastIndexOf of
        // -1, substring throws, and the download ends in onError.
        String suffix = url.substring(url.lastIndexOf("."));
        // With no name given, the current time in milliseconds becomes the base name, for example
        // "<millis>.mp4". Otherwise the suffix is appended, so "clip" becomes "clip.mp4".
        if (TextUtils.isEmpty(fileName)) {
            fileName = System.currentTimeMillis() + suffix;
        } else {
            fileName = fileName + suffix;
        }

        Uri uri = null;
        ContentValues values = new ContentValues();
        // insertType is compared with the Environment directory constants. A null insertType
        // throws here, and any other value matches no branch and leaves uri null.
        if (insertType.equals(Environment.DIRECTORY_PICTURES)) {
            //表明路径是/storage/emulated/0/Pictures/QZQ
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, FileUtil.getMIMEType(fileName));
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            // RELATIVE_PATH places the entry in the QZQ subfolder of Pictures. The other branches
            // do the same for Movies, Music and Download.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "QZQ");
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else if (insertType.equals(Environment.DIRECTORY_MOVIES)) {
            values.put(MediaStore.Video.Media.MIME_TYPE, FileUtil.getMIMEType(fileName));
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + "QZQ");
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } else if (insertType.equals(Environment.DIRECTORY_MUSIC)) {
            values.put(MediaStore.Audio.Media.MIME_TYPE, FileUtil.getMIMEType(fileName));
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + File.separator + "QZQ");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
            }
            uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        } else if (insertType.equals(Environment.DIRECTORY_DOWNLOADS)) {
            values.put(MediaStore.Downloads.MIME_TYPE, FileUtil.getMIMEType(fileName));
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "QZQ");
            values.put(MediaStore.Downloads.DATE_TAKEN, System.currentTimeMillis());
            // The Downloads collection exists only from API 29, which is why this method is
            // reached only through the SDK check in downloadFile.
            uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        }
        // The body is copied in 1024-byte chunks until read returns -1 at the end of the stream.
        BufferedInputStream inputStream = new BufferedInputStream(responseBody.byteStream());
        OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
        if (outputStream != null) {
            byte[] buffer = new byte[1024];
            int len;
            responseBody.contentLength();
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        }

        // The output is flushed before both streams are closed, so buffered bytes reach the
        // MediaStore entry before the Uri is emitted.
        outputStream.flush();
        inputStream.close();
        outputStream.close();

        // Emits the Uri created by insert, which identifies the new media entry.
        return Observable.just(uri);
    }

    public static Observable<Uri> saveFileAndroid9(Context context, String url,
                                                   String fileName,
                                                   String insertType, ResponseBody responseBody) throws Exception {
        // Same suffix rule as saveFileAndroidQ: everything from the last dot of the URL, and a URL
        // without a dot throws.
        String suffix = url.substring(url.lastIndexOf("."));
        if (TextUtils.isEmpty(fileName)) {
            // The name is prefixed with the QZQ folder. For example, name "report" with a URL
            // ending in ".pdf" becomes "QZQ/report.pdf" relative to the directory FileUtil returns
            // for insertType.
            fileName = "QZQ" + File.separator + System.currentTimeMillis() + suffix;
        } else {
            fileName = "QZQ" + File.separator + fileName + suffix;
        }
        File file = new File(FileUtil.getPublicDiskFileDirAndroid9(insertType), fileName);
        // Creates the QZQ folder and any missing parents, so the first download into a directory
        // does not fail on a missing path.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }

        BufferedInputStream inputStream = new BufferedInputStream(responseBody.byteStream());
        // FileOutputStream truncates an existing file, so a second download with the same name
        // replaces the earlier content.
        FileOutputStream outputStream = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int len;
        responseBody.contentLength();
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.flush();
        inputStream.close();
        outputStream.close();

        Uri uri = Uri.fromFile(file);
        return Observable.just(uri);
    }

    /**
     * Downloads to a file path the caller chooses, using the same client setup as downloadFile. It
     * uses map rather than flatMap because saveApk returns the Uri directly instead of an
     * Observable.
     */
    public static void downloadApk(String url, File saveFile, DownloadListener downloadListener) {
        final String downloadFileUrl = url;
        DownLoadInterceptor interceptor = new DownLoadInterceptor(downloadListener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(HttpTask.HTTP_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HttpServices httpServices = retrofit.create(HttpServices.class);
        httpServices.downloadFile(downloadFileUrl)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Uri>() {
                    @Override
                    public Uri apply(@NonNull ResponseBody responseBody) throws Exception {
                        // Runs on the io thread. An IOException while creating or writing the file
                        // ends the stream and reaches downloadListener.onError.
                        return saveApk(saveFile, responseBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Uri uri) {
                        downloadListener.onComplete(uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        downloadListener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static Uri saveApk(File fileName, ResponseBody responseBody) throws Exception {
        if (!fileName.exists()) {
            fileName.createNewFile();
        }

        BufferedInputStream inputStream = new BufferedInputStream(responseBody.byteStream());
        // Opening the stream truncates any existing file, so an older file at the same path is
        // overwritten.
        FileOutputStream outputStream = new FileOutputStream(fileName);
        byte[] buffer = new byte[1024];
        int len;
        responseBody.contentLength();
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.flush();
        inputStream.close();
        outputStream.close();
        // The Uri is built from the path after both streams are closed, so the file is complete
        // when listeners receive it.
        Uri uri = Uri.fromFile(fileName);
        return uri;
    }

    @SuppressLint("CheckResult")
    public static void getBBB(OnResponseListener<BaseResultNewBean> onResponseListener) {
        // Sends the fixed values 1, 2, 3 twice, once as a boxed Integer[] and once as a primitive
        // int[]. Success passes the whole BaseResultNewBean to the listener.
        getHttpServices()
                .getBBB(new Integer[]{1, 2, 3}, new int[]{1, 2, 3})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResultNewBean result) {
                        // These log lines use the getUserCertNum label, so they read the same as
                        // that method's entries.
                        MyUtil.DLog("HttpCallBack", "getUserCertNum: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getUserCertNum: " + e.toString());
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
