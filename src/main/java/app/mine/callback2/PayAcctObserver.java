/*
 * Delivers a queried PayAcct to PayAcctHttpUtil.PayAcctCallback when the reply code is 0, and
 * shows the server's message as a toast for any other code. onError is empty, so a failed request
 * produces neither a callback nor a toast.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.PayAcct;

import app.common.util.ToastUtils;

public final class PayAcctObserver implements io.reactivex.Observer<Response<PayAcct>> {

    public final PayAcctHttpUtil.PayAcctCallback callback;

    public PayAcctObserver(PayAcctHttpUtil.PayAcctCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Response<PayAcct> resp) {
        // The data is passed on unchecked, so a null account arrives at onPayAcct as null.
        if (resp.getCode() == 0) {
            Log.d(PayAcctHttpUtil.getTag(), "查询支付账户成功。");
            PayAcct payAcct = resp.getData();
            callback.onPayAcct(payAcct);
        } else {
            String toast = resp.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), toast);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
