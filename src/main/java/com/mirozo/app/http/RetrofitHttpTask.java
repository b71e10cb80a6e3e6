package com.mirozo.app.http;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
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
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHttpTask {
    public static String BASE_URL = "api.arena.example";
    public static String HTTP = "http";
    public static String HTTPS = "https";
    private static final String TAG = "HttpTaskonNext";
    private static String HTTP_URL = HTTPS + "://" + BASE_URL + "/v5/";
    private static String HTTP_FIGHT_FILE_URL = HTTPS + "://" + BASE_URL + "/";
    public static String IMAGE_URL = HTTPS + "://" + BASE_URL + "/media";
    public static String IMAGE_MISSION_URL = HTTPS + "://" + BASE_URL;
    public static String WEB_SOCKET_URL = "wss://" + BASE_URL + "/im/message";
    public static int serverPort = 8089;
    public static int serverPortTarget = 8090;
    public static String serverAdress = BASE_URL;
    public static String CHECK_UPDATE_URL = "https://www.arena.example/update/android";
    private static HttpServices httpServices;
    private static String publicKey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK+pAYGQtukdEp2C7AmOndAAEu8IIAgeFK4TA0Pnew0h3vtwXTAIPR9yOZkAP24hX7TQ3ZqiZCdhxLCBTO6NNFsCAwEAAQ==";



    /**
     * 请求结果回调
     * @param <T>
     */
    public interface OnResponseListener<T> {
        void onSuccess(T t);
        void onFailure(int code, String error);
        void onError(Throwable typeError, String error);
    }

    public static String getShareArticleUrl(int articleId) {
        return "https://www.arena.example/share/article/"+articleId+".html";
    }
    public static String getShareEventUrl(int eventId) {
        return "https://www.arena.example/share/event/"+eventId+".html";
    }
    public static String getShareGoodsUrl(int goodsId) {
        return "https://www.arena.example/share/goods/"+goodsId+".html";
    }
    public static String getShareFightUrl(int fight) {
        return "https://www.arena.example/guanzhan/watchWar.html?fight="+fight;
    }

    public static String getWatchFightUrl(int fight) {
        return "https://www.arena.example/guanzhan/appFight2.html?fight="+fight;
    }

    public static String getCampaignUrl(int campaignId,String date) {
        return "https://www.arena.example/share/campaign/"+campaignId+".html?date="+date;
    }
    public static String getShareRecordUrl(int fight,int index) {
        return "https://www.arena.example/fight-s/"+fight+"-"+index+".html";
    }
    public static String getClubUrl(int index) {
        return "https://www.arena.example/share/club/"+index+".html";
    }
    public static String getRefereeCode(int user,int club) {
        return "https://www.arena.example/wx?r="+user+"&c="+club;
    }
    private static String analyseException(Exception e) {
        String exceptionError;
        if (e instanceof SocketTimeoutException) {//判断超时异常
            exceptionError = "网络超时";
        } else if (e instanceof JSONException) {//判断解析异常
            exceptionError = "数据解析出错";
        } else if (e instanceof UnknownHostException) {
            exceptionError = "网络连接失败";
        } else if (e instanceof ConnectException) {
            exceptionError = "网络连接异常";
        } else {
            exceptionError = "系统出错啦，等待程序员修复";
        }
        return exceptionError;
    }
    private static String getSignature(int userId, long timeStamp, String token) {
        String str = userId + "&" + timeStamp + "&" + token;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update((str).getBytes("utf-8"));
            return Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 使用默认公钥加密，原文前加上时间戳
     */
    public static String encryptByKey(String content) throws Exception {
        byte[] publicKey1 = Base64.decode(publicKey, Base64.NO_WRAP);
        long l = System.currentTimeMillis();
        String encrypt = l+"@"+content;
        //用公钥加密
        byte[] publicEncrypt = encryptByPublicKey(encrypt.getBytes("UTF-8"), publicKey1);
        //加密后的内容Base64编码
        String b = Base64.encodeToString(publicEncrypt, Base64.NO_WRAP);
        Log.d("sdfsrsg", l+"    "+b);
        return b;
    }


    /**
     * 用公钥对数据进行加密
     *
     * @param data 原文
     */
    private static byte[] encryptByPublicKey(byte[] data, byte[] publicKey) throws Exception {
        //得到公钥
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey keyPublic = kf.generatePublic(keySpec);
        //加密数据
        Cipher cp = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cp.init(Cipher.ENCRYPT_MODE, keyPublic);
        return cp.doFinal(data);
    }
    /**
     * 用私钥解密
     */
    public static byte[] decryptByPrivateKey(byte[] encrypt, byte[] privateKey) throws Exception {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateK = keyFactory.generatePrivate(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateK);
        return cipher.doFinal(encrypt);
    }

    private static <T> Observable<BaseResultBean<T>> emptyRequest(final BaseResultBean<T> obj){
        return Observable.create(new ObservableOnSubscribe<BaseResultBean<T>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResultBean<T>> observableEmitter) throws Exception {
                obj.status = 400;
                observableEmitter.onNext(obj);
                observableEmitter.onComplete();
            }
        });
    }

    private static HttpServices getHttpServices(){
        if (httpServices == null) {
            OkHttpClient httpClient = new OkHttpClient.Builder().writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
            httpServices = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HTTP_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(HttpServices.class);
        }

        return httpServices;
    }

    private static HttpServices getHttpServicesArticle(){
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
            return new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HTTP_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(HttpServices.class);
    }

    private static HttpServices getHttpServicesArticleBig(){
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(15, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl("http://api.arena.example/cheat/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(HttpServices.class);
    }

    private static HttpServices getHttpServicesFightChat(){
        OkHttpClient httpClient = new OkHttpClient.Builder().writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(HTTP_FIGHT_FILE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(HttpServices.class);
    }

    /**登录*/
    public static void login(String user, String password, final OnResponseListener<ResultUserBean> onResponseListener) {
        String result = null;
        try {
            result = encryptByKey(user);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        try {
            password = encryptByKey(password);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        getHttpServices().login(result, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<ResultUserBean> result) {
                        MyUtil.DLog(TAG,"login:" + result.status+" "+result.message+"  ");
                        if (BaseResultBean.getStatusValue(result.status)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.status, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG,"login:"+e);
                        String exceptionError = analyseException((Exception) e);
                        onResponseListener.onError(e, exceptionError);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**忘记密码的修改密码*/
    public static void forgetPassword(String user, String verifyCode, String password, final OnResponseListener<BaseResultBean> onResponseListener) {
        String result = null;
        try {
            result = encryptByKey(user);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        try {
            password = encryptByKey(password);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        getHttpServices().forgetPassword(result,verifyCode,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog(TAG,"forgetPassword: " + result.status + " "+result.message+"  ");
                        if (BaseResultBean.getStatusValue(result.status)) {
                            onResponseListener.onSuccess(result);
                        } else {
                            onResponseListener.onFailure(result.status, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG,"forgetPassword: "+ e);
                        String exceptionError = analyseException((Exception) e);
                        onResponseListener.onError(e, exceptionError);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**修改密码*/
    public static void modifyPassword(int id, String password, String newPassword, final OnResponseListener<BaseResultBean> onResponseListener) {
        try {
            password = encryptByKey(password);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        try {
            newPassword = encryptByKey(newPassword);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        getHttpServices().modifyPassword(id,password,newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog(TAG,"modifyPassword: "+result.status+" "+result.message+"  ");
                        if (BaseResultBean.getStatusValue(result.status)) {
                            onResponseListener.onSuccess(result);
                        } else {
                            onResponseListener.onFailure(result.status, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG,"modifyPassword: "+ e);
                        String exceptionError = analyseException((Exception) e);
                        onResponseListener.onError(e, exceptionError);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**注册*/
    public static void registered(String mobile, String password, String username, String verifyCode, final OnResponseListener<ResultUserBean> onResponseListener) {
        try {
            mobile = encryptByKey(mobile);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        try {
            password = encryptByKey(password);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        getHttpServices().registered(mobile,mobile,password,username,verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<ResultUserBean> result) {
                        MyUtil.DLog(TAG,"registered: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.status, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG,"registered: "+e);
                        String exceptionError = analyseException((Exception) e);
                        onResponseListener.onError(e, exceptionError);
                    }

                    @Override
                    public void onComplete() {
                        MyUtil.DLog("HttpTask:",  "onComplete");
                    }
                });
    }

    /**发送验证码*/
    public static void getVerificationCode(String mobile, final OnResponseListener<BaseResultBean> onResponseListener) {
        String mobile1 = null;
        try {
            mobile1 = encryptByKey(mobile);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        getHttpServices().getVerificationCode(mobile1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog(TAG,"getVerificationCode: "+baseResultBean.status+"  "+baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG,"getVerificationCode: "+e);
                        String exceptionError = analyseException((Exception) e);
                        onResponseListener.onError(e, exceptionError);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**后台用户-管理裁判*/
    public static void addRefereeAccount(String judgeToken, int judgeId, String account, String password, String nickname, String mobile,boolean clubContact, boolean clubFight, boolean clubFinance, final OnResponseListener<ResultUserBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
        map.put("password", password);
        map.put("username", nickname);
        if(!TextUtils.isEmpty(mobile))
            map.put("mobile", mobile);
        if(clubContact)
            map.put("clubContact", clubContact);
        if(clubFight)
            map.put("clubFight", clubFight);
        if(clubFinance)
            map.put("clubFinance", clubFinance);

        getHttpServices().addRefereeAccount("" + timeStamp,getSignature(judgeId,timeStamp,judgeToken).trim(),judgeId,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<ResultUserBean> result) {
                        MyUtil.DLog(TAG,"registered: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.status, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog(TAG,"registered: "+e);
                        String exceptionError = analyseException((Exception) e);
                        onResponseListener.onError(e, exceptionError);
                    }

                    @Override
                    public void onComplete() {
                        MyUtil.DLog("HttpTask:",  "onComplete");
                    }
                });
    }


    /**获取-搜索用户*/
    public static void searchUser(String search, final OnResponseListener<List<ResultUserBean>> onResponseListener) {
        getHttpServices().searchUser(search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResultBean<List<ResultUserBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseResultBean<List<ResultUserBean>> baseResultBean) {
                    MyUtil.DLog(TAG,"searchUser:"+baseResultBean.status+"  "+baseResultBean.message);
                    if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                        onResponseListener.onSuccess(baseResultBean.data);
                    } else {
                        onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MyUtil.DLog(TAG,"searchUser: "+e);
                    String exceptionError = analyseException((Exception) e);
                    onResponseListener.onError(e, exceptionError);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**获取-文章分类*/
    public static void getArticleCategory(final OnResponseListener<List<ArticleCategoryBean>> onResponseListener) {
        getHttpServices().getArticleCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResultBean<List<ArticleCategoryBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseResultBean<List<ArticleCategoryBean>> baseResultBean) {
                    MyUtil.DLog(TAG,"getArticleCategory:"+baseResultBean.status+"  "+baseResultBean.message);
                    if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                        onResponseListener.onSuccess(baseResultBean.data);
                    } else {
                        onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MyUtil.DLog(TAG,"getArticleCategory:"+e);
                    String exceptionError = analyseException((Exception) e);
                    onResponseListener.onError(e, exceptionError);
                }

                @Override
                public void onComplete() {
                }
            });
    }

}
