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
import android.content.Context;
import com.mirozo.app.http.HttpResultData.ArticleIssueResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.message.bean.MeCommentBean;
import com.mirozo.app.message.bean.MePraiseBean;
import com.mirozo.app.utils.ImageVideoUtils;
import java.io.FileNotFoundException;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ValueBean;
import io.reactivex.functions.BiFunction;
import com.mirozo.app.home.bean.RotationBean;
import com.mirozo.app.http.HttpResultData.OrderBean;
import com.mirozo.app.me.bean.CouponBean;
import com.mirozo.app.me.bean.RechargeBean;
import com.mirozo.app.me.bean.ScoreBean;
import com.mirozo.app.referee.me.bean.ModelBean;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import com.mirozo.app.fight.bean.FightBean;
import com.mirozo.app.home.bean.MyRankBean;
import com.mirozo.app.home.bean.RankingBean;
import com.mirozo.app.http.HttpResultData.UpdateBean;
import com.mirozo.app.http.download.DownLoadInterceptor;
import com.mirozo.app.http.download.DownloadListener;
import com.mirozo.app.me.setting.bean.FeedBackBean;
import com.mirozo.app.referee.me.bean.WithdrawBean;
import com.mirozo.camerax_lib.util.FileUtil;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import okhttp3.ResponseBody;
import com.mirozo.app.fight.bean.FightMemberBean;
import com.mirozo.app.http.HttpResultData.DeleteMsgCountBean;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.me.team.adapter.TeamMemberBean;
import com.mirozo.app.me.team.adapter.TeamPageBean;
import java.util.ArrayList;
import com.google.gson.JsonObject;
import com.mirozo.app.event.club.map.bean.ClubMapBean;
import com.mirozo.app.message.bean.TeamMsgBean;
import com.mirozo.app.referee.me.bean.ClubHpBean;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.mirozo.app.event.goods.bean.ClubGoodsCommentBean;
import com.mirozo.app.event.goods.bean.GoodsCommentBean;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.event.goods.bean.GoodsTagBean;
import com.mirozo.app.event.goods.bean.ShopCarBean;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import java.io.IOException;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.fighttarget.bean.UGroupItemBean;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.event.campaign.bean.CampaignCommentBean;
import com.mirozo.app.event.campaign.bean.CampaignOrderUserBean;
import com.mirozo.app.http.HttpResultData.AgreementRuleBean;
import com.mirozo.app.me.bean.UnionMsgCountBean;
import com.mirozo.app.me.unionOrder.bean.UnionOrderBean;
import com.mirozo.app.referee.me.bean.IncomeBean;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReport;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportS;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportY;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetMatchBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetPaperBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetResultBean;
import com.mirozo.app.event.club.bean.FenceBean;
import com.mirozo.app.fight.bean.FightMissionBean;
import com.mirozo.app.http.upLoad.FileUploadObserver;
import com.mirozo.app.http.upLoad.UploadFileRequestBody;
import java.lang.reflect.Type;
import java.util.Collections;
import com.mirozo.app.vip.bean.VipChannelOrderBean;
import com.mirozo.app.vip.bean.VipChannelProjectBean;
import com.mirozo.app.vip.bean.VipOrderBean;
import com.mirozo.app.vip.bean.VipPackageBean;
import com.mirozo.app.vip.bean.VipSignMsgBean;


public class RetrofitHttpTask {
    public static String BASE_URL = System.getProperty("app.api.host", "api.arena.example");
    public static String HTTP = "http";
    public static String HTTPS = System.getProperty("app.scheme", "https");
    private static final String TAG = "HttpTaskonNext";
    private static String HTTP_URL = HTTPS + "://" + BASE_URL + "/v5/";
    private static String HTTP_FIGHT_FILE_URL = HTTPS + "://" + BASE_URL + "/";
    public static String IMAGE_URL = HTTPS + "://" + BASE_URL + "/media";
    public static String IMAGE_MISSION_URL = HTTPS + "://" + BASE_URL;
    public static String WEB_SOCKET_URL = "wss://" + BASE_URL + "/im/message";
    public static int serverPort = 8089;
    public static int serverPortTarget = 8090;
    public static String serverAdress = BASE_URL;
    public static String CHECK_UPDATE_URL = System.getProperty("app.update.url", "https://www.arena.example/update/android");
    private static HttpServices httpServices;
    private static String publicKey = System.getProperty("app.rsa.key", "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK+pAYGQtukdEp2C7AmOndAAEu8IIAgeFK4TA0Pnew0h3vtwXTAIPR9yOZkAP24hX7TQ3ZqiZCdhxLCBTO6NNFsCAwEAAQ==");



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
        byte[] keycont = Base64.decode(publicKey, Base64.NO_WRAP);
        long currentTimeMillis = System.currentTimeMillis();
        String encrypt = currentTimeMillis+"@"+content;
        //用公钥加密
        byte[] publicEncrypt = encryptByPublicKey(encrypt.getBytes("UTF-8"), keycont);
        //加密后的内容Base64编码
        String encryptContent = Base64.encodeToString(publicEncrypt, Base64.NO_WRAP);
        Log.d("sdfsrsg", currentTimeMillis+"    "+encryptContent);
        return encryptContent;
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
        String encryptedMobile = null;
        try {
            encryptedMobile = encryptByKey(mobile);
        } catch (Exception e) {
            onResponseListener.onError(e,"加密出错");
            return;
        }
        getHttpServices().getVerificationCode(encryptedMobile)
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


    /*
     * Sends the app's server requests for publishing, deleting, shielding and reporting articles,
     * reporting users, posting and deleting comments, praising, loading comment and praise lists,
     * loading user data, and adding or removing blacklist entries. Each public method builds an RxJava
     * Observable from getHttpServices or getHttpServicesArticle, runs it on Schedulers.io() and
     * delivers the result on the Android main thread. Every response envelope is unwrapped the same
     * way: when BaseResultBean.getStatusValue accepts the status the listener gets onSuccess,
     * otherwise onFailure with the server status and message, and transport errors go to onError with
     * the text from analyseException. Publishing with media first turns the media list into multipart
     * parts on a background thread, then passes the finished request to issueArticlesObservable. No
     * state is kept between calls, and no method keeps its Disposable.
     */
    /**
     * Network calls for articles, comments, praises, blacklisting and user data,
     * each reporting back through a listener.
     */



    /**
     * Publishes an article. A pictureMode of 0 sends only the text fields, and any other value
     * first converts mediaFileList with ImageVideoUtils.getImageVideoPost and attaches the
     * resulting parts. Whichever branch runs, the final response is handled by
     * issueArticlesObservable.
     */
    public static void issueArticlesNew(final Context context, int format, int user,
                                        final String title, final int[] tags, final String content,
                                        int pictureMode, final List<Media> mediaFileList,
                                        final OnResponseListener<ArticleIssueResultBean> listener) {
        // The content is sent as a raw body with no media type, which OkHttp encodes as UTF-8. It
        // is built once here so that both branches send the same body.
        final RequestBody formContent = RequestBody.create(null, content);

        // Any nonzero pictureMode takes the media branch, not only 1.
        if (pictureMode == 0) {
            Observable<BaseResultBean<ArticleIssueResultBean>> result = getHttpServicesArticle().
                    issueArticles(format, user, title, tags, formContent);
            issueArticlesObservable(result, listener);
        } else {
            // Building the parts reads files from storage, so it runs inside an Observable
            // subscribed on Schedulers.io() instead of on the caller's thread.
            Observable.create(new ObservableOnSubscribe<List<MultipartBody.Part>>() {
                @Override
                public void subscribe(ObservableEmitter<List<MultipartBody.Part>> e) {
                    try {
                        List<MultipartBody.Part> re =
                                new ImageVideoUtils().getImageVideoPost(context, mediaFileList);
                        // The whole part list is emitted as one item, so onNext below issues
                        // exactly one upload request.
                        e.onNext(re);
                    } catch (FileNotFoundException exception) {
                        e.onError(exception);
                    }
                    // This runs after onError as well. The emitter ignores it there, so the
                    // observer sees either onNext followed by onComplete, or only onError.
                    e.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<List<MultipartBody.Part>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e("HttpTaskonNext", "onSubscribe");
                        }

                        @Override
                        public void onNext(List<MultipartBody.Part> value) {
                            Log.e("HttpTaskonNext", "onNext:" + value);
                            // This runs on the main thread because observeOn comes first in the
                            // chain. The upload Observable only builds the request, and
                            // issueArticlesObservable subscribes it on Schedulers.io(), so the
                            // network call itself stays off the main thread.
                            Observable<BaseResultBean<ArticleIssueResultBean>> result = getHttpServicesArticle().
                                    issueArticles(format, user, title, tags, formContent, value);
                            issueArticlesObservable(result, listener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("HttpTaskonNext", "onError=" + e.getMessage());
                            // Every error from the part-building stage ends here, including
                            // unchecked ones that Observable.create forwards. All of them are
                            // reported as onFailure with status 404 and a fixed message, never
                            // through onError.
                            listener.onFailure(404, "图片未找到");
                        }

                        @Override
                        public void onComplete() {
                            Log.e("HttpTaskonNext", "onComplete()");
                        }
                    });
        }
    }

    /**
     * Same flow as issueArticlesNew, except the parts come from getImageVideoFramePost. Because
     * that step catches every Exception, the failure codes are split below.
     */
    public static void issueArticlesFrame(final Context context, int format, int user,
                                       final String title, final int[] tags, final String content,
                                       int pictureMode, final List<Media> mediaFileList,
                                       final OnResponseListener<ArticleIssueResultBean> listener) {
        final RequestBody formContent = RequestBody.create(null, content);
        if (pictureMode == 0) {
            Observable<BaseResultBean<ArticleIssueResultBean>> result = getHttpServicesArticle().
                    issueArticles(format, user, title, tags, formContent);
            issueArticlesObservable(result, listener);
        } else {
            Observable.create(new ObservableOnSubscribe<List<MultipartBody.Part>>() {
                @Override
                public void subscribe(ObservableEmitter<List<MultipartBody.Part>> e) {
                    try {
                        List<MultipartBody.Part> re =
                                new ImageVideoUtils().getImageVideoFramePost(context, mediaFileList);
                        e.onNext(re);
                    } catch (Exception exception) {
                        e.onError(exception);
                    }
                    e.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<List<MultipartBody.Part>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e("HttpTaskonNext", "onSubscribe");
                        }

                        @Override
                        public void onNext(List<MultipartBody.Part> value) {
                            Log.e("HttpTaskonNext", "onNext:" + value);
                            Observable<BaseResultBean<ArticleIssueResultBean>> result = getHttpServicesArticle().
                                    issueArticles(format, user, title, tags, formContent, value);
                            issueArticlesObservable(result, listener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("HttpTaskonNext", "onError=" + e.getMessage());
                            // Example: a missing media file gives onFailure(404, ...). Any other
                            // exception thrown while building the parts gives onFailure(500, ...)
                            // with the compression-error message.
                            if (e instanceof FileNotFoundException) {
                                listener.onFailure(404, "图片未找到");
                            } else {
                                listener.onFailure(500, "压缩图片视频出错");
                            }

                        }

                        @Override
                        public void onComplete() {
                            Log.e("HttpTaskonNext", "onComplete()");
                        }
                    });
        }
    }

    /**
     * This is the shared tail of both publish methods and is public, so any prebuilt issueArticles
     * Observable can be passed in. It subscribes the request on io, observes on main, and unwraps
     * the ArticleIssueResultBean from the envelope.
     */
    public static void issueArticlesObservable(final Observable<BaseResultBean<ArticleIssueResultBean>> observable,
                                               final OnResponseListener<ArticleIssueResultBean> listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ArticleIssueResultBean
                        >>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<ArticleIssueResultBean
                            > baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "issueArticles:" + baseResultBean.status + " " + baseResultBean.message);
                        // Success is decided from the numeric status alone. On success only data
                        // goes to the listener and the message is dropped, and on failure data is
                        // ignored.
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean.data);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "issueArticles:" + e);
                        // The raw Throwable is passed along so callers can check its type. The
                        // cast to Exception feeds analyseException, which turns it into the
                        // readable error text.
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes an article on behalf of userId. There is no typed payload, so onSuccess receives the
     * whole envelope.
     */
    public static void deleteArticle(int userId, int articleId,
                                     final OnResponseListener<BaseResultBean> listener) {
        Observable<BaseResultBean> observable = getHttpServices()
                .deleteArticle(userId, articleId);
        // subscribeOn picks the thread the request runs on wherever it sits in the chain, and
        // observeOn moves every callback below to the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteArticle:" + baseResultBean.status + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteArticle:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same request and response pattern as deleteArticle, but calls shieldArticles for
     * the given user and article.
     */
    public static void shieldArticles(int userId, int articleId,
                                      final OnResponseListener<BaseResultBean> listener) {
        Observable<BaseResultBean> observable = getHttpServices().
                shieldArticles(userId, articleId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "shieldArticles:" + baseResultBean.status + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "shieldArticles:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The report text travels as a raw body without a media type, the same way article content
     * does, while the two ids are sent as separate parameters.
     */
    public static void reportArticle(int userId, int articleId, String content,
                                     final OnResponseListener<BaseResultBean> listener) {
        RequestBody formContent = RequestBody.create(null, content);
        Observable<BaseResultBean> observable = getHttpServices().
                reportArticle(userId, articleId, formContent);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "reportArticle:" + baseResultBean.status + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "reportArticle:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirrors reportArticle, with the reported user's id in place of an article id.
     */
    public static void reportUser(int userId, int otherUserId, String content,
                                       final OnResponseListener<BaseResultBean> listener) {
        RequestBody formContent = RequestBody.create(null, content);
        Observable<BaseResultBean> observable = getHttpServices().
                reportUser(userId, otherUserId, formContent);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "reportUser:" + baseResultBean.status + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "reportUser:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts a comment or a reply. The ids go into a parameter map, and the text goes as a raw body
     * to the article service rather than the general one.
     */
    public static void issueComment(int articleId, int parentCommentId, int userId, int destUserId,
                                    String content,
                                    final OnResponseListener<BaseResultBean> listener) {
        MyUtil.DLog("HttpTaskonNext", articleId + "   " + parentCommentId + "  " + userId + "  "
                + destUserId + "  " + content + "  ");
        // The map lets optional keys be left out entirely instead of being sent with a placeholder
        // value.
        Map<String, Object> map = new HashMap<>();
        map.put("article", articleId);
        // A value of 0 means "none" for both parent and notifyUser, so that key is omitted.
        // Example: issueComment(5, 0, 9, 0, "hi", l) sends only article=5 and user=9, which is a
        // top-level comment with no one notified.
        if (parentCommentId != 0) map.put("parent", parentCommentId);
        map.put("user", userId);
        if (destUserId != 0) map.put("notifyUser", destUserId);

        RequestBody formContent = RequestBody.create(null, content);
        Observable<BaseResultBean> observable = getHttpServicesArticle().
                issueComment(map, formContent);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "issueComment:" + baseResultBean.status + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "issueComment:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A comment is identified by its id alone; no user id is sent with the delete.
     */
    public static void deleteComment(int dbCommentId, final OnResponseListener<BaseResultBean> listener) {
        Observable<BaseResultBean> observable = getHttpServices().
                deleteComment(dbCommentId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteComment:" + baseResultBean.status
                                + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteComment:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of comment replies for userId, with lastRecordId as the paging cursor.
     * onSuccess receives the list from data, not the envelope.
     */
    public static void getCommentBackList(int userId, int lastRecordId,
                                          final OnResponseListener<List<MeCommentBean>> listener) {
        Observable<BaseResultBean<List<MeCommentBean>>> observable = getHttpServices().
                getCommentBackList(userId, lastRecordId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<MeCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<MeCommentBean>
                            > baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCommentBackList:" + baseResultBean.status + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean.data);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCommentBackList:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //点赞或取消点赞
    private static Observable<BaseResultBean> praiseType(int userId, int articleId,
                                                         boolean type) {
        // A true type removes the praise through deletePraise and false adds one through praise.
        // This keeps praiseArticle free of branching, and both paths share one response handler.
        if (type) {
            return getHttpServices().deletePraise(userId, articleId);
        } else {
            return getHttpServices().praise(userId, articleId);
        }
    }

    /**
     * The direction of the change comes entirely from type through praiseType. A failure from
     * either endpoint is reported the same way, so the callback cannot tell which one was called.
     */
    public static void praiseArticle(int userId, int articleId, boolean type,
                                     final OnResponseListener<BaseResultBean> listener) {
        Observable<BaseResultBean> observable = praiseType(userId, articleId, type);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "praiseArticle:" + baseResultBean.status + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "praiseArticle:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The praise state is not unwrapped here. onSuccess receives the whole BaseResultBean, and the
     * caller must read the answer from it.
     */
    public static void isPraise(int userId, int articleId, final OnResponseListener<BaseResultBean> listener) {
        Observable<BaseResultBean> observable = getHttpServices().
                isPraise(userId, articleId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "isPraise:" + baseResultBean.status + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "isPraise:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Paged like getCommentBackList, with lastRecordId as the cursor. onSuccess receives the
     * praise list from the envelope's data field.
     */
    public static void getPraiseList(int userId, int lastRecordId,
                                     final OnResponseListener<List<MePraiseBean>> listener) {
        Observable<BaseResultBean<List<MePraiseBean>
                >> observable = getHttpServices().getPraiseList(userId, lastRecordId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<MePraiseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<MePraiseBean>
                            > baseResultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCommentBackList:" + baseResultBean.status + " " + baseResultBean.message);
                        if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                            listener.onSuccess(baseResultBean.data);
                        } else {
                            listener.onFailure(baseResultBean.status, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCommentBackList:" + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the user data that needs no signature. onSuccess receives the ResultUserBean from
     * data.
     */
    public static void getBaseMeData(int userId,
                                     final OnResponseListener<ResultUserBean> listener) {
        Observable<BaseResultBean<ResultUserBean
                >> observable = getHttpServices().getBaseMeData(userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<ResultUserBean
                            > me) {
                        MyUtil.DLog("HttpTaskonNext", "getBaseMeData: " + me.status + " " + me.message);
                        if (BaseResultBean.getStatusValue(me.status)) {
                            listener.onSuccess(me.data);
                        } else {
                            listener.onFailure(me.status, me.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getBaseMeData: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Signed request: timestamp plus a signature built from user, timestamp and token
    public static void getDetailMeData(int userId, String token,
                                       final OnResponseListener<ResultUserBean> listener) {
        // One timestamp is read and used both as the sent value and as an input to the signature.
        // That keeps the two consistent; reading the clock twice could make them differ.
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is sent as its decimal string, and the signature is trimmed before sending
        // so that surrounding whitespace is not part of the value.
        Observable<BaseResultBean<ResultUserBean
                >> observable = getHttpServices().getDetailMeData("" + currentTimeMillis,
                getSignature(userId, currentTimeMillis, token).trim(), userId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<ResultUserBean
                            > result) {
                        MyUtil.DLog("HttpTaskonNext", "getDetailMeData: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status)) {
                            listener.onSuccess(result.data);
                        } else {
                            listener.onFailure(result.status, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getBaseMeData: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds blackUser to user's blacklist. onSuccess receives the whole envelope.
     */
    public static void setUserBlack(int user, int blackUser,
                                    final OnResponseListener<BaseResultBean> listener) {
        Observable<BaseResultBean> observable = getHttpServices().setUserBlack(user, blackUser);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "setUserBlack: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status)) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure(result.status, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "setUserBlack: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The reverse of setUserBlack, taking the same pair of ids. The response is handled
     * identically.
     */
    public static void deleteUserBlack(int user, int blackUser,
                                       final OnResponseListener<BaseResultBean> listener) {
        Observable<BaseResultBean> observable = getHttpServices().deleteUserBlack(user, blackUser);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTaskonNext", "deleteUserBlack: " + result.status + " " + result.message);
                        if (BaseResultBean.getStatusValue(result.status)) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure(result.status, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteUserBlack: " + e);
                        listener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * Wraps server calls for user blocking, profile edits, account cancellation, referee applications,
     * following, and article and club collection in RxJava pipelines that run on the IO scheduler and
     * report back on the Android main thread. Each public method gets an Observable from
     * getHttpServices(), often through a private helper that picks the endpoint by a flag or by
     * whether an image is attached, and then subscribes an Observer that logs the result. Every
     * response is split by BaseResultBean.getStatusValue into OnResponseListener.onSuccess or
     * onFailure, while thrown errors go to onError with a message from analyseException. Club calls
     * that need signing send the current time in milliseconds together with a signature from
     * getSignature over the user, that same time and the token.
     */
    /**
     * Holds no fields; every method is static and each call builds and subscribes its own request, so
     * calls share no state and need no particular order.
     */


    /**
     * 检查用户是否被屏蔽
     *
     * @param user
     * @param targetUser
     * @param onResponseListener
     */
    public static void checkUserBlack(int user, int targetUser, final OnResponseListener<Boolean> onResponseListener) {
        // The request is built and subscribed at once; subscribeOn moves the network work to the
        // IO pool and observeOn delivers every callback below on the main thread, so the listener
        // may update views directly.
        getHttpServices().checkUserBlack(user, targetUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<Boolean>>() {
                    // The Disposable is not kept, so nothing here can cancel the request once it
                    // has started, and the listener is called whenever the response arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<Boolean> resultData) {
                        // Every response is logged under the tag HttpTaskonNext with the method
                        // name, status and message before it is dispatched, the same pattern every
                        // call below follows.
                        MyUtil.DLog("HttpTaskonNext", "checkUserBlack: " + resultData.status + " " + resultData.message);
                        // getStatusValue turns the server status into pass or fail; on pass the
                        // Boolean payload goes to onSuccess, on fail the raw status code and
                        // message go to onFailure, so a check the server rejects arrives as a
                        // failure, not as false.
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "checkUserBlack: " + e);
                        // Transport or parsing errors reach onError rather than onFailure; the
                        // throwable is passed to analyseException as an Exception so it can be
                        // turned into a readable message.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // Nothing happens on completion; all results are delivered from onNext, so an
                    // Observable that completed without emitting would call no listener method at
                    // all.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取用户拉黑名单
     *
     * @param user
     * @param from
     * @param onResponseListener
     */
    public static void getUserBlackList(int user, int from, final OnResponseListener<List<ResultUserBean>> onResponseListener) {
        // user and from go to the server unchanged, and on success the list in data is handed to
        // the listener as it came, with no filtering.
        getHttpServices().getUserBlackList(user, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ResultUserBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<ResultUserBean>> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getUserBlackList: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getUserBlackList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 生成需要/不需要图片的个人资料修改请求
     *
     * @param context
     * @param pullMap
     * @param imgUrl
     * @return
     */
    private static Observable<BaseResultBean<ResultUserBean>> meType(Context context
            , Map pullMap
            , String imgUrl) throws FileNotFoundException {
        // TextUtils.isEmpty is true for both null and empty, so either picks the text-only
        // overload; any other string is treated as a local image path. The image body is built
        // right here, when the Observable is created and before subscription, which is why a
        // missing file surfaces as a FileNotFoundException from this method rather than through
        // onError.
        if (TextUtils.isEmpty(imgUrl)) {
            //don't need image
            return getHttpServices().changeMeData(pullMap);
        } else {
            //need image
            return getHttpServices().changeMeData(pullMap, new ImageVideoUtils().getUImagePostBody(context, imgUrl));
        }
    }

    /**
     * 更改个人资料
     *
     * @param context
     * @param pullMap
     * @param imgUrl
     * @param onResponseListener
     */
    public static void changeMeData(Context context
            , Map pullMap
            , String imgUrl
            , final OnResponseListener<ResultUserBean> onResponseListener) {
        // The try covers only building the request; once subscribe has run, failures travel
        // through the Observer instead.
        try {
            // meType returns one of two changeMeData overloads with the same result type, so one
            // Observer handles a change with or without a new image.
            meType(context, pullMap, imgUrl).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean<ResultUserBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResultBean<ResultUserBean> resultData) {
                            MyUtil.DLog("HttpTaskonNext", "changeMeData: " + resultData.status + " " + resultData.message);
                            if (BaseResultBean.getStatusValue(resultData.status)) {
                                onResponseListener.onSuccess(resultData.data);
                            } else {
                                onResponseListener.onFailure(resultData.status, resultData.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "changeMeData: " + e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            // A missing image file becomes onFailure with status 404 and a fixed message, called
            // synchronously on the caller's thread because no request was sent; callers see it the
            // same way as a server rejection.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }

    /**
     * 注销账号
     *
     * @param user
     * @param verificationCode
     * @param onResponseListener
     */
    public static void cancelAccount(int user, String verificationCode, final OnResponseListener onResponseListener) {
        // The listener is raw-typed, so onSuccess receives the data field with no generic type;
        // callers must cast it themselves.
        getHttpServices().cancelAccount(user, verificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultData) {
                        MyUtil.DLog("HttpTaskonNext", "cancelAccount: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "cancelAccount: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 申请版主的 类型
     *
     * @param context
     * @param user
     * @param realName
     * @param clubName
     * @param tel
     * @param city
     * @param address
     * @param description
     * @param imageUrl
     * @return
     * @throws FileNotFoundException
     */
    private static Observable<BaseResultBean> applyRefereeType(Context context
            , int user
            , String realName
            , String clubName
            , String tel
            , String city
            , String address
            , String description
            , List<Media> imageUrl) throws FileNotFoundException {
        // The image list must not be null, since size() is called on it directly. An empty list
        // picks the overload without images; one or more entries are packed into a request body by
        // getApplyImagePost before any network call, so a missing file throws here.
        if (imageUrl.size() > 0) {
            //need image
            return getHttpServices().applyReferee(user, realName, clubName, tel, city, address, description
                    , new ImageVideoUtils().getApplyImagePost(context, imageUrl));
        } else {
            //don't need image
            return getHttpServices().applyReferee(user, realName, clubName, tel, city, address, description);
        }
    }

    /**
     * 申请版主
     *
     * @param context
     * @param user
     * @param imageoUrls
     * @param realName
     * @param clubName
     * @param tel
     * @param city
     * @param address
     * @param description
     * @param onResponseListener
     */
    public static void applyReferee(Context context
            , int user
            , List<Media> imageoUrls
            , String realName
            , String clubName
            , String tel
            , String city
            , String address
            , String description
            , final OnResponseListener<BaseResultBean> onResponseListener) {
        try {
            // The image list is the third argument of applyReferee but the last of
            // applyRefereeType, so the order changes when it is passed on.
            applyRefereeType(context, user, realName, clubName, tel, city, address, description, imageoUrls)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResultBean resultData) {
                            MyUtil.DLog("HttpTaskonNext", "applyReferee: " + resultData.status + " " + resultData.message);
                            if (BaseResultBean.getStatusValue(resultData.status)) {
                                // Unlike the profile and list calls, success hands over the whole
                                // BaseResultBean rather than its data, so the caller can read
                                // status and message as well.
                                onResponseListener.onSuccess(resultData);
                            } else {
                                onResponseListener.onFailure(resultData.status, resultData.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "applyReferee: " + e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            // As in changeMeData, a missing image becomes onFailure(404, ...) on the calling
            // thread without any request being sent.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }

    /**
     * 获取关注列表
     *
     * @param user
     * @param followType
     * @param from
     * @param onResponseListener
     */
    public static void getSocialList(int user, int followType, int from, final OnResponseListener<List<AttentBean>> onResponseListener) {
        // followType and from are passed straight to getSocialList with no local checks, and the
        // list in data goes to onSuccess unchanged.
        getHttpServices().getSocialList(user, followType, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<AttentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<AttentBean>> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getSocialList: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getSocialList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取关注的 类型
     *
     * @param user
     * @param targetUser
     * @param isAttent
     * @return
     */
    private static Observable<BaseResultBean<AttentBean>> attentType(int user, int targetUser, boolean isAttent) {
        // isAttent is the current state, not the wanted one: true sends cancelAttent and false
        // sends attent, so passing the screen's current flag toggles the relation. For example
        // isAttent true with user 5 and targetUser 9 asks to unfollow 9.
        if (isAttent) {
            return getHttpServices().cancelAttent(user, targetUser);
        } else {
            return getHttpServices().attent(user, targetUser);
        }
    }

    /**
     * 关注/取消关注
     *
     * @param user
     * @param targetUser
     * @param isAttent
     * @param onResponseListener
     */
    public static void attent(int user, int targetUser, boolean isAttent, final OnResponseListener<AttentBean> onResponseListener) {
        // One Observer serves both follow and unfollow because both endpoints answer with
        // BaseResultBean<AttentBean>.
        attentType(user, targetUser, isAttent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<AttentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<AttentBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "attent: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "attent: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 是否已经关注该用户
     *
     * @param user
     * @param targetUser
     * @param onResponseListener
     */
    public static void isAttent(int user, int targetUser, final OnResponseListener<AttentBean> onResponseListener) {
        getHttpServices().isAttent(user, targetUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<AttentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<AttentBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "isAttent: " + resultData.status + " " + resultData.message);
                        // A non-success status is not treated as a failure here: the listener
                        // still gets onSuccess, with a new AttentBean whose followType is
                        // ActivityStartUtil.NO_RELATION, so callers only need to read followType.
                        // This method never calls onFailure.
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            AttentBean bean = new AttentBean();
                            bean.followType = ActivityStartUtil.NO_RELATION;
                            onResponseListener.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "isAttent: " + e);
                        // Thrown errors still go to onError, so the no-relation default applies
                        // only to answers the server actually returned.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***************************** 文章相关   **********************************/
    public static void isCollectArticle(int user, int article, final OnResponseListener<BaseResultBean> onResponseListener) {
        // The collected state is carried in the status rather than in data, so a non-success
        // status arrives at onFailure, and on success the whole bean is passed on.
        getHttpServices().isCollectArticle(user, article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultData) {
                        MyUtil.DLog("HttpTaskonNext", "isCollectArticle: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "isCollectArticle: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 收藏文章的 类型
     *
     * @param user
     * @param article
     * @param isCollect
     * @return
     */
    private static Observable<BaseResultBean> collectArticleType(int user, int article, boolean isCollect) {
        // Same toggle rule as attentType: isCollect true means the article is already collected,
        // so deleteCollectArticle is sent; false sends collectArticle.
        if (isCollect) {
            return getHttpServices().deleteCollectArticle(user, article);
        } else {
            return getHttpServices().collectArticle(user, article);
        }
    }

    /**
     * 收藏/取消收藏文章
     *
     * @param user
     * @param article article_id
     * @param onResponseListener
     */
    public static void collectArticle(int user, int article, boolean isCollect, final OnResponseListener<BaseResultBean> onResponseListener) {
        // isCollect must be the current collected state of the article, since collectArticleType
        // reverses it; the whole bean reaches onSuccess either way.
        collectArticleType(user, article, isCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultData) {
                        MyUtil.DLog("HttpTaskonNext", "collectArticle: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "collectArticle: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*********************** 部落相关   **************************/
    public static void isCollectClub(Context context
            , int user
            , int id_reference
            , final OnResponseListener<BaseResultBean> onResponseListener) {

        // context is not used by this request; only user and id_reference go to isCollectClub, and
        // the result is read from the status as in isCollectArticle.
        getHttpServices().isCollectClub(user, id_reference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean resultData) {
                        MyUtil.DLog("HttpTaskonNext", "isCollectClub: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "isCollectClub: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 收藏部落的 类型
     *
     * @param user
     * @param club
     * @param isCollect
     * @return
     */
    private static Observable<BaseResultBean> collectClubType(int user, int club, boolean isCollect) {
        // isCollect true removes the club from the user's collection and false adds it, mirroring
        // collectArticleType.
        if (isCollect) {
            return getHttpServices().deleteCollectClub(user, club);
        } else {
            return getHttpServices().collectClub(user, club);
        }
    }

    /**
     * 收藏/取消收藏部落
     *
     * @param user
     * @param club club_id
     * @param onResponseListener
     */
    public static void collectClub(int user, int club, boolean isCollect, final OnResponseListener<BaseResultBean> onResponseListener) {
        collectClubType(user, club, isCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultData) {
                        MyUtil.DLog("HttpTaskonNext", "collectClub: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "collectClub: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***************************** 部落相关   **********************************/
    /**
     * 获取部落的 类型
     *
     * @param type
     * @param pullMap
     * @return
     */
    private static Observable<BaseResultBean<List<ClubBean>>> getClubType(int type, Map<String, Object> pullMap) {
        // Comparing with intValue() avoids Integer reference equality. For the collection type
        // only user and from are read from pullMap and must be Integer values, or the cast throws
        // before any request; every other type sends the whole map to getClubList.
        if (type == ValueBean.COLLECTION_CLUB.intValue()) {
            return getHttpServices().getCollectClubList((Integer) pullMap.get("user"), (Integer) pullMap.get("from"));
        } else {
            return getHttpServices().getClubList(pullMap);
        }
    }

    /**
     * 获取部落列表
     *
     * @param type
     * @param pullMap
     * @param onResponseListener
     */
    public static void getClubList(int type, Map<String, Object> pullMap, final OnResponseListener<List<ClubBean>> onResponseListener) {
        // An exception from a bad pullMap cast is thrown by getClubType itself, so it reaches the
        // caller of getClubList directly and never passes through onError.
        getClubType(type, pullMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ClubBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<ClubBean>> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getClubList: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            // The list in data is handed over for both kinds of club list, since
                            // both endpoints return BaseResultBean<List<ClubBean>>.
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取部落基本信息及收藏状态
     *
     * @param user
     * @param clubId
     * @param onResponseListener
     */
    public static void getBaseClubDetail(int user, int clubId, final OnResponseListener<ClubBean> onResponseListener) {
        // Two requests run at the same time on the IO pool and zip pairs their first results, so
        // the listener fires only after both have answered; if either one errors, onError receives
        // that error and the other result is dropped. When user is 0 the collection check is not
        // sent and emptyRequest wraps a new BaseResultBean<Boolean> in its place.
        Observable.zip(getHttpServices().getBaseClubDetail(clubId).subscribeOn(Schedulers.io()),
                user == 0 ? emptyRequest(new BaseResultBean<Boolean>())
                        : getHttpServices().isCollectClub(user, clubId).subscribeOn(Schedulers.io()),
                new BiFunction<BaseResultBean<ClubBean>, BaseResultBean, BaseResultBean<ClubBean>>() {
                    @Override
                    public BaseResultBean<ClubBean> apply(BaseResultBean<ClubBean> clubDetail, BaseResultBean o) throws Exception {
                        // isCollect is set only when the detail call passed; a failed detail bean
                        // goes through unchanged so onNext reports its status and message. A
                        // failed collect check, including the user 0 bean whenever its status does
                        // not pass getStatusValue, only sets isCollect to false and does not fail
                        // the whole call.
                        if (BaseResultBean.getStatusValue(clubDetail.status)) {
                            if (BaseResultBean.getStatusValue(o.status)) {
                                clubDetail.data.isCollect = true;
                            } else {
                                clubDetail.data.isCollect = false;
                            }
                        }
                        return clubDetail;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ClubBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<ClubBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getBaseClubDetail: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            // Only the ClubBean in data reaches the listener, with isCollect
                            // already filled in by the zip function above.
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getBaseClubDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 获取部落内容
     *
     * @param user
     * @param token
     * @param clubId
     * @param onResponseListener
     */
    public static void getClubDetail(int user, String token, int clubId, final OnResponseListener<ClubBean> onResponseListener) {
        // The clock is read once and the same value feeds both the time parameter and the
        // signature, so the two always match; reading it twice could give two different
        // milliseconds. The signature is trimmed before it is sent.
        long time = System.currentTimeMillis();
        getHttpServices().getClubDetail(time + "", getSignature(user, time, token).trim(), user, clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ClubBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<ClubBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getClubDetail: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 同意部落规则
     *
     * @param user
     * @param token
     * @param clubId
     * @param onResponseListener
     */
    public static void agreeClubRule(int user, String token, int clubId, final OnResponseListener onResponseListener) {
        long time = System.currentTimeMillis();
        // The same millisecond value is also formatted as yyyy-MM-dd HH:mm:ss through
        // MyUtil.getDate and sent as the agreement time, so timestamp, signature and date all
        // describe one moment.
        getHttpServices().agreeClubRule(time + "", getSignature(user, time, token).trim(), user, clubId, MyUtil.getDate(time, "yyyy-MM-dd HH:mm:ss"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultData) {
                        MyUtil.DLog("HttpTaskonNext", "agreeClubRule: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            // The listener is raw-typed and gets the whole bean, not its data, so
                            // callers cast it themselves.
                            onResponseListener.onSuccess(resultData);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "agreeClubRule: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 生成需要/不需要图片的部落资料修改请求
     *
     * @param context
     * @param token
     * @param user
     * @param clubId
     * @param pullMap
     * @param imgUrl
     * @return
     */
    private static Observable<BaseResultBean> clubType(Context context
            , String token
            , int user
            , int clubId
            , Map pullMap
            , String imgUrl) throws FileNotFoundException {
        // time is captured once before the branch, so whichever overload is chosen, the timestamp
        // string and the signature come from the same value.
        long time = System.currentTimeMillis();
        // Null or empty imgUrl sends only the map; otherwise getCImagePostBody builds the image
        // part while this method runs, and a missing file throws FileNotFoundException to the
        // caller before anything is sent.
        if (TextUtils.isEmpty(imgUrl)) {
            //don't need image
            return getHttpServices().changeClubData(time + "", getSignature(user, time, token).trim(), user, clubId, pullMap);
        } else {
            //need image
            return getHttpServices().changeClubData(time + ""
                    , getSignature(user, time, token).trim()
                    , user, clubId
                    , pullMap, new ImageVideoUtils().getCImagePostBody(context, imgUrl));
        }
    }


    //-----------------------------------------------------------------------------
    // Callback Interfaces
    //-----------------------------------------------------------------------------



    /*
     * Wraps server calls in RxJava chains that send the request on the io scheduler, deliver the
     * result on the Android main thread, and report back through a three-way callback. Each method
     * gets an Observable from getHttpServices() (or from clubType for club edits) and subscribes an
     * anonymous Observer. That Observer logs the status and message, then calls onSuccess when
     * BaseResultBean.getStatusValue accepts the status, or onFailure with the server's status and
     * message when it does not. If the stream itself errors, it calls onError with text from
     * analyseException. Calls that change coupons or money also send the current millisecond time as a
     * string, plus a trimmed signature built from the user, that same time and the token. The methods
     * share no state, so each call stands alone and returns before its result arrives.
     */
    /**
     * Holds only static methods and no fields. Callers never create an instance, and every call builds
     * and subscribes its own chain.
     */



    /**
     * 修改俱乐部信息
     * @param token :token
     * @param user
     * @param club
     */
    public static void changeClubData(Context context,String token, int user, int club, Map body, String path,
                                      final OnResponseListener<BaseResultBean> onResponseListener){
        // The try is needed because clubType can throw FileNotFoundException while the request is
        // being built. In that case nothing is subscribed, and the listener gets onFailure instead
        // of onError.
        try {
            // Unlike the other methods, this one gets its Observable from clubType rather than
            // directly from getHttpServices(). It also passes the Context and a path along with
            // the token, user, club and body map.
            clubType(context,token,user,club,body,path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean>() {

                        // The Disposable is not stored, so nothing in this class cancels a request
                        // once it has been subscribed. The same holds for every Observer below.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean data) {
                            // The log label reads changeMeData, so search for that text, not
                            // changeClubData, when tracing this call in logs.
                            MyUtil.DLog("HttpTaskonNext","changeMeData: "+data.status+" "+data.message);
                            // Success is decided only by getStatusValue on the status field. For
                            // any status it rejects, the raw status number and message go to
                            // onFailure unchanged.
                            if(BaseResultBean.getStatusValue(data.status)){
                                // The whole response bean is handed over, not its data field, so
                                // the caller reads status, message and data itself.
                                onResponseListener.onSuccess(data);
                            }else{
                                onResponseListener.onFailure(data.status,data.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext","changeMeData: "+e);
                            // The throwable is cast to Exception before it is passed to
                            // analyseException. The listener receives the original throwable
                            // together with the derived text.
                            onResponseListener.onError(e,analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            // 404 is a local code chosen here, not a server status. It is paired with a fixed
            // message saying the image was not found, so callers see this case as an ordinary
            // failure.
            onResponseListener.onFailure(404,"图片未找到");
        }
    }

    /** 获取俱乐部裁判 */
    public static void getClubRefereeList(int club,final OnResponseListener<List<ResultUserBean>> onResponseListener){
        // An unsigned query that takes only the club id; no timestamp or signature is sent.
        getHttpServices().getClubRefereeList(club)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ResultUserBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ResultUserBean>> data){
                        MyUtil.DLog("HttpTaskonNext","getClubRefereeList: "+data.status+" "+data.message);
                        // Same status gate as every other method: an accepted status unwraps data,
                        // and anything else reports status and message.
                        if(BaseResultBean.getStatusValue(data.status)){
                            // Only the list inside data is passed on. If the server returns no
                            // list, whatever data holds is what the listener receives.
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getClubRefereeList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 获取硬币套餐列表 */
    public static void getMeCoinList(final OnResponseListener<List<RechargeBean>> onResponseListener){
        // The flatMap below sits before observeOn, so the selection flags are set on the io thread
        // before the list ever reaches the main thread.
        getHttpServices().getMeCoinList()
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<RechargeBean>>, ObservableSource<BaseResultBean<List<RechargeBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<RechargeBean>>> apply(BaseResultBean<List<RechargeBean>> listBean) throws Exception {
                        // Flags are touched only when the status is accepted. A rejected response
                        // passes through untouched, and onNext then reports it through onFailure.
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            // Marks the first package as selected and clears every other one. For
                            // example, three packages come out as isCheck true, false, false. An
                            // empty list skips the loop, so nothing is preselected.
                            for(int i=0;i<listBean.data.size();i++) {
                                RechargeBean bean = listBean.data.get(i);
                                if (i == 0) {
                                    // Any isCheck value sent by the server is overwritten here, so
                                    // the first entry is always the one preselected on screen.
                                    bean.isCheck = true;
                                } else {
                                    bean.isCheck = false;
                                }
                                // Writes the bean back into the same index; the list keeps its
                                // size and order.
                                listBean.data.set(i, bean);
                            }
                        }
                        // Observable.just emits the same, now modified, bean as a single item. The
                        // flatMap therefore acts like a map, and onNext still runs exactly once
                        // per response.
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<RechargeBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<RechargeBean>> data){
                        // From here on the handling matches the other list requests; only the
                        // isCheck flags differ from the raw server data.
                        MyUtil.DLog("HttpTaskonNext","getMeCoinList: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getMeCoinList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 购币 */
    public static void rechargeCoin(int coinPackage, int user, int toUser,int count, int payment, final OnResponseListener<OrderBean> onResponseListener){
        // The five integers are passed to the service in this exact order: coinPackage, user,
        // toUser, count, payment. Swapping two ints at a call site still compiles, so keep the
        // order intact when changing either side.
        getHttpServices().rechargeCoin(coinPackage,user,toUser,count,payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<OrderBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<OrderBean> data){
                        MyUtil.DLog("HttpTaskonNext","rechargeCoin: "+data.status+" "+data.message);
                        // On success the caller gets the OrderBean from data. The caller needs
                        // that bean to go on with the purchase.
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","rechargeCoin: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 获取硬币历史记录 */
    public static void getMeCoinHistoryList(int user,int from, final OnResponseListener<List<OrderBean>> onResponseListener){
        // user and from are forwarded as given; this method adds no other parameters.
        getHttpServices().getMeCoinHistoryList(user,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<OrderBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<OrderBean>> data){
                        MyUtil.DLog("HttpTaskonNext","getMeCoinHistoryList: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getMeCoinHistoryList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 获取轮播图 */
    public static void getRotation(int type,int from, final OnResponseListener<List<RotationBean>> onResponseListener){
        // type and from are forwarded unchanged, and the result is unwrapped into a list of
        // RotationBean.
        getHttpServices().getRotation(type,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<RotationBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<RotationBean>> data){
                        MyUtil.DLog("HttpTaskonNext","getRotation: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getRotation: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取可用优惠券
     * @param user
     * @param from
     * @param onResponseListener
     */
    public static void getUserCouponList(int user,int from,int type, final OnResponseListener<List<CouponBean>> onResponseListener){
        // The query is built as a map, so only the keys actually put here are sent.
        Map<String,Object> map = new HashMap<>();
        map.put("user",user);
        map.put("from",from);
        // A type of 0 leaves the key out entirely. For example, type 2 sends user, from, type=2
        // and status=1, while type 0 sends only user, from and status=1.
        if(type != 0)
            map.put("type",type);
        // status is always 1 for this request, so callers cannot use this method to ask for
        // coupons in any other status.
        map.put("status",1);
        getHttpServices().getUserCouponList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CouponBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<CouponBean>> data){
                        MyUtil.DLog("HttpTaskonNext","getUserCouponList: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getUserCouponList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like getUserCouponList, but is keyed by club instead of user and sends no fixed status
     * value.
     */
    public static void getRefereeCouponList(int club,int from,int type, final OnResponseListener<List<CouponBean>> onResponseListener){
        Map<String,Object> map = new HashMap<>();
        map.put("club",club);
        map.put("from",from);
        // The same rule applies as above: type 0 omits the key, and any other value is sent as
        // type.
        if(type != 0)
            map.put("type",type);
        getHttpServices().getRefereeCouponList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CouponBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<CouponBean>> data){
                        MyUtil.DLog("HttpTaskonNext","getRefereeCouponList: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getRefereeCouponList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取可用模型优惠券
     * @param club
     * @param from
     * @param onResponseListener
     */
    public static void getCouponModelList(int club,int from, final OnResponseListener<List<ModelBean>> onResponseListener){
        // club and from are passed as separate arguments rather than as a map, and the result is
        // unwrapped into a list of ModelBean.
        getHttpServices().getCouponModelList(club,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ModelBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ModelBean>> data){
                        MyUtil.DLog("HttpTaskonNext","getCouponModelList: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getCouponModelList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取符合条件的优惠券
     * @param event
     * @param user
     * @param from
     * @param type
     * @param onResponseListener
     */
    public static void getUsableCouponList(int event,int user,int from,int type,
                                           final OnResponseListener<List<CouponBean>> onResponseListener){
        // Adds event to the keys used by the user coupon query, and sends no fixed status.
        Map<String,Object> map = new HashMap<>();
        map.put("event",event);
        map.put("user",user);
        map.put("from",from);
        // type 0 is again left out of the map; any other value is sent.
        if(type != 0)
            map.put("type",type);
        getHttpServices().getUsableCouponList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CouponBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<CouponBean>> data){
                        MyUtil.DLog("HttpTaskonNext","getUsableCouponList: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getUsableCouponList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 创建优惠券
     * @param token
     * @param club
     * @param user
     * @param kind
     * @param name
     * @param title
     * @param discount
     * @param rule
     * @param dates
     * @param onResponseListener
     */
    public static void postCouponModel(int club,int user, String token,
                                       int kind,String name, String title, String rule, int discount, int dates,
                                       final OnResponseListener<String> onResponseListener){
        // Raw Map, filled with mixed Integer and String values. The parameter kind is sent under
        // the key type, and rule under the key rules.
        Map map = new HashMap<>();
        map.put("club",club);
        map.put("user",user);
        map.put("type",kind);
        map.put("name",name);
        map.put("title",title);
        map.put("rules",rule);
        map.put("discount",discount);
        map.put("dates",dates);
        // The time is read once and used both as the timestamp argument and inside the signature,
        // so the two values always match.
        long TimeStamp = System.currentTimeMillis();
        // The timestamp goes out as a decimal string, and the signature is trimmed of surrounding
        // whitespace before it is sent.
        getHttpServices().postCouponModel(TimeStamp+"",
                getSignature(user,TimeStamp,token).trim(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean data){
                        MyUtil.DLog("HttpTaskonNext","postCouponModel: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            // On success this method passes data.message as the String result, not
                            // the bean or its data.
                            onResponseListener.onSuccess(data.message);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","postCouponModel: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除模型
     */
    public static void deleteCouponModel(int couponModel,String token,int user,
                                         final OnResponseListener<BaseResultBean> onResponseListener){
        // Signed delete. The user id goes both into the signature and into the request alongside
        // the couponModel id.
        long TimeStamp = System.currentTimeMillis();
        getHttpServices().deleteCouponModel(TimeStamp+"",
                getSignature(user,TimeStamp,token).trim(),user,couponModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean data){
                        MyUtil.DLog("HttpTaskonNext","deleteCouponModel: "+data.status+" "+data.message);
                        // On success the whole bean is returned, so the caller can read the
                        // message if it wants one.
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","deleteCouponModel: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发放优惠券
     */
    public static void addCoupon(int club,int user,int toUser, String token, int kind,
                                    String name,String rule, int discount, String time,int days,String code,
                                    final OnResponseListener<BaseResultBean> onResponseListener){
        // The timestamp is taken before the map is built; it is used only for the signature and
        // the timestamp argument, never stored in the map.
        long TimeStamp = System.currentTimeMillis();
        Map map = new HashMap<>();
        map.put("club",club);
        map.put("user",user);
        map.put("toUser",toUser);
        map.put("type",kind);
        // The name parameter is sent under the key title. This request has no separate name key.
        map.put("title",name);
        map.put("rules",rule);
        map.put("discount",discount);
        // effectiveTime is the caller's time string as given, and it is also the starting point
        // for expiryTime.
        map.put("effectiveTime",time);
        // expiryTime is computed from the same time string and the number of days by
        // MyUtil.getCouponEndTime, so the caller supplies only a start and a length.
        map.put("expiryTime",MyUtil.getCouponEndTime(time,days));
        // code is placed in the map as given; it is not used in the signature.
        map.put("code",code);
        getHttpServices().addCoupon(TimeStamp+"",
                getSignature(user,TimeStamp,token).trim(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean data){
                        MyUtil.DLog("HttpTaskonNext","addCoupon: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","addCoupon: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unsigned request that forwards user, no and code in that order and returns the whole bean.
     */
    public static void getTicket(int user, String no,String code, final OnResponseListener<BaseResultBean> onResponseListener){
        getHttpServices().getTicket(user,no,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean data){
                        MyUtil.DLog("HttpTaskonNext","getTicket: "+data.status+" "+data.message);
                        // As elsewhere, a rejected status goes to onFailure with the server's own
                        // message so the caller can show it.
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getTicket: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 签到 */
    public static void checkIn(int user, final OnResponseListener<BaseResultBean> onResponseListener){
        // Sends only the user id, with no signature, and returns the whole bean on success.
        getHttpServices().checkIn(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean data){
                        MyUtil.DLog("HttpTaskonNext","checkIn: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","checkIn: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 获取积分记录 */
    public static void getHistoryScoreList(int user,int from, final OnResponseListener<List<ScoreBean>> onResponseListener){
        // Same unwrapping as the other list calls; the listener gets the list of ScoreBean from
        // data.
        getHttpServices().getHistoryScoreList(user,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ScoreBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ScoreBean>> data){
                        MyUtil.DLog("HttpTaskonNext","getHistoryScoreList: "+data.status+" "+data.message);
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data.data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","getHistoryScoreList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 申请提现 */
    public static void applyWithdraw(int club, int user, String token,String rmb,final OnResponseListener<BaseResultBean> onResponseListener){
        // The timestamp is taken once here so that the timestamp argument and the signature agree.
        long TimeStamp = System.currentTimeMillis();
        // The amount is passed as a String named rmb, without any numeric parsing here. The
        // service receives club, rmb, user, an order that differs from this method's parameter
        // order.
        getHttpServices().applyWithdraw(TimeStamp+"", getSignature(user,TimeStamp,token).trim(),club,rmb,user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean data){
                        MyUtil.DLog("HttpTaskonNext","applyWithdraw: "+data.status+" "+data.message);
                        // A withdrawal that the server rejects shows up only through onFailure
                        // with its status and message; nothing is retried.
                        if(BaseResultBean.getStatusValue(data.status)){
                            onResponseListener.onSuccess(data);
                        }else{
                            onResponseListener.onFailure(data.status,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext","applyWithdraw: "+e);
                        // Network or parsing errors reach onError, so the caller can tell them
                        // apart from a rejected withdrawal.
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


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
    /**
     * All members are static and hold no mutable state besides HTTP_URL, so callers never create an
     * instance; each call fires and forgets its request.
     */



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
                                if (myRankBeanBaseResultBean.data == null) myRankBeanBaseResultBean.data = new MyRankBean();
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

    /*
     * Wraps each backend call in a static method that builds the request arguments, runs the call on
     * the RxJava io scheduler and delivers its result on the Android main thread. Every response
     * arrives as a BaseResultBean carrying status, message and data. BaseResultBean.getStatusValue
     * decides whether it goes to the caller's OnResponseListener.onSuccess, usually with only the data
     * part, or to onFailure with the raw status and message. A stream that ends in an exception goes
     * to onError along with the text that analyseException builds. Two methods reshape data before
     * delivery: getFightResultV2 splits members into two teams, and getTeamPage zips a page request
     * with a member-list request.
     */
    /**
     * Holds no state, and every method is static and independent, so calls may be made in any order.
     * Each method returns at once. Its listener fires later on the main thread, except on the local
     * image-error path, which calls back synchronously. The Disposable handed to onSubscribe is never
     * kept, so a started call cannot be cancelled through this class.
     */


    //返回成功加错误信息

    /**
     * Passes user, status, from and player unchanged as the request arguments and delivers the
     * fight list.
     */
    public static void getUserFightList(int user, int status, int from, boolean player, final OnResponseListener<List<FightBean>> onResponseListener) {
        Observable<BaseResultBean<List<FightBean>>> observable = getHttpServices().getUserFightList(user, status, from, player);
        // subscribeOn moves the network call onto the io pool, and observeOn switches delivery to
        // the main thread, so listener code may touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<List<FightBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean<List<FightBean>> resultData) {
                MyUtil.DLog("HttpTaskonNext", "getLastFightFastV2: " + resultData.status + " " + resultData.message);
                // This status check is shared by every method. A passing status sends only
                // resultData.data to onSuccess; anything else sends status and message to
                // onFailure without the data.
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData.data);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getLastFightFastV2: " + e);
                // The throwable is cast to Exception only to build the message; the original
                // throwable is passed on as well.
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows the same request pattern as getUserFightList, but sends the two ids as separate
     * arguments and delivers a single FightBean.
     */
    public static void getFightWithUser(int fighttype, int user, final OnResponseListener<FightBean> onResponseListener) {
        getHttpServices().getFightWithUser(fighttype, user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<FightBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean<FightBean> resultData) {
                MyUtil.DLog("HttpTaskonNext", "getFightV2: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData.data);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getFightV2: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the request as a map so an optional key can be left out; club and fightTypeId are
     * always sent.
     */
    public static void getTranFightWithUser(int club, int fighttype, int user, final OnResponseListener<FightBean> onResponseListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("club", club);
        map.put("fightTypeId", fighttype);
        // A user of 0 counts as absent, so the key is left out rather than sent as 0. For example,
        // club 5, fighttype 2, user 0 sends {club=5, fightTypeId=2}.
        if (user != 0)
            map.put("user", user);
        getHttpServices().getTranFightWithUser(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<FightBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean<FightBean> resultData) {
                MyUtil.DLog("HttpTaskonNext", "getTranFightWithUser: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData.data);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getTranFightWithUser: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the member results of one fight and regroups them into a map keyed by the two team
     * labels before delivery.
     */
    public static void getFightResultV2(int fightid, final OnResponseListener<Map<String, List<FightMemberBean>>> onResponseListener) {
        // Because flatMap comes after observeOn, the regrouping below runs on the main thread. It
        // runs for every response, failing ones included, before the status check in onNext.
        getHttpServices().getFightResultV2(fightid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                flatMap(new Function<BaseResultBean<List<FightMemberBean>>, ObservableSource<BaseResultBean<Map<String, List<FightMemberBean>>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<Map<String, List<FightMemberBean>>>> apply(BaseResultBean<List<FightMemberBean>> listBaseResultBean) throws Exception {
                        BaseResultBean<Map<String, List<FightMemberBean>>> resultBean = new BaseResultBean<Map<String, List<FightMemberBean>>>();
                        // Status and message are copied so onNext can still apply the usual status
                        // check to the regrouped result.
                        resultBean.status = listBaseResultBean.status;
                        resultBean.message = listBaseResultBean.message;
                        List<FightMemberBean> rangerList = new ArrayList<>();
                        List<FightMemberBean> zhanjingList = new ArrayList<>();
                        // Each member goes to the first rule that matches. A team field equal to
                        // "红队" or "蓝队" wins. Otherwise MyUtil.groupByBlueTooth on its bleName
                        // decides, and a member matching neither goes to the "红队" list. For
                        // example, a member whose team is neither label, but whose bleName makes
                        // groupByBlueTooth return "蓝队", lands in the "蓝队" list.
                        for (int i = 0; i < listBaseResultBean.data.size(); i++) {
                            FightMemberBean fightMemberBean = listBaseResultBean.data.get(i);
                            if (fightMemberBean.team.equals("红队"))
                                rangerList.add(listBaseResultBean.data.get(i));
                            else if (fightMemberBean.team.equals("蓝队"))
                                zhanjingList.add(listBaseResultBean.data.get(i));
                            else if (MyUtil.groupByBlueTooth(fightMemberBean.bleName).equals("红队"))
                                rangerList.add(listBaseResultBean.data.get(i));
                            else if (MyUtil.groupByBlueTooth(fightMemberBean.bleName).equals("蓝队"))
                                zhanjingList.add(listBaseResultBean.data.get(i));
                            else rangerList.add(listBaseResultBean.data.get(i));
                        }
                        // Both keys are always present, even when a list is empty, and order
                        // inside each list follows the server's order.
                        Map<String, List<FightMemberBean>> map = new HashMap<>();
                        map.put("红队", rangerList);
                        map.put("蓝队", zhanjingList);
                        resultBean.data = map;
                        // Observable.just wraps the single rebuilt result, so flatMap emits
                        // exactly one item per response.
                        return Observable.just(resultBean);
                    }
                })
                .subscribe(new Observer<BaseResultBean<Map<String, List<FightMemberBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<Map<String, List<FightMemberBean>>> resultData) {
                        // The check reads the copied status, so a failing server status still
                        // reaches onFailure, only after the regrouping has run.
                        MyUtil.DLog("HttpTaskonNext", "getFightMemberList: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status))
                            onResponseListener.onSuccess(resultData.data);
                        else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getFightMemberList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one user's result within a fight and delivers that single member record.
     */
    public static void getFightResultWithUserV2(int fightid, int user, final OnResponseListener<FightMemberBean> onResponseListener) {
        getHttpServices().getFightResultWithUserV2(fightid, user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<FightMemberBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<FightMemberBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getFightResultWithUserV2: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess((resultData.data));
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getFightResultWithUserV2: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls the same service method as getFightResultV2 but skips the team split, delivering the
     * members as one list in server order.
     */
    public static void getFightResultType1V2(int fightid, final OnResponseListener<List<FightMemberBean>> onResponseListener) {
        getHttpServices().getFightResultV2(fightid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<FightMemberBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<FightMemberBean>> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getFightResultType1V2: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getFightResultType1V2: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the message counts for one user and hands the MsgCountBean to the listener
     * unchanged.
     */
    public static void getMsgCount(final int user, final OnResponseListener<MsgCountBean> onResponseListener) {
        Observable<BaseResultBean<MsgCountBean>> observable = getHttpServices().getMsgCount(user);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<MsgCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<MsgCountBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getMsgCount: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getMsgCount: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears message counts for the given categories by sending each type name as a map key set to
     * true.
     */
    public static void deleteMsgCount(final int user, String[] type, final OnResponseListener<DeleteMsgCountBean> onResponseListener) {
        Map<String, Object> map = new HashMap<>();
        // For example, type {"a","b"} sends {a=true, b=true}. A repeated name collapses to one
        // key, and an empty array sends an empty map. A null array throws NullPointerException
        // here on the calling thread, before any request.
        for (int i = 0; i < type.length; i++) {
            map.put(type[i], true);
        }
        Observable<BaseResultBean<DeleteMsgCountBean>> observable = getHttpServices().deleteMsgCount(user, map);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<DeleteMsgCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<DeleteMsgCountBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "deleteMsgCount: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteMsgCount: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates a team with a logo image. The image request body is an argument, so it is built on
     * the calling thread before subscribeOn has any effect.
     */
    public static void createTeam(Context mContext, int userid, String groupName, String city,
                                  String info, String teamLogoUrl, final OnResponseListener<TeamPageBean> onResponseListener) {
        try {
            // getTImagePostBody is an instance method, so a new ImageVideoUtils is created for
            // each call.
            getHttpServices().createTeam(userid, groupName, city, info, new ImageVideoUtils().getTImagePostBody(mContext, teamLogoUrl)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<TeamPageBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResultBean<TeamPageBean> resultData) {
                    MyUtil.DLog("HttpTaskonNext", "createTeam: " + resultData.status + " " + resultData.message);
                    if (BaseResultBean.getStatusValue(resultData.status)) {
                        onResponseListener.onSuccess(resultData.data);
                    } else {
                        onResponseListener.onFailure(resultData.status, resultData.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MyUtil.DLog("HttpTaskonNext", "createTeam: " + e);
                    onResponseListener.onError(e, analyseException((Exception) e));
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (FileNotFoundException e) {
            // Reached when getTImagePostBody cannot open the logo file. No request is sent, and
            // onFailure runs synchronously on the caller's thread with a local 404 rather than a
            // server status.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }

    /**
     * Builds a join request map with team and user. The listener gets the whole BaseResultBean
     * rather than a typed data part.
     */
    public static void applyJoinTeam(int team, int user, String text, final OnResponseListener<BaseResultBean> onResponseListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("team", team);
        map.put("user", user);
        // TextUtils.isEmpty is true for both null and "", so the text key is sent only when there
        // is an actual message.
        if (!TextUtils.isEmpty(text))
            map.put("text", text);
        getHttpServices().applyJoinTeam(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean resultData) {
                MyUtil.DLog("HttpTaskonNext", "applyJoinTeam: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "applyJoinTeam: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the team, the inviting user and the array of invited ids in one request; the listener
     * receives the whole BaseResultBean.
     */
    public static void inviteJoinTeam(int teamid, int user, int[] userids, final OnResponseListener<BaseResultBean> onResponseListener) {
        getHttpServices().inviteJoinTeam(teamid, user, userids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean resultData) {
                MyUtil.DLog("HttpTaskonNext", "applyJoinTeam: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "applyJoinTeam: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a team page and its member list in parallel and merges them into one TeamPageBean.
     */
    public static void getTeamPage(int team, int user, final OnResponseListener<TeamPageBean> onResponseListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("team", team);
        // As in getTranFightWithUser, a user of 0 leaves the key out of the map.
        if (user != 0)
            map.put("user", user);

        //两个接口zip为一个
        Observable<BaseResultBean<TeamPageBean>> observable = getHttpServices().getTeamPage(map).subscribeOn(Schedulers.io());
        // Each source has its own subscribeOn, so both requests run on io threads at the same time
        // rather than one after the other.
        Observable<BaseResultBean<List<TeamMemberBean>>> observable2 = getHttpServices().getTeamMemberList(team, 0).subscribeOn(Schedulers.io());
        // zip waits for one response from each request and pairs them. If either stream fails, the
        // whole call ends in onError and the other result is discarded.
        Observable.zip(observable, observable2, new BiFunction<BaseResultBean<TeamPageBean>, BaseResultBean<List<TeamMemberBean>>
                , BaseResultBean<TeamPageBean>>() {
            @Override
            public BaseResultBean<TeamPageBean> apply(BaseResultBean<TeamPageBean> resultData, BaseResultBean<List<TeamMemberBean>> listBaseResultBean) throws Exception {
                // The member list is attached only when both statuses pass. If the page succeeds
                // but the member-list status fails, the page is still delivered through onSuccess
                // without the list from this call. If the page fails, its own status and message
                // reach onFailure.
                if (BaseResultBean.getStatusValue(resultData.status) && BaseResultBean.getStatusValue(listBaseResultBean.status)) {
                    resultData.data.teamMemberList = listBaseResultBean.data;
                }
                // The page response is returned as the combined result, so its status alone
                // decides the branch in onNext.
                return resultData;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<TeamPageBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean<TeamPageBean> resultData) {
                MyUtil.DLog("HttpTaskonNext", "getTeamPage: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData.data);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getTeamPage: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the members of a team directly, passing face unchanged. getTeamPage uses this same
     * service call with face 0.
     */
    public static void getTeamMemberList(int team, int face, final OnResponseListener<List<TeamMemberBean>> onResponseListener) {
        getHttpServices().getTeamMemberList(team, face).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<TeamMemberBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<TeamMemberBean>> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMemberList: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMemberList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Searches teams by keyword, passing keyword and face unchanged, and delivers the list of
     * matching pages.
     */
    public static void searchTeamList(String keyword, int face, final OnResponseListener<List<TeamPageBean>> onResponseListener) {
        getHttpServices().searchTeamList(keyword, face).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<TeamPageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<TeamPageBean>> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMemberList: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMemberList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Chooses the service overload. With a null or empty url, only the field map is sent.
     * Otherwise the image is turned into a request body and sent with the map, which can throw
     * FileNotFoundException before any request exists.
     */
    private static Observable<BaseResultBean> modifyTeamType(Context mContext, int teamid, Map map, String url) throws FileNotFoundException {
        if (TextUtils.isEmpty(url))
            return getHttpServices().modifyTeam(teamid, map);
        else
            return getHttpServices().modifyTeam(teamid, map, new ImageVideoUtils().getTImagePostBody(mContext, url));
    }

    /**
     * Updates the team fields in map and, when url is not empty, the team image; map is handed to
     * the service as given.
     */
    public static void modifyTeam(Context mContext, int teamid, Map map, String url, final OnResponseListener<BaseResultBean> onResponseListener) {
        try {
            // The image body is built inside modifyTeamType before subscribe, so its
            // FileNotFoundException escapes synchronously; this is why the whole chain sits inside
            // the try.
            modifyTeamType(mContext, teamid, map, url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean resultData) {
                            MyUtil.DLog("HttpTaskonNext", "modifyTeam: " + resultData.status + " " + resultData.message);
                            if (BaseResultBean.getStatusValue(resultData.status)) {
                                onResponseListener.onSuccess(resultData);
                            } else {
                                onResponseListener.onFailure(resultData.status, resultData.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "modifyTeam: " + e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            // Follows the same local 404 path as createTeam: no request is made, and the callback
            // runs on the caller's thread.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }

    /**
     * Sets one member's nickname within a team and delivers the whole BaseResultBean on success.
     */
    public static void modifyMemberNickname(int team, int user, String nickname, final OnResponseListener<BaseResultBean> onResponseListener) {
        getHttpServices().modifyMemberNickname(team, user, nickname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean resultData) {
                        MyUtil.DLog("HttpTaskonNext", "modifyMemberNickname: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "modifyMemberNickname: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*
     * Each backend request is wrapped in a static method that starts the call, waits for it off the
     * main thread and reports back through one three-way listener. Every RxJava-based method follows
     * the same path. getHttpServices() supplies the Observable, subscribeOn moves the network work to
     * the IO scheduler, observeOn brings the result back to the Android main thread, and an anonymous
     * Observer sorts the single response into accepted result, refused status or thrown error. Signed
     * requests read the clock once and pass that timestamp both as a string and into getSignature,
     * together with the user and token. The WeChat lookup uses a plain Retrofit Call with a callback
     * instead, and the mobile login check first encrypts the number with encryptByKey.
     */
    /**
     * Holds no fields and no instance state, so the static entry points share nothing and may be
     * called in any order. Each takes its listener last, and that listener must be non-null because
     * the observers call it without a check.
     */




    //退出战队
    public static void exitTeam(int team, int user, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Unsigned request: only the team and user ids are sent. subscribeOn(Schedulers.io()) runs
        // the network call on the IO pool, and observeOn(mainThread) delivers every observer
        // callback on the Android main thread, so listeners may touch views directly.
        getHttpServices().exitTeam(team, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    // The Disposable is dropped here and in every method below. The request
                    // therefore cannot be cancelled from here, and the listener stays referenced
                    // until the request ends.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        // Logs the status and message before branching, so every response appears
                        // in the debug log whether or not it was accepted.
                        MyUtil.DLog("HttpTaskonNext", "exitTeam: " + bean.status + " " + bean.message);
                        // A working HTTP call is not enough: getStatusValue turns the numeric
                        // status into the success decision. A reply whose status it refuses goes
                        // to onFailure even though it arrived normally.
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            // A refused status passes the server's status and message straight
                            // through, and the listener decides how to present them.
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for exceptions raised by the request or by converting its body.
                        // A non-2xx HTTP reply also lands here, because Retrofit's RxJava adapter
                        // reports it as an HttpException. A refused status in a normal body never
                        // comes here.
                        MyUtil.DLog("HttpTaskonNext", "exitTeam: " + e);
                        // The throwable is passed as is for callers that need the cause, alongside
                        // the text that analyseException builds from it.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // Left empty because the single onNext has already reported the outcome, and
                    // Retrofit's observable completes right after emitting it.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //解散战队
    public static void dismissTeam(int team, int user, String token, final OnResponseListener<BaseResultBean> onResponseListener) {
        // The clock is read once and the value is used for both the string argument and the
        // signature, so the two always match. Reading it twice could let them differ by a
        // millisecond between calls.
        long timeStamp = System.currentTimeMillis();
        // timeStamp + "" renders the long in decimal, so 1234 becomes "1234". getSignature is
        // computed from user, that same timeStamp and token, then trimmed of surrounding
        // whitespace before sending. Team and user follow as plain ids.
        getHttpServices().dismissTeam(timeStamp + "",
                getSignature(user, timeStamp, token).trim(), team, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "dismissTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "dismissTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //强制退出战队
    public static void forceOutTeam(int team, int user, int targetUser, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Unsigned like exitTeam: team, the requesting user and targetUser are forwarded in that
        // order, and the listener gets the whole bean back.
        getHttpServices().forceOutTeam(team, user, targetUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "forceOutTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "forceOutTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //设置队长副队长
    public static void setManager(int team, String token, int user, int targetUser, int admin, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Same timestamp rule as dismissTeam: one clock read feeds both the string argument and
        // the signature.
        long timeStamp = System.currentTimeMillis();
        // The signature is built from user, not targetUser, so the token must belong to user.
        // admin is forwarded unchanged as the final argument after the two user ids.
        getHttpServices().setManager(timeStamp + "",
                getSignature(user, timeStamp, token).trim(), team, user, targetUser, admin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "setManager: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "setManager: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取战队消息
    public static void getTeamMsg(int user, int from, final OnResponseListener<List<TeamMsgBean>> onResponseListener) {
        // The second argument is always the constant true. Only user and from vary, and from is
        // forwarded without any range check.
        getHttpServices().getTeamMsg(user, true, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<TeamMsgBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<TeamMsgBean>> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMsg: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            // The listener receives the list itself rather than the wrapper. The
                            // list is passed through unchecked, so the caller must cope with null
                            // as well as empty.
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMsg: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //同意加入战队
    public static void passJoinTeam(int team, int user, int targetUser, final OnResponseListener<BaseResultBean> onResponseListener) {
        // A fixed true is sent after the three ids. The whole BaseResultBean reaches onSuccess,
        // not its data.
        getHttpServices().passJoinTeam(team, user, targetUser, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "passJoinTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "passJoinTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //同意战队邀请
    public static void passInviteTeam(int team, int user, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Same shape as passJoinTeam but without targetUser. The trailing true is again fixed and
        // not exposed to callers.
        getHttpServices().passInviteTeam(team, user, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "passJoinTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "passJoinTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //判断是否已加入战队
    public static void isInTeam(int team, int user, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Only getStatusValue decides between onSuccess and onFailure. The whole bean reaches
        // onSuccess, so any detail beyond the status must be read from it by the caller.
        getHttpServices().isInTeam(team, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "isInTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "isInTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取俱乐部Hp列表
    public static void getClubHp(int clubId, int from, final OnResponseListener<List<ClubHpBean>> onResponseListener) {
        // clubId and from are forwarded unchanged, so a negative or out-of-range from reaches the
        // server as given.
        getHttpServices().getClubHp(clubId, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ClubHpBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ClubHpBean>> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubHp: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            // The list in data goes to the listener without unwrapping checks,
                            // exactly as in getTeamMsg.
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubHp: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //上传俱乐部Hp密码
    public static void addClubHpPassword(int club, String password, final OnResponseListener<BaseResultBean> onResponseListener) {
        // club and password are forwarded unchanged, and the whole bean is returned on success.
        getHttpServices().addClubHpPassword(club, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "addHpPassword: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "addHpPassword: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //上传比赛Hp密码
    public static void addFightHpPassword(int fight, String[] password, final OnResponseListener<BaseResultBean> onResponseListener) {
        // The array is handed to the service as a single argument. An empty or null array is not
        // rejected here, so the server's status decides the outcome.
        getHttpServices().addFightHpPassword(fight, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "addFightHpPassword: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "addFightHpPassword: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取所有的地图
    public static void getClubMapList(int clubId, int fightTypeId, final OnResponseListener<List<ClubMapBean>> onResponseListener) {
        // Both ids are forwarded as given, and the ClubMapBean list in data reaches onSuccess.
        getHttpServices().getClubMapList(clubId, fightTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ClubMapBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ClubMapBean>> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubMapList: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubMapList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //根据id获取地图
    public static void getClubMap(int clubMap, int fightTypeId, final OnResponseListener<ClubMapBean> onResponseListener) {
        // clubMap selects the single map and fightTypeId is sent alongside it. The one ClubMapBean
        // in data, not the wrapper, reaches onSuccess.
        getHttpServices().getClubMap(clubMap, fightTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ClubMapBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<ClubMapBean> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubMap: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubMap: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //删除指定ClubMap地图
    public static void deleteClubMap(int user, String token, int clubMap, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Signed like dismissTeam, using user, timeStamp and token. Note that clubMap precedes
        // user in the service call, unlike the team methods where the team id comes first.
        long timeStamp = System.currentTimeMillis();
        getHttpServices().deleteClubMap(timeStamp + "",
                getSignature(user, timeStamp, token).trim(), clubMap, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteClubMap: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteClubMap: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //上传地图图片
    public static void uploadClubMap(Context context, int clubId, String mapName, String url, final OnResponseListener onResponseListener) {
        try {
            // getClubMapPostBody reads the file at url through the context while the argument is
            // evaluated, before uploadClubMap is even called. A FileNotFoundException therefore
            // means no request went out, and it is the only exception the catch below handles.
            getHttpServices().uploadClubMap(clubId, mapName, new ImageVideoUtils().getClubMapPostBody(context, url))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean<ClubMapBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean<ClubMapBean> bean) {
                            MyUtil.DLog("HttpTaskonNext", "uploadClubMap: " + bean.status + " " + bean.message);
                            if (BaseResultBean.getStatusValue(bean.status)) {
                                // The listener is a raw type, so bean.data, a ClubMapBean, is
                                // delivered untyped and callers must cast it themselves.
                                onResponseListener.onSuccess(bean.data);
                            } else {
                                onResponseListener.onFailure(bean.status, bean.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "uploadClubMap: " + e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (FileNotFoundException e) {
            // 404 here is a local code, not an HTTP reply. The message tells the user the image
            // was not found, and onError is not called on this path.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }

    //上传地图点
    public static void uploadClubMapPoint(int clubMap, String[] mapName, String[] x, String[] y, int fightTypeId, final OnResponseListener<BaseResultBean> onResponseListener) {
        // mapName, x and y travel as separate arrays, followed by fightTypeId and a fixed true.
        // Nothing here checks that the three arrays have equal length.
        getHttpServices().uploadClubMapPoint(clubMap, mapName, x, y, fightTypeId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "uploadClubMapPoint: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "uploadClubMapPoint: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //根据比赛模式选择对应的背景图
    public static void getFightShareBg(int fightTypeId, int clubId, int sex, final OnResponseListener<String> onResponseListener) {
        // Sends fightTypeId, clubId and sex as given. onSuccess receives the String carried in
        // data rather than the wrapper.
        getHttpServices().getFightShareBg(fightTypeId, clubId, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<String> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getFightShareBg: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getFightShareBg: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //查询用户是否合法(手机号登录)
    public static void getUserLoginStatus(String mobile, final OnResponseListener<BaseResultBean> onResponseListener) {
        // encodeInfo is left unassigned on the error path, which is why the catch block returns
        // right after reporting.
        String encodeInfo;
        try {
            // Only the encrypted form of mobile is sent. Any Exception from encryptByKey is caught
            // as a whole.
            encodeInfo = encryptByKey(mobile);
        } catch (Exception e) {
            // Reported through onError with a fixed text meaning an encryption error, instead of
            // analyseException, and no network call follows.
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // From here the flow matches the other unsigned requests: IO thread for the call, main
        // thread for the observer, and the whole bean on success.
        getHttpServices().getUserLoginStatus(encodeInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "getUserLoginStatus: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getUserLoginStatus: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取微信用户的信息
    public static void getWxMsg(String wxCode, final OnResponseListener onResponseListener) {
        // Uses a Retrofit Call with enqueue instead of an Observable, so no scheduler is set. The
        // callbacks run on Retrofit's callback executor, which is the main thread by default on
        // Android. The raw listener type lets onSuccess receive a String.
        getHttpServices().getWxMsg(wxCode)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // error responses carry no body
                        if (response.body() == null) {
                            // The HTTP code and reason phrase take the place of the server status
                            // and message, so callers handle, say, a 500 reply through the same
                            // onFailure path.
                            onResponseListener.onFailure(response.code(), response.message());
                            return;
                        }
                        MyUtil.DLog("fasasfga",response.body().toString());
                        // The JsonObject body is turned back into JSON text and handed over
                        // unparsed, so the listener must parse it itself.
                        onResponseListener.onSuccess(response.body().toString());
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Network and conversion failures reach here. As in the observers, the
                        // throwable is cast to Exception so analyseException can build the text
                        // for onError.
                        onResponseListener.onError(t, analyseException((Exception) t));
                    }
                });
    }



    /*
     * Wraps the app's backend calls (WeChat login and binding, goods tags, goods, comments and the
     * shopping car) as static methods that return at once and report back through OnResponseListener.
     * Each method prepares its arguments: it encrypts phone numbers and passwords with encryptByKey,
     * signs authenticated calls with getSignature over user, timestamp and token, or wraps multipart
     * fields in RequestBody. It then gets an observable from getHttpServices(), runs it on the RxJava
     * IO scheduler and observes it on the Android main thread. The observer maps the BaseResultBean
     * envelope to onSuccess or onFailure by its status, and maps thrown errors to onError with a
     * message from analyseException. No state is shared between calls, so the methods can be called in
     * any order and each returns before its request finishes.
     */
    /**
     * 使用Retrofit进行Http请求
     * 只管定义好方法，方法是异步的
     */


    //wx登录
    public static void wxLogIn(String wxUnionId, String username, String wxName, String wxPhotoUrl,
                               final OnResponseListener<ResultUserBean> onResponseListener){

        // Subscribing here starts the request. subscribeOn moves the network work to the IO pool,
        // and observeOn posts every callback below to the main thread, so listeners may update
        // views directly. The WeChat union id, user name, nickname and photo url are sent as
        // given, with no encryption or signature, unlike the phone-based calls further down.
        getHttpServices().wxLogIn(wxUnionId,username,wxName,wxPhotoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ResultUserBean>>() {
                    // The Disposable is not kept, so once subscribed the request cannot be
                    // cancelled from this class, and the listener is called whenever the response
                    // arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // A Retrofit call emits at most one envelope. Its status, not the HTTP code,
                    // decides which listener method runs.
                    @Override
                    public void onNext(BaseResultBean<ResultUserBean> result) {
                        // The status and message of every envelope are logged, whether or not it
                        // counts as a success.
                        MyUtil.DLog("HttpTask"+"onNext", "wxLogIn: "+result.status+" "+result.message);
                        // When getStatusValue accepts the status, only the unwrapped data reaches
                        // the caller. Otherwise the status and message pass through unchanged, so
                        // the caller can show the server's own text.
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result.data);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    // Connection failures, non-2xx responses and body parsing errors land here
                    // instead of in onNext, so onSuccess and onFailure are not called on this
                    // path.
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "wxLogIn: "+e);
                        // The raw throwable is passed next to the readable message from
                        // analyseException, so callers can log one and display the other.
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    // Nothing is left to do on completion, because onNext has already notified the
                    // listener.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    //微信手机号登录登录
    public static void wxPhoneLogIn(String wxUnionId, String wxName, String phone,String psd,
                               final OnResponseListener<ResultUserBean> onResponseListener){
        // Both values are declared up front so each can be encrypted in its own try block and
        // reported separately.
        String encryptedPhone,encryptedPassword;
        try {
            // If encryption throws, onError runs synchronously on the caller's thread rather than
            // through the main-thread observer. The method then returns before any request is
            // made.
            encryptedPhone = encryptByKey(phone);
        }catch (Exception e){
            onResponseListener.onError(e,"加密出错");
            return;
        }
        try {
            // The password is encrypted the same way. A failure here also aborts before the
            // network call, even though the phone number was already encrypted.
            encryptedPassword = encryptByKey(psd);
        }catch (Exception e){
            onResponseListener.onError(e,"加密出错");
            return;
        }

        // Only the phone and password are sent encrypted; the union id and WeChat name go as plain
        // strings. The envelope handling below matches wxLogIn and delivers the user bean on
        // success.
        getHttpServices().wxPhoneLogIn(wxUnionId,wxName,encryptedPhone,encryptedPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ResultUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<ResultUserBean> result) {
                        MyUtil.DLog("HttpTask"+"onNext", "wxPhoneLogIn: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result.data);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "wxPhoneLogIn: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //wx登录绑定手机号
    public static void bindPhone(int user, String token, String mobile, String vcode, String password,
                                final OnResponseListener<BaseResultBean> onResponseListener){
        // mobile and password are encrypted in this order, and the first failure stops the method
        // before the signature or request is built.
        String phone,encryptedPassword;
        try {
            phone = encryptByKey(mobile);
        }catch (Exception e){
            onResponseListener.onError(e,"加密出错");
            return;
        }
        try {
            encryptedPassword = encryptByKey(password);
        }catch (Exception e){
            onResponseListener.onError(e,"加密出错");
            return;
        }
        // The clock is read once, so the timestamp sent with the request and the one fed into the
        // signature are the same value. Reading it twice could make them differ by a millisecond.
        long timestamp = System.currentTimeMillis();
        // The body is a plain map: user goes as a boxed Integer, mobile and password as their
        // encrypted strings, and vcode as entered.
        Map<String,Object> params = new HashMap<>();
        params.put("user",user);
        params.put("mobile",phone);
        params.put("vcode",vcode);
        // The password field is added only when the encrypted result is non-empty. Otherwise the
        // request carries only user, mobile and vcode.
        if (!TextUtils.isEmpty(encryptedPassword)){
            params.put("password",encryptedPassword);
        }

        // The timestamp goes as its decimal string (for example 1234 becomes "1234"), and the
        // signature from getSignature is trimmed of surrounding whitespace before being sent. Both
        // come from the same user, timestamp and token.
        getHttpServices().bindPhone(timestamp+"",getSignature(user,timestamp,token).trim(),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTask"+"onNext", "bindPhone: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            // This call has no payload of interest, so the whole envelope, not
                            // result.data, is handed to onSuccess.
                            onResponseListener.onSuccess(result);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "bindPhone: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //手机号登录绑定wx
    public static void bindWx(int user,String token,String wxUnionId,String wxName,
                                 final OnResponseListener<BaseResultBean> onResponseListener){
        // No encryption is involved here, so the method goes straight to signing. The timestamp is
        // again read once for both the request value and the signature.
        long timestamp = System.currentTimeMillis();
        // user appears twice: once inside the signature and once as a request argument next to the
        // union id and WeChat name.
        getHttpServices().bindWx(timestamp+"",getSignature(user,timestamp,token).trim(),wxUnionId,user,wxName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTask"+"onNext", "bindWx: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "bindWx: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public static void issueGoodsTag(int club,int user, String token,String tag,
                                     final OnResponseListener<BaseResultBean> onResponseListener){
        // Each field becomes a multipart part with no media type. The ints are turned into text by
        // string concatenation, so user 12 gives "12".
        RequestBody user_body = RequestBody.create(null, user + "");
        RequestBody club_body = RequestBody.create(null, club + "");
        RequestBody tag_body = RequestBody.create(null, tag);
        long timestamp = System.currentTimeMillis();
        // The signature covers user, timestamp and token only. club and tag travel as separate
        // parts, passed in the order user, club, tag.
        getHttpServices().issueGoodsTag(timestamp+"",getSignature(user,timestamp,token).trim(),user_body,club_body,tag_body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTask"+"onNext", "issueGoodsTag: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "issueGoodsTag: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Here tag is the numeric id of an existing tag, whereas issueGoodsTag takes the tag text. The
     * id goes before user in the service call.
     */
    public static void deleteGoodsTag(int user, String token,int tag,
                                     final OnResponseListener<BaseResultBean> onResponseListener){
        long timestamp = System.currentTimeMillis();
        getHttpServices().deleteGoodsTag(timestamp+"",getSignature(user,timestamp,token).trim(),tag,user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTask"+"onNext", "deleteGoodsTag: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "deleteGoodsTag: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reading tags needs only the club id, so no token, timestamp or signature is built.
     */
    public static void getGoodsTag(int club, final OnResponseListener<List<GoodsTagBean>> onResponseListener){

        getHttpServices().getGoodsTag(club)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<GoodsTagBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<GoodsTagBean>> result) {
                        MyUtil.DLog("HttpTask"+"onNext", "getFightShareBg: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            // result.data is passed on as received; this code does not replace a
                            // missing list with an empty one.
                            onResponseListener.onSuccess(result.data);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "getFightShareBg: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void issueGoods(Context context,int user,String token,String tag,String name,String description,
                                              String money,String schedule,List<Media> images,
                                  final OnResponseListener<BaseResultBean> onResponseListener){
        // Text fields are collected into a map of RequestBody parts keyed by the server's field
        // names, so adding a field only needs another put here.
        Map<String,RequestBody> params = new HashMap<>();
        RequestBody user_body = RequestBody.create(null, user + "");
        RequestBody tag_body = RequestBody.create(null, tag);
        RequestBody name_body = RequestBody.create(null, name);
        RequestBody money_body = RequestBody.create(null, money);
        // user, goodsTagId, goodsName and unitPrice are always sent. money goes as the caller's
        // string, with no parsing or formatting.
        params.put("user",user_body);
        params.put("goodsTagId",tag_body);
        params.put("goodsName",name_body);
        params.put("unitPrice",money_body);
        // TextUtils.isEmpty is true for both null and "", so an absent or blank description is
        // left out of the request rather than sent empty.
        if (!TextUtils.isEmpty(description)){
            params.put("description",RequestBody.create(null, description));
        }
        // schedule follows the same rule as description and is sent only when non-empty.
        if (!TextUtils.isEmpty(schedule)){
            params.put("schedule",RequestBody.create(null, schedule));
        }
        // Read once, then used both as the request value and inside the signature.
        long timestamp = System.currentTimeMillis();
        try {
            // The image body is built while the service arguments are evaluated, before
            // subscription. A missing file therefore throws FileNotFoundException inside this try,
            // and no request is sent.
            getHttpServices().issueGoods(timestamp+"",getSignature(user,timestamp,token).trim(),params
                    ,new ImageVideoUtils().getGoodsPostBody(context,images))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean result) {
                            MyUtil.DLog("HttpTask"+"onNext", "issueGoods: "+result.status+" "+result.message);
                            if (BaseResultBean.getStatusValue(result.status)){
                                // On success the envelope itself goes to the listener, as with the
                                // other write calls.
                                onResponseListener.onSuccess(result);
                            }else {
                                onResponseListener.onFailure(result.status,result.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTask"+"onNext", "issueGoods: "+e);
                            onResponseListener.onError(e,analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            // A missing image is reported through onFailure with status 404 and a fixed message,
            // not through onError, and the callback runs synchronously on the caller's thread.
            onResponseListener.onFailure(404,"图片未找到");
        }
    }


    /**
     * club and onSale are forwarded unchanged as the list filter, and the call is unsigned.
     */
    public static void getGoodsList(int club,int onSale, final OnResponseListener<List<GoodsRightBean>> onResponseListener){

        getHttpServices().getGoodsList(club,onSale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<GoodsRightBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<GoodsRightBean>> result) {
                        MyUtil.DLog("HttpTask"+"onNext", "getGoodsList: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result.data);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "getGoodsList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one goods entry by id, with no user or signature. Success yields the single
     * GoodsRightBean from the envelope.
     */
    public static void getGoodsDetail(int id, final OnResponseListener<GoodsRightBean> onResponseListener){

        getHttpServices().getGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<GoodsRightBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<GoodsRightBean> result) {
                        MyUtil.DLog("HttpTask"+"onNext", "getGoodsDetail: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result.data);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "getGoodsDetail: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Signed like the other write calls. goods, user and onSale are passed in that order after the
     * timestamp and signature.
     */
    public static void deleteGoods(int user, String token,int goods,int onSale,
                                     final OnResponseListener<BaseResultBean> onResponseListener){
        long timestamp = System.currentTimeMillis();
        getHttpServices().deleteGoods(timestamp+"",getSignature(user,timestamp,token).trim(),goods,user,onSale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTask"+"onNext", "deleteGoods: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "deleteGoods: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Comments of one goods entry. goods and from are forwarded exactly as given, with no check on
     * their range.
     */
    public static void getGoodsCommentList(int goods,int from, final OnResponseListener<List<GoodsCommentBean>> onResponseListener){

        getHttpServices().getGoodsCommentList(goods,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<GoodsCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<GoodsCommentBean>> result) {
                        MyUtil.DLog("HttpTask"+"onNext", "getGoodsCommentList: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result.data);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "getGoodsCommentList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as getGoodsCommentList but keyed by club, yielding ClubGoodsCommentBean items.
     */
    public static void getClubGoodsCommentList(int club,int from, final OnResponseListener<List<ClubGoodsCommentBean>> onResponseListener){

        getHttpServices().getClubGoodsCommentList(club,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ClubGoodsCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ClubGoodsCommentBean>> result) {
                        MyUtil.DLog("HttpTask"+"onNext", "getClubGoodsCommentList: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result.data);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "getClubGoodsCommentList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The shopping car is fetched by user id alone. Unlike the write calls, no token or signature
     * is sent.
     */
    public static void getShopCarList(int user, final OnResponseListener<List<ShopCarBean>> onResponseListener){

        getHttpServices().getShopCarList(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ShopCarBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ShopCarBean>> result) {
                        MyUtil.DLog("HttpTask"+"onNext", "getShopCarList: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result.data);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "getShopCarList: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Narrows the shopping car to one club for the given user and returns its goods entries.
     */
    public static void getClubShopCar(int user,int club, final OnResponseListener<List<ShopCarGoodsBean>> onResponseListener){

        getHttpServices().getClubShopCar(user,club)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ShopCarGoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ShopCarGoodsBean>> result) {
                        MyUtil.DLog("HttpTask"+"onNext", "getClubShopCar: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            onResponseListener.onSuccess(result.data);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "getClubShopCar: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The caller builds params and owns its keys and values. They are forwarded untouched along
     * with the entry id, and no signature is added.
     */
    public static void modifyShopCarGoods(int id,Map<String,Object> params, final OnResponseListener<BaseResultBean> onResponseListener){

        getHttpServices().modifyShopCarGoods(id,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        MyUtil.DLog("HttpTask"+"onNext", "modifyShopCarGoods: "+result.status+" "+result.message);
                        if (BaseResultBean.getStatusValue(result.status)){
                            // The whole envelope is passed back, so callers can still read its
                            // status and message after a successful change.
                            onResponseListener.onSuccess(result);
                        }else {
                            onResponseListener.onFailure(result.status,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTask"+"onNext", "modifyShopCarGoods: "+e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*
     * Wraps each cart, order, schedule, refund and comment endpoint in a static method that builds the
     * request, runs it and reports back through one OnResponseListener. Most methods subscribe to an
     * RxJava Observable, doing the network work on the io scheduler and delivering results on the
     * Android main thread. Each response is then split on BaseResultBean.getStatusValue into onSuccess
     * or onFailure. Any thrown error goes to onError together with the text analyseException builds
     * for it. Signed calls read the current time once, send it as text and pass the same value into
     * getSignature with the user and token, so timestamp and signature come from one instant.
     */
    /**
     * Holds no fields; every method is static and builds its own request, so calls share no state here
     * and can be made in any order.
     */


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
                        // Retrofit calls onResponse for any HTTP reply, error codes included; a
                        // non-2xx reply has no body, so its code and reason go to onFailure, and
                        // only reading the body can lead to onError.
                        if (response.body() == null) {
                            onResponseListener.onFailure(response.code(), response.message());
                            return;
                        }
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

    /*
     * Static helpers that send signed or unsigned requests through the service object from
     * getHttpServices and report each result to an OnResponseListener on the Android main thread.
     * Every method follows one path: build the Observable, subscribe on the io scheduler, optionally
     * post-process the response there, then switch to the main thread and branch on
     * BaseResultBean.getStatusValue. Signed calls take the current time in milliseconds once, send it
     * as a string, and pair it with getSignature(userId, timeStamp, token) trimmed. Campaign responses
     * have their media sorted by MyUtil.getMediaSort before delivery. No state is shared between
     * calls, and none of the methods keeps the Disposable.
     */
    /**
     * Holds no fields, so every method is stateless and may be called from any thread; the listener is
     * always invoked on the main thread because of observeOn.
     */

    /**
     * Fetches the goods orders for a club with the given status codes and start value, and passes
     * the list to the listener. The request is signed, so userId and token must be the ones the
     * signature was built for.
     */
    public static void getRefereeGoodsOrderList(int userId, String token, int club, int[] status, boolean needItem, int fromDate,
                                                final OnResponseListener<List<GetOrderBean>> onResponseListener) {
        // Read once so that the timestamp string sent with the request and the one fed to
        // getSignature are the same value; two separate reads could differ by a millisecond.
        long timeStamp = System.currentTimeMillis();
        // The network work runs on Schedulers.io and the callbacks run on the main thread, so the
        // listener may update views directly but must not block.
        RetrofitHttpTask.getHttpServices()
                .getRefereeGoodsOrderList("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, club, status, needItem, fromDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<GetOrderBean>>>() {

                    // The Disposable is dropped, so the request cannot be cancelled from here and
                    // runs to completion even if the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Called once with the parsed body when the HTTP call succeeds at the
                    // transport level; the server status inside the body still decides between
                    // success and failure.
                    @Override
                    public void onNext(BaseResultBean<List<GetOrderBean>> resultBean) {
                        // Logs the server status and message before branching, so both success and
                        // failure bodies show up in the debug log.
                        MyUtil.DLog("HttpTaskonNext", "getRefereeGoodsOrderList: " + resultBean.status + " " + resultBean.message);
                        // Only bodies accepted by getStatusValue reach onSuccess, and data is
                        // passed on as is, possibly null; every other status goes to onFailure
                        // with the server's own code and message.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    // Receives transport and parsing failures, meaning no body was delivered, so
                    // onNext and onError never both fire for one request.
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getRefereeGoodsOrderList: " + e);
                        // The throwable is cast to Exception before analyseException turns it into
                        // the message text; the original throwable is still handed to the listener
                        // for callers that need its type.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // Nothing to do on completion because the single response has already been
                    // delivered in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as getRefereeGoodsOrderList but calls the refund-order endpoint, so the listener
     * receives refund orders shaped as GetOrderBean.
     */
    public static void getRefereeGoodsRefundOrderList(int userId, String token, int club, int[] status, boolean needItem, int fromDate,
                                                      final OnResponseListener<List<GetOrderBean>> onResponseListener) {
        // One read of the clock feeds both the timestamp argument and the signature, keeping them
        // consistent.
        long timeStamp = System.currentTimeMillis();
        RetrofitHttpTask.getHttpServices()
                .getRefereeGoodsRefundOrderList("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, club, status, needItem, fromDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<GetOrderBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<GetOrderBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getRefereeGoodsRefundOrderList: " + resultBean.status + " " + resultBean.message);
                        // A rejected status calls onFailure rather than onSuccess with an empty
                        // list, so callers must handle both cases to clear old data.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getRefereeGoodsRefundOrderList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the order id and verifyCode for a signed user and reports the whole BaseResultBean on
     * success, since the response carries no typed data.
     */
    public static void verifyUserGoodsOrder(int userId, String token, int orderId, String verifyCode,
                                            final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // The timestamp string appears twice, once as the signed timestamp and again as a separate
        // argument after orderId; both come from the same timeStamp, for example 1234567890123
        // becomes "1234567890123" in both places.
        RetrofitHttpTask.getHttpServices()
                .verifyUserGoodsOrder("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, orderId, "" + timeStamp, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "verifyUserGoodsOrder: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "verifyUserGoodsOrder: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Signed call that accepts a refund for orderId; as with verification, the listener gets the
     * full result bean instead of a data field.
     */
    public static void agreeGoodsOrderRefund(int userId, String token, int orderId,
                                             final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // Argument order differs from verifyUserGoodsOrder: orderId and the repeated timestamp
        // come before userId, matching this service method's parameter order.
        RetrofitHttpTask.getHttpServices()
                .agreeGoodsOrderRefund("" + timeStamp, getSignature(userId, timeStamp, token).trim(), orderId, "" + timeStamp, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "agreeGoodsOrderRefund: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "agreeGoodsOrderRefund: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks whether userId is bound to a target group; unlike the order calls it sends no timestamp
     * or signature, only the user id.
     */
    public static void isBindTargetGroup(int userId, final OnResponseListener<UGroupItemBean> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .isBindTargetGroup(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<UGroupItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<UGroupItemBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "isBindTargetGroup: " + resultBean.status + " " + resultBean.message);
                        // On success the UGroupItemBean may be null if the server returns no data,
                        // and it is forwarded unchanged.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "isBindTargetGroup: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Logs the user into the web side for groupId, sending the signed request to the address
     * returned by getWebLoginUrl instead of a fixed endpoint path.
     */
    public static void loginWeb(int userId, String token, String groupId, final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        String url = getWebLoginUrl();
        // The url is passed as the first argument of the service call, so the request target is
        // decided at call time rather than by the service declaration.
        RetrofitHttpTask.getHttpServices()
                .loginWeb(url, "" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "loginWeb: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "loginWeb: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Issues exactly the same loginWeb service call, address and log tag as loginWeb, so its
     * behaviour and its callbacks are identical.
     */
    public static void loginTargetWeb(int userId, String token, String groupId, final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        String url = getWebLoginUrl();
        RetrofitHttpTask.getHttpServices()
                .loginWeb(url, "" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "loginWeb: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "loginWeb: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Downloads the city list from the address given by getCityListUrl and hands the raw response
     * text to the listener without any status check.
     */
    public static void getCityList(final OnResponseListener<String> onResponseListener) {
        String url = getCityListUrl();
        RetrofitHttpTask.getHttpServices()
                .getCityList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    // Subscribed with a raw ResponseBody, so there is no BaseResultBean and
                    // getStatusValue is never consulted on this path.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody resultBean) {
                        // Reading the body can fail after the HTTP call has already succeeded,
                        // which is why this is caught here instead of reaching onError.
                        try {
                            // bytes() reads the whole body into memory, and the String constructor
                            // without a charset decodes it with the platform default.
                            String getCityData = new String(resultBean.bytes());
                            onResponseListener.onSuccess(getCityData);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A read failure is reported as onFailure with a fixed code of 404 and
                            // a fixed message, not as onError, so callers see it like a server
                            // rejection.
                            onResponseListener.onFailure(404, "出错");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport failures arrive here; body read failures were already
                        // turned into onFailure inside onNext.
                        MyUtil.DLog("HttpTaskonNext", "getCityList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Chooses the service call for a campaign list by comparing campaignType with the ValueBean
     * constants and pulling that call's arguments from options. Collection needs Integer values
     * under "user" and "from", club needs Integer "club" and "onSale", and locate needs String
     * "latitude" and "longitude"; a value of another type fails its cast with a
     * ClassCastException. Any other type sends the whole map to getCampaignList unchanged.
     */
    private static Observable<BaseResultBean<List<CampaignBean>>>
    getCampaignType(int campaignType, Map<String, Object> options) {
        Observable<BaseResultBean<List<CampaignBean>>> observable;
        // intValue() is used so the comparison is made on the numeric value of each constant
        // against the int argument.
        if (campaignType == ValueBean.COLLECTION_CAMPAIGN.intValue()) {
            observable = RetrofitHttpTask.getHttpServices().getCollectCampaignList(
                    (Integer) options.get("user"), (Integer) options.get("from"));
        } else if (campaignType == ValueBean.CLUB_CAMPAIGN.intValue()) {
            observable = RetrofitHttpTask.getHttpServices().getClubCampaignList(
                    (Integer) options.get("club"), (Integer) options.get("onSale"));
        } else if (campaignType == ValueBean.LOCATE_CAMPAIGN.intValue()) {
            observable = RetrofitHttpTask.getHttpServices().getLocateCampaignList(
                    (String) options.get("latitude"), (String) options.get("longitude"));
        } else {
            // The fallback branch forwards every entry of options as it is, so keys used by the
            // branches above are only special for their own types.
            observable = RetrofitHttpTask.getHttpServices().getCampaignList(options);
        }
        return observable;
    }

    /**
     * Loads a campaign list of the given type, sorts each campaign's media, and passes the list to
     * the listener. The Observable comes from getCampaignType, so options must hold the keys that
     * the chosen type reads.
     */
    public static void getCampaignList(int campaignType, Map<String, Object> options, final OnResponseListener<List<CampaignBean>> onResponseListener) {
        getCampaignType(campaignType, options)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<CampaignBean>>, ObservableSource<BaseResultBean<List<CampaignBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<CampaignBean>>> apply(BaseResultBean<List<CampaignBean>> listBean) throws Exception {
                        // Sorting is skipped when the status is rejected or data is null, so a
                        // failed or empty response passes through unchanged to onNext, which then
                        // decides the outcome.
                        if (BaseResultBean.getStatusValue(listBean.status) && listBean.data != null) {
                            for (int i = 0; i < listBean.data.size(); i++) {
                                // Each campaign's media field is handed to getMediaSort in list
                                // order; the same list objects are then emitted, so any sorting
                                // done in place is what the listener sees.
                                MyUtil.getMediaSort(listBean.data.get(i).media);
                            }
                        }
                        // Wraps the same bean in a one-item Observable, which makes this flatMap
                        // behave like a plain map step.
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<CampaignBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignList: " + resultBean.status + " " + resultBean.message);
                        // The status is checked again here because the flatMap passes rejected
                        // bodies through instead of failing the stream.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pipeline as getCampaignList for the club branch, but takes clubId and onSale directly
     * instead of reading them from a map.
     */
    public static void getClubCampaignList(int clubId, int onSale, final OnResponseListener<List<CampaignBean>> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getClubCampaignList(clubId, onSale)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<CampaignBean>>, ObservableSource<BaseResultBean<List<CampaignBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<CampaignBean>>> apply(BaseResultBean<List<CampaignBean>> listBean) throws Exception {
                        // A null data list is skipped here but still reaches onSuccess below when
                        // the status is accepted.
                        if (BaseResultBean.getStatusValue(listBean.status) && listBean.data != null) {
                            for (int i = 0; i < listBean.data.size(); i++) {
                                MyUtil.getMediaSort(listBean.data.get(i).media);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<CampaignBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignList: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one campaign, optionally with its schedule and orders, sorts its media in the
     * background, then delivers it on the main thread.
     */
    public static void getCampaignDetail(int campaignId, boolean needSchedule, boolean needOrder,
                                         final OnResponseListener<CampaignBean> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getCampaignDetail(campaignId, needSchedule, needOrder)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<CampaignBean>, ObservableSource<BaseResultBean<CampaignBean>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<CampaignBean>> apply(BaseResultBean<CampaignBean> bean) throws Exception {
                        // Only a successful, non-null campaign has its media sorted; otherwise the
                        // bean is emitted untouched and onNext reports it.
                        if (BaseResultBean.getStatusValue(bean.status) && bean.data != null) {
                            MyUtil.getMediaSort(bean.data.media);
                        }
                        // Re-emits the same bean so the later observer receives the sorted object,
                        // not a copy.
                        return Observable.just(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<CampaignBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getPromotionDetail: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getPromotionDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads a campaign for one date; unlike getCampaignDetail this path has no flatMap, so the
     * media list arrives in the server's order.
     */
    public static void getCampaignDateDetail(int campaignId, String date, final OnResponseListener<CampaignBean> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getCampaignDateDetail(campaignId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<CampaignBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getPromotionDetail: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getPromotionDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Signed call that deletes or changes the sale state of campaignId according to onSale,
     * returning the whole result bean to the listener.
     */
    public static void deleteCampaign(int userId, String token, int campaignId, int onSale, final OnResponseListener<BaseResultBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // The same timeStamp supplies both the timestamp string and the signature input, and the
        // signature is trimmed before sending.
        RetrofitHttpTask.getHttpServices()
                .deleteCampaign("" + timeStamp, getSignature(userId, timeStamp, token).trim(), userId, campaignId, onSale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaign: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteCampaign: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the schedule entries of a campaign between fromDate and toDate, optionally with
     * orders; the date strings are passed through without any parsing or checks.
     */
    public static void getCampaignScheduleList(int campaignId, String fromDate, String toDate, boolean needOrder,
                                               final OnResponseListener<List<CampaignScheduleBean>> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getCampaignScheduleList(campaignId, fromDate, toDate, needOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignScheduleBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<List<CampaignScheduleBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignScheduleList: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignScheduleList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the single schedule of a campaign on the given date, optionally including orders,
     * and forwards it unprocessed.
     */
    public static void getCampaignSchedule(int campaignId, String date, boolean needOrder,
                                           final OnResponseListener<CampaignScheduleBean> onResponseListener) {
        RetrofitHttpTask.getHttpServices()
                .getCampaignSchedule(campaignId, date, needOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignScheduleBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean<CampaignScheduleBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignSchedule: " + resultBean.status + " " + resultBean.message);
                        // An accepted status with no schedule for that date reaches onSuccess with
                        // whatever data holds, possibly null.
                        if (BaseResultBean.getStatusValue(resultBean.status))
                            onResponseListener.onSuccess(resultBean.data);
                        else
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignSchedule: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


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
    /**
     * Holds only static request helpers and the listener type, so there is no instance state and the
     * methods can be called in any order.
     */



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
                        // A non-2xx reply has no body; its HTTP code and reason go to onFailure.
                        if (response.body() == null) {
                            onResponseListener.onFailure(response.code(), response.message());
                            return;
                        }
                        try {
                            // bytes reads the whole body into memory, and new String decodes it
                            // with the platform default charset. The text is passed on with no
                            // status check, so the caller must parse and judge it.
                            String string = new String(response.body().bytes());
                            onResponseListener.onSuccess(string);
                        } catch (IOException e) {
                            // A failure while reading the body is reported through onError.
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
        Map<String,Object> queryParams = new HashMap<>();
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






    /**
     * 获取俱乐部的报名列表
     * @param userId
     * @param clubId
     */
    public static void getClubCampaignOrderList(int userId,String token,int clubId,int[] status,int from, final OnResponseListener<List<CampaignOrderBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getClubCampaignOrderList(nonce+"",getSignature(userId,nonce,token).trim(),userId,clubId,status,from)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<CampaignOrderBean>>, ObservableSource<BaseResultBean<List<CampaignOrderBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<CampaignOrderBean>>> apply(BaseResultBean<List<CampaignOrderBean>> listBean) throws Exception {
                        if(BaseResultBean.getStatusValue(listBean.status) && listBean.data != null){
                            for(int i = 0; i < listBean.data.size();i++){
                                List<Media> mediaList = listBean.data.get(i).media;

                                //把不同的媒体文件分开
                                MyUtil.getMediaSort(mediaList);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<CampaignOrderBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrderList: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrderList: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取某项目某天的报名列表
     * @param userId
     * @param campaignId
     */
    public static void getClubDateCampaignOrder(int userId,String token,int campaignId,String date,int[] status,int from, final OnResponseListener<List<CampaignOrderBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getClubDateCampaignOrder(nonce+"",getSignature(userId,nonce,token).trim(),userId,campaignId,date,status,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<CampaignOrderBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrder: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrder: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 用户预约该项目的记录
     * @param campaignId
     * @param date
     * @param from
     * @param onResponseListener
     */
    public static void getClubCampaignOrderUserList(int campaignId,String date,int from,final OnResponseListener<List<CampaignOrderUserBean>> onResponseListener){
        getHttpServices().getClubCampaignOrderUserList(campaignId,date,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignOrderUserBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<CampaignOrderUserBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrderUserList: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrderUserList: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交报名订单的评价
     */
    public static void putCampaignOrderComment(Context context, final int userId, String token, int campaignOrderId, int stars, String content,
                                               List<Media> list, final OnResponseListener<BaseResultBean> onResponseListener){
        try {
            RequestBody commentBody = RequestBody.create(null, content);
            long nonce = System.currentTimeMillis();
            Observable<BaseResultBean> observable;
            if(list.size() == 0){
                observable = getHttpServicesArticle().putCampaignOrderComment(nonce+"",getSignature(userId,nonce,token).trim(),
                        userId,campaignOrderId,stars , commentBody);
            } else {
                observable = getHttpServicesArticle().putCampaignOrderComment(nonce+"",getSignature(userId,nonce,token).trim(),
                        userId,campaignOrderId,stars , commentBody, new ImageVideoUtils().getCampaignCommentPostBody(context,list));
            }
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean baseResultBean) {
                            MyUtil.DLog("HttpTaskonNext", "putCampaignOrderComment: " + baseResultBean.status + " " + baseResultBean.message);
                            if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                                onResponseListener.onSuccess(baseResultBean);
                            } else {
                                onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "putCampaignOrderComment: " + e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            onResponseListener.onFailure(404,"图片未找到");
        }
    }

    /**
     * 获取活动评论列表
     * @param campaignId
     */
    public static void getCampaignCommentList(int campaignId,int from, final OnResponseListener<List<CampaignCommentBean>> onResponseListener){
        getHttpServices().getCampaignCommentList(campaignId,from)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<CampaignCommentBean>>, ObservableSource<BaseResultBean<List<CampaignCommentBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<CampaignCommentBean>>> apply(BaseResultBean<List<CampaignCommentBean>> listBean) throws Exception {
                        if(BaseResultBean.getStatusValue(listBean.status) && listBean.data != null){
                            for(int i = 0; i < listBean.data.size();i++){

                                List<Media> mediaList = listBean.data.get(i).media;

                                //把不同的媒体文件分开
                                MyUtil.getMediaSort(mediaList);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<CampaignCommentBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignComment: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignComment: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 用户的报名及报名情况
     * @param userId
     * @param status
     */
    public static void getUserUnionOrderList(int userId,String token,int[] status,String fromTime, final OnResponseListener<List<UnionOrderBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getUnionOrderList(nonce+"",getSignature(userId,nonce,token).trim(),userId,0,status,fromTime,true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<UnionOrderBean>>, ObservableSource<BaseResultBean<List<UnionOrderBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<UnionOrderBean>>> apply(BaseResultBean<List<UnionOrderBean>> listBean) throws Exception {
                        if(BaseResultBean.getStatusValue(listBean.status) && listBean.data != null){
                            for(int i = 0; i < listBean.data.size();i++){
                                UnionOrderBean unionOrderBean = listBean.data.get(i);
                                if(unionOrderBean.campaignId == 0){
                                    unionOrderBean.itemType = UnionOrderBean.UNION_TYPE_GOOD;
                                } else {
                                    unionOrderBean.itemType = UnionOrderBean.UNION_TYPE_CAMPAIGN;
                                }
                                listBean.data.set(i,unionOrderBean);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<UnionOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<UnionOrderBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getUnionOrderList: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getUnionOrderList: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 用户报名次数
     * @param userId
     */
    public static void getUserUnionOrderCount(int userId,String token, final OnResponseListener<UnionMsgCountBean> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getUnionOrderCount(nonce+"",getSignature(userId,nonce,token).trim(),userId,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<UnionMsgCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<UnionMsgCountBean> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getUserUnionOrderCount: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getUserUnionOrderCount: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取某天项目的报名和签到统计
     * @param userId
     * @param token
     * @param campaignId
     * @param date
     * @param onResponseListener
     */
    public static void getCampaignDateReport(int userId,String token,int campaignId ,String date, final OnResponseListener<CampaignReportS> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getCampaignDateReport(nonce+"",getSignature(userId,nonce,token).trim(),userId,campaignId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignReportS>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<CampaignReportS> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignDateReport: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignDateReport: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void getCampaignMonthReport(int userId,String token,int campaignId ,String date, final OnResponseListener<CampaignReport<CampaignReportS>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getCampaignMonthReport(nonce+"",getSignature(userId,nonce,token).trim(),userId,campaignId,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignReport<CampaignReportS>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<CampaignReport<CampaignReportS>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignMonthReport: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignMonthReport: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void getCampaignYearReport(int userId,String token,int campaignId ,String date, final OnResponseListener<CampaignReport<CampaignReportY>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getCampaignYearReport(nonce+"",getSignature(userId,nonce,token).trim(),userId,campaignId,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignReport<CampaignReportY>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<CampaignReport<CampaignReportY>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignYearReport: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignYearReport: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public static void getClubBalanceHistory(int userId,String token,int from, final OnResponseListener<List<IncomeBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getClubBalanceHistory(nonce+"",getSignature(userId,nonce,token).trim(),userId,true,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<IncomeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<IncomeBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubBalanceHistory: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubBalanceHistory: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * 获取活动协议
     * @param userId
     * @param onResponseListener
     */
    public static void getAgreement(int userId,String token,final OnResponseListener<List<AgreementRuleBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getAgreement(nonce+"",getSignature(userId,nonce,token).trim(),userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<AgreementRuleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<AgreementRuleBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getAgreement: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getAgreement: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 同意、拒绝协议
     * @param userId
     * @param onResponseListener
     */
    public static void passAgreement(int userId,String token,String agreementId,String version,boolean accept,final OnResponseListener<BaseResultBean> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().passAgreement(nonce+"",getSignature(userId,nonce,token).trim(),userId,agreementId,version,accept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean listBean) {
                        MyUtil.DLog("HttpTaskonNext", "passAgreement: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "passAgreement: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private static HttpServices getHttpServicesFightVideo() {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        //获取接口实例
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("http://" + BASE_URL + "/socket/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return mRetrofit.create(HttpServices.class);
    }


    /*
     * Wraps the app's Retrofit service calls in RxJava pipelines and reports each outcome through a
     * three-way callback. Each method builds an Observable from one of the service getters, subscribes
     * on the io scheduler and delivers on the Android main thread. Server replies are checked with
     * BaseResultBean.getStatusValue: accepted replies go to onSuccess, rejected ones to onFailure with
     * the server's status and message, and thrown errors to onError with text from analyseException.
     * Some methods first do work off the main thread, such as building multipart file parts,
     * reordering lists or parsing embedded JSON, before the reply reaches the listener.
     */
    /**
     * All members are static and hold no state of their own, so calls can be made in any order; each
     * call starts an independent request whose subscription is never kept or disposed here.
     */
    @SuppressWarnings("unchecked")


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

    /*
     * Wraps each VIP and VIP channel endpoint of the HTTP service in a static method that starts the
     * request on the RxJava io scheduler and reports the outcome on the Android main thread through an
     * OnResponseListener. Every method follows the same path. The service call emits a BaseResultBean,
     * and onNext checks its status with BaseResultBean.getStatusValue, sending data to onSuccess or
     * the status and message to onFailure. Exceptions go to onError together with a message from
     * analyseException. No state is shared between calls and no call order is enforced here;
     * getVipSign only computes its stamp and signature before sending. The trailing methods return
     * fixed page URLs and make no request.
     */
    /**
     * Has no fields and every member is static, so callers never need an instance and concurrent
     * requests cannot interfere through shared state.
     */



    // VIP相关

    /**
     * 获取vip方式列表
     */
    public static void getVipPackageList(int from, final OnResponseListener<List<VipPackageBean>> onResponseListener) {
        // subscribeOn moves the network call off the caller's thread onto the io pool. observeOn
        // then switches back to the main thread, so every listener callback below may update views
        // directly.
        RetrofitHttpTask.getHttpServices().getVipPackageList(from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<VipPackageBean>>>() {
                    // Runs with the decoded envelope. The envelope's status, checked by
                    // getStatusValue, decides between onSuccess and onFailure.
                    @Override
                    public void onNext(BaseResultBean<List<VipPackageBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getVipPackageList: " + resultBean.status + " " + resultBean.message);
                        // A status that getStatusValue accepts forwards only data (here the
                        // package list) to onSuccess. Any other status goes to onFailure with its
                        // message, and data is dropped.
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            // The message is passed on unchanged from the server, so whatever text
                            // the server sends is what the listener receives.
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    // Receives exceptions raised instead of a response. The throwable is cast to
                    // Exception before analyseException turns it into readable text.
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getVipPackageList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // Nothing to do on completion because the single result was already handed
                    // over in onNext or onError.
                    @Override
                    public void onComplete() {
                    }

                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 获取会员订单
     *
     */
    public static void signVipCycle(int vipPackage, int user, final OnResponseListener<VipOrderBean> onResponseListener) {
        // Sends the package id, then the user id, and returns one VipOrderBean rather than a list.
        // Its log lines use the tag text signVipAlipay, so search the log for that name, not for
        // the method name.
        RetrofitHttpTask.getHttpServices().signVipCycle(vipPackage, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipOrderBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipOrderBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "signVipAlipay: " + resultBean.status + " " + resultBean.message);
                        // Same status routing as every other method here. On failure the server
                        // message is kept, and on success only data is passed.
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "signVipAlipay: " + e);
                        // The log label differs from the method name, but the error handling is
                        // the same as in getVipPackageList.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 支付周期会员订单
     */
    public static void payVipCycle(int order, int payment, final OnResponseListener<VipOrderBean> onResponseListener) {
        // Takes an order id and a payment id, in that order, and returns the order as a
        // VipOrderBean. It logs under payVipAlipay.
        RetrofitHttpTask.getHttpServices().payVipCycle(order, payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipOrderBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipOrderBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "payVipAlipay: " + resultBean.status + " " + resultBean.message);
                        // Both outcomes reach the listener on the main thread; no retry is
                        // attempted on failure.
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "payVipAlipay: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 创建会员
     *
     */
    public static void createVip(int vipPackage, int user, final OnResponseListener<VipOrderBean> onResponseListener) {
        // Takes the same arguments as signVipCycle (package, then user) and returns the same
        // VipOrderBean type. Only the service endpoint differs, because the handling code is
        // identical.
        RetrofitHttpTask.getHttpServices().createVip(vipPackage, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipOrderBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipOrderBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "createVip: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "createVip: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 获取会员订单
     */
    public static void payVip(int order, int payment, final OnResponseListener<VipOrderBean> onResponseListener) {
        // Shares its parameters and result type with payVipCycle. The order id comes first and the
        // payment id second, and swapping the two ints still compiles without complaint.
        RetrofitHttpTask.getHttpServices().payVip(order, payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipOrderBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipOrderBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "payVip: " + resultBean.status + " " + resultBean.message);
                        // Status routing matches createVip, so a listener can be reused across the
                        // two calls if its type fits.
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "payVip: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 会员购买记录
     */
    public static void getVipPayList(int user, int from, final OnResponseListener<List<VipOrderBean>> onResponseListener) {
        // The middle argument is fixed at 2, so only user and from come from the caller. This
        // method's parameter order is user then from, while getVipPackageList takes from first.
        RetrofitHttpTask.getHttpServices().getVipPayList(user, 2, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<VipOrderBean>>>() {
                    @Override
                    public void onNext(BaseResultBean<List<VipOrderBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getVipPayList: " + resultBean.status + " " + resultBean.message);
                        // The list is handed over as received, with no copying, sorting or
                        // filtering. An empty list still counts as success because only the status
                        // is checked.
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getVipPayList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 获取VIP加密签名
     *
     */
    public static void getVipSign(int userId, String token, final OnResponseListener<VipSignMsgBean> onResponseListener) {
        // One clock read feeds both the stamp string and the signature, so the two always describe
        // the same millisecond. Reading the clock twice could make them disagree.
        long timeStamp = System.currentTimeMillis();
        // String concatenation yields the plain decimal form, so a time of 1234 ms becomes "1234".
        String stamp = timeStamp + "";
        // getSignature combines userId, the numeric timestamp and the token. trim removes
        // surrounding whitespace from its output, so none of it is sent.
        String signature = getSignature(userId, timeStamp, token).trim();
        // userId goes out both inside the signature and as a separate argument, next to the stamp
        // string.
        RetrofitHttpTask.getHttpServices().getVipSign(stamp, signature, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipSignMsgBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipSignMsgBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getVipSign: " + resultBean.status + " " + resultBean.message);
                        // The VipSignMsgBean payload is delivered only when the status passes. A
                        // rejected signature arrives as onFailure, not onError.
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getVipSign: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    // VIP渠道

    /**
     * 根据渠道码获取渠道项目列表
     */
    public static void getVipChannelProjectList(int channelId, int form, final OnResponseListener<List<VipChannelProjectBean>> onResponseListener) {
        // Passes channelId and form through unchanged and returns every matching project as a
        // list, unlike getVipChannelProject below, which narrows the result to one vipPackage.
        RetrofitHttpTask.getHttpServices().getVipChannelProjectList(channelId, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<VipChannelProjectBean>>>() {
                    @Override
                    public void onNext(BaseResultBean<List<VipChannelProjectBean>> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getVipChannelProjectList: " + resultBean.status + " " + resultBean.message);
                        // An empty project list with a passing status still reaches onSuccess, so
                        // listeners must handle a list of size zero themselves.
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getVipChannelProjectList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 获取单个渠道套餐
     */
    public static void getVipChannelProject(int channelId, int vipPackage, final OnResponseListener<VipChannelProjectBean> onResponseListener) {
        // Uses the same channel id as the list call plus a vipPackage id, and returns a single
        // VipChannelProjectBean.
        RetrofitHttpTask.getHttpServices().getVipChannelProject(channelId, vipPackage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipChannelProjectBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipChannelProjectBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getVipChannelProject: " + resultBean.status + " " + resultBean.message);
                        // If the status passes but data is null, onSuccess still receives null, so
                        // listeners of single-object calls must check for it.
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getVipChannelProject: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 获取单个代理码套餐
     */
    public static void getVipCodeProject(String code, final OnResponseListener<VipChannelProjectBean> onResponseListener) {
        // Looks up by a String code instead of numeric ids. The code is forwarded exactly as
        // given, without trimming or checking for empty, so validating it is up to the caller.
        RetrofitHttpTask.getHttpServices().getVipCodeProject(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipChannelProjectBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipChannelProjectBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getVipCodeProject: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getVipCodeProject: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 获取单个代理码项目==渠道商修改后的vip套餐
     */
    public static void getVipSubCodeProject(String code, final OnResponseListener<VipChannelProjectBean> onResponseListener) {
        // Same input and result type as getVipCodeProject but a different service endpoint. The
        // handling code is identical, so only the endpoint choice separates the two.
        RetrofitHttpTask.getHttpServices().getVipSubCodeProject(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipChannelProjectBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipChannelProjectBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "getVipSubCodeProject: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getVipSubCodeProject: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 支付渠道订单
     */
    public static void payVipChannel(int channelId, int vipPackage, int user, final OnResponseListener<VipChannelOrderBean> onResponseListener) {
        // Takes three ints in the order channelId, vipPackage, user. The result is a
        // VipChannelOrderBean, not the VipOrderBean returned by the non-channel payment calls.
        RetrofitHttpTask.getHttpServices().payVipChannel(channelId, vipPackage, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipChannelOrderBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipChannelOrderBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "payVipChannel: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "payVipChannel: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 订单支付参数
     */
    public static void payVipCode(int user, String code, final OnResponseListener<VipChannelOrderBean> onResponseListener) {
        // Parameter order is user then code, while payVipSubCode puts code last, after its three
        // ids.
        RetrofitHttpTask.getHttpServices().payVipCode(user, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipChannelOrderBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipChannelOrderBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "payVipCode: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "payVipCode: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 子订单支付参数
     */
    public static void payVipSubCode(int channelId, int vipPackage, int user, String code, final OnResponseListener<VipChannelOrderBean> onResponseListener) {
        // Combines the ids used by payVipChannel with the code used by payVipCode in one request.
        // All four values are forwarded unchanged.
        RetrofitHttpTask.getHttpServices().payVipSubCode(channelId, vipPackage, user, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<VipChannelOrderBean>>() {
                    @Override
                    public void onNext(BaseResultBean<VipChannelOrderBean> resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "payVipSubCode: " + resultBean.status + " " + resultBean.message);
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            onResponseListener.onSuccess(resultBean.data);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "payVipSubCode: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    /**
     * 提交用户行为
     *
     */
    public static void postUserBehavior(int user, String action, String view, final OnResponseListener<BaseResultBean> onResponseListener) {
        // The only method that tolerates a null listener, so it can be called without any
        // callback. The request is sent either way, because subscribe runs before any listener
        // check.
        RetrofitHttpTask.getHttpServices().postUserBehavior(user, action, view)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        MyUtil.DLog("HttpTaskonNext", "postUserBehavior: " + resultBean.status + " " + resultBean.message);
                        // The null check comes after the log line, so the response is still logged
                        // when nobody is listening.
                        if (onResponseListener == null) {
                            return;
                        }
                        if (BaseResultBean.getStatusValue(resultBean.status)) {
                            // Passes the whole envelope instead of resultBean.data, which matches
                            // the listener's BaseResultBean type parameter.
                            onResponseListener.onSuccess(resultBean);
                        } else {
                            onResponseListener.onFailure(resultBean.status, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "postUserBehavior: " + e);
                        // Without this guard, a null listener would throw on the main thread
                        // inside onError.
                        if (onResponseListener == null) {
                            return;
                        }
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * @return 获取城市列表
     */
    public static String getCityListUrl() {
        // The site comes from a setting whose default is the vendor's site; the service host does
        // not move this page.
        return System.getProperty("app.web.url", "https://www.vendor.example") + "/city";
    }


    /**
     * @return 抢占权内容使用说明
     */
    public static String getQZQuseRule() {
        // Returns the same string on every call and fetches nothing; callers decide how to open
        // it.
        return "https://www.vendor.example/rule.html";
    }

    /**
     * @return 加v入口说明
     */
    public static String getVipRule() {
        // Constant for the VIP rules page, independent of any request state or user.
        return "https://www.vendor.example/regulation/member-agreement.html";
    }

    /**
     * @return 注销账号说明
     */
    public static String getCancelAccountRule() {
        // Fixed page for the account cancellation rules, returned without any network call.
        return "https://www.vendor.example/regulation/user-cancel-account.html";
    }

    /**
     * @return 隐私条款
     */
    public static String getPrivacyRule() {
        // Fixed privacy policy page; editing this literal is the only way to change it.
        return "https://www.vendor.example/regulation/user-privacy-policy.html";
    }

    /**
     * @return 用户服务条款移动
     */
    public static String getUserRule() {
        // Constant user rules page, returned as is on every call.
        return "https://www.vendor.example/regulation/user-rule.html";
    }

    /**
     * @return 用户网页登录URL
     */
    public static String getWebLoginUrl() {
        // Returns the constant web login entry; no parameters or session data are appended here,
        // so callers must add any they need.
        return "https://www.vendor.example/webLogin/app";
    }
}
