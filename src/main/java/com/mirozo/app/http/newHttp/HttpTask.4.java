/*
 * Static helpers that send article, category and comment requests through the service objects from
 * getHttpServices and getHttpServicesArticle. Each request subscribes on the RxJava io scheduler
 * and delivers its result on the Android main thread to an OnResponseListener. Every response
 * envelope is judged by BaseResultNewBean.getCodeValue on its code. A passing code goes to
 * onSuccess, any other code goes to onFailure with the server's code and message, and a thrown
 * exception goes to onError together with the text from analyseException. Some requests reshape
 * the envelope on the io thread in a flatMap before delivery. Publishing with media runs in two
 * stages: multipart parts are built first, then the upload is sent.
 */
package com.mirozo.app.http.newHttp;
import android.content.Context;
import android.text.TextUtils;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.communityNew.bean.ArticleCommentBean;
import com.mirozo.app.communityNew.bean.ArticleDetailItemBean;
import com.mirozo.app.communityNew.bean.ArticleDetailNewBean;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.http.HttpResultData.ArticleIssueResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields, and every method is static and fire-and-forget. Each onSubscribe ignores its
 * Disposable, so a request once started cannot be cancelled from here and will still call its
 * listener after the caller has gone.
 */
public class HttpTask {
    /**
     * For each request, exactly one callback fires. onFailure means the server answered with a
     * code that getCodeValue rejects. onError means the call itself threw. In the publish paths, a
     * failure while preparing media is reported through onFailure, not onError.
     */
    public interface OnResponseListener<T> {
        void onSuccess(T result);

        void onFailure(int code, String message);

        void onError(Throwable ex, String errorMsg);

    }

    /**
     * Passes the category list from the envelope through unchanged, so onSuccess gets null if the
     * server sent no data.
     */
    public static void getArticleCategory(final OnResponseListener<List<ArticleCategoryBean>> onResponseListener) {
        // The network call runs on an io thread. The listener runs on the main thread, so callers
        // may touch views directly in their callbacks.
        getHttpServices().getArticleCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<List<ArticleCategoryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<List<ArticleCategoryBean>> listBean) {
                        MyUtil.DLog("HttpCallBack", "getArticlesList: " + listBean.code + " " + listBean.message);
                        // A rejected code is passed on as the server gave it; nothing here maps or
                        // retries it.
                        if (BaseResultNewBean.getCodeValue(listBean.code)) {
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.code, listBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticlesList: " + e);
                        // The listener receives the raw throwable along with a message derived
                        // from it by analyseException.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The type picks the endpoint, and paramsMap must hold what that branch reads. Every branch
     * except search and the default needs "userId" as an Integer, because unboxing a missing key
     * throws on the caller's thread before any request starts. COLLECTION_ARTICLE also needs
     * "token". Every list is requested 20 per page. For example, REVIEW_ARTICLE with userId 7 and
     * pageNo 3 calls getUserReviewArticlesList(7, 1, 3, 20).
     */
    public static void getArticlesList(int type, Map<String, Object> paramsMap, int pageNo, final OnResponseListener<PageListBean<ArticleItemBean>> onResponseListener) {
        Observable<BaseResultNewBean<PageListBean<ArticleItemBean>>> baseResultObservable;
        if (type == ValueBean.SEARCH_ALL_ARTICLE) {
            baseResultObservable = getHttpServices().searchArticles(paramsMap, pageNo, 20);
        } else if (type == ValueBean.USER_ARTICLE) {
            // USER_ARTICLE, REVIEW_ARTICLE and OWN_SEE_ARTICLE share one endpoint and differ only
            // in the second argument, 0, 1 or 2, which is sent to the server as is.
            baseResultObservable = getHttpServices().getUserReviewArticlesList((int) paramsMap.get("userId"), 0, pageNo, 20);
        } else if (type == ValueBean.COLLECTION_ARTICLE) {
            // One timestamp is both sent as a parameter and fed into the signature, so the two
            // must come from this single reading. A reading of 1234 ms is sent as the string
            // "1234".
            long currentTimeMillis = System.currentTimeMillis();
            String token = (String) paramsMap.get("token");
            int userId = (int) paramsMap.get("userId");
            // The signature is trimmed before sending, so any surrounding whitespace from
            // getSignature never reaches the request.
            baseResultObservable = getHttpServices().getFavArticles(currentTimeMillis + "", getSignature(userId, currentTimeMillis, token).trim(), userId, pageNo, 20);
        } else if (type == ValueBean.REVIEW_ARTICLE) {
            baseResultObservable = getHttpServices().getUserReviewArticlesList((int) paramsMap.get("userId"), 1, pageNo, 20);
        } else if (type == ValueBean.OWN_SEE_ARTICLE) {
            baseResultObservable = getHttpServices().getUserReviewArticlesList((int) paramsMap.get("userId"), 2, pageNo, 20);
        } else {
            // Any other type value, including ones not listed, falls through to the general list
            // with the whole paramsMap passed along.
            baseResultObservable = getHttpServices().getArticlesList(paramsMap, pageNo, 20);
        }
        // All branches share the same post-processing and delivery, so layout types are set the
        // same way for every list source.
        flatMapArticlesList(baseResultObservable, onResponseListener);
    }

    /**
     * Public so that any source with this envelope type can reuse the media sorting and layout
     * tagging. The flatMap acts as a one-to-one map: each response yields exactly one envelope.
     */
    public static void flatMapArticlesList(Observable<BaseResultNewBean<PageListBean<ArticleItemBean>>> observable, final OnResponseListener<PageListBean<ArticleItemBean>> onResponseListener) {
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<ArticleItemBean>>, ObservableSource<BaseResultNewBean<PageListBean<ArticleItemBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<ArticleItemBean>>> apply(BaseResultNewBean<PageListBean<ArticleItemBean>> listBean) throws Exception {
                        // The list is reshaped only for a successful response that has both data
                        // and a list. Anything else passes through unchanged, and onNext then
                        // reports it as a failure or as success with whatever data it holds.
                        if (BaseResultNewBean.getCodeValue(listBean.code) && listBean.data != null && listBean.data.list != null) {
                            for (int i = 0; i < listBean.data.list.size(); i++) {
                                ArticleItemBean articleItemBean = listBean.data.list.get(i);
                                if (listBean.data.list.get(i).media != null) {
                                    // Media is replaced by its sorted form before it is counted,
                                    // so the index 0 and 1 checks below look at sorted order. The
                                    // cast needs getMediaSort to hand back an ArrayList.
                                    listBean.data.list.get(i).media = (ArrayList<Media>) MyUtil.getMediaSort(listBean.data.list.get(i).media);
                                    // 根据媒体数量和类型决定列表项布局
                                    if (articleItemBean.media.size() == 0)
                                        articleItemBean.itemType = 2;
                                    else if (articleItemBean.media.size() == 1) {
                                        // Layout rule: no media gives type 2. One or two items
                                        // give type 3 if any of them has mime exactly "video/mp4",
                                        // and type 2 otherwise. Three or more give type 1 whatever
                                        // their kinds. For example, one image plus one video gives
                                        // 3, three images give 1, and a single "video/quicktime"
                                        // item gives 2 because only the exact string matches.
                                        if (TextUtils.equals(articleItemBean.media.get(0).mime, "video/mp4"))
                                            articleItemBean.itemType = 3;
                                        else
                                            articleItemBean.itemType = 2;
                                    } else if (articleItemBean.media.size() == 2) {
                                        if (TextUtils.equals(articleItemBean.media.get(0).mime, "video/mp4") || TextUtils.equals(articleItemBean.media.get(1).mime, "video/mp4"))
                                            articleItemBean.itemType = 3;
                                        else
                                            articleItemBean.itemType = 2;
                                    } else if (articleItemBean.media.size() >= 3) {
                                        // A video among three or more items does not change the
                                        // result from type 1.
                                        articleItemBean.itemType = 1;
                                    }
                                    // Writes the same object back into its own slot, so the list
                                    // contents are already correct without this call.
                                    listBean.data.list.set(i, articleItemBean);
                                } else {
                                    // An item with null media gets type 2 and an empty list, so
                                    // code reading media afterwards never sees null for items in a
                                    // successful page.
                                    articleItemBean.itemType = 2;
                                    listBean.data.list.get(i).media = new ArrayList<>();
                                }
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ArticleItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ArticleItemBean>> listBean) {
                        MyUtil.DLog("HttpCallBack", "getArticlesList: " + listBean.code + " " + listBean.message);
                        // The code is checked again here because failed envelopes also travel
                        // through the flatMap unchanged.
                        if (BaseResultNewBean.getCodeValue(listBean.code)) {
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.code, listBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticlesList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shares its post-processing with getArticleDetail: null media becomes an empty list and
     * non-null media is sorted. An envelope with null data skips this and reaches onSuccess with
     * null if its code passes.
     */
    public static void getReviewArticleDetail(int articleId, final OnResponseListener<ArticleDetailNewBean> onResponseListener) {
        getHttpServices().getReviewArticleDetail(articleId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<ArticleDetailNewBean>, ObservableSource<BaseResultNewBean<ArticleDetailNewBean>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<ArticleDetailNewBean>> apply(BaseResultNewBean<ArticleDetailNewBean> resultBean) throws Exception {
                        if (resultBean.data != null) {
                            // Sorting is done on the io thread, so the main-thread callback
                            // receives media that is already ordered.
                            resultBean.data.media = resultBean.data.media == null ? new ArrayList<>() : MyUtil.getMediaSort(resultBean.data.media);
                        }
                        return Observable.just(resultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ArticleDetailNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArticleDetailNewBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getArticleDetail: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticleDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same handling as getReviewArticleDetail, but from another endpoint. reviewer is forwarded to
     * the service as given.
     */
    public static void getArticleDetail(int articleId, int reviewer, final OnResponseListener<ArticleDetailNewBean> onResponseListener) {
        getHttpServices().getArticleDetail(articleId, reviewer)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<ArticleDetailNewBean>, ObservableSource<BaseResultNewBean<ArticleDetailNewBean>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<ArticleDetailNewBean>> apply(BaseResultNewBean<ArticleDetailNewBean> resultBean) throws Exception {
                        if (resultBean.data != null) {
                            // After this step data.media is never null whenever data is present,
                            // so callers can iterate without a check.
                            resultBean.data.media = resultBean.data.media == null ? new ArrayList<>() : MyUtil.getMediaSort(resultBean.data.media);
                        }
                        return Observable.just(resultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ArticleDetailNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArticleDetailNewBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getArticleDetail: " + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticleDetail: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 删除文章
     */
    public static void deleteArticle(int userId, String token, int articleId, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // The timestamp and signature are built from userId and token exactly as in the collection
        // list, and the same timestamp string is sent with the request.
        long currentTimeMillis = System.currentTimeMillis();
        String signature = getSignature(userId, currentTimeMillis, token).trim();
        getHttpServices().deleteArticle(currentTimeMillis + "", signature, userId, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "deleteArticle:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // The whole envelope goes to onSuccess rather than its data, which
                            // matches the listener's BaseResultNewBean type.
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "deleteArticle:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An uploadPictureType of 0 sends only the text fields. Any other value first turns fileList
     * into multipart parts on an io thread, then sends the article with those parts. context and
     * fileList are used only on that second path.
     */
    public static void issueArticlesNew(final Context context, int userId, int type, String title, int[] categoryId, String content, int uploadPictureType, final List<Media> fileList, final OnResponseListener<ArticleIssueResultBean> onResponseListener) {
        // The body text is wrapped with a null media type, which OkHttp encodes as UTF-8 with no
        // Content-Type. It is created once and shared by both paths.
        final RequestBody formContent = RequestBody.create(null, content);
        if (uploadPictureType == 0) {
            // The text-only path goes straight to the shared final stage, so its outcomes reach
            // the listener the same way as the upload path's.
            Observable<BaseResultNewBean<ArticleIssueResultBean>> observable = getHttpServicesArticle().issueArticles(userId, type, title, categoryId, formContent);
            issueArticlesObservable(observable, onResponseListener);
        } else {
            // The parts are built inside Observable.create so the file reading runs on the io
            // thread chosen below, not on the caller's thread.
            final Observable<List<MultipartBody.Part>> observable = Observable.create(new ObservableOnSubscribe<List<MultipartBody.Part>>() {
                @Override
                public void subscribe(ObservableEmitter<List<MultipartBody.Part>> emitter) {
                    try {
                        emitter.onNext(new ImageVideoUtils().getImageVideoPost(context, fileList));
                    } catch (FileNotFoundException e) {
                        // Only FileNotFoundException is caught here and turned into onError for
                        // the next stage.
                        emitter.onError(e);
                    }
                    emitter.onComplete();
                }
            });
            // subscribeOn applies wherever it sits in the chain, so part building still runs on
            // io, while onNext, and with it the start of the upload call, runs on the main thread.
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<List<MultipartBody.Part>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            MyUtil.DLog("HttpCallBack", "onSubscribe");
                        }

                        @Override
                        public void onNext(List<MultipartBody.Part> value) {
                            // The parts list is logged through its toString before the upload
                            // starts.
                            MyUtil.DLog("HttpCallBack", "onNext:" + value);
                            Observable<BaseResultNewBean<ArticleIssueResultBean>> baseResultBeanObservable = getHttpServicesArticle()
                                    .issueArticles(userId, type, title, categoryId, formContent, value);
                            issueArticlesObservable(baseResultBeanObservable, onResponseListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpCallBack", "onError=" + e.getMessage());
                            // Any error from the preparation stage is reported as onFailure with
                            // code 404 and a fixed message, never as onError, so the listener
                            // cannot tell preparation errors apart here.
                            onResponseListener.onFailure(404, "图片未找到");
                        }

                        @Override
                        public void onComplete() {
                            MyUtil.DLog("HttpCallBack", "onComplete()");
                        }
                    });
        }

    }

    /**
     * Same two-stage flow as issueArticlesNew, but the parts come from getImageVideoFramePost.
     * Every Exception is caught while building them, so failures other than a missing file also
     * reach the listener.
     */
    public static void issueArticlesFrame(final Context context, int userId, int type, String title, int[] categoryId, String content, int uploadPictureType, final List<Media> fileList, final OnResponseListener<ArticleIssueResultBean> onResponseListener) {
        final RequestBody formContent = RequestBody.create(null, content);
        if (uploadPictureType == 0) {
            Observable<BaseResultNewBean<ArticleIssueResultBean>> observable = getHttpServicesArticle().issueArticles(userId, type, title, categoryId, formContent);
            issueArticlesObservable(observable, onResponseListener);
        } else {
            final Observable<List<MultipartBody.Part>> observable = Observable.create(new ObservableOnSubscribe<List<MultipartBody.Part>>() {
                @Override
                public void subscribe(ObservableEmitter<List<MultipartBody.Part>> emitter) {
                    try {
                        emitter.onNext(new ImageVideoUtils().getImageVideoFramePost(context, fileList));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                    emitter.onComplete();
                }
            });
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<List<MultipartBody.Part>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            MyUtil.DLog("HttpCallBack", "onSubscribe");
                        }

                        @Override
                        public void onNext(List<MultipartBody.Part> value) {
                            MyUtil.DLog("HttpCallBack", "onNext:" + value);
                            Observable<BaseResultNewBean<ArticleIssueResultBean>> baseResultBeanObservable = getHttpServicesArticle()
                                    .issueArticles(userId, type, title, categoryId, formContent, value);
                            issueArticlesObservable(baseResultBeanObservable, onResponseListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpCallBack", "onError=" + e.getMessage());
                            // A missing file maps to onFailure 404. Any other preparation failure
                            // maps to onFailure 500, each with its own fixed message.
                            if(e instanceof FileNotFoundException) {
                                onResponseListener.onFailure(404, "图片未找到");
                            } else {
                                onResponseListener.onFailure(500, "压缩图片视频出错");
                            }
                        }

                        @Override
                        public void onComplete() {
                            MyUtil.DLog("HttpCallBack", "onComplete()");
                        }
                    });
        }

    }

    /**
     * The final stage shared by both publish methods and both upload modes. On success the
     * listener receives the envelope's data, the ArticleIssueResultBean.
     */
    public static void issueArticlesObservable(Observable<BaseResultNewBean<ArticleIssueResultBean>> observable, final OnResponseListener<ArticleIssueResultBean> onResponseListener) {
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResultNewBean<ArticleIssueResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArticleIssueResultBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "issueArticles:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "issueArticles:" + e);
                        // Only errors thrown by the upload request itself reach onError.
                        // Preparation errors were already turned into onFailure by the callers.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches one page of 20 top-level comments and rewraps each ArticleCommentBean as an
     * ArticleDetailItemBean with itemType 4. The new envelope and page copy the original code,
     * message and paging. The result is then delivered like the other requests.
     */
    public static void getCommentListInArticle(int articleId, int sortType, int pageNo, final OnResponseListener<PageListBean<ArticleDetailItemBean>> onResponseListener) {
        getHttpServices().getCommentListInArticle(articleId, sortType, pageNo, 20)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<ArticleCommentBean>>, ObservableSource<BaseResultNewBean<PageListBean<ArticleDetailItemBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<ArticleDetailItemBean>>> apply(BaseResultNewBean<PageListBean<ArticleCommentBean>> baseResultBean) throws Exception {
                        // data and its list are read without a null check, so an envelope lacking
                        // either throws inside the flatMap, and the listener hears about it
                        // through onError instead of onFailure.
                        PageListBean<ArticleCommentBean> baseListBean = baseResultBean.data;
                        List<ArticleCommentBean> questionBeans = baseListBean.list;

                        BaseResultNewBean<PageListBean<ArticleDetailItemBean>> commonCourseDetailItemBeanBaseResultBean = new BaseResultNewBean<>();
                        commonCourseDetailItemBeanBaseResultBean.code = baseResultBean.code;
                        commonCourseDetailItemBeanBaseResultBean.message = baseResultBean.message;

                        PageListBean<ArticleDetailItemBean> baseListBean1 = new PageListBean<>();
                        // Paging fields come from the source page through pageCopy. The list is
                        // built separately and attached further down.
                        baseListBean1.pageCopy(baseListBean);

                        List<ArticleDetailItemBean> articleDetailItemBeanList = new ArrayList<>();
                        for (int i = 0; i < questionBeans.size(); i++) {
                            ArticleDetailItemBean articleDetailItemBean = new ArticleDetailItemBean();
                            // Every row produced here is marked 4, which sets comment rows apart
                            // from the article-list types 1, 2 and 3 set in flatMapArticlesList.
                            articleDetailItemBean.itemType = 4;
                            ArticleCommentBean commentBean = questionBeans.get(i);
                            // 每条评论只保留前两条回复
                            if (commentBean.child != null && commentBean.child.size() > 2) {
                                // Replies beyond the first two are dropped. For example, a comment
                                // with 5 replies keeps replies 0 and 1. subList returns a view
                                // backed by the original list, not a separate copy.
                                commentBean.child = commentBean.child.subList(0, 2);
                            }
                            articleDetailItemBean.commentBean = commentBean;
                            // Rows keep the server's order, because the loop appends them by
                            // index.
                            articleDetailItemBeanList.add(articleDetailItemBean);
                        }
                        baseListBean1.list = articleDetailItemBeanList;
                        commonCourseDetailItemBeanBaseResultBean.data = baseListBean1;
                        return Observable.just(commonCourseDetailItemBeanBaseResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ArticleDetailItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ArticleDetailItemBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the page of comments exactly as received, without rewrapping or trimming replies.
     * questionId and userId are forwarded as given, and the page size is fixed at 20.
     */
    public static void getCommentList(int questionId, int userId, int pageNo, final OnResponseListener<PageListBean<ArticleCommentBean>> onResponseListener) {
        getHttpServices().getCommentList(questionId, userId, pageNo, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ArticleCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ArticleCommentBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCommentList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCommentList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads a single comment by id. Its replies are passed through untrimmed, unlike the article
     * comment list.
     */
    public static void getArticleComment(int commentId, final OnResponseListener<ArticleCommentBean> onResponseListener) {
        getHttpServices().getArticleComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<ArticleCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<ArticleCommentBean> result) {
                        MyUtil.DLog("HttpCallBack", "getArticleComment: " + result.code + " " + result.message);
                        // On success the listener gets the comment bean itself, which is null if
                        // the server sent no data.
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getArticleComment: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
