/*
 * Runs one Alipay payment for the VIP screen on the calling thread. The result map is posted,
 * tagged what = 1, to the activity's handler.
 */
package app.mine.callback;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.android.tbding.module.mine.activity.OpenVIPActivity;

import java.util.Map;

public class OpenVipPayTask implements Runnable {

    public final OpenVIPActivity activity;

    public OpenVipPayTask(OpenVIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        // The order string is read from the activity's field when run() starts, so it must be
        // filled in before the task is launched.
        String orderInfo = activity.orderInfo;
        Map<String, String> result = payTask.payV2(orderInfo, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
