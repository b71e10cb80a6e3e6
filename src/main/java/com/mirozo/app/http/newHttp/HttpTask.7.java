/*
 * Wraps each remote call of the notice, mock-paper, course subject, course, share, question and
 * collection features in one static method. Each method builds the request, runs it on the RxJava
 * io scheduler and hands the outcome to an OnResponseListener on the Android main thread. Calls
 * that act for a user first take the current time in milliseconds and sign it with the user id and
 * token through getSignature. They then pass that same timestamp, as a string, and the trimmed
 * signature to the service. BaseResultNewBean.getCodeValue splits decoded responses into onSuccess
 * with the payload or onFailure with the server code and message, while a failed stream goes to
 * onError with a tip from analyseException. A few list calls reshape the payload in a flatMap
 * before it reaches the main thread, and the class keeps no state between calls.
 */
package com.mirozo.app.http.newHttp;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import com.mirozo.app.artarget.newTarget.bean.ATPaperBean;
import com.mirozo.app.courseTrian.course.bean.CourseBean;
import com.mirozo.app.courseTrian.course.bean.CourseDetailItemBean;
import com.mirozo.app.courseTrian.course.bean.CourseQuestionBean;
import com.mirozo.app.courseTrian.course.bean.CourseShareBean;
import com.mirozo.app.courseTrian.course.bean.CourseTypeBean;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.camerax_lib.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

public class HttpTask {

    /**
     * The callbacks of one request. Every chain switches with
     * observeOn(AndroidSchedulers.mainThread()) before subscribing, so all three run on the main
     * thread and may touch views directly.
     */
    public interface OnResponseListener<T> {
        /**
         * Receives the payload of a response whose code getCodeValue accepts. For setCourseShare,
         * issueQuestion and deleteQuestion, T is the whole BaseResultNewBean rather than its data
         * field.
         */
        void onSuccess(T data);

        /**
         * Called when a response was decoded but getCodeValue rejects its code. The server's own
         * code and message are passed unchanged, so the caller can branch on specific codes.
         */
        void onFailure(int code, String tip);

        /**
         * Called when the Rx stream fails instead of emitting a response. The tip is the text
         * analyseException builds from the same throwable.
         */
        void onError(Throwable throwable, String tip);
    }

    /**
     * *********************************** 通告 *******************************
     */
    public static void getATNotice(int userId, String token, final OnResponseListener<String> onResponseListener) {
        // One timestamp value feeds both the string sent with the request and getSignature, so the
        // two always agree. Reading the clock twice could give two different millisecond values.
        long timeStamp = System.currentTimeMillis();
        // The timestamp goes as a decimal string made by concatenation, and the signature is
        // trimmed of leading and trailing whitespace before it is sent.
        getHttpServices().getATNotice(timeStamp + "", getSignature(userId, timeStamp, token).trim(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<String>>() {
                    // The Disposable is not stored, so the request runs to its end on its own
                    // schedule and the listener is still called even if the calling screen has
                    // gone.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<String> baseResultBean) {
                        // Every decoded response is logged under the HttpCallBack tag with its
                        // code and message, whether it counts as success or not.
                        MyUtil.DLog("HttpCallBack", "getATNotice:" + baseResultBean.code + " " + baseResultBean.message);
                        // Success is decided from the numeric code alone. The message reaches the
                        // caller only on the failure branch.
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATNotice:" + e);
                        // The caller gets both the raw throwable and the analysed tip, so it can
                        // show the tip and still inspect the cause.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * *********************************** 模考题库 *******************************
     */
    public static void getATPaperList(Context context, Integer type, int pageNum, final OnResponseListener<PageListBean<ATPaperBean>> onResponseListener) {

        // Only a non-null type is put into queryMap, so a null type sends no type key at all
        // rather than an empty value.
        Map<String, Object> queryMap = new HashMap<>();
        if (type != null) {
            queryMap.put("type", type);
        }
        // pageNum picks the page and the page size is fixed at 20, as in every paged call in this
        // class.
        getHttpServices().getATPaperList(queryMap, pageNum, 20)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<ATPaperBean>>, ObservableSource<BaseResultNewBean<PageListBean<ATPaperBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<ATPaperBean>>> apply(BaseResultNewBean<PageListBean<ATPaperBean>> baseResultBean) throws Exception {
                        // 设置 localUri，通过 title-id-updateTime 生成本地资源的Uri
                        if (baseResultBean != null && baseResultBean.data != null) {
                            // The beans are changed in place, so the same result object flows on
                            // to onNext with localUri filled in on each paper.
                            List<ATPaperBean> list = baseResultBean.data.list;
                            for (int i = 0; i < list.size(); i++) {
                                ATPaperBean bean = list.get(i);
                                // updateTime is parsed with the pattern yyyy-MM-dd HH:mm:ss, and
                                // its epoch milliseconds become part of the name. A paper whose
                                // updateTime changes therefore gets a new name. For example, title
                                // Drill, id 12 and time 5000 give Drill_12_5000.
                                Date date = MyUtil.getDate(bean.updateTime, "yyyy-MM-dd HH:mm:ss");
                                long time = date.getTime();
                                // From API 29 the URI is resolved through the FileUtil variant
                                // that needs a Context. Older releases use the variant without
                                // one. Both variants work in the public Downloads directory with
                                // the same file name.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//api29及以上
                                    bean.localUri = FileUtil.getPublicFileUriAndroidQ(context, Environment.DIRECTORY_DOWNLOADS,
                                            bean.title + "_" + bean.id + "_" + time);
                                } else {
                                    bean.localUri = FileUtil.getPublicFileUriAndroid9(Environment.DIRECTORY_DOWNLOADS,
                                            bean.title + "_" + bean.id + "_" + time);
                                }
                            }
                        }
                        // Observable.just wraps the same, now enriched, result, so the flatMap
                        // emits exactly one item for each response.
                        return Observable.just(baseResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<ATPaperBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<ATPaperBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getATPaperList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // result.data is the page whose beans already carry localUri, so the
                            // UI can look for a local copy without further work.
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getATPaperList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * *********************************** 课程科目 *******************************
     */
    //获取训练科目列表
    public static void getCourseTypeList(int pageNum, final OnResponseListener<PageListBean<CourseTypeBean>> onResponseListener) {
        // No filters here, only the page number and the fixed page size of 20. The call is not
        // signed.
        getHttpServices().getCourseTypeList(pageNum, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CourseTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CourseTypeBean>> baseResultBean) {
                        // The log line uses two spaces between code and message, unlike its
                        // sibling calls.
                        MyUtil.DLog("HttpCallBack", "getCourseTypeList:" + baseResultBean.code + "  " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // data is the page of subjects, passed on without any reshaping.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseTypeList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取训练科目详情
    public static void getCourseTypeDetail(int subjectId, final OnResponseListener<CourseTypeBean> onResponseListener) {
        // Unsigned call: only the subject id is sent, with no timestamp or signature.
        getHttpServices().getCourseTypeDetail(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CourseTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<CourseTypeBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getCourseTypeDetail:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // data here is a single CourseTypeBean, not a page.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseTypeDetail:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * *********************************** 课程 *******************************
     */
    //获取训练课程列表
    public static void getCourseList(Integer subjectId, Integer sortType, String keyword, int pageNum, final OnResponseListener<PageListBean<CourseBean>> onResponseListener) {
        // A filter is added only when it is present. A null subjectId or sortType, or a null or
        // zero-length keyword, leaves its key out. For example, subjectId 3, keyword "" and
        // sortType null give a map holding only subjectId=3.
        Map<String, Object> queryMap = new HashMap<>();
        if (subjectId != null) {
            queryMap.put("subjectId", subjectId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            queryMap.put("keyword", keyword);
        }
        if (sortType != null) {
            queryMap.put("sortType", sortType);
        }
        // The filter map and the paging arguments travel separately, so the page size of 20 stays
        // fixed whatever filters are set.
        getHttpServices().getCourseList(queryMap, pageNum, 20)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<CourseBean>>, ObservableSource<BaseResultNewBean<PageListBean<CourseBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<CourseBean>>> apply(BaseResultNewBean<PageListBean<CourseBean>> baseResultBean) throws Exception {
                        // 对每个课程的 media 进行排序
                        if (baseResultBean != null && baseResultBean.data != null) {
                            // Each course's media is replaced by the result of
                            // MyUtil.getMediaSort. This runs on the io thread, so every course
                            // reaches the UI with its media already in order.
                            List<CourseBean> list = baseResultBean.data.list;
                            for (int i = 0; i < list.size(); i++) {
                                CourseBean bean = list.get(i);
                                bean.media = MyUtil.getMediaSort(bean.media);
                            }
                        }
                        // The same result object is passed on with its courses changed in place.
                        // No new bean is built.
                        return Observable.just(baseResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CourseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CourseBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCourseList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // The page handed over holds the courses with their media already
                            // sorted.
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //获取训练课程详情
    public static void getCourseDetail(int userId, long article, final OnResponseListener<CourseBean> onResponseListener) {
        // Not signed: the user id goes as a plain argument next to the article id, with no
        // timestamp or signature.
        getHttpServices().getCourseDetail(userId, article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CourseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<CourseBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getCourseDetail:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // data is the single CourseBean. Its media is not run through
                            // getMediaSort here, unlike the course list.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseDetail:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //分享详情
    public static void getCourseShareDetail(String token, int userId, long article, final OnResponseListener<CourseShareBean> onResponseListener) {
        // Share details are signed. The timestamp is taken once and used for both the string and
        // the signature.
        long timestamp = System.currentTimeMillis();
        getHttpServices().getCourseShareDetail(timestamp + "", getSignature(userId, timestamp, token).trim(), userId, article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CourseShareBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<CourseShareBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getCourseShareDetail:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // On success the caller gets the CourseShareBean payload and not the
                            // wrapper.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseShareDetail:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a signed call for the user and article. Success hands over the whole response, because
     * no payload type is declared for it.
     */
    public static void setCourseShare(String token, int userId, long article, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        getHttpServices().setCourseShare(timestamp + "", getSignature(userId, timestamp, token).trim(), userId, article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "setCourseShare:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // The raw BaseResultNewBean is passed on, so the caller can still read
                            // its code and message after a success.
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "setCourseShare:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * *********************************** 课程问答 *******************************
     */
    //获取课程的问答列表
    public static void getCourseQuestionListInCourse(long articleId, int pageNum, final OnResponseListener<PageListBean<CourseDetailItemBean>> onResponseListener) {
        // The service returns a page of CourseQuestionBean, but the listener expects
        // CourseDetailItemBean. The flatMap below converts between the two.
        getHttpServices().getCourseQuestionList(articleId, pageNum, 20)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultNewBean<PageListBean<CourseQuestionBean>>, ObservableSource<BaseResultNewBean<PageListBean<CourseDetailItemBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultNewBean<PageListBean<CourseDetailItemBean>>> apply(BaseResultNewBean<PageListBean<CourseQuestionBean>> baseResultBean) throws Exception {
                        PageListBean<CourseQuestionBean> pageListBean = baseResultBean.data;
                        List<CourseQuestionBean> list = pageListBean.list;

                        // A fresh result carries over the original code and message, so the
                        // getCodeValue check in onNext sees the server's answer unchanged.
                        BaseResultNewBean<PageListBean<CourseDetailItemBean>> newResultBean = new BaseResultNewBean<>();
                        newResultBean.code = baseResultBean.code;
                        newResultBean.message = baseResultBean.message;

                        PageListBean<CourseDetailItemBean> newPageListBean = new PageListBean<>();
                        // pageCopy takes what it copies from the original page first. The list is
                        // assigned afterwards, so the wrapped list is what the page ends with.
                        newPageListBean.pageCopy(pageListBean);

                        List<CourseDetailItemBean> newList = new ArrayList<>();
                        // One wrapper is built per question in server order, so the new list has
                        // the same length and order as the original.
                        for (int i = 0; i < list.size(); i++) {
                            CourseDetailItemBean itemBean = new CourseDetailItemBean();
                            // Each entry is tagged with itemType 3 and keeps its question in
                            // questionBean. A mixed detail list can then tell question rows apart
                            // by type.
                            itemBean.itemType = 3;
                            itemBean.questionBean = list.get(i);
                            newList.add(itemBean);
                        }
                        newPageListBean.list = newList;
                        newResultBean.data = newPageListBean;
                        // A single converted result is emitted for each response.
                        return Observable.just(newResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CourseDetailItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CourseDetailItemBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // result.data is the converted page of detail items, ready for the
                            // mixed course detail list.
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

    //获取评论详情
    public static void getCourseQuestionDetail(long questionId, final OnResponseListener<CourseQuestionBean> onResponseListener) {
        // Unsigned call that fetches a single question by its id.
        getHttpServices().getCourseQuestionDetail(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<CourseQuestionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<CourseQuestionBean> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionDetail:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // On success only the CourseQuestionBean payload is passed on.
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionDetail:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //提出问题
    public static void issueQuestion(String token, int userId, long articleId, String content, long parentId, int notifyUserId, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // The timestamp is taken before the parts are built and is used both as the sent string
        // and inside getSignature.
        long timestamp = System.currentTimeMillis();
        // The parts are created with a null media type, so each value goes as plain text without
        // its own content type. The user id, article id and content parts are always sent.
        RequestBody addUserId = RequestBody.create(null, String.valueOf(userId));
        RequestBody addId = RequestBody.create(null, String.valueOf(articleId));
        RequestBody addContent = RequestBody.create(null, content);
        // parentId、notifyUserId 为0时不传
        Map<String, RequestBody> params = new HashMap<>();
        // Zero means absent. A top-level question with parentId 0 sends no parentId part, while a
        // reply with parentId 42 sends the part "42". notifyUserId follows the same rule.
        if (parentId != 0) {
            RequestBody addParentId = RequestBody.create(null, String.valueOf(parentId));
            params.put("parentId", addParentId);
        }
        if (notifyUserId != 0) {
            RequestBody addNotifyUserId = RequestBody.create(null, String.valueOf(notifyUserId));
            params.put("notifyUserId", addNotifyUserId);
        }
        // The optional parts travel in the map beside the fixed parts, so an empty map adds
        // nothing to the request.
        getHttpServices().issueQuestion(timestamp + "", getSignature(userId, timestamp, token).trim(), addUserId, addId, addContent,
                params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "issueQuestion:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // Success passes the whole response, since no payload type is declared
                            // for this call.
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "issueQuestion:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //删除评论
    public static void deleteQuestion(String token, int userId, long questionId, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long timestamp = System.currentTimeMillis();
        // Deletion is signed with the acting user id and names the question by questionId.
        getHttpServices().deleteQuestion(timestamp + "", getSignature(userId, timestamp, token).trim(), userId, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "deleteQuestion:" + baseResultBean.code + " " + baseResultBean.message);
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            // As with issueQuestion, the caller receives the wrapper itself on
                            // success.
                            onResponseListener.onSuccess(baseResultBean);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "deleteQuestion:" + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取问答的回复列表
    public static void getCourseQuestionReplyList(long questionId, int pageNum, final OnResponseListener<PageListBean<CourseQuestionBean>> onResponseListener) {
        // Replies come back as plain CourseQuestionBean pages. Unlike the in-course list, they are
        // not wrapped into detail items.
        getHttpServices().getCourseQuestionReplyList(questionId, pageNum, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CourseQuestionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CourseQuestionBean>> result) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionReplyList: " + result.code + " " + result.message);
                        if (BaseResultNewBean.getCodeValue(result.code)) {
                            // data is the page of replies, passed on unchanged.
                            onResponseListener.onSuccess(result.data);
                        } else {
                            onResponseListener.onFailure(result.code, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "getCourseQuestionReplyList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * *********************************** 我的收藏 *******************************
     */
    //已收藏则取消收藏，否则收藏
    private static Observable<BaseResultNewBean> collectCourseType(String token, int userId, long article, boolean isCollect) {
        // Returns the chosen Observable without subscribeOn, observeOn or subscribe, so threading
        // and result handling are left to the caller. The timestamp and signature are still fixed
        // at the moment this method runs.
        long timestamp = System.currentTimeMillis();
        // The signature is computed once and shared by both branches, because both send the same
        // timestamp, user id and article.
        String signature = getSignature(userId, timestamp, token).trim();
        // isCollect describes the current state: true sends deleteCollectCourse, and false sends
        // collectCourse. The same arguments go to either service method.
        if (isCollect) {
            return getHttpServices().deleteCollectCourse(timestamp + "", signature, userId, article);
        } else {
            return getHttpServices().collectCourse(timestamp + "", signature, userId, article);
        }
    }
}
