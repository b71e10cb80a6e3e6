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
package com.mirozo.app.http;

import android.content.Context;
import com.mirozo.app.home.bean.RotationBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.OrderBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.me.bean.CouponBean;
import com.mirozo.app.me.bean.RechargeBean;
import com.mirozo.app.me.bean.ScoreBean;
import com.mirozo.app.referee.me.bean.ModelBean;
import com.mirozo.app.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields. Callers never create an instance, and every call builds
 * and subscribes its own chain.
 */
public class RetrofitHttpTask {

    /**
     * Callback handed to every request method. onSuccess and onFailure are reached from the
     * Observer's onNext, and onError from the Observer's onError. All of them run on the main
     * thread because of observeOn(AndroidSchedulers.mainThread()), except the 404 path of
     * changeClubData, which runs on the caller's thread.
     */
    public interface OnResponseListener<T>{
        /**
         * T differs per method: a list unwrapped from data.data, an OrderBean, the whole
         * BaseResultBean, or, for postCouponModel, the server's message string.
         */
        void onSuccess(T result);
        /**
         * e is the raw throwable from the stream, and msg is the text that analyseException
         * derived from it.
         */
        void onError(Throwable e,String msg);
        /**
         * code is the server's status value whenever getStatusValue rejects it; changeClubData
         * also passes a local 404 of its own.
         */
        void onFailure(int code,String msg);
    }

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

}
