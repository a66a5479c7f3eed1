/*
 * Robolectric tests cover the two login screens against the stub server. They exercise SMS login
 * behind the slider captcha, the captcha's failure and the 60-second resend lock, and password
 * login with its refusals. drag and mineTab are package helpers that FindPasswdTest and LogoutTest
 * also call, so changes to them reach those tests too. A successful login is checked on several
 * sides at once: the finishing screen's result code, the user AccountUtils holds, the account
 * ImCloud records and the Mine tab's phone label. setUp nulls the static countdown so a lock left
 * by one test does not disable the button in the next.
 */
package com.android.tbding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.login.AcctLoginActivity;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.mine.fragment.MineFragment;
import com.android.tbding.widget.VelbeTixDialog;
import com.netease.nimlib.ImCloud;

import androidx.fragment.app.Fragment;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.util.AccountUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestEnv.server();
        // A fresh process: no resend lock left from an earlier screen.
        SmsLoginActivity.countDownTimer = null;
    }

    /** Drags the captcha's SeekBar from its start to the given progress with real touch events. */
    static void drag(VelbeTixDialog dialog, int progress) {
        SeekBar bar = dialog.findViewById(R.id.dragBar);
        // All three events share one down time so the bar treats them as one gesture, with event
        // times 300 ms apart.
        long t = SystemClock.uptimeMillis();
        // The press lands at x = 0, left of the padded track, so the thumb starts from progress 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 5, 0));
        // The target x is paddingLeft + progress × trackWidth / max, where the float cast keeps
        // the fraction. With padding 10 on each side, width 320 and max 100, progress 50 gives 10
        // + 50 × 300 / 100 = 160.
        float x = bar.getPaddingLeft() + progress * (float) (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / bar.getMax();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, 5, 0));
        // Two seconds of idling run work the dialog posts on release, so callers can assert
        // whether it closed or reset its thumb.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The Mine tab of a started MainActivity (opened by its bottom bar). */
    static MineFragment mineTab(MainActivity main) {
        // Tapping the bottom-bar item and idling lets the fragment attach before the manager's
        // fragments are searched.
        main.findViewById(R.id.view_mine).performClick();
        TestEnv.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        // Thrown when no attached fragment is a MineFragment, so callers never receive null.
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void smsCodeBehindCaptchaLogsInAndMineTabFollows() {
        String phone = "13651000001";
        TestEnv.server().signIn(phone, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = mineTab(main);
        // Logged out, the header shows the login/register prompt, and tapping the title starts the
        // SMS login screen.
        assertEquals("登录/注册", mine.tv_phone.getText().toString());
        mine.clTitleView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SmsLoginActivity.class.getName(), intent.getComponent().getClassName());
        SmsLoginActivity activity = Robolectric.buildActivity(SmsLoginActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_get_verify_code).performClick();
        TestEnv.idle();
        VelbeTixDialog dialog = (VelbeTixDialog) ShadowDialog.getLatestDialog();
        drag(dialog, dialog.mSwipeCaptchaView.captchaX);
        // A drag to the exact gap closes the dialog.
        assertFalse(dialog.isShowing());
        // The code is sent asynchronously after the captcha, so the test polls the server under
        // key "1".
        TestEnv.waitFor("sms code", () -> TestEnv.server().smsCode(phone, "1") != null);
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(TestEnv.server().smsCode(phone, "1"));
        activity.findViewById(R.id.btn_login).performClick();
        // Login completes in the background, and the screen finishing marks its end.
        TestEnv.waitFor("login", activity::isFinishing);

        assertEquals(2001, shadowOf(activity).getResultCode());
        assertEquals(phone, AccountUtils.getUserInfo().getMobile());
        // The IM session is signed in under the app user's id.
        assertEquals(AccountUtils.getUserId(), ImCloud.loggedAccount);
        // The tab's label changes after the login screen finishes, so the test polls for it.
        TestEnv.waitFor("Mine tab", () -> phone.equals(mine.tv_phone.getText().toString()));
    }

    @Test
    public void wrongSlideResetsAndResendIsLockedFor60s() {
        String phone = "13651000002";
        TestEnv.server().signIn(phone, 1);
        SmsLoginActivity activity = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        TextView getCode = activity.findViewById(R.id.tv_get_verify_code);
        // With no phone typed, the click only shows the empty-phone toast and opens no captcha.
        getCode.performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        TestEnv.idle();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        getCode.performClick();
        TestEnv.idle();
        VelbeTixDialog dialog = (VelbeTixDialog) ShadowDialog.getLatestDialog();
        // captchaX is the progress the drag must reach; 40 short of it must fail.
        int gap = dialog.mSwipeCaptchaView.captchaX;
        drag(dialog, gap - 40);
        assertTrue(dialog.isShowing());
        // After a failed drag the thumb is back at 0, the tips text shows the failure message and
        // no code is issued.
        assertEquals(0, ((SeekBar) dialog.findViewById(R.id.dragBar)).getProgress());
        assertEquals(activity.getString(R.string.drag_verify_fail_tips), dialog.tvTips.getText().toString());
        assertNull(TestEnv.server().smsCode(phone, "1"));

        drag(dialog, gap);
        // The lock shows as the button disabled once the code request is accepted.
        TestEnv.waitFor("resend lock", () -> !getCode.isEnabled());
        assertEquals(activity.getString(R.string.send_msg_tip), ShadowToast.getTextOfLatestToast());
        // Moves 20 seconds into the 60-second lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The lock outlives the screen: one opened again within the 60 s is still locked.
        SmsLoginActivity reopened = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        // The countdown is the static countDownTimer, which is why setUp nulls it between tests.
        assertFalse(reopened.findViewById(R.id.tv_get_verify_code).isEnabled());
        // Past about 58 seconds in total the button is still locked and shows a single-digit
        // countdown such as "2s", matched by the pattern below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(38));
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("[0-9]s"));
        // Three more seconds pass the 60-second mark, so the button is enabled again and shows the
        // retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(getCode.isEnabled());
        assertEquals(activity.getString(R.string.verify_again), getCode.getText().toString());
    }

    @Test
    public void passwordLoginRefusesEmptyAndWrongThenLogsIn() {
        String phone = "13651000003";
        TestEnv.server().signIn(phone, 1);
        // The password the user once set (stored as the app sends it).
        TestEnv.server().userByPhone(phone).password = new String(Base64.encodeBase64(DigestUtils.md5("abcd1234")));
        SmsLoginActivity smsLogin = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        smsLogin.findViewById(R.id.tv_acct_login).performClick();
        Intent intent = shadowOf(smsLogin).getNextStartedActivity();
        AcctLoginActivity activity = Robolectric.buildActivity(AcctLoginActivity.class, intent).setup().get();
        EditText etPasswd = activity.findViewById(R.id.et_passwd);
        TextView tips = activity.findViewById(R.id.tv_phone_no_register_tips);

        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        // An empty password is refused before any request. String.valueOf turns a missing body
        // into "null", so the check also holds when the endpoint was never called.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(String.valueOf(TestEnv.server().lastBody("api/login/doLogin")).contains(phone));

        TestEnv.idle();
        etPasswd.setText("abcd9999");
        activity.findViewById(R.id.btn_login).performClick();
        // A wrong password shows an inline tip rather than a toast and leaves no token stored.
        TestEnv.waitFor("refusal", () -> tips.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", tips.getText().toString());
        assertFalse(AccountUtils.hasToken());

        etPasswd.setText("abcd1234");
        activity.findViewById(R.id.btn_login).performClick();
        TestEnv.waitFor("login", activity::isFinishing);
        assertEquals(2001, shadowOf(activity).getResultCode());
        assertEquals(phone, AccountUtils.getUserInfo().getMobile());
        assertTrue(AccountUtils.hasToken());

        // Handing the account screen's result back makes the SMS login screen finish with the same
        // code, so both login screens close.
        shadowOf(smsLogin).receiveResult(intent, 2001, null);
        assertTrue(smsLogin.isFinishing());
        assertEquals(2001, shadowOf(smsLogin).getResultCode());
    }
}
