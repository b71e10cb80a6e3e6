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
package com.mirozo.app.http;
import android.content.Context;
import android.text.TextUtils;
import com.mirozo.app.event.goods.bean.ClubGoodsCommentBean;
import com.mirozo.app.event.goods.bean.GoodsCommentBean;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.event.goods.bean.GoodsTagBean;
import com.mirozo.app.event.goods.bean.ShopCarBean;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

/**
 * 使用Retrofit进行Http请求
 * 只管定义好方法，方法是异步的
 */
public class RetrofitHttpTask {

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
        String phone2,password2;
        try {
            // If encryption throws, onError runs synchronously on the caller's thread rather than
            // through the main-thread observer. The method then returns before any request is
            // made.
            phone2 = encryptByKey(phone);
        }catch (Exception e){
            onResponseListener.onError(e,"加密出错");
            return;
        }
        try {
            // The password is encrypted the same way. A failure here also aborts before the
            // network call, even though the phone number was already encrypted.
            password2 = encryptByKey(psd);
        }catch (Exception e){
            onResponseListener.onError(e,"加密出错");
            return;
        }

        // Only the phone and password are sent encrypted; the union id and WeChat name go as plain
        // strings. The envelope handling below matches wxLogIn and delivers the user bean on
        // success.
        getHttpServices().wxPhoneLogIn(wxUnionId,wxName,phone2,password2)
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
        String phone,password2;
        try {
            phone = encryptByKey(mobile);
        }catch (Exception e){
            onResponseListener.onError(e,"加密出错");
            return;
        }
        try {
            password2 = encryptByKey(password);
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
        if (!TextUtils.isEmpty(password2)){
            params.put("password",password2);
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

    /**
     * Callback contract used by every method here. For a request that gets a response envelope,
     * onNext calls exactly one of onSuccess or onFailure; transport and parsing errors call
     * onError instead.
     */
    public interface OnResponseListener<T>{
        void onSuccess(T data);
        /**
         * status is the server's own code, except that issueGoods passes 404 itself when an image
         * file cannot be opened.
         */
        void onFailure(int status, String message);
        /**
         * errorMsg is either the text from analyseException or, when encryption fails before
         * sending, the fixed message passed by the phone-based methods.
         */
        void onError(Throwable e, String errorMsg);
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
        Map<String,Object> params = new HashMap<>();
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

}
