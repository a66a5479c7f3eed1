/*
 * Handles payment-result messages for the confirm-order screen. Only messages with what equal to 1
 * are read, and their obj is wrapped in PayResult. When the result status equals "9000" it toasts
 * success, posts an OrderPayEvent over the default EventBus and closes the activity. The event
 * carries the order number and index 3. Every other status is dropped without feedback.
 */
package app.mine.callback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;

import app.common.util.ToastUtils;
import app.mine.pay.PayResult;
import app.login.data.OrderPayEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderPayResultHandler extends Handler {

    public final ConfirmOrderActivity activity;

    public ConfirmOrderPayResultHandler(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) return;
        // msg.obj must be a Map, or this cast throws a ClassCastException.
        PayResult result = new PayResult((Map) msg.obj);
        result.getResult();
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "支付成功");

            OrderPayEvent orderPayEvent = new OrderPayEvent();
            orderPayEvent.setLabel(ConfirmOrderActivity.getOrderNo(this.activity));
            orderPayEvent.setIndex(3);
            // The event is posted before finish, while the activity's order number is still
            // readable.
            EventBus.getDefault().post(orderPayEvent);

            this.activity.finish();
        }
    }
}
