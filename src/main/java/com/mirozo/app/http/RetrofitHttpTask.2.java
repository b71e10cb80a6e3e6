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
package com.mirozo.app.http;

import android.content.Context;
import android.util.Log;
import com.mirozo.app.http.HttpResultData.ArticleIssueResultBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.message.bean.MeCommentBean;
import com.mirozo.app.message.bean.MePraiseBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Network calls for articles, comments, praises, blacklisting and user data,
 * each reporting back through a listener.
 */
public class RetrofitHttpTask {

    /**
     * Callback contract shared by every request here, with T being either a payload type or the
     * whole BaseResultBean. Each chain observes on AndroidSchedulers.mainThread(), so all three
     * methods are called on the main thread and may touch views directly.
     */
    public interface OnResponseListener<T> {
        /**
         *
         * @param throwable 失败throwable
         * @param error 失败信息
         */
        void onError(Throwable throwable, String error);

        /**
         *
         * @param status 失败码
         * @param error 失败信息
         */
        void onFailure(int status, String error);

        /**
         * For list queries T is the list taken from the envelope's data field, and for plain
         * actions it is the envelope itself.
         */
        void onSuccess(T result);
    }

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
}
