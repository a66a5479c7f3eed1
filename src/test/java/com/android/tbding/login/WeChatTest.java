/*
 * Robolectric tests cover the WeChat entry screens, which fromWeChat launches. It writes a
 * response into a Bundle, passes it through the SDK's MMessageActV2.send and returns the Intent
 * that send started, so a test can build WXEntryActivity or WXPayEntryActivity with it. authorise
 * wraps an auth code this way. tapWeChatLogin opens SMS login and taps the WeChat button; here
 * that shows the no-app toast, yet a later authorise still completes the login on that screen. The
 * first test binds an unknown WeChat account to a phone through the captcha screen and later logs
 * straight in. The second checks pay and share outcomes and counts PaySuccessEvent posts in paid.
 */
package com.android.tbding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.login.PhoneBindingActivity;
import com.android.tbding.module.login.SmsCaptchaActivity;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;
import com.android.tbding.wxapi.WXEntryActivity;
import com.android.tbding.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.util.AccountUtils;
import app.login.data.PaySuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    /**
     * Number of PaySuccessEvent posts received by onPaid while this instance is registered on the
     * default EventBus.
     */
    private int paid;

    @Before
    public void setUp() {
        TestEnv.server();
        // The captcha screen's resend timer is static, so it is cleared to start each test
        // unlocked.
        SmsCaptchaActivity.sendCodeTimer = null;
    }

    /** WeChat's answer, sent to the app's entry screen the way the SDK's message channel sends it. */
    static Intent fromWeChat(BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        // The response writes its own fields into the bundle, and the entry screen reads them
        // back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Target package and class route the message to the named entry activity of this app.
        args.targetPkgName = "com.android.tbding";
        args.targetClassName = "com.android.tbding.wxapi." + entry;
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send starts an activity on the application; the test reads that Intent back and launches
        // it itself.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void authorise(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "com.android.tbding";
        // Only setup is needed; the code is handled in the background, so callers poll for the
        // effect.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, "WXEntryActivity")).setup();
    }

    static SmsLoginActivity tapWeChatLogin() {
        SmsLoginActivity login = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_wechat_login).performClick();
        // No WeChat app is present here, so tapping shows the no-app toast while the login screen
        // stays open for the later response.
        assertEquals(login.getString(R.string.login_no_wx_app), ShadowToast.getTextOfLatestToast());
        return login;
    }

    @Test
    public void unboundWeChatBindsAPhoneThenLogsInAndNextTimeLogsStraightIn() {
        String phone = "13655000001";
        SmsLoginActivity login = tapWeChatLogin();
        // The same code is authorised again at the end, when the account is already bound.
        authorise("auth-13655000001");
        Intent[] next = new Intent[1];
        // The one-slot array lets the polling lambda keep the Intent it found.
        TestEnv.waitFor("bind screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        PhoneBindingActivity binding = Robolectric.buildActivity(PhoneBindingActivity.class, next[0]).setup().get();
        EditText etPhone = binding.findViewById(R.id.et_phone);
        // A seven-digit number is refused with the wrong-phone toast.
        etPhone.setText("1365500");
        binding.findViewById(R.id.btn_next_stage).performClick();
        assertEquals(binding.getString(R.string.login_phone_wrong), ShadowToast.getTextOfLatestToast());
        TestEnv.idle();
        etPhone.setText(phone);
        binding.findViewById(R.id.btn_next_stage).performClick();
        ActivityController<SmsCaptchaActivity> captchaScreen = Robolectric.buildActivity(SmsCaptchaActivity.class,
                shadowOf(binding).getNextStartedActivity()).setup();
        TestEnv.waitFor("bind code", () -> TestEnv.server().smsCode(phone, "1") != null);
        String code = TestEnv.server().smsCode(phone, "1");
        // recreate rebuilds the captcha screen as after a rotation; the assertion after settling
        // checks that the server still holds the same code.
        SmsCaptchaActivity captcha = captchaScreen.recreate().get();
        TestEnv.settle();
        assertEquals("a turned screen sends no new code", code, TestEnv.server().smsCode(phone, "1"));
        // The code input is the first child of the verify view.
        EditText codeField = (EditText) ((ViewGroup) captcha.findViewById(R.id.verify_View)).getChildAt(0);
        // The new first digit can never equal the real one: 9, or 0 when the code already starts
        // with 9. For 123456 this types 923456.
        codeField.setText((code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        // The refusal arrives asynchronously; afterwards the screen stays open and the server has
        // created no user for the phone.
        TestEnv.waitFor("refusal", () -> "绑定账号失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(captcha.isFinishing());
        assertNull(TestEnv.server().userByPhone(phone));

        codeField.setText(code);
        // The right code completes the binding, finishing the captcha screen and the login screen
        // with its success code.
        TestEnv.waitFor("login", login::isFinishing);
        assertTrue(captcha.isFinishing());
        assertEquals(2001, shadowOf(login).getResultCode());
        assertEquals(phone, AccountUtils.getUserInfo().getMobile());
        // First registration goes on to the personal info screen.
        assertTrue(binding.isFinishing());
        assertEquals(PerfectPersonalInfoActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());

        // The second time the same code logs in directly, and the login screen starts no further
        // screen.
        SmsLoginActivity again = tapWeChatLogin();
        authorise("auth-13655000001");
        TestEnv.waitFor("login", again::isFinishing);
        assertEquals(2001, shadowOf(again).getResultCode());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Subscribe
    public void onPaid(PaySuccessEvent event) {
        paid++;
    }

    @Test
    public void payAndShareResultsShowTheirOutcome() {
        // Registering lets onPaid count the events the pay entry screen posts.
        EventBus.getDefault().register(this);
        PayResp failed = new PayResp();
        // errCode -1 shows the failure text and posts no event; a fresh PayResp keeps the default
        // errCode 0 and is the success case.
        failed.errCode = -1;
        WXPayEntryActivity payFailed = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(failed, "WXPayEntryActivity")).setup().get();
        assertEquals("支付失败", ((TextView) payFailed.findViewById(R.id.tv_pay_res)).getText().toString());
        assertEquals(0, paid);
        PayResp ok = new PayResp();
        WXPayEntryActivity payOk = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(ok, "WXPayEntryActivity")).setup().get();
        assertEquals(1, paid);
        // After two seconds the success screen has finished itself while the failed one stays
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(payOk.isFinishing() && !payFailed.isFinishing());
        // Unregistering keeps later posts from reaching this test instance.
        EventBus.getDefault().unregister(this);

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(shared, "WXEntryActivity")).setup();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The same response with the user-cancel code shows the cancel toast instead of the
        // success one.
        shared.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(shared, "WXEntryActivity")).setup();
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }
}
