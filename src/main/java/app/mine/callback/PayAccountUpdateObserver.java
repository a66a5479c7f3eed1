/*
 * Handles the server's reply to changing the user's payout account. The reply body is only a
 * string, so the type, number and name that were sent are kept here. On code 0 they are saved as a
 * PayAcct with SpUtils under the key PAYACCT, a toast is shown and the screen closes. Other codes
 * show the server message and pass the code to the activity's handleResultCode.
 */
package app.mine.callback;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.PayAcct;
import com.android.tbding.module.mine.activity.MyAccountActivity;

import app.common.util.SpUtils;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayAccountUpdateObserver implements Observer<Response<String>> {
    public final MyAccountActivity activity;
    public final int accountType;
    public final String accountNumber;
    public final String accountName;

    public PayAccountUpdateObserver(MyAccountActivity activity, int accountType, String accountNumber, String accountName) {
        this.activity = activity;
        this.accountType = accountType;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Response<String> stringResponse) {
        if (stringResponse.getCode() == 0) {
            Log.d(MyAccountActivity.TAG, "支付账户更新成功。");
            PayAcct payAcct = new PayAcct();
            payAcct.setType(accountType);
            payAcct.setAccount(accountNumber);
            payAcct.setName(accountName);
            // The local copy is written only after the server accepts the change, so a failed
            // update keeps the account stored before it.
            SpUtils.putObject(TbdApplication.getAppContext(), "PAYACCT", payAcct);
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "支付账户更新成功");
            activity.finish();
        } else {
            String message = stringResponse.getMsg();
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "支付账户更新失败。原因：" + message);
            activity.handleResultCode(stringResponse.getCode());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
