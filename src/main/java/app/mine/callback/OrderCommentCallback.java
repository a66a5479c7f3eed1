/*
 * Action handler for the order comment screen. The prepare step finishes the activity. The release
 * step checks the typed comment and submits it for the current user and order, and the outcome
 * goes to the activity's onResult.
 */
package app.mine.callback;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.OrderCommentActivity;

import app.common.util.AccountUtils;
import app.common.util.ToastUtils;
import app.lifecycle.BaseActionHandler;
import app.mine.callback2.OrderHttpUtil;

public class OrderCommentCallback extends BaseActionHandler {
    public final OrderCommentActivity activity;

    public OrderCommentCallback(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        UserInfo userInfo = AccountUtils.getUserInfo();
        final String desc = activity.et_comment_desc.getText().toString();
        // Only a zero-length comment is refused, with a toast and no request. Input such as "  "
        // passes isEmpty and is sent as typed.
        if (desc.isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "评论内容不能为空");
            return;
        }
        final String userId = userInfo.getId();
        final String orderNo = OrderCommentActivity.orderNoOf(activity);
        // The request result is handed unchanged to activity.onResult.
        OrderHttpUtil.commentOrder(userId, orderNo, desc, result -> activity.onResult(result));
    }
}
