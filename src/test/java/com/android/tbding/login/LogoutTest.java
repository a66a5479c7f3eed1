/*
 * A Robolectric test covers logout from settings, including the IM session. It signs a user in to
 * both the app and the IM service, opens settings from the Mine tab and confirms the logout
 * dialog. It then checks that every layer let go: the app token in AccountUtils, ImCloud's logged
 * account, the server's token for the user id and the Mine tab's prompt. Finally it gives the
 * settings result to the main screen and expects SMS login to open.
 */
package com.android.tbding.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.model.NetEaseToken;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.mine.activity.MySettingsActivity;
import com.android.tbding.module.mine.fragment.MineFragment;
import com.netease.nimlib.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.util.AccountUtils;
import app.common.util.RequestUtils;
import app.lifecycle.ConfirmDialog;
import app.lifecycle.api.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    @Test
    public void logoutFromSettingsClearsSessionAndImAndResetsMineTab() throws Exception {
        String phone = "13654000001";
        UserInfo user = TestEnv.signIn(phone, 1);
        // Signed in to IM too, as after a login.
        NetEaseToken im = ApiClient.getApi().createImToken(RequestUtils.buildSignedParams(),
                RequestUtils.toRequestBody(new JSONObject().put("accid", user.getId()))).blockingFirst().getData();
        NIMClient.getService(AuthService.class).login(new LoginInfo(im.getAccid(), im.getToken()));
        // The IM login completes asynchronously, so the test polls until ImCloud records the user
        // id.
        TestEnv.waitFor("IM login", () -> user.getId().equals(ImCloud.loggedAccount));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = LoginTest.mineTab(main);
        assertEquals(phone, mine.tv_phone.getText().toString());
        mine.getView().findViewById(R.id.tv_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        // Idling lets the confirm dialog fragment be added before it is looked up by
        // MySettingsActivity.TAG.
        TestEnv.idle();
        ConfirmDialog confirm = (ConfirmDialog) settings.getSupportFragmentManager().findFragmentByTag(MySettingsActivity.TAG);
        confirm.getDialog().findViewById(R.id.tv_sure).performClick();
        TestEnv.waitFor("logout", settings::isFinishing);

        assertEquals(2014, shadowOf(settings).getResultCode());
        assertEquals(false, AccountUtils.hasToken());
        assertNull(ImCloud.loggedAccount);
        // The server dropped its stored token for the user too, not only the app.
        assertNull(TestEnv.server().tokenOf(Long.parseLong(user.getId())));
        assertEquals("登录/注册", mine.tv_phone.getText().toString());
        // Feeding the settings result back to MainActivity makes it start the SMS login screen.
        shadowOf(main).receiveResult(intent, 2014, null);
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
