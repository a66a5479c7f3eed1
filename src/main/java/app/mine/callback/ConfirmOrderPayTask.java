/*
 * Runs one Alipay payment for the confirm-order screen as a Runnable and hands the raw result back
 * to the activity through its Handler.
 */
package app.mine.callback;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;

import java.util.Map;

public class ConfirmOrderPayTask implements Runnable {

    public final ConfirmOrderActivity activity;

    public ConfirmOrderPayTask(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        String orderInfo = ConfirmOrderActivity.getOrderInfo(activity);
        // payV2 blocks until the payment flow ends, so run() must be called on a worker thread and
        // not the main thread.
        Map<String, String> result = payTask.payV2(orderInfo, true);
        Log.i("msp", result.toString());
        // Only the Handler's thread touches the UI. what = 1 tags this message, and obj carries
        // the result map for the handler to read.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        ConfirmOrderActivity.getHandler(activity).sendMessage(msg);
    }
}
