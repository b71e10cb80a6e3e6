// Stand-in for com.zhangke.websocket's WebSocketManager: one connection over the real Java-WebSocket client; listeners are called on the main thread.
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;

import com.zhangke.websocket.dispatcher.ResponseDelivery;
import com.zhangke.websocket.response.ErrorResponse;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketManager {
    private final WebSocketSetting setting;
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocketClient client;

    private final ResponseDelivery delivery = new ResponseDelivery() {
        @Override
        public <T> void onMessage(final String message, final T data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener l : listeners) l.onMessage(message, data);
                }
            });
        }

        @Override
        public void onSendDataError(final ErrorResponse error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener l : listeners) l.onSendDataError(error);
                }
            });
        }
    };

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    public void addListener(SocketListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void start() {
        if (client != null && !client.isClosed()) return;
        final URI uri;
        try {
            uri = new URI(setting.connectUrl);
        } catch (Exception e) {
            failed(e);
            return;
        }
        client = new Client(uri);
        client.setConnectionLostTimeout(setting.connectionLostTimeout);
        client.connect();
    }

    public synchronized void reconnect() {
        if (client != null) client.close();
        client = null;
        start();
    }

    public synchronized void disConnect() {
        if (client != null) client.close();
    }

    public synchronized boolean isConnect() {
        return client != null && client.isOpen();
    }

    public void send(String text) {
        WebSocketClient c;
        synchronized (this) {
            c = client;
        }
        try {
            if (c == null || !c.isOpen()) throw new IllegalStateException("not connected");
            c.send(text);
        } catch (Exception e) {
            dispatch(() -> setting.dispatcher.onSendDataError(new ErrorResponse(text, e), delivery));
        }
    }

    private void dispatch(Runnable r) {
        if (setting.processDataOnBackground) r.run();
        else mainHandler.post(r);
    }

    private void failed(final Throwable e) {
        mainHandler.post(() -> {
            for (SocketListener l : listeners) l.onConnectFailed(e);
        });
    }

    /**
     * Open, close, binary, ping and pong events reach the listeners directly on the main thread in
     * this stub, while in the library every event passes through the response dispatcher, which
     * here sees only text messages and send errors.
     */
    private class Client extends WebSocketClient {
        private boolean opened;
        private boolean failureReported;

        Client(URI uri) {
            super(uri, new Draft_6455(), null, setting.connectTimeout);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            opened = true;
            mainHandler.post(() -> {
                for (SocketListener l : listeners) l.onConnected();
            });
        }

        @Override
        public void onMessage(final String message) {
            dispatch(() -> setting.dispatcher.onMessage(message, delivery));
        }

        @Override
        public void onMessage(final ByteBuffer bytes) {
            mainHandler.post(() -> {
                for (SocketListener l : listeners) l.onMessage(bytes, null);
            });
        }

        @Override
        public void onWebsocketPing(WebSocket conn, final Framedata f) {
            super.onWebsocketPing(conn, f);
            mainHandler.post(() -> {
                for (SocketListener l : listeners) l.onPing(f);
            });
        }

        @Override
        public void onWebsocketPong(WebSocket conn, final Framedata f) {
            mainHandler.post(() -> {
                for (SocketListener l : listeners) l.onPong(f);
            });
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (opened) {
                mainHandler.post(() -> {
                    for (SocketListener l : listeners) l.onDisconnect();
                });
            } else if (!failureReported) {
                failureReported = true;
                failed(new Exception("closed before open: " + code + " " + reason));
            }
        }

        @Override
        public void onError(Exception e) {
            if (!opened && !failureReported) {
                failureReported = true;
                failed(e);
            }
        }
    }
}
