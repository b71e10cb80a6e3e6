/*
 * Each backend request is wrapped in a static method that starts the call, waits for it off the
 * main thread and reports back through one three-way listener. Every RxJava-based method follows
 * the same path. getHttpServices() supplies the Observable, subscribeOn moves the network work to
 * the IO scheduler, observeOn brings the result back to the Android main thread, and an anonymous
 * Observer sorts the single response into accepted result, refused status or thrown error. Signed
 * requests read the clock once and pass that timestamp both as a string and into getSignature,
 * together with the user and token. The WeChat lookup uses a plain Retrofit Call with a callback
 * instead, and the mobile login check first encrypts the number with encryptByKey.
 */
package com.mirozo.app.http;

import android.content.Context;
import com.google.gson.JsonObject;
import com.mirozo.app.event.club.map.bean.ClubMapBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.message.bean.TeamMsgBean;
import com.mirozo.app.referee.me.bean.ClubHpBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields and no instance state, so the static entry points share nothing and may be
 * called in any order. Each takes its listener last, and that listener must be non-null because
 * the observers call it without a check.
 */
public class RetrofitHttpTask {


    /**
     * Callback contract shared by all requests: one of the three methods is called per request. T
     * is either the whole BaseResultBean or just its data field, depending on the method that
     * takes it.
     */
    public interface OnResponseListener<T> {
        /**
         * Called only after BaseResultBean.getStatusValue accepted the status. For list and object
         * endpoints the argument is bean.data, passed on without a null check.
         */
        void onSuccess(T data);

        /**
         * Carries the server's own status and message when the status is refused. uploadClubMap
         * also uses it with a local 404 when the image file is missing. getWxMsg uses it with the
         * HTTP code and reason when the reply has no body.
         */
        void onFailure(int status, String errorMsg);

        /**
         * Receives the raw throwable plus a text ready to show the user. In the observers that
         * text comes from analyseException, while getUserLoginStatus supplies a fixed text when
         * encryption fails before any request is made.
         */
        void onError(Throwable e, String errorMsgToast);
    }

    //退出战队
    public static void exitTeam(int team, int user, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Unsigned request: only the team and user ids are sent. subscribeOn(Schedulers.io()) runs
        // the network call on the IO pool, and observeOn(mainThread) delivers every observer
        // callback on the Android main thread, so listeners may touch views directly.
        getHttpServices().exitTeam(team, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    // The Disposable is dropped here and in every method below. The request
                    // therefore cannot be cancelled from here, and the listener stays referenced
                    // until the request ends.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        // Logs the status and message before branching, so every response appears
                        // in the debug log whether or not it was accepted.
                        MyUtil.DLog("HttpTaskonNext", "exitTeam: " + bean.status + " " + bean.message);
                        // A working HTTP call is not enough: getStatusValue turns the numeric
                        // status into the success decision. A reply whose status it refuses goes
                        // to onFailure even though it arrived normally.
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            // A refused status passes the server's status and message straight
                            // through, and the listener decides how to present them.
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for exceptions raised by the request or by converting its body.
                        // A non-2xx HTTP reply also lands here, because Retrofit's RxJava adapter
                        // reports it as an HttpException. A refused status in a normal body never
                        // comes here.
                        MyUtil.DLog("HttpTaskonNext", "exitTeam: " + e);
                        // The throwable is passed as is for callers that need the cause, alongside
                        // the text that analyseException builds from it.
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    // Left empty because the single onNext has already reported the outcome, and
                    // Retrofit's observable completes right after emitting it.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //解散战队
    public static void dismissTeam(int team, int user, String token, final OnResponseListener<BaseResultBean> onResponseListener) {
        // The clock is read once and the value is used for both the string argument and the
        // signature, so the two always match. Reading it twice could let them differ by a
        // millisecond between calls.
        long timeStamp = System.currentTimeMillis();
        // timeStamp + "" renders the long in decimal, so 1234 becomes "1234". getSignature is
        // computed from user, that same timeStamp and token, then trimmed of surrounding
        // whitespace before sending. Team and user follow as plain ids.
        getHttpServices().dismissTeam(timeStamp + "",
                getSignature(user, timeStamp, token).trim(), team, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "dismissTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "dismissTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //强制退出战队
    public static void forceOutTeam(int team, int user, int targetUser, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Unsigned like exitTeam: team, the requesting user and targetUser are forwarded in that
        // order, and the listener gets the whole bean back.
        getHttpServices().forceOutTeam(team, user, targetUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "forceOutTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "forceOutTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //设置队长副队长
    public static void setManager(int team, String token, int user, int targetUser, int admin, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Same timestamp rule as dismissTeam: one clock read feeds both the string argument and
        // the signature.
        long timeStamp = System.currentTimeMillis();
        // The signature is built from user, not targetUser, so the token must belong to user.
        // admin is forwarded unchanged as the final argument after the two user ids.
        getHttpServices().setManager(timeStamp + "",
                getSignature(user, timeStamp, token).trim(), team, user, targetUser, admin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "setManager: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "setManager: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取战队消息
    public static void getTeamMsg(int user, int from, final OnResponseListener<List<TeamMsgBean>> onResponseListener) {
        // The second argument is always the constant true. Only user and from vary, and from is
        // forwarded without any range check.
        getHttpServices().getTeamMsg(user, true, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<TeamMsgBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<TeamMsgBean>> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMsg: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            // The listener receives the list itself rather than the wrapper. The
                            // list is passed through unchecked, so the caller must cope with null
                            // as well as empty.
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMsg: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //同意加入战队
    public static void passJoinTeam(int team, int user, int targetUser, final OnResponseListener<BaseResultBean> onResponseListener) {
        // A fixed true is sent after the three ids. The whole BaseResultBean reaches onSuccess,
        // not its data.
        getHttpServices().passJoinTeam(team, user, targetUser, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "passJoinTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "passJoinTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //同意战队邀请
    public static void passInviteTeam(int team, int user, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Same shape as passJoinTeam but without targetUser. The trailing true is again fixed and
        // not exposed to callers.
        getHttpServices().passInviteTeam(team, user, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "passJoinTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "passJoinTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //判断是否已加入战队
    public static void isInTeam(int team, int user, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Only getStatusValue decides between onSuccess and onFailure. The whole bean reaches
        // onSuccess, so any detail beyond the status must be read from it by the caller.
        getHttpServices().isInTeam(team, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "isInTeam: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "isInTeam: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取俱乐部Hp列表
    public static void getClubHp(int clubId, int from, final OnResponseListener<List<ClubHpBean>> onResponseListener) {
        // clubId and from are forwarded unchanged, so a negative or out-of-range from reaches the
        // server as given.
        getHttpServices().getClubHp(clubId, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ClubHpBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ClubHpBean>> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubHp: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            // The list in data goes to the listener without unwrapping checks,
                            // exactly as in getTeamMsg.
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubHp: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //上传俱乐部Hp密码
    public static void addClubHpPassword(int club, String password, final OnResponseListener<BaseResultBean> onResponseListener) {
        // club and password are forwarded unchanged, and the whole bean is returned on success.
        getHttpServices().addClubHpPassword(club, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "addHpPassword: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "addHpPassword: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //上传比赛Hp密码
    public static void addFightHpPassword(int fight, String[] password, final OnResponseListener<BaseResultBean> onResponseListener) {
        // The array is handed to the service as a single argument. An empty or null array is not
        // rejected here, so the server's status decides the outcome.
        getHttpServices().addFightHpPassword(fight, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "addFightHpPassword: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "addFightHpPassword: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取所有的地图
    public static void getClubMapList(int clubId, int fightTypeId, final OnResponseListener<List<ClubMapBean>> onResponseListener) {
        // Both ids are forwarded as given, and the ClubMapBean list in data reaches onSuccess.
        getHttpServices().getClubMapList(clubId, fightTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<ClubMapBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<ClubMapBean>> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubMapList: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubMapList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //根据id获取地图
    public static void getClubMap(int clubMap, int fightTypeId, final OnResponseListener<ClubMapBean> onResponseListener) {
        // clubMap selects the single map and fightTypeId is sent alongside it. The one ClubMapBean
        // in data, not the wrapper, reaches onSuccess.
        getHttpServices().getClubMap(clubMap, fightTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<ClubMapBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<ClubMapBean> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubMap: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubMap: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //删除指定ClubMap地图
    public static void deleteClubMap(int user, String token, int clubMap, final OnResponseListener<BaseResultBean> onResponseListener) {
        // Signed like dismissTeam, using user, timeStamp and token. Note that clubMap precedes
        // user in the service call, unlike the team methods where the team id comes first.
        long timeStamp = System.currentTimeMillis();
        getHttpServices().deleteClubMap(timeStamp + "",
                getSignature(user, timeStamp, token).trim(), clubMap, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "deleteClubMap: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteClubMap: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //上传地图图片
    public static void uploadClubMap(Context context, int clubId, String mapName, String url, final OnResponseListener onResponseListener) {
        try {
            // getClubMapPostBody reads the file at url through the context while the argument is
            // evaluated, before uploadClubMap is even called. A FileNotFoundException therefore
            // means no request went out, and it is the only exception the catch below handles.
            getHttpServices().uploadClubMap(clubId, mapName, new ImageVideoUtils().getClubMapPostBody(context, url))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean<ClubMapBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean<ClubMapBean> bean) {
                            MyUtil.DLog("HttpTaskonNext", "uploadClubMap: " + bean.status + " " + bean.message);
                            if (BaseResultBean.getStatusValue(bean.status)) {
                                // The listener is a raw type, so bean.data, a ClubMapBean, is
                                // delivered untyped and callers must cast it themselves.
                                onResponseListener.onSuccess(bean.data);
                            } else {
                                onResponseListener.onFailure(bean.status, bean.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "uploadClubMap: " + e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (FileNotFoundException e) {
            // 404 here is a local code, not an HTTP reply. The message tells the user the image
            // was not found, and onError is not called on this path.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }

    //上传地图点
    public static void uploadClubMapPoint(int clubMap, String[] mapName, String[] x, String[] y, int fightTypeId, final OnResponseListener<BaseResultBean> onResponseListener) {
        // mapName, x and y travel as separate arrays, followed by fightTypeId and a fixed true.
        // Nothing here checks that the three arrays have equal length.
        getHttpServices().uploadClubMapPoint(clubMap, mapName, x, y, fightTypeId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "uploadClubMapPoint: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "uploadClubMapPoint: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //根据比赛模式选择对应的背景图
    public static void getFightShareBg(int fightTypeId, int clubId, int sex, final OnResponseListener<String> onResponseListener) {
        // Sends fightTypeId, clubId and sex as given. onSuccess receives the String carried in
        // data rather than the wrapper.
        getHttpServices().getFightShareBg(fightTypeId, clubId, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<String> bean) {
                        MyUtil.DLog("HttpTaskonNext", "getFightShareBg: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean.data);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getFightShareBg: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //查询用户是否合法(手机号登录)
    public static void getUserLoginStatus(String mobile, final OnResponseListener<BaseResultBean> onResponseListener) {
        // encodeInfo is left unassigned on the error path, which is why the catch block returns
        // right after reporting.
        String encodeInfo;
        try {
            // Only the encrypted form of mobile is sent. Any Exception from encryptByKey is caught
            // as a whole.
            encodeInfo = encryptByKey(mobile);
        } catch (Exception e) {
            // Reported through onError with a fixed text meaning an encryption error, instead of
            // analyseException, and no network call follows.
            onResponseListener.onError(e, "加密出错");
            return;
        }
        // From here the flow matches the other unsigned requests: IO thread for the call, main
        // thread for the observer, and the whole bean on success.
        getHttpServices().getUserLoginStatus(encodeInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        MyUtil.DLog("HttpTaskonNext", "getUserLoginStatus: " + bean.status + " " + bean.message);
                        if (BaseResultBean.getStatusValue(bean.status)) {
                            onResponseListener.onSuccess(bean);
                        } else {
                            onResponseListener.onFailure(bean.status, bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getUserLoginStatus: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取微信用户的信息
    public static void getWxMsg(String wxCode, final OnResponseListener onResponseListener) {
        // Uses a Retrofit Call with enqueue instead of an Observable, so no scheduler is set. The
        // callbacks run on Retrofit's callback executor, which is the main thread by default on
        // Android. The raw listener type lets onSuccess receive a String.
        getHttpServices().getWxMsg(wxCode)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // error responses carry no body
                        if (response.body() == null) {
                            // The HTTP code and reason phrase take the place of the server status
                            // and message, so callers handle, say, a 500 reply through the same
                            // onFailure path.
                            onResponseListener.onFailure(response.code(), response.message());
                            return;
                        }
                        MyUtil.DLog("fasasfga",response.body().toString());
                        // The JsonObject body is turned back into JSON text and handed over
                        // unparsed, so the listener must parse it itself.
                        onResponseListener.onSuccess(response.body().toString());
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Network and conversion failures reach here. As in the observers, the
                        // throwable is cast to Exception so analyseException can build the text
                        // for onError.
                        onResponseListener.onError(t, analyseException((Exception) t));
                    }
                });
    }


}
