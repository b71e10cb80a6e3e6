// Stand-in for com.zhangke.websocket's ErrorResponse: a send that failed, with its text and cause.
package com.zhangke.websocket.response;

public class ErrorResponse {
    private final String requestData;
    private final Throwable cause;

    public ErrorResponse(String requestData, Throwable cause) {
        this.requestData = requestData;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "ErrorResponse{data=" + requestData + ", cause=" + cause + "}";
    }
}
