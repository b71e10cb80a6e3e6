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
package com.mirozo.app.http;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.vip.bean.VipChannelOrderBean;
import com.mirozo.app.vip.bean.VipChannelProjectBean;
import com.mirozo.app.vip.bean.VipOrderBean;
import com.mirozo.app.vip.bean.VipPackageBean;
import com.mirozo.app.vip.bean.VipSignMsgBean;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * Has no fields and every member is static, so callers never need an instance and concurrent
 * requests cannot interfere through shared state.
 */
public class RetrofitHttpTask {

    /**
     * Three-way callback contract for one request. onSuccess gets the payload of a response whose
     * status passes the check, onFailure gets a response whose status fails it, and onError gets a
     * throwable raised instead of a response. All three are invoked on the main thread because of
     * observeOn.
     */
    public interface OnResponseListener<T> {
        /**
         * For most methods response is resultBean.data as received; postUserBehavior passes the
         * whole BaseResultBean instead.
         */
        void onSuccess(T response);

        /**
         * status and message are copied straight from the server's envelope fields, so the int is
         * the envelope's own code.
         */
        void onFailure(int status, String message);

        /**
         * message is the text analyseException builds from the same throwable, so a listener can
         * show it while still inspecting errorMsg for its type.
         */
        void onError(Throwable errorMsg, String message);

    }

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
        // Returns a fixed constant; no base URL from the HTTP service is combined with it, so
        // changing the service host does not move this page.
        return "https://www.vendor.example/city";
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
