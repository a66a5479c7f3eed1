/*
 * Plain click listener on the order detail screen. It opens the comment screen for this order and
 * expects a result back.
 */
package app.mine.callback;

import android.content.Intent;
import android.view.View;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.OrderCommentActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity;

public class OrderCommentOpenClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderCommentOpenClick(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(TbdApplication.getContext(), OrderCommentActivity.class);
        // The order number travels under the key ORDER_NO. The result will come back to
        // onActivityResult with request code 1201.
        intent.putExtra("ORDER_NO", activity.getOrderNo());
        activity.startActivityForResult(intent, 1201);
    }
}
