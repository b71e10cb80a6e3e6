/*
 * Builds page links from one shared base address and sends the app's account requests (login,
 * registration, verification codes) through a Retrofit service that is built once and reused. Each
 * request method first RSA-encrypts its sensitive fields with encryptByKey. If encryption fails it
 * reports through the listener's onError and returns without touching the network. Otherwise the
 * call runs on the RxJava io scheduler and is observed on the Android main thread, where the
 * response code decides between onSuccess and onFailure, and transport errors get a user message
 * from analyseException. All state is static: the URL strings, the cached service and the embedded
 * public key.
 */
package com.mirozo.app.http.newHttp;

import android.text.TextUtils;
import android.util.Base64;
import com.mirozo.app.http.GsonConverterFactory;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.MyUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.json.JSONException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import android.content.Context;
import com.google.gson.JsonObject;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.ImageVideoUtils;
import java.io.FileNotFoundException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.mirozo.app.home.bean.MeRankBean;
import com.mirozo.app.home.bean.RankingBean;
import com.mirozo.app.home.bean.RotationBean;
import com.mirozo.app.http.HttpResultData.CdbUpdateBean;
import com.mirozo.app.http.HttpResultData.UpdateBean;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.me.bean.ScoreBean;
import com.mirozo.app.me.setting.bean.FeedBackBean;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import java.io.IOException;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.communityNew.bean.ArticleCommentBean;
import com.mirozo.app.communityNew.bean.ArticleDetailItemBean;
import com.mirozo.app.communityNew.bean.ArticleDetailNewBean;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.http.HttpResultData.ArticleIssueResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.utils.ValueBean;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MultipartBody;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetMatchBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetPaperBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetResultBean;
import com.mirozo.app.communityNew.bean.ArticleShareAddBean;
import com.mirozo.app.message.bean.MeCommentBean;
import com.mirozo.app.message.bean.MePraiseBean;
import java.lang.reflect.Type;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATResultBean;
import com.mirozo.app.artargetAnalyze.bean.ATAbilityBean;
import com.mirozo.app.artargetAnalyze.bean.ATFiveDayScoreBean;
import com.mirozo.app.artargetAnalyze.bean.ATNowDayDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainTimeAllBean;
import com.mirozo.app.utils.MediaUtils;
import java.math.BigDecimal;
import android.os.Build;
import android.os.Environment;
import com.mirozo.app.artarget.newTarget.bean.ATPaperBean;
import com.mirozo.app.courseTrian.course.bean.CourseBean;
import com.mirozo.app.courseTrian.course.bean.CourseDetailItemBean;
import com.mirozo.app.courseTrian.course.bean.CourseQuestionBean;
import com.mirozo.app.courseTrian.course.bean.CourseShareBean;
import com.mirozo.app.courseTrian.course.bean.CourseTypeBean;
import com.mirozo.camerax_lib.util.FileUtil;
import java.util.Date;
import com.mirozo.app.artargetMore.bean.MDGameBean;
import com.mirozo.app.artargetMore.bean.MDGameDeviceBean;
import com.mirozo.app.artargetMore.bean.MDScoreBean;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.message.bean.MeAnswerBean;
import com.mirozo.app.vip.bean.VipOrderBean;
import com.mirozo.app.vip.bean.VipPackageBean;
import com.mirozo.app.vip.bean.VipSignMsgBean;
import com.mirozo.app.courseTrian.train.bean.CertificateBean;
import com.mirozo.app.courseTrian.train.bean.InstructorBean;
import com.mirozo.app.courseTrian.train.bean.OrgInstructorBean;
import com.mirozo.app.courseTrian.train.bean.OrganizationBean;
import com.mirozo.app.courseTrian.train.cert.CertSearchListActivity;
import com.mirozo.app.vip.bean.VipChannelOrderBean;
import com.mirozo.app.vip.bean.VipChannelProjectBean;
import com.mirozo.app.vip.bean.VipCodeBackBean;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import com.mirozo.app.cdbTarget.bean.CdbModeBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetDataBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetScoreBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetScoreResultBean;
import com.mirozo.app.http.HttpResultData.ATCdbResultBean;
import com.mirozo.app.http.HttpServices;
import com.mirozo.app.http.download.DownLoadInterceptor;
import com.mirozo.app.http.download.DownloadListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 网络请求接口，
 */
public class HttpTask {

    /**
     * Callback that every request method in this class ends in; all three methods are invoked on
     * the Android main thread because each chain uses observeOn(AndroidSchedulers.mainThread()),
     * except the local encryption failure path, which calls onError directly on the caller's
     * thread before any request starts.
     */
    public interface OnResponseListener<T> {
        void onSuccess(T t);

        /**
         * Called when the server answered but BaseResultNewBean.getCodeValue rejected its code;
         * receives the server's own code and message unchanged. getWxMsg also calls it with the
         * HTTP code and reason phrase of a reply without a body (a non-2xx status).
         */
        void onFailure(int code, String msg);

        /**
         * Called for network or conversion errors with a message chosen by analyseException, and
         * also for local encryption failures with the fixed message "加密出错", in which case no
         * request was sent.
         */
        void onError(Throwable error, String errorMsg);
    }

    /**
     * Host without a scheme (a setting); HTTP_URL prefixes it with the scheme setting (https by
     * default) while SOCKET_URL uses it bare unless the socket host setting is given.
     * Because static fields initialise in textual order, this must stay declared above HTTP_URL
     * and SOCKET_URL or they would be built from null.
     */
    private static String BASE_URL = System.getProperty("app.service.host", "service.example");

    public static final int PAGE_SIZE = 20;
    /**
     * Read at call time by all the link getters below, but read only once by getHttpServices when
     * it builds the cached service, so reassigning it later changes links and not where requests
     * go.
     */
    public static String HTTP_URL = System.getProperty("app.scheme", "https") + "://" + BASE_URL;
    public static String SOCKET_URL = System.getProperty("app.socket.host", BASE_URL);
    /**
     * Computed once during class initialisation from the value HTTP_URL had then; a later change
     * to HTTP_URL does not update this field.
     */
    public static String IMAGE_URL = HTTP_URL + "/media";
    public static int SOCKET_AT_MD_PORT = Integer.getInteger("app.socket.port", 8186);
    private static final String TAG = "HttpCallBack";

    /**
     * 隐私政策地址
     */
    public static String getPrivacyRule() {
        return HTTP_URL + "/regulation/user-privacy-policy.html";
    }

    /**
     * 项目用户协议地址
     */
    public static String getUserRule() {
        return HTTP_URL + "/regulation/user-rule.html";
    }

    /**
     * 会员协议
     */
    public static String getVipRule() {
        return HTTP_URL + "/regulation/member-agreement.html";
    }

    /**
     * 注销账号协议
     */
    public static String getCancelAccountRule() {
        return HTTP_URL + "/regulation/user-cancel-account.html";
    }

    /**
     * 使用规则
     */
    public static String getQZQuseRule() {
        return HTTP_URL + "/regulation/rule.html";
    }

    /**
     * 分享的文章页面
     */
    public static String getShareArticleUrl(int articleId) {
        // Plain concatenation with the id as query value, e.g. articleId 42 gives HTTP_URL +
        // "/share/article.html?articleId=42".
        return HTTP_URL + "/share/article.html?articleId=" + articleId;
    }

    /**
     * 分享的课程文章的详情
     */
    public static String getShareCourseUrl(long courseId) {
        // The course id is sent under the query name articleId on the techArticle page, e.g.
        // courseId 7 gives "/share/techArticle.html?articleId=7".
        return HTTP_URL + "/share/techArticle.html?articleId=" + courseId;
    }

    /**
     * 用于登录PC端的链接
     */
    public static String getWebLoginUrl() {
        return HTTP_URL + "/webLogin/app";
    }

    /**
     * 用于AT_MD相互登录用的二维码
     */
    public static String getATMDCode(long roomId) {
        // The room id goes into the atmdRoomId query parameter of the /wx path, e.g. roomId 15
        // gives HTTP_URL + "/wx?atmdRoomId=15".
        return HTTP_URL + "/wx?atmdRoomId=" + roomId;
    }

    /**
     * 获取城市列表
     */
    public static String getCityListUrl() {
        return HTTP_URL + "/city.txt";
    }

    //------------------------以下是请求相关------------
    private static HostnameVerifier hv = new HostnameVerifier() {
        @Override
        public boolean verify(String urlHostName, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(urlHostName, session);
        }
    };

    private static X509TrustManager xtm = new X509TrustManager() {
        // 使用系统默认的证书校验
        private X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    };

    private static SSLContext getSSLContext() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext
                    .getInstance("SSL");
            sslContext
                    .init(null, new TrustManager[]{xtm}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    private static HttpServicesNew httpServices;

    /**
     * Lazily creates the Retrofit service on first use and returns the same instance afterwards,
     * so the timeouts, converters and base URL are fixed by whichever call comes first.
     */
    private static HttpServicesNew getHttpServices() {
        // Only write and read timeouts are set to 20 seconds; the connect timeout stays at the
        // OkHttp builder default.
        if (httpServices == null) {
            //设置超时时间
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();

            // RxJava2CallAdapterFactory lets the HttpServicesNew methods return Observables, which
            // the request methods below subscribe to; the Gson factory turns response bodies into
            // BaseResultNewBean objects.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(HTTP_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            httpServices = retrofit.create(HttpServicesNew.class);
        }
        return httpServices;
    }

    private static HttpServicesNew getHttpServicesArticle() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                MyUtil.DLog("HttpNewLogInfo", message);
            }
        });
        loggingInterceptor.setLevel(level);
        //定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        //OkHttp进行添加拦截器loggingInterceptor
        httpClientBuilder.addInterceptor(loggingInterceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(HTTP_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(HttpServicesNew.class);
    }


    /**
     * Maps a failure to a user-facing Chinese message by checking the exception types in order;
     * only exact type matches or their subclasses hit the specific messages.
     */
    private static String analyseException(Exception e) {
        String msg;
        if (e instanceof SocketTimeoutException) {
            msg = "网络超时";
        } else if (e instanceof JSONException) {
            msg = "数据解析出错";
        } else if (e instanceof UnknownHostException) {
            msg = "网络连接失败";
        } else if (e instanceof ConnectException) {
            msg = "网络连接异常";
        } else {
            // Fallback for every other type; the exception's message is appended as is, so a null
            // message appears as the text "null".
            msg = "系统出错啦，等待程序员修复" + e.getMessage();
        }
        return msg;
    }

    /**
     * Encrypts the phone number, asks the server for that account's login status and passes the
     * whole result bean to onSuccess rather than its data field.
     */
    public static void getUserLoginStatus(String phone, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        String phoneSt;
        try {
            // The phone is never sent in plain text; if encryption throws, the listener gets
            // onError and the method returns before any request is built.
            phoneSt = encryptByKey(phone);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // subscribeOn(io) moves the HTTP call off the caller's thread and observeOn(mainThread)
        // makes all observer callbacks, and so all listener callbacks, run on the main thread.
        getHttpServices().getUserLoginStatus(phoneSt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean result) {
                        MyUtil.DLog(TAG, "getUserLoginStatus: " + result.code + " " + result.message);
                        // A delivered response is not yet a success: the decision rests on
                        // BaseResultNewBean.getCodeValue applied to the server code, and a
                        // rejected code goes to onFailure with the server's message.
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG, "getUserLoginStatus: " + e);
                        // Transport and conversion errors arrive here rather than in onNext; the
                        // listener receives both the raw throwable and the readable text from
                        // analyseException.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static String publicKey = System.getProperty("app.rsa.key", "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK+pAYGQtukdEp2C7AmOndAAEu8IIAgeFK4TA0Pnew0h3vtwXTAIPR9yOZkAP24hX7TQ3ZqiZCdhxLCBTO6NNFsCAwEAAQ==");

    /**
     * Password login: phone and password are each encrypted separately, and on success only the
     * ResultUserBean in result.data is handed on.
     */
    public static void login(String phone, String password, final OnResponseListener<ResultUserBean> onResponseListener) {
        String phoneSt;
        try {
            phoneSt = encryptByKey(phone);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        String mobilePswSt;
        try {
            // Each encryptByKey call reads the clock on its own, so the phone and password
            // ciphertexts carry independently taken timestamp prefixes.
            mobilePswSt = encryptByKey(password);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // Both arguments are the Base64 ciphertexts produced above, not the raw phone and
        // password.
        getHttpServices().login(phoneSt, mobilePswSt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<ResultUserBean> result) {
                        MyUtil.DLog(TAG, "login:" + result.code + " " + result.message + "  ");
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // onSuccess receives result.data, which is whatever the server put
                            // there for an accepted code; it is passed through without a null
                            // check.
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG, "login:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 手机验证码登录
     *
     * @param phone
     * @param vCode
     */
    public static void phoneLogin(String phone, String vCode, final OnResponseListener<ResultUserBean> onResponseListener) {
        // Verification-code login follows the same steps as login, except that the SMS code takes
        // the password's place and is encrypted the same way.
        String phoneSt;
        try {
            phoneSt = encryptByKey(phone);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        String mobilePswSt;
        try {
            // The verification code goes through the same timestamped RSA encryption as a
            // password, so the server receives a Base64 string, not the digits.
            mobilePswSt = encryptByKey(vCode);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        getHttpServices().phoneLogin(phoneSt, mobilePswSt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<ResultUserBean> result) {
                        MyUtil.DLog(TAG, "login:" + result.code + " " + result.message + "  ");
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG, "login:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 注册
     */
    public static void registered(String phone, String password, String username, String code,
                                  final OnResponseListener<ResultUserBean> onResponseListener) {
        // Encryption runs in a fixed order, phone first and then password; the first failure
        // reports onError and stops, so at most one error callback fires.
        String phoneSt;
        try {
            phoneSt = encryptByKey(phone);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        String mobilePswSt;
        try {
            mobilePswSt = encryptByKey(password);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }


        // The encrypted phone fills the first two service arguments, while username and code are
        // sent unencrypted.
        getHttpServices().registered(phoneSt, phoneSt, mobilePswSt, username, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<ResultUserBean> result) {
                        MyUtil.DLog(TAG, "registered: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG, "registered: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                        MyUtil.DLog("HttpTask:", "onComplete");
                    }
                });
    }

    /**
     * 注册
     */
    public static void registeredNew(String account, String phone, String password, String username, String vCode,
                                     final OnResponseListener<ResultUserBean> onResponseListener) {
        // Unlike registered, this variant also encrypts the verification code, and it sends the
        // account only when one was given.
        String phoneSt;
        try {
            phoneSt = encryptByKey(phone);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        String mobilePswSt;
        try {
            mobilePswSt = encryptByKey(password);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }

        String vCodeSt;
        try {
            // vCode is encrypted like the phone and password before it; a failure here stops the
            // method before the optional account is looked at.
            vCodeSt = encryptByKey(vCode);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        // TextUtils.isEmpty treats both null and "" as empty, so in those cases the map stays
        // empty and the request carries no account field at all, rather than an empty or
        // encrypted-empty value.
        if (!TextUtils.isEmpty(account)) {
            String accountSt;
            try {
                accountSt = encryptByKey(account);
            } catch (Exception e) {
                onResponseListener.onError(e, "加密出错");
                return;
            }

            hashMap.put("account", accountSt);
        }

        // The extra map carries only optional fields; at present that is just the encrypted
        // account when present.
        getHttpServices().registeredNew(phoneSt, mobilePswSt, vCodeSt, hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<ResultUserBean> result) {
                        MyUtil.DLog(TAG, "registered: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG, "registered: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                        MyUtil.DLog("HttpTask:", "onComplete");
                    }
                });
    }


    /**
     * 获取验证码
     */
    public static void getVerificationCode(String phone, int type,
                                           final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // Used before the user is logged in: only the encrypted phone and the type identify the
        // request.
        String phoneSt;
        try {
            phoneSt = encryptByKey(phone);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // The type is forwarded unchanged; this method does not check its range.
        getHttpServices().getVerificationCode(phoneSt, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog(TAG, "getVerificationCode: " + baseResultBean.code + "  " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG, "getVerificationCode: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Signs a request by hashing "userId&timeStamp&token" with MD5 and Base64-encoding the 16-byte
     * digest. For example, userId 7, timestamp 1000 and token "abc" hash the UTF-8 bytes of
     * "7&1000&abc".
     */
    private static String getSignature(int userId, long timeStamp, String token) {
        String paramsSignature = userId + "&" + timeStamp + "&" + token;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] signatureBytes = messageDigest.digest(paramsSignature.getBytes("utf-8"));
            // Base64.DEFAULT ends its output with a line break, giving 24 characters plus a
            // newline for a 16-byte digest; this is why the caller trims the signature before
            // sending it.
            String signature = Base64.encodeToString(signatureBytes, Base64.DEFAULT);
            return signature;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Variant for a logged-in user: instead of an encrypted phone, it proves identity with a
     * timestamp plus a signature over user id, that timestamp and the token.
     */
    public static void getVerificationCode(String token, int userId, int type,
                                           final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // The same showTime value goes into the signature and, as a decimal string, into the
        // request, so the server can rebuild "userId&showTime&token" and compare hashes.
        long showTime = System.currentTimeMillis();
        // trim() strips the trailing newline added by Base64.DEFAULT inside getSignature, so the
        // signature travels as exactly the 24 Base64 characters.
        getHttpServices().getVerificationCode("" + showTime, getSignature(userId, showTime, token).trim(), userId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog(TAG, "getVerificationCode: " + baseResultBean.code + "  " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG, "getVerificationCode: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 微信登录，随后填写手机号和密码
     */
    public static void wxPhoneLogIn(String wxAuth, String wxId, String account, String password, final OnResponseListener<ResultUserBean> onResponseListener) {
        // Links a WeChat login to an account: wxAuth and wxId are sent as given, and only the
        // account and password are RSA-encrypted.
        String accountSt;
        try {
            accountSt = encryptByKey(account);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        String passwordSt;
        try {
            passwordSt = encryptByKey(password);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // The arguments are passed in the order wxAuth, wxId, encrypted account, encrypted
        // password; swapping the two ciphertexts would not be caught locally, because both are
        // opaque Base64 strings.
        getHttpServices().wxPhoneLogIn(wxAuth, wxId, accountSt, passwordSt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<ResultUserBean> result) {
                        MyUtil.DLog(TAG, "wxPhoneLogIn: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG, "wxPhoneLogIn: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static <T> Observable<BaseResultNewBean<T>> emptyRequest(final BaseResultNewBean<T> obj) {
        return Observable.create(new ObservableOnSubscribe<BaseResultNewBean<T>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResultNewBean<T>> e) throws Exception {
                obj.code = 400;
                e.onNext(obj);
                e.onComplete();
            }
        });
    }

    public static int VCODE_REGISTER = 0;
    public static int VCODE_FORGET_PSW = 1;
    public static int VCODE_MODIFY_PSW = 2;
    public static int VCODE_CANCEL_ACCOUNT = 3;
    public static int VCODE_CHANGE_ACCOUNT = 4;


    /**
     * 用公钥进行RSA加密
     *
     * @param content 需要加密的数据
     */
    public static String encryptByKey(String content) throws Exception {
        // The embedded key is Base64-decoded again on every call; NO_WRAP matches how the constant
        // is stored, as a single line.
        byte[] keycont = Base64.decode(publicKey, Base64.NO_WRAP);
        // The current time is prepended as "millis@content", so encrypting the same value twice
        // gives different plaintexts; PKCS1 padding also adds its own random bytes.
        long currentTimeMillis = System.currentTimeMillis();
        // The plaintext is UTF-8 and must fit within one RSA block, i.e. the key's modulus length
        // in bytes minus 11 for PKCS1 padding; longer content makes doFinal throw, which every
        // caller reports as "加密出错". For example, a 13-digit millisecond value, "@" and an 11-digit
        // phone make 25 bytes.
        byte[] bytes = encryptByPublicKey((currentTimeMillis + "@" + content).getBytes("UTF-8"), keycont);
        // NO_WRAP keeps the ciphertext on one line with no breaks, so it can be sent as a single
        // request value.
        String encryptContent = Base64.encodeToString(bytes, Base64.NO_WRAP);
        MyUtil.DLog("sdfsrsg", currentTimeMillis + "    " + encryptContent);
        return encryptContent;
    }

    /**
     * Takes the DER bytes of an X.509 SubjectPublicKeyInfo and encrypts one block with RSA in ECB
     * mode and PKCS1 padding; the key is parsed again on every call, and nothing is cached.
     */
    private static byte[] encryptByPublicKey(byte[] content, byte[] keycont) throws Exception {
        //用公钥加密
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keycont);
        // generatePublic throws if keycont is not a valid RSA public key encoding, and that
        // exception reaches encryptByKey's callers.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubkey = keyFactory.generatePublic(keySpec);
        // Cipher.getInstance returns a new cipher each time, so concurrent callers share no cipher
        // state.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubkey);
        byte[] bytes = cipher.doFinal(content);
        return bytes;
    }

    /**
     * Reverses encryptByPublicKey with the matching private key given as PKCS#8 DER bytes. Applied
     * to the Base64-decoded output of encryptByKey, it returns the UTF-8 bytes of
     * "millis@content", timestamp prefix included.
     */
    public static byte[] decryptByPrivateKey(byte[] content, byte[] keycont) throws Exception {
        //用私钥解密
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keycont);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // generatePrivate throws if keycont is not a PKCS#8-encoded RSA private key. doFinal
        // throws when the padding check fails, e.g. when the data was encrypted for a different
        // key.
        PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] bytes = cipher.doFinal(content);
        return bytes;
    }

    /*
     * Turns account and profile operations into static calls that report back through
     * OnResponseListener. Each method first prepares its arguments. Sensitive strings go through
     * encryptByKey, and calls tied to a logged-in user take one millisecond timestamp and a
     * getSignature value built from userId, that timestamp and token. It then gets an Observable, or
     * in one case a Call, from getHttpServices(). Observables are subscribed on the io scheduler and
     * observed on the Android main thread. A body whose code passes BaseResultNewBean.getCodeValue
     * goes to onSuccess, any other code goes to onFailure, and thrown errors go to onError with text
     * from analyseException.
     */
    /**
     * Has no fields and keeps no state between calls. Argument preparation such as encryptByKey,
     * getSignature and building an image body runs on the caller's thread before subscribing, and only
     * the network work moves to the io scheduler. Methods return nothing, so the caller learns the
     * outcome only through exactly one of the three listener callbacks.
     */


    /* ===================================================     账户   ================================================== */

    /**
     * 修改密码
     */
    public static void modifyPassword(int userId,
                                      String pwd,
                                      String newPwd,
                                      final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // cPwd and cNewPwd start as null only so that they are definitely assigned after the try
        // block. The early return in the catch means the request is never built with a null value.
        String cPwd = null;
        String cNewPwd = null;
        try {
            // Both the current and the new password go through encryptByKey before sending. If
            // either call throws, the listener gets onError with a fixed message and no request is
            // made.
            cPwd = encryptByKey(pwd);
            cNewPwd = encryptByKey(newPwd);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // This request carries no timestamp or signature, only userId and the two encrypted
        // passwords.
        Observable<BaseResultNewBean> observable = getHttpServices().modifyPassword(userId, cPwd, cNewPwd);
        // subscribeOn(Schedulers.io()) runs the subscription on an io thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError on the main
        // thread, so listener code may update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    // Reached for thrown errors such as network or conversion failures, not for
                    // server codes that getCodeValue rejects.
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "modifyPassword: " + e);
                        // The listener receives both the raw throwable and the human-readable text
                        // that analyseException produces for it.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // The Disposable is not kept. The subscription ends by itself after onNext and
                    // onComplete, or after onError.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean data) {
                        // Logs the server code and message through MyUtil.DLog under the tag
                        // HttpCallBack before routing. Every Observable-based method below does
                        // the same with its own label.
                        MyUtil.DLog("HttpCallBack", "modifyPassword: " + data.code + " " + data.message + "  ");
                        // getCodeValue decides success from the body's code alone. A body with a
                        // rejected code still arrives here in onNext, not in onError, and is
                        // routed to onFailure with the server's own code and message.
                        if (BaseResultNewBean.getCodeValue(data.code)) {
                            // onSuccess receives the whole wrapper rather than a data field, so
                            // the caller can read the code and message.
                            onResponseListener.onSuccess(data);
                        } else {
                            onResponseListener.onFailure(data.code, data.message);
                        }
                    }

                    // For a single response onComplete follows onNext and needs no work, because
                    // the listener has already been called.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 忘记密码
     */
    public static void forgetPassword(String mobile,
                                      String vcode,
                                      String newPwd,
                                      final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // mobile and newPwd are encrypted in separate try blocks, but both failures lead to the
        // same onError and early return. vcode is sent as given.
        try {
            mobile = encryptByKey(mobile);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        try {
            newPwd = encryptByKey(newPwd);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // No timestamp or signature is computed. Only the encrypted mobile, the plain vcode and
        // the encrypted new password are sent.
        Observable<BaseResultNewBean> observable = getHttpServices().forgetPassword(mobile, vcode, newPwd);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "forgetPassword: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean resultBean) {
                        MyUtil.DLog("HttpCallBack", "forgetPassword: " + resultBean.code + " " + resultBean.message + "  ");
                        if (BaseResultNewBean.getCodeValue(resultBean.code)) {
                            onResponseListener.onSuccess(resultBean);
                        } else {
                            onResponseListener.onFailure(resultBean.code, resultBean.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改手机号码
     */
    public static void changePhone(int userId,
                                   String token,
                                   String mobile,
                                   String vcode,
                                   final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // Only mobile is encrypted, and vcode goes out unchanged.
        try {
            mobile = encryptByKey(mobile);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // The one timeStamp reading is used both as the first argument and as an input to
        // getSignature, so the two always agree.
        long timeStamp = System.currentTimeMillis();
        // "" + timeStamp turns the long into its decimal string, so a reading of 123456789 is sent
        // as "123456789". The signature is trimmed of surrounding whitespace before it is sent.
        Observable<BaseResultNewBean> observable = getHttpServices().changePhone("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, mobile, vcode);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "changePhone: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean resultBean) {
                        MyUtil.DLog("HttpCallBack", "changePhone: " + resultBean.code + " " + resultBean.message);
                        if (BaseResultNewBean.getCodeValue(resultBean.code)) {
                            onResponseListener.onSuccess(resultBean);
                        } else {
                            onResponseListener.onFailure(resultBean.code, resultBean.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改账户（包括密码）
     */
    public static void changeAccount(String token,
                                     int userId,
                                     String account,
                                     String pwd,
                                     String vcode,
                                     final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // The timestamp is read before encryption here, but it still feeds both the string
        // argument and getSignature, so they match.
        long timeStamp = System.currentTimeMillis();
        // account, pwd and vcode are all encrypted inside one try. A failure in any of them stops
        // the call with onError, and nothing is sent.
        try {
            account = encryptByKey(account);
            pwd = encryptByKey(pwd);
            vcode = encryptByKey(vcode);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // Signed like changePhone, with userId also passed on its own after the signature.
        Observable<BaseResultNewBean> observable = getHttpServices().changeAccount("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, account, pwd, vcode);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "changeAccount: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean resultBean) {
                        MyUtil.DLog("HttpCallBack", "changeAccount: " + resultBean.code + " " + resultBean.message);
                        if (BaseResultNewBean.getCodeValue(resultBean.code)) {
                            onResponseListener.onSuccess(resultBean);
                        } else {
                            onResponseListener.onFailure(resultBean.code, resultBean.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the service whether an account exists, after encrypting the account string. No userId,
     * token or signature is needed. On an accepted code the listener gets resultBean.data
     * unwrapped, so onSuccess sees a Boolean rather than the wrapper. Rejected codes go to
     * onFailure, and encryption failures go to onError before any request.
     */
    public static void checkAccountExist(String account,
                                         final OnResponseListener<Boolean> onResponseListener) {
        try {
            account = encryptByKey(account);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        Observable<BaseResultNewBean<Boolean>> observable = getHttpServices().checkAccountExist(account);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<Boolean>>() {
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "changeAccount: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<Boolean> resultBean) {
                        MyUtil.DLog("HttpCallBack", "changeAccount: " + resultBean.code + " " + resultBean.message);
                        if (BaseResultNewBean.getCodeValue(resultBean.code)) {
                            // Passes only the Boolean payload, unlike the account methods above
                            // that pass the whole wrapper.
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.code, resultBean.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 验证密码或vcode
     */
    public static void verifyAccount(int userId,
                                     String token,
                                     String pwd,
                                     String vcode,
                                     final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // params carries at most one entry, and vcode wins when both are given, so pwd is then
        // neither encrypted nor sent. For example, vcode "1234" with pwd "x" gives {code=1234}. An
        // empty vcode with pwd "x" gives {password=<encrypted x>}. When both are empty the map
        // stays empty and is still sent.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(vcode)) {
            params.put("code", vcode);
        } else if (!TextUtils.isEmpty(pwd)) {
            // Encryption happens only in this branch, so an encryption error can occur only when
            // vcode is empty and pwd is not.
            try {
                pwd = encryptByKey(pwd);
            } catch (Exception e) {
                onResponseListener.onError(e, "加密出错");
                return;
            }
            // The map keys are "code" and "password", and they reach the service exactly as
            // written here.
            params.put("password", pwd);
        }
        long timeStamp = System.currentTimeMillis();
        // The timestamp is read after the map is built but before signing, and the same value is
        // used for both the string argument and the signature.
        Observable<BaseResultNewBean> observable = getHttpServices().verifyAccount("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "verifyAccount: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean resultBean) {
                        MyUtil.DLog("HttpCallBack", "verifyAccount: " + resultBean.code + " " + resultBean.message);
                        if (BaseResultNewBean.getCodeValue(resultBean.code)) {
                            onResponseListener.onSuccess(resultBean);
                        } else {
                            onResponseListener.onFailure(resultBean.code, resultBean.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * get wxmsg
     */
    public static void getWxMsg(String code,
                                final OnResponseListener onResponseListener) {
        // Unlike the other methods, this one uses a Retrofit Call with enqueue instead of an
        // Observable, and the listener is raw-typed.
        Call<JsonObject> jsonObjectCall = getHttpServices().getWxMsg(code);
        // Retrofit on Android delivers enqueue callbacks on the main thread by default, so no
        // scheduler is applied here.
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The body is not checked with getCodeValue. A non-2xx reply has no body, so its
                // HTTP code and reason phrase go to onFailure instead.
                JsonObject body = response.body();
                if (body == null) {
                    onResponseListener.onFailure(response.code(), response.message());
                    return;
                }
                MyUtil.DLog("wxLogin", body.toString());
                // The listener receives the JSON serialized back to a String rather than the
                // JsonObject, which the raw listener type allows.
                onResponseListener.onSuccess(body.toString());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Called when no response could be obtained or converted. The throwable and its
                // analyseException text go to onError.
                onResponseListener.onError(t, HttpTask.analyseException((Exception) t));
            }
        });
    }

    /**
     * 微信注册登录
     */
    public static void wxSignUp(String unionid,
                                String password,
                                String nickname,
                                String photo,
                                final OnResponseListener<ResultUserBean> onResponseListener) {
        // No field is encrypted and no signature is computed, so unionid, password, nickname and
        // photo go out as given.
        Observable<BaseResultNewBean<ResultUserBean>> observable = getHttpServices().wxSignUp(unionid, password, nickname, photo);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ResultUserBean> baseResultUserBean) {
                        MyUtil.DLog("HttpCallBack", "wxSignUp: " + baseResultUserBean.code + " " + baseResultUserBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultUserBean.code)) {
                            // On an accepted code the listener receives the ResultUserBean taken
                            // from data.
                            onResponseListener.onSuccess(baseResultUserBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultUserBean.code, baseResultUserBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "wxSignUp: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 绑定微信
     */
    public static void bindWx(int userId,
                              String token,
                              String openId,
                              String pwd,
                              final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // One clock reading feeds both the timestamp string and the signature.
        long timeStamp = System.currentTimeMillis();
        // openId comes before userId in this call, and pwd is sent without encryptByKey.
        Observable<BaseResultNewBean> observable = getHttpServices().bindWx("" + timeStamp, getSignature(userId, timeStamp, token).trim(), openId, userId, pwd);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "bindWx: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "bindWx: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 解绑微信
     */
    public static void unBindWx(int userId,
                                String token,
                                final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // Needs only the signature inputs and userId. The success path hands back the whole
        // wrapper.
        Observable<BaseResultNewBean> observable = getHttpServices().unBindWx("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "unBindWx: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "unBindWx: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 绑定手机号
     */
    public static void bindPhone(int userId,
                                 String token,
                                 String phone,
                                 String hashKey,
                                 String code,
                                 final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // phone and hashKey are encrypted in turn. The first failure reports onError and returns,
        // so hashKey is not touched when phone fails. code is sent unencrypted.
        try {
            phone = encryptByKey(phone);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        try {
            hashKey = encryptByKey(hashKey);
        } catch (Exception e) {
            onResponseListener.onError(e, "加密出错");
            return;
        }
        long timeStamp = System.currentTimeMillis();
        // The timestamp is taken after both encryptions, just before signing, and is shared by the
        // string argument and getSignature.
        Observable<BaseResultNewBean> observable = getHttpServices().bindPhone("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, phone, hashKey, code);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "bindPhone: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "bindPhone: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 注销账号
     */
    public static void cancelAccount(int userId,
                                     String token,
                                     String code,
                                     final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // code is sent as given, and success returns the whole wrapper because the caller gets no
        // separate payload.
        Observable<BaseResultNewBean> observable = getHttpServices().cancelAccount("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, code);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "bindPhone: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "bindPhone: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /* ===================================================     我的   ================================================== */

    /**
     * 获取基础的我的信息
     */
    public static void getBaseMeData(int userId,
                                     final OnResponseListener<ResultUserBean> onResponseListener) {
        // An unsigned lookup by userId alone. getDetailMeData is the variant that adds a timestamp
        // and signature.
        Observable<BaseResultNewBean<ResultUserBean>> observable = getHttpServices().getBaseMeData(userId);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ResultUserBean> baseResultUserBean) {
                        MyUtil.DLog("HttpCallBack", "getBaseMeData: " + baseResultUserBean.code + " " + baseResultUserBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultUserBean.code)) {
                            // onSuccess receives the data field as a ResultUserBean, without the
                            // surrounding code and message.
                            onResponseListener.onSuccess(baseResultUserBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultUserBean.code, baseResultUserBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getBaseMeData: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取详细的我的信息
     */
    public static void getDetailMeData(int userId,
                                       String token,
                                       final OnResponseListener<ResultUserBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // Signed with a single timestamp reading, like the account calls, so the token must belong
        // to userId for getSignature to be built from matching inputs.
        Observable<BaseResultNewBean<ResultUserBean>> observable =
                getHttpServices().getDetailMeData("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ResultUserBean> baseResultUserBean) {
                        MyUtil.DLog("HttpCallBack", "getDetailMeData: " + baseResultUserBean.code + " " + baseResultUserBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultUserBean.code)) {
                            // As with getBaseMeData, only the ResultUserBean payload is passed on
                            // when the code is accepted.
                            onResponseListener.onSuccess(baseResultUserBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultUserBean.code, baseResultUserBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getDetailMeData: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Searches users by keyword one page at a time. page is passed through unchanged, so whether
     * numbering starts at 0 or 1 is decided by the service. On an accepted code the listener
     * receives the PageListBean from data.
     */
    public static void searchUser(
            String keyword,
            int page,
            final OnResponseListener<PageListBean<ResultUserBean>> onResponseListener) {
        // The third argument fixes the page size at 20, and callers cannot change it. The request
        // is unsigned and sends no userId.
        Observable<BaseResultNewBean<PageListBean<ResultUserBean>>> searchUser =
                getHttpServices()
                        .searchUser(keyword, page, 20);
        searchUser
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ResultUserBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "searchUser: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ResultUserBean>> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "searchUser:" + baseResultBean.code + "  " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the Observable for changeMeData by choosing between two service overloads: without a
     * file part when path is null or empty, or with one built from path by ImageVideoUtils. Both
     * branches sign with a fresh timestamp. A FileNotFoundException from building the image part
     * propagates to the caller before any request exists.
     */
    private static Observable<BaseResultNewBean<ResultUserBean>> meType(Context context, int userId, String token, Map<String, Object> map, String path) throws FileNotFoundException {
        long timeStamp = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either one sends only the map.
        if (TextUtils.isEmpty(path)) {//没有上传photo
            return getHttpServices().changeMeData("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, map);
        }
        // The image body is built here on the caller's thread before subscribeOn takes effect, so
        // reading the file is not moved to the io scheduler.
        return getHttpServices().changeMeData("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, map, new ImageVideoUtils().getUImagePostBody(context, path));
    }

    /**
     * 修改我的资料
     */
    public static void changeMeData(Context context,
                                    int userId,
                                    String token,
                                    Map<String, Object> map,
                                    String path,
                                    final OnResponseListener<ResultUserBean> onResponseListener) {
        // observable starts as null only for definite assignment. The catch returns, so subscribe
        // below always has a value.
        Observable<BaseResultNewBean<ResultUserBean>> observable = null;
        try {
            observable = meType(context, userId, token, map, path);
        } catch (FileNotFoundException e) {
            // A missing image file is reported through onFailure with code 404 and a fixed message
            // rather than through onError, so callers handle it like a server-side failure.
            onResponseListener.onFailure(404, "图片未找到");
            return;
        }
        // The map is sent as given, and it goes out whether or not an image part is attached.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ResultUserBean> baseResultUserBean) {
                        MyUtil.DLog("HttpCallBack", "changeMeData: " + baseResultUserBean.code + " " + baseResultUserBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultUserBean.code)) {
                            // On an accepted code the listener receives the ResultUserBean from
                            // data.
                            onResponseListener.onSuccess(baseResultUserBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultUserBean.code, baseResultUserBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "changeMeData: " + e);
                        // Transport or conversion errors after a successful build end here,
                        // separate from the 404 path above.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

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
    /**
     * Holds no state: every method is static and builds its own subscription, so calls can be made in
     * any order and several can run at once.
     */


    /**
     * Gives the caller one callback for both the user's own ranking and the ranking list, with the
     * list attached to the ranking bean's pageList field. A user of 0 skips the personal request
     * and zips emptyRequest on a fresh BaseResultNewBean in its place, so the list can still be
     * delivered. The list request always asks for pages of 20 items.
     */
    public static void getRank(int user, int type, int pageNum, int pageSize, final OnResponseListener<MeRankBean> onResponseListener) {
        // Fetches the user's own ranking and the ranking list in parallel and merges the list into the ranking result
        Observable.zip(
                user == 0 ? emptyRequest(new BaseResultNewBean<MeRankBean>()) : getHttpServices().getMyRanking(user, type).subscribeOn(Schedulers.io()),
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
                                if (meRankBeanBaseResultBean.data == null) meRankBeanBaseResultBean.data = new MeRankBean();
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


    /*
     * Static helpers that send article, category and comment requests through the service objects from
     * getHttpServices and getHttpServicesArticle. Each request subscribes on the RxJava io scheduler
     * and delivers its result on the Android main thread to an OnResponseListener. Every response
     * envelope is judged by BaseResultNewBean.getCodeValue on its code. A passing code goes to
     * onSuccess, any other code goes to onFailure with the server's code and message, and a thrown
     * exception goes to onError together with the text from analyseException. Some requests reshape
     * the envelope on the io thread in a flatMap before delivery. Publishing with media runs in two
     * stages: multipart parts are built first, then the upload is sent.
     */
    /**
     * Holds no fields, and every method is static and fire-and-forget. Each onSubscribe ignores its
     * Disposable, so a request once started cannot be cancelled from here and will still call its
     * listener after the caller has gone.
     */


    /**
     * Passes the category list from the envelope through unchanged, so onSuccess gets null if the
     * server sent no data.
     */
    public static void getArticleCategory(final OnResponseListener<List<ArticleCategoryBean>> onResponseListener) {
        // The network call runs on an io thread. The listener runs on the main thread, so callers
        // may touch views directly in their callbacks.
        getHttpServices().getArticleCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<List<ArticleCategoryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<List<ArticleCategoryBean>> listBean) {
                        MyUtil.DLog("HttpCallBack", "getArticlesList: " + listBean.code + " " + listBean.message);
                        // A rejected code is passed on as the server gave it; nothing here maps or
                        // retries it.
                        if (BaseResultNewBean.getCodeValue(listBean.code)) {
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.code, listBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticlesList: " + e);
                        // The listener receives the raw throwable along with a message derived
                        // from it by analyseException.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The type picks the endpoint, and paramsMap must hold what that branch reads. Every branch
     * except search and the default needs "userId" as an Integer, because unboxing a missing key
     * throws on the caller's thread before any request starts. COLLECTION_ARTICLE also needs
     * "token". Every list is requested 20 per page. For example, REVIEW_ARTICLE with userId 7 and
     * pageNo 3 calls getUserReviewArticlesList(7, 1, 3, 20).
     */
    public static void getArticlesList(int type, Map<String, Object> paramsMap, int pageNo, final OnResponseListener<PageListBean<ArticleItemBean>> onResponseListener) {
        Observable<BaseResultNewBean<PageListBean<ArticleItemBean>>> baseResultObservable;
        if (type == ValueBean.SEARCH_ALL_ARTICLE) {
            baseResultObservable = getHttpServices().searchArticles(paramsMap, pageNo, 20);
        } else if (type == ValueBean.USER_ARTICLE) {
            // USER_ARTICLE, REVIEW_ARTICLE and OWN_SEE_ARTICLE share one endpoint and differ only
            // in the second argument, 0, 1 or 2, which is sent to the server as is.
            baseResultObservable = getHttpServices().getUserReviewArticlesList((int) paramsMap.get("userId"), 0, pageNo, 20);
        } else if (type == ValueBean.COLLECTION_ARTICLE) {
            // One timestamp is both sent as a parameter and fed into the signature, so the two
            // must come from this single reading. A reading of 1234 ms is sent as the string
            // "1234".
            long currentTimeMillis = System.currentTimeMillis();
            String token = (String) paramsMap.get("token");
            int userId = (int) paramsMap.get("userId");
            // The signature is trimmed before sending, so any surrounding whitespace from
            // getSignature never reaches the request.
            baseResultObservable = getHttpServices().getFavArticles(currentTimeMillis + "", getSignature(userId, currentTimeMillis, token).trim(), userId, pageNo, 20);
        } else if (type == ValueBean.REVIEW_ARTICLE) {
            baseResultObservable = getHttpServices().getUserReviewArticlesList((int) paramsMap.get("userId"), 1, pageNo, 20);
        } else if (type == ValueBean.OWN_SEE_ARTICLE) {
            baseResultObservable = getHttpServices().getUserReviewArticlesList((int) paramsMap.get("userId"), 2, pageNo, 20);
        } else {
            // Any other type value, including ones not listed, falls through to the general list
            // with the whole paramsMap passed along.
            baseResultObservable = getHttpServices().getArticlesList(paramsMap, pageNo, 20);
        }
        // All branches share the same post-processing and delivery, so layout types are set the
        // same way for every list source.
        flatMapArticlesList(baseResultObservable, onResponseListener);
    }

    /**
     * Public so that any source with this envelope type can reuse the media sorting and layout
     * tagging. The flatMap acts as a one-to-one map: each response yields exactly one envelope.
     */
    public static void flatMapArticlesList(Observable<BaseResultNewBean<PageListBean<ArticleItemBean>>> observable, final OnResponseListener<PageListBean<ArticleItemBean>> onResponseListener) {
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<ArticleItemBean>>, ObservableSource<BaseResultNewBean<PageListBean<ArticleItemBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<ArticleItemBean>>> apply(BaseResultNewBean<PageListBean<ArticleItemBean>> listBean) throws Exception {
                        // The list is reshaped only for a successful response that has both data
                        // and a list. Anything else passes through unchanged, and onNext then
                        // reports it as a failure or as success with whatever data it holds.
                        if (BaseResultNewBean.getCodeValue(listBean.code) && listBean.data != null && listBean.data.list != null) {
                            for (int i = 0; i < listBean.data.list.size(); i++) {
                                ArticleItemBean articleItemBean = listBean.data.list.get(i);
                                if (listBean.data.list.get(i).media != null) {
                                    // Media is replaced by its sorted form before it is counted,
                                    // so the index 0 and 1 checks below look at sorted order. The
                                    // cast needs getMediaSort to hand back an ArrayList.
                                    listBean.data.list.get(i).media = (ArrayList<Media>) MyUtil.getMediaSort(listBean.data.list.get(i).media);
                                    // 根据媒体数量和类型决定列表项布局
                                    if (articleItemBean.media.size() == 0)
                                        articleItemBean.itemType = 2;
                                    else if (articleItemBean.media.size() == 1) {
                                        // Layout rule: no media gives type 2. One or two items
                                        // give type 3 if any of them has mime exactly "video/mp4",
                                        // and type 2 otherwise. Three or more give type 1 whatever
                                        // their kinds. For example, one image plus one video gives
                                        // 3, three images give 1, and a single "video/quicktime"
                                        // item gives 2 because only the exact string matches.
                                        if (TextUtils.equals(articleItemBean.media.get(0).mime, "video/mp4"))
                                            articleItemBean.itemType = 3;
                                        else
                                            articleItemBean.itemType = 2;
                                    } else if (articleItemBean.media.size() == 2) {
                                        if (TextUtils.equals(articleItemBean.media.get(0).mime, "video/mp4") || TextUtils.equals(articleItemBean.media.get(1).mime, "video/mp4"))
                                            articleItemBean.itemType = 3;
                                        else
                                            articleItemBean.itemType = 2;
                                    } else if (articleItemBean.media.size() >= 3) {
                                        // A video among three or more items does not change the
                                        // result from type 1.
                                        articleItemBean.itemType = 1;
                                    }
                                    // Writes the same object back into its own slot, so the list
                                    // contents are already correct without this call.
                                    listBean.data.list.set(i, articleItemBean);
                                } else {
                                    // An item with null media gets type 2 and an empty list, so
                                    // code reading media afterwards never sees null for items in a
                                    // successful page.
                                    articleItemBean.itemType = 2;
                                    listBean.data.list.get(i).media = new ArrayList<>();
                                }
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ArticleItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ArticleItemBean>> listBean) {
                        MyUtil.DLog("HttpCallBack", "getArticlesList: " + listBean.code + " " + listBean.message);
                        // The code is checked again here because failed envelopes also travel
                        // through the flatMap unchanged.
                        if (BaseResultNewBean.getCodeValue(listBean.code)) {
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.code, listBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticlesList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shares its post-processing with getArticleDetail: null media becomes an empty list and
     * non-null media is sorted. An envelope with null data skips this and reaches onSuccess with
     * null if its code passes.
     */
    public static void getReviewArticleDetail(int articleId, final OnResponseListener<ArticleDetailNewBean> onResponseListener) {
        getHttpServices().getReviewArticleDetail(articleId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<ArticleDetailNewBean>, ObservableSource<BaseResultNewBean<ArticleDetailNewBean>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<ArticleDetailNewBean>> apply(BaseResultNewBean<ArticleDetailNewBean> resultBean) throws Exception {
                        if (resultBean.data != null) {
                            // Sorting is done on the io thread, so the main-thread callback
                            // receives media that is already ordered.
                            resultBean.data.media = resultBean.data.media == null ? new ArrayList<>() : MyUtil.getMediaSort(resultBean.data.media);
                        }
                        return Observable.just(resultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ArticleDetailNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArticleDetailNewBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getArticleDetail: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticleDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same handling as getReviewArticleDetail, but from another endpoint. reviewer is forwarded to
     * the service as given.
     */
    public static void getArticleDetail(int articleId, int reviewer, final OnResponseListener<ArticleDetailNewBean> onResponseListener) {
        getHttpServices().getArticleDetail(articleId, reviewer)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<ArticleDetailNewBean>, ObservableSource<BaseResultNewBean<ArticleDetailNewBean>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<ArticleDetailNewBean>> apply(BaseResultNewBean<ArticleDetailNewBean> resultBean) throws Exception {
                        if (resultBean.data != null) {
                            // After this step data.media is never null whenever data is present,
                            // so callers can iterate without a check.
                            resultBean.data.media = resultBean.data.media == null ? new ArrayList<>() : MyUtil.getMediaSort(resultBean.data.media);
                        }
                        return Observable.just(resultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ArticleDetailNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArticleDetailNewBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getArticleDetail: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticleDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 删除文章
     */
    public static void deleteArticle(int userId, String token, int articleId, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // The timestamp and signature are built from userId and token exactly as in the collection
        // list, and the same timestamp string is sent with the request.
        long currentTimeMillis = System.currentTimeMillis();
        String signature = getSignature(userId, currentTimeMillis, token).trim();
        getHttpServices().deleteArticle(currentTimeMillis + "", signature, userId, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "deleteArticle:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // The whole envelope goes to onSuccess rather than its data, which
                            // matches the listener's BaseResultNewBean type.
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "deleteArticle:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An uploadPictureType of 0 sends only the text fields. Any other value first turns fileList
     * into multipart parts on an io thread, then sends the article with those parts. context and
     * fileList are used only on that second path.
     */
    public static void issueArticlesNew(final Context context, int userId, int type, String title, int[] categoryId, String content, int uploadPictureType, final List<Media> fileList, final OnResponseListener<ArticleIssueResultBean> onResponseListener) {
        // The body text is wrapped with a null media type, which OkHttp encodes as UTF-8 with no
        // Content-Type. It is created once and shared by both paths.
        final RequestBody formContent = RequestBody.create(null, content);
        if (uploadPictureType == 0) {
            // The text-only path goes straight to the shared final stage, so its outcomes reach
            // the listener the same way as the upload path's.
            Observable<BaseResultNewBean<ArticleIssueResultBean>> observable = getHttpServicesArticle().issueArticles(userId, type, title, categoryId, formContent);
            issueArticlesObservable(observable, onResponseListener);
        } else {
            // The parts are built inside Observable.create so the file reading runs on the io
            // thread chosen below, not on the caller's thread.
            final Observable<List<MultipartBody.Part>> observable = Observable.create(new ObservableOnSubscribe<List<MultipartBody.Part>>() {
                @Override
                public void subscribe(ObservableEmitter<List<MultipartBody.Part>> emitter) {
                    try {
                        emitter.onNext(new ImageVideoUtils().getImageVideoPost(context, fileList));
                    } catch (FileNotFoundException e) {
                        // Only FileNotFoundException is caught here and turned into onError for
                        // the next stage.
                        emitter.onError(e);
                    }
                    emitter.onComplete();
                }
            });
            // subscribeOn applies wherever it sits in the chain, so part building still runs on
            // io, while onNext, and with it the start of the upload call, runs on the main thread.
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<List<MultipartBody.Part>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            MyUtil.DLog("HttpCallBack", "onSubscribe");
                        }

                        @Override
                        public void onNext(List<MultipartBody.Part> value) {
                            // The parts list is logged through its toString before the upload
                            // starts.
                            MyUtil.DLog("HttpCallBack", "onNext:" + value);
                            Observable<BaseResultNewBean<ArticleIssueResultBean>> baseResultBeanObservable = getHttpServicesArticle()
                                    .issueArticles(userId, type, title, categoryId, formContent, value);
                            issueArticlesObservable(baseResultBeanObservable, onResponseListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpCallBack", "onError=" + e.getMessage());
                            // Any error from the preparation stage is reported as onFailure with
                            // code 404 and a fixed message, never as onError, so the listener
                            // cannot tell preparation errors apart here.
                            onResponseListener.onFailure(404, "图片未找到");
                        }

                        @Override
                        public void onComplete() {
                            MyUtil.DLog("HttpCallBack", "onComplete()");
                        }
                    });
        }

    }

    /**
     * Same two-stage flow as issueArticlesNew, but the parts come from getImageVideoFramePost.
     * Every Exception is caught while building them, so failures other than a missing file also
     * reach the listener.
     */
    public static void issueArticlesFrame(final Context context, int userId, int type, String title, int[] categoryId, String content, int uploadPictureType, final List<Media> fileList, final OnResponseListener<ArticleIssueResultBean> onResponseListener) {
        final RequestBody formContent = RequestBody.create(null, content);
        if (uploadPictureType == 0) {
            Observable<BaseResultNewBean<ArticleIssueResultBean>> observable = getHttpServicesArticle().issueArticles(userId, type, title, categoryId, formContent);
            issueArticlesObservable(observable, onResponseListener);
        } else {
            final Observable<List<MultipartBody.Part>> observable = Observable.create(new ObservableOnSubscribe<List<MultipartBody.Part>>() {
                @Override
                public void subscribe(ObservableEmitter<List<MultipartBody.Part>> emitter) {
                    try {
                        emitter.onNext(new ImageVideoUtils().getImageVideoFramePost(context, fileList));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                    emitter.onComplete();
                }
            });
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<List<MultipartBody.Part>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            MyUtil.DLog("HttpCallBack", "onSubscribe");
                        }

                        @Override
                        public void onNext(List<MultipartBody.Part> value) {
                            MyUtil.DLog("HttpCallBack", "onNext:" + value);
                            Observable<BaseResultNewBean<ArticleIssueResultBean>> baseResultBeanObservable = getHttpServicesArticle()
                                    .issueArticles(userId, type, title, categoryId, formContent, value);
                            issueArticlesObservable(baseResultBeanObservable, onResponseListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpCallBack", "onError=" + e.getMessage());
                            // A missing file maps to onFailure 404. Any other preparation failure
                            // maps to onFailure 500, each with its own fixed message.
                            if(e instanceof FileNotFoundException) {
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
     * The final stage shared by both publish methods and both upload modes. On success the
     * listener receives the envelope's data, the ArticleIssueResultBean.
     */
    public static void issueArticlesObservable(Observable<BaseResultNewBean<ArticleIssueResultBean>> observable, final OnResponseListener<ArticleIssueResultBean> onResponseListener) {
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResultNewBean<ArticleIssueResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArticleIssueResultBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "issueArticles:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "issueArticles:" + e);
                        // Only errors thrown by the upload request itself reach onError.
                        // Preparation errors were already turned into onFailure by the callers.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches one page of 20 top-level comments and rewraps each ArticleCommentBean as an
     * ArticleDetailItemBean with itemType 4. The new envelope and page copy the original code,
     * message and paging. The result is then delivered like the other requests.
     */
    public static void getCommentListInArticle(int articleId, int sortType, int pageNo, final OnResponseListener<PageListBean<ArticleDetailItemBean>> onResponseListener) {
        getHttpServices().getCommentListInArticle(articleId, sortType, pageNo, 20)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<ArticleCommentBean>>, ObservableSource<BaseResultNewBean<PageListBean<ArticleDetailItemBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<ArticleDetailItemBean>>> apply(BaseResultNewBean<PageListBean<ArticleCommentBean>> baseResultBean) throws Exception {
                        // data and its list are read without a null check, so an envelope lacking
                        // either throws inside the flatMap, and the listener hears about it
                        // through onError instead of onFailure.
                        PageListBean<ArticleCommentBean> baseListBean = baseResultBean.data;
                        List<ArticleCommentBean> questionBeans = baseListBean.list;

                        BaseResultNewBean<PageListBean<ArticleDetailItemBean>> commonCourseDetailItemBeanBaseResultBean = new BaseResultNewBean<>();
                        commonCourseDetailItemBeanBaseResultBean.code = baseResultBean.code;
                        commonCourseDetailItemBeanBaseResultBean.message = baseResultBean.message;

                        PageListBean<ArticleDetailItemBean> detailListBean = new PageListBean<>();
                        // Paging fields come from the source page through pageCopy. The list is
                        // built separately and attached further down.
                        detailListBean.pageCopy(baseListBean);

                        List<ArticleDetailItemBean> articleDetailItemBeanList = new ArrayList<>();
                        for (int i = 0; i < questionBeans.size(); i++) {
                            ArticleDetailItemBean articleDetailItemBean = new ArticleDetailItemBean();
                            // Every row produced here is marked 4, which sets comment rows apart
                            // from the article-list types 1, 2 and 3 set in flatMapArticlesList.
                            articleDetailItemBean.itemType = 4;
                            ArticleCommentBean commentBean = questionBeans.get(i);
                            // 每条评论只保留前两条回复
                            if (commentBean.child != null && commentBean.child.size() > 2) {
                                // Replies beyond the first two are dropped. For example, a comment
                                // with 5 replies keeps replies 0 and 1. subList returns a view
                                // backed by the original list, not a separate copy.
                                commentBean.child = commentBean.child.subList(0, 2);
                            }
                            articleDetailItemBean.commentBean = commentBean;
                            // Rows keep the server's order, because the loop appends them by
                            // index.
                            articleDetailItemBeanList.add(articleDetailItemBean);
                        }
                        detailListBean.list = articleDetailItemBeanList;
                        commonCourseDetailItemBeanBaseResultBean.data = detailListBean;
                        return Observable.just(commonCourseDetailItemBeanBaseResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ArticleDetailItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ArticleDetailItemBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the page of comments exactly as received, without rewrapping or trimming replies.
     * questionId and userId are forwarded as given, and the page size is fixed at 20.
     */
    public static void getCommentList(int questionId, int userId, int pageNo, final OnResponseListener<PageListBean<ArticleCommentBean>> onResponseListener) {
        getHttpServices().getCommentList(questionId, userId, pageNo, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ArticleCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ArticleCommentBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCommentList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCommentList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads a single comment by id. Its replies are passed through untrimmed, unlike the article
     * comment list.
     */
    public static void getArticleComment(int commentId, final OnResponseListener<ArticleCommentBean> onResponseListener) {
        getHttpServices().getArticleComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ArticleCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArticleCommentBean> result) {
                        MyUtil.DLog("HttpCallBack", "getArticleComment: " + result.code + " " + result.message);
                        // On success the listener gets the comment bean itself, which is null if
                        // the server sent no data.
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticleComment: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * Wraps the app's HTTP calls for article comments, praises, collections, reports, shares, target
     * papers and target results in static methods. Each method builds a request, runs it and reports
     * back through an OnResponseListener. Most methods read the current millisecond time once, sign it
     * with the user id and token through getSignature, and send that same time string with the trimmed
     * signature so the two always match. Every Observable is subscribed on the RxJava io scheduler and
     * observed on the Android main thread, so listener callbacks run on the UI thread. A response goes
     * to onSuccess or onFailure according to BaseResultNewBean.getCodeValue, and a stream error goes
     * to onError.
     */
    /**
     * Holds only static request methods and no fields, so calls share no state and may be made in any
     * order; the network work itself is always moved to the io scheduler.
     */



    /**
     * Deletes one comment by its id. The signature and the sent timestamp come from a single
     * System.currentTimeMillis call; for example, timeStamp 1234 is sent as "1234" and signed as
     * the same 1234. onSuccess gets the whole raw result bean, because this Observable carries no
     * typed data.
     */
    public static void deleteArticleComment(int userId, String userToken, int comment,
                                            OnResponseListener<BaseResultNewBean> listener) {
        long timeStamp = System.currentTimeMillis();
        String sign = getSignature(userId, timeStamp, userToken);
        Observable<BaseResultNewBean> observable = getHttpServices()
                .deleteArticleComment(timeStamp + "", sign.trim(), userId, comment);
        // Network work runs on the io scheduler, and each result is moved to the main thread
        // before any listener call, so the listener may touch views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    // The Disposable is not kept, so this class gives no way to cancel a request
                    // once it has been sent.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean result) {
                        // The code and message of every response are logged, whether it succeeds
                        // or not, before the branch.
                        MyUtil.DLog("HttpCallBack", "deleteArticleComment: " + result.code + " " + result.message);
                        // getCodeValue alone decides between onSuccess and onFailure. The listener
                        // is called without a null check, so callers must pass one.
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "deleteArticleComment: " + e);
                        // The same throwable is passed on raw and also cast to Exception so
                        // analyseException can turn it into a message.
                        listener.onError(e, analyseException((Exception) e));
                    }

                    // Nothing is done on completion; the listener learns the outcome only from
                    // onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts a new comment as multipart parts. userId, articleId and content are always sent.
     * parentId and notifyUserId go into a separate part map only when non-zero, so a zero value is
     * never sent.
     */
    public static void issueArticleComment(int userId, String userToken, long articleId,
                                           String content,
                                           long parentId, int notifyUserId,
                                           OnResponseListener<BaseResultNewBean> listener) {
        long timeStamp = System.currentTimeMillis();
        String sign = getSignature(userId, timeStamp, userToken);
        // With a null media type, RequestBody.create sends the string's bytes without a
        // Content-Type. Numbers are sent as their decimal strings, so articleId 42 becomes the
        // part "42".
        RequestBody userIdBody = RequestBody.create(null, String.valueOf(userId));
        RequestBody articleIdBody = RequestBody.create(null, String.valueOf(articleId));
        RequestBody contentBody = RequestBody.create(null, content);
        // Holds the optional parts; if it stays empty, no extra parts are added to the request.
        Map<String, RequestBody> contentBodyMap = new HashMap<>();
        // Example: parentId 57 and notifyUserId 0 leave the map with only "parentId" set to "57".
        if (parentId != 0)
            contentBodyMap.put("parentId", RequestBody.create(null, String.valueOf(parentId)));
        // Checked separately from parentId, so either part can be present without the other.
        if (notifyUserId != 0)
            contentBodyMap.put("notifyUserId", RequestBody.create(null, String.valueOf(notifyUserId)));
        getHttpServices().issueArticleComment(timeStamp + "", sign.trim(),
                userIdBody, articleIdBody, contentBody, contentBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "issueArticleComment:" + baseResultBean.code
                                + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "issueArticleComment:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of comment replies for the user. The page size is fixed at 20, and a fixed
     * 0 is passed before the page number.
     */
    public static void getCommentBackList(int userId, String userToken, int currentPage,
                                          OnResponseListener<PageListBean<MeCommentBean>> listener) {
        long timeStamp = System.currentTimeMillis();
        String sign = getSignature(userId, timeStamp, userToken);
        Observable<BaseResultNewBean<PageListBean<MeCommentBean>>> observable
                = getHttpServices().getCommentBackList(timeStamp + "", sign.trim(),
                userId, 0, currentPage, 20);
        // Only result.data, the page bean, reaches onSuccess. It is handed over as is, without a
        // null check.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<MeCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<MeCommentBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCommentBackList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // On success the code and message are dropped, and the caller sees
                            // only the page payload.
                            listener.onSuccess(result.data);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCommentBackList: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same paging as getCommentBackList, but for praise replies. There is no leading 0
     * argument, and the page size is again fixed at 20.
     */
    public static void getPraiseBackList(int userId, String userToken, int currentPage,
                                         OnResponseListener<PageListBean<MePraiseBean>> listener) {
        long timeStamp = System.currentTimeMillis();
        String sign = getSignature(userId, timeStamp, userToken);
        // The Observable is chained directly here, unlike getCommentBackList, but the threading
        // and result handling are the same.
        getHttpServices().getPraiseBackList(timeStamp + "",
                sign.trim(), userId, currentPage, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<MePraiseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<MePraiseBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getPraiseBackList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            listener.onSuccess(result.data);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getPraiseBackList: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询是否已点赞文章
     */
    public static void isPraise(int userId, String unionToken, int article,
                                OnResponseListener<BaseResultNewBean> listener) {
        // Queries whether the user has praised the article. The whole result bean goes to
        // onSuccess unparsed, so the caller reads the answer from it.
        long timeStamp = System.currentTimeMillis();
        String sign = getSignature(userId, timeStamp, unionToken);
        Observable<BaseResultNewBean> observable =
                getHttpServices().isPraise(timeStamp + "", sign.trim(), userId, article);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean result) {
                        MyUtil.DLog("HttpCallBack", "isPraise: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "isPraise: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Picks the request by its flag: isCollect true calls deletePraise, and false calls praise.
     * The timestamp is read once and used both in the request and in the signature.
     */
    private static Observable<BaseResultNewBean> praiseArticleType(int userId,
                                                                   String userToken,
                                                                   int articleId,
                                                                   boolean isCollect) {
        long timeStamp = System.currentTimeMillis();
        // Example: a caller passing true here gets the deletePraise request, never praise.
        if (isCollect) {
            return getHttpServices()
                    .deletePraise(timeStamp + "",
                            getSignature(userId, timeStamp, userToken).trim(),
                            userId, articleId);
        } else {
            return getHttpServices()
                    .praise(timeStamp + "",
                            getSignature(userId, timeStamp, userToken).trim(),
                            userId, articleId);
        }
    }

    /**
     * Toggles the user's praise on an article. isPraise is passed as praiseArticleType's
     * isCollect, so true removes an existing praise and false adds one. The caller passes the
     * current state, not the wanted one.
     */
    public static void praiseArticle(int userId, String unionToken, int articleId, boolean isPraise,
                                     OnResponseListener<BaseResultNewBean> listener) {
        // Subscription only starts here. The Observable from praiseArticleType does nothing until
        // then, and it is already signed.
        praiseArticleType(userId, unionToken, articleId, isPraise)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean result) {
                        MyUtil.DLog("HttpCallBack", "praiseArticle: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "praiseArticle: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询是否已收藏文章
     */
    public static void isCollectArticle(int userId, String unionToken, int article,
                                        OnResponseListener<BaseResultNewBean> listener) {
        // Works like isPraise but for collections: a signed query whose whole result bean is
        // passed to onSuccess.
        long timeStamp = System.currentTimeMillis();
        String sign = getSignature(userId, timeStamp, unionToken);
        Observable<BaseResultNewBean> observable
                = getHttpServices().isCollectArticle(timeStamp + "", sign.trim(), userId, article);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean result) {
                        MyUtil.DLog("HttpCallBack", "isCollectArticle: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "isCollectArticle: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same switch as praiseArticleType. true calls deleteCollectArticle and false calls
     * collectArticle, both signed with a single timestamp.
     */
    private static Observable<BaseResultNewBean> collectArticleType(int userId,
                                                                    String userToken,
                                                                    int articleId,
                                                                    boolean isCollect) {
        long timeStamp = System.currentTimeMillis();
        if (isCollect) {
            return getHttpServices()
                    .deleteCollectArticle(timeStamp + "",
                            getSignature(userId, timeStamp, userToken).trim(),
                            userId, articleId);
        } else {
            return getHttpServices()
                    .collectArticle(timeStamp + "",
                            getSignature(userId, timeStamp, userToken).trim(),
                            userId, articleId);
        }
    }

    /**
     * Toggles a collection. isCollect true removes the article from the user's collection, and
     * false adds it, so callers pass the current state.
     */
    public static void collectArticle(int userId, String unionToken, int articleId, boolean isCollect,
                                      OnResponseListener<BaseResultNewBean> listener) {
        collectArticleType(userId, unionToken, articleId, isCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean result) {
                        MyUtil.DLog("HttpCallBack", "collectArticle: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "collectArticle: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports an article with a type string, sent as multipart parts. Unlike issueArticleComment
     * there is no optional part map, so all three parts are always sent.
     */
    public static void reportArticle(int userId, String userToken, long articleId,
                                     String type,
                                     OnResponseListener<BaseResultNewBean> listener) {
        long timeStamp = System.currentTimeMillis();
        String sign = getSignature(userId, timeStamp, userToken);
        RequestBody userIdBody = RequestBody.create(null, String.valueOf(userId));
        RequestBody articleIdBody = RequestBody.create(null, String.valueOf(articleId));
        // type is sent as given, as a plain part with no media type.
        RequestBody typeBody = RequestBody.create(null, type);
        getHttpServices().reportArticle(timeStamp + "", sign.trim(),
                userIdBody, articleIdBody, typeBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "reportArticle:" + baseResultBean.code
                                + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "issueArticleComment:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hides an article for the user. This call sends only the two ids: there is no token
     * parameter, no timestamp and no signature.
     */
    public static void shieldArticles(int userId, int articleId,
                                      OnResponseListener<BaseResultNewBean> listener) {
        getHttpServices().shieldArticles(userId, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "shieldArticles:" + baseResultBean.code
                                + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "shieldArticles:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Records that the user shared an article. On success only result.data, an
     * ArticleShareAddBean, reaches onSuccess.
     */
    public static void recordShareArticle(int userId, String userToken, int articleId,
                                          OnResponseListener<ArticleShareAddBean> listener) {
        long timeStamp = System.currentTimeMillis();
        String sign = getSignature(userId, timeStamp, userToken);
        getHttpServices().recordShareArticle(timeStamp + "", sign.trim(),
                userId, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ArticleShareAddBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArticleShareAddBean> result) {
                        MyUtil.DLog("HttpCallBack", "recordShareArticle: " + result.code
                                + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            listener.onSuccess(result.data);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "recordShareArticle: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 获取靶纸列表
    public static void getCvTargetPaperList(int color, int current,
                                            OnResponseListener<PageListBean<ArTargetPaperBean>> listener) {
        // Fetches one page of target papers filtered by color. The page size is fixed at 20, and
        // no user id or signature is sent.
        getHttpServices().getCvTargetPaperList(color, current, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ArTargetPaperBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ArTargetPaperBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCvTargetPaperList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // The listener receives the page bean only, as in the other paged
                            // calls.
                            listener.onSuccess(result.data);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCvTargetPaperList: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads a target result along with the image at imgPath. The image body is built while the
     * request is assembled, before anything is subscribed.
     */
    public static void putArTargetResult(int userId, String userToken, int mode,
                                         String modeParam, String data, String imgPath,
                                         OnResponseListener<ArTargetResultBean> listener) {
        // If a FileNotFoundException is thrown while the chain is built, subscribe is never
        // reached, so no request runs.
        try {
            long timeStamp = System.currentTimeMillis();
            String sign = getSignature(userId, timeStamp, userToken);
            // mode, modeParam and data are passed through unchanged. The image body comes from a
            // new ImageVideoUtils instance on each call.
            getHttpServices().putArTargetResult(timeStamp + "", sign.trim(),
                    userId, mode, modeParam, data, new ImageVideoUtils().getArTargetResultPostBody(imgPath))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultNewBean<ArTargetResultBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultNewBean<ArTargetResultBean> result) {
                            MyUtil.DLog("HttpCallBack", "putArTargetResult: " + result.code + " " + result.message);
                            if (BaseResultNewBean.getCodeValue(result.code)) {
                                // onSuccess gets only result.data, the saved result bean.
                                listener.onSuccess(result.data);
                            } else {
                                listener.onFailure(result.code, result.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpCallBack", "putArTargetResult: " + e);
                            listener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            // A missing file is reported through onFailure with the local code 404 and a fixed
            // message, not through onError, so callers handle it the same way as a server-side
            // failure.
            listener.onFailure(404, "图片未找到");
        }
    }

    /**
     * Loads one page of target results. Before the results reach the main thread, the JSON text in
     * each record is parsed into objects.
     */
    public static void getArTargetResultList(int user, int mode, boolean withData, int current,
                                             OnResponseListener<PageListBean<ArTargetResultBean>> listener) {
        // Parameters are sent as a query map. userId, withData and pageNum are always included,
        // and mode only when non-zero. Example: user 7, withData true, current 2 and mode 0 give
        // {userId=7, withData=true, pageNum=2}. No page size is sent here, unlike the other paged
        // calls.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user);
        map.put("withData", withData);
        map.put("pageNum", current);
        if (mode != 0)
            map.put("mode", mode);
        // flatMap sits after subscribeOn and before observeOn, so the Gson parsing runs on the io
        // thread and not on the UI thread.
        getHttpServices().getArTargetResultList(map)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<ArTargetResultBean>>,
                        ObservableSource<BaseResultNewBean<PageListBean<ArTargetResultBean>>>>() {

                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<ArTargetResultBean>>>
                    apply(BaseResultNewBean<PageListBean<ArTargetResultBean>> listBean) {
                        // 解析每条记录的模式参数和成绩数据，解析失败时保留原样
                        if (BaseResultNewBean.getCodeValue(listBean.code)
                                && listBean.data != null && listBean.data.list != null) {
                            // Parsing is skipped when the code fails or when the page or list is
                            // null; the bean then passes through untouched and the subscriber
                            // reports it as usual. One Gson instance serves the whole loop.
                            Gson gson = new Gson();
                            // Records are parsed in place, so the list keeps its length and order.
                            for (int i = 0; i < listBean.data.list.size(); i++) {
                                ArTargetResultBean tmp = listBean.data.list.get(i);
                                // A JsonSyntaxException stops parsing for that record only. If
                                // modeParam is bad, neither field is set; if only data is bad,
                                // matchBean is set but scoreList is not. Later records are still
                                // parsed.
                                try {
                                    // modeParam becomes matchBean. Gson returns null for a null
                                    // string, so a record without modeParam gets a null matchBean.
                                    tmp.matchBean = gson.fromJson(tmp.modeParam,
                                            ArTargetMatchBean.class);
                                    // data is parsed only when it is non-empty, so null or ""
                                    // leaves scoreList as it was.
                                    if (!TextUtils.isEmpty(tmp.data)) {
                                        // A TypeToken keeps the List<ATScoreBean> element type,
                                        // which a plain class literal would lose to erasure.
                                        Type type = new TypeToken<List<ATScoreBean>>() {
                                        }.getType();
                                        tmp.scoreList = gson.fromJson(tmp.data, type);
                                    }
                                } catch (JsonSyntaxException ignore) {

                                }
                                listBean.data.list.set(i, tmp);
                            }
                        }
                        // The same bean is wrapped back into an Observable, because flatMap needs
                        // an ObservableSource. Exactly one item is emitted per response.
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ArTargetResultBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ArTargetResultBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getArTargetResultList: "
                                + result.code + " " + result.message);
                        // Runs on the main thread after parsing. onSuccess gets the page with
                        // matchBean and scoreList filled wherever parsing worked.
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            listener.onSuccess(result.data);
                        } else {
                            listener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArTargetResultList: " + e);
                        // Errors from the request and from the flatMap step both end up here,
                        // since both come before the subscriber.
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*
     * Static helpers that send requests for the AR target and training-analysis features and return
     * the results through an OnResponseListener. Each public method gets a service from
     * HttpTask.getHttpServices() and builds an Observable. The request runs on the RxJava io scheduler
     * and the result is delivered on the Android main thread. Every response is a BaseResultNewBean,
     * and its code decides between onSuccess and onFailure. Two result queries also parse JSON text
     * fields into typed lists on the io thread before delivery. The two upload paths can attach a
     * compressed image, and one of them also adds a timestamp and a signature.
     */
    /**
     * Holds no state. Every method is static and independent, so calls can be made in any order. Each
     * method sets up its own observer, and nothing is shared between requests apart from the service
     * object that getHttpServices returns.
     */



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


    /*
     * Wraps each remote call of the notice, mock-paper, course subject, course, share, question and
     * collection features in one static method. Each method builds the request, runs it on the RxJava
     * io scheduler and hands the outcome to an OnResponseListener on the Android main thread. Calls
     * that act for a user first take the current time in milliseconds and sign it with the user id and
     * token through getSignature. They then pass that same timestamp, as a string, and the trimmed
     * signature to the service. BaseResultNewBean.getCodeValue splits decoded responses into onSuccess
     * with the payload or onFailure with the server code and message, while a failed stream goes to
     * onError with a tip from analyseException. A few list calls reshape the payload in a flatMap
     * before it reaches the main thread, and the class keeps no state between calls.
     */



    /**
     * *********************************** 通告 *******************************
     */
    public static void getATNotice(int userId, String token, final OnResponseListener<String> onResponseListener) {
        // One timestamp value feeds both the string sent with the request and getSignature, so the
        // two always agree. Reading the clock twice could give two different millisecond values.
        long timeStamp = System.currentTimeMillis();
        // The timestamp goes as a decimal string made by concatenation, and the signature is
        // trimmed of leading and trailing whitespace before it is sent.
        getHttpServices().getATNotice(timeStamp + "", getSignature(userId, timeStamp, token).trim(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<String>>() {
                    // The Disposable is not stored, so the request runs to its end on its own
                    // schedule and the listener is still called even if the calling screen has
                    // gone.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<String> baseResultBean) {
                        // Every decoded response is logged under the HttpCallBack tag with its
                        // code and message, whether it counts as success or not.
                        MyUtil.DLog("HttpCallBack", "getATNotice:" + baseResultBean.code + " " + baseResultBean.message);
                        // Success is decided from the numeric code alone. The message reaches the
                        // caller only on the failure branch.
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATNotice:" + e);
                        // The caller gets both the raw throwable and the analysed tip, so it can
                        // show the tip and still inspect the cause.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * *********************************** 模考题库 *******************************
     */
    public static void getATPaperList(Context context, Integer type, int pageNum, final OnResponseListener<PageListBean<ATPaperBean>> onResponseListener) {

        // Only a non-null type is put into queryMap, so a null type sends no type key at all
        // rather than an empty value.
        Map<String, Object> queryMap = new HashMap<>();
        if (type != null) {
            queryMap.put("type", type);
        }
        // pageNum picks the page and the page size is fixed at 20, as in every paged call in this
        // class.
        getHttpServices().getATPaperList(queryMap, pageNum, 20)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<ATPaperBean>>, ObservableSource<BaseResultNewBean<PageListBean<ATPaperBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<ATPaperBean>>> apply(BaseResultNewBean<PageListBean<ATPaperBean>> baseResultBean) throws Exception {
                        // 设置 localUri，通过 title-id-updateTime 生成本地资源的Uri
                        if (baseResultBean != null && baseResultBean.data != null) {
                            // The beans are changed in place, so the same result object flows on
                            // to onNext with localUri filled in on each paper.
                            List<ATPaperBean> list = baseResultBean.data.list;
                            for (int i = 0; i < list.size(); i++) {
                                ATPaperBean bean = list.get(i);
                                // updateTime is parsed with the pattern yyyy-MM-dd HH:mm:ss, and
                                // its epoch milliseconds become part of the name. A paper whose
                                // updateTime changes therefore gets a new name. For example, title
                                // Drill, id 12 and time 5000 give Drill_12_5000.
                                Date date = MyUtil.getDate(bean.updateTime, "yyyy-MM-dd HH:mm:ss");
                                long time = date.getTime();
                                // From API 29 the URI is resolved through the FileUtil variant
                                // that needs a Context. Older releases use the variant without
                                // one. Both variants work in the public Downloads directory with
                                // the same file name.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//api29及以上
                                    bean.localUri = FileUtil.getPublicFileUriAndroidQ(context, Environment.DIRECTORY_DOWNLOADS,
                                            bean.title + "_" + bean.id + "_" + time);
                                } else {
                                    bean.localUri = FileUtil.getPublicFileUriAndroid9(Environment.DIRECTORY_DOWNLOADS,
                                            bean.title + "_" + bean.id + "_" + time);
                                }
                            }
                        }
                        // Observable.just wraps the same, now enriched, result, so the flatMap
                        // emits exactly one item for each response.
                        return Observable.just(baseResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ATPaperBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ATPaperBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getATPaperList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // result.data is the page whose beans already carry localUri, so the
                            // UI can look for a local copy without further work.
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATPaperList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * *********************************** 课程科目 *******************************
     */
    //获取训练科目列表
    public static void getCourseTypeList(int pageNum, final OnResponseListener<PageListBean<CourseTypeBean>> onResponseListener) {
        // No filters here, only the page number and the fixed page size of 20. The call is not
        // signed.
        getHttpServices().getCourseTypeList(pageNum, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CourseTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CourseTypeBean>> baseResultBean) {
                        // The log line uses two spaces between code and message, unlike its
                        // sibling calls.
                        MyUtil.DLog("HttpCallBack", "getCourseTypeList:" + baseResultBean.code + "  " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // data is the page of subjects, passed on without any reshaping.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseTypeList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取训练科目详情
    public static void getCourseTypeDetail(int subjectId, final OnResponseListener<CourseTypeBean> onResponseListener) {
        // Unsigned call: only the subject id is sent, with no timestamp or signature.
        getHttpServices().getCourseTypeDetail(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CourseTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<CourseTypeBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getCourseTypeDetail:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // data here is a single CourseTypeBean, not a page.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseTypeDetail:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * *********************************** 课程 *******************************
     */
    //获取训练课程列表
    public static void getCourseList(Integer subjectId, Integer sortType, String keyword, int pageNum, final OnResponseListener<PageListBean<CourseBean>> onResponseListener) {
        // A filter is added only when it is present. A null subjectId or sortType, or a null or
        // zero-length keyword, leaves its key out. For example, subjectId 3, keyword "" and
        // sortType null give a map holding only subjectId=3.
        Map<String, Object> queryMap = new HashMap<>();
        if (subjectId != null) {
            queryMap.put("subjectId", subjectId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            queryMap.put("keyword", keyword);
        }
        if (sortType != null) {
            queryMap.put("sortType", sortType);
        }
        // The filter map and the paging arguments travel separately, so the page size of 20 stays
        // fixed whatever filters are set.
        getHttpServices().getCourseList(queryMap, pageNum, 20)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<CourseBean>>, ObservableSource<BaseResultNewBean<PageListBean<CourseBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<CourseBean>>> apply(BaseResultNewBean<PageListBean<CourseBean>> baseResultBean) throws Exception {
                        // 对每个课程的 media 进行排序
                        if (baseResultBean != null && baseResultBean.data != null) {
                            // Each course's media is replaced by the result of
                            // MyUtil.getMediaSort. This runs on the io thread, so every course
                            // reaches the UI with its media already in order.
                            List<CourseBean> list = baseResultBean.data.list;
                            for (int i = 0; i < list.size(); i++) {
                                CourseBean bean = list.get(i);
                                bean.media = MyUtil.getMediaSort(bean.media);
                            }
                        }
                        // The same result object is passed on with its courses changed in place.
                        // No new bean is built.
                        return Observable.just(baseResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CourseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CourseBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCourseList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // The page handed over holds the courses with their media already
                            // sorted.
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //获取训练课程详情
    public static void getCourseDetail(int userId, long article, final OnResponseListener<CourseBean> onResponseListener) {
        // Not signed: the user id goes as a plain argument next to the article id, with no
        // timestamp or signature.
        getHttpServices().getCourseDetail(userId, article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CourseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<CourseBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getCourseDetail:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // data is the single CourseBean. Its media is not run through
                            // getMediaSort here, unlike the course list.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseDetail:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //分享详情
    public static void getCourseShareDetail(String token, int userId, long article, final OnResponseListener<CourseShareBean> onResponseListener) {
        // Share details are signed. The timestamp is taken once and used for both the string and
        // the signature.
        long timestamp = System.currentTimeMillis();
        getHttpServices().getCourseShareDetail(timestamp + "", getSignature(userId, timestamp, token).trim(), userId, article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CourseShareBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<CourseShareBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getCourseShareDetail:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // On success the caller gets the CourseShareBean payload and not the
                            // wrapper.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseShareDetail:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a signed call for the user and article. Success hands over the whole response, because
     * no payload type is declared for it.
     */
    public static void setCourseShare(String token, int userId, long article, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().setCourseShare(timestamp + "", getSignature(userId, timestamp, token).trim(), userId, article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "setCourseShare:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // The raw BaseResultNewBean is passed on, so the caller can still read
                            // its code and message after a success.
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "setCourseShare:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * *********************************** 课程问答 *******************************
     */
    //获取课程的问答列表
    public static void getCourseQuestionListInCourse(long articleId, int pageNum, final OnResponseListener<PageListBean<CourseDetailItemBean>> onResponseListener) {
        // The service returns a page of CourseQuestionBean, but the listener expects
        // CourseDetailItemBean. The flatMap below converts between the two.
        getHttpServices().getCourseQuestionList(articleId, pageNum, 20)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<CourseQuestionBean>>, ObservableSource<BaseResultNewBean<PageListBean<CourseDetailItemBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<CourseDetailItemBean>>> apply(BaseResultNewBean<PageListBean<CourseQuestionBean>> baseResultBean) throws Exception {
                        PageListBean<CourseQuestionBean> pageListBean = baseResultBean.data;
                        List<CourseQuestionBean> list = pageListBean.list;

                        // A fresh result carries over the original code and message, so the
                        // getCodeValue check in onNext sees the server's answer unchanged.
                        BaseResultNewBean<PageListBean<CourseDetailItemBean>> newResultBean = new BaseResultNewBean<>();
                        newResultBean.code = baseResultBean.code;
                        newResultBean.message = baseResultBean.message;

                        PageListBean<CourseDetailItemBean> newPageListBean = new PageListBean<>();
                        // pageCopy takes what it copies from the original page first. The list is
                        // assigned afterwards, so the wrapped list is what the page ends with.
                        newPageListBean.pageCopy(pageListBean);

                        List<CourseDetailItemBean> newList = new ArrayList<>();
                        // One wrapper is built per question in server order, so the new list has
                        // the same length and order as the original.
                        for (int i = 0; i < list.size(); i++) {
                            CourseDetailItemBean itemBean = new CourseDetailItemBean();
                            // Each entry is tagged with itemType 3 and keeps its question in
                            // questionBean. A mixed detail list can then tell question rows apart
                            // by type.
                            itemBean.itemType = 3;
                            itemBean.questionBean = list.get(i);
                            newList.add(itemBean);
                        }
                        newPageListBean.list = newList;
                        newResultBean.data = newPageListBean;
                        // A single converted result is emitted for each response.
                        return Observable.just(newResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CourseDetailItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CourseDetailItemBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // result.data is the converted page of detail items, ready for the
                            // mixed course detail list.
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取评论详情
    public static void getCourseQuestionDetail(long questionId, final OnResponseListener<CourseQuestionBean> onResponseListener) {
        // Unsigned call that fetches a single question by its id.
        getHttpServices().getCourseQuestionDetail(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CourseQuestionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<CourseQuestionBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionDetail:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // On success only the CourseQuestionBean payload is passed on.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionDetail:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //提出问题
    public static void issueQuestion(String token, int userId, long articleId, String content, long parentId, int notifyUserId, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // The timestamp is taken before the parts are built and is used both as the sent string
        // and inside getSignature.
        long timestamp = System.currentTimeMillis();
        // The parts are created with a null media type, so each value goes as plain text without
        // its own content type. The user id, article id and content parts are always sent.
        RequestBody addUserId = RequestBody.create(null, String.valueOf(userId));
        RequestBody addId = RequestBody.create(null, String.valueOf(articleId));
        RequestBody addContent = RequestBody.create(null, content);
        // parentId、notifyUserId 为0时不传
        Map<String, RequestBody> params = new HashMap<>();
        // Zero means absent. A top-level question with parentId 0 sends no parentId part, while a
        // reply with parentId 42 sends the part "42". notifyUserId follows the same rule.
        if (parentId != 0) {
            RequestBody addParentId = RequestBody.create(null, String.valueOf(parentId));
            params.put("parentId", addParentId);
        }
        if (notifyUserId != 0) {
            RequestBody addNotifyUserId = RequestBody.create(null, String.valueOf(notifyUserId));
            params.put("notifyUserId", addNotifyUserId);
        }
        // The optional parts travel in the map beside the fixed parts, so an empty map adds
        // nothing to the request.
        getHttpServices().issueQuestion(timestamp + "", getSignature(userId, timestamp, token).trim(), addUserId, addId, addContent,
                params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "issueQuestion:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // Success passes the whole response, since no payload type is declared
                            // for this call.
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "issueQuestion:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //删除评论
    public static void deleteQuestion(String token, int userId, long questionId, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        // Deletion is signed with the acting user id and names the question by questionId.
        getHttpServices().deleteQuestion(timestamp + "", getSignature(userId, timestamp, token).trim(), userId, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "deleteQuestion:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // As with issueQuestion, the caller receives the wrapper itself on
                            // success.
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "deleteQuestion:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取问答的回复列表
    public static void getCourseQuestionReplyList(long questionId, int pageNum, final OnResponseListener<PageListBean<CourseQuestionBean>> onResponseListener) {
        // Replies come back as plain CourseQuestionBean pages. Unlike the in-course list, they are
        // not wrapped into detail items.
        getHttpServices().getCourseQuestionReplyList(questionId, pageNum, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CourseQuestionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CourseQuestionBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionReplyList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // data is the page of replies, passed on unchanged.
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionReplyList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * *********************************** 我的收藏 *******************************
     */
    //已收藏则取消收藏，否则收藏
    private static Observable<BaseResultNewBean> collectCourseType(String token, int userId, long article, boolean isCollect) {
        // Returns the chosen Observable without subscribeOn, observeOn or subscribe, so threading
        // and result handling are left to the caller. The timestamp and signature are still fixed
        // at the moment this method runs.
        long timestamp = System.currentTimeMillis();
        // The signature is computed once and shared by both branches, because both send the same
        // timestamp, user id and article.
        String signature = getSignature(userId, timestamp, token).trim();
        // isCollect describes the current state: true sends deleteCollectCourse, and false sends
        // collectCourse. The same arguments go to either service method.
        if (isCollect) {
            return getHttpServices().deleteCollectCourse(timestamp + "", signature, userId, article);
        } else {
            return getHttpServices().collectCourse(timestamp + "", signature, userId, article);
        }
    }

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
    /**
     * Holds only static helpers, so callers never keep an instance; each call starts its own
     * subscription, and the Disposable given to every onSubscribe is dropped, so a request started
     * here runs to its end and cannot be cancelled through this class.
     */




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
        RequestBody userIdBody = RequestBody.create(null, String.valueOf(userId));
        RequestBody articleIdBody = RequestBody.create(null, String.valueOf(articleId));
        RequestBody infoBody = RequestBody.create(null, info);
        // Uses the same single timestamp for the sent string and the signature, as in the other
        // signed calls, with the three bodies passed as separate parts.
        HttpTask.getHttpServices().reportCourse("" + currentTimeMillis, getSignature(userId, currentTimeMillis, token).trim(), userIdBody, articleIdBody, infoBody)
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

    /*
     * Wraps backend endpoints in static helpers. Each helper builds a request, runs it on an RxJava io
     * thread, switches back to the Android main thread and turns the wrapped response into a call on
     * an OnResponseListener. The path is the same everywhere: the service observable emits a
     * BaseResultNewBean, and BaseResultNewBean.getCodeValue judges its code. If the code is accepted,
     * the payload goes to onSuccess; loginWeb and postUserBehavior send the whole bean instead.
     * Otherwise code and message go to onFailure, and stream errors go to onError with the text from
     * analyseException. Calls made for a signed-in user read the clock once and send that timestamp
     * both as a string and, with the user id and token, through getSignature.
     */
    /**
     * Has only static methods and no fields, so nothing is kept between requests; each call builds its
     * own request and subscription, and helpers can be called in any order.
     */



    /**
     * Creates a VIP order for the user and package; the data field of the response reaches the
     * listener as a VipOrderBean.
     */
    public static void createVip(int user, String token, int packageId, final OnResponseListener<VipOrderBean> onResponseListener) {
        // Read once so the string sent and the value passed to getSignature are the same number;
        // reading the clock twice could make them differ. For example, 1000 goes out as "1000" and
        // is signed as 1000.
        long timeStamp = System.currentTimeMillis();
        // subscribeOn puts the request on the io scheduler and observeOn puts every callback on
        // the main thread, so listener code may update views directly; the signature is trimmed
        // before it is sent.
        getHttpServices().createVip(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, packageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipOrderBean>>() {
            // The Disposable is not kept, so this helper gives the caller no handle to cancel the
            // request, and the listener can be called after the screen that started it has closed.
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Logs the code and message of every response under the HttpCallBack tag before
            // deciding which callback to use.
            @Override
            public void onNext(BaseResultNewBean<VipOrderBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "createVip: " + baseResultBean.code + " " + baseResultBean.message);
                // Only the data field, not the wrapper, reaches onSuccess; a rejected code sends
                // the wrapper's code and message to onFailure instead.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            // Any error from the stream, such as a network failure, ends up here instead of in
            // onNext.
            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "createVip: " + e);
                // The error is logged first, then passed on together with the analyseException
                // text.
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            // Left empty because the result has already been reported from onNext or onError.
            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Pays an existing order with a payment value. It is signed like createVip, with the
     * timestamp, signature and user first, then orderId and payment, which are sent as given
     * without a check.
     */
    public static void payVip(int user, String token, int orderId, int payment, final OnResponseListener<VipOrderBean> onResponseListener) {
        // A single clock read keeps the sent timestamp and the signed one equal, as in createVip.
        long timeStamp = System.currentTimeMillis();
        // Same scheduling as the other helpers: the request runs on io and the callbacks run on
        // the main thread.
        getHttpServices().payVip(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, orderId, payment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipOrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<VipOrderBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "payVip: " + baseResultBean.code + " " + baseResultBean.message);
                // getCodeValue decides between success and failure; the response holds a
                // VipOrderBean like the one createVip returns.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "payVip: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches one page of the user's VIP orders. The request sends no token or signature, so only
     * the user id identifies whose list it is.
     */
    public static void getVipPayList(int user, int pageNum, final OnResponseListener<PageListBean<VipOrderBean>> onResponseListener) {
        // Sends the user, a fixed 2, the page number and a fixed page size of 20; pageNum 3 asks
        // for the third page of up to 20 entries, with page numbering as the server defines it.
        getHttpServices().getVipPayList(user, 2, pageNum, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<VipOrderBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<VipOrderBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getVipPayList: " + baseResultBean.code + " " + baseResultBean.message);
                // An accepted response hands the PageListBean itself to the listener; paging state
                // is left to the caller.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getVipPayList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up the project tied to a code. Only the code is sent, with no user id, timestamp or
     * signature.
     */
    public static void getVipCodeProject(String code, final OnResponseListener<VipChannelProjectBean> onResponseListener) {
        // Same threading and callback mapping as the signed helpers; the data field arrives as a
        // VipChannelProjectBean.
        getHttpServices().getVipCodeProject(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipChannelProjectBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<VipChannelProjectBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getVipCodeProject: " + baseResultBean.code + " " + baseResultBean.message);
                // The project is delivered only when getCodeValue accepts the code; otherwise the
                // server's message goes to onFailure.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getVipCodeProject: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Signed call for paying with a code. Its parameters come as token, then user, unlike
     * createVip's user then token, so callers must follow each method's own order.
     */
    public static void payVipCode(String token, int user, String code, final OnResponseListener<VipChannelOrderBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // The timestamp is read once and the signature is trimmed, as in every signed helper; the
        // code is forwarded unchanged.
        getHttpServices().payVipCode(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipChannelOrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<VipChannelOrderBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "payVipCode: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // A successful payment hands over the VipChannelOrderBean from the data field.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "payVipCode: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Signed call taking token, user and code. It follows the same flow as payVipCode but uses its
     * own service method and returns a VipCodeBackBean.
     */
    public static void getVipByCode(String token, int user, String code, final OnResponseListener<VipCodeBackBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // Builds the same timestamp and signature pair as the other signed calls, then sends user
        // and code.
        getHttpServices().getVipByCode(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipCodeBackBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<VipCodeBackBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "payVipCode: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // Only the data field reaches the listener on success, so the wrapper's
                    // message is lost unless the code is rejected.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "payVipCode: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Signed login for a web session using loginKey. The listener gets the whole response bean,
     * not a payload.
     */
    public static void loginWeb(int userId, String token, String loginKey, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // Read on every call, so the service receives whatever getWebLoginUrl returns at that
        // moment as its first argument.
        String url = getWebLoginUrl();
        // The URL goes in front of the usual timestamp, signature, user and key arguments.
        getHttpServices().loginWeb(url, timeStamp + "", getSignature(userId, timeStamp, token).trim(), userId, loginKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean baseResultBean) {
                MyUtil.DLog("HttpCallBack", "loginWeb: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // Unlike most helpers, the wrapper itself is delivered, so the caller can read
                    // code and message even on success.
                    onResponseListener.onSuccess(baseResultBean);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "loginWeb: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 记录用户行为，监听器可为空
     *
     * @param view   用户操作页面
     */
    public static void postUserBehavior(int user, String token, String action, String view, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // The listener may be null, as the method comment allows; the timestamp and signature are
        // still built and the request is still sent.
        long timeStamp = System.currentTimeMillis();
        // Subscribing happens whether or not a listener was given, so the behaviour is recorded
        // even when nobody waits for the answer.
        getHttpServices().postUserBehavior(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, action, view).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean baseResultBean) {
                // This null check sits inside the callback, so a null listener makes the response
                // disappear silently, and the log line is skipped too.
                if (onResponseListener == null) {
                    return;
                }
                MyUtil.DLog("HttpCallBack", "postUserBehavior: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // As in loginWeb, the whole bean is passed on success, because no typed
                    // payload is expected.
                    onResponseListener.onSuccess(baseResultBean);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The same guard applies to errors: with no listener, a failed request is not even
                // logged.
                if (onResponseListener == null) {
                    return;
                }
                MyUtil.DLog("HttpCallBack", "postUserBehavior: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取机构列表
     */
    public static void getOrgList(int page, final OnResponseListener<PageListBean<OrganizationBean>> onResponseListener) {
        // Fetches one page of organisations, 20 per page, without a signature.
        getHttpServices().getOrgList(page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<OrganizationBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<OrganizationBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getOrgList: " + baseResultBean.code + " " + baseResultBean.message);
                // On an accepted code the PageListBean of OrganizationBean reaches the listener;
                // on a rejected one, the server's code and message do.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getOrgList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 机构详情
     */
    public static void getOrgDetail(int orgId, final OnResponseListener<OrganizationBean> onResponseListener) {
        // Fetches a single organisation by id. Nothing is cached, so each call makes a new
        // request.
        getHttpServices().getOrgDetail(orgId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<OrganizationBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<OrganizationBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getOrgDetail: " + baseResultBean.code + " " + baseResultBean.message);
                // Delivers the OrganizationBean from the data field; it is not checked for null.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getOrgDetail: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lists one page of the instructors belonging to an organisation, using the orgId, the page
     * and a fixed page size of 20.
     */
    public static void getInstructorByOrgList(int orgId, int page, final OnResponseListener<PageListBean<OrgInstructorBean>> onResponseListener) {
        // Only the line layout differs; the scheduling and callback mapping match the other
        // helpers.
        getHttpServices().getInstructorByOrgList(orgId, page, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<OrgInstructorBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<OrgInstructorBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getInstructorList: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // The page of OrgInstructorBean is delivered as it came from the server.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getInstructorList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lists one page of all instructors, not tied to any organisation, with the same page size of
     * 20.
     */
    public static void getInstructorList(int page, final OnResponseListener<PageListBean<InstructorBean>> onResponseListener) {
        // Runs on io and reports on the main thread, like every other helper.
        getHttpServices().getInstructorList(page, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<InstructorBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<InstructorBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getInstructorList: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // Success gives a PageListBean of InstructorBean; rejection gives the server's
                    // code and message.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getInstructorList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查询证书
     */
    public static void searchCertList(int searchType, Map<String, Object> searchTreeMap, int page, final OnResponseListener<PageListBean<CertificateBean>> onResponseListener) {
        // Left unassigned here so that both branches can set it and a single subscriber below can
        // handle either endpoint.
        Observable<BaseResultNewBean<PageListBean<CertificateBean>>> observable;
        // Only an exact match with CertSearchListActivity.SEARCH_TEACHER picks the teacher
        // endpoint; every other value searches student certificates. For example, SEARCH_TEACHER
        // with page 2 calls searchTeacherCertList(searchTreeMap, 2, 20).
        if (searchType == CertSearchListActivity.SEARCH_TEACHER) {
            observable = getHttpServices().searchTeacherCertList(searchTreeMap, page, 20);
        } else {
            // This branch is also the fallback for any unrecognised searchType, so such a value
            // never causes an error.
            observable = getHttpServices().searchStudentCertList(searchTreeMap, page, 20);
        }
        // Scheduling and result handling are the same whichever endpoint was chosen, so one
        // Observer covers both.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CertificateBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CertificateBean>> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "searchCertList: " + baseResultBean.code + " " + baseResultBean.message);
                        // Both endpoints return the same page type, which lets one success path
                        // deliver either result.
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "searchCertList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Student search with no type switch; the map of filters is forwarded unchanged along with the
     * page and the page size of 20.
     */
    public static void searchStudentCertList(Map<String, Object> searchTreeMap, int page, final OnResponseListener<PageListBean<CertificateBean>> onResponseListener) {
        getHttpServices().searchStudentCertList(searchTreeMap, page, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<CertificateBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<CertificateBean>> baseResultBean) {

                MyUtil.DLog("HttpCallBack", "searchStudentCertList: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // The page of CertificateBean from the data field goes to onSuccess.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {

                MyUtil.DLog("HttpCallBack", "searchStudentCertList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Teacher search with no type switch; it matches the teacher branch of searchCertList.
     */
    public static void searchTeacherCertList(Map<String, Object> searchTreeMap, int page, final OnResponseListener<PageListBean<CertificateBean>> onResponseListener) {
        getHttpServices().searchTeacherCertList(searchTreeMap, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<CertificateBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<CertificateBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "searchTeacherCertList: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // On an accepted code the listener gets the page of teacher certificates.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "searchTeacherCertList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns all of the user's student certificates as a plain List instead of a page, so no page
     * number or size is sent.
     */
    public static void getUserStudentCertList(int userId, final OnResponseListener<List<CertificateBean>> onResponseListener) {
        getHttpServices().getUserStudentCertList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<List<CertificateBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultNewBean<List<CertificateBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getUserStudentCertificateList:" + baseResultBean.code + "  " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // The list is passed on as received; an empty list still counts as success.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getUserStudentCertificateList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Teacher-certificate variant of getUserStudentCertList, also unpaged and keyed only by the
     * user id.
     */
    public static void getUserTeacherCertList(int userId, final OnResponseListener<List<CertificateBean>> onResponseListener) {
        getHttpServices().getUserTeacherCertList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<List<CertificateBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultNewBean<List<CertificateBean>> baseResultBean) {

                MyUtil.DLog("HttpCallBack", "getUserTeacherCertificateList:" + baseResultBean.code + "  " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // Delivers the list from the data field when getCodeValue accepts the code.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {

                MyUtil.DLog("HttpCallBack", "getUserTeacherCertificateList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            // Left empty; the response was already reported from onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }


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
    //新接口请求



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
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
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
