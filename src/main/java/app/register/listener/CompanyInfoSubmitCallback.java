/*
 * Handles the server reply to the company-info submission. On code 0 it marks the stored user as
 * under review, broadcasts BooleanFlag(true), returns result 2010 and closes the upload screen.
 * Any other code shows the server message, and code 10005 also opens SmsLoginActivity for request
 * 1002.
 */
package app.register.listener;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.register.PerfectCompanyUploadActivity;

import app.common.util.AccountUtils;
import app.common.util.ToastUtils;
import app.register.flow.state.BooleanFlag;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class CompanyInfoSubmitCallback implements Observer<Response<String>> {
    public final PerfectCompanyUploadActivity activity;

    public CompanyInfoSubmitCallback(PerfectCompanyUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<String> response) {
        // The progress indicator is hidden before the branch, so both success and failure replies
        // stop it; onError hides it as well.
        activity.showProgress(false);

        if (response.getCode() == 0) {
            Log.d(PerfectCompanyUploadActivity.TAG, "公司资料提交成功。");

            // save the user info.
            UserInfo userInfo = AccountUtils.getUserInfo();
            // The stored user info is changed in place and saved back, so other screens that read
            // AccountUtils see the under-review type.
            userInfo.setType(UserInfo.TYPE_UNDER_REVIEW);
            AccountUtils.saveUserInfo(userInfo);

            // The flag is posted before the activity finishes, so subscribers hear of the change
            // even though this screen is closing.
            EventBus.getDefault().post(new BooleanFlag(true));

            // The caller receives 2010 in onActivityResult for the request that started this
            // activity.
            activity.setResult(2010);
            activity.finish();
        } else {
            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.showProgress(false);
    }

    @Override
    public void onComplete() {

    }
}
