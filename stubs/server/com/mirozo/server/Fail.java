// Backend replacement: a business failure, answered as an envelope with this code (HTTP status stays 200).
package com.mirozo.server;

public class Fail extends RuntimeException {
    public final int code;
    public final Object data;

    public Fail(int code, String msg) {
        this(code, msg, null);
    }

    public Fail(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
