/*
 * Wraps backend endpoints in static helpers. Each helper builds a request, runs it on an RxJava io
 * thread, switches back to the Android main thread and turns the wrapped response into a call on
 * an OnResponseListener. The path is the same everywhere: the service observable emits a
 * BaseResultNewBean, and BaseResultNewBean.getCodeValue judges its code. If the code is accepted,
 * the payload goes to onSuccess; loginWeb and postUserBehavior send the whole bean instead.
 * Otherwise code and message go to onFailure, and stream errors go to onError with the text from
 * analyseException. Calls made for a signed-in user read the clock once and send that timestamp
 * both as a string and, with the user id and token, through getSignature.
 */
package com.mirozo.app.http.newHttp;
import com.mirozo.app.courseTrian.train.bean.CertificateBean;
import com.mirozo.app.courseTrian.train.bean.InstructorBean;
import com.mirozo.app.courseTrian.train.bean.OrgInstructorBean;
import com.mirozo.app.courseTrian.train.bean.OrganizationBean;
import com.mirozo.app.courseTrian.train.cert.CertSearchListActivity;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.vip.bean.VipChannelOrderBean;
import com.mirozo.app.vip.bean.VipChannelProjectBean;
import com.mirozo.app.vip.bean.VipCodeBackBean;
import com.mirozo.app.vip.bean.VipOrderBean;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;

/**
 * Has only static methods and no fields, so nothing is kept between requests; each call builds its
 * own request and subscription, and helpers can be called in any order.
 */
public class HttpTask {

    /**
     * Callback contract shared by every helper; onNext is mapped to onSuccess or onFailure, and a
     * stream error is mapped to onError, always on the main thread because of observeOn.
     */
    public interface OnResponseListener<T> {
        /**
         * Gets the value of an accepted response without any null check, so the listener must cope
         * with whatever the data field holds, including null.
         */
        void onSuccess(T result);

        /**
         * Called when the request came back but getCodeValue rejected its code; the server's own
         * code and message are passed unchanged.
         */
        void onFailure(int code, String message);

        /**
         * Gets the raw Throwable from the stream together with the description that
         * analyseException builds for it, so callers can show the text and still inspect the
         * cause.
         */
        void onError(Throwable e, String info);
    }

    /**
     * Creates a VIP order for the user and package; the data field of the response reaches the
     * listener as a VipOrderBean.
     */
    public static void createVip(int user, String token, int packageId, final OnResponseListener<VipOrderBean> onResponseListener) {
        // Read once so the string sent and the value passed to getSignature are the same number;
        // reading the clock twice could make them differ. For example, 1000 goes out as "1000" and
        // is signed as 1000.
        long timeStamp = System.currentTimeMillis();
        // subscribeOn puts the request on the io scheduler and observeOn puts every callback on
        // the main thread, so listener code may update views directly; the signature is trimmed
        // before it is sent.
        getHttpServices().createVip(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, packageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipOrderBean>>() {
            // The Disposable is not kept, so this helper gives the caller no handle to cancel the
            // request, and the listener can be called after the screen that started it has closed.
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Logs the code and message of every response under the HttpCallBack tag before
            // deciding which callback to use.
            @Override
            public void onNext(BaseResultNewBean<VipOrderBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "createVip: " + baseResultBean.code + " " + baseResultBean.message);
                // Only the data field, not the wrapper, reaches onSuccess; a rejected code sends
                // the wrapper's code and message to onFailure instead.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            // Any error from the stream, such as a network failure, ends up here instead of in
            // onNext.
            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "createVip: " + e);
                // The error is logged first, then passed on together with the analyseException
                // text.
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            // Left empty because the result has already been reported from onNext or onError.
            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Pays an existing order with a payment value. It is signed like createVip, with the
     * timestamp, signature and user first, then orderId and payment, which are sent as given
     * without a check.
     */
    public static void payVip(int user, String token, int orderId, int payment, final OnResponseListener<VipOrderBean> onResponseListener) {
        // A single clock read keeps the sent timestamp and the signed one equal, as in createVip.
        long timeStamp = System.currentTimeMillis();
        // Same scheduling as the other helpers: the request runs on io and the callbacks run on
        // the main thread.
        getHttpServices().payVip(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, orderId, payment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipOrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<VipOrderBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "payVip: " + baseResultBean.code + " " + baseResultBean.message);
                // getCodeValue decides between success and failure; the response holds a
                // VipOrderBean like the one createVip returns.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "payVip: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches one page of the user's VIP orders. The request sends no token or signature, so only
     * the user id identifies whose list it is.
     */
    public static void getVipPayList(int user, int pageNum, final OnResponseListener<PageListBean<VipOrderBean>> onResponseListener) {
        // Sends the user, a fixed 2, the page number and a fixed page size of 20; pageNum 3 asks
        // for the third page of up to 20 entries, with page numbering as the server defines it.
        getHttpServices().getVipPayList(user, 2, pageNum, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<VipOrderBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<VipOrderBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getVipPayList: " + baseResultBean.code + " " + baseResultBean.message);
                // An accepted response hands the PageListBean itself to the listener; paging state
                // is left to the caller.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getVipPayList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up the project tied to a code. Only the code is sent, with no user id, timestamp or
     * signature.
     */
    public static void getVipCodeProject(String code, final OnResponseListener<VipChannelProjectBean> onResponseListener) {
        // Same threading and callback mapping as the signed helpers; the data field arrives as a
        // VipChannelProjectBean.
        getHttpServices().getVipCodeProject(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipChannelProjectBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<VipChannelProjectBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getVipCodeProject: " + baseResultBean.code + " " + baseResultBean.message);
                // The project is delivered only when getCodeValue accepts the code; otherwise the
                // server's message goes to onFailure.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getVipCodeProject: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Signed call for paying with a code. Its parameters come as token, then user, unlike
     * createVip's user then token, so callers must follow each method's own order.
     */
    public static void payVipCode(String token, int user, String code, final OnResponseListener<VipChannelOrderBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // The timestamp is read once and the signature is trimmed, as in every signed helper; the
        // code is forwarded unchanged.
        getHttpServices().payVipCode(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipChannelOrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<VipChannelOrderBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "payVipCode: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // A successful payment hands over the VipChannelOrderBean from the data field.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "payVipCode: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Signed call taking token, user and code. It follows the same flow as payVipCode but uses its
     * own service method and returns a VipCodeBackBean.
     */
    public static void getVipByCode(String token, int user, String code, final OnResponseListener<VipCodeBackBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // Builds the same timestamp and signature pair as the other signed calls, then sends user
        // and code.
        getHttpServices().getVipByCode(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<VipCodeBackBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<VipCodeBackBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "payVipCode: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // Only the data field reaches the listener on success, so the wrapper's
                    // message is lost unless the code is rejected.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "payVipCode: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Signed login for a web session using loginKey. The listener gets the whole response bean,
     * not a payload.
     */
    public static void loginWeb(int userId, String token, String loginKey, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        long timeStamp = System.currentTimeMillis();
        // Read on every call, so the service receives whatever getWebLoginUrl returns at that
        // moment as its first argument.
        String url = getWebLoginUrl();
        // The URL goes in front of the usual timestamp, signature, user and key arguments.
        getHttpServices().loginWeb(url, timeStamp + "", getSignature(userId, timeStamp, token).trim(), userId, loginKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean baseResultBean) {
                MyUtil.DLog("HttpCallBack", "loginWeb: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // Unlike most helpers, the wrapper itself is delivered, so the caller can read
                    // code and message even on success.
                    onResponseListener.onSuccess(baseResultBean);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "loginWeb: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 记录用户行为，监听器可为空
     *
     * @param view   用户操作页面
     */
    public static void postUserBehavior(int user, String token, String action, String view, final OnResponseListener<BaseResultNewBean> onResponseListener) {
        // The listener may be null, as the method comment allows; the timestamp and signature are
        // still built and the request is still sent.
        long timeStamp = System.currentTimeMillis();
        // Subscribing happens whether or not a listener was given, so the behaviour is recorded
        // even when nobody waits for the answer.
        getHttpServices().postUserBehavior(timeStamp + "", getSignature(user, timeStamp, token).trim(), user, action, view).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean baseResultBean) {
                // This null check sits inside the callback, so a null listener makes the response
                // disappear silently, and the log line is skipped too.
                if (onResponseListener == null) {
                    return;
                }
                MyUtil.DLog("HttpCallBack", "postUserBehavior: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // As in loginWeb, the whole bean is passed on success, because no typed
                    // payload is expected.
                    onResponseListener.onSuccess(baseResultBean);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The same guard applies to errors: with no listener, a failed request is not even
                // logged.
                if (onResponseListener == null) {
                    return;
                }
                MyUtil.DLog("HttpCallBack", "postUserBehavior: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取机构列表
     */
    public static void getOrgList(int page, final OnResponseListener<PageListBean<OrganizationBean>> onResponseListener) {
        // Fetches one page of organisations, 20 per page, without a signature.
        getHttpServices().getOrgList(page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<OrganizationBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<OrganizationBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getOrgList: " + baseResultBean.code + " " + baseResultBean.message);
                // On an accepted code the PageListBean of OrganizationBean reaches the listener;
                // on a rejected one, the server's code and message do.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getOrgList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 机构详情
     */
    public static void getOrgDetail(int orgId, final OnResponseListener<OrganizationBean> onResponseListener) {
        // Fetches a single organisation by id. Nothing is cached, so each call makes a new
        // request.
        getHttpServices().getOrgDetail(orgId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<OrganizationBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<OrganizationBean> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getOrgDetail: " + baseResultBean.code + " " + baseResultBean.message);
                // Delivers the OrganizationBean from the data field; it is not checked for null.
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getOrgDetail: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lists one page of the instructors belonging to an organisation, using the orgId, the page
     * and a fixed page size of 20.
     */
    public static void getInstructorByOrgList(int orgId, int page, final OnResponseListener<PageListBean<OrgInstructorBean>> onResponseListener) {
        // Only the line layout differs; the scheduling and callback mapping match the other
        // helpers.
        getHttpServices().getInstructorByOrgList(orgId, page, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<OrgInstructorBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<OrgInstructorBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getInstructorList: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // The page of OrgInstructorBean is delivered as it came from the server.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getInstructorList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lists one page of all instructors, not tied to any organisation, with the same page size of
     * 20.
     */
    public static void getInstructorList(int page, final OnResponseListener<PageListBean<InstructorBean>> onResponseListener) {
        // Runs on io and reports on the main thread, like every other helper.
        getHttpServices().getInstructorList(page, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<InstructorBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<InstructorBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getInstructorList: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // Success gives a PageListBean of InstructorBean; rejection gives the server's
                    // code and message.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getInstructorList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查询证书
     */
    public static void searchCertList(int searchType, Map<String, Object> searchTreeMap, int page, final OnResponseListener<PageListBean<CertificateBean>> onResponseListener) {
        // Left unassigned here so that both branches can set it and a single subscriber below can
        // handle either endpoint.
        Observable<BaseResultNewBean<PageListBean<CertificateBean>>> observable;
        // Only an exact match with CertSearchListActivity.SEARCH_TEACHER picks the teacher
        // endpoint; every other value searches student certificates. For example, SEARCH_TEACHER
        // with page 2 calls searchTeacherCertList(searchTreeMap, 2, 20).
        if (searchType == CertSearchListActivity.SEARCH_TEACHER) {
            observable = getHttpServices().searchTeacherCertList(searchTreeMap, page, 20);
        } else {
            // This branch is also the fallback for any unrecognised searchType, so such a value
            // never causes an error.
            observable = getHttpServices().searchStudentCertList(searchTreeMap, page, 20);
        }
        // Scheduling and result handling are the same whichever endpoint was chosen, so one
        // Observer covers both.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultNewBean<PageListBean<CertificateBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultNewBean<PageListBean<CertificateBean>> baseResultBean) {
                        MyUtil.DLog("HttpCallBack", "searchCertList: " + baseResultBean.code + " " + baseResultBean.message);
                        // Both endpoints return the same page type, which lets one success path
                        // deliver either result.
                        if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                            onResponseListener.onSuccess(baseResultBean.data);
                        } else {
                            onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpCallBack", "searchCertList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Student search with no type switch; the map of filters is forwarded unchanged along with the
     * page and the page size of 20.
     */
    public static void searchStudentCertList(Map<String, Object> searchTreeMap, int page, final OnResponseListener<PageListBean<CertificateBean>> onResponseListener) {
        getHttpServices().searchStudentCertList(searchTreeMap, page, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<CertificateBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<CertificateBean>> baseResultBean) {

                MyUtil.DLog("HttpCallBack", "searchStudentCertList: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // The page of CertificateBean from the data field goes to onSuccess.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {

                MyUtil.DLog("HttpCallBack", "searchStudentCertList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Teacher search with no type switch; it matches the teacher branch of searchCertList.
     */
    public static void searchTeacherCertList(Map<String, Object> searchTreeMap, int page, final OnResponseListener<PageListBean<CertificateBean>> onResponseListener) {
        getHttpServices().searchTeacherCertList(searchTreeMap, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<PageListBean<CertificateBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultNewBean<PageListBean<CertificateBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "searchTeacherCertList: " + baseResultBean.code + " " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // On an accepted code the listener gets the page of teacher certificates.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "searchTeacherCertList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns all of the user's student certificates as a plain List instead of a page, so no page
     * number or size is sent.
     */
    public static void getUserStudentCertList(int userId, final OnResponseListener<List<CertificateBean>> onResponseListener) {
        getHttpServices().getUserStudentCertList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<List<CertificateBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultNewBean<List<CertificateBean>> baseResultBean) {
                MyUtil.DLog("HttpCallBack", "getUserStudentCertificateList:" + baseResultBean.code + "  " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // The list is passed on as received; an empty list still counts as success.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpCallBack", "getUserStudentCertificateList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Teacher-certificate variant of getUserStudentCertList, also unpaged and keyed only by the
     * user id.
     */
    public static void getUserTeacherCertList(int userId, final OnResponseListener<List<CertificateBean>> onResponseListener) {
        getHttpServices().getUserTeacherCertList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultNewBean<List<CertificateBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultNewBean<List<CertificateBean>> baseResultBean) {

                MyUtil.DLog("HttpCallBack", "getUserTeacherCertificateList:" + baseResultBean.code + "  " + baseResultBean.message);
                if (BaseResultNewBean.getCodeValue(baseResultBean.code)) {
                    // Delivers the list from the data field when getCodeValue accepts the code.
                    onResponseListener.onSuccess(baseResultBean.data);
                } else {
                    onResponseListener.onFailure(baseResultBean.code, baseResultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {

                MyUtil.DLog("HttpCallBack", "getUserTeacherCertificateList: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            // Left empty; the response was already reported from onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }

}
