package app.mine.callback;

import android.content.Intent;

import app.common.util.ToastUtils;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.ComplainActivity;

import g.a.b.b_2;
import g.a.n_2;

public class ComplainCallback implements n_2<Response<String>> {
    public final ComplainActivity activity;

    public ComplainCallback(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Response<String> response) {
        // Progress is hidden first, on success and on failure alike, so it never stays on.
        ComplainActivity.setProgressShown(activity, false);
        if (response.getCode() == 0) {
            ToastUtils.showShortToast(TbdApplication.b(), "投诉上报成功");
            activity.finish();
        } else {
            String message = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.b(), message);
            // Besides the toast, code 10005 opens SmsLoginActivity with request code 1002, and the
            // complaint screen stays open.
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.b(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void a(Throwable e) {
        // A failed request only hides progress and shows no message.
        ComplainActivity.setProgressShown(activity, false);
    }

    @Override
    public void a() {
    }

    @Override
    public void a(b_2 d) {
    }
}
