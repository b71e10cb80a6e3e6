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
package com.mirozo.app.http;

import android.content.Context;
import android.text.TextUtils;

import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; every method is static and each call builds and subscribes its own request, so
 * calls share no state and need no particular order.
 */
public class RetrofitHttpTask {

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
    public interface OnResponseListener<T> {
        /**
         * Called when the server answered but getStatusValue rejected its status, with the
         * server's code and message; changeMeData and applyReferee also call it with 404 when a
         * local image file is missing.
         */
        void onFailure(int statusCode, String statusMessage);

        /**
         * Receives either the data field or the whole BaseResultBean depending on the method, as
         * fixed by T at each call site; isAttent also uses it for a locally built no-relation
         * bean.
         */
        void onSuccess(T response);

        /**
         * Called for errors thrown in the pipeline, with the original throwable and the message
         * produced by analyseException.
         */
        void onError(Throwable e, String message);
    }


}
