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
package com.mirozo.app.http.newHttp;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetMatchBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetPaperBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetResultBean;
import com.mirozo.app.communityNew.bean.ArticleShareAddBean;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.message.bean.MeCommentBean;
import com.mirozo.app.message.bean.MePraiseBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

/**
 * Holds only static request methods and no fields, so calls share no state and may be made in any
 * order; the network work itself is always moved to the io scheduler.
 */
public class HttpTask {

    /**
     * Callback contract for every request here. onSuccess receives either the whole result bean or
     * only its data part, depending on the method. onFailure receives the server's code and
     * message when getCodeValue rejects the code. onError receives the raw throwable and the text
     * analyseException builds from it. All three run on the main thread.
     */
    public interface OnResponseListener<T> {
        void onSuccess(T data);

        void onFailure(int code, String message);

        /**
         * errMessage comes from casting the throwable to Exception and passing it to
         * analyseException.
         */
        void onError(Throwable e, String errMessage);
    }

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

}
