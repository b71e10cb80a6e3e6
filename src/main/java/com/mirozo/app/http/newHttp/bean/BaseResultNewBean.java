/*
 * Newer response envelope keyed by code, with named constants for common HTTP codes.
 */
package com.mirozo.app.http.newHttp.bean;

public class BaseResultNewBean<T> {

    public static final int Success = 200,
            Created = 201,
            Accepted = 202,
            Deleted = 204,
            Invalid = 400,
            Unauthorized = 401,
            Deny = 403,
            NotFound = 404,
            NotAllowed = 405,
            Conflict = 409,
            Error = 500;

    public int code;
    public String message;
    public T data;

    /**
     * Any 2xx code counts as success, so Created and Deleted pass like Success, while 400 fails.
     */
    public static boolean getCodeValue(int value) {
        return value >=200 && value < 300;
    }
}
