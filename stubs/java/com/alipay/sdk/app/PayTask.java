// Stand-in for the Alipay SDK's PayTask (the SDK is not served here): there is no Alipay cashier
// on this host, so every payment answers "6001" (not paid, the user left the cashier) unless a
// test's own call to setNextResultStatus has set the answer of the next payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Only for tests: the resultStatus the next payV2 answers (e.g. "9000" for paid). */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus != null ? nextResultStatus : UNPAID;
        nextResultStatus = null;
        return status;
    }

    /** Pays the order in orderInfo; answers resultStatus, result and memo like the SDK. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
