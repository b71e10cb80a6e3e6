/*
 * Keeps one shared SocketImplNew connection for the process and relays every socket event to all
 * registered listeners. Screens register under a name and remove themselves by the same name. The
 * initSocket methods reuse a live connection when the address and port are unchanged, while
 * initSocketEnforce always closes and reopens it. clearInstance closes the socket and drops the
 * instance, so the next getInstance builds a fresh one.
 */
package com.mirozo.app.artargetMore;

import android.content.Context;
import android.text.TextUtils;

import com.mirozo.app.socket.SocketImplNew;
import com.mirozo.app.socket.data.SendMsgCallback;
import com.mirozo.app.socket.data.SocketData;
import com.mirozo.app.utils.MyUtil;

import java.util.HashMap;
import java.util.Map;

public class MDSocketService implements SocketImplNew.SocketResponse {

    /**
     * This is the log tag for every relayed event.
     */
    private final String TAG = "ATSocketService";
    private static MDSocketService socketService;
    private SocketImplNew socket;
    /**
     * Listeners are keyed by caller name, and since it is a HashMap the relay order is
     * unspecified.
     */
    private Map<String, SocketImplNew.SocketResponse> presenterMap = new HashMap<>();
    private Context context;

    //构造方法私有化
    private MDSocketService(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    /*单例模式*/
    public static MDSocketService getInstance(Context context) {
        // Only the first call's context is kept. Later calls get the same instance whatever
        // context they pass.
        if (socketService == null) {
            socketService = new MDSocketService(context);
        }
        return socketService;
    }

    //添加 SocketPresenter监听
    public void addISocketPresenter(String name, SocketImplNew.SocketResponse socketPresenter) {
        // Registering a repeated name replaces the earlier listener.
        this.presenterMap.put(name, socketPresenter);
    }

    //删除 SocketPresenter监听
    public void removeISocketPresenter(String name) {
        // Removing a name that is not present changes nothing.
        this.presenterMap.remove(name);
    }

    /**
     * Returns true only when the socket is already connected once the settings are applied. False
     * means a connect was started and its outcome arrives through the relayed callbacks. For
     * example, the same port while connected returns true, while a new port closes the old link,
     * starts a connect and returns false.
     */
    public boolean initSocket(boolean isReconnect, int serverPort) {
        if (socket == null) {
            socket = new SocketImplNew();
        }
        // A new port closes the live connection, so the connect below uses the new port.
        if (socket.getServerPort() != serverPort) {
            socket.setServerPort(serverPort);
            if (socket.isConnect()) {
                socket.closeSocket();
            }
        }
        // The listener and reconnect flag are set on every call, even when the connection is
        // reused.
        socket.setOnSocketResponse(this);
        socket.setReconnect(isReconnect);
        if (socket.isConnect()) {
            return true;
        } else {
            socket.initSocket();
            return false;
        }
    }

    /**
     * Works like the port-only version, but a new address also forces a close. TextUtils.equals
     * treats two nulls as equal, so a null address twice counts as unchanged.
     */
    public boolean initSocket(boolean isReconnect, String serverAddress, int serverPort) {
        if (socket == null) {
            socket = new SocketImplNew();
        }
        if (!TextUtils.equals(socket.getServerAdress(), serverAddress)) {
            socket.setServerAdress(serverAddress);
            if (socket.isConnect()) {
                socket.closeSocket();
            }
        }

        if (socket.getServerPort() != serverPort) {
            socket.setServerPort(serverPort);
            if (socket.isConnect()) {
                socket.closeSocket();
            }
        }
        socket.setOnSocketResponse(this);
        socket.setReconnect(isReconnect);
        if (socket.isConnect()) {
            return true;
        } else {
            socket.initSocket();
            return false;
        }
    }

    /**
     * Always closes any live connection and reconnects, even with the same address and port.
     * Results arrive only through the callbacks.
     */
    public void initSocketEnforce(boolean isReconnect, String serverAddress, int serverPort) {
        if (socket == null) {
            socket = new SocketImplNew();
        }
        if (!TextUtils.equals(socket.getServerAdress(), serverAddress)) {
            socket.setServerAdress(serverAddress);
        }
        if (socket.getServerPort() != serverPort) {
            socket.setServerPort(serverPort);
        }
        if (socket.isConnect()) {
            socket.closeSocket();
        }
        socket.setOnSocketResponse(this);
        socket.setReconnect(isReconnect);
        socket.initSocket();
    }

    /**
     * This is the port-only form of the forced reconnect; the address set earlier stays as it is.
     */
    public void initSocketEnforce(boolean isReconnect, int serverPort) {
        if (socket == null) {
            socket = new SocketImplNew();
        }
        if (socket.getServerPort() != serverPort) {
            socket.setServerPort(serverPort);
        }
        if (socket.isConnect()) {
            socket.closeSocket();
        }
        socket.setOnSocketResponse(this);
        socket.setReconnect(isReconnect);
        socket.initSocket();
    }

    /**
     * If no initSocket call has created the socket yet, the message is dropped and the callback is
     * never called.
     */
    public void sendSocketMsg(SocketData socketData, SendMsgCallback callback) {
        if (socket != null) {
            socket.sendMessage(socketData,callback);
        }
    }

    /**
     * Returns false until an initSocket method has created the socket.
     */
    public boolean isSocketConnect() {
        if (socket == null) {
            return false;
        }
        return socket.isConnect();
    }

    //关闭当前socket连接
    public void closeSocket() {
        if (socket != null) {
            socket.closeSocket();
        }
    }

    @Override
    public void connectIng() {
        MyUtil.DLog(TAG, "connectIng");
        // Every event reaches every listener. Listeners must not add or remove entries from inside
        // a callback, because the map is being iterated here.
        for (String key : presenterMap.keySet()) {
            SocketImplNew.SocketResponse socketPresenter = presenterMap.get(key);
            socketPresenter.connectIng();
        }
    }

    @Override
    public void connectSuccess() {
        MyUtil.DLog(TAG, "connectSuccess");
        for (String key : presenterMap.keySet()) {
            SocketImplNew.SocketResponse socketPresenter = presenterMap.get(key);
            socketPresenter.connectSuccess();
        }
    }

    @Override
    public void connectFail() {
        MyUtil.DLog(TAG, "connectFail");
        for (String key : presenterMap.keySet()) {
            SocketImplNew.SocketResponse socketPresenter = presenterMap.get(key);
            socketPresenter.connectFail();
        }
    }

    @Override
    public void disConnect() {
        MyUtil.DLog(TAG, "disConnect");
        for (String key : presenterMap.keySet()) {
            SocketImplNew.SocketResponse socketPresenter = presenterMap.get(key);
            socketPresenter.disConnect();
        }
    }

    @Override
    public void reConnectSuccess() {
        MyUtil.DLog(TAG, "reConnectSuccess");
        for (String key : presenterMap.keySet()) {
            SocketImplNew.SocketResponse socketPresenter = presenterMap.get(key);
            socketPresenter.reConnectSuccess();
        }
    }

    @Override
    public void reConnectFail() {
        MyUtil.DLog(TAG, "reConnectFail");
        for (String key : presenterMap.keySet()) {
            SocketImplNew.SocketResponse socketPresenter = presenterMap.get(key);
            socketPresenter.reConnectFail();
        }
    }

    @Override
    public void receiveMsg(String cmd, String jsonStr) {
        MyUtil.DLog(TAG, "receiveMsg:" + jsonStr);
        for (String key : presenterMap.keySet()) {
            SocketImplNew.SocketResponse socketPresenter = presenterMap.get(key);
            socketPresenter.receiveMsg(cmd,jsonStr);
        }
    }

    @Override
    public void exceptionCatch(Throwable ex) {
        MyUtil.DLog(TAG, "exceptionCatch:" + ex.toString());
        for (String key : presenterMap.keySet()) {
            SocketImplNew.SocketResponse socketPresenter = presenterMap.get(key);
            socketPresenter.exceptionCatch(ex);
        }
    }

    /**
     * Closes and drops the single instance. Its listeners go with it, so screens must register
     * again on the new instance.
     */
    public static void clearInstance() {
        if (socketService != null) {
            socketService.closeSocket();
            socketService = null;
        }
    }
}
