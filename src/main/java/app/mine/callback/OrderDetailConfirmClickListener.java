/*
 * Click handler that opens ConfirmOrderActivity for a result. It passes the current order number
 * under the extra key "ORDER_NO".
 */
package app.mine.callback;

import android.content.Intent;
import android.view.View;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity;

public class OrderDetailConfirmClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailConfirmClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(TbdApplication.getContext(), ConfirmOrderActivity.class);
        // The order number comes from OrderDetailActivity.getOrderNo, not from a text view.
        intent.putExtra("ORDER_NO", OrderDetailActivity.getOrderNo(activity));
        // Because the intent is started from the activity, the outcome returns to its
        // onActivityResult with request code 1201.
        activity.startActivityForResult(intent, 1201);
    }
}
