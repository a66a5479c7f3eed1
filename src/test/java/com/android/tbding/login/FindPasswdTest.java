/*
 * Robolectric tests drive the password reset screen end to end against the stub server reached
 * through TestEnv.server(). Each test reaches that screen either from the account login screen or
 * from settings. The reset test solves the slider captcha, reads the code the server issued and
 * checks which new passwords are refused. It then expects the server to hold the Base64 text of
 * the MD5 digest of the accepted password, the same form LoginTest plants for an existing user.
 * setUp clears the static resend timer so each test starts with the code button unlocked.
 */
package com.android.tbding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.login.AcctLoginActivity;
import com.android.tbding.module.login.FindPasswdSmsActivity;
import com.android.tbding.module.mine.activity.MySettingsActivity;
import com.android.tbding.widget.VelbeTixDialog;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPasswdTest {

    @Before
    public void setUp() {
        // Called only for its side effect; the returned server is not kept, and later lines fetch
        // it again.
        TestEnv.server();
        // A fresh process: no resend lock left from an earlier screen.
        FindPasswdSmsActivity.sendCodeTimer = null;
    }

    /**
     * setText fires the field's text watchers just as typing would, so enable checks that depend
     * on the fields run after each call.
     */
    private static void type(FindPasswdSmsActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetRefusesRuleAndMismatchThenStoresNewPassword() {
        String phone = "13653000001";
        TestEnv.server().signIn(phone, 1);
        AcctLoginActivity acctLogin = Robolectric.buildActivity(AcctLoginActivity.class).setup().get();
        acctLogin.findViewById(R.id.tv_find_passwd).performClick();
        Intent intent = shadowOf(acctLogin).getNextStartedActivity();
        FindPasswdSmsActivity activity = Robolectric.buildActivity(FindPasswdSmsActivity.class, intent).setup().get();
        TextView complete = activity.findViewById(R.id.btn_complete);

        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.tv_get_verify_code).performClick();
        TestEnv.idle();
        VelbeTixDialog dialog = (VelbeTixDialog) ShadowDialog.getLatestDialog();
        // Dragging exactly to the captcha's gap passes the slider check; LoginTest shows that a
        // drag 40 short of it is refused.
        LoginTest.drag(dialog, dialog.mSwipeCaptchaView.captchaX);
        // The code is issued asynchronously after the captcha passes, so the test polls until the
        // server holds one for this phone under key "2", the same key the next line reads.
        TestEnv.waitFor("reset code", () -> TestEnv.server().smsCode(phone, "2") != null);
        type(activity, R.id.et_verify_code, TestEnv.server().smsCode(phone, "2"));
        type(activity, R.id.et_create_new_passwd, "abcdefgh");
        // With only the new password filled the button stays disabled and enables once the
        // confirmation is filled. That check ignores the password rule, since "abcdefgh" is
        // refused on click below.
        assertFalse(complete.isEnabled());
        type(activity, R.id.et_confirm_new_passwd, "abcdefgh");
        assertTrue(complete.isEnabled());

        // Each candidate enables the button but is refused on click: letters only, digits only,
        // seven characters, and one with a symbol. The accepted "abcd1234" has eight characters
        // mixing letters and digits.
        for (String refused : new String[]{"abcdefgh", "12345678", "abc1234", "abcd123!"}) {
            // Resetting makes the assertion read this round's toast rather than one left from the
            // previous round; the refused password is the assertion message.
            ShadowToast.reset();
            type(activity, R.id.et_create_new_passwd, refused);
            type(activity, R.id.et_confirm_new_passwd, refused);
            complete.performClick();
            assertEquals(refused, "密码不符合规则", ShadowToast.getTextOfLatestToast());
            TestEnv.idle();
        }
        type(activity, R.id.et_create_new_passwd, "abcd1234");
        type(activity, R.id.et_confirm_new_passwd, "abcd12345");
        complete.performClick();
        // "abcd1234" passes the rule, so the refusal here can only come from the two fields
        // differing.
        assertEquals("两次输入密码不一致，请确认", ShadowToast.getTextOfLatestToast());
        TestEnv.idle();
        type(activity, R.id.et_confirm_new_passwd, "abcd1234");
        complete.performClick();
        // The reset request completes in the background, so the screen finishing is what the test
        // waits on.
        TestEnv.waitFor("reset", activity::isFinishing);

        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2013, shadowOf(activity).getResultCode());
        // The stored value is the Base64 of the raw 16-byte MD5 of the plain password, not its hex
        // digest.
        assertEquals(new String(Base64.encodeBase64(DigestUtils.md5("abcd1234"))), TestEnv.server().userByPhone(phone).password);
    }

    @Test
    public void changePasswordFromSettingsLocksThePhone() {
        String phone = "13653000002";
        // TestEnv.signIn is used here rather than server().signIn, and the screen then prefills
        // this phone, so the app's session holds this user.
        TestEnv.signIn(phone, 2);
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_change_passwd).performClick();
        FindPasswdSmsActivity activity = Robolectric.buildActivity(FindPasswdSmsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.title_find_passwd)).getText().toString());
        EditText etPhone = activity.findViewById(R.id.et_phone);
        assertEquals(phone, etPhone.getText().toString());
        // Reached from settings, the phone field is both filled and disabled, so only the
        // signed-in number can receive the code.
        assertFalse(etPhone.isEnabled());
    }
}
