/*
 * Fieldless type, usable as the data type when a response has no payload.
 */
package com.mirozo.app.http.HttpResultData;

public class BaseEmptyBean {
}
