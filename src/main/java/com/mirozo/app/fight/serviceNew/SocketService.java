/*
 * Keeps one process-wide SocketImpl connection and passes its connection events and received
 * messages on to every registered ISocketPresenter. Callers get the instance with getInstance,
 * register presenters under string keys, then call one of the initSocket variants. Those variants
 * create the SocketImpl lazily, apply address, port and reconnect settings, attach this service as
 * the response listener, and start connecting when not already connected. Each SocketResponse
 * callback loops over the presenter map, so every presenter sees every event. clearInstance closes
 * the socket and drops the singleton, so the next getInstance builds a fresh one.
 */
package com.mirozo.app.fight.serviceNew;

import android.content.Context;
import android.text.TextUtils;

import com.mirozo.app.socket.SocketImpl;
import com.mirozo.app.socket.data.MessageQueen;
import com.mirozo.app.socket.data.SocketBean;

import java.util.HashMap;
import java.util.Map;

public class SocketService implements SocketImpl.SocketResponse {
    private final String TAG = SocketService.class.getSimpleName();

    /**
     * Shared instance, created by the first getInstance and reset to null only by clearInstance.
     */
    private static SocketService socketService;
    private Context context;
    private SocketImpl socket;
    /**
     * Presenters keyed by a caller-chosen string; adding under an existing key replaces the
     * earlier presenter, so each key receives each event once.
     */
    private Map<String, ISocketPresenter> presenterMap = new HashMap<>();

    private SocketService(Context context) {
        // On a new instance the field is always null, so the given context is always stored.
        if (this.context == null) {
            this.context = context;
        }
    }

    public static SocketService getInstance(Context context) {
        // Later calls return the existing instance and ignore their context argument.
        if (socketService == null) {
            socketService = new SocketService(context);
        }
        return socketService;
    }

    /**
     * 添加依赖
     */
    public void addISocketPresenter(String key, ISocketPresenter iSocketPresenter) {
        presenterMap.put(key, iSocketPresenter);
    }

    /**
     * 移除依赖
     */
    public void removeISocketPresenter(String key) {
        presenterMap.remove(key);
    }

    /**
     * 初始化socket
     *
     * @param reconnect 是否需要重连
     * @param port      服务器端口号
     * @return true表示已经连接，false表示未连接
     */
    public boolean initSocket(boolean reconnect, int port) {
        // Returns true only when the socket is already connected after the settings are applied.
        // False means SocketImpl.initSocket was just called. Example: connected on port 8000 and
        // called with 9000, the port is set and the socket closed, isConnect is then false, so a
        // new connection starts and false is returned.
        if (socket == null) {
            socket = new SocketImpl();
        }

        //端口号发生改变
        if (socket.getServerPort() != port) {
            socket.setServerPort(port);
            if (socket.isConnect()) {
                socket.closeSocket();//关闭连接
            }
        }

        //socket监听
        socket.setOnSocketResponse(this);

        socket.setReconnect(reconnect); //是否设置重连

        if (!socket.isConnect()) {
            socket.initSocket();//初始化给socket
            return false;
        }

        return true;
    }

    /**
     * 初始化socket
     *
     * @param reconnect 是否需要重连
     * @param adress    服务器地址
     * @param port      服务器端口号
     * @return true表示已经连接，false表示未连接
     */
    public boolean initSocket(boolean reconnect, String adress, int port) {
        // Same flow as the port-only variant, but a change of address also closes an open
        // connection so the new target is used.
        if (socket == null) {
            socket = new SocketImpl();
        }

        //服务器地址发生改变
        if (!TextUtils.equals(socket.getServerAdress(), adress)) {
            socket.setServerAdress(adress);
            if (socket.isConnect()) {
                socket.closeSocket();//关闭连接
            }
        }

        //端口号发生改变
        if (socket.getServerPort() != port) {
            socket.setServerPort(port);
            if (socket.isConnect()) {
                socket.closeSocket();//关闭连接
            }
        }

        //socket监听
        socket.setOnSocketResponse(this);

        socket.setReconnect(reconnect); //是否设置重连

        if (!socket.isConnect()) {
            socket.initSocket();//初始化socket
            return false;
        }

        return true;
    }

    /**
     * 关闭已有连接，重新连接
     *
     * @param port 端口号
     */
    public void initSocketEnforce(boolean reconnect, int port) {
        // Unlike initSocket, this closes an open connection even when the port is unchanged, so
        // every call forces a fresh connection attempt.
        if (socket == null) {
            socket = new SocketImpl();
        }

        //端口号发生改变
        if (socket.getServerPort() != port) {
            socket.setServerPort(port);
        }

        if (socket.isConnect()) {
            socket.closeSocket();
        }

        //socket监听
        socket.setOnSocketResponse(this);

        socket.setReconnect(reconnect); //是否设置重连

        socket.initSocket();//初始化socket
    }

    /**
     * 发送socket消息
     */
    public void sendSocketMsg(SocketBean data, MessageQueen.OnSendMsgCallback listener) {
        // socket is only assigned by an initSocket variant, so this must be called after one of
        // them or it throws NullPointerException.
        socket.sendMessage(data, listener);
    }

    /**
     * 是否连接
     */
    public boolean isSocketConnect() {
        if (socket == null) {
            return false;
        }
        return socket.isConnect();
    }

    /**
     * 关闭socket
     */
    public void closeSocket() {
        if (socket != null) {
            socket.closeSocket();
        }
    }

    /*--------------------------------------base-------------------------------------*/
    @Override
    public void connectIng() {
        // Every event goes to all registered presenters in HashMap iteration order, which is
        // unspecified.
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).connectIng();
        }
    }

    @Override
    public void connectSuccess() {
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).connectSuccess();
        }
    }

    @Override
    public void connectFail() {
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).connectFail();
        }
    }

    @Override
    public void disConnect() {
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).disConnect();
        }
    }

    @Override
    public void reConnectSuccess() {
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).reConnectSuccess();
        }
    }

    @Override
    public void reConnectFail() {
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).reConnectFail();
        }
    }

    @Override
    public void receiveMsg(String msg, String data) {
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).receiveMsg(msg, data);
        }
    }

    @Override
    public void exceptionCatch(Throwable e) {
        for (String key : presenterMap.keySet()) {
            presenterMap.get(key).exceptionCatch(e);
        }
    }

    public static void clearInstance() {
        if (socketService != null) {
            // The socket is closed before the reference is dropped, so the next getInstance starts
            // with no socket and an empty presenter map.
            socketService.closeSocket();
            socketService = null;
        }
    }
}
