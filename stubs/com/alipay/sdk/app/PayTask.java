// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: answers "6001" (user cancelled) unless a test has set the next answer to paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean nextPaid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the next payV2 call, from any PayTask, answers paid (true) or cancelled (false). */
    public static synchronized void answerNextPaymentForTest(boolean paid) {
        nextPaid = paid;
    }

    private static synchronized boolean takeAnswer() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /**
     * orderInfo and showPayLoading are ignored and nothing is shown, whereas the real payV2 blocks
     * while Alipay's pay screen runs.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (takeAnswer()) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
