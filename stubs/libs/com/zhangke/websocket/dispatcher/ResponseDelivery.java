// Stand-in for com.zhangke.websocket's ResponseDelivery: how a dispatcher hands its results to the listeners.
package com.zhangke.websocket.dispatcher;

import com.zhangke.websocket.response.ErrorResponse;

public interface ResponseDelivery {
    <T> void onMessage(String message, T data);

    void onSendDataError(ErrorResponse error);
}
