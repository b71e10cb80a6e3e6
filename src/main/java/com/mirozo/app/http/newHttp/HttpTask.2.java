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
package com.mirozo.app.http.newHttp;

import android.content.Context;
import android.text.TextUtils;
import com.google.gson.JsonObject;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields and keeps no state between calls. Argument preparation such as encryptByKey,
 * getSignature and building an image body runs on the caller's thread before subscribing, and only
 * the network work moves to the io scheduler. Methods return nothing, so the caller learns the
 * outcome only through exactly one of the three listener callbacks.
 */
public class HttpTask {
    /**
     * 请求回调接口
     */
    public interface OnResponseListener<V> {
        /**
         * 数据请求成功
         */
        void onSuccess(V data);

        /**
         * 发生错误
         */
        void onError(Throwable throwable, String msg);

        /**
         * 服务器返回错误码与msg
         */
        void onFailure(int code, String msg);
    }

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
        Map<String, String> params = new HashMap<>();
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
                // Any HTTP response counts here. The body is not checked with getCodeValue, and
                // onFailure is never called by this method.
                JsonObject body = response.body();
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
    private static Observable<BaseResultNewBean<ResultUserBean>> meType(Context context, int userId, String token, Map<String, String> map, String path) throws FileNotFoundException {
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
                                    Map<String, String> map,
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
}
