/*
 * Carries a numeric error code and a long sign, alongside named integer constants for forward,
 * response, parse and server outcomes.
 */
package com.mirozo.app.webSocket.data;

public class WebSocketBean {
    public int error;
    public long sign;
    public static final int WEB_FORWARD_SUCCESS = 0;
    public static final int WEB_RESPONSE_SUCCESS = 1;
    public static final int WEB_RESPONSE_PARSE_ERROR = -1;
    public static final int WEB_RESPONSE_SERVER_ERROR = -2;
    public static final int JSON_PARSE_ERROR = 100;
}
