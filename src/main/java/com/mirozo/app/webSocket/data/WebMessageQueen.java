/*
 * Pairs one WebSocketBean with the callback that receives its send outcome, either sendMsgSuccess
 * or sendMsgFailure, each given a String message.
 */
package com.mirozo.app.webSocket.data;

public class WebMessageQueen {
    public WebSocketBean webSocketBean;
    public OnSendWebMsgCallback onSendWebMsgCallback;

    public WebMessageQueen(WebSocketBean webSocketBean, OnSendWebMsgCallback onSendWebMsgCallback) {
        this.webSocketBean = webSocketBean;
        this.onSendWebMsgCallback = onSendWebMsgCallback;
    }

    public interface OnSendWebMsgCallback {
        void sendMsgSuccess(String msg);
        void sendMsgFailure(String msg);
    }
}
