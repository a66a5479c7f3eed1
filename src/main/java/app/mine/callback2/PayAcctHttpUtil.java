/*
 * Requests a user's payment account and passes the reply to PayAcctObserver, which hands the
 * PayAcct to the caller's callback on the main thread. TAG, read through getTag, is also the log
 * tag PayAcctObserver uses for its success line.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.PayAcct;

import java.util.HashMap;

import app.common.util.AccountUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.lifecycle.api.ApiClient;
import okhttp3.RequestBody;

public class PayAcctHttpUtil {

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
        // When offline the method shows a toast and returns, so the callback is never called.
        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        AccountUtils.getUserInfo();
        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            // The user id comes from the parameter. A null userId removes the key rather than
            // writing null, which leaves the body empty.
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        // The request runs on the io scheduler and the reply is observed on the main thread, so
        // PayAcctCallback may touch views.
        ApiClient.getApi().getPayAccount(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PayAcctObserver(callback));
    }
}
