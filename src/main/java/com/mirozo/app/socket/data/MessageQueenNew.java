/*
 * Makes the same pairing as MessageQueen, but around a plain SocketData holding only cmd and id.
 * Its nested callback receives a string for each outcome.
 */
package com.mirozo.app.socket.data;

public class MessageQueenNew {
    public SocketData data;
    public OnSendMsgCallback OnSendMsgCallback;

    public MessageQueenNew(SocketData data, MessageQueenNew.OnSendMsgCallback onSendMsgCallback) {
        this.data = data;
        this.OnSendMsgCallback = onSendMsgCallback;
    }

    public interface OnSendMsgCallback {
        void sendMsgSuccess(String socketData);

        void sendMsgInvalid(String socketData);

        void sendMsgFailure(String socketData);
    }

}
