/*
 * Wraps each backend call in a static method that builds the request arguments, runs the call on
 * the RxJava io scheduler and delivers its result on the Android main thread. Every response
 * arrives as a BaseResultBean carrying status, message and data. BaseResultBean.getStatusValue
 * decides whether it goes to the caller's OnResponseListener.onSuccess, usually with only the data
 * part, or to onFailure with the raw status and message. A stream that ends in an exception goes
 * to onError along with the text that analyseException builds. Two methods reshape data before
 * delivery: getFightResultV2 splits members into two teams, and getTeamPage zips a page request
 * with a member-list request.
 */
package com.mirozo.app.http;

import android.content.Context;
import android.text.TextUtils;
import com.mirozo.app.fight.bean.FightBean;
import com.mirozo.app.fight.bean.FightMemberBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.DeleteMsgCountBean;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.me.team.adapter.TeamMemberBean;
import com.mirozo.app.me.team.adapter.TeamPageBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state, and every method is static and independent, so calls may be made in any order.
 * Each method returns at once. Its listener fires later on the main thread, except on the local
 * image-error path, which calls back synchronously. The Disposable handed to onSubscribe is never
 * kept, so a started call cannot be cancelled through this class.
 */
public class RetrofitHttpTask {

    //返回成功加错误信息
    public interface OnResponseListener<T> {
        /**
         * Receives the data part of a response whose status passes BaseResultBean.getStatusValue.
         * For applyJoinTeam, inviteJoinTeam, modifyTeam and modifyMemberNickname it receives the
         * whole BaseResultBean instead.
         */
        void onSuccess(T data);

        /**
         * Called with the server's status and message when the status check fails. createTeam and
         * modifyTeam also call it directly with 404 when the image file cannot be opened, before
         * any request is sent.
         */
        void onFailure(int status, String message);

        /**
         * Called when the stream ends with an exception instead of a response; errorMsg is the
         * text analyseException builds from that same throwable.
         */
        void onError(Throwable e, String errorMsg);
    }

    /**
     * Passes user, status, from and player unchanged as the request arguments and delivers the
     * fight list.
     */
    public static void getUserFightList(int user, int status, int from, boolean player, final OnResponseListener<List<FightBean>> onResponseListener) {
        Observable<BaseResultBean<List<FightBean>>> observable = getHttpServices().getUserFightList(user, status, from, player);
        // subscribeOn moves the network call onto the io pool, and observeOn switches delivery to
        // the main thread, so listener code may touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<List<FightBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean<List<FightBean>> resultData) {
                MyUtil.DLog("HttpTaskonNext", "getLastFightFastV2: " + resultData.status + " " + resultData.message);
                // This status check is shared by every method. A passing status sends only
                // resultData.data to onSuccess; anything else sends status and message to
                // onFailure without the data.
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData.data);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getLastFightFastV2: " + e);
                // The throwable is cast to Exception only to build the message; the original
                // throwable is passed on as well.
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows the same request pattern as getUserFightList, but sends the two ids as separate
     * arguments and delivers a single FightBean.
     */
    public static void getFightWithUser(int fighttype, int user, final OnResponseListener<FightBean> onResponseListener) {
        getHttpServices().getFightWithUser(fighttype, user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<FightBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean<FightBean> resultData) {
                MyUtil.DLog("HttpTaskonNext", "getFightV2: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData.data);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getFightV2: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the request as a map so an optional key can be left out; club and fightTypeId are
     * always sent.
     */
    public static void getTranFightWithUser(int club, int fighttype, int user, final OnResponseListener<FightBean> onResponseListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("club", club);
        map.put("fightTypeId", fighttype);
        // A user of 0 counts as absent, so the key is left out rather than sent as 0. For example,
        // club 5, fighttype 2, user 0 sends {club=5, fightTypeId=2}.
        if (user != 0)
            map.put("user", user);
        getHttpServices().getTranFightWithUser(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<FightBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean<FightBean> resultData) {
                MyUtil.DLog("HttpTaskonNext", "getTranFightWithUser: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData.data);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getTranFightWithUser: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the member results of one fight and regroups them into a map keyed by the two team
     * labels before delivery.
     */
    public static void getFightResultV2(int fightid, final OnResponseListener<Map<String, List<FightMemberBean>>> onResponseListener) {
        // Because flatMap comes after observeOn, the regrouping below runs on the main thread. It
        // runs for every response, failing ones included, before the status check in onNext.
        getHttpServices().getFightResultV2(fightid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                flatMap(new Function<BaseResultBean<List<FightMemberBean>>, ObservableSource<BaseResultBean<Map<String, List<FightMemberBean>>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<Map<String, List<FightMemberBean>>>> apply(BaseResultBean<List<FightMemberBean>> listBaseResultBean) throws Exception {
                        BaseResultBean<Map<String, List<FightMemberBean>>> resultBean = new BaseResultBean<Map<String, List<FightMemberBean>>>();
                        // Status and message are copied so onNext can still apply the usual status
                        // check to the regrouped result.
                        resultBean.status = listBaseResultBean.status;
                        resultBean.message = listBaseResultBean.message;
                        List<FightMemberBean> rangerList = new ArrayList<>();
                        List<FightMemberBean> zhanjingList = new ArrayList<>();
                        // Each member goes to the first rule that matches. A team field equal to
                        // "红队" or "蓝队" wins. Otherwise MyUtil.groupByBlueTooth on its bleName
                        // decides, and a member matching neither goes to the "红队" list. For
                        // example, a member whose team is neither label, but whose bleName makes
                        // groupByBlueTooth return "蓝队", lands in the "蓝队" list.
                        for (int i = 0; i < listBaseResultBean.data.size(); i++) {
                            FightMemberBean fightMemberBean = listBaseResultBean.data.get(i);
                            if (fightMemberBean.team.equals("红队"))
                                rangerList.add(listBaseResultBean.data.get(i));
                            else if (fightMemberBean.team.equals("蓝队"))
                                zhanjingList.add(listBaseResultBean.data.get(i));
                            else if (MyUtil.groupByBlueTooth(fightMemberBean.bleName).equals("红队"))
                                rangerList.add(listBaseResultBean.data.get(i));
                            else if (MyUtil.groupByBlueTooth(fightMemberBean.bleName).equals("蓝队"))
                                zhanjingList.add(listBaseResultBean.data.get(i));
                            else rangerList.add(listBaseResultBean.data.get(i));
                        }
                        // Both keys are always present, even when a list is empty, and order
                        // inside each list follows the server's order.
                        Map<String, List<FightMemberBean>> map = new HashMap<>();
                        map.put("红队", rangerList);
                        map.put("蓝队", zhanjingList);
                        resultBean.data = map;
                        // Observable.just wraps the single rebuilt result, so flatMap emits
                        // exactly one item per response.
                        return Observable.just(resultBean);
                    }
                })
                .subscribe(new Observer<BaseResultBean<Map<String, List<FightMemberBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<Map<String, List<FightMemberBean>>> resultData) {
                        // The check reads the copied status, so a failing server status still
                        // reaches onFailure, only after the regrouping has run.
                        MyUtil.DLog("HttpTaskonNext", "getFightMemberList: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status))
                            onResponseListener.onSuccess(resultData.data);
                        else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getFightMemberList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one user's result within a fight and delivers that single member record.
     */
    public static void getFightResultWithUserV2(int fightid, int user, final OnResponseListener<FightMemberBean> onResponseListener) {
        getHttpServices().getFightResultWithUserV2(fightid, user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<FightMemberBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<FightMemberBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getFightResultWithUserV2: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess((resultData.data));
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getFightResultWithUserV2: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls the same service method as getFightResultV2 but skips the team split, delivering the
     * members as one list in server order.
     */
    public static void getFightResultType1V2(int fightid, final OnResponseListener<List<FightMemberBean>> onResponseListener) {
        getHttpServices().getFightResultV2(fightid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<FightMemberBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<FightMemberBean>> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getFightResultType1V2: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getFightResultType1V2: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the message counts for one user and hands the MsgCountBean to the listener
     * unchanged.
     */
    public static void getMsgCount(final int user, final OnResponseListener<MsgCountBean> onResponseListener) {
        Observable<BaseResultBean<MsgCountBean>> observable = getHttpServices().getMsgCount(user);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<MsgCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<MsgCountBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getMsgCount: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getMsgCount: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears message counts for the given categories by sending each type name as a map key set to
     * true.
     */
    public static void deleteMsgCount(final int user, String[] type, final OnResponseListener<DeleteMsgCountBean> onResponseListener) {
        Map<String, Object> map = new HashMap<>();
        // For example, type {"a","b"} sends {a=true, b=true}. A repeated name collapses to one
        // key, and an empty array sends an empty map. A null array throws NullPointerException
        // here on the calling thread, before any request.
        for (int i = 0; i < type.length; i++) {
            map.put(type[i], true);
        }
        Observable<BaseResultBean<DeleteMsgCountBean>> observable = getHttpServices().deleteMsgCount(user, map);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<DeleteMsgCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<DeleteMsgCountBean> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "deleteMsgCount: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "deleteMsgCount: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates a team with a logo image. The image request body is an argument, so it is built on
     * the calling thread before subscribeOn has any effect.
     */
    public static void createTeam(Context mContext, int userid, String groupName, String city,
                                  String info, String teamLogoUrl, final OnResponseListener<TeamPageBean> onResponseListener) {
        try {
            // getTImagePostBody is an instance method, so a new ImageVideoUtils is created for
            // each call.
            getHttpServices().createTeam(userid, groupName, city, info, new ImageVideoUtils().getTImagePostBody(mContext, teamLogoUrl)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<TeamPageBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResultBean<TeamPageBean> resultData) {
                    MyUtil.DLog("HttpTaskonNext", "createTeam: " + resultData.status + " " + resultData.message);
                    if (BaseResultBean.getStatusValue(resultData.status)) {
                        onResponseListener.onSuccess(resultData.data);
                    } else {
                        onResponseListener.onFailure(resultData.status, resultData.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MyUtil.DLog("HttpTaskonNext", "createTeam: " + e);
                    onResponseListener.onError(e, analyseException((Exception) e));
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (FileNotFoundException e) {
            // Reached when getTImagePostBody cannot open the logo file. No request is sent, and
            // onFailure runs synchronously on the caller's thread with a local 404 rather than a
            // server status.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }

    /**
     * Builds a join request map with team and user. The listener gets the whole BaseResultBean
     * rather than a typed data part.
     */
    public static void applyJoinTeam(int team, int user, String text, final OnResponseListener<BaseResultBean> onResponseListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("team", team);
        map.put("user", user);
        // TextUtils.isEmpty is true for both null and "", so the text key is sent only when there
        // is an actual message.
        if (!TextUtils.isEmpty(text))
            map.put("text", text);
        getHttpServices().applyJoinTeam(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean resultData) {
                MyUtil.DLog("HttpTaskonNext", "applyJoinTeam: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "applyJoinTeam: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the team, the inviting user and the array of invited ids in one request; the listener
     * receives the whole BaseResultBean.
     */
    public static void inviteJoinTeam(int teamid, int user, int[] userids, final OnResponseListener<BaseResultBean> onResponseListener) {
        getHttpServices().inviteJoinTeam(teamid, user, userids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean resultData) {
                MyUtil.DLog("HttpTaskonNext", "applyJoinTeam: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "applyJoinTeam: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a team page and its member list in parallel and merges them into one TeamPageBean.
     */
    public static void getTeamPage(int team, int user, final OnResponseListener<TeamPageBean> onResponseListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("team", team);
        // As in getTranFightWithUser, a user of 0 leaves the key out of the map.
        if (user != 0)
            map.put("user", user);

        //两个接口zip为一个
        Observable<BaseResultBean<TeamPageBean>> observable = getHttpServices().getTeamPage(map).subscribeOn(Schedulers.io());
        // Each source has its own subscribeOn, so both requests run on io threads at the same time
        // rather than one after the other.
        Observable<BaseResultBean<List<TeamMemberBean>>> observable2 = getHttpServices().getTeamMemberList(team, 0).subscribeOn(Schedulers.io());
        // zip waits for one response from each request and pairs them. If either stream fails, the
        // whole call ends in onError and the other result is discarded.
        Observable.zip(observable, observable2, new BiFunction<BaseResultBean<TeamPageBean>, BaseResultBean<List<TeamMemberBean>>
                , BaseResultBean<TeamPageBean>>() {
            @Override
            public BaseResultBean<TeamPageBean> apply(BaseResultBean<TeamPageBean> resultData, BaseResultBean<List<TeamMemberBean>> listBaseResultBean) throws Exception {
                // The member list is attached only when both statuses pass. If the page succeeds
                // but the member-list status fails, the page is still delivered through onSuccess
                // without the list from this call. If the page fails, its own status and message
                // reach onFailure.
                if (BaseResultBean.getStatusValue(resultData.status) && BaseResultBean.getStatusValue(listBaseResultBean.status)) {
                    resultData.data.teamMemberList = listBaseResultBean.data;
                }
                // The page response is returned as the combined result, so its status alone
                // decides the branch in onNext.
                return resultData;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultBean<TeamPageBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResultBean<TeamPageBean> resultData) {
                MyUtil.DLog("HttpTaskonNext", "getTeamPage: " + resultData.status + " " + resultData.message);
                if (BaseResultBean.getStatusValue(resultData.status)) {
                    onResponseListener.onSuccess(resultData.data);
                } else {
                    onResponseListener.onFailure(resultData.status, resultData.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.DLog("HttpTaskonNext", "getTeamPage: " + e);
                onResponseListener.onError(e, analyseException((Exception) e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the members of a team directly, passing face unchanged. getTeamPage uses this same
     * service call with face 0.
     */
    public static void getTeamMemberList(int team, int face, final OnResponseListener<List<TeamMemberBean>> onResponseListener) {
        getHttpServices().getTeamMemberList(team, face).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<TeamMemberBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<TeamMemberBean>> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMemberList: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMemberList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Searches teams by keyword, passing keyword and face unchanged, and delivers the list of
     * matching pages.
     */
    public static void searchTeamList(String keyword, int face, final OnResponseListener<List<TeamPageBean>> onResponseListener) {
        getHttpServices().searchTeamList(keyword, face).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<TeamPageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean<List<TeamPageBean>> resultData) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMemberList: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData.data);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getTeamMemberList: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Chooses the service overload. With a null or empty url, only the field map is sent.
     * Otherwise the image is turned into a request body and sent with the map, which can throw
     * FileNotFoundException before any request exists.
     */
    private static Observable<BaseResultBean> modifyTeamType(Context mContext, int teamid, Map map, String url) throws FileNotFoundException {
        if (TextUtils.isEmpty(url))
            return getHttpServices().modifyTeam(teamid, map);
        else
            return getHttpServices().modifyTeam(teamid, map, new ImageVideoUtils().getTImagePostBody(mContext, url));
    }

    /**
     * Updates the team fields in map and, when url is not empty, the team image; map is handed to
     * the service as given.
     */
    public static void modifyTeam(Context mContext, int teamid, Map map, String url, final OnResponseListener<BaseResultBean> onResponseListener) {
        try {
            // The image body is built inside modifyTeamType before subscribe, so its
            // FileNotFoundException escapes synchronously; this is why the whole chain sits inside
            // the try.
            modifyTeamType(mContext, teamid, map, url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean resultData) {
                            MyUtil.DLog("HttpTaskonNext", "modifyTeam: " + resultData.status + " " + resultData.message);
                            if (BaseResultBean.getStatusValue(resultData.status)) {
                                onResponseListener.onSuccess(resultData);
                            } else {
                                onResponseListener.onFailure(resultData.status, resultData.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "modifyTeam: " + e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            // Follows the same local 404 path as createTeam: no request is made, and the callback
            // runs on the caller's thread.
            onResponseListener.onFailure(404, "图片未找到");
        }
    }

    /**
     * Sets one member's nickname within a team and delivers the whole BaseResultBean on success.
     */
    public static void modifyMemberNickname(int team, int user, String nickname, final OnResponseListener<BaseResultBean> onResponseListener) {
        getHttpServices().modifyMemberNickname(team, user, nickname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean resultData) {
                        MyUtil.DLog("HttpTaskonNext", "modifyMemberNickname: " + resultData.status + " " + resultData.message);
                        if (BaseResultBean.getStatusValue(resultData.status)) {
                            onResponseListener.onSuccess(resultData);
                        } else {
                            onResponseListener.onFailure(resultData.status, resultData.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "modifyMemberNickname: " + e);
                        onResponseListener.onError(e, analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
