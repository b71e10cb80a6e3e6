/*
 * Wraps the app's backend calls for withdrawals, rankings, feedback, update checks, fights and
 * file downloads as static methods that each start an RxJava request and report back through a
 * callback. Each JSON call runs its request on the io scheduler and switches to the Android main
 * thread before calling the listener. The listener then gets onSuccess with the payload when
 * BaseResultBean.getStatusValue accepts the status, onFailure with the server's status and message
 * otherwise, or onError for stream errors. Downloads build their own OkHttpClient with a progress
 * interceptor, stream the body to storage on the io thread and hand the saved Uri to a
 * DownloadListener.
 */
package com.mirozo.app.http;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import com.mirozo.app.fight.bean.FightBean;
import com.mirozo.app.home.bean.MyRankBean;
import com.mirozo.app.home.bean.RankingBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.UpdateBean;
import com.mirozo.app.http.download.DownLoadInterceptor;
import com.mirozo.app.http.download.DownloadListener;
import com.mirozo.app.me.setting.bean.FeedBackBean;
import com.mirozo.app.referee.me.bean.WithdrawBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.camerax_lib.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * All members are static and hold no mutable state besides HTTP_URL, so callers never create an
 * instance; each call fires and forgets its request.
 */
public class RetrofitHttpTask {
    /**
     * Retrofit rejects a base URL that does not end in '/', so the trailing slash after the
     * version segment must stay when this is changed.
     */
    private static String HTTP_URL = HTTPS + "://" + BASE_URL + "/v5/";

    /**
     * 回调接口
     *
     * @param <T>
     */
    public interface OnResponseListener<T> {
        /**
         * Called on the main thread with the response's data field once the status check passes.
         */
        void onSuccess(T response);

        /**
         * Receives the server's own status code and message when the request completed but the
         * status check failed.
         */
        void onFailure(int code, String message);

        /**
         * Called for transport, parse or other stream errors, with a readable message produced by
         * analyseException.
         */
        void onError(Throwable throwable, String message);
    }

    /**
     * 提现记录
     *
     * @param user
     * @param club
     * @param token
     * @param status
     * @param from
     * @param onResponseListener
     */
    public static void getHistoryWithdraw(int user, int club, String token, int status, int from, final OnResponseListener<List<WithdrawBean>> onResponseListener) {
        // The same timeStamp is sent as a string and fed into getSignature, so the sent value and
        // the signed value always agree.
        long timeStamp = System.currentTimeMillis();
        getHttpServices().getHistoryWithdraw("" + timeStamp, getSignature(user, timeStamp, token).trim(), club, user, status, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<List<WithdrawBean>>>() {
            // The Disposable is not kept, so the request runs to its end and the listener is still
            // called even if the screen that asked has gone.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultBean<List<WithdrawBean>> listBaseResultBean) {
                MyUtil.DLog("HttpTaskonNext", "getHistoryWithdraw: " + listBaseResultBean.status + " " + listBaseResultBean.message);
                // Every JSON method in this class uses the same three-way split: a status-check
                // pass goes to onSuccess, a fail goes to onFailure, and any stream error goes to
                // onError.
                if (BaseResultBean.getStatusValue(listBaseResultBean.status)) {
                    onResponseListener.onSuccess(listBaseResultBean.data);
                } else {
                    onResponseListener.onFailure(listBaseResultBean.status, listBaseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getHistoryWithdraw: " + e);
                // The Throwable is cast to Exception before analyseException reads it.
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 我的排名
     *
     * @param user                用户，为0时不请求我的排名
     * @param type                排名类型
     * @param from
     * @param onResponseListener
     */
    public static void getRank(int user, int type, int from, final OnResponseListener<MyRankBean> onResponseListener) {
        // zip waits for both requests, which run in parallel because each has its own
        // subscribeOn(io), and emits one merged result. If either request errors, the whole chain
        // errors and only onError runs. With user == 0 the first source is emptyRequest with a
        // fresh BaseResultBean instead of a network call, so only the ranking list is fetched.
        Observable.zip(
                user == 0 ? emptyRequest(new BaseResultBean<MyRankBean>()) : getHttpServices().getMyRanking(type, user).subscribeOn(Schedulers.io()),
                getHttpServices().getRankingList(type, from).subscribeOn(Schedulers.io()),
                new BiFunction<BaseResultBean<MyRankBean>, BaseResultBean<List<RankingBean>>, BaseResultBean<MyRankBean>>() {
                    @Override
                    public BaseResultBean<MyRankBean> apply(BaseResultBean<MyRankBean> myRankBeanBaseResultBean, BaseResultBean<List<RankingBean>> listBaseResultBean1) throws Exception {
                        // When the my-rank result passes, the list is attached to its data only if
                        // the list request also passed; otherwise the my-rank data is returned
                        // without a rankList.
                        if (BaseResultBean.getStatusValue(myRankBeanBaseResultBean.status)) {
                            if (BaseResultBean.getStatusValue(listBaseResultBean1.status))
                                myRankBeanBaseResultBean.data.rankList = listBaseResultBean1.data;
                        } else {
                            // When my-rank failed, for example because emptyRequest stood in for
                            // user == 0, a good list still wins. The status is overwritten with
                            // 200 and the list is attached, so the merged bean carries 200 into
                            // onNext. If both fail, the my-rank failure status and message are
                            // what onFailure receives.
                            if (BaseResultBean.getStatusValue(listBaseResultBean1.status)) {
                                myRankBeanBaseResultBean.status = 200;
                                myRankBeanBaseResultBean.data.rankList = listBaseResultBean1.data;
                            }
                        }
                        return myRankBeanBaseResultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<MyRankBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultBean<MyRankBean> myRankBeanBaseResultBean) {
                MyUtil.DLog("HttpTaskonNext", "getRank: " + myRankBeanBaseResultBean.status + " " + myRankBeanBaseResultBean.message);
                // The merged bean's status decides the callback, so a failed my-rank with a good
                // list still reaches onSuccess through the status set in apply.
                if (BaseResultBean.getStatusValue(myRankBeanBaseResultBean.status))
                    onResponseListener.onSuccess(myRankBeanBaseResultBean.data);
                else
                    onResponseListener.onFailure(myRankBeanBaseResultBean.status, myRankBeanBaseResultBean.message);
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getRank: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 排名
     *
     * @param type                排名类型
     * @param from
     * @param onResponseListener
     */
    public static void getRankingList(int type, int from, final OnResponseListener<List<RankingBean>> onResponseListener) {
        // Fetches only the ranking list, with the same type and from paging arguments that getRank
        // passes for its list half.
        getHttpServices().getRankingList(type, from).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<List<RankingBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultBean<List<RankingBean>> listBaseResultBean) {
                MyUtil.DLog("HttpTaskonNext", "getRankingList: " + listBaseResultBean.status + " " + listBaseResultBean.message);
                if (BaseResultBean.getStatusValue(listBaseResultBean.status)) {
                    onResponseListener.onSuccess(listBaseResultBean.data);
                } else {
                    onResponseListener.onFailure(listBaseResultBean.status, listBaseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getRankingList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 意见反馈
     *
     * @param user
     * @param content
     * @param onResponseListener
     */
    public static void feedBack(int user, String content, final OnResponseListener<BaseResultBean> onResponseListener) {
        // The payload type is the raw BaseResultBean, so on success the listener gets the whole
        // bean rather than a data field.
        getHttpServices().feedBack(user, content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultBean resultBean) {
                MyUtil.DLog("HttpTaskonNext", "feedBack: " + resultBean.status + " " + resultBean.message);
                if (BaseResultBean.getStatusValue(resultBean.status)) {
                    // The whole bean is passed because the feedback result has no typed data to
                    // unwrap.
                    onResponseListener.onSuccess(resultBean);
                } else {
                    onResponseListener.onFailure(resultBean.status, resultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "feedBack: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 反馈列表
     *
     * @param user
     * @param from
     * @param onResponseListener
     */
    public static void getFeedBackList(int user, int from, final OnResponseListener<List<FeedBackBean>> onResponseListener) {
        // from is forwarded unchanged as the paging argument for the feedback list.
        getHttpServices().getFeedBackList(user, from).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<List<FeedBackBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultBean<List<FeedBackBean>> listBaseResultBean) {
                MyUtil.DLog("HttpTaskonNext", "getFeedBackList: " + listBaseResultBean.status + " " + listBaseResultBean.message);
                if (BaseResultBean.getStatusValue(listBaseResultBean.status)) {
                    onResponseListener.onSuccess(listBaseResultBean.data);
                } else {
                    onResponseListener.onFailure(listBaseResultBean.status, listBaseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getFeedBackList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 检查版本
     *
     * @param url
     * @param onResponseListener
     */
    public static void checkUpdate(String url, final OnResponseListener<UpdateBean> onResponseListener) {
        // url is handed to the service as given, and the UpdateBean in data is what onSuccess
        // receives.
        getHttpServices().checkUpdate(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<UpdateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<UpdateBean> updateBeanBaseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "checkUpdate: " + updateBeanBaseResultBean.status + " " + updateBeanBaseResultBean.message);
                        if (BaseResultBean.getStatusValue(updateBeanBaseResultBean.status)) {
                            onResponseListener.onSuccess(updateBeanBaseResultBean.data);
                        } else {
                            onResponseListener.onFailure(updateBeanBaseResultBean.status, updateBeanBaseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "checkUpdate: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 文件下载
     *
     * @param url
     * @param name
     * @param insertType
     * @param downloadListener
     */
    public static void downloadFile(final Context context, final String url, String name, final String insertType, DownloadListener downloadListener) {
        // 构建OKhttpClient时,将拦截器传入
        DownLoadInterceptor interceptor = new DownLoadInterceptor(downloadListener);
        // A new client is built for every download so that this download's DownLoadInterceptor,
        // and through it this listener, is the only one reporting progress. The 20-second write
        // and read timeouts apply per socket operation, not to the whole transfer.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient client = builder.addInterceptor(interceptor).build();
        // Retrofit insists on a base URL even though the file's url is passed to downloadFile
        // directly. Gson is registered like the shared services, while the download itself yields
        // a raw ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(HTTP_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // flatMap runs on the io thread chosen by subscribeOn, because observeOn only comes after
        // it, so the disk writes inside both save methods stay off the main thread.
        retrofit.create(HttpServices.class).downloadFile(url)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<Uri>>() {
                    @Override
                    public ObservableSource<Uri> apply(ResponseBody responseBody) throws Exception {
                        // API 29 (Q) and later save through MediaStore and get a content Uri;
                        // older versions write a plain file under a public directory and get a
                        // file Uri.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                            return saveFileAndroidQ(context, url, name, insertType, responseBody);//保存到本地
                        else
                            return saveFileAndroid9(context, url, name, insertType, responseBody);//保存到本地
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Uri o) {
                        // Receives the single Uri emitted by saveFileAndroidQ or saveFileAndroid9,
                        // on the main thread.
                        downloadListener.onComplete(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, from the network, from opening the destination or from
                        // copying, ends up here, because exceptions thrown in apply become stream
                        // errors.
                        downloadListener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 通过MediaStore保存文件（Android Q及以上）
     *
     * @param name
     * @param insertType
     * @param responseBody
     * @return
     * @throws Exception
     */
    public static Observable<Uri> saveFileAndroidQ(final Context context, final String url, final String name, final String insertType, final ResponseBody responseBody) throws Exception {
        // The extension is everything from the last '.', dot included. For example, a url ending
        // in "clip.mp4" gives ".mp4". A url with no '.' makes substring(-1) throw, and that error
        // reaches downloadListener.onError.
        String fileType = url.substring(url.lastIndexOf("."));
        String fileName;
        // An empty name falls back to the current millisecond time, giving "<millis>.mp4". A name
        // of "match" gives "match.mp4".
        if (TextUtils.isEmpty(name))
            fileName = System.currentTimeMillis() + fileType;
        else
            fileName = name + fileType;

        ContentValues values = new ContentValues();
        Uri uri = null;
        // insertType must be one of the four Environment directory constants tested here; it
        // chooses the MediaStore collection and the top-level folder of the saved item.
        if (insertType.equals(Environment.DIRECTORY_PICTURES)) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, FileUtil.getMIMEType(fileName));
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            // RELATIVE_PATH files the item under a "QZQ" subfolder of Pictures, so it shows up as
            // Pictures/QZQ/fileName.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "QZQ");
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }//如果是图片
        else if (insertType.equals(Environment.DIRECTORY_MOVIES)) {
            values.put(MediaStore.Video.Media.MIME_TYPE, FileUtil.getMIMEType(fileName));
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + "QZQ");
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }//如果是视频
        else if (insertType.equals(Environment.DIRECTORY_MUSIC)) {
            values.put(MediaStore.Audio.Media.MIME_TYPE, FileUtil.getMIMEType(fileName));
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + File.separator + "QZQ");
            // This repeats the Q test that downloadFile already makes, so DATE_TAKEN is only set
            // on the audio row when running on Q or later.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
            }
            uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }//如果是音乐
        else if (insertType.equals(Environment.DIRECTORY_DOWNLOADS)) {//如果是文件
            values.put(MediaStore.Downloads.MIME_TYPE, FileUtil.getMIMEType(fileName));
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "QZQ");
            values.put(MediaStore.Downloads.DATE_TAKEN, System.currentTimeMillis());
            uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        }
        // The body is copied in 1024-byte chunks until read returns -1, so the whole file is never
        // held in memory at once.
        BufferedInputStream bis = new BufferedInputStream(responseBody.byteStream());//输入流
        OutputStream os = null;//输出流
        // The output stream is opened on the content Uri just inserted, so the bytes land in the
        // MediaStore item described by values.
        os = context.getContentResolver().openOutputStream(uri);
        if (os != null) {
            byte[] fileReader = new byte[1024];
            responseBody.contentLength();
            int len = 0;
            // len can be less than the buffer size on the last or any short read, which is why
            // only the first len bytes are written each time.
            while ((len = bis.read(fileReader)) != -1) {
                os.write(fileReader, 0, len);
            }
        }
        os.flush();
        bis.close();

        if (os != null) {
            os.close();
        }
        // Wrapping the Uri in Observable.just lets flatMap emit exactly one item, which is the
        // content Uri of the saved file.
        return Observable.just(uri);
    }

    /**
     * 文件保存（Android 9及以下）
     *
     * @param responseBody
     * @return
     * @throws Exception
     */
    public static Observable<Uri> saveFileAndroid9(Context context, final String url, final String name, final String insertType, final ResponseBody responseBody) throws Exception {
        // The file name takes the same extension and timestamp fallback as on Q, but "QZQ" plus
        // File.separator is prefixed here, so the subfolder is part of the relative name.
        String fileType = url.substring(url.lastIndexOf("."));
        String fileName;
        if (TextUtils.isEmpty(name))
            fileName = "QZQ" + File.separator + System.currentTimeMillis() + fileType;
        else
            fileName = "QZQ" + File.separator + name + fileType;
        // The file is placed relative to the directory that FileUtil.getPublicDiskFileDirAndroid9
        // returns for insertType.
        File file = new File(FileUtil.getPublicDiskFileDirAndroid9(insertType), fileName);
        // Because fileName holds the "QZQ" subfolder, the parent directory may not exist yet;
        // mkdirs creates it along with any missing ancestors.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        // createNewFile only acts when the file is missing.
        if (!file.exists()) file.createNewFile();
        //将下载的文件写入本地则应该在I/O线程完成
        BufferedInputStream bis = new BufferedInputStream(responseBody.byteStream());//输入流
        // FileOutputStream opened this way truncates an existing file, so saving under a name that
        // already exists replaces the old contents.
        FileOutputStream fos = new FileOutputStream(file);
        byte[] fileReader = new byte[1024];
        responseBody.contentLength();
        int len;
        while ((len = bis.read(fileReader)) != -1) {
            fos.write(fileReader, 0, len);
        }
        fos.flush();
        bis.close();
        fos.close();
        return Observable.just(Uri.fromFile(file));
    }

    /**
     * Uses the same per-call client, interceptor and timeouts as downloadFile, but writes to a
     * file that the caller supplies instead of a media location.
     */
    public static void downloadApk(final String url, File saveFile, final DownloadListener downloadListener) {
        // 构建OKhttpClient时,将拦截器传入
        DownLoadInterceptor interceptor = new DownLoadInterceptor(downloadListener);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient client = builder.addInterceptor(interceptor).build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(HTTP_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // map is enough here, in place of flatMap, because saveApk returns the Uri directly. The
        // map still runs on the io thread, ahead of observeOn.
        retrofit.create(HttpServices.class).downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Uri>() {
                    @Override
                    public Uri apply(ResponseBody responseBody) throws Exception {
                        return saveApk(saveFile, responseBody);//保存到本地
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Uri o) {
                        downloadListener.onComplete(o);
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

    public static Uri saveApk(File file, final ResponseBody responseBody) throws Exception {
        // An existing file is not deleted first; the FileOutputStream below truncates it instead.
        if (!file.exists()) file.createNewFile();
        //将下载的文件写入本地则应该在I/O线程完成
        BufferedInputStream bis = new BufferedInputStream(responseBody.byteStream());//输入流
        // The copy uses the same 1024-byte chunked loop as saveFileAndroid9, so a large APK is
        // streamed rather than buffered whole.
        FileOutputStream fos = new FileOutputStream(file);
        byte[] fileReader = new byte[1024];
        responseBody.contentLength();
        int len;
        while ((len = bis.read(fileReader)) != -1) {
            fos.write(fileReader, 0, len);
        }
        fos.flush();
        bis.close();
        fos.close();
        return Uri.fromFile(file);
    }

    /**
     * Looks up a single fight by its id and unwraps the FightBean from data on success.
     */
    public static void getFight(int fight, final OnResponseListener<FightBean> onResponseListener) {
        getHttpServices().getFight(fight).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<FightBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultBean<FightBean> resultBean) {
                MyUtil.DLog("HttpTaskonNext", "getFight: " + resultBean.status + " " + resultBean.message);
                if (BaseResultBean.getStatusValue(resultBean.status)) {
                    onResponseListener.onSuccess(resultBean.data);
                } else {
                    onResponseListener.onFailure(resultBean.status, resultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getFight: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The map is sent as the request's parameters without change, so the caller decides every key
     * that is sent.
     */
    public static void setUpFightV2(Map<String, Object> map, final OnResponseListener<FightBean> onResponseListener) {
        getHttpServices().setUpFightV2(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<FightBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultBean<FightBean> resultBean) {
                MyUtil.DLog("HttpTaskonNext", "setUpFight: " + resultBean.status + " " + resultBean.message);
                if (BaseResultBean.getStatusValue(resultBean.status)) {
                    onResponseListener.onSuccess(resultBean.data);
                } else {
                    onResponseListener.onFailure(resultBean.status, resultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "setUpFight: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public static void getClubFastFight(int club, int user, final OnResponseListener<FightBean> onResponseListener) {
        // A user of 0 means no user, so the "user" key is left out of the map entirely rather than
        // sent as 0.
        Map<String, Object> map = new HashMap<>();
        if (user != 0)
            map.put("user", user);
        map.put("club", club);
        // "last" is always sent as true together with the club id.
        map.put("last", true);
        getHttpServices().getClubFastFight(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<FightBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultBean<FightBean> resultBean) {
                MyUtil.DLog("HttpTaskonNext", "getLastFightFastV2: " + resultBean.status + " " + resultBean.message);
                if (BaseResultBean.getStatusValue(resultBean.status)) {
                    onResponseListener.onSuccess(resultBean.data);
                } else {
                    onResponseListener.onFailure(resultBean.status, resultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getLastFightFastV2: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public static void getClubFastFightList(int club, int user, int status, int from, boolean playerCount, final OnResponseListener<List<FightBean>> onResponseListener) {
        // The "user" key is added only when user is non-zero, and club, from and status are always
        // sent.
        Map<String, Object> map = new HashMap<>();
        if (user != 0)
            map.put("user", user);
        map.put("club", club);
        map.put("from", from);
        map.put("status", status);
        map.put("playerCount", true);
        getHttpServices().getClubFastFightList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<List<FightBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultBean<List<FightBean>> resultBean) {
                MyUtil.DLog("HttpTaskonNext", "getLastFightFastV2: " + resultBean.status + " " + resultBean.message);
                if (BaseResultBean.getStatusValue(resultBean.status)) {
                    onResponseListener.onSuccess(resultBean.data);
                } else {
                    onResponseListener.onFailure(resultBean.status, resultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getLastFightFastV2: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            // As in the other calls, the stream ends after one response, so onComplete has nothing
            // left to do.
            @Override
            public void onComplete() {
            }
        });
    }
}
