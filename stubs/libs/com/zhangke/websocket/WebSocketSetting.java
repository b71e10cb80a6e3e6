// Stand-in for com.zhangke.websocket's WebSocketSetting: the options of one connection.
package com.zhangke.websocket;

public class WebSocketSetting {
    String connectUrl;
    int connectTimeout;
    int connectionLostTimeout = 60;
    int reconnectFrequency;
    SimpleDispatcher dispatcher = new SimpleDispatcher();
    boolean processDataOnBackground;
    boolean reconnectWithNetworkChanged;

    public void setConnectUrl(String url) {
        connectUrl = url;
    }

    /** Milliseconds allowed for the connection to open. */
    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    /** Seconds without a pong after which the connection counts as lost. */
    public void setConnectionLostTimeout(int seconds) {
        connectionLostTimeout = seconds;
    }

    /** Kept only: this stand-in reconnects when the app asks, not by itself. */
    public void setReconnectFrequency(int count) {
        reconnectFrequency = count;
    }

    public void setResponseProcessDispatcher(SimpleDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** True: the dispatcher works on the socket's thread; false: on the main thread. */
    public void setProcessDataOnBackground(boolean background) {
        processDataOnBackground = background;
    }

    /** Kept only: this stand-in reconnects when the app asks, not by itself. */
    public void setReconnectWithNetworkChanged(boolean reconnect) {
        reconnectWithNetworkChanged = reconnect;
    }
}
