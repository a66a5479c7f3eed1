/*
 * Verification dialog listener for the find-password screen that acts only on success; start and
 * cancel do nothing. On success it reads the phone field, trims surrounding whitespace, and asks
 * the activity to send a verification code to that number.
 */
package login.handlers;

import com.android.tbding.module.login.FindPasswdSmsActivity;
import com.android.tbding.widget.VelbeTixDialog;

/** 验证回调监听器 */
public class FindPasswdVerifyListener implements VelbeTixDialog.VerifyListener {

    public final FindPasswdSmsActivity activity;

    public FindPasswdVerifyListener(FindPasswdSmsActivity activity) {
        this.activity = activity;
    }

    @Override public void onStart() { }

    @Override public void onCancel() { }

    @Override
    public void onSuccess() {
        String phone = activity.etPhone.getText().toString().trim();
        FindPasswdSmsActivity.sendVerifyCodeFromActivity(activity, phone);
    }
}
