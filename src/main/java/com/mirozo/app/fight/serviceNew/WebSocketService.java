/*
 * Keeps one process-wide WebSocketImpl and relays its callbacks to every registered
 * IWebSocketPresenter, logging each event through MyUtil.DLog. initWebSocket is the entry point:
 * the first call builds the connection object for the given URL and attaches this service as its
 * listener, and later calls reconnect it when it is down. Sending, reconnecting and closing do
 * nothing until that first call. clearInstance closes the connection and drops the singleton.
 */
package com.mirozo.app.fight.serviceNew;

import android.content.Context;

import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.webSocket.WebSocketImpl;
import com.mirozo.app.webSocket.data.WebMessageQueen;
import com.mirozo.app.webSocket.data.WebSocketBean;
import com.zhangke.websocket.response.ErrorResponse;

import java.util.HashMap;
import java.util.Map;

public class WebSocketService implements WebSocketImpl.WebSocketResponse {

    private final String TAG = WebSocketService.class.getSimpleName();
    private static WebSocketService webSocketService;
    private Context context;
    private WebSocketImpl webSocketImpl;
    /**
     * Keyed by caller-chosen strings; a repeated key replaces the earlier presenter.
     */
    private Map<String, IWebSocketPresenter> presenterMap = new HashMap<>();

    private WebSocketService(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    public static WebSocketService getInstance(Context context) {
        if (webSocketService == null) {
            webSocketService = new WebSocketService(context);
        }
        return webSocketService;
    }

    /**
     * 添加依赖
     */
    public void addIWebSocketPresenter(String key, IWebSocketPresenter socketPresenter) {
        presenterMap.put(key, socketPresenter);
    }

    /**
     * 移除依赖
     */
    public void removeIWebSocketPresenter(String key) {
        presenterMap.remove(key);
    }

    /**
     * Returns true only when an existing connection is already open. The first call returns false
     * without checking state. The url is used only on that first call, so a later call with a
     * different url still works on the original target.
     */
    public boolean initWebSocket(String url) {
        if (webSocketImpl == null) {
            webSocketImpl = new WebSocketImpl(url);
            // The listener is attached only here, when the object is built.
            webSocketImpl.setWebSocketListener(this);//socket监听
            return false;
        } else if (!webSocketImpl.isWebSocketConnect()) {
            reconnectWebSocket();
            return false;
        } else {
            return true;
        }

    }


    /**
     * 是否连接
     */
    public boolean isWebSocketConnect() {
        if (null != webSocketImpl) {
            return webSocketImpl.isWebSocketConnect();
        }
        return false;
    }

    /**
     * 发送websocket消息
     */
    public void sendWebSocketMsg(WebSocketBean data, WebMessageQueen.OnSendWebMsgCallback listener) {
        // The null check makes sending before initWebSocket a silent no-op, and the callback is
        // never invoked.
        if (null != webSocketImpl) {
            webSocketImpl.sendWebSocketMsg(data, listener);
        }
    }

    /**
     * 重连websocket
     */
    public void reconnectWebSocket() {
        if (null != webSocketImpl) {
            webSocketImpl.reconnectWebSocket();
        }
    }

    /**
     * 关闭websocket
     */
    public void closeWebSocket() {
        if (null != webSocketImpl) {
            webSocketImpl.closeWebSocket();
        }
    }

    public static void clearInstance() {
        if (webSocketService != null) {
            webSocketService.closeWebSocket();
            // Closing before clearing means the next getInstance starts with no connection and no
            // presenters.
            webSocketService = null;
        }
    }

    /*--------------------------------------base-------------------------------------*/
    @Override
    public void onConnected() {
        MyUtil.DLog(TAG, "onConnected");
        // Each presenter gets the event in HashMap iteration order, which is unspecified.
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).onConnected();
        }
    }

    @Override
    public void onConnectFailed(Throwable e) {
        MyUtil.DLog(TAG, "onConnectFailed:" + e.toString());
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).onConnectFailed(e);
        }
    }

    @Override
    public void onDisconnect() {
        MyUtil.DLog(TAG, "onDisconnect:");
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).onDisconnect();
        }
    }

    @Override
    public void onSendDataError(ErrorResponse errorResponse) {
        MyUtil.DLog(TAG, "onSendDataError:");
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).onSendDataError(errorResponse);
        }
    }


    @Override
    public void onMessage(String tag, WebSocketBean data) {
        MyUtil.DLog(TAG, "onSendDataError:" + tag);
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).onMessage(tag, data);
        }
    }
}
