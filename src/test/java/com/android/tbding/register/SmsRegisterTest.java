/*
 * Tests SMS registration starting from the login screen. A phone number, a solved slider captcha,
 * the code the stub server sent and a ticked agreement lead to a registered, signed-in user and
 * the profile step. A second test covers a refused code and the agreement page reached from a link
 * in the agreement text. The main looper is advanced by hand to run the captcha, the send request
 * and the 60-second countdown.
 */
package com.android.tbding.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;
import com.android.tbding.module.register.SmsRegisterActivity;
import com.android.tbding.module.register.UserAgreementActivity;
import com.android.tbding.widget.VelbeTixDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.util.AccountUtils;
import app.common.util.AppUrls;
import server.StubServer;

/** Register by SMS (agreement, captcha, code, IM login) and the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class SmsRegisterTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Steps.setUp();
        server = TestEnv.server();
    }

    @Test
    public void registerNeedsTickedAgreementThenCaptchaCodeAndLogsInToIm() {
        // Registration is opened from the login screen so its result can later be delivered back
        // to that screen.
        SmsLoginActivity login = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        Steps.click(login.findViewById(R.id.tv_register));
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        SmsRegisterActivity a = Robolectric.buildActivity(SmsRegisterActivity.class, toRegister).setup().get();
        String phone = "13981000001";
        a.etPhone.setText(phone);
        // A phone number alone, with the agreement unticked, doesn't enable register.
        assertFalse("unticked agreement refuses", a.btn_register.isEnabled());

        // Asking for a code first shows a slider captcha dialog; idling lets it lay out and place
        // its target.
        Steps.click(a.getVerifyCode);
        VelbeTixDialog dialog = (VelbeTixDialog) ShadowDialog.getLatestDialog();
        TestEnv.idle();
        SeekBar bar = dialog.mSeekBar;
        // The listener gets touch start and stop around a progress of captchaX, just as a finger
        // drag that lands on the target would.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(dialog.mSwipeCaptchaView.captchaX);
        drag.onStopTrackingTouch(bar);
        // Two seconds of looper time let the dialog finish its success path and the code request
        // go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestEnv.waitFor("the sent toast", () -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown starts at "60s" and locks the button. After 60 more seconds it reads
        // "重新获取" and is enabled again.
        assertEquals("60s", a.getVerifyCode.getText().toString());
        assertFalse("a sent code locks the button for 60 s", a.getVerifyCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", a.getVerifyCode.getText().toString());
        assertTrue(a.getVerifyCode.isEnabled());

        // The stub server records the last code it sent per phone, so the right code can be
        // entered.
        a.et_verify_code.setText(server.lastSmsCode(phone));
        a.cb_agreement.performClick();
        assertTrue(a.btn_register.isEnabled());
        Steps.click(a.btn_register);
        TestEnv.waitFor("registration", a::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(server.userByPhone(phone));
        assertEquals(phone, AccountUtils.getUserInfo().getMobile());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PerfectPersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra(PerfectPersonalInfoActivity.EXTRA_PHONE));
        // The login screen turns the register screen's RESULT_OK into 2001, closing itself as
        // logged in.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        assertEquals("the login screen closes as logged in", 2001, shadowOf(login).getResultCode());
    }

    @Test
    public void wrongCodeShowsServerMessageAndAgreementLinkOpensAgreementPage() {
        SmsRegisterActivity a = Robolectric.buildActivity(SmsRegisterActivity.class).setup().get();
        a.etPhone.setText("13981000002");
        // The code "000000" is refused, and the server's message is shown in the tips view rather
        // than as a toast.
        a.et_verify_code.setText("000000");
        a.cb_agreement.performClick();
        Steps.click(a.btn_register);
        TestEnv.waitFor("the refusal", () -> a.tv_phone_no_register_tips.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", a.tv_phone_no_register_tips.getText().toString());

        // The agreement text carries a clickable span; its first span opens the agreement page.
        Spanned text = (Spanned) a.tv_agreement.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(a.tv_agreement);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), open.getComponent().getClassName());

        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, open).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The page loads AGREEMENT_URL in its web view, and the title's left image closes it.
        assertEquals(AppUrls.AGREEMENT_URL, page.wb_user_agreement.getUrl());
        page.findViewById(R.id.title_left_image).performClick();
        assertTrue(page.isFinishing());
    }
}
