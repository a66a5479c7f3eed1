/*
 * Clickable text span that opens UserAgreementActivity from the registration screen and draws the
 * linked text without an underline.
 */
package app.register.listener;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.register.SmsRegisterActivity;
import com.android.tbding.module.register.UserAgreementActivity;

public class UserAgreementSpan extends ClickableSpan {

    public final SmsRegisterActivity activity;

    public UserAgreementSpan(SmsRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(TbdApplication.getContext(), UserAgreementActivity.class);
        // The Intent is built from the application context but started through the activity, so
        // the agreement screen opens on the activity's task.
        activity.startActivity(intent);
    }

    /**
     * 去掉蓝色和下划线
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // super.updateDrawState is not called, so the paint never gets the link colour and the
        // text keeps its own colour.
        ds.setUnderlineText(false);
    }
}
