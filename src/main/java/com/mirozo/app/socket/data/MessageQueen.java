/*
 * Pairs an outgoing SocketBean with a callback, so whoever sends it can report whether that
 * message succeeded, was rejected as invalid, or failed.
 */
package com.mirozo.app.socket.data;

public class MessageQueen {
    public SocketBean socketBean;
    public OnSendMsgCallback OnSendMsgCallback;

    public MessageQueen(SocketBean socketBean, MessageQueen.OnSendMsgCallback onSendMsgCallback) {
        this.socketBean = socketBean;
        this.OnSendMsgCallback = onSendMsgCallback;
    }

    public interface OnSendMsgCallback {
        void sendMsgSuccess(String reason);
        void sendMsgInvalid(String reason);
        void sendMsgFailure(String reason);
    }

}
