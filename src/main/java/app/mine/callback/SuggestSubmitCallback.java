/*
 * Observer for the feedback submission started by SuggestSubmitClick, which shows the progress
 * indicator. Every outcome here hides it again.
 */
package app.mine.callback;

import android.content.Intent;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.SuggestActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.common.util.ToastUtils;

public class SuggestSubmitCallback implements Observer<Response<String>> {
    public final SuggestActivity activity;

    public SuggestSubmitCallback(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    @Override
    public void onError(Throwable e) {
        // A thrown error only hides the progress indicator, shows no message and keeps the screen
        // open for another try.
        SuggestActivity.setProgressVisible(activity, false);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<String> value) {
        SuggestActivity.setProgressVisible(activity, false);
        // Code 0 confirms with a toast and closes the screen. Any other code shows the server
        // message, and 10005 also opens SMS login with request code 1002.
        if (value.getCode() == 0) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "上报意见成功");
            activity.finish();
        } else {
            String msg = value.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
            if (value.getCode() == 10005) {
                //需要重新登录
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
