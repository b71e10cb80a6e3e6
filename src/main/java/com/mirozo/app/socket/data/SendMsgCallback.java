/*
 * Standalone callback for the three outcomes of sending a message.
 */
package com.mirozo.app.socket.data;

public interface SendMsgCallback {
    void sendMsgSuccess(String reason);
    void sendMsgInvalid(String reason);
    void sendMsgFailure(String reason);
}
