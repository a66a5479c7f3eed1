/*
 * Robolectric tests cover the Mine tab of MainActivity, against the StubServer from Ui.server().
 * openMineTab builds MainActivity, taps the Mine item and keeps the fragment's content view in
 * mine, which each test then searches by id. The tests cover the logged-out state, where every
 * entry starts SMS login, and the logged-in header with the screen each entry opens. They also
 * cover the header reload when a started screen returns a result, and the pay account and push
 * alias stored after a LoginEvent.
 */
package com.android.tbding.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.model.*;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.mine.activity.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.util.*;
import app.holder.LoginEvent;
import app.lifecycle.api.ApiClient;
import server.StubServer;

/** The Mine tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private final StubServer server = Ui.server();
    private MainActivity main;
    private View mine;

    private void openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.view_mine).performClick();
        TestEnv.idle();
        // The fragment is reached through the pager adapter's field, unlike LoginTest.mineTab,
        // which searches the fragment manager.
        mine = main.pagerAdapter.mineFragment.getView().findViewById(R.id.content_view);
    }

    @Test
    public void loggedOutShowsPromptAndEveryEntryAsksToLogIn() {
        openMineTab();
        assertEquals("登录/注册", ((TextView) mine.findViewById(R.id.tv_phone)).getText().toString());
        // While no one is signed in, each of these entries starts SMS login instead of its screen.
        for (int id : new int[]{R.id.title_view, R.id.tv_coupon, R.id.iv_open_vip}) {
            mine.findViewById(id).performClick();
            TestEnv.idle();
            assertEquals(SmsLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedInHeaderReloadsOnReturnAndEntriesOpenTheirScreens() {
        UserInfo me = TestEnv.signIn("13910000001", 3);
        server.userByPhone("13910000001").signature = "专注建材";
        // Making the user VIP on the server is what makes the VIP badge visible below.
        server.makeVip(Long.parseLong(me.getId()));
        openMineTab();
        TextView sign = mine.findViewById(R.id.tv_sign);
        // The header fills in after a server call, so the test polls for the signature.
        TestEnv.waitFor("header", () -> "专注建材".equals(sign.getText().toString()));
        assertEquals("13910000001", ((TextView) mine.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_vip).getVisibility());

        // ids and screens are parallel arrays: the i-th click must start the i-th screen.
        int[] ids = {R.id.title_view, R.id.iv_open_vip, R.id.tv_product, R.id.tv_homepage, R.id.tv_order,
                R.id.tv_account, R.id.tv_rank, R.id.tv_coupon, R.id.tv_invite, R.id.tv_setting};
        Class<?>[] screens = {PersonalInfoActivity.class, OpenVIPActivity.class, MyProductActivity.class,
                HomePageActivity.class, MyOrderActivity.class, MyAccountActivity.class, MyGradeActivity.class,
                MyCouponActivity.class, InviteFriendActivity.class, MySettingsActivity.class};
        Intent grade = null;
        for (int i = 0; i < ids.length; i++) {
            mine.findViewById(ids[i]).performClick();
            TestEnv.idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The grade screen's Intent is kept so a result can be returned for it later.
            if (ids[i] == R.id.tv_rank) grade = started;
        }

        TestEnv.settle(); // earlier reloads land before the signature changes
        server.userByPhone("13910000001").signature = "改过的签名";
        // Returning any result for that Intent, even code 0, makes the tab reload the header from
        // the server.
        shadowOf(main).receiveResult(grade, 0, null);
        TestEnv.waitFor("reload on return", () -> "改过的签名".equals(sign.getText().toString()));
    }

    @Test
    public void loginCachesPayAccountAndSetsPushAlias() {
        UserInfo me = TestEnv.signIn("13910000002", 2);
        openMineTab();
        // Saves a pay account on the server through the API client directly, so only the tab's
        // login handling can bring it into the app.
        ApiClient.getApi().editPayAccount(RequestUtils.buildSignedParams(), RequestUtils.toJsonRequestBody(
                "{\"type\":1,\"account\":\"pay@example.com\",\"name\":\"张三\",\"userId\":\"" + me.getId() + "\"}")).blockingFirst();
        // A LoginEvent with a null payload triggers the tab's login handling, which fetches the
        // pay account into preferences under "PAYACCT".
        EventBus.getDefault().post(new LoginEvent(null));
        TestEnv.waitFor("pay account cache", () -> SpUtils.getObject(main, "PAYACCT", PayAcct.class) != null);
        assertEquals("pay@example.com", SpUtils.getObject(main, "PAYACCT", PayAcct.class).getAccount());
        // The push alias saved in that preferences file equals the user id.
        assertEquals(me.getId(), main.getSharedPreferences("jpush_stand_in", 0).getString("alias", null));
    }
}
