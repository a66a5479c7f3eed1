/*
 * Handles the server reply to the real-name certification request and decides where
 * CertificateActivity goes next. On success the stored user is marked certified. Then the "TAG"
 * extra naming the opening screen decides the next step: either BooleanFlagAlt(true) is posted and
 * the activity finishes, or PerfectCompanyActivity is opened and the activity stays. A failure
 * reply or stream error posts BooleanFlagAlt(false) and finishes. Both onNext and onError hide the
 * progress indicator first.
 */
package app.register.listener;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.PhoneBindingActivity;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.MySettingsActivity;
import com.android.tbding.module.register.CertificateActivity;
import com.android.tbding.module.register.PerfectCompanyActivity;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;

import app.register.flow.state.BooleanFlagAlt;
import app.common.util.AccountUtils;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class RealNameCallback implements Observer<Response<String>> {

    public final CertificateActivity activity;

    public RealNameCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Do nothing.
    }

    @Override
    public void onNext(Response<String> response) {
        activity.showProgress(false);
        if (response.getCode() == 0) {
            Log.d(CertificateActivity.TAG, "实名认证成功。");
            /* 认证成功后更新本地的用户信息 */
            UserInfo userInfo = AccountUtils.getUserInfo();
            userInfo.setType(UserInfo.TYPE_CERTIFICATE);
            AccountUtils.saveUserInfo(userInfo);
            /* 如果是从其它页面跳转过来，则重新设置操作为成功 */
            String tag = activity.getIntent().getStringExtra("TAG");
            // equalsIgnoreCase is called on the constant, so a missing extra (a null tag) simply
            // fails both checks.
            if (MySettingsActivity.TAG.equalsIgnoreCase(tag)
                    || PhoneBindingActivity.TAG.equalsIgnoreCase(tag)) {
                EventBus.getDefault().post(new BooleanFlagAlt(true));
            } else {
                /* 如果是从完善个人信息页面跳转过来，则跳转到完善企业信息页面 */
                if (PerfectPersonalInfoActivity.TAG.equalsIgnoreCase(tag)) {
                    Intent intent = new Intent(activity, PerfectCompanyActivity.class);
                    activity.startActivityForResult(intent, 1007);
                }
                // This return skips finish(). A tag from PerfectPersonalInfoActivity keeps the
                // activity beneath the company screen started for request 1007. Any other tag,
                // null included, leaves it open with no further step.
                return;
            }
        } else {
            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
            // Code 10005 also starts SmsLoginActivity for result 1002. The false flag is posted
            // and the activity finished either way.
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
            EventBus.getDefault().post(new BooleanFlagAlt(false));
        }
        activity.finish();
    }

    @Override
    public void onComplete() {
        // Do nothing.
    }

    @Override
    public void onError(Throwable e) {
        // A stream error hides the progress indicator, posts the false flag and closes, without
        // showing any message.
        activity.showProgress(false);
        EventBus.getDefault().post(new BooleanFlagAlt(false));
        activity.finish();
    }
}
