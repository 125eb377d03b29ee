// Stand-in for Alipay's PayTask: billing is not rebuilt. Every payment answers resultStatus "6001"
// (cancelled by the user), that is unpaid; only a test's own call to setTestResultStatus may change it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String UNPAID = "6001";
    private static String resultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showPayLoading are ignored here; Alipay's payV2 sends the order to Alipay and
     * waits for the user's payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", UNPAID.equals(resultStatus) ? "cancelled" : "");
        return result;
    }

    /** For tests only: the resultStatus that the next payments answer. */
    public static void setTestResultStatus(String status) {
        resultStatus = status;
    }
}
