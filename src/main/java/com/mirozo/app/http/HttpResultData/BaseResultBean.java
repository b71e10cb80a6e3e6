/*
 * Generic response envelope; getStatusValue treats 200 through 299 as success, so 204 passes and
 * 300 fails.
 */
package com.mirozo.app.http.HttpResultData;

public class BaseResultBean<T> {
    public T data;
    public String message;
    public int status;

    public static boolean getStatusValue(int value) {
        return value >=200 && value < 300;
    }
}
