/*
 * Verification dialog listener for the SMS login screen that acts only on success; start and
 * cancel do nothing. On success it reads the phone field with surrounding whitespace trimmed and
 * calls requestSmsCode with it.
 */
package login.handlers;

import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.widget.VelbeTixDialog;

/**
 * 验证回调监听器
 */
public class SmsLoginVerifyListener implements VelbeTixDialog.VerifyListener {

    public final SmsLoginActivity activity;

    public SmsLoginVerifyListener(SmsLoginActivity activity) {
        this.activity = activity;
    }

    @Override public void onStart() { }

    @Override public void onCancel() { }

    @Override
    public void onSuccess() {
        String phone = activity.etPhone.getText().toString().trim();
        SmsLoginActivity.requestSmsCode(activity, phone);
    }
}
