/*
 * Receives the Alipay result status code when a payment finishes.
 */
package com.mirozo.app.utils;

public interface AlipayCallback {
    void onAliPayResult(String resultStatus);
}
