// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Alipay can't be had here: every
// payment ends unpaid ("6001", cancelled by the user), unless a test's own call to markNextPaid()
// lets the next one through with "9000".
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean nextPaid;
    /** The order string of the last payment, for tests. */
    public static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Only for a test: the next payment is answered as paid. */
    public static synchronized void markNextPaid() {
        nextPaid = true;
    }

    private static synchronized boolean takeNextPaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /**
     * Answers at once, shows no payment screen and ignores showPayLoading, unlike Alipay's payV2,
     * which blocks while the user pays.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        if (takeNextPaid()) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
