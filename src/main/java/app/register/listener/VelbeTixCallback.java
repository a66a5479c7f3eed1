/*
 * Once the VelbeTixDialog check succeeds, reads and trims the phone field and asks
 * SmsRegisterActivity to send the verification code. Start and cancel do nothing.
 */
package app.register.listener;

import com.android.tbding.module.register.SmsRegisterActivity;
import com.android.tbding.widget.VelbeTixDialog;

public class VelbeTixCallback implements VelbeTixDialog.VerifyListener {

    public final SmsRegisterActivity activity;

    public VelbeTixCallback(SmsRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // trim() drops surrounding spaces, so " 13800000000 " is sent as "13800000000".
        String phone = activity.etPhone.getText().toString().trim();
        SmsRegisterActivity.sendVerifyCode(activity, phone);
    }

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onCancel() {
        // Do nothing.
    }
}
