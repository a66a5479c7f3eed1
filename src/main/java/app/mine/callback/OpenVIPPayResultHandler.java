/*
 * Handles payment-result messages for the VIP screen. Only what equal to 1 is read, and obj is
 * wrapped in PayResult. When the status equals "9000" it waits one second, posts a PaySuccessEvent
 * over the default EventBus and closes OpenVIPActivity. Other statuses are dropped.
 */
package app.mine.callback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.tbding.module.mine.activity.OpenVIPActivity;

import app.login.data.PaySuccessEvent;
import app.mine.pay.PayResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OpenVIPPayResultHandler extends Handler {

    public final OpenVIPActivity activity;

    public OpenVIPPayResultHandler(OpenVIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) return;
        PayResult result = new PayResult((Map) msg.obj);
        result.getResult();
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            try {
                // This blocks the handler's thread for one second before posting. An interrupt
                // only ends the wait early, and the event is still posted.
                Thread.sleep(1000);
            } catch (Exception ignored) {
            }
            EventBus.getDefault().post(new PaySuccessEvent());
            //退出界面
            this.activity.finish();
        }
    }
}
