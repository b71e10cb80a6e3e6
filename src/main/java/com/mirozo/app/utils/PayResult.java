/*
 * Alipay SDK result map: resultStatus (9000 success, 8000 processing, 6001 cancelled …), result
 * (the signed reply to verify) and memo.
 */
package com.mirozo.app.utils;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
