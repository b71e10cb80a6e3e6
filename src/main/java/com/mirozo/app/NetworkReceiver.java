/*
 * Listens for Wi-Fi and connectivity broadcasts and turns connectivity changes into
 * OnNetWorkChange events on the default EventBus. The three actions are checked independently, and
 * only the connectivity-change branch posts events. The two Wi-Fi branches only write to the log.
 */
package com.mirozo.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.mirozo.app.eventbus.OnNetWorkChange;

import org.greenrobot.eventbus.EventBus;

public class NetworkReceiver extends BroadcastReceiver {
    /**
     * 注册的TAG，可根据具体的需求指定特定的TAG，便于分析
     */
    public static final String TAG1 = "xxx";
    private static final String TAG = "NetworkReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {


        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Log.e(TAG1, "wifiState" + intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0));

        }


        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {

            // The extra is cast to NetworkInfo only after a null check, so a missing extra logs
            // nothing.
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

            if (null != parcelableExtra) {

                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;

                NetworkInfo.State state = networkInfo.getState();

                boolean isConnected = state == NetworkInfo.State.CONNECTED;// 当然，这边可以更精确的确定状态

                Log.e(TAG1, "isConnected" + isConnected);

            }

        }

        // 判断网络是否发生了变化

        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            // 得到网络连接管理器

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            Log.i(TAG1, "CONNECTIVITY_ACTION");

            // A null active network counts as disconnected, the same as a network that exists but
            // is not connected.
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();

            if (info != null) {

                // A connected network of any type other than Wi-Fi or mobile posts no event,
                // though its details are still logged below.
                if (info.isConnected()) {
                    // 当前网络可达
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {

                        EventBus.getDefault().post(new OnNetWorkChange(OnNetWorkChange.WIFI_CONNECT));
                        Log.e(TAG, "当前WiFi连接可用 ");

                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        EventBus.getDefault().post(new OnNetWorkChange(OnNetWorkChange.MOBILE_CONNECT));
                        Log.e(TAG, "当前移动网络连接可用 ");
                    }

                } else {
                    EventBus.getDefault().post(new OnNetWorkChange(OnNetWorkChange.NETWORK_DISCONNECT));
                    Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                }

                // These detail logs run for every non-null network, whether it is connected or
                // not.
                Log.e(TAG1, "info.getTypeName()" + info.getTypeName());

                Log.e(TAG1, "getSubtypeName()" + info.getSubtypeName());

                Log.e(TAG1, "getState()" + info.getState());

                Log.e(TAG1, "getDetailedState()" + info.getDetailedState().name());

                Log.e(TAG1, "getDetailedState()" + info.getExtraInfo());

                Log.e(TAG1, "getType()" + info.getType());

            } else {
                // With no active network at all, subscribers still get the disconnect event.
                EventBus.getDefault().post(new OnNetWorkChange(OnNetWorkChange.NETWORK_DISCONNECT));
                Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");

            }

        }
    }
}
