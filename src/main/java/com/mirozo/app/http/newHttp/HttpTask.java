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
         * receives the server's own code and message unchanged.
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
     * Host without a scheme; HTTP_URL prefixes it with https while SOCKET_URL uses it bare.
     * Because static fields initialise in textual order, this must stay declared above HTTP_URL
     * and SOCKET_URL or they would be built from null.
     */
    private static String BASE_URL = "service.example";

    public static final int PAGE_SIZE = 20;
    /**
     * Read at call time by all the link getters below, but read only once by getHttpServices when
     * it builds the cached service, so reassigning it later changes links and not where requests
     * go.
     */
    public static String HTTP_URL = "https://" + BASE_URL;
    public static String SOCKET_URL = BASE_URL;
    /**
     * Computed once during class initialisation from the value HTTP_URL had then; a later change
     * to HTTP_URL does not update this field.
     */
    public static String IMAGE_URL = HTTP_URL + "/media";
    public static int SOCKET_AT_MD_PORT = 8186;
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
        String mgs;
        if (e instanceof SocketTimeoutException) {
            mgs = "网络超时";
        } else if (e instanceof JSONException) {
            mgs = "数据解析出错";
        } else if (e instanceof UnknownHostException) {
            mgs = "网络连接失败";
        } else if (e instanceof ConnectException) {
            mgs = "网络连接异常";
        } else {
            // Fallback for every other type; the exception's message is appended as is, so a null
            // message appears as the text "null".
            mgs = "系统出错啦，等待程序员修复" + e.getMessage();
        }
        return mgs;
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

    private static String publicKey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK+pAYGQtukdEp2C7AmOndAAEu8IIAgeFK4TA0Pnew0h3vtwXTAIPR9yOZkAP24hX7TQ3ZqiZCdhxLCBTO6NNFsCAwEAAQ==";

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
}
