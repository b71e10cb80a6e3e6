/*
 * Process-wide state lives in statics: city, locate and coordinates restored from IsFirstUseUtil
 * at start, one cached MsgCountBean, and keyed listener maps that screens register with and remove
 * from. A push custom message arrives as a local broadcast, goes through receivePush, and may be
 * saved to the notice table. It then triggers getMsgCount, whose reply replaces the cache and goes
 * out to every count listener. Clearing counts works the other way: local fields are zeroed and
 * broadcast first, then the server is told. Statics that read instance, such as deleteMsgCount and
 * updateCity, depend on onCreate having already run.
 */
package com.mirozo.app.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.base.jpush.JPushBean;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.jpush.MyJPushMessageService;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.utils.sql.NoticeJsonSqlUtil;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：城市与定位、消息数量及其监听、推送（极光）与分享SDK的初始化
 */
public class MainApplication extends Application {

    private static final String TAG = "MainApplication";
    /**
     * The same sequence number is passed to setAlias and deleteAlias.
     */
    private static final int ALIAS_SEQUENCE = 1;

    /**
     * Set as the first step of onCreate and null before it runs.
     */
    private static MainApplication instance;

    /**
     * city and locate are always written together by updateCity. startLocate writes only lat and
     * lng, not these.
     */
    public static String city;
    public static String locate;
    public static String lat;
    public static String lng;
    public static List<ArticleCategoryBean> articleCategoryList = new ArrayList<>();

    /**
     * Replaced only by a non-null server reply. clearCount changes this object in place, so
     * listeners may hold the same instance they were given earlier.
     */
    private static MsgCountBean msgCountBean = new MsgCountBean();
    /**
     * One listener per key: adding again with the same key replaces the old one. Notification
     * follows insertion order.
     */
    private static final Map<String, MsgCountListener> msgCountListeners = new LinkedHashMap<>();
    private static final Map<String, CityChangeListener> cityChangeListeners = new LinkedHashMap<>();
    private static final Map<String, LocateListener> locateListeners = new LinkedHashMap<>();
    /**
     * A single slot, so each setMsgClickListener call replaces the previous one. While it is null,
     * click messages are dropped.
     */
    private static MsgClickListener msgClickListener;

    public interface MsgCountListener {
        void receiveMsgCount(MsgCountBean msgCountBean);
    }

    public interface MsgClickListener {
        void msgClickCount(String content);
    }

    public interface CityChangeListener {
        void onCityChange(String city, String province);
    }

    /**
     * For each registered listener, every startLocate call invokes exactly one of these two
     * methods.
     */
    public interface LocateListener {
        void onLocateSuccess(String city, String province);

        void onLocateFailed();
    }

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the preference reads and the receiver, because later static helpers
        // depend on it.
        instance = this;
        IsFirstUseUtil isFirstUseUtil = IsFirstUseUtil.getInstance(this);
        city = isFirstUseUtil.getCity();
        locate = isFirstUseUtil.getLocate();
        lat = isFirstUseUtil.getMyLat();
        lng = isFirstUseUtil.getMyLng();
        //推送自定义消息
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                receivePush(intent);
            }
        }, new IntentFilter(MyJPushMessageService.JPUSH_ACTION));
        //同意隐私政策之后才初始化第三方SDK
        if (!isFirstUseUtil.getIsFirstUse()) {
            // On first use nothing is initialised here, so initCreate must be called once the user
            // has agreed.
            initCreate();
        }
    }

    /**
     * 同意隐私政策后初始化分享和推送
     */
    public void initCreate() {
        // preInit runs before init.
        ShareUtils.preInit(this);
        ShareUtils.init(this);
        JPushInterface.init(this);
    }

    public void jpushCheck(Context context) {
        // Resumes or stops push according to the stored preference. It is meant to be called again
        // whenever that setting changes.
        if (IsFirstUseUtil.getInstance(context).getUsePush()) {
            JPushInterface.resumePush(context);
        } else {
            JPushInterface.stopPush(context);
        }
    }

    public void jpushConnect(Context context, String userId) {
        JPushInterface.setAlias(context, ALIAS_SEQUENCE, userId);
    }

    public void jpushLogout(Context context) {
        JPushInterface.deleteAlias(context, ALIAS_SEQUENCE);
    }

    public static void getMsgCount(Context context, String token, int userId) {
        HttpTask.getMsgCount(token, userId, new HttpTask.OnResponseListener<MsgCountBean>() {
            @Override
            public void onSuccess(MsgCountBean data) {
                // A null reply keeps the old counts but still notifies the listeners. Errors and
                // failures are only logged and notify no one.
                if (data != null) msgCountBean = data;
                notifyMsgCount();
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                MyUtil.DLog(TAG, "getMsgCount:" + msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                MyUtil.DLog(TAG, "getMsgCount:" + code + " " + msg);
            }
        });
    }

    /**
     * 推送的自定义消息：通知类存入本地通知表，然后重新获取消息数量
     */
    private void receivePush(Intent intent) {
        String msg = intent.getStringExtra(MyJPushMessageService.JPUSH_MSG);
        // A missing type extra reads as 0. Click messages go only to msgClickListener and skip
        // both storage and the count refresh.
        if (intent.getIntExtra(MyJPushMessageService.JPUSH_TYPE, 0) == MyJPushMessageService.JPUSH_CLICK) {
            if (msgClickListener != null) msgClickListener.msgClickCount(msg);
            return;
        }
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance(this);
        // With no stored user id (0), the message is neither stored nor counted.
        if (sp.getUserId() == 0) return;
        try {
            // Malformed JSON throws a RuntimeException from Gson, and null JSON gives a null bean.
            // In both cases the refresh below still runs.
            JPushBean<Object> bean = new Gson().fromJson(msg, new TypeToken<JPushBean<Object>>() {
            }.getType());
            //点赞、评论、关注、组队、回答由服务器计数，其余类型是通知列表的内容
            if (bean != null && !java.util.Arrays.asList(3, 4, 5, 6, 7, 9, 10, 40, 41).contains(bean.type)) {
                // The table is created, if needed, before each insert, so no earlier setup step is
                // required.
                NoticeJsonSqlUtil.createNoticeTable(this);
                NoticeJsonSqlUtil.setNotice(this, bean.type, msg);
            }
        } catch (RuntimeException e) {
            MyUtil.DLog(TAG, "receivePush:" + e);
        }
        // Runs whether or not the message was stored, so any non-click message from a user with an
        // id re-fetches all counts.
        getMsgCount(this, sp.getToken(), sp.getUserId());
    }

    public static MsgCountBean getMsgCountBean() {
        return msgCountBean;
    }

    public static int getAllMsgCount() {
        return msgCountBean.getAllMsgCount();
    }

    public static int getMeMsgCount() {
        return msgCountBean.getMeMsgCount();
    }

    public static void deleteMsgCount(String type) {
        deleteMsgCount(new String[]{type});
    }

    /**
     * 用户查看某类消息后，清除服务器和本地的数量
     */
    public static void deleteMsgCount(String[] types) {
        // Counts are cleared and broadcast before the request goes out. If the server call fails,
        // the local zeros remain until the next getMsgCount reply replaces them.
        clearCount(types);
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance(instance);
        HttpTask.deleteMsgCount(sp.getToken(), sp.getUserId(), types, new HttpTask.OnResponseListener<BaseResultNewBean>() {
            @Override
            public void onSuccess(BaseResultNewBean data) {
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                MyUtil.DLog(TAG, "deleteMsgCount:" + msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                MyUtil.DLog(TAG, "deleteMsgCount:" + code + " " + msg);
            }
        });
    }

    public static void deleteLocalMsgCount(Context context, String[] types) {
        clearCount(types);
    }

    /**
     * Type strings that match none of the cases are ignored, and listeners are notified even when
     * nothing changed. Example: {"articleVote", "fansMessage"} zeroes two fields and sends one
     * notification.
     */
    private static void clearCount(String[] types) {
        for (String type : types) {
            switch (type) {
                case "noticeMessage":
                    msgCountBean.noticeCount = 0;
                    break;
                case "articleVote":
                    msgCountBean.articleVoteCount = 0;
                    break;
                case "articleComment":
                    msgCountBean.articleCommentCount = 0;
                    break;
                case "teamMessage":
                    msgCountBean.teamMessageCount = 0;
                    break;
                case "techQuestionMessage":
                    msgCountBean.techQuestionMessageCount = 0;
                    break;
                case "fansMessage":
                    msgCountBean.fansMessageCount = 0;
                    break;
            }
        }
        notifyMsgCount();
    }

    private static void notifyMsgCount() {
        // Iterates over a copy, so a listener can add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (MsgCountListener listener : new ArrayList<>(msgCountListeners.values())) {
            listener.receiveMsgCount(msgCountBean);
        }
    }

    public static void addMsgCountListener(String key, MsgCountListener listener) {
        msgCountListeners.put(key, listener);
    }

    public static void removeMsgCountListener(String key) {
        msgCountListeners.remove(key);
    }

    public static void setMsgClickListener(MsgClickListener listener) {
        msgClickListener = listener;
    }

    public static void addCityChangeListener(String key, CityChangeListener listener) {
        cityChangeListeners.put(key, listener);
    }

    public static void removeCityChangeListener(String key) {
        cityChangeListeners.remove(key);
    }

    public static void addLocateListener(String key, LocateListener listener) {
        locateListeners.put(key, listener);
    }

    public static void removeLocateListener(String key) {
        locateListeners.remove(key);
    }

    /**
     * 切换城市：保存并通知各界面
     */
    public static void updateCity(String newCity, String province) {
        // Both fields and both stored values are updated before the listeners run. The province is
        // only passed on and is not stored.
        city = newCity;
        locate = newCity;
        IsFirstUseUtil.getInstance(instance).putCity(newCity);
        IsFirstUseUtil.getInstance(instance).putLocate(newCity);
        for (CityChangeListener listener : new ArrayList<>(cityChangeListeners.values())) {
            listener.onCityChange(newCity, province);
        }
    }

    /**
     * 用系统定位服务取最近的位置，再用Geocoder得到城市
     */
    @SuppressLint("MissingPermission")
    public static void startLocate(Context context) {
        // Synchronous, and it uses only the last known fixes; no new location request is made.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Without coarse location permission, location stays null and every listener gets
        // onLocateFailed.
        if (manager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the most recent fix by getTime among the enabled providers.
                if (last != null && (location == null || last.getTime() > location.getTime())) location = last;
            }
        }
        String locateCity = null;
        String locateProvince = null;
        if (location != null) {
            // Coordinates are saved even if geocoding below fails.
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
            IsFirstUseUtil.getInstance(context).putMyLat(lat);
            IsFirstUseUtil.getInstance(context).putMyLng(lng);
            try {
                // Geocoder blocks on a lookup. Any exception is logged and treated as a failure
                // because locateCity stays null.
                List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    locateCity = addresses.get(0).getLocality();
                    locateProvince = addresses.get(0).getAdminArea();
                }
            } catch (Exception e) {
                MyUtil.DLog(TAG, "startLocate:" + e);
            }
        }
        for (LocateListener listener : new ArrayList<>(locateListeners.values())) {
            // Success requires a non-null locality. A null province can still be passed on
            // success.
            if (locateCity == null) {
                listener.onLocateFailed();
            } else {
                listener.onLocateSuccess(locateCity, locateProvince);
            }
        }
        // Stored under the MyCity and MyLocate keys. The static city and locate fields are not
        // changed here.
        if (locateCity != null) {
            IsFirstUseUtil.getInstance(context).putMyCity(locateCity);
            IsFirstUseUtil.getInstance(context).putMyLocate(locateCity);
        }
    }
}
