package app.mine.callback2;

import android.util.Log;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.PayAcct;

import java.util.HashMap;

import app.common.util.AccountUtils;
import app.common.util.NetworkUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.lifecycle.api.ApiClient;
import k.M;

public class PayAcctHttpUtil {

    /**
     * Read through getTag by PayAcctObserver for its success log.
     */
    public static String TAG = PayAcctHttpUtil.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    public interface PayAcctCallback {

        void onPayAcct(PayAcct payAcct);
    }

    /**
     * Queries the payment account of a user.
     *
     * @param userId   the user id
     * @param callback the callback
     */
    public static void queryPayAcct(String userId, PayAcctCallback callback) {
        // When offline this shows a toast and returns, and the callback is never invoked.
        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        AccountUtils.getUserInfo();
        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            // A failed put of userId is only logged, and the request is still sent.
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().queryPayAcct(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new PayAcctObserver(callback));
    }
}
